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

class Ebd1005 extends JFrame implements Printable, ActionListener, ItemListener,    
    PopupMenuListener, MouseListener, CaretListener,
	 HyperlinkListener {
            
    JCheckBoxMenuItem mB,mC,mU,mX,mH,mB1,mC1,mU1,mX1,mH1;
    int mcu=0;
    String buff="";
    String buff1="";
    /*--m_cbbook1_and_m_cbchapter1----*/
    protected JComboBox m_cbbook1, m_cbchapter1;
    protected String [] m_chapter1;
    protected int m_bookno=0, m_chapterno=0;

    JTextPane m_text2;
    protected JTextPane m_htext2,m_htext5;
    protected StyleContext m_context;
    protected CustomHTMLEditorKit m_kit2,m_kit5;
    protected MutableHTMLDocument m_hdoc2,m_hdoc5;
    String kp=null;
    int    msize=14;

    private char [] tseparators =
    { ' ', '\t', '\n',':'};
   
    JTextField txtss1;
    private JTextPane m_htext780;
    HashMap <String, ChapData> mhfd2;
   
                
    class CustomHTMLEditorKit extends HTMLEditorKit {
         public Document createDocument()
         {
             StyleSheet styles = getStyleSheet();
             StyleSheet ss = new StyleSheet();
             ss.addStyleSheet(styles);
             MutableHTMLDocument doc = new MutableHTMLDocument(ss);
             doc.setParser(getParser());
             doc.setAsynchronousLoadPriority(4);
             doc.setTokenThreshold(100);
             return doc;
         }
    }
 
	
    class ChapData {
    
	public String s1; public String s2;
	public String s3; public String s4;
	public String s5; public Color cc;
	public ChapData (String s1,String s2,String s3,String s4,String s5,Color cc) {
	   this.s1=s1; this.s2=s2; this.s3=s3; this.s4=s4;this.s5=s5; this.cc=cc;
	}
    }

   /**
    * Moves the book and chapter selectors to the reference found at the start of the caret's line,
    * then reloads that chapter into m_text2 and m_htext5. The line is split into words and the
    * second and third words are read as book key and chapter.
    */
   public void getGoChapter(JTextPane text, String kp) {
   //-- ただし、最初の数文字を取得 -----------------------------------
	int cct=text.getCaretPosition(); // カーソル位置を取得
	// The line is found from mcu, not from the caret position cct; cct is only printed.
	int cu=mcu;
	System.out.println(">>"+cct+"/"+mcu+":"+cu);
	
	String kk0 = "",kk00="";
	String [] kjt = new String [10];
	int kii=0, x=0,cu1=0,cu2=0;

	try {
	    // If the position sits on a newline, the position before it is used instead, so that
	    // newline counts as the end of this line rather than of the next.
	    if(m_htext2.getText(cu,1).charAt(0) == '\n')
		cu=cu-1;
	    // Scans backward to the newline before the line. If none is found, cu1 stays 0 and the
	    // line is taken from the start of the document.
	    for (int i=cu; i>=0; i=i-1){
		String s2=m_htext2.getText(i,1);
		System.out.println(">>"+(int)s2.charAt(0)+"/"+s2);
		if(s2.charAt(0) == '\n') {
		    cu1=i;
		    cu2=cu;
		    break;
		}
	    }
	    // Scans forward to the newline that ends the line. The upper bound is the text length, so
	    // the last step asks for one character at the end position.
	    for (int i=cu; i<=m_htext2.getText().length(); i++){
		String s2=m_htext2.getText(i,1);
		System.out.println("B>>"+(int)s2.charAt(0)+"/"+s2);
		if(s2.charAt(0) == '\n') {
		    cu2=i;
		    break;
		}
	    }
	    // kk0 runs from the leading newline through the trailing newline, so kk0.charAt(0) is
	    // usually '\n' and is skipped as a separator.
	    kk0=m_htext2.getText(cu1,cu2-cu1+1);
	    // Only the first 12 characters are split into words. For "\nAB 3:16 text", the words are
	    // kjt[0]="AB", kjt[1]="3", kjt[2]="16".
	    if (kk0.length() >= 12 )
	       x=12;
	    else
	       x=kk0.length();
 
           // Only slots 0 to 6 are reset to "". Slots 7 to 9 stay null.
           for(kii=0; kii<7; kii++)
               kjt[kii]="";
	   kii=0;
	   // A word is stored only when a separator follows it, so a word cut off at the 12 character
	   // limit is dropped. With each word followed by a separator, 12 characters give at most 6
	   // words, which keeps kii within kjt.
	   for (int i=0; i<x; i++){
	       if(!isSeparator(kk0.charAt(i))) {
		   kk00 = kk00 + kk0.substring(i, i+1);
	       } else {
		   if(!kk00.equals("")) {
		       kjt[kii]=kk00;
		       kk00="";
		       System.out.println("Akk1>>"+kk00+">>"+kii+"/"+kjt[kii]);
		       kii++;
		   }
	       }
	   }
 	}catch(Exception e) {
	     e.printStackTrace();
	    System.err.println("error: " + e.toString());
	}
	
	System.out.println("jj1="+x+"<kp>>"+kjt[1]+"/"+kjt[2]);
	// kjt[1] is the lookup key into mhfd2. When it has no entry, the book selector and m_bookno
	// keep their current values and only the chapter changes.
	ChapData cd = (ChapData)mhfd2.get(kjt[1]);
	try {
                if(cd != null) {
                        // s1 holds a 1-based book number; the combo index is 0-based. If s1 is not
                        // a number, the method returns without changing the chapter.
                        m_cbbook1.setSelectedIndex(Integer.parseInt(cd.s1)-1);
                        m_bookno = Integer.parseInt(cd.s1)-1;
                }
        }
         catch (NumberFormatException numberFormatException) {
               return;
        }
  	
	try {
    	    // kjt[2] is a 1-based chapter number. If it is empty or not numeric, nothing is
    	    // reloaded.
    	    m_cbchapter1.setSelectedIndex(Integer.parseInt(kjt[2])-1);
            m_chapterno = Integer.parseInt(kjt[2])-1;
	    String f1=m_book[m_bookno][1];
            // The search key is the book's display name, a space, the chapter label and a colon.
            // gotoChapter shows only verse groups whose lines contain this key.
            String f2= f1+" "+m_chapter1[m_chapterno]+":";
            m_text2.setText("");
	    String kp1=txtss1.getText();
            gotoChapter(m_text2, m_bookno, f2);
	    getGoToText5 (m_text2, kp1);	
            m_htext5.setCaretPosition(0); //一番上に持ってくる
            
        }
        catch (NumberFormatException numberFormatException) {
            return;
        }
   }
   /**
    * Turns the plain text of text into a two-column HTML table in m_htext5. Each line becomes a
    * row; the text up to and including the first '.' goes in the 25% cell, the rest in the 75%
    * cell. The finished rows are collected in m_htext780 and then parsed into a new document.
    */
   public void getGoToText5(JTextPane text, String kp) {
	String kk0 = "";
 
	SimpleAttributeSet at = new SimpleAttributeSet();
        StyleConstants.setForeground(at, Color.black);
        StyleConstants.setBold(at, false);
        StyleConstants.setFontSize(at, msize);

	try {
	    
	//-- コピーして貼り付ける--
	m_htext780.setEditable(true);
	m_htext780.setText("");
        append8(m_htext780,"<html><body><table border = 0>"+"<tr><td width=25% valign=top>",at);
	String s2 = text.getText();
        
        for (int i=0; i<s2.length(); i++){
            String s3=s2.substring(i,i+1);
            if(s3.charAt(0) == '.') {
                // Each '.' closes the first cell and opens a second one, so a line with several
                // periods produces extra cells in its row.
                kk0= kk0+s3+"</td><td width = 75% valign=top>";
            } else if(s3.charAt(0) == '\n') {
                kk0= kk0+"</td></tr>\n";
                // Each finished row goes through doSearch3 with kp, so search-term marking happens
                // row by row as the HTML is built.
                doSearch3(m_htext780, kk0, kp);
                kk0="<tr><td width=25% valign=top>";
            } else {
                kk0=kk0+s3;
            }
         }
 	}catch(Exception e) {
	     e.printStackTrace();
	    System.err.println("error: " + e.toString());
	}
	append8(m_htext780,"</table></body></html>",at);
	m_htext780.setEditable(false);
        m_htext5.setEditable(true);
        m_htext5.setText("");
        try {
            // The markup is read back from m_htext780, so it must already hold the complete table,
            // including the closing tags added above.
            java.io.StringReader sr = new java.io.StringReader(
                    m_htext780.getText());
            // A new kit and document are made on every call, so styles from an earlier chapter do
            // not carry over.
            m_kit5 = new CustomHTMLEditorKit();
            m_hdoc5 = (MutableHTMLDocument)m_kit5.createDocument();
            m_htext5.setEditorKit(m_kit5);
            // The pane shows an empty placeholder while m_hdoc5 is being filled, and receives the
            // finished document only after read returns.
            m_htext5.setDocument(new HTMLDocument());
            m_context = m_hdoc5.getStyleSheet();
            m_kit5.read(sr,m_hdoc5,0);
            sr.close();
	    
            m_htext5.setDocument(m_hdoc5);
	    m_htext5.setEditable(false);
	    // The source pane is cleared only after its text has been copied into the table.
	    text.setText("");
	    
	    // A size of 0 keeps the font sizes as parsed. Any other value is applied to the whole
	    // document, which is made editable only for that change.
	    if(msize != 0) {
		m_htext5.setEditable(true);
        	SimpleAttributeSet s = new SimpleAttributeSet();
        	StyleConstants.setFontSize(s, msize);
        	setAttributeSet2(m_htext5, s);
        	m_htext5.setEditable(false);
	    }
            m_htext5.setCaretPosition(0); //一番上に持ってくる
         } catch (Exception e) {
	     showError(e,"Error: " + e);
             // Any failure while parsing or showing the table ends the program.
             System.exit(0);
        }
   }

   /**
    * Same conversion as getGoToText5, but the result replaces the content of m_htext2 and reuses
    * the existing m_kit2.
    */
   public void getGoToText2(JTextPane text, String kp) {
	String kk0 = "";
 
	SimpleAttributeSet at = new SimpleAttributeSet();
        StyleConstants.setForeground(at, Color.black);
        StyleConstants.setBold(at, false);
        StyleConstants.setFontSize(at, msize);

	try {
	    
	//-- コピーして貼り付ける--
	m_htext780.setEditable(true);
	m_htext780.setText("");
        append8(m_htext780,"<html><body><table border = 0>"+"<tr><td width=25% valign=top>",at);
	String s2 = text.getText();
        
        for (int i=0; i<s2.length(); i++){
            String s3=s2.substring(i,i+1);
            if(s3.charAt(0) == '.') {
                kk0= kk0+s3+"</td><td width = 75% valign=top>";
            } else if(s3.charAt(0) == '\n') {
                kk0= kk0+"</td></tr>\n";
                doSearch3(m_htext780, kk0, kp);
                kk0="<tr><td width=25% valign=top>";
            } else {
                kk0=kk0+s3;
            }
         }
 	}catch(Exception e) {
	     e.printStackTrace();
	    System.err.println("error: " + e.toString());
	}
	append8(m_htext780,"</table></body></html>",at);
	m_htext780.setEditable(false);
        m_htext2.setEditable(true);
        m_htext2.setText("");
        try {
             java.io.StringReader sr = new java.io.StringReader(
                    m_htext780.getText());
            m_hdoc2 = (MutableHTMLDocument)m_kit2.createDocument();
            m_htext2.setDocument(new HTMLDocument());
            // The document is filled before being attached to m_htext2; until then the pane shows
            // an empty placeholder.
            m_kit2.read(sr,m_hdoc2,0);
            m_htext2.setDocument(m_hdoc2);
            sr.close();
			
	        m_htext2.setEditable(false);
	    
	    if(msize != 0) {
		m_htext2.setEditable(true);
        	SimpleAttributeSet s = new SimpleAttributeSet();
        	StyleConstants.setFontSize(s, msize);
        	setAttributeSet1(m_htext2, s);
        	m_htext2.setEditable(false);
	    }
            
            m_htext2.setCaretPosition(0); //一番上に持ってくる
	    
        } catch (Exception e) {
	     showError(e,"Error: " + e);
             System.exit(0);
        }
   }

     /**
      * Adds attributeSet to the element's own attributes. Null arguments do nothing. A
      * ClassCastException is thrown if the element's attributes are not mutable.
      */
     public void addAttributes(final Element element,
            final AttributeSet attributeSet) {
        if (element == null || attributeSet == null) {
            return;
        }

        try {
            MutableAttributeSet attr = (MutableAttributeSet) 
		element.getAttributes();
            attr.addAttributes(attributeSet);
        } finally {
        }
    }
	
    /**
     * Word separators for reference parsing: space, tab, newline and colon, so "3:16" splits into
     * "3" and "16".
     */
    public boolean isSeparator(char ch) {
       for(int i = 0; i < tseparators.length; i++) {
           if (ch == tseparators[i])   return true;
       }
       return false;
    }
	
	
    /**
     * Reads the resource file for the book and appends to text only the verse groups that contain
     * kp. A group starts at a line tagged 思高, and each tagged line is kept only when its
     * translation is checked in the menu.
     */
    public void gotoChapter(JTextPane text, int bookno, String kp) {
	SimpleAttributeSet s1 = new SimpleAttributeSet();
        StyleConstants.setForeground(s1, Color.black);
        StyleConstants.setBold(s1, false);
        StyleConstants.setFontSize(s1, msize);
	
	SimpleAttributeSet s2 = new SimpleAttributeSet();
        StyleConstants.setForeground(s2, Color.red);
        StyleConstants.setBold(s2, false);
        StyleConstants.setFontSize(s2, msize);
        StyleConstants.setForeground(new SimpleAttributeSet(), Color.blue);
	
	SimpleAttributeSet s4 = new SimpleAttributeSet();
        StyleConstants.setForeground(s4, Color.red);
        StyleConstants.setBold(s4, false);
        StyleConstants.setFontSize(s4, msize);
        StyleConstants.setForeground(new SimpleAttributeSet(), Color.blue);
	
	SimpleAttributeSet s3 = new SimpleAttributeSet();
        StyleConstants.setForeground(s3, Color.black);
        StyleConstants.setBold(s3, false);
        StyleConstants.setFontSize(s3, msize);
	
	
        int bookno1=bookno;
        try {
		System.out.println("/"+bookno1+"/"+filelist2[bookno1]);
		
		// The file name from filelist2 is upper-cased and looked up under bibleall5 next to this
		// class.
		java.net.URL url = Ebd1005.class.getResource("bibleall5/"
		     +filelist2[bookno1].toUpperCase());
                DataInputStream rb = new DataInputStream(url.openStream());
                InputStreamReader isr = new InputStreamReader(rb);
                BufferedReader br = new BufferedReader(isr);
                // fflg1: end of file reached, fflg2: a verse matching kp has been found
                boolean fflg1 = false, fflg2= false;
		System.out.println(">"+filelist2[bookno1]);
		System.out.println(">"+msize);
		System.out.println(">"+kp);
                try {
                    while (!fflg1) {
			try {
			    String s5=br.readLine();
			    if(s5==null) {
				fflg1=true;
				continue;
			    }
			    if(!s5.trim().equals("")) {
				// A 思高 line starts a new group. The match flag and both buffers are reset, so
				// lines held from a group with no match are dropped.
				if(s5.trim().substring(0,2).equals("思高")) {
				    fflg2=false;
				    buff ="";
				    buff1="";
				}
				if(s5.trim().substring(0,2).equals("思高")
				    && mB.isSelected()) {
				    if(mB1.isSelected()) {
					// Lines held in buff are written only once a line containing kp is found.
					// After that, fflg2 makes every later tagged line in the group print directly.
					if(s5.indexOf(kp) != -1) {
				            append(text,buff, s1); 
		   		            doSearch1(text,s5,kp);    
				    	    buff ="";
				    	    fflg2=true;
					} else {
				    	  if(fflg2) {
				            append(text, buff, s1); 
				            append(text, s5, s1); 
				            append(text,"\n", s1);
				            buff ="";
					  } else {
					    buff=buff+s5+"\n";
					  }
					}
				    } else {
					 buff=buff+s5+"\n";
				    }	
				}
				if(s5.trim().substring(0,2).equals("牧靈")
				    && mC.isSelected()) {
				    if(mC1.isSelected()){
					 if(s5.indexOf(kp) != -1) {
                                            append(text, buff, s1);
                                            doSearch1(text,s5,kp);
                                            buff ="";
                                            fflg2=true;
                                         } else {
                                           if(fflg2) {
                                            append(text, buff, s1);
                                            append(text, s5, s1);
                                            append(text,"\n", s1);
                                            buff ="";
                                      	  } else {
                                            buff=buff+s5+"\n";
                                          }
				      }
				    } else {
					    if(fflg2) {
					       append(text, buff, s1);
					       append(text, s5, s1);
					       append(text,"\n", s1);
					       buff ="";
				            } else {
						buff=buff+s5+"\n";
				            }
				    }	
				}
				if(s5.trim().substring(0,2).equals("吳譯")
				    && mU.isSelected()) {
				    if(mU1.isSelected()){
					  if(s5.indexOf(kp) != -1) {
                                            append(text, buff, s1); 
                                            doSearch1(text,s5,kp);
                                            buff ="";
                                            fflg2=true;
                                         } else {
                                           if(fflg2) {
                                            append(text, buff, s1); 
                                            append(text, s5, s1); 
                                            append(text,"\n", s1); 
                                            buff ="";
                                      	  } else {
                                            buff=buff+s5+"\n";
                                          }
				      }
				    } else {
					    if(fflg2) {
					       append(text, buff, s1);
                                               append(text, s5, s1);
                                               append(text,"\n", s1);
                                               buff ="";
                                            } else {
                                                buff=buff+s5+"\n";
                                            }
				    }	
				}
				if(s5.trim().substring(0,2).equals("新美")
				    && mX.isSelected()) {
				    if(mX1.isSelected()){
					  if(s5.indexOf(kp) != -1) {
                                            append(text, buff, s1); 
                                            doSearch1(text,s5,kp);
                                            buff ="";
                                            fflg2=true;
                                         } else {
                                           if(fflg2) {
                                            append(text, buff, s1); 
                                            // 新美 lines are held in buff1, separate from buff, and
                                            // printed in black (s3). 和合 prints them after buff, so
                                            // they appear just before the 和合 line.
                                            append(text, s5, s3); 
                                            append(text,"\n", s3); 
                                            buff ="";
                                            buff1 ="";
                                      	  } else {
                                            buff1=buff1+s5+"\n";
                                          }
				      }
				    } else {
					  if(fflg2) {
					       append(text, buff, s1);
                                               append(text, s5, s3);
                                               append(text,"\n", s3);
                                               buff ="";
                                               buff1 ="";
                                            } else {
                                                buff1=buff1+s5+"\n";
                                            }
				    }	
				}
				if(s5.trim().substring(0,2).equals("和合")
				    && mH.isSelected()) {
				    if(mH1.isSelected()){
					  if(s5.indexOf(kp) != -1) {
                                            append(text, buff, s1); 
                                            append(text, buff1, s3);
                                            doSearch1(text,s5,kp);
                                            buff ="";
                                            buff1 ="";
                                            fflg2=true;
                                         } else {
                                           if(fflg2) {
                                            append(text, buff, s1); 
                                            append(text, buff1, s3); 
                                            append(text, s5, s1); 
                                            append(text,"\n", s1); 
                                            buff ="";
                                            buff1 ="";
                                      	  } else {
                                            buff=buff+s5+"\n";
                                          }
				      }
				    } else {
					  if(fflg2) {
                                            append(text, buff, s1); 
                                            append(text, buff1, s3); 
                                            append(text, s5, s1); 
                                            append(text,"\n", s1); 
                                            buff ="";
                                            buff1 ="";
                                      	  } else {
                                            // With mH1 off and no match yet, the 和合 line clears
                                            // both buffers, so lines held before it are dropped.
                                            buff ="";
                                            buff1 ="";
                                          }
				     }
				}
			    }
			} catch(EOFException e) {
				fflg1 = true;
			}
                    }
                    rb.close();
                } catch (Exception e) {
                   System.out.println("|"+e);
                }
        }
        catch(IOException e) {
           System.out.println("|"+e);
        }
    }

     /**
      * Writes s5 to text, with every occurrence of kp in red and the rest in black, then adds a
      * newline. The field this.kp is overwritten as scratch space for the text that is left.
      */
     public void doSearch1(JTextPane text, String s5, String kp) {
        int data;
	
	SimpleAttributeSet s1 = new SimpleAttributeSet();
        StyleConstants.setForeground(s1, Color.black);
        StyleConstants.setBold(s1, false);
        StyleConstants.setFontSize(s1, msize);
	
	SimpleAttributeSet s2 = new SimpleAttributeSet();
        StyleConstants.setForeground(s2, Color.red);
        StyleConstants.setBold(s2, false);
        StyleConstants.setFontSize(s2, msize);
        StyleConstants.setForeground(new SimpleAttributeSet(), Color.blue);
	
	// highlight each occurrence of kp in s5; the rest of the line stays in this.kp
	do {
                data=s5.indexOf(kp);
                this.kp=s5;
                // The loop goes on only while kp is found at an index above 0. Example: s5="ab kp
                // cd kp", kp="kp" prints "ab ", red "kp", " cd ", red "kp", then an empty
                // remainder.
                if (data > 0) {
		    this.kp=s5.substring(0, data);
		    if(this.kp != "")
		        append(text, this.kp, s1); 
		    append(text, kp, s2); 
		    this.kp=s5.substring(data+kp.length()); 
		}
	 	else {
		    append(text, this.kp, s1); 
		}
	 	s5 = this.kp;
        } while (data > 0);
	append(text, "\n", s1); 
    }
    
    /**
     * Same splitting as doSearch1, but it writes through the single-argument append rather than to
     * a given pane.
     */
    public void doSearch2(JTextPane text, String s5, String kp) {
        int data;
	
	SimpleAttributeSet s1 = new SimpleAttributeSet();
        StyleConstants.setForeground(s1, Color.black);
        StyleConstants.setBold(s1, false);
        StyleConstants.setFontSize(s1, msize);
	
	SimpleAttributeSet s2 = new SimpleAttributeSet();
        StyleConstants.setForeground(s2, Color.red);
        StyleConstants.setBold(s2, false);
        StyleConstants.setFontSize(s2, msize);
        StyleConstants.setForeground(new SimpleAttributeSet(), Color.blue);
	
	SimpleAttributeSet s3 = new SimpleAttributeSet();
        StyleConstants.setForeground(s3, Color.red);
        StyleConstants.setBold(s3, false);
        StyleConstants.setFontSize(s3, msize);
        StyleConstants.setForeground(new SimpleAttributeSet(), Color.blue);
	
	SimpleAttributeSet s4 = new SimpleAttributeSet();
        StyleConstants.setForeground(s4, Color.black);
        StyleConstants.setBold(s4, false);
        StyleConstants.setFontSize(s4, msize);
	
	do {
                data=s5.indexOf(kp);
                this.kp=s5;
                if (data > 0) {
		    this.kp=s5.substring(0, data);
		    if(this.kp != "")
		        append(this.kp, s4); 
		    append(kp, s3); 
		    this.kp=s5.substring(data+kp.length()); 
		}
	 	else {
		    append(this.kp, s4); 
		}
	 	s5 = this.kp;
        } while (data > 0);
	append("\n", s4); 
    }
 }
