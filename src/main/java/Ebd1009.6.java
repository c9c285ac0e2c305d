import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.event.ActionListener;
import java.awt.event.ItemListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.awt.print.PrinterException;
import java.io.DataInputStream;
import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.Collections;
import java.util.Comparator;
import java.util.Dictionary;
import java.util.Vector;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPopupMenu;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.JTextPane;
import javax.swing.event.CaretListener;
import javax.swing.event.DocumentEvent;
import javax.swing.event.HyperlinkListener;
import javax.swing.event.PopupMenuEvent;
import javax.swing.event.PopupMenuListener;
import javax.swing.event.TableModelEvent;
import javax.swing.filechooser.FileFilter;
import javax.swing.plaf.basic.BasicTextUI;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;
import javax.swing.text.AbstractDocument;
import javax.swing.text.AttributeSet;
import javax.swing.text.DefaultStyledDocument;
import javax.swing.text.Document;
import javax.swing.text.Element;
import javax.swing.text.MutableAttributeSet;
import javax.swing.text.SimpleAttributeSet;
import javax.swing.text.StyleConstants;
import javax.swing.text.StyleContext;
import javax.swing.text.View;
import javax.swing.text.html.HTML;
import javax.swing.text.html.HTMLDocument;
import javax.swing.text.html.HTMLEditorKit;
import javax.swing.text.html.StyleSheet;
import util.FRecordSet;
import util.Ffield;

class Ebd1009 extends JFrame implements ActionListener, ItemListener,
		java.awt.print.Printable, PopupMenuListener, MouseListener, CaretListener, HyperlinkListener {

	protected PrintView m_printView;
	JCheckBoxMenuItem mB2, mC2;
	String kp = null;
	boolean mnodata = false;
	JTabbedPane jtp;
	int msize = 14;
	FRecordSet frs1;
	JTextField m_txtss3, m_txtss4;
	JTable m_table;
	DefaultTableModel2 m_mode1;
	int selint;
	Vector<String> selActno;
	boolean result = false;
	Connection con;
	ResultSet rs;
	Statement stmt;
	DataInputStream fileIn;
	private JTextPane m_htext780;

	public void copy() {
		this.setVisible(true);
		this.repaint();
	}

	// Appends kp to m_htext780, wrapping each occurrence of s in a red font tag
	public void doSearch3(JTextPane pane, String kp, String s) {
		Object o = null;
		int i = 0;
		SimpleAttributeSet am = new SimpleAttributeSet();
		StyleConstants.setForeground(am, java.awt.Color.black);
		StyleConstants.setBold(am, false);
		StyleConstants.setFontSize(am, msize);
		SimpleAttributeSet attrSet, attrSet2;
		attrSet = new SimpleAttributeSet();
		StyleConstants.setForeground(attrSet, Color.red);
		StyleConstants.setBold(attrSet, false);
		StyleConstants.setFontSize(attrSet, msize);
		attrSet2 = new SimpleAttributeSet();
		StyleConstants.setForeground(attrSet2, Color.blue);
		SimpleAttributeSet attrSet3, attrSet4;
		attrSet3 = new SimpleAttributeSet();
		StyleConstants.setForeground(attrSet3, Color.red);
		StyleConstants.setBold(attrSet3, false);
		StyleConstants.setFontSize(attrSet3, msize);
		attrSet4 = new SimpleAttributeSet();
		StyleConstants.setForeground(attrSet4, Color.blue);
		SimpleAttributeSet am2 = new SimpleAttributeSet();
		StyleConstants.setForeground(am2, Color.black);
		StyleConstants.setBold(am2, false);
		StyleConstants.setFontSize(am2, msize);
		int dd;
		// Each pass writes the text before the first occurrence of s, then s in red, and continues
		// with the remainder. The loop ends once indexOf no longer returns a positive index.
		do {
			dd = kp.indexOf(s);
			this.kp = kp;

			if (dd > 0) {
				this.kp = kp.substring(0, dd);
				if (this.kp != "")
					append8(m_htext780, this.kp, am2);
				append8(m_htext780, "<font color=#FF0000>" + s + "</Font>",
						attrSet3);
				this.kp = kp.substring(dd + s.length());

			} else {
				append8(m_htext780, this.kp, am2);
			}
			kp = this.kp;
		} while (dd > 0);
		// Ends the appended text with a newline so the next call starts on its own line.
		append8(m_htext780, "\n", am2);
	}

	public void printData() {
	}

	protected JTextPane m_htextp;
	protected JTextPane m_htext7;
	protected JTextPane m_editor;

	protected StyleContext m_context;
	protected DefaultStyledDocument m_docp;
	protected CustomHTMLEditorKit m_kit7;
	protected MutableHTMLDocument m_hdoc7;

	public int print(Graphics g, PageFormat pf, int pageIndex)
			throws PrinterException {
		// Moves the origin to the printable area and clips to it, so PrintView paints from 0,0
		// within one page.
		g.translate((int) pf.getImageableX(), (int) pf.getImageableY());
		int wPage = (int) pf.getImageableWidth();
		int hPage = (int) pf.getImageableHeight();
		g.setClip(0, 0, wPage, hPage);

		// The PrintView is built on the first page request and reused for later page indexes. It
		// is dropped once paintPage reports no more pages, so the next print job rebuilds it from
		// the current document and page size.
		if (m_printView == null) {
			BasicTextUI btui = (BasicTextUI) m_htextp.getUI();
			View root = btui.getRootView(m_htextp);
			m_printView = new PrintView(m_docp.getDefaultRootElement(), root,
					wPage, hPage);
		}
		boolean bContinue = m_printView.paintPage(g, hPage, pageIndex);
		System.gc();
		if (bContinue)
			return Printable.PAGE_EXISTS;
		else {
			m_printView = null;
			return Printable.NO_SUCH_PAGE;
		}
	}

	private JPopupMenu elementPopup = new JPopupMenu("Element");

	public void popupMenuWillBecomeVisible(PopupMenuEvent e) {
	}

	public void popupMenuWillBecomeInvisible(PopupMenuEvent e) {
	}

	public void popupMenuCanceled(PopupMenuEvent e) {
	}

	public void processPopupTrigger(MouseEvent e) {
		System.out.println("mouseTRigger");
		Point location = e.getPoint();
		elementPopup.show((Component) e.getSource(), location.x, location.y);
		Object c = null;

	}

	public void mousePressed(MouseEvent e) {
		System.out.println("mousePress=" + e.isPopupTrigger());
		if (e.isPopupTrigger())
			processPopupTrigger(e);
	}

	public void mouseClicked(MouseEvent e) {
		String s2 = "";
		Object c = e.getSource();
		if (e.isPopupTrigger())
			processPopupTrigger(e);

		if (e.getSource() == (Object) m_table
				&& e.getClickCount() == 2
				&& m_table.getSelectedRow() >= 0

		) {

			// The first column decides the target, with "1" opening a dictionary page and "2" a
			// text page; other values do nothing.
			if (m_mode1.getvSel().equals("1")) {
				s2 = m_mode1.getvSel2().trim();
				// The third column is left padded with zeros and cut to its last four characters,
				// for example "7" becomes "0007" and the path "utf8_Dict2A/d0007".
				s2 = "0000" + m_mode1.getvSel3().trim();
				s2 = s2.substring(s2.length() - 4);
				System.out.println("1s2" + s2);
				actionGo( "utf8_Dict2A/d" + s2);
				jtp.setSelectedIndex(7);
			}
			if (m_mode1.getvSel().equals("2")) {
				s2 = m_mode1.getvSel2().trim();
				s2 = "0000" + m_mode1.getvSel3().trim();
				// This keeps only the last three characters, for example "12" becomes "012";
				// longer values lose their leading digits.
				s2 = s2.substring(s2.length() - 3);
				System.out.println("2s2" + s2);
				actionGo("utf8_TEXTS/T" + s2);
				jtp.setSelectedIndex(7);
			}
		}
	}

	public void mouseEntered(MouseEvent e) {
	}

	public void mouseExited(MouseEvent e) {
	}

	public void mouseReleased(MouseEvent e) {
		System.out.println("mouseReess=" + e.isPopupTrigger());
		if (e.isPopupTrigger())
			processPopupTrigger(e);
	}

	public void mouseDragged(MouseEvent me) {
	}

	/**
	 * The name is resolved next to this class's location on the class path. A missing resource
	 * gives a null URL, and the failure on opening it ends in the general catch.
	 */
	private void actionGo(String kn) {
		kn = kn + ".htm";
		String s2 = "";
		try {
			System.out.println("|" + s2 + "|");
			URL url = Ebd1009.class.getResource(s2 + kn);
			System.out.println("2|" + s2 + "|");

			m_editor = m_htext7;
			m_kit7 = new CustomHTMLEditorKit();
			m_editor.setEditorKit(m_kit7);

			m_editor.setEditorKit(m_kit7);
			m_hdoc7 = (MutableHTMLDocument) m_kit7.createDocument();
			m_context = m_hdoc7.getStyleSheet();

			fileIn = new DataInputStream(url.openStream());

			m_hdoc7 = (MutableHTMLDocument) m_kit7.createDocument();
			// The pane shows an empty document while m_hdoc7 is filled and gets m_hdoc7 only after
			// read completes.
			m_htext7.setDocument(new HTMLDocument());

			m_kit7.read(fileIn, m_hdoc7, 0);
			m_htext7.setDocument(m_hdoc7);
			fileIn.close();
			// Font size is applied only for a nonzero msize. The pane is editable just around
			// setAttributeSet3 and is read-only again afterwards.
			if (msize != 0) {
				m_htext7.setEditable(true);
				SimpleAttributeSet attr = new SimpleAttributeSet();
				StyleConstants.setFontSize(attr, msize);
				setAttributeSet3(m_htext7, attr);
				m_htext7.setEditable(false);
			}
			// Caret at 0 puts the view at the top of the loaded page.
			m_htext7.setCaretPosition(0);

		}

		catch (IOException io) {
			io.printStackTrace();
			System.out.println("Can not open>" + io);

		}

		catch (Exception ex) {
			ex.printStackTrace();
			System.out.println("Error: " + ex);

		}

	}

	private void action4Go(String kn) {
		kn = "./Dict/d" + kn;
		String s2 = kn + ".htm";

		try {
			System.out.println("|" + s2 + "|");
			URL url = Ebd1009.class.getResource(s2);
			System.out.println("2|" + s2 + "|");

			m_kit7 = new CustomHTMLEditorKit();
			m_editor.setEditorKit(m_kit7);
			m_hdoc7 = (MutableHTMLDocument) m_kit7.createDocument();
			m_context = m_hdoc7.getStyleSheet();

			m_editor.setDocument(m_hdoc7);

			fileIn = new DataInputStream(url.openStream());

			m_hdoc7 = (MutableHTMLDocument) m_kit7.createDocument();
			m_htext7.setDocument(new HTMLDocument());

			m_kit7.read(fileIn, m_hdoc7, 0);
			m_htext7.setDocument(m_hdoc7);
			fileIn.close();
			if (msize != 0) {
				m_htext7.setEditable(true);
				SimpleAttributeSet attr = new SimpleAttributeSet();
				StyleConstants.setFontSize(attr, msize);
				setAttributeSet3(m_htext7, attr);
				m_htext7.setEditable(false);
			}
			m_htext7.setCaretPosition(0);
		}

		catch (IOException io) {
			io.printStackTrace();
			System.out.println("Can not open>" + io);

		}

		catch (Exception ex) {
			ex.printStackTrace();
			System.out.println("Error: " + ex);

		}

	}

	/**
	 * Matching ignores case and requires the dot, and directories are always accepted so the
	 * chooser can navigate.
	 */
	class SimpleFilter extends FileFilter {
		private String m_description = null;
		private String m_extension = null;

		public SimpleFilter(String extension, String description) {
			m_description = description;
			m_extension = "." + extension.toLowerCase();
		}

		public String getDescription() {
			return m_description;
		}

		public boolean accept(File f) {
			if (f == null)
				return false;
			if (f.isDirectory())
				return true;
			return f.getName().toLowerCase().endsWith(m_extension);
		}
	}

	/**
	 * Each document gets its own style sheet chained to the kit's, so rules added to one document
	 * leave the kit's shared sheet unchanged.
	 */
	class CustomHTMLEditorKit extends HTMLEditorKit {
		public Document createDocument() {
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

	class MutableHTMLDocument extends HTMLDocument {
		public MutableHTMLDocument(StyleSheet styles) {
			super(styles);
		}

		public Element getElementByTag(HTML.Tag tag) {
			return getElementByTag(getDefaultRootElement(), tag);
		}

		/**
		 * This is a depth-first search returning the first element whose name is tag. It returns
		 * null when the element or tag is null or nothing matches.
		 */
		public Element getElementByTag(Element element, HTML.Tag tag) {
			if (element != null && tag != null) {
				for (int i = 0; i < element.getElementCount(); i++) {
					Element e = element.getElement(i);
					if (e.getAttributes().getAttribute(StyleConstants.NameAttribute)
							.equals(tag))
						return e;
					Element e2 = getElementByTag(e, tag);
					if (e2 != null)
						return e2;
				}
				return null;
			}
			return null;
		}

		public String getTitle() {
			return (String) getProperty("title");
		}

		public void setTitle(String title) {
			Dictionary props = getDocumentProperties();
			props.put("title", title);
			setDocumentProperties(props);
		}

		/**
		 * This merges attrs into the element's own attribute set under the write lock, which is
		 * released in finally. The change event covers the whole document so every view refreshes.
		 * The element's attributes must be mutable.
		 */
		public void addAttributes(Element e, AttributeSet attrs) {
			if (e != null && attrs != null) {
				try {
					writeLock();
					MutableAttributeSet a = (MutableAttributeSet) e
							.getAttributes();
					a.addAttributes(attrs);
					fireChangedUpdate(new AbstractDocument.DefaultDocumentEvent(
							0, getLength(), DocumentEvent.EventType.CHANGE));
				} finally {
					writeUnlock();
				}
			}
		}

	}

	class DefaultTableModel2 extends AbstractTableModel {
		Vector rowField;
		Vector<Vector> rowData;
		private String[] columnNames = { "書", "序", "條文", "筆劃", "中文", "英文" };

		public int m_sortCol = 0;

		public boolean m_sortAsc = true;

		public DefaultTableModel2() {
			rowField = new Vector();
			rowData = new Vector();
		}

		/**
		 * The class comes from row 0, so this relies on the model holding at least one row.
		 */
		public Class getColumnClass(int colum) {

			return getValueAt(0, colum).getClass();

		}

		public int getColumnCount() {
			return columnNames.length;
		}

		public String getColumnName(int col) {
			return columnNames[col];
		}

		public int getRowCount() {
			return rowData.size();
		}

		public Object getValueAt(int rowIndex, int columnIndex) {
			return ((Vector) rowData.get(rowIndex)).get(columnIndex);
		}

		public void loading(int xt) {
			sortorder(xt);
			fireTableDataChanged();
		}

		/**
		 * The selected view row is used directly as a model index, which holds only while a row is
		 * selected and the table shows rows in model order.
		 */
		public String getvSel() {
			return ((Vector) rowData.get(m_table.getSelectedRow())).get(0)
					.toString();
		}

		public String getvSel2() {
			return ((Vector) rowData.get(m_table.getSelectedRow())).get(1)
					.toString();
		}

		public String getvSel3() {
			return ((Vector) rowData.get(m_table.getSelectedRow())).get(2)
					.toString();
		}

		public boolean isCellEditable(int row, int column) {
			return false;
		}

		/**
		 * Both filters become substring matches by wrapping them in %. English text is compared
		 * upper-cased on both sides, so case is ignored. mB2 alone limits to book 1, mC2 alone to
		 * book 2, both to either, neither adds no book filter. Any failure here ends the process.
		 */
		public void sortorder(int xt) {
			String s;
			selint = 1;
			s = new String("");
			try {

				String enname = m_txtss4.getText().toUpperCase().trim();
				String chname = m_txtss3.getText().trim();
				s = "select "
						+ "bokno"
						+ ", idxno,idxno1, "
						+ "chnum"
						+ ", "
						+ "chname"
						+ ", "
						+ "enname"
						+ " from idxf "
						+ " where chname like ? "
						+ " and upper(enname) like ?";
				if (mB2.isSelected() && !mC2.isSelected()) {
					s = s + " and  bokno = 1";
				}
				if (!mB2.isSelected() && mC2.isSelected()) {
					s = s + " and  bokno = 2";
				}
				if (mB2.isSelected() && mC2.isSelected()) {
					s = s + " and ( bokno = 1 or bokno = 2)";
				}
				s = s + " order by bokno,idxno";
				PreparedStatement ps = con.prepareStatement(s);
				ps.setString(1, "%" + chname + "%");
				ps.setString(2, "%" + enname + "%");
				stmt = ps;
				rs = ps.executeQuery();

			} catch (Exception e) {
				System.out.println("|j" + s + "|" + e.getMessage());
				System.exit(0);
			}
			System.out.println("=>" + s);
			// Old rows are cleared first so repeated queries do not accumulate.
			rowData.clear();
			moveSqlToVector(rs, frs1, rowData);
			m_table.updateUI();
		}

		/**
		 * Builds one row per result row, with columns in the order of frs1's field list. Type 1 is
		 * read as int, 3 as double, 4 as an offset number string and anything else as a string.
		 * SQL nulls become 0 or "". mnodata stays true only when the result set had no rows.
		 */
		public void moveSqlToVector(ResultSet rs1, FRecordSet frs1,
				Vector rowTemp) {
			int i;
			double d = 0;
			Object o;
			mnodata = true;
			Vector rowDb = new Vector();
			try {
				while (rs1.next()) {
					mnodata = false;
					rowDb.clear();
					for (Object obj : (Vector) frs1.getData()) {
						Ffield fields = (Ffield) obj;
						if (fields.getFieldType() == (int) 1) {
							i = rs1.getInt(fields.getFieldNa());
							if (rs1.wasNull())
								i = 0;

							rowDb.add(new Integer(i));
						} else if (fields.getFieldType() == (int) 3) {
							d = rs1.getDouble(fields.getFieldNa());
							if (rs1.wasNull())
								d = 0;
							rowDb.add(new Double(d));
						} else if (fields.getFieldType() == (int) 4) {
							String dx = rs1.getString(fields.getFieldNa());
							if (rs1.wasNull())
								dx = "";
							else {
								try {
									// A numeric string is stored minus 19110000, for example
									// "20050315" becomes "940315"; a value that does not parse
									// becomes "".
									int dxp = 19110000;
									int d2p = (Integer.parseInt(dx) - dxp);
									dx = Integer.toString(d2p);
								} catch (Exception exx) {
									System.out.println("|b"
											+ fields.getText() + "|"
											+ exx.getMessage());
									dx = "";
								}
							}
							rowDb.add(dx);
						} else {
							o = rs1.getString(fields.getFieldNa());
							if (rs1.wasNull())
								o = "";
							rowDb.add(o);
						}
					}
					// rowDb is cleared and refilled for every row, so each stored row must be a
					// clone; without it every entry in rowTemp would be the same vector holding
					// the last row.
					rowTemp.add(rowDb.clone());

				}

				rs1.close();
			} catch (Exception e) {
				System.out.println("||" + e.getMessage());
			}

		}

		public void sortData() {
			Collections.sort(rowData,
					new StockComparator(m_sortCol, m_sortAsc));
		}
	}

	class StockComparator implements Comparator<Vector> {
		protected int m_sortCol;

		protected boolean m_sortAsc;

		public StockComparator(int sortCol, boolean sortAsc) {
			m_sortCol = sortCol;
			m_sortAsc = sortAsc;
		}

		/**
		 * Strings compare lexicographically, and other values compare as doubles parsed from their
		 * string form. Descending order negates the result.
		 */
		public int compare(Vector o1, Vector o2) {
			if (!(o1 instanceof Vector) || !(o2 instanceof Vector))
				return 0;
			Vector s1 = (Vector) o1;
			Vector s2 = (Vector) o2;
			int result = 0;
			if (s1.get(m_sortCol) instanceof String) {
				result = ((String) s1.get(m_sortCol)).compareTo((String) s2
						.get(m_sortCol));
			} else {
				double i = (Double.valueOf(String.valueOf(s1.get(m_sortCol)))
						.doubleValue());
				double j = (Double.valueOf(String.valueOf(s2.get(m_sortCol)))
						.doubleValue());
				if (i < j)
					result = -1;
				else if (i > j)
					result = 1;
			}
			if (!m_sortAsc)
				result = -result;
			return result;
		}

		public boolean equals(Object obj) {
			if (obj instanceof StockComparator) {
				StockComparator compObj = (StockComparator) obj;
				return (compObj.m_sortCol == m_sortCol)
						&& (compObj.m_sortAsc == m_sortAsc);
			}
			return false;
		}
	}

	class ColumnListener extends MouseAdapter {
		public void mouseClicked(MouseEvent e) {
			TableColumnModel colModel = m_table.getColumnModel();
			int columnModelIndex = colModel.getColumnIndexAtX(e.getX());
			int modelIndex = colModel.getColumn(columnModelIndex)
					.getModelIndex();
			if (modelIndex < 0)
				return;
			// Clicking the current sort column flips the direction; another column becomes the
			// sort column and keeps the previous direction.
			if (m_mode1.m_sortCol == modelIndex)
				m_mode1.m_sortAsc = !m_mode1.m_sortAsc;
			else
				m_mode1.m_sortCol = modelIndex;
			for (int i = 0; i < m_mode1.getColumnCount(); i++) {
				TableColumn column = colModel.getColumn(i);
				int n = column.getModelIndex();
				JLabel comp = (JLabel) column.getHeaderRenderer();
			}
			m_table.getTableHeader().repaint();
			m_mode1.sortData();
			// The rows were reordered in place, so the table is told that all data changed.
			m_table.tableChanged(new TableModelEvent(m_mode1));
			m_table.repaint();
		}
	}

	public void showQuery() {
		m_mode1.rowField.clear();
		m_mode1.rowData.clear();
		selActno.clear();
		m_txtss3.setText("");
		m_txtss4.setText("");

		this.setBounds(10, 10, 500, 450);

	}

	/**
	 * Unlike showQuery, this reloads at once with empty filters, so "%%" matches every row with
	 * non-null names, subject to the book checkboxes.
	 */
	public void showQuery2() {
		m_mode1.rowField.clear();
		m_mode1.rowData.clear();
		selActno.clear();
		m_txtss3.setText("");
		m_txtss4.setText("");
		m_mode1.loading(1);

		this.setBounds(10, 10, 500, 450);

	}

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
}
