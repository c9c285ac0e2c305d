import java.awt.Color;
import java.awt.Container;
import java.awt.FileDialog;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Image;
import java.awt.Insets;
import java.awt.event.ActionListener;
import java.awt.event.ItemListener;
import java.awt.event.MouseListener;
import java.awt.print.Printable;
import java.io.DataInputStream;
import java.io.File;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.HashMap;
import java.util.Vector;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JComboBox;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JRadioButtonMenuItem;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.JTextPane;
import javax.swing.JToolBar;
import javax.swing.event.CaretListener;
import javax.swing.event.HyperlinkListener;
import javax.swing.event.PopupMenuListener;
import javax.swing.filechooser.FileFilter;
import javax.swing.text.DefaultStyledDocument;
import javax.swing.text.Document;
import javax.swing.text.StyleContext;
import javax.swing.text.html.HTMLEditorKit;
import javax.swing.text.html.StyleSheet;
import util.BuildCodeSql;
import util.BuildMySql;
import util.FRecordSet;
import util.Ffield;
import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.net.URL;
import javax.swing.Action;
import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JMenuBar;
import javax.swing.table.JTableHeader;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import javax.swing.JComponent;
import javax.swing.JOptionPane;
import javax.swing.KeyStroke;
import javax.swing.text.AttributeSet;
import javax.swing.text.MutableAttributeSet;
import javax.swing.text.SimpleAttributeSet;
import javax.swing.text.StyleConstants;
import java.awt.event.ItemEvent;
import java.io.BufferedReader;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStreamReader;
import javax.swing.event.CaretEvent;
import javax.swing.text.BadLocationException;
import java.io.StringReader;
import javax.swing.text.Element;
import javax.swing.text.html.HTMLDocument;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.print.PageFormat;
import java.awt.print.PrinterException;
import java.sql.PreparedStatement;
import java.util.Collections;
import java.util.Comparator;
import java.util.Dictionary;
import java.util.Iterator;
import javax.swing.event.DocumentEvent;
import javax.swing.event.PopupMenuEvent;
import javax.swing.event.TableModelEvent;
import javax.swing.plaf.basic.BasicTextUI;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;
import javax.swing.text.View;
import javax.swing.text.html.HTML;
import java.awt.Rectangle;
import javax.swing.event.HyperlinkEvent;
import javax.swing.text.BoxView;
import javax.swing.text.html.HTMLFrameHyperlinkEvent;
import com.genedavissoftware.printing.HtmlPrint;
import java.awt.Cursor;
import java.awt.FontMetrics;
import java.io.BufferedWriter;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.StringTokenizer;
import javax.swing.AbstractAction;

/*
 * Declares the state of a Swing frame that shows text in styled and HTML text panes and acts as
 * its own action, item, popup-menu, mouse, caret and hyperlink listener. It holds the menus,
 * toolbar, panels, documents, image and button grids, and database handles that the frame's other
 * code shares. A nested editor kit builds the frame's MutableHTMLDocument instances, and a nested
 * filter limits file choosers to one extension. A fixed table of ChapData rows gives each book a
 * number, an abbreviation, a full name, a chapter range and a display colour.
 */
/*
 * Holds, inside a Swing frame, a set of parallel lookup tables for the 73 books of a Bible canon,
 * and starts the program from main by constructing that frame. The class implements the printing,
 * action, item, popup menu, mouse, caret and hyperlink interfaces itself, so this one object can
 * act as the handler for all of those events. Every table lists the books in the same order, so
 * one index picks the same book in each: the three short-code arrays, the numbered label-and-flag
 * pairs, and the rows of m_book. The only mutable state shown is m_lines and the flags inside
 * filelist4.
 */
// ------------------- Instance Variable ------------------
/*
 * Builds the main window of a Swing Bible and dictionary browser and wires every control back to
 * the frame itself as its listener. The constructor fills book and chapter combo boxes from the
 * m_book table. It creates several HTML text panes, each backed by its own document from
 * CustomHTMLEditorKit, and a record-set query over the idxf table. It lays all of these out as
 * tabs of one JTabbedPane. It then builds the menus and toolbar, maps m_book2 entries by name into
 * mhfd2, and only at the end makes the frame visible, so every component exists before the user
 * can fire an event.
 */
/**
 * The frame is the single listener for buttons, menu items, the popup menu, mouse, caret and
 * hyperlink events, so the handlers must tell sources apart by comparing against these fields.
 */
/*
 * Builds a Swing frame for browsing a scripture text and two dictionaries. It creates the function
 * menu and toolbar from FileAction objects and the dictionary and help menus, and sends nearly
 * every button, menu item and combo box event through the single actionPerformed method. Picking a
 * book, from m_cbbook1 or a butt button, fills the chapter combo and a grid of cbutt chapter
 * buttons from that book's first and last chapter numbers in m_book. Picking a chapter builds a
 * "name chapter:" key, loads it into m_text2 through gotoChapter, then applies the search text
 * through getGoToText5. m_bookno, m_chapterno and m_chapter1 are shared state: chapter events
 * index into what the last book event filled, so a book must be chosen before a chapter.
 */
/**
 * The frame implements the listener interfaces itself, so it is registered on its own components
 * and tells events apart by comparing the event source with its fields.
 */
/*
 * Searches a set of line-based text resources for a word and writes the matching line groups, with
 * the lines around them, into a JTextPane. Helpers around the search append styled text, apply
 * attributes to two documents, and track the caret and a checkbox. filter2 and filter3 walk
 * entries 0 to 72 of filelist2 and open each entry that jm marks as set from the bibleall5
 * resource folder. Each line goes through a per-group state machine keyed on its first two
 * characters, and the menu items decide which prefixes are shown and which are searched. Pending
 * text lives in the fields buff and buff1, which both filter methods share.
 */
/*
 * Reads a chapter resource line by line, keeps lines whose two-character tag is switched on in the
 * menu, and writes them into a text pane with occurrences of a search word in red. It then
 * rebuilds that plain text as a two-column HTML table shown through an HTMLEditorKit. getGoChapter
 * starts from the stored offset mcu in m_htext2 and reads a key and a chapter number from that
 * line. It updates the combo boxes and the m_bookno and m_chapterno indices, calls gotoChapter to
 * fill m_text2, and then calls getGoToText5 to move that text into m_htext5 as HTML. getGoToText2
 * does the same conversion into m_htext2. Both conversions first stage the markup in m_htext780
 * and then parse it into a new MutableHTMLDocument.
 */
/**
 * A frame that is also its own listener for action, item, popup menu, mouse, caret and hyperlink
 * events, and that also implements Printable.
 */
/*
 * Runs a search window over the idxf table and shows each hit's page. Typed text and the two book
 * check boxes become a parameterised query in sortorder. moveSqlToVector turns each result row
 * into a Vector in m_mode1.rowData, following the field list in frs1. Header clicks re-sort those
 * vectors in place, and a double click on a row builds a resource name from its first and third
 * columns. actionGo then parses that HTML resource into m_htext7 and switches jtp to tab 7. The
 * frame also prints m_htextp through a cached PrintView and shows a popup menu on the platform's
 * popup trigger.
 */
/**
 * Handles its own print, mouse and popup callbacks. The table model, comparator, column listener,
 * document and editor kit below are inner classes, so they read and change these fields directly.
 */
/*
 * A Swing frame that loads HTML pages from the classpath into a read-only text pane, resizes their
 * text, lays a document out into pages for printing, keeps a table of 73 books with a check flag
 * each, and fills a panel with a grid of buttons. When a link is activated, the path runs
 * hyperlinkUpdate, then gotoHyperlink, which builds a resource path from the link text and the
 * book in m_pagebok, then actionGo5. actionGo5 reads that resource into a fresh document from
 * CustomHTMLEditorKit, shows it in m_htext7 and applies msize. gotoHyperlink then switches jtp to
 * tab 7. loadpicture builds m_pices buttons from m_book2 entries, and the frame listens to each
 * one.
 */
/*
 * A Swing frame that reads HTML files into tabbed text panes, saves them, searches, looks up
 * selected text, prints page text and routes menu commands. Every command is a FileAction whose
 * actionPerformed compares its own name with the names of the FileAction fields and calls the
 * matching method. Those methods read the selected tab of jtp and act on the pane for that tab:
 * index 2 uses m_htext2, 5 uses m_htext5, and 7 uses m_htext7. print2 and getLines share the
 * cached m_lines, so one page job splits the text once and frees the lines after the last page.
 */
/**
 * The frame's state is shared by all FileAction instances, which reach it through Ebd1007.this;
 * the listener interfaces it declares only work as far as their methods are provided.
 */
class Ebd1007 extends JFrame implements Printable, ActionListener,
		ItemListener, PopupMenuListener, MouseListener, CaretListener,
		HyperlinkListener {
	/**
   * Gives each document its own StyleSheet that wraps the kit's sheet. Styles added to one
   * document then do not leak into the sheet that HTMLEditorKit shares between kits.
   */
	// A non-negative priority makes the HTML document load asynchronously at that thread
	// priority. The token threshold sets how many parsed tokens are buffered before each
	// insertion, so long pages show up gradually.
	/**
     * Gives each document its own StyleSheet that includes the kit's shared sheet, so rules added
     * to one document stay out of the kit's sheet. The document it returns is a
     * MutableHTMLDocument, which the casts in getGoToText2 and getGoToText5 rely on.
     */
	// The token threshold makes the parser move content into the document in batches of
	// 100 tokens instead of holding everything until the end.
	/**
     * Editor kit whose documents are MutableHTMLDocument, which the casts in actionGo and
     * action4Go depend on.
     */
	// Each document gets its own style sheet layered over the kit's shared one, so style
	// changes in one document stay out of the others.
	// The token threshold of 100 makes the reader insert parsed content in batches of 100
	// tokens; the priority only matters for asynchronous page loads.
	/**
   * Gives each document its own style sheet, layered over the kit's sheet.
   */
	// The new sheet takes in the kit's sheet as a child, so rules added to a document's sheet
	// stay local and the kit-wide sheet is left unchanged.
	// A document built directly needs a parser before it can accept HTML that is inserted into
	// it later.
	// Priority 4 and a threshold of 100 tokens govern how the parsed content is buffered and
	// inserted into the document as it loads.
	class CustomHTMLEditorKit extends HTMLEditorKit {

		/**
		 * Wraps the kit's shared style sheet in a fresh sheet, so rules added to one document land
		 * in its own sheet and not in the kit's. Asynchronous load priority 4 makes reads through
		 * the kit fill the document on a separate loader thread. A token threshold of 100 lets the
		 * parser buffer up to 100 tokens before it updates the element structure.
		 */
		public Document createDocument() {
			StyleSheet styleSheet = getStyleSheet();
			StyleSheet sheet = new StyleSheet();
			sheet.addStyleSheet(styleSheet);
			MutableHTMLDocument document = new MutableHTMLDocument(sheet);
			document.setParser(getParser());
			document.setAsynchronousLoadPriority(4);
			document.setTokenThreshold(100);
			return document;
		}
	}

	// Accepts directories and files with the given extension (case-insensitive)
	/**
     * File chooser filter that matches one extension, case-insensitively.
     */
	// The extension is stored lower-cased with a leading dot, e.g. "HTM" becomes ".htm",
	// which then accepts "A.HTM".
	// Directories always pass, so the chooser can still move into folders.
	class SimpleFilter extends FileFilter {
		private String m_description = null;
		private String m_extension = null;

		/**
		 * The extension is lowercased and given a leading dot. For example, "Html" becomes
		 * ".html", so "Index.HTML" matches but "notes.xhtml" does not. A null extension throws
		 * before the field is set.
		 */
		public SimpleFilter(String extension, String description) {
			this.m_description = description;
			m_extension = "." + extension.toLowerCase();
		}

		@Override
		public String getDescription() {
			return m_description;
		}

		@Override
		public boolean accept(File file) {
			// A null file is rejected. Directories are always accepted, so the chooser can still
			// move into folders.
			if (file == null) {
				return false;
			}
			if (file.isDirectory()) {
				return true;
			}
			return file.getName().toLowerCase().endsWith(m_extension);
		}
	}

	/**
	 * Left null by its declaration, so it must be created before a chooser uses it.
	 */
	protected SimpleFilter m_htmlFilter;

	static final String prog = "簡易聖經程式辭典版 ebd Ver 0.7 ";
	static final String ThankMsg = "這些程式的完成發行\n"
			+ "\t\t很感謝網路上的教友\n";
	static final String AboutMsg = "\t簡易聖經程式辭典版 ebd Ver 0.7 \n\n"
			+ "\t\t新世紀!    新福傳!    歡迎拷貝使用\n\n";

	/**
	 * Holds a JMenu through its JMenuItem supertype, so menu-only calls such as adding items need
	 * a cast.
	 */
	/**
	 * Declared as JMenuItem but created as a JMenu; buildToolBar appends one menu item here for
	 * every action it also puts on the toolbar.
	 */
	protected JMenuItem mf = new JMenu("功能");
	/**
     * actionPerformed matches on the NAME value of these actions, so each action must have a
     * distinct name, or the first matching branch wins.
     */
	private FileAction mopenAction, msavefAction, mseaAction, mcopyAction,
			mpasteAction, mchaAction, mdictAction, mclsAction, mprtAction,
			mcancelAction, msaveAction, mfirstAction, mprevAction,
			mnextAction, mlastAction, mexitAction, mdinsAction, mddictAction;

	JFrame m_activeFrame;
	/**
	 * Three parallel sets of six check-box menu items. Their suffixes 0, B, C, U, X and H follow
	 * the same order as the six directory strings in mbook2.
	 */
	/**
   * The first group of check items belongs to the parallel-version menu and the group ending in 1
   * to the search-version menu; buildBookMenu and buildBook1Menu assign them, so they stay null
   * until those run.
   */
	/**
	 * In the filter methods, each of mB, mC, mU, mX and mH decides whether lines with one prefix
	 * are handled at all; the item with the same letter and a 1 suffix decides whether those lines
	 * are checked for the search word.
	 */
	/**
     * In gotoChapter, each item in the first row enables lines with one tag. The matching item
     * ending in 1 decides whether those lines are tested for the search string or only held and
     * flushed with their group.
     */
	JCheckBoxMenuItem m0, mB, mC, mU, mX, mH;
	/**
   * The first group of check items belongs to the parallel-version menu and the group ending in 1
   * to the search-version menu; buildBookMenu and buildBook1Menu assign them, so they stay null
   * until those run.
   */
	JCheckBoxMenuItem m01, mB1, mC1, mU1, mX1, mH1;
	/**
     * Book filter boxes read by sortorder: mB2 alone keeps bokno 1, mC2 alone keeps bokno 2, both
     * keep either, and neither adds no book condition.
     */
	JCheckBoxMenuItem m02, mB2, mC2, mU2, mX2, mH2;
	int dot1;
	/**
	 * Last caret offset of m_htext2, written by caretUpdate.
	 */
	/**
     * getGoChapter looks up the line at this stored offset, not at the caret of the pane it is
     * given.
     */
	int mcu = 0;

	/**
     * Shown by processPopupTrigger at the click point of whatever component raised the event.
     */
	private JPopupMenu elementPopup = new JPopupMenu("Element");
	private JMenuItem seleItem;
	private JMenuItem cutItem;
	private JMenuItem copyItem;
	private JMenuItem pasteItem;
	private JTextPane displayTitlePane;

	/**
	 * Lines of the current group held back until a hit on the search word shows the group should
	 * be output. It is shared by filter2 and filter3 and is not cleared when a new file or call
	 * starts, only when a "思高" line arrives.
	 */
	/**
     * Lines of the current group that are held back until a line of the group matches. It is
     * emptied whenever a line with the first tag starts a new group.
     */
	String buff = "";
	/**
	 * Holds pending "新美" lines apart from buff, so they can be written with attrBlack1 after buff
	 * when a "和合" line is output.
	 */
	/**
     * Holds only lines with the fourth tag, so the fifth-tag branch can write them after the lines
     * in buff.
     */
	String buff1 = "";

	GridLayout cardLayout1;

	JPanel textPanel2, p1, p2, p41, p5, p8, p42, p421, p400, p43, p600, p700,
			p800;
	JButton cmdbutton2;
	JCheckBox ChkSet1;

	JScrollPane scroll2, scroll31, scroll32, scroll70, scroll80;
	/**
	 * Six directory fragments, each starting and ending with '/', so they can sit between other
	 * path parts without adding separators.
	 */
	String[] mbook2 = new String[] { "/bible/", "/bibleB/", "/bibleC/",
			"/bibleU/", "/bibleX/", "/bibleH/" };

	int mbookno;

	FileDialog openDialog, saveDialog;

	/**
     * Built on the first page of a print job, reused for the later pages, and cleared once
     * paintPage reports no more pages.
     */
	protected PrintView m_printView;
	protected JComboBox m_cbbook1, m_cbchapter1;
	/**
	 * Chapter labels for the current book, in combo order; chapter events turn m_chapterno back
	 * into a label through this array, so it must be rebuilt whenever m_bookno changes.
	 */
	/**
     * Indexed by m_chapterno to build the chapter label that gotoChapter searches for.
     */
	protected String[] m_book1, m_chapter1;

	/**
	 * Both indexes start at 0.
	 */
	/**
     * Both indices are zero-based; getGoChapter subtracts one from the one-based numbers it
     * parses.
     */
	protected int m_bookno = 0, m_chapterno = 0;

	JTextPane txtaa4, m_text2, m_text5;
	/**
     * Its root view, with m_docp's root element, feeds PrintView, so both must be set before print
     * is called.
     */
	/**
     * Each pane belongs to one tab: m_htext2 to tab 2, m_htext5 to tab 5 and m_htext7 to tab 7,
     * with the kit and document of the same digit.
     */
	/**
   * m_editor gets each new kit and an empty document, while m_htext7 is the pane that shows the
   * page that was read.
   */
	protected JTextPane m_htextp, m_htext2, m_htext5, m_htext7, m_editor,
			m_editor80;

	protected StyleContext m_context;
	protected StyleContext m_context3;

	/**
     * Supplies the root element for PrintView; it must be the model behind m_htextp's views for
     * the pages to line up.
     */
	protected DefaultStyledDocument m_docp, m_doc2, m_doc5, m_doc7;
	protected CustomHTMLEditorKit m_kit2, m_kit5, m_kit7, m_kit80;
	protected StyleSheet m_context2, m_context80;
	/**
   * After actionGo5, this holds the document that was read and shown in m_htext7, not the empty
   * one given to m_editor.
   */
	protected MutableHTMLDocument m_hdoc2, m_hdoc5, m_hdoc7, m_doc80;

	protected JFileChooser m_chooser;
	protected JToolBar m_toolBar = new JToolBar();
	/**
     * One chooser serves both open and save, so its current directory carries over between
     * dialogs.
     */
	final JFileChooser myFileChooser = new JFileChooser();
	/**
	 * Fourteen size strings, with "0" first. m_Font is sized from this array's length, so each
	 * size string has one radio-item slot.
	 */
	/**
	 * Sizes offered in the font menu, matched to m_Font by index; the leading "0" entry sets no
	 * size and only moves the caret to the top.
	 */
	String[] m_FontSize = new String[] { "0", "8", "10", "12", "14", "16",
			"18", "20", "24", "26", "30", "36", "48", "72" };
	/**
	 * Every slot starts null; the radio items must be created before anything reads the array.
	 */
	/**
   * Sized from m_FontSize so each size string gets exactly one radio item at the same index.
   */
	JRadioButtonMenuItem[] m_Font = new JRadioButtonMenuItem[m_FontSize.length];
	/**
     * Scratch string shared by doSearch1 and doSearch2; after each match it holds the rest of the
     * line.
     */
	/**
     * Holds the text still left to scan in doSearch3 between loop passes.
     */
	String kp = null;
	/**
     * Set by moveSqlToVector: true after a query that returned no rows, false once any row was
     * read.
     */
	/**
     * dictAction reads this flag right after m_mode1.loading(1) to decide between a "not found"
     * message and switching to tab 6.
     */
	boolean mnodata = false;

	/**
     * actionGo and the row double click select tab index 7 here after loading a page.
     */
	/**
   * gotoHyperlink selects index 7 after a load, so this pane needs at least eight tabs by then.
   */
	JTabbedPane jtp;
	JTable jt;
	MyTableModel jm;

	/**
  	 * Always true here; the range buttons store this one Boolean into every table row they tick.
  	 */
	/**
	 * Mirrors ChkSet1 through itemStateChanged; starts as true.
	 */
	Boolean msetchk = new Boolean(true);

	/**
	 * Characters that mark token breaks: space, tab, newline and colon.
	 */
	/**
     * Space, tab, newline and colon split the first words of a line in getGoChapter.
     */
	private char[] tseparators = new char[] { ' ', '\t', '\n', ':' };

	private Container container;
	//***select picture****
	private GridBagLayout gbLayout;
	private GridBagConstraints gbConstraints;
	private Container container1;
	private Container c1;
	private Container c;

	/**
	 * Grid-bag constraint values kept as fields, so one helper can set them before each component
	 * is placed.
	 */
	int gridx, gridy, gridwidth, gridheight, anchor, fill, ipadx, ipady;
	double weightx, weighty;
	Insets inset;
	/**
   * iw and ih are divided by mx and my to get tw and th.
   */
	/**
	 * Font size applied to the attribute sets built in filter2 and filter3.
	 */
	/**
     * Font size for every attribute set built here; when it is 0, getGoToText2 and getGoToText5
     * skip the final resize.
     */
	/**
     * Font size used by doSearch3 and applied to loaded pages; 0 turns off the size change in
     * actionGo and action4Go.
     */
	// Font size applied to the displayed text
	/**
     * Font size applied to a newly opened document; zero skips the resize step in openAction.
     */
	int msize = 14;

	/**
   * iw and ih are divided by mx and my to get tw and th.
   */
	int iw = 400;
	/**
   * iw and ih are divided by mx and my to get tw and th.
   */
	int ih = 400;
	/**
   * Both stay 0 unless assigned before loadpicture, which uses them for button size and position.
   */
	// Picture Button width & height
	int tw, th;
	/**
	 * 144 image slots, matching the 144 buttons in butt; cbutt has 165 slots instead.
	 */
	Image[] cell = new Image[144];
	/**
	 * Field initialisers run in textual order, so m_start and m_end copy ms (47) and me (75) and
	 * m_pices becomes 5 * 6 = 30. Moving these lines above ms, me, mx or my would make the copies
	 * read 0.
	 */
	/**
   * Number of columns loadpicture uses to work out each button's position.
   */
	int mx = 5;
	int my = 6;
	int ms = 47;
	int me = 75;
	/**
   * These initial values use mx=5 and my=6, so m_pices starts at 30 before the constructor
   * overwrites these fields from m_do.
   */
	int m_start = ms;
	/**
   * These initial values use mx=5 and my=6, so m_pices starts at 30 before the constructor
   * overwrites these fields from m_do.
   */
	int m_end = me;
	/**
   * These initial values use mx=5 and my=6, so m_pices starts at 30 before the constructor
   * overwrites these fields from m_do.
   */
	/**
   * Computed once at construction, so later changes to mx do not change it, and it must not exceed
   * 144, the length of butt.
   */
	int m_pices = mx * my;
	/**
   * These initial values use mx=5 and my=6, so m_pices starts at 30 before the constructor
   * overwrites these fields from m_do.
   */
	int m_k = 0;
	JMenuItem mopen;
	/**
  	 * Book buttons are matched to book numbers by index in actionPerformed; chapter buttons are
  	 * refilled from index 0 each time a book button is pressed.
  	 */
	// My Buttons
	private JButton[] butt = new JButton[144];
	private JButton[] cbutt = new JButton[165];
	private Image image1, image2, image32, img9;
	private Image[] img2 = new Image[25];
	JPanel pan1, pan2;

	/**
   * Each row supplies mx, my, ms and me in that order; the constructor reads only row 0.
   */
	private int[][] m_do = new int[][] { { 9, 9, 1, 75 }, { 4, 4, 53, 65 },
			{ 4, 5, 29, 46 }, { 3, 6, 6, 21 } };

	private int px, py, px2, py2, mpt2;

	Font font1;
	//******* for search data files******
	Ffield r0, r1, r2, r3, r4, r5, r6, r7, r8, r9, r10, r11, r12;
	/**
     * Field list that decides the type, order and number of cells moveSqlToVector builds for each
     * row.
     */
	FRecordSet frs1;

	/**
	 * Typed as BuildCodeSql, so only that type's members are reachable without a cast, while the
	 * instance is a BuildMySql.
	 */
	BuildCodeSql code = new BuildMySql();

	JLabel lblss1, lblss2, lblss3, lblss4, lblss5;
	/**
     * Its text is the word that getGoToText5 hands to doSearch3.
     */
	/**
     * m_txtss3 holds the text matched against chname, and m_txtss4 the text matched
     * case-insensitively against enname.
     */
	JTextField txtss1, txtss2, m_txtss3, m_txtss4, txtss5, txtss7;
	JButton butss1, butss3, OK;

	JTable m_table;
	/**
     * Model behind m_table. The ColumnListener, the mouse handlers and the query methods all reach
     * the rows through this field.
     */
	DefaultTableModel2 m_mode1;
	// The book ("1" or "2") of the entry last opened from the index; its page's links stay in
	// that book's folder.
	String m_pagebok = "";

	/**
     * sortorder sets this to 1 each time it runs; getsel reports it.
     */
	int selint;
	/**
	 * Starts null; it must be created before elements are added.
	 */
	Vector<String> selActno;

	boolean result = false;
	boolean more;
	/**
	 * Connection, statement and result set are kept as fields, so they outlive any one method and
	 * are shared by the frame's database code.
	 */
	/**
     * Database connection used by sortorder; it must be open before any query runs.
     */
	Connection con;
	ResultSet rs;
	Statement stmt;
	/**
     * Shared by actionGo and action4Go for the page currently being read; each closes it after a
     * successful read.
     */
	/**
   * Open only inside actionGo5, and closed there once the kit's read returns.
   */
	DataInputStream fileIn;

	JCheckBox ChkSet12;
	JButton ButSelec, ButSele1, ButSele2, ButSele3, ButSele4, ButSele51,
			ButSele52, ButSele6, ButSele7, ButSele8, ButSele9;
	/**
     * Scratch pane where getGoToText2 and getGoToText5 assemble markup before it is parsed.
     */
	/**
     * The pane that doSearch3 writes into.
     */
	private JTextPane m_htext780;

	// Book entry: number, abbreviation, full name, chapter range, display colour
	/**
     * Five strings and a colour; in this code only s1 is read.
     */
	/**
   * A plain holder for five strings and a colour, which the constructor assigns unchanged.
   */
	class ChapData {
		public String s1;
		public String s2;
		public String s3;
		public String s4;
		public String s5;
		public Color cc;

		/**
		 * Stores each argument as given. Chapter bounds are strings, so numeric use needs parsing,
		 * and a null argument is kept as null.
		 */
		public ChapData(String s1, String s2, String s3,
				String s4, String s5, Color cc) {
			this.s1 = s1;
			this.s2 = s2;
			this.s3 = s3;
			this.s4 = s4;
			this.s5 = s5;
			this.cc = cc;
		}
	}

	/**
	 * Starts null, because only the declaration assigns it here; it must be created before any get
	 * or put.
	 */
	/**
     * Maps the second word of a line to its ChapData; getGoChapter reads only s1, a one-based book
     * number held as text.
     */
	HashMap<String, ChapData> mhfd2;

	/**
	 * Rows are numbered "1" to "74" in s1, and every row starts its chapter range at "1". s5 gives
	 * the last chapter, so row "23" spans "1" to "151" and row "38" spans only "1" to "1". Rows 1
	 * to 46 are black, rows 47 to 73 are red, and row 74 is black again.
	 */
	private ChapData[] m_book2 = new ChapData[] { new ChapData("1", "創", "創世紀","1", "50", Color.BLACK),
			new ChapData("2", "出", "出谷紀","1", "40", Color.BLACK),
			new ChapData("3", "肋", "肋未紀","1", "27", Color.BLACK),
			new ChapData("4", "戶", "戶籍紀","1", "37", Color.BLACK),
			new ChapData("5", "申", "申命紀","1", "34", Color.BLACK),
			new ChapData("6", "蘇", "若蘇厄書","1", "24", Color.BLACK),
			new ChapData("7", "民", "民長紀","1", "21", Color.BLACK),
			new ChapData("8", "盧", "盧德傳", "1","4", Color.BLACK),
			new ChapData("9", "撒上", "撒慕爾紀上","1", "31", Color.BLACK),
			new ChapData("10", "撒下", "撒慕爾紀下","1", "24", Color.BLACK),
			new ChapData("11", "列上", "列王紀上","1", "22", Color.BLACK),
			new ChapData("12", "列下", "列王紀下","1", "25", Color.BLACK),
			new ChapData("13", "編上", "編年紀上","1", "29", Color.BLACK),
			new ChapData("14", "編下", "編年紀下","1", "36", Color.BLACK),
			new ChapData("15", "厄上", "厄斯德拉上","1", "10", Color.BLACK),
			new ChapData("16", "厄下", "厄斯德拉下","1", "13", Color.BLACK),
			new ChapData("17", "多", "多俾亞傳","1", "14", Color.BLACK),
			new ChapData("18", "友", "友弟德傳","1", "16", Color.BLACK),
			new ChapData("19", "艾", "艾斯德爾傳","1", "10", Color.BLACK),
			new ChapData("20", "加上", "瑪加伯上","1", "16", Color.BLACK),
			new ChapData("21", "加下", "瑪加伯下","1", "15", Color.BLACK),
			new ChapData("22", "約", "約伯傳", "1","42", Color.BLACK),
			new ChapData("23", "詠", "聖詠集", "1","151", Color.BLACK),
			new ChapData("24", "箴", "箴言", "1","31", Color.BLACK),
			new ChapData("25", "訓", "訓道篇","1", "12", Color.BLACK),
			new ChapData("26", "歌", "雅歌", "1","8", Color.BLACK),
			new ChapData("27", "智", "智慧篇","1", "19", Color.BLACK),
			new ChapData("28", "德", "德訓篇","1", "51", Color.BLACK),
			new ChapData("29", "依", "依撒意亞","1", "66", Color.BLACK),
			new ChapData("30", "耶", "耶肋米亞","1", "52", Color.BLACK),
			new ChapData("31", "哀", "哀歌", "1","5", Color.BLACK),
			new ChapData("32", "巴", "巴路克", "1","6", Color.BLACK),
			new ChapData("33", "則", "厄則克耳","1", "48", Color.BLACK),
			new ChapData("34", "達", "達尼爾", "1","14", Color.BLACK),
			new ChapData("35", "歐", "歐瑟亞", "1","14", Color.BLACK),
			new ChapData("36", "岳", "岳厄爾", "1","4", Color.BLACK),
			new ChapData("37", "亞", "亞毛斯", "1","9", Color.BLACK),
			new ChapData("38", "北", "亞北底亞","1", "1", Color.BLACK),
			new ChapData("39", "納", "約納", "1","4", Color.BLACK),
			new ChapData("40", "米", "米該亞","1", "7", Color.BLACK),
			new ChapData("41", "鴻", "納鴻","1", "3", Color.BLACK),
			new ChapData("42", "哈", "哈巴谷","1", "3", Color.BLACK),
			new ChapData("43", "索", "索福尼亞","1", "3", Color.BLACK),
			new ChapData("44", "蓋", "哈蓋","1", "2", Color.BLACK),
			new ChapData("45", "匝", "匝加利亞","1", "14", Color.BLACK),
			new ChapData("46", "拉", "瑪拉基亞","1", "3", Color.BLACK),
			new ChapData("47", "瑪", "瑪竇福音","1", "28", Color.RED),
			new ChapData("48", "谷", "馬爾谷福音","1", "16", Color.RED),
			new ChapData("49", "路", "路加福音","1", "24", Color.RED),
			new ChapData("50", "若", "若望福音","1", "21", Color.RED),
			new ChapData("51", "宗", "宗徒大事錄","1", "28", Color.RED),
			new ChapData("52", "羅", "羅馬書","1", "16", Color.RED),
			new ChapData("53", "格前", "格林多前書","1", "16", Color.RED),
			new ChapData("54", "格後", "格林多後書","1", "13", Color.RED),
			new ChapData("55", "迦", "迦拉達書","1", "6", Color.RED),
			new ChapData("56", "弗", "厄弗所書","1", "6", Color.RED),
			new ChapData("57", "斐", "斐理伯書","1", "4", Color.RED),
			new ChapData("58", "哥", "哥羅森書","1", "4", Color.RED),
			new ChapData("59", "得前", "得撒洛尼前書","1", "5", Color.RED),
			new ChapData("60", "得後", "得撒洛尼後書","1", "3", Color.RED),
			new ChapData("61", "弟前", "弟茂德前書","1", "6", Color.RED),
			new ChapData("62", "弟後", "弟茂德後書","1", "4", Color.RED),
			new ChapData("63", "鐸", "弟鐸書","1", "3", Color.RED),
			new ChapData("64", "費", "費肋孟書","1", "1", Color.RED),
			new ChapData("65", "希", "希伯來書","1", "13", Color.RED),
			new ChapData("66", "雅", "雅各伯書","1", "5", Color.RED),
			new ChapData("67", "伯前", "伯多祿前書","1", "5", Color.RED),
			new ChapData("68", "伯後", "伯多祿後書","1", "3", Color.RED),
			new ChapData("69", "若一", "若望一書","1", "5", Color.RED),
			new ChapData("70", "若二", "若望二書","1", "1", Color.RED),
			new ChapData("71", "若三", "若望三書","1", "1", Color.RED),
			new ChapData("72", "猶", "猶達書","1", "1", Color.RED),
			new ChapData("73", "默", "默示錄","1", "22", Color.RED),
			new ChapData("74", "", "", "1", "22", Color.BLACK) };

    /**
     * Lowercase codes, one per book in canonical order. The trailing counts give how many books
     * each group adds, 5+16+11+14+5+14+8 = 73, so index 0 is "gen" and index 72 is "rev". Indexes
     * 14 and 15 hold "1esd" and "2esd" where the other two code arrays hold "ezr" and "neh".
     */
    String[] filelist3 = {//縮寫
        "gen", "exo", "lev", "num", "deu" //5
        , "jos", "jdg", "rut", "1sam", "2sam", "1kin", "2kin", "1chr", "2chr", "1esd", "2esd", "tob", "jud", "est", "1mac", "2mac"
        , "job", "psa", "pro", "ecc", "son", "wis", "sir", "isa", "jer", "lam", "bar" //11
        , "eze", "dan", "hos", "jol", "ams", "ob", "joa", "mic", "nah", "hab", "zep", "hag", "zec", "mal" //14
        , "mt", "mk", "lk", "jo", "acts" //5
        , "rom", "1cor", "2cor", "gal", "eph", "phi", "col", "1the", "2the", "1tim", "2tim", "tit", "phl", "heb" //14
        , "jam", "1pet", "2pet", "1joh", "2joh", "3joh", "jude", "rev" //8
    };
    /**
     * A second code set with the same order and length. Some codes are spelled as in filelist3,
     * such as "jos", "mt" and "acts", while others differ, such as "gn" against "gen", so the two
     * arrays can't stand in for one another.
     */
    String[] filelist5 = {//5
        "gn", "ex", "lv", "nm", "dt"
        , "jos", "jgs", "ru", "1sm", "2sm", "1kgs", "2kgs", "1chr", "2chr", "ezr", "neh", "tb", "jdt", "est", "1mc", "2mc"
        , "jb", "ps", "prv", "eccl", "sng", "wis", "sir", "is", "jer", "lam", "bar"
        , "ezk", "dn", "hos", "jl", "am", "ob", "jon", "mi", "na", "hb", "zep", "hg", "zec", "mal"
        , "mt", "mk", "lk", "jn", "acts"
        , "rom", "1cor", "2cor", "gal", "eph", "phil", "col", "1thes", "2thes", "1tm", "2tm", "ti", "phlm", "heb"
        , "jas", "1pt", "2pt", "1jn", "2jn", "3jn", "jude", "re" //8
    };
    /**
     * A third code set, again 73 entries in the same order. It mixes case: "Qo" at index 24 is the
     * only entry with a capital letter, so any exact, case-sensitive comparison has to use it as
     * written.
     */
    String[] filelist2 = {
        "gn", "ex", "lv", "nb", "dt" //5
        , "jos", "jg", "rt", "1s", "2s", "1k", "2k", "1ch", "2ch", "ezr", "ne", "tb", "jdt", "est", "1m", "2m"
        , "jb", "ps", "pr", "Qo", "sg", "ws", "si", "is", "jr", "lm", "ba" //11
        , "ezk", "dn", "hos", "jl", "am", "ob", "jon", "mi", "na", "hab", "zp", "hg", "zc", "ml" //14
        , "mt", "mk", "lk", "jn", "ac" //5
        , "rm", "1co", "2co", "ga", "ep", "ph", "col", "1th", "2th", "1tm", "2tm", "tt", "phm", "heb" //14
        , "jm", "1p", "2p", "1jn", "2jn", "3jn", "jude", "rv" //8
    };
    /**
     * Label and flag pairs, one per book. Each label begins with the 1-based book number and a
     * dot, so row i has the prefix i+1: row 0 starts "1." and row 72 starts "73.". Every flag
     * starts true. As an Object[][], the rows can be passed to code that expects an array of rows
     * with a string column and a Boolean column.
     */
    private Object[][] filelist4 = {
        {"1.創世紀", new Boolean(true)},
        {"2.出谷紀", new Boolean(true)},
        {"3.肋未紀", new Boolean(true)},
        {"4.戶籍紀", new Boolean(true)},
        {"5.申命紀", new Boolean(true)},
        {"6.若蘇厄書", new Boolean(true)},
        {"7.民長紀", new Boolean(true)},
        {"8.盧德傳", new Boolean(true)},
        {"9.撒慕爾紀上", new Boolean(true)},
        {"10.撒慕爾紀下", new Boolean(true)},
        {"11.列王紀上", new Boolean(true)},
        {"12.列王紀下", new Boolean(true)},
        {"13.編年紀上", new Boolean(true)},
        {"14.編年紀下", new Boolean(true)},
        {"15.厄斯德拉上", new Boolean(true)},
        {"16.厄斯德拉下", new Boolean(true)},
        {"17.多俾亞傳", new Boolean(true)},
        {"18.友弟德傳", new Boolean(true)},
        {"19.艾斯德爾", new Boolean(true)},
        {"20.瑪加伯上", new Boolean(true)},
        {"21.瑪加伯下", new Boolean(true)},
        {"22.約伯傳", new Boolean(true)},
        {"23.聖詠集", new Boolean(true)},
        {"24.箴言", new Boolean(true)},
        {"25.訓道篇", new Boolean(true)},
        {"26.雅歌", new Boolean(true)},
        {"27.智慧篇", new Boolean(true)},
        {"28.德訓篇", new Boolean(true)},
        {"29.依撒意亞", new Boolean(true)},
        {"30.耶肋米亞", new Boolean(true)},
        {"31.耶肋米亞哀歌", new Boolean(true)},
        {"32.巴路克", new Boolean(true)},
        {"33.厄則克耳", new Boolean(true)},
        {"34.達尼爾", new Boolean(true)},
        {"35.歐瑟亞", new Boolean(true)},
        {"36.岳厄爾", new Boolean(true)},
        {"37.亞毛斯", new Boolean(true)},
        {"38.亞北底亞", new Boolean(true)},
        {"39.約納", new Boolean(true)},
        {"40.米該亞", new Boolean(true)},
        {"41.納鴻", new Boolean(true)},
        {"42.哈巴谷", new Boolean(true)},
        {"43.索福尼亞", new Boolean(true)},
        {"44.哈蓋", new Boolean(true)},
        {"45.匝加利亞", new Boolean(true)},
        {"46.瑪拉基亞", new Boolean(true)},
        {"47.瑪竇福音", new Boolean(true)},
        {"48.馬爾谷福音", new Boolean(true)},
        {"49.路加福音", new Boolean(true)},
        {"50.若望福音", new Boolean(true)},
        {"51.宗徒大事錄", new Boolean(true)},
        {"52.羅馬書", new Boolean(true)},
        {"53.格林多前書", new Boolean(true)},
        {"54.格林多後書", new Boolean(true)},
        {"55.迦拉達書", new Boolean(true)},
        {"56.厄弗所書", new Boolean(true)},
        {"57.斐理伯書", new Boolean(true)},
        {"58.哥羅森書", new Boolean(true)},
        {"59.得撒洛尼前書", new Boolean(true)},
        {"60.得撒洛尼後書", new Boolean(true)},
        {"61.弟茂德前書", new Boolean(true)},
        {"62.弟茂德後書", new Boolean(true)},
        {"63.弟鐸書", new Boolean(true)},
        {"64.費肋孟書", new Boolean(true)},
        {"65.希伯來書", new Boolean(true)},
        {"66.雅各伯書", new Boolean(true)},
        {"67.伯多祿前書", new Boolean(true)},
        {"68.伯多祿後書", new Boolean(true)},
        {"69.若望一書", new Boolean(true)},
        {"70.若望二書", new Boolean(true)},
        {"71.若望三書", new Boolean(true)},
        {"72.猶達書", new Boolean(true)},
        {"73.默示錄", new Boolean(true)},};
    /**
     * One row per book, with five string columns: the 1-based number, a short name, the full name,
     * and two numeric strings that bound a range whose lower end is "1" in every row. The numbers
     * are stored as text, so callers must parse them; for example, Integer.parseInt(m_book[22][4])
     * gives 151, the largest upper bound in the table. Some full names differ from the filelist4
     * labels: row 18 ends in 傳 while filelist4 row 18 does not, so the two tables can't be matched
     * by their text.
     */
    private String m_book[][] = {
        // 01
        {"1", "創", "創世紀", "1", "50"},
        {"2", "出", "出谷紀", "1", "40"},
        {"3", "肋", "肋未紀", "1", "27"},
        {"4", "戶", "戶籍紀", "1", "37"},
        {"5", "申", "申命紀", "1", "34"},
        // 02 歷史書
        {"6", "蘇", "若蘇厄書", "1", "24"},
        {"7", "民", "民長紀", "1", "21"},
        {"8", "盧", "盧德傳", "1", "4"},
        {"9", "撒上", "撒慕爾紀上", "1", "31"},
        {"10", "撒下", "撒慕爾紀下", "1", "24"},
        {"11", "列上", "列王紀上", "1", "22"},
        {"12", "列下", "列王紀下", "1", "25"},
        {"13", "編上", "編年紀上", "1", "29"},
        {"14", "編下", "編年紀下", "1", "36"},
        {"15", "厄上", "厄斯德拉上", "1", "10"},
        {"16", "厄下", "厄斯德拉下", "1", "13"},
        {"17", "多", "多俾亞傳", "1", "14"},
        {"18", "友", "友弟德傳", "1", "16"},
        {"19", "艾", "艾斯德爾傳", "1", "10"},
        {"20", "加上", "瑪加伯上", "1", "16"},
        {"21", "加下", "瑪加伯下", "1", "15"},
        // 03
        {"22", "約", "約伯傳", "1", "42"},
        {"23", "詠", "聖詠集", "1", "151"},
        {"24", "箴", "箴言", "1", "31"},
        {"25", "訓", "訓道篇", "1", "12"},
        {"26", "歌", "雅歌", "1", "8"},
        // 04
        {"27", "智", "智慧篇", "1", "19"},
        {"28", "德", "德訓篇", "1", "51"},
        {"29", "依", "依撒意亞", "1", "66"},
        {"30", "耶", "耶肋米亞", "1", "52"},
        {"31", "哀", "哀歌", "1", "5"},
        {"32", "巴", "巴路克", "1", "6"},
        {"33", "則", "厄則克耳", "1", "48"},
        {"34", "達", "達尼爾", "1", "14"},
        {"35", "歐", "歐瑟亞", "1", "14"},
        {"36", "岳", "岳厄爾", "1", "4"},
        {"37", "亞", "亞毛斯", "1", "9"},
        {"38", "北", "亞北底亞", "1", "1"},
        {"39", "納", "約納", "1", "4"},
        {"40", "米", "米該亞", "1", "7"},
        {"41", "鴻", "納鴻", "1", "3"},
        {"42", "哈", "哈巴谷", "1", "3"},
        {"43", "索", "索福尼亞", "1", "3"},
        {"44", "蓋", "哈蓋", "1", "2"},
        {"45", "匝", "匝加利亞", "1", "14"},
        {"46", "拉", "瑪拉基亞", "1", "3"},
        // 05 四福音書
        {"47", "瑪", "瑪竇福音", "1", "28"},
        {"48", "谷", "馬爾谷福音", "1", "16"},
        {"49", "路", "路加福音", "1", "24"},
        {"50", "若", "若望福音", "1", "21"},
        // 06 宗徒大事錄
        {"51", "宗", "宗徒大事錄", "1", "28"},
        // 07 宗徒書：書信體
        {"52", "羅", "羅馬書", "1", "16"},
        {"53", "格前", "格林多前書", "1", "16"},
        {"54", "格後", "格林多後書", "1", "13"},
        {"55", "迦", "迦拉達書", "1", "6"},
        {"56", "弗", "厄弗所書", "1", "6"},
        {"57", "斐", "斐理伯書", "1", "4"},
        {"58", "哥", "哥羅森書", "1", "4"},
        {"59", "得前", "得撒洛尼前書", "1", "5"},
        {"60", "得後", "得撒洛尼後書", "1", "3"},
        {"61", "弟前", "弟茂德前書", "1", "6"},
        {"62", "弟後", "弟茂德後書", "1", "4"},
        {"63", "鐸", "弟鐸書", "1", "3"},
        {"64", "費", "費肋孟書", "1", "1"},
        {"65", "希", "希伯來書", "1", "13"},
        {"66", "雅", "雅各伯書", "1", "5"},
        {"67", "伯前", "伯多祿前書", "1", "5"},
        {"68", "伯後", "伯多祿後書", "1", "3"},
        {"69", "若一", "若望一書", "1", "5"},
        {"70", "若二", "若望二書", "1", "1"},
        {"71", "若三", "若望三書", "1", "1"},
        {"72", "猶", "猶達書", "1", "1"},
        // 08 啟示體：象徵體
        {"73", "默", "默示錄", "1", "22"},};
    /**
     * A raw Vector, so elements read from it come back as Object and must be cast by the caller;
     * Vector's methods are synchronized.
     */
    /**
     * Lines split by getLines, cached across the pages of one print job and reset to null after
     * the last page.
     */
    private Vector m_lines;
    /**
     * A compile-time constant, so other classes that read it have the value 4 copied into their
     * own code when they are compiled.
     */
    public static final int TAB_SIZE = 4;

    /**
     * Entry point: builds one frame and keeps no reference to it, so everything the program does
     * after this must be set up by the constructor.
     */
    public static void main(String[] args) {
        new Ebd1007();
    }

  Ebd1007() {
    super("簡易聖經程式辭典版 ebd Ver 0.7 ");
    mbookno=0;
    setFont(new Font("Courier", Font.PLAIN, msize));

//******************** GUI **********
/*  1st panel */
    p5 = new JPanel();
    GridBagLayout gridbag = new GridBagLayout();
    p5.setLayout(gridbag);
/*  panel 42 (3 rd in the GUI)*/
   p42 = new JPanel(); p42.setLayout(new BorderLayout());
/* Panel41 (2nd in the GUI)*/
   p41 = new JPanel(); p41.setLayout(new BorderLayout());
   txtss1 = new JTextField(12);
   p1 = new JPanel();  p1.add(txtss1);
/* panel42,p421 -1 */
    m_htext5=new JTextPane();
    m_htext5 = new JTextPane();
    scroll32 = new JScrollPane(m_htext5);
    p42.add( scroll32,"Center");
/*choice book name, pit 2, p421*/
    m_book1=new String[73];
    int k=0;
    // Copies column 2 of the first 73 rows of m_book into the book combo list, so m_book must have
    // at least 73 rows.
    for(int i=0;i<= m_book1.length-1;i++) {
      m_book1[k]=m_book[i][2]; k=k+1;}
    m_cbbook1 = new JComboBox(m_book1);
    m_cbbook1.setEditable(false);
    m_cbbook1.setSelectedItem( m_book1[0]);
    m_cbbook1.addActionListener( this );
/*choice chapter1 name*/
    m_chapter1=new String[Integer.parseInt(m_book[m_bookno][4])];
    k=0;
    for(int i=Integer.parseInt(m_book[m_bookno][3]); i<= Integer.parseInt(m_book[m_bookno][4]); i++){
      m_chapter1[k]= Integer.toString(i); k=k+1;
    }
    m_cbchapter1 = new JComboBox(m_chapter1);
    m_cbchapter1.setEditable(true);
    m_cbchapter1.setSelectedItem( m_chapter1[0]);
    m_cbchapter1.addActionListener(this);

    p421 = new JPanel();
    p421.add(m_cbbook1); p421.add(m_cbchapter1);
    p42.add( p421, "North");

    m_htext2=new JTextPane(); m_htext7=new JTextPane();
    m_text2=new JTextPane(); txtaa4=new JTextPane();

    m_htext2 = new JTextPane();
    scroll31 = new JScrollPane(m_htext2);
    p41.add(scroll31,"Center");
    m_context = new StyleContext();
    m_kit2 = new CustomHTMLEditorKit();
    m_htext2.setEditorKit(m_kit2);
    // The cast holds because CustomHTMLEditorKit.createDocument always returns a
    // MutableHTMLDocument.
    m_hdoc2 = (MutableHTMLDocument)m_kit2.createDocument();
    m_htext2.setDocument(m_hdoc2);

    m_kit5 = new CustomHTMLEditorKit();
    m_htext5.setEditorKit(m_kit2);
    m_hdoc5 = (MutableHTMLDocument)m_kit5.createDocument();
    m_htext5.setDocument(m_hdoc5);
    m_kit7 = new CustomHTMLEditorKit();
    m_hdoc7 = (MutableHTMLDocument)m_kit7.createDocument();
    m_htext7.setDocument(m_hdoc7);

/*select panel.添題欄,select books use*/
    ChkSet1 = new JCheckBox("選擇", true);
    ButSelec = new JButton("清除"); ButSele1 = new JButton("舊約");
    ButSele2 = new JButton("法律書"); ButSele3=new JButton("雜集");
    ButSele4=new JButton("智慧書"); ButSele51=new JButton("大先知書");
    ButSele52=new JButton("小先知書");
    ButSele6=new JButton("新約");ButSele7=new JButton("福音");
    ButSele8=new JButton("保祿書信"); ButSele9=new JButton("公函");
/*setting p8 panel.*/
    p8 = new JPanel();
    p8.setLayout(new GridLayout(2,1));
    p8.add(ChkSet1);p8.add(ButSelec);
    p8.add(ButSele1);p8.add(ButSele2);p8.add(ButSele3);p8.add(ButSele4);
    p8.add(ButSele51);p8.add(ButSele52);
    p8.add(ButSele6);p8.add(ButSele7);p8.add(ButSele8);p8.add(ButSele9);
/*set 題名 at up of p41 JPanel*/
    p41.add( p1,"North");
/*p2 is selection, JTable=JGrit. GUI*/
    p2 = new JPanel();
    JTable table = new JTable(jm = new MyTableModel());
    // Fixes the table's visible area at 500 by 208 pixels inside scroll2.
    table.setPreferredScrollableViewportSize(new Dimension(500, 208));
    scroll2 = new JScrollPane( table );
    p2.add(scroll2);
/*P2~p8 are put into p5 */
    new GridBagLayout();
    gbLayout = new GridBagLayout();
    gbConstraints = new GridBagConstraints();
    gbConstraints.anchor = GridBagConstraints.WEST;
    p5.setLayout(gbLayout);
    addComponent3(p5, p8, 0, 0, 1, 1);
    addComponent3(p5,  p2, 0, 1, 1, 4);
/*賽圖*/
    p43 = new JPanel(new BorderLayout());
    p400= new JPanel(new BorderLayout());
    // Computed from the initial mx=5 and my=6, before the next lines replace them: tw = 400/5 = 80
    // and th = 400/6 = 66 by integer division.
    tw = iw/mx;  th = ih/my;
    c = p43;
    pan1 = new JPanel(); pan2 = new JPanel();
    // With row 0 of m_do this sets mx=9, my=9, ms=1, me=75 and m_pices=81; loadpicture runs
    // afterwards and sees these values.
    mx = m_do[0][0]; my = m_do[0][1];
    ms = m_do[0][2]; me = m_do[0][3];
    m_pices = mx * my; m_start =ms; m_end = me; m_k=0;
    loadpicture();
    p43.add(pan1,"Center"); p400.add(pan2,"Center");
    selint=1;

    con=ass.DBSingleton.getDBConnect();
    selActno= new Vector<String>();
    frs1 = new FRecordSet("idxf");
    // txtss7 has not been assigned at this point, so every Ffield receives null as its component.
    frs1.add(r0 = new Ffield(txtss7,"bokno",true,1));
    frs1.add(r0 = new Ffield(txtss7,"idxno",true,1));
    frs1.add(r0 = new Ffield(txtss7,"idxno1",true,1));
    frs1.add(r1 = new Ffield(txtss7,"chnum",false,2));
    frs1.add(r1 = new Ffield(txtss7,"chname",false,2));
    frs1.add(r1 = new Ffield(txtss7,"enname",false,2));
    // r0 was reassigned on each add, so the condition and sort order both use the last field
    // stored in it, idxno1.
    frs1.addCond(r0);frs1.addOrderBy(r0);
/******Background of table*/
    lblss3=new JLabel("中文"); lblss4=new JLabel("英文");
    m_txtss3=new JTextField("",8); m_txtss4=new JTextField("",5);
    p600=new JPanel();  p600.setLayout(new BorderLayout());
    JPanel p6=new JPanel();
    p6.add(lblss3); p6.add(m_txtss3); p6.add(lblss4); p6.add(m_txtss4);
    p600.add(p6,"North");
    m_mode1=new DefaultTableModel2();
    m_table=new JTable(m_mode1);
    m_table.setRowSelectionAllowed(true);
    m_table.addMouseListener(this);
    JScrollPane scrollp1 = new JScrollPane(m_table);
    p600.add(scrollp1, "Center");
/******End of Background of table*/
    butss1=new JButton("讀取");butss3=new JButton("清除");OK=new JButton("OK");
    JPanel p15=new JPanel();
    p15.add(butss1); p15.add(butss3); p15.add(OK);
    p600.add(p15,"South");
    OK.addActionListener(this);
    butss1.addActionListener(this);butss3.addActionListener(this);

    JTableHeader header = m_table.getTableHeader();
    // Real-time updates keep the rows repainting while a column is dragged, and ColumnListener
    // receives header clicks.
    header.setUpdateTableInRealTime(true); header.addMouseListener( new ColumnListener());
    header.setReorderingAllowed( true );
//******************P700**************
    m_htext7 = new JTextPane(); m_htext780 = new JTextPane();
    m_kit7 = new CustomHTMLEditorKit();
    m_htext7.setEditorKit(m_kit7);
    m_hdoc7 = (MutableHTMLDocument)m_kit7.createDocument();
    // A StyleSheet is a StyleContext, so m_context now refers to the style sheet of the dictionary
    // document rather than the StyleContext made earlier.
    m_context = m_hdoc7.getStyleSheet();
    m_htext7.setDocument(m_hdoc7);
    // The pane is read-only so that hyperlink clicks reach hyperlinkUpdate; an editable
    // JEditorPane does not fire hyperlink activation events.
    m_htext7.setEditable(false);
    m_htext7.addHyperlinkListener(this);
    p700=new JPanel();p700.setLayout(new BorderLayout());
    scroll70 = new JScrollPane(m_htext7);
    p700.add( scroll70,"Center");
    m_htext7=m_htext7;
    m_htext7.setDocument(m_hdoc7);
//******************P800***************
    p800=new JPanel(); p800.setLayout(new BorderLayout());
    scroll80=new JScrollPane(m_htext780);
    p800.add(scroll80,"Center");
    m_editor80=m_htext780;

    // getResource looks the image up next to this class on the classpath; it must be present,
    // because ImageIcon needs a non-null URL.
    URL imgURL = Ebd1007.class.getResource("hp_All_Saints_07.jpg");
    // Tabs appear in the order added: the image, selection, search, book picker, chapter picker,
    // chapter text, dictionary index and dictionary.
    jtp = new JTabbedPane(JTabbedPane.TOP);
    jtp.add(new JLabel(new ImageIcon(imgURL)),"聖像");
    jtp.add(p5,"選擇聖經搜尋卷冊");
    jtp.add(p41,"聖經搜尋");
    jtp.add(p43,"選聖經卷冊");
    jtp.add(p400,"選聖經章節");jtp.add(p42,"聖經章節");
//**********此區選出聖經辭典***********
    jtp.add(p600,"辭典索引"); jtp.add(p700,"聖經辭典");
    getContentPane().add(jtp,BorderLayout.CENTER);
//**********此區選出聖經辭典**********
    mhfd2 =new HashMap<String, ChapData>();
    // The loop stops one short of the array length, so the last m_book2 entry is not indexed. A
    // repeated s2 key keeps the later entry.
    for (int kk=0;kk<(m_book2.length -1);kk++)
      mhfd2.put(m_book2[kk].s2,m_book2[kk]);
/*************************/
//*********Button Listener******************
    ChkSet1.addItemListener(this); ButSelec.addActionListener(this);
    ButSele1.addActionListener(this); ButSele2.addActionListener(this);
    ButSele3.addActionListener(this); ButSele4.addActionListener(this);
    ButSele51.addActionListener(this); ButSele52.addActionListener(this);
    ButSele6.addActionListener(this); ButSele7.addActionListener(this);
    ButSele8.addActionListener(this); ButSele9.addActionListener(this);
//******************
    JMenu fileMenu = buildFileMenu();
    JMenu modeMenu1 = buildBookMenu();
    JMenu bookMenu = buildBook1Menu();
    JMenu modeMenu2 = buildBook2Menu();
    JMenu sizeMenu = buildFontMenu();
    JMenu helpMenu = buildHelpMenu();
//*******Menu bar***************
    JMenuBar mb = new JMenuBar();
    // The toolbar goes at the top of the content pane, north of the tabbed pane added earlier.
    JToolBar  m_toolBar = buildToolBar();
    getContentPane().add(m_toolBar,"North");
    mb.add(fileMenu);
    mb.add(mf);
    mb.add(bookMenu);
    mb.add(modeMenu1); mb.add(modeMenu2);
    mb.add(sizeMenu);
    mb.add(helpMenu);
    setJMenuBar(mb);
    setSize(720, 480);
//**********************
    fileMenu.addActionListener(this);
    helpMenu.addActionListener(this);

    // Closing the window ends the whole JVM rather than just disposing the frame.
    addWindowListener(new WindowAdapter(){
      @Override
      public void windowClosing(WindowEvent e) { System.exit(0);}
    });
        // Init full element popup menu
    seleItem = elementPopup.add(new JMenuItem("全選"));
    cutItem = elementPopup.add(new JMenuItem("剪下"));
    copyItem = elementPopup.add(new JMenuItem("複製"));
    pasteItem = elementPopup.add(new JMenuItem("貼上"));

    seleItem.addActionListener(this);
    cutItem.addActionListener(this);
    copyItem.addActionListener(this);
    pasteItem.addActionListener(this);

    elementPopup.addPopupMenuListener(this);

    m_htext2.addMouseListener(this);
    m_htext2.addCaretListener(this);
    m_htext7.addMouseListener(this);
    m_htext7.addCaretListener(this);
    m_htext5.addMouseListener(this);
    // m_doc2 is not assigned in the constructor, so m_docp starts as null while m_htextp points at
    // the search pane; 預覽 points both at the pane of the current tab.
    m_htextp=m_htext2; m_docp=m_doc2;
    setVisible(true);
  }

  /**
   * JToolBar.add(Action) creates the button but hides the action's text, so the name is set back
   * explicitly. Turning off focus keeps the keyboard caret in the text pane when a toolbar button
   * is clicked.
   */
  private JButton addToolBarButton(Action action){
    JButton b = m_toolBar.add(action);
    b.setBorder(BorderFactory.createRaisedBevelBorder());
    b.setText((String)action.getValue(Action.NAME));
    b.setFont(new Font("新細明體",Font.PLAIN,12));
    b.setFocusable(false);
    return b;
  }

  protected JMenu buildFileMenu(){
    JMenu menu = new JMenu("檔案(F)");
    menu.setMnemonic('F');
    JMenuItem mItem;
    mItem = new JMenuItem("預覽");
    JMenuItem mI1 =new JMenuItem("離開");

    menu.add(mItem); menu.add(mI1);
    mItem.addActionListener(this);
    mI1.addActionListener(this);
    return menu;
  }

  /**
   * The items are independent check boxes, not a button group, so several versions can be ticked
   * at once; only the first starts selected.
   */
  protected JMenu buildBookMenu(){
    JMenu menu = new JMenu("並列聖經版本(T)");
    menu.setMnemonic('T');
    //by JCheckBoxMenuItem(String text, boolean selected)
    mB = new JCheckBoxMenuItem("思高本",true);
    mC =new JCheckBoxMenuItem("牧靈聖經",false);
    mU = new JCheckBoxMenuItem("吳經熊本",false);
    mX = new JCheckBoxMenuItem("American Bible",false);
    mH = new JCheckBoxMenuItem("和合本",false);

    menu.add(mB);
    menu.add(mC); menu.add(mU); menu.add(mX); menu.add(mH);
    mB.addActionListener(this);
    mC.addActionListener(this);
    mU.addActionListener(this);
    mX.addActionListener(this);
    mH.addActionListener(this);
    return menu;
  }

  protected JMenu buildFontMenu(){
    JMenu  menu = new JMenu("字體大小(S)");
    menu.setMnemonic('S');
    // The ButtonGroup lets only one size be selected at a time. Index 0, the size "0", is selected
    // at start.
    ButtonGroup group = new ButtonGroup();
    for(int i=0;i<=m_FontSize.length-1;i++){
      m_Font[i]=new JRadioButtonMenuItem(m_FontSize[i]);
      m_Font[i].setSelected(false);
      if(i==0) m_Font[i].setSelected(true);
      m_Font[i].addActionListener(this);
      menu.add(m_Font[i]); group.add(m_Font[i]);
    }
    return menu;
  }

  /**
   * Mirrors buildBookMenu but fills the separate mB1..mH1 fields, so the parallel-display and
   * search selections are tracked independently.
   */
  protected JMenu buildBook1Menu(){
    JMenu menu = new JMenu("搜尋聖經版本(V)");
    menu.setMnemonic('V');
    //by JCheckBoxMenuItem(String text, boolean selected)
    mB1 = new JCheckBoxMenuItem("思高本",true);
    mC1 =new JCheckBoxMenuItem("牧靈聖經",false);
    mU1 = new JCheckBoxMenuItem("吳經熊本",false);
    mX1 = new JCheckBoxMenuItem("American Bible",false);
    mH1 = new JCheckBoxMenuItem("和合本",false);

    menu.add(mB1);
    menu.add(mC1); menu.add(mU1); menu.add(mX1); menu.add(mH1);
    mB1.addActionListener(this);
    mC1.addActionListener(this);
    mU1.addActionListener(this);
    mX1.addActionListener(this);
    mH1.addActionListener(this);
    return menu;
  }


/**
 * Both dictionary check items start checked and send their toggles to actionPerformed.
 */
protected JMenu buildBook2Menu() {
	    JMenu finder = new JMenu("搜尋辭典版本(D)");
	    finder.setMnemonic('D');

   	    mB2 = new JCheckBoxMenuItem ("思高聖經辭典" ,true);
   	    mC2 = new JCheckBoxMenuItem ("光啟神學辭典",true);
   	    finder.add(mB2);
   	    finder.add(mC2);
   	    mB2.addActionListener (this);
   	    mC2.addActionListener (this);

	    return finder;
	}


  protected JMenu buildHelpMenu() {
    JMenu man = new JMenu("說明(H)");
    man.setMnemonic('H');
    JMenuItem about = new JMenuItem("感謝");
    JMenuItem aee = new JMenuItem("關於");
    man.add(about);
    man.add(aee);
    about.addActionListener(this);
    aee.addActionListener(this);
    return man;
  }
  
  public void showThankBox() {
   	        JOptionPane.showMessageDialog(Ebd1007.this,
		           "這些程式的完成發行\n"+
			   		"\t\t很感謝網路上的教友\n");
   }

  public void showAboutBox() {
   	        JOptionPane.showMessageDialog(Ebd1007.this,
		           "\t簡易聖經程式辭典版 ebd Ver 0.7 \n\n"+
		   		   "\t\t新世紀!    新福傳!    歡迎拷貝使用\n\n");
   }
  
  /**
   * Each action that gets a toolbar button also gets a matching item in mf, in the same order; the
   * copy, paste and cancel actions are only created and stored.
   */
  public JToolBar buildToolBar(){
    mopenAction = new FileAction(Ebd1007.this,"開檔","gopen.png", KeyStroke.getKeyStroke(KeyEvent.VK_F7, 0));
    addToolBarButton(mopenAction); // 將 mopenAction 放入按鈕列
    mf.add(new JMenuItem(mopenAction));

    msavefAction = new FileAction(Ebd1007.this,"存檔","gsavef.png", KeyStroke.getKeyStroke(KeyEvent.VK_F7, 0));
    addToolBarButton(msavefAction); // 將 msavefAction 放入按鈕列
    mf.add(new JMenuItem(msavefAction));

    mclsAction = new FileAction(Ebd1007.this,"清除","gdelete.png", KeyStroke.getKeyStroke(KeyEvent.VK_F7, 0));
    addToolBarButton(mclsAction); // 將 mclsAction 放入按鈕列
    mf.add(new JMenuItem(mclsAction));

    mseaAction = new FileAction(Ebd1007.this,"搜尋","gsearch.png",KeyStroke.getKeyStroke(KeyEvent.VK_F4, 0));
    addToolBarButton(mseaAction); // 將 mseaAction 放入按鈕列
    mf.add(new JMenuItem(mseaAction));

    mchaAction = new FileAction(Ebd1007.this,"整章","gchapter.png",KeyStroke.getKeyStroke(KeyEvent.VK_F5, 0));
    addToolBarButton(mchaAction); // 將 mchaAction 放入按鈕列
    mf.add(new JMenuItem(mchaAction));
    mdictAction = new FileAction(Ebd1007.this,"辭典","gbook.png",KeyStroke.getKeyStroke(KeyEvent.VK_F6, 0));
    addToolBarButton(mdictAction); // 將 mdictAction 放入按鈕列
    mf.add(new JMenuItem(mdictAction));
    mprtAction = new FileAction(Ebd1007.this,"印表","gprint.png",KeyStroke.getKeyStroke(KeyEvent.VK_F8, 0));
    addToolBarButton(mprtAction); // 將 mprtAction 放入按鈕列
    mf.add(new JMenuItem(mprtAction));
    mcopyAction = new FileAction(Ebd1007.this,"複製","gcopy.png");
    mpasteAction = new FileAction(Ebd1007.this,"貼上","gpaste.png");

    mcancelAction = new FileAction(Ebd1007.this,"取消","gcancel.png");

    mexitAction = new FileAction(Ebd1007.this,"離開","gexit.png");
    addToolBarButton(mexitAction); // 將 mexitAction 放入按鈕列
    mf.add(new JMenuItem(mexitAction));

    return m_toolBar;
  }

  	/**
  	 * Places c at grid cell (x, y), spanning width by height cells, through the shared
  	 * gbConstraints; GridBagLayout.setConstraints keeps its own copy, so later calls don't change
  	 * c, but other constraint fields set earlier carry over. gbLayout and gbConstraints must
  	 * already exist and container must use gbLayout.
  	 */
  	private void addComponent3(JComponent container, JComponent c,
			int x, int y, int width, int height) {
			gbConstraints.gridx = x;
			gbConstraints.gridy = y;

			gbConstraints.gridwidth = width;

			gbConstraints.gridheight = height;

			gbLayout.setConstraints(c, gbConstraints);

			container.add(c);
	}
  	
  	 /*
    Action 處理
   */

  public void actionPerformed(ActionEvent e) {

    int i = 0, j = 0, k = 0;
    Object action = e.getSource();
    // Book chosen in the book combo: the chapter list is rebuilt from the book's row in m_book,
    // where columns 3 and 4 are parsed as the first and last chapter numbers and column 1 starts
    // the chapter key.
    if (action == m_cbbook1) {
      try {
        m_bookno = m_cbbook1.getSelectedIndex();
      }
      catch (NumberFormatException error) {
        return;
      }
      System.out.println("[>]"+m_bookno+"/"+m_book[m_bookno][4]);
      // Book 18 gets six extra slots because its list interleaves six 補錄 labels with numbered
      // chapters 1 to 10, sixteen entries in all; other books get column 4 plus one slots.
      if(m_bookno==18){
    	  m_chapter1 = new String[Integer.parseInt(m_book[m_bookno][4]) + 1 + 6];
      }else{
          m_chapter1 = new String[Integer.parseInt(m_book[m_bookno][4]) + 1];      
      }


      // The listener is detached while the list is cleared and refilled, since adding the first
      // item to an empty combo selects it and would run the chapter branch below before m_chapter1
      // is filled.
      m_cbchapter1.removeActionListener(this);
      m_cbchapter1.removeAllItems();

      if(m_bookno==18){
        m_chapter1[i] = "補錄甲"; m_cbchapter1.addItem(m_chapter1[i++]);
        m_chapter1[i] = "1"; m_cbchapter1.addItem(m_chapter1[i++]);
        m_chapter1[i] = "2"; m_cbchapter1.addItem(m_chapter1[i++]);
        m_chapter1[i] = "3"; m_cbchapter1.addItem(m_chapter1[i++]);
        m_chapter1[i] = "補錄乙"; m_cbchapter1.addItem(m_chapter1[i++]);
        m_chapter1[i] = "4"; m_cbchapter1.addItem(m_chapter1[i++]);
        m_chapter1[i] = "補錄丙"; m_cbchapter1.addItem(m_chapter1[i++]);
        m_chapter1[i] = "補錄丁"; m_cbchapter1.addItem(m_chapter1[i++]);
        m_chapter1[i] = "5"; m_cbchapter1.addItem(m_chapter1[i++]);
        m_chapter1[i] = "6"; m_cbchapter1.addItem(m_chapter1[i++]);
        m_chapter1[i] = "7"; m_cbchapter1.addItem(m_chapter1[i++]);
        m_chapter1[i] = "8"; m_cbchapter1.addItem(m_chapter1[i++]);
        m_chapter1[i] = "補錄戊"; m_cbchapter1.addItem(m_chapter1[i++]);
        m_chapter1[i] = "9"; m_cbchapter1.addItem(m_chapter1[i++]);
        m_chapter1[i] = "10"; m_cbchapter1.addItem(m_chapter1[i++]);
        m_chapter1[i] = "補錄己"; m_cbchapter1.addItem(m_chapter1[i++]);
      }else if((m_bookno==37)||(m_bookno==69)||(m_bookno==70)||(m_bookno==71)){
          String bno=m_book[m_bookno][1];
          m_text2.setText("");
          gotoChapter(m_text2,m_bookno,bno);
          m_htext5.setCaretPosition(0);
      }else{

    	  // Example: with column 3 "1" and column 4 "3", labels "1", "2", "3" go to indexes 0 to
    	  // 2, so combo index and array index agree.
    	  for (k = Integer.parseInt(m_book[m_bookno][3]); k <= Integer
    	              .parseInt(m_book[m_bookno][4]); k++) {
          m_chapter1[i] = Integer.toString(k);
          m_cbchapter1.addItem(m_chapter1[i++]);// 加入章

        }
      }

      System.out.println("[1>]"+m_bookno+"/"+m_book[m_bookno][4]+"/"+m_book[m_bookno][4]+"/"+k);

      // Reattached before the first label is selected, so that selection fires the chapter branch
      // below.
      m_cbchapter1.addActionListener(this);
      m_cbchapter1.setSelectedItem(m_chapter1[0]);
      m_cbchapter1.updateUI();

    }

    // Chapter chosen: the four whole-book cases load the whole book into m_text2.
    // Otherwise the key is built from the name and selected label, e.g. name "X" with label "3"
    // gives "X 3:"; gotoChapter loads that chapter and getGoToText5 applies the text from txtss1.
    if (action == m_cbchapter1) {
        if((m_bookno==37)||(m_bookno==69)||(m_bookno==70)||(m_bookno==71)){

            String bookName = m_book[m_bookno][1];    //取得書名 
            m_text2.setText("");

            String ss1 = txtss1.getText();
            gotoChapter(m_text2, m_bookno, bookName);
            getGoToText5(m_text2, ss1);
            m_htext5.setCaretPosition(0);
        }else{
              try {
                m_chapterno = m_cbchapter1.getSelectedIndex();
              }
              catch (NumberFormatException error) {
                return;
              }
              System.out.println("[2>]"+m_chapterno+"/"+m_book[m_bookno][1]);
              System.out.println("[3>]"+m_bookno+"/"+m_book[m_bookno][1]);

              String bookName = m_book[m_bookno][1];    //取得書名
              String bno = m_book[m_bookno][1] + " " + m_chapter1[m_chapterno] + ":";
              System.out.println("[4>]"+bookName+">"+bno);
              m_text2.setText("");



              String ss1 = txtss1.getText();

              gotoChapter(m_text2, m_bookno, bno);
              getGoToText5(m_text2, ss1);
              m_htext5.setCaretPosition(0);

        }

    }

    // Font items: the index k of the chosen radio item picks the size in m_FontSize, and the open
    // tab picks the pane: 2 for m_htext2, 5 for m_htext5, 7 for m_htext7. Any exception, including
    // a failed parse, is dropped.
    for (k = 0; k <= m_Font.length - 1; k++) {
        if ((m_Font[k] == e.getSource()) && (m_Font[k].isSelected())){
        	try {
	            msize = Integer.parseInt(m_FontSize[k]);
	            System.out.println("act="+jtp.getSelectedIndex());

	            if (jtp.getSelectedIndex() == 2) {
	                if (msize != 0) {
		                m_htext2.getDocument();
		                // m_htext2 and m_htext7 are made editable only for the attribute change
		                // and set read-only again right after.
		                m_htext2.setEditable(true);
		                MutableAttributeSet attr = new SimpleAttributeSet();
		                StyleConstants.setFontSize(attr, msize);
		                setAttributeSet1(m_htext2, attr);
		                m_htext2.setEditable(false);
		            }
		            m_htext2.setCaretPosition(0);
	            } else if (jtp.getSelectedIndex() == 5) {
		            if (msize != 0) {
		                m_htext5.getDocument();
		                MutableAttributeSet attr = new SimpleAttributeSet();
		                StyleConstants.setFontSize(attr, msize);
		                setAttributeSet2(m_htext5, attr);
		            }
		            m_htext5.setCaretPosition(0);
	            } else if (jtp.getSelectedIndex() == 7) {
		            if (msize != 0) {
		                m_htext7.getDocument();
		                m_htext7.setEditable(true);
		                MutableAttributeSet attr = new SimpleAttributeSet();
		                StyleConstants.setFontSize(attr, msize);
		                setAttributeSet3(m_htext7, attr);
		                m_htext7.setEditable(false);
		            }
		            m_htext7.setCaretPosition(0);
	            }

        	}catch (Exception ex) {
        	}        	
        }
    }

    // Menu commands are matched on their action command text, which for the help items is their
    // label.
    if(e.getActionCommand() == "離開"){
        System.exit(0);
    }else if(e.getActionCommand() == "預覽"){
        m_htextp = jtp.getSelectedIndex() == 5 ? m_htext5 : jtp.getSelectedIndex() == 7 ? m_htext7 : m_htext2;
        m_docp = (DefaultStyledDocument) m_htextp.getDocument();
        new PrintPreview(this, "預覽");
    }else if(e.getActionCommand() == "感謝"){
    	showThankBox();
    }else if(e.getActionCommand() == "關於"){
        showAboutBox();
    }else if(e.getSource() == seleItem){
	    if (jtp.getSelectedIndex() == 2) {
	        m_htext2.selectAll();
	    }
	    if (jtp.getSelectedIndex() == 5) {
	        m_htext5.selectAll();
	    }
    }else if(e.getSource() == copyItem){
	    if (jtp.getSelectedIndex() == 2) {
	    	m_htext2.copy();
	    }
	    if (jtp.getSelectedIndex() == 5) {
	        m_htext5.copy();
	    }
    }else if(e.getSource() == cutItem){
	    if (jtp.getSelectedIndex() == 2) {
	    	m_htext2.cut();
	    }
	    if (jtp.getSelectedIndex() == 5) {
	        m_htext5.cut();
	    }
    }else if(e.getSource() == pasteItem){
	    if (jtp.getSelectedIndex() == 2) {
	    	m_htext2.paste();
	    }
	    if (jtp.getSelectedIndex() == 5) {
	        m_htext5.paste();
	    }
    }else if(e.getSource() == ButSelec){
	    // Range buttons tick rows of jm: ButSelec clears rows 0 to 72, ButSele1 ticks 0 to 45 and
	    // ButSele6 ticks 46 to 72. ButSele2, 3, 4, 51 and 52 split 0 to 45 into 0-4, 5-20, 21-27,
	    // 28-33 and 34-45, and ButSele7, 8 and 9 split 46 to 72 into 46-49, 50-64 and 65-72.
	    for (i = 0; i < 73 ; i++) {
	    	jm.setBooleanAt(i, new Boolean(false));
	    }
    }else if(e.getSource() == ButSele1){
	    for (i = 0; i < 46 ; i++) {
	    	jm.setBooleanAt(i, msetchk);
	    }
    }else if(e.getSource() == ButSele2){
	    for (i = 0; i < 5 ; i++) {
	    	jm.setBooleanAt(i, msetchk);
	    }
    }else if(e.getSource() == ButSele3){
	    for (i = 5; i < 21 ; i++) {
	    	jm.setBooleanAt(i, msetchk);
	    }
    }else if(e.getSource() == ButSele4){
	    for (i = 21; i < 28 ; i++) {
	    	jm.setBooleanAt(i, msetchk);
	    }
    }else if(e.getSource() == ButSele51){
	    for (i = 28; i < 34 ; i++) {
	    	jm.setBooleanAt(i, msetchk);
	    }
    }else if(e.getSource() == ButSele52){
	    for (i = 34; i < 46 ; i++) {
	    	jm.setBooleanAt(i, msetchk);
	    }
    }else if(e.getSource() == ButSele6){
	    for (i = 46; i < 73 ; i++) {
	    	jm.setBooleanAt(i, msetchk);
	    }
    }else if(e.getSource() == ButSele7){
	    for (i = 46; i < 50 ; i++) {
	    	jm.setBooleanAt(i, msetchk);
	    }
    }else if(e.getSource() == ButSele8){
	    for (i = 50; i < 65 ; i++) {
	    	jm.setBooleanAt(i, msetchk);
	    }
    }else if(e.getSource() == ButSele9){
	    for (i = 65; i < 73 ; i++) {
	    	jm.setBooleanAt(i, msetchk);
	    }
    }   
    

      /*
      ** 按鈕控制
       */
      for (i = 0; i < m_pices; i++)
        if (e.getSource() == butt[i]) {
          // Book button i selects book i in the combo and in m_bookno, builds a new chapter grid
          // with one button per chapter, cbutt[0] for the first, and shows tab 4.
          try {
            m_cbbook1.setSelectedIndex(i);
            m_bookno = i;
          }catch (NumberFormatException error) {
            return;
          }

          // The previous panel is removed and replaced rather than cleared, so pan2 always refers
          // to the panel currently in p400.
          p400.remove(pan2);
          pan2 = new JPanel();
          pan2.setLayout(new GridLayout(15, 10));

          j = 0;
          for (k = Integer.parseInt(m_book[i][3]); k <= Integer
                      .parseInt(m_book[i][4]); k++,j++) {
        	  cbutt[j] = new JButton(Integer.toString(k));
              cbutt[j].setFont(new Font("新細明體", Font.PLAIN, 10));
              cbutt[j].addActionListener(this);
              cbutt[j].addMouseListener(this);
              pan2.add(cbutt[j]);
          } // 新加按鈕

          p400.add(pan2 , "Center");
          jtp.setSelectedIndex(4);
        }


       // Chapter button i selects the combo entry with its label; the loop bound is column 4 of the
       // current book.
       for (i = 0; i <= Integer.parseInt(m_book[m_bookno][4]); i++) {

        if (e.getSource() == cbutt[i]) {

          // Shows tab 5, selects the button's label in the chapter combo and reloads the chapter
          // into m_text2 with the same key format as the combo branch.
          jtp.setSelectedIndex(5);
          try {
            m_cbchapter1.setSelectedItem(cbutt[i].getText());
            m_chapterno = m_cbchapter1.getSelectedIndex();

          }catch (NumberFormatException error) {
            return;
          }


          String bno = m_book[m_bookno][1] + " " + cbutt[i].getText() + ":";
          m_text2.setText("");

          String ss1 = txtss1.getText();


            gotoChapter(m_text2, m_bookno, bno);
            getGoToText5(m_text2, ss1);
          m_htext5.setCaretPosition(0);

        }
      }

      // butss1 asks m_mode1 to load with argument 1; butss3 empties both search fields.
      if (e.getSource() == butss1) {
    	  m_mode1.loading(1);
      }

      if (e.getSource() == butss3) {
    	  m_txtss3.setText("");
    	  m_txtss4.setText("");
      }

      if (e.getSource() == OK) {
    	  // vSel "1" opens a dictionary entry: the number from getvSel3 is left-padded to four
    	  // digits, e.g. "12" becomes "000012" and then "0012", giving "Dict2A/d0012". vSel "2"
    	  // pads to three digits, e.g. "7" gives "TEXTS/T007". Longer numbers keep only their last
    	  // digits, and both cases then show tab 7.
    	  m_pagebok = m_mode1.getvSel();
    	  if(m_mode1.getvSel().equals("1")){
	    	  String str3;
	    	  m_mode1.getvSel2().trim();
	    	  
	    	  str3="0000"+m_mode1.getvSel3().trim();
	    	  str3 = str3.substring(str3.length()-4) ;
	    	  System.out.println("1s2"+str3);
	    	  actionGo("Dict2A/d"+str3);
          jtp.setSelectedIndex(7);
    	  }
    	  if(m_mode1.getvSel().equals("2")){
	    	  String str3;
	    	  m_mode1.getvSel2().trim();
	    	  str3="0000"+m_mode1.getvSel3().trim();
	    	  str3 = str3.substring(str3.length()-3) ;
	    	  System.out.println("2s2"+str3);
	    	  actionGo("TEXTS/T"+str3);
          jtp.setSelectedIndex(7);
    	  }
      }

      // Repaints the frame after every event, whichever branch ran.
      repaint();
  }

  /**
   * The two-argument forms apply the attributes as character attributes by passing desperate as
   * false.
   */
  protected void setAttributeSet1(JTextPane editor1,AttributeSet a) {
    setAttributeSet1(editor1,a, false);
  }

  protected void setAttributeSet2(JTextPane editor2,AttributeSet a) {
    setAttributeSet2(editor2,a, false);
  }

  protected void setAttributeSet3(JTextPane editor3,AttributeSet a) {
    setAttributeSet3(editor3,a, false);
  }

  /**
   * Applies a over the whole text of editor, found by selecting all of it, but writes the change
   * into m_hdoc2. desperate picks paragraph attributes, otherwise character attributes; replace
   * false merges a into existing attributes, so only the font size changes. On an empty pane both
   * positions are 0 and the length passed is 0.
   */
  protected void setAttributeSet1(JTextPane editor,AttributeSet a,
                                 boolean desperate) {
		editor.selectAll();
	  	int pos1 = editor.getSelectionStart();
	    int pos2 = editor.getSelectionEnd();

		if (desperate) {
			m_hdoc2.setParagraphAttributes(pos1, pos2 - pos1, a,
			    false);
		} else {
			if (pos1 != pos2) {
			    m_hdoc2.setCharacterAttributes(pos1, pos2 - pos1,
			        a, false);
			} else {
			    m_hdoc2.setCharacterAttributes(pos1, pos2 - pos1, a,false);
			}
		}
	}
	/**
	 * Selects all text in htext and applies a to m_hdoc5 over that selection range; htext supplies
	 * only the offsets. With replace set to false the new attributes merge into the existing ones.
	 * Both character branches make the same call, so an empty pane gives a zero-length update.
	 */
	protected void setAttributeSet2(JTextPane htext,AttributeSet a, boolean onlyPara) {
		htext.selectAll();		
		int p0, p1;

		p0 = htext.getSelectionStart();
		p1 = htext.getSelectionEnd();
		// onlyPara chooses paragraph attributes; otherwise the same range gets character
		// attributes.
		if (onlyPara)
			m_hdoc5.setParagraphAttributes(p0, p1 - p0, a, false);
		else {
			if (p0 == p1)
				m_hdoc5.setCharacterAttributes(p0, p1 - p0, a, false);
			else
			{
				m_hdoc5.setCharacterAttributes(p0, p1 - p0, a, false);
				}
		}

	}
	/**
	 * Same steps as setAttributeSet2, but the attributes go to m_hdoc7.
	 */
	protected void setAttributeSet3(JTextPane htext,AttributeSet a, boolean onlyPara) {
		htext.selectAll();		
		int p0, p1;

		p0 = htext.getSelectionStart();
		p1 = htext.getSelectionEnd();
		if (onlyPara)
			m_hdoc7.setParagraphAttributes(p0, p1 - p0, a, false);
		else {
			if (p0 == p1)
				m_hdoc7.setCharacterAttributes(p0, p1 - p0, a, false);
			else
			{
				m_hdoc7.setCharacterAttributes(p0, p1 - p0, a, false);
				}
		}

	}
	
	public void caretUpdate(CaretEvent e) {
		System.out.println(m_htext2.getCaretPosition());
		this.mcu=m_htext2.getCaretPosition();
	}
	/**
	 * Only events from ChkSet1 change msetchk; any change that is not SELECTED, which for an
	 * ItemEvent means DESELECTED, sets it to false.
	 */
	public void itemStateChanged(ItemEvent e) {
		if (e.getStateChange() == ItemEvent.SELECTED) {
			if (e.getSource() == ChkSet1) {
				msetchk = new Boolean(true);
			}
		} else {
			if (e.getSource() == ChkSet1) {
				msetchk = new Boolean(false);
			}
		}
	}
	 /**
	  * Inserts str with the given style at the end of m_htext2's document; a BadLocationException
	  * is printed and the text is dropped. The overload below does the same for any pane, and
	  * append8 repeats it.
	  */
	 protected void append(String str, AttributeSet style) {
         Document doc = m_htext2.getDocument();
         try {
             doc.insertString(doc.getLength(), str, style);
         } catch (BadLocationException e) {
             System.out.println(e);
         }
     }
	protected void append(JTextPane htext,String str, AttributeSet style) {
		Document doc = htext.getDocument();
		try {
			doc.insertString(doc.getLength(), str, style);
		} catch (BadLocationException e) {
			System.out.println(e);
		}
	}
	protected void append8(JTextPane htext,String str, AttributeSet style) {
		Document doc = htext.getDocument();
		try {
			doc.insertString(doc.getLength(), str, style);
		} catch (BadLocationException e) {
			System.out.println(e);
		}
	}
	/**
	 * Appends to m_htext the line groups from the selected resources that contain w. A group
	 * starts at a "思高" line. Lines before the first hit are held in buff or buff1; the hit line
	 * goes to doSearch1 and sets start to 1, after which held text is flushed and later lines are
	 * appended directly. Example with every item selected: "思高 a", "牧靈 b w", "吳譯 c", "和合 d" gives
	 * buff = "思高 a\n". At "牧靈 b w", buff is appended and the line passed to doSearch1, then c and
	 * d are appended as they arrive.
	 */
	public void filter2(JTextPane m_htext,String w) {


		// attrBlack and attrBlack1 both give black, non-bold text at msize; attrBlack1 is used for
		// "新美" lines and for buff1.
		SimpleAttributeSet attrBlack = new SimpleAttributeSet();
		StyleConstants.setForeground(attrBlack, Color.black);
		StyleConstants.setBold(attrBlack, false);
		StyleConstants.setFontSize(attrBlack, msize);
		
		SimpleAttributeSet attrRed = new SimpleAttributeSet();
		StyleConstants.setForeground(attrRed, Color.red);
		StyleConstants.setBold(attrRed, false);
		StyleConstants.setFontSize(attrRed, msize);
		
		SimpleAttributeSet attr1 = new SimpleAttributeSet();
		StyleConstants.setForeground(attr1, Color.blue);
		
		SimpleAttributeSet attrRed1 = new SimpleAttributeSet();
		StyleConstants.setForeground(attrRed1, Color.red);
		StyleConstants.setBold(attrRed1, false);
		StyleConstants.setFontSize(attrRed1, msize);

		SimpleAttributeSet attr3 = new SimpleAttributeSet();
		StyleConstants.setForeground(attr3, Color.blue);
		
		SimpleAttributeSet attrBlack1 = new SimpleAttributeSet();
		StyleConstants.setForeground(attrBlack1, Color.black);
		StyleConstants.setBold(attrBlack1, false);
		StyleConstants.setFontSize(attrBlack1, msize);

		// Covers indexes 0 through 72 inclusive, 73 entries; the result of jm.isSet is compared
		// with the string "true" to pick which entries to read.
		for(int i33=0;i33<=72;i33++){
 		if(jm.isSet(i33).equals("true")){
			try {
				System.out.println("/"+i33+"/"+filelist2[i33]);
				// The resource name is the uppercased filelist2 entry under bibleall5, looked up
				// relative to the Ebd1007 class.
				URL u = Ebd1007.class.getResource("bibleall5/" + filelist2[i33].toUpperCase());

				DataInputStream in = new DataInputStream(u.openStream());
				// An InputStreamReader without a charset decodes with the platform default, so the
				// prefix comparisons below match only if the resource's encoding agrees with it.
				InputStreamReader r = new InputStreamReader(in);
				BufferedReader br = new BufferedReader(r);
				String strLine;
				// start stays 0 until a line in the current group contains w, then becomes 1 so
				// the group's later lines go straight to the pane; it is reset for each file and
				// each group.
				int start=0;
				int chk4=0;
				try {
					System.out.println(">"+filelist2[i33]);
					System.out.println(">"+ msize);
					
					System.out.println(">"+w);

					// Reading ends when readLine returns null or through the EOFException handler;
					// both set chk4 to 1.
					while(chk4==0){
						try{
							strLine=br.readLine() ; 
							if ( strLine==null )chk4=1;
							else 
							{	
							    // Blank lines are skipped without touching the group state.
							    if(strLine.trim().equals("")){}
							    else {
								// each verse group starts with the "思高" line: reset the pending buffers
								if(strLine.trim().substring(0,2).equals("思高")) {
							    	   start=0;
									   buff="";
									   buff1="";
							       }
								// Only one branch of this chain runs per line; a line whose prefix
								// matches none of them, or whose item is not selected, never
								// reaches the pane.
								if(strLine.trim().substring(0,2).equals("思高")&&mB.isSelected()){
								    // With mB1 off, "思高" lines are never searched, only buffered,
								    // so they appear only if a later line in the group hits.
								    if(mB1.isSelected()){
								    	  // indexOf is an exact, case-sensitive match; an empty w
								    	  // matches every line, since indexOf of an empty string
								    	  // is 0.
								    	  if(strLine.indexOf(w)!=-1){
								    		 append(m_htext, buff, attrBlack);
								    		 doSearch1(m_htext,strLine,w);
								    		 buff="";
								    		 start=1;
								    	  }
								    	  else if(start==1){
								    		  append(m_htext, buff, attrBlack);
								    		  append(m_htext, strLine, attrBlack);
								    		  append(m_htext, "\n", attrBlack);
								    		  buff="";
								    	  }
								    	  else{
								    		  buff=buff+strLine+"\n";
								    	  }
								      }
								       else{
									      buff=buff+strLine+"\n";
								       }
								} else if(strLine.trim().substring(0,2).equals("牧靈")&&mC.isSelected()) {
								    if(mC1.isSelected()){
								    	  if(strLine.indexOf(w)!=-1){
								    		  append(m_htext, buff, attrBlack);
								    		  doSearch1(m_htext,strLine,w);
								    		  buff="";
								    		  start=1;
								    	  }
								    	  else if(start==1){
								    		  append(m_htext, buff, attrBlack);
								    		  append(m_htext, strLine, attrBlack);
								    		  append(m_htext, "\n", attrBlack);
								    		  buff="";
								    	  }
								    	  else{
								    		  buff=buff+strLine+"\n";
								    	  }
								 	}
								    else {
								    	if(start==1){
								    		append(m_htext, buff, attrBlack);
								    		append(m_htext, strLine, attrBlack);
								    		append(m_htext, "\n", attrBlack);
								    		buff="";
								    	}
								    	else {
								    		buff=buff+strLine+"\n";
								    	}
								    }								
								} else if(strLine.trim().substring(0,2).equals("吳譯")&&mU.isSelected()){
									  if(mU1.isSelected()){
								    	  if(strLine.indexOf(w)!=-1){
								    		  append(m_htext, buff, attrBlack);
								    		  doSearch1(m_htext,strLine,w);
								    		  buff="";
								    		  start=1;
								    	  }
								    	  else if(start==1){
								    		  append(m_htext, buff, attrBlack);
								    		  append(m_htext, strLine, attrBlack);
								    		  append(m_htext, "\n", attrBlack);
								    		  buff="";
								    	  }
								    	  else{
								    		  buff=buff+strLine+"\n";
								    	  }
								 	}
								    else {
								    	if(start==1){
								    		append(m_htext, buff, attrBlack);
								    		append(m_htext, strLine, attrBlack);
								    		append(m_htext, "\n", attrBlack);
								    		buff="";
								    	}
								    	else {
								    		buff=buff+strLine+"\n";
								    	}
								    }								
								} else if(strLine.trim().substring(0,2).equals("新美")&&mX.isSelected()){
							    	  if(mX1.isSelected()){
							    		  if(strLine.indexOf(w)!=-1){
							    			  append(m_htext, buff, attrBlack);
							    			  doSearch1(m_htext,strLine,w);
							    			  buff="";
							    			  start=1;
							    		  }
							    		  else if(start==1){
							    			  append(m_htext, buff, attrBlack);
							    			  append(m_htext, strLine, attrBlack1);
							    			  append(m_htext, "\n", attrBlack1);
							    			  buff="";
							    			  buff1="";
							    		  }
							    		  else{
							    			  buff1=buff1+strLine+"\n";
							    		  }
							    	  }
							    	  else {
							    		  if(start==1){
							    			  append(m_htext, buff, attrBlack);
							    			  append(m_htext, strLine, attrBlack1);
							    			  append(m_htext, "\n", attrBlack1);
							    			  buff="";
							    			  buff1="";
							    		  }
							    		  else {
							    			  buff1=buff1+strLine+"\n";
							    		  }
							    	  }								
								} else if(strLine.trim().substring(0,2).equals("和合")&&mH.isSelected()){
							    	  if(mH1.isSelected()){						    		    
							    		  if(strLine.indexOf(w)!=-1){
							    			  append(m_htext, buff, attrBlack);
							    			  append(m_htext, buff1, attrBlack1);
							    			  doSearch1(m_htext,strLine,w);
							    			  buff="";
							    			  buff1="";
							    			  start=1;
							    		  }
							    		  else if(start==1){
							    			  append(m_htext, buff, attrBlack);
							    			  append(m_htext, buff1, attrBlack1);
							    			  append(m_htext, strLine, attrBlack);
							    			  append(m_htext, "\n", attrBlack);
							    			  buff="";
							    			  buff1="";
							    		  }
							    		  else{
							    			  // A searched "和合" line without a hit is added to
							    			  // buff, so it stays pending until the next "思高" line
							    			  // clears it.
							    			  buff=buff+strLine+"\n";
							    		  }
							    	  }
							    	  else{
							    		 if(start==1){
							    			 append(m_htext, buff, attrBlack);
							    			 append(m_htext, buff1, attrBlack1);
							    			 append(m_htext, strLine, attrBlack);
							    			 append(m_htext, "\n", attrBlack);
							    			 buff="";
								    		 buff1="";
							    		 }
							    		 else {buff="";buff1="";}
								    }
								}
							    }
							}	
						 	} catch(EOFException exc) {
						 		chk4=1;
						 	}
						
						}// while
				  // Closing the DataInputStream also closes the stream opened from the resource
				  // URL.
				  in.close();
				} catch (Exception e) {	System.out.println("|"+e);}
			} catch (IOException e) {	System.out.println("|"+e);}
		}
		}
	}

	/**
	 * Follows the same per-group rules as filter2 line for line, differing only in a few extra
	 * local variables. It shares the buff and buff1 fields with filter2.
	 */
	public void filter3(JTextPane m_htext,String w) {


		SimpleAttributeSet attrBlack = new SimpleAttributeSet();
		StyleConstants.setForeground(attrBlack, Color.black);
		StyleConstants.setBold(attrBlack, false);
		StyleConstants.setFontSize(attrBlack, msize);
		
		SimpleAttributeSet attrRed = new SimpleAttributeSet();
		StyleConstants.setForeground(attrRed, Color.red);
		StyleConstants.setBold(attrRed, false);
		StyleConstants.setFontSize(attrRed, msize);
		
		SimpleAttributeSet attr1 = new SimpleAttributeSet();
		StyleConstants.setForeground(attr1, Color.blue);
		
		SimpleAttributeSet attrRed1 = new SimpleAttributeSet();
		StyleConstants.setForeground(attrRed1, Color.red);
		StyleConstants.setBold(attrRed1, false);
		StyleConstants.setFontSize(attrRed1, msize);

		SimpleAttributeSet attr3 = new SimpleAttributeSet();
		StyleConstants.setForeground(attr3, Color.blue);
		
		SimpleAttributeSet attrBlack1 = new SimpleAttributeSet();
		StyleConstants.setForeground(attrBlack1, Color.black);
		StyleConstants.setBold(attrBlack1, false);
		StyleConstants.setFontSize(attrBlack1, msize);
		
		
		// Same 73-entry walk over jm and filelist2 as filter2.
		for(int i33=0;i33<=72;i33++){
			if(jm.isSet(i33).equals("true")){
				try {
					System.out.println("/"+i33+"/"+filelist2[i33]);
					URL u = Ebd1007.class.getResource("bibleall5/" + filelist2[i33].toUpperCase());
					DataInputStream in = new DataInputStream(u.openStream());
					InputStreamReader r = new InputStreamReader(in);
					BufferedReader br = new BufferedReader(r);
					String strLine;
					int start=0;
					int chk4=0;
					try {
						System.out.println(">"+filelist2[i33]);
						System.out.println(">"+ msize);
						System.out.println(">"+w);

						while(chk4==0){
							try{
								strLine=br.readLine() ; 
								if ( strLine==null )chk4=1;
								else 
								{	
								    if(strLine.trim().equals("")){}
								    else {
									// each verse group starts with the "思高" line: reset the pending buffers
									if(strLine.trim().substring(0,2).equals("思高")) {
								    	   start=0;
										   buff="";
										   buff1="";
								       }
									// Same branch order as filter2: "思高", "牧靈", "吳譯", "新美", "和合";
									// a hit in any searched branch sets start to 1.
									if(strLine.trim().substring(0,2).equals("思高")&&mB.isSelected()){
									    if(mB1.isSelected()){
									    	  if(strLine.indexOf(w)!=-1){
									    		 append(m_htext, buff, attrBlack);
									    		 doSearch1(m_htext,strLine,w);
									    		 buff="";
									    		 start=1;
									    	  }
									    	  else if(start==1){
									    		  append(m_htext, buff, attrBlack);
									    		  append(m_htext, strLine, attrBlack);
									    		  append(m_htext, "\n", attrBlack);
									    		  buff="";
									    	  }
									    	  else{
									    		  buff=buff+strLine+"\n";
									    	  }
									      }
									       else{
										      buff=buff+strLine+"\n";
									       }
									} else if(strLine.trim().substring(0,2).equals("牧靈")&&mC.isSelected()) {
									    if(mC1.isSelected()){
									    	  if(strLine.indexOf(w)!=-1){
									    		  append(m_htext, buff, attrBlack);
									    		  doSearch1(m_htext,strLine,w);
									    		  buff="";
									    		  start=1;
									    	  }
									    	  else if(start==1){
									    		  append(m_htext, buff, attrBlack);
									    		  append(m_htext, strLine, attrBlack);
									    		  append(m_htext, "\n", attrBlack);
									    		  buff="";
									    	  }
									    	  else{
									    		  buff=buff+strLine+"\n";
									    	  }
									 	}
									    else {
									    	if(start==1){
									    		append(m_htext, buff, attrBlack);
									    		append(m_htext, strLine, attrBlack);
									    		append(m_htext, "\n", attrBlack);
									    		buff="";
									    	}
									    	else {
									    		buff=buff+strLine+"\n";
									    	}
									    }								
									} else if(strLine.trim().substring(0,2).equals("吳譯")&&mU.isSelected()){
										  if(mU1.isSelected()){
									    	  if(strLine.indexOf(w)!=-1){
									    		  append(m_htext, buff, attrBlack);
									    		  doSearch1(m_htext,strLine,w);
									    		  buff="";
									    		  start=1;
									    	  }
									    	  else if(start==1){
									    		  append(m_htext, buff, attrBlack);
									    		  append(m_htext, strLine, attrBlack);
									    		  append(m_htext, "\n", attrBlack);
									    		  buff="";
									    	  }
									    	  else{
									    		  buff=buff+strLine+"\n";
									    	  }
									 	}
									    else {
									    	if(start==1){
									    		append(m_htext, buff, attrBlack);
									    		append(m_htext, strLine, attrBlack);
									    		append(m_htext, "\n", attrBlack);
									    		buff="";
									    	}
									    	else {
									    		buff=buff+strLine+"\n";
									    	}
									    }								
									} else if(strLine.trim().substring(0,2).equals("新美")&&mX.isSelected()){
								    	  if(mX1.isSelected()){
								    		  if(strLine.indexOf(w)!=-1){
								    			  append(m_htext, buff, attrBlack);
								    			  doSearch1(m_htext,strLine,w);
								    			  buff="";
								    			  start=1;
								    		  }
								    		  else if(start==1){
								    			  append(m_htext, buff, attrBlack);
								    			  append(m_htext, strLine, attrBlack1);
								    			  append(m_htext, "\n", attrBlack1);
								    			  buff="";
								    			  buff1="";
								    		  }
								    		  else{
								    			  buff1=buff1+strLine+"\n";
								    		  }
								    	  }
								    	  else {
								    		  if(start==1){
								    			  append(m_htext, buff, attrBlack);
								    			  append(m_htext, strLine, attrBlack1);
								    			  append(m_htext, "\n", attrBlack1);
								    			  buff="";
								    			  buff1="";
								    		  }
								    		  else {
								    			  buff1=buff1+strLine+"\n";
								    		  }
								    	  }								
									} else if(strLine.trim().substring(0,2).equals("和合")&&mH.isSelected()){
								    	  if(mH1.isSelected()){						    		    
								    		  if(strLine.indexOf(w)!=-1){
								    			  append(m_htext, buff, attrBlack);
								    			  append(m_htext, buff1, attrBlack1);
								    			  doSearch1(m_htext,strLine,w);
								    			  buff="";
								    			  buff1="";
								    			  start=1;
								    		  }
								    		  else if(start==1){
								    			  append(m_htext, buff, attrBlack);
								    			  append(m_htext, buff1, attrBlack1);
								    			  append(m_htext, strLine, attrBlack);
								    			  append(m_htext, "\n", attrBlack);
								    			  buff="";
								    			  buff1="";
								    		  }
								    		  else{
								    			  buff=buff+strLine+"\n";
								    		  }
								    	  }
								    	  else{
								    		 if(start==1){
								    			 append(m_htext, buff, attrBlack);
								    			 append(m_htext, buff1, attrBlack1);
								    			 append(m_htext, strLine, attrBlack);
								    			 append(m_htext, "\n", attrBlack);
								    			 buff="";
									    		 buff1="";
								    		 }
								    		 else {buff="";buff1="";}
									    }
									}
								    }
								}	
							 	} catch(EOFException exc) {
							 		chk4=1;
							 	}
							
							}// while
					  // Closing in releases this entry's resource stream before the next index is
					  // tried.
					  in.close();
					} catch (Exception e) {	System.out.println("|"+e);}
				} catch (IOException e) {	System.out.println("|"+e);}
			}
		}
	}


    /**
     * The sk parameter is overwritten and txt is never read; the line comes from m_htext2 at the
     * offset mcu.
     */
    public void getGoChapter(JTextPane txt,String sk) {

        int bb = 0;
        int cu=txt.getCaretPosition();
        int cu1 = mcu;

        System.out.println(">>"+cu+"/"+cu1+":"+mcu);

        String txt4 = "";

        String buffx[] = new String[10];
        int cntt = 0, cntb = 0;

	try{
	    // Locate the line around the stored position and split its first words
	    boolean bb1= (m_htext2.getText(cu1,1).charAt(0) == '\n');
	    // If the stored offset is on a line's own newline, stepping back one keeps the backward
	    // scan from stopping on that same character. It then finds the newline that ends the
	    // previous line.
	    if(bb1){ cu1--;}

	    // cntt becomes the offset of the newline before the line; with no earlier newline it stays
	    // 0.
	    for(int i=cu1;i>=0;i--){
		String ss = m_htext2.getText(i, 1);
		System.out.println(">>"+(int)ss.charAt(0)+"/"+ss);
		    if(ss.charAt(0) == '\n'){
			cntt = i;
			cntb = cu1;
			break;
		    }
	    }
	    for(int i=cu1;i<=m_htext2.getText().length();i++){
		String ss = m_htext2.getText(i, 1);
		System.out.println("B>>"+(int)ss.charAt(0)+"/"+ss);

		if(ss.charAt(0) == '\n'){
		    cntb = i;
		    break;
		}
	    }

	    // Takes cntb - cntt + 1 characters, so both bounding newlines are included; for cntt=10
	    // and cntb=25 that is the 16 characters from 10 through 25.
	    sk = m_htext2.getText(cntt,cntb - cntt + 1);
	    // Only the first 12 characters are split. A word is stored only when a separator follows
	    // it inside that window, so the last partial word is dropped.
	    if(sk.length() >= 12){
		bb = 12;
	    }
	    else{
		bb = sk.length();
	    }
	    int jj = 0;
	    // Presetting slots 0 to 6 means a missing word reads as "" rather than null. Example:
	    // "\nab K 12:3 text" gives "ab", "K", "12" and "3", so buffx[1] is "K" and buffx[2] is
	    // "12".
	    buffx[0] = ""; buffx[1] = ""; buffx[2] = "";
	    buffx[3] = ""; buffx[4] = ""; buffx[5] = "";
	    buffx[6] = "";

	    for (int i=0; i < bb; i++) {
		if (!isSeparator(sk.charAt(i))) {
		    txt4 = txt4 + sk.substring(i, i+1);

		} else {
		    if(!txt4.equals("")){
			buffx[jj] = txt4;
			txt4 = "";
			System.out.println("Akk1>>"+txt4+">>"+jj+"/"+buffx[jj]);
			jj++;
		    }
		}
	    }

	}
        catch(Exception e){e.printStackTrace(); System.err.println("error: "+e.toString());}

	System.out.println("jj1="+bb+"<kp>>"+buffx[1]+"/"+buffx[2]);

        // If the key is not in the map, the book selection and m_bookno keep their previous
        // values.
        ChapData hf = mhfd2.get(buffx[1]);

	try{
	    if(hf != null){
		    // A non-numeric s1 ends the method before anything is redrawn.
		    m_cbbook1.setSelectedIndex(Integer.parseInt(hf.s1) - 1);
		    m_bookno = Integer.parseInt(hf.s1) - 1;
	    }
        }catch(NumberFormatException e){return;}

        try{
            // A chapter word the book has no label for ends the method, so nothing is refreshed.
            m_chapterno = java.util.Arrays.asList(m_chapter1).indexOf(buffx[2]);
            if (m_chapterno < 0) return;
            m_cbchapter1.setSelectedIndex(m_chapterno);

            String v1 = m_book[m_bookno][1];
            // Column 1 of the book's m_book row, then the chapter label and a colon. gotoChapter
            // uses this as the string a line must contain to count as a match.
            String cm = v1+" "+m_chapter1[m_chapterno]+":";

            // gotoChapter only appends, so the pane is cleared first.
            m_text2.setText("");

            String sk3 = txtss1.getText();

	    gotoChapter(m_text2,m_bookno,cm);

            // getGoToText5 reads m_text2, clears it and shows the result in m_htext5, using sk3 as
            // its search word.
            getGoToText5(m_text2,sk3);

            m_htext5.setCaretPosition(0);
        }catch(NumberFormatException e){}
    }

    /**
     * Turns the plain lines of txt into table rows in m_htext5, with each finished row passed to
     * doSearch3 along with ss. Every '.' closes a cell, so "3. text" becomes a first cell "3." and
     * a second cell " text".
     */
    public void getGoToText5(JTextPane txt,String ss) {


        String txt1 = "";
        String txt2 = "";
        String txt3 = "";

        String buffx[] = new String[10];

	SimpleAttributeSet attrs1 = new SimpleAttributeSet();

	StyleConstants.setForeground(attrs1,Color.black);
	StyleConstants.setBold(attrs1,false);
	StyleConstants.setFontSize(attrs1, msize);


        try{

	    m_htext780.setEditable(true);
	    m_htext780.setText("");

	    // Build an HTML table: verse number in the first cell, text in the second
	    append8(m_htext780,"<html><body><table border = 0><tr><td width=25% valign=top>",attrs1);

	    txt1 = txt.getText();

	    // txt2 collects the current row character by character. Text after the final newline stays
	    // in txt2 and is never written.
	    for(int y=0;y<txt1.length();y++){
		String tt = txt1.substring(y, y+1);
		if(tt.charAt(0) == '.'){
		    txt2 = txt2 + tt + "</td><td width = 75% valign=top>";
		}
                else if(tt.charAt(0) == '\n'){
		    txt3 = txt2 + "</td></tr>\n" ;

		    doSearch3(m_htext780,txt3,ss);

                    txt2 = "<tr><td width=25% valign=top>";
                }
                else{
                    txt2 = txt2 + tt;
                }
	    }

	}
        catch(Exception e){e.printStackTrace(); System.err.println("error: "+e.toString());}

	// Runs even when the loop threw, so the table and document tags are always closed.
	append8(m_htext780,"</table></body></html>",attrs1);

	m_htext780.setEditable(false);
	m_htext5.setEditable(true);
        m_htext5.setText("");

	try {
	    StringReader sr = new StringReader(m_htext780.getText());
	    // Each call makes a new kit and document, replacing m_kit5 and m_hdoc5.
	    m_kit5 = new CustomHTMLEditorKit();
	    m_hdoc5 = (MutableHTMLDocument)m_kit5.createDocument();

	    m_htext5.setEditorKit(m_kit5);
	    m_htext5.setDocument(new HTMLDocument());
	    // The document's StyleSheet is a StyleContext, so it can be kept in m_context.
	    m_context = m_hdoc5.getStyleSheet();

	    m_kit5.read(sr,m_hdoc5,0);
	    sr.close();

	    m_htext5.setDocument(m_hdoc5);
	    m_htext5.setEditable(false);

	    txt.setText("");

	    // The font size is applied after parsing, through setAttributeSet2, with the pane briefly
	    // editable.
	    if(msize != 0){
		m_htext5.setEditable(true);
	        SimpleAttributeSet attrs = new SimpleAttributeSet();
	        StyleConstants.setFontSize(attrs, msize);
	        setAttributeSet2(m_htext5,attrs);
	        m_htext5.setEditable(false);
	    }
	    m_htext5.setCaretPosition(0);

	    }
	    catch(Exception e) {
		showError(e, "Error: "+e);
		// Any failure while parsing or installing the document ends the program after showError.
		System.exit(0);
	    }
    }
    /**
     * Same conversion as getGoToText5, but into m_htext2. It reuses m_kit2, which must already
     * exist because no kit is created here, and it resizes with setAttributeSet1.
     */
    public void getGoToText2(JTextPane txt,String ss) {


        String txt1 = "";
        String txt2 = "";
        String txt3 = "";

        String buffx[] = new String[10];

	SimpleAttributeSet attrs1 = new SimpleAttributeSet();

	StyleConstants.setForeground(attrs1,Color.black);
	StyleConstants.setBold(attrs1,false);
	StyleConstants.setFontSize(attrs1, msize);


        try{

	    m_htext780.setEditable(true);
	    m_htext780.setText("");

	    // Build an HTML table: verse number in the first cell, text in the second
	    append8(m_htext780,"<html><body><table border = 0><tr><td width=25% valign=top>",attrs1);

	    txt1 = txt.getText();

	    for(int y=0;y<txt1.length();y++){
		String tt = txt1.substring(y, y+1);
		if(tt.charAt(0) == '.'){
		    txt2 = txt2 + tt + "</td><td width = 75% valign=top>";
		}
                else if(tt.charAt(0) == '\n'){
		    txt3 = txt2 + "</td></tr>\n" ;

		    doSearch3(m_htext780,txt3,ss);

                    txt2 = "<tr><td width=25% valign=top>";
                }
                else{
                    txt2 = txt2 + tt;
                }
	    }

	}
        catch(Exception e){e.printStackTrace(); System.err.println("error: "+e.toString());}

	append8(m_htext780,"</table></body></html>",attrs1);

	m_htext780.setEditable(false);
        m_htext2.setEditable(true);
        m_htext2.setText("");

	try {
	    StringReader sr = new StringReader(m_htext780.getText());
	    m_hdoc2 = (MutableHTMLDocument)m_kit2.createDocument();

	    // An empty HTMLDocument is shown while m_hdoc2 is read. The reader is closed only after
	    // the filled document is installed.
	    m_htext2.setDocument(new HTMLDocument());

	    m_kit2.read(sr,m_hdoc2,0);

	    m_htext2.setDocument(m_hdoc2);

	    sr.close();

	    m_htext2.setEditable(false);

	    if(msize != 0){
		m_htext2.setEditable(true);
	        SimpleAttributeSet attrs = new SimpleAttributeSet();
	        StyleConstants.setFontSize(attrs, msize);
	        setAttributeSet1(m_htext2,attrs);
	        m_htext2.setEditable(false);
	    }
	    m_htext2.setCaretPosition(0);

	    }
	    catch(Exception e) {
		showError(e, "Error: "+e);
		System.exit(0);
	    }
    }

    /**
     * Merges attrs straight into the element's own attribute set; a null element or set does
     * nothing. The element's attributes must be a MutableAttributeSet, otherwise the cast throws
     * and the empty finally block lets it propagate.
     */
    public void addAttributes(Element e, AttributeSet attrs) {
    		if((e != null)&&(attrs != null)) {
    			try {
    				MutableAttributeSet mattr=(MutableAttributeSet)e.getAttributes();
    				mattr.addAttributes(attrs);
    			} finally {
    			}
    		}
    		return;
    }

    /**
     * Linear scan of the four separators.
     */
    public boolean isSeparator(char ch) {
        for (int i=0; i<tseparators.length; i++) {
            if (ch==tseparators[i])
                return true;
        }
        return false;
    }

    /**
     * Reads the resource named by filelist2[mno], upper-cased, under bibleall5/ next to this
     * class, and appends lines to textpane. A line with the first tag starts a group, and i1 turns
     * 1 once a line of the group matches ss. Before that, enabled lines are held; from then on,
     * lines are written at once with the held ones first. Example with filtering on: T1 "a" is
     * held, T2 "b cm" writes "a", then "b cm" with cm red, and T3 "c" is written directly.
     */
    public void gotoChapter(JTextPane textpane,int mno,String ss) {
	int i = 0;

	SimpleAttributeSet set = new SimpleAttributeSet();
	StyleConstants.setForeground(set,Color.black);
	StyleConstants.setBold(set,false);
	StyleConstants.setFontSize(set, msize);


	SimpleAttributeSet set1 = new SimpleAttributeSet();
	StyleConstants.setForeground(set1,Color.red);
	StyleConstants.setBold(set1,false);
	StyleConstants.setFontSize(set1, msize);
	SimpleAttributeSet set2 = new SimpleAttributeSet();
	StyleConstants.setForeground(set2,Color.blue);

 	SimpleAttributeSet set3 = new SimpleAttributeSet();
	StyleConstants.setForeground(set3,Color.red);
	StyleConstants.setBold(set3,false);
	StyleConstants.setFontSize(set3, msize);
	SimpleAttributeSet set4 = new SimpleAttributeSet();
	StyleConstants.setForeground(set4,Color.blue);
 	SimpleAttributeSet set5 = new SimpleAttributeSet();
	StyleConstants.setForeground(set5,Color.black);
	StyleConstants.setBold(set5,false);
	StyleConstants.setFontSize(set5, msize);

	int j = mno;

        try{
	    System.out.println("/"+j+"/"+filelist2[j]);
	    URL url = Ebd1007.class.getResource("bibleall5/"+filelist2[j].toUpperCase());
	    DataInputStream a = new DataInputStream(url.openStream());

	    InputStreamReader b = new InputStreamReader(a);
	    BufferedReader c = new BufferedReader(b);


	    i=0;
            int i1 = 0;
	    System.out.println(">"+filelist2[j]);
	    System.out.println(">"+msize);
	    System.out.println(">"+ss);

            try {
	        // i acts as the stop flag; it becomes 1 when readLine returns null or EOFException is
	        // thrown.
	        while(i==0) {
		    try {
		        String s = c.readLine();

	        	if(s==null) {
	            		i=1;
 			} else {
                            // Blank lines are skipped and have no effect on the group state.
                            if(!s.trim().equals("")){
                                // Each line starts with a two-character version tag
                                if(s.trim().substring(0, 2).equals("\u601d\u9ad8")) {
                                    // Resetting here, before the branches below, means a first-tag
                                    // line always opens a new group even when mB is off.
                                    i1 = 0;
                                    buff = "";
                                    buff1 = "";
                                }
                                if(s.trim().substring(0, 2).equals("\u601d\u9ad8") && mB.isSelected()){
                                    if(mB1.isSelected()){
                                        if(s.indexOf(ss) != -1){
                                            append(textpane,buff,set);
                                            doSearch1(textpane,s,ss);
                                            buff = "";
                                            i1 = 1;
                                        }
                                        else {
                                            if(i1 != 0){
                                                append(textpane,buff,set);
                                                append(textpane,s,set);
                                                append(textpane,"\n",set);
                                                buff = "";
                                            }
                                            else{
                                                buff = buff + s +"\n";
                                            }
                                        }
                                    }
                                    else{
                                        // With mB1 off, the line is only held; i1 was just reset,
                                        // so it waits for a later match or flush in the group.
                                        buff = buff + s +"\n";

                                    }
                                }

                                if(s.trim().substring(0, 2).equals("\u7267\u9748") && mC.isSelected()){
                                if(mC1.isSelected()){
                                    if(s.indexOf(ss) != -1){
                                            append(textpane,buff,set);
                                            doSearch1(textpane,s,ss);
                                            buff = "";
                                            i1 = 1;
                                    }
                                    else {
                                            if(i1 != 0){
                                                append(textpane,buff,set);
                                                append(textpane,s,set);
                                                append(textpane,"\n",set);
                                                buff = "";
                                            }
                                            else{
                                                buff = buff + s+"\n";
                                            }
                                    }
                                }
                                else{
                                    // Without word filtering, the line is written if the group has
                                    // already matched and held otherwise.
                                    if(i1 != 0){
                                        append(textpane,buff,set);
                                        append(textpane,s,set);
                                        append(textpane,"\n",set);
                                        buff = "";
                                    }
                                    else{
                                        buff = buff + s+"\n";
                                    }
                                }
                                }

                                if(s.trim().substring(0, 2).equals("\u5433\u8b6f") && mU.isSelected()){
                                if(mU1.isSelected()){
                                    if(s.indexOf(ss) != -1){
                                            append(textpane,buff,set);
                                            doSearch1(textpane,s,ss);
                                            buff = "";
                                            i1 = 1;
                                    }
                                     else {
                                            if(i1 != 0){
                                                append(textpane,buff,set);
                                                append(textpane,s,set);
                                                append(textpane,"\n",set);
                                                buff = "";
                                            }
                                            else{
                                                buff = buff + s+"\n";
                                            }
                                    }
                                 }
                                 else{
                                    if(i1 != 0){
                                        append(textpane,buff,set);
                                        append(textpane,s,set);
                                        append(textpane,"\n",set);
                                        buff = "";
                                    }
                                    else{
                                        buff = buff + s+"\n";
                                    }
                                }
                                }

                               // Fourth-tag lines are held in buff1 rather than buff and written
                               // with set5.
                               if(s.trim().substring(0, 2).equals("\u65b0\u7f8e") && mX.isSelected()){
                               if(mX1.isSelected()){
                                    if(s.indexOf(ss) != -1){
                                            append(textpane,buff,set);
                                            doSearch1(textpane,s,ss);
                                            buff = "";
                                            i1 = 1;
                                     }
                                    else {
                                            if(i1 != 0){
                                                append(textpane,buff,set);
                                                append(textpane,s,set5);
                                                append(textpane,"\n",set5);
                                                buff = "";
                                                buff1 = "";
                                            }
                                            else{
                                                // Held until a fifth-tag line flushes buff1 after
                                                // buff.
                                                buff1 = buff1 + s+"\n";
                                            }
                                    }
                               }
                               else{
                                    if(i1 != 0){
                                        append(textpane,buff,set);
                                        append(textpane,s,set5);
                                        append(textpane,"\n",set5);
                                        buff = "";
                                        buff1 = "";
                                    }
                                    else{
                                        buff1 = buff1 + s+"\n";
                                    }
                                }
                                }

                                // The fifth tag writes buff, then buff1, then its own line, so
                                // held fourth-tag lines always come after the other held lines.
                                if(s.trim().substring(0, 2).equals("\u548c\u5408") && mH.isSelected()){
                                if(mH1.isSelected()){
                                    if(s.indexOf(ss) != -1){

                                            append(textpane,buff,set);

                                            append(textpane,buff1,set5);

                                            doSearch1(textpane,s,ss);
                                            buff = "";
                                            buff1 = "";

                                            i1 = 1;
                                    }
                                    else {
                                            if(i1 != 0){
                                                append(textpane,buff,set);
                                                append(textpane,buff1,set5);
                                                append(textpane,s,set);
                                                append(textpane,"\n",set);
                                                buff = "";
                                                buff1 = "";
                                            }
                                            else{
                                                buff = buff + s+"\n";
                                            }
                                    }
                                }
                                else{
                                    if(i1 != 0){
                                        append(textpane,buff,set);
                                        append(textpane,buff1,set5);
                                        append(textpane,s,set);
                                        append(textpane,"\n",set);
                                        buff = "";
                                        buff1 = "";
                                    }
                                    else{
                                        // With no match in the group, its held lines are dropped
                                        // here rather than carried forward.
                                        buff = "";
                                        buff1 = "";
                                    }
                                }
                                }
                            }
			}

		    } catch(EOFException e) {
		 	i=1;
		    }
		}
		a.close();
	    } catch (Exception e) {
		System.out.println("|"+e);
	    }

        } catch(IOException e) {
	    System.out.println("|"+e);
        }

	return;
    }

/**
 * Appends s1 to usrjt with each occurrence of kk in red, then a newline. Example: "ab cd ab" with
 * kk "cd" writes "ab " black, "cd" red and " ab" black. A match at index 0 gives y1 == 0, which
 * counts as no match, so the whole remainder is written black; an empty kk therefore writes the
 * line in one piece.
 */
public void doSearch1(JTextPane usrjt,String s1,String kk) {
	int y1 = 0;

	SimpleAttributeSet set = new SimpleAttributeSet();
	StyleConstants.setForeground(set,Color.black);
	StyleConstants.setBold(set,false);
	StyleConstants.setFontSize(set, msize);

	SimpleAttributeSet set1 = new SimpleAttributeSet();
	StyleConstants.setForeground(set1,Color.red);
	StyleConstants.setBold(set1,false);
	StyleConstants.setFontSize(set1, msize);

	SimpleAttributeSet set2 = new SimpleAttributeSet();
	StyleConstants.setForeground(set2,Color.blue);

	// Append the line, showing each occurrence of the search word in red
	do{
	    y1 = s1.indexOf(kk);

	    // With no match, kp keeps the whole remainder, which the else branch writes.
	    kp = s1;

	    if(y1 > 0){
			kp = s1.substring(0,y1);
			if(!kp.equals("")){
			    append(usrjt,kp,set);
			}
		        append(usrjt,kk,set1);
			// The rest after the match becomes the input of the next pass.
			kp = s1.substring(y1+kk.length());
	    }
	    else{
			append(usrjt,kp,set);
	    }
	    s1 = kp;

	}while(y1 > 0);
	    append(usrjt,"\n",set);
}

    /**
     * Same splitting as doSearch1, writing the plain parts with set5 and each match with set2. It
     * uses the same y1 > 0 test, so a match at the very start is not coloured.
     */
    public void doSearch2(JTextPane usrjt,String s1,String kk) {
	int y1 = 0;

	SimpleAttributeSet set = new SimpleAttributeSet();
	StyleConstants.setForeground(set,Color.black);
	StyleConstants.setBold(set,false);
	StyleConstants.setFontSize(set, msize);

	SimpleAttributeSet set1 = new SimpleAttributeSet();
	StyleConstants.setForeground(set1,Color.red);
	StyleConstants.setBold(set1,false);
	StyleConstants.setFontSize(set1, msize);

        SimpleAttributeSet set2 = new SimpleAttributeSet();
        StyleConstants.setForeground(set2,Color.red);
        StyleConstants.setBold(set2,false);
        StyleConstants.setFontSize(set2, msize);

	SimpleAttributeSet set3 = new SimpleAttributeSet();
	StyleConstants.setForeground(set3,Color.blue);
        SimpleAttributeSet set4 = new SimpleAttributeSet();
        StyleConstants.setForeground(set4,Color.blue);

 	SimpleAttributeSet set5 = new SimpleAttributeSet();
	StyleConstants.setForeground(set5,Color.black);
	StyleConstants.setBold(set5,false);
	StyleConstants.setFontSize(set5, msize);

	// Same as doSearch1, but appends to the default text pane
	do{
	    y1 = s1.indexOf(kk);

	    kp = s1;

	    if(y1 > 0){
			kp = s1.substring(0,y1);
			if(!kp.equals("")){
			    append(kp,set5);
			}
		        append(kk,set2);
			kp = s1.substring(y1+kk.length());
	    }
	    else{
            append(kp,set5);
	    }
	    s1 = kp;

	}while(y1 > 0);
	    // Ends the line, as doSearch1 does, so consecutive calls give one line each.
	    append("\n",set5);
    }

    /**
     * Only shows the frame and asks for a repaint.
     */
    public void copy() {


        setVisible(true);
        repaint();
    }

    // Appends the text in pieces, wrapping every occurrence of the search word in a red font tag.
    public void doSearch3(JTextPane m_htext, String as, String as1) {
        SimpleAttributeSet attribs;

        attribs = new SimpleAttributeSet();
        StyleConstants.setForeground(attribs, Color.black);
        StyleConstants.setBold(attribs, false);
        StyleConstants.setFontSize(attribs, msize);
        SimpleAttributeSet aset = new SimpleAttributeSet();
        StyleConstants.setForeground(aset, Color.red);
        StyleConstants.setBold(aset, false);
        StyleConstants.setFontSize(aset, msize);

        aset = new SimpleAttributeSet();
        StyleConstants.setForeground(aset, Color.blue);
        SimpleAttributeSet aset2 = new SimpleAttributeSet();
        StyleConstants.setForeground(aset2, Color.red);
        StyleConstants.setBold(aset2, false);
        StyleConstants.setFontSize(aset2, msize);

        aset = new SimpleAttributeSet();
        StyleConstants.setForeground(aset, Color.blue);

        SimpleAttributeSet aset1 = new SimpleAttributeSet();
        StyleConstants.setForeground(aset1, Color.black);
        StyleConstants.setBold(aset1, false);
        StyleConstants.setFontSize(aset1, msize);


        // Worked example: as "abcXdef" and as1 "X" give n 3, so "abc" goes out in attribs, then
        // the red-tagged "X", and kp becomes "def". On the next pass n is -1, so "def" is appended
        // and the loop stops. Output always goes to m_htext780, whatever pane is passed in.
        int n;
        do {
            n = as1.equals("") ? -1 : as.indexOf(as1);
            kp = as;
            // A match splits the text; no match (or an empty word) sends the whole remaining kp
            // out in black and ends the loop.
            if (n >= 0) {
                kp = as.substring(0, n);
                if (kp != "") {

                    append8(m_htext780, kp, attribs);
                   }

                append8(m_htext780, "<font color=#FF0000>" + as1 + "</Font>", aset2);
                // Skips past the match, so the next indexOf scans only the text after it.
                kp = as.substring(n + as1.length());
            } else {

                append8(m_htext780, kp, attribs);
            }
            as = kp;
        } while (n >= 0);
        // Every call ends its output with one line break, so successive calls land on separate
        // lines.
        append8(m_htext780, "\n", attribs);

    }

    public void printData() {
    }

    /**
     * Printable callback, called once per page index until it returns NO_SUCH_PAGE. The translate
     * and clip give page coordinates that start at the imageable corner, and everything outside
     * the imageable rectangle is dropped.
     */
    public int print(Graphics g, PageFormat pf, int page)
            throws PrinterException {

        g.translate((int) pf.getImageableX(), (int) pf.getImageableY());
        int wPage = (int) pf.getImageableWidth();
        int hPage = (int) pf.getImageableHeight();
        g.setClip(0, 0, wPage, hPage);

        // Only page 0 of a job normally finds this null, so the view and its page layout are built
        // once per job, at the first page's imageable size.
        if (m_printView == null) {
            BasicTextUI btui = (BasicTextUI) m_htextp.getUI();
            View root = btui.getRootView(m_htextp);
            m_printView = new PrintView(m_docp.getDefaultRootElement(),
                    root, wPage, hPage);
        }
        boolean bContinue = m_printView.paintPage(g, hPage, page);

        System.gc();

        // Clearing the cached view on the last page makes the next print job lay out the current
        // text afresh.
        if (bContinue) {
            return PAGE_EXISTS;
        } else {
            m_printView = null;
            return NO_SUCH_PAGE;
        }
    }

    public void popupMenuCanceled(PopupMenuEvent e) {
    }

    public void popupMenuWillBecomeInvisible(PopupMenuEvent e) {
    }

    public void popupMenuWillBecomeVisible(PopupMenuEvent e) {
    }

    /**
     * The popup is placed in the coordinate space of the component that was clicked, because the
     * point comes from that event.
     */
    public void processPopupTrigger(MouseEvent p1) {
        System.out.println("mouseTRigger");
        Point p = p1.getPoint();
        elementPopup.show((Component) p1.getSource(), p.x, p.y);

    }

    /**
     * Both press and release are checked, because platforms differ on which of the two events is
     * the popup trigger.
     */
    public void mousePressed(MouseEvent p1) {

        System.out.println("mousePress=" + p1.isPopupTrigger());
        if (p1.isPopupTrigger()) {
            processPopupTrigger(p1);
        }
    }

    // A double click on a table row opens the page of the selected entry.
    public void mouseClicked(MouseEvent p1) {
        String s = "";
        if (p1.isPopupTrigger()) {
            processPopupTrigger(p1);
        }
        // Acts only on a double click on the results table with a row selected, since the getvSel
        // methods index rowData by the selected row.
        if (p1.getSource() == m_table && p1.getClickCount() == 2 && m_table.getSelectedRow() >= 0) {
            m_pagebok = m_mode1.getvSel();
            if(m_mode1.getvSel().equals("1") ){
               s = m_mode1.getvSel2().trim();
               // Column 2 is left-padded with zeros to four digits for book "1", e.g. "27" becomes
               // "000027", then "0027", giving "Dict2A/d0027". Only column 2 reaches the name.
               s = "0000"+m_mode1.getvSel3().trim();
               s = s.substring(s.length()-4);
                   System.out.println("1s2" + s);
                   actionGo("Dict2A/d" + s);
                   jtp.setSelectedIndex(7);
            }
            if(m_mode1.getvSel().equals("2") ){
               s = m_mode1.getvSel2().trim();
               s = "0000"+m_mode1.getvSel3().trim();
               // Book "2" keeps three digits instead, e.g. "27" gives "027" and the resource
               // "TEXTS/T027". Other values in column 0 load nothing.
               s = s.substring(s.length()-3);
                   System.out.println("2s2" + s);
                   actionGo("TEXTS/T" + s);
                   jtp.setSelectedIndex(7);
            }
        }
    }

    public void mouseEntered(MouseEvent p1) {
    }

    public void mouseExited(MouseEvent p1) {
    }

    public void mouseReleased(MouseEvent p1) {

        System.out.println("mouseReess=" + p1.isPopupTrigger());
        if (p1.isPopupTrigger()) {
            processPopupTrigger(p1);
        }
    }

    public void mouseDragged(MouseEvent e) {
    }

    /**
     * Loads the HTML resource named as + ".htm" into m_htext7 through a fresh CustomHTMLEditorKit,
     * then applies the font size and scrolls to the top.
     */
    private void actionGo(String as) {
        URL url7;
        String s = "";
        String s1 = s;
        
                   s = "" ;
 
            try {
                s1 = as;

                
                    System.out.println("|" + s + "|");
                    // With no leading slash, Class.getResource resolves the name against Dic5002's
                    // package. A missing resource gives null, and the following openStream then
                    // fails into the general catch below, which only prints.
                    url7 = Dic5002.class.getResource(s + s1 + ".htm");   // add .htm
                        System.out.println("2|" + s + "|");
                    m_editor = m_htext7;
                    m_kit7 = new CustomHTMLEditorKit();
                    m_editor.setEditorKit(m_kit7);
                     m_editor.setEditorKit(m_kit7);
                    // This first document only supplies the style sheet kept in m_context; a
                    // second, empty one is created to receive the parsed text.
                    m_hdoc7 = (MutableHTMLDocument) m_kit7.createDocument();
                    m_context = m_hdoc7.getStyleSheet();
                    fileIn = new DataInputStream(url7.openStream());
                    m_hdoc7 = (MutableHTMLDocument) m_kit7.createDocument();
                    // A blank document is shown while the new one is read, so the pane no longer
                    // shows the previous page during loading.
                    m_htext7.setDocument(new HTMLDocument());
                    // kit.read fills the document synchronously from offset 0 before it is
                    // installed in the pane.
                    m_kit7.read(fileIn, m_hdoc7, 0);
                    m_htext7.setDocument(m_hdoc7);
                    fileIn.close();
                    // The pane is made editable only long enough for setAttributeSet3 to apply
                    // msize, then locked again; a size of 0 leaves the page's own sizes.
                    if (msize != 0) {
                        m_htext7.setEditable(true);
                        SimpleAttributeSet attrset = new SimpleAttributeSet();
                        StyleConstants.setFontSize(attrset, msize);
                        setAttributeSet3(m_htext7, attrset);
                        m_htext7.setEditable(false);
                    }
                    // Moves the caret to offset 0 so the view scrolls back to the start of the new
                    // page.
                    m_htext7.setCaretPosition(0);
                            } catch (IOException exception) {
                                exception.printStackTrace();
                                System.out.println("Can not open>" + exception);
            } catch (Exception exception1) {
                                exception1.printStackTrace();
                                System.out.println("Error: " + exception1);
            }
    }

     /**
      * Same load sequence as actionGo, for resource "./Dict/d" + as + ".htm". It also installs the
      * new kit and document in m_editor, which points at m_htext7 only after actionGo has run.
      */
     private void action4Go(String as) {
        URL url7;
        String s;
        s = "";
        s = "./Dict/d" + as + ".htm";

        {
            try {
                {
                        System.out.println("|" + s + "|");
                        url7 = Dic5002.class.getResource(s);
                        System.out.println("2|" + s + "|");
                        m_kit7 = new CustomHTMLEditorKit();
                        m_editor.setEditorKit(m_kit7);
                        m_hdoc7 = (MutableHTMLDocument) m_kit7.createDocument();
                        m_context = m_hdoc7.getStyleSheet();
                        m_editor.setDocument(m_hdoc7);
                        fileIn = new DataInputStream(url7.openStream());
                        m_hdoc7 = (MutableHTMLDocument) m_kit7.createDocument();
                        m_htext7.setDocument(new HTMLDocument());
                        m_kit7.read(fileIn, m_hdoc7, 0);
                        m_htext7.setDocument(m_hdoc7);
                        fileIn.close();
                        if (msize != 0) {
                            m_htext7.setEditable(true);
                            SimpleAttributeSet attrset = new SimpleAttributeSet();
                            StyleConstants.setFontSize(attrset, msize);
                            setAttributeSet3(m_htext7, attrset);
                            m_htext7.setEditable(false);
                        }
                        m_htext7.setCaretPosition(0);
                }
                            } catch (IOException exception) {
                                exception.printStackTrace();
                                System.out.println("Can not open>" + exception);
                            } catch (Exception exception1) {

                                exception1.printStackTrace();
                                System.out.println("Error: " + exception1);
            }
        }
    }

    /**
     * Resets the table rows, selActno and both search fields, then sizes the frame to 500 by 450
     * at (10,10). No query is run.
     */
    public void showQuery() {

        m_mode1.rowField.clear();
        m_mode1.rowData.clear();
        selActno.clear();
        m_txtss3.setText("");
        m_txtss4.setText("");

        setBounds(10, 10, 500, 450);


    }

    /**
     * Same reset as showQuery, then runs the query. With both fields empty the patterns are "%%",
     * which match every row whose chname and enname are non-null, within the book filter.
     */
    public void showQuery2() {

        m_mode1.rowField.clear();
        m_mode1.rowData.clear();
        selActno.clear();
        m_txtss3.setText("");
        m_txtss4.setText("");

        m_mode1.loading(1);

        setBounds(10, 10, 500, 450);


    }

    /**
     * Re-runs the query with whatever is currently typed and checked.
     */
    public void doEnter() {

        m_mode1.loading(1);

    }

    public int getsel() {
        return selint;
    }

    public Vector getResultValue() {
        return selActno;
    }

    public boolean getResult() {
        return result;
    }

    /**
     * Table model whose rows are Vectors in rowData. The cell order follows frs1's field list, and
     * the column headings are the six fixed names below.
     */
    class DefaultTableModel2 extends AbstractTableModel {

        Vector rowField;
        Vector<Vector> rowData;
        private String[] columnNames = {
            "書", "序", "條文", "筆劃", "中文", "英文"};
        public int m_sortCol = 0;
        public boolean m_sortAsc = true;

        public DefaultTableModel2() {
            rowField = new Vector();
            rowData = new Vector();

        }

        /**
         * Takes the class from the value in row 0, so a column renders as the Integer, Double or
         * String type that moveSqlToVector stored there.
         */
        public Class getColumnClass(int p1) {
            return getValueAt(0, p1).getClass();
        }

        public int getColumnCount() {
            return columnNames.length;
        }

        public String getColumnName(int p1) {
            return columnNames[p1];
        }

        public int getRowCount() {
            return rowData.size();
        }

        public Object getValueAt(int p1, int p2) {
            return ((Vector) rowData.get(p1)).get(p2);
        }

        /**
         * sortorder replaces rowData with fresh query results; the data-changed event then makes
         * the table re-read every row.
         */
        public void loading(int angp) {
            sortorder(angp);
            fireTableDataChanged();
        }

        /**
         * The getvSel methods read columns 0, 1 and 2 of the row selected in m_table. Sorting
         * reorders rowData itself, so a view row index is also a rowData index.
         */
        public String getvSel() {
            return ((Vector) rowData.get(m_table.getSelectedRow())).get(0).toString();
        }

        public String getvSel2() {
            return ((Vector) rowData.get(m_table.getSelectedRow())).get(1).toString();
        }

        public String getvSel3() {
            return ((Vector) rowData.get(m_table.getSelectedRow())).get(2).toString();
        }

        public boolean isCellEditable(int row, int col) {
            return false;
        }

        /**
         * Builds the search SQL from the two text fields and the book boxes, runs it, and reloads
         * rowData through moveSqlToVector.
         */
        public void sortorder(int angp) {

            selint = 1;
            String g = "";

            try {

                // The English text is trimmed and upper-cased and compared against upper(enname),
                // so case does not matter. The Chinese text is only trimmed. Example: " heat "
                // gives the parameter "%HEAT%".
                String ss = m_txtss4.getText().toUpperCase().trim() ;
                g = "select bokno, idxno,idxno1, chnum, chname, enname from idxf ";
                g = g + " where chname like ? ";
                g = g + " and upper(enname) like ?";
                if (mB2.isSelected() && !mC2.isSelected()) {
		    g = g + " and  bokno = 1"; }
                if (!mB2.isSelected() && mC2.isSelected()) {
		    g = g + " and  bokno = 2"; }
                           
                if (mB2.isSelected() && mC2.isSelected()) {
		    g = g + " and ( bokno = 1 or bokno = 2)"; }
                     
                // Rows come back grouped by bokno and then by idxno. A later header-click sort
                // overrides this order until the next query.
                g = g + " order by bokno,idxno";
                // the search texts are bound as parameters
                PreparedStatement pstmt = con.prepareStatement(g);
                pstmt.setString(1, "%" + m_txtss3.getText().trim() + "%");
                pstmt.setString(2, "%" + ss + "%");
                stmt = pstmt;
                rs = pstmt.executeQuery();

            } catch (Exception e) {
                // Any failure to prepare or run the query prints the SQL and is shown, and the
                // table keeps its rows, so the code after this block only runs with a fresh rs.
                System.out.println("|j" + g + "|" + e.getMessage());
                showError(e, "Error: " + e);
                return;
            }
            {
                System.out.println("=>" + g);  

                // The rows are cleared before refilling, so results never accumulate across
                // queries.
                rowData.clear();
                moveSqlToVector(rs, frs1, rowData);

                m_table.updateUI();
            }
        }



        /**
         * Reads every row of rs into pvector, one cell per field of ft in ft's order, with SQL
         * NULL mapped to 0, 0.0 or "". It closes rs when the rows run out.
         */
        public void moveSqlToVector(ResultSet rs, FRecordSet ft, Vector pvector) {

            int ic = 0;
            double dc = 0.0;

            mnodata = true;

	    // One working Vector is reused for every row, and the clone below is what stores each row
	    // separately. Without it every entry would be the same vector, holding only the last row.
	    Vector vline = new Vector();
            try {
                    while (rs.next()) {
                        mnodata = false;
                        vline.clear();

                        // field type 1 is int, 3 is double, 4 is a date converted to the ROC year
                        for (Iterator ie = ((Vector) ft.getData()).iterator(); ie.hasNext();) {
                            Ffield ent = (Ffield) ie.next();
                            if (ent.getFieldType() == 1) {

                                ic = (int) rs.getInt(ent.getFieldNa());
                                if (rs.wasNull()) {
                                    ic = 0;
                                }
                                vline.add(new Integer(ic));
                            } else if (ent.getFieldType() == 3) {
                                dc = (double) rs.getDouble(ent.getFieldNa());
                                if (rs.wasNull()) {
                                    dc = 0;
                                }
                                vline.add(new Double(dc));
                            } else if (ent.getFieldType() == 4) {
                                String date = rs.getString(ent.getFieldNa());

                                if (rs.wasNull()) {
                                    date = "";
                                } else {
                                    try {
                                        // Subtracting 19110000 from an 8-digit value lowers its
                                        // leading four-digit part by 1911. A value that does not
                                        // parse as an int prints a message and becomes "".
                                        date = Integer.toString(Integer.parseInt(date) - 19110000);
                                    } catch (Exception e) {
                                        System.out.println("|b" + ent.getText() + "|" + e.getMessage());
                                        date = "";
                                    }
                                }
                                vline.add(date);
                            } else {
                                String strs = rs.getString(ent.getFieldNa());
                                if (rs.wasNull()) {
                                    strs = "";
                                }
                                vline.add(strs);
                            }
                        }

                        pvector.add(vline.clone());
                    }


                rs.close();
                
            } catch (Exception e) {
                System.out.println("||" + e.getMessage());
            }
        }

        /**
         * Sorts rowData in place; callers must then notify the table, as ColumnListener does.
         */
        public void sortData() {
            Collections.sort(rowData, new StockComparator(m_sortCol, m_sortAsc));
        }
    }

    /**
     * A header click on the sort column flips its direction. A click on another column sorts that
     * column in the current direction. Example: ascending on column 0, a click on column 3 sorts
     * column 3 ascending, and a second click sorts it descending.
     */
    class ColumnListener extends MouseAdapter {

        public void mouseClicked(MouseEvent e) {
            TableColumnModel colModel = m_table.getColumnModel();
            // Converts the click's x position to a view column and then to its model column, so
            // moved columns still sort the right data.
            int columnModelIndex = colModel.getColumnIndexAtX(e.getX());
            int modelIndex = colModel.getColumn(columnModelIndex).getModelIndex();
            if (modelIndex < 0) {
                return;
            }
            if (m_mode1.m_sortCol == modelIndex) {
                m_mode1.m_sortAsc = !m_mode1.m_sortAsc;
            } else {
                m_mode1.m_sortCol = modelIndex;
            }

            for (int i = 0; i < m_mode1.getColumnCount(); i++) {
                TableColumn column = colModel.getColumn(i);
                int index = column.getModelIndex();
                JLabel header = (JLabel) column.getHeaderRenderer();
            }

            m_table.getTableHeader().repaint();

            m_mode1.sortData();
            // A TableModelEvent built from the model alone means all rows changed, so the table
            // redraws every row in the new order.
            m_table.tableChanged(new TableModelEvent(m_mode1));
            m_table.repaint();

        }
    }

    /**
     * Orders row Vectors by one column and negates the result for descending order.
     */
    class StockComparator implements Comparator<Vector> {

        protected int m_sortCol;
        protected boolean m_sortAsc;

        public StockComparator(int sortCol, boolean sortAsc) {
            m_sortCol = sortCol;
            m_sortAsc = sortAsc;

        }

        public int compare(Vector one, Vector two) {
            if (one instanceof Vector && two instanceof Vector) {
                Vector s1 = (Vector) one;
                Vector s2 = (Vector) two;
                int result = 0;

                // The type check uses the first row's value only, so both rows must hold the same
                // type in that column. Strings compare by character code, so "10" sorts before
                // "9".
                if (s1.get(m_sortCol) instanceof String) {
                    String str1 = (String) s1.get(m_sortCol);
                    String str2 = (String) s2.get(m_sortCol);
                    result = str1.compareTo(str2);
                } else {
                    // Integer and Double cells both go through their string form, so they compare
                    // by numeric value: 9 sorts before 10.
                    double d1 = Double.valueOf(String.valueOf(s1.get(m_sortCol))).doubleValue();
                    double d2 = Double.valueOf(String.valueOf(s2.get(m_sortCol))).doubleValue();

                    result = d1 < d2 ? -1 : d1 > d2 ? 1 : 0;
                }

                if (!m_sortAsc) {
                    result = -result;

                }
                return result;
            }
            return 0;
        }

        /**
         * Two comparators are equal when they sort the same column in the same direction.
         */
        public boolean equals(Object obj) {
            if (obj instanceof StockComparator) {
                StockComparator compObj = (StockComparator) obj;
                return compObj.m_sortCol == m_sortCol
                        && compObj.m_sortAsc == m_sortAsc;
            }
            return false;
        }
    }

    /**
     * HTML document that adds tag lookup, title access and attribute changes under the document's
     * write lock.
     */
    class MutableHTMLDocument extends HTMLDocument {

        public MutableHTMLDocument(StyleSheet styles) {
            super(styles);
        }

        public Element getElementByTag(HTML.Tag tag) {
            return getElementByTag(getDefaultRootElement(), tag);
        }

        /**
         * Depth-first search in child order that returns the first element whose name attribute
         * equals tag. It returns null for a null argument or when nothing matches.
         */
        public Element getElementByTag(Element elem, HTML.Tag tag) {
            if (elem == null || tag == null) {
                return null;
            }

            for (int i = 0; i < elem.getElementCount(); i++) {
                Element curElem = elem.getElement(i);
                if (curElem.getAttributes().getAttribute(
                        StyleConstants.NameAttribute).equals(tag)) {
                    return curElem;
                } else {
                    Element res = getElementByTag(curElem, tag);
                    if (res != null) {
                        return res;
                    }

                }
            }
            return null;
        }

        public String getTitle() {
            return (String) getProperty(Document.TitleProperty);
        }

        /**
         * Writes the title into the document properties and stores them back, so getTitle reads it
         * through Document.TitleProperty.
         */
        public void setTitle(String title) {
            Dictionary props = getDocumentProperties();
            props.put(Document.TitleProperty, title);
            setDocumentProperties(props);
        }

        /**
         * Merges attributeset into the element's own attributes while holding the write lock, then
         * fires a CHANGE event for the whole text so views update. The finally block releases the
         * lock even when the cast or the merge throws.
         */
        public void addAttributes(Element element, AttributeSet attributeset) {
            if (element == null || attributeset == null) {
                return;
            }

            try {
                writeLock();
                MutableAttributeSet mutableattributeset =
                        (MutableAttributeSet) element.getAttributes();
                mutableattributeset.addAttributes(attributeset);
                fireChangedUpdate(new DefaultDocumentEvent(0,
                        getLength(), DocumentEvent.EventType.CHANGE));
            } finally {
                writeUnlock();
            }
        }
    }

  public void init() {

  }

  /**
   * Ends the JVM at once with status 0.
   */
  private void actionExit() {
    System.exit(0);

  }

  /**
   * Only ACTIVATED events act, so hover enter and exit are ignored. Frame-target links are handed
   * to the shown document, which replaces the frame's contents itself.
   */
  public void hyperlinkUpdate(HyperlinkEvent event) {
    if (event.getEventType() == HyperlinkEvent.EventType.ACTIVATED) {
      if (event instanceof HTMLFrameHyperlinkEvent) {
        HTMLFrameHyperlinkEvent evt = (HTMLFrameHyperlinkEvent) event;
        HTMLDocument doc = (HTMLDocument) m_htext7.getDocument();
        doc.processHTMLFrameHyperlinkEvent(evt);
      } else {
        System.out.println(">" + event.getURL());
        // Passes the href text as written, because getURL can be null when the link does not form
        // a well-formed URL.
        gotoHyperlink(event.getDescription().toString());
      }
    }
  }

  /**
   * The book "1" of the page shown (m_pagebok) maps to folder Dict2A and "2" maps to TEXTS, and
   * any other value does nothing. The last three characters are replaced with "htm", so a name shorter than three
   * characters throws.
   */
  public void gotoHyperlink(String fname) {
    String patt = "";

    // Example: "b05.txt" in mode "1" becomes "b05.htm", which gives "Dict2A/b05.htm".
    if (m_pagebok.equals("1")) {

      String fn = fname.substring(0, fname.length() - 3) + "htm";
      patt = "Dict2A/" + fn;
      System.out.println(patt);
      actionGo5(patt);
      jtp.setSelectedIndex(7);
    }
    if (m_pagebok.equals("2")) {

      String fn = fname.substring(0, fname.length() - 3) + "htm";
      patt = "TEXTS/" + fn;
      System.out.println(patt);
      actionGo5(patt);
      jtp.setSelectedIndex(7);
    }

  }

  /**
   * Loads one resource page into m_htext7, and the caller selects the tab afterwards.
   */
  private void actionGo5(String pattern) {

    String xx2 = "";
    try {
      System.out.println("|" + xx2 + "|");
      // Class.getResource resolves a path without a leading slash against the package of Dic5002.
      // A missing resource gives null, so the openStream call below throws and the general catch
      // reports it.
      URL url = Dic5002.class.getResource(xx2 + pattern);
      System.out.println("2|" + xx2 + "|");
      // A new kit and an empty document are installed on m_editor on every call. StyleSheet
      // extends StyleContext, so m_context can hold the new document's sheet.
      m_kit7 = new CustomHTMLEditorKit();
      m_editor.setEditorKit(m_kit7);

      Document doc = m_kit7.createDocument();
      m_hdoc7 = (MutableHTMLDocument) doc;
      m_context = m_hdoc7.getStyleSheet();
      m_editor.setDocument(m_hdoc7);
      fileIn = new DataInputStream(url.openStream());
      // A second document receives the content, and the pane is given a blank HTMLDocument so that
      // no pane displays the document while it fills.
      Document doc2 = m_kit7.createDocument();
      m_hdoc7 = (MutableHTMLDocument) doc2;
      m_htext7.setDocument(new HTMLDocument());
      m_kit7.read(fileIn, m_hdoc7, 0);

      // The pane is attached only after the whole stream has been read.
      m_htext7.setDocument(m_hdoc7);
      fileIn.close();

      // Editing is turned on only around setAttributeSet3 and then off again, so the user always
      // sees a read-only pane. An msize of 0 keeps the page's own sizes.
      if (msize != 0) {
        m_htext7.setEditable(true);
        SimpleAttributeSet attr;
        attr = new SimpleAttributeSet();
        StyleConstants.setFontSize(attr, msize);
        setAttributeSet3(m_htext7, attr);
        m_htext7.setEditable(false);
      }

      // Moving the caret to 0 scrolls the view back to the start of the page.
      m_htext7.setCaretPosition(0);
    } catch (IOException e7) {
      e7.printStackTrace();
      System.out.println("Can not open>" + e7);
    } catch (Exception e) {
      e.printStackTrace();
      System.out.println("Error: " + e);
    }
  }

  // Lays the document out vertically and paints it one page at a time

  class PrintView extends BoxView {

    /**
     * These fields carry state between calls to paintPage, so pages must be requested in rising
     * order. Asking for the same index again repaints the same page.
     */
    protected int m_firstOnPage = 0;
    protected int m_lastOnPage = 0;
    protected int m_pageIndex = 0;

    /**
     * The layout must run before paintPage reads offsets and spans, and setting the parent lets
     * child views reach the container and the document.
     */
    public PrintView(Element elem, View root, int width, int height) {
      super(elem, Y_AXIS);
      setParent(root);
      setSize(width, height);
      layout(width, height);
    }

    public boolean paintPage(Graphics g, int hPage, int pageIndex) {
      if (pageIndex > m_pageIndex) {
        // Example: children 100 units high and hPage 250. Page 0 paints children 0 and 1, because
        // child 2 would end at 300, past 250. Page 1 starts at child 2, where yMin is 200.
        m_firstOnPage = m_lastOnPage + 1;
        // Returning false means the previous page already painted the last child.
        if (m_firstOnPage >= getViewCount())
          return false;

        m_pageIndex = pageIndex;
      }

      int yMin = getOffset(Y_AXIS, m_firstOnPage);
      int yMax = yMin + hPage;

      Rectangle allocation = new Rectangle();

      for (int k = m_firstOnPage; k < getViewCount(); k++) {
        allocation.x = getOffset(X_AXIS, k);
        allocation.y = getOffset(Y_AXIS, k);
        allocation.width = getSpan(X_AXIS, k);
        allocation.height = getSpan(Y_AXIS, k);

        // A child taller than the page that opens it is cut at the bottom edge.
        if (allocation.y + allocation.height > yMax && k > m_firstOnPage)
          break;

        m_lastOnPage = k;
        // The offset shifts each child up so that the first child on the page draws at the top of
        // the graphics.
        allocation.y -= yMin;
        paintChild(g, allocation, k);
      }

      return true;
    }

  }

  /**
   * Only data backs the table, giving 73 rows, and columns gives the two headers.
   */
  class MyTableModel extends AbstractTableModel {
    private String[] columns = { "書卷", "選取" };
    private Object[][] data2 = { { new Boolean(true), new Boolean(false) }

    };

    private Object[][] data3 = { { "創", new Boolean(true) }, {
        "出", new Boolean(true) }, { "肋", new Boolean(true) }, { "戶",
        new Boolean(true) }, { "申", new Boolean(true) }, { "蘇",
        new Boolean(true) }, { "民", new Boolean(true) }, { "盧",
        new Boolean(true) }, { "撒", new Boolean(true) }, { "撒",
        new Boolean(true) }, { "列", new Boolean(true) }, { "列",
        new Boolean(true) }, { "編", new Boolean(true) }, { "編",
        new Boolean(true) }, { "厄", new Boolean(true) }, { "厄",
        new Boolean(true) }, { "多", new Boolean(true) }, { "友",
        new Boolean(true) }, { "艾", new Boolean(true) }, { "加上",
        new Boolean(true) }, { "加下", new Boolean(true) }, { "約",
        new Boolean(true) }, { "詠", new Boolean(true) }, { "箴",
        new Boolean(true) }, { "訓", new Boolean(true) }, { "歌",
        new Boolean(true) }, { "智", new Boolean(true) }, { "德",
        new Boolean(true) }, { "依", new Boolean(true) }, { "耶",
        new Boolean(true) }, { "哀", new Boolean(true) }, { "巴",
        new Boolean(true) }, { "則", new Boolean(true) }, { "達",
        new Boolean(true) }, { "歐", new Boolean(true) }, { "岳",
        new Boolean(true) }, { "亞", new Boolean(true) }, { "北",
        new Boolean(true) }, { "納", new Boolean(true) }, { "米",
        new Boolean(true) }, { "鴻", new Boolean(true) }, { "哈",
        new Boolean(true) }, { "索", new Boolean(true) }, { "蓋",
        new Boolean(true) }, { "匝", new Boolean(true) }, { "拉",
        new Boolean(true) }, { "瑪", new Boolean(true) }, { "谷",
        new Boolean(true) }, { "路", new Boolean(true) }, { "若",
        new Boolean(true) }, { "宗", new Boolean(true) }, { "羅",
        new Boolean(true) }, { "格前", new Boolean(true) }, { "格後",
        new Boolean(true) }, { "迦", new Boolean(true) }, { "弗",
        new Boolean(true) }, { "斐", new Boolean(true) }, { "哥",
        new Boolean(true) }, { "得前", new Boolean(true) }, { "得後",
        new Boolean(true) }, { "弟前", new Boolean(true) }, { "弟後",
        new Boolean(true) }, { "鐸", new Boolean(true) }, { "費",
        new Boolean(true) }, { "希", new Boolean(true) }, { "雅",
        new Boolean(true) }, { "伯前", new Boolean(true) }, { "伯後",
        new Boolean(true) }, { "若一", new Boolean(true) }, { "若二",
        new Boolean(true) }, { "若三", new Boolean(true) }, { "猶",
        new Boolean(true) }, { "默", new Boolean(true) } };

    private Object[][] data = { { "1.創世紀", new Boolean(true) },
        { "2.出谷紀", new Boolean(true) }, { "3.肋未紀",
            new Boolean(true) }, { "4.戶籍紀", new Boolean(true) },
        { "5.申命紀", new Boolean(true) }, { "6.若蘇厄書",
            new Boolean(true) }, { "7.民長紀", new Boolean(true) },
        { "8.盧德傳", new Boolean(true) }, { "9.撒慕爾紀上",
            new Boolean(true) },
        { "10.撒慕爾紀下", new Boolean(true) },
        { "11.列王紀上", new Boolean(true) },
        { "12.列王紀下", new Boolean(true) },
        { "13.編年紀上", new Boolean(true) },
        { "14.編年紀下", new Boolean(true) },
        { "15.厄斯德拉上", new Boolean(true) },
        { "16.厄斯德拉下", new Boolean(true) },
        { "17.多俾亞傳", new Boolean(true) },
        { "18.友弟德傳", new Boolean(true) },
        { "19.艾斯德爾", new Boolean(true) },
        { "20.瑪加伯上", new Boolean(true) },
        { "21.瑪加伯下", new Boolean(true) },
        { "22.約伯傳", new Boolean(true) },
        { "23.聖詠集", new Boolean(true) }, { "24.箴言",
            new Boolean(true) }, { "25.訓道篇", new Boolean(true) },
        { "26.雅歌", new Boolean(true) }, { "27.智慧篇",
            new Boolean(true) }, { "28.德訓篇", new Boolean(true) },
        { "29.依撒意亞", new Boolean(true) }, { "30.耶肋米亞",
            new Boolean(true) }, { "31.耶肋米亞哀歌",
            new Boolean(true) }, { "32.巴路克", new Boolean(true) },
        { "33.厄則克耳", new Boolean(true) }, { "34.達尼爾",
            new Boolean(true) }, { "35.歐瑟亞", new Boolean(true) },
        { "36.岳厄爾", new Boolean(true) }, { "37.亞毛斯",
            new Boolean(true) }, { "38.亞北底亞", new Boolean(true) },
        { "39.約納", new Boolean(true) }, { "40.米該亞",
            new Boolean(true) }, { "41.納鴻", new Boolean(true) },
        { "42.哈巴谷", new Boolean(true) }, { "43.索福尼亞",
            new Boolean(true) }, { "44.哈蓋", new Boolean(true) },
        { "45.匝加利亞", new Boolean(true) }, { "46.瑪拉基亞",
            new Boolean(true) }, { "47.瑪竇福音", new Boolean(true) },
        { "48.馬爾谷福音", new Boolean(true) },
        { "49.路加福音", new Boolean(true) },
        { "50.若望福音", new Boolean(true) },
        { "51.宗徒大事錄", new Boolean(true) },
        { "52.羅馬書", new Boolean(true) },
        { "53.格林多前書", new Boolean(true) },
        { "54.格林多後書", new Boolean(true) },
        { "55.迦拉達書", new Boolean(true) },
        { "56.厄弗所書", new Boolean(true) },
        { "57.斐理伯書", new Boolean(true) },
        { "58.哥羅森書", new Boolean(true) },
        { "59.得撒洛尼前書", new Boolean(true) },
        { "60.得撒洛尼後書", new Boolean(true) },
        { "61.弟茂德前書", new Boolean(true) },
        { "62.弟茂德後書", new Boolean(true) },
        { "63.弟鐸書", new Boolean(true) },
        { "64.費肋孟書", new Boolean(true) },
        { "65.希伯來書", new Boolean(true) },
        { "66.雅各伯書", new Boolean(true) },
        { "67.伯多祿前書", new Boolean(true) },
        { "68.伯多祿後書", new Boolean(true) },
        { "69.若望一書", new Boolean(true) },
        { "70.若望二書", new Boolean(true) },
        { "71.若望三書", new Boolean(true) },
        { "72.猶達書", new Boolean(true) },
        { "73.默示錄", new Boolean(true) } };

    public int getColumnCount() {
      return columns.length;
    }

    public int getRowCount() {
      return data.length;
    }

    public String getColumnName(int col) {
      return columns[col];
    }

    public Object getValueAt(int row, int col) {
      return data[row][col];
    }

    public Class getColumnClass(int c) {
      // Row 0 decides each column's class, so column 1 reports Boolean and a JTable draws it as a
      // checkbox.
      return getValueAt(0, c).getClass();
    }

    public boolean isCellEditable(int row, int col) {
      // Only the flag column can be edited, and the book name stays fixed.
      return col > 0;
    }

    public void setValueAt(Object value, int row, int col) {
      if (col == 2) {
        try {
          data[row][col] = new Integer((String) value);
        } catch (NumberFormatException e) {
        }
      } else {
        data[row][col] = value;
      }
      fireTableCellUpdated(row, col);

    }

    public void setBooleanAt(int row, Boolean aa) {
      data[row][1] = aa;
      // Firing the update makes listening views repaint that cell.
      fireTableCellUpdated(row, 1);

    }

    /**
     * Flips the flag by comparing its string form with "true", then notifies listeners.
     */
    public void convBooleanAt(int row) {
      if (data[row][1].toString().equals("true")) {
        data[row][1] = new Boolean(false);
      } else {
        data[row][1] = new Boolean(true);
      }

      fireTableCellUpdated(row, 1);

    }

    /**
     * Returns the flag as "true" or "false" and also prints it.
     */
    public String isSet(int x) {
      System.out.println(data[x][1]);
      return data[x][1].toString();
    }

  }

  /**
   * Needs m_book2 to have at least 74 entries, because every button from index 73 onward reuses
   * entry 73.
   */
  public void loadpicture() {

    // A 9 by 9 GridLayout places buttons in the order they are added, row by row, across 81 cells,
    // and sets their bounds when the panel is laid out.
    pan1.setLayout(new GridLayout(9, 9));

    // Builds every button except the last. Example: if m_pices is 80, counts 0 to 72 use their own
    // entries and 73 to 78 use entry 73.
    for (int count = 0; count < m_pices - 1; count++) {
      if (count >= 73) {
        butt[count] = new JButton(m_book2[73].s2);

        butt[count].setToolTipText(m_book2[73].s3);
        butt[count].setForeground(m_book2[73].cc);
        
      } else {
        butt[count] = new JButton(m_book2[count].s2);
        butt[count].setToolTipText(m_book2[count].s3);
        butt[count].setForeground(m_book2[count].cc);

      }
      butt[count].setFont(new Font("新細明體", Font.PLAIN, 16));
      butt[count].addActionListener(this);
      butt[count].setSize(tw, th);
      butt[count].addMouseListener(this);
      // Example: with mx at 5, count 12 gives column 2 and row 2, which places the button at (30 +
      // 2·tw, 90 + 2·th).
      int cx = count % mx;
      int cy = count / mx;

      butt[count].setLocation(30 + tw * cx, 90 + th * (cy));

      pan1.add(butt[count]);
    }

    // The last button is built apart from the loop, without a mouse listener and without
    // setLocation.
    butt[m_pices - 1] = new JButton(m_book2[73].s2);
    butt[m_pices - 1].setFont(new Font("新細明體", Font.PLAIN, 16));
    butt[m_pices - 1].setToolTipText(m_book2[73].s3);
    butt[m_pices - 1].setForeground(m_book2[73].cc);
    butt[m_pices - 1].addActionListener(this);
    butt[m_pices - 1].setSize(tw, th);
    pan1.add(butt[m_pices - 1]);
    butt[m_pices - 1].setToolTipText(m_book2[73].s3);

    // Shows the frame once all the buttons are in the panel.
    setVisible(true);

  }

  /**
   * Paints image1 at the origin and image2 at (100, 118). The one-image constructor leaves image2
   * null.
   */
  class ImgJPanel extends JPanel {

    /**
     * These fields are separate from the frame's fields of the same name.
     */
    private Image image1, image2;

    public ImgJPanel(Image image1) {
      this.image1 = image1;
    }

    public ImgJPanel(Image image1, Image image2) {
      this.image1 = image1;
      this.image2 = image2;
    }

    public void paintComponent(Graphics g) {
      g.drawImage(image1, 0, 0, this);
      g.drawImage(image2, 100, 118, this);

    }

  }
    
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
         JFileChooser fc = myFileChooser;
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
                   // the chosen file. From a tab other than 2, 5 or 7, the file is left as it is.
                   StringWriter sw=new StringWriter();
                   if (jtp.getSelectedIndex()==2){
                   m_kit2.write(sw, m_hdoc2, 0,m_hdoc2.getLength());
                   }else if (jtp.getSelectedIndex()==5){
                   m_kit5.write(sw, m_hdoc5, 0,m_hdoc5.getLength());
                   }else if (jtp.getSelectedIndex()==7){
                   m_kit7.write(sw, m_hdoc7, 0,m_hdoc7.getLength());
                   }else return;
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
       // behind, even when filter2 finds nothing.
       m_text2.setText("");
       filter2(m_text2,s);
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
                HtmlPrint hp=new HtmlPrint();
                try {
	             hp.print(m_htext5.getText());
	        } catch ( Exception e ) {
	             e.printStackTrace();
	        }
                setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
                JOptionPane.showMessageDialog(Ebd1007.this,"成功列印完成", "Info",JOptionPane.INFORMATION_MESSAGE);
	    }else if (jtp.getSelectedIndex()==7){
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
