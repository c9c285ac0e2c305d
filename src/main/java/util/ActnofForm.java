package util;

import ass.DBSingleton;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.sql.SQLException;
import java.util.Vector;

import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;

/**
 * Example of the form library: a record form over table actnof (account number and name) on
 * BaseForm16. It does the caller's part, the fields, the record set, the SQL builder and the
 * statement; the toolbar does the rest.
 */
public class ActnofForm extends BaseForm16 {

	JTextField actno = new JTextField(6);
	JTextField actna = new JTextField(16);

	public static void main(String[] args) throws SQLException {
		new ActnofForm().setVisible(true);
	}

	public ActnofForm() throws SQLException {
		setTitle("科目維護");
		con = DBSingleton.getDBConnect();
		stmt = con.createStatement();
		code = new BuildMySql();
		frs1 = new FRecordSet("actnof");
		Ffield key = new Ffield(actno, "actno", true, 2);
		frs1.add(key);
		frs1.add(new Ffield(actna, "actna", false, 2));
		frs1.addCond(key);
		frs1.addOrderBy(key);
		mtxtbuf = new Vector<JTextField>();
		mtxtbuf.add(actno);
		mtxtbuf.add(actna);
		mcpybuf = new Vector<String>();
		mcanbuf = new Vector<String>();
		txtaa1 = new JTextArea(3, 30);
		m_JPanel.setLayout(new GridLayout(2, 2));
		m_JPanel.add(new JLabel("科目代號"));
		m_JPanel.add(actno);
		m_JPanel.add(new JLabel("科目名稱"));
		m_JPanel.add(actna);
		getContentPane().add(new JScrollPane(txtaa1), BorderLayout.SOUTH);
		pack();
		firstAction();
	}
}
