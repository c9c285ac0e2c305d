package util;

import static org.junit.Assert.*;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.Vector;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.JToolBar;
import javax.swing.KeyStroke;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import ass.DBSingleton;

/**
 * A base form's toolbar over table actnof of the shipped database. A subclass builds the form
 * through a small subclass of it that does the caller's part: the fields no and na, the record
 * set, the SQL builder and the statement.
 */
public abstract class RecordFormTest {

    JFrame f;
    JTextField no = new JTextField(6);
    JTextField na = new JTextField(12);

    abstract JFrame create() throws Exception;

    /** Whether PageUp and PageDown step through the records. */
    boolean pageKeys() { return true; }

    @Before
    public void start() throws Exception {
        Gui.edt(() -> { f = create(); f.setVisible(true); });
    }

    @After
    public void stop() throws Exception {
        Gui.edt(() -> f.dispose());
    }

    static Statement statement() throws Exception {
        return DBSingleton.getDBConnect().createStatement();
    }

    FRecordSet actnof() {
        return actnof(no, na);
    }

    /** Table actnof with its key actno in no and its name actna in na. */
    static FRecordSet actnof(JTextField no, JTextField na) {
        FRecordSet frs = new FRecordSet("actnof");
        Ffield key = new Ffield(no, "actno", true, 2);
        frs.add(key);
        frs.add(new Ffield(na, "actna", false, 2));
        frs.addCond(key);
        frs.addOrderBy(key);
        return frs;
    }

    Vector<JTextField> fields() {
        Vector<JTextField> v = new Vector<JTextField>();
        v.add(no);
        v.add(na);
        return v;
    }

    static String name(String actno) throws Exception {
        ResultSet rs = statement().executeQuery("select actna from actnof where actno = '" + actno + "'");
        return rs.next() ? rs.getString(1) : null;
    }

    void click(String label) throws Exception {
        JToolBar tb = Gui.find(f, JToolBar.class);
        for (Component c : tb.getComponents())
            if (c instanceof JButton && label.equals(((JButton) c).getText())) {
                Gui.edt(((JButton) c)::doClick);
                return;
            }
        fail(label);
    }

    void key(int code) throws Exception {
        Gui.edt(() -> f.getRootPane().getActionForKeyStroke(KeyStroke.getKeyStroke(code, 0))
            .actionPerformed(new ActionEvent(f, ActionEvent.ACTION_PERFORMED, "")));
    }

    @Test
    public void firstNextLastPrevious() throws Exception {
        click("首筆");
        assertEquals("1101", no.getText());
        assertEquals("現金", na.getText());
        click("下筆");
        assertEquals("1102", no.getText());
        click("末筆");
        assertEquals("4101", no.getText());
        click("上筆");
        assertEquals("2101", no.getText());
        if (pageKeys()) {
            key(KeyEvent.VK_PAGE_UP);
            assertEquals("1102", no.getText());
            key(KeyEvent.VK_PAGE_DOWN);
            assertEquals("2101", no.getText());
        }
    }

    @Test
    public void exitClosesTheForm() throws Exception {
        click("離開");
        assertFalse(f.isShowing());
    }

    /** The forms that add, change, delete, copy, paste and cancel. */
    public abstract static class Full extends RecordFormTest {

        JTextArea msg = new JTextArea();

        @Test
        public void addChangeAndDeleteARecord() throws Exception {
            click("首筆");
            click("新增");
            assertEquals("", no.getText());
            assertTrue(no.isEditable());
            Gui.edt(() -> { no.setText("5001"); na.setText("預收款項"); });
            click("存檔");
            assertEquals("預收款項", name("5001"));
            click("修改");
            assertFalse(no.isEditable());
            Gui.edt(() -> na.setText("預收貨款"));
            click("存檔");
            assertEquals("預收貨款", name("5001"));
            Future<String> no1 = Gui.answerNextDialog(JOptionPane.NO_OPTION);
            click("刪除");
            assertEquals("確認是否刪除", no1.get(10, TimeUnit.SECONDS));
            assertNotNull(name("5001"));
            Future<String> yes = Gui.answerNextDialog(JOptionPane.YES_OPTION);
            click("刪除");
            yes.get(10, TimeUnit.SECONDS);
            assertNull(name("5001"));
            assertTrue(msg.getText().contains("刪除存檔成功"));
            click("首筆");
            click("修改");
            Gui.edt(() -> na.setText("名".repeat(41)));
            click("存檔");
            assertTrue("a rejected update is told", msg.getText().contains("修改存檔失敗"));
            click("新增");
            Gui.edt(() -> { no.setText("5002"); na.setText("名".repeat(41)); });
            click("存檔");
            assertTrue("a rejected insert is told", msg.getText().contains("新增存檔失敗"));
        }

        @Test
        public void copyPasteAndCancel() throws Exception {
            click("首筆");
            click("複製");
            click("下筆");
            click("貼上");
            assertEquals("1101", no.getText());
            assertEquals("現金", na.getText());
            click("取消");
            assertEquals("1102", no.getText());
            assertEquals("銀行存款", na.getText());
        }
    }
}
