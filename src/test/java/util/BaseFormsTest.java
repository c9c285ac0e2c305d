package util;

import static org.junit.Assert.*;

import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import javax.swing.JFrame;
import javax.swing.JToolBar;
import javax.swing.KeyStroke;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.Suite;

/** Each base form's toolbar jobs through a small subclass, the caller's part. */
@RunWith(Suite.class)
@Suite.SuiteClasses({BaseFormsTest.Form15.class, BaseFormsTest.Form16.class, BaseFormsTest.Form14.class,
    BaseFormsTest.FormA1.class, BaseFormsTest.Form21.class, BaseFormsTest.Form22.class,
    BaseFormsTest.Form2.class, BaseFormsTest.Form31.class})
public class BaseFormsTest {

    public static class Form15 extends RecordFormTest.Full {
        JFrame create() throws Exception {
            return new BaseForm15() {{
                frs1 = actnof(); code = new BuildMySql(); stmt = statement();
                mtxtbuf = fields(); mcpybuf = new Vector<String>(); mcanbuf = new Vector<String>(); txtaa1 = msg;
            }};
        }
    }

    /** BaseForm16 through the library's example, ActnofForm. */
    public static class Form16 extends RecordFormTest.Full {
        JFrame create() throws Exception {
            ActnofForm a = new ActnofForm();
            no = a.actno;
            na = a.actna;
            msg = a.txtaa1;
            return a;
        }

        @Test
        public void exampleOpensOnTheFirstRecord() {
            assertEquals("1101", no.getText());
            assertTrue(Gui.find(f, JToolBar.class).isShowing());
        }
    }

    public static class Form14 extends RecordFormTest.Full {
        boolean pageKeys() { return false; }

        JFrame create() throws Exception {
            return new MyBaseForm14() {{
                frs1 = actnof(); code = new BuildMySql(); stmt = statement(); txtbuf.addAll(fields()); txtaa1 = msg;
            }};
        }
    }

    public static class FormA1 extends RecordFormTest.Full {
        boolean pageKeys() { return false; }

        JFrame create() throws Exception {
            return new MyFormA1() {{
                frs1 = actnof(); code = new BuildMySql(); stmt = statement(); txtbuf.addAll(fields()); txtaa1 = msg;
            }};
        }
    }

    public static class Form21 extends RecordFormTest {
        boolean pageKeys() { return false; }

        JFrame create() throws Exception {
            return new BaseForm21() {{
                frs1 = actnof(); code = new BuildMySql(); stmt = statement(); mtxtbuf = fields(); mcanbuf = new Vector();
            }};
        }
    }

    public static class Form22 extends RecordFormTest {
        JFrame create() throws Exception {
            return new BaseForm22() {{
                frs1 = actnof(); code = new BuildMySql(); stmt = statement(); mtxtbuf = fields(); mcanbuf = new Vector();
            }};
        }
    }

    /** BaseForm2 leaves every action to its subclass: each button reaches its hook. */
    public static class Form2 extends RecordFormTest {
        List<String> calls = new ArrayList<String>();

        JFrame create() {
            return new BaseForm2() {
                protected void firstAction() { calls.add("first"); }
                protected void prevAction() { calls.add("prev"); }
                protected void nextAction() { calls.add("next"); }
                protected void lastAction() { calls.add("last"); }
                protected void addAction() { calls.add("add"); }
                protected void chgAction() { calls.add("chg"); }
                protected void delAction() { calls.add("del"); }
                protected void saveAction() { calls.add("save"); }
                protected void copyAction() { calls.add("copy"); }
                protected void pasteAction() { calls.add("paste"); }
            };
        }

        @Test
        public void firstNextLastPrevious() throws Exception {
            String[] labels = {"首筆", "上筆", "下筆", "末筆", "新增", "修改", "刪除", "存檔", "複製", "貼上"};
            for (String l : labels) click(l);
            assertEquals(List.of("first", "prev", "next", "last", "add", "chg", "del", "save", "copy", "paste"), calls);
        }
    }

    /** BaseForm31 has no toolbar: Enter runs doEnter and Esc closes it. */
    public static class Form31 {
        @Test
        public void enterRunsDoEnterAndEscCloses() throws Exception {
            List<String> calls = new ArrayList<String>();
            BaseForm31[] f = new BaseForm31[1];
            Gui.edt(() -> {
                f[0] = new BaseForm31() { public void doEnter() { calls.add("enter"); } };
                f[0].setVisible(true);
            });
            for (int k : new int[] {KeyEvent.VK_ENTER, KeyEvent.VK_ESCAPE})
                Gui.edt(() -> f[0].getRootPane().getActionForKeyStroke(KeyStroke.getKeyStroke(k, 0))
                    .actionPerformed(new ActionEvent(f[0], ActionEvent.ACTION_PERFORMED, "")));
            assertEquals(List.of("enter"), calls);
            assertFalse(f[0].isDisplayable());
        }
    }
}
