/*
 * Reads Bible text resources in up to five parallel versions, and dictionary pages, and shows them
 * in tabs. filter2 (a keyword search over the books ticked in jm) and gotoChapter (one chapter,
 * found by a "short chapter:" key) append matching verse groups to the scratch pane m_text2.
 * getGoToText2 or getGoToText5 then rebuild that text as an HTML table in m_htext780 and parse it
 * into the pane of tab 2 or tab 5. Rows from the idxf table open dictionary pages in m_htext7.
 * Most actions pick their pane by jtp's tab index, and all share msize, buff and buff1.
 */
import ass.DBSingleton;
import java.awt.event.ItemEvent;
import javax.swing.event.CaretEvent;
import javax.swing.text.BadLocationException;
import java.awt.Color;
import java.awt.Container;
import java.awt.FileDialog;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Image;
import java.awt.Insets;
import java.awt.event.ActionListener;
import java.awt.event.ItemListener;
import java.awt.event.MouseListener;
import java.awt.print.Printable;
import java.io.DataInputStream;
import java.io.File;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.HashMap;
import java.util.Vector;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JComboBox;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JRadioButtonMenuItem;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.JTextPane;
import javax.swing.JToolBar;
import javax.swing.event.CaretListener;
import javax.swing.event.HyperlinkListener;
import javax.swing.event.PopupMenuListener;
import javax.swing.filechooser.FileFilter;
import javax.swing.text.DefaultStyledDocument;
import javax.swing.text.Document;
import javax.swing.text.StyleContext;
import javax.swing.text.html.HTMLEditorKit;
import javax.swing.text.html.StyleSheet;
import util.BuildCodeSql;
import util.BuildMySql;
import util.FRecordSet;
import util.Ffield;
import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.net.URL;
import javax.swing.Action;
import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JMenuBar;
import javax.swing.table.JTableHeader;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import javax.swing.JComponent;
import javax.swing.JOptionPane;
import javax.swing.KeyStroke;
import javax.swing.text.AttributeSet;
import javax.swing.text.SimpleAttributeSet;
import javax.swing.text.StyleConstants;
import java.io.BufferedReader;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.StringReader;
import javax.swing.text.Element;
import javax.swing.text.MutableAttributeSet;
import javax.swing.text.html.HTMLDocument;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.print.PageFormat;
import java.awt.print.PrinterException;
import java.sql.PreparedStatement;
import java.util.Collections;
import java.util.Comparator;
import java.util.Dictionary;
import javax.swing.event.DocumentEvent;
import javax.swing.event.PopupMenuEvent;
import javax.swing.event.TableModelEvent;
import javax.swing.plaf.basic.BasicTextUI;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;
import javax.swing.text.AbstractDocument;
import javax.swing.text.View;
import javax.swing.text.html.HTML;
import java.awt.Rectangle;
import javax.swing.event.HyperlinkEvent;
import javax.swing.text.BoxView;
import javax.swing.text.html.HTMLFrameHyperlinkEvent;
import com.genedavissoftware.printing.HtmlPrint;
import java.awt.Cursor;
import java.awt.FontMetrics;
import java.io.BufferedWriter;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.StringTokenizer;
import javax.swing.AbstractAction;
import javax.swing.Icon;

/**
 * The frame is its own listener for actions, item changes, popups, mouse, caret and hyperlink
 * events, and it is also the Printable handed to printing. Any component may therefore route its
 * events back into this one object.
 *
 * One object serves as the window, the print source and the handler for action, item, popup-menu,
 * mouse, caret and hyperlink events.
 */
class Ebd1009 extends JFrame implements Printable, ActionListener, ItemListener, PopupMenuListener,
		MouseListener, CaretListener, HyperlinkListener {

	// A new sheet wraps the kit's style sheet, so rules added to one document do not reach the
	// sheet that HTMLEditorKit shares between its instances.
	// A non-negative priority makes page loads run on a background thread. The document is
	// updated in batches of 100 tokens while it loads.
	// create a new StyleSheet.
	// Wraps the kit's shared sheet in a fresh StyleSheet. Rules added to one document then
	// stay in that document and do not reach others made by this kit.
	// The parser hands content to the document in batches of 100 tokens.
	/**
	 * Each document gets its own style sheet chained to the kit's, so rules added to one document
	 * leave the kit's shared sheet unchanged.
	 */
	// Each document gets its own sheet that chains the kit's shared sheet, so rules added
	// to one document do not leak into the kit default used by others.
	// 處理同步異步
	// The parser flushes parsed content into the document in batches of 100 tokens.
	class CustomHTMLEditorKit extends HTMLEditorKit {
		@Override
		public Document createDefaultDocument() {
			StyleSheet styles = getStyleSheet();
			StyleSheet ss = new StyleSheet();
			ss.addStyleSheet(styles);
			// The document is a MutableHTMLDocument, so every (MutableHTMLDocument) cast on the
			// result of createDocument in this class depends on this line; a plain HTMLDocument
			// here would make those casts throw ClassCastException.
			MutableHTMLDocument doc = new MutableHTMLDocument(ss);
			// An HTMLDocument built directly has no parser, and its HTML insertion methods need
			// one, so the kit's own parser is installed.
			doc.setParser(getParser());
			doc.setAsynchronousLoadPriority(4);
			doc.setTokenThreshold(100);
			return doc;
		}

		/** The panes build their documents through createDocument. */
		public Document createDocument() {
			return createDefaultDocument();
		}
	}

	/**
	 * Accepts directories and files whose name ends in one extension, ignoring case, so a file
	 * chooser shows only that file type while the user can still move between folders.
	 */
	class SimpleFilter extends FileFilter {
		private String m_description = null;
		private String m_extension = null;

		public SimpleFilter(String extension, String description) {
			m_description = description;
			// Example: extension "HTM" is stored as ".htm", so "Page.HTM" passes and "xhtm" does
			// not, because the leading dot must match too.
			m_extension = "." + extension.toLowerCase();
		}

		@Override
		public String getDescription() {
			return m_description;
		}

		@Override
		public boolean accept(File f) {
			if (f == null) {
				return false;
			}
			if (f.isDirectory()) {
				return true;
			}
			String fname = f.getName().toLowerCase();
			return fname.endsWith(m_extension);
		}
	}

	static final String prog = "簡易聖經程式辭典版 ebdu Ver 0.9 ";
	static final String ThankMsg = "這些程式的完成發行\n\t\t很感謝網路上的教友\n";
	static final String AboutMsg = "\t簡易聖經程式辭典版 ebdu Ver 0.9 \n\n"
			+ "\t\t新世紀!    新福傳!    歡迎拷貝使用\n\n";

	/**
	 * Declared as JMenuItem but built as a JMenu. buildToolBar adds a menu item for each toolbar
	 * action to it, and the constructor puts it on the menu bar after the file menu.
	 */
	protected JMenuItem mf = new JMenu("功能");
	/**
	 * FileAction.actionPerformed compares its own name with the names of these actions in turn, so
	 * every one it compares must exist before any action fires; buildToolBar creates them.
	 */
	private FileAction mopenAction, msavefAction, mseaAction, mcopyAction, mpasteAction, mchaAction, mdictAction,
			mclsAction, mprtAction, mcancelAction, msaveAction;
	private FileAction mfirstAction, mprevAction, mnextAction, mlastAction, mexitAction, mdinsAction, mddictAction;

	JFrame m_activeFrame;
	JCheckBoxMenuItem m0;
	/**
	 * mB, mC, mU, mX and mH form the 並列 menu: filter2 and gotoChapter print a version's lines only
	 * while its item here is ticked.
	 */
	JCheckBoxMenuItem mB;
	JCheckBoxMenuItem mC;
	JCheckBoxMenuItem mU;
	JCheckBoxMenuItem mX;
	JCheckBoxMenuItem mH;

	JCheckBoxMenuItem m01;
	/**
	 * mB1 to mH1 form the 搜尋 menu: a shown version's lines are tested for the key only while its
	 * item here is ticked as well.
	 */
	JCheckBoxMenuItem mB1;
	JCheckBoxMenuItem mC1;
	JCheckBoxMenuItem mU1;
	JCheckBoxMenuItem mX1;
	JCheckBoxMenuItem mH1;
	JCheckBoxMenuItem m02;
	/**
	 * mB2 and mC2 pick the dictionary books that sortorder queries. One ticked adds bokno = 1 or
	 * 2, both add either, and none adds no book condition.
	 */
	JCheckBoxMenuItem mB2;
	JCheckBoxMenuItem mC2;
	JCheckBoxMenuItem mU2;
	JCheckBoxMenuItem mX2;
	JCheckBoxMenuItem mH2;
	/**
	 * mcu holds the last caret position of m_htext2. caretUpdate writes it and getGoChapter reads
	 * it to find the line the user points at.
	 */
	int dot1, mcu = 0;

	// for copy-paste -----------------------------------------------------------
	private JPopupMenu elementPopup = new JPopupMenu("Element");
	private JMenuItem seleItem, cutItem, copyItem, pasteItem;
	/**
	 * buff and buff1 hold lines of the current verse group that wait for a hit. filter2 and
	 * gotoChapter both use them and clear both at each group start, so one must finish before the
	 * other runs.
	 */
	String buff = "";
	String buff1 = "";

	GridLayout cardLayout1;
	JPanel textPanel2;
	JPanel p1, p2, p41, p5, p8, p42, p421, p400, p43, p600, p700, p800;
	JButton cmdbutton2;
	JCheckBox ChkSet1;
	JScrollPane scroll2, scroll31, scroll32, scroll70, scroll80;

	String[] mbook2 = { "/bible/", "/bibleB/", "/bibleC/", "/bibleU/", "/bibleX/", "/bibleH/" };
	int mbookno;

	FileDialog openDialog;
	FileDialog saveDialog;

	protected PrintView m_printView;
	//chapter combo
	// combobox
	protected JComboBox m_cbbook1, m_cbchapter1;
	/**
	 * m_chapter1 holds the labels now in the chapter combo. The chapter branch of actionPerformed
	 * indexes it by the combo's selected index, and getGoChapter looks a label up in it, so it
	 * must be rebuilt whenever the combo is.
	 */
	protected String[] m_book1, m_chapter1;
	protected int m_bookno = 0;
	protected int m_chapterno = 0;
	/**
	 * m_text2 is never put in a panel. It collects styled result text that getGoToText2 and
	 * getGoToText5 read back, turn into HTML and then clear.
	 */
	JTextPane txtaa4, m_text2, m_text5;
	/**
	 * m_htextp is the pane that print lays out and preview reads; 預覽 sets it and m_docp from the
	 * current tab.
	 */
	protected JTextPane m_htextp, m_htext2, m_htext5, m_htext7, m_editor, m_editor80;
	protected StyleContext m_context, m_context3;
	protected DefaultStyledDocument m_docp, m_doc2, m_doc5, m_doc7;
	protected CustomHTMLEditorKit m_kit2, m_kit5, m_kit7, m_kit80;

	protected StyleSheet m_context2;
	protected StyleSheet m_context80;
	/**
	 * These point at the document now shown in m_htext2, m_htext5 and m_htext7. Each load replaces
	 * the pane's document, and setAttributeSet1, 2 and 3 style these fields rather than the pane's
	 * own document, so every load must assign the matching field as well.
	 */
	protected MutableHTMLDocument m_hdoc2, m_hdoc5, m_hdoc7, m_doc80;

	protected JFileChooser m_chooser;
	protected JToolBar m_toolBar = new JToolBar();

	final JFileChooser myFileChooser = new JFileChooser();
	/**
	 * Size "0" means the loaded sizes are left alone: every resize step is skipped while msize is
	 * 0. The menu starts with "0" selected while msize starts at 14, so pages use 14 until a size
	 * is chosen.
	 */
	String[] m_FontSize = { "0", "8", "10", "12", "14", "16", "18", "20", "24", "26", "30", "36", "48", "72" };

	JRadioButtonMenuItem[] m_Font = new JRadioButtonMenuItem[m_FontSize.length];
	String kp = null;
	boolean mnodata = false;

	JTabbedPane jtp;
	JTable jt;
	MyTableModel jm;

	/**
	 * The value that the book-group buttons write into jm's tick column. itemStateChanged sets it
	 * from 選擇, so with 選擇 cleared a group button clears its group instead.
	 */
	Boolean msetchk = new Boolean(true);

	private Container container, container1, c1, c;

	private GridBagLayout gbLayout;

	private GridBagConstraints gbConstraints;
	int gridx, gridy, gridwidth, gridheight, anchor, fill, ipadx, ipady;

	double weightx, weighty;
	Insets inset;
	// font size
	int msize = 14;
	Image[] cell = new Image[144];
	int iw = 400, ih = 400, tw, th;
	int mx = 5, my = 6, ms = 47, me = 75;
	int m_start = ms, m_end = me, m_pices = mx * my;
	int m_k = 0;

	JMenuItem mopen;
	/**
	 * cbutt keeps one button per chapter of the chosen book. 165 exceeds the largest chapter count
	 * in m_book, 151, plus the one extra index that the lookup loop in actionPerformed reads.
	 */
	private JButton[] butt = new JButton[144];
	private JButton[] cbutt = new JButton[165];
	private Image image1, image2, image32, img9, img2[] = new Image[25];
	JPanel pan1, pan2;
	/**
	 * Word breaks used by isSeparator when getGoChapter splits the start of a result line into
	 * version, book and chapter.
	 */
	private char[] tseparators = { ' ', '\t', '\n', ':' };
	/**
	 * Each row is read as columns, rows, start and end. The constructor reads row 0 only, which
	 * gives a 9 by 9 grid of 81 book buttons.
	 */
	private int[][] m_do = { { 9, 9, 1, 75 }, { 4, 4, 53, 65 }, { 4, 5, 29, 46 }, { 3, 6, 6, 21 } };
	private int px, py, px2, py2, mpt2;
	Font font1;
	Ffield r0, r1, r2, r3, r4, r5, r6, r7, r8, r9, r10, r11, r12;
	FRecordSet frs1;
	BuildCodeSql code = new BuildMySql();
	JLabel lblss1, lblss2, lblss3, lblss4, lblss5;
	JTextField txtss1, txtss2, m_txtss3, m_txtss4, txtss5, txtss7;
	JButton butss1, butss3, OK;
	JTable m_table;
	DefaultTableModel2 m_mode1;
	// The book ("1" or "2") of the entry last opened from the index; its page's links stay in
	// that book's folder.
	String m_pagebok = "";
	protected SimpleFilter m_htmlFilter;
	int selint;
	Vector<String> selActno;
	boolean result = false, more;

	Connection con;
	ResultSet rs;
	Statement stmt;
	DataInputStream fileIn;

	JCheckBox ChkSet12;
	JButton ButSelec, ButSele1, ButSele2, ButSele3, ButSele4, ButSele51, ButSele52, ButSele6, ButSele7, ButSele8,
			ButSele9;
	private JTextPane m_htext780;
	private JTextPane displayTitlePane;

	/**
	 * Maps a book's short name to its ChapData, so getGoChapter can turn the abbreviation in a
	 * result line into a book number.
	 */
	HashMap<String, ChapData> mhfd2;

	/**
	 * One entry per book: s1 is the 1-based number, s2 the short name, s3 the full name, s4 and s5
	 * the first and last chapter, and cc the button colour, red from book 47 on. Entry 74 is blank
	 * and fills the buttons past the last book.
	 */
	private ChapData[] m_book2 = {
			new ChapData("1", "創", "創世紀", "1", "50", Color.BLACK),
			new ChapData("2", "出", "出谷紀", "1", "40", Color.BLACK),
			new ChapData("3", "肋", "肋未紀", "1", "27", Color.BLACK),
			new ChapData("4", "戶", "戶籍紀", "1", "37", Color.BLACK),
			new ChapData("5", "申", "申命紀", "1", "34", Color.BLACK),
			new ChapData("6", "蘇", "若蘇厄書", "1", "24", Color.BLACK),
			new ChapData("7", "民", "民長紀", "1", "21", Color.BLACK),
			new ChapData("8", "盧", "盧德傳", "1", "4", Color.BLACK),
			new ChapData("9", "撒上", "撒慕爾紀上", "1", "31", Color.BLACK),
			new ChapData("10", "撒下", "撒慕爾紀下", "1", "24", Color.BLACK),
			new ChapData("11", "列上", "列王紀上", "1", "22", Color.BLACK),
			new ChapData("12", "列下", "列王紀下", "1", "25", Color.BLACK),
			new ChapData("13", "編上", "編年紀上", "1", "29", Color.BLACK),
			new ChapData("14", "編下", "編年紀下", "1", "36", Color.BLACK),
			new ChapData("15", "厄上", "厄斯德拉上", "1", "10", Color.BLACK),
			new ChapData("16", "厄下", "厄斯德拉下", "1", "13", Color.BLACK),
			new ChapData("17", "多", "多俾亞傳", "1", "14", Color.BLACK),
			new ChapData("18", "友", "友弟德傳", "1", "16", Color.BLACK),
			new ChapData("19", "艾", "艾斯德爾傳", "1", "10", Color.BLACK),
			new ChapData("20", "加上", "瑪加伯上", "1", "16", Color.BLACK),
			new ChapData("21", "加下", "瑪加伯下", "1", "15", Color.BLACK),
			new ChapData("22", "約", "約伯傳", "1", "42", Color.BLACK),
			new ChapData("23", "詠", "聖詠集", "1", "151", Color.BLACK),
			new ChapData("24", "箴", "箴言", "1", "31", Color.BLACK),
			new ChapData("25", "訓", "訓道篇", "1", "12", Color.BLACK),
			new ChapData("26", "歌", "雅歌", "1", "8", Color.BLACK),
			new ChapData("27", "智", "智慧篇", "1", "19", Color.BLACK),
			new ChapData("28", "德", "德訓篇", "1", "51", Color.BLACK),
			new ChapData("29", "依", "依撒意亞", "1", "66", Color.BLACK),
			new ChapData("30", "耶", "耶肋米亞", "1", "52", Color.BLACK),
			new ChapData("31", "哀", "哀歌", "1", "5", Color.BLACK),
			new ChapData("32", "巴", "巴路克", "1", "6", Color.BLACK),
			new ChapData("33", "則", "厄則克耳", "1", "48", Color.BLACK),
			new ChapData("34", "達", "達尼爾", "1", "14", Color.BLACK),
			new ChapData("35", "歐", "歐瑟亞", "1", "14", Color.BLACK),
			new ChapData("36", "岳", "岳厄爾", "1", "4", Color.BLACK),
			new ChapData("37", "亞", "亞毛斯", "1", "9", Color.BLACK),
			new ChapData("38", "北", "亞北底亞", "1", "1", Color.BLACK),
			new ChapData("39", "納", "約納", "1", "4", Color.BLACK),
			new ChapData("40", "米", "米該亞", "1", "7", Color.BLACK),
			new ChapData("41", "鴻", "納鴻", "1", "3", Color.BLACK),
			new ChapData("42", "哈", "哈巴谷", "1", "3", Color.BLACK),
			new ChapData("43", "索", "索福尼亞", "1", "3", Color.BLACK),
			new ChapData("44", "蓋", "哈蓋", "1", "2", Color.BLACK),
			new ChapData("45", "匝", "匝加利亞", "1", "14", Color.BLACK),
			new ChapData("46", "拉", "瑪拉基亞", "1", "3", Color.BLACK),
			new ChapData("47", "瑪", "瑪竇福音", "1", "28", Color.RED),
			new ChapData("48", "谷", "馬爾谷福音", "1", "16", Color.RED),
			new ChapData("49", "路", "路加福音", "1", "24", Color.RED),
			new ChapData("50", "若", "若望福音", "1", "21", Color.RED),
			new ChapData("51", "宗", "宗徒大事錄", "1", "28", Color.RED),
			new ChapData("52", "羅", "羅馬書", "1", "16", Color.RED),
			new ChapData("53", "格前", "格林多前書", "1", "16", Color.RED),
			new ChapData("54", "格後", "格林多後書", "1", "13", Color.RED),
			new ChapData("55", "迦", "迦拉達書", "1", "6", Color.RED),
			new ChapData("56", "弗", "厄弗所書", "1", "6", Color.RED),
			new ChapData("57", "斐", "斐理伯書", "1", "4", Color.RED),
			new ChapData("58", "哥", "哥羅森書", "1", "4", Color.RED),
			new ChapData("59", "得前", "得撒洛尼前書", "1", "5", Color.RED),
			new ChapData("60", "得後", "得撒洛尼後書", "1", "3", Color.RED),
			new ChapData("61", "弟前", "弟茂德前書", "1", "6", Color.RED),
			new ChapData("62", "弟後", "弟茂德後書", "1", "4", Color.RED),
			new ChapData("63", "鐸", "弟鐸書", "1", "3", Color.RED),
			new ChapData("64", "費", "費肋孟書", "1", "1", Color.RED),
			new ChapData("65", "希", "希伯來書", "1", "13", Color.RED),
			new ChapData("66", "雅", "雅各伯書", "1", "5", Color.RED),
			new ChapData("67", "伯前", "伯多祿前書", "1", "5", Color.RED),
			new ChapData("68", "伯後", "伯多祿後書", "1", "3", Color.RED),
			new ChapData("69", "若一", "若望一書", "1", "5", Color.RED),
			new ChapData("70", "若二", "若望二書", "1", "1", Color.RED),
			new ChapData("71", "若三", "若望三書", "1", "1", Color.RED),
			new ChapData("72", "猶", "猶達書", "1", "1", Color.RED),
			new ChapData("73", "默", "默示錄", "1", "22", Color.RED),
			new ChapData("74", "", "", "1", "22", Color.BLACK),

	};
	String[] filelist3;
	String[] filelist5;
	String[] filelist2;

	{
		filelist3 = new String[] { "gen", "exo", "lev", "num", "deu", "jos",
				"jdg", "rut", "1sam", "2sam", "1kin", "2kin", "1chr", "2chr",
				"1esd", "2esd", "tob", "jud", "est", "1mac", "2mac", "job",
				"psa", "pro", "ecc", "son", "wis", "sir", "isa", "jer", "lam",
				"bar", "eze", "dan", "hos", "jol", "ams", "ob", "joa", "mic",
				"nah", "hab", "zep", "hag", "zec", "mal", "mt", "mk", "lk",
				"jo", "acts", "rom", "1cor", "2cor", "gal", "eph", "phi",
				"col", "1the", "2the", "1tim", "2tim", "tit", "phl", "heb",
				"jam", "1pet", "2pet", "1joh", "2joh", "3joh", "jude", "rev" };
		filelist5 = new String[] { "gn", "ex", "lv", "nm", "dt", "jos", "jgs",
				"ru", "1sm", "2sm", "1kgs", "2kgs", "1chr", "2chr", "ezr",
				"neh", "tb", "jdt", "est", "1mc", "2mc", "jb", "ps", "prv",
				"eccl", "sng", "wis", "sir", "is", "jer", "lam", "bar", "ezk",
				"dn", "hos", "jl", "am", "ob", "jon", "mi", "na", "hb", "zep",
				"hg", "zec", "mal", "mt", "mk", "lk", "jn", "acts", "rom",
				"1cor", "2cor", "gal", "eph", "phil", "col", "1thes", "2thes",
				"1tm", "2tm", "ti", "phlm", "heb", "jas", "1pt", "2pt", "1jn",
				"2jn", "3jn", "jude", "re" };
		// gotoChapter and filter2 open "utf8/" plus the upper-cased entry at the 0-based book
		// index. Book 0 opens utf8/GN and book 24 opens utf8/QO, so the resource names must be
		// upper case.
		filelist2 = new String[] { "gn", "ex", "lv", "nb", "dt", "jos", "jg",
				"rt", "1s", "2s", "1k", "2k", "1ch", "2ch", "ezr", "ne", "tb",
				"jdt", "est", "1m", "2m", "jb", "ps", "pr", "Qo", "sg", "ws",
				"si", "is", "jr", "lm", "ba", "ezk", "dn", "hos", "jl", "am",
				"ob", "jon", "mi", "na", "hab", "zp", "hg", "zc", "ml", "mt",
				"mk", "lk", "jn", "ac", "rm", "1co", "2co", "ga", "ep", "ph",
				"col", "1th", "2th", "1tm", "2tm", "tt", "phm", "heb", "jm",
				"1p", "2p", "1jn", "2jn", "3jn", "jude", "rv" };
	}

	private Object[][] filelist4 = { { "1.創世紀", true }, { "2.出谷紀", true },
			{ "3.肋未紀", true }, { "4.戶籍紀", true }, { "5.申命紀", true },
			{ "6.若蘇厄書", true }, { "7.民長紀", true }, { "8.盧德傳", true },
			{ "9.撒慕爾紀上", true }, { "10.撒慕爾紀下", true },
			{ "11.列王紀上", true }, { "12.列王紀下", true },
			{ "13.編年紀上", true }, { "14.編年紀下", true },
			{ "15.厄斯德拉上", true }, { "16.厄斯德拉下", true },
			{ "17.多俾亞傳", true }, { "18.友弟德傳", true }, { "19.艾斯德爾", true },
			{ "20.瑪加伯上", true }, { "21.瑪加伯下", true }, { "22.約伯傳", true },
			{ "23.聖詠集", true }, { "24.箴言", true }, { "25.訓道篇", true },
			{ "26.雅歌", true }, { "27.智慧篇", true }, { "28.德訓篇", true },
			{ "29.依撒意亞", true }, { "30.耶肋米亞", true },
			{ "31.耶肋米亞哀歌", true }, { "32.巴路克", true },
			{ "33.厄則克耳", true }, { "34.達尼爾", true }, { "35.歐瑟亞", true },
			{ "36.岳厄爾", true }, { "37.亞毛斯", true }, { "38.亞北底亞", true },
			{ "39.約納", true }, { "40.米該亞", true }, { "41.納鴻", true },
			{ "42.哈巴谷", true }, { "43.索福尼亞", true }, { "44.哈蓋", true },
			{ "45.匝加利亞", true }, { "46.瑪拉基亞", true },
			{ "47.瑪竇福音", true }, { "48.馬爾谷福音", true },
			{ "49.路加福音", true }, { "50.若望福音", true },
			{ "51.宗徒大事錄", true }, { "52.羅馬書", true },
			{ "53.格林多前書", true }, { "54.格林多後書", true },
			{ "55.迦拉達書", true }, { "56.厄弗所書", true },
			{ "57.斐理伯書", true }, { "58.哥羅森書", true },
			{ "59.得撒洛尼前書", true }, { "60.得撒洛尼後書", true },
			{ "61.弟茂德前書", true }, { "62.弟茂德後書", true },
			{ "63.弟鐸書", true }, { "64.費肋孟書", true }, { "65.希伯來書", true },
			{ "66.雅各伯書", true }, { "67.伯多祿前書", true },
			{ "68.伯多祿後書", true }, { "69.若望一書", true },
			{ "70.若望二書", true }, { "71.若望三書", true },
			{ "72.猶達書", true }, { "73.默示錄", true } };

	/**
	 * Each row holds number, short name, full name, first chapter and last chapter. The 0-based
	 * row index is also the book combo index, the book button index, the filelist2 index and the
	 * jm row.
	 */
	private String[][] m_book = {
			{ "1", "創", "創世紀", "1", "50" },
			{ "2", "出", "出谷紀", "1", "40" },
			{ "3", "肋", "肋未紀", "1", "27" },
			{ "4", "戶", "戶籍紀", "1", "37" },
			{ "5", "申", "申命紀", "1", "34" },
			{ "6", "蘇", "若蘇厄書", "1", "24" },
			{ "7", "民", "民長紀", "1", "21" },
			{ "8", "盧", "盧德傳", "1", "4" },
			{ "9", "撒上", "撒慕爾紀上", "1", "31" },
			{ "10", "撒下", "撒慕爾紀下", "1", "24" },
			{ "11", "列上", "列王紀上", "1", "22" },
			{ "12", "列下", "列王紀下", "1", "25" },
			{ "13", "編上", "編年紀上", "1", "29" },
			{ "14", "編下", "編年紀下", "1", "36" },
			{ "15", "厄上", "厄斯德拉上", "1", "10" },
			{ "16", "厄下", "厄斯德拉下", "1", "13" },
			{ "17", "多", "多俾亞傳", "1", "14" },
			{ "18", "友", "友弟德傳", "1", "16" },
			{ "19", "艾", "艾斯德爾傳", "1", "10" },
			{ "20", "加上", "瑪加伯上", "1", "16" },
			{ "21", "加下", "瑪加伯下", "1", "15" },
			{ "22", "約", "約伯傳", "1", "42" },
			{ "23", "詠", "聖詠集", "1", "151" },
			{ "24", "箴", "箴言", "1", "31" },
			{ "25", "訓", "訓道篇", "1", "12" },
			{ "26", "歌", "雅歌", "1", "8" },
			{ "27", "智", "智慧篇", "1", "19" },
			{ "28", "德", "德訓篇", "1", "51" },
			{ "29", "依", "依撒意亞", "1", "66" },
			{ "30", "耶", "耶肋米亞", "1", "52" },
			{ "31", "哀", "哀歌", "1", "5" },
			{ "32", "巴", "巴路克", "1", "6" },
			{ "33", "則", "厄則克耳", "1", "48" },
			{ "34", "達", "達尼爾", "1", "14" },
			{ "35", "歐", "歐瑟亞", "1", "14" },
			{ "36", "岳", "岳厄爾", "1", "4" },
			{ "37", "亞", "亞毛斯", "1", "9" },
			{ "38", "北", "亞北底亞", "1", "1" },
			{ "39", "納", "約納", "1", "4" },
			{ "40", "米", "米該亞", "1", "7" },
			{ "41", "鴻", "納鴻", "1", "3" },
			{ "42", "哈", "哈巴谷", "1", "3" },
			{ "43", "索", "索福尼亞", "1", "3" },
			{ "44", "蓋", "哈蓋", "1", "2" },
			{ "45", "匝", "匝加利亞", "1", "14" },
			{ "46", "拉", "瑪拉基亞", "1", "3" },
			{ "47", "瑪", "瑪竇福音", "1", "28" },
			{ "48", "谷", "馬爾谷福音", "1", "16" },
			{ "49", "路", "路加福音", "1", "24" },
			{ "50", "若", "若望福音", "1", "21" },
			{ "51", "宗", "宗徒大事錄", "1", "28" },
			{ "52", "羅", "羅馬書", "1", "16" },
			{ "53", "格前", "格林多前書", "1", "16" },
			{ "54", "格後", "格林多後書", "1", "13" },
			{ "55", "迦", "迦拉達書", "1", "6" },
			{ "56", "弗", "厄弗所書", "1", "6" },
			{ "57", "斐", "斐理伯書", "1", "4" },
			{ "58", "哥", "哥羅森書", "1", "4" },
			{ "59", "得前", "得撒洛尼前書", "1", "5" },
			{ "60", "得後", "得撒洛尼後書", "1", "3" },
			{ "61", "弟前", "弟茂德前書", "1", "6" },
			{ "62", "弟後", "弟茂德後書", "1", "4" },
			{ "63", "鐸", "弟鐸書", "1", "3" },
			{ "64", "費", "費肋孟書", "1", "1" },
			{ "65", "希", "希伯來書", "1", "13" },
			{ "66", "雅", "雅各伯書", "1", "5" },
			{ "67", "伯前", "伯多祿前書", "1", "5" },
			{ "68", "伯後", "伯多祿後書", "1", "3" },
			{ "69", "若一", "若望一書", "1", "5" },
			{ "70", "若二", "若望二書", "1", "1" },
			{ "71", "若三", "若望三書", "1", "1" },
			{ "72", "猶", "猶達書", "1", "1" },
			{ "73", "默", "默示錄", "1", "22" } };

	/**
	 * print2 builds this line list once per print job and reuses it for every page. It is set back
	 * to null after the last page, so the next job sees the current text.
	 */
	private Vector m_lines; // buffer of lines
	public static final int TAB_SIZE = 4;

	public static void main(String[] argv) {
		new Ebd1009();
	}

     Ebd1009(){
       super("簡易聖經程式辭典版 ebdu Ver 0.9 ");
       mbookno=0;
       setFont( new Font("Courier", Font.PLAIN, msize));

      p5 = new JPanel();
    	GridBagLayout gb = new GridBagLayout();
     		p5.setLayout(gb);
      	p42 = new JPanel();
    			p42.setLayout(new BorderLayout());
      p41 = new JPanel();
    			p41.setLayout(new BorderLayout());

            txtss1 = new JTextField(12);
            p1 = new JPanel();
            p1.add(txtss1);
			m_htext5 = new JTextPane();
    m_htext5 = new JTextPane();
    scroll32 = new JScrollPane(m_htext5);
    p42.add(scroll32, BorderLayout.CENTER);
    // Holds the full names of all 73 books for the book combo. k1 runs in step with i, so entry i
    // is book i.
    this.m_book1 = new String[73];
    int k1 = 0;
    for (int i = 0; i <= this.m_book1.length - 1; i++) {
      this.m_book1[k1] = this.m_book[i][2];
      k1++;
    }
    this.m_cbbook1 = new JComboBox(this.m_book1);
    this.m_cbbook1.setEditable(false);
    this.m_cbbook1.setSelectedItem(this.m_book1[0]);
    this.m_cbbook1.addActionListener(this);
    // The loop below writes one entry for each number from column 3 to column 4 of the current
    // book's row.
    this.m_chapter1 = new String[Integer.parseInt(this.m_book[this.m_bookno][4])];	
    int k2 = 0;
    for (int i = Integer.parseInt(this.m_book[this.m_bookno][3]); i <= Integer.parseInt(this.m_book[this.m_bookno][4]); i++){
      this.m_chapter1[k2] = Integer.toString(i);
      k2++;
    }
    this.m_cbchapter1 = new JComboBox(this.m_chapter1);
    this.m_cbchapter1.setEditable(true);
    this.m_cbchapter1.setSelectedItem(this.m_chapter1[0]);
    this.m_cbchapter1.addActionListener(this);
    this.p421 = new JPanel();
    this.p421.add(this.m_cbbook1);
    this.p421.add(this.m_cbchapter1);
    p42.add(this.p421, BorderLayout.NORTH);
			
			m_htext2 = new JTextPane();
			m_htext7 = new JTextPane();
			m_text2 = new JTextPane();
      txtaa4 = new JTextPane();
			
			m_htext2 = new JTextPane();
	
	scroll31 = new JScrollPane(m_htext2);
    	p41.add(scroll31, BorderLayout.CENTER);
			
			m_context = new StyleContext();
			m_kit2 = new CustomHTMLEditorKit();
			m_htext2.setEditorKit(m_kit2);
			m_hdoc2 = (MutableHTMLDocument)m_kit2.createDocument();
			m_htext2.setDocument(m_hdoc2);
			
			m_kit5 = new CustomHTMLEditorKit();
			m_htext5.setEditorKit(m_kit2);
			// getGoToText5 swaps in a new kit and document for this pane on every chapter load, so
			// these first ones only serve until then.
			m_hdoc5 = (MutableHTMLDocument)m_kit5.createDocument();
			m_htext5.setDocument(m_hdoc5);
			
			m_kit7 = new CustomHTMLEditorKit();
			m_hdoc7 = (MutableHTMLDocument)m_kit7.createDocument();
			m_htext7.setDocument(m_hdoc7);
 
    ChkSet1 = new JCheckBox("選擇",true);
    ButSelec = new JButton("清除");
    ButSele1 = new JButton("舊約");
    ButSele2 = new JButton("法律書");
    ButSele3 = new JButton("雜集");
    ButSele4 = new JButton("智慧書");
    ButSele51 = new JButton("大先知書");
    ButSele52 = new JButton("小先知書");
    ButSele6 = new JButton("新約");
    ButSele7 = new JButton("福音");
    ButSele8 = new JButton("保祿書信");
    ButSele9 = new JButton("公函");
    p8 = new JPanel();
    // GridLayout(2, 1) with twelve components gives 2 rows of 6. A nonzero row count takes
    // precedence and the column count is derived: 12 / 2 = 6.
    p8.setLayout(new GridLayout(2,1));
    p8.add(ChkSet1);
    p8.add(ButSelec);
    p8.add(ButSele1);
    p8.add(ButSele2);
    p8.add(ButSele3);
    p8.add(ButSele4);
    p8.add(ButSele51);
    p8.add(ButSele52);
    p8.add(ButSele6);
    p8.add(ButSele7);
    p8.add(ButSele8);
    p8.add(ButSele9);
      
    	p41.add(p1, BorderLayout.NORTH);

			p2 = new JPanel();
			// jm lists the 73 books with a tick each. filter2 searches only the ticked rows, and
			// the group buttons set ranges of them.
			JTable table = new JTable( jm = new MyTableModel() );
			table.setPreferredScrollableViewportSize(new Dimension(500,208));
			scroll2 = new JScrollPane(table);
			p2.add(scroll2);
	
			gbLayout = new GridBagLayout();
			gbConstraints = new GridBagConstraints();
			// The anchor set here stays on the shared constraints for every addComponent3 call.
			gbConstraints.anchor = GridBagConstraints.WEST; 
			p5.setLayout(gbLayout);
			// The group buttons sit in row 0 and the book table below them, spanning four rows.
			addComponent3(p5, p8, 0, 0, 1, 1);
			addComponent3(p5, p2, 0, 1, 1, 4);
			
			p43 = new JPanel(new BorderLayout());
      p400 = new JPanel(new BorderLayout());
		  // tw and th are taken from the 5 by 6 defaults before mx and my change: 400 / 5 = 80 and
		  // 400 / 6 = 66 by integer division. The lines after switch to row 0 of m_do, 9 by 9, so
		  // m_pices becomes 81.
		  tw = iw / mx;
  		th = ih / my;
  		c = p43;
      pan1 = new JPanel();
      pan2 = new JPanel();
		  mx = m_do[0][0];
		  my = m_do[0][1];
  		ms = m_do[0][2];
		  me = m_do[0][3];
  		m_pices = mx * my;
	
  		m_start = ms;
 	  	m_end = me;
  		m_k = 0;
  		// loadpicture must come after m_pices is set, because it creates that many buttons and the
  		// last one takes index m_pices - 1.
  		this.loadpicture();
  		p43.add(pan1, BorderLayout.CENTER);
      p400.add(pan2, BorderLayout.CENTER);

      selint = 1;
      // sortorder prepares every index query on this one connection.
      con = DBSingleton.getDBConnect();
      selActno = new Vector<>();
  	//<-資料庫
  		frs1=new FRecordSet("idxf");       
  		frs1.add(r0 = new Ffield(txtss7, "bokno", true, 1));
  		frs1.add(r0 = new Ffield(txtss7, "idxno", true, 1));
		frs1.add(r0 = new Ffield(txtss7, "idxno1", true, 1));
		frs1.add(r1 = new Ffield(txtss7, "chnum", false, 2)); 
		frs1.add(r1 = new Ffield(txtss7, "chname", false, 2)); 
		frs1.add(r1 = new Ffield(txtss7, "enname", false, 2)); 
    frs1.addCond(r0);
  	frs1.addOrderBy(r0);
		
		lblss3=new JLabel("中文");
		lblss4=new JLabel("英文");
	  m_txtss3=new JTextField("",8);
	  m_txtss4=new JTextField("",5);

	p600 = new JPanel();
	p600.setLayout(new BorderLayout());
	JPanel panel1 = new JPanel();
		panel1.add(lblss3);
		panel1.add(m_txtss3);
		panel1.add(lblss4);
		panel1.add(m_txtss4);
	p600.add(panel1, BorderLayout.NORTH);
		
	m_mode1 = new DefaultTableModel2();
	
	m_table = new JTable(m_mode1);
	m_table.setRowSelectionAllowed(true);
      
	// A double click on a row opens that entry through mouseClicked, the same way the OK button
	// does.
	m_table.addMouseListener(this);                                        	
	JScrollPane scrollPane = new JScrollPane(m_table);
	p600.add(scrollPane, BorderLayout.CENTER);
	
	butss1 = new JButton("讀取");
	butss3 = new JButton("清除");
	OK = new JButton("OK");
	JPanel panel2 = new JPanel();
	panel2.add(butss1);
	panel2.add(butss3);
	panel2.add(OK);
	p600.add(panel2, BorderLayout.SOUTH);
	
	OK.addActionListener(this);//確定(Table)
	butss1.addActionListener(this);//讀取
	butss3.addActionListener(this);//清除
	// Clicking a header sorts the index rows by that column; clicking the same header again
	// reverses the order.
	ColumnListener cl = new ColumnListener();
	JTableHeader lHeader = m_table.getTableHeader();
	lHeader.setUpdateTableInRealTime(true);
	lHeader.addMouseListener(cl);
	lHeader.setReorderingAllowed(true);
			// m_htext7 is created again here, so the hyperlink and mouse listeners and the tab all
			// use this pane, not the one made earlier in the constructor.
			m_htext7 = new JTextPane();
      m_htext780 = new JTextPane();  
			
			m_kit7 = new CustomHTMLEditorKit();
			m_htext7.setEditorKit(m_kit7);
			m_hdoc7 = (MutableHTMLDocument)m_kit7.createDocument();
			m_context = m_hdoc7.getStyleSheet();
			m_htext7.setDocument(m_hdoc7);
      // JEditorPane reports hyperlink clicks only while it is not editable, and hyperlinkUpdate
      // depends on those reports.
      m_htext7.setEditable(false);
      m_htext7.addHyperlinkListener(this);
      
			p700 = new JPanel();
			p700.setLayout(new BorderLayout());
			scroll70 = new JScrollPane(m_htext7);
			p700.add(scroll70, BorderLayout.CENTER);
			m_htext7=m_htext7;
			m_htext7.setDocument(m_hdoc7);

			p800 = new JPanel();
			p800.setLayout(new BorderLayout());
			scroll80 = new JScrollPane(m_htext780);
			p800.add(scroll80, BorderLayout.CENTER);
			m_editor80=m_htext780;
        
    	// The tab picture must be on the classpath beside the class. A null URL makes the
    	// ImageIcon constructor throw, and the window is never built.
    	URL i0=(Ebd1009.class.getResource("hp_All_Saints_07.jpg"));
    	// The add order below fixes the tab indexes used throughout: 2 search results, 3 book
    	// buttons, 4 chapter buttons, 5 chapter text, 6 dictionary index, 7 dictionary page.
    	// Inserting or moving a tab breaks every jtp.getSelectedIndex test and every
    	// setSelectedIndex call.
    	jtp=new JTabbedPane(JTabbedPane.TOP); //Tabbed

    	     jtp.add(new JLabel(new ImageIcon(i0)),"聖像");
				     jtp.add(p5,"選擇聖經搜尋卷冊");
				     jtp.add(p41,"聖經搜尋");
				     jtp.add(p43,"選聖經卷冊");
             jtp.add(p400,"選聖經章節");
				     jtp.add(p42,"聖經章節");
				     jtp.add(p600,"辭典索引");
         		jtp.add(p700,"聖經辭典");

         getContentPane().add(jtp, BorderLayout.CENTER);
			
			
			mhfd2=new HashMap<>();
			// The loop stops before the last, blank entry of m_book2, so the empty short name
			// never maps to a book.
			for(int m=0;m<m_book2.length-1;m++){
				mhfd2.put(m_book2[m].s2, m_book2[m]);
			}
			
			
			
			ChkSet1.addItemListener(this);
			ButSelec.addActionListener(this);
			ButSele1.addActionListener(this);
			ButSele2.addActionListener(this);
			ButSele3.addActionListener(this);
			ButSele4.addActionListener(this);
			ButSele51.addActionListener(this);
			ButSele52.addActionListener(this);
			ButSele6.addActionListener(this);
			ButSele7.addActionListener(this);
			ButSele8.addActionListener(this);
			ButSele9.addActionListener(this);
			JMenu FileMenu = buildFileMenu();
      JMenu BookMenu = buildBookMenu();
      JMenu Book1Menu = buildBook1Menu();
      JMenu Book2Menu = buildBook2Menu();
      JMenu FontMenu = buildFontMenu();
      JMenu HelpMenu = buildHelpMenu();
      
      JMenuBar mainMenuBar = new JMenuBar();
      // buildToolBar also fills mf, so mf is complete by the time it is added to the menu bar
      // below.
      JToolBar toolBar=buildToolBar();
			getContentPane().add(toolBar,BorderLayout.NORTH);

      mainMenuBar.add(FileMenu);
      mainMenuBar.add(mf);
      mainMenuBar.add(Book1Menu);
      mainMenuBar.add(BookMenu);
      mainMenuBar.add(Book2Menu);
      mainMenuBar.add(FontMenu);
      mainMenuBar.add(HelpMenu);
      setJMenuBar(mainMenuBar);
      setSize(720,420);
      
      FileMenu.addActionListener(this);
      HelpMenu.addActionListener(this);
      
		addWindowListener(new WindowAdapter(){
			public void windowClosing(WindowEvent e){
				System.exit(0);
			}
		});
      
			// The popup's select, cut, copy and paste act on the pane of tab 2 or tab 5 only; on
			// other tabs they do nothing.
			seleItem = elementPopup.add(new JMenuItem("全選"));
			cutItem = elementPopup.add(new JMenuItem("剪下"));
			copyItem = elementPopup.add(new JMenuItem("複製"));
			pasteItem = elementPopup.add(new JMenuItem("貼上"));
			seleItem.addActionListener(this);
			cutItem.addActionListener(this);
			copyItem.addActionListener(this);
			pasteItem.addActionListener(this);
			elementPopup.addPopupMenuListener(this);
			
			m_htext2.addMouseListener(this);
			m_htext2.addCaretListener(this);
			m_htext7.addMouseListener(this);
			// Caret events from m_htext7 also arrive, but caretUpdate always reads m_htext2's
			// caret, so mcu follows the search pane only.
			m_htext7.addCaretListener(this);
			m_htext5.addMouseListener(this);
			
			// The print targets default to the search pane; 預覽 sets both again from the current
			// tab before a preview.
			m_htextp=m_htext2;
			m_docp=m_doc2;
			
			setVisible(true);			
    }
    
    /**
     * JToolBar.add(Action) makes a button that hides the action's text, so the name is set back as
     * its label. The button is not focusable, so pressing it leaves keyboard focus in the text
     * pane.
     */
    private JButton addToolBarButton(Action a)
    {
			JButton b=m_toolBar.add(a);
			b.setBorder(BorderFactory.createRaisedBevelBorder());
			String s=(String)a.getValue(Action.NAME);
			b.setText(s);
			b.setFont(new Font("新細明體",Font.PLAIN,12));
			b.setFocusable(false);
      return b;
    }
         /**
          * actionPerformed handles the 預覽 and 離開 items by their command strings, which are these
          * labels.
          */
         protected JMenu buildFileMenu()
		{
        JMenu menu = new JMenu("檔案(F)");
        menu.setMnemonic('F');
		JMenuItem mfileo=new JMenuItem("預覽");
			JMenuItem mquit = new JMenuItem("離開");
			menu.add(mfileo);
			menu.add(mquit);
    		mfileo.addActionListener(this);
			mquit.addActionListener(this);
			return menu;
      }
	protected JMenu buildBookMenu()
	{
    JMenu menu = new JMenu("並列聖經版本(T)");
    menu.setMnemonic('T');
		mB = new JCheckBoxMenuItem("思高本",true);
		mC = new JCheckBoxMenuItem("牧靈聖經",false);
		mU = new JCheckBoxMenuItem("吳經熊本",false);
		mX = new JCheckBoxMenuItem("American Bible",false);
		mH = new JCheckBoxMenuItem("和合本",false);
		menu.add(mB);
		menu.add(mC);
		menu.add(mU);
		menu.add(mX);
		menu.add(mH);
        
		mB.addActionListener(this);
		mC.addActionListener(this);
		mU.addActionListener(this);
		mX.addActionListener(this);
		mH.addActionListener(this);
        return menu;
    }
		
    /**
     * Builds one radio item per entry of m_FontSize in a single group, so only one size is chosen
     * at a time; item 0, size "0", starts selected. actionPerformed finds the chosen item by its
     * index.
     */
    protected JMenu buildFontMenu()
    {
      JMenu menu = new JMenu("字體大小(S)");
      menu.setMnemonic('S');
      ButtonGroup group = new ButtonGroup();
      for(int i=0;i<=m_FontSize.length-1;i++){
        m_Font[i]=new JRadioButtonMenuItem(m_FontSize[i]);
        m_Font[i].setSelected(false);
        if(i==0) m_Font[i].setSelected(true);
        m_Font[i].addActionListener(this);
        menu.add(m_Font[i]);
           group.add(m_Font[i]);
      }
      return menu;
    }
		
    protected JMenu buildBook1Menu()
    {
      JMenu menu1 = new JMenu("搜尋聖經版本(V)");
      menu1.setMnemonic('V');
      mB1 = new JCheckBoxMenuItem("思高本",true);
      mC1 = new JCheckBoxMenuItem("牧靈聖經",false);	
      mU1 = new JCheckBoxMenuItem("吳經熊本",false);
      mX1 = new JCheckBoxMenuItem("American Bible",false);
      mH1 = new JCheckBoxMenuItem("和合本",false);
      menu1.add(mB1);
      menu1.add(mC1);
      menu1.add(mU1);
      menu1.add(mX1);
      menu1.add(mH1);
        
      mB1.addActionListener(this);
      mC1.addActionListener(this);
      mU1.addActionListener(this);
      mX1.addActionListener(this);
      mH1.addActionListener(this);
      return menu1;
    }

	protected JMenu buildBook2Menu() {
		JMenu menu = new JMenu("搜尋辭典版本(D)");
		menu.setMnemonic('D');
		mB2 = new JCheckBoxMenuItem("思高聖經辭典", true);
		mC2 = new JCheckBoxMenuItem("光啟神學辭典", true);
		menu.add(mB2);
		menu.add(mC2);
		mB2.addActionListener(this);
		mC2.addActionListener(this);
		return menu;
	}

	protected JMenu buildHelpMenu() {
		JMenu menu = new JMenu("說明(H)");
		menu.setMnemonic('H');
		JMenuItem dmi1 = new JMenuItem("感謝");
		JMenuItem dmi2 = new JMenuItem("關於");
		menu.add(dmi1);
		menu.add(dmi2);
		dmi1.addActionListener(this);
		dmi2.addActionListener(this);
		return menu;
	}

	public void showThankBox() {
		JOptionPane.showMessageDialog(this, "這些程式的完成發行\n\t\t很感謝網路上的教友\n");
	}

	public void showAboutBox() {
		JOptionPane
				.showMessageDialog(
						this,
						"\t簡易聖經程式辭典版 ebdu Ver 0.9 \n\n\t\t新世紀!    新福傳!    歡迎拷貝使用\n\n");
	}

	/**
	 * Each action gets a toolbar button and an item in mf. Any exception, such as one from a
	 * missing icon, stops the remaining actions from being created, and the toolbar built so far
	 * is still returned.
	 */
	public JToolBar buildToolBar() {
		try {
			mopenAction = new FileAction(this, "開檔", "gopen.png",
					KeyStroke.getKeyStroke(KeyEvent.VK_F7, 0));
			addToolBarButton(mopenAction);
			mf.add(new JMenuItem(mopenAction));
			msavefAction = new FileAction(this, "存檔", "gsavef.png",
					KeyStroke.getKeyStroke(KeyEvent.VK_F7, 0));
			addToolBarButton(msavefAction);
			mf.add(new JMenuItem(msavefAction));
			mclsAction = new FileAction(this, "清除", "gdelete.png",
					KeyStroke.getKeyStroke(KeyEvent.VK_F7, 0));
			addToolBarButton(mclsAction);
			mf.add(new JMenuItem(mclsAction));
			mseaAction = new FileAction(this, "搜尋", "gsearch.png",
					KeyStroke.getKeyStroke(KeyEvent.VK_F4, 0));
			addToolBarButton(mseaAction);
			mf.add(new JMenuItem(mseaAction));
			mchaAction = new FileAction(this, "整章", "gchapter.png",
					KeyStroke.getKeyStroke(KeyEvent.VK_F5, 0));
			addToolBarButton(mchaAction);
			mf.add(new JMenuItem(mchaAction));
			mdictAction = new FileAction(this, "辭典", "gbook.png",
					KeyStroke.getKeyStroke(KeyEvent.VK_F6, 0));
			addToolBarButton(mdictAction);
			mf.add(new JMenuItem(mdictAction));
			mprtAction = new FileAction(this, "印表", "gprint.png",
					KeyStroke.getKeyStroke(KeyEvent.VK_F8, 0));
			addToolBarButton(mprtAction);
			mf.add(new JMenuItem(mprtAction));
			
			// These actions get no button or menu item, but FileAction.actionPerformed compares
			// names with mcopyAction and mpasteAction, so they must still exist.
			mcopyAction = new FileAction(this, "複製", "gcopy.png");
			mpasteAction = new FileAction(this, "貼上", "gpaste.png");
			mcancelAction = new FileAction(this, "取消", "gcancel.png");
			mexitAction = new FileAction(this, "離開", "gexit.png");
			addToolBarButton(mexitAction);
			mf.add(new JMenuItem(mexitAction));

			
		} catch (Exception ex) {
		}
		return m_toolBar;
	}
/**
 * GridBagLayout stores a copy of the constraints it is given, so the shared gbConstraints can
 * change for the next component without moving this one.
 */
private void addComponent3(JComponent container, JComponent component, int x, int y, int width, int height) {
    gbConstraints.gridx = x;
    gbConstraints.gridy = y;
    gbConstraints.gridwidth = width;
    gbConstraints.gridheight = height;
	gbLayout.setConstraints(component, gbConstraints);
	container.add(component);
}
	/**
	 * Dispatches every action event of the window. The parts below are separate tests on the event
	 * source, not one chain, so one event can pass through several of them; the window is
	 * repainted at the end.
	 */
	public void actionPerformed(ActionEvent e) {
		int i1=0, i2=0;

		Object source = e.getSource();
		// Book combo: rebuilds the chapter labels for the chosen book, then selects the first one.
		if (source == m_cbbook1) {
			try {
				m_bookno = m_cbbook1.getSelectedIndex();
			} catch (NumberFormatException nfe) {
				return;
			}

			System.out.println("["+">]" + m_bookno + "/" + m_book[m_bookno][4]);
			// Book index 18 has six labelled supplements among its chapters, and the array gets
			// room for them. Every other book gets its chapter count plus one slot, and only the
			// first count slots are filled.
			if (m_bookno==18) m_chapter1 = new String[Integer.parseInt(m_book[m_bookno][4]) + 1+6];
			else m_chapter1 = new String[Integer.parseInt(m_book[m_bookno][4]) + 1];
			// The listener is off while the items are replaced. Adding the first item to an empty
			// combo selects it and fires an action event, which would otherwise load a chapter
			// from half-built labels.
			m_cbchapter1.removeActionListener(this);
			m_cbchapter1.removeAllItems();
			if (m_bookno==18) {
				// The chapter combo for this book holds 16 labels in this order, with the
				// supplements placed between the numbered chapters.
				m_chapter1[i1] = "補錄甲";
				m_cbchapter1.addItem(m_chapter1[i1++]);
				m_chapter1[i1] = "1";
				m_cbchapter1.addItem(m_chapter1[i1++]);
				m_chapter1[i1] = "2";
				m_cbchapter1.addItem(m_chapter1[i1++]);
				m_chapter1[i1] = "3";
				m_cbchapter1.addItem(m_chapter1[i1++]);
				m_chapter1[i1] = "補錄乙";
				m_cbchapter1.addItem(m_chapter1[i1++]);
				m_chapter1[i1] = "4";
				m_cbchapter1.addItem(m_chapter1[i1++]);
				m_chapter1[i1] = "補錄丙";
				m_cbchapter1.addItem(m_chapter1[i1++]);
				m_chapter1[i1] = "補錄丁";
				m_cbchapter1.addItem(m_chapter1[i1++]);
				m_chapter1[i1] = "5";
				m_cbchapter1.addItem(m_chapter1[i1++]);
				m_chapter1[i1] = "6";
				m_cbchapter1.addItem(m_chapter1[i1++]);
				m_chapter1[i1] = "7";
				m_cbchapter1.addItem(m_chapter1[i1++]);
				m_chapter1[i1] = "8";
				m_cbchapter1.addItem(m_chapter1[i1++]);
				m_chapter1[i1] = "補錄戊";
				m_cbchapter1.addItem(m_chapter1[i1++]);
				m_chapter1[i1] = "9";
				m_cbchapter1.addItem(m_chapter1[i1++]);
				m_chapter1[i1] = "10";
				m_cbchapter1.addItem(m_chapter1[i1++]);
				m_chapter1[i1] = "補錄己";
				m_cbchapter1.addItem(m_chapter1[i1++]);
			} else if (m_bookno == 37 || m_bookno == 69 || m_bookno == 70 || m_bookno == 71) {
				String a = m_book[m_bookno][1];
				m_text2.setText("");
				gotoChapter(m_text2, m_bookno, a);
				m_htext5.setCaretPosition(0);
			} else {
				int j = 0;
				for (i2 = Integer.parseInt(m_book[m_bookno][3]); i2 <= Integer
						.parseInt(m_book[m_bookno][4]); i2++) {
					m_chapter1[j] = Integer.toString(i2);
					m_cbchapter1.addItem(m_chapter1[j++]);
				}
			}
			System.out.println("[1"+">]" + m_bookno + "/"
					+ m_book[m_bookno][4] + "/" + m_book[m_bookno][4] + "/" + i2);
			// The listener goes back before the first label is selected, so that selection reaches
			// the chapter branch below.
			m_cbchapter1.addActionListener(this);
			m_cbchapter1.setSelectedItem(m_chapter1[0]);
			m_cbchapter1.updateUI();
		}
		// Chapter combo: shows the chosen chapter in tab 5's pane, with the search box text
		// highlighted.
		if (source == m_cbchapter1) {
			if (m_bookno == 37 || m_bookno == 69 || m_bookno == 70 || m_bookno == 71) {  
			
				String a = m_book[m_bookno][1];
				m_text2.setText("");
				
				String b = txtss1.getText();
				gotoChapter(m_text2, m_bookno, a);
				getGoToText5(m_text2, b);
				m_htext5.setCaretPosition(0);

			} else {
				try {
					m_chapterno = m_cbchapter1.getSelectedIndex();
				} catch (NumberFormatException nfe) {
					return;
				}
				System.out.println("[2"+">]" + m_chapterno + "/" + m_book[m_bookno][1]);
				System.out.println("[3"+">]" + m_bookno + "/" + m_book[m_bookno][1]);
				String a = m_book[m_bookno][1];
				// The key for gotoChapter is the short name, a space, the label and a colon; book
				// 0 with the third label gives "創 3:". The colon keeps chapter 1 from matching
				// chapter 10, 11 or 100, since "創 1:" is not found in "創 10:".
				String b = a + " " + m_chapter1[m_chapterno] + ":";
				System.out.println("[4"+">]" + a + ">" + b);

				m_text2.setText("");
				String c = txtss1.getText();
	    
				gotoChapter(m_text2, m_bookno, b);
				getGoToText5(m_text2, c);
				m_htext5.setCaretPosition(0);
			}
		}

		// Font menu: the item that fired gives msize from m_FontSize at the same index. The size
		// applies at once to the pane of tab 2, 5 or 7 and is kept for pages loaded later; size 0
		// only returns the caret to the start.
		for (int loop = 0; loop <= m_Font.length - 1; loop++) {
			if (m_Font[loop] == e.getSource() && m_Font[loop].isSelected()) {
				try{
				msize = Integer.parseInt(m_FontSize[loop]);
				
				System.out.println("act="+jtp.getSelectedIndex());
				if(jtp.getSelectedIndex()==2) {
			        if (msize != 0) {
			            m_htext2.getDocument();
			            m_htext2.setEditable(true);
			            SimpleAttributeSet attrs = new SimpleAttributeSet();
			            StyleConstants.setFontSize(attrs, msize);
			            setAttributeSet1(m_htext2, attrs);
			            m_htext2.setEditable(false);
			        }					
					m_htext2.setCaretPosition(0);
				} else
				if(jtp.getSelectedIndex()==5) {
			        if (msize != 0) {
			            m_htext5.getDocument();
			            SimpleAttributeSet attrs = new SimpleAttributeSet();
			            StyleConstants.setFontSize(attrs, msize);
			            setAttributeSet2(m_htext5, attrs);
			        }						
					m_htext5.setCaretPosition(0);
			    } else
					if(jtp.getSelectedIndex()==7) {
				        if (msize != 0) {
				            m_htext7.getDocument();
				            m_htext7.setEditable(true);
				            SimpleAttributeSet attrs = new SimpleAttributeSet();
				            StyleConstants.setFontSize(attrs, msize);
				            setAttributeSet3(m_htext7, attrs);
				            m_htext7.setEditable(false);
				        }					
				        m_htext7.setCaretPosition(0);
					}
				}catch (Exception ez) {
						
					} 
			}
		}
		
		// Command strings are compared with ==. This matches because each menu item was built from
		// the same literal, which becomes its action command, and equal literals are one interned
		// String.
		if (e.getActionCommand() == "離開") System.exit(0);
		else if (e.getActionCommand() == "預覽") {
			// Preview uses the pane of tab 5 or 7, otherwise the search pane. The cast works
			// because HTMLDocument extends DefaultStyledDocument.
			m_htextp = jtp.getSelectedIndex() == 5 ? m_htext5 : jtp.getSelectedIndex() == 7 ? m_htext7 : m_htext2;
			m_docp = (DefaultStyledDocument) m_htextp.getDocument();
			new PrintPreview(this, "預覽");
		} else if (e.getActionCommand() == "感謝") {
			showThankBox();
		} else if (e.getActionCommand() == "關於") {
			showAboutBox();
		} else if (e.getSource() == seleItem){
			if(jtp.getSelectedIndex()==2)m_htext2.selectAll(); 
			if(jtp.getSelectedIndex()==5)m_htext5.selectAll();  
		} else if (e.getSource() == copyItem){
			if(jtp.getSelectedIndex()==2)m_htext2.copy();
			if(jtp.getSelectedIndex()==5)m_htext5.copy();
		} else if (e.getSource() == cutItem) {
			if(jtp.getSelectedIndex()==2)m_htext2.cut();
			if(jtp.getSelectedIndex()==5)m_htext5.cut();
		} else if (e.getSource() == pasteItem){
			if(jtp.getSelectedIndex()==2)m_htext2.paste();
			if(jtp.getSelectedIndex()==5)m_htext5.paste();
		} else if (e.getSource()== ButSelec) {
			for(int i = 0; i < 73; i++) {
				jm.setBooleanAt(i,new Boolean(false));
			}
		} else if (e.getSource()== ButSele1) {
			for(int i = 0; i < 46; i++) {
				jm.setBooleanAt(i,msetchk);
			}			
		} else if (e.getSource()== ButSele2) {
			for(int i = 0; i < 5; i++) {
				jm.setBooleanAt(i,msetchk);
			}						
		} else if (e.getSource()== ButSele3) {
			for(int i = 5; i < 21; i++) {
				jm.setBooleanAt(i,msetchk);
			}						
		} else if (e.getSource()== ButSele4) {
			for(int i = 21; i < 28; i++) {
				jm.setBooleanAt(i,msetchk);
			}						
		} else if (e.getSource()== ButSele51) {
			for(int i = 28; i < 34; i++) {
				jm.setBooleanAt(i,msetchk);
			}						
		} else if (e.getSource()== ButSele52) {
			for(int i = 34; i < 46; i++) {
				jm.setBooleanAt(i,msetchk);
			}						
		} else if (e.getSource()== ButSele6) {
			for(int i = 46; i < 73; i++) {
				jm.setBooleanAt(i,msetchk);
			}						
		} else if (e.getSource()== ButSele7) {
			for(int i = 46; i < 50; i++) {
				jm.setBooleanAt(i,msetchk);
			}						
		} else if (e.getSource()== ButSele8) {
			for(int i = 50; i < 65; i++) {
				jm.setBooleanAt(i,msetchk);
			}						
		} else if (e.getSource()== ButSele9) {
			for(int i = 65; i < 73; i++) {
				jm.setBooleanAt(i,msetchk);
			}						
		} 
		
		// Book buttons: button i selects book i in the combo, which runs the book combo branch
		// above. The method then builds one button per chapter in tab 4.
		for(int i=0; i < m_pices; i++) {
			if(e.getSource()==butt[i]) {
				try {
					m_cbbook1.setSelectedIndex(i);
					m_bookno = i;
				} catch (NumberFormatException nfe) {
					return;
				}
				// pan2 is replaced rather than emptied, so the new panel must be added back to
				// p400 below or tab 4 would show nothing.
				p400.remove(pan2);
				pan2 = new JPanel();
			    // A 15 by 10 grid has 150 cells. GridLayout adds columns as needed, so the 151
			    // chapter buttons of book index 22 lay out as 15 rows of 11.
			    pan2.setLayout(new GridLayout(15, 10)); 	
				int j=0;
				for (int gg = Integer.parseInt(m_book[i][3]); gg <= Integer
						.parseInt(m_book[i][4]); gg++) {
					// cbutt is filled from index 0 whatever the first chapter number is; each button
					// selects the chapter combo entry with its label.
					cbutt[j]=new JButton(Integer.toString(gg));
					cbutt[j].setFont(new Font("新細明體", 0, 10));
					cbutt[j].addActionListener(this);
					cbutt[j].addMouseListener(this);
				
					pan2.add(cbutt[j]);
					j=j+1;
				}
				p400.add(pan2,BorderLayout.CENTER);
				jtp.setSelectedIndex(4);
			}
		} 
		
		// Chapter buttons: the bound is the current book's last chapter number, which reaches one
		// index past its buttons. A null slot never equals the event source, so the extra index
		// matches nothing.
		for(int i=0; i <= Integer.parseInt(m_book[m_bookno][4]); i++) {
			if(e.getSource()==cbutt[i]) {
				jtp.setSelectedIndex(5);
				try {
					m_cbchapter1.setSelectedItem(cbutt[i].getText());
					m_chapterno = m_cbchapter1.getSelectedIndex();
				} catch (NumberFormatException nfe) {
					return;
				}
				String a = m_book[m_bookno][1];
				String b = a + " " + cbutt[i].getText() + ":";
				m_text2.setText("");
				String c = txtss1.getText();
				gotoChapter(m_text2, m_bookno, b);
				getGoToText5(m_text2, c);
				m_htext5.setCaretPosition(0);
			}			
		}
		// 讀取 runs the index query with the current 中文 and 英文 fields.
		if(e.getSource()==butss1) {
			m_mode1.loading(1);				
		}
		if(e.getSource()==butss3) {
			m_txtss3.setText("");				
			m_txtss4.setText("");				
		}	
		// OK opens the selected index row. Book 1 pads idxno1 to four digits under utf8_Dict2A/d,
		// and book 2 to three under utf8_TEXTS/T: "7" gives "00007" and then d0007, "12" gives
		// "000012" and then T012. actionGo adds .htm. With no row selected, getvSel reads rowData
		// at -1 and throws.
		if(e.getSource()==OK) {
			m_pagebok = m_mode1.getvSel();
			if (m_mode1.getvSel().equals("1")) {
				m_mode1.getvSel2().trim();
				String s2b = "0000"+m_mode1.getvSel3().trim();				
				String s2 = s2b.substring(s2b.length()-4);
				System.out.println("1s2"+s2);
				actionGo("utf8_Dict2A/d" + s2);
				jtp.setSelectedIndex(7);
			}
			if (m_mode1.getvSel().equals("2")) {
				m_mode1.getvSel2().trim();
				String s2b = "0000"+m_mode1.getvSel3().trim();				
				String s2 = s2b.substring(s2b.length()-3);
				System.out.println("2s2"+s2);
				actionGo("utf8_TEXTS/T" + s2);
				jtp.setSelectedIndex(7);
			}
		}	
		repaint();
	}
	
	  /**
	   * The two-argument forms set character attributes. Each form writes to one fixed document
	   * field whatever pane it is given.
	   */
	  protected void setAttributeSet1(JTextPane pane, AttributeSet attrs) {
	        setAttributeSet1(pane, attrs, false);
	    }	
	  protected void setAttributeSet2(JTextPane pane, AttributeSet attrs) {
	        setAttributeSet2(pane, attrs, false);
	    }	
	  protected void setAttributeSet3(JTextPane pane, AttributeSet attrs) {
	        setAttributeSet3(pane, attrs, false);
	    }	
	    /**
	     * Selects the whole pane, then merges attrs into m_hdoc2 over that range. replace is
	     * false, so only the given attributes change and colours stay. m_hdoc2 must be the pane's
	     * current document. The whole text is left selected, and callers clear the selection by
	     * setting the caret.
	     */
	    protected void setAttributeSet1(JTextPane pane, AttributeSet attrs,
	        boolean isParagraphAttribute) {
	        pane.selectAll();
	        int p0 = pane.getSelectionStart();
	        int p1 = pane.getSelectionEnd();
	        if (isParagraphAttribute == true) {
	            m_hdoc2.setParagraphAttributes(p0, p1 - p0, attrs, false);
	        } else {
	        	if (p0 != p1) {
		            // Selection だけ
		            m_hdoc2.setCharacterAttributes(p0, p1 - p0, attrs, false);
		        } else {
		            // カーソル位置
	            m_hdoc2.setCharacterAttributes(p0, p1 - p0, attrs, false);
	        } 
	        }
	    }

	    /** Same as setAttributeSet1, on m_hdoc5, the document of tab 5. */
	    protected void setAttributeSet2(JTextPane pane, AttributeSet attrs,
	        boolean isParagraphAttribute) {
	        pane.selectAll();
	        int p0 = pane.getSelectionStart();
	        int p1 = pane.getSelectionEnd();
	        if (isParagraphAttribute == true) {
	            m_hdoc5.setParagraphAttributes(p0, p1 - p0, attrs, false);
	        } else {
	            m_hdoc5.setCharacterAttributes(p0, p1 - p0, attrs, false);
	        }
	    }

	    /** Same as setAttributeSet1, on m_hdoc7, the document of tab 7. */
	    protected void setAttributeSet3(JTextPane pane, AttributeSet attrs,
	        boolean isParagraphAttribute) {
	        pane.selectAll();
	        int p0 = pane.getSelectionStart();
	        int p1 = pane.getSelectionEnd();
	        if (isParagraphAttribute == true) {
	            m_hdoc7.setParagraphAttributes(p0, p1 - p0, attrs, false);
	        } else {
	            m_hdoc7.setCharacterAttributes(p0, p1 - p0, attrs, false);
	        }
	    }

	/**
	 * mcu keeps the caret of the search pane m_htext2, where 整章 reads its line.
	 */
	public void caretUpdate(CaretEvent e) {
		mcu = m_htext2.getCaretPosition();
	}

	/**
	 * The 選擇 box sets msetchk, the value the group buttons give their books.
	 */
	public void itemStateChanged(ItemEvent e) {
		if (e.getSource() == ChkSet1) {
			msetchk = new Boolean(e.getStateChange() == ItemEvent.SELECTED);
		}
	}

	/** Appends to the end of the search pane m_htext2. */
	protected void append(String s, AttributeSet attrs) {
		append(m_htext2, s, attrs);
	}

	/** Appends to the end of the pane's document. */
	protected void append(JTextPane pane, String s, AttributeSet attrs) {
		Document doc = pane.getDocument();
		try {
			doc.insertString(doc.getLength(), s, attrs);
		} catch (BadLocationException ble) {
			System.out.println(ble);
		}
	}

	/** append8 builds the HTML of a page; it appends as append does. */
	protected void append8(JTextPane pane, String s, AttributeSet attrs) {
		append(pane, s, attrs);
	}

	/**
	 * Reads every book ticked in jm from utf8/ and appends to pane each verse group in which a line
	 * of a searched version (搜尋聖經版本) holds key, with the lines of the shown versions
	 * (並列聖經版本). A 思高 line starts a group; its lines wait in buff, the 新美 line in buff1,
	 * until a hit; a group without a hit is dropped at its 和合 line.
	 */
	public void filter2(JTextPane pane, String key) {
		SimpleAttributeSet b = new SimpleAttributeSet();
		StyleConstants.setForeground(b, Color.black);
		StyleConstants.setBold(b, false);
		StyleConstants.setFontSize(b, msize);
		String[] tags = {"思高", "牧靈", "吳譯", "新美", "和合"};
		JCheckBoxMenuItem[] shown = {mB, mC, mU, mX, mH};
		JCheckBoxMenuItem[] searched = {mB1, mC1, mU1, mX1, mH1};
		for (int i = 0; i <= 72; i++) {
			// isSet returns the Boolean as text, "true" or "false"; unticked books are not read at
			// all.
			if (!jm.isSet(i).equals("true")) continue;
			try {
				// A missing resource gives a null URL. The exception from openStream is caught
				// below, and that book is skipped.
				URL url = Ebd1009.class.getResource("utf8/" + filelist2[i].toUpperCase());
				BufferedReader br = new BufferedReader(new InputStreamReader(url.openStream(), java.nio.charset.StandardCharsets.UTF_8));
				boolean hit = false;
				String line;
				while ((line = br.readLine()) != null) {
					if (line.trim().equals("")) continue;
					// The tag is the first two characters of the trimmed line. A line of one
					// visible character makes substring throw, and the catch below turns that into
					// the end of the book.
					String tag = line.trim().substring(0, 2);
					if (tag.equals("思高")) {
						hit = false;
						buff = "";
						buff1 = "";
					}
					// v is the version's position in tags, 0 to 4, and picks its shown and
					// searched menu items. Lines with any other tag are skipped.
					int v = java.util.Arrays.asList(tags).indexOf(tag);
					if (v < 0 || !shown[v].isSelected()) continue;
					// Example with a key found only in a group's 和合 line: the 思高, 牧靈 and 吳譯 lines
					// wait in buff, and the 新美 line waits in buff1. At the 和合 line, buff, then
					// buff1, then that line with the key in red are written, which keeps file
					// order.
					if (searched[v].isSelected() && line.indexOf(key) != -1) {
						append(pane, buff, b);
						if (v == 4) append(pane, buff1, b);
						doSearch1(pane, line, key);
						buff = "";
						if (v == 4) buff1 = "";
						hit = true;
					} else if (hit) {
						append(pane, buff, b);
						if (v == 4) append(pane, buff1, b);
						append(pane, line + "\n", b);
						buff = "";
						if (v >= 3) buff1 = "";
					} else if (v == 3) {
						buff1 += line + "\n";
					} else if (v == 4 && !searched[v].isSelected()) {
						buff = "";
						buff1 = "";
					} else {
						buff += line + "\n";
					}
				}
				br.close();
			} catch (Exception e) {
				System.out.println("|" + e);
			}
		}
	}

	/**
	 * Plain holder for one m_book2 entry. getGoChapter parses s1 and subtracts one to get the
	 * 0-based book index.
	 */
	class ChapData {
		public String s1;
		public String s2;
		public String s3;
		public String s4;
		public String s5;
		public Color cc;

		public ChapData(String s1, String s2, String s3, String s4, String s5, Color cc) {
			this.s1 = s1;
			this.s2 = s2;
			this.s3 = s3;
			this.s4 = s4;
			this.s5 = s5;
			this.cc = cc;
		}
	}

	/**
	 * Finds the line of m_htext2 that holds the saved caret mcu, reads its first words as version,
	 * book abbreviation and chapter label, and shows that chapter in tab 5's pane. tp and s do not
	 * steer the lookup, and s is reused as scratch. Example: a line starting "思高 創 3:15" gives the
	 * words 思高, 創 and 3, so book 0 with label 3 is loaded.
	 */
	public void getGoChapter(JTextPane tp, String s) {
		int m = 0;
		// caret position
		int cp3 = tp.getCaretPosition();
		int cp = mcu;
		System.out.println(">>" + cp3 + "/" + cp + ":" + mcu);

		String sk = "";
		String sk3 = "";
		String[] kp1 = new String[10];
		int jj = 0, start2 = 0, end2 = 0;
		try {
			// A caret at the end of a line sits on its newline. Stepping back one keeps the
			// backward scan from taking that newline as the start of the line.
			if (m_htext2.getText(cp, 1).charAt(0) == '\n') {
				cp = cp - 1;
			}
			// On the first line no newline is found going back, and start2 stays 0.
			for (int ii = cp; ii >= 0; ii--) {
				s = m_htext2.getText(ii, 1);
				System.out.println(">>" + (int) s.charAt(0) + "/" + s);
				if (s.charAt(0) == '\n') {
					start2 = ii;
					end2 = cp;
					break;
				}
			}
			// If no newline follows before the end of the text, getText past the end throws, and
			// the catch below leaves the words unset.
			for (int ii = cp; ii <= m_htext2.getText().length(); ii++) {
				s = m_htext2.getText(ii, 1);
				System.out.println("B>>" + (int) s.charAt(0) + "/" + s);
				if (s.charAt(0) == '\n') {
					end2 = ii;
					break;
				}
			}
			s = m_htext2.getText(start2, end2 - start2 + 1);
			// Only the first 12 characters are split, and a word counts only when a separator
			// follows it within them.
			if (s.length() >= 12) {
				jj = 12;
			} else {
				jj = s.length();
			}
			kp1[0] = "";
			kp1[1] = "";
			kp1[2] = "";
			kp1[3] = "";
			kp1[4] = "";
			kp1[5] = "";
			kp1[6] = "";
			for (int kkk = 0; kkk < jj; kkk++) {
				if (!isSeparator(s.charAt(kkk))) {
					sk3 += s.substring(kkk, kkk + 1);
				} else if (!sk3.equals("")) {
					kp1[m] = sk3;
					sk3 = "";
					System.out.println("Akk1>>" + sk3 + ">>" + m + "/" + kp1[m]);
					m = m + 1;
				}
			}
		} catch (Exception ex) {
			ex.printStackTrace();
			System.err.println("error: " + ex.toString());
		}
		System.out.println("jj1=" + jj + "<kp>>" + kp1[1] + "/" + kp1[2]);
		// An unknown abbreviation gives null. The current book is then kept, and the label is
		// looked up among its chapters.
		ChapData val = mhfd2.get(kp1[1]);

		try {
			if (val != null) {
				// Selecting the book fires the book combo branch of actionPerformed. That branch
				// rebuilds m_chapter1 for the new book before the label lookup below.
				m_cbbook1.setSelectedIndex(Integer.parseInt(val.s1) - 1);
				m_bookno = Integer.parseInt(val.s1) - 1;
			}
		} catch (NumberFormatException e3) {
			return;
		}
		try {
			// kp1[2] is the chapter label. A token the book has no label for returns with nothing
			// loaded.
			m_chapterno = java.util.Arrays.asList(m_chapter1).indexOf(kp1[2]);
			if (m_chapterno < 0) return;
			m_cbchapter1.setSelectedIndex(m_chapterno);
			sk = m_book[m_bookno][1] + " " + m_chapter1[m_chapterno] + ":";
			m_text2.setText("");
			s = txtss1.getText();
			gotoChapter(m_text2, m_bookno, sk);
			getGoToText5(m_text2, s);
			m_htext5.setCaretPosition(0);
		} catch (NumberFormatException e4) {
			return;
		}
	}

	/**
	 * Turns the plain text of tp into an HTML table and shows it in m_htext5. Each line becomes a
	 * row: the text up to a '.' fills a 25% cell, and each '.' opens a 75% cell for what follows,
	 * so "A.B\n" becomes a row with "A." and "B". doSearch3 writes each row into m_htext780 with
	 * kp in red. Because m_htext780 holds plain text, its getText returns the markup, which a
	 * fresh kit parses into a new m_hdoc5.
	 */
	public void getGoToText5(JTextPane tp, String kp) {
		String s = "", s1 = "", str = "", ms = "";
		String kp1[] = new String[10];
		SimpleAttributeSet b = null;
		SimpleAttributeSet c = new SimpleAttributeSet();
		StyleConstants.setForeground(c, Color.black);
		StyleConstants.setBold(c, false);
		StyleConstants.setFontSize(c, msize);

		try {
			m_htext780.setEditable(true);
			m_htext780.setText("");
			// s1 starts empty because this header already opens the first row's first cell; later
			// rows open their own.
			append8(m_htext780, "<html><body><table border = 0><tr><td width=25% valign=top>", c);
			s = tp.getText();
			for (int i50 = 0; i50 < s.length(); i50++) {
				ms = s.substring(i50, i50 + 1);
				if (ms.charAt(0) == '.') {
					s1 += ms + "</td><td width = 75% valign=top>";
				} else if (ms.charAt(0) == '\n') {
					// Text after the last newline is never written, since rows are only emitted at
					// a newline; doSearch1 ends each line it writes with one.
					str = s1 + "</td></tr>\n";
					doSearch3(m_htext780, str, kp);
					s1 = "<tr><td width=25% valign=top>";
				} else {
					s1 += ms;
				}
			}
		} catch (Exception exp) {
			exp.printStackTrace();
			System.err.println("error: " + exp.toString());
		}
		append8(m_htext780, "</table></body></html>", c);
		m_htext780.setEditable(false);

		m_htext5.setEditable(true);
		m_htext5.setText("");
		try {
			s = m_htext780.getText();
			StringReader sr = new StringReader(s);
			// m_hdoc5 must be the new document, because setAttributeSet2 below styles m_hdoc5
			// rather than the pane's document.
			m_kit5 = new CustomHTMLEditorKit();
			m_hdoc5 = (MutableHTMLDocument) m_kit5.createDocument();
			m_htext5.setEditorKit(m_kit5);
			m_htext5.setDocument(new HTMLDocument());
			m_context = m_hdoc5.getStyleSheet();

			m_kit5.read(sr, m_hdoc5, 0);
			sr.close();
			m_htext5.setDocument(m_hdoc5);
			m_htext5.setEditable(false);
			// The scratch pane is emptied, so the next search or chapter starts from nothing.
			tp.setText("");
			if (msize != 0) {
				m_htext5.setEditable(true);
				b = new SimpleAttributeSet();
				StyleConstants.setFontSize(b, msize);
				setAttributeSet2(m_htext5, b);
				m_htext5.setEditable(false);
			}
			m_htext5.setCaretPosition(0);
		} catch (Exception e) {
			// Any failure while building the page shows a dialog and then ends the program.
			showError(e, "Error: " + e);
			System.exit(0);
		}
	}

	/**
	 * Works the same way as getGoToText5, for the search pane m_htext2. Here m_kit2 is kept and
	 * only the document is new, and tp is not cleared.
	 */
	public void getGoToText2(JTextPane tp, String kp) {
		String s = "", s1 = "", str = "", ms = "";
		String kp1[] = new String[10];
		SimpleAttributeSet b1 = null;
		SimpleAttributeSet c = new SimpleAttributeSet();
		StyleConstants.setForeground(c, Color.black);
		StyleConstants.setBold(c, false);
		StyleConstants.setFontSize(c, msize);

		try {
			m_htext780.setEditable(true);
			m_htext780.setText("");
			append8(m_htext780, "<html><body><table border = 0><tr><td width=25% valign=top>", c);
			s = tp.getText();
			for (int i50 = 0; i50 < s.length(); i50++) {
				ms = s.substring(i50, i50 + 1);
				if (ms.charAt(0) == '.') {
					s1 += ms + "</td><td width = 75% valign=top>";
				} else if (ms.charAt(0) == '\n') {
					str = s1 + "</td></tr>\n";
					doSearch3(m_htext780, str, kp);
					s1 = "<tr><td width=25% valign=top>";
				} else {
					s1 += ms;
				}
			}
		} catch (Exception exp) {
			exp.printStackTrace();
			System.err.println("error: " + exp.toString());
		}
		append8(m_htext780, "</table></body></html>", c);
		m_htext780.setEditable(false);

		m_htext2.setEditable(true);
		m_htext2.setText("");
		try {
			s = m_htext780.getText();
			StringReader sr = new StringReader(s);

			m_hdoc2 = (MutableHTMLDocument) m_kit2.createDocument();
			m_htext2.setDocument(new HTMLDocument());
			m_kit2.read(sr, m_hdoc2, 0);
			m_htext2.setDocument(m_hdoc2);
			sr.close();
			m_htext2.setEditable(false);

			if (msize != 0) {
				m_htext2.setEditable(true);
				b1 = new SimpleAttributeSet();
				StyleConstants.setFontSize(b1, msize);
				setAttributeSet1(m_htext2, b1);
				m_htext2.setEditable(false);
			}
			m_htext2.setCaretPosition(0);
		} catch (Exception e) {
			showError(e, "Error: " + e);
			System.exit(0);
		}
	}

	/**
	 * Merges attributes straight into the element's attribute set, without the document write lock
	 * or a change event. MutableHTMLDocument.addAttributes does the same under the lock and
	 * notifies the views.
	 */
	public void addAttributes(Element element, AttributeSet attributeset) {
		if (element != null && attributeset != null) {
			try {
				MutableAttributeSet mutableattributeset = (MutableAttributeSet) element.getAttributes();
				mutableattributeset.addAttributes(attributeset);
			} finally {
			}
		}
	}

	/**
	 * True for space, tab, newline and colon, the entries of tseparators.
	 */
	public boolean isSeparator(char ch) {
		boolean mfound = false;
		for (int i = 0; i < tseparators.length; i++) {
			if (ch == tseparators[i]) {
				mfound = true;
				break;
			}
		}
		return mfound;
	}

	/**
	 * m_chapterno here is a book index into filelist2. Reads that book's file and appends to tp
	 * each verse group in which a line of a searched, shown version holds s, together with the
	 * group's other shown lines. It buffers as filter2 does, with one branch per version, but does
	 * not check the jm ticks. Example: s = "創 1:" with book 0 shows chapter 1 of that book.
	 */
	public void gotoChapter(JTextPane tp, int m_chapterno, String s) {
		URL url;
		int i = m_chapterno;
		SimpleAttributeSet b = null, b1 = null, b2 = null;
		SimpleAttributeSet c1 = null, c2 = null, c3 = null;
		b = new SimpleAttributeSet();
		StyleConstants.setForeground(b, Color.black);

		StyleConstants.setBold(b, false);
		StyleConstants.setFontSize(b, msize);
		b1 = new SimpleAttributeSet();
		StyleConstants.setForeground(b1, Color.red);
		StyleConstants.setBold(b1, false);
		StyleConstants.setFontSize(b1, msize);
		b2 = new SimpleAttributeSet();
		StyleConstants.setForeground(b2, Color.blue);

		c3 = new SimpleAttributeSet();
		StyleConstants.setForeground(c3, Color.red);
		StyleConstants.setBold(c3, false);
		StyleConstants.setFontSize(c3, msize);
		c2 = new SimpleAttributeSet();
		StyleConstants.setForeground(c2, Color.blue);

		c1 = new SimpleAttributeSet();
		StyleConstants.setForeground(c1, Color.black);
		StyleConstants.setBold(c1, false);
		StyleConstants.setFontSize(c1, msize);

		try {
			System.out.println("/" + m_chapterno + "/" + filelist2[m_chapterno]);
			url = Ebd1009.class.getResource("utf8/" + filelist2[i].toUpperCase());
			// A missing resource gives a null URL. The NullPointerException here is not an
			// IOException, so it passes to the caller.
			DataInputStream in = new DataInputStream(url.openStream());
			InputStreamReader inR = new InputStreamReader(in, java.nio.charset.StandardCharsets.UTF_8);
			BufferedReader bufferedReader = new BufferedReader(inR);
			boolean eof = false;
			boolean mflag = false;
			System.out.println(">" + filelist2[m_chapterno]);
			System.out.println(">" + msize);
			System.out.println(">" + s);

			try {
				while (!eof) {
					try {
						String line = bufferedReader.readLine();
						if (line != null) {
							// Blank lines are skipped. A line of one visible character makes
							// substring throw, and the catch below ends the reading of that file.
							if (line.trim().equals("")) {
							} else {

								// Each group starts at a first-version line. The flag and both
								// buffers are reset there, so lines of a group without a hit never
								// reach the next group.
								if (line.trim().substring(0, 2).equals("\u601d\u9ad8")) {
									mflag = false;
									buff = "";
									buff1 = "";
								}

								// First-version lines are handled only while mB is ticked;
								// otherwise they are neither shown nor kept.
								if (line.trim().substring(0, 2).equals("\u601d\u9ad8") && mB.isSelected()) {
									if (mB1.isSelected()) {
										if (line.indexOf(s) != -1) {
											append(tp, buff, b);
											doSearch1(tp, line, s);
											buff = "";
											mflag = true;
										} else if (mflag) {
											append(tp, buff, b);
											append(tp, line, b);
											append(tp, "\n", b);
											buff = "";
										} else {
											buff += line + "\n";
										}
									} else {
										// An unsearched first-version line always waits, since the
										// group has just been reset, and it prints once a later
										// line hits.
										buff += line + "\n";
									}
								}
								if (line.trim().substring(0, 2).equals("\u7267\u9748") && mC.isSelected()) {
									if (mC1.isSelected()) {
										if (line.indexOf(s) != -1) {
											append(tp, buff, b);
											doSearch1(tp, line, s);
											buff = "";
											mflag = true;
										} else if (mflag) {
											append(tp, buff, b);
											append(tp, line, b);
											append(tp, "\n", b);
											buff = "";
										} else {
											buff += line + "\n";
										}
									} else if (mflag) {
										append(tp, buff, b);
										append(tp, line, b);
										append(tp, "\n", b);
										buff = "";
									} else {
										buff += line + "\n";
									}
								}

								if (line.trim().substring(0, 2).equals("\u5433\u8b6f") && mU.isSelected()) {
									if (mU1.isSelected()) {
										if (line.indexOf(s) != -1) {
											append(tp, buff, b);
											doSearch1(tp, line, s);
											buff = "";
											mflag = true;
										} else if (mflag) {
											append(tp, buff, b);
											append(tp, line, b);
											append(tp, "\n", b);
											buff = "";
										} else {
											buff += line + "\n";
										}
									} else if (mflag) {
										append(tp, buff, b);
										append(tp, line, b);
										append(tp, "\n", b);
										buff = "";
									} else {
										buff += line + "\n";
									}
								}

								if (line.trim().substring(0, 2).equals("\u65b0\u7f8e") && mX.isSelected()) {
									if (mX1.isSelected()) {
										if (line.indexOf(s) != -1) {
											append(tp, buff, b);

											doSearch1(tp, line, s);
											buff = "";
											mflag = true;
										} else if (mflag) {
											append(tp, buff, b);
											append(tp, line, c1);
											append(tp, "\n", c1);
											buff = "";
											buff1 = "";
										} else {
											// Fourth-version lines wait in buff1 rather than buff,
											// so at a fifth-version hit they come after the lines
											// of the first three versions.
											buff1 += line + "\n";
										}
									} else if (mflag) {
										append(tp, buff, b);
										append(tp, line, c1);
										append(tp, "\n", c1);
										buff = "";
										buff1 = "";
									} else {
										buff1 += line + "\n";
									}
								}

								if (line.trim().substring(0, 2).equals("\u548c\u5408") && mH.isSelected()) {
									if (mH1.isSelected()) {
										if (line.indexOf(s) != -1) {
											append(tp, buff, b);
											append(tp, buff1, c1);

											doSearch1(tp, line, s);
											buff = "";
											buff1 = "";
											mflag = true;
										} else if (mflag) {
											append(tp, buff, b);
											append(tp, buff1, c1);

											append(tp, line, b);
											append(tp, "\n", b);
											buff = "";
											buff1 = "";
										} else {
											buff += line + "\n";
										}
									} else if (mflag) {
										append(tp, buff, b);
										append(tp, buff1, c1);

										append(tp, line, b);
										append(tp, "\n", b);
										buff = "";
										buff1 = "";
									} else {
										// A fifth-version line with no hit in its group ends the
										// group: both buffers are dropped and nothing of it is
										// shown.
										buff = "";
										buff1 = "";
									}
								}
							}

						} else {
							eof = true;
						}
					} catch (EOFException ex) {
						eof = true;
					}
				}
				in.close();
			} catch (Exception e1) {
				System.out.println("|" + e1);
			}
		} catch (IOException e) {
			System.out.println("|" + e);
		}
	}

	/**
	 * Appends s to tp with each occurrence of kp in red, then a newline; the field kp holds the
	 * remaining text between passes. Only a match after position 0 is cut out. s = "ABAB" with kp
	 * = "B" gives A, red B, A, red B. s = "BA" gives "BA" in black, and an empty kp gives the
	 * whole line in black.
	 */
	public void doSearch1(JTextPane tp, String s, String kp) {
		int ck = 0;
		SimpleAttributeSet b = new SimpleAttributeSet();
		SimpleAttributeSet b1 = null, d = null;

		StyleConstants.setForeground(b, Color.black);
		StyleConstants.setBold(b, false);
		StyleConstants.setFontSize(b, msize);
		b1 = new SimpleAttributeSet();
		StyleConstants.setForeground(b1, Color.red);
		StyleConstants.setBold(b1, false);
		StyleConstants.setFontSize(b1, msize);
		d = new SimpleAttributeSet();
		StyleConstants.setForeground(d, Color.blue);

		// append s piece by piece, each match of kp in red
		do {
			ck = s.indexOf(kp);
			this.kp = s;
			if (ck > 0) {
				this.kp = s.substring(0, ck);
				if (this.kp != "") {
					append(tp, this.kp, b);
				}
				append(tp, kp, b1);
				this.kp = s.substring(ck + kp.length());
			} else {
				append(tp, this.kp, b);
			}
			s = this.kp;
		} while (ck > 0);
		append(tp, "\n", b);
	}

	/**
	 * Splits s the same way as doSearch1, but the pieces go to m_htext2 through the one-pane
	 * append; tp is not used.
	 */
	public void doSearch2(JTextPane tp, String s, String kp) {
		int ck = 0;
		SimpleAttributeSet b = new SimpleAttributeSet();
		SimpleAttributeSet b1 = null, d = null;

		StyleConstants.setForeground(b, Color.black);
		StyleConstants.setBold(b, false);
		StyleConstants.setFontSize(b, msize);
		b1 = new SimpleAttributeSet();
		StyleConstants.setForeground(b1, Color.red);
		StyleConstants.setBold(b1, false);
		StyleConstants.setFontSize(b1, msize);
		d = new SimpleAttributeSet();
		StyleConstants.setForeground(d, Color.blue);
		SimpleAttributeSet c1 = new SimpleAttributeSet();
		StyleConstants.setForeground(c1, Color.red);
		StyleConstants.setBold(c1, false);
		StyleConstants.setFontSize(c1, msize);
		SimpleAttributeSet c2 = new SimpleAttributeSet();
		StyleConstants.setForeground(c2, Color.blue);
		SimpleAttributeSet c3 = new SimpleAttributeSet();
		StyleConstants.setForeground(c3, Color.black);
		StyleConstants.setBold(c3, false);
		StyleConstants.setFontSize(c3, msize);

		// append s piece by piece, each match of kp in red
		do {
			ck = s.indexOf(kp);
			this.kp = s;
			if (ck > 0) {
				this.kp = s.substring(0, ck);
				if (this.kp != "") {
					append(this.kp, c3);
				}
				append(kp, c1);
				this.kp = s.substring(ck + kp.length());
			} else {
				append(this.kp, c3);
			}
			s = this.kp;
		} while (ck > 0);
		append("\n", c3);

	}

	/**
	 * Shows and repaints the window; the clipboard is not touched.
	 */
	public void copy() {
		this.setVisible(true);
		this.repaint();
	}

	// Appends kp to m_htext780, wrapping each occurrence of s in a red font tag
	public void doSearch3(JTextPane pane, String kp, String s) {
		SimpleAttributeSet am = new SimpleAttributeSet();
		StyleConstants.setForeground(am, Color.black);
		StyleConstants.setBold(am, false);
		StyleConstants.setFontSize(am, msize);
		SimpleAttributeSet attrSet, attrSet2;
		attrSet = new SimpleAttributeSet();
		StyleConstants.setForeground(attrSet, Color.red);
		StyleConstants.setBold(attrSet, false);
		StyleConstants.setFontSize(attrSet, msize);
		attrSet2 = new SimpleAttributeSet();
		StyleConstants.setForeground(attrSet2, Color.blue);
		SimpleAttributeSet attrSet3, attrSet4;
		attrSet3 = new SimpleAttributeSet();
		StyleConstants.setForeground(attrSet3, Color.red);
		StyleConstants.setBold(attrSet3, false);
		StyleConstants.setFontSize(attrSet3, msize);
		attrSet4 = new SimpleAttributeSet();
		StyleConstants.setForeground(attrSet4, Color.blue);
		SimpleAttributeSet am2 = new SimpleAttributeSet();
		StyleConstants.setForeground(am2, Color.black);
		StyleConstants.setBold(am2, false);
		StyleConstants.setFontSize(am2, msize);
		int dd;
		// Each pass writes the text before the first occurrence of s, then s in red, and continues
		// with the remainder. The loop ends once s is no longer found (an empty s is never found).
		do {
			// Unlike doSearch1, a match at position 0 is also marked: kp "ABA" with s "A" gives
			// red A, B, red A.
			dd = s.equals("") ? -1 : kp.indexOf(s);
			this.kp = kp;

			if (dd >= 0) {
				this.kp = kp.substring(0, dd);
				if (this.kp != "")
					append8(m_htext780, this.kp, am2);
				// The red on the shown page comes from this tag once the text is parsed as HTML.
				// The attribute sets only style the raw markup in m_htext780.
				append8(m_htext780, "<font color=#FF0000>" + s + "</Font>",
						attrSet3);
				this.kp = kp.substring(dd + s.length());

			} else {
				append8(m_htext780, this.kp, am2);
			}
			kp = this.kp;
		} while (dd >= 0);
		append8(m_htext780, "\n", am2);
	}

	public void printData() {
	}

	/**
	 * Printable entry point. On the first call it lays out a PrintView of m_htextp's document at
	 * the printable size and reuses it for later pages. When paintPage reports no more content,
	 * the view is dropped, so the next job lays out again.
	 */
	public int print(Graphics g, PageFormat pf, int pageIndex)
			throws PrinterException {
		g.translate((int) pf.getImageableX(), (int) pf.getImageableY());
		int wPage = (int) pf.getImageableWidth();
		int hPage = (int) pf.getImageableHeight();
		g.setClip(0, 0, wPage, hPage);

		if (m_printView == null) {
			// The pane's root view becomes the PrintView's parent, so the view reaches the pane's
			// view factory and container through it.
			BasicTextUI btui = (BasicTextUI) m_htextp.getUI();
			View root = btui.getRootView(m_htextp);
			m_printView = new PrintView(m_docp.getDefaultRootElement(), root,
					wPage, hPage);
		}
		boolean bContinue = m_printView.paintPage(g, hPage, pageIndex);
		System.gc();
		if (bContinue)
			return Printable.PAGE_EXISTS;
		else {
			m_printView = null;
			return Printable.NO_SUCH_PAGE;
		}
	}

	public void popupMenuWillBecomeVisible(PopupMenuEvent e) {
	}

	public void popupMenuWillBecomeInvisible(PopupMenuEvent e) {
	}

	public void popupMenuCanceled(PopupMenuEvent e) {
	}

	/**
	 * Shows the edit popup at the mouse point, on the component that received the event.
	 */
	public void processPopupTrigger(MouseEvent e) {
		System.out.println("mouseTRigger");
		Point location = e.getPoint();
		elementPopup.show((Component) e.getSource(), location.x, location.y);

	}

	/**
	 * The popup is checked on press, release and click because platforms differ in which mouse
	 * event is the popup trigger.
	 */
	public void mousePressed(MouseEvent e) {
		System.out.println("mousePress=" + e.isPopupTrigger());
		if (e.isPopupTrigger())
			processPopupTrigger(e);
	}

	/**
	 * Besides the popup check, a double click on a selected index row opens that entry by the same
	 * paths as OK.
	 */
	public void mouseClicked(MouseEvent e) {
		String s2 = "";
		if (e.isPopupTrigger())
			processPopupTrigger(e);

		if (e.getSource() == (Object) m_table
				&& e.getClickCount() == 2
				&& m_table.getSelectedRow() >= 0

		) {

			m_pagebok = m_mode1.getvSel();
			if (m_mode1.getvSel().equals("1")) {
				s2 = m_mode1.getvSel2().trim();
				// getvSel2's value is replaced at once. The page name comes from column 2, idxno1,
				// padded as for OK.
				s2 = "0000" + m_mode1.getvSel3().trim();
				s2 = s2.substring(s2.length() - 4);
				System.out.println("1s2" + s2);
				actionGo( "utf8_Dict2A/d" + s2);
				jtp.setSelectedIndex(7);
			}
			if (m_mode1.getvSel().equals("2")) {
				s2 = m_mode1.getvSel2().trim();
				s2 = "0000" + m_mode1.getvSel3().trim();
				s2 = s2.substring(s2.length() - 3);
				System.out.println("2s2" + s2);
				actionGo("utf8_TEXTS/T" + s2);
				jtp.setSelectedIndex(7);
			}
		}
	}

	public void mouseEntered(MouseEvent e) {
	}

	public void mouseExited(MouseEvent e) {
	}

	public void mouseReleased(MouseEvent e) {
		System.out.println("mouseReess=" + e.isPopupTrigger());
		if (e.isPopupTrigger())
			processPopupTrigger(e);
	}

	public void mouseDragged(MouseEvent me) {
	}

	/**
	 * Loads kn + ".htm" from the classpath into m_htext7 as UTF-8 with a new kit and document,
	 * sizes it to msize and puts the caret at the start. Ebd1009 is in the unnamed package, so a
	 * relative name resolves from the classpath root. m_editor is set here, and action4Go and
	 * actionGo5 write through it, so they rely on this method having run once.
	 */
	private void actionGo(String kn) {
		kn = kn + ".htm";
		String s2 = "";
		try {
			System.out.println("|" + s2 + "|");
			URL url = Ebd1009.class.getResource(s2 + kn);
			System.out.println("2|" + s2 + "|");

			m_editor = m_htext7;
			m_kit7 = new CustomHTMLEditorKit();
			// setEditorKit also gives the pane a new empty document, so a page that cannot be
			// opened leaves the viewer empty and the error is only printed.
			m_editor.setEditorKit(m_kit7);

			m_editor.setEditorKit(m_kit7);
			m_hdoc7 = (MutableHTMLDocument) m_kit7.createDocument();
			m_context = m_hdoc7.getStyleSheet();

			fileIn = new DataInputStream(url.openStream());

			m_hdoc7 = (MutableHTMLDocument) m_kit7.createDocument();
			m_htext7.setDocument(new HTMLDocument());

			m_kit7.read(new InputStreamReader(fileIn, java.nio.charset.StandardCharsets.UTF_8), m_hdoc7, 0);
			m_htext7.setDocument(m_hdoc7);
			fileIn.close();
			if (msize != 0) {
				m_htext7.setEditable(true);
				SimpleAttributeSet attr = new SimpleAttributeSet();
				StyleConstants.setFontSize(attr, msize);
				setAttributeSet3(m_htext7, attr);
				m_htext7.setEditable(false);
			}
			m_htext7.setCaretPosition(0);

		}

		catch (IOException io) {
			io.printStackTrace();
			System.out.println("Can not open>" + io);

		}

		catch (Exception ex) {
			ex.printStackTrace();
			System.out.println("Error: " + ex);

		}

	}

	/**
	 * Loads Dict/d + kn + .htm into m_htext7 the same way as actionGo, but through m_editor, which
	 * must already be set.
	 */
	private void action4Go(String kn) {
		kn = "./Dict/d" + kn;
		String s2 = kn + ".htm";

		try {
			System.out.println("|" + s2 + "|");
			URL url = Ebd1009.class.getResource(s2);
			System.out.println("2|" + s2 + "|");

			m_kit7 = new CustomHTMLEditorKit();
			m_editor.setEditorKit(m_kit7);
			m_hdoc7 = (MutableHTMLDocument) m_kit7.createDocument();
			m_context = m_hdoc7.getStyleSheet();

			m_editor.setDocument(m_hdoc7);

			fileIn = new DataInputStream(url.openStream());

			m_hdoc7 = (MutableHTMLDocument) m_kit7.createDocument();
			m_htext7.setDocument(new HTMLDocument());

			m_kit7.read(new InputStreamReader(fileIn, java.nio.charset.StandardCharsets.UTF_8), m_hdoc7, 0);
			m_htext7.setDocument(m_hdoc7);
			fileIn.close();
			if (msize != 0) {
				m_htext7.setEditable(true);
				SimpleAttributeSet attr = new SimpleAttributeSet();
				StyleConstants.setFontSize(attr, msize);
				setAttributeSet3(m_htext7, attr);
				m_htext7.setEditable(false);
			}
			m_htext7.setCaretPosition(0);
		}

		catch (IOException io) {
			io.printStackTrace();
			System.out.println("Can not open>" + io);

		}

		catch (Exception ex) {
			ex.printStackTrace();
			System.out.println("Error: " + ex);

		}

	}

	/**
	 * The HTML document that every CustomHTMLEditorKit creates. It adds a search for the first
	 * element with a given tag, access to the title property, and attribute changes made under the
	 * write lock.
	 */
	class MutableHTMLDocument extends HTMLDocument {
		public MutableHTMLDocument(StyleSheet styles) {
			super(styles);
		}

		public Element getElementByTag(HTML.Tag tag) {
			return getElementByTag(getDefaultRootElement(), tag);
		}

		/**
		 * Depth-first: each child is tested before its own children, so the first match in
		 * document order is returned, or null when there is none.
		 */
		public Element getElementByTag(Element element, HTML.Tag tag) {
			if (element != null && tag != null) {
				for (int i = 0; i < element.getElementCount(); i++) {
					Element e = element.getElement(i);
					if (e.getAttributes().getAttribute(StyleConstants.NameAttribute)
							.equals(tag))
						return e;
					Element e2 = getElementByTag(e, tag);
					if (e2 != null)
						return e2;
				}
				return null;
			}
			return null;
		}

		public String getTitle() {
			// HTMLDocument stores the page title under the "title" property, the value of
			// Document.TitleProperty.
			return (String) getProperty("title");
		}

		public void setTitle(String title) {
			Dictionary props = getDocumentProperties();
			props.put("title", title);
			setDocumentProperties(props);
		}

		public void addAttributes(Element e, AttributeSet attrs) {
			if (e != null && attrs != null) {
				try {
					writeLock();
					MutableAttributeSet a = (MutableAttributeSet) e
							.getAttributes();
					a.addAttributes(attrs);
					// A change event over the whole length makes the views update after the
					// attributes change.
					fireChangedUpdate(new AbstractDocument.DefaultDocumentEvent(
							0, getLength(), DocumentEvent.EventType.CHANGE));
				} finally {
					writeUnlock();
				}
			}
		}

	}

	/**
	 * Table model for the dictionary index. rowData holds one Vector per idxf row in columnNames
	 * order; sortorder refills it from the database and sortData reorders it. Cells are read-only.
	 */
	class DefaultTableModel2 extends AbstractTableModel {
		Vector rowField;
		Vector<Vector> rowData;
		private String[] columnNames = { "書", "序", "條文", "筆劃", "中文", "英文" };

		public int m_sortCol = 0;

		public boolean m_sortAsc = true;

		public DefaultTableModel2() {
			rowField = new Vector();
			rowData = new Vector();
		}

		public Class getColumnClass(int colum) {

			// Reads row 0, so it needs at least one row.
			return getValueAt(0, colum).getClass();

		}

		public int getColumnCount() {
			return columnNames.length;
		}

		public String getColumnName(int col) {
			return columnNames[col];
		}

		public int getRowCount() {
			return rowData.size();
		}

		public Object getValueAt(int rowIndex, int columnIndex) {
			return ((Vector) rowData.get(rowIndex)).get(columnIndex);
		}

		public void loading(int xt) {
			sortorder(xt);
			fireTableDataChanged();
		}

		/**
		 * Reads the selected view row; with no selection, getSelectedRow is -1 and get throws. The
		 * view index equals the rowData index because the table has no sorter of its own and
		 * ColumnListener sorts rowData itself.
		 */
		public String getvSel() {
			return ((Vector) rowData.get(m_table.getSelectedRow())).get(0)
					.toString();
		}

		public String getvSel2() {
			return ((Vector) rowData.get(m_table.getSelectedRow())).get(1)
					.toString();
		}

		public String getvSel3() {
			return ((Vector) rowData.get(m_table.getSelectedRow())).get(2)
					.toString();
		}

		public boolean isCellEditable(int row, int column) {
			return false;
		}

		/**
		 * Queries idxf with the 中文 field matched against chname and the upper-cased 英文 field
		 * against upper(enname), each as a contains-match. "愛" and "love" bind "%愛%" and "%LOVE%",
		 * and empty fields bind "%%". The dictionary menu adds the book condition, and rows come
		 * ordered by bokno and idxno. On failure a dialog shows and the old rows stay.
		 */
		public void sortorder(int xt) {
			String s;
			selint = 1;
			s = "";
			try {

				String enname = m_txtss4.getText().toUpperCase().trim();
				String chname = m_txtss3.getText().trim();
				s = "select "
						+ "bokno"
						+ ", idxno,idxno1, "
						+ "chnum"
						+ ", "
						+ "chname"
						+ ", "
						+ "enname"
						+ " from idxf "
						+ " where chname like ? "
						+ " and upper(enname) like ?";
				if (mB2.isSelected() && !mC2.isSelected()) {
					s = s + " and  bokno = 1";
				}
				if (!mB2.isSelected() && mC2.isSelected()) {
					s = s + " and  bokno = 2";
				}
				if (mB2.isSelected() && mC2.isSelected()) {
					s = s + " and ( bokno = 1 or bokno = 2)";
				}
				s = s + " order by bokno,idxno";
				// The search text is bound as parameters rather than pasted into the SQL text;
				// only the fixed book conditions are appended.
				PreparedStatement ps = con.prepareStatement(s);
				ps.setString(1, "%" + chname + "%");
				ps.setString(2, "%" + enname + "%");
				stmt = ps;
				rs = ps.executeQuery();

			} catch (Exception e) {
				System.out.println("|j" + s + "|" + e.getMessage());
				showError(e, "Error: " + e);
				return;
			}
			System.out.println("=>" + s);
			rowData.clear();
			moveSqlToVector(rs, frs1, rowData);
			m_table.updateUI();
		}

		/**
		 * Copies every row of rs1 into rowTemp with one value per field of frs1, by field type: 1
		 * gives an Integer, 3 a Double, 4 a number string minus 19110000, anything else a string.
		 * SQL nulls become 0 or "". mnodata stays true only when there are no rows, and dictAction
		 * reads it.
		 */
		public void moveSqlToVector(ResultSet rs1, FRecordSet frs1,
				Vector rowTemp) {
			int i;
			double d = 0;
			Object o;
			mnodata = true;
			Vector rowDb = new Vector();
			try {
				while (rs1.next()) {
					mnodata = false;
					rowDb.clear();
					for (Object obj : (Vector) frs1.getData()) {
						Ffield fields = (Ffield) obj;
						if (fields.getFieldType() == (int) 1) {
							i = rs1.getInt(fields.getFieldNa());
							if (rs1.wasNull())
								i = 0;

							rowDb.add(new Integer(i));
						} else if (fields.getFieldType() == (int) 3) {
							d = rs1.getDouble(fields.getFieldNa());
							if (rs1.wasNull())
								d = 0;
							rowDb.add(new Double(d));
						} else if (fields.getFieldType() == (int) 4) {
							String dx = rs1.getString(fields.getFieldNa());
							if (rs1.wasNull())
								dx = "";
							else {
								try {
									int dxp = 19110000;
									// Example: "20000000" becomes "890000"; text that is not a
									// number becomes "".
									int d2p = (Integer.parseInt(dx) - dxp);
									dx = Integer.toString(d2p);
								} catch (Exception exx) {
									System.out.println("|b"
											+ fields.getText() + "|"
											+ exx.getMessage());
									dx = "";
								}
							}
							rowDb.add(dx);
						} else {
							o = rs1.getString(fields.getFieldNa());
							if (rs1.wasNull())
								o = "";
							rowDb.add(o);
						}
					}
					// rowDb is reused for every row, so a shallow copy is stored before the next
					// clear.
					rowTemp.add(rowDb.clone());

				}

				// An exception stops the copy, and the rows added before it stay.
				rs1.close();
			} catch (Exception e) {
				System.out.println("||" + e.getMessage());
			}

		}

		public void sortData() {
			Collections.sort(rowData,
					new StockComparator(m_sortCol, m_sortAsc));
		}
	}

	/**
	 * Orders index rows by one column. Strings are compared with String.compareTo, and other
	 * values by their text read as a double, so Integer 9 sorts before 10 although "10" comes
	 * before "9" as text. m_sortAsc false negates the result.
	 */
	class StockComparator implements Comparator<Vector> {
		protected int m_sortCol;

		protected boolean m_sortAsc;

		public StockComparator(int sortCol, boolean sortAsc) {
			m_sortCol = sortCol;
			m_sortAsc = sortAsc;
		}

		public int compare(Vector o1, Vector o2) {
			if (!(o1 instanceof Vector) || !(o2 instanceof Vector))
				return 0;
			Vector s1 = (Vector) o1;
			Vector s2 = (Vector) o2;
			int result = 0;
			if (s1.get(m_sortCol) instanceof String) {
				result = ((String) s1.get(m_sortCol)).compareTo((String) s2
						.get(m_sortCol));
			} else {
				double i = (Double.valueOf(String.valueOf(s1.get(m_sortCol)))
						.doubleValue());
				double j = (Double.valueOf(String.valueOf(s2.get(m_sortCol)))
						.doubleValue());
				if (i < j)
					result = -1;
				else if (i > j)
					result = 1;
			}
			if (!m_sortAsc)
				result = -result;
			return result;
		}

		public boolean equals(Object obj) {
			if (obj instanceof StockComparator) {
				StockComparator compObj = (StockComparator) obj;
				return (compObj.m_sortCol == m_sortCol)
						&& (compObj.m_sortAsc == m_sortAsc);
			}
			return false;
		}
	}

	/**
	 * Maps the clicked header x to a model column. A click on the current sort column flips the
	 * direction, and a new column keeps the last direction. The rows are then sorted and the table
	 * redrawn.
	 */
	class ColumnListener extends MouseAdapter {
		public void mouseClicked(MouseEvent e) {
			TableColumnModel colModel = m_table.getColumnModel();
			int columnModelIndex = colModel.getColumnIndexAtX(e.getX());
			int modelIndex = colModel.getColumn(columnModelIndex)
					.getModelIndex();
			if (modelIndex < 0)
				return;
			if (m_mode1.m_sortCol == modelIndex)
				m_mode1.m_sortAsc = !m_mode1.m_sortAsc;
			else
				m_mode1.m_sortCol = modelIndex;
			for (int i = 0; i < m_mode1.getColumnCount(); i++) {
				TableColumn column = colModel.getColumn(i);
				int n = column.getModelIndex();
				JLabel comp = (JLabel) column.getHeaderRenderer();
			}
			m_table.getTableHeader().repaint();
			m_mode1.sortData();
			m_table.tableChanged(new TableModelEvent(m_mode1));
			m_table.repaint();
		}
	}

	/**
	 * Empties the index model, the selection list and both search fields, and moves the window to
	 * 10,10 at 500 by 450. showQuery2 also reruns the query; with both fields empty, that returns
	 * every row of the chosen books.
	 */
	public void showQuery() {
		m_mode1.rowField.clear();
		m_mode1.rowData.clear();
		selActno.clear();
		m_txtss3.setText("");
		m_txtss4.setText("");

		this.setBounds(10, 10, 500, 450);

	}

	public void showQuery2() {
		m_mode1.rowField.clear();
		m_mode1.rowData.clear();
		selActno.clear();
		m_txtss3.setText("");
		m_txtss4.setText("");
		m_mode1.loading(1);

		this.setBounds(10, 10, 500, 450);

	}

	public void doEnter() {
		m_mode1.loading(1);
	}

	public int getsel() {
		return selint;
	}

	public Vector getResultValue() {

		return selActno;
	}

	public boolean getResult() {

		return result;
	}

    /**
     * Only clicks count. Frame links are handed to the document, and any other link's href text
     * goes to gotoHyperlink.
     */
    public void hyperlinkUpdate(HyperlinkEvent hevt)
    {
        if (hevt.getEventType() == HyperlinkEvent.EventType.ACTIVATED)
            if (hevt instanceof HTMLFrameHyperlinkEvent)
            {
                HTMLFrameHyperlinkEvent evt = (HTMLFrameHyperlinkEvent)hevt;
                HTMLDocument doc = (HTMLDocument)m_htext7.getDocument();
                doc.processHTMLFrameHyperlinkEvent(evt);
            }
            else
            {
                  System.out.println(">"+hevt.getURL());
                  gotoHyperlink(hevt.getDescription().toString());
            }
    }

    /**
     * Replaces the last three characters of the link with "htm" and loads the page from the folder
     * of the entry's book: under book 1, "d0012.HTM" becomes utf8_Dict2A/d0012.htm. A four-letter
     * extension does not survive, so "a.html" becomes "a.hhtm". A link shorter than three
     * characters makes substring throw.
     */
    public void gotoHyperlink(String ss)
    {
	String ix="";
    	String type="";
    	// Only book values "1" and "2" load a page. Any other value leaves the viewer
    	// unchanged.
    	if (m_pagebok.equals("1")){
	      ix=ss.substring(0,ss.length()-3);
	      ix+="htm";
	      type ="utf8_Dict2A/";

                ix=type+ix;
                System.out.println(ix);
                actionGo5(ix);
        	jtp.setSelectedIndex(7);
    	}
    	if (m_pagebok.equals("2")){
	      ix=ss.substring(0,ss.length()-3);
	      ix+="htm";
	      type ="utf8_TEXTS/";

                ix=type+ix;
                System.out.println(ix);
                actionGo5(ix);
        	jtp.setSelectedIndex(7);
    	}
    }

    /**
     * Loads the page at ix the way actionGo does, writing the new kit and document through
     * m_editor first. actionGo sets m_editor, so a link can only be followed once a page has been
     * opened that way.
     */
    private void actionGo5(String ix)
    {
        String path = "";
        try {

        System.out.println("|"+path+"|");
        URL url = Ebd1009.class.getResource(path+ix);
        System.out.println("2|"+path+"|");

            m_kit7   = new CustomHTMLEditorKit();

            m_editor.setEditorKit(m_kit7);
            m_hdoc7 = (MutableHTMLDocument) m_kit7.createDocument();
            m_context = m_hdoc7.getStyleSheet();
            m_editor.setDocument(m_hdoc7);
            fileIn = new DataInputStream(url.openStream());

            m_hdoc7        = (MutableHTMLDocument) m_kit7.createDocument();
            m_htext7.setDocument(new HTMLDocument());
            m_kit7.read(new InputStreamReader(fileIn, java.nio.charset.StandardCharsets.UTF_8), m_hdoc7, 0);
            m_htext7.setDocument(m_hdoc7);
            fileIn.close();
            if (msize!=0)
            {
                m_htext7.setEditable(true);
                SimpleAttributeSet as = new SimpleAttributeSet();
                StyleConstants.setFontSize(as, msize);
                setAttributeSet3(m_htext7, as);
                m_htext7.setEditable(false);
            }
            m_htext7.setCaretPosition(0);  // 將指標置在百物之首
            }
        catch (IOException e)
        {   e.printStackTrace();
            System.out.println("Can not open>"+e);
        }
        catch (Exception e)
        {   e.printStackTrace();
            System.out.println("Error: "+e);
        }
    }
    // ---------------------------------------------------------------PrintView
    class PrintView extends BoxView
    {
        protected int m_firstOnPage = 0;
        protected int m_lastOnPage  = 0;
        protected int m_pageIndex   = 0;

        public PrintView(Element elem, View parent, int width, int height) {
            super(elem, View.Y_AXIS);
            setParent(parent);
            this.setSize(width, height);
            layout(width, height);
        }

        /**
         * Example with child heights 300, 300 and 300 and a page height of 700: page 0 paints
         * children 0 and 1, from 0 to 600. Child 2 would end at 900, so it starts page 1 with yMin
         * 600. Asking for the same page again repaints the same children, since only a higher page
         * index moves on.
         */
        public boolean paintPage(Graphics g, int height, int page)
        {
            if (page > m_pageIndex)
            {
                m_firstOnPage = m_lastOnPage+1;
                // Returns false once no child is left, which print turns into NO_SUCH_PAGE.
                if (m_firstOnPage >= getViewCount()) return false;
                m_pageIndex = page;
            }

            int yMin   = getOffset(Y_AXIS, m_firstOnPage);
            int yLimit = yMin + height;

            Rectangle allocation = new Rectangle();
            for (int i=m_firstOnPage; i<getViewCount(); i++)
            {
                allocation.x     = getOffset(X_AXIS, i);
                allocation.y     = getOffset(Y_AXIS, i);
                allocation.width = getSpan(X_AXIS, i);
                allocation.height= getSpan(Y_AXIS, i);

                // Only children that fit wholly on the page are painted. The first child that
                // overflows ends the page, unless it opens the page: then it is cut at the edge.
                if (allocation.y+allocation.height > yLimit && i > m_firstOnPage) break;

                m_lastOnPage = i;
                // Shifts the child up so that the page's first child starts at the top of the
                // page.
                allocation.y -= yMin;
                paintChild(g, allocation, i);
            }
            return true;
        }
    }

  /**
   * Two-column model of the 73 books and their search ticks; data gives the rows. Only the tick
   * column is editable, and it holds Boolean, so JTable shows a check box there.
   */
  class MyTableModel extends AbstractTableModel
  {
	// column names
	private String[] columns = {"書卷", "選取"};

	// Table data
	private Object[][] data2 = {
 		 {new Boolean(true), new Boolean(false) }
		};
	private Object[][] data3 = {
 		 {"創", new Boolean(true) },
 		 {"出", new Boolean(true) },
 		 {"肋", new Boolean(true) },
 		 {"戶", new Boolean(true) },
 		 {"申", new Boolean(true) },
 		 {"蘇", new Boolean(true) },
 		 {"民", new Boolean(true) },
 		 {"盧", new Boolean(true) },
 		 {"撒", new Boolean(true) },
 		 {"撒", new Boolean(true) },
 		 {"列", new Boolean(true) },
 		 {"列", new Boolean(true) },
 		 {"編", new Boolean(true) },
 		 {"編", new Boolean(true) },
 		 {"厄", new Boolean(true) },
 		 {"厄", new Boolean(true) },
 		 {"多", new Boolean(true) },
 		 {"友", new Boolean(true) },
 		 {"艾", new Boolean(true) },
 		 {"加上", new Boolean(true) },
 		 {"加下", new Boolean(true) },
 		 {"約", new Boolean(true) },
 		 {"詠", new Boolean(true) },
 		 {"箴", new Boolean(true) },
 		 {"訓", new Boolean(true) },
 		 {"歌", new Boolean(true) },
 		 {"智", new Boolean(true) },
 		 {"德", new Boolean(true) },
 		 {"依", new Boolean(true) },
 		 {"耶", new Boolean(true) },
 		 {"哀", new Boolean(true) },
 		 {"巴", new Boolean(true) },
 		 {"則", new Boolean(true) },
 		 {"達", new Boolean(true) },
 		 {"歐", new Boolean(true) },
 		 {"岳", new Boolean(true) },
 		 {"亞", new Boolean(true) },
 		 {"北", new Boolean(true) },
 		 {"納", new Boolean(true) },
 		 {"米", new Boolean(true) },
 		 {"鴻", new Boolean(true) },
 		 {"哈", new Boolean(true) },
 		 {"索", new Boolean(true) },
 		 {"蓋", new Boolean(true) },
 		 {"匝", new Boolean(true) },
 		 {"拉", new Boolean(true) },
 		 {"瑪", new Boolean(true) },
 		 {"谷", new Boolean(true) },
 		 {"路", new Boolean(true) },
 		 {"若", new Boolean(true) },
 		 {"宗", new Boolean(true) },
 		 {"羅", new Boolean(true) },
 		 {"格前", new Boolean(true) },
 		 {"格後", new Boolean(true) },
 		 {"迦", new Boolean(true) },
 		 {"弗", new Boolean(true) },
 		 {"斐", new Boolean(true) },
 		 {"哥", new Boolean(true) },
 		 {"得前", new Boolean(true) },
 		 {"得後", new Boolean(true) },
 		 {"弟前", new Boolean(true) },
 		 {"弟後", new Boolean(true) },
 		 {"鐸", new Boolean(true) },
 		 {"費", new Boolean(true) },
 		 {"希", new Boolean(true) },
 		 {"雅", new Boolean(true) },
 		 {"伯前", new Boolean(true) },
 		 {"伯後", new Boolean(true) },
 		 {"若一", new Boolean(true) },
 		 {"若二", new Boolean(true) },
 		 {"若三", new Boolean(true) },
 		 {"猶", new Boolean(true) },
 		 {"默", new Boolean(true) }
		};
	private Object[][] data = {
	{ "1.創世紀", new Boolean(true) },
	{ "2.出谷紀", new Boolean(true) },
	{ "3.肋未紀", new Boolean(true) },
	{ "4.戶籍紀", new Boolean(true) },
	{ "5.申命紀", new Boolean(true) },
	{ "6.若蘇厄書", new Boolean(true) },
	{ "7.民長紀", new Boolean(true) },
	{ "8.盧德傳", new Boolean(true) },
	{ "9.撒慕爾紀上", new Boolean(true) },
	{ "10.撒慕爾紀下", new Boolean(true) },
	{ "11.列王紀上", new Boolean(true) },
	{ "12.列王紀下", new Boolean(true) },
	{ "13.編年紀上", new Boolean(true) },
	{ "14.編年紀下", new Boolean(true) },
	{ "15.厄斯德拉上", new Boolean(true) },
	{ "16.厄斯德拉下", new Boolean(true) },
	{ "17.多俾亞傳", new Boolean(true) },
	{ "18.友弟德傳", new Boolean(true) },
	{ "19.艾斯德爾", new Boolean(true) },
	{ "20.瑪加伯上", new Boolean(true) },
	{ "21.瑪加伯下", new Boolean(true) },
	{ "22.約伯傳", new Boolean(true) },
	{ "23.聖詠集", new Boolean(true) },
	{ "24.箴言", new Boolean(true) },
	{ "25.訓道篇", new Boolean(true) },
	{ "26.雅歌", new Boolean(true) },
	{ "27.智慧篇", new Boolean(true) },
	{ "28.德訓篇", new Boolean(true) },
	{ "29.依撒意亞", new Boolean(true) },
	{ "30.耶肋米亞", new Boolean(true) },
	{ "31.耶肋米亞哀歌", new Boolean(true) },
	{ "32.巴路克", new Boolean(true) },
	{ "33.厄則克耳", new Boolean(true) },
	{ "34.達尼爾", new Boolean(true) },
	{ "35.歐瑟亞", new Boolean(true) },
	{ "36.岳厄爾", new Boolean(true) },
	{ "37.亞毛斯", new Boolean(true) },
	{ "38.亞北底亞", new Boolean(true) },
	{ "39.約納", new Boolean(true) },
	{ "40.米該亞", new Boolean(true) },
	{ "41.納鴻", new Boolean(true) },
	{ "42.哈巴谷", new Boolean(true) },
	{ "43.索福尼亞", new Boolean(true) },
	{ "44.哈蓋", new Boolean(true) },
	{ "45.匝加利亞", new Boolean(true) },
	{ "46.瑪拉基亞", new Boolean(true) },
	{ "47.瑪竇福音", new Boolean(true) },
	{ "48.馬爾谷福音", new Boolean(true) },
	{ "49.路加福音", new Boolean(true) },
	{ "50.若望福音", new Boolean(true) },
	{ "51.宗徒大事錄", new Boolean(true) },
	{ "52.羅馬書", new Boolean(true) },
	{ "53.格林多前書", new Boolean(true) },
	{ "54.格林多後書", new Boolean(true) },
	{ "55.迦拉達書", new Boolean(true) },
	{ "56.厄弗所書", new Boolean(true) },
	{ "57.斐理伯書", new Boolean(true) },
	{ "58.哥羅森書", new Boolean(true) },
	{ "59.得撒洛尼前書", new Boolean(true) },
	{ "60.得撒洛尼後書", new Boolean(true) },
	{ "61.弟茂德前書", new Boolean(true) },
	{ "62.弟茂德後書", new Boolean(true) },
	{ "63.弟鐸書", new Boolean(true) },
	{ "64.費肋孟書", new Boolean(true) },
	{ "65.希伯來書", new Boolean(true) },
	{ "66.雅各伯書", new Boolean(true) },
	{ "67.伯多祿前書", new Boolean(true) },
	{ "68.伯多祿後書", new Boolean(true) },
	{ "69.若望一書", new Boolean(true) },
	{ "70.若望二書", new Boolean(true) },
	{ "71.若望三書", new Boolean(true) },
	{ "72.猶達書", new Boolean(true) },
	{ "73.默示錄", new Boolean(true) }
	};

      public int getColumnCount()
      {
          return columns.length;
      }

      public int getRowCount()
      {
          return data.length;
      }

      public String getColumnName(int col)
      {
          return columns[col];
      }

      public Object getValueAt(int row, int col)
      {
          return data[row][col];
      }

      public Class getColumnClass(int c)
      {
          return getValueAt(0, c).getClass();
      }

      public boolean isCellEditable(int row, int col)
      {
          if (col > 0)
              return true;
          else
              return false;

      }

      public void setValueAt(Object value, int row, int col)
      {

          if (col == 2)
          {
              try
              {
                  data[row][col] = new Integer((String) value);
              }
              catch (NumberFormatException e)
              {
              }
          }
          else
          {
              data[row][col] = value;
          }
          fireTableCellUpdated(row, col);
      }

      /**
       * Sets a tick and notifies the table, so the check box redraws.
       */
      public void setBooleanAt(int row, Boolean bbb)
      {
          data[row][1] = bbb;
          fireTableCellUpdated(row, 1);
      }
      public void convBooleanAt(int row)
      {
          if (data[row][1].toString().equals("true"))	data[row][1]= new Boolean(false);
          else data[row][1]= new Boolean(true);

          fireTableCellUpdated(row, 1);
      }
      /**
       * Returns the tick as "true" or "false", the text filter2 compares; the value is also
       * printed.
       */
      public String isSet(int row)
      {
		System.out.println(data[row][1]);
          return data[row][1].toString();
      }

  }

    public void init()
    {
    }

    private void actionExit()
    { System.exit(0); }

    /**
     * Creates m_pices book buttons in pan1's 9 by 9 grid. With 81 buttons, 0 to 72 are the books
     * and 73 to 80 show the blank last m_book2 entry. The loop makes the first m_pices - 1
     * buttons; the last is added after it and gets no mouse listener. GridLayout sets every
     * button's bounds when pan1 is laid out, so the sizes and positions computed here do not
     * decide placement.
     */
    public void loadpicture()
    {

    	pan1.setLayout(new GridLayout(9,9));

    	for (int j = 0; j < this.m_pices-1; j++)
    	{
    	    if(j >=73){
                butt[j] = new JButton(m_book2[73].s2);
                butt[j].setToolTipText(m_book2[73].s3);
    	      butt[j].setForeground(m_book2[73].cc);

    	    }else{
                butt[j] = new JButton(m_book2[j].s2);
                butt[j].setToolTipText(m_book2[j].s3);
    	      butt[j].setForeground(m_book2[j].cc);
    	   }
    	   butt[j].setFont( new Font("新細明體", Font.PLAIN, 16) );

    	   butt[j].addActionListener(this);
    	   butt[j].setSize(tw, th);
    	   butt[j].addMouseListener(this);
    	   int colmn= j % mx;
    	   int row = j / mx;
    	   int x=30, y=90;
    	   x+= tw * colmn;
    	   y+= th * row;
    	   butt[j].setLocation(x,y);
    	   pan1.add(butt[j]);
    	}
       int j = m_pices-1;
       butt[j] = new JButton(m_book2[73].s2);
       butt[j].setFont( new Font("新細明體", Font.PLAIN, 16) );
         butt[j].setToolTipText(m_book2[73].s3);
	  butt[j].setForeground(m_book2[73].cc);
       butt[j].addActionListener(this);
       butt[j].setSize(tw, th);
       pan1.add(butt[j]);
       butt[j].setToolTipText(m_book2[73].s3);
	   this.setVisible(true);
    }
	  /**
	   * Panel that paints image1 at the top left and image2 at 100, 118.
	   */
	  class ImgJPanel extends JPanel
	  {
	        private Image image1;
	        private Image image2;
	        public ImgJPanel(Image image1)
	        {
	            this.image1 = image1;
	        }
	        public ImgJPanel(Image image1,Image image2)
	        {
	            this.image1 = image1;
	            this.image2 = image2;
	        }
	        public void paintComponent(Graphics g)
	        {
	            g.drawImage(image1, 0, 0, this);
	            g.drawImage(image2, 100, 118, this);
	        }
	  }
	
	/**
	 * Toolbar and menu action for the file functions. The constructors load an icon from /images/
	 * plus the given file name, and the four-argument one also stores the key stroke as the
	 * accelerator. actionPerformed picks the handler by comparing this action's name with each
	 * named action field.
	 */
	class FileAction extends AbstractAction
	{ JFrame frame1;String selName;
	  FileAction(JFrame frame1, String name, String Acc)
        { super(name);
		  this.frame1 = frame1;
		  this.selName = name;
          String imgLocation = "/images/" + Acc;
          URL imageURL = this.getClass().getResource(imgLocation);
          Icon icon = new ImageIcon(imageURL);
          putValue(SMALL_ICON, icon);
		}
	  FileAction(JFrame frame1, String name)
        { super(name);
		  this.frame1 = frame1;
          String imgLocation = "/images/" + name;
          URL imageURL = this.getClass().getResource(imgLocation);
          Icon icon = new ImageIcon(imageURL);
          putValue(SMALL_ICON, icon);
		}
	  FileAction(JFrame frame1, String name, KeyStroke keyStroke)
        { this(frame1, name);
		}
	  FileAction(JFrame frame1, String name, String Acc, KeyStroke keyStroke)
        { super(name);
		  this.frame1 = frame1;
		  this.selName = name;
          String imgLocation = "/images/" + Acc;
          URL imageURL = this.getClass().getResource(imgLocation);
          Icon icon = new ImageIcon(imageURL);
          putValue(SMALL_ICON, icon);
          putValue("AcceleratorKey", keyStroke);
		}
       public void actionPerformed(ActionEvent e)
	   { String nm = (String) getValue(Action.NAME);
		 // The names are distinct, so only one handler runs; 取消 matches none and does nothing.
		 if (nm.equals( mopenAction.getValue(Action.NAME)))			 openAction();
		 else if (nm.equals( msavefAction.getValue(Action.NAME)))			savefAction();
		 else if (nm.equals( mseaAction.getValue(Action.NAME)))		 seaAction();
		 else if (nm.equals( mchaAction.getValue(Action.NAME)))	 chaAction();
		 else if (nm.equals( mdictAction.getValue(Action.NAME)))		 dictAction();
		 else if (nm.equals( mclsAction.getValue(Action.NAME)))	clsAction();
		 else if (nm.equals( mprtAction.getValue(Action.NAME)))		prtAction();
		 else if (nm.equals( mcopyAction.getValue(Action.NAME)))	copyAction();
		 else if (nm.equals( mpasteAction.getValue(Action.NAME)))	pasteAction();
		 else if (nm.equals( mexitAction.getValue(Action.NAME)))
		 { System.gc();System.exit(0); }
		}
	   /**
	    * Reads the chosen file into a new document of the tab 2, 5 or 7 pane with that pane's kit,
	    * then applies msize. The stream form of read decodes with the platform's default charset,
	    * while the bundled pages are read as UTF-8. On any other tab the file is only opened and
	    * closed.
	    */
	   protected void openAction()
	  { int ans = 0;
         ans = myFileChooser.showOpenDialog(Ebd1009.this);
		 // 0 is JFileChooser.APPROVE_OPTION, so cancel or error returns here.
		 if (ans != 0) { return; }
		 try{ File myFile = myFileChooser.getSelectedFile();
			 FileInputStream fii = new FileInputStream(myFile.getAbsolutePath());
			 if (jtp.getSelectedIndex()==2)
			 {	  m_hdoc2 =  (MutableHTMLDocument)m_kit2.createDocument();  
				  m_htext2.setDocument(new HTMLDocument());
				  m_kit2.read(fii, m_hdoc2,0);
				  m_htext2.setDocument(m_hdoc2);		
				  if (msize != 0)
				  {  m_htext2.setEditable(true);
					 SimpleAttributeSet attr1 = new SimpleAttributeSet();
					 StyleConstants.setFontSize(attr1,  msize);
					 setAttributeSet1(m_htext2, attr1);
					 m_htext2.setEditable(false);
				  }
				  m_htext2.setCaretPosition(0);	
			}
			else if (jtp.getSelectedIndex()==5)
			{	  m_hdoc5 =  (MutableHTMLDocument)m_kit5.createDocument();  
				  m_htext5.setDocument(new HTMLDocument());
				  m_kit5.read(fii, m_hdoc5,0);
				  m_htext5.setDocument(m_hdoc5);		
				  if (msize != 0)
				  {  m_htext5.setEditable(true);
					 SimpleAttributeSet attr1 = new SimpleAttributeSet();
					 StyleConstants.setFontSize(attr1,  msize);
					 setAttributeSet2(m_htext5, attr1);
					 m_htext5.setEditable(false);
				  }
				  m_htext5.setCaretPosition(0);	
			}
			else if (jtp.getSelectedIndex()==7)
			{	  m_hdoc7 =  (MutableHTMLDocument)m_kit7.createDocument();  
				  m_htext7.setDocument(new HTMLDocument());
				  m_kit7.read(fii, m_hdoc7,0);
				  m_htext7.setDocument(m_hdoc7);		
				  if (msize != 0)
				  {  m_htext7.setEditable(true);
					 SimpleAttributeSet attr1 = new SimpleAttributeSet();
					 StyleConstants.setFontSize(attr1,  msize);
					 setAttributeSet3(m_htext7, attr1);
					 m_htext7.setEditable(false);
				  }
				  m_htext7.setCaretPosition(0);	
			}
			 fii.close();
	  }catch(Exception e1){System.out.println("Can not open."+e1); }
	}
	protected void savefAction()
	{ if (myFileChooser.showSaveDialog(Ebd1009.this) != 0)
	    return;
	    // The document is serialized in full before the file is opened. On a tab other than 2, 5
	    // or 7 there is nothing to save and the chosen file is left as it is.
	    try{ StringWriter sw = new StringWriter();
			if (jtp.getSelectedIndex()==2)
			{ 	m_kit2.write(sw, m_hdoc2, 0, m_hdoc2.getLength());}
			else if (jtp.getSelectedIndex()==5)
			{ 	m_kit5.write(sw, m_hdoc5, 0, m_hdoc5.getLength());}
			else if (jtp.getSelectedIndex()==7)
			{ 	m_kit7.write(sw, m_hdoc7, 0, m_hdoc7.getLength());}
			else return;
			sw.close();
			File myFile = myFileChooser.getSelectedFile();
			// FileWriter encodes with the platform's default charset.
			PrintWriter out2 = new PrintWriter(new BufferedWriter(new FileWriter(myFile.getAbsolutePath())));
			out2.write(sw.toString());
			out2.close();
	}catch(Exception e1){ e1.printStackTrace();System.out.println("Can not access file."+e1); }
	}
	/**
	 * Searches all ticked books for a key and shows the hits in tab 2. On tab 2 a selection
	 * replaces the search box text, and an empty box stops with a message. On tab 5 or 7 a
	 * selection is required, and it moves into the box through the system clipboard, replacing
	 * what the clipboard held. Other tabs do nothing.
	 */
	protected void seaAction()
	{ if (jtp.getSelectedIndex()==2)
	  {	  String ss = "";
			ss =  m_htext2.getSelectedText();
		   if (ss ==null || ss.trim().equals("")) {}
		   else {txtss1.setText(ss);}
		   if (txtss1.getText().equals(""))
			{ JOptionPane.showMessageDialog(Ebd1009.this,"搜尋文字不可空白");return; }
			setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
			String info = txtss1.getText();
			m_text2.setText("");
			// filter2 fills the scratch pane and getGoToText2 turns it into the HTML result page;
			// the wait cursor covers both steps.
			filter2(m_text2, info);
			getGoToText2(m_text2, info);
			m_htext2.setCaretPosition(0);  
			setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			jtp.setSelectedIndex(2);
	  }
	  else if (jtp.getSelectedIndex()==5)
	  {	  String ss = "";
			ss =  m_htext5.getSelectedText();
		   if (ss ==null || ss.trim().equals("")) 
		   { JOptionPane.showMessageDialog(Ebd1009.this,"搜尋文字不可空白");return; }
			m_htext5.copy();
			txtss1.setText("");
			txtss1.paste();
			setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
			String info = txtss1.getText();
			m_text2.setText("");
			filter2(m_text2, info);
			getGoToText2(m_text2, info);
			m_htext2.setCaretPosition(0); 
			setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR)); 
			jtp.setSelectedIndex(2);
	  }
	   else if (jtp.getSelectedIndex()==7)
	  {	  String ss = "";
			ss =  m_htext7.getSelectedText();
		   if (ss ==null || ss.trim().equals("")) 
		   { JOptionPane.showMessageDialog(Ebd1009.this,"搜尋文字不可空白");return; }
			m_htext7.copy();
			txtss1.setText("");
			txtss1.paste();
			setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
			String info = txtss1.getText();
			m_text2.setText("");
			filter2(m_text2, info);
			getGoToText2(m_text2, info);
			m_htext2.setCaretPosition(0); 
			setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR)); 
			jtp.setSelectedIndex(2);
	  }
	} 
   /**
    * Works only from the results tab: getGoChapter opens the chapter of the line under the saved
    * caret, then tab 5 shows it.
    */
   protected void chaAction()
   {  if (jtp.getSelectedIndex()==2)
	  {		getGoChapter(m_htext2, "");
			jtp.setSelectedIndex(5);
		}
	}
  /**
   * Pastes into the 中文 field and runs the index query. On tab 2, 5 or 7 the pane's selection is
   * copied first; on any other tab the paste takes whatever the clipboard holds. With no matching
   * rows a message shows and the tab stays; otherwise tab 6 shows.
   */
  protected void dictAction()
  {  
	
	 if (jtp.getSelectedIndex()==2)     m_htext2.copy();
	  else if (jtp.getSelectedIndex()==5)     m_htext5.copy();
	  else if (jtp.getSelectedIndex()==7)     m_htext7.copy();
	m_txtss3.setText("");
	m_txtss3.paste();
	m_mode1.loading(1);
	if (mnodata)
	  { JOptionPane.showMessageDialog(Ebd1009.this,"找不到相關索引"); 	}
	  else 
		  {
		jtp.setSelectedIndex(6);
	  System.out.println("sa="+m_txtss3.getText());  
	   Ebd1009.this.repaint(); }
  }	
   /**
    * Clears the results pane on tab 2, or both index fields on tab 6; other tabs are left alone.
    */
   protected void clsAction()
  {  if (jtp.getSelectedIndex()==2)
	  {	m_htext2.setText("");
        }
	   else if (jtp.getSelectedIndex()==6)
	  {	m_txtss3.setText("");
	   m_txtss4.setText("");
        }
	}	
   /**
    * Sends the current tab's pane text, as getText returns it, to HtmlPrint for tab 2, 5 or 7. An
    * exception from printing is caught and printed, and the completion message still shows.
    */
   protected void prtAction()
  { m_printView = null;
	Ebd1009.this.getJMenuBar().repaint();
	try{ if (jtp.getSelectedIndex()==2)
		{      setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
			   HtmlPrint print = new HtmlPrint(); 
			   try { print.print(m_htext2.getText());  }
			   catch (Exception ee1) {ee1.printStackTrace(); }
	      setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
		  JOptionPane.showMessageDialog(Ebd1009.this, "成功列印完成", "Info", 1);
		}
		else if (jtp.getSelectedIndex()==5)
		{      setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
			   HtmlPrint print = new HtmlPrint(); 
			   try { print.print(m_htext5.getText());  }
			   catch (Exception ee1) {ee1.printStackTrace(); }
	      setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
		  JOptionPane.showMessageDialog(Ebd1009.this, "成功列印完成", "Info", 1);
		  }
		else if (jtp.getSelectedIndex()==7)
		 {
			   HtmlPrint print = new HtmlPrint(); 
			   try { print.print(m_htext7.getText());  }
			   catch (Exception ee1) {ee1.printStackTrace(); }
		  setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
		  JOptionPane.showMessageDialog(Ebd1009.this, "成功列印完成", "Info", 1);
		  }
		   else if (jtp.getSelectedIndex()==7)
		  {         
			printHtml();
		   JOptionPane.showMessageDialog(Ebd1009.this, "辭典列印程式碼尚未完成，請複製到文書軟體列印", "Info", 1);
		  }
	  }
	  catch (Exception ee) { ee.printStackTrace();
		 System.err.println("Printing error: "+ ee.toString());
		}
  }	
   protected void copyAction() {}
   protected void pasteAction() {}
	}
 public int print2(Graphics pg, PageFormat pf, int pageNum)
        throws PrinterException{
        pg.translate((int)pf.getImageableX(), (int)pf.getImageableY());
        int wPage = (int)pf.getImageableWidth();
        int hPage = (int)pf.getImageableHeight();
        pg.setClip(0, 0, wPage, hPage);
        pg.setColor(m_htextp.getBackground());
        pg.fillRect(0,0,wPage,hPage);
        pg.setColor(m_htextp.getForeground());
        Font font = m_htextp.getFont();
        pg.setFont(font);
        FontMetrics fm = pg.getFontMetrics();
        int lineHeight = fm.getHeight();
        int y = fm.getAscent();
        if(m_lines == null)
           m_lines = getLines(fm,wPage);
        int nTotalLines = m_lines.size();
        // At least one line fits per page even when a line is taller than the page, so the page
        // count stays finite.
        int nLinesPerPage = Math.max(hPage/lineHeight, 1);
        int pageCount = (int)Math.ceil((double)nTotalLines/nLinesPerPage);
        if(pageNum >= pageCount)
        { m_lines = null; return Printable.NO_SUCH_PAGE; }
        int x = 0;
        y = fm.getAscent();
        int nLine = pageNum*nLinesPerPage;
        while(nLine<m_lines.size() && y<hPage)
        { pg.drawString((String)m_lines.get(nLine), x, y);
          y += lineHeight; nLine++; }
        return Printable.PAGE_EXISTS;
      }
	   // Splits the text into lines that fit the page width; tabs are expanded to 4-column stops
	   protected Vector getLines(FontMetrics fm, int pageWidth){
        Vector lines = new Vector();
        String text = m_htextp.getText();
        String prevToken = "";
        StringTokenizer tk1 = new StringTokenizer(text, "\n\r", true);
        while(tk1.hasMoreTokens()) {
           String token = tk1.nextToken();
           if(token.equals("\r"))continue;
           // Two newlines in a row mean an empty line. "\r" is skipped before this test, so
           // "\n\r\n" also counts as two in a row.
           if(token.equals("\n") && prevToken.equals("\n"))
              lines.add("");
           prevToken = token;
           if(token.equals("\n"))
           { continue;
           }
           StringTokenizer tk2 = new StringTokenizer(token, " \t", true);
           String line = "";
           while(tk2.hasMoreTokens()) {
              String word = tk2.nextToken();
              if(word.equals("\t")) {
                 // Tab stops fall every 4 characters: after "ab" a tab adds 2 spaces, and after
                 // "abcd" it adds 4.
                 int nSpaces = 4 - line.length()%4;
                 word = "";
                 for(int k=0; k<nSpaces; k++)
                    word += " ";
              }
              int l = fm.stringWidth(line+word);
              // A word that does not fit starts the next line, trimmed. A word wider than the page
              // on an empty line stays there and runs past the edge.
              if(l > pageWidth && line.length() > 0) {
                 lines.add(line);
                 line = word.trim(); }
              else { line += word; }
           }
           lines.add(line);
        }
        return lines;
      }
	   /**
	    * Prints the stack trace and shows a warning dialog with the given message; the title is
	    * the literal text "APP_NAME".
	    */
	   public void showError(Exception ex, String message) {
                     ex.printStackTrace();
                     JOptionPane.showMessageDialog(this, message, "APP_NAME", JOptionPane.WARNING_MESSAGE);
              }
/**
 * Sends m_htext7's getText result to HtmlPrint; a failure is only printed.
 */
public void printHtml()
{
			   HtmlPrint print = new HtmlPrint(); 
			   try { print.print(m_htext7.getText());  }
			   catch (Exception ee1) {ee1.printStackTrace(); }
}
}
