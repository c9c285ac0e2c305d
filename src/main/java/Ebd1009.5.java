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

class Ebd1009 extends JFrame implements Printable, ActionListener, ItemListener, PopupMenuListener, MouseListener,
		CaretListener, HyperlinkListener {
	JCheckBoxMenuItem mB, mC, mU, mX, mH, mB1, mC1, mU1, mX1, mH1;
	int mcu = 0;
	String buff = "";
	String buff1 = "";
	protected JComboBox m_cbbook1, m_cbchapter1; // combobox
	protected String[] m_chapter1;
	protected int m_bookno = 0;
	protected int m_chapterno = 0;
	JTextPane m_text2;
	protected JTextPane m_htext2, m_htext5;
	protected StyleContext m_context;
	protected CustomHTMLEditorKit m_kit2, m_kit5;
	protected MutableHTMLDocument m_hdoc2, m_hdoc5;
	String kp = null;
	// font size
	int msize = 14;
	private char[] tseparators = new char[] { ' ', '\t', '\n', ':' };
	JTextField txtss1;
	private JTextPane m_htext780;
	HashMap<String, ChapData> mhfd2;

	class CustomHTMLEditorKit extends HTMLEditorKit {
		public Document createDocument() {
			// create a new StyleSheet.
			StyleSheet styleSheet = getStyleSheet();
			// Wraps the kit's shared sheet in a fresh StyleSheet. Rules added to one document then
			// stay in that document and do not reach others made by this kit.
			StyleSheet styleSheetCopy = new StyleSheet();
			styleSheetCopy.addStyleSheet(styleSheet);
			MutableHTMLDocument doc = new MutableHTMLDocument(styleSheetCopy);
			doc.setParser(getParser());
			doc.setAsynchronousLoadPriority(4);
			// The parser hands content to the document in batches of 100 tokens.
			doc.setTokenThreshold(100);
			return doc;
		}
	}

	/**
	 * One entry of mhfd2. In getGoChapter, s1 is read as a 1-based book number.
	 */
	class ChapData {
		public String s1;
		public String s2;
		public String s3;
		public String s4;
		public String s5;
		public Color cc;

		public ChapData(String s1, String s2, String s3, String s4, String s5, Color cc) {
			this.s1 = s1;
			this.s2 = s2;
			this.s3 = s3;
			this.s4 = s4;
			this.s5 = s5;
			this.cc = cc;
		}
	}

	public void getGoChapter(JTextPane tp, String s) {
		Element htmlElem = null, caputreElem = null;
		int i = 0, m = 0;
		// caret position
		int cp3 = tp.getCaretPosition();
		int cp = mcu;
		System.out.println(">>" + cp3 + "/" + cp + ":" + mcu);

		int ck = cp3;
		int istate = 0;
		String sk = "";
		String sk1 = "";
		String sk2 = "";
		String sk3 = "";
		String[] kp1 = new String[10];
		int j = 0, jj = 0, start2 = 0, end2 = 0;
		try {
			// A caret resting on a line's newline is moved back one step, so the scan picks up
			// that line rather than the next one.
			if (m_htext2.getText(cp, 1).charAt(0) == '\n') {
				cp = cp - 1;
			}
			// Walks back to the preceding newline. If none is found, start2 stays 0 and the line
			// is taken from the start of the text.
			for (int ii = cp; ii >= 0; ii--) {
				s = m_htext2.getText(ii, 1);
				System.out.println(">>" + (int) s.charAt(0) + "/" + s);
				if (s.charAt(0) == '\n') {
					start2 = ii;
					end2 = cp;
					break;
				}
			}
			for (int ii = cp; ii <= m_htext2.getText().length(); ii++) {
				s = m_htext2.getText(ii, 1);
				System.out.println("B>>" + (int) s.charAt(0) + "/" + s);
				if (s.charAt(0) == '\n') {
					end2 = ii;
					break;
				}
			}
			s = m_htext2.getText(start2, end2 - start2 + 1);
			if (s.length() >= 12) {
				jj = 12;
			} else {
				jj = s.length();
			}
			kp1[0] = "";
			kp1[1] = "";
			kp1[2] = "";
			kp1[3] = "";
			kp1[4] = "";
			kp1[5] = "";
			kp1[6] = "";
			// Only the first 12 characters of the line are split, and a token is stored only when
			// a separator follows it. For "\nab cd 5:7 xyz" this gives kp1[0]="ab", kp1[1]="cd",
			// kp1[2]="5", kp1[3]="7", and the trailing "x" is dropped. A 12-character window holds
			// at most 6 tokens, so m stays inside kp1.
			for (int kkk = 0; kkk < jj; kkk++) {
				if (!isSeparator(s.charAt(kkk))) {
					sk3 += s.substring(kkk, kkk + 1);
				} else if (!sk3.equals("")) {
					kp1[m] = sk3;
					sk3 = "";
					System.out.println("Akk1>>" + sk3 + ">>" + m + "/" + kp1[m]);
					m = m + 1;
				}
			}
		} catch (Exception ex) {
			ex.printStackTrace();
			System.err.println("error: " + ex.toString());
		}
		System.out.println("jj1=" + jj + "<kp>>" + kp1[1] + "/" + kp1[2]);
		// The second token of the line is the key into mhfd2. When it has no entry, the book
		// selection and m_bookno stay as they were.
		ChapData val = mhfd2.get(kp1[1]);

		try {
			if (val != null) {
				m_cbbook1.setSelectedIndex(Integer.parseInt(val.s1) - 1);
				m_bookno = Integer.parseInt(val.s1) - 1;
			}
		} catch (java.lang.NumberFormatException e3) {
			return;
		}
		try {
			// kp1[2] is a 1-based chapter number. An empty or non-numeric token throws
			// NumberFormatException and the method returns with nothing loaded.
			m_cbchapter1.setSelectedIndex(Integer.parseInt(kp1[2]) - 1);
			m_chapterno = Integer.parseInt(kp1[2]) - 1;
			sk = m_book[m_bookno][1] + " " + m_chapter1[m_chapterno] + ":";
			m_text2.setText("");
			s = txtss1.getText();
			gotoChapter(m_text2, m_bookno, sk);
			getGoToText5(m_text2, s);
			m_htext5.setCaretPosition(0);
		} catch (java.lang.NumberFormatException e4) {
			return;
		}
	}

	public void getGoToText5(JTextPane tp, String kp) {
		Element htmlElem = null, caputreElem = null;
		int i = 0, m = 0;
		int cp2 = 0;
		int cp = mcu;
		String s = "", s1 = "", str = "", ms = "", ms1 = "";
		String kp1[] = new String[10];
		int j = 0, k = 0;
		SimpleAttributeSet b = null;
		SimpleAttributeSet c = new SimpleAttributeSet();
		StyleConstants.setForeground(c, Color.black);
		StyleConstants.setBold(c, false);
		StyleConstants.setFontSize(c, msize);

		try {
			m_htext780.setEditable(true);
			m_htext780.setText("");
			append8(m_htext780, "<html><body><table border = 0><tr><td width=25% valign=top>", c);
			s = tp.getText();
			for (int i50 = 0; i50 < s.length(); i50++) {
				ms = s.substring(i50, i50 + 1);
				if (ms.charAt(0) == '.') {
					// Each '.' closes the current cell and opens a 75% cell. A '\n' closes the row
					// and hands it to doSearch3 with kp. Text after the last '\n' is never
					// emitted.
					s1 += ms + "</td><td width = 75% valign=top>";
				} else if (ms.charAt(0) == '\n') {
					str = s1 + "</td></tr>\n";
					doSearch3(m_htext780, str, kp);
					s1 = "<tr><td width=25% valign=top>";
				} else {
					s1 += ms;
				}
			}
		} catch (Exception exp) {
			exp.printStackTrace();
			System.err.println("error: " + exp.toString());
		}
		append8(m_htext780, "</table></body></html>", c);
		m_htext780.setEditable(false);

		m_htext5.setEditable(true);
		m_htext5.setText("");
		try {
			s = m_htext780.getText();
			StringReader sr = new StringReader(s);
			m_kit5 = new CustomHTMLEditorKit();
			m_hdoc5 = (MutableHTMLDocument) m_kit5.createDocument();
			m_htext5.setEditorKit(m_kit5);
			// The pane shows an empty placeholder while the new document is filled, and the filled
			// document is installed only after read returns.
			m_htext5.setDocument(new HTMLDocument());
			m_context = m_hdoc5.getStyleSheet();

			m_kit5.read(sr, m_hdoc5, 0);
			sr.close();
			m_htext5.setDocument(m_hdoc5);
			m_htext5.setEditable(false);
			tp.setText("");
			// A size of 0 leaves the parsed document's own font sizes in place. Otherwise msize is
			// applied, and the pane is made editable only for the length of the change.
			if (msize != 0) {
				m_htext5.setEditable(true);
				b = new SimpleAttributeSet();
				StyleConstants.setFontSize(b, msize);
				setAttributeSet2(m_htext5, b);
				m_htext5.setEditable(false);
			}
			m_htext5.setCaretPosition(0);
		} catch (Exception e) {
			showError(e, "Error: " + e);
			// Any failure while parsing or styling ends the application after the error is shown.
			System.exit(0);
		}
	}

	public void getGoToText2(JTextPane tp, String kp) {
		Element htmlElem = null, caputreElem = null;
		int i = 0, m = 0;
		int cp2 = 0;
		int cp = mcu;
		String s = "", s1 = "", str = "", ms = "", ms1 = "";
		String kp1[] = new String[10];
		int j = 0, k = 0;
		SimpleAttributeSet b1 = null;
		SimpleAttributeSet c = new SimpleAttributeSet();
		StyleConstants.setForeground(c, Color.black);
		StyleConstants.setBold(c, false);
		StyleConstants.setFontSize(c, msize);

		try {
			m_htext780.setEditable(true);
			m_htext780.setText("");
			append8(m_htext780, "<html><body><table border = 0><tr><td width=25% valign=top>", c);
			s = tp.getText();
			for (int i50 = 0; i50 < s.length(); i50++) {
				ms = s.substring(i50, i50 + 1);
				if (ms.charAt(0) == '.') {
					s1 += ms + "</td><td width = 75% valign=top>";
				} else if (ms.charAt(0) == '\n') {
					str = s1 + "</td></tr>\n";
					doSearch3(m_htext780, str, kp);
					s1 = "<tr><td width=25% valign=top>";
				} else {
					s1 += ms;
				}
			}
		} catch (Exception exp) {
			exp.printStackTrace();
			System.err.println("error: " + exp.toString());
		}
		append8(m_htext780, "</table></body></html>", c);
		m_htext780.setEditable(false);

		m_htext2.setEditable(true);
		m_htext2.setText("");
		try {
			s = m_htext780.getText();
			StringReader sr = new StringReader(s);

			// Reuses m_kit2, which must already exist. Unlike getGoToText5, this leaves tp's text
			// in place.
			m_hdoc2 = (MutableHTMLDocument) m_kit2.createDocument();
			m_htext2.setDocument(new HTMLDocument());
			m_kit2.read(sr, m_hdoc2, 0);
			m_htext2.setDocument(m_hdoc2);
			sr.close();
			m_htext2.setEditable(false);

			if (msize != 0) {
				m_htext2.setEditable(true);
				b1 = new SimpleAttributeSet();
				StyleConstants.setFontSize(b1, msize);
				setAttributeSet1(m_htext2, b1);
				m_htext2.setEditable(false);
			}
			m_htext2.setCaretPosition(0);
		} catch (Exception e) {
			showError(e, "Error: " + e);
			System.exit(0);
		}
	}

	public void addAttributes(Element element, AttributeSet attributeset) {
		if (element != null && attributeset != null) {
			try {
				// The element's attributes must be mutable, or the cast throws. A null element or
				// attribute set makes this a no-op.
				MutableAttributeSet mutableattributeset = (MutableAttributeSet) element.getAttributes();
				mutableattributeset.addAttributes(attributeset);
			} finally {
			}
		}
	}

	/**
	 * Space, tab, newline and colon separate tokens.
	 */
	public boolean isSeparator(char ch) {
		boolean mfound = false;
		for (int i = 0; i < tseparators.length; i++) {
			if (ch == tseparators[i]) {
				mfound = true;
				break;
			}
		}
		return mfound;
	}

	public void gotoChapter(JTextPane tp, int m_chapterno, String s) {
		URL url;
		Element htmlElem = null, caputreElem = null;
		int i = m_chapterno, m = 0;
		SimpleAttributeSet b = null, b1 = null, b2 = null;
		SimpleAttributeSet c1 = null, c2 = null, c3 = null;
		b = new SimpleAttributeSet();
		StyleConstants.setForeground(b, Color.black);

		StyleConstants.setBold(b, false);
		StyleConstants.setFontSize(b, msize);
		b1 = new SimpleAttributeSet();
		StyleConstants.setForeground(b1, Color.red);
		StyleConstants.setBold(b1, false);
		StyleConstants.setFontSize(b1, msize);
		b2 = new SimpleAttributeSet();
		StyleConstants.setForeground(b2, Color.blue);

		c3 = new SimpleAttributeSet();
		StyleConstants.setForeground(c3, Color.red);
		StyleConstants.setBold(c3, false);
		StyleConstants.setFontSize(c3, msize);
		c2 = new SimpleAttributeSet();
		StyleConstants.setForeground(c2, Color.blue);

		c1 = new SimpleAttributeSet();
		StyleConstants.setForeground(c1, Color.black);
		StyleConstants.setBold(c1, false);
		StyleConstants.setFontSize(c1, msize);

		try {
			System.out.println("/" + m_chapterno + "/" + filelist2[m_chapterno]);
			// The file name is upper-cased and looked up under "utf8/" relative to this class. The
			// parameter, not the field, picks the entry.
			url = Ebd1009.class.getResource("utf8/" + filelist2[i].toUpperCase());
			java.io.DataInputStream in = new java.io.DataInputStream(url.openStream());
			InputStreamReader inR = new InputStreamReader(in);
			BufferedReader bufferedReader = new BufferedReader(inR);
			boolean eof = false;
			boolean mflag = false;
			System.out.println(">" + filelist2[m_chapterno]);
			System.out.println(">" + msize);
			System.out.println(">" + s);

			try {
				// readLine returns null at the end of the stream, which ends the loop. Blank lines
				// are skipped.
				while (!eof) {
					try {
						String line = bufferedReader.readLine();
						if (line != null) {
							if (line.trim().equals("")) {
							} else {

								// A line with this prefix starts a new group: it clears the match
								// flag and both buffers. All other lines are held in buff or buff1
								// until a match in the group lets them through. A non-blank line
								// shorter than two characters after trimming makes substring
								// throw, and the outer catch then stops reading the file.
								if (line.trim().substring(0, 2).equals("\u601d\u9ad8")) {
									mflag = false;
									buff = "";
									buff1 = "";
								}

								if (line.trim().substring(0, 2).equals("\u601d\u9ad8") && mB.isSelected()) {
									if (mB1.isSelected()) {
										// On a hit, the lines buffered so far in the group are
										// flushed, the hit is written with matches in red, and
										// mflag lets later lines of the same group be written
										// straight away.
										if (line.indexOf(s) != -1) {
											append(tp, buff, b);
											doSearch1(tp, line, s);
											buff = "";
											mflag = true;
										} else if (mflag) {
											append(tp, buff, b);
											append(tp, line, b);
											append(tp, "\n", b);
											buff = "";
										} else {
											buff += line + "\n";
										}
									} else {
										buff += line + "\n";
									}
								}
								if (line.trim().substring(0, 2).equals("\u7267\u9748") && mC.isSelected()) {
									if (mC1.isSelected()) {
										if (line.indexOf(s) != -1) {
											append(tp, buff, b);
											doSearch1(tp, line, s);
											buff = "";
											mflag = true;
										} else if (mflag) {
											append(tp, buff, b);
											append(tp, line, b);
											append(tp, "\n", b);
											buff = "";
										} else {
											buff += line + "\n";
										}
									} else if (mflag) {
										append(tp, buff, b);
										append(tp, line, b);
										append(tp, "\n", b);
										buff = "";
									} else {
										buff += line + "\n";
									}
								}

								if (line.trim().substring(0, 2).equals("\u5433\u8b6f") && mU.isSelected()) {
									if (mU1.isSelected()) {
										if (line.indexOf(s) != -1) {
											append(tp, buff, b);
											doSearch1(tp, line, s);
											buff = "";
											mflag = true;
										} else if (mflag) {
											append(tp, buff, b);
											append(tp, line, b);
											append(tp, "\n", b);
											buff = "";
										} else {
											buff += line + "\n";
										}
									} else if (mflag) {
										append(tp, buff, b);
										append(tp, line, b);
										append(tp, "\n", b);
										buff = "";
									} else {
										buff += line + "\n";
									}
								}

								if (line.trim().substring(0, 2).equals("\u65b0\u7f8e") && mX.isSelected()) {
									if (mX1.isSelected()) {
										if (line.indexOf(s) != -1) {
											append(tp, buff, b);

											doSearch1(tp, line, s);
											buff = "";
											mflag = true;
										} else if (mflag) {
											append(tp, buff, b);
											append(tp, line, c1);
											append(tp, "\n", c1);
											buff = "";
											buff1 = "";
										} else {
											// Lines with this prefix go into buff1 rather than
											// buff. Only the branch below writes buff1 out, in
											// style c1.
											buff1 += line + "\n";
										}
									} else if (mflag) {
										append(tp, buff, b);
										append(tp, line, c1);
										append(tp, "\n", c1);
										buff = "";
										buff1 = "";
									} else {
										buff1 += line + "\n";
									}
								}

								if (line.trim().substring(0, 2).equals("\u548c\u5408") && mH.isSelected()) {
									if (mH1.isSelected()) {
										if (line.indexOf(s) != -1) {
											append(tp, buff, b);
											append(tp, buff1, c1);

											doSearch1(tp, line, s);
											buff = "";
											buff1 = "";
											mflag = true;
										} else if (mflag) {
											append(tp, buff, b);
											append(tp, buff1, c1);

											append(tp, line, b);
											append(tp, "\n", b);
											buff = "";
											buff1 = "";
										} else {
											buff += line + "\n";
										}
									} else if (mflag) {
										append(tp, buff, b);
										append(tp, buff1, c1);

										append(tp, line, b);
										append(tp, "\n", b);
										buff = "";
										buff1 = "";
									} else {
										// When this prefix is enabled but neither its own option
										// nor an earlier hit applies, the whole buffered group is
										// discarded.
										buff = "";
										buff1 = "";
									}
								}
							}

						} else {
							eof = true;
						}
					} catch (EOFException ex) {
						eof = true;
					}
				}
				// The stream is closed only when reading ends normally.
				in.close();
			} catch (Exception e1) {
				System.out.println("|" + e1);
			}
		} catch (IOException e) {
			System.out.println("|" + e);
		}
	}

	public void doSearch1(JTextPane tp, String s, String kp) {
		int ck = 0;
		SimpleAttributeSet a = null;
		SimpleAttributeSet b = new SimpleAttributeSet();
		SimpleAttributeSet b1 = null, d = null;

		StyleConstants.setForeground(b, Color.black);
		StyleConstants.setBold(b, false);
		StyleConstants.setFontSize(b, msize);
		b1 = new SimpleAttributeSet();
		StyleConstants.setForeground(b1, Color.red);
		StyleConstants.setBold(b1, false);
		StyleConstants.setFontSize(b1, msize);
		d = new SimpleAttributeSet();
		StyleConstants.setForeground(d, Color.blue);

		// append s piece by piece, each match of kp in red
		do {
			// Splits s around each match of kp. For s="abXcdXe" and kp="X" it appends "ab", a red
			// "X", "cd", a red "X", then "e" and a newline. A match at index 0, or an empty kp,
			// ends the loop, and the rest is appended whole in black.
			ck = s.indexOf(kp);
			// The field kp is reused as scratch and still holds the last unprocessed tail when the
			// method returns.
			this.kp = s;
			if (ck > 0) {
				this.kp = s.substring(0, ck);
				if (this.kp != "") {
					append(tp, this.kp, b);
				}
				append(tp, kp, b1);
				this.kp = s.substring(ck + kp.length());
			} else {
				append(tp, this.kp, b);
			}
			s = this.kp;
		} while (ck > 0);
		append(tp, "\n", b);
	}

	public void doSearch2(JTextPane tp, String s, String kp) {
		int ck = 0;
		SimpleAttributeSet a = null;
		SimpleAttributeSet b = new SimpleAttributeSet();
		SimpleAttributeSet b1 = null, d = null;

		StyleConstants.setForeground(b, Color.black);
		StyleConstants.setBold(b, false);
		StyleConstants.setFontSize(b, msize);
		b1 = new SimpleAttributeSet();
		StyleConstants.setForeground(b1, Color.red);
		StyleConstants.setBold(b1, false);
		StyleConstants.setFontSize(b1, msize);
		d = new SimpleAttributeSet();
		StyleConstants.setForeground(d, Color.blue);
		SimpleAttributeSet c1 = new SimpleAttributeSet();
		StyleConstants.setForeground(c1, Color.red);
		StyleConstants.setBold(c1, false);
		StyleConstants.setFontSize(c1, msize);
		SimpleAttributeSet c2 = new SimpleAttributeSet();
		StyleConstants.setForeground(c2, Color.blue);
		SimpleAttributeSet c3 = new SimpleAttributeSet();
		StyleConstants.setForeground(c3, Color.black);
		StyleConstants.setBold(c3, false);
		StyleConstants.setFontSize(c3, msize);

		// append s piece by piece, each match of kp in red
		do {
			ck = s.indexOf(kp);
			this.kp = s;
			if (ck > 0) {
				this.kp = s.substring(0, ck);
				if (this.kp != "") {
					// Same splitting as doSearch1, but written through the two-argument append
					// rather than to tp.
					append(this.kp, c3);
				}
				append(kp, c1);
				this.kp = s.substring(ck + kp.length());
			} else {
				append(this.kp, c3);
			}
			s = this.kp;
		} while (ck > 0);
		append("\n", c3);

	}
}
