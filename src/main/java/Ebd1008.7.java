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

class Ebd1008 extends JFrame implements Printable,ActionListener, ItemListener, PopupMenuListener, MouseListener,  CaretListener,HyperlinkListener {
	JCheckBoxMenuItem mB2,mC2;
	private JPopupMenu elementPopup = new JPopupMenu("Element");
	
	protected PrintView m_printView;
	
	protected JTextPane m_htextp;
	protected JTextPane m_htext7;
	protected JTextPane m_editor;
	protected StyleContext m_context;
	protected DefaultStyledDocument m_docp;
	protected CustomHTMLEditorKit m_kit7;
	protected MutableHTMLDocument m_hdoc7;
	String kp=null;
	boolean mnodata=false;
	JTabbedPane jtp;

	int msize=14;

	FRecordSet 	frs1;
	
	JTextField 	m_txtss3;
	JTextField 	m_txtss4;
	JTable		m_table;
	DefaultTableModel2 m_mode1;
	int selint;
	Vector<String>  selActno;
	boolean result=false;
	Connection 	   con;
	ResultSet rs;
	Statement stmt;

	DataInputStream fileIn;

	private JTextPane m_htext780;

	public void copy() {
		setVisible(true);
		repaint();
	}

	public void doSearch3(JTextPane jt,String kp,String searchStr) {
		SimpleAttributeSet attr4 = new SimpleAttributeSet();
		StyleConstants.setForeground(attr4, Color.black);
		StyleConstants.setBold(attr4, false);
		StyleConstants.setFontSize(attr4, msize);

		SimpleAttributeSet attr5 = new SimpleAttributeSet();
		StyleConstants.setForeground(attr5, Color.red);
		StyleConstants.setBold(attr5, false);
		StyleConstants.setFontSize(attr5, msize);

		SimpleAttributeSet styleBlue = new SimpleAttributeSet();
      	StyleConstants.setForeground(styleBlue, Color.blue);

		SimpleAttributeSet attr7 = new SimpleAttributeSet();
		StyleConstants.setForeground(attr7, Color.red);
		StyleConstants.setBold(attr7, false);
		StyleConstants.setFontSize(attr7, msize);

		SimpleAttributeSet styleBlue2 = new SimpleAttributeSet();
      	StyleConstants.setForeground(styleBlue2, Color.blue);

		SimpleAttributeSet attr = new SimpleAttributeSet();
		StyleConstants.setForeground(attr, Color.black);
		StyleConstants.setBold(attr, false);
		StyleConstants.setFontSize(attr, msize);
		int ix;
		// Splits the text at each match and wraps the matches in red font tags
		do{
			 ix=kp.indexOf(searchStr);
			 this.kp=kp;

			 if (ix>0) {
				 this.kp=kp.substring(0,ix);

				 if (this.kp!="") {
					 append8(m_htext780,this.kp,attr);
			 		}
			 		append8(m_htext780,"<font color=#FF0000>"+searchStr+"</Font>",attr7);
			 this.kp=kp.substring(ix+searchStr.length());
			 }else{
			 	append8(m_htext780,this.kp,attr);
			 }
			 kp=this.kp;
		 }while(ix>0);
		 // Ends the appended block with a newline so the next call starts on a new line.
		 append8(m_htext780,"\n",attr);
	}

	public void printData() {

	}

	/**
	 * The print view is built on the first page of a job and kept for the later pages, so every
	 * page is cut from the same layout.
	 */
	public int print(Graphics graphics, PageFormat pageFormat,
				   int pageIndex) throws PrinterException {

    	// Moves the origin to the printable area so the content starts inside the page margins.
    	graphics.translate((int)pageFormat.getImageableX(),
                       (int)pageFormat.getImageableY());

		int wPage = (int)pageFormat.getImageableWidth();
		int hPage = (int)pageFormat.getImageableHeight();
    	// Clips to the printable size so lines that run past the page are not drawn.
    	graphics.setClip (0, 0, wPage, hPage);

    	if (m_printView == null) {

			BasicTextUI btui = (BasicTextUI)m_htextp.getUI();
			View root = btui.getRootView(m_htextp);
			m_printView = new PrintView(m_docp.getDefaultRootElement(), root,
										wPage, hPage);
    	}

    	boolean bContinue = m_printView.paintPage(graphics, hPage, pageIndex);
    	System.gc();

    	if (bContinue)
        	return PAGE_EXISTS;

		// Cleared after the last page so the next print job builds a new view for its own page
		// format.
		m_printView = null;
    	return NO_SUCH_PAGE;
	}

	public void popupMenuCanceled(PopupMenuEvent e) {
	}

	public void popupMenuWillBecomeInvisible(PopupMenuEvent e) {
	}

	public void popupMenuWillBecomeVisible(PopupMenuEvent e) {
	}
	public void processPopupTrigger(MouseEvent e) {
		System.out.println("mouseTRigger");
            Point p = e.getPoint();
			elementPopup.show((Component) e.getSource(),p.x, p.y);
	}

    	public void mousePressed(MouseEvent e) {
		System.out.println("mousePress="+e.isPopupTrigger());
		if (e.isPopupTrigger()) {
			processPopupTrigger(e);
		}
    	}

	public void mouseClicked(MouseEvent e) {
		String type="";
		Object o=e.getSource();
		if (e.isPopupTrigger()) {
			processPopupTrigger(e);
		}
		// A double-click on a selected row opens that row's entry. Column 0 picks the folder and
		// column 2 gives the file number.
		if(e.getSource()==m_table && e.getClickCount()==2 && m_table.getSelectedRow()>=0 ) {
			if(m_mode1.getvSel().equals("1")) {
				type=m_mode1.getvSel2().trim();
				// Left-pads the number with zeros to four digits, e.g. "12" becomes "0012" and
				// opens Dict2A/d0012.
				String s3="0000"+m_mode1.getvSel3().trim();
					s3=s3.substring(s3.length()-4);
				System.out.println("1s2"+s3);
            	actionGo("Dict2A/d"+s3);
        	    // Switches to the tab that shows m_htext7, where the page was just loaded.
        	    jtp.setSelectedIndex(7);
			}
			if(m_mode1.getvSel().equals("2")) {
				type=m_mode1.getvSel2().trim();
				// Pads to three digits instead, e.g. "7" becomes "007" and opens TEXTS/T007.
				String s3="0000"+m_mode1.getvSel3().trim();
					s3=s3.substring(s3.length()-3);
				System.out.println("2s2"+s3);
            	actionGo("TEXTS/T"+s3);
        	    jtp.setSelectedIndex(7);
			}
		}

	}

  	public void mouseEntered(MouseEvent e) {
  	}

  	public void mouseExited(MouseEvent e) {
  	}


	public void mouseReleased(MouseEvent e) {
		System.out.println("mouseReess="+e.isPopupTrigger());
		if (e.isPopupTrigger()) {
			processPopupTrigger(e);
		}
	}
	public void mouseDragged(MouseEvent e) {
	}


	private void actionGo(String selUrl) {
		String sele = "";
		String syspath = "";

		URL url;
		try {
 			System.out.println("|"+syspath+"|");
			// The page is looked up as a class-path resource next to Dic5002, with ".htm" added to
			// the name.
			url = Dic5002.class.getResource(syspath+selUrl+".htm");

  			System.out.println("2|"+syspath+"|");

			m_editor=m_htext7;
  			m_kit7 = new CustomHTMLEditorKit();
			m_editor.setEditorKit(m_kit7);
			m_editor.setEditorKit(m_kit7);

			m_hdoc7 = (MutableHTMLDocument)m_kit7.createDocument();
			m_context =m_hdoc7.getStyleSheet();


			fileIn = new DataInputStream(url.openStream());

  			m_hdoc7 = (MutableHTMLDocument)m_kit7.createDocument();
  			// The pane gets an empty document while m_hdoc7 is being filled, and the filled
  			// document is set only after reading ends.
  			m_htext7.setDocument(new HTMLDocument());
  			m_kit7.read(fileIn, m_hdoc7, 0);
  			m_htext7.setDocument(m_hdoc7);
			fileIn.close();
			if(msize!=0) {
				// Editing is turned on only while the font size is applied, then turned off again,
				// so the user still sees a read-only page.
				m_htext7.setEditable(true);
				SimpleAttributeSet attr4 = new SimpleAttributeSet();
				StyleConstants.setFontSize(attr4, msize);
				setAttributeSet3(m_htext7,attr4);
				m_htext7.setEditable(false);
			}
   			// Puts the caret at the start so the page opens scrolled to the top.
   			m_htext7.setCaretPosition(0);

		} catch (IOException e3) {
			e3.printStackTrace();
				System.out.println("Can not open>"+e3);
		} catch (Exception e2) {
			e2.printStackTrace();
			System.out.println("Error: "+e2);
		}
	}

	private void action4Go(String selUrl) {
		String sele = "";
 		// Builds the resource name from a bare number, e.g. "0012" becomes "./Dict/d0012.htm".
 		selUrl="./Dict/d"+selUrl+".htm";
		URL url;
		try {
 			System.out.println("|"+selUrl+"|");
			url = Dic5002.class.getResource(selUrl);
  			System.out.println("2|"+selUrl+"|");

  			m_kit7 = new CustomHTMLEditorKit();
			m_editor.setEditorKit(m_kit7);

			m_hdoc7 = (MutableHTMLDocument)m_kit7.createDocument();
			m_context =m_hdoc7.getStyleSheet();
			m_editor.setDocument(m_hdoc7);

			fileIn = new DataInputStream(url.openStream());

  			m_hdoc7 = (MutableHTMLDocument)m_kit7.createDocument();
  			m_htext7.setDocument(new HTMLDocument());
  			m_kit7.read(fileIn, m_hdoc7, 0);
  			m_htext7.setDocument(m_hdoc7);
			fileIn.close();
			if(msize!=0) {
				m_htext7.setEditable(true);
				SimpleAttributeSet attr4 = new SimpleAttributeSet();
				StyleConstants.setFontSize(attr4, msize);
				setAttributeSet3(m_htext7,attr4);
				m_htext7.setEditable(false);
			}
   			m_htext7.setCaretPosition(0);

		} catch (IOException e3) {
			e3.printStackTrace();
				System.out.println("Can not open>"+e3);
		} catch (Exception e2) {
			e2.printStackTrace();
			System.out.println("Error: "+e2);
		}
	}


public void showQuery() {
 	m_mode1.rowField.clear();
 	m_mode1.rowData.clear();
 	selActno.clear();
 	m_txtss3.setText("");
 	m_txtss4.setText("");
 	setBounds(10, 10,500, 450);

}
/**
 * Same reset as showQuery, and it also runs the query again with the cleared fields.
 */
public void showQuery2() {
 	m_mode1.rowField.clear();
 	m_mode1.rowData.clear();
  	selActno.clear();
 	m_txtss3.setText("");
 	m_txtss4.setText("");
 	m_mode1.loading(1);
 	setBounds(10, 10,500, 450);

}

public void doEnter() {
	m_mode1.loading(1);
}

public int getsel() {
	return selint;
}

public Vector getResultValue() {
		return selActno ;
}

public boolean getResult() {
		return result;
}

	class ColumnListener extends MouseAdapter {
		public void mouseClicked(MouseEvent e) {
			TableColumnModel colModel = m_table.getColumnModel();
			int modelIndex = colModel.getColumn(colModel.getColumnIndexAtX(e.getX())).getModelIndex();
			// A click on the column already used for sorting reverses the direction. A click on
			// another column sorts by that column and keeps the current direction.
			if (modelIndex < 0)
				return;
			if (m_mode1.m_sortCol == modelIndex)
				m_mode1.m_sortAsc = !m_mode1.m_sortAsc;
			else
				m_mode1.m_sortCol = modelIndex;

			for (int i=0; i < m_mode1.getColumnCount(); i++) {
				TableColumn column = colModel.getColumn(i);
				column.getModelIndex();
				JLabel renderer = (JLabel)column.getHeaderRenderer();
			}
			m_table.getTableHeader().repaint();

			m_mode1.sortData();
			// Tells the table that all rows may have moved after sorting.
			m_table.tableChanged(new TableModelEvent(m_mode1));
			m_table.repaint();
		}
	}

	class DefaultTableModel2 extends AbstractTableModel {
    		Vector rowField;
    		Vector<Vector> rowData;
		private String [] columnNames={ "書","序","條文","筆劃","中文","英文"};

    	public int m_sortCol = 0;
    	public boolean m_sortAsc = true;
		public DefaultTableModel2() {
    		super();

    		rowField=new Vector();
    		rowData=new Vector();

		}

		public Class getColumnClass(int col) {
      		// The class of each column is taken from the value in row 0.
      		return getValueAt(0,col).getClass();
    		}

		public int getColumnCount() { return columnNames.length; }
		public String getColumnName(int col) { return columnNames[col]; }
		public int getRowCount() { return rowData.size(); }

		public Object getValueAt(int row, int col) {
			return ((Vector)(rowData.get(row))).get(col);
		}

		/**
		 * Runs the query, refills rowData, then tells listeners that the whole table changed.
		 */
		public void loading(int vx) {
			sortorder(vx);
			fireTableDataChanged();

		}

		/**
		 * These getters read columns 0, 1 and 2 of the selected row, so a row must be selected
		 * first.
		 */
		public String getvSel() {
			return ((Vector)(rowData.get(m_table.getSelectedRow()))).get(0).toString();
		}
		public String getvSel2() {
			return ((Vector)(rowData.get(m_table.getSelectedRow()))).get(1).toString();
		}
		public String getvSel3() {
			return ((Vector)(rowData.get(m_table.getSelectedRow()))).get(2).toString();
		}

		public boolean isCellEditable(int row, int col) { return false; }
		public void sortorder(int vx) {
			selint=1;
			String strSQL;
			strSQL=new String("");
			try {
				String hx;
				// Upper-cased to match the upper(enname) comparison, so the English search ignores
				// case.
				hx=m_txtss4.getText().toUpperCase().trim();

     			   strSQL="select bokno, idxno,idxno1, chnum, chname, enname from idxf ";

            	   strSQL=strSQL+" where chname like ? ";
               	   strSQL=strSQL+" and upper(enname) like ?";

                // With only one book checked the rows are limited to that book. With neither
                // checked no book filter is added.
                if(mB2.isSelected() && !mC2.isSelected()) {
				strSQL=strSQL+ " and  bokno = 1";
				}
                if(!mB2.isSelected() && mC2.isSelected()) {
				strSQL=strSQL+ " and  bokno = 2";
				}

				if(mB2.isSelected() && mC2.isSelected()) {
				strSQL=strSQL+ " and ( bokno = 1 or bokno = 2)";
				}


				strSQL=strSQL +" order by bokno,idxno";

				PreparedStatement pstmt=con.prepareStatement(strSQL);
				// Both terms are wrapped in % for substring matching, so an empty field gives "%%"
				// and matches any non-null value.
				pstmt.setString(1,"%"+ m_txtss3.getText().trim() + "%");
				pstmt.setString(2,"%"+ hx + "%");
				stmt=pstmt;
				rs=pstmt.executeQuery();
			} catch (Exception ls) {
				System.out.println("|j"+strSQL+"|"+ls.getMessage());
				// A failed query ends the whole program.
				System.exit(0);
			}
  			System.out.println("=>"+strSQL);
			rowData.clear();
			// Rows are copied out in the field order that frs1 gives, not in the order of the SQL
			// columns.
			moveSqlToVector(rs,frs1,rowData);

			m_table.updateUI();

		}




public void moveSqlToVector(ResultSet rs,FRecordSet frs,Vector rowdata) {
        	int i,i1,i2;
        	double i3;
		String str;
			// Stays true only when the result set returns no rows.
			mnodata=true;
        	Vector logo=new Vector();
        	try {
         	while(rs.next()) {
				mnodata=false;
                logo.clear();
                Vector fdIdx=frs.getData();
                for (i=0;i<fdIdx.size();i++) {
                	Ffield fdx=(Ffield)fdIdx.elementAt(i);
                	// Type 1 is read as int and type 3 as double, and SQL NULL becomes 0 or 0.0.
                	if(fdx.getFieldType()==1) {
                		i1=rs.getInt(fdx.getFieldNa());
                        	if(rs.wasNull()) i1=0;
                        logo.add(new Integer(i1));
                        continue;
                	}
                	if(fdx.getFieldType()==3) {
                			i3=rs.getDouble(fdx.getFieldNa());
                			if(rs.wasNull()) i3=0.0;
                		logo.add(new Double(i3));
                		continue;
                	}
                	if(fdx.getFieldType()==4) {
                		String tmp1="";
                    		str=rs.getString(fdx.getFieldNa());
                    		if(rs.wasNull()) {
                        		str="";
                    	    } else {
        				    try {
                                	i2=(Integer.parseInt(str));
                                	// A type-4 value is taken as a number and 19110000 is
                                	// subtracted, e.g. 20230101 becomes 1120101. A value that is
                                	// not an integer becomes "".
                                	str=Integer.toString(i2-19110000);
				} catch (Exception ex) {
					System.out.println("|b"+fdx.getText()+"|"+ex.getMessage());
						str=tmp1;

				}

                    	    }

                		logo.add(str);
                		continue;

                	} else {
                	str=rs.getString(fdx.getFieldNa());
                    		if(rs.wasNull()) str="";
                        	logo.add(str);
                	}
				}


				// A clone is stored because logo is cleared and reused for every row.
				rowdata.add(logo.clone());
			}
		rs.close();
		} catch (Exception ls) {
			System.out.println("||"+ls.getMessage());
		}
}


		public void sortData() {
    			Collections.sort(rowData, new StockComparator(m_sortCol, m_sortAsc));
 		}
	}
	class StockComparator implements Comparator<Vector> {
    		protected int m_sortCol;
    		protected boolean m_sortAsc;

    		public StockComparator(int sortCol, boolean sortAsc) {
      			m_sortCol = sortCol;
      			m_sortAsc = sortAsc;
    		}

    		public int compare(Vector o1, Vector o2) {
			if(!(o1 instanceof Vector) || !(o2 instanceof Vector)) return 0;
    			Vector s1 = (Vector)o1;
    			Vector s2 = (Vector)o2;

              			int result;
              			// String cells are compared as text. Any other value goes through its
              			// string form and is compared as a double.
              			if (s1.get(m_sortCol) instanceof String) {
                   			result = (((String)s1.get(m_sortCol)).compareTo((String)s2.get(m_sortCol)));
              			}
                   			else {
							 double d1 = Double.valueOf(String.valueOf(s1.get(m_sortCol))).doubleValue();
							 double d2 = Double.valueOf(String.valueOf(s2.get(m_sortCol))).doubleValue();
              				 result = (d1<d2 ? -1 : (d1>d2 ? 1 : 0));
 							}

			// For a descending sort the ascending result is negated.
			if (!m_sortAsc) {
				result = -result;
			}
			return result;
		}
		public boolean equals(Object obj) {
			if (obj instanceof StockComparator) {
				StockComparator compObj = (StockComparator) obj;
				return (compObj.m_sortCol == m_sortCol) &&
					(compObj.m_sortAsc == m_sortAsc);
			}
			return false;
		}
	}

	class CustomHTMLEditorKit extends HTMLEditorKit {

  		public Document createDocument() {
      			// Each document gets a new style sheet that wraps the kit's shared one, so rules
      			// added to one document do not reach the kit or other documents.
      			StyleSheet styles = getStyleSheet();
      			StyleSheet ss = new StyleSheet();

      			ss.addStyleSheet(styles);
      			MutableHTMLDocument doc = new MutableHTMLDocument(ss);

      			doc.setParser(getParser());
      			doc.setAsynchronousLoadPriority(4);
      			// The parser hands tokens to the document in batches of 100, so a long page is
      			// added in steps.
      			doc.setTokenThreshold(100);
      			return doc;
		}
	}





	class MutableHTMLDocument extends HTMLDocument {
  		public MutableHTMLDocument(StyleSheet styles) {
      			super(styles);
  		}
		public Element getElementByTag(HTML.Tag tag) {
      			return getElementByTag(getDefaultRootElement(),tag);
  		}

  		/**
  		 * Searches depth first and returns the first element with the tag in document order, or
  		 * null when none is found.
  		 */
  		public Element getElementByTag(Element e, HTML.Tag tag) {
      			if (e == null || tag == null) {
        			return null;
      			}

      			for (int i=0; i < e.getElementCount(); i++){
        			Element child = e.getElement(i);
        			if (child.getAttributes().getAttribute(StyleConstants.NameAttribute).equals(tag)) {
          				return child;
        			}
        			else {
          				child = getElementByTag(child,tag);
          				if (child != null) {
            					return child;
          				}
        			}
      			}
      			return null;
  		}


  		public String getTitle() {
      			return (String)getProperty(Document.TitleProperty);
  		}

  		public void setTitle(String title) {
      			Dictionary props = getDocumentProperties();
      			props.put(Document.TitleProperty,title);
      			setDocumentProperties(props);
  		}


  		public void addAttributes(Element e, AttributeSet attr) {
      			if (e == null || attr == null){
				return;
      			}

      			try {
				// Attributes are changed under the write lock, and a change event over the whole
				// length is sent so every view refreshes.
				writeLock();
        			MutableAttributeSet a = (MutableAttributeSet)e.getAttributes();
        			a.addAttributes(attr);
        			fireChangedUpdate(new DefaultDocumentEvent(0,getLength(), DocumentEvent.EventType.CHANGE));
      			} finally {
				writeUnlock();
      			}
  		}
	}



class SimpleFilter extends FileFilter {
    private String m_description = null;
    private String m_extension   = null;

    public	SimpleFilter(String extension, String description) {
    	m_description = description;
		// Stored in lower case with a leading dot and compared with the lower-cased file name,
		// e.g. "HTM" accepts "Page.Htm".
		m_extension = "." + extension.toLowerCase();
    }

    public	String getDescription() {
			return m_description;
    }

    public	boolean accept(File f) {
		if (f == null)
	    	return false;

		// Directories are always accepted so the user can move through folders in the chooser.
		if (f.isDirectory())
	    	return true;

		return f.getName().toLowerCase().endsWith(m_extension);
    }
}

}
