/*
 * Runs a search window over the idxf table and shows each hit's page. Typed text and the two book
 * check boxes become a parameterised query in sortorder. moveSqlToVector turns each result row
 * into a Vector in m_mode1.rowData, following the field list in frs1. Header clicks re-sort those
 * vectors in place, and a double click on a row builds a resource name from its first and third
 * columns. actionGo then parses that HTML resource into m_htext7 and switches jtp to tab 7. The
 * frame also prints m_htextp through a cached PrintView and shows a popup menu on the platform's
 * popup trigger.
 */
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
import javax.swing.plaf.basic.BasicTextUI;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;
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

/**
 * Handles its own print, mouse and popup callbacks. The table model, comparator, column listener,
 * document and editor kit below are inner classes, so they read and change these fields directly.
 */
class Ebd1007 extends JFrame implements Printable,
        ActionListener, ItemListener, PopupMenuListener,
        MouseListener, CaretListener, HyperlinkListener {

    /**
     * Book filter boxes read by sortorder: mB2 alone keeps bokno 1, mC2 alone keeps bokno 2, both
     * keep either, and neither adds no book condition.
     */
    JCheckBoxMenuItem mB2;
    JCheckBoxMenuItem mC2;
    /**
     * Shown by processPopupTrigger at the click point of whatever component raised the event.
     */
    private JPopupMenu elementPopup = new JPopupMenu("Element");
    /**
     * Built on the first page of a print job, reused for the later pages, and cleared once
     * paintPage reports no more pages.
     */
    protected PrintView m_printView;
    /**
     * Its root view, with m_docp's root element, feeds PrintView, so both must be set before print
     * is called.
     */
    protected JTextPane m_htextp;
    protected JTextPane m_htext7;  
    protected JTextPane m_editor;  
    protected StyleContext m_context;
    /**
     * Supplies the root element for PrintView; it must be the model behind m_htextp's views for
     * the pages to line up.
     */
    protected DefaultStyledDocument m_docp;
    protected CustomHTMLEditorKit m_kit7;
    protected MutableHTMLDocument m_hdoc7;

    /**
     * Holds the text still left to scan in doSearch3 between loop passes.
     */
    String kp = null;
    /**
     * Set by moveSqlToVector: true after a query that returned no rows, false once any row was
     * read.
     */
    boolean mnodata = false;
    /**
     * actionGo and the row double click select tab index 7 here after loading a page.
     */
    JTabbedPane jtp;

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
        Object obj = null;
        int i = 0;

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
            n = as.indexOf(as1);
            kp = as;
            // Only a match after position 0 splits the text; any other result sends the whole
            // remaining kp out in black and ends the loop.
            if (n > 0) {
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
        } while (n > 0);
        // Every call ends its output with one line break, so successive calls land on separate
        // lines.
        append8(m_htext780, "\n", attribs);

    }


    /**
     * The pane that doSearch3 writes into.
     */
    private JTextPane m_htext780;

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
        Object n = null;

    }

    /**
     * Both press and release are checked, because platforms differ on which of the two events is
     * the popup trigger.
     */
    public void mousePressed(java.awt.event.MouseEvent p1) {

        System.out.println("mousePress=" + p1.isPopupTrigger());
        if (p1.isPopupTrigger()) {
            processPopupTrigger(p1);
        }
    }

    // A double click on a table row opens the page of the selected entry.
    public void mouseClicked(java.awt.event.MouseEvent p1) {
        String s = "";
        Object n = p1.getSource();
        if (p1.isPopupTrigger()) {
            processPopupTrigger(p1);
        }
        // Acts only on a double click on the results table with a row selected, since the getvSel
        // methods index rowData by the selected row.
        if (p1.getSource() == m_table && p1.getClickCount() == 2 && m_table.getSelectedRow() >= 0) {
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

    public void mouseEntered(java.awt.event.MouseEvent p1) {
    }

    public void mouseExited(java.awt.event.MouseEvent p1) {
    }

    public void mouseReleased(java.awt.event.MouseEvent p1) {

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
        String s1;
        s1 = "";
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
    /**
     * sortorder sets this to 1 each time it runs; getsel reports it.
     */
    int selint;

    public int getsel() {
        return selint;
    }
    Vector<String> selActno;

    public Vector getResultValue() {
        return selActno;
    }
    boolean result = false;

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
            String g = new String("");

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
                // Any failure to prepare or run the query prints the SQL and ends the whole
                // program, so the code after this block only runs with a fresh rs.
                System.out.println("|j" + g + "|" + e.getMessage());
                System.exit(0);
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

    /**
     * Editor kit whose documents are MutableHTMLDocument, which the casts in actionGo and
     * action4Go depend on.
     */
    class CustomHTMLEditorKit extends HTMLEditorKit {

        public Document createDocument() {
            StyleSheet styles = getStyleSheet();
            StyleSheet ss = new StyleSheet();

            // Each document gets its own style sheet layered over the kit's shared one, so style
            // changes in one document stay out of the others.
            ss.addStyleSheet(styles);

            MutableHTMLDocument doc = new MutableHTMLDocument(ss);
            doc.setParser(getParser());
            // The token threshold of 100 makes the reader insert parsed content in batches of 100
            // tokens; the priority only matters for asynchronous page loads.
            doc.setAsynchronousLoadPriority(4);
            doc.setTokenThreshold(100);
            return doc;
        }
    }

    /**
     * File chooser filter that matches one extension, case-insensitively.
     */
    class SimpleFilter extends javax.swing.filechooser.FileFilter {

        private String m_description = null;
        private String m_extension = null;

        public SimpleFilter(String extension, String description) {

            m_description = description;
            // The extension is stored lower-cased with a leading dot, e.g. "HTM" becomes ".htm",
            // which then accepts "A.HTM".
            m_extension = "." + extension.toLowerCase();

        }

        public String getDescription() {
            return m_description;

        }

        public boolean accept(File f) {

            if (f == null) {
                return false;

            }
            // Directories always pass, so the chooser can still move into folders.
            if (f.isDirectory()) {
                return true;

            }
            return f.getName().toLowerCase().endsWith(m_extension);


        }
    }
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
    DataInputStream fileIn;
    /**
     * Font size used by doSearch3 and applied to loaded pages; 0 turns off the size change in
     * actionGo and action4Go.
     */
    int msize = 14;
    /**
     * Field list that decides the type, order and number of cells moveSqlToVector builds for each
     * row.
     */
    FRecordSet frs1;
    /**
     * m_txtss3 holds the text matched against chname, and m_txtss4 the text matched
     * case-insensitively against enname.
     */
    JTextField m_txtss3;
    JTextField m_txtss4;
    JTable m_table;
    /**
     * Model behind m_table. The ColumnListener, the mouse handlers and the query methods all reach
     * the rows through this field.
     */
    DefaultTableModel2 m_mode1;


}
