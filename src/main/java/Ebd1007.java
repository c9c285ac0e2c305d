/*
 * Declares the state of a Swing frame that shows text in styled and HTML text panes and acts as
 * its own action, item, popup-menu, mouse, caret and hyperlink listener. It holds the menus,
 * toolbar, panels, documents, image and button grids, and database handles that the frame's other
 * code shares. A nested editor kit builds the frame's MutableHTMLDocument instances, and a nested
 * filter limits file choosers to one extension. A fixed table of ChapData rows gives each book a
 * number, an abbreviation, a full name, a chapter range and a display colour.
 */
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

class Ebd1007 extends JFrame implements Printable, ActionListener,
		ItemListener, PopupMenuListener, MouseListener, CaretListener,
		HyperlinkListener {
	class CustomHTMLEditorKit extends HTMLEditorKit {

		/**
		 * Wraps the kit's shared style sheet in a fresh sheet, so rules added to one document land
		 * in its own sheet and not in the kit's. Asynchronous load priority 4 makes reads through
		 * the kit fill the document on a separate loader thread. A token threshold of 100 lets the
		 * parser buffer up to 100 tokens before it updates the element structure.
		 */
		public Document createDocument() {
			StyleSheet styleSheet = getStyleSheet();
			StyleSheet sheet = new StyleSheet();
			sheet.addStyleSheet(styleSheet);
			MutableHTMLDocument document = new MutableHTMLDocument(sheet);
			document.setParser(getParser());
			document.setAsynchronousLoadPriority(4);
			document.setTokenThreshold(100);
			return document;
		}
	}

	// Accepts directories and files with the given extension (case-insensitive)
	class SimpleFilter extends FileFilter {
		private String m_description = null;
		private String m_extension = null;

		/**
		 * The extension is lowercased and given a leading dot. For example, "Html" becomes
		 * ".html", so "Index.HTML" matches but "notes.xhtml" does not. A null extension throws
		 * before the field is set.
		 */
		public SimpleFilter(String extension, String description) {
			this.m_description = description;
			m_extension = "." + extension.toLowerCase();
		}

		@Override
		public String getDescription() {
			return m_description;
		}

		@Override
		public boolean accept(File file) {
			// A null file is rejected. Directories are always accepted, so the chooser can still
			// move into folders.
			if (file == null) {
				return false;
			}
			if (file.isDirectory()) {
				return true;
			}
			return file.getName().toLowerCase().endsWith(m_extension);
		}
	}

	/**
	 * Left null by its declaration, so it must be created before a chooser uses it.
	 */
	protected SimpleFilter m_htmlFilter;

	static final String prog = "簡易聖經程式辭典版 ebd Ver 0.7 ";
	static final String ThankMsg = "這些程式的完成發行\n"
			+ "\t\t很感謝網路上的教友\n";
	static final String AboutMsg = "\t簡易聖經程式辭典版 ebd Ver 0.7 \n\n"
			+ "\t\t新世紀!    新福傳!    歡迎拷貝使用\n\n";

	/**
	 * Holds a JMenu through its JMenuItem supertype, so menu-only calls such as adding items need
	 * a cast.
	 */
	protected JMenuItem mf = new JMenu("功能");
	private FileAction mopenAction, msavefAction, mseaAction, mcopyAction,
			mpasteAction, mchaAction, mdictAction, mclsAction, mprtAction,
			mcancelAction, msaveAction, mfirstAction, mprevAction,
			mnextAction, mlastAction, mexitAction, mdinsAction, mddictAction;

	JFrame m_activeFrame;
	/**
	 * Three parallel sets of six check-box menu items. Their suffixes 0, B, C, U, X and H follow
	 * the same order as the six directory strings in mbook2.
	 */
	JCheckBoxMenuItem m0, mB, mC, mU, mX, mH;
	JCheckBoxMenuItem m01, mB1, mC1, mU1, mX1, mH1;
	JCheckBoxMenuItem m02, mB2, mC2, mU2, mX2, mH2;
	int dot1;
	int mcu = 0;

	private JPopupMenu elementPopup = new JPopupMenu("Element");
	private JMenuItem seleItem;
	private JMenuItem cutItem;
	private JMenuItem copyItem;
	private JMenuItem pasteItem;
	private JTextPane displayTitlePane;

	String buff = "";
	String buff1 = "";

	GridLayout cardLayout1;

	JPanel textPanel2, p1, p2, p41, p5, p8, p42, p421, p400, p43, p600, p700,
			p800;
	JButton cmdbutton2;
	JCheckBox ChkSet1;

	JScrollPane scroll2, scroll31, scroll32, scroll70, scroll80;
	/**
	 * Six directory fragments, each starting and ending with '/', so they can sit between other
	 * path parts without adding separators.
	 */
	String[] mbook2 = new String[] { "/bible/", "/bibleB/", "/bibleC/",
			"/bibleU/", "/bibleX/", "/bibleH/" };

	int mbookno;

	FileDialog openDialog, saveDialog;

	protected PrintView m_printView;
	protected JComboBox m_cbbook1, m_cbchapter1;
	protected String[] m_book1, m_chapter1;

	/**
	 * Both indexes start at 0.
	 */
	protected int m_bookno = 0, m_chapterno = 0;

	JTextPane txtaa4, m_text2, m_text5;
	protected JTextPane m_htextp, m_htext2, m_htext5, m_htext7, m_editor,
			m_editor80;

	protected StyleContext m_context;
	protected StyleContext m_context3;

	protected DefaultStyledDocument m_docp, m_doc2, m_doc5, m_doc7;
	protected CustomHTMLEditorKit m_kit2, m_kit5, m_kit7, m_kit80;
	protected StyleSheet m_context2, m_context80;
	protected MutableHTMLDocument m_hdoc2, m_hdoc5, m_hdoc7, m_doc80;

	protected JFileChooser m_chooser;
	protected JToolBar m_toolBar = new JToolBar();
	final JFileChooser myFileChooser = new JFileChooser();
	/**
	 * Fourteen size strings, with "0" first. m_Font is sized from this array's length, so each
	 * size string has one radio-item slot.
	 */
	String[] m_FontSize = new String[] { "0", "8", "10", "12", "14", "16",
			"18", "20", "24", "26", "30", "36", "48", "72" };
	/**
	 * Every slot starts null; the radio items must be created before anything reads the array.
	 */
	JRadioButtonMenuItem[] m_Font = new JRadioButtonMenuItem[m_FontSize.length];
	String kp = null;
	boolean mnodata = false;

	JTabbedPane jtp;
	JTable jt;
	MyTableModel jm;

	Boolean msetchk = new Boolean(true);

	/**
	 * Characters that mark token breaks: space, tab, newline and colon.
	 */
	private char[] tseparators = new char[] { ' ', '\t', '\n', ':' };

	private Container container;
	private GridBagLayout gbLayout;
	private GridBagConstraints gbConstraints;
	private Container container1;
	private Container c1;
	private Container c;

	/**
	 * Grid-bag constraint values kept as fields, so one helper can set them before each component
	 * is placed.
	 */
	int gridx, gridy, gridwidth, gridheight, anchor, fill, ipadx, ipady;
	double weightx, weighty;
	Insets inset;
	int msize = 14;

	int iw = 400;
	int ih = 400;
	int tw, th;
	/**
	 * 144 image slots, matching the 144 buttons in butt; cbutt has 165 slots instead.
	 */
	Image[] cell = new Image[144];
	/**
	 * Field initialisers run in textual order, so m_start and m_end copy ms (47) and me (75) and
	 * m_pices becomes 5 * 6 = 30. Moving these lines above ms, me, mx or my would make the copies
	 * read 0.
	 */
	int mx = 5;
	int my = 6;
	int ms = 47;
	int me = 75;
	int m_start = ms;
	int m_end = me;
	int m_pices = mx * my;
	int m_k = 0;
	JMenuItem mopen;
	private JButton[] butt = new JButton[144];
	private JButton[] cbutt = new JButton[165];
	private Image image1, image2, image32, img9;
	private Image[] img2 = new Image[25];
	JPanel pan1, pan2;

	private int[][] m_do = new int[][] { { 9, 9, 1, 75 }, { 4, 4, 53, 65 },
			{ 4, 5, 29, 46 }, { 3, 6, 6, 21 } };

	private int px, py, px2, py2, mpt2;

	Font font1;
	Ffield r0, r1, r2, r3, r4, r5, r6, r7, r8, r9, r10, r11, r12;
	FRecordSet frs1;

	/**
	 * Typed as BuildCodeSql, so only that type's members are reachable without a cast, while the
	 * instance is a BuildMySql.
	 */
	BuildCodeSql code = new BuildMySql();

	JLabel lblss1, lblss2, lblss3, lblss4, lblss5;
	JTextField txtss1, txtss2, m_txtss3, m_txtss4, txtss5, txtss7;
	JButton butss1, butss3, OK;

	JTable m_table;
	DefaultTableModel2 m_mode1;

	int selint;
	/**
	 * Starts null; it must be created before elements are added.
	 */
	Vector<String> selActno;

	boolean result = false;
	boolean more;
	/**
	 * Connection, statement and result set are kept as fields, so they outlive any one method and
	 * are shared by the frame's database code.
	 */
	Connection con;
	ResultSet rs;
	Statement stmt;
	DataInputStream fileIn;

	JCheckBox ChkSet12;
	JButton ButSelec, ButSele1, ButSele2, ButSele3, ButSele4, ButSele51,
			ButSele52, ButSele6, ButSele7, ButSele8, ButSele9;
	private JTextPane m_htext780;

	// Book entry: number, abbreviation, full name, chapter range, display colour
	class ChapData {
		public String s1;
		public String s2;
		public String s3;
		public String s4;
		public String s5;
		public Color cc;

		/**
		 * Stores each argument as given. Chapter bounds are strings, so numeric use needs parsing,
		 * and a null argument is kept as null.
		 */
		public ChapData(String s1, String s2, String s3,
				String s4, String s5, Color cc) {
			this.s1 = s1;
			this.s2 = s2;
			this.s3 = s3;
			this.s4 = s4;
			this.s5 = s5;
			this.cc = cc;
		}
	}

	/**
	 * Starts null, because only the declaration assigns it here; it must be created before any get
	 * or put.
	 */
	HashMap<String, ChapData> mhfd2;

	/**
	 * Rows are numbered "1" to "74" in s1, and every row starts its chapter range at "1". s5 gives
	 * the last chapter, so row "23" spans "1" to "151" and row "38" spans only "1" to "1". Rows 1
	 * to 46 are black, rows 47 to 73 are red, and row 74 is black again.
	 */
	private ChapData[] m_book2 = new ChapData[] { new ChapData("1", "創", "創世紀","1", "50", Color.BLACK),
			new ChapData("2", "出", "出谷紀","1", "40", Color.BLACK),
			new ChapData("3", "肋", "肋未紀","1", "27", Color.BLACK),
			new ChapData("4", "戶", "戶籍紀","1", "37", Color.BLACK),
			new ChapData("5", "申", "申命紀","1", "34", Color.BLACK),
			new ChapData("6", "蘇", "若蘇厄書","1", "24", Color.BLACK),
			new ChapData("7", "民", "民長紀","1", "21", Color.BLACK),
			new ChapData("8", "盧", "盧德傳", "1","4", Color.BLACK),
			new ChapData("9", "撒上", "撒慕爾紀上","1", "31", Color.BLACK),
			new ChapData("10", "撒下", "撒慕爾紀下","1", "24", Color.BLACK),
			new ChapData("11", "列上", "列王紀上","1", "22", Color.BLACK),
			new ChapData("12", "列下", "列王紀下","1", "25", Color.BLACK),
			new ChapData("13", "編上", "編年紀上","1", "29", Color.BLACK),
			new ChapData("14", "編下", "編年紀下","1", "36", Color.BLACK),
			new ChapData("15", "厄上", "厄斯德拉上","1", "10", Color.BLACK),
			new ChapData("16", "厄下", "厄斯德拉下","1", "13", Color.BLACK),
			new ChapData("17", "多", "多俾亞傳","1", "14", Color.BLACK),
			new ChapData("18", "友", "友弟德傳","1", "16", Color.BLACK),
			new ChapData("19", "艾", "艾斯德爾傳","1", "10", Color.BLACK),
			new ChapData("20", "加上", "瑪加伯上","1", "16", Color.BLACK),
			new ChapData("21", "加下", "瑪加伯下","1", "15", Color.BLACK),
			new ChapData("22", "約", "約伯傳", "1","42", Color.BLACK),
			new ChapData("23", "詠", "聖詠集", "1","151", Color.BLACK),
			new ChapData("24", "箴", "箴言", "1","31", Color.BLACK),
			new ChapData("25", "訓", "訓道篇","1", "12", Color.BLACK),
			new ChapData("26", "歌", "雅歌", "1","8", Color.BLACK),
			new ChapData("27", "智", "智慧篇","1", "19", Color.BLACK),
			new ChapData("28", "德", "德訓篇","1", "51", Color.BLACK),
			new ChapData("29", "依", "依撒意亞","1", "66", Color.BLACK),
			new ChapData("30", "耶", "耶肋米亞","1", "52", Color.BLACK),
			new ChapData("31", "哀", "哀歌", "1","5", Color.BLACK),
			new ChapData("32", "巴", "巴路克", "1","6", Color.BLACK),
			new ChapData("33", "則", "厄則克耳","1", "48", Color.BLACK),
			new ChapData("34", "達", "達尼爾", "1","14", Color.BLACK),
			new ChapData("35", "歐", "歐瑟亞", "1","14", Color.BLACK),
			new ChapData("36", "岳", "岳厄爾", "1","4", Color.BLACK),
			new ChapData("37", "亞", "亞毛斯", "1","9", Color.BLACK),
			new ChapData("38", "北", "亞北底亞","1", "1", Color.BLACK),
			new ChapData("39", "納", "約納", "1","4", Color.BLACK),
			new ChapData("40", "米", "米該亞","1", "7", Color.BLACK),
			new ChapData("41", "鴻", "納鴻","1", "3", Color.BLACK),
			new ChapData("42", "哈", "哈巴谷","1", "3", Color.BLACK),
			new ChapData("43", "索", "索福尼亞","1", "3", Color.BLACK),
			new ChapData("44", "蓋", "哈蓋","1", "2", Color.BLACK),
			new ChapData("45", "匝", "匝加利亞","1", "14", Color.BLACK),
			new ChapData("46", "拉", "瑪拉基亞","1", "3", Color.BLACK),
			new ChapData("47", "瑪", "瑪竇福音","1", "28", Color.RED),
			new ChapData("48", "谷", "馬爾谷福音","1", "16", Color.RED),
			new ChapData("49", "路", "路加福音","1", "24", Color.RED),
			new ChapData("50", "若", "若望福音","1", "21", Color.RED),
			new ChapData("51", "宗", "宗徒大事錄","1", "28", Color.RED),
			new ChapData("52", "羅", "羅馬書","1", "16", Color.RED),
			new ChapData("53", "格前", "格林多前書","1", "16", Color.RED),
			new ChapData("54", "格後", "格林多後書","1", "13", Color.RED),
			new ChapData("55", "迦", "迦拉達書","1", "6", Color.RED),
			new ChapData("56", "弗", "厄弗所書","1", "6", Color.RED),
			new ChapData("57", "斐", "斐理伯書","1", "4", Color.RED),
			new ChapData("58", "哥", "哥羅森書","1", "4", Color.RED),
			new ChapData("59", "得前", "得撒洛尼前書","1", "5", Color.RED),
			new ChapData("60", "得後", "得撒洛尼後書","1", "3", Color.RED),
			new ChapData("61", "弟前", "弟茂德前書","1", "6", Color.RED),
			new ChapData("62", "弟後", "弟茂德後書","1", "4", Color.RED),
			new ChapData("63", "鐸", "弟鐸書","1", "3", Color.RED),
			new ChapData("64", "費", "費肋孟書","1", "1", Color.RED),
			new ChapData("65", "希", "希伯來書","1", "13", Color.RED),
			new ChapData("66", "雅", "雅各伯書","1", "5", Color.RED),
			new ChapData("67", "伯前", "伯多祿前書","1", "5", Color.RED),
			new ChapData("68", "伯後", "伯多祿後書","1", "3", Color.RED),
			new ChapData("69", "若一", "若望一書","1", "5", Color.RED),
			new ChapData("70", "若二", "若望二書","1", "1", Color.RED),
			new ChapData("71", "若三", "若望三書","1", "1", Color.RED),
			new ChapData("72", "猶", "猶達書","1", "1", Color.RED),
			new ChapData("73", "默", "默示錄","1", "22", Color.RED),
			new ChapData("74", "", "", "1", "22", Color.BLACK) };

}
