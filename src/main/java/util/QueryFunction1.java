/*
 * Base dialog for looking up account numbers. sortorder runs a filtered query on actnof, fills
 * rowData with one [actno, actna] pair per result row and refreshes jt. The OK button copies the
 * chosen row's actno into selActno and hides the dialog. The constructor binds Up, Down, Escape
 * and Enter to focus moves, dispose and doEnter. con, the text fields, the buttons, jt and
 * selActno must be set before those handlers run, and callers then read getResult, getResultValue
 * and getsel.
 */
package util;

import java.awt.KeyboardFocusManager;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.KeyStroke;

public class QueryFunction1 extends JDialog implements ActionListener{
	JTextField jaa;
	
	JLabel lblss1;
	JLabel lblss2;
	JTextField txtss1;
	JTextField txtss2;
	JButton butss1;
	JButton butss2;
	
	JButton OK;
	JTable jt;
	int selint;

	Vector head = new Vector();
	Vector selActno;
	Vector rowField = new Vector();
	Vector rowData = new Vector();
	
	boolean result = false;
	boolean more;
	
	Connection con;
	ResultSet rs;
	Statement stmt;
	public QueryFunction1()	{
		UpAction upAction = new UpAction();
		// WHEN_IN_FOCUSED_WINDOW makes each key work whichever child of the dialog has focus.
		getRootPane().registerKeyboardAction(upAction, 
				KeyStroke.getKeyStroke(KeyEvent.VK_UP, 0), 
				JComponent.WHEN_IN_FOCUSED_WINDOW);
		DownAction downAction = new DownAction();
		getRootPane().registerKeyboardAction(downAction, 
				KeyStroke.getKeyStroke(KeyEvent.VK_DOWN, 0), 
				JComponent.WHEN_IN_FOCUSED_WINDOW);
	    EscAction escAction = new EscAction();
	    getRootPane().registerKeyboardAction(escAction, 
	    		KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0),
	    		JComponent.WHEN_IN_FOCUSED_WINDOW);
		EnterAction enterAction = new EnterAction();
		getRootPane().registerKeyboardAction(enterAction, 
				KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, 0), 
				JComponent.WHEN_IN_FOCUSED_WINDOW);
	}
	 
	public void showQuery(){
	}
	public void showQuery2(){
	}
	public void doEnter(){
	}
	public void actionPerformed(ActionEvent evt) {
		// The two sort buttons rerun the query, ordered by number or by name. OK needs a selected
		// row whose index in jt matches its index in rowData.
		Object src = evt.getSource();	if(src == butss1)	sortorder(1);
		if(src == butss2) 	sortorder(2);
		if(src == OK){
			selActno.add((String)((Vector)rowData.get(jt.getSelectedRow())).get(0));
			// result becomes true only here; Escape disposes the dialog without touching it.
			this.setVisible(false);result = true;
		}
	}
	public void sortorder(int order){
		selint = 1;
		String s = new String("");
		try{
			s = "select actno, actna  from actnof ";
			s+= " where actna like ? ";
			// Both patterns filter actna. The first is a prefix match and the second a substring
			// match, so inputs "AB" and "x" become "AB%" and "%x%".
			s+= " and actna like ?";
			// order 1 sorts by actno and 2 by actna; any other value adds no ORDER BY.
			if(order == 1)	s += " order by actno";
			else
			if(order == 2)	s += " order by actna";
			PreparedStatement ps = con.prepareStatement(s);
			ps.setString(1, txtss1.getText().trim() + "%");
			ps.setString(2, "%" + txtss2.getText().trim() + "%");
			stmt = ps;
			rs = ps.executeQuery();
		}catch(Exception e1){
			// A failed prepare or execute prints the SQL with the message and then ends the whole
			// program.
			System.out.println("|j"+s + "|" + e1.getMessage());
			System.exit(0);
		}System.out.println("=>"+s);
		try{
			boolean next = rs.next();
			int i = 0;
			rowData.clear();
			while(next){
				// rowField is one reused buffer, so adding a clone keeps each stored row separate
				// from the next row's values.
				rowField.clear();
				String et = (String)rs.getString("actno");
				// SQL NULL columns are stored as empty strings.
				if(rs.wasNull()) et = "";
				rowField.add(et);
				et = (String)rs.getString("actna");
				if(rs.wasNull()) et = "";
				rowField.add(et);
				rowData.add(rowField.clone());
				next = rs.next();
				i++;System.out.println("===|");
			}rs.close();
		}catch (Exception e) {
			System.out.println("||"+e.getMessage());
		}
		jt.updateUI();
	}
	class EnterAction implements ActionListener{
		public void actionPerformed(ActionEvent evt) {
			doEnter();
		}
	}
	class EscAction implements ActionListener{
		public void actionPerformed(ActionEvent evt) {
			QueryFunction1.this.dispose();
		}
	}
	class UpAction implements ActionListener{
		public void actionPerformed(ActionEvent evt) {
			KeyboardFocusManager manager = 
				KeyboardFocusManager.getCurrentKeyboardFocusManager();
				manager.focusPreviousComponent();
        }
	}
	class DownAction implements ActionListener{
		public void actionPerformed(ActionEvent evt) {
			KeyboardFocusManager manager = 
				 KeyboardFocusManager.getCurrentKeyboardFocusManager();
				 manager.focusNextComponent();
     	}
	}
	public int getsel(){	return selint;	}
	public Vector getResultValue() {	return selActno;	}
	public boolean getResult() {	return result;		}
}
