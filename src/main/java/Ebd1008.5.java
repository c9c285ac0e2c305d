import javax.swing.JCheckBox;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JFrame;
import javax.swing.JTextPane;

/**
 * Frame that writes filtered lines from the selected book files into text panes and tracks the
 * caret and one checkbox; most of its listener methods are outside this file.
 */
class Ebd1008 extends JFrame
	implements
		 java.awt.print.Printable,
		java.awt.event.ActionListener,
		java.awt.event.ItemListener,
		javax.swing.event.PopupMenuListener,
		java.awt.event.MouseListener,
		javax.swing.event.CaretListener,
		javax.swing.event.HyperlinkListener {

	/**
	 * mB, mC, mU, mX and mH decide whether lines with a given two-character prefix are handled at
	 * all; mB1, mC1, mU1, mX1 and mH1 decide whether those lines are tested against the search
	 * string.
	 */
	JCheckBoxMenuItem mB, mC, mU, mX, mH, mB1, mC1, mU1, mX1, mH1;
	int mcu = 0;
	/**
	 * buff holds the current group's lines that have not been written yet, and buff1 holds the
	 * "新美" lines separately. Both are fields, so they survive from one file to the next and are
	 * only cleared at a "思高" line or when a group is flushed.
	 */
	String buff = "", buff1 = "";
	JCheckBox ChkSet1;
	protected javax.swing.JTextPane m_htext2;
	protected MutableHTMLDocument m_hdoc5, m_hdoc7;
	MyTableModel jm;
	Boolean msetchk = new java.lang.Boolean("true");
	int msize = 14;

	/**
	 * Applies attrs to the whole of m_hdoc5, not just the user's selection, because selectAll runs
	 * first. That also moves the pane's selection. With replace set to false, attrs are merged
	 * into the existing attributes.
	 */
	protected void setAttributeSet2(final JTextPane cbpp,
                                  javax.swing.text.AttributeSet attrs,
                                  boolean inc) {
		// Selecting all makes ss 0 and se the document length, so on an empty document the range
		// has length zero.
		cbpp.selectAll();
		int ss = cbpp.getSelectionStart();
		int se = cbpp.getSelectionEnd();
		if (inc) {
			m_hdoc5.setParagraphAttributes(ss, se - ss, attrs, false);
		} else {
			// Both branches make the same call, so a zero-length range is passed through
			// unchanged.
			if (ss != se) {
				m_hdoc5.setCharacterAttributes(ss, se - ss, attrs,
						false);
			} else {
				m_hdoc5.setCharacterAttributes(ss, se - ss, attrs,
						false);
			}
		}
	}

	/**
	 * Same as setAttributeSet2, but writes into m_hdoc7. The pane passed in still only supplies
	 * the range.
	 */
	protected void setAttributeSet3(final JTextPane cbpp,
										javax.swing.text.AttributeSet attrs,
										boolean inc) {
		cbpp.selectAll();
		int ss = cbpp.getSelectionStart();
		int se = cbpp.getSelectionEnd();
		if (inc) {
			m_hdoc7.setParagraphAttributes(ss, se - ss, attrs, false);
		} else {
			if (ss != se) {
				m_hdoc7.setCharacterAttributes(ss, se - ss, attrs,
						false);
			} else {
				m_hdoc7.setCharacterAttributes(ss, se - ss, attrs,
						false);
			}
		}
	}

	/**
	 * mcu records the latest caret position of m_htext2, whichever pane sent the event.
	 */
	public void caretUpdate(javax.swing.event.CaretEvent ce) {
		System.out.println(m_htext2.getCaretPosition());
		mcu = m_htext2.getCaretPosition();
	}

	/**
	 * msetchk follows ChkSet1: true when it is selected and false when it is cleared. Events from
	 * other items are ignored.
	 */
	public void itemStateChanged(java.awt.event.ItemEvent ie) {
		if (ie.getStateChange() == java.awt.event.ItemEvent.SELECTED) {
			if (ie.getSource() == ChkSet1) {
				msetchk = new Boolean("true");
			}
		} else {
			if (ie.getSource() == ChkSet1) {
				msetchk = new Boolean("false");
			}
		}
	}

	/**
	 * Always inserts at the end of m_htext2's document. An offset error is printed and the text is
	 * dropped.
	 */
	protected void append(String str,
                        javax.swing.text.AttributeSet a) {
		javax.swing.text.Document doc = m_htext2.getDocument();
		try {
			doc.insertString(doc.getLength(), str, a);
		} catch (javax.swing.text.BadLocationException e) {
			System.out.println(e);
		}
	}

	protected void append(javax.swing.JTextPane jt, String str,
                        javax.swing.text.AttributeSet a) {
		javax.swing.text.Document doc = jt.getDocument();
		try {
			doc.insertString(doc.getLength(), str, a);
		} catch (javax.swing.text.BadLocationException e) {
			System.out.println(e);
		}
	}

	protected void append8(javax.swing.JTextPane jt, String str,
                      javax.swing.text.AttributeSet a) {
    	javax.swing.text.Document doc = jt.getDocument();
        try {
            doc.insertString(doc.getLength(), str, a);
        } catch (javax.swing.text.BadLocationException e) {
			System.out.println(e);
        }
    }

	/**
	 * Writes matching line groups from every selected file into jt. The panes' contents and the
	 * match test are handled by doSearch1 and append.
	 */
	public void filter2(javax.swing.JTextPane jt, String s) {
		javax.swing.text.AttributeSet attrtmp1 = null;
		javax.swing.text.AttributeSet attrtmp11 = null;
		int flen = 0;
		int flen1 = 0;

		javax.swing.text.SimpleAttributeSet aa = new javax.swing.text.SimpleAttributeSet();

		javax.swing.text.StyleConstants.setForeground(aa, java.awt.Color.black);
		javax.swing.text.StyleConstants.setBold(aa, false);
		javax.swing.text.StyleConstants.setFontSize(aa, msize);

		javax.swing.text.SimpleAttributeSet ab = new javax.swing.text.SimpleAttributeSet();
		javax.swing.text.StyleConstants.setForeground(ab, java.awt.Color.red);
		javax.swing.text.StyleConstants.setBold(ab, false);
		javax.swing.text.StyleConstants.setFontSize(ab, msize);

		javax.swing.text.SimpleAttributeSet a = new javax.swing.text.SimpleAttributeSet();
		javax.swing.text.StyleConstants.setForeground(a, java.awt.Color.blue);

		javax.swing.text.SimpleAttributeSet ac = new javax.swing.text.SimpleAttributeSet();
		javax.swing.text.StyleConstants.setForeground(ac, java.awt.Color.red);
		javax.swing.text.StyleConstants.setBold(ac, false);
		javax.swing.text.StyleConstants.setFontSize(ac, msize);

		javax.swing.text.SimpleAttributeSet a1 = new javax.swing.text.SimpleAttributeSet();
		javax.swing.text.StyleConstants.setForeground(a1, java.awt.Color.blue);

		javax.swing.text.SimpleAttributeSet ad = new javax.swing.text.SimpleAttributeSet();
		javax.swing.text.StyleConstants.setForeground(ad, java.awt.Color.black);
		javax.swing.text.StyleConstants.setBold(ad, false);
		javax.swing.text.StyleConstants.setFontSize(ad, msize);
		// Each selected book file is scanned; lines are grouped starting at a "思高" line
		// and a group is written out once one of its selected versions contains s.
		for (int jk = 0; jk <= 72; jk++) {
			if (jm.isSet(jk).equals("true")) {
				try {
					System.out.println("/" + jk + "/" + filelist2[jk]);
					// getResource returns null for a missing file, so openStream then throws a
					// NullPointerException. That is neither an IOException nor inside the inner
					// try, so it leaves this method.
					java.net.URL codeBase = Ebd1008.class.getResource("bibleall5/"+filelist2[jk].toUpperCase());
					java.io.DataInputStream din = new java.io.DataInputStream(codeBase.openStream());
					java.io.InputStreamReader isr = new java.io.InputStreamReader(din);
					java.io.BufferedReader br = new java.io.BufferedReader(isr);
					// initxt is true once a line in the current group has matched; after that,
					// later lines are written straight away instead of being buffered.
					boolean eof = false;
					String strtmp1;
					boolean initxt = false;
					System.out.println(">" + filelist2[jk]);
					System.out.println(">" + msize);
					System.out.println(">" + s);
					try {
						while (eof != true) {
							try {
								strtmp1 = br.readLine();
								if (strtmp1 == null) {
									eof = true;
								} else {
									// Blank lines are skipped. A trimmed line of one character
									// makes substring(0,2) throw; the outer catch prints it and
									// stops reading the rest of that file.
									if (!strtmp1.trim().equals("")) {
										// A "思高" line starts a new group. It discards the
										// unwritten buffers and the match flag before that same
										// line is examined below.
										if(strtmp1.trim().substring(0,2).equals("思高")) {
											initxt = false;
											buff="";
											buff1="";
										}
										// A "思高" line is buffered when it is not tested. So a
										// group's leading line is kept until some later line in
										// the group matches.
										if (strtmp1.trim().substring(0,2).equals("思高") && mB.isSelected()) {
											if (mB1.isSelected()) {
												// This is a plain, case-sensitive substring test on
												// the untrimmed line. An empty s matches every line.
												if (strtmp1.indexOf(s) != -1) {
													// The lines buffered so far are written in aa style
													// before the matching line itself, which keeps the
													// group in its original order.
													append(jt, buff, aa);
													doSearch1(jt, strtmp1, s);
													buff = "";
													initxt = true;
												} else {
													if(initxt) {
														append(jt, buff, aa);
														append(jt, strtmp1, aa);
														append(jt,"\n", aa);
														buff="";

													}else {
														buff = buff+strtmp1+"\n";
													}
												}
											}else {
												buff = buff+strtmp1+"\n";
											}
										}
										// Unlike "思高", an untested "牧靈" line is written at once
										// when the group has already matched.
										if (strtmp1.trim().substring(0,2).equals("牧靈") && mC.isSelected()) {
											if (mC1.isSelected()) {
												if (strtmp1.indexOf(s) != -1) {
													append(jt, buff, aa);
													doSearch1(jt, strtmp1, s);
													buff = "";
													initxt = true;
												} else {
													if(initxt) {
														append(jt, buff, aa);
														append(jt, strtmp1, aa);
														append(jt,"\n", aa);
														buff="";

													}else {
														buff = buff+strtmp1+"\n";
													}
												}
											}else {
												if(initxt) {
													append(jt, buff, aa);
													append(jt, strtmp1, aa);
													append(jt,"\n", aa);
													buff="";

												}else{
													buff = buff+strtmp1+"\n";
												}
											}
										}
										if (strtmp1.trim().substring(0,2).equals("吳譯") && mU.isSelected()) {
											if (mU1.isSelected()) {
												if (strtmp1.indexOf(s) != -1) {
													append(jt, buff, aa);
													doSearch1(jt, strtmp1, s);
													buff = "";
													initxt = true;
												} else {
													if(initxt) {
														append(jt, buff, aa);
														append(jt, strtmp1, aa);
														append(jt,"\n", aa);
														buff="";

													}else {
														buff = buff+strtmp1+"\n";
													}
												}
											}else {
												if(initxt) {
													append(jt, buff, aa);
													append(jt, strtmp1, aa);
													append(jt,"\n", aa);
													buff="";

												}else{
													buff = buff+strtmp1+"\n";
												}
											}
										}
										// "新美" lines go into buff1 rather than buff. They are
										// written in ad style only when a later "和合" line flushes
										// the group, so they appear after the other buffered
										// lines.
										if (strtmp1.trim().substring(0,2).equals("新美") && mX.isSelected()) {
											if (mX1.isSelected()) {
												if (strtmp1.indexOf(s) != -1) {
													append(jt, buff, aa);
													doSearch1(jt, strtmp1, s);
													buff = "";
													initxt = true;
												} else {
													if(initxt) {
														append(jt, buff, aa);
														// Once the group has matched, the line is written
														// immediately in ad style, and both buffers are
														// cleared.
														append(jt, strtmp1, ad);
														append(jt,"\n", ad);
														buff="";
														buff1="";
													}else {
														buff1 = buff1+strtmp1+"\n";
													}
												}
											}else {
												if(initxt) {
													append(jt, buff, aa);
													append(jt, strtmp1, ad);
													append(jt,"\n", ad);
													buff="";
													buff1="";
												}else{
													buff1 = buff1+strtmp1+"\n";
												}
											}
										}
										// A "和合" line closes out the group. It writes buff, then
										// buff1, then the line itself, so the "新美" text sits just
										// before it.
										if (strtmp1.trim().substring(0,2).equals("和合") && mH.isSelected()) {
											if (mH1.isSelected()) {
												if (strtmp1.indexOf(s) != -1) {
													append(jt, buff, aa);
													// Adding "" leaves buff1 unchanged.
													append(jt, buff1+"", ad);
													doSearch1(jt, strtmp1, s);
													buff = "";
													buff1 = "";
													initxt = true;
												} else {
													if(initxt) {
														append(jt, buff, aa);
														append(jt, buff1+"", ad);
														append(jt, strtmp1, aa);
														append(jt,"\n", aa);
														buff="";
														buff1="";


													}else {
														// A non-matching "和合" line is only buffered when it
														// is tested. When it is untested, as below, the
														// whole unmatched group is discarded.
														buff = buff+strtmp1+"\n";
													}
												}
											}else {
												if(initxt) {
													append(jt, buff, aa);
													append(jt, buff1+"", ad);
													append(jt, strtmp1, aa);
													append(jt,"\n", aa);
													buff="";
													buff1="";
												}else{
													// The group had no match, so its pending lines are
													// thrown away rather than carried into the next
													// group.
													buff="";
													buff1="";
												}
											}
										}
									}
								}
							} catch (java.io.EOFException e) {
								// readLine signals the end of the file by returning null; this
								// catch only handles a stream that ends with an EOFException
								// instead.
								eof = true;
							}
						}
						// The stream is closed only when reading finishes normally. After an
						// exception, din stays open.
						din.close();
					} catch (Exception e1) {
						System.out.println("|" + e1);
					}
				} catch (java.io.IOException e2) {
					System.out.println("|" + e2);
				}
			}
		}
	}

	/**
	 * Gives the same output as filter2 for the same inputs. It also declares strtmp and hh, which
	 * this code never reads.
	 */
	public void filter3(javax.swing.JTextPane jt, String s) {
		javax.swing.text.AttributeSet attrtmp1 = null;
		javax.swing.text.AttributeSet attrtmp11 = null;
		int flen = 0;
		int flen1 = 0;
		String strtmp = "";
		int hh = 0;

		javax.swing.text.SimpleAttributeSet aa = new javax.swing.text.SimpleAttributeSet();

		javax.swing.text.StyleConstants.setForeground(aa, java.awt.Color.black);
		javax.swing.text.StyleConstants.setBold(aa, false);
		javax.swing.text.StyleConstants.setFontSize(aa, msize);

		javax.swing.text.SimpleAttributeSet ab = new javax.swing.text.SimpleAttributeSet();
		javax.swing.text.StyleConstants.setForeground(ab, java.awt.Color.red);
		javax.swing.text.StyleConstants.setBold(ab, false);
		javax.swing.text.StyleConstants.setFontSize(ab, msize);
		javax.swing.text.SimpleAttributeSet a = new javax.swing.text.SimpleAttributeSet();
		javax.swing.text.StyleConstants.setForeground(a, java.awt.Color.blue);

		javax.swing.text.SimpleAttributeSet ac = new javax.swing.text.SimpleAttributeSet();
		javax.swing.text.StyleConstants.setForeground(ac, java.awt.Color.red);
		javax.swing.text.StyleConstants.setBold(ac, false);
		javax.swing.text.StyleConstants.setFontSize(ac, msize);

		javax.swing.text.SimpleAttributeSet a1 = new javax.swing.text.SimpleAttributeSet();
		javax.swing.text.StyleConstants.setForeground(a1, java.awt.Color.blue);

		javax.swing.text.SimpleAttributeSet ad = new javax.swing.text.SimpleAttributeSet();
		javax.swing.text.StyleConstants.setForeground(ad, java.awt.Color.black);
		javax.swing.text.StyleConstants.setBold(ad, false);
		javax.swing.text.StyleConstants.setFontSize(ad, msize);
		// Same scan as filter2.
		for (int jk = 0; jk <= 72; jk++) {
			if (jm.isSet(jk).equals("true")) {
				try {
					System.out.println("/" + jk + "/" + filelist2[jk]);
					java.net.URL codeBase = Ebd1008.class.getResource("bibleall5/"+filelist2[jk].toUpperCase());
					java.io.DataInputStream din = new java.io.DataInputStream(codeBase.openStream());
					java.io.InputStreamReader isr = new java.io.InputStreamReader(din);
					java.io.BufferedReader br = new java.io.BufferedReader(isr);
					boolean eof = false;
					String strtmp1;
					boolean initxt = false;

					System.out.println(">" + filelist2[jk]);
					System.out.println(">" + msize);
					System.out.println(">" + s);
					try {
						while (eof != true) {
							try {
								strtmp1 = br.readLine();
								if (strtmp1 == null) {
									eof = true;
								} else {
									if (!strtmp1.trim().equals("")) {
										if(strtmp1.trim().substring(0,2).equals("思高")) {
											initxt = false;
											buff="";
											buff1="";
										}
										// From here on, each branch matches the corresponding
										// branch in filter2, including the separate buff1 handling
										// for "新美" and the flush at "和合".
										if (strtmp1.trim().substring(0,2).equals("思高") && mB.isSelected()) {
											if (mB1.isSelected()) {
												if (strtmp1.indexOf(s) != -1) {
													append(jt, buff, aa);
													doSearch1(jt, strtmp1, s);
													buff = "";
													initxt = true;
												} else {
													if(initxt) {
														append(jt, buff, aa);
														append(jt, strtmp1, aa);
														append(jt,"\n", aa);
														buff="";

													}else {
														buff = buff+strtmp1+"\n";
													}
												}
											}else {
												buff = buff+strtmp1+"\n";
											}
										}
										if (strtmp1.trim().substring(0,2).equals("牧靈") && mC.isSelected()) {
											if (mC1.isSelected()) {
												if (strtmp1.indexOf(s) != -1) {
													append(jt, buff, aa);
													doSearch1(jt, strtmp1, s);
													buff = "";
													initxt = true;
												} else {
													if(initxt) {
														append(jt, buff, aa);
														append(jt, strtmp1, aa);
														append(jt,"\n", aa);
														buff="";

													}else {
														buff = buff+strtmp1+"\n";
													}
												}
											}else {
												if(initxt) {
													append(jt, buff, aa);
													append(jt, strtmp1, aa);
													append(jt,"\n", aa);
													buff="";

												}else{
													buff = buff+strtmp1+"\n";
												}
											}
										}
										if (strtmp1.trim().substring(0,2).equals("吳譯") && mU.isSelected()) {
											if (mU1.isSelected()) {
												if (strtmp1.indexOf(s) != -1) {
													append(jt, buff, aa);
													doSearch1(jt, strtmp1, s);
													buff = "";
													initxt = true;
												} else {
													if(initxt) {
														append(jt, buff, aa);
														append(jt, strtmp1, aa);
														append(jt,"\n", aa);
														buff="";

													}else {
														buff = buff+strtmp1+"\n";
													}
												}
											}else {
												if(initxt) {
													append(jt, buff, aa);
													append(jt, strtmp1, aa);
													append(jt,"\n", aa);
													buff="";

												}else{
													buff = buff+strtmp1+"\n";
												}
											}
										}
										if (strtmp1.trim().substring(0,2).equals("新美") && mX.isSelected()) {
											if (mX1.isSelected()) {
												if (strtmp1.indexOf(s) != -1) {
													append(jt, buff, aa);
													doSearch1(jt, strtmp1, s);
													buff = "";
													initxt = true;
												} else {
													if(initxt) {
														append(jt, buff, aa);
														append(jt, strtmp1, ad);
														append(jt,"\n", ad);
														buff="";
														buff1="";
													}else {
														buff1 = buff1+strtmp1+"\n";
													}
												}
											}else {
												if(initxt) {
													append(jt, buff, aa);
													append(jt, strtmp1, ad);
													append(jt,"\n", ad);
													buff="";
													buff1="";
												}else{
													buff1 = buff1+strtmp1+"\n";
												}
											}
										}
										if (strtmp1.trim().substring(0,2).equals("和合") && mH.isSelected()) {
											if (mH1.isSelected()) {
												if (strtmp1.indexOf(s) != -1) {
													append(jt, buff, aa);
													append(jt, buff1+"", ad);
													doSearch1(jt, strtmp1, s);
													buff = "";
													buff1 = "";
													initxt = true;
												} else {
													if(initxt) {
														append(jt, buff, aa);
														append(jt, buff1+"", ad);
														append(jt, strtmp1, aa);
														append(jt,"\n", aa);
														buff="";
														buff1="";


													}else {
														buff = buff+strtmp1+"\n";
													}
												}
											}else {
												if(initxt) {
													append(jt, buff, aa);
													append(jt, buff1+"", ad);
													append(jt, strtmp1, aa);
													append(jt,"\n", aa);
													buff="";
													buff1="";
												}else{
													buff="";
													buff1="";
												}
											}
										}
									}
								}
							} catch (java.io.EOFException e) {
								eof = true;
							}
						}
						din.close();
					} catch (Exception e1) {
						System.out.println("|" + e1);
					}
				} catch (java.io.IOException e2) {
					System.out.println("|" + e2);
				}
			}
		}
	}

}
