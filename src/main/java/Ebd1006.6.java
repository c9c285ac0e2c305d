import java.awt.Color;
import java.awt.event.ActionListener;
import java.awt.event.ItemListener;
import java.awt.event.MouseListener;
import java.awt.print.Printable;
import java.io.BufferedReader;
import java.io.DataInputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.StringReader;
import java.net.URL;
import java.util.HashMap;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JTextField;
import javax.swing.JTextPane;
import javax.swing.event.CaretListener;
import javax.swing.event.HyperlinkListener;
import javax.swing.event.PopupMenuListener;
import javax.swing.text.AttributeSet;
import javax.swing.text.Document;
import javax.swing.text.Element;
import javax.swing.text.MutableAttributeSet;
import javax.swing.text.SimpleAttributeSet;
import javax.swing.text.StyleConstants;
import javax.swing.text.StyleContext;
import javax.swing.text.html.HTMLDocument;
import javax.swing.text.html.HTMLEditorKit;
import javax.swing.text.html.StyleSheet;

class Ebd1006 extends JFrame implements Printable, ActionListener, ItemListener, PopupMenuListener, MouseListener, CaretListener, HyperlinkListener {
	JCheckBoxMenuItem mB, mC, mU, mX, mH;
	JCheckBoxMenuItem mB1, mC1, mU1, mX1, mH1;
	int mcu = 0;
	String buff = "", buff1 = "";
	protected JComboBox m_cbbook1, m_cbchapter1;
	protected String m_chapter1[];
	protected int m_bookno = 0;
	protected int m_chapterno = 0;
	JTextPane m_text2;
	protected JTextPane m_htext2, m_htext5;
	protected StyleContext m_context;
	protected CustomHTMLEditorKit m_kit2, m_kit5;
	protected MutableHTMLDocument m_hdoc2, m_hdoc5;
	String kp = null;
	int msize = 14;
	private char tseparators[] = { ' ', '\t', '\n', ':' };
	JTextField txtss1;
	private JTextPane m_htext780;
	HashMap<String, ChapData> mhfd2;

	class CustomHTMLEditorKit extends HTMLEditorKit {
		public Document createDocument() {
			StyleSheet ss = getStyleSheet();
			StyleSheet ss2 = new StyleSheet();
			ss2.addStyleSheet(ss);
			MutableHTMLDocument doc = new MutableHTMLDocument(ss2);
			doc.setParser(getParser());
			doc.setAsynchronousLoadPriority(4);
			doc.setTokenThreshold(100);
			return doc;
		}
	}

	class ChapData {
		public String s1, s2, s3, s4, s5;
		public Color cc;

		public ChapData(String p1, String p2, String p3, String p4, String p5, Color c) {
			s1 = p1;
			s2 = p2;
			s3 = p3;
			s4 = p4;
			s5 = p5;
			cc = c;
		}
	}

	public void getGoChapter(JTextPane pane, String Findtext) {
		int istart = 0, iend = 0, sst = 0, sss = 0;
		int ms = pane.getCaretPosition(), mml = mcu;
		System.out.println(">>" + ms + "/" + mml + ":" + mcu);
		int strp = 0, id = 0;
		String target = "", headertxt = "", headertxt1 = "", headertxt2 = "", mmv = "";
		String part[] = new String[10];
		int inv = 0, lstart = 0, lend = 0, abc = 0;
		String s = "";
		// Take the line around the stored position and split its first characters into words
		try {
			id = 0;
			String s9xx = m_htext2.getText(mml, 1);
			// If the stored position sits on a newline, step back one so the backward scan finds
			// the newline before this line rather than stopping at once.
			if (s9xx.charAt(0) == 10) {
				mml = mml - 1;
			}
			// Walk back to the previous newline. If none is found, lstart stays 0 and the line is
			// taken from the start of the text.
			for (int i = mml; i >= 0; i--) {
				String s1xx = m_htext2.getText(i, 1);
				System.out.println(">>" + ((int) s1xx.charAt(0)) + "/" + s1xx);
				if (s1xx.charAt(0) == 10) {
					lstart = i;
					lend = mml;
					break;
				}
			}
			// Walk forward to the next newline. lend is inclusive, so s below keeps that trailing
			// newline.
			for (int i = mml; i <= m_htext2.getText().length(); i++) {
				String s2xx = m_htext2.getText(i, 1);
				System.out.println("B>>" + ((int) s2xx.charAt(0)) + "/" + s2xx);
				if (s2xx.charAt(0) == 10) {
					lend = i;
					break;
				}
			}
			s = m_htext2.getText(lstart, lend - lstart + 1);
			// Only the first 12 characters are split into words, so any word reaching past them is
			// lost.
			if (s.length() >= 12) {
				inv = 12;
			} else {
				inv = s.length();
			}
			int xid = 0;
			part[0] = "";
			part[1] = "";
			part[2] = "";
			part[3] = "";
			part[4] = "";
			part[5] = "";
			part[6] = "";
			// A word is stored only when a separator follows it, and runs of separators never
			// store empty words. Because ':' counts as a separator, a line "\nA B 3:5 text" gives
			// part[0]="A", part[1]="B" and part[2]="3".
			for (int m = 0; m < inv; m++) {
				if (isSeparator(s.charAt(m)) == false) {
					headertxt += s.substring(m, m + 1);
				} else if (headertxt.equals("") == false) {
					part[xid] = headertxt;
					headertxt = "";
					System.out.println("Akk1>>" + headertxt + ">>" + xid + "/" + part[xid]);
					xid++;
				}
			}
		} catch (Exception ble) {
			ble.printStackTrace();
			System.err.println("error: " + ble.toString());
		}
		System.out.println("jj1=" + inv + "<kp>>" + part[1] + "/" + part[2]);
		// part[1] is the key into mhfd2. cd.s1 holds a 1-based book number, which becomes the
		// 0-based combo index. If the key is absent, the current book is kept.
		ChapData cd = mhfd2.get(part[1]);
		try {
			if (cd != null) {
				m_cbbook1.setSelectedIndex(Integer.parseInt(cd.s1) - 1);
				m_bookno = Integer.parseInt(cd.s1) - 1;
			}
		} catch (NumberFormatException e) {
			return;
		}
		try {
			// part[2] is the 1-based chapter number. Text that is empty or not a number ends the
			// jump here.
			m_cbchapter1.setSelectedIndex(Integer.parseInt(part[2]) - 1);
			m_chapterno = Integer.parseInt(part[2]) - 1;
			String nid = m_book[m_bookno][1];
			// The marker has the form "<name> <chapter>:". gotoChapter looks for it inside each
			// line to find where the chapter starts.
			String nid1 = nid + " " + m_chapter1[m_chapterno] + ":";
			m_text2.setText("");
			s = txtss1.getText();
			gotoChapter(m_text2, m_bookno, nid1);
			getGoToText5(m_text2, s);
			m_htext5.setCaretPosition(0);
		} catch (NumberFormatException e) {
			return;
		}
	}

	/**
	 * Rebuilds m_htext5 as a two-column HTML table from the plain text in m_text2, passing each
	 * row through doSearch3 with Findtext.
	 */
	public void getGoToText5(JTextPane m_text2, String Findtext) {
		int istart = 0, iend = 0, sst = 0, sss = 0;
		int ms = mcu, mml = 0;
		String target = "", headertxt = "", headertxt1 = "", headertxt2 = "", headertxt3 = "", mmv = "";
		String part[] = new String[10];
		int inv = 0, lstart = 0, lend = 0, abc = 0;
		String s = "";
		SimpleAttributeSet aset = new SimpleAttributeSet();
		StyleConstants.setForeground(aset, Color.black);
		StyleConstants.setBold(aset, false);
		StyleConstants.setFontSize(aset, msize);
		try {
			m_htext780.setEditable(true);
			m_htext780.setText("");
			append8(m_htext780, "<html><body><table border = 0>" + "<tr><td width=25% valign=top>", aset);
			// Turn each line into a table row; each '.' opens the next cell
			String ms2 = m_text2.getText();
			// A row is emitted only when a newline is reached, so text after the last newline is
			// never added. Every '.' closes a cell and opens a 75% one, so a line with two dots
			// gets three cells.
			for (int ss = 0; ss < ms2.length(); ss++) {
				String ssx = ms2.substring(ss, ss + 1);
				if (ssx.charAt(0) == 46) {
					headertxt = headertxt + ssx + "</td><td width = 75% valign=top>";
				} else if (ssx.charAt(0) == 10) {
					headertxt = headertxt + "</td></tr>" + "\n";
					doSearch3(m_htext780, headertxt, Findtext);
					headertxt = "<tr><td width=25% valign=top>";
				} else {
					headertxt = headertxt + ssx;
				}
			}
		} catch (Exception ble) {
			ble.printStackTrace();
			System.err.println("error: " + ble.toString());
		}
		append8(m_htext780, "</table></body></html>", aset);
		m_htext780.setEditable(false);
		m_htext5.setEditable(true);
		m_htext5.setText("");
		try {
			String text = m_htext780.getText();
			StringReader in = new StringReader(text);
			// A fresh kit and document are made on every call. m_context ends up as the new
			// document's style sheet.
			m_kit5 = new CustomHTMLEditorKit();
			m_hdoc5 = (MutableHTMLDocument) m_kit5.createDocument();
			m_htext5.setEditorKit(m_kit5);
			// An empty document is installed while the HTML is read into m_hdoc5. The filled
			// document is set afterwards, so the pane never shows one that is half loaded.
			m_htext5.setDocument(new HTMLDocument());
			m_context = m_hdoc5.getStyleSheet();
			m_kit5.read(in, m_hdoc5, 0);
			in.close();
			m_htext5.setDocument(m_hdoc5);
			m_htext5.setEditable(false);
			// The source pane is cleared only after its text has been turned into HTML.
			m_text2.setText("");
			// msize 0 keeps the font sizes that the parsed HTML gives. Otherwise the pane is
			// briefly made editable so the size can be applied.
			if (msize != 0) {
				m_htext5.setEditable(true);
				SimpleAttributeSet attr56 = new SimpleAttributeSet();
				StyleConstants.setFontSize(attr56, msize);
				setAttributeSet2(m_htext5, attr56);
				m_htext5.setEditable(false);
			}
			m_htext5.setCaretPosition(0);
		} catch (Exception e1) {
			showError(e1, "Error: " + e1);
			// Any failure while loading the HTML ends the whole program.
			System.exit(0);
		}
	}

	/**
	 * Same conversion as getGoToText5, but it fills m_htext2 using the existing m_kit2. It does
	 * not clear m_text2.
	 */
	public void getGoToText2(JTextPane m_text2, String Findtext) {
		int istart = 0, iend = 0, sst = 0, sss = 0;
		int ms = mcu, mml = 0;
		String target = "", headertxt = "", headertxt1 = "", headertxt2 = "", headertxt3 = "", mmv = "";
		String part[] = new String[10];
		int inv = 0, lstart = 0, lend = 0, abc = 0;
		String s = "";

		SimpleAttributeSet aset = new SimpleAttributeSet();
		StyleConstants.setForeground(aset, Color.black);
		StyleConstants.setBold(aset, false);
		StyleConstants.setFontSize(aset, msize);
		try {
			m_htext780.setEditable(true);
			m_htext780.setText("");
			append8(m_htext780, "<html><body><table border = 0>" + "<tr><td width=25% valign=top>", aset);
			// Turn each line into a table row; each '.' opens the next cell
			String ms2 = m_text2.getText();
			for (int ss = 0; ss < ms2.length(); ss++) {
				String ssx = ms2.substring(ss, ss + 1);
				if (ssx.charAt(0) == 46) {
					headertxt = headertxt + ssx + "</td><td width = 75% valign=top>";
				} else if (ssx.charAt(0) == 10) {
					headertxt = headertxt + "</td></tr>" + "\n";
					doSearch3(m_htext780, headertxt, Findtext);
					headertxt = "<tr><td width=25% valign=top>";
				} else {
					headertxt = headertxt + ssx;
				}
			}
		} catch (Exception ble) {
			ble.printStackTrace();
			System.err.println("error: " + ble.toString());
		}
		append8(m_htext780, "</table></body></html>", aset);
		m_htext780.setEditable(false);
		m_htext2.setEditable(true);
		m_htext2.setText("");
		try {
			String text = m_htext780.getText();
			StringReader in = new StringReader(text);
			m_hdoc2 = (MutableHTMLDocument) m_kit2.createDocument();
			m_htext2.setDocument(new HTMLDocument());
			m_kit2.read(in, m_hdoc2, 0);
			m_htext2.setDocument(m_hdoc2);
			in.close();
			m_htext2.setEditable(false);
			if (msize != 0) {
				m_htext2.setEditable(true);
				SimpleAttributeSet attr56 = new SimpleAttributeSet();
				StyleConstants.setFontSize(attr56, msize);
				setAttributeSet1(m_htext2, attr56);
				m_htext2.setEditable(false);
			}
			m_htext2.setCaretPosition(0);
		} catch (Exception e1) {
			showError(e1, "Error: " + e1);
			System.exit(0);
		}
	}

	public void addAttributes(Element element, AttributeSet attributeset) {
		if (element != null && attributeset != null) {
			// The cast assumes the element's attributes are mutable, which holds for elements of
			// the documents built here.
			MutableAttributeSet mutableattributeset = (MutableAttributeSet) element.getAttributes();
			mutableattributeset.addAttributes(attributeset);
		}
	}

	public boolean isSeparator(char c) {
		for (int i = 0; i < tseparators.length; i++)
			if (c == tseparators[i])
				return true;
		return false;
	}

	/**
	 * Reads the resource "utf8/" plus the upper-cased file name for book mIndex. InputStreamReader
	 * is given no charset, so the platform default decodes it.
	 */
	public void gotoChapter(JTextPane m_text2, int mIndex, String mbn) {
		int ib = 0, sst = 0, sss = 0;
		String headertxt1 = "";
		SimpleAttributeSet aset = new SimpleAttributeSet();
		StyleConstants.setForeground(aset, Color.black);
		StyleConstants.setBold(aset, false);
		StyleConstants.setFontSize(aset, msize);
		SimpleAttributeSet trn = new SimpleAttributeSet();
		SimpleAttributeSet abc = trn;
		StyleConstants.setForeground(trn, Color.red);
		StyleConstants.setBold(trn, false);
		StyleConstants.setFontSize(trn, msize);
		abc = trn;
		StyleConstants.setForeground(trn, Color.blue);
		SimpleAttributeSet trn2 = new SimpleAttributeSet();
		SimpleAttributeSet abc2 = trn2;
		StyleConstants.setForeground(trn2, Color.red);
		StyleConstants.setBold(trn2, false);
		StyleConstants.setFontSize(trn2, msize);
		abc2 = trn2;
		StyleConstants.setForeground(trn2, Color.blue);
		SimpleAttributeSet ss = new SimpleAttributeSet();
		StyleConstants.setForeground(ss, Color.black);
		StyleConstants.setBold(ss, false);
		StyleConstants.setFontSize(ss, msize);
		int file = mIndex;
		try {
			// filelist2[file] must exist, or the index error is thrown before the reader opens.
			System.out.println("/" + file + "/" + filelist2[file]);
			URL u = Ebd1006.class.getResource("utf8/" + (filelist2[file]).toUpperCase());
			DataInputStream d = new DataInputStream(u.openStream());
			InputStreamReader i = new InputStreamReader(d);
			BufferedReader s = new BufferedReader(i);
			boolean isEOF = false;
			System.out.println(">" + (filelist2[file]));
			System.out.println(">" + msize);
			System.out.println(">" + mbn);
			// Read the book file line by line and append the selected translations
			try {
				// The trimmed line's first two characters pick its kind. Each kind is handled only
				// when its menu item (mB, mC, mU, mX, mH) is selected.
				while (!isEOF) {
					try {
						String newinput;
						newinput = s.readLine();
						if (newinput == null) {
							isEOF = true;
						} else {
							// Avoid blank lines.
							if (!newinput.trim().equals("")) {
								// A line starting with 思高 resets the pending buffers
								if (newinput.trim().substring(0, 2).equals("思高")) {
									// ib is 0 until a line holding mbn is met in this group. Until
									// then lines wait in buff and buff1. Once it is met, the
									// waiting text is flushed and later lines are appended at
									// once.
									ib = 0;
									buff = "";
									buff1 = "";
								}
								// With mB1 off, these lines are only ever buffered. They reach the
								// pane when a later line of another kind flushes buff.
								if (newinput.trim().substring(0, 2).equals("思高") && mB.isSelected()) {
									if (mB1.isSelected()) {
										if (newinput.indexOf(mbn) != -1) {
											append(m_text2, buff, aset);
											ib = 1;
											doSearch1(m_text2, newinput, mbn);
											buff = "";
										} else {
											if (ib != 0) {
												append(m_text2, buff, aset);
												append(m_text2, newinput, aset);
												append(m_text2, "\n", aset);
												buff = "";
											} else {
												buff = buff + newinput + "\n";
											}
										}
									} else {
										buff = buff + newinput + "\n";
									}
								}
								if (newinput.trim().substring(0, 2).equals("牧靈") && mC.isSelected()) {
									if (mC1.isSelected()) {
										if (newinput.indexOf(mbn) != -1) {
											append(m_text2, buff, aset);
											ib = 1;
											doSearch1(m_text2, newinput, mbn);
											buff = "";
										} else {
											if (ib != 0) {
												append(m_text2, buff, aset);
												append(m_text2, newinput, aset);
												append(m_text2, "\n", aset);
												buff = "";
											} else {
												buff = buff + newinput + "\n";
											}
										}
									} else {
										if (ib != 0) {
											append(m_text2, buff, aset);
											append(m_text2, newinput, aset);
											append(m_text2, "\n", aset);
											buff = "";
										} else {
											buff = buff + newinput + "\n";
										}
									}
								}
								if (newinput.trim().substring(0, 2).equals("吳譯") && mU.isSelected()) {
									if (mU1.isSelected()) {
										if (newinput.indexOf(mbn) != -1) {
											append(m_text2, buff, aset);
											ib = 1;
											doSearch1(m_text2, newinput, mbn);
											buff = "";
										} else {
											if (ib != 0) {
												append(m_text2, buff, aset);
												append(m_text2, newinput, aset);
												append(m_text2, "\n", aset);
												buff = "";
											} else {
												buff = buff + newinput + "\n";
											}
										}
									} else {
										if (ib != 0) {
											append(m_text2, buff, aset);
											append(m_text2, newinput, aset);
											append(m_text2, "\n", aset);
											buff = "";
										} else {
											buff = buff + newinput + "\n";
										}
									}
								}
								// Lines of this kind wait in buff1, not buff. That way they come
								// out after buff, together with the next 和合 line.
								if (newinput.trim().substring(0, 2).equals("新美") && mX.isSelected()) {
									if (mX1.isSelected()) {
										if (newinput.indexOf(mbn) != -1) {
											append(m_text2, buff, aset);
											ib = 1;
											doSearch1(m_text2, newinput, mbn);
											buff = "";
										} else {
											if (ib != 0) {
												append(m_text2, buff, aset);
												// These lines use the ss attributes rather than
												// aset, although both sets currently hold the same
												// values.
												append(m_text2, newinput, ss);
												append(m_text2, "\n", ss);
												buff = "";
												buff1 = "";
											} else {
												buff1 = buff1 + newinput + "\n";
											}
										}
									} else {
										if (ib != 0) {
											append(m_text2, buff, aset);
											append(m_text2, newinput, ss);
											append(m_text2, "\n", ss);
											buff = "";
											buff1 = "";
										} else {
											buff1 = buff1 + newinput + "\n";
										}
									}
								}
								// A 和合 line flushes buff and then buff1 ahead of its own text.
								if (newinput.trim().substring(0, 2).equals("和合") && mH.isSelected()) {
									if (mH1.isSelected()) {
										if (newinput.indexOf(mbn) != -1) {
											append(m_text2, buff, aset);
											append(m_text2, buff1, ss);
											ib = 1;
											doSearch1(m_text2, newinput, mbn);
											buff = "";
											buff1 = "";
										} else {
											if (ib != 0) {
												append(m_text2, buff, aset);
												append(m_text2, buff1, ss);
												append(m_text2, newinput, aset);
												append(m_text2, "\n", aset);
												buff = "";
												buff1 = "";
											} else {
												buff = buff + newinput + "\n";
											}
										}
									} else {
										if (ib != 0) {
											append(m_text2, buff, aset);
											append(m_text2, buff1, ss);
											append(m_text2, newinput, aset);
											append(m_text2, "\n", aset);
											buff = "";
											buff1 = "";
										} else {
											// With mH1 off and no match yet, the group's buffered
											// lines are thrown away instead of shown.
											buff = "";
											buff1 = "";
										}
									}
								}
							}
							// End if not blank
						}
					} catch (EOFException f) {
						isEOF = true;
					}
				}
				d.close();
			} // end of try
			catch (Exception o) {
				// Any runtime error, such as a line shorter than two characters after trimming,
				// ends the reading here. Whatever was already appended stays in the pane.
				System.out.println("|" + o);
			} // end of catch
		} catch (IOException a) {
			System.out.println("|" + a);
		}
	}

	/**
	 * Appends ms2 to the pane with every occurrence of Findtext in red. For ms2 "ab:x:y" and
	 * Findtext ":", it appends "ab", ":", "x", ":", "y" and then a newline.
	 */
	public void doSearch1(JTextPane m_text2, String ms2, String Findtext) {
		int lpos = 0;
		SimpleAttributeSet aset = new SimpleAttributeSet();
		StyleConstants.setForeground(aset, Color.black);
		StyleConstants.setBold(aset, false);
		StyleConstants.setFontSize(aset, msize);
		SimpleAttributeSet aset5 = new SimpleAttributeSet();
		StyleConstants.setForeground(aset5, Color.red);
		StyleConstants.setBold(aset5, false);
		StyleConstants.setFontSize(aset5, msize);
		SimpleAttributeSet trn = new SimpleAttributeSet();
		SimpleAttributeSet abc = trn;
		StyleConstants.setForeground(trn, Color.blue);
		do {
			// Find the next occurrence of the searched keyword
			lpos = ms2.indexOf(Findtext);
			// kp is a field, so it keeps the last remaining piece after the call returns.
			kp = ms2;
			// Only a match after position 0 is split out. A line that begins with Findtext, or an
			// empty Findtext, is appended whole in black.
			if (lpos > 0) {
				kp = ms2.substring(0, lpos);
				if (kp != "")
					append(m_text2, kp, aset);
				append(m_text2, Findtext, aset5);
				// Continue with the rest of the line
				kp = ms2.substring((lpos + Findtext.length()));
			} else {
				append(m_text2, kp, aset);
			}
			ms2 = kp;
		} while (lpos > 0);
		append(m_text2, "\n", aset);
	}

	/**
	 * Same as doSearch1, but it writes through the pane-less append overload using the black ss
	 * attributes.
	 */
	public void doSearch2(JTextPane m_text2, String ms2, String Findtext) {
		int lpos = 0;
		SimpleAttributeSet aset = new SimpleAttributeSet();
		StyleConstants.setForeground(aset, Color.black);
		StyleConstants.setBold(aset, false);
		StyleConstants.setFontSize(aset, msize);
		SimpleAttributeSet aset5 = new SimpleAttributeSet();
		StyleConstants.setForeground(aset5, Color.red);
		StyleConstants.setBold(aset5, false);
		StyleConstants.setFontSize(aset5, msize);
		SimpleAttributeSet trn = new SimpleAttributeSet();
		SimpleAttributeSet abc = trn;
		StyleConstants.setForeground(trn, Color.blue);
		SimpleAttributeSet trn2 = new SimpleAttributeSet();
		SimpleAttributeSet abc2 = trn2;
		StyleConstants.setForeground(trn2, Color.red);
		StyleConstants.setBold(trn2, false);
		StyleConstants.setFontSize(trn2, msize);
		abc2 = trn2;
		StyleConstants.setForeground(trn2, Color.blue);
		SimpleAttributeSet ss = new SimpleAttributeSet();
		StyleConstants.setForeground(ss, Color.black);
		StyleConstants.setBold(ss, false);
		StyleConstants.setFontSize(ss, msize);
		do {
			// Find the next occurrence of the searched keyword
			lpos = ms2.indexOf(Findtext);
			kp = ms2;
			if (lpos > 0) {
				kp = ms2.substring(0, lpos);
				if (kp != "")
					append(kp, ss);
				append(Findtext, aset5);
				// Continue with the rest of the line
				kp = ms2.substring((lpos + Findtext.length()));
			} else {
				append(kp, ss);
			}
			ms2 = kp;
		} while (lpos > 0);
		append("\n", ss);
	}
}
