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

/**
 * Frame that shows chapter text filtered by translation and keyword, and lets a clicked line jump
 * to its book and chapter.
 */
class Ebd1008 extends JFrame implements Printable, ActionListener,
   ItemListener, PopupMenuListener, MouseListener, CaretListener,
   HyperlinkListener {

   JCheckBoxMenuItem mB, mC, mU, mX, mH;

   JCheckBoxMenuItem mB1, mC1, mU1, mX1, mH1;

   int mcu = 0;

   String buff = "", buff1 = "";

   protected JComboBox m_cbbook1;			//書卷名稱

   protected JComboBox m_cbchapter1;				//章別位置

   protected String[] m_chapter1;//書卷大小  

	protected int m_bookno = 0, m_chapterno = 0;				//目前書卷

   JTextPane m_text2;//位置

   protected JTextPane m_htext2; 				//HTML aera

   protected JTextPane m_htext5; 				//HTML aera

   protected StyleContext m_context;

   protected CustomHTMLEditorKit m_kit2;//HTMLEditorKit

   protected CustomHTMLEditorKit m_kit5;//HTMLEditorKit

   protected MutableHTMLDocument m_hdoc2;// 內容

   protected MutableHTMLDocument m_hdoc5;// 內容

   String kp = null;

   int msize = 14;

   private char tseparators[] =    {
      ' ','\t','\n', ':'   };
   JTextField txtss1;
   private JTextPane m_htext780;
   HashMap<String, ChapData> mhfd2;

   /**
    * Kit whose documents get their own style sheet, so style changes in one document don't reach
    * the kit's shared sheet.
    */
   class CustomHTMLEditorKit extends HTMLEditorKit {

      public Document createDocument() {

         StyleSheet styles = getStyleSheet();

         // The new sheet links the kit's sheet rather than replacing it, so the default HTML rules
         // still apply.
         StyleSheet ss = new StyleSheet();

         ss.addStyleSheet(styles);

         MutableHTMLDocument doc = new MutableHTMLDocument(ss);

         doc.setParser(getParser());

         // Loading priority and a token threshold of 100 set how often the parser hands content to
         // the document while it reads.
         doc.setAsynchronousLoadPriority(4);

         doc.setTokenThreshold(100);

         return doc;
      }
   }

   /**
    * One entry of mhfd2; s1 is read as a 1-based book number when a jump is made.
    */
   class ChapData {

      public String s1, s2, s3, s4, s5;

      public Color cc;

      public ChapData(String s1s, String s2s, String s3s, String s4s, String s5s, Color ccs) {
         s1 = s1s;

         s2 = s2s;

         s3 = s3s;

         s4 = s4s;

         s5 = s5s;

         cc = ccs;

      }

   }
   //  尋找個別章節位置-2

   public void getGoChapter(JTextPane pane, String no) {
      String s1 = null, s2 = null;

      int jj1 = 0;

      int caretpos = pane.getCaretPosition(), startpos = mcu;

      System.out.println(">>"+caretpos+ "/"+ mcu+":"+mcu);

      String S4 = "";

      String aa[] = new String[10];
      int caretendpos=0, caretendpos2=0;

      try {

//行的最left

         s2=m_htext2.getText(startpos,1);

         // If mcu sits on a line break, step back one so that break is not taken as the start of
         // the line.
         if (s2.charAt(0)=='\n') startpos--;

           // Walks left to the previous '\n'; if none is found, caretendpos stays 0, the start of
           // the text.
           for (int x = startpos; x >= 0; x--) {
            s2 = m_htext2.getText(x,1);
            System.out.println(">>"+(int) s2.charAt(0)+"/"+s2);
            if (s2.charAt(0) == '\n') {
               caretendpos = x;
               caretendpos2=startpos;
               break;
            }
         }
//行的最right

         for (int x = startpos; x <= m_htext2.getText().length(); x++) {
            s2 = m_htext2.getText(x,1);
            System.out.println("B>>"+(int) s2.charAt(0)+"/"+s2);
            if (s2.charAt(0) == '\n') {
               caretendpos2 = x;
               break;
            }
         }

         s1=m_htext2.getText(caretendpos,caretendpos2-caretendpos+1);

         // Only the first 12 characters are split into tokens, so a key and chapter number must
         // fit in that span.
         if (s1.length()>= 12) jj1=12;

         else jj1=s1.length();

         int j1=0;

         // Slots start empty so a missing token looks up "" instead of null; only seven of the ten
         // slots are reset.
         aa[0]="";

         aa[1]="";

         aa[2]="";

         aa[3]="";

         aa[4]="";

         aa[5]="";

         aa[6]="";

         // A token is stored only when a separator follows it, so text running to the 12th
         // character without one is dropped.
         for (int x = 0; x < jj1; x++) {

            if (isSeparator(s1.charAt(x))==false) {

               S4 = S4 + s1.substring(x, x + 1);

            } else {

               if (!S4.equals("")) {
                  aa[j1]=S4;
                  S4 = "";

                  System.out.println("Akk1>>"+S4+">>"+j1+"/"+aa[j1]);

                  j1++;

               }
            }
         }

      } catch (Exception e) {

         e.printStackTrace();

         System.err.println("error: " + e.toString());

      }

      System.out.println("jj1="+ jj1 +"<kp>>"+aa[1]+"/"+aa[2]);

      ChapData cd;

      // aa[1] is the book key and aa[2] the chapter; a line split as "\n", "X", "3" gives key "X"
      // and chapter index 2.
      cd = (ChapData) mhfd2.get(aa[1]);

      try {
         
         // With no matching key the book stays as it was and only the chapter changes.
         if (cd != null) {

            // Book numbers in ChapData are 1-based; the combo box index is 0-based.
            m_cbbook1.setSelectedIndex(Integer.parseInt(cd.s1) - 1);

            m_bookno = Integer.parseInt(cd.s1) - 1;

         }
     } catch (NumberFormatException nfe) {

         return;

       }
    
      try {

         // A chapter token that is not a number ends the jump here, before the text is cleared.
         m_cbchapter1.setSelectedIndex(Integer.parseInt(aa[2]) - 1);

         m_chapterno = Integer.parseInt(aa[2]) - 1;

         String bc = m_book[m_bookno][1];

         String bookchapterno = bc + " " + m_chapter1[m_chapterno] + ":";

         // m_text2 is cleared first because gotoChapter only appends.
         m_text2.setText("");

         String Message = txtss1.getText();

         gotoChapter(m_text2, m_bookno, bookchapterno);

         getGoToText5(m_text2, Message);

         m_htext5.setCaretPosition(0);

      } catch (NumberFormatException nfe) {

         return;

       }
   }
   //  文章中尋找關鍵字
   public void getGoToText5(JTextPane m_text2, String kp) {
      String Temp, kp2 = kp;
      String S4 = "";

      SimpleAttributeSet blue1 = new SimpleAttributeSet();

      StyleConstants.setForeground(blue1, Color.black);

      StyleConstants.setBold(blue1, false);

      StyleConstants.setFontSize(blue1, msize);

      try {
         m_htext780.setEditable(true);
         m_htext780.setText("");
         append8(m_htext780, "<html><body><table border = 0><tr>"
                 + "<td width=25% valign=top>", blue1);

         // Each '.' closes the left 25% cell and opens the right one; each '\n' closes the row and
         // passes it to doSearch3, so text after the last line break is never emitted.
         Temp = m_text2.getText();
         String data = null;

         for (int x = 0; x < Temp.length(); x++) {
            data = Temp.substring(x, x + 1);
            if (data.charAt(0) == '.') {
               S4 = S4 + data + "</td><td width = 75% valign=top>";
            } else {
               if (data.charAt(0) == '\n') {
                  S4 = S4+"</td></tr>\n";
                  doSearch3(m_htext780, S4, kp2);
                  S4 = "<tr><td width=25% valign=top>";
               } else {
                  S4 = S4 + data;

               }
            }
         }
      } catch (Exception e) {
         e.printStackTrace();
         System.err.println("error: " + e.toString());
      }
      append8(m_htext780, "</table></body></html>", blue1);
      m_htext780.setEditable(false);
      m_htext5.setEditable(true);
      m_htext5.setText("");

      try {
         StringReader sr = new StringReader(m_htext780.getText());
         // create a (customized) kit to use for reading
         m_kit5 = new CustomHTMLEditorKit();
         // A fresh kit and document are built on each call, and m_context follows the new
         // document's style sheet.
         m_hdoc5 = (MutableHTMLDocument) m_kit5.createDocument();
         m_htext5.setEditorKit(m_kit5);
         // The pane is moved to a blank document while m_hdoc5 is filled, and is attached to it
         // only after the read is done.
         m_htext5.setDocument(new HTMLDocument());
         m_context = m_hdoc5.getStyleSheet();
         m_kit5.read(sr, m_hdoc5, 0);
         sr.close();
         m_htext5.setDocument(m_hdoc5);
         m_htext5.setEditable(false);
         // The source text is cleared once its table is shown.
         m_text2.setText("");

         // The pane is made editable only long enough to apply the font size; a size of 0 leaves
         // the HTML sizes alone.
         if (msize != 0) {
            m_htext5.setEditable(true);
            MutableAttributeSet attr = new SimpleAttributeSet();
            StyleConstants.setFontSize(attr, msize);
            setAttributeSet2(m_htext5, attr);
            m_htext5.setEditable(false);
         }
         m_htext5.setCaretPosition(0);

      } catch (Exception e) {
         showError(e, "Error: " + e);
         // Any failure while building or showing the table ends the program.
         System.exit(0);
      }
   }
   //  文章中尋找關鍵字

   public void getGoToText2(JTextPane m_text2, String kp) {
      String Temp, kp2 = kp;
      String S4 = "";

      SimpleAttributeSet blue1 = new SimpleAttributeSet();

      StyleConstants.setForeground(blue1, Color.black);

      StyleConstants.setBold(blue1, false);

      StyleConstants.setFontSize(blue1, msize);

      try {
         m_htext780.setEditable(true);
         m_htext780.setText("");
         append8(m_htext780, "<html><body><table border = 0><tr>"
                 + "<td width=25% valign=top>", blue1);

         Temp = m_text2.getText();
         String data = null;

         for (int x = 0; x < Temp.length(); x++) {
            data = Temp.substring(x, x + 1);
            if (data.charAt(0) == '.') {
               S4 = S4 + data + "</td><td width = 75% valign=top>";
            } else {
               if (data.charAt(0) == '\n') {
                  S4 = S4+"</td></tr>\n";
                  doSearch3(m_htext780, S4, kp2);
                  S4 = "<tr><td width=25% valign=top>";
               } else {
                  S4 = S4 + data;

               }
            }
         }
      } catch (Exception e) {
         e.printStackTrace();
         System.err.println("error: " + e.toString());
      }
      append8(m_htext780, "</table></body></html>", blue1);
      m_htext780.setEditable(false);
       
      m_htext2.setEditable(true);
      m_htext2.setText("");

      try {
         StringReader sr = new StringReader(m_htext780.getText());
         m_hdoc2 = (MutableHTMLDocument) m_kit2.createDocument();
         // The blank document keeps m_htext2 off m_hdoc2 while it is read.
         m_htext2.setDocument(new HTMLDocument());
         m_kit2.read(sr, m_hdoc2, 0);
         m_htext2.setDocument(m_hdoc2);
         sr.close();

         m_htext2.setEditable(false);

         if (msize != 0) {
            m_htext2.setEditable(true);
            MutableAttributeSet attr = new SimpleAttributeSet();
            StyleConstants.setFontSize(attr, msize);
            setAttributeSet1(m_htext2, attr);
            m_htext2.setEditable(false);
         }
         m_htext2.setCaretPosition(0);

      } catch (Exception e) {
         showError(e, "Error: " + e);
         System.exit(0);
      }
   }

   /**
    * Adds attributes straight into an element's set; that set must be mutable or the cast fails.
    */
   public void addAttributes(Element e, AttributeSet attributes) {

      if (e != null && attributes != null) {

         MutableAttributeSet attr = (MutableAttributeSet) e.getAttributes();

         attr.addAttributes(attributes);
      }
   }

   /**
    * Token breaks for getGoChapter are space, tab, newline and ':'.
    */
   public boolean isSeparator(char ch) {
      for (int i = 0; i < tseparators.length; i++) {
         if (ch == tseparators[i]) {
            return true;
         }
      }

      return false;
   }

   //  尋找個別章節位置-2

   public void gotoChapter(JTextPane m_text2, int no, String kp) {
      int i;
      SimpleAttributeSet blue = new SimpleAttributeSet();

      StyleConstants.setForeground(blue, Color.black);

      StyleConstants.setBold(blue, false);

      StyleConstants.setFontSize(blue, msize);

      SimpleAttributeSet aa = new SimpleAttributeSet();

      StyleConstants.setForeground(aa, Color.red);

      StyleConstants.setBold(aa, false);

      StyleConstants.setFontSize(aa, msize);

      StyleConstants.setForeground(new SimpleAttributeSet(), Color.blue);

      SimpleAttributeSet ab = new SimpleAttributeSet();

      StyleConstants.setForeground(ab, Color.red);

      StyleConstants.setBold(ab, false);

      StyleConstants.setFontSize(ab, msize);

      StyleConstants.setForeground(new SimpleAttributeSet(), Color.blue);

      SimpleAttributeSet blue1 = new SimpleAttributeSet();

      StyleConstants.setForeground(blue1, Color.black);

      StyleConstants.setBold(blue1, false);

      StyleConstants.setFontSize(blue1, msize);

      i = no;

      try {
         System.out.println("/" + i + "/" + filelist2[i]);
         // The resource name is the book's file name upper-cased, under bibleall5 next to this
         // class.
         URL url = Ebd1008.class.getResource("bibleall5/" + filelist2[i].toUpperCase());
         DataInputStream dstream = new DataInputStream(url.openStream());
         InputStreamReader in = new InputStreamReader(dstream);
         BufferedReader data = new BufferedReader(in);
         boolean eof = false;
         boolean started = false;
         System.out.println(">" + filelist2[i]);
         System.out.println(">" + msize);
         System.out.println(">" + kp);

         try {
            while (!eof) {
               try {
                  String line = data.readLine();
                  if (line == null) {
                     eof = true;
                  } else {
                     // Lines are classed by their first two characters; a non-blank line shorter
                     // than two characters throws, and the outer catch stops the reading.
                     if (!line.trim().equals("")) {
                        // A "思高" line starts a new verse group: buffered lines from the previous
                        // group are dropped and matching starts over.
                        if (line.trim().substring(0, 2).equals("思高")) {
                           started = false;
                           buff = "";
                           buff1 = "";

                        }

                        // mB lets this translation through; mB1 decides whether it must contain
                        // kp. Each later pair of menu items works the same way for its prefix.
                        if (line.trim().substring(0, 2).equals("思高") && mB.isSelected() == true) {

                           if (mB1.isSelected() == true) {

                              // On the first match the lines held back in buff come out first;
                              // from then on, started makes every later line print at once.
                              if (line.indexOf(kp) != -1) {
                                 append(m_text2, buff, blue);

                                 doSearch1(m_text2, line, kp);

                                 buff = "";
                                 started = true;

                              } else {
                                 if (started == true) {
                                    append(m_text2, buff, blue);
                                    append(m_text2, line, blue);
                                    append(m_text2, "\n", blue);
                                    buff = "";
                                 } else {

                                    buff = buff + line + "\n";
                                 }
                              }
                           } else {

                              // Without keyword filtering this line waits in buff until a later
                              // line decides the group is shown.
                              buff = buff + line + "\n";
                           }
                        }
                        if (line.trim().substring(0, 2).equals("牧靈") && mC.isSelected() == true) {
                           if (mC1.isSelected() == true) {

                              if (line.indexOf(kp) != -1) {

                                 append(m_text2, buff, blue);
                                 doSearch1(m_text2, line, kp);

                                 buff = "";
                                 started = true;

                              } else {

                                 if (started == true) {
                                    append(m_text2, buff, blue);
                                    append(m_text2, line, blue);
                                    append(m_text2, "\n", blue);
                                    buff = "";
                                 } else {

                                    buff = buff + line + "\n";
                                 }
                              }
                           } else {

                              if (started == true) {
                                 append(m_text2, buff, blue);
                                 append(m_text2, line, blue);
                                 append(m_text2, "\n", blue);
                                 buff = "";
                              } else {

                                 buff = buff + line + "\n";

                              }
                           }
                        }
                        if (line.trim().substring(0, 2).equals("吳譯") && mU.isSelected() == true) {
                           if (mU1.isSelected() == true) {

                              if (line.indexOf(kp) != -1) {
                                 append(m_text2, buff, blue);

                                 doSearch1(m_text2, line, kp);

                                 buff = "";

                                 started = true;

                              } else {

                                 if (started == true) {
                                    append(m_text2, buff, blue);
                                    append(m_text2, line, blue);
                                    append(m_text2, "\n", blue);
                                    buff = "";
                                 } else {

                                    buff = buff + line + "\n";

                                 }
                              }
                           } else {

                              if (started == true) {
                                 append(m_text2, buff, blue);
                                 append(m_text2, line, blue);
                                 append(m_text2, "\n", blue);
                                 buff = "";
                              } else {

                                 buff = buff + line + "\n";

                              }
                           }
                        }
                        if (line.trim().substring(0, 2).equals("新美") && mX.isSelected() == true) {
                           if (mX1.isSelected() == true) {

                              if (line.indexOf(kp) != -1) {
                                 append(m_text2, buff, blue);

                                 doSearch1(m_text2, line, kp);

                                 buff = "";

                                 started = true;

                              } else {

                                 if (started == true) {
                                    append(m_text2, buff, blue);
                                    // "新美" lines are printed with blue1 and, before a match, held
                                    // in buff1, apart from buff.
                                    append(m_text2, line, blue1);
                                    append(m_text2, "\n", blue1);
                                    buff = "";
                                    buff1 = "";

                                 } else {

                                    buff1 = buff1 + line + "\n";

                                 }
                              }
                           } else {

                              if (started == true) {
                                 append(m_text2, buff, blue);
                                 append(m_text2, line, blue1);
                                 append(m_text2, "\n", blue1);
                                 buff = "";
                                 buff1 = "";

                              } else {

                                 buff1 = buff1 + line + "\n";

                              }

                           }
                        }

                        if (line.trim().substring(0, 2).equals("和合") && mH.isSelected() == true) {
                           if (mH1.isSelected() == true) {

                              if (line.indexOf(kp) != -1) {

                                 append(m_text2, buff, blue);
                                 // buff1 is printed after buff, so held "新美" lines come out after
                                 // the other held lines.
                                 append(m_text2, buff1, blue1);

                                 doSearch1(m_text2, line, kp);

                                 buff = "";

                                 buff1 = "";

                                 started = true;

                              } else {

                                 if (started == true) {
                                    append(m_text2, buff, blue);
                                    append(m_text2, buff1, blue1);
                                    append(m_text2, line, blue);
                                    append(m_text2, "\n", blue);
                                    buff = "";
                                    buff1 = "";

                                 } else {

                                    buff = buff + line + "\n";

                                 }
                              }
                           } else {

                              if (started == true) {
                                 append(m_text2, buff, blue);
                                 append(m_text2, buff1, blue1);
                                 append(m_text2, line, blue);
                                 append(m_text2, "\n", blue);
                                 buff = "";
                                 buff1 = "";

                              } else {
                                 // A "和合" line with its filter off and no match so far drops both
                                 // buffers, so that group shows nothing.
                                 buff = "";

                                 buff1 = "";
                              }
                           }
                        }
                     }
                  }
               } catch (EOFException e) {
                  eof = true;
               }
            }
            // Only the outer stream is closed; the readers wrapped around it are not closed on
            // their own.
            dstream.close();
         } catch (Exception e) {
            System.out.println("|" + e);
         }
      } catch (IOException e) {
         System.out.println("|" + e);
      }
   }

   /**
    * Appends line to m_text2 with every kp in red and the rest in black, then a line break.
    */
   public void doSearch1(JTextPane m_text2, String line, String kp) {

      int offset = -1;

      SimpleAttributeSet blue = new SimpleAttributeSet();

      StyleConstants.setForeground(blue, Color.black);

      StyleConstants.setBold(blue, false);

      StyleConstants.setFontSize(blue, msize);

      SimpleAttributeSet red = new SimpleAttributeSet();

      StyleConstants.setForeground(red, Color.red);

      StyleConstants.setBold(red, false);

      StyleConstants.setFontSize(red, msize);

      StyleConstants.setForeground(new SimpleAttributeSet(), Color.blue);

      do {

         offset = line.indexOf(kp);

         // The field kp is used as scratch here and holds the text still to be scanned.
         this.kp = line;

         // Only offset > 0 counts as a match; a match at position 0 or none at all appends the
         // rest in black and ends the loop.
         if (offset > 0) {

            this.kp = (line.substring(0, offset));

            if (this.kp != "") {

               append(m_text2, this.kp, blue);
            }

            append(m_text2, kp, red);

            // Example: line "abXcd" with kp "X" appends "ab" black and "X" red, then scans "cd".
            this.kp = line.substring(offset + kp.length());
         } else {

            append(m_text2, this.kp, blue);
         }

         line = this.kp;

      } while (offset > 0);
      append(m_text2, "\n", blue);

   }

   /**
    * Same split as doSearch1, but it writes through append(String, AttributeSet), so its output
    * does not go to the m_text2 passed in.
    */
   public void doSearch2(JTextPane m_text2, String line, String kp) {

      int offset = -1;

      SimpleAttributeSet blue = new SimpleAttributeSet();

      StyleConstants.setForeground(blue, Color.black);

      StyleConstants.setBold(blue, false);

      StyleConstants.setFontSize(blue, msize);

      SimpleAttributeSet red = new SimpleAttributeSet();

      StyleConstants.setForeground(red, Color.red);

      StyleConstants.setBold(red, false);

      StyleConstants.setFontSize(red, msize);

      StyleConstants.setForeground(new SimpleAttributeSet(), Color.blue);

      SimpleAttributeSet bb = new SimpleAttributeSet();

      StyleConstants.setForeground(bb, Color.red);

      StyleConstants.setBold(bb, false);

      StyleConstants.setFontSize(bb, msize);

      StyleConstants.setForeground(new SimpleAttributeSet(), Color.blue);

      SimpleAttributeSet blue1 = new SimpleAttributeSet();

      StyleConstants.setForeground(blue1, Color.black);

      StyleConstants.setBold(blue1, false);

      StyleConstants.setFontSize(blue1, msize);

      do {

         offset = line.indexOf(kp);

         this.kp = line;

         if (offset > 0) {

            this.kp = (line.substring(0, offset));

            if (this.kp != "") {

               append(this.kp, blue1);
            }

            append(kp, bb);

            this.kp = line.substring(offset + kp.length());
         } else {

            append(this.kp, blue1);
         }

         line = this.kp;

      } while (offset > 0);
      append("\n", blue1);

   }
}
