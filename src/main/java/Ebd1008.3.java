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

class Ebd1008  extends JFrame  implements  Printable, ActionListener,ItemListener ,PopupMenuListener,MouseListener
,CaretListener,HyperlinkListener{
      
      protected JToolBar m_toolBar = new JToolBar();         
     
      /**
       * Entry "0" sits at index 0 and is the radio item selected by default in buildFontMenu.
       */
      String[] m_FontSize = {"0", "8", "10", "12", "14",
      "16", "18", "20", "24", "26", "30", "36", "48", "72"};
      JRadioButtonMenuItem[] m_Font=new JRadioButtonMenuItem[m_FontSize.length];
      
JTabbedPane jtp;
MyTableModel jm;

  HashMap<String, ChapData> mhfd2;
  
private GridBagLayout  gbLayout;
private GridBagConstraints gbConstraints;
private Container c;
int  anchor;
int msize=14;

int iw=400,ih=400; //image size
int tw,th;
int mx=5,my=6;
int ms=47,me=75;
int m_start=ms,m_end=me;
int m_pices=mx*my;
int m_k=0;
JPanel pan1,pan2;
private int [][] m_do={{9,9,1,75},{4,4,53,65},{4,5,29,46},{3,6,6,21}};

Ffield r0,r1;
FRecordSet frs1;
JLabel lblss3,lblss4 ;
JTextField txtss1,m_txtss3,m_txtss4,txtss7;
JButton butss1,butss3,OK;
JTable m_table;
DefaultTableModel2 m_mode1;

int selint;
  Vector<String> selActno;
  Connection con;
  JCheckBox ChkSet1;

  JScrollPane scroll70,scroll2,scroll31,scroll32,scroll80;
  JButton ButSelec,ButSele1,ButSele2,ButSele3,ButSele4,ButSele51,ButSele52
,ButSele6,ButSele7,ButSele8,ButSele9;
  int mbookno;
  protected JComboBox m_cbbook1,m_cbchapter1;
  protected String[] m_book1;
  protected String[] m_chapter1;
  protected int m_bookno=0;
  JCheckBoxMenuItem mB,mC,mU,mX,mH, mB1,mC1,mU1,mX1,mH1;
private JPopupMenu elementPopup = new JPopupMenu("Element");
private JMenuItem seleItem,cutItem,copyItem,pasteItem; 
JPanel p1,p2,p41,p5,p8,p42,p421,p400,p43,p600,p700,p800;
JTextPane txtaa4,m_text2;
protected JTextPane m_htextp,m_htext2,m_htext5,m_htext7,m_editor80;
private JTextPane m_htext780;
protected StyleContext m_context;
protected DefaultStyledDocument m_docp,m_doc2;
protected CustomHTMLEditorKit m_kit2,m_kit5,m_kit7;
protected MutableHTMLDocument m_hdoc2,m_hdoc5,m_hdoc7;

  /**
   * Kit whose documents each get a fresh StyleSheet that includes the kit's own sheet. Style
   * changes made through one document then stay in that document and do not reach the sheet shared
   * by the kit.
   */
  class CustomHTMLEditorKit extends HTMLEditorKit {   
   public  Document createDocument() {   
    StyleSheet styles = getStyleSheet();   
    StyleSheet ss = new StyleSheet();   
    ss.addStyleSheet(styles);   
    MutableHTMLDocument doc = new MutableHTMLDocument(ss);   
    doc.setParser(getParser());   
    // Asynchronous loading at priority 4 lets large HTML be parsed off the event thread. The token
    // threshold of 100 makes the document insert text in batches of that many tokens.
    doc.setAsynchronousLoadPriority(4);   
    doc.setTokenThreshold(100);   
    return doc;   
   }   
  }  

  
 Ebd1008(){
      super("簡易聖經程式辭典版 ebd Ver 0.8 ");
      mbookno=0;
       
      setFont(new Font("Courier", 0, msize)); 
      
      p5=new JPanel();
      GridBagLayout gb=new GridBagLayout();
      p5.setLayout(gb);
      
      p42=new JPanel();
      p42.setLayout(new BorderLayout());
      p41=new JPanel();
      p41.setLayout(new BorderLayout());
      
      txtss1 = new JTextField(12);
      p1=new JPanel();
      p1.add(txtss1);
      
      m_htext5 = new JTextPane();
      m_htext5 = new JTextPane();
      scroll32 = new JScrollPane(m_htext5);

      p42.add(scroll32, BorderLayout.CENTER);
      
       m_book1 = new String[73];
       
       // This copies column 2 of the first 73 rows of m_book into the book combo box, so m_book
       // must have at least 73 rows. The chapter code below also reads row m_bookno+1.
       for(int i=0,j=0;i<=m_book1.length-1;i++){
         j++;
         m_book1[j-1] = m_book[i][2]; 
       }    
      
        m_cbbook1 = new JComboBox(m_book1);
        m_cbbook1.setEditable(false);
        m_cbbook1.setSelectedItem(m_book1[0]);
        m_cbbook1.addActionListener(this);
        
        
        // The array length is column 4 of the current book row plus one, while the loop starts at
        // column 3 of that row and stops at column 4 of the next row. Each index j must stay below
        // that length, so the two rows' values have to agree.
        m_chapter1 = new String[Integer.parseInt(m_book[m_bookno][4])+1];
        for(int i=Integer.parseInt(m_book[m_bookno][3]),j=0;
           i<=Integer.parseInt(m_book[m_bookno+1][4]);i++,j++){
           m_chapter1[j] = Integer.toString(i);
        } 
        
        m_cbchapter1 = new JComboBox(m_chapter1);
        m_cbchapter1.setEditable(true);
        m_cbchapter1.setSelectedItem(m_chapter1[0]);
        m_cbchapter1.addActionListener(this);
        p421=new JPanel();
        p421.add(m_cbbook1);
        p421.add(m_cbchapter1);      
      
      p42.add(p421, BorderLayout.NORTH);
      
      m_htext2 = new JTextPane();   
      m_htext7 = new JTextPane();
      m_text2 = new JTextPane();
      
      txtaa4 = new JTextPane();
      m_htext2 = new JTextPane();
      scroll31 = new JScrollPane(m_htext2);
      p41.add(scroll31,BorderLayout.CENTER);
      
      m_context = new StyleContext();
      m_kit2 = new CustomHTMLEditorKit();
            
      m_htext2.setEditorKit(m_kit2);   
      m_hdoc2 = (MutableHTMLDocument) m_kit2.createDocument();   
      m_htext2.setDocument(m_hdoc2); 
      
     m_kit5 = new CustomHTMLEditorKit();
      m_htext5.setEditorKit(m_kit2);   
      m_hdoc5 = (MutableHTMLDocument) m_kit5.createDocument();   
      m_htext5.setDocument(m_hdoc5); 
      
      m_kit7 = new CustomHTMLEditorKit(); 
      m_hdoc7 = (MutableHTMLDocument) m_kit7.createDocument();   
      m_htext7.setDocument(m_hdoc7); 
      
  ChkSet1=new JCheckBox("選擇",true);
  ButSelec=new JButton("清除");
  ButSele1=new JButton("舊約");
  ButSele2=new JButton("法律書");
  ButSele3=new JButton("雜集");
  ButSele4=new JButton("智慧書");
  ButSele51=new JButton("大先知書");
  ButSele52=new JButton("小先知書");
  ButSele6=new JButton("新約");
  ButSele7=new JButton("福音");
  ButSele8=new JButton("保祿書信");
  ButSele9=new JButton("公函");
  
      p8=new JPanel();
      // A GridLayout with a nonzero row count ignores its column count. The 12 components here are
      // therefore laid out as 2 rows of 6.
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

      p41.add(p1,BorderLayout.NORTH);   
          
  p2 = new JPanel();
  // jm keeps the table model so other code can reach it, while the JTable itself stays local.
  JTable table = new JTable(jm = new MyTableModel());
  table.setPreferredScrollableViewportSize(new Dimension(500, 208));  
  scroll2 = new JScrollPane(table);
  p2.add(scroll2);
  GridBagLayout gridbag = new GridBagLayout();
  gbLayout = new GridBagLayout();
  gbConstraints = new GridBagConstraints();
  gbConstraints.anchor = GridBagConstraints.WEST;
  p5.setLayout(gbLayout);
  // p8, the selection buttons, goes in cell (0,0), and the table panel goes below it at (0,1)
  // spanning 4 rows.
  addComponent3(p5, p8, 0, 0, 1, 1);
  addComponent3(p5, p2, 0, 1, 1, 4);
    
  //--選經卷
  p43 = new JPanel(new BorderLayout());
  p400 = new JPanel(new BorderLayout());
  // The tile size is computed from the initial 5x6 grid, before m_do replaces mx and my: tw =
  // 400/5 = 80 and th = 400/6 = 66 with integer division. Moving these lines below the reset would
  // change the tiles to 400/9 = 44 each way.
  tw=iw/mx;
  th=ih/my;
  c=p43;
  pan1=new JPanel();
  pan2=new JPanel();
  
  // Row 0 of m_do selects a 9x9 grid showing pieces 1 to 75, so m_pices becomes 81. loadpicture()
  // relies on these fields being set first.
  mx=m_do[0][0];my=m_do[0][1];ms=m_do[0][2];me=m_do[0][3];m_pices=mx*my;
  m_start=ms;m_end=me;m_k=0;
  
  loadpicture();
  p43.add(pan1,BorderLayout.CENTER);
  p400.add(pan2,BorderLayout.CENTER);
  
  selint=1;
  String ItemOfJComboBox=new String("");
  con = DBSingleton.getDBConnect();
  int i=0;
  
  selActno = new Vector<String>();   
  frs1=new FRecordSet("idxf");
  // r0 and r1 are reassigned on every add. addCond and addOrderBy therefore receive the last key
  // field, "idxno1".
  frs1.add(r0=new Ffield(this.txtss7,"bokno",true,1));
  frs1.add(r0=new Ffield(this.txtss7,"idxno",true,1));
  frs1.add(r0=new Ffield(this.txtss7,"idxno1",true,1));
  frs1.add(r1=new Ffield(this.txtss7,"chnum",false,2));
  frs1.add(r1=new Ffield(this.txtss7,"chname",false,2));
  frs1.add(r1=new Ffield(this.txtss7,"enname",false,2));
  frs1.addCond(r0);
  frs1.addOrderBy(r0);
 //--for 辭典
  lblss3=new JLabel ("中文");
  lblss4=new JLabel ("英文");
  m_txtss3=new JTextField("",8);
  m_txtss4 = new JTextField("",5);
  p600=new JPanel();//辭典主面版
  p600.setLayout (new BorderLayout());
   JPanel p6002=new JPanel();
  p6002.add(lblss3);
  p6002.add(m_txtss3);
  p6002.add(lblss4);
  p6002.add(m_txtss4);
  p600.add(p6002,BorderLayout.NORTH);
  
  m_mode1=new DefaultTableModel2();
  m_table = new JTable(m_mode1);
  m_table.setRowSelectionAllowed(true);
  // Mouse events on the dictionary table come back to this frame's MouseListener methods.
  m_table.addMouseListener(this);
  JScrollPane pane = new JScrollPane(m_table);
  p600.add(pane, BorderLayout.CENTER);
  
 butss1=new JButton ("讀取");
 butss3=new JButton("清除");
 OK=new JButton("OK");
 JPanel p3=new JPanel();
  p3.add(butss1);
  p3.add(butss3);
  p3.add(OK);
  p600.add(p3,BorderLayout.SOUTH);
 
  OK.addActionListener(this);
  butss1.addActionListener(this);
  butss3.addActionListener(this);
  
  // Header clicks go to ColumnListener. Columns may be dragged to new positions, and the table
  // repaints while they move.
  JTableHeader header = m_table.getTableHeader();
  header.setUpdateTableInRealTime(true);
  header.addMouseListener(new ColumnListener());
  header.setReorderingAllowed(true);


// m_htext7 and m_kit7 are created again here, which replaces the instances made earlier in this
// constructor. The mouse and caret listeners added near the end attach to this newer pane.
m_htext7 = new JTextPane();
m_htext780 = new JTextPane();
m_kit7 = new CustomHTMLEditorKit();
m_htext7.setEditorKit(m_kit7);  
m_hdoc7 = (MutableHTMLDocument) m_kit7.createDocument();   
// From here on, m_context refers to the stylesheet of m_hdoc7, not the StyleContext created above.
m_context = m_hdoc7.getStyleSheet();   
m_htext7.setDocument(m_hdoc7); 
m_htext7.setEditable(false);
//add an HTML hyperlink listener
m_htext7.addHyperlinkListener(this);
  p700=new JPanel();
  p700.setLayout(new BorderLayout());
  scroll70 = new JScrollPane(m_htext7);
  p700.add(scroll70, BorderLayout.CENTER);
  m_htext7.setDocument(m_hdoc7);
  
  p800=new JPanel();
  p800.setLayout(new BorderLayout());
  scroll80 = new JScrollPane(m_htext780);
  p800.add(scroll80, BorderLayout.CENTER);
  m_editor80=m_htext780;
  
  //圖片容器   
  URL url = Ebd1008.class.getResource("hp_All_Saints_07.jpg");    

  jtp=new JTabbedPane(JTabbedPane.TOP);
  
  jtp.add(new JLabel(new ImageIcon(url)), "聖像");
  jtp.add(p5, "選擇聖經搜尋卷冊");
  jtp.add(p41, "聖經搜尋");
  jtp.add(p43, "選聖經卷冊");
  jtp.add(p400, "選聖經章節");
  jtp.add(p42, "聖經章節");
  jtp.add(p600, "辭典索引");
  jtp.add(p700, "聖經辭典");
  getContentPane().add(jtp,BorderLayout.CENTER);
  
  mhfd2 = new HashMap<String, ChapData>();
    // The loop stops before the last element of m_book2, so that entry is never put in the map.
    // Entries are keyed by s2, and when two entries share a key the later one replaces the
    // earlier.
    for(int k=0;k < m_book2.length-1;k++)
          mhfd2.put(m_book2[k].s2, m_book2[k]);
  

      //add evet listener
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

    //-----menu-----
          JMenu fileMenu = buildFileMenu();
          JMenu newMenu = buildBookMenu();
          JMenu newMenu1 = buildBook1Menu();
          JMenu newMenu2 = buildBook2Menu();
          JMenu fontMenu = buildFontMenu();
          JMenu helpMenu = buildHelpMenu();

          JMenuBar menuBar = new JMenuBar();
          
      //--Tool Button--      
          JToolBar tb = buildToolBar(); 
          getContentPane().add(tb, BorderLayout.NORTH); 
          
          menuBar.add(fileMenu);
          menuBar.add(newMenu1);
          menuBar.add(newMenu);
          menuBar.add(newMenu2);          
          menuBar.add(fontMenu);
          menuBar.add(helpMenu);    
          setJMenuBar(menuBar);
          setSize(720, 420);   
          //add evet listener
          fileMenu.addActionListener(this);
          helpMenu.addActionListener(this);
      
        // Closing the window ends the whole JVM, not just this frame.
        addWindowListener(new WindowAdapter(){
           @Override
           public void windowClosing(WindowEvent e){
                    System.exit(0);
                }
            });
        
      seleItem=elementPopup.add(new JMenuItem("全選"));
      cutItem=elementPopup.add(new JMenuItem("剪下"));      
      copyItem=elementPopup.add(new JMenuItem("複製"));          
      pasteItem=elementPopup.add(new JMenuItem("貼上"));
      
      seleItem.addActionListener(this);     
      cutItem.addActionListener(this);
      copyItem.addActionListener(this);     
      pasteItem.addActionListener(this);
      
      // Popup open and close events are reported to this frame. The four edit items share the
      // frame's actionPerformed.
      elementPopup.addPopupMenuListener(this);
      
        m_htext2.addMouseListener(this);  
      m_htext2.addCaretListener(this);  
    m_htext7.addMouseListener(this);  
      m_htext7.addCaretListener(this);     
      m_htext5.addMouseListener(this);      
      // m_htextp and m_docp are the active pane and document. m_doc2 is not assigned in this
      // constructor, so m_docp holds whatever m_doc2 holds at this point.
      m_htextp=m_htext2;      
      m_docp=m_doc2;
      // The frame is shown only after all panels, menus and listeners are attached, so it first
      // appears fully built.
      setVisible(true);
      
 }

    /**
     * Adds the action to the toolbar and styles the resulting button. The button's label is taken
     * from the action's NAME value.
     */
    private JButton addToolBarButton(Action action) {
        JButton button = m_toolBar.add(action);
        button.setBorder(BorderFactory.createRaisedBevelBorder());
        button.setText((String) action.getValue(Action.NAME));
        button.setFont(new Font("新細明體", 0, 12));
        // A non-focusable button leaves keyboard focus, and with it the caret, in the text pane
        // being edited.
        button.setFocusable(false);
        return button;
    }
 
    protected JMenu buildFileMenu() {
        // Create the File-menu
        JMenu fileMenu = new JMenu("檔案(F)");
        fileMenu.setMnemonic('F'); 
          JMenuItem fileMenuItem1 = new JMenuItem("預覽");
          JMenuItem fileMenuItem3 = new JMenuItem("離開");
          fileMenu.add(fileMenuItem1);
          fileMenu.add(fileMenuItem3);
          fileMenuItem1.addActionListener(this); 
          fileMenuItem3.addActionListener(this);  
          
        return fileMenu;
    }

    /**
     * The versions checked here are the ones shown side by side. mB starts checked and the rest
     * start unchecked.
     */
    protected JMenu buildBookMenu() {
        JMenu newMenu = new JMenu("並列聖經版本(T)");
        newMenu.setMnemonic('T');
          mB=new JCheckBoxMenuItem("思高本",true);
          mC=new JCheckBoxMenuItem("牧靈聖經",false);
          mU=new JCheckBoxMenuItem("吳經熊本",false);
          mX=new JCheckBoxMenuItem("American Bible",false);
          mH=new JCheckBoxMenuItem("和合本",false);
    
          newMenu.add(mB);
          newMenu.add(mC);
          newMenu.add(mU);
          newMenu.add(mX);
          newMenu.add(mH);
          mB.addActionListener(this); 
          mC.addActionListener(this);
          mU.addActionListener(this); 
          mX.addActionListener(this);
          mH.addActionListener(this);
             
        return newMenu;
    }
    
    protected JMenu buildFontMenu() {
        JMenu newMenu = new JMenu("字體大小(S)");
        newMenu.setMnemonic('S');
        ButtonGroup  m_gr= new ButtonGroup();
        // All items share one ButtonGroup, so only one size can be selected at a time. m_Font is
        // sized to m_FontSize, so every index here is valid.
        for (int m_k=0;m_k <= m_FontSize.length-1;m_k++){          
          m_Font[m_k]=new JRadioButtonMenuItem(""+m_FontSize[m_k]);
          m_Font[m_k].setSelected(false);
          if (m_k==0) m_Font[m_k].setSelected(true);
          m_Font[m_k].addActionListener(this);
          newMenu.add(m_Font[m_k]);
          m_gr.add(m_Font[m_k]);
        }      
    
        return newMenu;
    }
    
    /**
     * These items mirror the parallel-version menu but choose the versions to search, with
     * separate items mB1 to mH1.
     */
    protected JMenu buildBook1Menu() {
        JMenu newMenu2 = new JMenu("搜尋聖經版本(V)");
        newMenu2.setMnemonic('V');
          mB1=new JCheckBoxMenuItem("思高本",true);
          mC1=new JCheckBoxMenuItem("牧靈聖經",false);
          mU1=new JCheckBoxMenuItem("吳經熊本",false);
          mX1=new JCheckBoxMenuItem("American Bible",false);
          mH1=new JCheckBoxMenuItem("和合本",false);
          newMenu2.add(mB1);
          newMenu2.add(mC1);
          newMenu2.add(mU1);
          newMenu2.add(mX1);
          newMenu2.add(mH1);
          
          mB1.addActionListener(this); 
          mC1.addActionListener(this);
          mU1.addActionListener(this); 
          mX1.addActionListener(this);
          mH1.addActionListener(this);
        return newMenu2;
    }
 
}
