import com.genedavissoftware.printing.ComponentPrint;
import com.genedavissoftware.printing.HtmlPrint;
import java.awt.Cursor;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemListener;
import java.awt.event.MouseListener;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.awt.print.PrinterException;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.net.URL;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.AbstractAction;
import javax.swing.ImageIcon;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.JTextPane;
import javax.swing.KeyStroke;
import javax.swing.event.CaretListener;
import javax.swing.event.HyperlinkListener;
import javax.swing.event.PopupMenuListener;
import javax.swing.text.SimpleAttributeSet;
import javax.swing.text.StyleConstants;
import javax.swing.text.html.HTMLDocument;

/**
 * Main window: one tabbed pane whose tabs 2, 5 and 7 each hold an HTML text pane with its own
 * editor kit and document. Most actions act on whichever of those tabs is selected and do nothing
 * on other tabs.
 */
class  Ebd1005  extends JFrame implements Printable,ActionListener,ItemListener,PopupMenuListener,MouseListener,CaretListener,HyperlinkListener{
    private FileAction   mopenAction;       /* 開檔 */  
    private FileAction   msavefAction;      /* 存檔 */
    private FileAction   mseaAction;        /* 搜      尋 */
	private FileAction   mcopyAction;       /* 複      製 */
    private FileAction   mpasteAction;      /* 讀取剪貼簿 */
    private FileAction   mchaAction;        /* 章節 */
    private FileAction   mdictAction;       /* 現代漢語辭典 */
	private FileAction   mclsAction;        /* 清除全部    */
    private FileAction   mprtAction;        /* 印出全部  */
    private FileAction   mexitAction;       /* 結束系統  */
protected  PrintView  m_printView; 
     JTextPane     m_text2;           
protected JTextPane     m_htextp;
protected JTextPane     m_htext2;
protected JTextPane     m_htext5;
protected JTextPane     m_htext7;
protected    CustomHTMLEditorKit          m_kit2;
protected    CustomHTMLEditorKit          m_kit5;
protected    CustomHTMLEditorKit          m_kit7;
protected    MutableHTMLDocument          m_hdoc2;
protected    MutableHTMLDocument          m_hdoc5;
protected    MutableHTMLDocument          m_hdoc7;	

    final  JFileChooser myFileChooser = new JFileChooser();
	boolean     mnodata=false;  //字典使用
	JTabbedPane jtp;
	int         msize=14;  //字體大小	
    JTextField  txtss1;                          //搜尋 textfield                        
    JTextField  m_txtss3;                        //字典 textfield
	JTextField  m_txtss4;                        //字典
	DefaultTableModel2 m_mode1;  
private   Vector        m_lines;
    /** Convenient for creating an action from the menu*/
    class FileAction /* create icons enabled action*/
	extends AbstractAction{
        JFrame  frame1;
        String  selName;
        FileAction( JFrame frame1,  String name, String fileName){
            super( name );
            this.frame1 = frame1;
            selName   = name;
            String imgLoc  = "/images/" + fileName;
            URL    imgURL  = getClass().getResource( imgLoc );
            ImageIcon icon = new ImageIcon( imgURL );
            putValue( SMALL_ICON, icon );
        }
        FileAction( JFrame frame1,  String fileName ){                    //建構子
            super( fileName );
            this.frame1 = frame1;
            String imgLoc  = "/images/" + fileName;  //顯示圖示
            URL    imgURL  = getClass().getResource( imgLoc );
            ImageIcon icon = new ImageIcon( imgURL );
            putValue( SMALL_ICON, icon );
        }
        FileAction(JFrame frame1,String name, KeyStroke key){  //建構子
            // This constructor ignores the key stroke and uses the name as the icon file name.
            this(frame1, name);          //重用建構子
        }
        FileAction( JFrame frame1, String name, String fileName,KeyStroke key){
            super( name );
            this.frame1 = frame1;
            selName   = name;
            String imgLoc  = "/images/" + fileName;  //顯示圖示
            URL    imgURL  = getClass().getResource( imgLoc );
            ImageIcon icon = new ImageIcon( imgURL );
            putValue( SMALL_ICON, icon );
            putValue( ACCELERATOR_KEY, key );
        }
        public void actionPerformed(ActionEvent e) { //事件處理器
            String nm = (String)getValue( NAME );    //read item name
            // Actions are told apart by their display name, so two actions with the same name
            // would both run the first matching branch.
            if (nm.equals( mopenAction.getValue( NAME ) )) openAction();             //開舊檔 
            else
          if (nm.equals( msavefAction.getValue( NAME ) ))savefAction();             //存檔
          else
          if (nm.equals( mseaAction.getValue( NAME ) ))seaAction();           //搜尋
          else
          if (nm.equals( mchaAction.getValue( NAME ) ))chaAction();           //章節
          else
		  if (nm.equals( mdictAction.getValue( NAME ) ))dictAction();         //漢語字典
          else
		  if (nm.equals( mclsAction.getValue( NAME ) ))clsAction();           //清除資料
          else
		  if (nm.equals( mprtAction.getValue( NAME ) ))prtAction();           //印出資料
          else
		  if (nm.equals( mcopyAction.getValue( NAME ) )) copyAction();               //複製
          else
		  if (nm.equals( mpasteAction.getValue( NAME ) ))  pasteAction();               //貼上剪貼簿
          else
          if(nm.equals( mexitAction.getValue( NAME ) )){   //結束系統
		       // Exit ends the whole JVM, not just this window.
		       System.gc();
		       System.exit(0);
		  }          
	    }
        protected void openAction(){
	int retval=0;
    File file = null;
	String ret="";
    // The file is read into the pane of the selected tab only. On any other tab the stream is
    // opened and closed and nothing else happens.
    if( (retval = myFileChooser.showOpenDialog(Ebd1005.this)) ==JFileChooser.APPROVE_OPTION){
  	   try{
		    file = myFileChooser.getSelectedFile();
		    FileInputStream file2 =  new FileInputStream (file.getAbsolutePath());
		if(jtp.getSelectedIndex()==2){
           m_hdoc2 = (MutableHTMLDocument)m_kit2.createDocument();
		   // The pane gets a blank document before the read and the filled document after it.
		   m_htext2.setDocument(new HTMLDocument());
           m_kit2.read(file2, m_hdoc2, 0);
		   m_htext2.setDocument(m_hdoc2);
	       if(msize!=0){
              // The pane is made editable only while the font size is applied, then locked again
              // so the user cannot edit it.
              m_htext2.setEditable(true);
              SimpleAttributeSet attr=new SimpleAttributeSet();
//--------- font 大小和型態-----------------------------------
              StyleConstants.setFontSize(attr,msize);
			  setAttributeSet1(m_htext2,attr);                          
              m_htext2.setEditable(false);
		   }
           m_htext2.setCaretPosition(0);
	     	}else
		if(jtp.getSelectedIndex()==5){	
           m_hdoc5 = (MutableHTMLDocument)m_kit5.createDocument();
		   m_htext5.setDocument(new HTMLDocument());
           m_kit5.read(file2, m_hdoc5, 0);
		   m_htext5.setDocument(m_hdoc5);
		    if(msize!=0){
              m_htext5.setEditable(true);
              SimpleAttributeSet attr=new SimpleAttributeSet();
//--------- font 大小和型態-----------------------------------
              StyleConstants.setFontSize(attr,msize);
			  setAttributeSet2(m_htext5,attr);                          
              m_htext5.setEditable(false);
			}
           m_htext5.setCaretPosition(0);
		}else
        if(jtp.getSelectedIndex()==7){
           m_hdoc7 = (MutableHTMLDocument)m_kit7.createDocument();
		   m_htext7.setDocument(new HTMLDocument());
           m_kit7.read(file2, m_hdoc7, 0);
		   m_htext7.setDocument(m_hdoc7);
		    if(msize!=0){
              m_htext7.setEditable(true);
              SimpleAttributeSet attr=new SimpleAttributeSet();
//--------- font 大小和型態-----------------------------------
              StyleConstants.setFontSize(attr,msize);
			  setAttributeSet3(m_htext7,attr);                          
              m_htext7.setEditable(false);
			}
           m_htext7.setCaretPosition(0);
		}
		// If the read throws, this close is skipped, because the catch only prints the error.
		file2.close();
	  }catch(Exception e){System.out.println("Can not open."+e);}  
       }
}
protected void savefAction(){
int retval=0;
File file = null;
if( (retval = myFileChooser.showSaveDialog(Ebd1005.this)) == JFileChooser.APPROVE_OPTION){
           try{
		   	StringWriter out=new StringWriter();
		   	  // On a tab other than 2, 5 or 7 the writer stays empty and the chosen file is
		   	  // created empty.
		   	  if(jtp.getSelectedIndex()==2){	
               m_kit2.write(out, m_hdoc2, 0, m_hdoc2.getLength());
			   }else
			   if(jtp.getSelectedIndex()==5){	
               m_kit5.write(out, m_hdoc5, 0, m_hdoc5.getLength());
			   }else
			   if(jtp.getSelectedIndex()==7){	
               m_kit7.write(out, m_hdoc7, 0, m_hdoc7.getLength());
			  }
			   out.close();
               file = myFileChooser.getSelectedFile();
               // FileWriter replaces an existing file of the same name without asking.
               PrintWriter output = new PrintWriter(new BufferedWriter(
                                     new FileWriter(file.getAbsolutePath())));
               output.write(out.toString());
               output.close();
		    }catch(Exception e){
				e.printStackTrace();
			    System.out.println("Can not access file."+e);
			  }
         }
} 

protected void seaAction(){
String   s1="";
if(jtp.getSelectedIndex()==2){
     String sel2=m_htext2.getSelectedText();
     // A non-blank selection in tab 2 replaces the search text. Otherwise the text already in the
     // search field is used.
     if((sel2!=null)&&(!sel2.trim().equals(""))){   
		   txtss1.setText(sel2);
	 }     
	 if(txtss1.getText().equals("")){
		    JOptionPane.showMessageDialog(Ebd1005.this, "搜尋文字不可空白");
            return ; 
		}else{
		     setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
             String s2=txtss1.getText();
             m_text2.setText("");//初始化
 		     filter2(m_text2,s2);
		     // The result list is only walked when the filter found something. Results always land
		     // in tab 2, which is then shown.
		     if(!m_text2.getText().equals(""))getGoToText2(m_text2,s2);                         
             m_htext2.setCaretPosition(0);
	         setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
             jtp.setSelectedIndex(2);
			}	  
	 }else
if(jtp.getSelectedIndex()==5){
     String sel5=m_htext5.getSelectedText();
     if((sel5!=null)&&(!sel5.trim().equals("")))  {
		   // On tabs 5 and 7 the selection goes through the system clipboard into the search
		   // field, so the clipboard's old content is lost.
		   m_htext5.copy();
           txtss1.setText("");
           txtss1.paste();
		     setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
             String s2=txtss1.getText();
             m_text2.setText("");//初始化
			 filter2(m_text2,s2);
		     if(!m_text2.getText().equals("")) getGoToText2(m_text2,s2);
             m_htext2.setCaretPosition(0);
	         setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
             jtp.setSelectedIndex(2);
		}else{
		    JOptionPane.showMessageDialog(Ebd1005.this, "搜尋文字不可空白");
		}
}else
if(jtp.getSelectedIndex()==7){
     String sel7=m_htext7.getSelectedText();
     if((sel7!=null)&&(!sel7.trim().equals(""))){
		   m_htext7.copy();
           txtss1.setText("");
           txtss1.paste();
		     setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
             String s2=txtss1.getText();
             m_text2.setText("");//初始化
		     filter2(m_text2,s2);
		     if(!m_text2.getText().equals("")) getGoToText2(m_text2,s2);
           m_htext2.setCaretPosition(0);
	       setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
           jtp.setSelectedIndex(2);
		}else{
		    JOptionPane.showMessageDialog(Ebd1005.this, "搜尋文字不可空白");
		}
}
}

protected void chaAction(){
if(jtp.getSelectedIndex()==2){
    String md="";
    getGoChapter(m_htext2,md);
	jtp.setSelectedIndex(5); 
}
}

protected void dictAction(){
if(jtp.getSelectedIndex()==2){
        // The selected text reaches the dictionary field through the clipboard. On any other tab
        // the field gets whatever the clipboard already holds.
        m_htext2.copy();
}else
if(jtp.getSelectedIndex()==5){
        m_htext5.copy();
}else
if(jtp.getSelectedIndex()==7){
        m_htext7.copy();
}
	m_txtss3.setText("");
 	m_txtss3.paste();
    m_mode1.loading(1);
    // mnodata is read right after loading(1), so it must be set by that call to reflect this
    // lookup.
    if (mnodata){
		JOptionPane.showMessageDialog(Ebd1005.this, "找不到相關索引");
	}else{
	    jtp.setSelectedIndex(6);
	    System.out.println("sa="+m_txtss3.getText());
	    repaint();
	}
}

 protected void clsAction(){
if(jtp.getSelectedIndex()==2){	        
             m_htext2.setText("");
}else
if(jtp.getSelectedIndex()==6){
            m_txtss3.setText("");
            m_txtss4.setText("");
}
}
protected void prtAction(){
// The old print view is dropped and the menu bar repainted before the print dialog, so no stale
// menu is left drawn under it.
m_printView             = null;
getJMenuBar().repaint();
try {
	if(jtp.getSelectedIndex()==2){
                     setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
					 	ComponentPrint cc=new ComponentPrint();
		                HtmlPrint   hp=new HtmlPrint();
		                try{
			              hp.print(m_htext2.getText());
		                   }catch(Exception e){e.printStackTrace();}
	                 setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
                     // This message appears even when the print call threw, because that exception
                     // is caught and only logged.
                     JOptionPane.showMessageDialog(Ebd1005.this,"成功列印完成","Info",                                                                        JOptionPane.INFORMATION_MESSAGE);                                                                
	}else
	if(jtp.getSelectedIndex()==5){
                     setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
					 	ComponentPrint cc=new ComponentPrint();
		                HtmlPrint   hp=new HtmlPrint();
		                try{
			              hp.print(m_htext5.getText());
		                   }catch(Exception e){e.printStackTrace();}
	                 setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
                     JOptionPane.showMessageDialog(Ebd1005.this,"成功列印完成","Info",                                                                        JOptionPane.INFORMATION_MESSAGE);                                                                
	}else
	if(jtp.getSelectedIndex()==7){
					 	ComponentPrint cc=new ComponentPrint();
		                HtmlPrint   hp=new HtmlPrint();
		                try{
			              hp.print(m_htext7.getText());
		                   }catch(Exception e){e.printStackTrace();}
	                 setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
                     JOptionPane.showMessageDialog(Ebd1005.this,"成功列印完成","Info",                                                                        JOptionPane.INFORMATION_MESSAGE);                                                                
	}else
	if(jtp.getSelectedIndex()==7){
		 printHtml();
         JOptionPane.showMessageDialog(Ebd1005.this,"辭典列印程式碼尚未完成，請複製到文書軟體列印",
                                                    "Info",                                                                        JOptionPane.INFORMATION_MESSAGE);                                                                
	}
}catch(Exception e){e.printStackTrace(); System.err.println("Printing error: "+e.toString());}
}
protected void copyAction(){
}  
protected void pasteAction(){       
}
}
public int print2(Graphics graphics, PageFormat pageFormat, int pageIndex)
						throws PrinterException {
		graphics.translate((int)pageFormat.getImageableX(),
				   (int)pageFormat.getImageableY());
		int wPage = (int)pageFormat.getImageableWidth();
		int hPage = (int)pageFormat.getImageableHeight();
		graphics.setClip(0, 0, wPage, hPage);
		graphics.setColor(m_htextp.getBackground());
		graphics.fillRect(0, 0, wPage, hPage);
		graphics.setColor(m_htextp.getForeground());
        graphics.setFont(m_htextp.getFont());
		FontMetrics fm = graphics.getFontMetrics();
		int hLine = fm.getHeight();
		// The wrapped lines are built once and kept across page calls. They are cleared only when
		// a page past the end is asked for, so later text changes show up only after one job has
		// run past its last page.
		if (m_lines == null)
			m_lines = getLines(fm, wPage);
		int numLines = m_lines.size();
		// Taking at least one line per page keeps the division above from yielding zero when the
		// font is taller than the page.
		int lpp = Math.max(hPage / hLine, 1);
		// Page count rounds up, so 101 lines at 50 per page gives 3 pages. With no lines the count
		// is 0, so page 0 already returns NO_SUCH_PAGE.
		int pageCount = (int)Math.ceil(((double)numLines) / lpp);
		if (pageIndex >= pageCount) {
			// This reset makes the next print job rebuild the lines from the current text.
			m_lines = null;
			return Printable.NO_SUCH_PAGE;
		}
		int xPage = 0;
		int y = fm.getAscent();
		// Printing starts at line lpp*pageIndex and stops at the end of the list or when the next
		// baseline would pass the page bottom. Example: lpp 50, page 2 prints lines 100 to 149.
		for (int ln = lpp * pageIndex; ln < m_lines.size() && y < hPage; y += hLine, ln++) {
			String line = (String)m_lines.get(ln);
			graphics.drawString(line, xPage, y);
		}
		return Printable.PAGE_EXISTS;
	}
protected Vector getLines(FontMetrics fm, int wPage) {
		Vector res = new Vector();
		String txt = m_htextp.getText();
		String prevToken = "";
		StringTokenizer st = new StringTokenizer(txt, "\n\r", true);
		while (st.hasMoreTokens()) {
			String token = st.nextToken();
			// Carriage returns are dropped, so CRLF text splits the same way as LF text.
			if (token.equals("\r"))
			  continue;
			// two newlines in a row give an empty line
			if (token.equals("\n") && prevToken.equals("\n")) {
			  // Delimiter tokens come back one by one, so two "\n" in a row mean a blank line
			  // between them.
			  res.add("");
			}
			prevToken = token;
			if (token.equals("\n"))
				continue;
			StringTokenizer st2 = new StringTokenizer(token, " \t", true);
			String line = "";
			while (st2.hasMoreTokens()) {
				String word = st2.nextToken();
				if (word.equals("\t")) {
					// A tab pads to the next multiple of four characters. Example: a line of 6
					// characters gets 2 spaces, and an empty line gets 4. This counts characters,
					// not pixels.
					int nSpaces = 4-line.length()%4;
					word = "";
					for (int k=0; k<nSpaces; k++)
						word += " ";
				}
				int len = fm.stringWidth(line+word);
				// A word wraps only when the line already has content, so one word wider than the
				// page still goes on a line of its own instead of looping forever.
				if (len>wPage && line.length()>0) {
 					res.add(line);
 					// The carried word is trimmed, so a wrapped line does not start with the space
 					// that caused the break.
 					line = word.trim();
 				}
 				else line += word;
 			}
 			res.add(line);
 		}
 		return res;
}
/**
* Show an error dialog box.
*/
public void showError(Exception pe, String title) {
		pe.printStackTrace();
		JOptionPane.showMessageDialog(this, title,
  	  "APP_NAME", JOptionPane.WARNING_MESSAGE);
}
	public void printHtml(){
    	ComponentPrint cc=new ComponentPrint();
		HtmlPrint   hp=new HtmlPrint();
		try{
			hp.print(m_htext7.getText());
		}catch(Exception e){e.printStackTrace();}
	}
}
