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

/**
 * Search window that lists lines from the checked book files and marks the search text in them.
 * The buff and buff1 fields carry pending lines between loop steps and between calls.
 */
class Ebd1005 extends JFrame implements ActionListener, Printable, 
              ItemListener, PopupMenuListener, 
              MouseListener, CaretListener, javax.swing.event.HyperlinkListener
{

   JCheckBoxMenuItem mB,mC,mU,mX,mH;
   JCheckBoxMenuItem mB1,mC1,mU1,mX1,mH1;

   /**
    * buff holds lines of the current group that are waiting for a match. buff1 holds only lines
    * with the fourth version prefix, so they can be printed after buff in a7 style.
    */
   String buff="",buff1="";

   JCheckBox ChkSet1;
 
   protected JTextPane m_htext2;
   protected MutableHTMLDocument m_hdoc5, m_hdoc7;
   MyTableModel jm;

   /**
    * Follows ChkSet1 and is changed only in itemStateChanged.
    */
   Boolean msetchk=new Boolean(true);

   int msize=14;

//////////////////////////////////////////////////////////////////////////////
   protected void setAttributeSet2(JTextPane comp, AttributeSet a, boolean replace)
   {
      // Selecting all makes the range the whole document, so p0 is 0 and p1 is its length. The
      // visible selection also changes. On an empty document the range has length zero.
      comp.selectAll();
      int p0 = comp.getSelectionStart();
      int p1 = comp.getSelectionEnd();
      if (replace )
      { 
         m_hdoc5.setParagraphAttributes(p0, p1 - p0, a, false);
      }
      else 
      if (p0 != p1)
      { 
         m_hdoc5.setCharacterAttributes(p0, p1 - p0, a, false);
      }
      else 
      {
         m_hdoc5.setCharacterAttributes(p0, p1 - p0, a, false);
      }
   }

   /**
    * Same as setAttributeSet2, but it writes to m_hdoc7 instead of m_hdoc5.
    */
   protected void setAttributeSet3(JTextPane comp, AttributeSet a, boolean replace)
   {
      comp.selectAll();
      int p0 = comp.getSelectionStart();
      int p1 = comp.getSelectionEnd();
      if (replace )
      { 
         m_hdoc7.setParagraphAttributes(p0, p1 - p0, a, false);
      }
      else 
      if (p0 != p1)
      { 
         m_hdoc7.setCharacterAttributes(p0, p1 - p0, a, false);
      }
      else 
      {
         m_hdoc7.setCharacterAttributes(p0, p1 - p0, a, false);
      }
   }

//////////////////////////////////////////////////////////////////////////////
   int mcu=0;
   //get the current caret position
   public void caretUpdate(CaretEvent e) {
       System.out.println(m_htext2.getCaretPosition());
       // Keeps the last caret offset in mcu so other code can read it without asking the pane.
       mcu=m_htext2.getCaretPosition();
   }
//////////////////////////////////////////////////////////////////////////////
   // Handle check boxes
   public void itemStateChanged (ItemEvent evt) {
      // Only ChkSet1 changes msetchk. Events from other check boxes are ignored in both branches.
      if (evt.getStateChange() == ItemEvent.SELECTED) {
            if (evt.getSource() == ChkSet1) {
               msetchk=new Boolean(true);
         }
      } else {
            if (evt.getSource() == ChkSet1) {
               msetchk=new Boolean(false);
         }
      }
   }
//////////////////////////////////////////////////////////////////////////////
/// Append certain string to the char stream or the HTML doc
   protected void append(String str, AttributeSet a) {
      Document doc = m_htext2.getDocument();
      try {
           // Inserting at getLength() always adds to the end, so the calls must run in the order
           // the text should appear. A BadLocationException is only printed and the text is
           // dropped.
           doc.insertString(doc.getLength(), str, a);
         }
         catch (BadLocationException e){
           System.out.println(e);
         }
   }
///////////////////////////////////////////////////////////////////////////////////////
/// Append certain string to the char stream or the HTML doc
   protected void append(JTextPane ttt,String str, AttributeSet a) {
      // Same as append(str, a), but it writes to the given pane instead of m_htext2.
      Document doc = ttt.getDocument();
      try {
           doc.insertString(doc.getLength(), str, a);
         }
         catch (BadLocationException e){
           System.out.println(e);
         }
   }
   protected void append8(JTextPane ttt,String str, AttributeSet a) {
      Document doc = ttt.getDocument();
      try {
           doc.insertString(doc.getLength(), str, a);
         }
         catch (BadLocationException e){
           System.out.println(e);
         }
   }

/////////////////////////////////////////////////////////////////////////////////////////
   // Read the checked books and show the lines of the selected versions,
   // marking the search text in the lines that contain it
   public void filter2(JTextPane ttt,String karr){
      SimpleAttributeSet a2 = null;
      SimpleAttributeSet a3 = null;

      int y3=0;
      int y5=0;
      a2 = new SimpleAttributeSet();
      StyleConstants.setForeground(a2, Color.black);
      StyleConstants.setBold(a2, false);
      StyleConstants.setFontSize(a2,msize);

      a3 = new SimpleAttributeSet();
      StyleConstants.setForeground(a3, Color.red);
      StyleConstants.setBold(a3,false);
      StyleConstants.setFontSize(a3,msize);

      SimpleAttributeSet as=null;
      as=new SimpleAttributeSet();
      StyleConstants.setForeground(as, Color.blue);

      SimpleAttributeSet a5 = new SimpleAttributeSet();
      StyleConstants.setForeground(a5, Color.red);
      StyleConstants.setBold(a5,false);
      StyleConstants.setFontSize(a5,msize);

      SimpleAttributeSet as2=null;
      as2=new SimpleAttributeSet();
      StyleConstants.setForeground(as2, Color.blue);

      SimpleAttributeSet a7 = new SimpleAttributeSet();
      StyleConstants.setForeground(a7, Color.black);
      StyleConstants.setBold(a7,false);
      StyleConstants.setFontSize(a7,msize);
      // Goes over indices 0 to 72 inclusive, which is 73 entries. filelist2 and jm must both cover
      // all of them.
      for(int si=0;si<=72;si++){
            // isSet returns a String, so only the exact text "true" selects a file.
            if(jm.isSet(si).equals("true")){
      try{
       System.out.println("/"+si+"/"+filelist2[si]);
       // The resource name is upper-cased, so the files under bibleall5 must have upper-case
       // names.
       URL hp=Ebd1005.class.getResource("bibleall5/"+filelist2[si].toUpperCase());
       DataInputStream inputStream = new DataInputStream(hp.openStream());
       InputStreamReader ir=new InputStreamReader(inputStream);
       BufferedReader dis = new BufferedReader(ir);
       
      String line;
      int choice=0;
      int istrue=0;
      try{
      System.out.println(">"+filelist2[si]);
      System.out.println(">"+msize);
      System.out.println(">"+karr);
         while( choice == 0 )
   {
     try{ 
      // Reading ends when readLine returns null. The EOFException catch below sets the same flag.
      line = dis.readLine();
      if(line==null){

      choice=1;
         continue;
      }

      // Blank lines are skipped before the prefix checks, because substring(0,2) needs at least
      // two characters.
      if(line.trim().equals("")){
         continue;
      }

      // a new verse group starts with this version
      if(line.trim().substring(0,2).equals("\u601d\u9ad8")){
         istrue=0;
         buff="";
         buff1="";
      }
      // Each version follows the same rule. If a line in the group contains karr, any buffered
      // lines are printed, then doSearch1 prints the line with the search text marked. After that
      // match, later selected lines are printed at once. Until a match, lines are held. An empty
      // karr matches every searched line, because indexOf("") returns 0.
      if(line.trim().substring(0,2).equals("\u601d\u9ad8") && mB.isSelected()){
         if(mB1.isSelected()){
            // If this line matches, the lines buffered so far are printed before it, so group
            // order is kept.
            if(line.indexOf(karr)!=-1){
               append(ttt,buff,a2);
               doSearch1(ttt,line,karr);
               buff="";
               istrue=1;
            }else if(istrue!=0){
               append(ttt,buff,a2);
               append(ttt,line,a2);
               append(ttt,"\n",a2);
               buff="";
            }else{
               buff=buff+line+"\n";
            }
         }else{
            // The first version has no branch for istrue, because it always starts a group and
            // istrue has just been reset to 0.
            buff=buff+line+"\n";
         }
      }
      if(line.trim().substring(0,2).equals("\u7267\u9748") && mC.isSelected()){
         if(mC1.isSelected()){
            if(line.indexOf(karr)!=-1){
               append(ttt,buff,a2);
               doSearch1(ttt,line,karr);
               buff="";
               istrue=1;
            }else if(istrue!=0){
               append(ttt,buff,a2);
               append(ttt,line,a2);
               append(ttt,"\n",a2);
               buff="";
            }else{
               buff=buff+line+"\n";
            }
         }else if(istrue!=0){
            append(ttt,buff,a2);
            append(ttt,line,a2);
            append(ttt,"\n",a2);
            buff="";
         }else{
            buff=buff+line+"\n";
         }
      }
      if(line.trim().substring(0,2).equals("\u5433\u8b6f") && mU.isSelected()){
         if(mU1.isSelected()){
            if(line.indexOf(karr)!=-1){
               append(ttt,buff,a2);
               doSearch1(ttt,line,karr);
               buff="";
               istrue=1;
            }else if(istrue!=0){
               append(ttt,buff,a2);
               append(ttt,line,a2);
               append(ttt,"\n",a2);
               buff="";
            }else{
               buff=buff+line+"\n";
            }
         }else if(istrue!=0){
            append(ttt,buff,a2);
            append(ttt,line,a2);
            append(ttt,"\n",a2);
            buff="";
         }else{
            buff=buff+line+"\n";
         }
      }
      // This version buffers into buff1 instead of buff, so its lines can be printed in a7 style
      // after the others.
      if(line.trim().substring(0,2).equals("\u65b0\u7f8e") && mX.isSelected()){
         if(mX1.isSelected()){
            if(line.indexOf(karr)!=-1){
               append(ttt,buff,a2);
               doSearch1(ttt,line,karr);
               buff="";
               istrue=1;
            }else if(istrue!=0){
               append(ttt,buff,a2);
               append(ttt,line,a7);
               append(ttt,"\n",a7);
               buff="";
               // buff1 is cleared here even though it was not printed. Any earlier lines of this
               // version in the group are dropped.
               buff1="";
            }else{
               buff1=buff1+line+"\n";
            }
         }else if(istrue!=0){
            append(ttt,buff,a2);
            append(ttt,line,a7);
            append(ttt,"\n",a7);
            buff="";
            buff1="";
         }else{
            buff1=buff1+line+"\n";
         }
      }
      // The fifth version ends a group. On a match it prints buff and then buff1 first, so the
      // fourth version's lines appear after the other buffered versions.
      if(line.trim().substring(0,2).equals("\u548c\u5408") && mH.isSelected()){
         if(mH1.isSelected()){
            if(line.indexOf(karr)!=-1){
               append(ttt,buff,a2);
               append(ttt,buff1,a7);
               doSearch1(ttt,line,karr);
               buff="";
               buff1="";
               istrue=1;
            }else if(istrue!=0){
               append(ttt,buff,a2);
               append(ttt,buff1,a7);
               append(ttt,line,a2);
               append(ttt,"\n",a2);
               buff="";
               buff1="";
            }else{
               // A non-matching line is held in buff rather than buff1. It is printed only if a
               // later line in the same group matches, and is otherwise cleared by the next
               // first-prefix line.
               buff=buff+line+"\n";
            }
         }else if(istrue!=0){
            append(ttt,buff,a2);
            append(ttt,buff1,a7);
            append(ttt,line,a2);
            append(ttt,"\n",a2);
            buff="";
            buff1="";
         }else{
            buff="";
            buff1="";
         }
      }

     }catch( EOFException eof ){ choice = 1; }
   }
      // The stream is closed only when the loop ends normally. If an exception escapes the loop,
      // this close is skipped.
      inputStream.close();

      } catch (Exception e)
     { System.out.println("|"+e); }
       } catch (IOException ex)
      { System.out.println("|"+ex); }
      } //check's

      }//for si

   }   
////////////////////////////////////////////////////////////////////////////////
   public void filter3(JTextPane ttt,String karr){
   SimpleAttributeSet a2 = null;
   SimpleAttributeSet a3 = null;

int y3=0;
int y5=0;
String btmp="";
int ccount=0;
a2 = new SimpleAttributeSet();
   StyleConstants.setForeground(a2, Color.black);
   StyleConstants.setBold(a2,false);
   StyleConstants.setFontSize(a2,msize);

a3 = new SimpleAttributeSet();
   StyleConstants.setForeground(a3, Color.red);
   StyleConstants.setBold(a3,false);
   StyleConstants.setFontSize(a3,msize);

SimpleAttributeSet as=null;
as=new SimpleAttributeSet();
StyleConstants.setForeground(as, Color.blue);

SimpleAttributeSet a5 = new SimpleAttributeSet();
   StyleConstants.setForeground(a5, Color.red);
   StyleConstants.setBold(a5,false);
   StyleConstants.setFontSize(a5,msize);

SimpleAttributeSet as2=null;
as2=new SimpleAttributeSet();
StyleConstants.setForeground(as2, Color.blue);

SimpleAttributeSet a7 = new SimpleAttributeSet();
   StyleConstants.setForeground(a7, Color.black);
   StyleConstants.setBold(a7,false);
   StyleConstants.setFontSize(a7,msize);

      // Indices 0 to 72 inclusive, which is 73 entries, the same as in filter2.
      for(int si=0;si<=72;si++){
            if(jm.isSet(si).equals("true")){
      try{
       System.out.println("/"+si+"/"+filelist2[si]);
       URL hp=Ebd1005.class.getResource("bibleall5/"+filelist2[si].toUpperCase());
       DataInputStream inputStream = new DataInputStream(hp.openStream());
       InputStreamReader ir=new InputStreamReader(inputStream);
       BufferedReader dis = new BufferedReader(ir);
       
      String line;
      int choice=0;
      int istrue=0;
      try{
      System.out.println(">"+filelist2[si]);
      System.out.println(">"+msize);
      System.out.println(">"+karr);
   while( choice == 0 )
   {
     try{ 
      line = dis.readLine();
      if(line==null){
      choice=1;
         continue;
      }
      if(line.trim().equals("")){
         continue;
      }

      // a new verse group starts with this version
      if(line.trim().substring(0,2).equals("\u601d\u9ad8")){
         istrue=0;
         buff="";
         buff1="";
      }
      if(line.trim().substring(0,2).equals("\u601d\u9ad8") && mB.isSelected()){
         if(mB1.isSelected()){
            if(line.indexOf(karr)!=-1){
               append(ttt,buff,a2);
               doSearch1(ttt,line,karr);
               buff="";
               istrue=1;
            }else if(istrue!=0){
               append(ttt,buff,a2);
               append(ttt,line,a2);
               append(ttt,"\n",a2);
               buff="";
            }else{
               buff=buff+line+"\n";
            }
         }else{
            buff=buff+line+"\n";
         }
      }
      if(line.trim().substring(0,2).equals("\u7267\u9748") && mC.isSelected()){
         if(mC1.isSelected()){
            if(line.indexOf(karr)!=-1){
               append(ttt,buff,a2);
               doSearch1(ttt,line,karr);
               buff="";
               istrue=1;
            }else if(istrue!=0){
               append(ttt,buff,a2);
               append(ttt,line,a2);
               append(ttt,"\n",a2);
               buff="";
            }else{
               buff=buff+line+"\n";
            }
         }else if(istrue!=0){
            append(ttt,buff,a2);
            append(ttt,line,a2);
            append(ttt,"\n",a2);
            buff="";
         }else{
            buff=buff+line+"\n";
         }
      }
      if(line.trim().substring(0,2).equals("\u5433\u8b6f") && mU.isSelected()){
         if(mU1.isSelected()){
            if(line.indexOf(karr)!=-1){
               append(ttt,buff,a2);
               doSearch1(ttt,line,karr);
               buff="";
               istrue=1;
            }else if(istrue!=0){
               append(ttt,buff,a2);
               append(ttt,line,a2);
               append(ttt,"\n",a2);
               buff="";
            }else{
               buff=buff+line+"\n";
            }
         }else if(istrue!=0){
            append(ttt,buff,a2);
            append(ttt,line,a2);
            append(ttt,"\n",a2);
            buff="";
         }else{
            buff=buff+line+"\n";
         }
      }
      if(line.trim().substring(0,2).equals("\u65b0\u7f8e") && mX.isSelected()){
         if(mX1.isSelected()){
            if(line.indexOf(karr)!=-1){
               append(ttt,buff,a2);
               doSearch1(ttt,line,karr);
               buff="";
               istrue=1;
            }else if(istrue!=0){
               append(ttt,buff,a2);
               append(ttt,line,a7);
               append(ttt,"\n",a7);
               buff="";
               buff1="";
            }else{
               buff1=buff1+line+"\n";
            }
         }else if(istrue!=0){
            append(ttt,buff,a2);
            append(ttt,line,a7);
            append(ttt,"\n",a7);
            buff="";
            buff1="";
         }else{
            buff1=buff1+line+"\n";
         }
      }
      // The fifth version ends a group. buff is printed before buff1 so the fourth version's lines
      // come after the others.
      if(line.trim().substring(0,2).equals("\u548c\u5408") && mH.isSelected()){
         if(mH1.isSelected()){
            if(line.indexOf(karr)!=-1){
               append(ttt,buff,a2);
               append(ttt,buff1,a7);
               doSearch1(ttt,line,karr);
               buff="";
               buff1="";
               istrue=1;
            }else if(istrue!=0){
               append(ttt,buff,a2);
               append(ttt,buff1,a7);
               append(ttt,line,a2);
               append(ttt,"\n",a2);
               buff="";
               buff1="";
            }else{
               buff=buff+line+"\n";
            }
         }else if(istrue!=0){
            append(ttt,buff,a2);
            append(ttt,buff1,a7);
            append(ttt,line,a2);
            append(ttt,"\n",a2);
            buff="";
            buff1="";
         }else{
            buff="";
            buff1="";
         }
      }

     }catch( EOFException eof ){ choice = 1; }
   }
      inputStream.close();
      } catch (Exception e)
     { System.out.println("|"+e); }
       } catch (IOException ex)
      { System.out.println("|"+ex); }
      } //check's

      }//for si
   }
////////////////////////////////////////////////////////////////////////////////

}//class ends
