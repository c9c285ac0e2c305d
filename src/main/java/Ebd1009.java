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

/**
 * The frame is its own listener for actions, item changes, popups, mouse, caret and hyperlink
 * events, and it is also the Printable handed to printing. Any component may therefore route its
 * events back into this one object.
 */
@SuppressWarnings("serial")
class Ebd1009 extends JFrame implements Printable, ActionListener, ItemListener, PopupMenuListener,
		MouseListener, CaretListener, HyperlinkListener {

	class CustomHTMLEditorKit extends HTMLEditorKit {
		/**
		 * Copies the kit's style sheet into a fresh StyleSheet so that rules added to one document
		 * stay out of the sheet shared by every HTMLEditorKit. The document returned is a
		 * MutableHTMLDocument rather than the library's plain HTMLDocument.
		 */
		@Override
		public Document createDefaultDocument() {
			StyleSheet styles = getStyleSheet();
			StyleSheet ss = new StyleSheet();
			ss.addStyleSheet(styles);
			MutableHTMLDocument doc = new MutableHTMLDocument(ss);
			doc.setParser(getParser());
			// Priority 4 makes page loads run asynchronously; a negative value would load them
			// synchronously.
			doc.setAsynchronousLoadPriority(4);
			// During a load the document is updated every 100 parsed tokens, so partial content
			// shows before the whole page is parsed.
			doc.setTokenThreshold(100);
			return doc;
		}
	}

	class SimpleFilter extends FileFilter {
		private String m_description = null;
		private String m_extension = null;

		/**
		 * The dot is added here and the extension is lower-cased once, so "HTML" and "html" build
		 * the same filter. A null extension throws in this constructor.
		 */
		public SimpleFilter(String extension, String description) {
			m_description = description;
			m_extension = "." + extension.toLowerCase();
		}

		@Override
		public String getDescription() {
			return m_description;
		}

		/**
		 * The match ignores case: with extension "html", "Page.HTML" is accepted. Directories are
		 * always accepted so the chooser can still move between folders. A null file is rejected.
		 */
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

	/**
	 * Plain holder with public fields. All five text values are kept as strings, including the
	 * numeric ones seen in m_book2.
	 */
	class ChapData {
		public String s1, s2, s3, s4, s5;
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

	static final String prog = "簡易聖經程式辭典版 ebdu Ver 0.9 ";
	static final String ThankMsg = "這些程式的完成發行\n\t\t很感謝網路上的教友\n";
	static final String AboutMsg = "\t簡易聖經程式辭典版 ebdu Ver 0.9 \n\n"
			+ "\t\t新世紀!    新福傳!    歡迎拷貝使用\n\n";

	/**
	 * Declared as JMenuItem although it holds a JMenu, so JMenu-only methods need a cast.
	 */
	protected JMenuItem mf = new JMenu("功能");
	private FileAction mopenAction, msavefAction, mseaAction, mcopyAction, mpasteAction, mchaAction, mdictAction,
			mclsAction, mprtAction, mcancelAction, msaveAction;
	private FileAction mfirstAction, mprevAction, mnextAction, mlastAction, mexitAction, mdinsAction, mddictAction;

	JFrame m_activeFrame;
	JCheckBoxMenuItem m0;
	JCheckBoxMenuItem mB;
	JCheckBoxMenuItem mC;
	JCheckBoxMenuItem mU;
	JCheckBoxMenuItem mX;
	JCheckBoxMenuItem mH;

	JCheckBoxMenuItem m01;
	JCheckBoxMenuItem mB1;
	JCheckBoxMenuItem mC1;
	JCheckBoxMenuItem mU1;
	JCheckBoxMenuItem mX1;
	JCheckBoxMenuItem mH1;
	JCheckBoxMenuItem m02;
	JCheckBoxMenuItem mB2;
	JCheckBoxMenuItem mC2;
	JCheckBoxMenuItem mU2;
	JCheckBoxMenuItem mX2;
	JCheckBoxMenuItem mH2;
	/**
	 * Only mcu is given an explicit value, but as a field dot1 also starts at 0.
	 */
	int dot1, mcu = 0;

	// for copy-paste -----------------------------------------------------------
	private JPopupMenu elementPopup = new JPopupMenu("Element");
	private JMenuItem seleItem, cutItem, copyItem, pasteItem;
	String buff = "";
	String buff1 = "";

	GridLayout cardLayout1;
	JPanel textPanel2;
	JPanel p1, p2, p41, p5, p8, p42, p421, p400, p43, p600, p700, p800;
	JButton cmdbutton2;
	JCheckBox ChkSet1;
	JScrollPane scroll2, scroll31, scroll32, scroll70, scroll80;

	/**
	 * Six path prefixes, each with a leading and a trailing slash so a file name can be appended
	 * directly. Any index used with this array must stay in 0..5.
	 */
	String[] mbook2 = { "/bible/", "/bibleB/", "/bibleC/", "/bibleU/", "/bibleX/", "/bibleH/" };
	int mbookno;

	FileDialog openDialog;
	FileDialog saveDialog;

	protected PrintView m_printView;
	protected JComboBox m_cbbook1, m_cbchapter1;
	protected String[] m_book1, m_chapter1;
	protected int m_bookno = 0;
	protected int m_chapterno = 0;
	JTextPane txtaa4, m_text2, m_text5;
	protected JTextPane m_htextp, m_htext2, m_htext5, m_htext7, m_editor, m_editor80;
	protected StyleContext m_context, m_context3;
	protected DefaultStyledDocument m_docp, m_doc2, m_doc5, m_doc7;
	protected CustomHTMLEditorKit m_kit2, m_kit5, m_kit7, m_kit80;

	protected StyleSheet m_context2;
	protected StyleSheet m_context80;
	protected MutableHTMLDocument m_hdoc2, m_hdoc5, m_hdoc7, m_doc80;

	protected JFileChooser m_chooser;
	protected JToolBar m_toolBar = new JToolBar();

	final JFileChooser myFileChooser = new JFileChooser();
	String[] m_FontSize = { "0", "8", "10", "12", "14", "16", "18", "20", "24", "26", "30", "36", "48", "72" };

	/**
	 * Sized from m_FontSize so that each size string gets one radio item at the same index. Adding
	 * a size only needs a change to m_FontSize.
	 */
	JRadioButtonMenuItem[] m_Font = new JRadioButtonMenuItem[m_FontSize.length];
	String kp = null;
	boolean mnodata = false;

	JTabbedPane jtp;
	JTable jt;
	MyTableModel jm;

	Boolean msetchk = new Boolean(true);

	private Container container, container1, c1, c;

	private GridBagLayout gbLayout;

	private GridBagConstraints gbConstraints;
	int gridx, gridy, gridwidth, gridheight, anchor, fill, ipadx, ipady;

	double weightx, weighty;
	Insets inset;
	int msize = 14;
	Image[] cell = new Image[144];
	int iw = 400, ih = 400, tw, th;
	int mx = 5, my = 6, ms = 47, me = 75;
	/**
	 * Field initialisers run in source order, so mx, my, ms and me must stay declared above this
	 * line. With the values given, m_start is 47, m_end is 75 and m_pices is 5 * 6 = 30.
	 */
	int m_start = ms, m_end = me, m_pices = mx * my;
	int m_k = 0;

	JMenuItem mopen;
	private JButton[] butt = new JButton[144];
	private JButton[] cbutt = new JButton[165];
	private Image image1, image2, image32, img9, img2[] = new Image[25];
	JPanel pan1, pan2;
	private char[] tseparators = { ' ', '\t', '\n', ':' };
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

	HashMap<String, ChapData> mhfd2;

	/**
	 * The array index is always one less than the number in s1, from "1" at index 0 to "74" at
	 * index 73. Every s4 is "1" and every s5 is a count held as text, so readers must parse them
	 * as integers. Colour switches from BLACK to RED at number 47. Entry 23 has the largest count,
	 * 151.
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

}
