/*
 * A Swing frame that reads HTML files into tabbed text panes, saves them, searches, looks up
 * selected text, prints page text and routes menu commands. Every command is a FileAction whose
 * actionPerformed compares its own name with the names of the FileAction fields and calls the
 * matching method. Those methods read the selected tab of jtp and act on the pane for that tab:
 * index 2 uses m_htext2, 5 uses m_htext5, and 7 uses m_htext7. print2 and getLines share the
 * cached m_lines, so one page job splits the text once and frees the lines after the last page.
 */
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
import javax.swing.Action;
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
 * The frame's state is shared by all FileAction instances, which reach it through Ebd1007.this;
 * the listener interfaces it declares only work as far as their methods are provided.
 */
class Ebd1007 extends JFrame implements  Printable, ActionListener,ItemListener,
PopupMenuListener,MouseListener,CaretListener,HyperlinkListener{
	
    /**
     * actionPerformed matches on the NAME value of these actions, so each action must have a
     * distinct name, or the first matching branch wins.
     */
    private FileAction mopenAction;
    private FileAction msavefAction;
    private FileAction mseaAction;
    private FileAction mcopyAction;
    private FileAction mpasteAction;
    private FileAction mchaAction;
    private FileAction mdictAction;
    private FileAction mclsAction;
    private FileAction mprtAction;
    private FileAction mexitAction;
    protected PrintView m_printView;
    JTextPane m_text2;
    /**
     * Each pane belongs to one tab: m_htext2 to tab 2, m_htext5 to tab 5 and m_htext7 to tab 7,
     * with the kit and document of the same digit.
     */
    protected JTextPane m_htextp,m_htext2,m_htext7,m_htext5;
    protected CustomHTMLEditorKit m_kit2,m_kit7,m_kit5;
    protected MutableHTMLDocument m_hdoc2,m_hdoc5,m_hdoc7;
    /**
     * One chooser serves both open and save, so its current directory carries over between
     * dialogs.
     */
    final JFileChooser myFileChooser = new JFileChooser();
    /**
     * dictAction reads this flag right after m_mode1.loading(1) to decide between a "not found"
     * message and switching to tab 6.
     */
    boolean mnodata=false;
    JTabbedPane jtp; 
    /**
     * Font size applied to a newly opened document; zero skips the resize step in openAction.
     */
    int msize=14;

    JTextField txtss1;
    JTextField m_txtss3,m_txtss4;
    DefaultTableModel2 m_mode1;
    /**
     * Lines split by getLines, cached across the pages of one print job and reset to null after
     * the last page.
     */
    private Vector m_lines;
    
    /**
	 * Render a page
	 */
	public int print2(Graphics g, PageFormat format, int pageIndex)
	    throws PrinterException {
	    // Moves the origin to the printable area, then clears it to the pane's background before
	    // drawing text in the pane's colour and font.
	    g.translate((int) format.getImageableX(), (int) format.getImageableY());
	    int width = (int) format.getImageableWidth();
	    int height = (int) format.getImageableHeight();
	    g.setClip(0, 0, width, height);
	    g.setColor(m_htextp.getBackground());
	    g.fillRect(0, 0, width, height);
	    g.setColor(m_htextp.getForeground());
	    g.setFont(m_htextp.getFont());
	    FontMetrics fm = g.getFontMetrics();
	    int lineHeight = fm.getHeight();
	    // Lines are computed only on the first call of a job, so every page uses the same split
	    // and page count.
	    if (m_lines == null)
		m_lines = getLines(fm, width);
	    // Example: with an imageable height of 720 and a line height of 15, 48 lines fit; 100
	    // lines give ceil(100/48) = 3 pages (indices 0 to 2). The max keeps at least 1 line when a
	    // line is taller than the page.
	    int nLinesPerPage = Math.max(height/lineHeight, 1);
	    int nPages = (int) Math.ceil((double) m_lines.size()/nLinesPerPage);
	    // An index past the end ends the job and drops the cache, so the next job splits the
	    // current text again.
	    if (pageIndex >= nPages) {
		m_lines = null;
		return NO_SUCH_PAGE;
	    }

	    int x = 0;
	    int y = fm.getAscent();
            // Starts at the first line of this page and stops at the end of the lines or at the
            // bottom of the clip.
            for (int i=nLinesPerPage*pageIndex; i<m_lines.size() && y<height; i++)
	    {
                
		g.drawString((String)m_lines.get(i), x, y);
		y += lineHeight;
	    }

	    // notify our caller we've printed the page
	    return Printable.PAGE_EXISTS;
	        }

	        /**
	         * Divide the text in the document into lines that can be
	         * displayed on the page.  This smarter than the way
	         * java.awt.TextArea divides the text, because we first
	         * divide the text into paragraphs (which are natural items when
	         * displaying text), and then we divide the lines on words.
	         */
	        protected Vector getLines(FontMetrics fm, int width) {
	    Vector result = new Vector();//定義字串向量
            
	    String text = m_htextp.getText();
	    // Delimiters are returned as tokens, so newlines and returns can be told apart from text;
	    // returns are skipped.
	    String lookFor = "\n\r";  // \n = new line  \r = return to left margin

	    String previous = "";
	    StringTokenizer stk = new StringTokenizer(text, lookFor, true );
	    while (stk.hasMoreTokens()) {
		String item = stk.nextToken();
		if (item.equals("\r"))//把相關字元略掉
		    continue;
		// Two newlines in a row mark a blank line. For example, "a\n\nb" yields "a", "", "b",
		// while a single newline only ends the current paragraph.
		if (item.equals("\n") && previous.equals("\n"))
		    result.add("");
		previous = item;
		if (item.equals("\n"))
		    continue;
		// Spaces and tabs are kept as tokens, so the spacing between words survives in the output
		// line.
		StringTokenizer stk2 = new StringTokenizer(item, " \t", true );
		String curStr = "";
		while (stk2.hasMoreTokens()) {
		    String word = stk2.nextToken();
		    if (word.equals("\t")) {
			// A tab pads to the next multiple of four characters: at length 6 it adds 2 spaces,
			// and at length 8 it adds 4.
			int nSpaces = 4 - (curStr.length() % 4);
			word = "";
			for (int k = 0; k < nSpaces; k++)
			    word += " ";
		    }
		    // A word that would overflow starts a new line with its leading spaces trimmed. When
		    // the line is still empty, the word is added even if it alone is wider than the page.
		    if (fm.stringWidth(curStr+word) > width && curStr.length() > 0) {
			result.add(curStr);
			curStr = word.trim();
		    }
		    else {
			curStr += word;
		    }
		}
		// The last partial line of each paragraph is always added, even when it is empty.
		result.add(curStr);
	    }
	    return result;
	        }
    
	   public void showError(Exception e, String msg) {
	    	e.printStackTrace();
	    	JOptionPane.showMessageDialog(this, msg, "APP_NAME", JOptionPane.WARNING_MESSAGE);
	   }
    
           /**
            * Sends the HTML text of the tab 7 pane to HtmlPrint; any failure is only printed to
            * the console.
            */
           public void printHtml()
	    {
	    ComponentPrint cp=new ComponentPrint();
            HtmlPrint hp=new HtmlPrint();
	    try {
	             hp.print(m_htext7.getText());
	    } catch ( Exception e ) {
	             e.printStackTrace();
	    }
	    }
    
    /************基本功能(檔案功能)的IMAGE.GIF*******/
    class FileAction extends AbstractAction  {
        /**
         * frame1 is kept as the owning frame; selName is set only by the constructors that take a
         * name.
         */
        JFrame frame1;String selName;
        
        /**
         * Delegates to the two-argument constructor, so name serves both as the action name and as
         * the image file under /images/.
         */
        FileAction(JFrame frame,String name,KeyStroke accelerator) {
            this(frame,name);
        }
        
        /**
         * The icon is loaded as a classpath resource under /images/.
         */
        FileAction(JFrame frame1,String selName,String iImagePath) {
            super(selName);
            this.frame1=frame1;
            this.selName=selName;
            String imgLocation = "/images/" + iImagePath;
            URL imageURL=getClass().getResource(imgLocation);
            putValue(Action.SMALL_ICON,
                    new ImageIcon(imageURL));
            
        }
        
        FileAction(JFrame frame,String iImagePath) {
            super(iImagePath);
            this.frame1=frame;
            String imgLocation = "/images/" + iImagePath;
            URL imageURL=getClass().getResource(imgLocation);
            putValue(Action.SMALL_ICON,
                    new ImageIcon(imageURL));
            
        }
        
        /**
         * Same as the name-and-image constructor, plus an ACCELERATOR_KEY, so menus built from
         * this action show and react to the keystroke.
         */
        FileAction(JFrame frame1,String selName,String iImagePath,
                   KeyStroke accelerator) {
            super(selName);
            this.frame1=frame1;
            this.selName=selName;
            
            String imgLocation = "/images/" + iImagePath;
            URL imageURL=getClass().getResource(imgLocation);
            putValue(Action.SMALL_ICON,
                    new ImageIcon(imageURL));

            putValue(Action.ACCELERATOR_KEY, accelerator);
        }
  
 /***跟據事件決定執行功能***/
        public void actionPerformed(ActionEvent e) {
            // The action's own NAME decides which command runs, so one actionPerformed serves
            // every command.
            String selName=(String)getValue(Action.NAME);
            if (selName.equals(mopenAction.getValue(Action.NAME))) {
                openAction();
            }
            else if (selName.equals(msavefAction.getValue(Action.NAME))) {
                savefAction();
            } else if (selName.equals(mseaAction.getValue(Action.NAME))) {
                seaAction();
            }else if (selName.equals(mchaAction.getValue(Action.NAME))) {
                chaAction();
            }else if (selName.equals(mdictAction.getValue(Action.NAME))) {
                dictAction();
            }else if (selName.equals(mclsAction.getValue(Action.NAME))) {
                clsAction();
            }else if (selName.equals(mprtAction.getValue(Action.NAME))) {
                prtAction();
            }else if (selName.equals(mcopyAction.getValue(Action.NAME))) {
                copyAction();
            }else if (selName.equals(mpasteAction.getValue(Action.NAME))) {
                pasteAction();
            }else if (selName.equals(mexitAction.getValue(Action.NAME))) {
                // Ends the whole JVM, not just this frame.
                System.gc();
                System.exit(0);
            }
        }
  
    /************開啟舊檔********/
    protected void openAction() {
         int index=0;
         JFileChooser fc = myFileChooser;
         Object value=null;
         Object value2=null;
         if (myFileChooser.showOpenDialog(Ebd1007.this)
	     == JFileChooser.APPROVE_OPTION) {
            try {

		    File file=fc.getSelectedFile();
                 FileInputStream reader
                  =new FileInputStream(file.getAbsolutePath());
		    // Only tabs 2, 5 and 7 load a file; from any other tab the stream is opened and closed
		    // with no effect.
		    if (jtp.getSelectedIndex()==2){
                 m_hdoc2=(MutableHTMLDocument)m_kit2.createDocument();
          
		 // A blank document is shown while the file is read into a fresh document from the kit;
		 // the new document is attached only after the read finishes.
		 m_htext2.setDocument(new HTMLDocument());
             m_kit2.read(reader,m_hdoc2,0);
		 
		 m_htext2.setDocument(m_hdoc2);
                // The pane is editable only while the font size attributes are applied, then
                // returns to read-only.
                if (msize!=0){
                m_htext2.setEditable(true);
                SimpleAttributeSet s =new SimpleAttributeSet();
		StyleConstants.setFontSize(s, msize);
		setAttributeSet1(m_htext2,s);
                m_htext2.setEditable(false);
                }
		 
               // Scrolls the view back to the start of the newly loaded text.
               m_htext2.setCaretPosition(0);
		    }else if (jtp.getSelectedIndex()==5){
                 m_hdoc5=(MutableHTMLDocument)m_kit5.createDocument();
          
		 m_htext5.setDocument(new HTMLDocument());
             m_kit5.read(reader,m_hdoc5,0);
		 
		 m_htext5.setDocument(m_hdoc5);
                if (msize!=0){
                m_htext5.setEditable(true);
                SimpleAttributeSet s =new SimpleAttributeSet();
		StyleConstants.setFontSize(s, msize);
		setAttributeSet2(m_htext5,s);
                m_htext5.setEditable(false);
                }
		 
               m_htext5.setCaretPosition(0);
		    }else if (jtp.getSelectedIndex()==7){
                 m_hdoc7=(MutableHTMLDocument)m_kit7.createDocument();
          
		 m_htext7.setDocument(new HTMLDocument());
             m_kit7.read(reader,m_hdoc7,0);
		 
		 m_htext7.setDocument(m_hdoc7);
                if (msize!=0){
                m_htext7.setEditable(true);
                SimpleAttributeSet s =new SimpleAttributeSet();
		StyleConstants.setFontSize(s, msize);
		setAttributeSet3(m_htext7,s);
                m_htext7.setEditable(false);
                }
		 
               m_htext7.setCaretPosition(0);
		    }
             reader.close();
            } catch (Exception ex) {System.out.println("Can not open."+ex);}
        }
       
    } 
    
    /************存檔********/
    protected void savefAction() {
         JFileChooser fc = myFileChooser;
         if (myFileChooser.showSaveDialog(Ebd1007.this)
	     == JFileChooser.APPROVE_OPTION) {
            try {

                   // The document is first written in full to memory as HTML and then copied to
                   // the chosen file. From a tab other than 2, 5 or 7, the file is created empty.
                   StringWriter sw=new StringWriter();
                   if (jtp.getSelectedIndex()==2){
                   m_kit2.write(sw, m_hdoc2, 0,m_hdoc2.getLength());
                   }else if (jtp.getSelectedIndex()==5){
                   m_kit5.write(sw, m_hdoc5, 0,m_hdoc5.getLength());
                   }else if (jtp.getSelectedIndex()==7){
                   m_kit7.write(sw, m_hdoc7, 0,m_hdoc7.getLength());
                   }
                   sw.close();

		    File file=fc.getSelectedFile();
                 PrintWriter pw
                  =new PrintWriter(new BufferedWriter(new FileWriter(file.getAbsolutePath()))); 
                pw.write(sw.toString());
                pw.close();
            } catch (Exception ex) {
                     ex.printStackTrace();
                     System.out.println("Can not access file."+ex);
		}
        }
    }     
   
    
   /************搜索********/
    protected void seaAction() {
      // On tab 2, nonblank selected text replaces the search field. Without it, the field's
      // existing text is searched, and an empty field only shows a warning.
      if (jtp.getSelectedIndex()==2){   
          String ts="";
       ts=m_htext2.getSelectedText();
       if (ts!=null && !ts.trim().equals("")){
		 txtss1.setText(ts);
	 }
       if (txtss1.getText().equals("")){
        JOptionPane.showMessageDialog(Ebd1007.this,
	     "搜尋文字不可空白");
       }else{
       setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
       String s=txtss1.getText();
       
       // Results always go to m_text2 and are cleared first, so an earlier search leaves nothing
       // behind; getGoToText2 runs only when filter2 produced text.
       m_text2.setText("");
       filter2(m_text2,s);
       if (!m_text2.getText().equals(""))
       getGoToText2(m_text2,s);
       m_htext2.setCaretPosition(0);
       setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
       jtp.setSelectedIndex(2);
    	}
      } else if (jtp.getSelectedIndex()==5){
          String ts="";
      ts=m_htext5.getSelectedText();
       if (ts!=null && !ts.trim().equals("")){
		 // On tabs 5 and 7, a selection is required, and it reaches txtss1 through the system
		 // clipboard, replacing the clipboard's earlier contents.
		 m_htext5.copy();
                 txtss1.setText("");
                 txtss1.paste();
	 }else{    
       JOptionPane.showMessageDialog(Ebd1007.this,
	     "搜尋文字不可空白");
        return;
       }
       setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
       String s=txtss1.getText();
       m_text2.setText("");
       filter2(m_text2,s);
       if (!m_text2.getText().equals(""))
       getGoToText2(m_text2,s);
       m_htext2.setCaretPosition(0);
       setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
       // Searches from any tab end on tab 2, where the results are shown.
       jtp.setSelectedIndex(2);
      } else if (jtp.getSelectedIndex()==7){
          String ts="";
      ts=m_htext7.getSelectedText();
       if (ts!=null && !ts.trim().equals("")){
		 m_htext7.copy();
                 txtss1.setText("");
                 txtss1.paste();
	 }else{    
       JOptionPane.showMessageDialog(Ebd1007.this,
	     "搜尋文字不可空白");
        return;
       }
       setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
       String s=txtss1.getText();
       m_text2.setText("");
       filter2(m_text2,s);
       if (!m_text2.getText().equals(""))
       getGoToText2(m_text2,s);
       m_htext2.setCaretPosition(0);
       setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
       jtp.setSelectedIndex(2);
      }
    }
    
   /************定位章節********/
    protected void chaAction() {
         // Only acts from tab 2, then switches to tab 5.
         if (jtp.getSelectedIndex()==2){
        getGoChapter(m_htext2,"");
        jtp.setSelectedIndex(5);
        }
    
    }
   

   /************字典********/
    protected void dictAction() {
       if (jtp.getSelectedIndex()==2){
        // The selection of the current tab's pane is passed to m_txtss3 through the clipboard.
        // From any other tab, the clipboard's existing contents are pasted instead.
        m_htext2.copy();
       }else if (jtp.getSelectedIndex()==5){
        m_htext5.copy();
       }else if (jtp.getSelectedIndex()==7){
        m_htext7.copy();
       }
       m_txtss3.setText("");
       m_txtss3.paste();
       m_mode1.loading(1);
       if (mnodata)
       JOptionPane.showMessageDialog(Ebd1007.this,
	     "找不到相關索引");
       else{
       jtp.setSelectedIndex(6);
       System.out.println("sa="+m_txtss3.getText());
       Ebd1007.this.repaint();
       }     
    }
    
   /************清除********/
    protected void clsAction() {
          // Tab 2 clears the reader pane; tab 6 clears both lookup fields; other tabs are left
          // alone.
          if (jtp.getSelectedIndex()==2){
            m_htext2.setText("");
	 }else if (jtp.getSelectedIndex()==6){
       m_txtss3.setText("");
       m_txtss4.setText("");
	 }
     
    }
    
   /************頁面印出********/
    protected void prtAction() {
        // Drops any earlier print view and repaints the menu bar so the closed menu is drawn
        // before the print call blocks.
        m_printView=null;

	getJMenuBar().repaint();
	try
	{
           
	    // Each branch prints the HTML of the current tab's pane. The success message appears even
	    // when HtmlPrint threw, because that exception is caught inside the branch.
	    if (jtp.getSelectedIndex()==2){
                setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                ComponentPrint cp=new ComponentPrint();
                HtmlPrint hp=new HtmlPrint();
                try {
	             hp.print(m_htext2.getText());
	        } catch ( Exception e ) {
	             e.printStackTrace();
	        }
                setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
                JOptionPane.showMessageDialog(Ebd1007.this,"成功列印完成", "Info",JOptionPane.INFORMATION_MESSAGE);
	    }else if (jtp.getSelectedIndex()==5){
                setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                ComponentPrint cp=new ComponentPrint();
                HtmlPrint hp=new HtmlPrint();
                try {
	             hp.print(m_htext5.getText());
	        } catch ( Exception e ) {
	             e.printStackTrace();
	        }
                setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
                JOptionPane.showMessageDialog(Ebd1007.this,"成功列印完成", "Info",JOptionPane.INFORMATION_MESSAGE);
	    }else if (jtp.getSelectedIndex()==7){
                ComponentPrint cp=new ComponentPrint();
                HtmlPrint hp=new HtmlPrint();
                try {
	             hp.print(m_htext7.getText());
	        } catch ( Exception e ) {
	             e.printStackTrace();
	        }
                setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
                JOptionPane.showMessageDialog(Ebd1007.this,"成功列印完成", "Info",JOptionPane.INFORMATION_MESSAGE);

	    }else if (jtp.getSelectedIndex()==7){
                printHtml();
                JOptionPane.showMessageDialog(Ebd1007.this,"辭典列印程式碼尚未完成，請複製到文書軟體列印", "Info",JOptionPane.INFORMATION_MESSAGE);
	    }
	} catch (Exception ex) {ex.printStackTrace();System.err.println("Printing error: "+ex.toString());}
     }
  
    protected void copyAction() {
       
    }
  
    protected void pasteAction() {
        
    }
       
}
}
