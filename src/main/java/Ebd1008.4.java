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

/**
 * Main window that lets the user pick a book and chapter, view its text and dictionary entries,
 * and change font sizes. This one object handles the action, item, popup, mouse, caret and
 * hyperlink events of its own controls.
 */
class Ebd1008 extends JFrame  implements Printable , ActionListener ,
				   ItemListener ,PopupMenuListener ,MouseListener,
                                   CaretListener ,HyperlinkListener
{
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
      * Index 0 ("0") means "leave the size unchanged", and the other entries are point sizes.
      */
     String[] m_FontSize = {"0", "8", "10", "12", "14", "16", "18", "20", "24", "26", "30", "36", "48", "72"};
     JRadioButtonMenuItem[] m_Font = new JRadioButtonMenuItem[m_FontSize.length];
     JTabbedPane jtp;
     MyTableModel jm;
     Boolean msetchk = new Boolean(true);

    //building
     protected JMenu buildBook2Menu()
     {
             JMenu menu = new JMenu("搜尋辭典版本(D)");
             menu.setMnemonic('D');
             mB2 = new JCheckBoxMenuItem("思高聖經辭典", true);
             mC2 = new JCheckBoxMenuItem("光啟神學辭典", true);
             menu.add(mB2);menu.add(mC2);
             mB2.addActionListener(this);
             mC2.addActionListener(this);
		
             return menu;
     }
     protected JMenu buildHelpMenu()
     {
             JMenu menu = new JMenu("說明(H)");
             menu.setMnemonic('H');
             JMenuItem thankItem  = new JMenuItem("感謝");
             JMenuItem aboutItem  = new JMenuItem("關於");
             menu.add(thankItem);menu.add(aboutItem);
             thankItem.addActionListener(this);
             aboutItem.addActionListener(this);
		
             return menu;
     }
     public void showThankBox()
     {
           JOptionPane.showMessageDialog(this,
                 "這些程式的完成發行\n"+
                 "\t\t很感謝網路上的教友\n");
     }
     public void showAboutBox()
     {
           JOptionPane.showMessageDialog(this,
                 "\t"+"簡易聖經程式辭典版"+" ebd Ver 0.8 \n\n"+
                 "\t\t"+"新世紀!    新福傳!    歡迎拷貝使用"+"\n\n");
     }

     /**
      * Toolbar buttons and menu items are added in the same order. The copy, paste and cancel
      * actions are created here but added to neither.
      */
     public JToolBar buildToolBar()
     {
             mopenAction = new FileAction(this,
                           "開檔", "gopen.png", 
                            KeyStroke.getKeyStroke(KeyEvent.VK_F7, 0));

             addToolBarButton(mopenAction);	mf.add(new JMenuItem(mopenAction));

             msavefAction = new FileAction(this,
                              "存檔", "gsavef.png", 
                              KeyStroke.getKeyStroke(KeyEvent.VK_F7, 0));
             addToolBarButton(msavefAction);	mf.add(new JMenuItem(msavefAction));

             mclsAction = new FileAction(this,
                          "清除", "gdelete.png", 
                           KeyStroke.getKeyStroke(KeyEvent.VK_F7, 0));
             addToolBarButton(mclsAction);	mf.add(new JMenuItem(mclsAction));

             mseaAction = new FileAction(this,
                          "搜尋", "gsearch.png", 
                           KeyStroke.getKeyStroke(KeyEvent.VK_F4, 0));
             addToolBarButton(mseaAction);	mf.add(new JMenuItem(mseaAction));

             mchaAction = new FileAction(this,
                              "整章", "gchapter.png", 
			      KeyStroke.getKeyStroke(KeyEvent.VK_F5, 0));
	     addToolBarButton(mchaAction); 	mf.add(new JMenuItem(mchaAction));
		
             mdictAction = new FileAction(this,
                               "辭典", "gbook.png", 
                               KeyStroke.getKeyStroke(KeyEvent.VK_F6, 0));
             addToolBarButton(mdictAction); mf.add(new JMenuItem(mdictAction));

             mprtAction = new FileAction(this,
                               "印表", "gprint.png", 
                               KeyStroke.getKeyStroke(KeyEvent.VK_F8, 0));
             addToolBarButton(mprtAction); 		mf.add(new JMenuItem(mprtAction));
	
             mcopyAction = new FileAction(this,
                               "複製", "gcopy.png");
             mpasteAction = new FileAction(this,
                               "貼上", "gpaste.png");
             mcancelAction = new FileAction(this,
                               "取消", "gcancel.png");

             mexitAction = new FileAction(this,
                               "離開", "gexit.png");
             addToolBarButton(mexitAction); 	mf.add(new JMenuItem(mexitAction));

             return m_toolBar;
     }

     private GridBagLayout       gbLayout;
     private GridBagConstraints  gbConstraints;

     int msize = 14;
     /**
      * This is computed from mx and my when the object is built, and it sets how many book buttons
      * are checked in actionPerformed.
      */
     int m_pices = mx * my;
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
     JButton ButSele1;
     JButton ButSele2;
     JButton ButSele3;
     JButton ButSele4;
     JButton ButSele51;
     JButton ButSele52;
     JButton ButSele6;
     JButton ButSele7;
     JButton ButSele8;
     JButton ButSele9;

     /**
      * The one shared gbConstraints object is changed and then applied. Any fill, weight or inset
      * set by an earlier call therefore carries over to this component.
      */
     private void addComponent3(JComponent parent, JComponent com, 
				int x, int y, 
				int w, int h)
	   {
     		gbConstraints.gridx = x;
        	gbConstraints.gridy = y;
        	gbConstraints.gridwidth = w;
        	gbConstraints.gridheight = h;
        	gbLayout.setConstraints(com, gbConstraints);
        	parent.add(com);
    

	   }

   public void actionPerformed(ActionEvent e)
   {
        int i = 0, j = 0, k = 0;
        int m = 0, q = 0;

	    Object dev;


	dev=e.getSource();
		
      // 書 選擇 重置 章數
	if(dev==m_cbbook1)
	   {
		        try
		        {
			   i =m_cbbook1.getSelectedIndex();
			   m_bookno =i;
		        }
		        catch (NumberFormatException exc){ return;
		        }	
			System.out.println("[>]"+i+"/"+m_book[i][4]);
		     // Book 18 has supplementary sections placed between its numbered chapters, so it gets
		     // 6 extra slots. For example, a last chapter of "10" gives 10+1+6 = 17 slots, and the
		     // block below fills 16 of them.
		     if( m_bookno==18)m_chapter1=new String[Integer.parseInt(m_book[m_bookno][4])+1+6];
		     else m_chapter1=new String[Integer.parseInt(m_book[i][4])+1];
		
          		// The listener is detached while the chapter list is rebuilt, so that
          		// removeAllItems and addItem do not run the chapter branch below against a
          		// half-filled list. It is attached again once the list is complete.
          		m_cbchapter1.removeActionListener(this);
	             	m_cbchapter1.removeAllItems();

		        // The order of these entries is the order shown in the chapter box, and
		        // m_chapterno indexes into it. A supplementary section therefore shifts every
		        // later chapter's index; chapter "4" sits at index 5.
		        if(m_bookno==18)// 章數之間夾有補錄
		        {
		               m_chapter1[k]="補錄甲";m_cbchapter1.addItem(m_chapter1[k++]);
			       m_chapter1[k]="1";m_cbchapter1.addItem(m_chapter1[k++]);
			       m_chapter1[k]="2";m_cbchapter1.addItem(m_chapter1[k++]);
			       m_chapter1[k]="3";m_cbchapter1.addItem(m_chapter1[k++]);
			       m_chapter1[k]="補錄乙";m_cbchapter1.addItem(m_chapter1[k++]);
			       m_chapter1[k]="4";m_cbchapter1.addItem(m_chapter1[k++]);
			       m_chapter1[k]="補錄丙";m_cbchapter1.addItem(m_chapter1[k++]);
			       m_chapter1[k]="補錄丁";m_cbchapter1.addItem(m_chapter1[k++]);
			       m_chapter1[k]="5";m_cbchapter1.addItem(m_chapter1[k++]);
			       m_chapter1[k]="6";m_cbchapter1.addItem(m_chapter1[k++]);
			       m_chapter1[k]="7";m_cbchapter1.addItem(m_chapter1[k++]);
			       m_chapter1[k]="8";m_cbchapter1.addItem(m_chapter1[k++]);
			       m_chapter1[k]="補錄戊";m_cbchapter1.addItem(m_chapter1[k++]);
			       m_chapter1[k]="9";m_cbchapter1.addItem(m_chapter1[k++]);
			       m_chapter1[k]="10";m_cbchapter1.addItem(m_chapter1[k++]);
			       m_chapter1[k]="補錄己";m_cbchapter1.addItem(m_chapter1[k++]);
		        }
		        else if(m_bookno==37|| m_bookno==69||m_bookno==70||m_bookno==71)
		        {

                          	         String m3=m_book[i][1];
			                 m_htext2.setText("");

		                         gotoChapter( m_htext2, i,m3);
 
			                 m_htext5.setCaretPosition(0);

		        }
			else{
			    // Chapter numbers run from column 3 to column 4 inclusive, while k counts from 0.
			    // For example, columns 3 and 4 of "1" and "5" give entries 0..4 holding "1".."5".
			    for( j=Integer.parseInt(m_book[i][3]);j<=Integer.parseInt(m_book[i][4]);j++)
		            {
			        m_chapter1[k]=Integer.toString(j);
		        	m_cbchapter1.addItem(m_chapter1[k]);
				k++;
		            }
			}
			System.out.println("[1>]"+
			i+"/"+m_book[i][4]+"/"+m_book[i][4]+"/"+j);
			
			m_cbchapter1.addActionListener(this);
	             	// This runs after the listener is attached again, so choosing the first
	             	// chapter can load that chapter's text through the branch below.
	             	m_cbchapter1.setSelectedItem(m_chapter1[0]);
       			m_cbchapter1.updateUI();
	   }

	        if (dev==m_cbchapter1)
	        {
		 if(m_bookno==37|| m_bookno==69 ||m_bookno==70 ||m_bookno==71)
		 {
                                    String ms=m_book[m_bookno][1];
				
				m_text2.setText("");
				String mqq=txtss1.getText();
				getGoToText5(m_text2, mqq);
				m_htext5.setCaretPosition(0);
		 }
		 else 
		 {
		   				        
				        try
				        {
					   m=m_cbchapter1.getSelectedIndex();
					   m_chapterno =m;
				        }
				        catch (NumberFormatException exc){ return;
				        }	
					System.out.println("[2>]"+m_chapterno+"/"+
					m_book[m_bookno][1]);
					System.out.println("[3>]"+m_bookno+"/"
					+m_book[m_bookno][1]);
		 	

                         String m3=m_book[m_bookno][1];
                         // The lookup key is column 1 of the book, a space, the chapter label and
                         // a colon. For book text "X" and chapter "3", the key is "X 3:".
                         String ms=m3+" "+m_chapter1[m_chapterno]+":";
			 System.out.println("[4>]"+m3+">"+ms);
			 m_text2.setText("");

			 String mqq=txtss1.getText();
			
			 
			 gotoChapter( m_text2, m_bookno,ms);
			 getGoToText5(m_text2, mqq);
			 m_htext5.setCaretPosition(0);
		}
	     }
	    // 字型大小
	     for(i=0;i<=m_Font.length-1;i++)
             {
		if (m_Font[i]==e.getSource())
		if (m_Font[i].isSelected())
        	{
			try{
			msize = Integer.parseInt(m_FontSize[i]);
			System.out.println("act="+jtp.getSelectedIndex());
			if (jtp.getSelectedIndex()==2)
			{
				if (msize!=0) {
					m_htext2.getDocument();
			        	// The pane is made editable only while the size attribute is applied, then
			        	// it is read-only again.
			        	m_htext2.setEditable(true);
				        SimpleAttributeSet attr = new SimpleAttributeSet();
					StyleConstants.setFontSize(attr, msize);
					setAttributeSet1(m_htext2, attr);
					m_htext2.setEditable(false);
				  }
					m_htext2.setCaretPosition(0);
			}
			else if (jtp.getSelectedIndex()==5)
			{
				if (msize!=0) {
					m_htext5.getDocument();
					SimpleAttributeSet sas = new SimpleAttributeSet();
					StyleConstants.setFontSize(sas, msize);
					setAttributeSet2(m_htext5, sas);
				   }
					m_htext5.setCaretPosition(0);
			}
			else if (jtp.getSelectedIndex()==7)
			{
				if (msize!=0) {
					m_htext7.getDocument();
			        	m_htext7.setEditable(true);
				        SimpleAttributeSet attr = new SimpleAttributeSet();
					StyleConstants.setFontSize(attr, msize);
					setAttributeSet3(m_htext7, attr);
					m_htext7.setEditable(false);
				  }
					m_htext7.setCaretPosition(0);
			}
					
			}
			catch (Exception er)
             		{
			}	
		}
        	}

	 if( e.getActionCommand() =="離開" ) System.exit(0);
	 else if( e.getActionCommand() =="感謝") showThankBox();
	 else if( e.getActionCommand() =="關於") {showAboutBox();}
	 else if( e.getSource() == seleItem) {
		if (jtp.getSelectedIndex()==2) m_htext2.selectAll();
		if (jtp.getSelectedIndex()==3) m_htext5.selectAll();
	 }
	 else if( e.getSource() == copyItem ) {
		if (jtp.getSelectedIndex()==2) m_htext2.copy();
		if (jtp.getSelectedIndex()==3) m_htext5.copy();
	 }
	 else if( e.getSource() == cutItem ) {
		if (jtp.getSelectedIndex()==2) m_htext2.cut();
		if (jtp.getSelectedIndex()==3) m_htext5.cut();}
	 else if( e.getSource() == pasteItem ) {
		if (jtp.getSelectedIndex()==2) m_htext2.paste();
		if (jtp.getSelectedIndex()==3) m_htext5.paste();
	 }
	else if( e.getSource() == ButSelec ) {
	// The table has 73 rows, with indices 0..72. Rows 0..45 are split among ButSele2, 3, 4, 51 and
	// 52, and ButSele1 covers all of them at once. Rows 46..72 are split among ButSele7, 8 and 9,
	// and ButSele6 covers all of them at once.
	for (i=0;i<73 ;i++ )
	{
		jm.setBooleanAt(i, new Boolean(false)); 
	}
	}
	else if( e.getSource() == ButSele1 ) {
	for (i=0;i<46 ;i++ ){jm.setBooleanAt(i, msetchk); }
	}   
	else if( e.getSource() == ButSele2 ) {
	for (i=0;i<5;i++ ){jm.setBooleanAt(i, msetchk); }
	}
	else if( e.getSource() == ButSele3 ) {
	for(i=5 ;i<21 ;i++ ){jm.setBooleanAt(i, msetchk); }
	}
	else if( e.getSource() == ButSele4 ) {
	for(i=21 ;i<28 ;i++ ){jm.setBooleanAt(i, msetchk); }
	}  
	else if( e.getSource() == ButSele51 ) {
	for(i=28 ;i<34 ;i++ ){jm.setBooleanAt(i, msetchk); }
	}
	else if( e.getSource() == ButSele52 ) {
	for(i=34 ;i<46 ;i++ ){jm.setBooleanAt(i, msetchk); }
	}
	else if( e.getSource() == ButSele6 ) {
	for(i=46;i<73;i++ ){jm.setBooleanAt(i,msetchk);}
	}
	else if( e.getSource() == ButSele7 ) {
	for(i=46;i<50;i++ ){jm.setBooleanAt(i,msetchk);}
	}
	else if( e.getSource() == ButSele8 ) {
	for(i=50;i<65;i++ ){jm.setBooleanAt(i,msetchk);}
	}
	else if( e.getSource() == ButSele9 ) {
	for(i=65;i<73;i++){jm.setBooleanAt(i,msetchk);}
	}		
	// Book button i matches book index i, so the same number selects the combo entry and the row
	// of m_book.
	for(i=0;i<m_pices;i++)
        { 
        	if( e.getSource() == butt[i] )
		{
			try
		        {
			   m_cbbook1.setSelectedIndex(i);
			   m_bookno =i;
		        }
		        catch (NumberFormatException exc){ return;
		        }	
			p400.remove(pan2);
			pan2=new JPanel();
			// The grid has 15 x 10 = 150 cells. Each chapter number from column 3 to column 4 gets
			// one button, stored in cbutt from index 0.
			pan2.setLayout(new GridLayout(15,10));
			j=0;
			for(q=Integer.parseInt(m_book[i][3]);q<=Integer.parseInt(m_book[i][4]);q++){

			cbutt[j]=new JButton(Integer.toString(q));
			cbutt[j].setFont(new Font("新細明體", Font.PLAIN, 10));
			cbutt[j].addActionListener(this);
			cbutt[j].addMouseListener(this);
			pan2.add(cbutt[j]);j++;
			}
			p400.add(pan2,BorderLayout.CENTER);
			// Tab 4 shows the new chapter buttons, and tab 5 shows a chapter's text.
			jtp.setSelectedIndex(4);

		}
	}
	// The loop bound is the last chapter number of the current book, and that number also indexes
	// cbutt.
	for(i=0;i<=Integer.parseInt(m_book[m_bookno][4]);i++)
        {  
		if( e.getSource() == cbutt[i] )
		{jtp.setSelectedIndex(5);
		 try
		        {
			   // The index of the chapter button is used as the index in the chapter combo, so
			   // both lists must be in the same order.
			   m_cbchapter1.setSelectedIndex(i);
			   m_chapterno =i;
		        }
		        catch (NumberFormatException exc){ return;
		        }	
	
		   String m3=m_book[m_bookno][1];
		   String ms=m3+" "+m_chapter1[m_chapterno]+":";
		   
		   m_text2.setText("");
		   String mqq=txtss1.getText();
		   gotoChapter( m_text2, m_bookno,ms);
		   getGoToText5(m_text2, mqq);
		   m_htext5.setCaretPosition(0);
		}
	}		

	if( e.getSource()== butss1)     {m_mode1.loading(1);
	}
	if( e.getSource()== butss3 )
	     {m_txtss3.setText("");m_txtss4.setText("");
	}
	if( e.getSource()== OK )
	    { if(m_mode1.getvSel().equals("1"))
	      {
		m_mode1.getvSel2().trim();
		// The selection number is left-padded with zeros to a fixed width. For example, "7"
		// becomes "00007", and its last 4 characters give "0007", so the file name is
		// "Dict2A/d0007".
		String m1="0000"+m_mode1.getvSel3().trim();
		
		m1=m1.substring(m1.length()-4);
		System.out.println("1s2"+m1);
		// Tab 7 shows the dictionary entry that was loaded.
		actionGo("Dict2A/d"+m1);jtp.setSelectedIndex(7);
		
		    } 
	    if(m_mode1.getvSel().equals("2"))
	      {
		m_mode1.getvSel2().trim();
		String m1="0000"+m_mode1.getvSel3().trim();
		
		// This source uses a width of 3, so "7" gives "007" and the file name "TEXTS/T007".
		m1=m1.substring(m1.length()-3);
		System.out.println("2s2"+m1);
		actionGo("TEXTS/T"+m1);jtp.setSelectedIndex(7);
		    }	

	    } 
	repaint();
    }

    	/**
    	 * These two-argument forms always apply character attributes, because they pass restred as
    	 * false.
    	 */
    	protected void setAttributeSet1(JTextPane t,AttributeSet attr) { setAttributeSet1(t,attr,false); }
	protected void setAttributeSet2(JTextPane t,AttributeSet attr) { setAttributeSet2(t,attr,false); }
	protected void setAttributeSet3(JTextPane t,AttributeSet attr) { setAttributeSet3(t,attr,false); }
	/**
	 * The whole text is styled. selectAll makes the range cover the full document, and the
	 * attributes are written to m_hdoc2. When restred is true they are set as paragraph
	 * attributes; otherwise they are set as character attributes, even when the range is empty.
	 */
	protected void setAttributeSet1(JTextPane t, AttributeSet attr, boolean restred) {
		    t.selectAll();
		    int start = t.getSelectionStart();
		    int end = t.getSelectionEnd();
		    if (restred) {
			m_hdoc2.setParagraphAttributes(start, end - start, attr, false);
		    }
		    else
		    {
			if (start != end)
			{


			    m_hdoc2.setCharacterAttributes(start, end - start, attr, false);

			}
			else 
			m_hdoc2.setCharacterAttributes(start, end - start, attr, false);
		    }
    	}
}
