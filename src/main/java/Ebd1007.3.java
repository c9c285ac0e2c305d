/*
 * Builds the main window of a Swing Bible and dictionary browser and wires every control back to
 * the frame itself as its listener. The constructor fills book and chapter combo boxes from the
 * m_book table. It creates several HTML text panes, each backed by its own document from
 * CustomHTMLEditorKit, and a record-set query over the idxf table. It lays all of these out as
 * tabs of one JTabbedPane. It then builds the menus and toolbar, maps m_book2 entries by name into
 * mhfd2, and only at the end makes the frame visible, so every component exists before the user
 * can fire an event.
 */
import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.event.ActionListener;
import java.awt.event.ItemListener;
import java.awt.event.MouseListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.print.Printable;
import java.net.URL;
import java.sql.Connection;
import java.util.HashMap;
import java.util.Vector;
import javax.swing.Action;
import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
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
import javax.swing.table.JTableHeader;
import javax.swing.text.DefaultStyledDocument;
import javax.swing.text.Document;
import javax.swing.text.StyleContext;
import javax.swing.text.html.HTMLEditorKit;
import javax.swing.text.html.StyleSheet;
import util.FRecordSet;
import util.Ffield;

/**
 * The frame is the single listener for buttons, menu items, the popup menu, mouse, caret and
 * hyperlink events, so the handlers must tell sources apart by comparing against these fields.
 */
class Ebd1007 extends JFrame
	implements Printable,ActionListener,ItemListener,
	PopupMenuListener,MouseListener,CaretListener, HyperlinkListener{
  /**
   * The first group of check items belongs to the parallel-version menu and the group ending in 1
   * to the search-version menu; buildBookMenu and buildBook1Menu assign them, so they stay null
   * until those run.
   */
  JCheckBoxMenuItem mB,mC,mU,mX,mH, mB1,mC1,mU1,mX1,mH1;
  private JPopupMenu elementPopup = new JPopupMenu("Element");
  private JMenuItem seleItem, cutItem,copyItem,pasteItem;

  JPanel p5, p8, p42,p421,p41,p1,p2,p400,p43, p600,p700,p800;
  JCheckBox ChkSet1;
  JScrollPane scroll2,scroll31,scroll32,scroll70, scroll80;

  int mbookno;
  protected JComboBox m_cbbook1, m_cbchapter1;
  protected String m_book1[], m_chapter1[];
  protected int m_bookno=0;
  JTextPane txtaa4, m_text2;
  protected JTextPane m_htextp, m_htext2, m_htext5, m_htext7, m_editor80;
  protected StyleContext m_context;
  protected DefaultStyledDocument m_docp, m_doc2;
  protected CustomHTMLEditorKit m_kit2,m_kit5,m_kit7;
  protected MutableHTMLDocument m_hdoc2, m_hdoc5, m_hdoc7;
  protected JToolBar  m_toolBar = new JToolBar();

  String m_FontSize[]={ "0","8","10","12","14","16",
	   "18","20","24","26","30","36","48","72"};
  /**
   * Sized from m_FontSize so each size string gets exactly one radio item at the same index.
   */
  JRadioButtonMenuItem m_Font[]=new JRadioButtonMenuItem[m_FontSize.length];

  JTabbedPane jtp; MyTableModel jm;
//***select picture****
  private GridBagLayout gbLayout;
  private GridBagConstraints gbConstraints;
  private Container c;
  int anchor;
  /**
   * iw and ih are divided by mx and my to get tw and th.
   */
  int msize= 14,iw=400,ih=400;
  int tw,th;
  int mx = 5,my = 6;
  int ms=47,me=75;
  /**
   * These initial values use mx=5 and my=6, so m_pices starts at 30 before the constructor
   * overwrites these fields from m_do.
   */
  int m_start=ms,m_end=me,m_pices=mx * my,m_k=0;
  JPanel pan1,pan2;
  /**
   * Each row supplies mx, my, ms and me in that order; the constructor reads only row 0.
   */
  private int m_do[][]= {{9,9,1,75}, {4,4,53,65},{4,5,29,46},{3,6,6,21}};
//******* for search data files******
  Ffield r0,r1;
  FRecordSet frs1;
  JLabel lblss3,lblss4;
  JTextField txtss1,m_txtss3,m_txtss4,txtss7;
  JButton butss1,butss3,OK;
  JTable m_table;  DefaultTableModel2 m_mode1;
  int selint;  Vector<String> selActno;
  Connection con;
  JButton ButSelec,ButSele1,ButSele2,ButSele3,ButSele4,ButSele51,
	  ButSele52,ButSele6,ButSele7,ButSele8,ButSele9;
  private JTextPane m_htext780;
  HashMap<String, ChapData> mhfd2;

  Ebd1007() {
    super("簡易聖經程式辭典版 ebd Ver 0.7 ");
    mbookno=0;
    setFont(new Font("Courier", Font.PLAIN, msize));

//******************** GUI **********
/*  1st panel */
    p5 = new JPanel();
    GridBagLayout gridbag = new GridBagLayout();
    p5.setLayout(gridbag);
/*  panel 42 (3 rd in the GUI)*/
   p42 = new JPanel(); p42.setLayout(new BorderLayout());
/* Panel41 (2nd in the GUI)*/
   p41 = new JPanel(); p41.setLayout(new BorderLayout());
   txtss1 = new JTextField(12);
   p1 = new JPanel();  p1.add(txtss1);
/* panel42,p421 -1 */
    m_htext5=new JTextPane();
    m_htext5 = new JTextPane();
    scroll32 = new JScrollPane(m_htext5);
    p42.add( scroll32,"Center");
/*choice book name, pit 2, p421*/
    m_book1=new String[73];
    int k=0;
    // Copies column 2 of the first 73 rows of m_book into the book combo list, so m_book must have
    // at least 73 rows.
    for(int i=0;i<= m_book1.length-1;i++) {
      m_book1[k]=m_book[i][2]; k=k+1;}
    m_cbbook1 = new JComboBox(m_book1);
    m_cbbook1.setEditable(false);
    m_cbbook1.setSelectedItem( m_book1[0]);
    m_cbbook1.addActionListener( this );
/*choice chapter1 name*/
    m_chapter1=new String[1 + Integer.parseInt(m_book[m_bookno][4])];
    k=0;
    for(int i=Integer.parseInt(m_book[m_bookno][3]); i<= Integer.parseInt(m_book[m_bookno+1][4]); i++){
      m_chapter1[k]= Integer.toString(i); k=k+1;
    }
    m_cbchapter1 = new JComboBox(m_chapter1);
    m_cbchapter1.setEditable(true);
    m_cbchapter1.setSelectedItem( m_chapter1[0]);
    m_cbchapter1.addActionListener(this);

    p421 = new JPanel();
    p421.add(m_cbbook1); p421.add(m_cbchapter1);
    p42.add( p421, "North");

    m_htext2=new JTextPane(); m_htext7=new JTextPane();
    m_text2=new JTextPane(); txtaa4=new JTextPane();

    m_htext2 = new JTextPane();
    scroll31 = new JScrollPane(m_htext2);
    p41.add(scroll31,"Center");
    m_context = new StyleContext();
    m_kit2 = new CustomHTMLEditorKit();
    m_htext2.setEditorKit(m_kit2);
    // The cast holds because CustomHTMLEditorKit.createDocument always returns a
    // MutableHTMLDocument.
    m_hdoc2 = (MutableHTMLDocument)m_kit2.createDocument();
    m_htext2.setDocument(m_hdoc2);

    m_kit5 = new CustomHTMLEditorKit();
    m_htext5.setEditorKit(m_kit2);
    m_hdoc5 = (MutableHTMLDocument)m_kit5.createDocument();
    m_htext5.setDocument(m_hdoc5);
    m_kit7 = new CustomHTMLEditorKit();
    m_hdoc7 = (MutableHTMLDocument)m_kit7.createDocument();
    m_htext7.setDocument(m_hdoc7);

/*select panel.添題欄,select books use*/
    ChkSet1 = new JCheckBox("選擇", true);
    ButSelec = new JButton("清除"); ButSele1 = new JButton("舊約");
    ButSele2 = new JButton("法律書"); ButSele3=new JButton("雜集");
    ButSele4=new JButton("智慧書"); ButSele51=new JButton("大先知書");
    ButSele52=new JButton("小先知書");
    ButSele6=new JButton("新約");ButSele7=new JButton("福音");
    ButSele8=new JButton("保祿書信"); ButSele9=new JButton("公函");
/*setting p8 panel.*/
    p8 = new JPanel();
    p8.setLayout(new GridLayout(2,1));
    p8.add(ChkSet1);p8.add(ButSelec);
    p8.add(ButSele1);p8.add(ButSele2);p8.add(ButSele3);p8.add(ButSele4);
    p8.add(ButSele51);p8.add(ButSele52);
    p8.add(ButSele6);p8.add(ButSele7);p8.add(ButSele8);p8.add(ButSele9);
/*set 題名 at up of p41 JPanel*/
    p41.add( p1,"North");
/*p2 is selection, JTable=JGrit. GUI*/
    p2 = new JPanel();
    JTable table = new JTable(jm = new MyTableModel());
    // Fixes the table's visible area at 500 by 208 pixels inside scroll2.
    table.setPreferredScrollableViewportSize(new Dimension(500, 208));
    scroll2 = new JScrollPane( table );
    p2.add(scroll2);
/*P2~p8 are put into p5 */
    new GridBagLayout();
    gbLayout = new GridBagLayout();
    gbConstraints = new GridBagConstraints();
    gbConstraints.anchor = GridBagConstraints.WEST;
    p5.setLayout(gbLayout);
    addComponent3(p5, p8, 0, 0, 1, 1);
    addComponent3(p5,  p2, 0, 1, 1, 4);
/*賽圖*/
    p43 = new JPanel(new BorderLayout());
    p400= new JPanel(new BorderLayout());
    // Computed from the initial mx=5 and my=6, before the next lines replace them: tw = 400/5 = 80
    // and th = 400/6 = 66 by integer division.
    tw = iw/mx;  th = ih/my;
    c = p43;
    pan1 = new JPanel(); pan2 = new JPanel();
    // With row 0 of m_do this sets mx=9, my=9, ms=1, me=75 and m_pices=81; loadpicture runs
    // afterwards and sees these values.
    mx = m_do[0][0]; my = m_do[0][1];
    ms = m_do[0][2]; me = m_do[0][3];
    m_pices = mx * my; m_start =ms; m_end = me; m_k=0;
    loadpicture();
    p43.add(pan1,"Center"); p400.add(pan2,"Center");
    selint=1;

    new String("");
    con=ass.DBSingleton.getDBConnect();
    int selint=0;
    selActno= new Vector<String>();
    frs1 = new FRecordSet("idxf");
    // txtss7 has not been assigned at this point, so every Ffield receives null as its component.
    frs1.add(r0 = new Ffield(txtss7,"bokno",true,1));
    frs1.add(r0 = new Ffield(txtss7,"idxno",true,1));
    frs1.add(r0 = new Ffield(txtss7,"idxno1",true,1));
    frs1.add(r1 = new Ffield(txtss7,"chnum",false,2));
    frs1.add(r1 = new Ffield(txtss7,"chname",false,2));
    frs1.add(r1 = new Ffield(txtss7,"enname",false,2));
    // r0 was reassigned on each add, so the condition and sort order both use the last field
    // stored in it, idxno1.
    frs1.addCond(r0);frs1.addOrderBy(r0);
/******Background of table*/
    lblss3=new JLabel("中文"); lblss4=new JLabel("英文");
    m_txtss3=new JTextField("",8); m_txtss4=new JTextField("",5);
    p600=new JPanel();  p600.setLayout(new BorderLayout());
    JPanel p6=new JPanel();
    p6.add(lblss3); p6.add(m_txtss3); p6.add(lblss4); p6.add(m_txtss4);
    p600.add(p6,"North");
    m_mode1=new DefaultTableModel2();
    m_table=new JTable(m_mode1);
    m_table.setRowSelectionAllowed(true);
    m_table.addMouseListener(this);
    JScrollPane scrollp1 = new JScrollPane(m_table);
    p600.add(scrollp1, "Center");
/******End of Background of table*/
    butss1=new JButton("讀取");butss3=new JButton("清除");OK=new JButton("OK");
    JPanel p15=new JPanel();
    p15.add(butss1); p15.add(butss3); p15.add(OK);
    p600.add(p15,"South");
    OK.addActionListener(this);
    butss1.addActionListener(this);butss3.addActionListener(this);

    JTableHeader header = m_table.getTableHeader();
    // Real-time updates keep the rows repainting while a column is dragged, and ColumnListener
    // receives header clicks.
    header.setUpdateTableInRealTime(true); header.addMouseListener( new ColumnListener());
    header.setReorderingAllowed( true );
//******************P700**************
    m_htext7 = new JTextPane(); m_htext780 = new JTextPane();
    m_kit7 = new CustomHTMLEditorKit();
    m_htext7.setEditorKit(m_kit7);
    m_hdoc7 = (MutableHTMLDocument)m_kit7.createDocument();
    // A StyleSheet is a StyleContext, so m_context now refers to the style sheet of the dictionary
    // document rather than the StyleContext made earlier.
    m_context = m_hdoc7.getStyleSheet();
    m_htext7.setDocument(m_hdoc7);
    // The pane is read-only so that hyperlink clicks reach hyperlinkUpdate; an editable
    // JEditorPane does not fire hyperlink activation events.
    m_htext7.setEditable(false);
    m_htext7.addHyperlinkListener(this);
    p700=new JPanel();p700.setLayout(new BorderLayout());
    scroll70 = new JScrollPane(m_htext7);
    p700.add( scroll70,"Center");
    m_htext7=m_htext7;
    m_htext7.setDocument(m_hdoc7);
//******************P800***************
    p800=new JPanel(); p800.setLayout(new BorderLayout());
    scroll80=new JScrollPane(m_htext780);
    p800.add(scroll80,"Center");
    m_editor80=m_htext780;

    // getResource looks the image up next to this class on the classpath; it must be present,
    // because ImageIcon needs a non-null URL.
    URL imgURL = Ebd1007.class.getResource("hp_All_Saints_07.jpg");
    // Tabs appear in the order added: the image, selection, search, book picker, chapter picker,
    // chapter text, dictionary index and dictionary.
    jtp = new JTabbedPane(JTabbedPane.TOP);
    jtp.add(new JLabel(new ImageIcon(imgURL)),"聖像");
    jtp.add(p5,"選擇聖經搜尋卷冊");
    jtp.add(p41,"聖經搜尋");
    jtp.add(p43,"選聖經卷冊");
    jtp.add(p400,"選聖經章節");jtp.add(p42,"聖經章節");
//**********此區選出聖經辭典***********
    jtp.add(p600,"辭典索引"); jtp.add(p700,"聖經辭典");
    getContentPane().add(jtp,BorderLayout.CENTER);
//**********此區選出聖經辭典**********
    mhfd2 =new HashMap<String, ChapData>();
    // The loop stops one short of the array length, so the last m_book2 entry is not indexed. A
    // repeated s2 key keeps the later entry.
    for (int kk=0;kk<(m_book2.length -1);kk++)
      mhfd2.put(m_book2[kk].s2,m_book2[kk]);
/*************************/
//*********Button Listener******************
    ChkSet1.addItemListener(this); ButSelec.addActionListener(this);
    ButSele1.addActionListener(this); ButSele2.addActionListener(this);
    ButSele3.addActionListener(this); ButSele4.addActionListener(this);
    ButSele51.addActionListener(this); ButSele52.addActionListener(this);
    ButSele6.addActionListener(this); ButSele7.addActionListener(this);
    ButSele8.addActionListener(this); ButSele9.addActionListener(this);
//******************
    JMenu fileMenu = buildFileMenu();
    JMenu modeMenu1 = buildBookMenu();
    JMenu bookMenu = buildBook1Menu();
    JMenu modeMenu2 = buildBook2Menu();
    JMenu sizeMenu = buildFontMenu();
    JMenu helpMenu = buildHelpMenu();
//*******Menu bar***************
    JMenuBar mb = new JMenuBar();
    // The toolbar goes at the top of the content pane, north of the tabbed pane added earlier.
    JToolBar  m_toolBar = buildToolBar();
    getContentPane().add(m_toolBar,"North");
    mb.add(fileMenu);
    mb.add(bookMenu);
    mb.add(modeMenu1); mb.add(modeMenu2);
    mb.add(sizeMenu);
    mb.add(helpMenu);
    setJMenuBar(mb);
    setSize(720, 480);
//**********************
    fileMenu.addActionListener(this);
    helpMenu.addActionListener(this);

    // Closing the window ends the whole JVM rather than just disposing the frame.
    addWindowListener(new WindowAdapter(){
      @Override
      public void windowClosing(WindowEvent e) { System.exit(0);}
    });
        // Init full element popup menu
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
    m_htext7.addCaretListener(this);
    m_htext5.addMouseListener(this);
    // m_doc2 is not assigned in the constructor, so m_docp starts as null while m_htextp points at
    // the search pane.
    m_htextp=m_htext2; m_docp=m_doc2;
    setVisible(true);
  }

  /**
   * Gives each document its own StyleSheet that wraps the kit's sheet. Styles added to one
   * document then do not leak into the sheet that HTMLEditorKit shares between kits.
   */
  class CustomHTMLEditorKit extends HTMLEditorKit{
    public Document createDocument(){
      StyleSheet styleSheet = getStyleSheet();
      StyleSheet sheet = new StyleSheet();
      sheet.addStyleSheet(styleSheet);
      MutableHTMLDocument doc = new MutableHTMLDocument(sheet);
      doc.setParser(getParser());
      // A non-negative priority makes the HTML document load asynchronously at that thread
      // priority. The token threshold sets how many parsed tokens are buffered before each
      // insertion, so long pages show up gradually.
      doc.setAsynchronousLoadPriority(4);
      doc.setTokenThreshold(100);
      return doc;
    }
  }

  /**
   * JToolBar.add(Action) creates the button but hides the action's text, so the name is set back
   * explicitly. Turning off focus keeps the keyboard caret in the text pane when a toolbar button
   * is clicked.
   */
  private JButton addToolBarButton(Action action){
    JButton b = m_toolBar.add(action);
    b.setBorder(BorderFactory.createRaisedBevelBorder());
    b.setText((String)action.getValue(Action.NAME));
    b.setFont(new Font("新細明體",Font.PLAIN,12));
    b.setFocusable(false);
    return b;
  }

  protected JMenu buildFileMenu(){
    JMenu menu = new JMenu("檔案(F)");
    menu.setMnemonic('F');
    JMenuItem mItem;
    mItem = new JMenuItem("預覽");
    JMenuItem mI1 =new JMenuItem("離開");

    menu.add(mItem); menu.add(mI1);
    mItem.addActionListener(this);
    mI1.addActionListener(this);
    return menu;
  }

  /**
   * The items are independent check boxes, not a button group, so several versions can be ticked
   * at once; only the first starts selected.
   */
  protected JMenu buildBookMenu(){
    JMenu menu = new JMenu("並列聖經版本(T)");
    menu.setMnemonic('T');
    //by JCheckBoxMenuItem(String text, boolean selected)
    mB = new JCheckBoxMenuItem("思高本",true);
    mC =new JCheckBoxMenuItem("牧靈聖經",false);
    mU = new JCheckBoxMenuItem("吳經熊本",false);
    mX = new JCheckBoxMenuItem("American Bible",false);
    mH = new JCheckBoxMenuItem("和合本",false);

    menu.add(mB);
    menu.add(mC); menu.add(mU); menu.add(mX); menu.add(mH);
    mB.addActionListener(this);
    mC.addActionListener(this);
    mU.addActionListener(this);
    mX.addActionListener(this);
    mH.addActionListener(this);
    return menu;
  }

  protected JMenu buildFontMenu(){
    JMenu  menu = new JMenu("字體大小(S)");
    menu.setMnemonic('S');
    // The ButtonGroup lets only one size be selected at a time. Index 0, the size "0", is selected
    // at start.
    ButtonGroup group = new ButtonGroup();
    for(int i=0;i<=m_FontSize.length-1;i++){
      m_Font[i]=new JRadioButtonMenuItem(m_FontSize[i]);
      m_Font[i].setSelected(false);
      if(i==0) m_Font[i].setSelected(true);
      m_Font[i].addActionListener(this);
      menu.add(m_Font[i]); group.add(m_Font[i]);
    }
    return menu;
  }

  /**
   * Mirrors buildBookMenu but fills the separate mB1..mH1 fields, so the parallel-display and
   * search selections are tracked independently.
   */
  protected JMenu buildBook1Menu(){
    JMenu menu = new JMenu("搜尋聖經版本(V)");
    menu.setMnemonic('V');
    //by JCheckBoxMenuItem(String text, boolean selected)
    mB1 = new JCheckBoxMenuItem("思高本",true);
    mC1 =new JCheckBoxMenuItem("牧靈聖經",false);
    mU1 = new JCheckBoxMenuItem("吳經熊本",false);
    mX1 = new JCheckBoxMenuItem("American Bible",false);
    mH1 = new JCheckBoxMenuItem("和合本",false);

    menu.add(mB1);
    menu.add(mC1); menu.add(mU1); menu.add(mX1); menu.add(mH1);
    mB1.addActionListener(this);
    mC1.addActionListener(this);
    mU1.addActionListener(this);
    mX1.addActionListener(this);
    mH1.addActionListener(this);
    return menu;
  }
}
