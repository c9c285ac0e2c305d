import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;

/**
 * Example of MyTableModel: the students of the data source addwork in a table whose exam columns
 * are edited in place, with 學號 and 姓名 fields to add a student and a button to delete the
 * selected one. It does the caller's part only; the model reads and writes the data source.
 */
public class StudentForm extends JFrame implements ActionListener {

	MyTableModel model = new MyTableModel();
	JTable table;
	JTextField id = new JTextField(6);
	JTextField name = new JTextField(8);
	JButton add = new JButton("新增");
	JButton del = new JButton("刪除");

	public static void main(String[] args) {
		new StudentForm().setVisible(true);
	}

	public StudentForm() {
		setTitle("學生成績");
		setDefaultCloseOperation(EXIT_ON_CLOSE);
		if (!model.readDatabase("", "")) {
			JOptionPane.showMessageDialog(null, "無法連接資料來源 addwork");
			System.exit(1);
		}
		table = new JTable(model);
		JPanel p = new JPanel();
		p.add(new JLabel("學號"));
		p.add(id);
		p.add(new JLabel("姓名"));
		p.add(name);
		p.add(add);
		p.add(del);
		add.addActionListener(this);
		del.addActionListener(this);
		getContentPane().add(p, BorderLayout.NORTH);
		getContentPane().add(new JScrollPane(table), BorderLayout.CENTER);
		pack();
	}

	public void actionPerformed(ActionEvent e) {
		if (e.getSource() == add) model.addStudent(id.getText(), name.getText());
		if (e.getSource() == del && table.getSelectedRow() >= 0) model.delStudent(table.getSelectedRow());
	}
}
