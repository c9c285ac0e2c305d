import com.genedavissoftware.printing.ComponentPrint;
import com.genedavissoftware.printing.HtmlPrint;
import java.awt.Cursor;
import java.awt.Font;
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
import javax.swing.Action;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.JTextPane;
import javax.swing.KeyStroke;
import javax.swing.event.CaretListener;
import javax.swing.event.PopupMenuListener;
import javax.swing.text.SimpleAttributeSet;
import javax.swing.text.StyleConstants;
import javax.swing.text.html.HTMLDocument;

class Ebd1009 extends JFrame implements Printable, ActionListener, ItemListener, PopupMenuListener, MouseListener, CaretListener, javax.swing.event.HyperlinkListener
{	private FileAction mopenAction, msavefAction, mseaAction, mcopyAction, mpasteAction, mchaAction, mdictAction, mclsAction, mprtAction, mexitAction;
	protected PrintView m_printView;
	JTextPane m_text2; 
	protected JTextPane m_htextp, m_htext2, m_htext5, m_htext7;
	protected CustomHTMLEditorKit m_kit2, m_kit5, m_kit7;
	protected MutableHTMLDocument  m_hdoc2, m_hdoc5, m_hdoc7;
	final JFileChooser myFileChooser = new JFileChooser();
	boolean mnodata = false;
	JTabbedPane jtp;
	int msize = 14; 
	JTextField txtss1;
	JTextField m_txtss3, m_txtss4;
	DefaultTableModel2  m_mode1;
	private Vector m_lines;
	
	class FileAction extends AbstractAction
	{ JFrame frame1;String selName;
	  FileAction(JFrame frame1, String name, String Acc)
        { super(name);
		  this.frame1 = frame1;
		  this.selName = name;
          String imgLocation = "/images/" + Acc;
          URL imageURL = this.getClass().getResource(imgLocation);
          Icon icon = new ImageIcon(imageURL);
          putValue(SMALL_ICON, icon);
		}
	  FileAction(JFrame frame1, String name)
        { super(name);
		  this.frame1 = frame1;
          // With this constructor the name is also the image file name, and selName is not set.
          String imgLocation = "/images/" + name;
          URL imageURL = this.getClass().getResource(imgLocation);
          Icon icon = new ImageIcon(imageURL);
          putValue(SMALL_ICON, icon);
		}
	  FileAction(JFrame frame1, String name, KeyStroke keyStroke)
        { this(frame1, name);
		}
	  FileAction(JFrame frame1, String name, String Acc, KeyStroke keyStroke)
        { super(name);
		  this.frame1 = frame1;
		  this.selName = name;
          String imgLocation = "/images/" + Acc;
          URL imageURL = this.getClass().getResource(imgLocation);
          Icon icon = new ImageIcon(imageURL);
          putValue(SMALL_ICON, icon);
          // "AcceleratorKey" is the value of Action.ACCELERATOR_KEY.
          putValue("AcceleratorKey", keyStroke);
		}
       public void actionPerformed(ActionEvent e)
	   { String nm = (String) getValue(Action.NAME);
		 // Dispatch compares this action's NAME with each action field's name, so every action
		 // name must be unique and every field must be set before any action fires. A name
		 // matching none of them does nothing.
		 if (nm.equals( mopenAction.getValue(Action.NAME)))			 openAction();
		 else if (nm.equals( msavefAction.getValue(Action.NAME)))			savefAction();
		 else if (nm.equals( mseaAction.getValue(Action.NAME)))		 seaAction();
		 else if (nm.equals( mchaAction.getValue(Action.NAME)))	 chaAction();
		 else if (nm.equals( mdictAction.getValue(Action.NAME)))		 dictAction();
		 else if (nm.equals( mclsAction.getValue(Action.NAME)))	clsAction();
		 else if (nm.equals( mprtAction.getValue(Action.NAME)))		prtAction();
		 else if (nm.equals( mcopyAction.getValue(Action.NAME)))	copyAction();
		 else if (nm.equals( mpasteAction.getValue(Action.NAME)))	pasteAction();
		 else if (nm.equals( mexitAction.getValue(Action.NAME)))
		 { System.gc();System.exit(0); }
		}
	   protected void openAction()
	  { int ans = 0;
		 File fin = null;
		 File fin2 = null;
         ans = myFileChooser.showOpenDialog(Ebd1009.this);
		 // 0 is JFileChooser.APPROVE_OPTION, so a cancel or an error returns without opening
		 // anything.
		 if (ans != 0) { return; }
		 try{ File myFile = myFileChooser.getSelectedFile();
			 FileInputStream fii = new FileInputStream(myFile.getAbsolutePath());
			 // Only tabs 2, 5 and 7 load the file. On other tabs the stream is opened and closed
			 // and nothing is read.
			 if (jtp.getSelectedIndex()==2)
			 {	  m_hdoc2 =  (MutableHTMLDocument)m_kit2.createDocument();  
				  // The pane is given an empty document while the kit reads into m_hdoc2, then the
				  // filled document is attached.
				  m_htext2.setDocument(new HTMLDocument());
				  m_kit2.read(fii, m_hdoc2,0);
				  m_htext2.setDocument(m_hdoc2);		
				  // A msize of 0 keeps the font sizes read from the file.
				  if (msize != 0)
				  {  m_htext2.setEditable(true);
					 SimpleAttributeSet attr1 = new SimpleAttributeSet();
					 StyleConstants.setFontSize(attr1,  msize);
					 setAttributeSet1(m_htext2, attr1);
					 m_htext2.setEditable(false);
				  }
				  // Moving the caret to 0 shows the top of the loaded file.
				  m_htext2.setCaretPosition(0);	
			}
			else if (jtp.getSelectedIndex()==5)
			{	  m_hdoc5 =  (MutableHTMLDocument)m_kit5.createDocument();  
				  m_htext5.setDocument(new HTMLDocument());
				  m_kit5.read(fii, m_hdoc5,0);
				  m_htext5.setDocument(m_hdoc5);		
				  if (msize != 0)
				  {  m_htext5.setEditable(true);
					 SimpleAttributeSet attr1 = new SimpleAttributeSet();
					 StyleConstants.setFontSize(attr1,  msize);
					 setAttributeSet2(m_htext5, attr1);
					 m_htext5.setEditable(false);
				  }
				  m_htext5.setCaretPosition(0);	
			}
			else if (jtp.getSelectedIndex()==7)
			{	  m_hdoc7 =  (MutableHTMLDocument)m_kit7.createDocument();  
				  m_htext7.setDocument(new HTMLDocument());
				  m_kit7.read(fii, m_hdoc7,0);
				  m_htext7.setDocument(m_hdoc7);		
				  if (msize != 0)
				  {  m_htext7.setEditable(true);
					 SimpleAttributeSet attr1 = new SimpleAttributeSet();
					 StyleConstants.setFontSize(attr1,  msize);
					 setAttributeSet3(m_htext7, attr1);
					 m_htext7.setEditable(false);
				  }
				  m_htext7.setCaretPosition(0);	
			}
			 fii.close();
	  }catch(Exception e1){System.out.println("Can not open."+e1); }
	}
	protected void savefAction()
	{ if (myFileChooser.showSaveDialog(Ebd1009.this) != 0)
	    return;
	    // The document is serialized in full before the file is opened. On a tab other than 2, 5
	    // or 7 the chosen file is still written, with empty content.
	    try{ StringWriter sw = new StringWriter();
			if (jtp.getSelectedIndex()==2)
			{ 	m_kit2.write(sw, m_hdoc2, 0, m_hdoc2.getLength());}
			else if (jtp.getSelectedIndex()==5)
			{ 	m_kit5.write(sw, m_hdoc5, 0, m_hdoc5.getLength());}
			else if (jtp.getSelectedIndex()==7)
			{ 	m_kit7.write(sw, m_hdoc7, 0, m_hdoc7.getLength());}
			sw.close();
			File myFile = myFileChooser.getSelectedFile();
			// FileWriter uses the platform default charset for the HTML text.
			PrintWriter out2 = new PrintWriter(new BufferedWriter(new FileWriter(myFile.getAbsolutePath())));
			out2.write(sw.toString());
			out2.close();
	}catch(Exception e1){ e1.printStackTrace();System.out.println("Can not access file."+e1); }
	}
	protected void seaAction()
	{ if (jtp.getSelectedIndex()==2)
	  {	  String ss = "";
			ss =  m_htext2.getSelectedText();
		   if (ss ==null || ss.trim().equals("")) {}
		   else {txtss1.setText(ss);}
		   if (txtss1.getText().equals(""))
			{ JOptionPane.showMessageDialog(Ebd1009.this,"搜尋文字不可空白");return; }
			setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
			String info = txtss1.getText();
			m_text2.setText("");
			filter2(m_text2, info);
			if (!m_text2.getText().equals(""))
				getGoToText2(m_text2, info);
			m_htext2.setCaretPosition(0);  
			setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			jtp.setSelectedIndex(2);
	  }
	  else if (jtp.getSelectedIndex()==5)
	  {	  String ss = "";
			ss =  m_htext5.getSelectedText();
		   if (ss ==null || ss.trim().equals("")) 
		   { JOptionPane.showMessageDialog(Ebd1009.this,"搜尋文字不可空白");return; }
			// The selection reaches txtss1 through the system clipboard, which is overwritten with
			// it.
			m_htext5.copy();
			txtss1.setText("");
			txtss1.paste();
			setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
			String info = txtss1.getText();
			m_text2.setText("");
			filter2(m_text2, info);
			if (!m_text2.getText().equals(""))
				getGoToText2(m_text2, info);
			m_htext2.setCaretPosition(0); 
			setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR)); 
			// Search results from every tab are shown on tab 2.
			jtp.setSelectedIndex(2);
	  }
	   else if (jtp.getSelectedIndex()==7)
	  {	  String ss = "";
			ss =  m_htext7.getSelectedText();
		   if (ss ==null || ss.trim().equals("")) 
		   { JOptionPane.showMessageDialog(Ebd1009.this,"搜尋文字不可空白");return; }
			m_htext7.copy();
			txtss1.setText("");
			txtss1.paste();
			setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
			String info = txtss1.getText();
			m_text2.setText("");
			filter2(m_text2, info);
			if (!m_text2.getText().equals(""))
				getGoToText2(m_text2, info);
			m_htext2.setCaretPosition(0); 
			setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR)); 
			jtp.setSelectedIndex(2);
	  }
	} 
   /**
    * Only acts from tab 2, and then switches to tab 5.
    */
   protected void chaAction()
   {  if (jtp.getSelectedIndex()==2)
	  {		getGoChapter(m_htext2, "");
			jtp.setSelectedIndex(5);
		}
	}
  protected void dictAction()
  {  
	
	 // JTextComponent.copy does nothing when there is no selection, so m_txtss3 then gets whatever
	 // the clipboard already held.
	 if (jtp.getSelectedIndex()==2)     m_htext2.copy();
	  else if (jtp.getSelectedIndex()==5)     m_htext5.copy();
	  else if (jtp.getSelectedIndex()==7)     m_htext7.copy();
	m_txtss3.setText("");
	m_txtss3.paste();
	m_mode1.loading(1);
	// mnodata is read right after m_mode1.loading(1). When it is true a message is shown and the
	// tab does not change.
	if (mnodata)
	  { JOptionPane.showMessageDialog(Ebd1009.this,"找不到相關索引"); 	}
	  else 
		  {
		jtp.setSelectedIndex(6);
	  System.out.println("sa="+m_txtss3.getText());  
	   Ebd1009.this.repaint(); }
  }	
   protected void clsAction()
  {  if (jtp.getSelectedIndex()==2)
	  {	m_htext2.setText("");
        }
	   else if (jtp.getSelectedIndex()==6)
	  {	m_txtss3.setText("");
	   m_txtss4.setText("");
        }
	}	
   protected void prtAction()
  { m_printView = null;
	Ebd1009.this.getJMenuBar().repaint();
	try{ if (jtp.getSelectedIndex()==2)
		{      setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
			   ComponentPrint print1 = new ComponentPrint();
			   HtmlPrint print = new HtmlPrint(); 
			   try { print.print(m_htext2.getText());  }
			   catch (Exception ee1) {ee1.printStackTrace(); }
	      setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
		  JOptionPane.showMessageDialog(Ebd1009.this, "成功列印完成", "Info", 1);
		}
		else if (jtp.getSelectedIndex()==5)
		{      setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
			   ComponentPrint print1 = new ComponentPrint();
			   HtmlPrint print = new HtmlPrint(); 
			   try { print.print(m_htext5.getText());  }
			   catch (Exception ee1) {ee1.printStackTrace(); }
	      setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
		  JOptionPane.showMessageDialog(Ebd1009.this, "成功列印完成", "Info", 1);
		  }
		else if (jtp.getSelectedIndex()==7)
		 {     ComponentPrint print1 = new ComponentPrint();
			   HtmlPrint print = new HtmlPrint(); 
			   try { print.print(m_htext7.getText());  }
			   catch (Exception ee1) {ee1.printStackTrace(); }
		  setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
		  JOptionPane.showMessageDialog(Ebd1009.this, "成功列印完成", "Info", 1);
		  }
		   else if (jtp.getSelectedIndex()==7)
		  {         
			printHtml();
		   JOptionPane.showMessageDialog(Ebd1009.this, "辭典列印程式碼尚未完成，請複製到文書軟體列印", "Info", 1);
		  }
	  }
	  catch (Exception ee) { ee.printStackTrace();
		 System.err.println("Printing error: "+ ee.toString());
		}
  }	
   protected void copyAction() {}
   protected void pasteAction() {}
	}
 public int print2(Graphics pg, PageFormat pf, int pageNum)
        throws PrinterException{
        // Drawing is shifted into the imageable area first, so all coordinates below are relative
        // to its top-left corner.
        pg.translate((int)pf.getImageableX(), (int)pf.getImageableY());
        int wPage = (int)pf.getImageableWidth();
        int hPage = (int)pf.getImageableHeight();
        pg.setClip(0, 0, wPage, hPage);
        pg.setColor(m_htextp.getBackground());
        pg.fillRect(0,0,wPage,hPage);
        pg.setColor(m_htextp.getForeground());
        Font font = m_htextp.getFont();
        pg.setFont(font);
        FontMetrics fm = pg.getFontMetrics();
        int lineHeight = fm.getHeight();
        int y = fm.getAscent();
        // Lines are computed on the first page request and reused for later pages of the same job.
        if(m_lines == null)
           m_lines = getLines(fm,wPage);
        int nTotalLines = m_lines.size();
        // The value is at least 1, so a line taller than the page still prints one line per page
        // and never divides by zero.
        int nLinesPerPage = Math.max(hPage/lineHeight, 1);
        // With a 648-point-high page and 16-point lines, nLinesPerPage is 40, and 95 lines give
        // ceil(95/40) = 3 pages.
        int pageCount = (int)Math.ceil((double)nTotalLines/nLinesPerPage);
        if(pageNum >= pageCount)
        { m_lines = null; return Printable.NO_SUCH_PAGE; }
        int x = 0;
        y = fm.getAscent();
        int nLine = pageNum*nLinesPerPage;
        while(nLine<m_lines.size() && y<hPage)
        { pg.drawString((String)m_lines.get(nLine), x, y);
          y += lineHeight; nLine++; }
        return Printable.PAGE_EXISTS;
      }
	   // Splits the text into lines that fit the page width; tabs are expanded to 4-column stops
	   protected Vector getLines(FontMetrics fm, int pageWidth){
        Vector lines = new Vector();
        String text = m_htextp.getText();
        String prevToken = "";
        // Delimiters are returned as tokens. "\r" is skipped so CRLF acts as LF, and two "\n" in a
        // row add an empty line.
        StringTokenizer tk1 = new StringTokenizer(text, "\n\r", true);
        while(tk1.hasMoreTokens()) {
           String token = tk1.nextToken();
           if(token.equals("\r"))continue;
           if(token.equals("\n") && prevToken.equals("\n"))
              lines.add("");
           prevToken = token;
           if(token.equals("\n"))
           { continue;
           }
           StringTokenizer tk2 = new StringTokenizer(token, " \t", true);
           String line = "";
           while(tk2.hasMoreTokens()) {
              String word = tk2.nextToken();
              if(word.equals("\t")) {
                 // With a 6-character line this gives 4 - 6%4 = 2 spaces, moving to column 8. The
                 // stop is counted in characters, not pixels.
                 int nSpaces = 4 - line.length()%4;
                 word = "";
                 for(int k=0; k<nSpaces; k++)
                    word += " ";
              }
              int l = fm.stringWidth(line+word);
              // A word is moved to a new line only if the line already has text. A single word
              // wider than the page stays on its own line unbroken.
              if(l > pageWidth && line.length() > 0) {
                 lines.add(line);
                 // trim drops the space or tab that caused the wrap, so a wrapped line never
                 // starts with blanks.
                 line = word.trim(); }
              else { line += word; }
           }
           lines.add(line);
        }
        return lines;
      }
	   public void showError(Exception ex, String message) {
                     ex.printStackTrace();
                     // The dialog title is the literal text "APP_NAME".
                     JOptionPane.showMessageDialog(this, message, "APP_NAME", JOptionPane.WARNING_MESSAGE);
              }
/**
 * Always prints the HTML of the tab 7 pane. Exceptions are printed, not rethrown.
 */
public void printHtml()
{			   ComponentPrint print1 = new ComponentPrint();
			   HtmlPrint print = new HtmlPrint(); 
			   try { print.print(m_htext7.getText());  }
			   catch (Exception ee1) {ee1.printStackTrace(); }
}	
}
