/*
 * Fills a text field from a YearDate picker, opened by a button or by clicking a label. Only the
 * first value the picker returns is written, and only when the picker reports a result. If no
 * picker was passed in, one is created on first use and kept for later clicks. The connection,
 * statement and record-set fields are never set here.
 */
package util;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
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

public class Date1Way implements ActionListener, MouseListener {
	int tagindex;
	ProgMove callMove;
	JTextField tField;
	JButton jBut;
	JLabel lbl;
	JTextField t1;
	FRecordSet f;
	Connection con;
	Statement stmt;
	ResultSet rs;
	BuildMySql code = new BuildMySql();
	BuildMySql code1 = new BuildMySql();
	YearDate qcode2;

	/**
	 * Listens on the button only; the picker is created on the first press.
	 */
	public Date1Way(JTextField tField, JButton jBut) {
		jBut.addActionListener(this);

		this.jBut = jBut;
		this.tField = tField;
	}

	/**
	 * The etched border marks the label as clickable; the picker is created on the first click.
	 */
	public Date1Way(JTextField tField, JLabel lbl) {
		this.lbl = lbl;
		this.tField = tField;
		this.lbl.addMouseListener(this);
		this.lbl.setBorder(BorderFactory.createEtchedBorder());
	}

	/**
	 * Uses the given picker, so its settings carry across every click.
	 */
	public Date1Way(JTextField tField, JLabel lbl, YearDate qcode2) {
		this.lbl = lbl;
		this.tField = tField;
		this.qcode2 = qcode2;
		this.lbl.addMouseListener(this);
		this.lbl.setBorder(BorderFactory.createEtchedBorder());
	}

	public void actionPerformed(ActionEvent e) {
		if (e.getSource() == jBut) {
			// the button constructor sets no date dialog
			if (qcode2 == null)
				qcode2 = new YearDate();
			qcode2.showQuery();
			if (qcode2.getResult()) {
				Iterator it = qcode2.getResultValue().iterator();
				// Takes only the first value. An empty result would make next() throw
				// NoSuchElementException.
				String str = (String) it.next();
				tField.setText(str);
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

	public void mouseClicked(MouseEvent e) {
		if (e.getSource() == lbl) {

			// the label constructor without a dialog sets none
			if (qcode2 == null)
				qcode2 = new YearDate();

			qcode2.showQuery();
			if (qcode2.getResult()) {
				Iterator it = qcode2.getResultValue().iterator();

				String str = (String) it.next();
				tField.setText(str);
			}
		}
	}
}
