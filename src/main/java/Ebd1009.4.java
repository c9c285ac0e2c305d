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

@SuppressWarnings({ "rawtypes", "serial", "unchecked" })
class Ebd1009 extends JFrame implements Printable, ActionListener,
		ItemListener, PopupMenuListener, MouseListener, CaretListener,
		HyperlinkListener {
	protected JMenuItem mf = new JMenu("功能");
	private FileAction mopenAction, msavefAction, mseaAction, mcopyAction,
			mpasteAction, mchaAction, mdictAction, mclsAction, mprtAction,
			mcancelAction, mexitAction;
	JCheckBoxMenuItem mB2, mC2;
	private JMenuItem seleItem;
	private JMenuItem cutItem;
	private JMenuItem copyItem;
	private JMenuItem pasteItem;
	JPanel p400;

	protected JMenu buildBook2Menu() {
		JMenu menu = new JMenu("搜尋辭典版本(D)");
		menu.setMnemonic('D');
		mB2 = new JCheckBoxMenuItem("思高聖經辭典", true);
		mC2 = new JCheckBoxMenuItem("光啟神學辭典", true);
		menu.add(mB2);
		menu.add(mC2);
		mB2.addActionListener(this);
		mC2.addActionListener(this);
		return menu;
	}

	protected JMenu buildHelpMenu() {
		JMenu menu = new JMenu("說明(H)");
		menu.setMnemonic('H');
		JMenuItem dmi1 = new JMenuItem("感謝");
		JMenuItem dmi2 = new JMenuItem("關於");
		menu.add(dmi1);
		menu.add(dmi2);
		dmi1.addActionListener(this);
		dmi2.addActionListener(this);
		return menu;
	}

	public void showThankBox() {
		JOptionPane.showMessageDialog(this, "這些程式的完成發行\n\t\t很感謝網路上的教友\n");
	}

	public void showAboutBox() {
		JOptionPane
				.showMessageDialog(
						this,
						"\t簡易聖經程式辭典版 ebdu Ver 0.9 \n\n\t\t新世紀!    新福傳!    歡迎拷貝使用\n\n");
	}

	public JToolBar buildToolBar() {
		// Each action goes both on the toolbar and into the 功能 menu. If one fails to build, the
		// toolbar is still returned with the buttons added before it.
		try {
			mopenAction = new FileAction(this, "開檔", "gopen.png",
					KeyStroke.getKeyStroke(KeyEvent.VK_F7, 0));
			addToolBarButton(mopenAction);
			mf.add(new JMenuItem(mopenAction));
			msavefAction = new FileAction(this, "存檔", "gsavef.png",
					KeyStroke.getKeyStroke(KeyEvent.VK_F7, 0));
			addToolBarButton(msavefAction);
			mf.add(new JMenuItem(msavefAction));
			mclsAction = new FileAction(this, "清除", "gdelete.png",
					KeyStroke.getKeyStroke(KeyEvent.VK_F7, 0));
			addToolBarButton(mclsAction);
			mf.add(new JMenuItem(mclsAction));
			mseaAction = new FileAction(this, "搜尋", "gsearch.png",
					KeyStroke.getKeyStroke(KeyEvent.VK_F4, 0));
			addToolBarButton(mseaAction);
			mf.add(new JMenuItem(mseaAction));
			mchaAction = new FileAction(this, "整章", "gchapter.png",
					KeyStroke.getKeyStroke(KeyEvent.VK_F5, 0));
			addToolBarButton(mchaAction);
			mf.add(new JMenuItem(mchaAction));
			mdictAction = new FileAction(this, "辭典", "gbook.png",
					KeyStroke.getKeyStroke(KeyEvent.VK_F6, 0));
			addToolBarButton(mdictAction);
			mf.add(new JMenuItem(mdictAction));
			mprtAction = new FileAction(this, "印表", "gprint.png",
					KeyStroke.getKeyStroke(KeyEvent.VK_F8, 0));
			addToolBarButton(mprtAction);
			mf.add(new JMenuItem(mprtAction));
			
			mcopyAction = new FileAction(this, "複製", "gcopy.png");
			mpasteAction = new FileAction(this, "貼上", "gpaste.png");
			mcancelAction = new FileAction(this, "取消", "gcancel.png");
			mexitAction = new FileAction(this, "離開", "gexit.png");
			addToolBarButton(mexitAction);
			mf.add(new JMenuItem(mexitAction));

			
		} catch (Exception ex) {
		}
		return m_toolBar;
	}
// One GridBagConstraints is shared by every call. Fields not set here carry over from earlier
// uses, and setConstraints copies the object, so reusing it later does not disturb components
// already added.
private void addComponent3(JComponent container, JComponent component, int x, int y, int width, int height) {
    gbConstraints.gridx = x;
    gbConstraints.gridy = y;
    gbConstraints.gridwidth = width;
    gbConstraints.gridheight = height;
	gbLayout.setConstraints(component, gbConstraints);
	container.add(component);
}
	// One handler serves every control. The checks below are not exclusive, so one event can pass
	// through several blocks before the final repaint.
	public void actionPerformed(ActionEvent e) {
		int i1=0, i2=0;

		Object source = e.getSource();
		if (source == m_cbbook1) {
			try {
				m_bookno = m_cbbook1.getSelectedIndex();
			} catch (NumberFormatException nfe) {
				return;
			}

			System.out.println("["+">]" + m_bookno + "/" + m_book[m_bookno][4]);
			// Book 18 gets six extra slots because its chapter list below is written out by hand
			// and mixes six 補錄 labels in with the numbered chapters. That list fills 16 entries,
			// so the array must hold at least 16.
			if (m_bookno==18) m_chapter1 = new String[Integer.parseInt(m_book[m_bookno][4]) + 1+6];
			else m_chapter1 = new String[Integer.parseInt(m_book[m_bookno][4]) + 1];
			// The chapter combo's listener is detached while the list is rebuilt. Otherwise
			// removeAllItems and the first addItem would fire chapter loads against a half-filled
			// m_chapter1.
			m_cbchapter1.removeActionListener(this);
			m_cbchapter1.removeAllItems();
			if (m_bookno==18) {
				m_chapter1[i1] = "補錄甲";
				m_cbchapter1.addItem(m_chapter1[i1++]);
				m_chapter1[i1] = "1";
				m_cbchapter1.addItem(m_chapter1[i1++]);
				m_chapter1[i1] = "2";
				m_cbchapter1.addItem(m_chapter1[i1++]);
				m_chapter1[i1] = "3";
				m_cbchapter1.addItem(m_chapter1[i1++]);
				m_chapter1[i1] = "補錄乙";
				m_cbchapter1.addItem(m_chapter1[i1++]);
				m_chapter1[i1] = "4";
				m_cbchapter1.addItem(m_chapter1[i1++]);
				m_chapter1[i1] = "補錄丙";
				m_cbchapter1.addItem(m_chapter1[i1++]);
				m_chapter1[i1] = "補錄丁";
				m_cbchapter1.addItem(m_chapter1[i1++]);
				m_chapter1[i1] = "5";
				m_cbchapter1.addItem(m_chapter1[i1++]);
				m_chapter1[i1] = "6";
				m_cbchapter1.addItem(m_chapter1[i1++]);
				m_chapter1[i1] = "7";
				m_cbchapter1.addItem(m_chapter1[i1++]);
				m_chapter1[i1] = "8";
				m_cbchapter1.addItem(m_chapter1[i1++]);
				m_chapter1[i1] = "補錄戊";
				m_cbchapter1.addItem(m_chapter1[i1++]);
				m_chapter1[i1] = "9";
				m_cbchapter1.addItem(m_chapter1[i1++]);
				m_chapter1[i1] = "10";
				m_cbchapter1.addItem(m_chapter1[i1++]);
				m_chapter1[i1] = "補錄己";
				m_cbchapter1.addItem(m_chapter1[i1++]);
			} else if (m_bookno == 37 || m_bookno == 69 || m_bookno == 70 || m_bookno == 71) {
				String a = m_book[m_bookno][1];
				m_htext2.setText("");
				gotoChapter(m_htext2, m_bookno, a);
				m_htext5.setCaretPosition(0);
			} else {
				// Chapter labels run from column 3 to column 4 inclusive, but slots start at 0.
				// This way combo index i and m_chapter1[i] always name the same chapter.
				int j = 0;
				for (i2 = Integer.parseInt(m_book[m_bookno][3]); i2 <= Integer
						.parseInt(m_book[m_bookno][4]); i2++) {
					m_chapter1[j] = Integer.toString(i2);
					m_cbchapter1.addItem(m_chapter1[j++]);
				}
			}
			System.out.println("[1"+">]" + m_bookno + "/"
					+ m_book[m_bookno][4] + "/" + m_book[m_bookno][4] + "/" + i2);
			// The listener is re-attached before setSelectedItem on purpose. JComboBox fires an
			// action event even when the item is already selected, so this runs the chapter branch
			// below and loads the first entry at once.
			m_cbchapter1.addActionListener(this);
			m_cbchapter1.setSelectedItem(m_chapter1[0]);
			m_cbchapter1.updateUI();
		}
		if (source == m_cbchapter1) {
			if (m_bookno == 37 || m_bookno == 69 || m_bookno == 70 || m_bookno == 71) {  
			
				String a = m_book[m_bookno][1];
				m_text2.setText("");
				
				String b = txtss1.getText();
				getGoToText5(m_text2, b);
				m_htext5.setCaretPosition(0);

			} else {
				try {
					m_chapterno = m_cbchapter1.getSelectedIndex();
				} catch (NumberFormatException nfe) {
					return;
				}
				System.out.println("[2"+">]" + m_chapterno + "/" + m_book[m_bookno][1]);
				System.out.println("[3"+">]" + m_bookno + "/" + m_book[m_bookno][1]);
				String a = m_book[m_bookno][1];
				// The lookup key is the book name, a space, the chapter label and a colon; chapter
				// "3" gives a + " 3:".
				String b = a + " " + m_chapter1[m_chapterno] + ":";
				System.out.println("[4"+">]" + a + ">" + b);

				m_text2.setText("");
				String c = txtss1.getText();
	    
				// The chapter text must be loaded into m_text2 before the search text is applied
				// to it.
				gotoChapter(m_text2, m_bookno, b);
				getGoToText5(m_text2, c);
				m_htext5.setCaretPosition(0);
			}
		}

		// m_Font and m_FontSize are parallel arrays, so the selected radio item's index picks the
		// size.
		for (int loop = 0; loop <= m_Font.length - 1; loop++) {
			if (m_Font[loop] == e.getSource() && m_Font[loop].isSelected()) {
				try{
				msize = Integer.parseInt(m_FontSize[loop]);
				
				System.out.println("act="+jtp.getSelectedIndex());
				if(jtp.getSelectedIndex()==2) {
			        // Size 0 (the first entry) means leave the current size alone.
			        if (msize != 0) {
			            m_htext2.getDocument();
			            // This pane is made editable only while the size is applied, then locked
			            // again.
			            m_htext2.setEditable(true);
			            SimpleAttributeSet attrs = new SimpleAttributeSet();
			            StyleConstants.setFontSize(attrs, msize);
			            setAttributeSet1(m_htext2, attrs);
			            m_htext2.setEditable(false);
			        }					
					m_htext2.setCaretPosition(0);
				} else
				if(jtp.getSelectedIndex()==5) {
			        if (msize != 0) {
			            m_htext5.getDocument();
			            SimpleAttributeSet attrs = new SimpleAttributeSet();
			            StyleConstants.setFontSize(attrs, msize);
			            setAttributeSet2(m_htext5, attrs);
			        }						
					m_htext5.setCaretPosition(0);
			    } else
					if(jtp.getSelectedIndex()==7) {
				        if (msize != 0) {
				            m_htext7.getDocument();
				            m_htext7.setEditable(true);
				            SimpleAttributeSet attrs = new SimpleAttributeSet();
				            StyleConstants.setFontSize(attrs, msize);
				            setAttributeSet3(m_htext7, attrs);
				            m_htext7.setEditable(false);
				        }					
				        m_htext7.setCaretPosition(0);
					}
				}catch (Exception ez) {
						
					} 
			}
		}
		
		if (e.getActionCommand() == "離開") System.exit(0);
		else if (e.getActionCommand() == "感謝") {
			showThankBox();
		} else if (e.getActionCommand() == "關於") {
			showAboutBox();
		} else if (e.getSource() == seleItem){
			if(jtp.getSelectedIndex()==2)m_htext2.selectAll(); 
			if(jtp.getSelectedIndex()==3)m_htext5.selectAll();  
		} else if (e.getSource() == copyItem){
			if(jtp.getSelectedIndex()==2)m_htext2.copy();
			if(jtp.getSelectedIndex()==3)m_htext5.copy();
		} else if (e.getSource() == cutItem) {
			if(jtp.getSelectedIndex()==2)m_htext2.cut();
			if(jtp.getSelectedIndex()==3)m_htext5.cut();
		} else if (e.getSource() == pasteItem){
			if(jtp.getSelectedIndex()==2)m_htext2.paste();
			if(jtp.getSelectedIndex()==3)m_htext5.paste();
		} else if (e.getSource()== ButSelec) {
			// The table has 73 rows. Rows 0-45 form one group, split into 0-4, 5-20, 21-27, 28-33
			// and 34-45. Rows 46-72 form the other, split into 46-49, 50-64 and 65-72. ButSelec
			// clears every row; the other buttons set their range to msetchk.
			for(int i = 0; i < 73; i++) {
				jm.setBooleanAt(i,new Boolean(false));
			}
		} else if (e.getSource()== ButSele1) {
			for(int i = 0; i < 46; i++) {
				jm.setBooleanAt(i,msetchk);
			}			
		} else if (e.getSource()== ButSele2) {
			for(int i = 0; i < 5; i++) {
				jm.setBooleanAt(i,msetchk);
			}						
		} else if (e.getSource()== ButSele3) {
			for(int i = 5; i < 21; i++) {
				jm.setBooleanAt(i,msetchk);
			}						
		} else if (e.getSource()== ButSele4) {
			for(int i = 21; i < 28; i++) {
				jm.setBooleanAt(i,msetchk);
			}						
		} else if (e.getSource()== ButSele51) {
			for(int i = 28; i < 34; i++) {
				jm.setBooleanAt(i,msetchk);
			}						
		} else if (e.getSource()== ButSele52) {
			for(int i = 34; i < 46; i++) {
				jm.setBooleanAt(i,msetchk);
			}						
		} else if (e.getSource()== ButSele6) {
			for(int i = 46; i < 73; i++) {
				jm.setBooleanAt(i,msetchk);
			}						
		} else if (e.getSource()== ButSele7) {
			for(int i = 46; i < 50; i++) {
				jm.setBooleanAt(i,msetchk);
			}						
		} else if (e.getSource()== ButSele8) {
			for(int i = 50; i < 65; i++) {
				jm.setBooleanAt(i,msetchk);
			}						
		} else if (e.getSource()== ButSele9) {
			for(int i = 65; i < 73; i++) {
				jm.setBooleanAt(i,msetchk);
			}						
		} 
		
		// butt holds 144 buttons, so m_pices must not exceed 144.
		for(int i=0; i < m_pices; i++) {
			if(e.getSource()==butt[i]) {
				try {
					m_cbbook1.setSelectedIndex(i);
					m_bookno = i;
				} catch (NumberFormatException nfe) {
					return;
				}
				// The chapter-button panel is replaced rather than cleared, so buttons from the
				// previous book never linger in the grid.
				p400.remove(pan2);
				pan2 = new JPanel();
			    // The grid has 15 x 10 = 150 cells, and cbutt has 165 slots.
			    pan2.setLayout(new GridLayout(15, 10)); 	
				int j=0;
				for (int gg = Integer.parseInt(m_book[i][3]); gg <= Integer
						.parseInt(m_book[i][4]); gg++) {
					// cbutt is filled from index 0 whatever the first chapter number is. Index j
					// therefore matches the chapter combo index.
					cbutt[j]=new JButton(Integer.toString(gg));
					cbutt[j].setFont(new Font("新細明體", 0, 10));
					cbutt[j].addActionListener(this);
					cbutt[j].addMouseListener(this);
				
					pan2.add(cbutt[j]);
					j=j+1;
				}
				p400.add(pan2,BorderLayout.CENTER);
				jtp.setSelectedIndex(4);
			}
		} 
		
		// The bound comes from the current book's last chapter and must stay below 165, the size
		// of cbutt. Slots not rebuilt for this book may still hold older buttons or null;
		// comparing them with the source is harmless.
		for(int i=0; i <= Integer.parseInt(m_book[m_bookno][4]); i++) {
			if(e.getSource()==cbutt[i]) {
				jtp.setSelectedIndex(5);
				try {
					m_cbchapter1.setSelectedIndex(i);
					m_chapterno = i;
				} catch (NumberFormatException nfe) {
					return;
				}
				String a = m_book[m_bookno][1];
				String b = a + " " + m_chapter1[m_chapterno] + ":";
				m_text2.setText("");
				String c = txtss1.getText();
				gotoChapter(m_text2, m_bookno, b);
				getGoToText5(m_text2, c);
				m_htext5.setCaretPosition(0);
			}			
		}
		if(e.getSource()==butss1) {
			m_mode1.loading(1);				
		}
		if(e.getSource()==butss3) {
			m_txtss3.setText("");				
			m_txtss4.setText("");				
		}	
		if(e.getSource()==OK) {
			if (m_mode1.getvSel().equals("1")) {
				m_mode1.getvSel2().trim();
				// Pads the number to four digits and keeps the last four: "7" gives "00007", then
				// "0007"; "12345" gives "2345".
				String s2b = "0000"+m_mode1.getvSel3().trim();				
				String s2 = s2b.substring(s2b.length()-4);
				System.out.println("1s2"+s2);
				actionGo("utf8_Dict2A/d" + s2);
				// Tab 7 shows the loaded dictionary or text page.
				jtp.setSelectedIndex(7);
			}
			if (m_mode1.getvSel().equals("2")) {
				m_mode1.getvSel2().trim();
				String s2b = "0000"+m_mode1.getvSel3().trim();				
				// Same padding, but cut to three digits: "7" gives "007".
				String s2 = s2b.substring(s2b.length()-3);
				System.out.println("2s2"+s2);
				actionGo("utf8_TEXTS/T" + s2);
				jtp.setSelectedIndex(7);
			}
		}	
		repaint();
	}
	
	  protected void setAttributeSet1(JTextPane pane, AttributeSet attrs) {
	        setAttributeSet1(pane, attrs, false);
	    }	
	  protected void setAttributeSet2(JTextPane pane, AttributeSet attrs) {
	        setAttributeSet2(pane, attrs, false);
	    }	
	  protected void setAttributeSet3(JTextPane pane, AttributeSet attrs) {
	        setAttributeSet3(pane, attrs, false);
	    }	
	    protected void setAttributeSet1(JTextPane pane, AttributeSet attrs,
	        boolean isParagraphAttribute) {
	        // Selecting everything first makes the attribute cover the whole document, and the
	        // whole text stays selected afterwards. On an empty document p0 equals p1 and the call
	        // covers zero characters.
	        pane.selectAll();
	        int p0 = pane.getSelectionStart();
	        int p1 = pane.getSelectionEnd();
	        if (isParagraphAttribute == true) {
	            // Attributes always go to m_hdoc2 whatever pane is passed, so this only has an
	            // effect when the pane shows m_hdoc2.
	            m_hdoc2.setParagraphAttributes(p0, p1 - p0, attrs, false);
	        } else {
	        	if (p0 != p1) {
		            // Selection だけ
		            m_hdoc2.setCharacterAttributes(p0, p1 - p0, attrs, false);
		        } else {
		            // カーソル位置
	            m_hdoc2.setCharacterAttributes(p0, p1 - p0, attrs, false);
	        } 
	        }
	    }	
	    
	  int m_pices=mx*my;
	  private JButton []butt=new JButton[144];
	  private JButton []cbutt=new JButton[165];

  JTextPane m_text2;
  protected JTextPane m_htext2;
  protected JTextPane m_htext5;
  protected JTextPane m_htext7;
  protected MutableHTMLDocument m_hdoc2;
  protected JToolBar m_toolBar= new JToolBar();
  // The leading "0" is the keep-size choice. m_Font is sized from this array so the indices line
  // up.
  String[] m_FontSize={"0","8","10","12","14","16","18","20","24","26","30","36","48","72"};
  JRadioButtonMenuItem []m_Font=new JRadioButtonMenuItem[m_FontSize.length];
  
  JTabbedPane jtp;
  MyTableModel jm;

  Boolean msetchk = new Boolean(true);


  private GridBagLayout gbLayout; 
  private GridBagConstraints gbConstraints;
  
  int msize=14;


	JPanel pan2;
	JTextField txtss1, m_txtss3, m_txtss4;
	JButton butss1, butss3, OK;

	DefaultTableModel2 m_mode1;
	
	JButton ButSelec,ButSele1,ButSele2,ButSele3,ButSele4,ButSele51,ButSele52,
	ButSele6,ButSele7,ButSele8,ButSele9;

	protected JComboBox m_cbbook1;
    protected int m_bookno = 0;
    protected int m_chapterno = 0;
	protected JComboBox m_cbchapter1;
	protected String [] m_chapter1;
		
}
