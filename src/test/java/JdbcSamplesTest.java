import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;

import javax.swing.JTable;
import javax.swing.JTextField;

import util.Gui;

import org.junit.Before;
import org.junit.Test;

/** The two JDBC samples on the JDBC-ODBC stand-in, each in a data source folder of its own. */
public class JdbcSamplesTest {

    @Before
    public void freshDataSources() throws Exception {
        System.setProperty("odbc.dir", Files.createTempDirectory("odbc").toString());
    }

    static String run() {
        PrintStream out = System.out;
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        System.setOut(new PrintStream(buf, true));
        try {
            PreparedStatementTest.main(new String[0]);
        } finally {
            System.setOut(out);
        }
        return buf.toString();
    }

    @Test
    public void preparedStatementTestStoresAndListsTheBooksAndKeepsThem() {
        String[] books = {"Matlab 5.3\tTomas\t550\n", "Linux & Xwindow\tLin\t530\n", "Photoshop 5.0\tMara\t480\n"};
        String first = run();
        String second = run();
        for (String b : books) {
            assertEquals(first, 2, first.split(b, -1).length);
            assertEquals(second, 3, second.split(b, -1).length);
        }
    }

    @Test
    public void myTableModelReadsAddsUpdatesAndDeletesStudents() throws Exception {
        MyTableModel m = new MyTableModel();
        assertTrue(m.readDatabase("", ""));
        assertEquals(0, m.getRowCount());
        m.addStudent("A001", "王小明");
        m.addStudent("A002", "李小華");
        m.setValueAt("70", 0, 2);
        JTable t = new JTable(m);
        Gui.edt(() -> {
            assertTrue(t.editCellAt(0, 3));
            ((JTextField) t.getEditorComponent()).setText("85");
            assertTrue("the table's own editor stores the score", t.getCellEditor().stopCellEditing());
        });
        assertEquals(85, m.getValueAt(0, 3));
        assertEquals(77.5f, m.getValueAt(0, 4));
        m.setValueAt("x", 1, 2);
        assertEquals(0, m.getValueAt(1, 2));
        m.delStudent(1);
        assertTrue(m.isCellEditable(0, 3) && !m.isCellEditable(0, 4));
        MyTableModel again = new MyTableModel();
        assertTrue(again.readDatabase("", ""));
        assertEquals(1, again.getRowCount());
        assertEquals("王小明", again.getValueAt(0, 1));
        assertEquals(85, again.getValueAt(0, 3));
        assertEquals(77.5f, again.getValueAt(0, 4));
    }
}
