/*
 * Dialog base, extending QueryFunction1, for lookup tables sorted by clicking a column header.
 * AbstractTableModel2 holds rows as Vectors of cells plus the current sort column and direction.
 * On each header click ColumnListener updates those, has the model sort its rows with
 * StockComparator, and tells m_table the whole table changed. m_table and m_mode1 must be set
 * before the listener is attached. It redeclares most of its parent's fields and leaves the query,
 * sort and Enter methods empty.
 */
package util;

import java.awt.KeyboardFocusManager;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.Collections;
import java.util.Comparator;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.event.TableModelEvent;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

public class QueryFunction13 extends QueryFunction1 implements ActionListener{
	JTextField jaa;
	
	JLabel lblss1;
	JLabel lblss2;
	JTextField txtss1;
	JTextField txtss2;
	JButton butss1;
	JButton butss2;
	
	JButton OK;
	int selint;

	Vector head = new Vector();
	Vector selActno;
	
	boolean result = false;
	boolean more;
	
	Connection con;
	ResultSet rs;
	Statement stmt;
	
	public JTable m_table;
	public AbstractTableModel2 m_mode1;

	public void showQuery(){
	}
	public void showQuery(Vector queryV){
	}
	public void showQuery2(){
	}
	public void showQuery2(Vector queryV){
	}
	public void doEnter(){
	}
	public void actionPerformed(ActionEvent evt) {
	}
	public void sortorder(int order){
	}
	public int getsel(){	return selint;	}
	public Vector getResultValue() {	return selActno;	}
	public boolean getResult() {	return result;		}
	
	/**
	 * Subclasses supply column count, cell access and loading. sortData reorders rowData in place
	 * by m_sortCol, ascending while m_sortAsc is true; it starts at column 0, ascending.
	 */
	public abstract class AbstractTableModel2 extends AbstractTableModel {
		public Vector<Vector> rowData;
		public Vector rowField;
		
		public void sortData() {
			Collections.sort(rowData, new StockComparator(m_sortCol, m_sortAsc));
		}
		public abstract void loading(int op);
		public abstract String getvSel();
		public abstract String getvSel2();
		public abstract String getvSel3();
		public int m_sortCol = 0;
		public boolean m_sortAsc = true;
	}
	class StockComparator implements Comparator<Vector> {
		protected int m_sortCol;
		protected boolean m_sortAsc;
		
		public StockComparator(int sortCol, boolean sortAsc) {
			m_sortCol = sortCol; m_sortAsc = sortAsc;	}
		/**
		 * A String cell compares by String.compareTo; any other cell is turned to text and must
		 * parse as a double. Integer cells 2 and 10 give -1 ascending and 1 descending, whereas as
		 * strings "10" would sort before "2".
		 */
		public int compare(Vector o1, Vector o2) {
			if (!(o1 instanceof Vector) || !(o2 instanceof Vector)) return 0;
			Vector s1 = (Vector)o1; Vector s2 = (Vector)o2;
			if (s1.get(m_sortCol) instanceof String) {
				int result = ((String)s1.get(m_sortCol)).compareTo((String)s2.get(m_sortCol));
				if (m_sortAsc) return result; else return -result;
			} else {
				double d1 = Double.valueOf(String.valueOf(s1.get(m_sortCol)));
				double d2 = Double.valueOf(String.valueOf(s2.get(m_sortCol)));
				int result = d1<d2 ? -1 : d1>d2 ? 1 : 0;
				if (m_sortAsc) return result; else return -result;
			}
		}
		/**
		 * Two comparators are equal when both column and direction match.
		 */
		public boolean equals(Object obj) {
			if (obj instanceof StockComparator) {
				StockComparator compObj = (StockComparator)obj;
				return (compObj.m_sortCol==m_sortCol) &&
					(compObj.m_sortAsc==m_sortAsc);
			}
			return false;
		}
	}
	public class ColumnListener extends MouseAdapter {
		public void mouseClicked(MouseEvent e) {
			TableColumnModel colModel = m_table.getColumnModel();
			// The click's x position gives the view column, which is mapped to the model column so
			// that moved columns still sort the right data.
			int columnModelIndex = colModel.getColumnIndexAtX(e.getX());
			int modelIndex = colModel.getColumn(columnModelIndex).getModelIndex();
			if (modelIndex < 0) return;
			// Clicking the current sort column flips the direction; clicking another column makes
			// it the sort column and keeps the existing direction.
			if (m_mode1.m_sortCol==modelIndex) {
				m_mode1.m_sortAsc = !m_mode1.m_sortAsc;
			}
			else {
				m_mode1.m_sortCol = modelIndex;
			}
			for (int i=0; i < m_mode1.getColumnCount(); i++) {
				TableColumn column = colModel.getColumn(i);
				int index = column.getModelIndex();
				JLabel header = 
					(JLabel)column.getHeaderRenderer();
			}
			m_table.getTableHeader().repaint();
			// Sorting comes before the TableModelEvent, which, built with only a source, marks
			// every row changed so the table rereads all cells.
			m_mode1.sortData();
			m_table.tableChanged(
				new TableModelEvent(m_mode1));
			m_table.repaint();
		}
	}
	class EnterAction implements ActionListener{
		public void actionPerformed(ActionEvent evt) {
			doEnter();
		}
	}
	class EscAction implements ActionListener{
		public void actionPerformed(ActionEvent evt) {
			QueryFunction13.this.dispose();
		}
	}
	class UpAction implements ActionListener{
		public void actionPerformed(ActionEvent evt) {
			KeyboardFocusManager manager = KeyboardFocusManager.
				getCurrentKeyboardFocusManager();
				manager.focusPreviousComponent();
        }
	}
	class DownAction implements ActionListener{
		public void actionPerformed(ActionEvent evt) {
			KeyboardFocusManager manager = KeyboardFocusManager.
					getCurrentKeyboardFocusManager();
				manager.focusNextComponent();
    	}
	}
}
