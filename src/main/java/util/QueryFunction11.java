/*
 * Subclass of QueryFunction1 that redeclares every one of its parent's fields, hiding them. It
 * overrides showQuery, showQuery2, doEnter, actionPerformed and sortorder with empty bodies and
 * adds showQuery overloads that take a Vector. The inherited constructor still binds the arrow,
 * Escape and Enter keys using QueryFunction1's inner classes. Enter reaches this class's empty
 * doEnter through virtual dispatch.
 */
package util;

import java.awt.KeyboardFocusManager;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.JTextField;

public class QueryFunction11 extends QueryFunction1 implements ActionListener{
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
	class EscAction implements ActionListener{
		public void actionPerformed(ActionEvent evt) {
			QueryFunction11.this.dispose();
		}
	}
	class EnterAction implements ActionListener{
		public void actionPerformed(ActionEvent evt) {
			doEnter();
		}
	}
	/**
	 * These getters read this class's own hiding fields, so values set in QueryFunction1's copies
	 * are not seen through them.
	 */
	public int getsel(){	return selint;	}
	public Vector getResultValue() {	return selActno;	}
	public boolean getResult() {	return result;		}
}
