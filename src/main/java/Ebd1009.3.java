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

class  Ebd1009 extends JFrame implements Printable,ActionListener,
                             ItemListener,PopupMenuListener,MouseListener,CaretListener,HyperlinkListener
{
	JCheckBoxMenuItem mB,mC,mU,mX,mH;
	JCheckBoxMenuItem mB1,mC1,mU1,mX1,mH1;
	private JPopupMenu elementPopup = new JPopupMenu("Element"); 
	private JMenuItem seleItem,cutItem,copyItem,pasteItem;
     JPanel p1,p2,p41,p5,p8,p42,p421,p400,p43,p600,p700,p800;
     JCheckBox ChkSet1;

     JScrollPane scroll2,scroll31,scroll32,scroll70,scroll80;
     int mbookno;
     //chapter combo
     protected JComboBox m_cbbook1,m_cbchapter1;
     protected String[] m_book1,m_chapter1;
     protected int m_bookno=0;
     JTextPane txtaa4,m_text2;
     protected JTextPane m_htextp,m_htext2,m_htext5,m_htext7,m_editor80;
     
     
     protected StyleContext m_context;
     protected DefaultStyledDocument m_docp,m_doc2;     
     protected CustomHTMLEditorKit m_kit2,m_kit5,m_kit7;
     protected MutableHTMLDocument m_hdoc2,m_hdoc5,m_hdoc7;
     
     protected JToolBar m_toolBar=new JToolBar();
     
     String[] m_FontSize={"0","8","10","12","14","16","18","20","24","26","30","36","48","72"};
     JRadioButtonMenuItem[] m_Font=new JRadioButtonMenuItem[m_FontSize.length];
     
    JTabbedPane jtp;
    MyTableModel jm;
    private GridBagLayout  gbLayout;
    private GridBagConstraints gbConstraints;
    private Container c;    
    int anchor;
    int msize=14,iw=400,ih=400;
    int tw,th,mx=5,my=6,ms=47,me=75,m_start=ms,m_end=me,m_pices=mx*my,m_k=0;
    JPanel pan1,pan2;    

    /**
     * Each row is read as { mx, my, ms, me }. Only row 0 is used here.
     */
    private int[][] m_do = {       { 9, 9,  1,  75 },       { 4,  4, 53, 65 },       { 4,  5, 29, 46 },       { 3,  6,  6, 21 }    };    
    
    Ffield r0,r1;
		FRecordSet frs1;

    JLabel lblss3,lblss4;
    JTextField txtss1,m_txtss3,m_txtss4,txtss7;
    JButton butss1,butss3,OK;
    JTable m_table;
    DefaultTableModel2 m_mode1;            
    int selint;
    Vector<String> selActno;
    Connection con;
    JButton ButSelec,ButSele1,ButSele2,ButSele3,ButSele4,ButSele51,ButSele52,ButSele6,ButSele7,ButSele8,ButSele9;
    private JTextPane m_htext780;
    HashMap<String, ChapData> mhfd2;

    class CustomHTMLEditorKit extends HTMLEditorKit
    {
      public Document createDocument()
      {
        // A new sheet wraps the kit's style sheet, so rules added to one document do not reach the
        // sheet that HTMLEditorKit shares between its instances.
        StyleSheet ss = getStyleSheet();
        StyleSheet ss2 = new StyleSheet();
        ss2.addStyleSheet(ss);
        MutableHTMLDocument doc = new MutableHTMLDocument(ss2);
        doc.setParser(getParser());
        // A non-negative priority makes page loads run on a background thread. The document is
        // updated in batches of 100 tokens while it loads.
        doc.setAsynchronousLoadPriority(4);
        doc.setTokenThreshold(100);
        return doc;
      }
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
    // m_book must have at least 73 rows. Column 2 of each row becomes the book name shown in the
    // combo, in row order.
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
    // The chapter array has one more slot than column 4 of the current book's row. The loop below
    // writes one entry for each number from column 3 of this row up to column 4 of the next row.
    // That range must fit the array, and m_book needs a row at m_bookno + 1.
    this.m_chapter1 = new String[Integer.parseInt(this.m_book[this.m_bookno][4]) + 1];	
    int k2 = 0;
    for (int i = Integer.parseInt(this.m_book[this.m_bookno][3]); i <= Integer.parseInt(this.m_book[(this.m_bookno + 1)][4]); i++){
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
    // GridLayout uses the row count when it is non-zero. The 12 components added below therefore
    // form 2 rows of 6.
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
			JTable table = new JTable( jm = new MyTableModel() );
			table.setPreferredScrollableViewportSize(new Dimension(500,208));
			scroll2 = new JScrollPane(table);
			p2.add(scroll2);
	
			GridBagLayout gbag1  = new GridBagLayout();
			gbLayout = new GridBagLayout();
			gbConstraints = new GridBagConstraints();
			gbConstraints.anchor = GridBagConstraints.WEST; 
			// This replaces the layout that was set on p5 at the start of the constructor.
			p5.setLayout(gbLayout);
			addComponent3(p5, p8, 0, 0, 1, 1);
			addComponent3(p5, p2, 0, 1, 1, 4);
			
			p43 = new JPanel(new BorderLayout());
      p400 = new JPanel(new BorderLayout());
		  // These are computed before mx and my are replaced from m_do, so they use the initial 5
		  // by 6 grid: tw = 400 / 5 = 80 and th = 400 / 6 = 66, using integer division.
		  tw = iw / mx;
  		th = ih / my;
  		c = p43;
      pan1 = new JPanel();
      pan2 = new JPanel();
		  mx = m_do[0][0];
		  my = m_do[0][1];
  		ms = m_do[0][2];
		  me = m_do[0][3];
  		// With row 0 this gives 9 * 9 = 81 pieces.
  		m_pices = mx * my;
	
  		m_start = ms;
 	  	m_end = me;
  		m_k = 0;
  		// loadpicture runs only after mx, my, ms, me, m_start, m_end and m_k have been set from
  		// m_do row 0.
  		this.loadpicture();
  		p43.add(pan1, BorderLayout.CENTER);
      p400.add(pan2, BorderLayout.CENTER);

      selint = 1;
      int i1 = 0;
      String sy1 = new String("");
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
	
	// All three buttons share this frame's actionPerformed, which tells them apart by source.
	OK.addActionListener(this);//確定(Table)
	butss1.addActionListener(this);//讀取
	butss3.addActionListener(this);//清除
	ColumnListener cl = new ColumnListener();
	JTableHeader lHeader = m_table.getTableHeader();
	// The header listener sorts on column clicks. Columns may also be dragged to a new order.
	lHeader.setUpdateTableInRealTime(true);
	lHeader.addMouseListener(cl);
	lHeader.setReorderingAllowed(true);
			// m_htext7 and m_kit7 are created a second time. The pane placed in scroll70 and given
			// listeners below is this second instance, showing m_hdoc7 from m_kit7.
			m_htext7 = new JTextPane();
      m_htext780 = new JTextPane();  
			
			m_kit7 = new CustomHTMLEditorKit();
			m_htext7.setEditorKit(m_kit7);
			m_hdoc7 = (MutableHTMLDocument)m_kit7.createDocument();
			// StyleSheet extends StyleContext, so m_context now refers to this document's style
			// sheet instead of the StyleContext created earlier.
			m_context = m_hdoc7.getStyleSheet();
			m_htext7.setDocument(m_hdoc7);
      // Hyperlink events are delivered only while the pane is not editable, so the listener needs
      // it read-only.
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
        
    	// The image is loaded from the class path next to this class. getResource returns null if
    	// it is not there.
    	URL i0=(Ebd1009.class.getResource("hp_All_Saints_07.jpg"));
    	jtp=new JTabbedPane(JTabbedPane.TOP); //Tabbed

    	     // Tab order: icon, book search choice, search, book choice, chapter choice, chapter
    	     // text, dictionary index, dictionary.
    	     jtp.add(new JLabel(new ImageIcon(i0)),"聖像");
				     jtp.add(p5,"選擇聖經搜尋卷冊");
				     jtp.add(p41,"聖經搜尋");
				     jtp.add(p43,"選聖經卷冊");
             jtp.add(p400,"選聖經章節");
				     jtp.add(p42,"聖經章節");
				     jtp.add(p600,"辭典索引");
         		jtp.add(p700,"聖經辭典");

         getContentPane().add(jtp, BorderLayout.CENTER);
			
			
			// Entries are keyed by s2, and a later entry with the same s2 replaces an earlier one.
			// The loop stops before the last element of m_book2, so that element is not put in the
			// map.
			mhfd2=new HashMap<>();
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
      JToolBar toolBar=buildToolBar();
			getContentPane().add(toolBar,BorderLayout.NORTH);

      mainMenuBar.add(FileMenu);
      mainMenuBar.add(Book1Menu);
      mainMenuBar.add(BookMenu);
      mainMenuBar.add(Book2Menu);
      mainMenuBar.add(FontMenu);
      mainMenuBar.add(HelpMenu);
      setJMenuBar(mainMenuBar);
      setSize(720,420);
      
      FileMenu.addActionListener(this);
      HelpMenu.addActionListener(this);
      
		// Closing the window ends the whole JVM, not just this frame.
		addWindowListener(new WindowAdapter(){
			public void windowClosing(WindowEvent e){
				System.exit(0);
			}
		});
      
			seleItem = elementPopup.add(new JMenuItem("全選"));
			cutItem = elementPopup.add(new JMenuItem("剪下"));
			copyItem = elementPopup.add(new JMenuItem("複製"));
			pasteItem = elementPopup.add(new JMenuItem("貼上"));
			seleItem.addActionListener(this);
			cutItem.addActionListener(this);
			copyItem.addActionListener(this);
			pasteItem.addActionListener(this);
			elementPopup.addPopupMenuListener(this);
			
			// m_htext2 and m_htext7 get both mouse and caret listeners. m_htext5 gets only the
			// mouse listener.
			m_htext2.addMouseListener(this);
			m_htext2.addCaretListener(this);
			m_htext7.addMouseListener(this);
			m_htext7.addCaretListener(this);
			m_htext5.addMouseListener(this);
			
			// The current pane and document start out as the search pane m_htext2 and m_doc2.
			m_htextp=m_htext2;
			m_docp=m_doc2;
			
			// The frame is shown only after all tabs, menus and listeners are in place.
			setVisible(true);			
    }
    
    /**
     * Adds an Action to the toolbar, labels the button with the Action's NAME and returns the
     * button.
     */
    private JButton addToolBarButton(Action a)
    {
			JButton b=m_toolBar.add(a);
			b.setBorder(javax.swing.BorderFactory.createRaisedBevelBorder());
			String s=(String)a.getValue(Action.NAME);
			b.setText(s);
			b.setFont(new Font("新細明體",Font.PLAIN,12));
			// Clicking a non-focusable button leaves keyboard focus, and with it the caret, in the
			// text pane.
			b.setFocusable(false);
      return b;
    }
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
	/**
	 * Builds the parallel-version menu. Each call assigns new items to mB to mH. Only 思高本 starts
	 * checked.
	 */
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
		
    protected JMenu buildFontMenu()
    {
      JMenu menu = new JMenu("字體大小(S)");
      menu.setMnemonic('S');
      ButtonGroup group = new ButtonGroup();
      // The ButtonGroup allows only one size at a time. Entry 0, "0", starts selected.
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
		
    /**
     * Builds the search-version menu with its own items mB1 to mH1, separate from the
     * parallel-version menu. Only 思高本 starts checked.
     */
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
}
