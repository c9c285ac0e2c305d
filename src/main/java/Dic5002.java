/*
 * Builds a tabbed Swing window for searching two dictionaries: an image tab, an index table filled
 * from the SQL table idxf, a plain-text search pane, an HTML page viewer and a further text pane.
 * The index query is built in DefaultTableModel2.sortorder, and code.moveSqlToVector fills rowData
 * using the column list in frs1. Picking a row, by double-click or the OK button, turns its book
 * and number columns into a resource path that actionGo loads into displayEditorPane. The row's
 * book is kept in m_pagebok, so gotoHyperlink resolves later link clicks in the same folder and
 * loads them through actionGo5. After each page load the size held in msize is applied to the
 * whole document through setAttributeSet. Clicking a column header re-sorts the rows in memory
 * with StockComparator.
 */
import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.FileDialog;
import java.awt.Graphics;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.net.URL;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.Collections;
import java.util.Comparator;
import java.util.Dictionary;
import java.util.Vector;

import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButtonMenuItem;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.JTextPane;
import javax.swing.JToolBar;
import javax.swing.KeyStroke;
import javax.swing.event.CaretEvent;
import javax.swing.event.CaretListener;
import javax.swing.event.DocumentEvent;
import javax.swing.event.HyperlinkEvent;
import javax.swing.event.HyperlinkListener;
import javax.swing.event.TableModelEvent;
import javax.swing.filechooser.FileFilter;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.Document;
import javax.swing.text.Element;
import javax.swing.text.MutableAttributeSet;
import javax.swing.text.SimpleAttributeSet;
import javax.swing.text.StyleConstants;
import javax.swing.text.html.HTML;
import javax.swing.text.html.HTMLDocument;
import javax.swing.text.html.HTMLEditorKit;
import javax.swing.text.html.HTMLFrameHyperlinkEvent;
import javax.swing.text.html.StyleSheet;

import com.genedavissoftware.printing.HtmlPrint;

import util.BuildCodeSql;
import util.BuildMySql;
import util.FRecordSet;
import util.Ffield;

/**
 * The frame acts as its own listener for buttons, menu items, table clicks, caret moves and
 * hyperlinks, so actionPerformed and mouseClicked tell the sources apart by comparing references
 * or action commands.
 */
class Dic5002 extends JFrame implements ActionListener,ItemListener,MouseListener,
CaretListener,HyperlinkListener
{

	/**
	 * Window title, passed to the JFrame constructor.
	 */
	static final String prog = "聖經辭典搜尋程式 eDict Ver 0.4";

	/**
	 * Text of the dialog that showAboutBox opens.
	 */
	static final String AboutMsg = "聖經辭典搜尋程式 eDict Ver 0.4"+"\n\n";

	/**
	 * Each frs1.add in the constructor reassigns these, so keyField ends up holding the idxno1
	 * column and valueField the enname column.
	 */
	Ffield keyField,valueField,field2,field3,field4,field5,field6,field7,field8,field9,field10,
	field11,field12;

	/**
	 * Column description for idxf. It is handed to moveSqlToVector so each result row becomes one
	 * Vector in rowData.
	 */
	FRecordSet frs1;
	/**
	 * Turns a ResultSet into row vectors, using the columns listed in frs1.
	 */
	BuildCodeSql code = new BuildMySql();

	JTextField jaa;
	JLabel lblss1,lblss2, lblss3,lblss4,lblss5;
	JTextField txtss1, txtss2,m_txtss3,txtss4, txtss5;
	JButton butss1,butss2,butss3,OK;
	JTable m_table;
	/**
	 * Model of the index table; its rowData is both shown in the table and read back by getvSel,
	 * getvSel2 and getvSel3.
	 */
	DefaultTableModel2 m_mode1;
	// The book ("1" or "2") of the entry last opened from the index; its page's links stay in
	// that book's folder.
	String m_pagebok = "";

	protected JTextPane m_editor;
	protected StyleSheet m_context;
	protected MutableHTMLDocument m_doc;
	protected CustomHTMLEditorKit m_kit;
	protected SimpleFilter m_htmlFilter;
	protected JToolBar m_toolBar;
	int selint;

	/**
	 * Cleared by showQuery and showQuery2 and returned by getResultValue.
	 */
	Vector<String> selActno;

	boolean result=false,more;
	Connection con;
	ResultSet rs;
	Statement stmt;
	DataInputStream fileIn;

	JCheckBoxMenuItem m0,mB,mC,mU,mX,mH,m01;
	/**
	 * mB1 and mC1 choose which bokno values the index query keeps; none of the other items here is
	 * created in this class.
	 */
	JCheckBoxMenuItem mB1,mC1,mU1,mX1,mH1;
	/**
	 * mcu holds text41's last caret position; caretUpdate sets it and the second search button
	 * starts there.
	 */
	int dot1,mcu=0;
	String buff="",buff1="";

	JTextPane text41,text42,text43;

	GridLayout cardLayout1;
	JPanel textPanel2,p1,p2,p41,p5,p8,p42,p421,p43,p59;
	JButton cmdbutton41,cmdbutton2,cmdclear41,cmdbutton42,cmdbutton43,cmdclear42;
	JCheckBox ChkSet1;
	JButton ButSelec;
	JButton	ButSele1,ButSele2,ButSele3,ButSele4,ButSele51,ButSele52,ButSele6,ButSele7,ButSele8,ButSele9;
	JTextPane txtaa1;
	JScrollPane scroll2,scroll31,scroll32,scroll43;
	FileDialog openDialog,saveDialog;

	protected PrintPreview m_printView;

	private JTextPane displayEditorPane,displayTitlePane;

	protected JComboBox m_cbbook1,m_cbchapter1;

	protected String[] m_book1,m_chapter1;

	protected int m_bookno=0,m_chapterno=0;

	ActionListener lst1,lst2;

	protected JFileChooser m_chooser;
	final JFileChooser myFileChooser = new JFileChooser();

	Applet app = new Applet();
	Graphics gt;
	String kp=null;

	JTabbedPane jtp;
	JTable jt;
	Boolean msetchk = new Boolean(true);

	/**
	 * Index 0 holds "0", and msize 0 skips the font-size update, so that entry leaves pages at
	 * their own sizes.
	 */
	String[] m_FontSize = { "0", "8","10","12", "14", "16", "18", "20","24","26","30","36","48","72" };

	/**
	 * One radio item per entry of m_FontSize, sharing its index, which actionPerformed uses to
	 * find the chosen size.
	 */
	JRadioButtonMenuItem[] m_Font = new JRadioButtonMenuItem[m_FontSize.length];


	private Container container,container1,c1,c;
	private GridBagLayout gbLayout;
	private GridBagConstraints gbConstraints;
	int gridx,gridy,gridwidth,gridheight,anchor,fill,ipadx,ipady;
	double weightx,weighty;
	Insets inset;

	/**
	 * Point size applied to each page after it loads; 0 means no change. The font menu and the
	 * size combo box set it.
	 */
	int msize = 14;


	public static void main(String s[]) {
		new Dic5002();
	}

	/**
	 * Every component and listener is built here, and the window is shown only at the end, once it
	 * is complete.
	 */
	Dic5002(){

		super(prog);//開啟視窗
		p5 = new JPanel();
		p5.setLayout(new BorderLayout());

		selint=1;

   // Shared connection that sortorder uses to prepare the index query.
   con = ass.DBSingleton.getDBConnect();

        selActno = new Vector<String>();

       	frs1 = new FRecordSet("idxf");

        frs1.add( keyField    = new Ffield(txtss1,"bokno",true,1));
        frs1.add( keyField    = new Ffield(txtss1,"idxno",true,1));
        frs1.add( keyField    = new Ffield(txtss1,"idxno1",true,1));
        frs1.add( valueField = new Ffield(txtss1,"chnum",false,2));
        frs1.add( valueField = new Ffield(txtss1,"chname",false,2));
       frs1.add( valueField = new Ffield(txtss1,"enname",false,2));
        // keyField now refers to the idxno1 column, so that column is the one given to addCond and
        // addOrderBy.
        frs1.addCond(keyField);
        frs1.addOrderBy(keyField);

    lblss1 = new JLabel("條文編號");
    lblss2 = new JLabel("筆劃");
    lblss3 = new JLabel("中文");
    lblss4 = new JLabel("英文");

   txtss1 = new JTextField("", 3);
   txtss2 = new JTextField("", 3);
   m_txtss3= new JTextField("", 8);
   txtss4 = new JTextField("", 5);

   JPanel p4022=new JPanel();
   	p4022.add(lblss3);
   	p4022.add(m_txtss3);
   	p4022.add(lblss4);
   	p4022.add(txtss4);
   	p4022.add(lblss1);
   	p4022.add(txtss1);
   	p4022.add(lblss2);
   	p4022.add(txtss2);

   p5.add(p4022, BorderLayout.NORTH);

   // Starts empty; rows appear only after loading runs.
   m_mode1 = new DefaultTableModel2();
   m_table = new JTable(m_mode1);
	m_table.setRowSelectionAllowed(true);
  // Lets mouseClicked react to double-clicks on a row.
  m_table.addMouseListener(this);
   JScrollPane sc = new JScrollPane(m_table);
   p5.add(sc, BorderLayout.CENTER);



    butss1 = new JButton("讀取");
     butss3 = new JButton("清除");

     	OK = new JButton("OK");

      JPanel p5021=new JPanel();
      	   p5021.add(butss1);
         p5021.add(butss3);
         p5021.add(OK);


  		p5.add(p5021, BorderLayout.SOUTH);

  OK.addActionListener(this);
    butss1.addActionListener(this);

			butss3.addActionListener(this);

		// Header clicks go to ColumnListener, which sorts the model's rows in place.
		JTableHeader header = m_table.getTableHeader();

		    header.setUpdateTableInRealTime(true);
		    header.addMouseListener(new ColumnListener());
		    header.setReorderingAllowed(true);

	p41 = new JPanel();
	p41.setLayout(new BorderLayout());
	p42 = new JPanel();
	p42.setLayout(new BorderLayout());
	p43 = new JPanel();
	p43.setLayout(new BorderLayout());

	txtss5=new JTextField(12);

	p1 =new JPanel();
	p1.add(txtss5);
	cmdclear41=new JButton("清除");
	p1.add(cmdclear41);
	cmdbutton41=new JButton("搜尋");
	p1.add(cmdbutton41);
	cmdclear42=new JButton("清除2");
	cmdbutton42=new JButton("搜尋2");
	p1.add(cmdbutton42);

	// The combo's listener only stores msize, so a new size takes effect on the next page load.
	String[] s = {"8","10", "12", "14", "16", "18", "20","24","26","30","36","48","72"};

	JComboBox chooseSize = new JComboBox(s);//選取
	chooseSize.setActionCommand("Size");
	chooseSize.setSelectedItem("14");
	chooseSize.addActionListener(
		new ActionListener(){
			public void actionPerformed(ActionEvent ae){
				msize = Integer.parseInt(((JComboBox)ae.getSource()).getSelectedItem().toString());
			}
		});


	text42=new JTextPane();
	scroll32=new JScrollPane(text42);
	p42.add(scroll32, BorderLayout.CENTER);

	text41=new JTextPane();
	scroll31=new JScrollPane(text41);
	p41.add(scroll31, BorderLayout.CENTER);

	// m_editor and displayEditorPane are the same pane, and the methods here use both names for
	// it.
	displayEditorPane=new JTextPane();
 	m_editor = displayEditorPane;
    m_kit = new CustomHTMLEditorKit();
    m_editor.setEditorKit(m_kit);

    // createDocument returns a MutableHTMLDocument, which is why this cast succeeds.
    m_doc = (MutableHTMLDocument)m_kit.createDocument();
    m_context = m_doc.getStyleSheet();
    m_editor.setDocument(m_doc);
    // A JEditorPane fires hyperlink events only while it is not editable, so hyperlinkUpdate
    // depends on this setting.
    displayEditorPane.setEditable(false);
    displayEditorPane.addHyperlinkListener(this);


	scroll43=new JScrollPane(displayEditorPane);

	cmdbutton43=new JButton("尋");
	JPanel p431=new JPanel();
	p431.add(cmdbutton43);

	p43.add(p431, BorderLayout.NORTH);
	p43.add(scroll43, BorderLayout.CENTER);



	cmdbutton41.addActionListener(this);
	cmdbutton42.addActionListener(this);
	cmdbutton43.addActionListener(this);
	cmdclear41.addActionListener(this);

	p41.add(p1, BorderLayout.NORTH);

		// Looked up next to the class on the classpath.
		URL url = Dic5002.class.getResource("HP_Good_Fri_06.jpg");

	// Tab indices follow the order of adding: 0 image, 1 index search, 2 full-text search, 3
	// dictionary page, 4 chapter text; setSelectedIndex(1) and setSelectedIndex(3) rely on this
	// order.
	jtp = new JTabbedPane(JTabbedPane.TOP);
	jtp.add(new JLabel(new ImageIcon(url) ),"聖像");
	jtp.add(p5,"索引搜尋");
	jtp.add(p41,"全文搜尋");

	jtp.add(p43,"聖經辭典");

	jtp.add(p42,"聖經章節");

    getContentPane().add(jtp, BorderLayout.CENTER);

	JMenu fileMenu = buildFileMenu();
	JMenu bookMenu = buildBook1Menu();
	JMenu fontMenu = buildFontMenu();
	JMenu Helpmenu = buildHelpMenu();

     JMenuBar menuBar = new JMenuBar();
     menuBar.add(fileMenu);
	menuBar.add(bookMenu);
	menuBar.add(fontMenu);
	menuBar.add(Helpmenu);

	setJMenuBar(menuBar);

    setSize(640,480);

    fileMenu.addActionListener(this);
    Helpmenu.addActionListener(this);

    // Closing the window ends the whole JVM.
    addWindowListener( new WindowAdapter() {
	public void windowClosing( WindowEvent e ) { System.exit(0); }
    } );

        EnterAction exec = new EnterAction();

	// While the window has focus, Enter reloads the index through EnterAction and doEnter,
	// whatever component holds focus.
	p5.registerKeyboardAction(exec,
		KeyStroke.getKeyStroke(KeyEvent.VK_ENTER,0),
		JComponent.WHEN_IN_FOCUSED_WINDOW);

      setVisible(true);
    }

    protected JMenu buildFileMenu() {

	JMenu menu = new JMenu("檔案(F)");
	menu.setMnemonic('F');

	JMenuItem openItem = new JMenuItem("開啟檔案");
	JMenuItem saveItem = new JMenuItem("儲存檔案");
	JMenuItem printItem = new JMenuItem("列印");
	JMenuItem pageItem = new JMenuItem("預覽");
	JMenuItem exitItem = new JMenuItem("離開");

	menu.add(openItem);
	menu.add(saveItem);
	menu.add(printItem);
	menu.add(pageItem);
	menu.add(exitItem);

	openItem.addActionListener(this);
	saveItem.addActionListener(this);
	printItem.addActionListener(this);
	pageItem.addActionListener(this);
	exitItem.addActionListener(this);

	return menu;
    }

   protected JMenu buildBook1Menu() {

	JMenu menu = new JMenu("搜尋辭典版本(V)");
	menu.setMnemonic('V');
	    mB1 = new JCheckBoxMenuItem("思高聖經辭典",true);
	    mC1 = new JCheckBoxMenuItem("光啟神學辭典",true);

	    menu.add(mB1);
	    menu.add(mC1);

	    mB1.addActionListener(this);
	    mC1.addActionListener(this);


	return menu;
   }


   protected JMenu buildFontMenu() {

	JMenu menu = new JMenu("字體大小(S)");//字體大小

	ButtonGroup group = new ButtonGroup();
	// Only the first item, "0", starts selected, and the ButtonGroup keeps exactly one size
	// selected at a time.
	for(int i=0; i<= m_FontSize.length-1 ; i++){
		m_Font[i]=new JRadioButtonMenuItem(m_FontSize[i]);
		m_Font[i].setSelected(false);
		if (i==0)m_Font[i].setSelected(true);
		m_Font[i].addActionListener(this);
		menu.add(m_Font[i]);
		group.add(m_Font[i]);
	}

	return menu;
   }


   protected JMenu buildHelpMenu() {

	JMenu menu = new JMenu("說明(H)");
	menu.setMnemonic('H');

	JMenuItem copyItem = new JMenuItem("關於");

	menu.add(copyItem);
	copyItem.addActionListener(this);

	return menu;
    }


    public void showAboutBox() {
	JOptionPane.showMessageDialog(this, AboutMsg);
    }

    public JToolBar buildToolBar() {

	JToolBar tb = new JToolBar();
	tb.setFloatable(true);

	String[] s = {"8","10", "12", "14", "16", "18", "20","24","26","30","36","48","72"};

	JComboBox chooseSize = new JComboBox(s);//選取
	chooseSize.setActionCommand("Size");
	chooseSize.setSelectedItem("14");
	chooseSize.addActionListener(
		new ActionListener(){
			public void actionPerformed(ActionEvent ae){
				msize = Integer.parseInt(((JComboBox)ae.getSource()).getSelectedItem().toString());
			}
		});

		tb.add(chooseSize);

	return tb;
}


  /**
   * Needs gbLayout and gbConstraints to be assigned first, and cont must use gbLayout as its
   * layout, or the constraints have no effect.
   */
  private void addComponent3( JComponent cont, JComponent comp, int x, int y,
                int width, int height ) {
	gbConstraints.gridx = x;
	gbConstraints.gridy = y;
	gbConstraints.gridwidth = width;
	gbConstraints.gridheight = height;
	gbLayout.setConstraints( comp, gbConstraints );
	cont.add( comp );
    }


    /**
     * The font-item loop runs for every event. The if/else chain then handles menu commands and
     * the search buttons, and the separate ifs after it handle the index-tab buttons.
     */
    public void actionPerformed(ActionEvent e) {

		for(int i=0; i<=m_Font.length-1 ; i++){
			if(m_Font[i] == e.getSource() && m_Font[i].isSelected()==true){
				try{
					msize = Integer.parseInt(m_FontSize[i]);
					// The pane is made editable only for the update and made read-only again, so
					// links stay clickable.
					if (msize != 0) {
						displayEditorPane.setEditable(true);
						SimpleAttributeSet attr = new SimpleAttributeSet();
						StyleConstants.setFontSize(attr, msize);
						setAttributeSet(attr);
						displayEditorPane.setEditable(false);
					}
					// Resetting the caret also removes the select-all that setAttributeSet leaves
					// behind.
					displayEditorPane.setCaretPosition(0);
				}catch(Exception ee){
				}
			}
		}
		// == compares references. This matches because a menu item's action command defaults to
		// its label, and both are the same interned literal; a label built at run time would not
		// match.
		if(e.getActionCommand()=="離開") System.exit(0);
		else if(e.getActionCommand() == "開啟檔案") open();
		else if(e.getActionCommand() == "儲存檔案") save(text41);
		else if(e.getActionCommand() == "列印") {
			try{
				new HtmlPrint().print(displayEditorPane.getText());
			}catch(Exception ee){ee.printStackTrace();}
		}
		else if(e.getActionCommand() == "預覽")
			m_printView = new PrintPreview(displayEditorPane.getPrintable(null, null), "預覽");
		else if(e.getActionCommand() == "關於"){
			showAboutBox();
		}
		else if(e.getSource()==cmdbutton41){
 			if(txtss5.getText().trim().equals("")) {
 				JOptionPane.showMessageDialog(this,"搜尋文字不可空白");
 			} else {
 				// The listener is removed while the caret is reset to 0, so mcu does not take that
 				// position. The selection made by find41 then moves the caret and sets mcu to the
 				// end of the match.
 				text41.removeCaretListener(this);
 				String temp = txtss5.getText();
 				text41.setCaretPosition(0);
 				text41.addCaretListener(this);
 				find41(temp, 0);
			}
		}
		else if(e.getSource()==cmdbutton42){
			// Continues from mcu. In "abcab" searching "ab", the first search selects 0-2 and mcu
			// becomes 2; this button then finds the match at 3.
			find41(txtss5.getText(), mcu);
		}
		else if(e.getSource()==cmdbutton43){
			// Copies the pane's current selection through the clipboard into the Chinese field,
			// reruns the index query and switches to the index tab.
			displayEditorPane.copy();
			m_txtss3.setText("");
			m_txtss3.paste();
			m_mode1.loading(1);
			jtp.setSelectedIndex(1);
			System.out.println("sa="+m_txtss3.getText());

		}

		else if(e.getSource()==cmdclear41){
			text41.setText("");
		}
		else if(e.getSource()==cmdclear42){
		}

 // These checks run after the chain above, whatever it matched.
 if(e.getSource()==butss1 ){
  	m_mode1.loading(1);
 }
 // The argument of loading reaches sortorder, which does not read it, so loading(1) and loading(2)
 // run the same query.
 if(e.getSource()==butss2   ) m_mode1.loading(2);
 if(e.getSource()==butss3) {
 	txtss1.setText("");txtss2.setText("");
 	m_txtss3.setText("");
 	txtss4.setText("");
 }

 // getvSel reads m_table.getSelectedRow(), so a selected row is required.
 if(e.getSource()==OK && m_table.getSelectedRow() >= 0) {

 	m_pagebok = m_mode1.getvSel();
 	if(m_mode1.getvSel().equals("1")) {
      // s2 is replaced at once, so the path depends only on column 2. For example, "12" becomes
      // "000012", keeps its last four characters, "0012", and loads Dict2A/d0012.htm.
      String s2 = m_mode1.getvSel2().trim();
   		s2="0000"+m_mode1.getvSel3().trim();
   		s2=s2.substring(s2.length()-4);
   		System.out.println("1s2"+s2);
   		actionGo("Dict2A/d" + s2);
		jtp.setSelectedIndex(3);

   	}
   if(m_mode1.getvSel().equals("2")) {
      String s2 = m_mode1.getvSel2().trim();
   	// Book 2 keeps three digits: "12" becomes "012" and loads TEXTS/T012.htm; a longer value keeps
   	// only its last three digits.
   	s2="0000"+m_mode1.getvSel3().trim();
   	s2=s2.substring(s2.length()-3);
   		System.out.println("2s2"+s2);
   	actionGo("TEXTS/T" + s2);
   	jtp.setSelectedIndex(3);
   	}
 }

	}

  /** Selects the first occurrence of st in text41 at or after from; mcu follows the caret. */
  void find41(String st, int from) {
	// Case-sensitive; returns -1 when st is absent or from is past the end, and then nothing is
	// selected.
	int dot = text41.getText().indexOf(st, from);
	if (dot >= 0) {
		text41.requestFocusInWindow();
		text41.select(dot, dot + st.length());
	}
  }

  public void caretUpdate(CaretEvent event) {

    System.out.println(text41.getCaretPosition());

    // Every caret move, including those from select in find41, updates the start point of the next
    // search.
    mcu=text41.getCaretPosition();
 }

  public void itemStateChanged(ItemEvent e) {

	if(e.getStateChange()==ItemEvent.SELECTED){

	}

    }

    /**
     * Resolves st plus ".htm" against the class's location. If the resource is missing, fileUrl is
     * null and openStream throws; that lands in the Exception handler after the pane already shows
     * the new empty document.
     */
    private void actionGo(String st) {

	try{
	String s2 = "";
	System.out.println("|" + s2+ "|");

	URL fileUrl ;

	 fileUrl=Dic5002.class.getResource(s2+st +  ".htm");


    System.out.println("2|" + s2+ "|");
	m_kit = new CustomHTMLEditorKit();
    m_editor.setEditorKit(m_kit);
    m_editor.setEditorKit(m_kit);
	m_doc = (MutableHTMLDocument)m_kit.createDocument();
	m_context = m_doc.getStyleSheet();
	m_editor.setDocument(m_doc);

		fileIn = new DataInputStream(
			fileUrl.openStream());

	// The page is read into a second new document while the pane shows a blank HTMLDocument. m_doc
	// then points at that loaded document, which setAttributeSet updates.
	m_doc = (MutableHTMLDocument)m_kit.createDocument();
    displayEditorPane.setDocument(new HTMLDocument());
    // Reads the whole stream synchronously, inserting at offset 0.
    m_kit.read(fileIn, m_doc,0);
    displayEditorPane.setDocument(m_doc);
    fileIn.close();

	if (msize != 0) {
		displayEditorPane.setEditable(true);
    	SimpleAttributeSet attr = new SimpleAttributeSet();
		StyleConstants.setFontSize(attr, msize);
		setAttributeSet(attr);
		displayEditorPane.setEditable(false);
	}
	displayEditorPane.setCaretPosition(0);
	}
	catch(IOException io){
		io.printStackTrace();
		System.out.println("Can not open>"+io);
	}
	catch(Exception ex){
		ex.printStackTrace();
		System.out.println("Error: "+ex);
	}
    }

    /**
     * Same loading steps as actionGo, but under ./Dict/ with a "d" prefix and ".htm" added.
     */
    private void action4Go(String st) {

	try{
	String s2 = "./Dict/d" + st + ".htm";
	System.out.println("|" + s2+ "|");

	URL fileUrl ;
	fileUrl=Dic5002.class.getResource(s2);
	 System.out.println("2|" + s2+ "|");
	m_kit = new CustomHTMLEditorKit();
    m_editor.setEditorKit(m_kit);
    m_editor.setEditorKit(m_kit);
	m_doc = (MutableHTMLDocument)m_kit.createDocument();
	m_context = m_doc.getStyleSheet();
	m_editor.setDocument(m_doc);

		fileIn = new DataInputStream(
			fileUrl.openStream());

	m_doc = (MutableHTMLDocument)m_kit.createDocument();
    displayEditorPane.setDocument(new HTMLDocument());
    m_kit.read(fileIn, m_doc,0);
    displayEditorPane.setDocument(m_doc);
    fileIn.close();

	if (msize != 0) {
		displayEditorPane.setEditable(true);
    	SimpleAttributeSet attr = new SimpleAttributeSet();
		StyleConstants.setFontSize(attr, msize);
		setAttributeSet(attr);
		displayEditorPane.setEditable(false);

	}


	displayEditorPane.setCaretPosition(0);
	}
	catch(IOException io){
		io.printStackTrace();
		System.out.println("Can not open>"+io);
	}
	catch(Exception ex){
		ex.printStackTrace();
		System.out.println("Error: "+ex);
	}
    }

    /**
     * Adds the chosen file's lines after text already in text41; readLine drops each line ending
     * and "\n" is added back.
     */
    public void open(){

    	BufferedReader in=null;

		if (myFileChooser.showOpenDialog(this)
			== JFileChooser.APPROVE_OPTION){

		    try{
				File fileName = myFileChooser.getSelectedFile();
				in = new BufferedReader
						(new FileReader
							(fileName.getAbsolutePath()));
				// 使用 FileReader 來讀取指定檔案
				String buff;
				while ((buff=in.readLine()) != null)
		       	append( buff+"\n", null);
				in.close();
			}
			catch(IOException e) {
				System.out.println("Can not open."+e);
			}
		}


    }

	/**
	 * Inserts at the current end, so successive calls keep their order; null attributes give plain
	 * text.
	 */
	protected void append(String msg, AttributeSet a) {

        Document d = text41.getDocument();
        try {
            d.insertString(d.getLength(), msg, a);
        }
        catch (BadLocationException e) {}
    }

    protected void append(JTextPane pane, String msg, AttributeSet a) {
		Document d = pane.getDocument();
        try {
            d.insertString(d.getLength(), msg, a);
        }
        catch (BadLocationException e) {}

    }


    /**
     * FileWriter replaces any existing file with the pane's full text.
     */
    public void save(JTextPane txt) {

    	PrintWriter out = null;

		if (myFileChooser.showSaveDialog(this)
			== JFileChooser.APPROVE_OPTION){

		    try{
				File fileName = myFileChooser.getSelectedFile();

				out = new PrintWriter
						(new BufferedWriter(
							new FileWriter(
							fileName.getAbsolutePath())));

				out.write(txt.getText());
				out.close();

		    }catch(IOException io) {
				System.out.println("Can not access file."+io);
			}
		}

    }

    /**
     * Clears the table's rows, the selection list and two fields, then resizes and moves the
     * window.
     */
    public void showQuery(){

		m_mode1.rowField.clear();
		m_mode1.rowData.clear();
		selActno.clear();
		txtss1.setText("");
		txtss2.setText("");

		setBounds(10,10,500,450);

    }
    /**
     * Same reset as showQuery, then runs the index query again with the remaining filters.
     */
    public void showQuery2(){

		m_mode1.rowField.clear();
		m_mode1.rowData.clear();
		selActno.clear();
		txtss1.setText("");
		txtss2.setText("");
		m_mode1.loading(1);

		setBounds(10,10,500,450);

    }

    public void doEnter(){
		m_mode1.loading(1);
    }
    public void keyTyped(KeyEvent ke){
    }

    public void keyReleased(KeyEvent ke){
    }

    /**
     * Enter reruns the index query and Escape disposes the window.
     */
    public void keyPressed(KeyEvent ke){
	    	int tempid = ke.getKeyCode();
	    	System.out.println(">>"+tempid);

		    switch(tempid) {

				case KeyEvent.VK_ENTER :
				m_mode1.loading(2);
				break;

				case KeyEvent.VK_ESCAPE:
				dispose();
				break;
			}
     }

    public void mousePressed(MouseEvent e){
    }

    public void mouseReleased(MouseEvent e){
	}
	public void mouseEntered(MouseEvent e){
    }

    public void mouseExited(MouseEvent e){
    }
    /**
     * A double-click on a row opens that entry exactly as the OK button does, and also sets
     * m_pagebok for later links.
     */
    public void mouseClicked(MouseEvent e){
    	int row;
		if (e.getSource() == m_table) {
          if(e.getClickCount() == 2){
          row=m_table.getSelectedRow();
          if(row >= 0) {

		m_pagebok = m_mode1.getvSel();
		if(m_mode1.getvSel().equals("1")) {
      String s2 = m_mode1.getvSel2().trim();
   		s2="0000"+m_mode1.getvSel3().trim();
   		s2=s2.substring(s2.length()-4);
   		System.out.println("1s2"+s2);
   		actionGo("Dict2A/d" + s2);
		jtp.setSelectedIndex(3);

   	}
   if(m_mode1.getvSel().equals("2")) {
      String s2 = m_mode1.getvSel2().trim();
   	s2="0000"+m_mode1.getvSel3().trim();
   	s2=s2.substring(s2.length()-3);
   		System.out.println("2s2"+s2);
   	actionGo("TEXTS/T" + s2);
   	jtp.setSelectedIndex(3);
   	}
          }
	  }
	}
	}


   /**
    * Returns selint, which the constructor and sortorder both set to 1.
    */
   public int	getsel() {return selint;}

   public Vector	getResultValue() {

	return selActno;
    }

   public boolean	getResult() {

	return result;
    }


	/**
	 * Clicking the sorted column flips the direction; clicking another column sorts by it and
	 * keeps the current direction. From column 0 ascending, clicking column 0 gives descending,
	 * and clicking column 4 next sorts column 4 descending.
	 */
	class ColumnListener extends MouseAdapter
{
	public void mouseClicked(MouseEvent e)
	{
		TableColumnModel colModel = m_table.getColumnModel();
		int columnModelIndex = colModel.getColumnIndexAtX(e.getX());
		int modelIndex = colModel.getColumn(columnModelIndex).getModelIndex();

		if (modelIndex < 0)
			return;
		if (m_mode1.m_sortCol==modelIndex)
			m_mode1.m_sortAsc = !m_mode1.m_sortAsc;
		else
			m_mode1.m_sortCol = modelIndex;

		for (int i=0; i<m_mode1.getColumnCount(); i++)
		{
			TableColumn column = colModel.getColumn(i);
			int index = column.getModelIndex();
			JLabel renderer = (JLabel)column.getHeaderRenderer();
		}
		m_table.getTableHeader().repaint();

		// Rows are sorted in the model itself, with no row sorter, so a view row index is also a
		// model index. getvSel relies on this.
		m_mode1.sortData();
		m_table.tableChanged(new TableModelEvent(m_mode1));
		m_table.repaint();
	}
}


	/**
	 * rowData holds one Vector per row in the select-list order of sortorder: bokno, idxno,
	 * idxno1, chnum, chname, enname, which matches the six headers.
	 */
	class DefaultTableModel2 extends AbstractTableModel {

	Vector rowField;
	Vector<Vector> rowData;
	private String[] columnNames = {"書"
		, "序", "條文","筆劃"
		,"中文","英文"};

        public int m_sortCol = 0;
	public boolean m_sortAsc = true;

	public DefaultTableModel2() {

		rowField = new Vector();
		rowData = new Vector<Vector>();
	    }

	/**
	 * The class comes from the first row's value, so each column is assumed to hold one type in
	 * all rows.
	 */
	public Class getColumnClass(int col) {
		return getValueAt(0, col).getClass();
	    }

	public int getColumnCount() { return columnNames.length; }
	public String getColumnName(int c) { return columnNames[c]; }

	public int getRowCount() { return rowData.size(); }
	public Object getValueAt(int r, int c) {
        	return rowData.get(r).get(c);
	}


        /**
         * Reruns the query and then tells the table to redraw all rows.
         */
        public void loading(int h) {
        		sortorder(h);

			fireTableDataChanged();

	    }

	/**
	 * Column 0 of the selected row, bokno, read as text; "1" and "2" choose the folder the page is
	 * loaded from.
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

	public boolean isCellEditable(int a, int b) {
		return false;
	    }

	/**
	 * Both filters are wrapped in %, so typing "abc" in the English field matches any enname
	 * containing "ABC", since both sides are upper-cased. An empty field matches every non-null
	 * value. With neither book item selected, no bokno filter is added and both books are
	 * returned.
	 */
	public void sortorder(int i){

		selint=1;
    	String	sql="";
        try{
            String xx5=txtss4.getText().toUpperCase().trim();
            sql="select bokno, idxno,idxno1, chnum, chname, enname from idxf ";

     	    	sql += " where chname like ? ";

        	sql += " and upper(enname) like ?";


        	if(mB1.isSelected()==true && mC1.isSelected()==false) sql+=" and  bokno = 1";
        	if(mB1.isSelected()==false && mC1.isSelected()==true) sql+=" and  bokno = 2";
        	if(mB1.isSelected()==true && mC1.isSelected()==true) sql+=" and ( bokno = 1 or bokno = 2)";

             sql += " order by bokno,idxno";

        		// The field text is bound as a parameter, not joined into the SQL string, so
        		// quotes in it are taken as literal text.
        		PreparedStatement pstmt = con.prepareStatement(sql);
        		pstmt.setString(1, "%"+m_txtss3.getText().trim()+"%");
        		pstmt.setString(2, "%"+xx5+"%");
        		stmt = pstmt;
        		rs = pstmt.executeQuery();

		}
		catch(Exception ee)	{
			System.out.println("|j"+sql+"|"+ee.getMessage());

			// A query failure is shown, and the table keeps its rows.
			JOptionPane.showMessageDialog(Dic5002.this, "Error: " + ee);
			return;
		}
		System.out.println("=>"+ sql);

          // Old rows are dropped only after the query succeeds, so a failure keeps the current
          // rows, as noted above.
          rowData.clear();
  				code.moveSqlToVector(rs, frs1, rowData);
  				// updateUI rebuilds the table's look and repaints it with the new rows.
  				m_table.updateUI();

	}


	 /**
	  * Collections.sort is stable, so rows with equal keys keep their order, which is the query's
	  * bokno, idxno order until another column is sorted.
	  */
	 public void sortData() {
		Collections.sort(rowData, new StockComparator(m_sortCol, m_sortAsc));

        }

	}

	/**
	 * Compares two rows on one column index. Strings compare by character code, so "10" sorts
	 * before "9"; any other value is parsed as a double, which sorts 9 before 10.
	 */
	class StockComparator implements Comparator<Vector>
	{
		protected int m_sortCol;
		protected boolean m_sortAsc;

		public StockComparator(int sortCol, boolean sortAsc) {
			m_sortCol = sortCol;
			m_sortAsc = sortAsc;
		}

		public int compare(Vector v1, Vector v2) {
			// A null row fails instanceof and counts as equal to anything.
			if (!(v1 instanceof Vector) || !(v2 instanceof Vector))
				return 0;

			int result = 0;

			if (v1.get(m_sortCol) instanceof String)
				result = ((String)(v1.get(m_sortCol))).compareTo
					      ((String)(v2.get(m_sortCol)));
			else {
				double d1 = Double.valueOf(String.valueOf(v1.get(m_sortCol))).doubleValue();
				double d2 = Double.valueOf(String.valueOf(v2.get(m_sortCol))).doubleValue();
				result = d1<d2 ? -1 : (d1>d2 ? 1 : 0);
			}

			// Negating gives descending order without a second comparison.
			if (!m_sortAsc)
				result = -result;
			return result;
		}

		public boolean equals(Object obj) {
			if (obj instanceof StockComparator) {
				StockComparator compObj = (StockComparator)obj;
				return (compObj.m_sortCol==m_sortCol) &&
					  (compObj.m_sortAsc==m_sortAsc);
			}
			return false;
		}
	}


	/**
	 * Each new document gets its own StyleSheet that chains the kit's shared sheet, so rules added
	 * to one page do not reach the kit's sheet or other pages.
	 */
	class CustomHTMLEditorKit extends HTMLEditorKit {

    public Document createDocument() {

		StyleSheet styles = getStyleSheet();
		StyleSheet ss = new StyleSheet();
		ss.addStyleSheet(styles);
		MutableHTMLDocument doc = new MutableHTMLDocument(ss);
		doc.setParser(getParser());
		doc.setAsynchronousLoadPriority(4);
		// The parser buffers 100 tokens before each insert into the document.
		doc.setTokenThreshold(100);
		return doc;
    }

}

	class MutableHTMLDocument extends HTMLDocument {

    public MutableHTMLDocument(StyleSheet ss) {
		super(ss);
	}

    public Element getElementByTag(HTML.Tag tag) {
		return getElementByTag(getDefaultRootElement(), tag);
    }

    /**
     * Depth-first, in document order: each child is checked before its own descendants, and the
     * first match is returned.
     */
    public Element getElementByTag(Element elem, HTML.Tag tag) {
		if (elem == null || tag == null)
	    return null;

		for (int k=0; k<elem.getElementCount(); k++) {
	    Element el = elem.getElement(k);
	    Object obj =  el.getAttributes().getAttribute(StyleConstants.NameAttribute);

	    if (obj.equals(tag))
				return el;
	    el = getElementByTag(el, tag);
	    if (el != null)
				return el;
	}

	return null;
    }

    public String getTitle() {

		return (String)getProperty(Document.TitleProperty);
    }

    public void setTitle(String title) {

		Dictionary dic = getDocumentProperties();
		dic.put(Document.TitleProperty, title);
		setDocumentProperties(dic);
    }

    /**
     * Changes the element's attributes in place under the write lock and reports a change over the
     * whole document, so views redraw. The finally block makes sure the lock is released.
     */
    public void addAttributes(Element el, AttributeSet attrs) {

		if (el == null || attrs == null)
	    return;
		try {
	    writeLock();
	    MutableAttributeSet mattr =  (MutableAttributeSet)el.getAttributes();
	    mattr.addAttributes(attrs);
	    fireChangedUpdate(new DefaultDocumentEvent(0,
		getLength(), DocumentEvent.EventType.CHANGE));
		} finally {
	    writeUnlock();
		}
    }
	}

	/**
	 * The extension is stored with a leading dot and in lower case, so "htm" accepts "PAGE.HTM"
	 * but not "xhtm". Directories are always accepted so the user can browse into them.
	 */
	class SimpleFilter extends FileFilter{

    private String m_description = null;
    private String m_extension = null;

    public SimpleFilter(String extension, String description) {
		m_description = description;
		m_extension = "." + extension.toLowerCase();
    }

    public String getDescription() {
		return m_description;
    }

    public boolean accept(File f) {

		if (f == null)
	    return false;
		if (f.isDirectory())
			return true;

		return f.getName().toLowerCase().endsWith(m_extension);
    }
	}

	protected void setAttributeSet(AttributeSet attr){

		setAttributeSet(attr, false);
    }

    /**
     * Selects the whole document and applies attr to the range from start to end. Both
     * non-paragraph branches make the same call, and the selection stays until the caller moves
     * the caret.
     */
    protected void setAttributeSet(AttributeSet attr, boolean setContent) {

		displayEditorPane.selectAll();
		int p0 = displayEditorPane.getSelectionStart();
		int p1 = displayEditorPane.getSelectionEnd();
		if (setContent)
			m_doc.setParagraphAttributes(p0, p1-p0, attr, false);

		else if (p0 != p1)
			m_doc.setCharacterAttributes(p0, p1-p0, attr, false);

		else
			m_doc.setCharacterAttributes(p0, p1-p0, attr, false);
    }

  /**
   * Links inside frames are handled by the document itself; for other links the raw href text goes
   * to gotoHyperlink.
   */
  public void hyperlinkUpdate(HyperlinkEvent event) {

		if ( event.getEventType()==HyperlinkEvent.EventType.ACTIVATED) {
	    if (event instanceof HTMLFrameHyperlinkEvent) {

				HTMLFrameHyperlinkEvent evt = (HTMLFrameHyperlinkEvent)event;
				HTMLDocument doc = (HTMLDocument)displayEditorPane.getDocument();

				doc.processHTMLFrameHyperlinkEvent(evt);

			} else {
				System.out.println(">"+event.getURL());

				gotoHyperlink(event.getDescription().toString());

			}
		}
  }

    /**
     * Swaps the last three characters of the href for "htm", so "d0012.HTM" loads "d0012.htm". The
     * href must be at least three characters long. If no entry has been opened from the index,
     * m_pagebok matches neither book and the click does nothing.
     */
    public void gotoHyperlink(String aa1) {
	String ab6="";


		// The folder is the one of the page that holds the link, whatever the index table shows.
		if(m_pagebok.equals("1")){//思高
					String ab6a = aa1.substring(0,aa1.length()-3)+"htm";
				ab6="Dict2A/" + ab6a;

				System.out.println(ab6);
				actionGo5(ab6);

		jtp.setSelectedIndex(3);

		}

		if(m_pagebok.equals("2")){//光啟

						String ab6a = aa1.substring(0,aa1.length()-3)+"htm";
				ab6="TEXTS/" + ab6a;

				System.out.println(ab6);

		actionGo5(ab6);

		jtp.setSelectedIndex(3);

		}

	}

	/**
	 * Same as actionGo except that st already carries its extension, so nothing is appended.
	 */
	private void actionGo5(String st) {

	try{
	String s2 = "";
	System.out.println("|" + s2+ "|");

	URL fileUrl ;

 fileUrl=Dic5002.class.getResource(s2+st );

    System.out.println("2|" + s2+ "|");
	m_kit = new CustomHTMLEditorKit();
    m_editor.setEditorKit(m_kit);
    m_editor.setEditorKit(m_kit);
	m_doc = (MutableHTMLDocument)m_kit.createDocument();
	m_context = m_doc.getStyleSheet();
	m_editor.setDocument(m_doc);

		fileIn = new DataInputStream(
			fileUrl.openStream());

	m_doc = (MutableHTMLDocument)m_kit.createDocument();
    displayEditorPane.setDocument(new HTMLDocument());
    m_kit.read(fileIn, m_doc,0);
    displayEditorPane.setDocument(m_doc);
    fileIn.close();

	if (msize != 0) {
		displayEditorPane.setEditable(true);
    	SimpleAttributeSet attr = new SimpleAttributeSet();
		StyleConstants.setFontSize(attr, msize);
		setAttributeSet(attr);
		displayEditorPane.setEditable(false);
	}
	displayEditorPane.setCaretPosition(0);
	}
	catch(IOException io){
		io.printStackTrace();
		System.out.println("Can not open>"+io);
	}
	catch(Exception ex){
		ex.printStackTrace();
		System.out.println("Error: "+ex);
	}
    }

 /**
  * Bound to Enter on the index panel; reruns the index query.
  */
 class
EnterAction implements ActionListener {

	public void actionPerformed(ActionEvent ev) {

		doEnter();

		}
	    }


}
