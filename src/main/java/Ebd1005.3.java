import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionListener;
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
import javax.swing.table.JTableHeader;
import javax.swing.text.DefaultStyledDocument;
import javax.swing.text.Document;
import javax.swing.text.StyleContext;
import javax.swing.text.html.HTMLEditorKit;
import javax.swing.text.html.StyleSheet;
import util.FRecordSet;
import util.Ffield;

/**
 * Main window of the dictionary program. It serves as its own listener for buttons, menus, the
 * popup menu, mouse and caret events in the text panes, and hyperlinks in the dictionary pane, so
 * every handler shares one action method and must tell sources apart.
 */
class Ebd1005 extends JFrame implements Printable, ActionListener,
java.awt.event.ItemListener,javax.swing.event.PopupMenuListener,
MouseListener,CaretListener,HyperlinkListener{
JCheckBoxMenuItem mB,mC,mU,mX,mH;
JCheckBoxMenuItem mB1,mC1,mU1,mX1,mH1;
private JPopupMenu elementPopup = new JPopupMenu("Element");
private JMenuItem seleItem;
private JMenuItem cutItem;
private JMenuItem copyItem;
private JMenuItem pasteItem;
JPanel  p1, p2,p41,p5;
JPanel  p8,p42,p421;
JPanel  p400,p43,p600,p700,p800;
JCheckBox  ChkSet1;
JScrollPane scroll2,scroll31,scroll32,scroll70,scroll80;
int mbookno=0;
protected JComboBox m_cbbook1,m_cbchapter1;
protected String[] m_book1,m_chapter1;
protected int m_bookno=0;
JTextPane txtaa4;
JTextPane m_text2;
protected JTextPane m_htextp;
protected JTextPane m_htext2;
protected JTextPane m_htext5;
protected JTextPane m_htext7;
protected JTextPane m_editor80;
HashMap<String,ChapData> mhfd2;
protected StyleContext m_context;
protected DefaultStyledDocument m_docp;
protected DefaultStyledDocument  m_doc2;
protected CustomHTMLEditorKit    m_kit2;
protected CustomHTMLEditorKit    m_kit5;
protected CustomHTMLEditorKit    m_kit7;
protected MutableHTMLDocument    m_hdoc2;
protected MutableHTMLDocument    m_hdoc5;
protected MutableHTMLDocument    m_hdoc7;
protected JToolBar m_toolBar = new JToolBar();
class CustomHTMLEditorKit extends HTMLEditorKit
{
/**
 * Each document gets a new style sheet that wraps the kit's shared one, so style rules added to
 * one document do not reach every other document from any kit.
 */
public Document createDocument()
{
StyleSheet styles = getStyleSheet();
StyleSheet ss = new StyleSheet();
ss.addStyleSheet(styles);
MutableHTMLDocument doc = new MutableHTMLDocument(ss);
doc.setParser(getParser());
// A non-negative priority makes HTML loading run asynchronously. Content can arrive after setPage
// or read returns.
doc.setAsynchronousLoadPriority(4);
// The parser hands over 100 tokens at a time, so long pages appear in pieces instead of all at
// once.
doc.setTokenThreshold(100);
return doc;
}
}
String []m_FontSize= new String[]{"0","8","10","12","14","16","18",
"20","24","26","30","36","48","72"};
JRadioButtonMenuItem [] m_Font=new JRadioButtonMenuItem[m_FontSize.length];
JTabbedPane jtp;
MyTableModel jm;
private GridBagLayout gbLayout;
private GridBagConstraints gbConstraints;
private Container c;
int anchor, msize=14,iw=400,ih=400,tw,th;
int mx=5,my=6,ms=47, me=75,m_start=ms,m_end=me;
int m_pices=mx*my;int m_k=0;
JPanel pan1, pan2;
private int[][] m_do={{9,9,1,75},{4,4,53,65},{4,5,29,46},{3,6,6,21}};
Ffield r0,r1;
FRecordSet frs1;
JLabel lblss3,lblss4;
JTextField txtss1, m_txtss3, m_txtss4,txtss7;
JButton butss1,butss3,OK;
JTable m_table;
DefaultTableModel2 m_mode1;
int selint;
Vector<String> selActno;
Connection con;
JButton ButSelec,ButSele1,ButSele2,ButSele3,ButSele4,ButSele51;
JButton ButSele52,ButSele6,ButSele7,ButSele8,ButSele9;
private JTextPane m_htext780 ;
Ebd1005(){
super("簡易聖經程式辭典版 ebd Ver 0.5 ");
mbookno=0;
setFont(new Font("Courier",java.awt.Font.PLAIN,msize));
p5 =new JPanel();
java.awt.GridBagLayout gbp5=new GridBagLayout();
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
m_book1=new String[73];
// i and i1 always move together, so entry k of the book list is column 2 of row k of m_book.
// m_book must have at least 73 rows.
for(int i=0,i1=0;i1<=m_book1.length-1;i1++){
m_book1[i]=m_book[i1][2];
i++;
}
m_cbbook1 = new JComboBox(m_book1);
m_cbbook1.setEditable(false);
m_cbbook1.setSelectedItem (m_book1[0]);
m_cbbook1.addActionListener(this);
// chapter list runs from this book's start column to the next book's end column
m_chapter1=new String[Integer.parseInt(m_book[m_bookno][4])+1];
// This reads the row after m_bookno, so m_book needs a row past the selected book. The array sized
// from column 4 of the current row must hold chpend1-chpstart1+1 entries, or the loop overruns it.
int chpstart1=Integer.parseInt(m_book[m_bookno][3]),chpend1=Integer.parseInt(m_book[m_bookno+1][4]);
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
p8.setLayout(new java.awt.GridLayout(2, 1));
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
JTable table = new JTable(jm=new MyTableModel());
table.setPreferredScrollableViewportSize(new Dimension(500, 208));
scroll2 = new JScrollPane(table);
p2.add(scroll2);
new GridBagLayout();
gbLayout = new GridBagLayout();
gbConstraints = new GridBagConstraints();
gbConstraints.anchor = GridBagConstraints.WEST;
p5.setLayout(gbLayout);
addComponent3(p5, p8, 0, 0, 1, 1);
addComponent3(p5, p2, 0, 1, 1, 4);
p43 = new JPanel(new BorderLayout());
p400 = new JPanel(new BorderLayout());
// These use the initial 5x6 grid before it is replaced below: tw = 400/5 = 80 and th = 400/6 = 66,
// with integer division.
tw=iw/mx;th=ih/my;
c = p43;
pan1 = new JPanel();
pan2 = new JPanel();
// The grid and range come from the first row of m_do. They must be set before loadpicture, which
// reads them. With that row, m_pices = 9*9 = 81 and the range is 1 to 75.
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
new String("");
selActno=new Vector<String>();
con= ass.DBSingleton.getDBConnect();
int i2=0;
frs1 = new FRecordSet("idxf");
frs1.add(r0 = new Ffield(txtss7,"bokno" ,true , 1));
frs1.add(r0 = new Ffield(txtss7,"idxno" ,true , 1));
frs1.add(r0 = new Ffield(txtss7,"idxno1" ,true , 1));
frs1.add(r1 = new Ffield(txtss7,"chnum" ,false , 2));
frs1.add(r1 = new Ffield(txtss7,"chname" ,false , 2));
frs1.add(r1 = new Ffield(txtss7,"enname" ,false , 2));
// r0 holds the last key field added ("idxno1"), so only that field is used for the condition and
// the ordering.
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
JTableHeader th1=m_table.getTableHeader ();
th1.setUpdateTableInRealTime (true);
// Header clicks go to ColumnListener. Columns can be dragged into a new order, so view column
// indexes may differ from model indexes.
th1.addMouseListener(new ColumnListener());
th1.setReorderingAllowed (true);
// This replaces the pane and kit created earlier. The hyperlink, mouse and caret listeners attach
// to this new instance. m_context now points at this document's style sheet, not the StyleContext
// made above.
m_htext7 = new JTextPane();
m_kit7 = new CustomHTMLEditorKit();
m_htext7.setEditorKit(m_kit7);
m_hdoc7 = (MutableHTMLDocument)m_kit7.createDocument();
m_context = m_hdoc7.getStyleSheet();
m_htext7.setDocument(m_hdoc7);
// Hyperlink events only fire when the pane is read-only.
m_htext7.setEditable(false);
m_htext7.addHyperlinkListener(this);
p700 = new JPanel();
p700.setLayout(new BorderLayout());
scroll70=new JScrollPane(m_htext7);
p700.add("Center",scroll70);
// m_editor1 is the same pane as m_htext7, so this sets the same document again.
JTextPane m_editor1=m_htext7;
m_editor1.setDocument(m_hdoc7);
p800 = new JPanel();
p800.setLayout(new BorderLayout());
m_htext780 =new  JTextPane()  ;
scroll80=new JScrollPane(m_htext780);
p800.add("Center",scroll80);
m_editor80=m_htext780;
URL urlTerm = Ebd1005.class.getResource ("hp_All_Saints_07.jpg");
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
mhfd2=new HashMap<String,ChapData>();
 // The loop stops before the last element of m_book2, so that element is never indexed. If two
 // entries share the same s2, the later one replaces the earlier.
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
JMenu engineMenu     = buildBookMenu();
JMenu bookMenu     = buildBook1Menu();
JMenu book2Menu     = buildBook2Menu();
JMenu fontMenu       = buildFontMenu();
JMenu linkMenu       = buildHelpMenu();
JMenuBar mb          = new JMenuBar();
JToolBar tooleBar    =buildToolBar();
// The toolbar goes at NORTH and the tabbed pane at CENTER of the same content pane.
getContentPane().add(tooleBar,BorderLayout.NORTH);
mb.add(fileMenu);
mb.add(bookMenu);
mb.add(engineMenu);
mb.add(book2Menu);
mb.add(fontMenu);
mb.add(linkMenu);
setJMenuBar(mb);
this.setSize(720, 480);
fileMenu.addActionListener(this);
linkMenu.addActionListener(this);
// Closing the window ends the whole JVM, not just this frame.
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
// The popup and caret handling is wired only to these panes. m_htext5 gets mouse events but no
// caret events.
m_htext2.addMouseListener(this);
m_htext2.addCaretListener(this);
m_htext7.addMouseListener(this);
m_htext7.addCaretListener(this);
m_htext5.addMouseListener(this);
m_htextp   = m_htext2;
m_docp     = m_doc2;
this.setVisible(true);
}
/**
 * The button is not focusable, so clicking it leaves focus and the caret in the text pane it acts
 * on.
 */
private JButton addToolBarButton(Action action){
JButton button = m_toolBar.add(action);
button.setBorder(BorderFactory.createRaisedBevelBorder());
button.setText((String)action.getValue(Action.NAME));
button.setFont(new Font("新細明體", 0, 12));
button.setFocusable(false);
return button;
}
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
protected JMenu buildFontMenu() {
JMenu menu     = new JMenu("字體大小(S)");
menu.setMnemonic('S');
ButtonGroup groupl = new ButtonGroup();
// The items share one ButtonGroup, so only one size is selected at a time. The first entry, "0",
// starts selected.
for (int k = 0;k<=m_FontSize.length-1; k++) {
m_Font[k] = new JRadioButtonMenuItem(m_FontSize[k]);
m_Font[k].setSelected(false);
if (k==0) m_Font[k].setSelected(true);
m_Font[k].addActionListener(this);
menu.add(m_Font[k]);
groupl.add(m_Font[k]);
   };
return menu;
}
}
