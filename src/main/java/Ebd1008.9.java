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

class Ebd1008 extends JFrame implements Printable, ActionListener, ItemListener,
PopupMenuListener, MouseListener, CaretListener, HyperlinkListener
{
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
    protected Ebd1008.PrintView m_printView;
    JTextPane m_text2;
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
    boolean mnodata = false;
    JTabbedPane jtp;
    int msize = 14;
    JTextField txtss1;
    JTextField m_txtss3;
    JTextField m_txtss4;
    DefaultTableModel2 m_mode1;
    private Vector m_lines;

    class FileAction extends AbstractAction
    {
	JFrame frame;
	String selName;

	FileAction(JFrame frame, String defName, String iconImage)
	{
	    super(defName);
	    this.frame = frame;
	    selName = defName;
	    String fullName = "/images/" + iconImage;
	    URL imgURL = getClass().getResource(fullName);
	    putValue(Action.SMALL_ICON, new ImageIcon(imgURL));
	}

	FileAction(JFrame frame, String defName)
	{
	    super(defName);
	    this.frame = frame;
	    // the action name doubles as the icon file name
	    String fullName = "/images/" + defName;
	    URL imgURL = getClass().getResource(fullName);
	    putValue(Action.SMALL_ICON, new ImageIcon(imgURL));
	}

	FileAction(JFrame frame, String defName, KeyStroke keyStroke)
	{
	    this(frame, defName);
	}

	FileAction(JFrame frame, String defName, String iconImage, KeyStroke keyStroke)
	{
	    super(defName);
	    this.frame = frame;
	    selName = defName;
	    String fullName = "/images/" + iconImage;
	    URL imgURL = getClass().getResource(fullName);
	    putValue(Action.SMALL_ICON, new ImageIcon(imgURL));
	    putValue(Action.ACCELERATOR_KEY, keyStroke);
	}

	public void actionPerformed(ActionEvent e)
	{
	    String icon = (String)getValue(Action.NAME);
	    // Each action is matched by its NAME against the fields in this order, and the first equal
	    // name wins, so every action needs a distinct name.
	    if (icon.equals(mopenAction.getValue(Action.NAME)))
	    {
		openAction();
	    }
	    else if (icon.equals(msavefAction.getValue(Action.NAME)))
	    {
		savefAction();
	    }

	    else if (icon.equals(mseaAction.getValue(Action.NAME)))
	    {
		seaAction();
	    }
	    else if (icon.equals(mchaAction.getValue(Action.NAME)))
	    {
		chaAction();
	    }
	    else if (icon.equals(mdictAction.getValue(Action.NAME)))
	    {
		dictAction();
	    }
	    else if (icon.equals(mclsAction.getValue(Action.NAME)))
	    {
		clsAction();
	    }
	    else if (icon.equals(mprtAction.getValue(Action.NAME)))
	    {
		prtAction();
	    }
	    else if (icon.equals(mcopyAction.getValue(Action.NAME)))
	    {
		copyAction();
	    }
	    else if (icon.equals(mpasteAction.getValue(Action.NAME)))
	    {
		pasteAction();
	    }
	    else if (icon.equals(mexitAction.getValue(Action.NAME)))
	    {
		System.gc();
		System.exit(0);
	    }
	    return;
	}

	protected void openAction()
	{
	    int fi = 0;
	    String openfs = null, sts = null;
	    final JFileChooser fc = myFileChooser;
	    int returnVal = fc.showOpenDialog(Ebd1008.this);
	    if (returnVal == JFileChooser.APPROVE_OPTION)
	    {
		try
		{
		    File file = fc.getSelectedFile();
		    FileInputStream inputs = new FileInputStream(file.getAbsolutePath());
		    // Only tabs 2, 5 and 7 take a loaded file; on any other tab the stream is opened and
		    // closed and nothing is read.
		    if (jtp.getSelectedIndex() == 2)
		    {
			m_hdoc2 = (MutableHTMLDocument) m_kit2.createDocument();
			// The pane holds a blank document while the kit fills m_hdoc2, and gets the filled one
			// only after read returns.
			m_htext2.setDocument(new HTMLDocument());
			m_kit2.read(inputs, m_hdoc2, 0);
			m_htext2.setDocument(m_hdoc2);
			// Editing is enabled only so the font size can be applied to the loaded text, then
			// switched off again, so the pane stays read-only to the user.
			if (msize != 0)
			{
			    m_htext2.setEditable(true);
			    SimpleAttributeSet as01 = new SimpleAttributeSet();
			    StyleConstants.setFontSize(as01, msize);
			    setAttributeSet1(m_htext2, as01);
			    m_htext2.setEditable(false);
			}
			// Moves the view back to the top of the newly loaded text.
			m_htext2.setCaretPosition(0);
		    }
		    else if (jtp.getSelectedIndex() == 5)
		    {
			m_hdoc5 = (MutableHTMLDocument) m_kit5.createDocument();
			m_htext5.setDocument(new HTMLDocument());
			m_kit5.read(inputs, m_hdoc5, 0);
			m_htext5.setDocument(m_hdoc5);
			if (msize != 0)
			{
			    m_htext5.setEditable(true);
			    SimpleAttributeSet as01 = new SimpleAttributeSet();
			    StyleConstants.setFontSize(as01, msize);
			    setAttributeSet2(m_htext5, as01);
			    m_htext5.setEditable(false);
			}
			m_htext5.setCaretPosition(0);
		    }
		    else if (jtp.getSelectedIndex() == 7)
		    {
			m_hdoc7 = (MutableHTMLDocument) m_kit7.createDocument();
			m_htext7.setDocument(new HTMLDocument());
			m_kit7.read(inputs, m_hdoc7, 0);
			m_htext7.setDocument(m_hdoc7);
			if (msize != 0)
			{
			    m_htext7.setEditable(true);
			    SimpleAttributeSet as01 = new SimpleAttributeSet();
			    StyleConstants.setFontSize(as01, msize);
			    setAttributeSet3(m_htext7, as01);
			    m_htext7.setEditable(false);
			}
			m_htext7.setCaretPosition(0);
		    }
		    inputs.close();
		}
		catch (Exception ex)
		{
		    System.out.println("Can not open." + ex);
		}
	    }
	}

	protected void savefAction()
	{
	    final JFileChooser fc = myFileChooser;
	    int returnVal = fc.showSaveDialog(Ebd1008.this);
	    if (returnVal == JFileChooser.APPROVE_OPTION)
	    {
		try
		{
		    // The document is written to memory first, so the chosen file is opened only after
		    // writing the document succeeded. On a tab other than 2, 5 or 7 the buffer stays empty
		    // and an empty file is written.
		    StringWriter wr = new StringWriter();
		    if (jtp.getSelectedIndex() == 2)
		    {
			m_kit2.write(wr, m_hdoc2, 0, m_hdoc2.getLength());
		    }
		    else if (jtp.getSelectedIndex() == 5)
		    {
			m_kit5.write(wr, m_hdoc5, 0, m_hdoc5.getLength());
		    }
		    else if (jtp.getSelectedIndex() == 7)
		    {
			m_kit7.write(wr, m_hdoc7, 0, m_hdoc7.getLength());
		    }
		    wr.close();
		    File file = fc.getSelectedFile();
		    PrintWriter output = new PrintWriter(new BufferedWriter(new FileWriter(file.getAbsolutePath())));
		    output.write(wr.toString());
		    output.close();
		}
		catch (Exception ex)
		{
		    ex.printStackTrace();
		    System.out.println("Can not access file." + ex);
		}
	    }
	}

	protected void seaAction()
	{
	    String s1, s2;

	    if (jtp.getSelectedIndex() == 2)
	    {
		s1 = m_htext2.getSelectedText();
		// On tab 2 a non-blank selection replaces the search text; with no selection the text
		// already in txtss1 is searched again.
		if (s1 == null || s1.trim().equals(""))
		{
		}
		else
		{
		    txtss1.setText(s1);
		}
		// An empty search field stops here with a message, and no search is run.
		if (txtss1.getText().equals(""))
		{
		    JOptionPane.showMessageDialog(Ebd1008.this, "搜尋文字不可空白");
		}
		else
		{
		    setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
		    s2 = txtss1.getText();
		    m_text2.setText("");
		    filter2(m_text2, s2);
		    // The jump to the first hit is made only when the filter produced results.
		    if (!m_text2.getText().equals(""))
		    {
			getGoToText2(m_text2, s2);
		    }
		    m_htext2.setCaretPosition(0);
		    setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
		    // Results are always shown on tab 2, whichever tab started the search.
		    jtp.setSelectedIndex(2);
		}
	    }
	    else if (jtp.getSelectedIndex() == 5)
	    {
		s1 = m_htext5.getSelectedText();
		if (s1 == null || s1.trim().equals(""))
		{
		    JOptionPane.showMessageDialog(Ebd1008.this, "搜尋文字不可空白");
		    return;
		}
		else
		{
		    // The selection reaches the search field through the system clipboard, so whatever the
		    // clipboard held before is replaced.
		    m_htext5.copy();
		    txtss1.setText("");
		    txtss1.paste();
		    setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
		    s2 = txtss1.getText();
		    m_text2.setText("");
		    filter2(m_text2, s2);
		    if (!m_text2.getText().equals(""))
		    {
			getGoToText2(m_text2, s2);
		    }
		    m_htext2.setCaretPosition(0);
		    setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
		    jtp.setSelectedIndex(2);
		}
	    }
	    else if (jtp.getSelectedIndex() == 7)
	    {
		s1 = m_htext7.getSelectedText();
		if (s1 == null || s1.trim().equals(""))
		{
		    JOptionPane.showMessageDialog(Ebd1008.this, "搜尋文字不可空白");
		    return;
		}
		else
		{
		    m_htext7.copy();
		    txtss1.setText("");
		    txtss1.paste();
		    setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
		    s2 = txtss1.getText();
		    m_text2.setText("");
		    filter2(m_text2, s2);
		    if (!m_text2.getText().equals(""))
		    {
			getGoToText2(m_text2, s2);
		    }
		    m_htext2.setCaretPosition(0);
		    setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
		    jtp.setSelectedIndex(2);
		}
	    }
	}

	protected void chaAction()
	{
	    String s2x;

	    if (jtp.getSelectedIndex() == 2)
	    {
		s2x = "";
		// getGoChapter is always called with an empty string here.
		getGoChapter(m_htext2, s2x);
		jtp.setSelectedIndex(5);
	    }
	}

	protected void dictAction()
	{
	    if (jtp.getSelectedIndex() == 2)
	    {
		m_htext2.copy();
	    }
	    else if (jtp.getSelectedIndex() == 5)
	    {
		m_htext5.copy();
	    }
	    else if (jtp.getSelectedIndex() == 7)
	    {
		m_htext7.copy();
	    }
	    // The dictionary key comes from the clipboard, filled by the copy above from the current
	    // tab's selection.
	    m_txtss3.setText("");
	    m_txtss3.paste();
	    m_mode1.loading(1);
	    // mnodata is read right after loading(1), and tab 6 is shown only when it is false.
	    if (mnodata)
	    {
		JOptionPane.showMessageDialog(Ebd1008.this, "找不到相關索引");
	    }
	    else
	    {
		jtp.setSelectedIndex(6);
		System.out.println("sa=" + m_txtss3.getText());
		Ebd1008.this.repaint();
	    }
	}

	protected void clsAction()
	{
	    if (jtp.getSelectedIndex() == 2)
	    {
		m_htext2.setText("");
	    }
	    else if (jtp.getSelectedIndex() == 6)
	    {
		m_txtss3.setText("");
		m_txtss4.setText("");
	    }
	}

	protected void prtAction()
	{
	    // Clears m_printView before any print job starts.
	    m_printView = null;
	    getJMenuBar().repaint();
	    try
	    {
		if (jtp.getSelectedIndex() == 2)
		{
		    Ebd1008.this.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
		    new ComponentPrint();
		    HtmlPrint hprint = new HtmlPrint();
		    try
		    {
			hprint.print(m_htext2.getText());
		    }
		    catch (Exception e)
		    {
			e.printStackTrace();
		    }
		    Ebd1008.this.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
		    JOptionPane.showMessageDialog(Ebd1008.this, "成功列印完成", "Info", JOptionPane.INFORMATION_MESSAGE);
		}
		else if (jtp.getSelectedIndex() == 5)
		{
		    Ebd1008.this.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
		    new ComponentPrint();
		    HtmlPrint hprint = new HtmlPrint();
		    try
		    {
			hprint.print(m_htext5.getText());
		    }
		    catch (Exception e)
		    {
			e.printStackTrace();
		    }
		    Ebd1008.this.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
		    JOptionPane.showMessageDialog(Ebd1008.this, "成功列印完成", "Info", JOptionPane.INFORMATION_MESSAGE);
		}
		else if (jtp.getSelectedIndex() == 7)
		{
		    new ComponentPrint();
		    HtmlPrint hprint = new HtmlPrint();
		    try
		    {
			hprint.print(m_htext7.getText());
		    }
		    catch (Exception e)
		    {
			e.printStackTrace();
		    }
		    Ebd1008.this.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
		    JOptionPane.showMessageDialog(Ebd1008.this, "成功列印完成", "Info", JOptionPane.INFORMATION_MESSAGE);
		}
		else if (jtp.getSelectedIndex() == 7)
		{
		    printHtml();
		    JOptionPane.showMessageDialog(Ebd1008.this, "辭典列印程式碼尚未完成，請複製到文書軟體列印", "Info",
			    JOptionPane.INFORMATION_MESSAGE);
		}
	    }
	    catch (Exception e)
	    {
		e.printStackTrace();
		System.err.println("Printing error: " + e.toString());
	    }

	}

	protected void copyAction()
	{
	}

	protected void pasteAction()
	{
	}

    }

    public int print2(Graphics g, PageFormat pageFormat, int page)
	    throws PrinterException
    {
	// Moves the origin to the printable area, so all drawing below uses page-relative coordinates.
	g.translate((int) pageFormat.getImageableX(), (int) pageFormat.getImageableY());
	int wPage = (int) pageFormat.getImageableWidth();
	int hPage = (int) pageFormat.getImageableHeight();
	g.setClip(0, 0, wPage, hPage);

	g.setColor(m_htextp.getBackground());
	g.fillRect(0, 0, wPage, hPage);
	g.setColor(m_htextp.getForeground());
	g.setFont(m_htextp.getFont());
	FontMetrics fm = g.getFontMetrics();
	int hFont = fm.getHeight();

	// Lines are wrapped once per print job and reused for every page call, because the printer
	// asks for each page separately.
	if (m_lines == null)
	{
	    m_lines = getLines(fm, wPage);
	}

	int nLines = m_lines.size();
	// Keeps at least one line per page even when the font is taller than the page, which also
	// avoids dividing by zero pages. For example, 125 lines, hPage 700 and hFont 14 give 50 lines
	// per page and 3 pages.
	int linesPerPage = Math.max(hPage / hFont, 1);
	int nPages = (int) Math.ceil((double) nLines / linesPerPage);

	if (page >= nPages)
	{
	    // Asking past the last page ends the job. Dropping the cache here makes the next job
	    // re-wrap the current text.
	    m_lines = null;
	    return Printable.NO_SUCH_PAGE;
	}

	int x = 0;
	int y = fm.getAscent();
	int first = page * linesPerPage;

	// draws lines until the page height is used up
	for (int i = first; i < m_lines.size(); i++)
	{
	    // Stops at the bottom of the page, so a page never draws more lines than fit on it.
	    if (y >= hPage)
	    {
		break;
	    }

	    g.drawString((String) m_lines.get(i), x, y);
	    y += hFont;
	}
	return Printable.PAGE_EXISTS;
    }

    protected Vector getLines(FontMetrics fm, int wPage)
    {
	Vector vect = new Vector();
	String text = m_htextp.getText();
	// Line breaks are returned as tokens, so that blank lines can be detected. A "\r" is skipped,
	// so CRLF counts as a single break.
	StringTokenizer st1 = new StringTokenizer(text, "\n\r", true);
	String lastStr = "";
	while (st1.hasMoreTokens())
	{
	    String s = st1.nextToken();
	    if (s.equals("\r"))
	    {
		continue;
	    }
	    // Two "\n" in a row mean an empty line, and it is kept as an empty string.
	    if (s.equals("\n") && lastStr.equals("\n"))
	    {
		vect.add("");
	    }
	    lastStr = s;
	    if (s.equals("\n"))
	    {
		continue;
	    }
	    // Spaces and tabs are returned as tokens, so the wrap can happen at any word boundary and
	    // the spacing is kept.
	    StringTokenizer st2 = new StringTokenizer(s, " \t", true);
	    String line2 = "";
	    while (st2.hasMoreTokens())
	    {
		String tok = st2.nextToken();
		if (tok.equals("\t"))
		{
		    // A tab pads to the next multiple of 4 characters, counted by string length and not by
		    // pixels. For example, a line 6 characters long gets 2 spaces, and one 8 long gets 4.
		    int nspaces = 4 - line2.length() % 4;
		    tok = "";
		    for (int k = 0; k < nspaces; k++)
		    {
			tok += " ";
		    }
		}

		// The line is broken only when it already holds text. A single word wider than the page
		// therefore stays on its own line rather than producing empty lines without end.
		if (fm.stringWidth(line2 + tok) > wPage
			&& line2.length() > 0)
		{
		    vect.add(line2);
		    // The new line starts with the token that overflowed, and a leading space from it is
		    // dropped.
		    line2 = tok.trim();
		    continue;
		}

		line2 += tok;
	    }
	    // The last piece of each paragraph is always added, even when it is empty.
	    vect.add(line2);
	}
	return vect;
    }

    public void showError(Exception e, String message)
    {
	e.printStackTrace();
	// Shows the literal title "APP_NAME" after printing the stack trace.
	JOptionPane.showMessageDialog(this, message, "APP_NAME",
		JOptionPane.WARNING_MESSAGE);
    }

    public void printHtml()
    {
	new ComponentPrint();
	HtmlPrint hprint = new HtmlPrint();
	try
	{
	    // This always prints the text of m_htext7, whichever tab is selected.
	    hprint.print(m_htext7.getText());
	}
	catch (Exception e)
	{
	    e.printStackTrace();
	}
    }
}
