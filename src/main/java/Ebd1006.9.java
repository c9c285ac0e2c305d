import java.awt.Cursor;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.event.ActionEvent;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.awt.print.PrinterException;
import java.io.FileInputStream;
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
import javax.swing.JTextPane;
import javax.swing.KeyStroke;
import javax.swing.text.SimpleAttributeSet;
import javax.swing.text.StyleConstants;
import javax.swing.text.html.HTMLDocument;

class Ebd1006 extends javax.swing.JFrame implements

                                     javax.swing.event.PopupMenuListener,
                                     java.awt.event.ActionListener,
                                     java.awt.event.MouseListener,
                                     java.awt.event.ItemListener,
                                     java.awt.print.Printable,
                                     javax.swing.event.HyperlinkListener,
                                     javax.swing.event.CaretListener {

  /**
   * One Action class serves every menu item. The icon is loaded from "/images/" on the classpath,
   * and the action is dispatched by comparing its NAME to the NAME of each stored action, so two
   * actions with the same label would both run the first matching branch.
   */
  class FileAction extends AbstractAction {
    JFrame frame1;
    String selName;

    FileAction(JFrame at, String inLabel, String inNem) {
      super(inLabel);
      this.frame1 = at;
      selName = inLabel;
      String img_loc = "/images/" + inNem;
      URL imageURL = getClass().getResource(img_loc);
      ImageIcon img = new ImageIcon(imageURL);

      super.putValue(Action.SMALL_ICON, img);

    }

    FileAction(JFrame at, String label) {
      super(label);
      this.frame1 = at;
      String img_loc = "/images/" + label;
      URL imageURL = getClass().getResource(img_loc);
      ImageIcon img = new ImageIcon(imageURL);

      super.putValue(Action.SMALL_ICON, img);

    }

    FileAction(JFrame at, String label, KeyStroke inkey) {
      // The key stroke is not applied here. Only the four-argument constructor sets
      // ACCELERATOR_KEY.
      this(at, label);
    }

    FileAction(JFrame at, String inLabel, String inNem, KeyStroke inkey) {
      super(inLabel);
      this.frame1 = at;
      selName = inLabel;
      String img_loc = "/images/" + inNem;
      URL imageURL = getClass().getResource(img_loc);
      ImageIcon img = new ImageIcon(imageURL);

      super.putValue(Action.SMALL_ICON, img);
      super.putValue(Action.ACCELERATOR_KEY, inkey);

    }

    public void actionPerformed(ActionEvent evt) {
      // Dispatch goes by label text, not object identity. A branch can only match once its m...
      // field has been assigned.
      String markStr = (String) getValue(Action.NAME);

      if (markStr.equals(mopenAction.getValue(Action.NAME))) {
        openAction();

      } else if (markStr.equals(msavefAction.getValue(Action.NAME))) {
        savefAction();

      } else if (markStr.equals(mseaAction.getValue(Action.NAME))) {
        seaAction();

      } else if (markStr.equals(mchaAction.getValue(Action.NAME))) {
        chaAction();

      } else if (markStr.equals(mdictAction.getValue(Action.NAME))) {
        dictAction();

      } else if (markStr.equals(mclsAction.getValue(Action.NAME))) {
        clsAction();

      } else if (markStr.equals(mprtAction.getValue(Action.NAME))) {
        prtAction();

      } else if (markStr.equals(mcopyAction.getValue(Action.NAME))) {
        copyAction();

      } else if (markStr.equals(mpasteAction.getValue(Action.NAME))) {
        pasteAction();

      } else if (markStr.equals(mexitAction.getValue(Action.NAME))) {
        System.gc();
        System.exit(0);
      }
    }

    protected void openAction() {

      int result = 0;
      java.io.File inFile = null;
      FileInputStream fin = null;
      result = myFileChooser.showOpenDialog(Ebd1006.this);
      if (result == JFileChooser.APPROVE_OPTION) {
        try {
          inFile = myFileChooser.getSelectedFile();
          fin = new FileInputStream(inFile.getAbsolutePath());

          // Only tabs 2, 5 and 7 have an HTML view. With any other tab selected, the file is
          // opened and closed and nothing is loaded.
          if (jtp.getSelectedIndex() == 2) {

            m_hdoc2 = (MutableHTMLDocument) m_kit2.createDocument();
            // A blank document is installed before reading into the new one, so the pane is not
            // attached to the document while the kit fills it.
            m_htext2.setDocument(new HTMLDocument());

  
            m_kit2.read(fin, m_hdoc2, 0);
            m_htext2.setDocument(m_hdoc2);

            // A zero msize means keep the document's own font sizes. The pane is made editable
            // only for the length of the attribute change and then set back to read-only.
            if (msize != 0) {

              m_htext2.setEditable(true);
              SimpleAttributeSet sa = new SimpleAttributeSet();
              StyleConstants.setFontSize(sa, msize);

              setAttributeSet1(m_htext2, sa);
              m_htext2.setEditable(false);
            }

            // The caret is moved to the start so the view shows the top of the newly loaded file.
            m_htext2.setCaretPosition(0);

          } else if (jtp.getSelectedIndex() == 5) {

            m_hdoc5 = (MutableHTMLDocument) m_kit5.createDocument();
            m_htext5.setDocument(new HTMLDocument());

 
            m_kit5.read(fin, m_hdoc5, 0);
            m_htext5.setDocument(m_hdoc5);

            if (msize != 0) {

              m_htext5.setEditable(true);
              SimpleAttributeSet sa = new SimpleAttributeSet();
              StyleConstants.setFontSize(sa, msize);

              setAttributeSet2(m_htext5, sa);
              m_htext5.setEditable(false);
            }

            m_htext5.setCaretPosition(0);

          } else if (jtp.getSelectedIndex() == 7) {

            m_hdoc7 = (MutableHTMLDocument) m_kit7.createDocument();
            m_htext7.setDocument(new HTMLDocument());

  
            m_kit7.read(fin, m_hdoc7, 0);
            m_htext7.setDocument(m_hdoc7);

            if (msize != 0) {

              m_htext7.setEditable(true);
              SimpleAttributeSet sa = new SimpleAttributeSet();
              StyleConstants.setFontSize(sa, msize);

              setAttributeSet3(m_htext7, sa);
              m_htext7.setEditable(false);
            }

            m_htext7.setCaretPosition(0);

          }

          fin.close();

        } catch (Exception e) {
          System.out.println("Can not open." + e);

        }

      }

    }

    protected void savefAction() {

      if (myFileChooser.showSaveDialog(Ebd1006.this) == JFileChooser.APPROVE_OPTION) {
        try {

          // The document is written to memory first. The output file is only created after
          // serialization has succeeded.
          StringWriter sw = new StringWriter();

          if (jtp.getSelectedIndex() == 2) {
            m_kit2.write(sw, m_hdoc2, 0, m_hdoc2.getLength());
          } else if (jtp.getSelectedIndex() == 5) {
            m_kit5.write(sw, m_hdoc5, 0, m_hdoc5.getLength());
          } else if (jtp.getSelectedIndex() == 7) {
            m_kit7.write(sw, m_hdoc7, 0, m_hdoc7.getLength());

          }
          sw.close();

          java.io.File outFile = null;
          outFile = myFileChooser.getSelectedFile();
          java.io.PrintWriter fout = new java.io.PrintWriter(new java.io.BufferedWriter(new java.io.FileWriter(outFile.getAbsolutePath())));

          fout.write(sw.toString());
          fout.close();

        } catch (Exception e) {
          e.printStackTrace();
          System.out.println("Can not access file." + e);
        }
      }

    }

    protected void seaAction() {

      if (jtp.getSelectedIndex() == 2) {

        String txtS = "";

        txtS = m_htext2.getSelectedText();

        // A non-blank selection in tab 2 replaces the search text. Otherwise the text already in
        // txtss1 is searched.
        if (txtS != null && !txtS.trim().equals("")) {

          txtss1.setText(txtS);
        }

        // An empty search field shows a warning and runs no search.
        if (txtss1.getText().equals("")) {
          JOptionPane.showMessageDialog(Ebd1006.this, "\u641c\u5c0b\u6587\u5b57\u4e0d\u53ef\u7a7a\u767d");

        } else {
          setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
          String sa = txtss1.getText();
          m_text2.setText("");

          filter2(m_text2, sa);
          if (!m_text2.getText().equals("")) {
            getGoToText2(m_text2, sa);
          }
          m_htext2.setCaretPosition(0);
          setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));

          jtp.setSelectedIndex(2);
        }

      } else if (jtp.getSelectedIndex() == 5) {

        String txtS = "";

        txtS = m_htext5.getSelectedText();

        // In tabs 5 and 7 the search text is passed through the clipboard via copy and paste.
        // Results always land in tab 2, which is selected at the end.
        if (txtS != null && !txtS.trim().equals("")) {
          m_htext5.copy();
          txtss1.setText("");
          txtss1.paste();
          setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
          String sa = txtss1.getText();
          m_text2.setText("");

          filter2(m_text2, sa);

          if (!m_text2.getText().equals("")) {
            getGoToText2(m_text2, sa);
          }
          m_htext2.setCaretPosition(0);
          setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
          jtp.setSelectedIndex(2);

        } else {
          JOptionPane.showMessageDialog(Ebd1006.this, "\u641c\u5c0b\u6587\u5b57\u4e0d\u53ef\u7a7a\u767d");
        }
		
      } else if (jtp.getSelectedIndex() == 7) {

        String txtS = "";

        txtS = m_htext7.getSelectedText();

        if (txtS != null && !txtS.trim().equals("")) {
          m_htext7.copy();
          txtss1.setText("");
          txtss1.paste();
					setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
          String sa = txtss1.getText();
          m_text2.setText("");

          filter2(m_text2, sa);

          if (!m_text2.getText().equals("")) {
            getGoToText2(m_text2, sa);
          }
          m_htext2.setCaretPosition(0);
					setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
          jtp.setSelectedIndex(2);

        } else {
          JOptionPane.showMessageDialog(Ebd1006.this, "\u641c\u5c0b\u6587\u5b57\u4e0d\u53ef\u7a7a\u767d");
        }
		
      }

    }

    protected void chaAction() {

      if (jtp.getSelectedIndex() == 2) {
        String txtS = "";
        getGoChapter(m_htext2, txtS);

        jtp.setSelectedIndex(5);
      }

    }

    protected void dictAction() {

      if (jtp.getSelectedIndex() == 2) {
        m_htext2.copy();
      } else if (jtp.getSelectedIndex() == 5) {
        m_htext5.copy();
      } else if (jtp.getSelectedIndex() == 7) {
        m_htext7.copy();
      }

      // The selection reaches m_txtss3 through the system clipboard, so whatever is on the
      // clipboard already is used when nothing is selected.
      m_txtss3.setText("");
      m_txtss3.paste();

      m_mode1.loading(1);
     
      // mnodata is read right after loading(1). Tab 6 is only shown when data was found.
      if (mnodata) {
        JOptionPane.showMessageDialog(Ebd1006.this, "\u627e\u4e0d\u5230\u76f8\u95dc\u7d22\u5f15");

      } else {

        jtp.setSelectedIndex(6);
        System.out.println("sa=" + m_txtss3.getText());
        Ebd1006.this.repaint();

      }

    }

    /**
     * Clearing only acts on tab 2 (the HTML pane) and tab 6 (the two fields). Other tabs are left
     * untouched.
     */
    protected void clsAction() {

      if (jtp.getSelectedIndex() == 2) {
        m_htext2.setText("");
      } else if (jtp.getSelectedIndex() == 6) {
        m_txtss3.setText("");
        m_txtss4.setText("");

      }

    }

    protected void prtAction() {

      m_printView = null;
      Ebd1006.this.getJMenuBar().repaint();

  
      try {

            if (jtp.getSelectedIndex() == 2) {
          setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));  
          com.genedavissoftware.printing.ComponentPrint prt = new com.genedavissoftware.printing.ComponentPrint();

          com.genedavissoftware.printing.HtmlPrint hp = new com.genedavissoftware.printing.HtmlPrint();
	 
          try {
            hp.print(m_htext2.getText());
          } catch (Exception e) {
            e.printStackTrace();
          }

          setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
          javax.swing.JOptionPane.showMessageDialog(Ebd1006.this, "\u6210\u529f\u5217\u5370\u5b8c\u6210", "Info", JOptionPane.INFORMATION_MESSAGE);

      
        } else if (jtp.getSelectedIndex() == 5) {
          setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));  
          com.genedavissoftware.printing.ComponentPrint prt = new com.genedavissoftware.printing.ComponentPrint();

          com.genedavissoftware.printing.HtmlPrint hp = new com.genedavissoftware.printing.HtmlPrint();
	 
          try {
            hp.print(m_htext5.getText());
          } catch (Exception e) {
            e.printStackTrace();
          }

          setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));  
          javax.swing.JOptionPane.showMessageDialog(Ebd1006.this, "\u6210\u529f\u5217\u5370\u5b8c\u6210", "Info", JOptionPane.INFORMATION_MESSAGE);

        } else if (jtp.getSelectedIndex() == 7) {
		
	
          com.genedavissoftware.printing.ComponentPrint prt = new com.genedavissoftware.printing.ComponentPrint();

          com.genedavissoftware.printing.HtmlPrint hp = new com.genedavissoftware.printing.HtmlPrint();
	 
          try {
            hp.print(m_htext7.getText());
          } catch (Exception e) {
            e.printStackTrace();
          }
	  
          setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));  
          javax.swing.JOptionPane.showMessageDialog(Ebd1006.this, "\u6210\u529f\u5217\u5370\u5b8c\u6210", "Info", JOptionPane.INFORMATION_MESSAGE);

        }  else if (jtp.getSelectedIndex() == 7) {

          printHtml();
				  
          javax.swing.JOptionPane.showMessageDialog(Ebd1006.this, "\u8fad\u5178\u5217\u5370\u7a0b\u5f0f\u78bc\u5c1a\u672a\u5b8c\u6210\uff0c\u8acb\u8907\u88fd\u5230\u6587\u66f8\u8edf\u9ad4\u5217\u5370", "Info", JOptionPane.INFORMATION_MESSAGE);

	
	
        }
      } catch (Exception e) {
        e.printStackTrace();
        System.err.println("Printing error: " + e.toString());
      }

    }

    protected void copyAction() {
    }

    protected void pasteAction() {
    }
  };

  JTextPane m_text2;
  protected PrintView m_printView;
  protected JTextPane m_htextp;
  protected JTextPane m_htext2;
  protected JTextPane m_htext5;
  protected JTextPane m_htext7;
  protected CustomHTMLEditorKit m_kit2;
  protected CustomHTMLEditorKit m_kit5;
  protected CustomHTMLEditorKit m_kit7;
  protected MutableHTMLDocument m_hdoc2;
  protected MutableHTMLDocument m_hdoc5;
  protected MutableHTMLDocument m_hdoc7;

  final JFileChooser myFileChooser = new JFileChooser();
  /**
   * This is set false by default and is checked by dictAction after loading.
   */
  boolean mnodata = false;
  javax.swing.JTabbedPane jtp;
  /**
   * This is the font size applied to loaded HTML documents. Setting it to 0 turns the override
   * off.
   */
  int msize = 14;
  
  javax.swing.JTextField txtss1;
  javax.swing.JTextField m_txtss3;
  javax.swing.JTextField m_txtss4;
    DefaultTableModel2 m_mode1;
	   /**
	    * These are the wrapped lines cached between print2 page calls for a single job. A null
	    * value means they must be recomputed.
	    */
	   private Vector m_lines;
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

  public int print2(Graphics pg, PageFormat pf, int pageIndex)
          throws PrinterException {
    // Moves the origin to the printable corner so every later coordinate is relative to the
    // imageable area, which starts at (0, 0).
    pg.translate((int) pf.getImageableX(), (int) pf.getImageableY());
    int wPage = (int) pf.getImageableWidth();
    int hPage = (int) pf.getImageableHeight();
    pg.setClip(0, 0, wPage, hPage);

    pg.setColor(m_htextp.getBackground());
    pg.fillRect(0, 0, wPage, hPage);
    pg.setColor(m_htextp.getForeground());

    pg.setFont(m_htextp.getFont());
    FontMetrics fm = pg.getFontMetrics();
    int lineH = fm.getHeight();

    if (m_lines == null) {
      m_lines = getLines(fm, wPage);
    }

    // Lines per page is hPage / lineH, floored at 1 so a font taller than the page cannot divide
    // by zero. Example: 50 wrapped lines at 10 per page gives ceil(5.0) = 5 pages, indices 0 to 4.
    int totalNumPages = (int) Math.ceil((double) m_lines.size() / Math.max(hPage / lineH, 1));
    if (pageIndex >= totalNumPages) {
      // The line cache is dropped once the printer asks past the last page, so the next print job
      // rewraps the current text of m_htextp. The cache is only kept valid while the width and
      // font stay the same within one job.
      m_lines = null;
      return Printable.NO_SUCH_PAGE;
    }

    int x = 0;
    // The first baseline sits one ascent below the top, so the first line is not clipped above the
    // imageable area.
    int y = fm.getAscent();
    // The first line on a page is pageIndex times the lines per page. This must use the same
    // per-page count as totalNumPages above, or pages will overlap or skip lines.
    int i = Math.max(hPage / lineH, 1) * pageIndex;
    while ((i < m_lines.size()) && (y < hPage)) {
      pg.drawString((String) m_lines.get(i), x, y);
      i++;
      y += lineH;
    }
    return Printable.PAGE_EXISTS;
  }

  /**
   * Splits the text of m_htextp into printable lines no wider than pageWidth. Carriage returns are
   * dropped, a blank line is kept for each "\n\n", and tabs are expanded to the next multiple of
   * four characters.
   */
  protected Vector getLines(FontMetrics fm, int pageWidth) {
    Vector lines = new Vector();
    String docText = m_htextp.getText();

    // The delimiters are returned as tokens so that consecutive newlines can be seen and kept as
    // blank lines.
    StringTokenizer tkn = new StringTokenizer(docText, "\n\r", true);
    String prevToken = "";
    while (tkn.hasMoreTokens()) {
      String line = tkn.nextToken();
      if (line.equals("\r")) {
        continue;
      }
      // Only the second of two adjacent newlines adds an empty line. A single newline just ends
      // the current line.
      if (line.equals("\n") && prevToken.equals("\n")) {
        lines.add("");
      }
      prevToken = line;
      if (line.equals("\n")) {
        continue;
      }
      StringTokenizer tkn2 = new StringTokenizer(line, " \t", true);
      String localStr = "";
      while (tkn2.hasMoreTokens()) {
        String word = tkn2.nextToken();
        if (word.equals("\t")) {
          // Pads to the next tab stop of width 4, counted in characters on the current output
          // line. Example: with 6 characters already on the line, 4 - 6 % 4 = 2 spaces are added.
          int ns = 4 - localStr.length() % 4;
          word = "";
          for (int k = 0; k < ns; k++) {
            word += " ";
          }
        }

        int wordWidth = fm.stringWidth(localStr + word);
        // A word that overflows starts a new line, but only if the line already holds something. A
        // single word wider than the page is kept whole instead of looping forever.
        if (wordWidth > pageWidth && localStr.length() > 0) {
          lines.add(localStr);
          // Leading spaces are trimmed so a wrapped line does not begin with the separator that
          // caused the break.
          localStr = word.trim();
        } else {
          localStr += word;
        }
      }
      lines.add(localStr);
    }
    return lines;
  }

  public void showError(Exception ex, String message) {
    ex.printStackTrace();
    JOptionPane.showMessageDialog(this, message,
            "APP_NAME",
            JOptionPane.WARNING_MESSAGE);
  }


  public void printHtml() {
    com.genedavissoftware.printing.ComponentPrint prt = new com.genedavissoftware.printing.ComponentPrint();

    com.genedavissoftware.printing.HtmlPrint hp = new com.genedavissoftware.printing.HtmlPrint();
	 
    try {

      hp.print(m_htext7.getText());

    } catch (Exception e) {
      e.printStackTrace();
    }

}
} //end class Ebd1006
