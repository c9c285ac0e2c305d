import java.awt.Color;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.MouseListener;
import java.awt.print.Printable;
import java.io.BufferedReader;
import java.io.DataInputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;
import javax.swing.JCheckBox;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JFrame;
import javax.swing.JTextPane;
import javax.swing.event.CaretEvent;
import javax.swing.event.CaretListener;
import javax.swing.event.HyperlinkListener;
import javax.swing.event.PopupMenuListener;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.Document;
import javax.swing.text.SimpleAttributeSet;
import javax.swing.text.StyleConstants;

class Ebd1006 extends JFrame implements Printable,ActionListener,
         ItemListener,PopupMenuListener,MouseListener,CaretListener,HyperlinkListener
{
	JCheckBoxMenuItem  mB;
  	JCheckBoxMenuItem  mC;
  	JCheckBoxMenuItem  mU;
  	JCheckBoxMenuItem  mX;
  	JCheckBoxMenuItem  mH;
  	JCheckBoxMenuItem  mB1;
  	JCheckBoxMenuItem  mC1;
  	JCheckBoxMenuItem  mU1;
  	JCheckBoxMenuItem  mX1;
  	JCheckBoxMenuItem  mH1;
  	
  	int mcu=0;
  	String buff="";
  	String buff1="";
  	JCheckBox ChkSet1;
      protected JTextPane    m_htext2;
      protected MutableHTMLDocument m_hdoc5;
      protected MutableHTMLDocument m_hdoc7;
      MyTableModel jm;
      Boolean msetchk=new Boolean(true);
  	  int msize=14;
/**
 * The whole text of jp is selected, but the attributes are applied to m_hdoc5 over that range
 * whatever document jp shows. The selection range therefore has to fit m_hdoc5. With empty text,
 * start equals finish and the range has zero length.
 */
protected void setAttributeSet2(JTextPane jp,AttributeSet attr, boolean bool) {
        JTextPane htext=jp; 

     int start,finish;
	 htext.selectAll();
  	start = htext.getSelectionStart();
        finish = htext.getSelectionEnd();

      if (bool) {
            // If bool is true, paragraph attributes are set over the range. Otherwise character
            // attributes are set. The last argument, false, merges attr into the existing
            // attributes rather than replacing them.
            m_hdoc5.setParagraphAttributes(start,
                finish - start, attr, false);
       }  else if (start != finish) {
            m_hdoc5.setCharacterAttributes(start, finish - start, attr, 
                false);
             } else {     
            m_hdoc5.setCharacterAttributes(start, finish - start, 
                    attr, false);       
	    }
      }
/**
 * This is the same as setAttributeSet2, but it writes to m_hdoc7.
 */
protected void setAttributeSet3(JTextPane jp,AttributeSet attr, boolean bool) {
        JTextPane htext=jp; 

     int start,finish;
	 htext.selectAll();
  	start = htext.getSelectionStart();
        finish = htext.getSelectionEnd();

      if (bool) {
            m_hdoc7.setParagraphAttributes(start,
                finish - start, attr, false);
       }  else if (start != finish) {
            m_hdoc7.setCharacterAttributes(start, finish - start, attr, 
                false);
             } else {     
            m_hdoc7.setCharacterAttributes(start, finish - start, 
                    attr, false);       
	    }
      }

/**
 * mcu keeps the latest caret offset of m_htext2 for use elsewhere. It is updated on every caret
 * move.
 */
public void caretUpdate(CaretEvent e){
	System.out.println(m_htext2.getCaretPosition());
	mcu=m_htext2.getCaretPosition();
}
/**
 * Only ChkSet1 changes msetchk. State changes from other sources are ignored.
 */
public void itemStateChanged(ItemEvent e){
	if( e.getStateChange()==ItemEvent.SELECTED ){
	      if(e.getSource() ==ChkSet1) msetchk=new Boolean(true);
          }else{
             if(e.getSource() ==ChkSet1) msetchk=new Boolean(false);
                }
                }
 /**
  * This appends to the end of m_htext2's document. The length is read right before the insert, so
  * the offset is valid unless the document changes in between.
  */
 protected void append(String s, AttributeSet attrset)
 {
                Document doc = m_htext2.getDocument();

                try
                {
            doc.insertString(doc.getLength(), s, attrset);
                }
                catch (BadLocationException badlocationexception)
                {
                        System.out.println(badlocationexception);
                }
        }

 /**
  * This appends to the end of the given pane's document. A BadLocationException is printed and the
  * text is not inserted.
  */
 protected void append(JTextPane jtext, String s, AttributeSet attrset)
 {
                Document doc = jtext.getDocument();
                
                try
                {
                        doc.insertString(doc.getLength(), s, attrset);
                }
                catch (BadLocationException badlocationexception)
                {
                        System.out.println(badlocationexception);
                }
        }
 /**
  * append8 behaves the same as the three-argument append.
  */
 protected void append8(JTextPane jtext, String s, AttributeSet attrset)
 {
                Document doc = jtext.getDocument();

                try
                {
                        doc.insertString(doc.getLength(), s, attrset);
                }
                catch (BadLocationException badlocationexception)
                {
                        System.out.println(badlocationexception);
                }
        }
 // Reads every selected book and appends the lines of the checked translations to the pane;
 // a line tagged 思高 starts a new group, and cc marks that the group already had a match.
 public void filter2(JTextPane s,String key){
 URL url=null;
 
        DataInputStream myIn = null;
        InputStreamReader in1;
        BufferedReader br=null;
        SimpleAttributeSet attrset1 = new SimpleAttributeSet();
      StyleConstants.setForeground(attrset1, Color.black);
      StyleConstants.setBold(attrset1, false);
      // msize is read once per call, so a size change takes effect on the next filter run.
      StyleConstants.setFontSize(attrset1,msize);

      SimpleAttributeSet attrset2 = new SimpleAttributeSet();
      StyleConstants.setForeground(attrset2, Color.red);
      StyleConstants.setBold(attrset2, false);
      StyleConstants.setFontSize(attrset2,msize);
      StyleConstants.setForeground(new SimpleAttributeSet(), Color.blue);


       SimpleAttributeSet attrset5 = new SimpleAttributeSet();
      StyleConstants.setForeground(attrset5, Color.red);
      StyleConstants.setBold(attrset5, false);
      StyleConstants.setFontSize(attrset5,msize);
      StyleConstants.setForeground(new SimpleAttributeSet(), Color.blue);

    SimpleAttributeSet attrset3 = new SimpleAttributeSet();
      StyleConstants.setForeground(attrset3, Color.black);
      StyleConstants.setBold(attrset3, false);
      StyleConstants.setFontSize(attrset3,msize);

      // The bound is inclusive, so 73 entries, 0 to 72, of jm and filelist2 are visited. A book is
      // read only when jm.isSet returns the string "true".
      for(int i9=0;i9<=72;i9++){
  if(jm.isSet(i9).equals("true")){
          try{System.out.println("/"+i9+"/"+filelist2[i9]);
    // The resource name is the list entry upper-cased, under utf8/. If the resource is missing,
    // url is null, and the exception from openStream is caught below. Only that book is skipped;
    // the loop continues.
    url = Ebd1006.class.getResource("utf8/"+filelist2[i9].toUpperCase());
        
          myIn=new DataInputStream(url.openStream());
          // No charset is given, so the bytes are decoded with the platform default charset.
          in1 = new InputStreamReader(myIn);
          br = new BufferedReader(in1);
          boolean end_of_input=false;
          // cc is 0 until some searched line in the current group contains the key. From then on,
          // later lines of the group are appended directly instead of buffered. It is reset only
          // by a 思高 line.
          int cc=0;
          System.out.println(">"+filelist2[i9]);
          System.out.println(">"+msize);
          System.out.println(">"+key);
		try{
          while( !end_of_input ){
        try
	{
          // readLine returns null at end of stream, which ends the loop. The EOFException catch
          // below is a second way out.
          String s2 = br.readLine();
          if (s2 == null)
          {
            end_of_input = true;
          }
          else
          {
            // Blank lines are skipped before the two-character prefix check. A trimmed line of one
            // character throws from substring, and the outer catch then ends reading of that book.
            if (s2.trim().equals(""))
              continue;
            // Each group starts at a line whose first two non-blank characters are 思高. That line
            // clears the match flag and both buffers before the per-translation branches run, so
            // its own text is buffered into a fresh group. Moving this below the branches would
            // carry the previous group's state into the new one.
            if ((s2.trim().substring(0,2)).equals("思高"))
            {
              cc = 0;
              buff="";
              buff1="";
            }
             if ((s2.trim().substring(0,2)).equals("思高")&& mB.isSelected()){
              // The second checkbox for each translation (mB1, mC1, ...) decides whether that
              // translation's lines are tested against the key. When it is unchecked, the line is
              // only carried along with the group.
              if(mB1.isSelected()){
                    // An empty key matches every line, because indexOf("") returns 0. In that case
                    // every searched line is treated as a hit.
                    if (s2.indexOf(key) !=-1)
                    {
                         // Everything buffered so far is flushed before the matching line, so the
                         // lines above the hit keep their order. doSearch1 then writes the hit
                         // line itself.
                         append(s,buff,attrset1);
                         doSearch1(s,s2,key);
                         buff="";
                         cc = 1;
                     }else{
                       if (cc != 0)
                       {
                            append(s,buff,attrset1);
                            append(s,s2,attrset1);
                            append(s,"\n",attrset1);
                             buff ="";
                        } else {
                               	buff+=(s2+"\n");
                              }
                      }

                  }else{
                        // When the 思高 translation is selected but not searched, its tag line is
                        // always buffered. It is printed only if a later line in the group
                        // matches.
                        buff+=(s2+"\n");

                     }
                 }
            if ((s2.trim().substring(0,2)).equals("牧靈")&& mC.isSelected())
            {
              if(mC1.isSelected()){
                    if (s2.indexOf(key) !=-1)
                    {
                         append(s,buff,attrset1);
                         doSearch1(s,s2,key);
                         buff="";
                         cc = 1;
                     }else{
                       if (cc != 0)
                       {
                            append(s,buff,attrset1);
                            append(s,s2,attrset1);
                            append(s,"\n",attrset1);
                             buff ="";
                        } else {
                               	buff+=(s2+"\n");
                              }
                      }

                  }else{
                      if (cc != 0)
                       {
                            append(s,buff,attrset1);
                            append(s,s2,attrset1);
                            append(s,"\n",attrset1);
                             buff ="";
                        } else {
                               	buff+=(s2+"\n");
                              }
                    }
            }
            if ((s2.trim().substring(0,2)).equals("吳譯")&& mU.isSelected())
            {
              if(mU1.isSelected()){
                    if (s2.indexOf(key) !=-1)
                    {
                         append(s,buff,attrset1);
                         doSearch1(s,s2,key);
                         buff="";
                         cc = 1;
                     }else{
                       if (cc != 0)
                       {
                            append(s,buff,attrset1);
                            append(s,s2,attrset1);
                            append(s,"\n",attrset1);
                             buff ="";
                        } else {
                               	buff+=(s2+"\n");
                              }
                      }

                  }else{
                      if (cc != 0)
                       {
                            append(s,buff,attrset1);
                            append(s,s2,attrset1);
                            append(s,"\n",attrset1);
                             buff ="";
                        } else {
                               	buff+=(s2+"\n");
                              }
                    }
            }
            // 新美 lines go to buff1, not buff. They are printed after everything in buff when the
            // 和合 line flushes, so their order in the output can differ from the file order.
            if ((s2.trim().substring(0,2)).equals("新美")&& mX.isSelected())
            {
              if(mX1.isSelected()){
                    if (s2.indexOf(key) !=-1)
                    {
                         append(s,buff,attrset1);
                         doSearch1(s,s2,key);
                         buff="";
                         cc = 1;
                     }else{
                       if (cc != 0)
                       {
                            append(s,buff,attrset1);
                            // 新美 lines are appended with attrset3, the same black as attrset1, but
                            // they use a separate attribute set.
                            append(s,s2,attrset3);
                            append(s,"\n",attrset3);
                             buff ="";
                             buff1 ="";
                        } else {
                               	buff1+=(s2+"\n");
                              }
                      }

                  }else{
                      if (cc != 0)
                       {
                            append(s,buff,attrset1);
                            append(s,s2,attrset3);
                            append(s,"\n",attrset3);
                             buff ="";
                             buff1 ="";
                        } else {
                               	buff1+=(s2+"\n");
                              }
                    }
            }
            // A 和合 line closes the group. If the group matched, both buffers are flushed before
            // that line. If nothing matched and 和合 is not searched, both buffers are dropped, so
            // an unmatched group produces no output.
            if ((s2.trim().substring(0,2)).equals("和合")&& mH.isSelected())
            {
              // 和合本
              if(mH1.isSelected()){
                    if (s2.indexOf(key) !=-1)
                    {
                            append(s,buff,attrset1);
                            append(s,buff1,attrset3);
                            doSearch1(s,s2,key);
                            buff="";
                            buff1="";
                            cc = 1;
                     }else{
                         if (cc != 0)
                           {
                              append(s,buff,attrset1);
                              append(s,buff1,attrset3);
                              append(s,s2,attrset1);
                              append(s,"\n",attrset1);
                             buff ="";
                             buff1 ="";
                           } else {
                               	buff+=(s2+"\n");
                              }
                         }

                     }else{
                          if (cc != 0)
                           {
                              append(s,buff,attrset1);
                              append(s,buff1,attrset3);
                              append(s,s2,attrset1);
                              append(s,"\n",attrset1);
                             buff ="";
                             buff1 ="";
                           } else {
                                    // A group with no match is dropped here. Only groups where
                                    // some searched line contained the key reach the pane.
                                    buff="";
                                    buff1="";
                              }
             }
                    }
                }
          }catch (EOFException eof)	{	end_of_input=true; }
           }
  		// This is reached only when the read loop ends normally. After an exception the stream is
  		// not closed here.
  		myIn.close();
	  }catch(Exception exc){
  		System.out.println("|"+exc);
	      }
          } catch (IOException e){
            System.out.println("|"+e);}
             }
 }
 }
/**
 * filter3 repeats filter2 step for step. Any change to the grouping rules has to be made in both.
 */
public void filter3(JTextPane s,String key){
 URL url=null;
 
        DataInputStream myIn = null;
        InputStreamReader in1;
        BufferedReader br=null;
        SimpleAttributeSet attrset1 = new SimpleAttributeSet();
      StyleConstants.setForeground(attrset1, Color.black);
      StyleConstants.setBold(attrset1, false);
      StyleConstants.setFontSize(attrset1,msize);

      SimpleAttributeSet attrset2 = new SimpleAttributeSet();
      StyleConstants.setForeground(attrset2, Color.red);
      StyleConstants.setBold(attrset2, false);
      StyleConstants.setFontSize(attrset2,msize);
      StyleConstants.setForeground(new SimpleAttributeSet(), Color.blue);


       SimpleAttributeSet attrset5 = new SimpleAttributeSet();
      StyleConstants.setForeground(attrset5, Color.red);
      StyleConstants.setBold(attrset5, false);
      StyleConstants.setFontSize(attrset5,msize);
      StyleConstants.setForeground(new SimpleAttributeSet(), Color.blue);

    SimpleAttributeSet attrset3 = new SimpleAttributeSet();
      StyleConstants.setForeground(attrset3, Color.black);
      StyleConstants.setBold(attrset3, false);
      StyleConstants.setFontSize(attrset3,msize);

      for(int i9=0;i9<=72;i9++){
  if(jm.isSet(i9).equals("true")){
          try{System.out.println("/"+i9+"/"+filelist2[i9]);
    url = Ebd1006.class.getResource("utf8/"+filelist2[i9].toUpperCase());
        
          myIn=new DataInputStream(url.openStream());
          in1 = new InputStreamReader(myIn);
          br = new BufferedReader(in1);
          boolean end_of_input=false;
          int cc=0;
          System.out.println(">"+filelist2[i9]);
          System.out.println(">"+msize);
          System.out.println(">"+key);
		try{
          while( !end_of_input ){
        try
	{
          String s2 = br.readLine();
          if (s2 == null)
          {
            end_of_input = true;
          }
          else
          {
            if (s2.trim().equals(""))
              continue;
            if ((s2.trim().substring(0,2)).equals("思高"))
            {
              cc = 0;
              buff="";
              buff1="";
            }
             if ((s2.trim().substring(0,2)).equals("思高")&& mB.isSelected()){
              if(mB1.isSelected()){
                    if (s2.indexOf(key) !=-1)
                    {
                         append(s,buff,attrset1);
                         doSearch1(s,s2,key);
                         buff="";
                         cc = 1;
                     }else{
                       if (cc != 0)
                       {
                            append(s,buff,attrset1);
                            append(s,s2,attrset1);
                            append(s,"\n",attrset1);
                             buff ="";
                        } else {
                               	buff+=(s2+"\n");
                              }
                      }

                  }else{
                        buff+=(s2+"\n");

                     }
                 }
            if ((s2.trim().substring(0,2)).equals("牧靈")&& mC.isSelected())
            {
              if(mC1.isSelected()){
                    if (s2.indexOf(key) !=-1)
                    {
                         append(s,buff,attrset1);
                         doSearch1(s,s2,key);
                         buff="";
                         cc = 1;
                     }else{
                       if (cc != 0)
                       {
                            append(s,buff,attrset1);
                            append(s,s2,attrset1);
                            append(s,"\n",attrset1);
                             buff ="";
                        } else {
                               	buff+=(s2+"\n");
                              }
                      }

                  }else{
                      if (cc != 0)
                       {
                            append(s,buff,attrset1);
                            append(s,s2,attrset1);
                            append(s,"\n",attrset1);
                             buff ="";
                        } else {
                               	buff+=(s2+"\n");
                              }
                    }
            }
            if ((s2.trim().substring(0,2)).equals("吳譯")&& mU.isSelected())
            {
              if(mU1.isSelected()){
                    if (s2.indexOf(key) !=-1)
                    {
                         append(s,buff,attrset1);
                         doSearch1(s,s2,key);
                         buff="";
                         cc = 1;
                     }else{
                       if (cc != 0)
                       {
                            append(s,buff,attrset1);
                            append(s,s2,attrset1);
                            append(s,"\n",attrset1);
                             buff ="";
                        } else {
                               	buff+=(s2+"\n");
                              }
                      }

                  }else{
                      if (cc != 0)
                       {
                            append(s,buff,attrset1);
                            append(s,s2,attrset1);
                            append(s,"\n",attrset1);
                             buff ="";
                        } else {
                               	buff+=(s2+"\n");
                              }
                    }
            }
            if ((s2.trim().substring(0,2)).equals("新美")&& mX.isSelected())
            {
              if(mX1.isSelected()){
                    if (s2.indexOf(key) !=-1)
                    {
                         append(s,buff,attrset1);
                         doSearch1(s,s2,key);
                         buff="";
                         cc = 1;
                     }else{
                       if (cc != 0)
                       {
                            append(s,buff,attrset1);
                            append(s,s2,attrset3);
                            append(s,"\n",attrset3);
                             buff ="";
                             buff1 ="";
                        } else {
                               	buff1+=(s2+"\n");
                              }
                      }

                  }else{
                      if (cc != 0)
                       {
                            append(s,buff,attrset1);
                            append(s,s2,attrset3);
                            append(s,"\n",attrset3);
                             buff ="";
                             buff1 ="";
                        } else {
                               	buff1+=(s2+"\n");
                              }
                    }
            }
            if ((s2.trim().substring(0,2)).equals("和合")&& mH.isSelected())
            {
              // 和合本
              if(mH1.isSelected()){
                    if (s2.indexOf(key) !=-1)
                    {
                            append(s,buff,attrset1);
                            append(s,buff1,attrset3);
                            doSearch1(s,s2,key);
                            buff="";
                            buff1="";
                            cc = 1;
                     }else{
                         if (cc != 0)
                           {
                              append(s,buff,attrset1);
                              append(s,buff1,attrset3);
                              append(s,s2,attrset1);
                              append(s,"\n",attrset1);
                             buff ="";
                             buff1 ="";
                           } else {
                               	buff+=(s2+"\n");
                              }
                         }

                     }else{
                          if (cc != 0)
                           {
                              append(s,buff,attrset1);
                              append(s,buff1,attrset3);
                              append(s,s2,attrset1);
                              append(s,"\n",attrset1);
                             buff ="";
                             buff1 ="";
                           } else {
                                    buff="";
                                    buff1="";
                              }
             }
                    }
                }
          }catch (EOFException eof)	{	end_of_input=true; }
           }
  		myIn.close();
	  }catch(Exception exc){
  		System.out.println("|"+exc);
	      }
          } catch (IOException e){
            System.out.println("|"+e);}
             }
 }
 }
  
}
