/*
 * Shows a student grade table from an ODBC source in a Swing table and writes edits back.
 * readDatabase must run first: it opens the connection, tries to create the table while ignoring
 * any error, loads every row with a computed average, and prepares the insert that addStudent
 * uses. Edits, inserts and deletes change the database first and only then the in-memory rows,
 * firing the matching table events.
 */
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Vector;

import javax.swing.table.AbstractTableModel;

public class MyTableModel extends AbstractTableModel {
	private Connection connect;
	private Statement  stmt;
	private PreparedStatement pstmt;
	private ResultSet  result;

	/**
	 * Scratch row reused for each record; only clones of it go into rowData, which holds one
	 * five-value Vector per row.
	 */
	private Vector rowField;
	private Vector rowData;
	private String[] columnNames = {"學號","姓名","期中考","期末考","平均"};

    /**
     * Exits the program if the ODBC bridge driver is missing, returns false when no connection
     * opens, and otherwise returns true even if loading the rows fails.
     */
    public boolean readDatabase(String id, String code) {
    	connect = null;
    	try {
    	    Class.forName("sun.jdbc.odbc.JdbcOdbcDriver");
		} catch (ClassNotFoundException e) {
			System.exit(1);
		}
    	try {
	    	connect = DriverManager.getConnection("jdbc:odbc:addwork");
		} catch (SQLException e) {
			return false;
		}

		try {
			stmt = connect.createStatement();
		    stmt.executeUpdate("create table student "+
								"(ID VARCHAR(6),"+
								 "NAME VARCHAR(8),"+
								 "MIDEXAM INTEGER,"+
								 "FINALEXAM INTEGER)");
		} catch (SQLException e) {
		}

		try {
	    	result = stmt.executeQuery("select * from student");
	    	rowField = new Vector();
	    	rowData = new Vector();
	    	while (result.next()) {
	    		rowField.clear();
	    		rowField.add(result.getString(1));
	    		rowField.add(result.getString(2));
	    		int midexam = result.getInt(3);
	    		rowField.add(new Integer(midexam));
	    		int finalexam = result.getInt(4);
	    		rowField.add(new Integer(finalexam));
	    		// The average is stored as a Float, for example 70 and 85 give 77.5.
	    		rowField.add(new Float((midexam+finalexam)/2.0));
	    		// A clone is stored because rowField is cleared for the next record.
	    		rowData.add(rowField.clone());
			}
	    	result.close();
	    	pstmt = connect.prepareStatement("insert into student values (?,?,?,?)");
		} catch (SQLException e) {
			System.out.println(e);
		}
		return true;
    }

    public Class getColumnClass(int column) {
    	// Takes each column's class from row 0, so at least one row must be loaded.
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

    public Object getValueAt(int row, int column) { // data Vector, 2D
        return ((Vector)rowData.get(row)).get(column);
    }

    public boolean isCellEditable(int row, int column) { // column 2, 3
		return (column == 2 || column == 3);
    }

    public void setValueAt(Object value, int row, int column) {
		Vector data = (Vector)rowData.get(row);

		Integer intval;
		// Text that is not an integer, such as "abc", is stored as 0.
		try {
		    // A JTable's editor hands an Integer for the exam columns, a caller may hand text.
		    intval = Integer.valueOf(value.toString());
		} catch (NumberFormatException e) {
		    intval = new Integer(0);
		}

		String desc;
		String strID = (String)data.get(0);
		// Any column but 2 maps to FINALEXAM; only columns 2 and 3 are editable.
		String strTitle = (column==2)?"MIDEXAM":"FINALEXAM";

		try {
		    desc = "update student set "+ strTitle + "=?"
						+" where ID=?";
		    PreparedStatement updStmt = connect.prepareStatement(desc);
		    updStmt.setInt(1, intval.intValue());
		    updStmt.setString(2, strID);
		    updStmt.executeUpdate(); // update field in db
		    updStmt.close();

		    // Memory changes only after the database update succeeds; the average is then
		    // recomputed, for example 60 and 75 give 67.5, and its cell refreshed.
		    data.set(column, intval);
		    intval = (Integer)data.get(2);
		    int n1 = intval.intValue();
		    intval = (Integer)data.get(3);
		    int n2 = intval.intValue();
		    float avg = (n1+n2)/2.0f;

		    data.set(4, new Float(avg));
		    this.fireTableCellUpdated(row, 4);
		} catch (SQLException e) {
		    System.out.println(e);
		}
    }

    /**
     * Inserts a student with both scores 0 through the statement prepared in readDatabase, then
     * appends the matching row and notifies the table of the new last row.
     */
    public void addStudent(String id, String name) {
		try {
		    pstmt.setString(1,id);
		    pstmt.setString(2,name);
		    pstmt.setInt(3,0);
		    pstmt.setInt(4,0);
		    pstmt.executeUpdate();

		    rowField.clear();
	    	rowField.add(id);
	    	rowField.add(name);
	    	rowField.add(new Integer(0));
	    	rowField.add(new Integer(0));
	    	rowField.add(new Float(0));
	    	rowData.add(rowField.clone());
		    this.fireTableRowsInserted(rowData.size()-1, rowData.size()-1);
	    } catch (SQLException e) {
	    	System.out.println(e);
		}
    }

    public void delStudent(int row) {
        Vector data  = (Vector)rowData.get(row);
        String strID = (String)data.get(0);
        try {
		    String desc = "delete from student where ID=?";
		    PreparedStatement delStmt = connect.prepareStatement(desc);
		    delStmt.setString(1, strID);
		    delStmt.executeUpdate();
		    delStmt.close();
		    // The row leaves memory only after the delete succeeds, keeping the table and database
		    // in step.
		    rowData.remove(row); // List.remove(int)
		    this.fireTableRowsDeleted(row, row);
	    } catch (SQLException e) {
	    	System.out.println(e);
		}
    }

}
