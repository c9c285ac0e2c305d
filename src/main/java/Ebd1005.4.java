import java.awt.BorderLayout;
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
import javax.swing.text.SimpleAttributeSet;
import javax.swing.text.StyleConstants;

class Ebd1005 extends JFrame implements Printable,  ActionListener, ItemListener, PopupMenuListener, MouseListener, CaretListener, HyperlinkListener
{ 
    private FileAction mopenAction,msavefAction,mseaAction,mcopyAction,mpasteAction,mchaAction,mdictAction,
    mclsAction,mprtAction,mcancelAction,mexitAction;
      
// 功能表
    protected JMenuItem mf = new JMenu("功能");  

    JCheckBoxMenuItem mB2,mC2;
    private  JMenuItem copyItem, seleItem, cutItem, pasteItem;
    JPanel p400;

    protected JComboBox m_cbbook1;
    protected JComboBox m_cbchapter1;

    protected String[] m_chapter1;

    protected int m_bookno=0;
    protected int m_chapterno=0;

    JTextPane m_text2;

    protected JTextPane m_htext2,m_htext5,m_htext7;
    protected MutableHTMLDocument m_hdoc2;

    protected JToolBar m_toolBar = new JToolBar();
    String[] m_FontSize = {"0","8", "10", "12", "14", "16", "18", "20", "24", "26", 
      "30", "36", "48", "72",     };
    /**
     * There is one radio item per entry of m_FontSize, and the two arrays share indices.
     */
    JRadioButtonMenuItem[] m_Font=new JRadioButtonMenuItem[m_FontSize.length];

    JTabbedPane jtp;

    MyTableModel jm;
    
    Boolean msetchk=new Boolean(true);

    private GridBagLayout gbLayout;
    private GridBagConstraints gbConstraints;

    int msize=14;
    int m_pices = mx*my;
    private JButton [] butt = new JButton [144];
    private JButton [] cbutt = new JButton [165];
    JPanel pan2;
    
    JTextField txtss1,m_txtss3,m_txtss4;
    JButton butss1,butss3,OK;

    DefaultTableModel2 m_mode1;

    JButton ButSelec,ButSele1,ButSele2,ButSele3,ButSele4,ButSele51,ButSele52,ButSele6,ButSele7,ButSele8,ButSele9;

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
     * The constraints object is shared and only grid position and size are set here. Any other
     * constraint fields keep whatever values were set before.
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
        // Book 18 lists six supplementary sections in its chapter combo as well as its numbered
        // chapters, so the array gets six extra slots. For example, a last chapter of "10" gives
        // 10+1+6 = 17 slots, and the sixteen entries below fill all but one.
        m_chapter1= new String[Integer.parseInt(m_book[m_bookno][4])+1+6];
      } else {
        m_chapter1= new String[Integer.parseInt(m_book[m_bookno][4])+1];
      }

      // The listener is detached while the combo is rebuilt. Without this, removeAllItems and
      // addItem would fire chapter events against a half-built m_chapter1.
      m_cbchapter1.removeActionListener(this);
      m_cbchapter1.removeAllItems();
      i=0; 
      if (m_bookno==18) {
        // The order here is the order the combo shows, so the combo index is not the chapter
        // number. m_chapterno therefore indexes m_chapter1 for the label, never the numeral
        // itself.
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

        // These four books get no chapter list. Their whole text is loaded at once, and the
        // chapter combo stays empty.
        if (m_bookno==37 ||m_bookno==69||m_bookno==70||m_bookno==71) {
          book = m_book[m_bookno][1];        
          m_htext2.setText("");
          gotoChapter(m_htext2,m_bookno,book);  
          m_htext5.setCaretPosition(0);
        } else {

          // Columns 3 and 4 of m_book are the first and last chapter, both inclusive. A range of
          // 1..5 gives five entries at indices 0..4.
          for( chap=Integer.parseInt(m_book[m_bookno][3]) ;chap<=Integer.parseInt(m_book[m_bookno][4]);chap++) {
	    m_chapter1[i]=Integer.toString(chap);
            m_cbchapter1.addItem(m_chapter1[i]);
            i++;
          }
        }
      }
	  System.out.println("[1>]"+m_bookno+"/"+ m_book[m_bookno][4]+"/"+ m_book[m_bookno][4]+"/"+ chap );
      // The listener is reattached before the first entry is selected, so that selection loads the
      // first chapter through the chapter branch below.
      m_cbchapter1.addActionListener(this);
      m_cbchapter1.setSelectedItem(m_chapter1[0]);
   	  m_cbchapter1.updateUI();	
    }

// chapter selection
    if (source == m_cbchapter1) {	

      // For the four books without chapters, only the search text is applied, with no chapter
      // lookup.
      if (m_bookno!=37&&m_bookno!=69&&m_bookno!=70&&m_bookno!=71) {
      try {
        m_chapterno = m_cbchapter1.getSelectedIndex();
      } catch (NumberFormatException nfe) { 
        return;
      }
	  System.out.println("[2>]"+m_chapterno+"/"+ m_book[m_bookno][1]);
	  System.out.println("[3>]"+m_bookno+"/"+ m_book[m_bookno][1]);
        book = m_book[m_bookno][1];        
        // The chapter key has the form "<book name> <label>:", built from the label rather than
        // the index.
        chapter = book+" "+m_chapter1[m_chapterno]+":";
      System.out.println("[4>]"+book+">"+chapter);
      m_text2.setText("");
      String gotext5 = txtss1.getText() ;
      gotoChapter(m_text2,m_bookno,chapter);
      getGoToText5(m_text2,gotext5);  
      m_htext5.setCaretPosition(0);
      } else {
        book = m_book[m_bookno][1];
        m_text2.setText("");
        String gotext5 = txtss1.getText() ;
        getGoToText5(m_text2,gotext5);
        m_htext5.setCaretPosition(0);
      }
    }

// font size menu
	for (int count3=0; count3<=m_Font.length-1; count3++) {
	  if (m_Font[count3] == e.getSource() &&m_Font[count3].isSelected()) {
		try {
		msize=Integer.parseInt(m_FontSize[count3]); 
		System.out.println("act="+jtp.getSelectedIndex());
		if (jtp.getSelectedIndex()==2) {
		if (msize != 0) {
		  m_htext2.getDocument();
		  // The pane is made editable only for the attribute change and is set read-only again
		  // afterwards. The tab 5 pane is left as it is.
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
  } else if (e.getActionCommand()=="感謝") {
		showThankBox();
  } else if (e.getActionCommand()=="關於") {
		showAboutBox();  
  } else if ( e.getSource() == seleItem ) {
    if (jtp.getSelectedIndex()==2) m_htext2.selectAll();
    if (jtp.getSelectedIndex()==3) m_htext5.selectAll();
  } else if ( e.getSource() == copyItem ) {
    if (jtp.getSelectedIndex()==2) m_htext2.copy();
    if (jtp.getSelectedIndex()==3) m_htext5.copy();
  } else if ( e.getSource() == cutItem ) {
    if (jtp.getSelectedIndex()==2) m_htext2.cut();
    if (jtp.getSelectedIndex()==3) m_htext5.cut();
  } else if ( e.getSource() == pasteItem ) {
    if (jtp.getSelectedIndex()==2) m_htext2.paste();
    if (jtp.getSelectedIndex()==3) m_htext5.paste();
  
  } else if (e.getSource()==ButSelec) {
    // The table has rows 0..72. This button clears every row, while the others set their range to
    // msetchk.
    for (i=0 ;i<73; i++) {jm.setBooleanAt(i, new Boolean(false)) ;}  
  } else if (e.getSource()==ButSele1) {
    // Rows 0..45 are the union of the ranges of buttons 2, 3, 4, 51 and 52.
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
    // Rows 46..72 are the union of the ranges of buttons 7, 8 and 9.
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
	if (e.getSource() == butt[i]) {
	  try {
		m_cbbook1.setSelectedIndex(i);
		m_bookno = i;
	  } catch (NumberFormatException nfe) {
		return;
	  }

	// The chapter panel is replaced instead of cleared, so the buttons of the previous book
	// disappear. The 15x10 grid has 150 cells, and cbutt holds up to 165 buttons.
	p400.remove(pan2);
    pan2 = new JPanel();
    pan2.setLayout(new GridLayout(15,10));

	for( int n=0,j=Integer.parseInt(m_book[i][3]) ;j<=Integer.parseInt(m_book[i][4]);n++,j++) {
      cbutt[n] = new JButton(Integer.toString(j));
      cbutt[n].setFont(new Font("新細明體", Font.PLAIN, 10));
	  cbutt[n].addActionListener(this);
	  cbutt[n].addMouseListener(this);
      pan2.add( cbutt[n] );
	}
    p400.add(pan2,BorderLayout.CENTER);
    // Choosing a book moves to the chapter-button tab. Choosing a chapter then moves to tab 5.
    jtp.setSelectedIndex(4); 
  }
  } // for
  
// chapter buttons: show the chosen chapter
  for (i=0; i<=Integer.parseInt(m_book[m_bookno][4]);i++){
	if (e.getSource() == cbutt[i]) {
      jtp.setSelectedIndex(5);	
	  try {
		// The chapter button index is used as the combo index. Selecting it also fires the combo's
		// listener.
		m_cbchapter1.setSelectedIndex(i);
		m_chapterno = i;
	  } catch (NumberFormatException nfe) {
		return;
	  }
     book = m_book[m_bookno][1];        
     chapter = book+" "+m_chapter1[m_chapterno]+":";
     m_text2.setText("");
     String gotext5 = txtss1.getText() ;
     gotoChapter(m_text2,m_bookno,chapter);
     getGoToText5(m_text2,gotext5);  
     m_htext5.setCaretPosition(0);
  }
  } // for

  if (source==butss1) {
    m_mode1.loading(1);
  }
	if (source==butss3) {m_txtss3.setText("");m_txtss4.setText("");}

// open the selected dictionary entry or text
	if (source==OK) {
	// The value "1" opens a dictionary entry file and "2" opens a text file. Both then show tab 6.
	if (m_mode1.getvSel().equals("1")) {
	m_mode1.getvSel2().trim();
	// Zero-padding on the left followed by keeping the last digits gives a fixed width. For
	// example, "12" becomes "000012" and then "0012" here, or "012" at width 3. A longer value
	// keeps only its last digits, so "12345" gives "2345".
	String s1="0000"+m_mode1.getvSel3().trim();
	String s2=s1.substring(s1.length()-4);
	System.out.println("1s2"+s2);
	actionGo("Dict2A/d"+s2);
  jtp.setSelectedIndex(6);
  }

	if (m_mode1.getvSel().equals("2")) {
	m_mode1.getvSel2().trim();
	String s1="0000"+m_mode1.getvSel3().trim();
	String s2=s1.substring(s1.length()-3);
	System.out.println("2s2"+s2);
	actionGo("TEXTS/T"+s2);
  jtp.setSelectedIndex(6);
  }

  }	  

  repaint();
      
  }

	/**
	 * These wrappers apply character attributes to the whole pane.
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
     * The whole document is selected first, so the attributes span all of it. On an empty document
     * p0 equals p1 and the length passed is 0.
     */
    protected void setAttributeSet1(JTextPane m_htext2, AttributeSet attr,
    boolean setPar) {
    m_htext2.selectAll();
    int p0 = m_htext2.getSelectionStart();
    int p1 = m_htext2.getSelectionEnd();
    // With setPar true the change applies to paragraph attributes. The wrappers above always pass
    // false, which means character attributes.
    if (setPar) {
      m_hdoc2.setParagraphAttributes(p0, p1 - p0, attr, false);
    } else {
      if (p0 != p1) {
         // Both branches make the same call. The replace flag false merges attr into the existing
         // attributes instead of replacing them.
         m_hdoc2.setCharacterAttributes(p0, p1 - p0, attr, false);
      } else {   
        m_hdoc2.setCharacterAttributes(p0, p1 - p0, attr, false);
      }
    }		  
  }
}
