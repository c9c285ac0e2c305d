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
import java.io.File;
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

class Ebd1005 extends JFrame implements Printable, ActionListener,
        ItemListener, PopupMenuListener, MouseListener, CaretListener, HyperlinkListener {
    static final String prog = "簡易聖經程式辭典版 ebd Ver 0.5 ";
    static final String ThankMsg =
            "這些程式的完成發行\n\t\t很感謝網路上的教友\n";
    static final String AboutMsg =
            "\t簡易聖經程式辭典版 ebd Ver 0.5 \n\n\t\t新世紀!    新福傳!"+
            "    歡迎拷貝使用\n\n";

    /**
     * Declared as JMenuItem but built as a JMenu. Code that needs to add sub-items must cast it
     * back to JMenu.
     */
    protected JMenuItem mf = new JMenu("功能");
    private FileAction mopenAction;
    private FileAction msavefAction;
    private FileAction mseaAction;
    private FileAction mcopyAction;
    private FileAction mpasteAction;
    private FileAction mchaAction;
    private FileAction mdictAction;
    private FileAction mclsAction;
    private FileAction mprtAction;
    private FileAction mcancelAction;
    private FileAction msaveAction;
    private FileAction mfirstAction;
    private FileAction mprevAction;
    private FileAction mnextAction;
    private FileAction mlastAction;
    private FileAction mexitAction;
    private FileAction mdinsAction;
    private FileAction mddictAction;

    /**
     * The window currently active, as the comment says.
     */
    JFrame m_activeFrame;  //當前活動窗口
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
    
    int dot1;
    int mcu=0;
//彈出菜單
    private JPopupMenu elementPopup = new JPopupMenu("Element");
    private JMenuItem seleItem;
    private JMenuItem cutItem;
    private JMenuItem copyItem;
    private JMenuItem pasteItem;

    String buff = "";
    String buff1 = "";

    GridLayout cardLayout1;
    JPanel textPanel2;
    JPanel p1;
    JPanel p2;
    JPanel p41;
    JPanel p5;
    JPanel p8;
    JPanel p42;
    JPanel p421;
    JPanel p400;
    JPanel p43;
    JPanel p600;
    JPanel p700;
    JPanel p800;
    JButton cmdbutton2;
    JCheckBox ChkSet1;
    JScrollPane scroll2;
    JScrollPane scroll31;
    JScrollPane scroll32;
    JScrollPane scroll70;
    JScrollPane scroll80;

    /**
     * Folder names for the six text versions; mbookno is an index into this array, so it must stay
     * between 0 and 5.
     */
    String[] mbook2 = {"/bible/", "/bibleB/", "/bibleC/", "/bibleU/", "/bibleX/", "/bibleH/"};
    int mbookno;

    FileDialog openDialog;
    FileDialog saveDialog;
    protected PrintView m_printView;
    protected JComboBox m_cbbook1;
    protected JComboBox m_cbchapter1;
    protected String[] m_book1;
    protected String[] m_chapter1;

    protected int m_bookno = 0;
    protected int m_chapterno = 0;
    JTextPane txtaa4;
    JTextPane m_text2;
    JTextPane m_text5;
    protected JTextPane m_htextp;
    protected JTextPane m_htext2;
    protected JTextPane m_htext5;
    protected JTextPane m_htext7;
    protected JTextPane m_editor;
    protected JTextPane m_editor80;

    protected StyleContext m_context;
    protected StyleContext m_context3;

    protected DefaultStyledDocument m_docp;

    protected DefaultStyledDocument m_doc2;
    protected DefaultStyledDocument m_doc5;
    protected DefaultStyledDocument m_doc7;
    protected CustomHTMLEditorKit m_kit2;
    protected CustomHTMLEditorKit m_kit5;
    protected CustomHTMLEditorKit m_kit7;
    protected CustomHTMLEditorKit m_kit80;
    protected StyleSheet m_context2;
    protected StyleSheet m_context80;
    protected MutableHTMLDocument m_hdoc2;
    protected MutableHTMLDocument m_hdoc5;
    protected MutableHTMLDocument m_hdoc7;
    protected MutableHTMLDocument m_doc80;

    protected JFileChooser m_chooser;

    protected JToolBar m_toolBar = new JToolBar();

    final JFileChooser myFileChooser = new JFileChooser();
    /**
     * Font sizes offered in the menu. m_Font is sized from this array, so the two always have the
     * same length; the leading "0" is also one selectable entry.
     */
    String[] m_FontSize = {"0", "8", "10", "12", "14", "16", "18", "20", "24", "26", "30", "36", "48", "72"};
    /**
     * Each slot stays null until it is filled in, one per font size.
     */
    JRadioButtonMenuItem m_Font[] = new JRadioButtonMenuItem[m_FontSize.length];

    String kp=null;
    boolean mnodata=false;
    
    JTabbedPane jtp;
    JTable jt;
    MyTableModel jm;
    /**
     * Holds a boxed true. It is compared as an object, so use equals rather than == when testing
     * it.
     */
    Boolean msetchk = new Boolean(true);

    private Container container;
    private GridBagLayout gbLayout;
    private GridBagConstraints gbConstraints;

    private Container container1;
    private Container c1;
    private Container c;

    int gridx, gridy, gridwidth, gridheight, anchor, fill, ipadx, ipady;
    double weightx, weighty;
    Insets inset;
    int msize = 14;
    /**
     * Room for 144 cell images, matching the 144 buttons in butt.
     */
    Image[] cell = new Image[144];
    int iw = 400;
    int ih = 400;
    int tw;
    int th;
    int mx = 5;
    int my = 6;
    int ms = 47;
    int me = 75;
    /**
     * Range start and end are copied from ms and me once, when the object is built. They begin as
     * 47 and 75 and can then change independently of ms and me.
     */
    int m_start = ms;
    int m_end = me;
    /**
     * Number of cells in an mx by my grid: 5 * 6 = 30. It is computed once, when the object is
     * built, so later changes to mx or my do not update it.
     */
    int m_pices = mx*my;
    int m_k = 0;
    JMenuItem mopen;

    private JButton[] butt=new JButton[144];
    /**
     * Written as 161+4, which gives 165 buttons in all.
     */
    private JButton[] cbutt=new JButton[161+4];

    private Image image1;
    private Image image2;
    private Image image32;
    private Image img9;
    private Image[] img2=new Image[25];
    JPanel pan1;
    JPanel pan2;
    private char[] tseparators = {' ', '\t', '\n', ':'};

    /**
     * Each row holds four ints, and there are four rows. This code does not show how the values
     * are used, so keep both the row count and the row width when editing.
     */
    private int[][] m_do = new int[][]{{9, 9, 1, 75}, {4, 4, 53, 65}, {4, 5, 29, 46}, {3, 6, 6, 21}};
    private int px;
    private int py;
    private int px2;
    private int py2;
    
    private int mpt2;

    Font font1;
    //讀取的資料參考
    Ffield r0;
    Ffield r1;
    Ffield r2;
    Ffield r3;
    Ffield r4;
    Ffield r5;
    Ffield r6;
    Ffield r7;
    Ffield r8;
    Ffield r9;
    Ffield r10;
    Ffield r11;
    Ffield r12;

    FRecordSet frs1;

    BuildCodeSql code=new BuildMySql();

    JLabel lblss1;
    JLabel lblss2;
    JLabel lblss3;
    JLabel lblss4;
    JLabel lblss5;
    
    JTextField txtss1;
    JTextField txtss2;
    JTextField m_txtss3;
    JTextField m_txtss4;
    JTextField txtss5;
    JTextField txtss7;
    
    JButton butss1;
    JButton butss3;
    JButton OK;
   
    JTable m_table;
    DefaultTableModel2 m_mode1;
               
    protected SimpleFilter m_htmlFilter;
    
    int selint;
    Vector<String> selActno;

    boolean result = false;

    boolean more;
    java.sql.Connection con;
    java.sql.ResultSet rs;
    java.sql.Statement stmt;
    java.io.DataInputStream fileIn;

    JCheckBox ChkSet12;

    JButton ButSelec;
    JButton ButSele1, ButSele2, ButSele3, ButSele4;
    JButton ButSele51, ButSele52;

    JButton ButSele6, ButSele7, ButSele8, ButSele9;
    private JTextPane m_htext780;
    private JTextPane displayTitlePane;
    
    HashMap<String, ChapData> mhfd2;
    /**
     * Book table in canonical order, one entry per book, numbered from "1" to "73". Books 1 to 46
     * are black and books 47 to 73 are red. The last chapter is kept as text, e.g. "151" for 聖詠集
     * and "1" for the one-chapter books, so callers must parse it before doing arithmetic. The
     * closing entry "74" has an empty short and full name. Code that looks books up by name or
     * counts the books must allow for it.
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
                new ChapData("74", "", "", "1", "22", Color.BLACK)
   };

/**
 * One row of the book table. The code fills s1 with the book number, s2 with the short name, s3
 * with the full name, s4 with the first chapter and s5 with the last chapter, all as strings; cc
 * is the display colour.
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

    /**
     * File chooser filter that shows folders plus files ending in one extension.
     */
    class SimpleFilter extends FileFilter
    {
        private String m_description = null;
        private String m_extension = null;

        public SimpleFilter (String pext, String pdescription) {
            m_description = pdescription;
            // The dot is added here, so the extension is passed without one, e.g. "htm" becomes
            // ".htm" and matches "Page.HTM". A null extension throws at construction.
            m_extension = "." + pext.toLowerCase();
        }

        public String getDescription() { return m_description; }

        /**
         * Directories are always accepted so the chooser can still browse into them; files match
         * on a case-insensitive suffix only.
         */
        public boolean accept(File pfile) {
            // A null file is rejected before any call on it.
            if (pfile == null) return false;
            if (pfile.isDirectory() ) return true;
            return pfile.getName().toLowerCase().endsWith(m_extension);
        }

    }

class CustomHTMLEditorKit extends HTMLEditorKit
{
    public Document createDocument()
    {
    	// The kit's shared default style sheet is added as a parent of a fresh per-document sheet,
    	// so rules a document adds stay local to that document and do not leak into other panes
    	// built from the same kit.
    	StyleSheet sheet=super.getStyleSheet();
    	StyleSheet ss=new StyleSheet();
	ss.addStyleSheet(sheet);
	MutableHTMLDocument doc = new MutableHTMLDocument(ss);
	// A document created directly has no parser, so one is attached here; without it, loading or
	// inserting HTML text into the document fails.
	doc.setParser(getParser());
	// A priority of zero or more makes the document load asynchronously on a separate thread; four
	// is the priority given to that loader.
	doc.setAsynchronousLoadPriority(4);
	// The parser hands its tokens to the document in batches of 100, so a long page shows its
	// first part before the whole file is parsed.
	doc.setTokenThreshold(100);
	return doc;
    }
}

}
