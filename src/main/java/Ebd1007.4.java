/*
 * Builds a Swing frame for browsing a scripture text and two dictionaries. It creates the function
 * menu and toolbar from FileAction objects and the dictionary and help menus, and sends nearly
 * every button, menu item and combo box event through the single actionPerformed method. Picking a
 * book, from m_cbbook1 or a butt button, fills the chapter combo and a grid of cbutt chapter
 * buttons from that book's first and last chapter numbers in m_book. Picking a chapter builds a
 * "name chapter:" key, loads it into m_text2 through gotoChapter, then applies the search text
 * through getGoToText5. m_bookno, m_chapterno and m_chapter1 are shared state: chapter events
 * index into what the last book event filled, so a book must be chosen before a chapter.
 */
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemListener;
import java.awt.event.KeyEvent;
import java.awt.event.MouseListener;
import java.awt.print.Printable;
import javax.swing.JButton;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButtonMenuItem;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.JTextPane;
import javax.swing.JToolBar;
import javax.swing.KeyStroke;
import javax.swing.event.CaretListener;
import javax.swing.event.HyperlinkListener;
import javax.swing.event.PopupMenuListener;
import javax.swing.text.AttributeSet;
import javax.swing.text.MutableAttributeSet;
import javax.swing.text.SimpleAttributeSet;
import javax.swing.text.StyleConstants;

/**
 * The frame implements the listener interfaces itself, so it is registered on its own components
 * and tells events apart by comparing the event source with its fields.
 */
class Ebd1007 extends JFrame
	implements Printable, ActionListener,ItemListener, PopupMenuListener ,MouseListener ,CaretListener
		 ,HyperlinkListener  {

	/**
	 * Declared as JMenuItem but created as a JMenu; buildToolBar appends one menu item here for
	 * every action it also puts on the toolbar.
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
	private FileAction mexitAction;
	JCheckBoxMenuItem mB2;
	JCheckBoxMenuItem mC2;
	private JMenuItem seleItem;
	private JMenuItem cutItem;
	private JMenuItem copyItem;
	private JMenuItem pasteItem;

	JPanel p400;
	protected JComboBox m_cbbook1;
	protected JComboBox m_cbchapter1;
	/**
	 * Chapter labels for the current book, in combo order; chapter events turn m_chapterno back
	 * into a label through this array, so it must be rebuilt whenever m_bookno changes.
	 */
	protected String[] m_chapter1;
	protected int m_bookno = 0;
	protected int m_chapterno = 0;
	JTextPane m_text2;
	protected JTextPane m_htext2;
	protected JTextPane m_htext5;
	protected JTextPane m_htext7;
	protected MutableHTMLDocument m_hdoc2;
	protected JToolBar m_toolBar = new JToolBar();

	/**
	 * Sizes offered in the font menu, matched to m_Font by index; the leading "0" entry sets no
	 * size and only moves the caret to the top.
	 */
	String[] m_FontSize = { "0", "8", "10", "12", "14", "16", "18",
		"20", "24", "26", "30", "36", "48", "72" };
	JRadioButtonMenuItem[] m_Font = new JRadioButtonMenuItem[m_FontSize.length];
    JTabbedPane jtp;
    MyTableModel jm;
  	/**
  	 * Always true here; the range buttons store this one Boolean into every table row they tick.
  	 */
  	Boolean msetchk = new Boolean(true);
  	private GridBagLayout gbLayout;
  	private GridBagConstraints gbConstraints;
  	int msize = 14;
  	int m_pices = mx * my;
  	/**
  	 * Book buttons are matched to book numbers by index in actionPerformed; chapter buttons are
  	 * refilled from index 0 each time a book button is pressed.
  	 */
  	private JButton[] butt = new JButton[144];
  	private JButton[] cbutt = new JButton[165];

	  JPanel pan2;
	  JTextField txtss1;
	  JTextField m_txtss3;
	  JTextField m_txtss4;
	  JButton butss1;
	  JButton butss3;
	  JButton OK;
 	  DefaultTableModel2 m_mode1;

	  JButton ButSelec;
	  JButton ButSele1 ;
	  JButton ButSele2 ;
	  JButton ButSele3 ;
	  JButton ButSele4 ;
	  JButton ButSele51;
	  JButton ButSele52;
	  JButton ButSele6;
	  JButton ButSele7;
	  JButton ButSele8;
	  JButton ButSele9;


/**
 * Both dictionary check items start checked and send their toggles to actionPerformed.
 */
protected JMenu buildBook2Menu() {
	    JMenu finder = new JMenu("搜尋辭典版本(D)");
	    finder.setMnemonic('D');

   	    mB2 = new JCheckBoxMenuItem ("思高聖經辭典" ,true);
   	    mC2 = new JCheckBoxMenuItem ("光啟神學辭典",true);
   	    finder.add(mB2);
   	    finder.add(mC2);
   	    mB2.addActionListener (this);
   	    mC2.addActionListener (this);

	    return finder;
	}


  protected JMenu buildHelpMenu() {
    JMenu man = new JMenu("說明(H)");
    man.setMnemonic('H');
    JMenuItem about = new JMenuItem("感謝");
    JMenuItem aee = new JMenuItem("關於");
    man.add(about);
    man.add(aee);
    about.addActionListener(this);
    aee.addActionListener(this);
    return man;
  }
  
  public void showThankBox() {
   	        JOptionPane.showMessageDialog(Ebd1007.this,
		           "這些程式的完成發行\n"+
			   		"\t\t很感謝網路上的教友\n");
   }

  public void showAboutBox() {
   	        JOptionPane.showMessageDialog(Ebd1007.this,
		           "\t簡易聖經程式辭典版 ebd Ver 0.7 \n\n"+
		   		   "\t\t新世紀!    新福傳!    歡迎拷貝使用\n\n");
   }
  
  /**
   * Each action that gets a toolbar button also gets a matching item in mf, in the same order; the
   * copy, paste and cancel actions are only created and stored.
   */
  public JToolBar buildToolBar(){
    mopenAction = new FileAction(Ebd1007.this,"開檔","gopen.png", KeyStroke.getKeyStroke(KeyEvent.VK_F7, 0));
    addToolBarButton(mopenAction); // 將 mopenAction 放入按鈕列
    mf.add(new JMenuItem(mopenAction));

    msavefAction = new FileAction(Ebd1007.this,"存檔","gsavef.png", KeyStroke.getKeyStroke(KeyEvent.VK_F7, 0));
    addToolBarButton(msavefAction); // 將 msavefAction 放入按鈕列
    mf.add(new JMenuItem(msavefAction));

    mclsAction = new FileAction(Ebd1007.this,"清除","gdelete.png", KeyStroke.getKeyStroke(KeyEvent.VK_F7, 0));
    addToolBarButton(mclsAction); // 將 mclsAction 放入按鈕列
    mf.add(new JMenuItem(mclsAction));

    mseaAction = new FileAction(Ebd1007.this,"搜尋","gsearch.png",KeyStroke.getKeyStroke(KeyEvent.VK_F4, 0));
    addToolBarButton(mseaAction); // 將 mseaAction 放入按鈕列
    mf.add(new JMenuItem(mseaAction));

    mchaAction = new FileAction(Ebd1007.this,"整章","gchapter.png",KeyStroke.getKeyStroke(KeyEvent.VK_F5, 0));
    addToolBarButton(mchaAction); // 將 mchaAction 放入按鈕列
    mf.add(new JMenuItem(mchaAction));
    mdictAction = new FileAction(Ebd1007.this,"辭典","gbook.png",KeyStroke.getKeyStroke(KeyEvent.VK_F6, 0));
    addToolBarButton(mdictAction); // 將 mdictAction 放入按鈕列
    mf.add(new JMenuItem(mdictAction));
    mprtAction = new FileAction(Ebd1007.this,"印表","gprint.png",KeyStroke.getKeyStroke(KeyEvent.VK_F8, 0));
    addToolBarButton(mprtAction); // 將 mprtAction 放入按鈕列
    mf.add(new JMenuItem(mprtAction));
    mcopyAction = new FileAction(Ebd1007.this,"複製","gcopy.png");
    mpasteAction = new FileAction(Ebd1007.this,"貼上","gpaste.png");

    mcancelAction = new FileAction(Ebd1007.this,"取消","gcancel.png");

    mexitAction = new FileAction(Ebd1007.this,"離開","gexit.png");
    addToolBarButton(mexitAction); // 將 mexitAction 放入按鈕列
    mf.add(new JMenuItem(mexitAction));

    return m_toolBar;
  }

  	/**
  	 * Places c at grid cell (x, y), spanning width by height cells, through the shared
  	 * gbConstraints; GridBagLayout.setConstraints keeps its own copy, so later calls don't change
  	 * c, but other constraint fields set earlier carry over. gbLayout and gbConstraints must
  	 * already exist and container must use gbLayout.
  	 */
  	private void addComponent3(JComponent container, JComponent c,
			int x, int y, int width, int height) {
			gbConstraints.gridx = x;
			gbConstraints.gridy = y;

			gbConstraints.gridwidth = width;

			gbConstraints.gridheight = height;

			gbLayout.setConstraints(c, gbConstraints);

			container.add(c);
	}
  	
  	 /*
    Action 處理
   */

  public void actionPerformed(ActionEvent e) {

    int i = 0, j = 0, k = 0;
    Object action = e.getSource();
    // Book chosen in the book combo: the chapter list is rebuilt from the book's row in m_book,
    // where columns 3 and 4 are parsed as the first and last chapter numbers and column 1 starts
    // the chapter key.
    if (action == m_cbbook1) {
      try {
        m_bookno = m_cbbook1.getSelectedIndex();
      }
      catch (NumberFormatException error) {
        return;
      }
      System.out.println("[>]"+m_bookno+"/"+m_book[m_bookno][4]);
      // Book 18 gets six extra slots because its list interleaves six 補錄 labels with numbered
      // chapters 1 to 10, sixteen entries in all; other books get column 4 plus one slots.
      if(m_bookno==18){
    	  m_chapter1 = new String[Integer.parseInt(m_book[m_bookno][4]) + 1 + 6];
      }else{
          m_chapter1 = new String[Integer.parseInt(m_book[m_bookno][4]) + 1];      
      }


      // The listener is detached while the list is cleared and refilled, since adding the first
      // item to an empty combo selects it and would run the chapter branch below before m_chapter1
      // is filled.
      m_cbchapter1.removeActionListener(this);
      m_cbchapter1.removeAllItems();

      if(m_bookno==18){
        m_chapter1[i] = "補錄甲"; m_cbchapter1.addItem(m_chapter1[i++]);
        m_chapter1[i] = "1"; m_cbchapter1.addItem(m_chapter1[i++]);
        m_chapter1[i] = "2"; m_cbchapter1.addItem(m_chapter1[i++]);
        m_chapter1[i] = "3"; m_cbchapter1.addItem(m_chapter1[i++]);
        m_chapter1[i] = "補錄乙"; m_cbchapter1.addItem(m_chapter1[i++]);
        m_chapter1[i] = "4"; m_cbchapter1.addItem(m_chapter1[i++]);
        m_chapter1[i] = "補錄丙"; m_cbchapter1.addItem(m_chapter1[i++]);
        m_chapter1[i] = "補錄丁"; m_cbchapter1.addItem(m_chapter1[i++]);
        m_chapter1[i] = "5"; m_cbchapter1.addItem(m_chapter1[i++]);
        m_chapter1[i] = "6"; m_cbchapter1.addItem(m_chapter1[i++]);
        m_chapter1[i] = "7"; m_cbchapter1.addItem(m_chapter1[i++]);
        m_chapter1[i] = "8"; m_cbchapter1.addItem(m_chapter1[i++]);
        m_chapter1[i] = "補錄戊"; m_cbchapter1.addItem(m_chapter1[i++]);
        m_chapter1[i] = "9"; m_cbchapter1.addItem(m_chapter1[i++]);
        m_chapter1[i] = "10"; m_cbchapter1.addItem(m_chapter1[i++]);
        m_chapter1[i] = "補錄己"; m_cbchapter1.addItem(m_chapter1[i++]);
      }else if((m_bookno==37)||(m_bookno==69)||(m_bookno==70)||(m_bookno==71)){
          String bno=m_book[m_bookno][1];
          m_htext2.setText("");
          gotoChapter(m_htext2,m_bookno,bno);
          m_htext5.setCaretPosition(0);
      }else{

    	  // Example: with column 3 "1" and column 4 "3", labels "1", "2", "3" go to indexes 0 to
    	  // 2, so combo index and array index agree.
    	  for (k = Integer.parseInt(m_book[m_bookno][3]); k <= Integer
    	              .parseInt(m_book[m_bookno][4]); k++) {
          m_chapter1[i] = Integer.toString(k);
          m_cbchapter1.addItem(m_chapter1[i++]);// 加入章

        }
      }

      System.out.println("[1>]"+m_bookno+"/"+m_book[m_bookno][4]+"/"+m_book[m_bookno][4]+"/"+k);

      // Reattached before the first label is selected, so that selection fires the chapter branch
      // below.
      m_cbchapter1.addActionListener(this);
      m_cbchapter1.setSelectedItem(m_chapter1[0]);
      m_cbchapter1.updateUI();

    }

    // Chapter chosen: for the four whole-book cases only the search text is reapplied to m_text2.
    // Otherwise the key is built from the name and selected label, e.g. name "X" with label "3"
    // gives "X 3:"; gotoChapter loads that chapter and getGoToText5 applies the text from txtss1.
    if (action == m_cbchapter1) {
        if((m_bookno==37)||(m_bookno==69)||(m_bookno==70)||(m_bookno==71)){

            String bookName = m_book[m_bookno][1];    //取得書名 
            m_text2.setText("");

            String ss1 = txtss1.getText();
            getGoToText5(m_text2, ss1);
            m_htext5.setCaretPosition(0);
        }else{
              try {
                m_chapterno = m_cbchapter1.getSelectedIndex();
              }
              catch (NumberFormatException error) {
                return;
              }
              System.out.println("[2>]"+m_chapterno+"/"+m_book[m_bookno][1]);
              System.out.println("[3>]"+m_bookno+"/"+m_book[m_bookno][1]);

              String bookName = m_book[m_bookno][1];    //取得書名
              String bno = m_book[m_bookno][1] + " " + m_chapter1[m_chapterno] + ":";
              System.out.println("[4>]"+bookName+">"+bno);
              m_text2.setText("");



              String ss1 = txtss1.getText();

              gotoChapter(m_text2, m_bookno, bno);
              getGoToText5(m_text2, ss1);
              m_htext5.setCaretPosition(0);

        }

    }

    // Font items: the index k of the chosen radio item picks the size in m_FontSize, and the open
    // tab picks the pane: 2 for m_htext2, 5 for m_htext5, 7 for m_htext7. Any exception, including
    // a failed parse, is dropped.
    for (k = 0; k <= m_Font.length - 1; k++) {
        if ((m_Font[k] == e.getSource()) && (m_Font[k].isSelected())){
        	try {
	            msize = Integer.parseInt(m_FontSize[k]);
	            System.out.println("act="+jtp.getSelectedIndex());

	            if (jtp.getSelectedIndex() == 2) {
	                if (msize != 0) {
		                m_htext2.getDocument();
		                // m_htext2 and m_htext7 are made editable only for the attribute change
		                // and set read-only again right after.
		                m_htext2.setEditable(true);
		                MutableAttributeSet attr = new SimpleAttributeSet();
		                StyleConstants.setFontSize(attr, msize);
		                setAttributeSet1(m_htext2, attr);
		                m_htext2.setEditable(false);
		            }
		            m_htext2.setCaretPosition(0);
	            } else if (jtp.getSelectedIndex() == 5) {
		            if (msize != 0) {
		                m_htext5.getDocument();
		                MutableAttributeSet attr = new SimpleAttributeSet();
		                StyleConstants.setFontSize(attr, msize);
		                setAttributeSet2(m_htext5, attr);
		            }
		            m_htext5.setCaretPosition(0);
	            } else if (jtp.getSelectedIndex() == 7) {
		            if (msize != 0) {
		                m_htext7.getDocument();
		                m_htext7.setEditable(true);
		                MutableAttributeSet attr = new SimpleAttributeSet();
		                StyleConstants.setFontSize(attr, msize);
		                setAttributeSet3(m_htext7, attr);
		                m_htext7.setEditable(false);
		            }
		            m_htext7.setCaretPosition(0);
	            }

        	}catch (Exception ex) {
        	}        	
        }
    }

    // Menu commands are matched on their action command text, which for the help items is their
    // label.
    if(e.getActionCommand() == "離開"){
        System.exit(0);
    }else if(e.getActionCommand() == "感謝"){
    	showThankBox();
    }else if(e.getActionCommand() == "關於"){
        showAboutBox();
    }else if(e.getSource() == seleItem){
	    if (jtp.getSelectedIndex() == 2) {
	        m_htext2.selectAll();
	    }
	    if (jtp.getSelectedIndex() == 3) {
	        m_htext5.selectAll();
	    }
    }else if(e.getSource() == copyItem){
	    if (jtp.getSelectedIndex() == 2) {
	    	m_htext2.copy();
	    }
	    if (jtp.getSelectedIndex() == 3) {
	        m_htext5.copy();
	    }
    }else if(e.getSource() == cutItem){
	    if (jtp.getSelectedIndex() == 2) {
	    	m_htext2.cut();
	    }
	    if (jtp.getSelectedIndex() == 3) {
	        m_htext5.cut();
	    }
    }else if(e.getSource() == pasteItem){
	    if (jtp.getSelectedIndex() == 2) {
	    	m_htext2.paste();
	    }
	    if (jtp.getSelectedIndex() == 3) {
	        m_htext5.paste();
	    }
    }else if(e.getSource() == ButSelec){
	    // Range buttons tick rows of jm: ButSelec clears rows 0 to 72, ButSele1 ticks 0 to 45 and
	    // ButSele6 ticks 46 to 72. ButSele2, 3, 4, 51 and 52 split 0 to 45 into 0-4, 5-20, 21-27,
	    // 28-33 and 34-45, and ButSele7, 8 and 9 split 46 to 72 into 46-49, 50-64 and 65-72.
	    for (i = 0; i < 73 ; i++) {
	    	jm.setBooleanAt(i, new Boolean(false));
	    }
    }else if(e.getSource() == ButSele1){
	    for (i = 0; i < 46 ; i++) {
	    	jm.setBooleanAt(i, msetchk);
	    }
    }else if(e.getSource() == ButSele2){
	    for (i = 0; i < 5 ; i++) {
	    	jm.setBooleanAt(i, msetchk);
	    }
    }else if(e.getSource() == ButSele3){
	    for (i = 5; i < 21 ; i++) {
	    	jm.setBooleanAt(i, msetchk);
	    }
    }else if(e.getSource() == ButSele4){
	    for (i = 21; i < 28 ; i++) {
	    	jm.setBooleanAt(i, msetchk);
	    }
    }else if(e.getSource() == ButSele51){
	    for (i = 28; i < 34 ; i++) {
	    	jm.setBooleanAt(i, msetchk);
	    }
    }else if(e.getSource() == ButSele52){
	    for (i = 34; i < 46 ; i++) {
	    	jm.setBooleanAt(i, msetchk);
	    }
    }else if(e.getSource() == ButSele6){
	    for (i = 46; i < 73 ; i++) {
	    	jm.setBooleanAt(i, msetchk);
	    }
    }else if(e.getSource() == ButSele7){
	    for (i = 46; i < 50 ; i++) {
	    	jm.setBooleanAt(i, msetchk);
	    }
    }else if(e.getSource() == ButSele8){
	    for (i = 50; i < 65 ; i++) {
	    	jm.setBooleanAt(i, msetchk);
	    }
    }else if(e.getSource() == ButSele9){
	    for (i = 65; i < 73 ; i++) {
	    	jm.setBooleanAt(i, msetchk);
	    }
    }   
    

      /*
      ** 按鈕控制
       */
      for (i = 0; i < m_pices; i++)
        if (e.getSource() == butt[i]) {
          // Book button i selects book i in the combo and in m_bookno, builds a new chapter grid
          // with one button per chapter, cbutt[0] for the first, and shows tab 4.
          try {
            m_cbbook1.setSelectedIndex(i);
            m_bookno = i;
          }catch (NumberFormatException error) {
            return;
          }

          // The previous panel is removed and replaced rather than cleared, so pan2 always refers
          // to the panel currently in p400.
          p400.remove(pan2);
          pan2 = new JPanel();
          pan2.setLayout(new GridLayout(15, 10));

          j = 0;
          for (k = Integer.parseInt(m_book[i][3]); k <= Integer
                      .parseInt(m_book[i][4]); k++,j++) {
        	  cbutt[j] = new JButton(Integer.toString(k));
              cbutt[j].setFont(new Font("新細明體", Font.PLAIN, 10));
              cbutt[j].addActionListener(this);
              cbutt[j].addMouseListener(this);
              pan2.add(cbutt[j]);
          } // 新加按鈕

          p400.add(pan2 , "Center");
          jtp.setSelectedIndex(4);
        }


       // Chapter button i stands for combo index i, because both lists are filled from column 3
       // upward; the loop bound is column 4 of the current book.
       for (i = 0; i <= Integer.parseInt(m_book[m_bookno][4]); i++) {

        if (e.getSource() == cbutt[i]) {

          // Shows tab 5, selects the same index in the chapter combo and reloads the chapter into
          // m_text2 with the same key format as the combo branch.
          jtp.setSelectedIndex(5);
          try {
            m_cbchapter1.setSelectedIndex(i);
            m_chapterno = i;

          }catch (NumberFormatException error) {
            return;
          }


          String bno = m_book[m_bookno][1] + " " + m_chapter1[m_chapterno] + ":";
          m_text2.setText("");

          String ss1 = txtss1.getText();


            gotoChapter(m_text2, m_bookno, bno);
            getGoToText5(m_text2, ss1);
          m_htext5.setCaretPosition(0);

        }
      }

      // butss1 asks m_mode1 to load with argument 1; butss3 empties both search fields.
      if (e.getSource() == butss1) {
    	  m_mode1.loading(1);
      }

      if (e.getSource() == butss3) {
    	  m_txtss3.setText("");
    	  m_txtss4.setText("");
      }

      if (e.getSource() == OK) {
    	  // vSel "1" opens a dictionary entry: the number from getvSel3 is left-padded to four
    	  // digits, e.g. "12" becomes "000012" and then "0012", giving "Dict2A/d0012". vSel "2"
    	  // pads to three digits, e.g. "7" gives "TEXTS/T007". Longer numbers keep only their last
    	  // digits, and both cases then show tab 6.
    	  if(m_mode1.getvSel().equals("1")){
	    	  String str3;
	    	  m_mode1.getvSel2().trim();
	    	  
	    	  str3="0000"+m_mode1.getvSel3().trim();
	    	  str3 = str3.substring(str3.length()-4) ;
	    	  System.out.println("1s2"+str3);
	    	  actionGo("Dict2A/d"+str3);
          jtp.setSelectedIndex(6);
    	  }
    	  if(m_mode1.getvSel().equals("2")){
	    	  String str3;
	    	  m_mode1.getvSel2().trim();
	    	  str3="0000"+m_mode1.getvSel3().trim();
	    	  str3 = str3.substring(str3.length()-3) ;
	    	  System.out.println("2s2"+str3);
	    	  actionGo("TEXTS/T"+str3);
          jtp.setSelectedIndex(6);
    	  }
      }

      // Repaints the frame after every event, whichever branch ran.
      repaint();
  }

  /**
   * The two-argument forms apply the attributes as character attributes by passing desperate as
   * false.
   */
  protected void setAttributeSet1(JTextPane editor1,AttributeSet a) {
    setAttributeSet1(editor1,a, false);
  }

  protected void setAttributeSet2(JTextPane editor2,AttributeSet a) {
    setAttributeSet2(editor2,a, false);
  }

  protected void setAttributeSet3(JTextPane editor3,AttributeSet a) {
    setAttributeSet3(editor3,a, false);
  }

  /**
   * Applies a over the whole text of editor, found by selecting all of it, but writes the change
   * into m_hdoc2. desperate picks paragraph attributes, otherwise character attributes; replace
   * false merges a into existing attributes, so only the font size changes. On an empty pane both
   * positions are 0 and the length passed is 0.
   */
  protected void setAttributeSet1(JTextPane editor,AttributeSet a,
                                 boolean desperate) {
		editor.selectAll();
	  	int pos1 = editor.getSelectionStart();
	    int pos2 = editor.getSelectionEnd();

		if (desperate) {
			m_hdoc2.setParagraphAttributes(pos1, pos2 - pos1, a,
			    false);
		} else {
			if (pos1 != pos2) {
			    m_hdoc2.setCharacterAttributes(pos1, pos2 - pos1,
			        a, false);
			} else {
			    m_hdoc2.setCharacterAttributes(pos1, pos2 - pos1, a,false);
			}
		}
	}

}
