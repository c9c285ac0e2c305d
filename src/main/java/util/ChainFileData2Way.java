/*
 * Links a text field and either a button or a clickable label to a lookup dialog and to up to five
 * FRecordSet objects. When the button is pressed or the label is clicked, the dialog opens. The
 * values it returns are copied, in order, into f1's condition fields. Then each non-null record
 * set runs a select, and the first matching row is copied onto the screen through BuildMySql. When
 * the text field loses focus, the same reload runs using whatever is already in the condition
 * fields. All queries go through one Statement, which is created from the DBSingleton connection
 * in the constructor.
 */
package util;

import ass.DBSingleton;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.Iterator;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JTextField;

public class ChainFileData2Way implements ActionListener, ItemListener,
		FocusListener, MouseListener {
	int tagindex;
	/**
	 * Selects the dialog mode: "i" calls showQuery2 and any other value calls showQuery.
	 */
	String show = "";
	JTextField tField;
	JButton jBut;
	JLabel lbl;
	JTextField t1;
	/**
	 * f1 is required by the dialog paths, because its condition fields receive the dialog's
	 * values; f2 to f5 may be null and are then skipped.
	 */
	FRecordSet f1, f2, f3, f4, f5;
	Connection con;
	/**
	 * One Statement is shared by every query, and running a new query on it closes its previous
	 * ResultSet. Each row must therefore be copied to the screen before the next record set is
	 * queried. If createStatement fails, this stays null, so each later query fails inside
	 * isChainFileData's catch and returns false.
	 */
	Statement stmt;
	ResultSet rs;
	BuildMySql code = new BuildMySql();
	BuildMySql code1 = new BuildMySql();
	QueryFunction1 qcode2;

	/**
	 * Button variant: only the button gets a listener, so focus loss on the text field triggers
	 * nothing here.
	 */
	public ChainFileData2Way(JTextField tField, JButton jBut,
			QueryFunction1 qcode2, FRecordSet f1) {
		con = DBSingleton.getDBConnect();
		try {
			stmt = con.createStatement();
		} catch (Exception ex) {
			System.out.println("|" + ex.getMessage());
		}
		this.f1 = f1;
		this.f2 = null;
		this.f3 = null;
		this.f4 = null;
		this.f5 = null;
		jBut.addActionListener(this);

		this.jBut = jBut;
		show = "";
		this.tField = tField;
		this.qcode2 = qcode2;
	}

	/**
	 * Label variant: the label gets an etched border and a mouse listener, and the text field gets
	 * focus and action listeners, so leaving the field reloads f1.
	 */
	public ChainFileData2Way(JTextField tField, JLabel lbl,
			QueryFunction1 qcode2, FRecordSet f1) {
		con = DBSingleton.getDBConnect();
		try {
			stmt = con.createStatement();
		} catch (Exception ex) {
			System.out.println("|" + ex.getMessage());
		}
		this.f1 = f1;
		this.f2 = null;
		this.f3 = null;
		this.f4 = null;
		this.f5 = null;
		this.lbl = lbl;
		show = "";
		this.tField = tField;
		this.qcode2 = qcode2;
		this.lbl.addMouseListener(this);
		this.lbl.setBorder(BorderFactory.createEtchedBorder());
		tField.addFocusListener(this);
		tField.addActionListener(this);
	}

	/**
	 * Same as the label variant, but takes the dialog mode, so passing "i" makes clicks open
	 * showQuery2.
	 */
	public ChainFileData2Way(String show, JTextField tField, JLabel lbl,
			QueryFunction1 qcode2, FRecordSet f1) {
		con = DBSingleton.getDBConnect();
		try {
			stmt = con.createStatement();
		} catch (Exception ex) {
			System.out.println("|" + ex.getMessage());
		}
		this.f1 = f1;
		this.f2 = null;
		this.f3 = null;
		this.f4 = null;
		this.f5 = null;
		this.lbl = lbl;
		this.show = show;
		this.tField = tField;
		this.qcode2 = qcode2;
		this.lbl.addMouseListener(this);
		this.lbl.setBorder(BorderFactory.createEtchedBorder());
		tField.addFocusListener(this);
		tField.addActionListener(this);
	}

	public ChainFileData2Way(JTextField tField, JLabel lbl,
			QueryFunction1 qcode2, FRecordSet f1, FRecordSet f2) {
		con = DBSingleton.getDBConnect();
		try {
			stmt = con.createStatement();
		} catch (Exception ex) {
			System.out.println("|" + ex.getMessage());
		}
		this.f1 = f1;
		this.f2 = f2;
		this.f3 = null;
		this.f4 = null;
		this.f5 = null;
		this.lbl = lbl;
		show = "";
		this.tField = tField;
		this.qcode2 = qcode2;
		this.lbl.addMouseListener(this);
		this.lbl.setBorder(BorderFactory.createEtchedBorder());
		tField.addFocusListener(this);
		tField.addActionListener(this);
	}

	public ChainFileData2Way(JTextField tField, JLabel lbl,
			QueryFunction1 qcode2, FRecordSet f1, FRecordSet f2, FRecordSet f3) {
		con = DBSingleton.getDBConnect();
		try {
			stmt = con.createStatement();
		} catch (Exception ex) {
			System.out.println("|" + ex.getMessage());
		}
		this.f1 = f1;
		this.f2 = f2;
		this.f3 = f3;
		this.f4 = null;
		this.f5 = null;
		this.lbl = lbl;
		show = "";
		this.tField = tField;
		this.qcode2 = qcode2;
		this.lbl.addMouseListener(this);
		this.lbl.setBorder(BorderFactory.createEtchedBorder());
		tField.addFocusListener(this);
		tField.addActionListener(this);
	}

	public ChainFileData2Way(JTextField tField, JLabel lbl,
			QueryFunction1 qcode2, FRecordSet f1, FRecordSet f2, FRecordSet f3,
			FRecordSet f4) {
		con = DBSingleton.getDBConnect();
		try {
			stmt = con.createStatement();
		} catch (Exception ex) {
			System.out.println("|" + ex.getMessage());
		}
		this.f1 = f1;
		this.f2 = f2;
		this.f3 = f3;
		this.f4 = f4;
		this.f5 = null;
		this.lbl = lbl;
		show = "";
		this.tField = tField;
		this.qcode2 = qcode2;
		this.lbl.addMouseListener(this);
		this.lbl.setBorder(BorderFactory.createEtchedBorder());
		tField.addFocusListener(this);
		tField.addActionListener(this);
	}

	public ChainFileData2Way(JTextField tField, JLabel lbl,
			QueryFunction1 qcode2, FRecordSet f1, FRecordSet f2, FRecordSet f3,
			FRecordSet f4, FRecordSet f5) {
		con = DBSingleton.getDBConnect();
		try {
			stmt = con.createStatement();
		} catch (Exception ex) {
			System.out.println("|" + ex.getMessage());
		}
		this.f1 = f1;
		this.f2 = f2;
		this.f3 = f3;
		this.f4 = f4;
		this.f5 = f5;
		this.lbl = lbl;
		show = "";
		this.tField = tField;
		this.qcode2 = qcode2;
		this.lbl.addMouseListener(this);
		this.lbl.setBorder(BorderFactory.createEtchedBorder());
		tField.addFocusListener(this);
		tField.addActionListener(this);
	}

	/**
	 * Replaces only f1, so later dialog results fill the new set's condition fields; f2 to f5 are
	 * kept.
	 */
	public void setFRecordSet(FRecordSet f1) {
		this.f1 = f1;
	}

	/**
	 * Queries f1, then f2 to f5, in that order. It returns true whether or not any row was found.
	 */
	public boolean exeChainFileData() {
		if (f1 != null)
			isChainFileData(rs, f1);
		if (f2 != null)
			isChainFileData(rs, f2);
		if (f3 != null)
			isChainFileData(rs, f3);
		if (f4 != null)
			isChainFileData(rs, f4);
		if (f5 != null)
			isChainFileData(rs, f5);
		return true;
	}

	/** info執行時要判斷之內容 */
	protected boolean isChainFileData(ResultSet rs, FRecordSet f) {
		boolean b = false;
		// The select is built from f's own condition and field lists; the rs argument is not read.
		String sql = code.getSelectSqlCode(f);
		try {
			ResultSet rs1 = stmt.executeQuery(sql);
			// Only the first row is used; any further matches are ignored.
			b = rs1.next();
			System.out.println("==>" + b + "/" + sql);
			if (b) {
				code.moveSqlToScreen(rs1, f);
				b = true;
			} else {
				b = false;
			}
		}

		catch (Exception ex) {
			// Returns false when the query fails. If the row was found but moving it to the screen
			// throws, b is already true and true is returned.
			ex.printStackTrace();
			System.out.println("|b" + sql + "|" + ex.getMessage());
		}
		return b;
	}

	public void actionPerformed(ActionEvent e) {
		if (e.getSource() == jBut) {
			if (show.equals("i"))
				qcode2.showQuery2();
			else
				qcode2.showQuery();
			if (qcode2.getResult()) {
				// Values pair with condition fields by position: a result of [A, B] sets the first
				// condition field to A and the second to B. f1 needs at least as many condition
				// fields as there are values, or it1.next() throws NoSuchElementException.
				Iterator it = qcode2.getResultValue().iterator();
				Iterator it1 = f1.getCond().iterator();
				while (it.hasNext()) {
					Ffield ff = (Ffield) it1.next();
					String str = (String) it.next();
					ff.setText(str);
				}
				// Runs only after the condition fields hold the chosen key, so each select uses
				// the new values.
				exeChainFileData();
				if (f2 != null)
					isChainFileData(rs, f2);
				if (f3 != null)
					isChainFileData(rs, f3);
				if (f4 != null)
					isChainFileData(rs, f4);
				if (f5 != null)
					isChainFileData(rs, f5);
			}
		}

	}

	public void mousePressed(MouseEvent e) {
	}

	public void mouseReleased(MouseEvent e) {
	}

	public void mouseEntered(MouseEvent e) {
	}

	public void mouseExited(MouseEvent e) {
	}

	/**
	 * Same flow as the button path, but triggered by a click on the label.
	 */
	public void mouseClicked(MouseEvent e) {
		if (e.getSource() == lbl) {
			if (show.equals("i"))
				qcode2.showQuery2();
			else
				qcode2.showQuery();
			if (qcode2.getResult()) {
				Iterator it = qcode2.getResultValue().iterator();
				Iterator it1 = f1.getCond().iterator();
				while (it.hasNext()) {
					Ffield ff = (Ffield) it1.next();
					String str = (String) it.next();
					ff.setText(str);
				}
				exeChainFileData();
				if (f2 != null)
					isChainFileData(rs, f2);
				if (f3 != null)
					isChainFileData(rs, f3);
				if (f4 != null)
					isChainFileData(rs, f4);
				if (f5 != null)
					isChainFileData(rs, f5);
			}
		}
	}

	public void itemStateChanged(ItemEvent e) {
	}

	/**
	 * Reloads from the current contents of the condition fields, so a key typed by hand is looked
	 * up once the user tabs away.
	 */
	public void focusLost(FocusEvent e) {
		Object obj = e.getSource();
		System.out.println("a" + obj.getClass().getName());
		exeChainFileData();
		if (f2 != null) {
			System.out.println("F2");
			isChainFileData(rs, f2);
		}
		if (f3 != null) {
			System.out.println("F3");
			isChainFileData(rs, f3);
		}
		if (f4 != null) {
			System.out.println("F4");
			isChainFileData(rs, f4);
		}
		if (f5 != null)
			isChainFileData(rs, f5);
	}

	public void focusGained(FocusEvent e) {
	}
}
