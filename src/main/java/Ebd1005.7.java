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
import java.util.Iterator;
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

class Ebd1005 extends JFrame
	implements Printable, ActionListener, ItemListener, PopupMenuListener, MouseListener, CaretListener, HyperlinkListener {
  JCheckBoxMenuItem mB2, mC2;
  private JPopupMenu elementPopup = new JPopupMenu("Element");

  public void copy(){this.setVisible(true);repaint();}
  public void doSearch3(JTextPane aText, String asss, String asss2) {
    SimpleAttributeSet attrs;
    int na;
    attrs = new SimpleAttributeSet();
    StyleConstants.setForeground(attrs, Color.black);
    StyleConstants.setBold(attrs, false);
    StyleConstants.setFontSize(attrs, msize);
    SimpleAttributeSet attrg = new SimpleAttributeSet();
    StyleConstants.setForeground(attrg, Color.red);
    StyleConstants.setBold(attrg, false);
    StyleConstants.setFontSize(attrg, msize);
    SimpleAttributeSet attrb = new SimpleAttributeSet();
    StyleConstants.setForeground(attrb, Color.blue);
    SimpleAttributeSet attrs2 = new SimpleAttributeSet();
    StyleConstants.setForeground(attrs2, Color.red);
    StyleConstants.setBold(attrs2, false);
    StyleConstants.setFontSize(attrs2, msize);
    SimpleAttributeSet attrb3 = new SimpleAttributeSet();
    StyleConstants.setForeground(attrb3, Color.blue);
    SimpleAttributeSet attrb2 = new SimpleAttributeSet();
    StyleConstants.setForeground(attrb2, Color.black);
    StyleConstants.setBold(attrb2, false);
    StyleConstants.setFontSize(attrb2, msize);
    // Append the text, wrapping each occurrence of the search term in red font tags
    do {
      na = asss.indexOf(asss2);
      kp = asss;
      if (na > 0) {
        kp = asss.substring(0, na);
        if ( kp != "") append8(m_htext780, kp, attrb2);
        append8(m_htext780, "<font color=#FF0000>"+ asss2 +"</Font>", attrs2);
        kp = asss.substring(na + asss2.length());
      }
      else {
        append8(m_htext780, kp, attrb2);
      }
      asss = kp;
    } while (na > 0);
    // Ends each result with a newline so the next call starts on its own line.
    append8(m_htext780, "\n", attrb2);
  }

  protected PrintView m_printView;
  public void printData() {
  }

  public int print(Graphics g, PageFormat pageFormat, int pageIndex) throws PrinterException {
    g.translate( (int) pageFormat.getImageableX(), (int) pageFormat.getImageableY());
    int wPage = (int) pageFormat.getImageableWidth();
    int hPage = (int) pageFormat.getImageableHeight();
    g.setClip(0, 0, wPage, hPage);
    // The page view is built once, on the first page of a print job, from the imageable width and
    // height of that page format.
    if (m_printView == null) {
      View rootView = ( (BasicTextUI) m_htextp.getUI()).getRootView(m_htextp);
      m_printView = new PrintView(m_docp.getDefaultRootElement(), rootView, wPage, hPage);
    }
    boolean bContinue = m_printView.paintPage(g, hPage, pageIndex);
    System.gc();
    if (bContinue) {
      return PAGE_EXISTS;
    }
    else {
      // Cleared after the last page so the next print job builds a fresh view for its own page
      // format.
      m_printView = null;
      return NO_SUCH_PAGE;
    }
  }

  public void popupMenuCanceled(PopupMenuEvent e) {}

  public void popupMenuWillBecomeInvisible(PopupMenuEvent e) {}

  public void popupMenuWillBecomeVisible(PopupMenuEvent e) {}

  /**
   * Shows the shared element popup at the click point, relative to whichever component raised the
   * event.
   */
  public void processPopupTrigger(MouseEvent e) {
    System.out.println("mouseTRigger");
    Point pt = e.getPoint();
    elementPopup.show((Component) e.getSource(), pt.x, pt.y);
  }

  /**
   * Popup triggers are checked on press, release and click because which of these reports
   * isPopupTrigger depends on the platform.
   */
  public void mousePressed(MouseEvent e) {
    System.out.println("mousePress=" + e.isPopupTrigger());
    if (e.isPopupTrigger()) {
      processPopupTrigger(e);
    }
  }

  public void mouseClicked(MouseEvent e) {
    if (e.isPopupTrigger()) {
      processPopupTrigger(e);
    }
    // Double click on a result row opens the matching page
    if (e.getSource() == m_table && e.getClickCount() == 2 && m_table.getSelectedRow() >= 0) {
      if (m_mode1.getvSel().equals("1")) {
        m_mode1.getvSel2().trim();
        // Zero-pads the third column to four digits, so "7" becomes "00007" and then "0007",
        // giving the key "Dict2A/d0007". A longer value keeps only its last four digits, so
        // "12345" gives "2345".
        String aa2 = "0000" + m_mode1.getvSel3().trim();
        String aa3 = aa2.substring(aa2.length() - 4);
        System.out.println("1s2" + aa3);
        actionGo("Dict2A/d" + aa3);
        jtp.setSelectedIndex(7);
      }
      if (m_mode1.getvSel().equals("2")) {
        m_mode1.getvSel2().trim();
        // Book 2 keeps three digits instead of four: "7" becomes "00007" and then "007", giving
        // "TEXTS/T007".
        String aa2 = "0000" + m_mode1.getvSel3().trim();
        String aa3 = aa2.substring(aa2.length() - 3);
        System.out.println("2s2" + aa3);
        actionGo("TEXTS/T" + aa3);
        jtp.setSelectedIndex(7);
      }
    }
  }

  public void mouseEntered(MouseEvent e) {}

  public void mouseExited(MouseEvent e) {}

  public void mouseReleased(MouseEvent e) {
    System.out.println("mouseReess=" + e.isPopupTrigger());
    if (e.isPopupTrigger()) {
      processPopupTrigger(e);
    }
  }

  public void mouseDragged(MouseEvent e) {}

  private void actionGo(String aKey) {
    String aPath = "";
    try {
      System.out.println("|" + aPath + "|");
      // The page is looked up as a class-path resource next to Dic5002. If it is not found, url is
      // null and openStream throws, and the generic catch below reports it.
      URL url = Dic5002.class.getResource(aPath + aKey + ".htm");
      System.out.println("2|" + aPath + "|");
      m_editor = m_htext7;
      m_kit7 = new CustomHTMLEditorKit();
      m_editor.setEditorKit(m_kit7);
      m_editor.setEditorKit(m_kit7);
      m_hdoc7 = (MutableHTMLDocument) m_kit7.createDocument();
      m_context = m_hdoc7.getStyleSheet();
      fileIn = new DataInputStream(url.openStream());
      m_hdoc7 = (MutableHTMLDocument) m_kit7.createDocument();
      m_htext7.setDocument(new HTMLDocument());
      m_kit7.read(fileIn, m_hdoc7, 0);
      m_htext7.setDocument(m_hdoc7);
      fileIn.close();
      // An msize of 0 leaves the font sizes from the HTML as they are. Any other value is applied
      // to the whole loaded document.
      if (msize != 0) {
        m_htext7.setEditable(true);
        SimpleAttributeSet attr = new SimpleAttributeSet();
        StyleConstants.setFontSize(attr, msize);
        setAttributeSet3(m_htext7, attr);
        m_htext7.setEditable(false);
      }
      // Scrolls back to the top of the newly loaded page.
      m_htext7.setCaretPosition(0);
    }
    catch (IOException ex) {
      ex.printStackTrace();
      System.out.println("Can not open>" + ex);
    }
    catch (Exception ex) {
      ex.printStackTrace();
      System.out.println("Error: " + ex);
    }
  }

  private void action4Go(String aKey) {
    // Unlike actionGo, the key here is a bare number, and the "./Dict/d" prefix and ".htm" suffix
    // are added here.
    String aPath = "./Dict/d" + aKey + ".htm";
    try {
      System.out.println("|" + aPath + "|");
      URL url = Dic5002.class.getResource(aPath);
      System.out.println("2|" + aPath + "|");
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
    catch (IOException ex) {
      ex.printStackTrace();
      System.out.println("Can not open>" + ex);
    }
    catch (Exception ex) {
      ex.printStackTrace();
      System.out.println("Error: " + ex);
    }
  }

  protected JTextPane m_htextp;
  protected DefaultStyledDocument m_docp;

  protected JTextPane m_htext7;
  protected JTextPane m_editor;
  protected StyleContext m_context;
  protected CustomHTMLEditorKit m_kit7;
  protected MutableHTMLDocument m_hdoc7;
  String kp = null;


  boolean mnodata = false;
  JTabbedPane jtp;
  int msize = 14;
  private JTextPane m_htext780;

  class StockComparator implements Comparator<Vector>
  {
    protected int m_sortCol;
    protected boolean m_sortAsc;

    public StockComparator(int sortCol, boolean sortAsc)
    {
      m_sortCol = sortCol;
      m_sortAsc = sortAsc;
    }

    /**
     * String cells compare lexicographically. Any other cell is turned into text and parsed as a
     * double, so a cell whose text is not numeric throws NumberFormatException.
     */
    public int compare(Vector o1, Vector o2)
    {
      if (!(o1 instanceof Vector) || !(o2 instanceof Vector))
        return 0;
      Vector s1 = (Vector)o1;
      Vector s2 = (Vector)o2;
      int result = 0;
      if (s1.get(m_sortCol) instanceof String) {
            result = ((String)s1.get(m_sortCol)).compareTo((String)s2.get(m_sortCol));
          }
      else {
        double d0 = Double.valueOf(String.valueOf(s1.get(m_sortCol))).doubleValue();
        double d1 = Double.valueOf(String.valueOf(s2.get(m_sortCol))).doubleValue();
        result = (d0 < d1 ? -1 : (d0 > d1 ? 1 : 0));
      }

      // For a descending sort only the sign is flipped, so equal rows stay equal.
      if (!m_sortAsc)
        result = -result;
      return result;
    }

    /**
     * Two comparators are equal when both the column and the direction match.
     */
    public boolean equals(Object obj)
    {
      if (obj instanceof StockComparator) {
        StockComparator compObj = (StockComparator)obj;
        return (compObj.m_sortCol == m_sortCol) &&
            (compObj.m_sortAsc == m_sortAsc);
      }
      return false;
    }
  }

  class CustomHTMLEditorKit
      extends HTMLEditorKit {

    /**
     * Each document gets its own StyleSheet that layers the kit's sheet, so style changes to one
     * document do not reach the kit or other documents.
     */
    public Document createDocument() {
      javax.swing.text.html.StyleSheet ss = getStyleSheet();
      StyleSheet ss2 = new StyleSheet();
      ss2.addStyleSheet(ss);
      MutableHTMLDocument doc = new MutableHTMLDocument(ss2);
      doc.setParser(getParser());
      doc.setAsynchronousLoadPriority(4);
      doc.setTokenThreshold(100);
      return doc;
    }
  }

  class MutableHTMLDocument
      extends HTMLDocument {

    public MutableHTMLDocument(StyleSheet s) {
      super(s);
    }

    public Element getElementByTag(HTML.Tag tag) {
      return getElementByTag(getDefaultRootElement(), tag);
    }

    /**
     * Searches depth-first and returns the first element whose name attribute matches the tag, or
     * null if there is none.
     */
    public Element getElementByTag(Element elem, HTML.Tag tag) {
      if (elem == null || tag == null) {
        return null;
      }
      for (int i = 0; i < elem.getElementCount(); i++) {
        Element child = elem.getElement(i);
        if (child.getAttributes().getAttribute(StyleConstants.NameAttribute).
            equals(tag)) {
          return child;
        }
        Element ret = getElementByTag(child, tag);
        if (ret != null) {
          return ret;
        }
      }
      return null;
    }

    public String getTitle() {
      return (String) getProperty(Document.TitleProperty);
    }

    public void setTitle(String sTitle) {
      Dictionary prop = getDocumentProperties();
      prop.put(Document.TitleProperty, sTitle);
      setDocumentProperties(prop);
    }

    /**
     * Changes attributes in place under the write lock and fires one change event for the whole
     * document length, so every view refreshes.
     */
    public void addAttributes(Element elem, AttributeSet attr) {
      if (elem == null || attr == null) {
        return;
      }
      try {
        writeLock();
        MutableAttributeSet matr = (MutableAttributeSet) elem.getAttributes();
        matr.addAttributes(attr);
        fireChangedUpdate(new AbstractDocument.DefaultDocumentEvent(0,
            getLength(),
            DocumentEvent.EventType.
            CHANGE));
      }
      finally {
        writeUnlock();
      }
    }
  }


  class SimpleFilter
      extends FileFilter {

    private String m_description = null;
    private String m_extension = null;

    public SimpleFilter(String extension,
                        String description) {
      m_description = description;
      // The extension is matched case-insensitively, so "TXT" accepts "a.txt" and "A.Txt".
      m_extension = "." + extension.toLowerCase();
    }

    public String getDescription() {
      return m_description;
    }

    public boolean accept(File f) {
      if (f == null) {
        return false;
      }
      // Directories are always accepted so the chooser can still navigate into them.
      if (f.isDirectory()) {
        return true;
      }
      return f.getName().toLowerCase().endsWith(m_extension);
    }
  }


  class ColumnListener extends MouseAdapter
  {
    public void mouseClicked(MouseEvent e)
    {
      TableColumnModel colModel = m_table.getColumnModel();
      int columnModelIndex = colModel.getColumnIndexAtX(e.getX());
      int modelIndex = colModel.getColumn(columnModelIndex).getModelIndex();
      if (modelIndex < 0)
        return;
      // A click on the current sort column toggles its direction. A click on a new column keeps
      // the current direction.
      if (m_mode1.m_sortCol == modelIndex)
        m_mode1.m_sortAsc = !m_mode1.m_sortAsc;
      else
        m_mode1.m_sortCol = modelIndex;
      for (int i = 0; i < m_mode1.getColumnCount(); i++)
      {
        TableColumn column = colModel.getColumn(i);

        int index = column.getModelIndex();
        JLabel hr = (JLabel) column.getHeaderRenderer();
      }

      // The rows are re-sorted in place and the table is told its whole content changed.
      m_table.getTableHeader().repaint();
      m_mode1.sortData();
      m_table.tableChanged(new TableModelEvent(m_mode1));
      m_table.repaint();
    }
  }


  FRecordSet frs1;
  JTextField m_txtss3;
  JTextField m_txtss4;
  JTable m_table;

  DefaultTableModel2 m_mode1;
  int selint;

  Connection con;
  ResultSet rs;
  Statement stmt;
  DataInputStream fileIn;

  class DefaultTableModel2
      extends AbstractTableModel {
    Vector rowField;
    Vector<Vector> rowData;
    private String[] columnNames = {
        "\u66f8",
        "\u5e8f",
        "\u689d\u6587",
        "\u7b46\u5283",
        "\u4e2d\u6587",
        "\u82f1\u6587"
    };

    public int m_sortCol = 0;
    public boolean m_sortAsc = true;

    public DefaultTableModel2() {
      rowField = new Vector();
      rowData = new Vector<Vector>();
    }

    /**
     * The column class is taken from the value in row 0.
     */
    public Class getColumnClass(int column) {
      return getValueAt(0, column).getClass();
    }

    public int getColumnCount() {
      return columnNames.length;
    }

    public String getColumnName(int column) {
      return columnNames[column];
    }

    public int getRowCount() {
      return rowData.size();
    }

    public Object getValueAt(int row, int col) {
      return rowData.get(row).get(col);
    }

    public void loading(int tt) {
      sortorder(tt);
      fireTableDataChanged();
    }

    /**
     * These three getters read columns 0, 1 and 2 of the selected row, so a row must be selected.
     */
    public String getvSel() {
      return rowData.get(m_table.getSelectedRow()).get(0).toString();
    }

    public String getvSel2() {
      return rowData.get(m_table.getSelectedRow()).get(1).toString();
    }

    public String getvSel3() {
      return rowData.get(m_table.getSelectedRow()).get(2).toString();
    }

    public boolean isCellEditable(int nRow, int nCol) {
      return false;
    }

    public void sortorder(int tt) {
      selint = 1;
      PreparedStatement prepStmt;
      String aSql0 = new String("");
      String aa2;
      try {


        // The English term is upper-cased to match upper(enname), which makes that filter
        // case-insensitive. Both terms are wrapped in % so they match anywhere in the field.
        aa2 = m_txtss4.getText().toUpperCase().trim();

        aSql0 = "select bokno, idxno,idxno1, chnum, chname, enname from idxf ";
        aSql0 = aSql0 + " where chname like ? ";
        aSql0 = aSql0 + " and upper(enname) like ?";
        // Only book 1 checked adds bokno = 1, only book 2 checked adds bokno = 2, and both checked
        // allows either. With neither checked, no book filter is added.
        if (mB2.isSelected() && !mC2.isSelected()) {
          aSql0 = aSql0 + " and  bokno = 1";
        }
        if (!mB2.isSelected() && mC2.isSelected()) {
          aSql0 = aSql0 + " and  bokno = 2";
        }
        if (mB2.isSelected() && mC2.isSelected()) aSql0 = aSql0 + " and ( bokno = 1 or bokno = 2)";
        aSql0 = aSql0 + " order by bokno,idxno";
        prepStmt = con.prepareStatement(aSql0);
        prepStmt.setString(1, "%" + m_txtss3.getText().trim() + "%");
        prepStmt.setString(2, "%" + aa2 + "%");
        stmt = prepStmt;
        rs = prepStmt.executeQuery();

      }
      catch (Exception ex) {
        System.out.println("|j" + aSql0 + "|" +ex.getMessage());
        System.exit(0);
      }

      System.out.println("=>" + aSql0);
      rowData.clear();
      moveSqlToVector(rs, frs1, rowData);
      m_table.updateUI();

    }

    public void moveSqlToVector(ResultSet rs, FRecordSet frs, Vector rowData) {
      int ix;
      double dd;
      // mnodata stays true only when the result set has no rows.
      mnodata = true;
      Vector vRec = new Vector();
      try {
        while (rs.next()) {
          mnodata = false;
          vRec.clear();
          for (Iterator i = frs.getData().iterator(); i.hasNext(); ) {
            Ffield fld1 = (Ffield) i.next();
            // Field type 1 is read as an int and type 3 as a double, with SQL NULL becoming 0 or
            // 0.0. Any other type except 4 is read as a string, with NULL becoming "".
            if (fld1.getFieldType() == 1) {
              ix = rs.getInt(fld1.getFieldNa());
              if (rs.wasNull()) ix = 0;
              vRec.add(new Integer(ix));
              continue;
            };
            if (fld1.getFieldType() == 3) {
              dd = rs.getDouble(fld1.getFieldNa());
              if (rs.wasNull()) dd = 0.0;
              vRec.add(new Double(dd));
              continue;
            }
            if (fld1.getFieldType() == 4) {
              String sr, sr1;
              sr1 = rs.getString(fld1.getFieldNa());
              if (rs.wasNull()) {
                sr = "";
              }
              else {
                // Shift a Gregorian yyyymmdd date to the ROC calendar
                try {sr = Integer.toString(Integer.parseInt(sr1)-19110000);
                }
                catch (Exception e) {
                  System.out.println("|b"+fld1.getText()+"|"+e.getMessage());
                  sr = "";
                }
              };
              vRec.add(sr);
              continue;
            }
            String sr;
            sr = rs.getString(fld1.getFieldNa());
            if (rs.wasNull()) sr = "";
            vRec.add(sr);
          };
          // vRec is reused for every row, so a clone is stored and the next clear() cannot wipe
          // rows already added.
          rowData.add(vRec.clone());
        }
        rs.close();
      }
      catch (Exception ex) {
        System.out.println("||"+ex.getMessage());
      }
    }

    public void sortData() {
      Collections.sort(rowData, new StockComparator(m_sortCol, m_sortAsc));
    }
  }

  /**
   * Re-runs the query with the current search fields and refreshes the table.
   */
  public void doEnter() {
    m_mode1.loading(1);
  }

  /**
   * Clears the results and search fields without querying. showQuery2 below does the same and then
   * reloads.
   */
  public void showQuery() {
    m_mode1.rowField.clear();
    m_mode1.rowData.clear();
    selActno.clear();
    m_txtss3.setText("");
    m_txtss4.setText("");
    this.setBounds(10, 10, 500, 450);
  }

  public void showQuery2() {
    m_mode1.rowField.clear();
    m_mode1.rowData.clear();
    selActno.clear();
    m_txtss3.setText("");
    m_txtss4.setText("");
    m_mode1.loading(1);
    this.setBounds(10, 10, 500, 450);
  }

  public int getsel() {
    return this.selint;
  }

  Vector<String> selActno;
  public Vector getResultValue() {
    return selActno;
  }

  boolean result = false;
  public boolean getResult() {
    return this.result;
  }
}
