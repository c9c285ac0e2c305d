/*
 * Runs a Swing window for reading Bible text and a Bible dictionary, with eight tabs: a picture, a
 * checklist of books to search, search results, a grid of book buttons, chapter buttons, a chapter
 * view, a dictionary index table and a dictionary page view. Bible text is read line by line from
 * one bundled resource per book under bibleall5. Each line starts with a two-character version
 * prefix, and two sets of version menu items decide which lines are shown and which are searched.
 * Matching lines are appended with styles to the scratch pane m_text2, then rebuilt as an HTML
 * table in m_htext780 with the search word marked, and read into a fresh document for tab 2 or tab
 * 5. Index rows come from an SQL query on table idxf, and opening a row loads a bundled htm page
 * into tab 7, whose links are followed inside the folder of that row's book. Handlers share state
 * through fields such as buff, buff1, m_bookno, m_chapter1, mcu and msize.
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
import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.net.URL;
import java.sql.Connection;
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
import java.awt.event.ItemEvent;
import java.io.BufferedReader;
import java.io.DataInputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStreamReader;
import javax.swing.event.CaretEvent;
import javax.swing.text.BadLocationException;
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
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.Collections;
import java.util.Comparator;
import java.util.Dictionary;
import java.util.Iterator;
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

/**
 * The frame implements every listener interface itself, so one instance can be registered as the
 * handler for its own actions, item changes, popups, mouse, caret and hyperlink events; Printable
 * also makes it the object handed to a print job.
 *
 * Main window of the dictionary program. It serves as its own listener for buttons, menus, the
 * popup menu, mouse and caret events in the text panes, and hyperlinks in the dictionary pane, so
 * every handler shares one action method and must tell sources apart.
 *
 * Search window that lists lines from the checked book files and marks the search text in them.
 * The buff and buff1 fields carry pending lines between loop steps and between calls.
 *
 * Main window: one tabbed pane whose tabs 2, 5 and 7 each hold an HTML text pane with its own
 * editor kit and document. Most actions act on whichever of those tabs is selected and do nothing
 * on other tabs.
 */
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
    // 功能表
    protected JMenuItem mf = new JMenu("功能");
    /* 開檔 */
    private FileAction mopenAction;
    /* 存檔 */
    private FileAction msavefAction;
    /* 搜      尋 */
    private FileAction mseaAction;
    /* 複      製 */
    private FileAction mcopyAction;
    /* 讀取剪貼簿 */
    private FileAction mpasteAction;
    /* 章節 */
    private FileAction mchaAction;
    /* 現代漢語辭典 */
    private FileAction mdictAction;
    /* 清除全部    */
    private FileAction mclsAction;
    /* 印出全部  */
    private FileAction mprtAction;
    private FileAction mcancelAction;
    private FileAction msaveAction;
    private FileAction mfirstAction;
    private FileAction mprevAction;
    private FileAction mnextAction;
    private FileAction mlastAction;
    /* 結束系統  */
    private FileAction mexitAction;
    private FileAction mdinsAction;
    private FileAction mddictAction;

    JFrame m_activeFrame;  //當前活動窗口
    JCheckBoxMenuItem m0;
    
    /**
     * Display switches built in buildBookMenu, one per text version. filter2, filter3 and
     * gotoChapter look at a line only when its two-character prefix belongs to a version checked
     * here; lines of unchecked versions are skipped entirely, neither written nor buffered.
     */
    JCheckBoxMenuItem mB;
    JCheckBoxMenuItem mC;
    JCheckBoxMenuItem mU;
    JCheckBoxMenuItem mX;
    JCheckBoxMenuItem mH;
    
    JCheckBoxMenuItem m01;
    
    /**
     * Search switches built in buildBook1Menu, paired with the display switches above. For a
     * displayed version, the matching item here decides whether its lines are tested for the
     * search text or only carried along as context around a matching line.
     */
    JCheckBoxMenuItem mB1;
    JCheckBoxMenuItem mC1;
    JCheckBoxMenuItem mU1;
    JCheckBoxMenuItem mX1;
    JCheckBoxMenuItem mH1;
    
    /**
     * mB2 and mC2 pick the dictionary books for the index query: sortorder turns their states into
     * a condition on bokno, 1 for the first and 2 for the second.
     */
    JCheckBoxMenuItem m02;
    JCheckBoxMenuItem mB2;
    JCheckBoxMenuItem mC2;
    JCheckBoxMenuItem mU2;
    JCheckBoxMenuItem mX2;
    JCheckBoxMenuItem mH2;
    
    int dot1;
    //////////////////////////////////////////////////////////////////////////////
    int mcu=0;
//彈出菜單
    private JPopupMenu elementPopup = new JPopupMenu("Element");
    /**
     * Items of elementPopup. actionPerformed tells them apart by event source and applies them to
     * the pane of tab 2 or tab 5 only; on any other tab they do nothing.
     */
    private JMenuItem seleItem;
    private JMenuItem cutItem;
    private JMenuItem copyItem;
    private JMenuItem pasteItem;

    /**
     * Both buffers are emptied at each line that starts a verse group, so context never carries
     * over from one group to the next. buff gathers lines of the first three versions and of the
     * fifth, while buff1 gathers only lines of the fourth version, which are written in their own
     * style.
     */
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

    String[] mbook2 = {"/bible/", "/bibleB/", "/bibleC/", "/bibleU/", "/bibleX/", "/bibleH/"};

    FileDialog openDialog;
    FileDialog saveDialog;
    protected PrintView m_printView;
    /*--m_cbbook1_and_m_cbchapter1----*/
    protected JComboBox m_cbbook1;
    /*--m_cbbook1_and_m_cbchapter1----*/
    protected JComboBox m_cbchapter1;
    /**
     * m_book1 holds the 73 full book names shown in the book combo, in m_book order. m_chapter1
     * holds the chapter labels of the current book in combo order, so a combo index is also an
     * index into this array; the book branch of actionPerformed rebuilds it on every book change.
     */
    protected String[] m_book1;
    protected String[] m_chapter1;

    /**
     * Index into m_book, 0 to 72, shared by the book combo, the book buttons and getGoChapter. The
     * chapter branch, the chapter buttons and filter lookups all read the current book from here.
     */
    protected int m_bookno = 0;
    protected int m_chapterno = 0;
    JTextPane txtaa4;
    /**
     * Not placed in any panel; it serves as a scratch pane. gotoChapter and filter2 append styled
     * lines to it, and getGoToText2 or getGoToText5 then reads its plain text and clears it again.
     */
    JTextPane m_text2;
    JTextPane m_text5;
    /**
     * Pane and document that print and PrintView work from. The preview command in actionPerformed
     * points them at the pane of the selected tab before a preview is opened.
     */
    protected JTextPane m_htextp;
    /**
     * Pane of tab 2 (search results), inside p41. Its document is replaced by getGoToText2 and
     * openAction, and setAttributeSet1 always changes m_hdoc2, so the two must stay in step.
     */
    protected JTextPane m_htext2;
    /**
     * Pane of tab 5 (chapter text), inside p42. getGoToText5 replaces both its kit and its
     * document on each load.
     */
    protected JTextPane m_htext5;
    /**
     * Pane of tab 7 (dictionary page). It is read-only and listens for hyperlinks; actionGo,
     * actionGo5 and openAction load pages into it.
     */
    protected JTextPane m_htext7;
    /**
     * Set to m_htext7 only in actionGo. actionGo5 and action4Go install their kit through it, so
     * they rely on actionGo having run first. For actionGo5 this holds because links are followed
     * only after an index entry has been opened.
     */
    protected JTextPane m_editor;
    protected JTextPane m_editor80;

    // Context to keep ref. for old document
    protected StyleContext m_context;
    protected StyleContext m_context3;

    protected DefaultStyledDocument m_docp;

    protected DefaultStyledDocument m_doc2;
    protected DefaultStyledDocument m_doc5;
    protected DefaultStyledDocument m_doc7;
    /**
     * One kit per tab. m_kit5 and m_kit7 are replaced by a new kit on each page load, while m_kit2
     * is created once and reused for every load into tab 2.
     */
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
     * Labels of the font-size radio items, index k labelling m_Font[k]. Choosing an item sets
     * msize to its number. With msize 0, the panes skip the step that resizes the whole document.
     */
    String[] m_FontSize = {"0", "8", "10", "12", "14", "16", "18", "20", "24", "26", "30", "36", "48", "72"};
    JRadioButtonMenuItem m_Font[] = new JRadioButtonMenuItem[m_FontSize.length];

    /**
     * Scratch string for doSearch1, doSearch2 and doSearch3, holding the part of a line not yet
     * written. Those methods have a parameter with the same name, so they reach this field as
     * this.kp.
     */
    String kp=null;
    //字典使用
    boolean mnodata=false;
    
    /**
     * Tab indices used throughout: 0 picture, 1 book checklist, 2 search results, 3 book buttons,
     * 4 chapter buttons, 5 chapter text, 6 dictionary index, 7 dictionary page.
     */
    JTabbedPane jtp;
    JTable jt;
    /**
     * Model of the book checklist on tab 1. Row i is book index i. filter2 and filter3 read only
     * the books whose row is checked, and the group buttons write ranges of rows.
     */
    MyTableModel jm;
    /**
     * Value that the group buttons write into the checklist. itemStateChanged sets it from
     * ChkSet1, so the same buttons check a group when the box is ticked and uncheck it otherwise.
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
    //字體大小	
    int msize = 14;
    Image[] cell = new Image[144];
    /**
     * Used once in the constructor for the button size: tw = 400/5 = 80 and th = 400/6 = 66. These
     * are computed from the starting mx and my, before m_do replaces the grid size.
     */
    int iw = 400;
    int ih = 400;
    int tw;
    int th;
    /**
     * Starting grid values. The constructor overwrites mx, my, ms, me, m_pices, m_start and m_end
     * from m_do[0] before loadpicture reads them.
     */
    int mx = 5;
    int my = 6;
    int ms = 47;
    int me = 75;
    int m_start = ms;
    int m_end = me;
    int m_pices = mx*my;
    int m_k = 0;
    JMenuItem mopen;

    /**
     * Book buttons. loadpicture fills the first m_pices (81) slots: the first 73 for books and the
     * rest with the blank entry. actionPerformed compares the event source against slots below
     * m_pices.
     */
    private JButton[] butt=new JButton[144];
    /**
     * Chapter buttons for the current book, rebuilt from slot 0 each time a book button is
     * pressed. 165 slots exceed the largest chapter count in m_book, which is 151.
     */
    private JButton[] cbutt=new JButton[161+4];

    private Image image1;
    private Image image2;
    private Image image32;
    private Image img9;
    private Image[] img2=new Image[25];
    JPanel pan1;
    JPanel pan2;
    /**
     * Characters at which getGoChapter splits the head of a line into tokens; isSeparator tests
     * against this list.
     */
    private char[] tseparators = {' ', '\t', '\n', ':'};

    /**
     * Each row is {columns, rows, start, end} of a button grid; the constructor reads only row 0,
     * giving a 9 by 9 grid of 81 buttons.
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

    /**
     * Field list for table idxf. moveSqlToVector builds each result row from this record set's
     * fields, so the order of the add calls in the constructor is the column order of every row in
     * m_mode1.
     */
    FRecordSet frs1;

    BuildCodeSql code=new BuildMySql();

    JLabel lblss1;
    JLabel lblss2;
    JLabel lblss3;
    JLabel lblss4;
    JLabel lblss5;
    
    //搜尋 textfield                        
    JTextField txtss1;
    /**
     * Search word field. seaAction fills it from a selection, and the chapter loads also read it
     * so the word is marked in the chapter view as well.
     */
    JTextField txtss2;
    //字典 textfield
    JTextField m_txtss3;
    //字典
    JTextField m_txtss4;
    JTextField txtss5;
    JTextField txtss7;
    
    JButton butss1;
    JButton butss3;
    JButton OK;
   
    /**
     * Dictionary index table on tab 6. A double click on a row, or the OK button, opens the row's
     * page on tab 7, and header clicks sort the rows through ColumnListener.
     */
    JTable m_table;
    /**
     * Its rows are Vectors read from idxf. Column 0 is the book (bokno) and column 2 the entry
     * number used to build the page name.
     */
    DefaultTableModel2 m_mode1;
    // The book ("1" or "2") of the entry last opened from the index; its page's links stay in
    // that book's folder.
    String m_pagebok = "";
               
    protected SimpleFilter m_htmlFilter;
    
    int selint;
    /**
     * Cleared by showQuery and showQuery2 and returned by getResultValue; no code here adds to it.
     */
    Vector<String> selActno;

    boolean result = false;

    boolean more;
    /**
     * Opened once in the constructor from ass.DBSingleton and used by every index query in
     * sortorder. rs and stmt hold the last query's result set and statement.
     */
    Connection con;
    ResultSet rs;
    Statement stmt;
    DataInputStream fileIn;

    JCheckBox ChkSet12;

    JButton ButSelec;
    JButton ButSele1, ButSele2, ButSele3, ButSele4;
    JButton ButSele51, ButSele52;

    JButton ButSele6, ButSele7, ButSele8, ButSele9;
    private JTextPane m_htext780;
    private JTextPane displayTitlePane;
    
    /**
     * Maps a short book name (ChapData.s2) to its ChapData. The constructor fills it without the
     * final blank entry, and getGoChapter uses it to turn a token from a text line into a book
     * index.
     */
    HashMap<String, ChapData> mhfd2;
    /**
     * 74 entries: the 73 books in order, plus a blank entry used for the filler buttons in
     * loadpicture. cc colours the book buttons, black for the first 46 entries and red from entry
     * 47.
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
 * One book record: s1 book number counting from 1, s2 short name, s3 full name, s4 first and s5
 * last chapter, both kept as text, and cc the button colour.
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
	public static final int TAB_SIZE = 4;
	
        String[] filelist3 = {
            "gen","exo","lev","num","deu","jos","jdg","rut","1sam","2sam","1kin","2kin","1chr","2chr","1esd","2esd","tob","jud","est","1mac","2mac","job","psa","pro","ecc","son","wis","sir","isa","jer","lam","bar","eze","dan","hos","jol","ams","ob","joa","mic","nah","hab","zep","hag","zec","mal","mt","mk","lk","jo","acts","rom","1cor","2cor","gal","eph","phi","col","1the","2the","1tim","2tim","tit","phl","heb","jam","1pet","2pet","1joh","2joh","3joh","jude","rev"
	};
	
        String[] filelist5 = {
            "gn","ex","lv","nm","dt","jos","jgs","ru","1sm","2sm","1kgs","2kgs","1chr","2chr","ezr","neh","tb","jdt","est","1mc","2mc","jb","ps","prv","eccl","sng","wis","sir","is","jer","lam","bar","ezk","dn","hos","jl","am","ob","jon","mi","na","hb","zep","hg","zec","mal","mt","mk","lk","jn","acts","rom","1cor","2cor","gal","eph","phil","col","1thes","2thes","1tm","2tm","ti","phlm","heb","jas","1pt","2pt","1jn","2jn","3jn","jude","re"
	};
	        
        /**
         * Resource file base names for the book indices 0 to 72. Readers upper-case them, so entry
         * "gn" is read from bibleall5/GN.
         */
        String[] filelist2 = {
            "gn","ex","lv","nb","dt","jos","jg","rt","1s","2s","1k","2k","1ch","2ch","ezr","ne","tb","jdt","est","1m","2m","jb","ps","pr","Qo","sg","ws","si","is","jr","lm","ba","ezk","dn","hos","jl","am","ob","jon","mi","na","hab","zp","hg","zc","ml","mt","mk","lk","jn","ac","rm","1co","2co","ga","ep","ph","col","1th","2th","1tm","2tm","tt","phm","heb","jm","1p","2p","1jn","2jn","3jn","jude","rv"
	};
        
	private Object[][] filelist4 = {
		{"1.創世紀",new Boolean(true)},
		{"2.出谷紀",new Boolean(true)},
		{"3.肋未紀",new Boolean(true)},
		{"4.戶籍紀",new Boolean(true)},
		{"5.申命紀",new Boolean(true)},
		{"6.若蘇厄書",new Boolean(true)},
		{"7.民長紀",new Boolean(true)},
		{"8.盧德傳",new Boolean(true)},
		{"9.撒慕爾紀上",new Boolean(true)},
		{"10.撒慕爾紀下",new Boolean(true)},
		{"11.列王紀上",new Boolean(true)},
		{"12.列王紀下",new Boolean(true)},
		{"13.編年紀上",new Boolean(true)},
		{"14.編年紀下",new Boolean(true)},
		{"15.厄斯德拉上",new Boolean(true)},
		{"16.厄斯德拉下",new Boolean(true)},
		{"17.多俾亞傳",new Boolean(true)},
		{"18.友弟德傳",new Boolean(true)},
		{"19.艾斯德爾",new Boolean(true)},
		{"20.瑪加伯上",new Boolean(true)},
		{"21.瑪加伯下",new Boolean(true)},
		{"22.約伯傳",new Boolean(true)},
		{"23.聖詠集",new Boolean(true)},
		{"24.箴言",new Boolean(true)},
		{"25.訓道篇",new Boolean(true)},
		{"26.雅歌",new Boolean(true)},
		{"27.智慧篇",new Boolean(true)},
		{"28.德訓篇",new Boolean(true)},
		{"29.依撒意亞",new Boolean(true)},
		{"30.耶肋米亞",new Boolean(true)},
		{"31.耶肋米亞哀歌",new Boolean(true)},
		{"32.巴路克",new Boolean(true)},
		{"33.厄則克耳",new Boolean(true)},
		{"34.達尼爾",new Boolean(true)},
		{"35.歐瑟亞",new Boolean(true)},
		{"36.岳厄爾",new Boolean(true)},
		{"37.亞毛斯",new Boolean(true)},
		{"38.亞北底亞",new Boolean(true)},
		{"39.約納",new Boolean(true)},
		{"40.米該亞",new Boolean(true)},
		{"41.納鴻",new Boolean(true)},
		{"42.哈巴谷",new Boolean(true)},
		{"43.索福尼亞",new Boolean(true)},
		{"44.哈蓋",new Boolean(true)},
		{"45.匝加利亞",new Boolean(true)},
		{"46.瑪拉基亞",new Boolean(true)},
		{"47.瑪竇福音",new Boolean(true)},
		{"48.馬爾谷福音",new Boolean(true)},
		{"49.路加福音",new Boolean(true)},
		{"50.若望福音",new Boolean(true)},
		{"51.宗徒大事錄",new Boolean(true)},
		{"52.羅馬書",new Boolean(true)},
		{"53.格林多前書",new Boolean(true)},
		{"54.格林多後書",new Boolean(true)},
		{"55.迦拉達書",new Boolean(true)},
		{"56.厄弗所書",new Boolean(true)},
		{"57.斐理伯書",new Boolean(true)},
		{"58.哥羅森書",new Boolean(true)},
		{"59.得撒洛尼前書",new Boolean(true)},
		{"60.得撒洛尼後書",new Boolean(true)},
		{"61.弟茂德前書",new Boolean(true)},
		{"62.弟茂德後書",new Boolean(true)},
		{"63.弟鐸書",new Boolean(true)},
		{"64.費肋孟書",new Boolean(true)},
		{"65.希伯來書",new Boolean(true)},
		{"66.雅各伯書",new Boolean(true)},
		{"67.伯多祿前書",new Boolean(true)},
		{"68.伯多祿後書",new Boolean(true)},
		{"69.若望一書",new Boolean(true)},
		{"70.若望二書",new Boolean(true)},
		{"71.若望三書",new Boolean(true)},
		{"72.猶達書",new Boolean(true)},
		{"73.默示錄",new Boolean(true)}
	};
	
	//"cnumber","number","name","chapter","verse"
	private String[][] m_book={
		 {"1","創","創世紀","1","50"}
		,{"2","出","出谷紀","1","40"}
		,{"3","肋","肋未紀","1","27"}
		,{"4","戶","戶籍紀","1","37"}
		,{"5","申","申命紀","1","34"}
		,{"6","蘇","若蘇厄書","1","24"}
		,{"7","民","民長紀","1","21"}
		,{"8","盧","盧德傳","1","4"}
		,{"9","撒上","撒慕爾紀上","1","31"}
		,{"10","撒下","撒慕爾紀下","1","24"}
		,{"11","列上","列王紀上","1","22"}
		,{"12","列下","列王紀下","1","25"}
		,{"13","編上","編年紀上","1","29"}
		,{"14","編下","編年紀下","1","36"}
		,{"15","厄上","厄斯德拉上","1","10"}
		,{"16","厄下","厄斯德拉下","1","13"}
		,{"17","多","多俾亞傳","1","14"}
		,{"18","友","友弟德傳","1","16"}
		,{"19","艾","艾斯德爾傳","1","10"}
		,{"20","加上","瑪加伯上","1","16"}
		,{"21","加下","瑪加伯下","1","15"}
		,{"22","約","約伯傳","1","42"}
		,{"23","詠","聖詠集","1","151"}
		,{"24","箴","箴言","1","31"}
		,{"25","訓","訓道篇","1","12"}
		,{"26","歌","雅歌","1","8"}		
		,{"27","智","智慧篇","1","19"}
		,{"28","德","德訓篇","1","51"}
		,{"29","依","依撒意亞","1","66"}
		,{"30","耶","耶肋米亞","1","52"}
		,{"31","哀","哀歌","1","5"}
		,{"32","巴","巴路克","1","6"}
		,{"33","則","厄則克耳","1","48"}
		,{"34","達","達尼爾","1","14"}
		,{"35","歐","歐瑟亞","1","14"}
		,{"36","岳","岳厄爾","1","4"}
		,{"37","亞","亞毛斯","1","9"}
		,{"38","北","亞北底亞","1","1"}
		,{"39","納","約納","1","4"}
		,{"40","米","米該亞","1","7"}
		,{"41","鴻","納鴻","1","3"}
		,{"42","哈","哈巴谷","1","3"}
		,{"43","索","索福尼亞","1","3"}
		,{"44","蓋","哈蓋","1","2"}
		,{"45","匝","匝加利亞","1","14"}
		,{"46","拉","瑪拉基亞","1","3"}		
		,{"47","瑪","瑪竇福音","1","28"}
		,{"48","谷","馬爾谷福音","1","16"}
		,{"49","路","路加福音","1","24"}
		,{"50","若","若望福音","1","21"}
		,{"51","宗","宗徒大事錄","1","28"}
		,{"52","羅","羅馬書","1","16"}
		,{"53","格前","格林多前書","1","16"}
		,{"54","格後","格林多後書","1","13"}
		,{"55","迦","迦拉達書","1","6"}
		,{"56","弗","厄弗所書","1","6"}
		,{"57","斐","斐理伯書","1","4"}
		,{"58","哥","哥羅森書","1","4"}
		,{"59","得前","得撒洛尼前書","1","5"}
		,{"60","得後","得撒洛尼後書","1","3"}
		,{"61","弟前","弟茂德前書","1","6"}
		,{"62","弟後","弟茂德後書","1","4"}
		,{"63","鐸","弟鐸書","1","3"}
		,{"64","費","費肋孟書","1","1"}
		,{"65","希","希伯來書","1","13"}
		,{"66","雅","雅各伯書","1","5"}
		,{"67","伯前","伯多祿前書","1","5"}
		,{"68","伯後","伯多祿後書","1","3"}
		,{"69","若一","若望一書","1","5"}
		,{"70","若二","若望二書","1","1"}
		,{"71","若三","若望三書","1","1"}
		,{"72","猶","猶達書","1","1"}
		,{"73","默","默示錄","1","22"}
		};
	/**
	 * Wrapped text lines cached by print2 across the pages of one print job. They are dropped once
	 * a page past the end is requested, so the next job wraps the text again.
	 */
	private Vector m_lines;
	
	/**
	 * The constructor builds the whole window and shows it, so creating the frame is all that is
	 * needed.
	 */
	public static void main(String[] args) {
            new Ebd1005();
	}
int mbookno=0;
// The kit's shared default style sheet is added as a parent of a fresh per-document sheet,
// so rules a document adds stay local to that document and do not leak into other panes
// built from the same kit.
// A document created directly has no parser, so one is attached here; without it, loading or
// inserting HTML text into the document fails.
// A priority of zero or more makes the document load asynchronously on a separate thread; four
// is the priority given to that loader.
// The parser hands its tokens to the document in batches of 100, so a long page shows its
// first part before the whole file is parsed.
/**
     * Each document gets its own StyleSheet that layers the kit's sheet, so style changes to one
     * document do not reach the kit or other documents.
     */
// Wraps the kit's shared style sheet in a new one, so style changes made to one
// document do not reach the kit or other documents.
// With a load priority set and a threshold of 100 tokens, the document is filled in
// batches and can be shown before parsing ends.
class CustomHTMLEditorKit extends HTMLEditorKit
{
/**
 * Callers cast the returned document to MutableHTMLDocument, which holds because this method
 * always creates one.
 */
public Document createDocument()
{
StyleSheet styles = getStyleSheet();
StyleSheet ss = new StyleSheet();
ss.addStyleSheet(styles);
MutableHTMLDocument doc = new MutableHTMLDocument(ss);
doc.setParser(getParser());
doc.setAsynchronousLoadPriority(4);
doc.setTokenThreshold(100);
return doc;
}
}
/**
 * Builds the panels in tab order, then the index table, the dictionary pane, the tabbed pane, the
 * menus and the toolbar, and finally the listeners. loadpicture needs pan1 and the grid values
 * from m_do. actionPerformed also needs every component it compares against to exist before the
 * first event arrives.
 */
Ebd1005(){
super("簡易聖經程式辭典版 ebd Ver 0.5 ");
mbookno=0;
// msize starts at 14 here, and every later text style and page load uses it until a font item is
// chosen.
setFont(new Font("Courier",Font.PLAIN,msize));
p5 =new JPanel();
GridBagLayout gbp5=new GridBagLayout();
p5.setLayout(gbp5);
p42 =new JPanel();
p42.setLayout(new BorderLayout());
p41 =new JPanel();
p41.setLayout(new BorderLayout());
txtss1=new JTextField(12);
p1=new JPanel();
p1.add(txtss1);
m_htext5= new JTextPane();
m_htext5= new JTextPane();
scroll32 =new JScrollPane(m_htext5);
p42. add(scroll32,BorderLayout.CENTER);
// i and i1 advance together, so name k of the combo is m_book[k][2].
m_book1=new String[73];
for(int i=0,i1=0;i1<=m_book1.length-1;i1++){
m_book1[i]=m_book[i1][2];
i++;
}
m_cbbook1 = new JComboBox(m_book1);
m_cbbook1.setEditable(false);
m_cbbook1.setSelectedItem (m_book1[0]);
m_cbbook1.addActionListener(this);
// chapter list runs from this book's first to its last chapter
m_chapter1=new String[Integer.parseInt(m_book[m_bookno][4])];
// For book 0 this gives chapters 1 to 50, so m_chapter1 is "1" to "50" at indices 0 to 49.
int chpstart1=Integer.parseInt(m_book[m_bookno][3]),chpend1=Integer.parseInt(m_book[m_bookno][4]);
for(int i=0,j=chpstart1;j<=chpend1;j++){
m_chapter1[i]=(Integer.toString(j));
i++;
}
m_cbchapter1 = new JComboBox(m_chapter1);
m_cbchapter1.setEditable(true);
m_cbchapter1.setSelectedItem(m_chapter1[0]);
m_cbchapter1.addActionListener(this);
p421=new JPanel();
p421.add(m_cbbook1);
p421.add(m_cbchapter1);
p42. add(p421,BorderLayout.NORTH);
m_htext2= new JTextPane();
m_htext7= new JTextPane();
m_text2= new JTextPane();
txtaa4= new JTextPane();
m_htext2= new JTextPane();
scroll31=new JScrollPane(m_htext2);
p41. add(scroll31,BorderLayout.CENTER);
// Tab 2 gets its own kit and a document from that kit, so setAttributeSet1 (which changes m_hdoc2)
// acts on the text shown in m_htext2.
m_context= new StyleContext();
m_kit2  = new CustomHTMLEditorKit();
m_htext2.setEditorKit(m_kit2);
m_hdoc2 = (MutableHTMLDocument)m_kit2.createDocument();
m_htext2.setDocument(m_hdoc2);
m_kit5  = new CustomHTMLEditorKit();
m_htext5.setEditorKit(m_kit2);
m_hdoc5 = (MutableHTMLDocument)m_kit5.createDocument();
m_htext5.setDocument(m_hdoc5);
m_kit7 = new CustomHTMLEditorKit();
m_hdoc7 = (MutableHTMLDocument)m_kit7.createDocument();
m_htext7.setDocument(m_hdoc7);
// The group buttons map to row ranges of the checklist in actionPerformed. ChkSet1 decides whether
// they tick or clear those rows.
ChkSet1 = new JCheckBox("選擇", true);
ButSelec  = new  JButton("清除");
ButSele1  = new  JButton("舊約");
ButSele2   = new  JButton("法律書");
ButSele3 = new  JButton("雜集");
ButSele4   = new  JButton("智慧書");
ButSele51  = new  JButton("大先知書");
ButSele52  = new  JButton("小先知書");
ButSele6  = new  JButton("新約");
ButSele7  = new  JButton("福音");
ButSele8  = new  JButton("保祿書信");
ButSele9  = new  JButton("公函");
p8 =new JPanel();
p8.setLayout(new GridLayout(2, 1));
p8.add(ChkSet1);
p8.add(ButSelec);
p8.add(ButSele1);
p8.add(ButSele2);p8.add(ButSele3);
p8.add(ButSele4);p8.add(ButSele51);
p8.add(ButSele52);p8.add(ButSele6);
p8.add(ButSele7);p8.add(ButSele8);
p8.add(ButSele9);
p41.add("North",p1);
p2=new JPanel();
// The book checklist table; jm keeps a reference to its model for filter2 and the group buttons.
JTable table = new JTable(jm=new MyTableModel());
table.setPreferredScrollableViewportSize(new Dimension(500, 208));
scroll2 = new JScrollPane(table);
p2.add(scroll2);
new GridBagLayout();
gbLayout = new GridBagLayout();
gbConstraints = new GridBagConstraints();
gbConstraints.anchor = GridBagConstraints.WEST;
p5.setLayout(gbLayout);
// Both calls share gbConstraints, so the WEST anchor set above applies to each. p8 goes to row 0,
// and p2 to row 1 spanning four rows.
addComponent3(p5, p8, 0, 0, 1, 1);
addComponent3(p5, p2, 0, 1, 1, 4);
p43 = new JPanel(new BorderLayout());
p400 = new JPanel(new BorderLayout());
// Computed while mx is still 5 and my still 6, giving button sizes 80 and 66; the grid values are
// replaced just below.
tw=iw/mx;th=ih/my;
c = p43;
pan1 = new JPanel();
pan2 = new JPanel();
// Row 0 of m_do makes a 9 by 9 grid, so m_pices becomes 81 and loadpicture creates 81 buttons.
mx = m_do[0][0];
my = m_do[0][1];
ms = m_do[0][2];
me = m_do[0][3];
m_pices=mx*my;
m_start=ms;
m_end=me;
m_k = 0;
loadpicture();p43. add(pan1,BorderLayout.CENTER);
p400. add(pan2, BorderLayout.CENTER);
selint=1;
selActno=new Vector<String>();
// Every dictionary query in sortorder uses this connection.
con= ass.DBSingleton.getDBConnect();
frs1 = new FRecordSet("idxf");
// r0 and r1 are reassigned by each add, so afterwards r0 is the idxno1 field and r1 the enname
// field; addCond and addOrderBy receive the idxno1 field.
frs1.add(r0 = new Ffield(txtss7,"bokno" ,true , 1));
frs1.add(r0 = new Ffield(txtss7,"idxno" ,true , 1));
frs1.add(r0 = new Ffield(txtss7,"idxno1" ,true , 1));
frs1.add(r1 = new Ffield(txtss7,"chnum" ,false , 2));
frs1.add(r1 = new Ffield(txtss7,"chname" ,false , 2));
frs1.add(r1 = new Ffield(txtss7,"enname" ,false , 2));
frs1.addCond(r0);
frs1.addOrderBy(r0);
lblss3 = new JLabel("中文");
lblss4 = new JLabel("英文");
m_txtss3 = new JTextField("",8);
m_txtss4 = new JTextField("",5);
p600 =new JPanel();
p600.setLayout(new BorderLayout());
JPanel  Subpan12 = new JPanel();
Subpan12.add(lblss3);
Subpan12.add(m_txtss3);
Subpan12.add(lblss4);
Subpan12.add(m_txtss4);
p600.add( Subpan12, BorderLayout.NORTH );
m_mode1 =new DefaultTableModel2();
m_table =new JTable(m_mode1);
m_table.setRowSelectionAllowed(true);

// The frame's mouseClicked opens a row's page on a double click, and the press and release
// handlers show the edit popup.
m_table.addMouseListener(this);
JScrollPane pane = new JScrollPane( m_table);

p600.add( pane, BorderLayout.CENTER );
butss1 = new JButton("讀取");
butss3 = new JButton("清除");
OK = new JButton("OK");
JPanel  Subpan13 = new JPanel();
Subpan13.add( butss1);
Subpan13.add( butss3);
Subpan13.add( OK);
p600.add( Subpan13, BorderLayout.SOUTH );
OK.addActionListener(this);
butss1.addActionListener(this);
butss3.addActionListener(this);
// Header clicks re-sort the rows through ColumnListener; the header repaints while columns are
// dragged.
JTableHeader th1=m_table.getTableHeader ();
th1.setUpdateTableInRealTime (true);
th1.addMouseListener(new ColumnListener());
th1.setReorderingAllowed (true);
// Tab 7's pane is rebuilt here with its own kit and document. It is made read-only because an
// editor pane fires hyperlink events only when it is not editable.
m_htext7 = new JTextPane();
m_kit7 = new CustomHTMLEditorKit();
m_htext7.setEditorKit(m_kit7);
m_hdoc7 = (MutableHTMLDocument)m_kit7.createDocument();
m_context = m_hdoc7.getStyleSheet();
m_htext7.setDocument(m_hdoc7);
m_htext7.setEditable(false);
m_htext7.addHyperlinkListener(this);
p700 = new JPanel();
p700.setLayout(new BorderLayout());
scroll70=new JScrollPane(m_htext7);
p700.add("Center",scroll70);
JTextPane m_editor1=m_htext7;
m_editor1.setDocument(m_hdoc7);
p800 = new JPanel();
p800.setLayout(new BorderLayout());
m_htext780 =new  JTextPane()  ;
scroll80=new JScrollPane(m_htext780);
p800.add("Center",scroll80);
m_editor80=m_htext780;
// The picture for tab 0 is loaded as a resource relative to this class.
URL urlTerm = Ebd1005.class.getResource ("hp_All_Saints_07.jpg");
// The order of these add calls fixes the tab indices 0 to 7 that every handler tests.
jtp=new JTabbedPane(JTabbedPane.TOP );
ImageIcon image=new ImageIcon(urlTerm);
jtp.add(new JLabel(image),"聖像");
jtp.add(p5,"選擇聖經搜尋卷冊");
jtp.add(p41,"聖經搜尋");
jtp.add(p43,"選聖經卷冊");
jtp.add(p400,"選聖經章節");
jtp.add(p42,"聖經章節");
jtp.add(p600,"辭典索引");
jtp.add(p700,"聖經辭典");
getContentPane().add(jtp, BorderLayout.CENTER);
// The loop stops before the last entry, so the blank short name of the filler entry is not a key.
mhfd2=new HashMap<String,ChapData>();
 for(int i=0;i<m_book2.length-1 ;i++){
                      mhfd2.put(m_book2[i].s2,m_book2[i]);
                          }

ChkSet1.addItemListener(this);
ButSelec .addActionListener(this);
ButSele1 .addActionListener(this);
ButSele2 .addActionListener(this);
ButSele3 .addActionListener(this);
ButSele4 .addActionListener(this);
ButSele51 .addActionListener(this);
ButSele52 .addActionListener(this);
ButSele6 .addActionListener(this);
ButSele7 .addActionListener(this);
ButSele8 .addActionListener(this);
ButSele9 .addActionListener(this);
JMenu fileMenu       = buildFileMenu();
JMenu versionMenu    = buildBookMenu();
JMenu bookMenu     = buildBook1Menu();
JMenu book2Menu     = buildBook2Menu();
JMenu fontMenu       = buildFontMenu();
JMenu helpMenu       = buildHelpMenu();
JMenuBar mb          = new JMenuBar();
JToolBar toolBar    =buildToolBar();
getContentPane().add(toolBar,BorderLayout.NORTH);
mb.add(fileMenu);
mb.add(mf);
mb.add(bookMenu);
mb.add(versionMenu);
mb.add(book2Menu);
mb.add(fontMenu);
mb.add(helpMenu);
setJMenuBar(mb);
this.setSize(720, 480);
fileMenu.addActionListener(this);
helpMenu.addActionListener(this);
// Closing the window ends the whole program.
addWindowListener(new WindowAdapter() {
public void windowClosing(WindowEvent e){
System.exit(0);
}
} );
seleItem = elementPopup.add(new JMenuItem("全選"));
cutItem = elementPopup.add(new JMenuItem("剪下"));
copyItem = elementPopup.add(new JMenuItem("複製"));
pasteItem = elementPopup.add(new JMenuItem("貼上"));
seleItem.addActionListener(this);
cutItem.addActionListener(this);
copyItem.addActionListener(this);
pasteItem.addActionListener(this);
elementPopup.addPopupMenuListener(this);
// The caret listener on m_htext2 keeps mcu current, and chaAction reads that position through
// getGoChapter.
m_htext2.addMouseListener(this);
m_htext2.addCaretListener(this);
m_htext7.addMouseListener(this);
m_htext7.addCaretListener(this);
m_htext5.addMouseListener(this);
// Printing starts out aimed at tab 2's pane until a preview chooses another.
m_htextp   = m_htext2;
m_docp     = m_doc2;
this.setVisible(true);
}
/**
 * Toolbar buttons made from an Action hide the action's name, so it is set again as the button
 * text. They are not focusable so that clicking one leaves the focus, and the selection, in the
 * text pane that the action reads.
 */
private JButton addToolBarButton(Action action){
JButton button = m_toolBar.add(action);
button.setBorder(BorderFactory.createRaisedBevelBorder());
button.setText((String)action.getValue(Action.NAME));
button.setFont(new Font("新細明體", 0, 12));
button.setFocusable(false);
return button;
}
/**
 * actionPerformed matches these two items by their label text.
 */
protected JMenu buildFileMenu(){
JMenu menu=new JMenu("檔案(F)");
menu.setMnemonic('F');
JMenuItem print=new JMenuItem("預覽") ;
JMenuItem exit=new JMenuItem("離開");
menu.add(print);
menu.add(exit);
print.addActionListener(this);
exit.addActionListener(this);
return menu;
}
/**
 * Only the first version starts checked, so at start only its lines are shown.
 */
protected JMenu buildBookMenu(){
JMenu menu=new JMenu("並列聖經版本(T)");
menu.setMnemonic('T');
mB=new JCheckBoxMenuItem("思高本",true);
mC=new JCheckBoxMenuItem("牧靈聖經");
mU=new JCheckBoxMenuItem("吳經熊本");
mX=new JCheckBoxMenuItem("American Bible");
mH=new JCheckBoxMenuItem("和合本");
menu.add(mB);
menu.add(mC);menu.add(mU);
menu.add(mX);menu.add(mH);
mB.addActionListener(this);
mC.addActionListener(this);
mU.addActionListener(this);
mX.addActionListener(this);
mH.addActionListener(this);
return menu;
}
/**
 * Only the first version starts as a searched version.
 */
protected JMenu buildBook1Menu(){
JMenu menu=new JMenu("搜尋聖經版本(V)");
menu.setMnemonic('V');
mB1=new JCheckBoxMenuItem("思高本",true);
mC1=new JCheckBoxMenuItem("牧靈聖經");
mU1=new JCheckBoxMenuItem("吳經熊本");
mX1=new JCheckBoxMenuItem("American Bible");
mH1=new JCheckBoxMenuItem("和合本");
menu.add(mB1);
menu.add(mC1);menu.add(mU1);
menu.add(mX1);menu.add(mH1);
mB1.addActionListener(this);
mC1.addActionListener(this);
mU1.addActionListener(this);
mX1.addActionListener(this);
mH1.addActionListener(this);
return menu;
}
/**
 * All items join one ButtonGroup, so choosing one deselects the others. Item 0 ("0") starts
 * selected, while msize itself starts at 14.
 */
protected JMenu buildFontMenu() {
JMenu menu     = new JMenu("字體大小(S)");
menu.setMnemonic('S');
ButtonGroup groupl = new ButtonGroup();
for (int k = 0;k<=m_FontSize.length-1; k++) {
m_Font[k] = new JRadioButtonMenuItem(m_FontSize[k]);
m_Font[k].setSelected(false);
if (k==0) m_Font[k].setSelected(true);
m_Font[k].addActionListener(this);
menu.add(m_Font[k]);
groupl.add(m_Font[k]);
   }
return menu;
}

  /**
   * Both items start checked, so the first index query covers both dictionary books.
   */
  protected JMenu buildBook2Menu() {
   // Make the menu with the  menu item
    JMenu menu = new JMenu("搜尋辭典版本(D)");

	menu.setMnemonic('D');

    mB2 = new JCheckBoxMenuItem("思高聖經辭典",true);
    mC2 = new JCheckBoxMenuItem("光啟神學辭典",true);

    menu.add(mB2);
    menu.add(mC2);
    
// Listen for changes in the states  
    mB2.addActionListener(this);
    mC2.addActionListener(this);

	return menu;
  }

  protected JMenu buildHelpMenu() {
   // Make the menu with the  menu item
    JMenu menu = new JMenu("說明(H)");

	menu.setMnemonic('H');
    JMenuItem mhelpAction = new JMenuItem("感謝");
	JMenuItem mhelServAction = new JMenuItem("關於");

    menu.add(mhelpAction);
    menu.add(mhelServAction);
    
// Listen for changes in the states  
    mhelpAction.addActionListener(this);
    mhelServAction.addActionListener(this);

    return menu;
  }

   public void showThankBox() {

              JOptionPane.showMessageDialog(this,
                 "這些程式的完成發行\n\t\t很感謝網路上的教友\n");
   }
   public void showAboutBox(){

              JOptionPane.showMessageDialog(this,
                "\t簡易聖經程式辭典版 ebd Ver 0.5 \n"+
                "\n\t\t新世紀!    新福傳!    歡迎拷貝使用\n"+
                "\n");
   }
// 2:工具列========================================
   public JToolBar buildToolBar() {

	mopenAction = new FileAction(this,"開檔","gopen.png",KeyStroke.getKeyStroke(KeyEvent.VK_F7, 0));
	addToolBarButton(mopenAction);
	mf.add(new JMenuItem(mopenAction));

	msavefAction = new FileAction(this,"存檔","gsavef.png",KeyStroke.getKeyStroke(KeyEvent.VK_F7, 0));
	addToolBarButton(msavefAction);
	mf.add(new JMenuItem(msavefAction));

	mclsAction = new FileAction(this,"清除","gdelete.png",KeyStroke.getKeyStroke(KeyEvent.VK_F7, 0));
	addToolBarButton(mclsAction);
	mf.add(new JMenuItem(mclsAction));

	mseaAction = new FileAction(this,"搜尋","gsearch.png",KeyStroke.getKeyStroke(KeyEvent.VK_F4, 0));
	addToolBarButton(mseaAction);
	mf.add(new JMenuItem(mseaAction));

	mchaAction = new FileAction(this,"整章","gchapter.png",KeyStroke.getKeyStroke(KeyEvent.VK_F5, 0));
	addToolBarButton(mchaAction);
	mf.add(new JMenuItem(mchaAction));

	mdictAction = new FileAction(this,"辭典","gbook.png",KeyStroke.getKeyStroke(KeyEvent.VK_F6, 0));
	addToolBarButton(mdictAction);
	mf.add(new JMenuItem(mdictAction));
    
	mprtAction = new FileAction(this,"印表","gprint.png",KeyStroke.getKeyStroke(KeyEvent.VK_F8, 0));
	addToolBarButton(mprtAction);
	mf.add(new JMenuItem(mprtAction));
   
	mcopyAction = new FileAction(this,"複製","gcopy.png");
	mpasteAction = new FileAction(this,"貼上","gpaste.png");
	mcancelAction = new FileAction(this,"取消","gcancel.png");
		
	mexitAction = new FileAction(this,"離開","gexit.png");
	addToolBarButton(mexitAction);
	mf.add(new JMenuItem(mexitAction));
    return m_toolBar;    
    
  }

    /**
     * Uses the shared gbConstraints and gbLayout, so values set on them by earlier calls, such as
     * the anchor, carry into each placement.
     */
    private void addComponent3( JComponent p , JComponent comp,
        int x, int y, int w, int h) {
        gbConstraints.gridx = x;
        gbConstraints.gridy = y;
        gbConstraints.gridwidth = w;
        gbConstraints.gridheight = h;
        gbLayout.setConstraints(comp,gbConstraints);
        p.add(comp);

    }

  /**
   * One handler for every button, combo, menu item and popup item. The blocks below are
   * independent ifs and loops rather than one chain, so each event is tested against all of them;
   * a repaint always follows.
   */
  public void actionPerformed(ActionEvent e ) {
    String book,chapter; 
    int i;
    int chap=0;

// book selection
    Object source = e.getSource();
    if (source == m_cbbook1) {
        try {
          m_bookno = m_cbbook1.getSelectedIndex();
        } catch (NumberFormatException nfe) {
          return;
        }
	  System.out.println("[>]"+m_bookno+"/"+ m_book[m_bookno][4] );
// book 18 has six supplementary sections besides its numbered chapters
      if (m_bookno==18) {
        // For book 18, with 10 chapters, the array gets 10 + 1 + 6 = 17 slots. Sixteen labels are
        // filled below: chapters 1 to 10 plus six supplement labels in reading order.
        m_chapter1= new String[Integer.parseInt(m_book[m_bookno][4])+1+6];
      } else {
        m_chapter1= new String[Integer.parseInt(m_book[m_bookno][4])+1];
      }

      // The listener is removed while the list is refilled. Otherwise adding the first item to the
      // empty combo would select it and run the chapter branch with a half-built list.
      m_cbchapter1.removeActionListener(this);
      m_cbchapter1.removeAllItems();
      i=0; 
      if (m_bookno==18) {
        // These labels are stored at the same index as their combo entry, which the chapter branch
        // relies on when it turns the selected index into a label.
        m_chapter1[i]="補錄甲"      ; m_cbchapter1.addItem(m_chapter1[i]); i++;                 
        m_chapter1[i]="1"           ; m_cbchapter1.addItem(m_chapter1[i]); i++;                 
        m_chapter1[i]="2"           ; m_cbchapter1.addItem(m_chapter1[i]); i++;                 
        m_chapter1[i]="3"           ; m_cbchapter1.addItem(m_chapter1[i]); i++;                 
        m_chapter1[i]="補錄乙"      ; m_cbchapter1.addItem(m_chapter1[i]); i++;                 
        m_chapter1[i]="4"           ; m_cbchapter1.addItem(m_chapter1[i]); i++;                 
        m_chapter1[i]="補錄丙"      ; m_cbchapter1.addItem(m_chapter1[i]); i++;                 
        m_chapter1[i]="補錄丁"      ; m_cbchapter1.addItem(m_chapter1[i]); i++;         
        m_chapter1[i]="5"           ; m_cbchapter1.addItem(m_chapter1[i]); i++;                 
        m_chapter1[i]="6"           ; m_cbchapter1.addItem(m_chapter1[i]); i++;                 
        m_chapter1[i]="7"           ; m_cbchapter1.addItem(m_chapter1[i]); i++;                 
        m_chapter1[i]="8"           ; m_cbchapter1.addItem(m_chapter1[i]); i++;                 
        m_chapter1[i]="補錄戊"      ; m_cbchapter1.addItem(m_chapter1[i]); i++;                 
        m_chapter1[i]="9"           ; m_cbchapter1.addItem(m_chapter1[i]); i++;                 
        m_chapter1[i]="10"          ; m_cbchapter1.addItem(m_chapter1[i]); i++;                 
        m_chapter1[i]="補錄己"             ; m_cbchapter1.addItem(m_chapter1[i]); i++;          
      } else {

        // Books 37, 69, 70 and 71 have a single chapter. They are loaded whole at once, using the
        // short name as match text, and get no chapter entries.
        if (m_bookno==37 ||m_bookno==69||m_bookno==70||m_bookno==71) {
          book = m_book[m_bookno][1];        
          m_text2.setText("");
          gotoChapter(m_text2,m_bookno,book);  
          m_htext5.setCaretPosition(0);
        } else {

          // Chapters run from first to last. m_chapter1 has one more slot than the last chapter
          // number, and that slot stays null.
          for( chap=Integer.parseInt(m_book[m_bookno][3]) ;chap<=Integer.parseInt(m_book[m_bookno][4]);chap++) {
	    m_chapter1[i]=Integer.toString(chap);
            m_cbchapter1.addItem(m_chapter1[i]);
            i++;
          }
        }
      }
	  System.out.println("[1>]"+m_bookno+"/"+ m_book[m_bookno][4]+"/"+ m_book[m_bookno][4]+"/"+ chap );
      // The listener is added back before the first entry is selected, so that selection is
      // handled with the finished list.
      m_cbchapter1.addActionListener(this);
      m_cbchapter1.setSelectedItem(m_chapter1[0]);
   	  m_cbchapter1.updateUI();	
    }

// chapter selection
    if (source == m_cbchapter1) {	

      // The four books without chapters are shown whole.
      if (m_bookno!=37&&m_bookno!=69&&m_bookno!=70&&m_bookno!=71) {
      try {
        m_chapterno = m_cbchapter1.getSelectedIndex();
      } catch (NumberFormatException nfe) { 
        return;
      }
	  System.out.println("[2>]"+m_chapterno+"/"+ m_book[m_bookno][1]);
	  System.out.println("[3>]"+m_bookno+"/"+ m_book[m_bookno][1]);
        // The match text is the short name, a space, the chapter label and a colon; for book 18
        // with label 補錄乙 it is "艾 補錄乙:". gotoChapter then keeps each verse group that has a
        // searched line containing it.
        book = m_book[m_bookno][1];        
        chapter = book+" "+m_chapter1[m_chapterno]+":";
      System.out.println("[4>]"+book+">"+chapter);
      m_text2.setText("");
      // The search field is passed on so the current search word is also marked in the chapter
      // view.
      String gotext5 = txtss1.getText() ;
      gotoChapter(m_text2,m_bookno,chapter);
      getGoToText5(m_text2,gotext5);  
      m_htext5.setCaretPosition(0);
      } else {
        // Whole-book case: the short name alone is the match text, so every line containing it
        // counts as a match.
        book = m_book[m_bookno][1];
        m_text2.setText("");
        String gotext5 = txtss1.getText() ;
        gotoChapter(m_text2,m_bookno,book);
        getGoToText5(m_text2,gotext5);
        m_htext5.setCaretPosition(0);
      }
    }

// font size menu
	for (int count3=0; count3<=m_Font.length-1; count3++) {
	  // A radio item fires when chosen, so only the item that is both the source and selected
	  // changes the size.
	  if (m_Font[count3] == e.getSource() &&m_Font[count3].isSelected()) {
		try {
		// msize changes whatever the tab, so later loads on any tab use the new size even if
		// nothing on screen is restyled now.
		msize=Integer.parseInt(m_FontSize[count3]); 
		System.out.println("act="+jtp.getSelectedIndex());
		// Only the pane of the selected tab is resized, through the attribute helper for that
		// pane's document. A size of 0 leaves the text alone but still moves the caret to the top.
		if (jtp.getSelectedIndex()==2) {
		if (msize != 0) {
		  m_htext2.getDocument();
		  m_htext2.setEditable(true);
		  SimpleAttributeSet attr = new SimpleAttributeSet();
		  StyleConstants.setFontSize(attr,msize);      
		  setAttributeSet1(m_htext2, attr);
		  m_htext2.setEditable(false);
		}
	  m_htext2.setCaretPosition(0);
		} else if (jtp.getSelectedIndex()==5) {
		if (msize != 0) {
		  m_htext5.getDocument();
		  SimpleAttributeSet attr = new SimpleAttributeSet();
		  StyleConstants.setFontSize(attr,msize);      
		  setAttributeSet2(m_htext5, attr);
		}
	  m_htext5.setCaretPosition(0);
		} else if (jtp.getSelectedIndex()==7) {
		if (msize != 0) {
		  m_htext7.getDocument();
		  m_htext7.setEditable(true);
		  SimpleAttributeSet attr = new SimpleAttributeSet();
		  StyleConstants.setFontSize(attr,msize);      
		  setAttributeSet3(m_htext7, attr);
		  m_htext7.setEditable(false);
		}
	  m_htext7.setCaretPosition(0);
		}
		
		} catch(Exception ee) {
		}
	  }
	}

// menu commands, edit items and book selection buttons
  if (e.getActionCommand()=="離開") {
		System.exit(0);
  } else if (e.getActionCommand()=="預覽") {
		// Tab 5 previews m_htext5, tab 7 previews m_htext7, and every other tab previews m_htext2.
		// The cast holds because HTML documents are styled documents.
		m_htextp = jtp.getSelectedIndex()==5 ? m_htext5 : jtp.getSelectedIndex()==7 ? m_htext7 : m_htext2;
		m_docp = (DefaultStyledDocument)m_htextp.getDocument();
		new PrintPreview(this, "預覽");
  } else if (e.getActionCommand()=="感謝") {
		showThankBox();
  } else if (e.getActionCommand()=="關於") {
		showAboutBox();  
  } else if ( e.getSource() == seleItem ) {
    // Select all, copy, cut and paste act only on tabs 2 and 5.
    if (jtp.getSelectedIndex()==2) m_htext2.selectAll();
    if (jtp.getSelectedIndex()==5) m_htext5.selectAll();
  } else if ( e.getSource() == copyItem ) {
    if (jtp.getSelectedIndex()==2) m_htext2.copy();
    if (jtp.getSelectedIndex()==5) m_htext5.copy();
  } else if ( e.getSource() == cutItem ) {
    if (jtp.getSelectedIndex()==2) m_htext2.cut();
    if (jtp.getSelectedIndex()==5) m_htext5.cut();
  } else if ( e.getSource() == pasteItem ) {
    if (jtp.getSelectedIndex()==2) m_htext2.paste();
    if (jtp.getSelectedIndex()==5) m_htext5.paste();
  
  } else if (e.getSource()==ButSelec) {
    // Clearing unchecks all 73 rows whatever ChkSet1 says.
    for (i=0 ;i<73; i++) {jm.setBooleanAt(i, new Boolean(false)) ;}  
  } else if (e.getSource()==ButSele1) {
    // Rows are zero-based. This button sets rows 0 to 45, books 1 to 46; the others set 0 to 4, 5
    // to 20, 21 to 27, 28 to 33 and 34 to 45, and in the New Testament 46 to 72, 46 to 49, 50 to
    // 64 and 65 to 72.
    for (i=0 ;i<46; i++) {jm.setBooleanAt(i, msetchk) ;}
  } else if (e.getSource()==ButSele2) {
	for (i=0 ;i<5; i++) {jm.setBooleanAt(i, msetchk) ;}
  } else if (e.getSource()==ButSele3) {
    for (i=5 ;i<21; i++) {jm.setBooleanAt(i, msetchk) ;}
  } else if (e.getSource()==ButSele4) {
    for (i=21;i<28; i++) {jm.setBooleanAt(i, msetchk) ;}	
  } else if (e.getSource()==ButSele51) {
    for (i=28;i<34; i++) {jm.setBooleanAt(i, msetchk) ;}	
  } else if (e.getSource()==ButSele52) {
    for (i=34;i<46; i++) {jm.setBooleanAt(i, msetchk) ;}
  } else if (e.getSource()==ButSele6) {
    for (i=46 ;i<73; i++) {jm.setBooleanAt(i, msetchk) ;}
  } else if (e.getSource()==ButSele7) {
    for (i=46 ;i<50; i++) {jm.setBooleanAt(i, msetchk) ;}
  } else if (e.getSource()==ButSele8) {
    for (i=50 ;i<65; i++) {jm.setBooleanAt(i, msetchk) ;}
  } else if (e.getSource()==ButSele9) {
    for (i=65;i<73; i++) {jm.setBooleanAt(i, msetchk) ;}  
  }
  	
// book buttons: build the chapter buttons of the chosen book
  for (i=0; i<m_pices;i++){
	// Book button i selects book i in the combo, which runs the book branch above and rebuilds
	// m_chapter1, and then builds one button per chapter.
	if (e.getSource() == butt[i]) {
	  try {
		m_cbbook1.setSelectedIndex(i);
		m_bookno = i;
	  } catch (NumberFormatException nfe) {
		return;
	  }

	// The old chapter panel is removed and replaced, so buttons of the previous book do not
	// remain.
	p400.remove(pan2);
    pan2 = new JPanel();
    // With the row count fixed at 15, GridLayout adds columns as needed, so a book with 151
    // chapters gets 11 columns.
    pan2.setLayout(new GridLayout(15,10));

	for( int n=0,j=Integer.parseInt(m_book[i][3]) ;j<=Integer.parseInt(m_book[i][4]);n++,j++) {
      cbutt[n] = new JButton(Integer.toString(j));
      cbutt[n].setFont(new Font("新細明體", Font.PLAIN, 10));
	  cbutt[n].addActionListener(this);
	  cbutt[n].addMouseListener(this);
      pan2.add( cbutt[n] );
	}
    p400.add(pan2,BorderLayout.CENTER);
    // Shows tab 4 with the new chapter buttons.
    jtp.setSelectedIndex(4); 
  }
  } // for
  
// chapter buttons: show the chosen chapter
  for (i=0; i<=Integer.parseInt(m_book[m_bookno][4]);i++){
	// Chapter buttons are matched by source; the label on the button, not its index, becomes the
	// chapter in the match text.
	if (e.getSource() == cbutt[i]) {
      // Tab 5 is shown before loading so the result appears on the visible tab.
      jtp.setSelectedIndex(5);	
	  try {
		// The combo entry with the button's label is selected. Selecting it also fires the combo's
		// listener.
		m_cbchapter1.setSelectedItem(cbutt[i].getText());
		m_chapterno = m_cbchapter1.getSelectedIndex();
	  } catch (NumberFormatException nfe) {
		return;
	  }
     book = m_book[m_bookno][1];        
     // For example, label "23" of book 22 gives the match text "詠 23:".
     chapter = book+" "+cbutt[i].getText()+":";
     m_text2.setText("");
     String gotext5 = txtss1.getText() ;
     gotoChapter(m_text2,m_bookno,chapter);
     getGoToText5(m_text2,gotext5);  
     m_htext5.setCaretPosition(0);
  }
  } // for

  // Runs the index query with the current filter fields and reloads the table.
  if (source==butss1) {
    m_mode1.loading(1);
  }
	if (source==butss3) {m_txtss3.setText("");m_txtss4.setText("");}

// open the selected dictionary entry or text
	if (source==OK) {
	// Requires a selected row, since getvSel reads the row at m_table.getSelectedRow(). Column 0
	// is the book, stored so that links in the opened page resolve inside the same folder.
	m_pagebok = m_mode1.getvSel();
	// The value "1" opens a dictionary entry file and "2" opens a text file. Both then show tab 7.
	if (m_mode1.getvSel().equals("1")) {
	m_mode1.getvSel2().trim();
	// Zero padding keeps the last four digits: entry "37" becomes "000037", then "0037", and the
	// page loaded is Dict2A/d0037.htm.
	String s1="0000"+m_mode1.getvSel3().trim();
	String s2=s1.substring(s1.length()-4);
	System.out.println("1s2"+s2);
	actionGo("Dict2A/d"+s2);
  jtp.setSelectedIndex(7);
  }

	if (m_mode1.getvSel().equals("2")) {
	m_mode1.getvSel2().trim();
	String s1="0000"+m_mode1.getvSel3().trim();
	// Texts use three digits: entry "5" becomes "00005", then "005", and the page loaded is
	// TEXTS/T005.htm.
	String s2=s1.substring(s1.length()-3);
	System.out.println("2s2"+s2);
	actionGo("TEXTS/T"+s2);
  jtp.setSelectedIndex(7);
  }

  }	  

  repaint();
      
  }

	/**
	 * The two-argument overloads pass false, so the attributes are applied to characters rather
	 * than paragraphs.
	 */
	protected void setAttributeSet1(JTextPane m_htext2,AttributeSet attr) {
	setAttributeSet1(m_htext2,attr,false);
	}
	protected void setAttributeSet2(JTextPane m_htext5,AttributeSet attr) {
	setAttributeSet2(m_htext5,attr,false);
	}
	protected void setAttributeSet3(JTextPane m_htext7,AttributeSet attr) {
	setAttributeSet3(m_htext7,attr,false);
	}

    /**
     * The range comes from the pane passed in, but the change is made on m_hdoc2, so the pane must
     * be showing m_hdoc2. Select-all gives the whole text; callers then set the caret to 0, which
     * clears the selection.
     */
    protected void setAttributeSet1(JTextPane m_htext2, AttributeSet attr,
    boolean setPar) {
    m_htext2.selectAll();
    int p0 = m_htext2.getSelectionStart();
    int p1 = m_htext2.getSelectionEnd();
    if (setPar) {
      m_hdoc2.setParagraphAttributes(p0, p1 - p0, attr, false);
    } else {
      if (p0 != p1) {
         m_hdoc2.setCharacterAttributes(p0, p1 - p0, attr, false);
      } else {   
        m_hdoc2.setCharacterAttributes(p0, p1 - p0, attr, false);
      }
    }		  
  }

//////////////////////////////////////////////////////////////////////////////
   protected void setAttributeSet2(JTextPane comp, AttributeSet a, boolean replace)
   {
      // Same steps as setAttributeSet1, but the change goes to m_hdoc5, so the pane must be
      // showing m_hdoc5.
      comp.selectAll();
      int p0 = comp.getSelectionStart();
      int p1 = comp.getSelectionEnd();
      if (replace )
      { 
         m_hdoc5.setParagraphAttributes(p0, p1 - p0, a, false);
      }
      else 
      if (p0 != p1)
      { 
         m_hdoc5.setCharacterAttributes(p0, p1 - p0, a, false);
      }
      else 
      {
         m_hdoc5.setCharacterAttributes(p0, p1 - p0, a, false);
      }
   }

   /**
    * Same steps, applied to m_hdoc7; the pane must be showing m_hdoc7.
    */
   protected void setAttributeSet3(JTextPane comp, AttributeSet a, boolean replace)
   {
      comp.selectAll();
      int p0 = comp.getSelectionStart();
      int p1 = comp.getSelectionEnd();
      if (replace )
      { 
         m_hdoc7.setParagraphAttributes(p0, p1 - p0, a, false);
      }
      else 
      if (p0 != p1)
      { 
         m_hdoc7.setCharacterAttributes(p0, p1 - p0, a, false);
      }
      else 
      {
         m_hdoc7.setCharacterAttributes(p0, p1 - p0, a, false);
      }
   }
   //get the current caret position
   public void caretUpdate(CaretEvent e) {
       // Whichever pane fires, the position read is m_htext2's caret. getGoChapter uses mcu to
       // find the line to jump from.
       System.out.println(m_htext2.getCaretPosition());
       mcu=m_htext2.getCaretPosition();
   }
//////////////////////////////////////////////////////////////////////////////
   // Handle check boxes
   public void itemStateChanged (ItemEvent evt) {
      // Only ChkSet1 is registered here; its state becomes the value the group buttons write.
      if (evt.getStateChange() == ItemEvent.SELECTED) {
            if (evt.getSource() == ChkSet1) {
               msetchk=new Boolean(true);
         }
      } else {
            if (evt.getSource() == ChkSet1) {
               msetchk=new Boolean(false);
         }
      }
   }
//////////////////////////////////////////////////////////////////////////////
/// Append certain string to the char stream or the HTML doc
   protected void append(String str, AttributeSet a) {
      // Always writes to m_htext2's document, whatever pane is current; doSearch2 relies on this.
      // Text is inserted at the end so pieces keep their order, and a failed insert is printed and
      // skipped.
      Document doc = m_htext2.getDocument();
      try {
           doc.insertString(doc.getLength(), str, a);
         }
         catch (BadLocationException e){
           System.out.println(e);
         }
   }
///////////////////////////////////////////////////////////////////////////////////////
/// Append certain string to the char stream or the HTML doc
   protected void append(JTextPane ttt,String str, AttributeSet a) {
      // Inserts at the end of the given pane's document, so successive calls build the text in
      // order.
      Document doc = ttt.getDocument();
      try {
           doc.insertString(doc.getLength(), str, a);
         }
         catch (BadLocationException e){
           System.out.println(e);
         }
   }
   /**
    * Used for m_htext780, whose plain document keeps HTML tags as literal characters. Its getText
    * therefore returns the markup source that getGoToText2 and getGoToText5 parse.
    */
   protected void append8(JTextPane ttt,String str, AttributeSet a) {
      Document doc = ttt.getDocument();
      try {
           doc.insertString(doc.getLength(), str, a);
         }
         catch (BadLocationException e){
           System.out.println(e);
         }
   }

/////////////////////////////////////////////////////////////////////////////////////////
   // Read the checked books and show the lines of the selected versions,
   // marking the search text in the lines that contain it
   public void filter2(JTextPane ttt,String karr){
      // Scans every checked book's file. A line with the first version's prefix opens a verse
      // group. In a group, a searched line containing karr writes the buffered context and then
      // the line, marked by doSearch1, and istrue then sends later lines of the group straight
      // out. Lines before the first hit wait in buff and buff1, and a fifth-version line with no
      // hit and no searching drops them.
      SimpleAttributeSet a2 = null;
      SimpleAttributeSet a3 = null;

      a2 = new SimpleAttributeSet();
      StyleConstants.setForeground(a2, Color.black);
      StyleConstants.setBold(a2, false);
      StyleConstants.setFontSize(a2,msize);

      a3 = new SimpleAttributeSet();
      StyleConstants.setForeground(a3, Color.red);
      StyleConstants.setBold(a3,false);
      StyleConstants.setFontSize(a3,msize);

      SimpleAttributeSet as=null;
      as=new SimpleAttributeSet();
      StyleConstants.setForeground(as, Color.blue);

      SimpleAttributeSet a5 = new SimpleAttributeSet();
      StyleConstants.setForeground(a5, Color.red);
      StyleConstants.setBold(a5,false);
      StyleConstants.setFontSize(a5,msize);

      SimpleAttributeSet as2=null;
      as2=new SimpleAttributeSet();
      StyleConstants.setForeground(as2, Color.blue);

      SimpleAttributeSet a7 = new SimpleAttributeSet();
      StyleConstants.setForeground(a7, Color.black);
      StyleConstants.setBold(a7,false);
      StyleConstants.setFontSize(a7,msize);
      // Book indices 0 to 72 match the 73 checklist rows.
      for(int si=0;si<=72;si++){
            // isSet returns the Boolean's text, so a checked row gives "true".
            if(jm.isSet(si).equals("true")){
      try{
       System.out.println("/"+si+"/"+filelist2[si]);
       // The resource is resolved relative to this class's package, e.g. entry "gn" opens
       // bibleall5/GN.
       URL hp=Ebd1005.class.getResource("bibleall5/"+filelist2[si].toUpperCase());
       DataInputStream inputStream = new DataInputStream(hp.openStream());
       InputStreamReader ir=new InputStreamReader(inputStream);
       BufferedReader dis = new BufferedReader(ir);
       
      String line;
      int choice=0;
      int istrue=0;
      try{
      System.out.println(">"+filelist2[si]);
      System.out.println(">"+msize);
      System.out.println(">"+karr);
         while( choice == 0 )
   {
     try{ 
      // readLine returns null at the end of the stream, which sets choice and ends the loop; an
      // EOFException ends it the same way.
      line = dis.readLine();
      if(line==null){

      choice=1;
         continue;
      }

      // Blank lines are skipped before the two-character prefix is taken. A trimmed line of one
      // character throws there; the outer catch prints the exception, and the rest of that book is
      // not read.
      if(line.trim().equals("")){
         continue;
      }

      // a new verse group starts with this version
      if(line.trim().substring(0,2).equals("\u601d\u9ad8")){
         istrue=0;
         buff="";
         buff1="";
      }
      // Unlike the other versions, when this version is shown but not searched its line is only
      // added to buff. It is written later, ahead of a matching line of another version.
      if(line.trim().substring(0,2).equals("\u601d\u9ad8") && mB.isSelected()){
         if(mB1.isSelected()){
            if(line.indexOf(karr)!=-1){
               append(ttt,buff,a2);
               doSearch1(ttt,line,karr);
               buff="";
               istrue=1;
            }else if(istrue!=0){
               append(ttt,buff,a2);
               append(ttt,line,a2);
               append(ttt,"\n",a2);
               buff="";
            }else{
               buff=buff+line+"\n";
            }
         }else{
            buff=buff+line+"\n";
         }
      }
      // Second version: when it is not searched, its line still goes out directly once the group
      // has a hit, and is buffered otherwise.
      if(line.trim().substring(0,2).equals("\u7267\u9748") && mC.isSelected()){
         if(mC1.isSelected()){
            if(line.indexOf(karr)!=-1){
               append(ttt,buff,a2);
               doSearch1(ttt,line,karr);
               buff="";
               istrue=1;
            }else if(istrue!=0){
               append(ttt,buff,a2);
               append(ttt,line,a2);
               append(ttt,"\n",a2);
               buff="";
            }else{
               buff=buff+line+"\n";
            }
         }else if(istrue!=0){
            append(ttt,buff,a2);
            append(ttt,line,a2);
            append(ttt,"\n",a2);
            buff="";
         }else{
            buff=buff+line+"\n";
         }
      }
      if(line.trim().substring(0,2).equals("\u5433\u8b6f") && mU.isSelected()){
         if(mU1.isSelected()){
            if(line.indexOf(karr)!=-1){
               append(ttt,buff,a2);
               doSearch1(ttt,line,karr);
               buff="";
               istrue=1;
            }else if(istrue!=0){
               append(ttt,buff,a2);
               append(ttt,line,a2);
               append(ttt,"\n",a2);
               buff="";
            }else{
               buff=buff+line+"\n";
            }
         }else if(istrue!=0){
            append(ttt,buff,a2);
            append(ttt,line,a2);
            append(ttt,"\n",a2);
            buff="";
         }else{
            buff=buff+line+"\n";
         }
      }
      // Fourth-version lines wait in buff1 rather than buff, and are written in style a7 when the
      // group's outcome is known.
      if(line.trim().substring(0,2).equals("\u65b0\u7f8e") && mX.isSelected()){
         if(mX1.isSelected()){
            if(line.indexOf(karr)!=-1){
               append(ttt,buff,a2);
               doSearch1(ttt,line,karr);
               buff="";
               istrue=1;
            }else if(istrue!=0){
               append(ttt,buff,a2);
               append(ttt,line,a7);
               append(ttt,"\n",a7);
               buff="";
               buff1="";
            }else{
               buff1=buff1+line+"\n";
            }
         }else if(istrue!=0){
            append(ttt,buff,a2);
            append(ttt,line,a7);
            append(ttt,"\n",a7);
            buff="";
            buff1="";
         }else{
            buff1=buff1+line+"\n";
         }
      }
      // The fifth version closes a group. Example: all five versions shown and only the fifth
      // searched, with the word in its line. The first four lines wait in buff and buff1, and then
      // buff, buff1 and the marked fifth line are written in that order.
      if(line.trim().substring(0,2).equals("\u548c\u5408") && mH.isSelected()){
         if(mH1.isSelected()){
            if(line.indexOf(karr)!=-1){
               append(ttt,buff,a2);
               append(ttt,buff1,a7);
               doSearch1(ttt,line,karr);
               buff="";
               buff1="";
               istrue=1;
            }else if(istrue!=0){
               append(ttt,buff,a2);
               append(ttt,buff1,a7);
               append(ttt,line,a2);
               append(ttt,"\n",a2);
               buff="";
               buff1="";
            }else{
               buff=buff+line+"\n";
            }
         }else if(istrue!=0){
            append(ttt,buff,a2);
            append(ttt,buff1,a7);
            append(ttt,line,a2);
            append(ttt,"\n",a2);
            buff="";
            buff1="";
         }else{
            // Not searched and no hit in this group: the buffered lines of the group are dropped.
            buff="";
            buff1="";
         }
      }

     }catch( EOFException eof ){ choice = 1; }
   }
      // Closed only when the loop ends normally. Exceptions other than EOF leave through the catch
      // below.
      inputStream.close();

      } catch (Exception e)
     { System.out.println("|"+e); }
       } catch (IOException ex)
      { System.out.println("|"+ex); }
      } //check's

      }//for si

   }   
////////////////////////////////////////////////////////////////////////////////
   public void filter3(JTextPane ttt,String karr){
   // Repeats filter2's scan over the checked books with the same version tests, buffers and output
   // styles, writing to the pane given.
   SimpleAttributeSet a2 = null;
   SimpleAttributeSet a3 = null;

a2 = new SimpleAttributeSet();
   StyleConstants.setForeground(a2, Color.black);
   StyleConstants.setBold(a2,false);
   StyleConstants.setFontSize(a2,msize);

a3 = new SimpleAttributeSet();
   StyleConstants.setForeground(a3, Color.red);
   StyleConstants.setBold(a3,false);
   StyleConstants.setFontSize(a3,msize);

SimpleAttributeSet as=null;
as=new SimpleAttributeSet();
StyleConstants.setForeground(as, Color.blue);

SimpleAttributeSet a5 = new SimpleAttributeSet();
   StyleConstants.setForeground(a5, Color.red);
   StyleConstants.setBold(a5,false);
   StyleConstants.setFontSize(a5,msize);

SimpleAttributeSet as2=null;
as2=new SimpleAttributeSet();
StyleConstants.setForeground(as2, Color.blue);

SimpleAttributeSet a7 = new SimpleAttributeSet();
   StyleConstants.setForeground(a7, Color.black);
   StyleConstants.setBold(a7,false);
   StyleConstants.setFontSize(a7,msize);

      // Same book range and checklist test as filter2.
      for(int si=0;si<=72;si++){
            if(jm.isSet(si).equals("true")){
      try{
       System.out.println("/"+si+"/"+filelist2[si]);
       URL hp=Ebd1005.class.getResource("bibleall5/"+filelist2[si].toUpperCase());
       DataInputStream inputStream = new DataInputStream(hp.openStream());
       InputStreamReader ir=new InputStreamReader(inputStream);
       BufferedReader dis = new BufferedReader(ir);
       
      String line;
      int choice=0;
      int istrue=0;
      try{
      System.out.println(">"+filelist2[si]);
      System.out.println(">"+msize);
      System.out.println(">"+karr);
   while( choice == 0 )
   {
     try{ 
      line = dis.readLine();
      if(line==null){
      choice=1;
         continue;
      }
      if(line.trim().equals("")){
         continue;
      }

      // a new verse group starts with this version
      if(line.trim().substring(0,2).equals("\u601d\u9ad8")){
         istrue=0;
         buff="";
         buff1="";
      }
      if(line.trim().substring(0,2).equals("\u601d\u9ad8") && mB.isSelected()){
         if(mB1.isSelected()){
            if(line.indexOf(karr)!=-1){
               append(ttt,buff,a2);
               doSearch1(ttt,line,karr);
               buff="";
               istrue=1;
            }else if(istrue!=0){
               append(ttt,buff,a2);
               append(ttt,line,a2);
               append(ttt,"\n",a2);
               buff="";
            }else{
               buff=buff+line+"\n";
            }
         }else{
            buff=buff+line+"\n";
         }
      }
      if(line.trim().substring(0,2).equals("\u7267\u9748") && mC.isSelected()){
         if(mC1.isSelected()){
            if(line.indexOf(karr)!=-1){
               append(ttt,buff,a2);
               doSearch1(ttt,line,karr);
               buff="";
               istrue=1;
            }else if(istrue!=0){
               append(ttt,buff,a2);
               append(ttt,line,a2);
               append(ttt,"\n",a2);
               buff="";
            }else{
               buff=buff+line+"\n";
            }
         }else if(istrue!=0){
            append(ttt,buff,a2);
            append(ttt,line,a2);
            append(ttt,"\n",a2);
            buff="";
         }else{
            buff=buff+line+"\n";
         }
      }
      if(line.trim().substring(0,2).equals("\u5433\u8b6f") && mU.isSelected()){
         if(mU1.isSelected()){
            if(line.indexOf(karr)!=-1){
               append(ttt,buff,a2);
               doSearch1(ttt,line,karr);
               buff="";
               istrue=1;
            }else if(istrue!=0){
               append(ttt,buff,a2);
               append(ttt,line,a2);
               append(ttt,"\n",a2);
               buff="";
            }else{
               buff=buff+line+"\n";
            }
         }else if(istrue!=0){
            append(ttt,buff,a2);
            append(ttt,line,a2);
            append(ttt,"\n",a2);
            buff="";
         }else{
            buff=buff+line+"\n";
         }
      }
      if(line.trim().substring(0,2).equals("\u65b0\u7f8e") && mX.isSelected()){
         if(mX1.isSelected()){
            if(line.indexOf(karr)!=-1){
               append(ttt,buff,a2);
               doSearch1(ttt,line,karr);
               buff="";
               istrue=1;
            }else if(istrue!=0){
               append(ttt,buff,a2);
               append(ttt,line,a7);
               append(ttt,"\n",a7);
               buff="";
               buff1="";
            }else{
               buff1=buff1+line+"\n";
            }
         }else if(istrue!=0){
            append(ttt,buff,a2);
            append(ttt,line,a7);
            append(ttt,"\n",a7);
            buff="";
            buff1="";
         }else{
            buff1=buff1+line+"\n";
         }
      }
      // Same handling of the fifth version as in filter2, including dropping the buffers when it
      // is not searched and has no hit.
      if(line.trim().substring(0,2).equals("\u548c\u5408") && mH.isSelected()){
         if(mH1.isSelected()){
            if(line.indexOf(karr)!=-1){
               append(ttt,buff,a2);
               append(ttt,buff1,a7);
               doSearch1(ttt,line,karr);
               buff="";
               buff1="";
               istrue=1;
            }else if(istrue!=0){
               append(ttt,buff,a2);
               append(ttt,buff1,a7);
               append(ttt,line,a2);
               append(ttt,"\n",a2);
               buff="";
               buff1="";
            }else{
               buff=buff+line+"\n";
            }
         }else if(istrue!=0){
            append(ttt,buff,a2);
            append(ttt,buff1,a7);
            append(ttt,line,a2);
            append(ttt,"\n",a2);
            buff="";
            buff1="";
         }else{
            buff="";
            buff1="";
         }
      }

     }catch( EOFException eof ){ choice = 1; }
   }
      inputStream.close();
      } catch (Exception e)
     { System.out.println("|"+e); }
       } catch (IOException ex)
      { System.out.println("|"+ex); }
      } //check's

      }//for si
   }
////////////////////////////////////////////////////////////////////////////////



   public void getGoChapter(JTextPane text, String kp) {
   //-- ただし、最初の数文字を取得 -----------------------------------
	int cct=text.getCaretPosition(); // カーソル位置を取得
	// Reads the line around the stored caret position mcu in m_htext2, not around the pane passed
	// in. It splits the head of that line into tokens, takes token 1 as a short book name and
	// token 2 as a chapter label, and loads that chapter into tab 5.
	int cu=mcu;
	System.out.println(">>"+cct+"/"+mcu+":"+cu);
	
	String kk0 = "",kk00="";
	String [] kjt = new String [10];
	int kii=0, x=0,cu1=0,cu2=0;

	try {
	    // A caret sitting on a newline is moved back one, so a caret at the end of a line still
	    // reads that line.
	    if(m_htext2.getText(cu,1).charAt(0) == '\n')
		cu=cu-1;
	    // Walks back to the previous newline. With none, cu1 stays 0 and the line is read from the
	    // start of the text.
	    for (int i=cu; i>=0; i=i-1){
		String s2=m_htext2.getText(i,1);
		System.out.println(">>"+(int)s2.charAt(0)+"/"+s2);
		if(s2.charAt(0) == '\n') {
		    cu1=i;
		    cu2=cu;
		    break;
		}
	    }
	    // Walks forward to the next newline, which ends the line read below.
	    for (int i=cu; i<=m_htext2.getText().length(); i++){
		String s2=m_htext2.getText(i,1);
		System.out.println("B>>"+(int)s2.charAt(0)+"/"+s2);
		if(s2.charAt(0) == '\n') {
		    cu2=i;
		    break;
		}
	    }
	    // The text starts at the newline before the line, which counts as a separator, so the
	    // first token is the line's first word.
	    kk0=m_htext2.getText(cu1,cu2-cu1+1);
	    // Only the first 12 characters are split, enough for the version, book and chapter tokens.
	    if (kk0.length() >= 12 )
	       x=12;
	    else
	       x=kk0.length();
 
           for(kii=0; kii<7; kii++)
               kjt[kii]="";
	   kii=0;
	   // A token is stored only when a separator follows it. For "\nab 創 3:5 te" the tokens are
	   // ab, 創, 3, 5, and "te" is dropped.
	   for (int i=0; i<x; i++){
	       if(!isSeparator(kk0.charAt(i))) {
		   kk00 = kk00 + kk0.substring(i, i+1);
	       } else {
		   if(!kk00.equals("")) {
		       kjt[kii]=kk00;
		       kk00="";
		       System.out.println("Akk1>>"+kk00+">>"+kii+"/"+kjt[kii]);
		       kii++;
		   }
	       }
	   }
 	}catch(Exception e) {
	     e.printStackTrace();
	    System.err.println("error: " + e.toString());
	}
	
	System.out.println("jj1="+x+"<kp>>"+kjt[1]+"/"+kjt[2]);
	// An unknown name gives null, and the current book stays selected.
	ChapData cd = (ChapData)mhfd2.get(kjt[1]);
	try {
                if(cd != null) {
                        // Selecting the book runs the book branch of actionPerformed, which
                        // refills m_chapter1, so the chapter lookup below searches the new book's
                        // labels.
                        m_cbbook1.setSelectedIndex(Integer.parseInt(cd.s1)-1);
                        m_bookno = Integer.parseInt(cd.s1)-1;
                }
        }
         catch (NumberFormatException numberFormatException) {
               return;
        }
  	
	try {
    	    // kjt[2] is the chapter label. If the book has no such chapter, nothing is reloaded.
            m_chapterno = java.util.Arrays.asList(m_chapter1).indexOf(kjt[2]);
            if (m_chapterno < 0) return;
    	    m_cbchapter1.setSelectedIndex(m_chapterno);
	    String f1=m_book[m_bookno][1];
            // For example, book 0 with label "3" gives the match text "創 3:".
            String f2= f1+" "+m_chapter1[m_chapterno]+":";
            m_text2.setText("");
	    String kp1=txtss1.getText();
            gotoChapter(m_text2, m_bookno, f2);
	    getGoToText5 (m_text2, kp1);	
            m_htext5.setCaretPosition(0); //一番上に持ってくる
            
        }
        catch (NumberFormatException numberFormatException) {
            return;
        }
   }
   /**
    * Turns the plain text of text into an HTML table in m_htext780, one row per line with the
    * search word kp in red font tags. It then parses that markup into a new document for tab 5,
    * applies msize and clears text.
    */
   public void getGoToText5(JTextPane text, String kp) {
	String kk0 = "";
 
	SimpleAttributeSet at = new SimpleAttributeSet();
        StyleConstants.setForeground(at, Color.black);
        StyleConstants.setBold(at, false);
        StyleConstants.setFontSize(at, msize);

	try {
	    
	//-- コピーして貼り付ける--
	m_htext780.setEditable(true);
	// m_htext780 is emptied so the table holds only this load.
	m_htext780.setText("");
        append8(m_htext780,"<html><body><table border = 0>"+"<tr><td width=25% valign=top>",at);
	String s2 = text.getText();
        
        // Each '.' closes the left cell and opens the right one, and each newline closes the row.
        // "abc.def\n" becomes a row with "abc." on the left and "def" on the right. Characters
        // after the last newline are not written.
        for (int i=0; i<s2.length(); i++){
            String s3=s2.substring(i,i+1);
            if(s3.charAt(0) == '.') {
                kk0= kk0+s3+"</td><td width = 75% valign=top>";
            } else if(s3.charAt(0) == '\n') {
                // The finished row goes through doSearch3, which marks kp; the next row's opening
                // tag is then started.
                kk0= kk0+"</td></tr>\n";
                doSearch3(m_htext780, kk0, kp);
                kk0="<tr><td width=25% valign=top>";
            } else {
                kk0=kk0+s3;
            }
         }
 	}catch(Exception e) {
	     e.printStackTrace();
	    System.err.println("error: " + e.toString());
	}
	append8(m_htext780,"</table></body></html>",at);
	m_htext780.setEditable(false);
        m_htext5.setEditable(true);
        m_htext5.setText("");
        try {
            java.io.StringReader sr = new java.io.StringReader(
                    m_htext780.getText());
            // A fresh kit and document are made for each load, so no content or style from the
            // previous chapter carries over.
            m_kit5 = new CustomHTMLEditorKit();
            m_hdoc5 = (MutableHTMLDocument)m_kit5.createDocument();
            m_htext5.setEditorKit(m_kit5);
            // The pane shows an empty document while the new one is filled, and the filled one is
            // set afterwards.
            m_htext5.setDocument(new HTMLDocument());
            m_context = m_hdoc5.getStyleSheet();
            m_kit5.read(sr,m_hdoc5,0);
            sr.close();
	    
            m_htext5.setDocument(m_hdoc5);
	    m_htext5.setEditable(false);
	    // Clears the scratch pane so the next load starts from empty text.
	    text.setText("");
	    
	    // The kit's own styles decide the size when msize is 0; otherwise the whole document is
	    // set to msize.
	    if(msize != 0) {
		m_htext5.setEditable(true);
        	SimpleAttributeSet s = new SimpleAttributeSet();
        	StyleConstants.setFontSize(s, msize);
        	setAttributeSet2(m_htext5, s);
        	m_htext5.setEditable(false);
	    }
            m_htext5.setCaretPosition(0); //一番上に持ってくる
         } catch (Exception e) {
	     // Any failure while parsing or showing the chapter shows a dialog and then ends the
	     // program.
	     showError(e,"Error: " + e);
             System.exit(0);
        }
   }

   /**
    * Same table building as getGoToText5, but the result goes to tab 2, reusing m_kit2 and
    * replacing m_hdoc2.
    */
   public void getGoToText2(JTextPane text, String kp) {
	String kk0 = "";
 
	SimpleAttributeSet at = new SimpleAttributeSet();
        StyleConstants.setForeground(at, Color.black);
        StyleConstants.setBold(at, false);
        StyleConstants.setFontSize(at, msize);

	try {
	    
	//-- コピーして貼り付ける--
	m_htext780.setEditable(true);
	m_htext780.setText("");
        append8(m_htext780,"<html><body><table border = 0>"+"<tr><td width=25% valign=top>",at);
	String s2 = text.getText();
        
        for (int i=0; i<s2.length(); i++){
            String s3=s2.substring(i,i+1);
            if(s3.charAt(0) == '.') {
                kk0= kk0+s3+"</td><td width = 75% valign=top>";
            } else if(s3.charAt(0) == '\n') {
                kk0= kk0+"</td></tr>\n";
                doSearch3(m_htext780, kk0, kp);
                kk0="<tr><td width=25% valign=top>";
            } else {
                kk0=kk0+s3;
            }
         }
 	}catch(Exception e) {
	     e.printStackTrace();
	    System.err.println("error: " + e.toString());
	}
	append8(m_htext780,"</table></body></html>",at);
	m_htext780.setEditable(false);
        m_htext2.setEditable(true);
        m_htext2.setText("");
        try {
             java.io.StringReader sr = new java.io.StringReader(
                    m_htext780.getText());
            // A new m_hdoc2 is made each time, so setAttributeSet1 afterwards acts on the document
            // now shown.
            m_hdoc2 = (MutableHTMLDocument)m_kit2.createDocument();
            m_htext2.setDocument(new HTMLDocument());
            m_kit2.read(sr,m_hdoc2,0);
            m_htext2.setDocument(m_hdoc2);
            sr.close();
			
	        m_htext2.setEditable(false);
	    
	    // The whole result is set to msize unless msize is 0.
	    if(msize != 0) {
		m_htext2.setEditable(true);
        	SimpleAttributeSet s = new SimpleAttributeSet();
        	StyleConstants.setFontSize(s, msize);
        	setAttributeSet1(m_htext2, s);
        	m_htext2.setEditable(false);
	    }
            
            m_htext2.setCaretPosition(0); //一番上に持ってくる
	    
        } catch (Exception e) {
	     showError(e,"Error: " + e);
             System.exit(0);
        }
   }

     /**
      * Changes the element's attribute set in place, with no write lock and no change event.
      * MutableHTMLDocument.addAttributes adds both. A null argument does nothing.
      */
     public void addAttributes(final Element element,
            final AttributeSet attributeSet) {
        if (element == null || attributeSet == null) {
            return;
        }

        try {
            MutableAttributeSet attr = (MutableAttributeSet) 
		element.getAttributes();
            attr.addAttributes(attributeSet);
        } finally {
        }
    }
	
    /**
     * True for a space, tab, newline or colon, the characters in tseparators.
     */
    public boolean isSeparator(char ch) {
       for(int i = 0; i < tseparators.length; i++) {
           if (ch == tseparators[i])   return true;
       }
       return false;
    }
	
	
    /**
     * Scans one book's file with the same grouping and buffering as filter2, with kp as the match
     * text, e.g. "創 3:". A group is written from its first searched line that contains kp, and its
     * later lines follow.
     */
    public void gotoChapter(JTextPane text, int bookno, String kp) {
	SimpleAttributeSet s1 = new SimpleAttributeSet();
        StyleConstants.setForeground(s1, Color.black);
        StyleConstants.setBold(s1, false);
        StyleConstants.setFontSize(s1, msize);
	
	SimpleAttributeSet s2 = new SimpleAttributeSet();
        StyleConstants.setForeground(s2, Color.red);
        StyleConstants.setBold(s2, false);
        StyleConstants.setFontSize(s2, msize);
        StyleConstants.setForeground(new SimpleAttributeSet(), Color.blue);
	
	SimpleAttributeSet s4 = new SimpleAttributeSet();
        StyleConstants.setForeground(s4, Color.red);
        StyleConstants.setBold(s4, false);
        StyleConstants.setFontSize(s4, msize);
        StyleConstants.setForeground(new SimpleAttributeSet(), Color.blue);
	
	SimpleAttributeSet s3 = new SimpleAttributeSet();
        StyleConstants.setForeground(s3, Color.black);
        StyleConstants.setBold(s3, false);
        StyleConstants.setFontSize(s3, msize);
	
	
        // bookno is the index into filelist2, 0 to 72.
        int bookno1=bookno;
        try {
		System.out.println("/"+bookno1+"/"+filelist2[bookno1]);
		
		// The file name is upper-cased and resolved relative to this class, as in filter2.
		URL url = Ebd1005.class.getResource("bibleall5/"
		     +filelist2[bookno1].toUpperCase());
                DataInputStream rb = new DataInputStream(url.openStream());
                InputStreamReader isr = new InputStreamReader(rb);
                BufferedReader br = new BufferedReader(isr);
                // fflg1: end of file reached, fflg2: a verse matching kp has been found
                boolean fflg1 = false, fflg2= false;
		System.out.println(">"+filelist2[bookno1]);
		System.out.println(">"+msize);
		System.out.println(">"+kp);
                try {
                    while (!fflg1) {
			try {
			    String s5=br.readLine();
			    if(s5==null) {
				fflg1=true;
				continue;
			    }
			    if(!s5.trim().equals("")) {
				// This prefix starts a new verse group; both buffers and the hit flag reset before
				// the version tests below.
				if(s5.trim().substring(0,2).equals("思高")) {
				    fflg2=false;
				    buff ="";
				    buff1="";
				}
				if(s5.trim().substring(0,2).equals("思高")
				    && mB.isSelected()) {
				    if(mB1.isSelected()) {
					// The found line is written through doSearch1, which marks kp in red.
					if(s5.indexOf(kp) != -1) {
				            append(text,buff, s1); 
		   		            doSearch1(text,s5,kp);    
				    	    buff ="";
				    	    fflg2=true;
					} else {
				    	  if(fflg2) {
				            append(text, buff, s1); 
				            append(text, s5, s1); 
				            append(text,"\n", s1);
				            buff ="";
					  } else {
					    buff=buff+s5+"\n";
					  }
					}
				    } else {
					 buff=buff+s5+"\n";
				    }	
				}
				if(s5.trim().substring(0,2).equals("牧靈")
				    && mC.isSelected()) {
				    if(mC1.isSelected()){
					 if(s5.indexOf(kp) != -1) {
                                            append(text, buff, s1);
                                            doSearch1(text,s5,kp);
                                            buff ="";
                                            fflg2=true;
                                         } else {
                                           if(fflg2) {
                                            append(text, buff, s1);
                                            append(text, s5, s1);
                                            append(text,"\n", s1);
                                            buff ="";
                                      	  } else {
                                            buff=buff+s5+"\n";
                                          }
				      }
				    } else {
					    // Second version when it is not searched: written directly after a hit,
					    // otherwise buffered.
					    if(fflg2) {
					       append(text, buff, s1);
					       append(text, s5, s1);
					       append(text,"\n", s1);
					       buff ="";
				            } else {
						buff=buff+s5+"\n";
				            }
				    }	
				}
				if(s5.trim().substring(0,2).equals("吳譯")
				    && mU.isSelected()) {
				    if(mU1.isSelected()){
					  if(s5.indexOf(kp) != -1) {
                                            append(text, buff, s1); 
                                            doSearch1(text,s5,kp);
                                            buff ="";
                                            fflg2=true;
                                         } else {
                                           if(fflg2) {
                                            append(text, buff, s1); 
                                            append(text, s5, s1); 
                                            append(text,"\n", s1); 
                                            buff ="";
                                      	  } else {
                                            buff=buff+s5+"\n";
                                          }
				      }
				    } else {
					    if(fflg2) {
					       append(text, buff, s1);
                                               append(text, s5, s1);
                                               append(text,"\n", s1);
                                               buff ="";
                                            } else {
                                                buff=buff+s5+"\n";
                                            }
				    }	
				}
				if(s5.trim().substring(0,2).equals("新美")
				    && mX.isSelected()) {
				    if(mX1.isSelected()){
					  if(s5.indexOf(kp) != -1) {
                                            append(text, buff, s1); 
                                            doSearch1(text,s5,kp);
                                            buff ="";
                                            fflg2=true;
                                         } else {
                                           if(fflg2) {
                                            append(text, buff, s1); 
                                            append(text, s5, s3); 
                                            append(text,"\n", s3); 
                                            buff ="";
                                            buff1 ="";
                                      	  } else {
                                            // Fourth-version lines wait in buff1 and are written
                                            // in style s3.
                                            buff1=buff1+s5+"\n";
                                          }
				      }
				    } else {
					  if(fflg2) {
					       append(text, buff, s1);
                                               append(text, s5, s3);
                                               append(text,"\n", s3);
                                               buff ="";
                                               buff1 ="";
                                            } else {
                                                buff1=buff1+s5+"\n";
                                            }
				    }	
				}
				if(s5.trim().substring(0,2).equals("和合")
				    && mH.isSelected()) {
				    if(mH1.isSelected()){
					  if(s5.indexOf(kp) != -1) {
                                            append(text, buff, s1); 
                                            append(text, buff1, s3);
                                            doSearch1(text,s5,kp);
                                            buff ="";
                                            buff1 ="";
                                            fflg2=true;
                                         } else {
                                           if(fflg2) {
                                            append(text, buff, s1); 
                                            append(text, buff1, s3); 
                                            append(text, s5, s1); 
                                            append(text,"\n", s1); 
                                            buff ="";
                                            buff1 ="";
                                      	  } else {
                                            buff=buff+s5+"\n";
                                          }
				      }
				    } else {
					  if(fflg2) {
                                            append(text, buff, s1); 
                                            append(text, buff1, s3); 
                                            append(text, s5, s1); 
                                            append(text,"\n", s1); 
                                            buff ="";
                                            buff1 ="";
                                      	  } else {
                                            // The fifth version is not searched and the group had
                                            // no hit: the buffered lines are dropped.
                                            buff ="";
                                            buff1 ="";
                                          }
				     }
				}
			    }
			} catch(EOFException e) {
				fflg1 = true;
			}
                    }
                    // Closed only after the loop ends normally; other exceptions go to the catch
                    // below.
                    rb.close();
                } catch (Exception e) {
                   System.out.println("|"+e);
                }
        }
        catch(IOException e) {
           System.out.println("|"+e);
        }
    }

     /**
      * Writes s5 to text in black with each occurrence of kp in red, then a newline. Example:
      * "ab創cd創" with kp "創" gives black "ab", red, black "cd", red, then an empty black rest.
      */
     public void doSearch1(JTextPane text, String s5, String kp) {
        int data;
	
	SimpleAttributeSet s1 = new SimpleAttributeSet();
        StyleConstants.setForeground(s1, Color.black);
        StyleConstants.setBold(s1, false);
        StyleConstants.setFontSize(s1, msize);
	
	SimpleAttributeSet s2 = new SimpleAttributeSet();
        StyleConstants.setForeground(s2, Color.red);
        StyleConstants.setBold(s2, false);
        StyleConstants.setFontSize(s2, msize);
        StyleConstants.setForeground(new SimpleAttributeSet(), Color.blue);
	
	// highlight each occurrence of kp in s5; the rest of the line stays in this.kp
	do {
                data=s5.indexOf(kp);
                this.kp=s5;
                // Only a match after the first character splits the text. A match at position 0,
                // or an empty kp, writes the remaining text in black and ends the loop.
                if (data > 0) {
		    this.kp=s5.substring(0, data);
		    if(this.kp != "")
		        append(text, this.kp, s1); 
		    append(text, kp, s2); 
		    this.kp=s5.substring(data+kp.length()); 
		}
	 	else {
		    append(text, this.kp, s1); 
		}
	 	s5 = this.kp;
        } while (data > 0);
	append(text, "\n", s1); 
    }
    
    /**
     * Same split as doSearch1, but the output goes to m_htext2 through the one-pane append,
     * whatever pane is passed.
     */
    public void doSearch2(JTextPane text, String s5, String kp) {
        int data;
	
	SimpleAttributeSet s1 = new SimpleAttributeSet();
        StyleConstants.setForeground(s1, Color.black);
        StyleConstants.setBold(s1, false);
        StyleConstants.setFontSize(s1, msize);
	
	SimpleAttributeSet s2 = new SimpleAttributeSet();
        StyleConstants.setForeground(s2, Color.red);
        StyleConstants.setBold(s2, false);
        StyleConstants.setFontSize(s2, msize);
        StyleConstants.setForeground(new SimpleAttributeSet(), Color.blue);
	
	SimpleAttributeSet s3 = new SimpleAttributeSet();
        StyleConstants.setForeground(s3, Color.red);
        StyleConstants.setBold(s3, false);
        StyleConstants.setFontSize(s3, msize);
        StyleConstants.setForeground(new SimpleAttributeSet(), Color.blue);
	
	SimpleAttributeSet s4 = new SimpleAttributeSet();
        StyleConstants.setForeground(s4, Color.black);
        StyleConstants.setBold(s4, false);
        StyleConstants.setFontSize(s4, msize);
	
	do {
                data=s5.indexOf(kp);
                this.kp=s5;
                if (data > 0) {
		    this.kp=s5.substring(0, data);
		    if(this.kp != "")
		        append(this.kp, s4); 
		    append(kp, s3); 
		    this.kp=s5.substring(data+kp.length()); 
		}
	 	else {
		    append(this.kp, s4); 
		}
	 	s5 = this.kp;
        } while (data > 0);
	append("\n", s4); 
    }

  public void copy(){this.setVisible(true);repaint();}
  /**
   * Writes one table row to m_htext780 (aText is not used), wrapping each occurrence of asss2 in
   * red font tags. An empty asss2 writes the row unchanged. A match at position 0 is also wrapped,
   * unlike in doSearch1.
   */
  public void doSearch3(JTextPane aText, String asss, String asss2) {
    SimpleAttributeSet attrs;
    int na;
    attrs = new SimpleAttributeSet();
    StyleConstants.setForeground(attrs, Color.black);
    StyleConstants.setBold(attrs, false);
    StyleConstants.setFontSize(attrs, msize);
    SimpleAttributeSet attrg = new SimpleAttributeSet();
    StyleConstants.setForeground(attrg, Color.red);
    StyleConstants.setBold(attrg, false);
    StyleConstants.setFontSize(attrg, msize);
    SimpleAttributeSet attrb = new SimpleAttributeSet();
    StyleConstants.setForeground(attrb, Color.blue);
    SimpleAttributeSet attrs2 = new SimpleAttributeSet();
    StyleConstants.setForeground(attrs2, Color.red);
    StyleConstants.setBold(attrs2, false);
    StyleConstants.setFontSize(attrs2, msize);
    SimpleAttributeSet attrb3 = new SimpleAttributeSet();
    StyleConstants.setForeground(attrb3, Color.blue);
    SimpleAttributeSet attrb2 = new SimpleAttributeSet();
    StyleConstants.setForeground(attrb2, Color.black);
    StyleConstants.setBold(attrb2, false);
    StyleConstants.setFontSize(attrb2, msize);
    // Append the text, wrapping each occurrence of the search term in red font tags
    do {
      na = asss2.equals("") ? -1 : asss.indexOf(asss2);
      kp = asss;
      if (na >= 0) {
        kp = asss.substring(0, na);
        if ( kp != "") append8(m_htext780, kp, attrb2);
        append8(m_htext780, "<font color=#FF0000>"+ asss2 +"</Font>", attrs2);
        kp = asss.substring(na + asss2.length());
      }
      else {
        append8(m_htext780, kp, attrb2);
      }
      asss = kp;
    } while (na >= 0);
    append8(m_htext780, "\n", attrb2);
  }
  public void printData() {
  }

  /**
   * Called by the print system for each page. The first call lays out a PrintView over m_docp
   * using m_htextp's root view, and later pages reuse it. It is dropped after the last page so the
   * next job starts again at page 0.
   */
  public int print(Graphics g, PageFormat pageFormat, int pageIndex) throws PrinterException {
    g.translate( (int) pageFormat.getImageableX(), (int) pageFormat.getImageableY());
    int wPage = (int) pageFormat.getImageableWidth();
    int hPage = (int) pageFormat.getImageableHeight();
    g.setClip(0, 0, wPage, hPage);
    if (m_printView == null) {
      View rootView = ( (BasicTextUI) m_htextp.getUI()).getRootView(m_htextp);
      m_printView = new PrintView(m_docp.getDefaultRootElement(), rootView, wPage, hPage);
    }
    boolean bContinue = m_printView.paintPage(g, hPage, pageIndex);
    System.gc();
    if (bContinue) {
      return PAGE_EXISTS;
    }
    else {
      m_printView = null;
      return NO_SUCH_PAGE;
    }
  }

  public void popupMenuCanceled(PopupMenuEvent e) {}

  public void popupMenuWillBecomeInvisible(PopupMenuEvent e) {}

  public void popupMenuWillBecomeVisible(PopupMenuEvent e) {}

  /**
   * The popup opens on whichever component fired, at the mouse point, including the index table
   * and buttons. Its items act only on tabs 2 and 5.
   */
  public void processPopupTrigger(MouseEvent e) {
    System.out.println("mouseTRigger");
    Point pt = e.getPoint();
    elementPopup.show((Component) e.getSource(), pt.x, pt.y);
  }

  /**
   * The popup trigger comes on press on some platforms and on release on others, so both handlers
   * test it.
   */
  public void mousePressed(MouseEvent e) {
    System.out.println("mousePress=" + e.isPopupTrigger());
    if (e.isPopupTrigger()) {
      processPopupTrigger(e);
    }
  }

  /**
   * A double click on a selected index row does the same as the OK button: it stores the row's
   * book and loads its page on tab 7.
   */
  public void mouseClicked(MouseEvent e) {
    if (e.isPopupTrigger()) {
      processPopupTrigger(e);
    }
    // Double click on a result row opens the matching page
    if (e.getSource() == m_table && e.getClickCount() == 2 && m_table.getSelectedRow() >= 0) {
      m_pagebok = m_mode1.getvSel();
      if (m_mode1.getvSel().equals("1")) {
        m_mode1.getvSel2().trim();
        // Entry "37" pads to "000037", and the last four characters give Dict2A/d0037.htm.
        String aa2 = "0000" + m_mode1.getvSel3().trim();
        String aa3 = aa2.substring(aa2.length() - 4);
        System.out.println("1s2" + aa3);
        actionGo("Dict2A/d" + aa3);
        jtp.setSelectedIndex(7);
      }
      if (m_mode1.getvSel().equals("2")) {
        m_mode1.getvSel2().trim();
        String aa2 = "0000" + m_mode1.getvSel3().trim();
        // Texts keep three digits, so entry "5" gives TEXTS/T005.htm.
        String aa3 = aa2.substring(aa2.length() - 3);
        System.out.println("2s2" + aa3);
        actionGo("TEXTS/T" + aa3);
        jtp.setSelectedIndex(7);
      }
    }
  }

  public void mouseEntered(MouseEvent e) {}

  public void mouseExited(MouseEvent e) {}

  public void mouseReleased(MouseEvent e) {
    System.out.println("mouseReess=" + e.isPopupTrigger());
    if (e.isPopupTrigger()) {
      processPopupTrigger(e);
    }
  }

  public void mouseDragged(MouseEvent e) {}

  /**
   * Loads aKey + ".htm" into tab 7 through Dic5002's class resources, with a fresh kit and
   * document. The pane shows an empty document while reading, then the loaded page is resized to
   * msize and scrolled to the top. A missing resource or a read error is printed and the load
   * stops.
   */
  private void actionGo(String aKey) {
    String aPath = "";
    try {
      System.out.println("|" + aPath + "|");
      // aPath is empty, so the key alone is the resource path, e.g. Dict2A/d0037.htm.
      URL url = Dic5002.class.getResource(aPath + aKey + ".htm");
      System.out.println("2|" + aPath + "|");
      m_editor = m_htext7;
      m_kit7 = new CustomHTMLEditorKit();
      m_editor.setEditorKit(m_kit7);
      m_editor.setEditorKit(m_kit7);
      m_hdoc7 = (MutableHTMLDocument) m_kit7.createDocument();
      m_context = m_hdoc7.getStyleSheet();
      fileIn = new DataInputStream(url.openStream());
      m_hdoc7 = (MutableHTMLDocument) m_kit7.createDocument();
      m_htext7.setDocument(new HTMLDocument());
      m_kit7.read(fileIn, m_hdoc7, 0);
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
    catch (IOException ex) {
      ex.printStackTrace();
      System.out.println("Can not open>" + ex);
    }
    catch (Exception ex) {
      ex.printStackTrace();
      System.out.println("Error: " + ex);
    }
  }

  /**
   * Same load steps as actionGo for the path ./Dict/d + key + .htm. It installs the kit through
   * m_editor, which actionGo must already have set.
   */
  private void action4Go(String aKey) {
    String aPath = "./Dict/d" + aKey + ".htm";
    try {
      System.out.println("|" + aPath + "|");
      URL url = Dic5002.class.getResource(aPath);
      System.out.println("2|" + aPath + "|");
      m_kit7 = new CustomHTMLEditorKit();
      m_editor.setEditorKit(m_kit7);
      m_hdoc7 = (MutableHTMLDocument) m_kit7.createDocument();
      m_context = m_hdoc7.getStyleSheet();
      m_editor.setDocument(m_hdoc7);
      fileIn = new DataInputStream(url.openStream());
      m_hdoc7 = (MutableHTMLDocument) m_kit7.createDocument();
      m_htext7.setDocument(new HTMLDocument());
      m_kit7.read(fileIn, m_hdoc7, 0);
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
    catch (IOException ex) {
      ex.printStackTrace();
      System.out.println("Can not open>" + ex);
    }
    catch (Exception ex) {
      ex.printStackTrace();
      System.out.println("Error: " + ex);
    }
  }

  /**
   * Orders index rows by one column: strings by compareTo, and any other value by its text read as
   * a number. Integers 9 and 12 sort as 9.0 before 12.0, whereas as strings "12" would come first.
   * With m_sortAsc false the result is negated.
   */
  class StockComparator implements Comparator<Vector>
  {
    protected int m_sortCol;
    protected boolean m_sortAsc;

    public StockComparator(int sortCol, boolean sortAsc)
    {
      m_sortCol = sortCol;
      m_sortAsc = sortAsc;
    }

    public int compare(Vector o1, Vector o2)
    {
      if (!(o1 instanceof Vector) || !(o2 instanceof Vector))
        return 0;
      Vector s1 = (Vector)o1;
      Vector s2 = (Vector)o2;
      int result = 0;
      if (s1.get(m_sortCol) instanceof String) {
            result = ((String)s1.get(m_sortCol)).compareTo((String)s2.get(m_sortCol));
          }
      else {
        double d0 = Double.valueOf(String.valueOf(s1.get(m_sortCol))).doubleValue();
        double d1 = Double.valueOf(String.valueOf(s2.get(m_sortCol))).doubleValue();
        result = (d0 < d1 ? -1 : (d0 > d1 ? 1 : 0));
      }

      if (!m_sortAsc)
        result = -result;
      return result;
    }

    /**
     * Equal when column and direction are equal.
     */
    public boolean equals(Object obj)
    {
      if (obj instanceof StockComparator) {
        StockComparator compObj = (StockComparator)obj;
        return (compObj.m_sortCol == m_sortCol) &&
            (compObj.m_sortAsc == m_sortAsc);
      }
      return false;
    }
  }

  /**
   * An HTMLDocument built on the style sheet its kit passes in, with helpers to find an element by
   * tag, read and set the title property, and change an element's attributes under the write lock.
   */
  class MutableHTMLDocument
      extends HTMLDocument {

    public MutableHTMLDocument(StyleSheet s) {
      super(s);
    }

    /**
     * Searches from the root element.
     */
    public Element getElementByTag(HTML.Tag tag) {
      return getElementByTag(getDefaultRootElement(), tag);
    }

    /**
     * Depth first: a child is tested, then its whole subtree, before the next sibling. The first
     * element whose name attribute equals tag is returned, or null if none does.
     */
    public Element getElementByTag(Element elem, HTML.Tag tag) {
      if (elem == null || tag == null) {
        return null;
      }
      for (int i = 0; i < elem.getElementCount(); i++) {
        Element child = elem.getElement(i);
        if (child.getAttributes().getAttribute(StyleConstants.NameAttribute).
            equals(tag)) {
          return child;
        }
        Element ret = getElementByTag(child, tag);
        if (ret != null) {
          return ret;
        }
      }
      return null;
    }

    /**
     * Reads the document's title property; null when none was set.
     */
    public String getTitle() {
      return (String) getProperty(Document.TitleProperty);
    }

    /**
     * Writes only the title property; the document's elements are not changed.
     */
    public void setTitle(String sTitle) {
      Dictionary prop = getDocumentProperties();
      prop.put(Document.TitleProperty, sTitle);
      setDocumentProperties(prop);
    }

    /**
     * The attribute change is made under the write lock. A change event covering the whole
     * document follows, so every view refreshes. A null argument does nothing.
     */
    public void addAttributes(Element elem, AttributeSet attr) {
      if (elem == null || attr == null) {
        return;
      }
      try {
        writeLock();
        MutableAttributeSet matr = (MutableAttributeSet) elem.getAttributes();
        matr.addAttributes(attr);
        fireChangedUpdate(new AbstractDocument.DefaultDocumentEvent(0,
            getLength(),
            DocumentEvent.EventType.
            CHANGE));
      }
      finally {
        writeUnlock();
      }
    }
  }


  /**
     * File chooser filter that shows folders plus files ending in one extension.
     */
  // The dot is added here, so the extension is passed without one, e.g. "htm" becomes
  // ".htm" and matches "Page.HTM". A null extension throws at construction.
  /**
         * Directories are always accepted so the chooser can still browse into them; files match
         * on a case-insensitive suffix only.
         */
  // A null file is rejected before any call on it.
  class SimpleFilter
      extends FileFilter {

    private String m_description = null;
    private String m_extension = null;

    public SimpleFilter(String extension,
                        String description) {
      m_description = description;
      m_extension = "." + extension.toLowerCase();
    }

    public String getDescription() {
      return m_description;
    }

    public boolean accept(File f) {
      if (f == null) {
        return false;
      }
      if (f.isDirectory()) {
        return true;
      }
      return f.getName().toLowerCase().endsWith(m_extension);
    }
  }


  class ColumnListener extends MouseAdapter
  {
    /**
     * A click on the sorted column reverses the direction, and a click on another column sorts by
     * it in the current direction. Sorted ascending on column 0, clicking 0 makes it descending,
     * then clicking 3 sorts column 3 descending.
     */
    public void mouseClicked(MouseEvent e)
    {
      TableColumnModel colModel = m_table.getColumnModel();
      int columnModelIndex = colModel.getColumnIndexAtX(e.getX());
      int modelIndex = colModel.getColumn(columnModelIndex).getModelIndex();
      if (modelIndex < 0)
        return;
      // The sort state lives in the model's public fields, which sortData reads.
      if (m_mode1.m_sortCol == modelIndex)
        m_mode1.m_sortAsc = !m_mode1.m_sortAsc;
      else
        m_mode1.m_sortCol = modelIndex;
      for (int i = 0; i < m_mode1.getColumnCount(); i++)
      {
        TableColumn column = colModel.getColumn(i);

        int index = column.getModelIndex();
        JLabel hr = (JLabel) column.getHeaderRenderer();
      }

      m_table.getTableHeader().repaint();
      m_mode1.sortData();
      m_table.tableChanged(new TableModelEvent(m_mode1));
      m_table.repaint();
    }
  }

  /**
   * Table model for the index rows. rowData holds one Vector per row, built by moveSqlToVector
   * from frs1's fields. Sorting reorders rowData itself, so a view row number is also the model
   * row number that the getvSel methods use.
   */
  class DefaultTableModel2
      extends AbstractTableModel {
    Vector rowField;
    Vector<Vector> rowData;
    private String[] columnNames = {
        "\u66f8",
        "\u5e8f",
        "\u689d\u6587",
        "\u7b46\u5283",
        "\u4e2d\u6587",
        "\u82f1\u6587"
    };

    public int m_sortCol = 0;
    public boolean m_sortAsc = true;

    public DefaultTableModel2() {
      rowField = new Vector();
      rowData = new Vector<Vector>();
    }

    /**
     * The class comes from the value in row 0 of that column.
     */
    public Class getColumnClass(int column) {
      return getValueAt(0, column).getClass();
    }

    public int getColumnCount() {
      return columnNames.length;
    }

    public String getColumnName(int column) {
      return columnNames[column];
    }

    public int getRowCount() {
      return rowData.size();
    }

    public Object getValueAt(int row, int col) {
      return rowData.get(row).get(col);
    }

    /**
     * Runs the query, then tells the table that all rows changed. tt is passed to sortorder, which
     * does not use it.
     */
    public void loading(int tt) {
      sortorder(tt);
      fireTableDataChanged();
    }

    /**
     * getvSel, getvSel2 and getvSel3 read columns 0, 1 and 2 of the selected row.
     */
    public String getvSel() {
      return rowData.get(m_table.getSelectedRow()).get(0).toString();
    }

    public String getvSel2() {
      return rowData.get(m_table.getSelectedRow()).get(1).toString();
    }

    public String getvSel3() {
      return rowData.get(m_table.getSelectedRow()).get(2).toString();
    }

    public boolean isCellEditable(int nRow, int nCol) {
      return false;
    }

    /**
     * Builds the index query from both filter fields and the two dictionary switches, binds the
     * filters as parameters and replaces rowData with the result.
     */
    public void sortorder(int tt) {
      selint = 1;
      PreparedStatement prepStmt;
      String aSql0 = "";
      String aa2;
      try {


        // The English filter is upper-cased and compared with upper(enname), so matching ignores
        // case for letters.
        aa2 = m_txtss4.getText().toUpperCase().trim();

        aSql0 = "select bokno, idxno,idxno1, chnum, chname, enname from idxf ";
        aSql0 = aSql0 + " where chname like ? ";
        aSql0 = aSql0 + " and upper(enname) like ?";
        // Only the first switch gives bokno 1, only the second gives bokno 2, both give either,
        // and neither adds no book condition.
        if (mB2.isSelected() && !mC2.isSelected()) {
          aSql0 = aSql0 + " and  bokno = 1";
        }
        if (!mB2.isSelected() && mC2.isSelected()) {
          aSql0 = aSql0 + " and  bokno = 2";
        }
        if (mB2.isSelected() && mC2.isSelected()) aSql0 = aSql0 + " and ( bokno = 1 or bokno = 2)";
        aSql0 = aSql0 + " order by bokno,idxno";
        prepStmt = con.prepareStatement(aSql0);
        // The filters become contains patterns: "愛" binds "%愛%". An empty field binds "%%", which
        // matches every non-null value.
        prepStmt.setString(1, "%" + m_txtss3.getText().trim() + "%");
        prepStmt.setString(2, "%" + aa2 + "%");
        stmt = prepStmt;
        rs = prepStmt.executeQuery();

      }
      catch (Exception ex) {
        System.out.println("|j" + aSql0 + "|" +ex.getMessage());
        showError(ex, "Error: " + ex);
        return;
      }

      System.out.println("=>" + aSql0);
      // Rows are cleared only after the query succeeded. On an error the dialog shows and the old
      // rows stay.
      rowData.clear();
      moveSqlToVector(rs, frs1, rowData);
      m_table.updateUI();

    }

    /**
     * Copies every row of rs into rowData, one Vector per row in frs1's field order. mnodata stays
     * true when no row is read.
     */
    public void moveSqlToVector(ResultSet rs, FRecordSet frs, Vector rowData) {
      int ix;
      double dd;
      // dictAction reads this after loading to decide between the no-result message and showing
      // tab 6.
      mnodata = true;
      Vector vRec = new Vector();
      try {
        while (rs.next()) {
          mnodata = false;
          vRec.clear();
          for (Iterator i = frs.getData().iterator(); i.hasNext(); ) {
            Ffield fld1 = (Ffield) i.next();
            // Type 1 reads an int and type 3 a double, with SQL null becoming 0 or 0.0. Type 4
            // subtracts 19110000 from an eight-digit number, which lowers the first four digits by
            // 1911 and keeps the last four.
            if (fld1.getFieldType() == 1) {
              ix = rs.getInt(fld1.getFieldNa());
              if (rs.wasNull()) ix = 0;
              vRec.add(new Integer(ix));
              continue;
            }
            if (fld1.getFieldType() == 3) {
              dd = rs.getDouble(fld1.getFieldNa());
              if (rs.wasNull()) dd = 0.0;
              vRec.add(new Double(dd));
              continue;
            }
            if (fld1.getFieldType() == 4) {
              String sr, sr1;
              sr1 = rs.getString(fld1.getFieldNa());
              if (rs.wasNull()) {
                sr = "";
              }
              else {
                // Shift a Gregorian yyyymmdd date to the ROC calendar
                try {sr = Integer.toString(Integer.parseInt(sr1)-19110000);
                }
                catch (Exception e) {
                  System.out.println("|b"+fld1.getText()+"|"+e.getMessage());
                  sr = "";
                }
              }
              vRec.add(sr);
              continue;
            }
            String sr;
            sr = rs.getString(fld1.getFieldNa());
            if (rs.wasNull()) sr = "";
            vRec.add(sr);
          }
          // vRec is reused for every row, so a copy is stored; without the clone, every row would
          // share the same values.
          rowData.add(vRec.clone());
        }
        rs.close();
      }
      catch (Exception ex) {
        System.out.println("||"+ex.getMessage());
      }
    }

    /**
     * Sorts rowData in place; callers notify the table afterwards.
     */
    public void sortData() {
      Collections.sort(rowData, new StockComparator(m_sortCol, m_sortAsc));
    }
  }

  public void doEnter() {
    m_mode1.loading(1);
  }

  /**
   * Empties rows, selections and both filters and resizes the window; the table is not told that
   * rows changed.
   */
  public void showQuery() {
    m_mode1.rowField.clear();
    m_mode1.rowData.clear();
    selActno.clear();
    m_txtss3.setText("");
    m_txtss4.setText("");
    this.setBounds(10, 10, 500, 450);
  }

  /**
   * Same reset, then reloads with empty filters, so every entry with non-null names in the chosen
   * books is listed.
   */
  public void showQuery2() {
    m_mode1.rowField.clear();
    m_mode1.rowData.clear();
    selActno.clear();
    m_txtss3.setText("");
    m_txtss4.setText("");
    m_mode1.loading(1);
    this.setBounds(10, 10, 500, 450);
  }

  public int getsel() {
    return this.selint;
  }
  public Vector getResultValue() {
    return selActno;
  }
  public boolean getResult() {
    return this.result;
  }

	
	public void init(){}                       

    private void actionExit() {
        System.exit(0);
    }
    

    /**
     * Fills the 9 by 9 grid. Positions below 73 get a book's short name, tooltip and colour, and
     * later positions get the blank entry. The last position is made after the loop.
     */
    public void loadpicture(){
           pan1.setLayout(new GridLayout(9,9));
           for (int i=0;i<m_pices-1;i++) {


              
              if(i>=73) {
              butt[i]=new JButton(m_book2[73].s2);
              butt[i].setToolTipText(m_book2[73].s3); 
              butt[i].setForeground(m_book2[73].cc);
              }else{ 
              butt[i]=new JButton(m_book2[i].s2);
              butt[i].setToolTipText(m_book2[i].s3); 
              butt[i].setForeground(m_book2[i].cc);
              }
              butt[i].setFont(new Font("新細明體", Font.PLAIN, 16) );
              butt[i].addActionListener(this);
              
              butt[i].setSize(tw,th);
              butt[i].addMouseListener(this);

              // Column and row of button i in a grid mx buttons wide: i = 10 gives column 1, row
              // 1.
              int row=i%mx;
              int col=i/mx;

              
              butt[i].setLocation(30+row*tw,90+col*th);
              pan1.add(butt[i]);
           }

              // The last grid position also gets the blank entry.
              int i=m_pices-1;
              butt[i]=new JButton(m_book2[73].s2);

              butt[i].setFont(new Font("新細明體", Font.PLAIN, 16) );


              butt[i].setToolTipText(m_book2[73].s3); 
              butt[i].setForeground(m_book2[73].cc);
              butt[i].addActionListener(this);
              butt[i].setSize(tw,th);

              pan1.add(butt[i]);
              butt[i].setToolTipText(m_book2[73].s3); 

              setVisible(true);

	   } 

    /**
     * Panel that paints image1 at the origin and image2 at (100, 118).
     */
    class ImgJPanel extends JPanel {
	private Image image1, image2;

	public ImgJPanel(Image img1) { 
	     image1=img1;
	}
	public ImgJPanel(Image img1, Image img2) {
	     image1=img1; image2=img2;
	}

	public void paintComponent(Graphics g) {
	     g.drawImage(image1, 0, 0, this);
	     g.drawImage(image2, 100, 118, this);
	}
    }

    /**
     * Acts only on clicked links. Frame links go to the document, and other links are followed
     * through their raw href text.
     */
    public void hyperlinkUpdate(HyperlinkEvent evt) {
      if (evt.getEventType()==HyperlinkEvent.EventType.ACTIVATED) {

        if(evt instanceof HTMLFrameHyperlinkEvent) {
          HTMLFrameHyperlinkEvent e=(HTMLFrameHyperlinkEvent) evt;
          HTMLDocument doc = (HTMLDocument)m_htext7.getDocument();
          doc.processHTMLFrameHyperlinkEvent(e);

        } else {
          System.out.println(">" + evt.getURL());
          // The description is the href as written in the page, which does not depend on the
          // document having a base URL.
          String link = evt.getDescription().toString();
          gotoHyperlink(link);
        }

      }
    }

    /**
     * Follows a link only after a page was opened from the index. m_pagebok 1 looks in Dict2A and
     * 2 in TEXTS, and any other value does nothing.
     */
    public void gotoHyperlink(String link) {
       String ming="";
       String fn = "";


       // replace the link's last three characters with "htm"
       if(m_pagebok.equals("1")) {
       // The last three characters are replaced by "htm": link "d0038.HTM" loads Dict2A/d0038.htm.
       ming = link.substring(0,link.length()-3)+"htm";
       fn = "Dict2A/"+ming;
       System.out.println(fn);
       actionGo5(fn);
       jtp.setSelectedIndex(7);
       }
       if(m_pagebok.equals("2")) {
       ming = link.substring(0,link.length()-3)+"htm";
       fn = "TEXTS/"+ming;
       System.out.println(fn);
       actionGo5(fn);
       jtp.setSelectedIndex(7);
       }


    }


    /**
     * Loads the given resource path into tab 7 with a fresh kit and document, applies msize and
     * scrolls to the top. Read failures are printed. The kit goes in through m_editor, which
     * actionGo sets.
     */
    private void actionGo5(String fname) {




                String alm = "";
		try {

                    System.out.println("|"+alm+"|");
                    URL me2 = Dic5002.class.getResource(alm+fname);
                    System.out.println("2|"+alm+"|");

                    m_kit7 = new CustomHTMLEditorKit();
                    m_editor.setEditorKit(m_kit7);

                    m_hdoc7 = (MutableHTMLDocument)m_kit7.createDocument();
                    m_context = m_hdoc7.getStyleSheet();

                    m_editor.setDocument(m_hdoc7);


                                fileIn= new   DataInputStream(me2.openStream());
                                m_hdoc7 = (MutableHTMLDocument)m_kit7.createDocument();
                                m_htext7.setDocument(new HTMLDocument());
 			        m_kit7.read(fileIn, m_hdoc7, 0);
				m_htext7.setDocument(m_hdoc7);
  				fileIn.close();

                       if(msize!=0) {
                          m_htext7.setEditable(true);
                          SimpleAttributeSet a = new SimpleAttributeSet();
                          StyleConstants.setFontSize(a, msize);
                          setAttributeSet3(m_htext7, a);

                          m_htext7.setEditable(false);
                       }

			        m_htext7.setCaretPosition(0);
                                
			  }catch (IOException e){
				e.printStackTrace();
				System.out.println("Can not open>" + e );
			  }catch (Exception e){
				e.printStackTrace();
				System.out.println("Error: " + e );
			  }
       } 


    /**
     * Lays out the document's top-level views at page width and prints them page by page. A view
     * that does not fit on a page moves whole to the next one.
     */
    class PrintView extends BoxView {
        protected int m_firstOnPage = 0;
        protected int m_lastOnPage = 0;
        protected int m_pageIndex = 0;

        /**
         * Having the pane's root view as parent lets the children be built from the pane's view
         * factory; layout uses the page width and height.
         */
        public PrintView(Element elem, View v, int w, int h) {
	        super(elem, View.Y_AXIS);
	        setParent(v);
	        setSize(w, h);
	        layout(w, h);
        }

        public boolean paintPage(Graphics g, int height, int pageIndex) {
            // Pages must be asked in increasing order; asking for the same index again repaints
            // the same views. Example with page height 500 and views 200 high at 0, 200 and 400:
            // page 0 prints the first two, and page 1 prints the third at the top.
            if (pageIndex > m_pageIndex) {
                m_firstOnPage = m_lastOnPage+1;
                // No views left after the last one printed, so the page does not exist.
                if (m_firstOnPage >= getViewCount())
                    return false;
                m_pageIndex = pageIndex;
            }
            // yMin is the top of the page's first view; views are shifted up by it when painted.
            int yMin = getOffset(Y_AXIS, m_firstOnPage);
            int yMax = yMin + height;
            Rectangle r = new Rectangle();
            for (int k=m_firstOnPage; k<getViewCount(); k++) {
                r.x = getOffset(X_AXIS, k);
                r.y = getOffset(Y_AXIS, k);
                r.width = getSpan(X_AXIS, k);
                r.height = getSpan(Y_AXIS, k);
                // A child that would cross the bottom edge ends the page and is printed first on
                // the next one. A single child taller than height gets a page of its own, cut at
                // the bottom edge, so the following page starts past it.
                if (r.y+r.height > yMax && k > m_firstOnPage)
                    break;
                m_lastOnPage = k;
                r.y -= yMin;
                paintChild(g, r, k);
            }
            return true;
        }
    }


/**
 * Model of the book checklist: 73 rows of label and Boolean, with only the Boolean column
 * editable. Group buttons and filter2 read and write column 1 through setBooleanAt and isSet.
 */
class MyTableModel extends AbstractTableModel {
   private String[] columns =
   { "書卷","選取"};

   private Object[][] data2 =
   {
      {new Boolean(true), new Boolean(false)}
   };


   private Object[][] data3 =
   {
      { "創",new Boolean(true)}, { "出",new Boolean(true)}, {"肋",new Boolean(true)}, {"戶",new Boolean(true)}, 
      { "申",new Boolean(true)}, { "蘇",new Boolean(true)}, {"民",new Boolean(true)}, {"盧",new Boolean(true)},
      { "撒",new Boolean(true)}, { "撒",new Boolean(true)}, {"列",new Boolean(true)}, {"列",new Boolean(true)},
      { "編",new Boolean(true)}, { "編",new Boolean(true)}, {"厄",new Boolean(true)}, {"厄",new Boolean(true)},
      { "多",new Boolean(true)}, { "友",new Boolean(true)}, {"艾",new Boolean(true)}, {"加上",new Boolean(true)},
      { "加下",new Boolean(true)}, { "約",new Boolean(true)}, {"詠",new Boolean(true)}, {"箴",new Boolean(true)},
      { "訓",new Boolean(true)}, { "歌",new Boolean(true)}, {"智",new Boolean(true)}, {"德",new Boolean(true)},
      { "依",new Boolean(true)}, { "耶",new Boolean(true)}, {"哀",new Boolean(true)}, {"巴",new Boolean(true)},
      { "則",new Boolean(true)}, { "達",new Boolean(true)}, {"歐",new Boolean(true)}, {"岳",new Boolean(true)},
      { "亞",new Boolean(true)}, { "北",new Boolean(true)}, {"納",new Boolean(true)}, {"米",new Boolean(true)},
      { "鴻",new Boolean(true)}, { "哈",new Boolean(true)}, {"索",new Boolean(true)}, {"蓋",new Boolean(true)},
      { "匝",new Boolean(true)}, { "拉",new Boolean(true)}, {"瑪",new Boolean(true)}, {"谷",new Boolean(true)},
      { "路",new Boolean(true)}, { "若",new Boolean(true)}, {"宗",new Boolean(true)}, {"羅",new Boolean(true)},
      { "格前",new Boolean(true)}, { "格後",new Boolean(true)}, { "迦",new Boolean(true)}, { "弗",new Boolean(true)}, 
      { "斐",new Boolean(true)}, { "哥",new Boolean(true)}, { "得前",new Boolean(true)}, { "得後",new Boolean(true)}, 
      { "弟前",new Boolean(true)}, { "弟後",new Boolean(true)}, {"鐸",new Boolean(true)}, {"費",new Boolean(true)}, 
      { "希",new Boolean(true)}, { "雅",new Boolean(true)}, { "伯前",new Boolean(true)}, { "伯後",new Boolean(true)}, 
      { "若一",new Boolean(true)}, { "若二",new Boolean(true)}, { "若三",new Boolean(true)}, { "猶",new Boolean(true)}, 
      { "默",new Boolean(true)} };

   
   private Object[][] data =
   {
      { "1.創世紀",new Boolean(true)}, { "2.出谷紀",new Boolean(true)}, {"3.肋未紀",new Boolean(true)}, {"4.戶籍紀",new Boolean(true)}, 
      { "5.申命紀",new Boolean(true)}, { "6.若蘇厄書",new Boolean(true)}, {"7.民長紀",new Boolean(true)}, {"8.盧德傳",new Boolean(true)},
      { "9.撒慕爾紀上",new Boolean(true)}, { "10.撒慕爾紀下",new Boolean(true)}, {"11.列王紀上",new Boolean(true)}, {"12.列王紀下",new Boolean(true)},
      { "13.編年紀上",new Boolean(true)}, { "14.編年紀下",new Boolean(true)}, {"15.厄斯德拉上",new Boolean(true)}, {"16.厄斯德拉下",new Boolean(true)},
      { "17.多俾亞傳",new Boolean(true)}, { "18.友弟德傳",new Boolean(true)}, {"19.艾斯德爾",new Boolean(true)}, {"20.瑪加伯上",new Boolean(true)},
      { "21.瑪加伯下",new Boolean(true)}, { "22.約伯傳",new Boolean(true)}, {"23.聖詠集",new Boolean(true)}, {"24.箴言",new Boolean(true)},
      { "25.訓道篇",new Boolean(true)}, { "26.雅歌",new Boolean(true)}, {"27.智慧篇",new Boolean(true)}, {"28.德訓篇",new Boolean(true)},
      { "29.依撒意亞",new Boolean(true)}, { "30.耶肋米亞",new Boolean(true)}, {"31.耶肋米亞哀歌",new Boolean(true)}, {"32.巴路克",new Boolean(true)},
      { "33.厄則克耳",new Boolean(true)}, { "34.達尼爾",new Boolean(true)}, {"35.歐瑟亞",new Boolean(true)}, {"36.岳厄爾",new Boolean(true)},
      { "37.亞毛斯",new Boolean(true)}, { "38.亞北底亞",new Boolean(true)}, {"39.約納",new Boolean(true)}, {"40.米該亞",new Boolean(true)},
      { "41.納鴻",new Boolean(true)}, { "42.哈巴谷",new Boolean(true)}, {"43.索福尼亞",new Boolean(true)}, {"44.哈蓋",new Boolean(true)},
      { "45.匝加利亞",new Boolean(true)}, { "46.瑪拉基亞",new Boolean(true)}, {"47.瑪竇福音",new Boolean(true)}, {"48.馬爾谷福音",new Boolean(true)},
      { "49.路加福音",new Boolean(true)}, { "50.若望福音",new Boolean(true)}, {"51.宗徒大事錄",new Boolean(true)}, {"52.羅馬書",new Boolean(true)},
      { "53.格林多前書",new Boolean(true)}, { "54.格林多後書",new Boolean(true)}, {"55.迦拉達書",new Boolean(true)}, {"56.厄弗所書",new Boolean(true)}, 
      { "57.斐理伯書",new Boolean(true)}, { "58.哥羅森書",new Boolean(true)}, {"59.得撒洛尼前書",new Boolean(true)}, {"60.得撒洛尼後書",new Boolean(true)}, 
      { "61.弟茂德前書",new Boolean(true)}, { "62.弟茂德後書",new Boolean(true)}, {"63.弟鐸書",new Boolean(true)}, {"64.費肋孟書",new Boolean(true)}, 
      { "65.希伯來書",new Boolean(true)}, { "66.雅各伯書",new Boolean(true)}, {"67.伯多祿前書",new Boolean(true)}, {"68.伯多祿後書",new Boolean(true)}, 
      { "69.若望一書",new Boolean(true)}, { "70.若望二書",new Boolean(true)}, {"71.若望三書",new Boolean(true)}, {"72.猶達書",new Boolean(true)}, 
      { "73.默示錄",new Boolean(true)} };

      public int getColumnCount() {
         return columns.length;
      }

      public int getRowCount() {
         return data.length;
      }
 
      public String getColumnName(int col) {
         return columns[col];
      }

      public Object getValueAt(int row, int col) {
         return data[row][col];
      }

      /**
       * Row 0 holds a Boolean in column 1, so the table shows that column as check boxes.
       */
      public Class getColumnClass(int c) {
         return getValueAt(0, c).getClass();
      }

      /**
       * Only the check box column can be edited; book labels stay fixed.
       */
      public boolean isCellEditable(int row, int col) {

        if(col>0) 
            return true;
         else
            return false;
      }

      public void setValueAt(Object value, int row, int col) {
         if(col==2) {
            try{
               data[row][col] = new Integer( (String)value);
             }catch (NumberFormatException e) {} 
         } else data[row][col] = value;
         fireTableCellUpdated(row, col);
      }

      /**
       * Writes the value and notifies the table so the check box repaints.
       */
      public void setBooleanAt(int row,Boolean  bb) {
          data[row][1] = bb ;
          fireTableCellUpdated(row, 1);

      }
      /**
       * Flips the row's value by comparing its text with "true".
       */
      public void convBooleanAt(int row) {
          if(data[row][1].toString().equals("true")) data[row][1] = new Boolean(false); else data[row][1] = new Boolean(true);
          fireTableCellUpdated(row, 1);

      }
      /**
       * Returns "true" or "false", the text of the Boolean, which callers compare as a string.
       */
      public String isSet(int row) {
		System.out.println(data[row][1]);
          return data[row][1].toString() ;
      }
}
    /** Convenient for creating an action from the menu*/
    class FileAction /* create icons enabled action*/
	extends AbstractAction{
        /**
         * frame1 is stored but not used by the dispatch below; the methods reach the enclosing
         * Ebd1005 directly.
         */
        JFrame  frame1;
        String  selName;
        /**
         * Icons load from /images/ on the class path, as an absolute resource path.
         */
        FileAction( JFrame frame1,  String name, String fileName){
            super( name );
            this.frame1 = frame1;
            selName   = name;
            String imgLoc  = "/images/" + fileName;
            URL    imgURL  = getClass().getResource( imgLoc );
            ImageIcon icon = new ImageIcon( imgURL );
            putValue( SMALL_ICON, icon );
        }
        /**
         * Uses the same string as the action's name and as its icon file name.
         */
        FileAction( JFrame frame1,  String fileName ){                    //建構子
            super( fileName );
            this.frame1 = frame1;
            String imgLoc  = "/images/" + fileName;  //顯示圖示
            URL    imgURL  = getClass().getResource( imgLoc );
            ImageIcon icon = new ImageIcon( imgURL );
            putValue( SMALL_ICON, icon );
        }
        FileAction(JFrame frame1,String name, KeyStroke key){  //建構子
            this(frame1, name);          //重用建構子
        }
        /**
         * The only constructor that sets an accelerator key on the action.
         */
        FileAction( JFrame frame1, String name, String fileName,KeyStroke key){
            super( name );
            this.frame1 = frame1;
            selName   = name;
            String imgLoc  = "/images/" + fileName;  //顯示圖示
            URL    imgURL  = getClass().getResource( imgLoc );
            ImageIcon icon = new ImageIcon( imgURL );
            putValue( SMALL_ICON, icon );
            putValue( ACCELERATOR_KEY, key );
        }
        /**
         * Dispatches on this action's name, comparing it with each action field's name in turn, so
         * the first action whose name matches decides which method runs.
         */
        public void actionPerformed(ActionEvent e) { //事件處理器
            String nm = (String)getValue( NAME );    //read item name
            if (nm.equals( mopenAction.getValue( NAME ) )) openAction();             //開舊檔 
            else
          if (nm.equals( msavefAction.getValue( NAME ) ))savefAction();             //存檔
          else
          if (nm.equals( mseaAction.getValue( NAME ) ))seaAction();           //搜尋
          else
          if (nm.equals( mchaAction.getValue( NAME ) ))chaAction();           //章節
          else
		  if (nm.equals( mdictAction.getValue( NAME ) ))dictAction();         //漢語字典
          else
		  if (nm.equals( mclsAction.getValue( NAME ) ))clsAction();           //清除資料
          else
		  if (nm.equals( mprtAction.getValue( NAME ) ))prtAction();           //印出資料
          else
		  if (nm.equals( mcopyAction.getValue( NAME ) )) copyAction();               //複製
          else
		  if (nm.equals( mpasteAction.getValue( NAME ) ))  pasteAction();               //貼上剪貼簿
          else
          if(nm.equals( mexitAction.getValue( NAME ) )){   //結束系統
		       System.gc();
		       System.exit(0);
		  }          
	    }
        /**
         * Reads the chosen file as HTML into the pane of tab 2, 5 or 7 with that tab's kit, sizes
         * and scrolls it. On other tabs the file is opened and closed with nothing loaded.
         * m_pagebok is left as it was, so links in the file follow the last index entry's folder.
         */
        protected void openAction(){
    File file = null;
    if( myFileChooser.showOpenDialog(Ebd1005.this) ==JFileChooser.APPROVE_OPTION){
  	   try{
		    file = myFileChooser.getSelectedFile();
		    FileInputStream file2 =  new FileInputStream (file.getAbsolutePath());
		// Each tab gets a new document from its own kit, as the other loaders do, so the attribute
		// helper for that tab changes the document being shown.
		if(jtp.getSelectedIndex()==2){
           m_hdoc2 = (MutableHTMLDocument)m_kit2.createDocument();
		   m_htext2.setDocument(new HTMLDocument());
           m_kit2.read(file2, m_hdoc2, 0);
		   m_htext2.setDocument(m_hdoc2);
	       if(msize!=0){
              m_htext2.setEditable(true);
              SimpleAttributeSet attr=new SimpleAttributeSet();
//--------- font 大小和型態-----------------------------------
              StyleConstants.setFontSize(attr,msize);
			  setAttributeSet1(m_htext2,attr);                          
              m_htext2.setEditable(false);
		   }
           m_htext2.setCaretPosition(0);
	     	}else
		if(jtp.getSelectedIndex()==5){	
           m_hdoc5 = (MutableHTMLDocument)m_kit5.createDocument();
		   m_htext5.setDocument(new HTMLDocument());
           m_kit5.read(file2, m_hdoc5, 0);
		   m_htext5.setDocument(m_hdoc5);
		    if(msize!=0){
              m_htext5.setEditable(true);
              SimpleAttributeSet attr=new SimpleAttributeSet();
//--------- font 大小和型態-----------------------------------
              StyleConstants.setFontSize(attr,msize);
			  setAttributeSet2(m_htext5,attr);                          
              m_htext5.setEditable(false);
			}
           m_htext5.setCaretPosition(0);
		}else
        if(jtp.getSelectedIndex()==7){
           m_hdoc7 = (MutableHTMLDocument)m_kit7.createDocument();
		   m_htext7.setDocument(new HTMLDocument());
           m_kit7.read(file2, m_hdoc7, 0);
		   m_htext7.setDocument(m_hdoc7);
		    if(msize!=0){
              m_htext7.setEditable(true);
              SimpleAttributeSet attr=new SimpleAttributeSet();
//--------- font 大小和型態-----------------------------------
              StyleConstants.setFontSize(attr,msize);
			  setAttributeSet3(m_htext7,attr);                          
              m_htext7.setEditable(false);
			}
           m_htext7.setCaretPosition(0);
		}
		file2.close();
	  }catch(Exception e){System.out.println("Can not open."+e);}  
       }
}
/**
 * Writes the HTML of the selected tab's document to the chosen file.
 */
protected void savefAction(){
File file = null;
if( myFileChooser.showSaveDialog(Ebd1005.this) == JFileChooser.APPROVE_OPTION){
           try{
		   	// The HTML is written to memory first, so the chosen file is only created once the
		   	// document has been written out.
		   	StringWriter out=new StringWriter();
		   	  // On a tab other than 2, 5 or 7 there is nothing to save and the chosen file is left
		   	  // as it is.
		   	  if(jtp.getSelectedIndex()==2){	
               m_kit2.write(out, m_hdoc2, 0, m_hdoc2.getLength());
			   }else
			   if(jtp.getSelectedIndex()==5){	
               m_kit5.write(out, m_hdoc5, 0, m_hdoc5.getLength());
			   }else
			   if(jtp.getSelectedIndex()==7){	
               m_kit7.write(out, m_hdoc7, 0, m_hdoc7.getLength());
			  }else return;
			   out.close();
               file = myFileChooser.getSelectedFile();
               PrintWriter output = new PrintWriter(new BufferedWriter(
                                     new FileWriter(file.getAbsolutePath())));
               output.write(out.toString());
               output.close();
		    }catch(Exception e){
				e.printStackTrace();
			    System.out.println("Can not access file."+e);
			  }
         }
} 

/**
 * Starts a search over the checked books, using a selection as the search word when there is one.
 * Results go through filter2 and getGoToText2 into tab 2, which is then shown. On tabs other than
 * 2, 5 and 7 nothing happens.
 */
protected void seaAction(){
if(jtp.getSelectedIndex()==2){
     // On tab 2 a non-blank selection replaces the search word, and without one the field's
     // current text is searched.
     String sel2=m_htext2.getSelectedText();
     if((sel2!=null)&&(!sel2.trim().equals(""))){   
		   txtss1.setText(sel2);
	 }     
	 if(txtss1.getText().equals("")){
		    JOptionPane.showMessageDialog(Ebd1005.this, "搜尋文字不可空白");
            return ; 
		}else{
		     setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
             String s2=txtss1.getText();
             m_text2.setText("");//初始化
 		     filter2(m_text2,s2);
		     // Results always land in tab 2, which is then shown; a search without hits empties it.
		     getGoToText2(m_text2,s2);                         
             m_htext2.setCaretPosition(0);
	         setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
             jtp.setSelectedIndex(2);
			}	  
	 }else
if(jtp.getSelectedIndex()==5){
     // On tabs 5 and 7 the selection travels through the clipboard into the search field,
     // replacing what the clipboard held. Without a selection only the message is shown.
     String sel5=m_htext5.getSelectedText();
     if((sel5!=null)&&(!sel5.trim().equals("")))  {
		   m_htext5.copy();
           txtss1.setText("");
           txtss1.paste();
		     setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
             String s2=txtss1.getText();
             m_text2.setText("");//初始化
			 filter2(m_text2,s2);
		     getGoToText2(m_text2,s2);
             m_htext2.setCaretPosition(0);
	         setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
             jtp.setSelectedIndex(2);
		}else{
		    JOptionPane.showMessageDialog(Ebd1005.this, "搜尋文字不可空白");
		}
}else
if(jtp.getSelectedIndex()==7){
     String sel7=m_htext7.getSelectedText();
     if((sel7!=null)&&(!sel7.trim().equals(""))){
		   m_htext7.copy();
           txtss1.setText("");
           txtss1.paste();
		     setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
             String s2=txtss1.getText();
             m_text2.setText("");//初始化
		     filter2(m_text2,s2);
		     getGoToText2(m_text2,s2);
           m_htext2.setCaretPosition(0);
	       setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
           jtp.setSelectedIndex(2);
		}else{
		    JOptionPane.showMessageDialog(Ebd1005.this, "搜尋文字不可空白");
		}
}
}

/**
 * Works only on tab 2: jumps to the chapter of the line at the stored caret position and shows tab
 * 5.
 */
protected void chaAction(){
if(jtp.getSelectedIndex()==2){
    String md="";
    getGoChapter(m_htext2,md);
	jtp.setSelectedIndex(5); 
}
}

/**
 * Copies the selection of the current tab, pastes it into the Chinese filter, keeps the English
 * filter and runs the index query. On other tabs nothing is copied, and whatever the clipboard
 * already holds is pasted.
 */
protected void dictAction(){
if(jtp.getSelectedIndex()==2){
        m_htext2.copy();
}else
if(jtp.getSelectedIndex()==5){
        m_htext5.copy();
}else
if(jtp.getSelectedIndex()==7){
        m_htext7.copy();
}
	m_txtss3.setText("");
 	m_txtss3.paste();
    m_mode1.loading(1);
    // mnodata was set by moveSqlToVector during the load just above.
    if (mnodata){
		JOptionPane.showMessageDialog(Ebd1005.this, "找不到相關索引");
	}else{
	    jtp.setSelectedIndex(6);
	    System.out.println("sa="+m_txtss3.getText());
	    repaint();
	}
}

 /**
  * Tab 2 loses its search results, and tab 6 loses both filter fields while its rows stay.
  */
 protected void clsAction(){
if(jtp.getSelectedIndex()==2){	        
             m_htext2.setText("");
}else
if(jtp.getSelectedIndex()==6){
            m_txtss3.setText("");
            m_txtss4.setText("");
}
}
/**
 * Prints the markup text of the pane on tab 2, 5 or 7 through HtmlPrint, showing a wait cursor on
 * tabs 2 and 5 and a message afterwards. m_printView is reset first, so a later print call lays
 * out again.
 */
protected void prtAction(){
m_printView             = null;
getJMenuBar().repaint();
try {
	if(jtp.getSelectedIndex()==2){
                     setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
		                HtmlPrint   hp=new HtmlPrint();
		                try{
			              hp.print(m_htext2.getText());
		                   }catch(Exception e){e.printStackTrace();}
	                 setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
                     JOptionPane.showMessageDialog(Ebd1005.this,"成功列印完成","Info",                                                                        JOptionPane.INFORMATION_MESSAGE);                                                                
	}else
	if(jtp.getSelectedIndex()==5){
                     setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
		                HtmlPrint   hp=new HtmlPrint();
		                try{
			              hp.print(m_htext5.getText());
		                   }catch(Exception e){e.printStackTrace();}
	                 setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
                     JOptionPane.showMessageDialog(Ebd1005.this,"成功列印完成","Info",                                                                        JOptionPane.INFORMATION_MESSAGE);                                                                
	}else
	if(jtp.getSelectedIndex()==7){
		                HtmlPrint   hp=new HtmlPrint();
		                try{
			              hp.print(m_htext7.getText());
		                   }catch(Exception e){e.printStackTrace();}
	                 setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
                     JOptionPane.showMessageDialog(Ebd1005.this,"成功列印完成","Info",                                                                        JOptionPane.INFORMATION_MESSAGE);                                                                
	}else
	if(jtp.getSelectedIndex()==7){
		 printHtml();
         JOptionPane.showMessageDialog(Ebd1005.this,"辭典列印程式碼尚未完成，請複製到文書軟體列印",
                                                    "Info",                                                                        JOptionPane.INFORMATION_MESSAGE);                                                                
	}
}catch(Exception e){e.printStackTrace(); System.err.println("Printing error: "+e.toString());}
}
protected void copyAction(){
}  
protected void pasteAction(){       
}
}
public int print2(Graphics graphics, PageFormat pageFormat, int pageIndex)
						throws PrinterException {
		graphics.translate((int)pageFormat.getImageableX(),
				   (int)pageFormat.getImageableY());
		int wPage = (int)pageFormat.getImageableWidth();
		int hPage = (int)pageFormat.getImageableHeight();
		graphics.setClip(0, 0, wPage, hPage);
		graphics.setColor(m_htextp.getBackground());
		graphics.fillRect(0, 0, wPage, hPage);
		graphics.setColor(m_htextp.getForeground());
        graphics.setFont(m_htextp.getFont());
		FontMetrics fm = graphics.getFontMetrics();
		int hLine = fm.getHeight();
		if (m_lines == null)
			m_lines = getLines(fm, wPage);
		// m_lines is built once per job with the page width from the first call.
		int numLines = m_lines.size();
		// At least one line per page even when a line is taller than the page.
		int lpp = Math.max(hPage / hLine, 1);
		int pageCount = (int)Math.ceil(((double)numLines) / lpp);
		if (pageIndex >= pageCount) {
			m_lines = null;
			return Printable.NO_SUCH_PAGE;
		}
		int xPage = 0;
		int y = fm.getAscent();
		// Starts at the first line of this page and stops at the page bottom or the last line.
		for (int ln = lpp * pageIndex; ln < m_lines.size() && y < hPage; y += hLine, ln++) {
			String line = (String)m_lines.get(ln);
			graphics.drawString(line, xPage, y);
		}
		return Printable.PAGE_EXISTS;
	}
/**
 * Splits m_htextp's text at line breaks, drops carriage returns, expands tabs and wraps words so
 * no line is wider than wPage, unless a single word is wider by itself.
 */
protected Vector getLines(FontMetrics fm, int wPage) {
		Vector res = new Vector();
		String txt = m_htextp.getText();
		String prevToken = "";
		StringTokenizer st = new StringTokenizer(txt, "\n\r", true);
		while (st.hasMoreTokens()) {
			String token = st.nextToken();
			// Carriage returns are dropped and do not count as the previous token, so "\r\n\r\n"
			// still gives one empty line.
			if (token.equals("\r"))
			  continue;
			// two newlines in a row give an empty line
			if (token.equals("\n") && prevToken.equals("\n")) {
			  res.add("");
			}
			prevToken = token;
			if (token.equals("\n"))
				continue;
			// Spaces and tabs are kept as tokens, so the spacing of a line is measured and
			// printed.
			StringTokenizer st2 = new StringTokenizer(token, " \t", true);
			String line = "";
			while (st2.hasMoreTokens()) {
				String word = st2.nextToken();
				if (word.equals("\t")) {
					// A tab fills up to the next multiple of four characters: after "abcde" it
					// adds 4 - 5 % 4 = 3 spaces.
					int nSpaces = 4-line.length()%4;
					word = "";
					for (int k=0; k<nSpaces; k++)
						word += " ";
				}
				int len = fm.stringWidth(line+word);
				// A word that would pass the page width starts a new line. Its leading spaces are
				// trimmed, so a space token alone becomes an empty start.
				if (len>wPage && line.length()>0) {
 					res.add(line);
 					line = word.trim();
 				}
 				else line += word;
 			}
 			res.add(line);
 		}
 		return res;
}
/**
* Show an error dialog box.
*/
public void showError(Exception pe, String title) {
		// The stack trace is printed, and the message text is shown in a warning dialog titled
		// APP_NAME.
		pe.printStackTrace();
		JOptionPane.showMessageDialog(this, title,
  	  "APP_NAME", JOptionPane.WARNING_MESSAGE);
}
	/**
	 * Prints the markup text of tab 7's pane.
	 */
	public void printHtml(){
		HtmlPrint   hp=new HtmlPrint();
		try{
			hp.print(m_htext7.getText());
		}catch(Exception e){e.printStackTrace();}
	}
}
