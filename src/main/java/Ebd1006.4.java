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

class Ebd1006 extends JFrame implements Printable, ActionListener, ItemListener,
		PopupMenuListener, MouseListener, CaretListener, HyperlinkListener {
	protected JMenuItem mf = new JMenu("功能");
	private FileAction mopenAction, msavefAction, mseaAction, mcopyAction,
			mpasteAction, mchaAction, mdictAction, mclsAction, mprtAction,
			mcancelAction, mexitAction;
	JCheckBoxMenuItem mB2;
	JCheckBoxMenuItem mC2;
	private JMenuItem seleItem, cutItem, copyItem, pasteItem;
	JPanel p400;
	protected JComboBox m_cbbook1;
	protected JComboBox m_cbchapter1;
	protected String m_chapter1[];
	protected int m_bookno = 0;
	protected int m_chapterno = 0;
	JTextPane m_text2;
	protected JTextPane m_htext2;
	protected JTextPane m_htext5;
	protected JTextPane m_htext7;
	protected MutableHTMLDocument m_hdoc2;

	protected JToolBar m_toolBar = new JToolBar();

	String m_FontSize[] = { "0", "8", "10", "12", "14", "16", "18", "20",
			"24", "26", "30", "36", "48", "72" };
	JRadioButtonMenuItem m_Font[] = new JRadioButtonMenuItem[m_FontSize.length];
	JTabbedPane jtp;
	MyTableModel jm;
	Boolean msetchk = new Boolean(true);
	private GridBagLayout gbLayout;
	private GridBagConstraints gbConstraints;
	int msize = 14;
	int m_pices = mx * my;
	private JButton butt[] = new JButton[144];
	private JButton cbutt[] = new JButton[165];
	JPanel pan2;
	JTextField txtss1;
	JTextField m_txtss3, m_txtss4;
	JButton butss1, butss3, OK;
	DefaultTableModel2 m_mode1;
	JButton ButSelec, ButSele1, ButSele2, ButSele3, ButSele4, ButSele51,
			ButSele52, ButSele6, ButSele7, ButSele8, ButSele9;

	/*
	 * 建構允許挑選的書籍版本
	 */
	protected JMenu buildBook2Menu() {
		JMenu m = new JMenu("搜尋辭典版本(D)");
		m.setMnemonic('D');
		mB2 = new JCheckBoxMenuItem("思高聖經辭典", true);
		mC2 = new JCheckBoxMenuItem("光啟神學辭典", true);
		m.add(mB2);
		m.add(mC2);
		mB2.addActionListener(this);
		mC2.addActionListener(this);
		return m;
	}

	/*
	 * 建構Help menu
	 */
	protected JMenu buildHelpMenu() {
		JMenu m = new JMenu("說明(H)");
		m.setMnemonic('H');
		JMenuItem thankmenu = new JMenuItem("感謝");
		JMenuItem aboutmenu = new JMenuItem("關於");
		m.add(thankmenu);
		m.add(aboutmenu);
		thankmenu.addActionListener(this);
		aboutmenu.addActionListener(this);
		return m;
	}

	/*
	 * displays a thank Box
	 */
	public void showThankBox() {
		JOptionPane
				.showMessageDialog(this,
						"這些程式的完成發行\n\t\t很感謝網路上的教友\n");
	}

	/*
	 * displays a about Box
	 */
	public void showAboutBox() {
		JOptionPane
				.showMessageDialog(
						this,
						"\t簡易聖經程式辭典版 ebd Ver 0.6 \n\n"
								+ "\t\t新世紀!    新福傳!    歡迎拷貝使用\n\n");
	}

	/*
	 * buildToolBar
	 */
	public JToolBar buildToolBar() {
		// All actions share one toolbar and one function menu in the same order. An exception
		// stops adding the remaining buttons, and the toolbar is returned as far as it was built.
		try {
			// add open button
			mopenAction = new FileAction(this, "開檔", "gopen.png",
					KeyStroke.getKeyStroke(KeyEvent.VK_F7, 0));
			addToolBarButton(mopenAction);
			mf.add(new JMenuItem(mopenAction));
			/**
			 * save file button
			 */
			msavefAction = new FileAction(this, "存檔",
					"gsavef.png", KeyStroke.getKeyStroke(KeyEvent.VK_F7, 0));
			addToolBarButton(msavefAction);
			mf.add(new JMenuItem(msavefAction));

			mclsAction = new FileAction(this, "清除",
					"gdelete.png", KeyStroke.getKeyStroke(KeyEvent.VK_F7, 0));
			addToolBarButton(mclsAction);
			mf.add(new JMenuItem(mclsAction));

			mseaAction = new FileAction(this, "搜尋", "gsearch.png",
					KeyStroke.getKeyStroke(KeyEvent.VK_F4, 0));
			addToolBarButton(mseaAction);
			mf.add(new JMenuItem(mseaAction));

			mchaAction = new FileAction(this, "整章",
					"gchapter.png", KeyStroke.getKeyStroke(KeyEvent.VK_F5, 0));
			addToolBarButton(mchaAction);
			mf.add(new JMenuItem(mchaAction));

			mdictAction = new FileAction(this, "辭典",
					"gbook.png", KeyStroke.getKeyStroke(KeyEvent.VK_F6, 0));
			addToolBarButton(mdictAction);
			mf.add(new JMenuItem(mdictAction));

			mprtAction = new FileAction(this, "印表", "gprint.png",
					KeyStroke.getKeyStroke(KeyEvent.VK_F8, 0));
			addToolBarButton(mprtAction);
			mf.add(new JMenuItem(mprtAction));

			// Copy, paste and cancel actions are created but added to neither the toolbar nor the
			// menu.
			mcopyAction = new FileAction(this, "複製", "gcopy.png");
			mpasteAction = new FileAction(this, "貼上", "gpaste.png");
			mcancelAction = new FileAction(this, "取消", "gcancel.png");
			mexitAction = new FileAction(this, "離開", "gexit.png");
			addToolBarButton(mexitAction);
			mf.add(new JMenuItem(mexitAction));

		} catch (Exception e) {
		}

		return m_toolBar;
	}

	/*
	 * Add component to gridBaglayout using gridbagconstraint
	 */
	private void addComponent3(JComponent cont, JComponent comp, int gridx,
			int gridy, int gridwidth, int gridheight) {
		// The single gbConstraints object is reused for every component. Any field not set here
		// keeps its value from the previous call.
		gbConstraints.gridx = gridx;
		gbConstraints.gridy = gridy;
		gbConstraints.gridwidth = gridwidth;
		gbConstraints.gridheight = gridheight;
		gbLayout.setConstraints(comp, gbConstraints);
		cont.add(comp);
	}

	/*
	 * Actions for the UI
	 */
	public void actionPerformed(ActionEvent e) {
		int i2 = 0, i3 = 0;
		/*
		 * select book
		 */
		Object source = e.getSource();
		if (source == m_cbbook1) {
			try {
				m_bookno = m_cbbook1.getSelectedIndex();
			} catch (NumberFormatException ex) {
				return;
			}
			System.out.println("[>]" + m_bookno + "/" + m_book[m_bookno][4]);
			// Book 18 interleaves labelled supplements with its numbered chapters. The array gets
			// six slots beyond the chapter count plus one, and entries are written in display
			// order. The combo index therefore does not equal the chapter number for this book.
			if (m_bookno == 18) {
				m_chapter1 = new String[Integer
						.parseInt(m_book[m_bookno][4]) + 1 + 6];
			} else {
				m_chapter1 = new String[Integer
						.parseInt(m_book[m_bookno][4]) + 1];
			}
			// The listener is detached while the chapter list is rebuilt. Without this, each
			// removeAllItems/addItem call would fire this handler as a chapter selection for a
			// half-filled m_chapter1.
			m_cbchapter1.removeActionListener(this);
			m_cbchapter1.removeAllItems();
			if (m_bookno == 18) {
				m_chapter1[i2] = "補錄甲";
				m_cbchapter1.addItem(m_chapter1[i2++]);
				m_chapter1[i2] = "1";
				m_cbchapter1.addItem(m_chapter1[i2++]);
				m_chapter1[i2] = "2";
				m_cbchapter1.addItem(m_chapter1[i2++]);
				m_chapter1[i2] = "3";
				m_cbchapter1.addItem(m_chapter1[i2++]);

				m_chapter1[i2] = "補錄乙";
				m_cbchapter1.addItem(m_chapter1[i2++]);
				m_chapter1[i2] = "4";
				m_cbchapter1.addItem(m_chapter1[i2++]);

				m_chapter1[i2] = "補錄丙";
				m_cbchapter1.addItem(m_chapter1[i2++]);

				m_chapter1[i2] = "補錄丁";
				m_cbchapter1.addItem(m_chapter1[i2++]);

				m_chapter1[i2] = "5";
				m_cbchapter1.addItem(m_chapter1[i2++]);
				m_chapter1[i2] = "6";
				m_cbchapter1.addItem(m_chapter1[i2++]);
				m_chapter1[i2] = "7";
				m_cbchapter1.addItem(m_chapter1[i2++]);
				m_chapter1[i2] = "8";
				m_cbchapter1.addItem(m_chapter1[i2++]);

				m_chapter1[i2] = "補錄戊";
				m_cbchapter1.addItem(m_chapter1[i2++]);

				m_chapter1[i2] = "9";
				m_cbchapter1.addItem(m_chapter1[i2++]);
				m_chapter1[i2] = "10";
				m_cbchapter1.addItem(m_chapter1[i2++]);

				m_chapter1[i2] = "補錄己";
				m_cbchapter1.addItem(m_chapter1[i2++]);

			} else if (m_bookno == 37 || m_bookno == 69 || m_bookno == 70
					|| m_bookno == 71) {
				// no chapter at all: display the whole book
				String getbook = m_book[m_bookno][1];

				m_htext2.setText("");
				gotoChapter(m_htext2, m_bookno, getbook);
				m_htext5.setCaretPosition(0);
			} else {
				// Chapters run from column 3 (first chapter) to column 4 (last chapter) of m_book.
				// Index i2 restarts at 0, so combo index i2 holds chapter number i3.
				for (i2 = 0, i3 = Integer.parseInt(m_book[m_bookno][3]); i3 <= Integer
						.parseInt(m_book[m_bookno][4]); i3++) {
					m_chapter1[i2] = Integer.toString(i3);
					m_cbchapter1.addItem(m_chapter1[i2]);
					i2++;
				}
			}
			System.out.println("[1>]" + m_bookno + "/" + m_book[m_bookno][4]
					+ "/" + m_book[m_bookno][4] + "/" + i3);
			// The listener is reattached before setSelectedItem, so selecting the first entry
			// fires a chapter event and loads that chapter's text.
			m_cbchapter1.addActionListener(this);
			m_cbchapter1.setSelectedItem(m_chapter1[0]);
			m_cbchapter1.updateUI();
		}
		/*
		 * select chapter
		 */
		if (source == m_cbchapter1) {
			// check for special case of no chapter.
			// and the special case of gross book
			if (m_bookno == 37 || m_bookno == 69 || m_bookno == 70
					|| m_bookno == 71) {
				String getbook = m_book[m_bookno][1];
				m_text2.setText("");
				String m_getnum = txtss1.getText();
				getGoToText5(m_text2, m_getnum);
				m_htext5.setCaretPosition(0);
			} else {

				try {
					m_chapterno = m_cbchapter1.getSelectedIndex();
				} catch (NumberFormatException ex) {
					return;
				}
				System.out.println("[2>]" + m_chapterno + "/"
						+ m_book[m_bookno][1]);

				System.out.println("[3>]" + m_bookno + "/"
						+ m_book[m_bookno][1]);
				String getbook = m_book[m_bookno][1];
				// The chapter key is the book name, a space, the chapter label and a colon. For
				// example, a label "3" gives "<book> 3:".
				String getchapter = getbook + " " + m_chapter1[m_chapterno]
						+ ":";
				System.out.println("[4>]" + getbook + ">" + getchapter);
				m_text2.setText("");

				String m_getnum = txtss1.getText();

				gotoChapter(m_text2, m_bookno, getchapter);
				getGoToText5(m_text2, m_getnum);

				m_htext5.setCaretPosition(0);
			}
		}
		/*
		 * reset font size
		 */
		for (int i4 = 0; i4 <= m_Font.length - 1; i4++) {
			if ((m_Font[i4] == e.getSource()) && (m_Font[i4].isSelected())) {
				try {
					msize = Integer.parseInt(m_FontSize[i4]);
					System.out.println("act=" + jtp.getSelectedIndex());
					// Font changes apply only to the text pane of the active tab: tab 2 is
					// m_htext2, tab 5 is m_htext5 and tab 7 is m_htext7. Other tabs ignore the
					// size change, though msize is still stored.
					if (jtp.getSelectedIndex() == 2) {
						if (msize == 0)
							;
						else {
							m_htext2.getDocument();
							// The pane is made editable just for the attribute change and then set
							// back to read-only.
							m_htext2.setEditable(true);
							SimpleAttributeSet as = new SimpleAttributeSet();
							StyleConstants.setFontSize(as, msize);
							setAttributeSet1(m_htext2, as);
							m_htext2.setEditable(false);
						}
						m_htext2.setCaretPosition(0);
					} else if (jtp.getSelectedIndex() == 5) {
						if (msize == 0)
							;
						else {
							m_htext5.getDocument();
							SimpleAttributeSet as = new SimpleAttributeSet();
							StyleConstants.setFontSize(as, msize);
							setAttributeSet2(m_htext5, as);
						}
						m_htext5.setCaretPosition(0);

					} else if (jtp.getSelectedIndex() == 7) {
						if (msize == 0)
							;
						else {
							m_htext7.getDocument();
							m_htext7.setEditable(true);
							SimpleAttributeSet as = new SimpleAttributeSet();
							StyleConstants.setFontSize(as, msize);
							setAttributeSet3(m_htext7, as);
							m_htext7.setEditable(false);
						}
						m_htext7.setCaretPosition(0);
					}

				} catch (Exception exp) {
				}
			}
		}
		/** react to menu items* */
		if (e.getActionCommand() == "離開") {
			System.exit(0);
		} else if (e.getActionCommand() == "感謝") {
			showThankBox();
		} else if (e.getActionCommand() == "關於") {
			showAboutBox();
		}

		// editor popup menu
		else if (e.getSource() == seleItem) {
			if (jtp.getSelectedIndex() == 2) {
				m_htext2.selectAll();
			}
			if (jtp.getSelectedIndex() == 3) {
				m_htext5.selectAll();
			}
		} else if (e.getSource() == copyItem) {
			if (jtp.getSelectedIndex() == 2) {
				m_htext2.copy();
			}
			if (jtp.getSelectedIndex() == 3) {
				m_htext5.copy();
			}
		} else if (e.getSource() == cutItem) {
			if (jtp.getSelectedIndex() == 2) {
				m_htext2.cut();
			}
			if (jtp.getSelectedIndex() == 3) {
				m_htext5.cut();
			}
		} else if (e.getSource() == pasteItem) {
			if (jtp.getSelectedIndex() == 2) {
				m_htext2.paste();
			}
			if (jtp.getSelectedIndex() == 3) {
				m_htext5.paste();
			}
		}
		// check box search
		else if (e.getSource() == ButSelec) {
			// ButSelec clears all 73 book rows. The other buttons set rows to msetchk over
			// contiguous ranges. ButSele1 (0-45) is the union of ButSele2, 3, 4, 51 and 52, and
			// ButSele6 (46-72) is the union of ButSele7, 8 and 9.
			for (int i5 = 0; i5 < 73; i5++)
				jm.setBooleanAt(i5, new Boolean(false));
		} else if (e.getSource() == ButSele1) {
			for (int i5 = 0; i5 < 46; i5++)
				jm.setBooleanAt(i5, msetchk);
		} else if (e.getSource() == ButSele2) {
			for (int i5 = 0; i5 < 5; i5++)
				jm.setBooleanAt(i5, msetchk);
		} else if (e.getSource() == ButSele3) {
			for (int i5 = 5; i5 < 21; i5++)
				jm.setBooleanAt(i5, msetchk);
		} else if (e.getSource() == ButSele4) {
			for (int i5 = 21; i5 < 28; i5++)
				jm.setBooleanAt(i5, msetchk);
		} else if (e.getSource() == ButSele51) {
			for (int i5 = 28; i5 < 34; i5++)
				jm.setBooleanAt(i5, msetchk);
		} else if (e.getSource() == ButSele52) {
			for (int i5 = 34; i5 < 46; i5++)
				jm.setBooleanAt(i5, msetchk);
		} else if (e.getSource() == ButSele6) {
			for (int i5 = 46; i5 < 73; i5++)
				jm.setBooleanAt(i5, msetchk);
		} else if (e.getSource() == ButSele7) {
			for (int i5 = 46; i5 < 50; i5++)
				jm.setBooleanAt(i5, msetchk);
		} else if (e.getSource() == ButSele8) {
			for (int i5 = 50; i5 < 65; i5++)
				jm.setBooleanAt(i5, msetchk);
		} else if (e.getSource() == ButSele9) {
			for (int i5 = 65; i5 < 73; i5++)
				jm.setBooleanAt(i5, msetchk);
		}

		// book buttons: show the chapter buttons of the chosen book
		for (int i4 = 0; i4 < m_pices; i4++) {
			if (e.getSource() == butt[i4]) {
				try {
					m_cbbook1.setSelectedIndex(i4);
					m_bookno = i4;

				} catch (NumberFormatException ex) {
					return;
				}
				// The old chapter panel is replaced rather than cleared, so buttons from the
				// previous book stop showing. The grid has 15x10 cells, and cbutt has room for 165
				// buttons.
				p400.remove(pan2);
				pan2 = new JPanel();
				pan2.setLayout(new GridLayout(15, 10));
				int i5 = 0;
				/*
				 * display book
				 */
				for (int i6 = Integer.parseInt(m_book[i4][3]); i6 <= Integer
						.parseInt(m_book[i4][4]); i6++) {
					cbutt[i5] = new JButton(Integer.toString(i6));
					cbutt[i5].setFont(new Font("新細明體", Font.PLAIN, 10));
					cbutt[i5].addActionListener(this);
					cbutt[i5].addMouseListener(this);
					pan2.add(cbutt[i5]);
					i5++;
				}
				p400.add(pan2, "Center");
				// Tab 4 shows the chapter buttons. Tab 5, selected on a chapter click, shows the
				// chapter text.
				jtp.setSelectedIndex(4);
			}

		}
		// display chapter
		for (int i4 = 0; i4 <= Integer.parseInt(m_book[m_bookno][4]); i4++) {
			if (e.getSource() == cbutt[i4]) {
				jtp.setSelectedIndex(5);
				try {
					// This fires the chapter combo handler too, so the chapter text is loaded by
					// that path and again below.
					m_cbchapter1.setSelectedIndex(i4);
					m_chapterno = i4;
				} catch (NumberFormatException ex) {
					return;
				}
				String getbook = m_book[m_bookno][1];
				String getchapter = getbook + " " + m_chapter1[m_chapterno]
						+ ":";

				m_text2.setText("");
				String m_getnum = txtss1.getText();

				gotoChapter(m_text2, m_bookno, getchapter);
				getGoToText5(m_text2, m_getnum);

				m_htext5.setCaretPosition(0);
			}

		}
		// --辭典
		if (source == butss1) {
			m_mode1.loading(1);
		}
		if (source == butss3) {
			m_txtss3.setText("");
			m_txtss4.setText("");
		}
		if (source == OK) {
			if (m_mode1.getvSel().equals("1")) {
				m_mode1.getvSel2().trim();
				// Dictionary entry files are named by the selected number left-padded to four
				// digits. For example, "7" becomes "00007" and is cut to "0007", giving
				// "utf8_Dict2A/d0007".
				String m_chapter = "0000" + m_mode1.getvSel3().trim();
				m_chapter = m_chapter.substring(m_chapter.length() - 4);
				System.out.println("1s2" + m_chapter);
				this.actionGo("utf8_Dict2A/d" + m_chapter);
				// Tab 6 shows the dictionary or text entry that was opened.
				jtp.setSelectedIndex(6);
			}
			if (m_mode1.getvSel().equals("2")) {
				m_mode1.getvSel2().trim();
				String m_chapter = "0000" + m_mode1.getvSel3().trim();
				// Text files use a three-digit number instead. For example, "7" becomes "00007"
				// and is cut to "007", giving "utf8_TEXTS/T007".
				m_chapter = m_chapter.substring(m_chapter.length() - 3);
				System.out.println("2s2" + m_chapter);
				this.actionGo("utf8_TEXTS/T" + m_chapter);
				jtp.setSelectedIndex(6);
			}

		}

		repaint();
	}

	protected void setAttributeSet1(JTextPane xEditor, AttributeSet attributeSet) {
		setAttributeSet1(xEditor, attributeSet, false);
	}

	protected void setAttributeSet2(JTextPane xEditor, AttributeSet attributeSet) {
		setAttributeSet2(xEditor, attributeSet, false);
	}

	protected void setAttributeSet3(JTextPane xEditor, AttributeSet attributeSet) {
		setAttributeSet3(xEditor, attributeSet, false);
	}

	protected void setAttributeSet1(JTextPane xEditor,
			AttributeSet attributeSet, boolean setParagraphAttributes) {
		// The range always spans the whole document, because everything is selected first.
		// Attributes are written to m_hdoc2 whatever pane is passed in.
		xEditor.selectAll();
		int p0 = xEditor.getSelectionStart();
		int p1 = xEditor.getSelectionEnd();

		if (setParagraphAttributes) {
			// The final false merges the new attributes into existing ones instead of replacing
			// them.
			m_hdoc2.setParagraphAttributes(p0, p1 - p0, attributeSet, false);

		} else {
			if (p0 != p1)
				m_hdoc2.setCharacterAttributes(p0, p1 - p0, attributeSet, false);
			else {
				m_hdoc2.setCharacterAttributes(p0, p1 - p0, attributeSet, false);
			}
		}
	}

}
