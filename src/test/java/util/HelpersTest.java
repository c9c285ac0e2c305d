package util;

import static org.junit.Assert.*;

import java.awt.Component;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.MouseEvent;
import java.sql.ResultSet;
import java.sql.Statement;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.List;
import java.util.Vector;
import java.util.concurrent.CompletableFuture;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.Test;

import ass.DBSingleton;

/** The pick dialogs, field helpers, SQL builder and dates of package util. */
public class HelpersTest {

    JTextField no = new JTextField(6);
    JTextField na = new JTextField(12);

    FRecordSet actnof() {
        return RecordFormTest.actnof(no, na);
    }

    /** The caller's pick dialog on QueryFunction1: it lists actnof and picks the row of want. */
    static class Pick extends QueryFunction1 {
        String want;

        Pick(String want) { this.want = want; }

        public void showQuery() {
            con = DBSingleton.getDBConnect();
            txtss1 = new JTextField();
            txtss2 = new JTextField();
            OK = new JButton("OK");
            head.add("actno");
            head.add("actna");
            jt = new JTable(rowData, head);
            selActno = new Vector();
            sortorder(1);
            for (int i = 0; i < rowData.size(); i++)
                if (((Vector) rowData.get(i)).get(0).equals(want)) jt.setRowSelectionInterval(i, i);
            actionPerformed(new ActionEvent(OK, ActionEvent.ACTION_PERFORMED, "OK"));
        }
    }

    static void click(Component c) throws Exception {
        Gui.edt(() -> c.dispatchEvent(new MouseEvent(c, MouseEvent.MOUSE_CLICKED, 0, 0, 1, 1, 1, false)));
    }

    /** Once a dialog of the given type shows, clicks the button with the given text in it. */
    static void pressInNext(Class<?> type, String text) {
        CompletableFuture.runAsync(() -> {
            for (int i = 0; i < 200; i++) {
                for (Window w : Window.getWindows())
                    if (type.isInstance(w) && w.isShowing()) {
                        SwingUtilities.invokeLater(() -> button(w, text).doClick());
                        return;
                    }
                Gui.pause(50);
            }
        });
    }

    static JButton button(Component c, String text) {
        if (c instanceof JButton && text.equals(((JButton) c).getText())) return (JButton) c;
        if (c instanceof java.awt.Container)
            for (Component k : ((java.awt.Container) c).getComponents()) {
                JButton b = button(k, text);
                if (b != null) return b;
            }
        return null;
    }

    @Test
    public void queryFunctionPicksARowAndChainsFillTheFields() throws Exception {
        JLabel l = new JLabel("科目");
        new Chain1Way(no, l, new Pick("2101"));
        click(l);
        assertEquals("2101", no.getText());
        JButton b = new JButton("...");
        new ChainFileData1Way(no, b, new Pick("1102"), actnof());
        Gui.edt(b::doClick);
        assertEquals("1102", no.getText());
        assertEquals("銀行存款", na.getText());
        JLabel l2 = new JLabel("科目");
        new ChainFileData2Way(no, l2, new Pick("4101"), actnof());
        click(l2);
        assertEquals("銷貨收入", na.getText());
    }

    @Test
    public void chainFileDataFillsOnLeavingTheKey() throws Exception {
        new ChainFileData1bWay(no, actnof());
        Gui.edt(() -> {
            no.setText("2101");
            for (FocusListener fl : no.getFocusListeners()) fl.focusLost(new FocusEvent(no, FocusEvent.FOCUS_LOST));
        });
        assertEquals("應付帳款", na.getText());
    }

    @Test
    public void dateFieldTakesTheDayPickedInYearDate() throws Exception {
        JTextField d = new JTextField(8);
        JLabel l = new JLabel("日期");
        new Date1Way(d, l);
        pressInNext(YearDate.class, "15");
        click(l);
        LocalDate t = LocalDate.now();
        assertEquals(Integer.toString((t.getYear() - 1911) * 10000 + t.getMonthValue() * 100 + 15), d.getText());
        JButton b = new JButton("...");
        new Date1Way(d, b);
        pressInNext(YearDate.class, "1");
        Gui.edt(b::doClick);
        assertEquals(Integer.toString((t.getYear() - 1911) * 10000 + t.getMonthValue() * 100 + 1), d.getText());
        JLabel l2 = new JLabel("日期");
        YearDate y = new YearDate();
        y.year = 2020;
        new Date1Way(d, l2, y);
        pressInNext(YearDate.class, "15");
        click(l2);
        assertEquals("the dialog handed in is shown", Integer.toString(109 * 10000 + t.getMonthValue() * 100 + 15), d.getText());
    }

    @Test
    public void yearDateTurnsMonthsAndYears() throws Exception {
        YearDate y = new YearDate();
        Gui.edt(() -> { y.month = 11; y.year = 2026; button(y, ">").doClick(); });
        assertEquals(0, y.month);
        assertEquals(2027, y.year);
        Gui.edt(() -> button(y, "<<").doClick());
        assertEquals(2026, y.year);
        assertEquals(31, y.daysInMonth);
        Gui.edt(() -> { y.year = 2024; y.month = 2; button(y, "<").doClick(); });
        assertEquals(29, y.daysInMonth);
        assertFalse(y.But[0].isEnabled() && y.But[41].isEnabled());
        Gui.edt(y::dispose);
    }

    @Test
    public void chainDataCopiesTheKeyWithItsRocYear() throws Exception {
        JTextField d2 = new JTextField();
        JTextField d3 = new JTextField();
        new ChainData2Way(no, new JLabel(), new YearDate(), d2, d3);
        Gui.edt(() -> {
            no.setText("20261218");
            for (FocusListener fl : no.getFocusListeners()) fl.focusLost(new FocusEvent(no, FocusEvent.FOCUS_LOST));
        });
        assertEquals("20261218", d2.getText());
        assertEquals("1151218", d3.getText());
    }

    @Test
    public void formClassLimitsAndLinksItsInput() throws Exception {
        FormClass3 fc = new FormClass3("代號", 6, 0, 4);
        fc.t.getDocument().insertString(0, "12345", null);
        assertEquals("   ", fc.getText());
        fc.setText("ab12");
        assertEquals("ab12", fc.getText());
        FormClass3 up = new FormClass3("代號", 6, 0, 4);
        up.setUpperCaseOnly(true);
        up.setText("ab");
        assertEquals("AB", up.getText());
        FormClass3 num = new FormClass3("金額", 6, 0, 8);
        num.setNumberOnly(true);
        num.t.getDocument().insertString(0, "x", null);
        num.t.getDocument().insertString(0, "7", null);
        assertEquals("7", num.getText());
        JComboBox<String> c = new JComboBox<String>();
        FormClass3 sex = new FormClass3("性別", 2, c, new String[][] {{"男", "M"}, {"女", "F"}});
        sex.setText("F");
        assertEquals("女", c.getSelectedItem());
        c.setSelectedItem("男");
        assertEquals("M", sex.getText());
        JComboBox<String> c2 = new JComboBox<String>();
        FormClass3 dept = new FormClass3("部門", 2, c2, new String[][] {{"總務", "01"}, {"會計", "02"}});
        dept.t.getDocument().insertString(0, "0", null);
        dept.t.getDocument().insertString(1, "2", null);
        assertEquals("a code typed key by key", "會計", c2.getSelectedItem());
        JCheckBox box = new JCheckBox("在職");
        FormClass3 chk = new FormClass3(box);
        chk.setText("T");
        assertTrue(box.isSelected());
        box.setSelected(false);
        assertEquals("F", chk.getText());
    }

    @Test
    public void buildMySqlBuildsWhatTheRecordSetDescribes() throws Exception {
        BuildMySql code = new BuildMySql();
        FRecordSet frs = actnof();
        Statement st = DBSingleton.getDBConnect().createStatement();
        Vector rows = new Vector();
        no.setText("1102");
        code.moveSqlToVector(st.executeQuery(code.getSelectSqlCode(frs)), frs, rows);
        assertEquals(List.of("1102", "銀行存款"), rows.get(0));
        String[][] moves = {{"first", "1101"}, {"next", "1102"}, {"prev", "1101"}, {"last", "4101"}};
        for (String[] m : moves) {
            String sql = m[0].equals("first") ? code.getFirstSqlCode(frs) : m[0].equals("next") ? code.getNextSqlCode(frs)
                : m[0].equals("prev") ? code.getPrevSqlCode(frs) : code.getLastSqlCode(frs);
            ResultSet rs = st.executeQuery(sql);
            assertTrue(m[0], rs.next());
            code.moveSqlToScreen(rs, frs);
            assertEquals(m[0], m[1], no.getText());
        }
        FRecordSet byDate = new FRecordSet("actnof");
        Ffield day = new Ffield(new JTextField("1151218"), "dt", true, 4);
        byDate.addCond(day);
        byDate.addCond(new Ffield(no, "actno", true, 2));
        byDate.addOrderBy(day);
        assertTrue("the date key chains", code.getNextSqlCode(byDate).contains("(dt='20261218' and actno>"));
        assertTrue(code.getPrevSqlCode(byDate).contains("(dt='20261218' and actno<"));
        no.setText("6001");
        na.setText("O'Neil 帳戶");
        st.executeUpdate(code.getInsertSqlCode(frs));
        na.setText("改名");
        st.executeUpdate(code.getUpdateSqlCode(frs));
        na.setText("");
        ResultSet rs = st.executeQuery(code.getSelectSqlCode(frs));
        assertTrue(rs.next());
        code.moveSqlToScreen(rs, frs);
        assertEquals("改名", na.getText());
        st.executeUpdate(code.getDeleteSqlCode(frs));
        assertFalse(st.executeQuery(code.getSelectSqlCode(frs)).next());
        FRecordSet dated = new FRecordSet("t");
        JTextField d = new JTextField("1151218");
        Ffield key = new Ffield(d, "day", true, 4);
        dated.add(key);
        dated.addCond(key);
        assertEquals("select * from t where day='20261218'", code.getSelectSqlCode(dated));
        code.moveBlankToScreen(null, frs);
        assertEquals("", no.getText());
    }

    @Test
    public void cdateGivesTodayInItsFourForms() throws Exception {
        Cdate c = new Cdate();
        String day = LocalDate.now().format(DateTimeFormatter.BASIC_ISO_DATE);
        assertEquals(day, c.today8());
        assertTrue("the statement is closed", c.stmt.isClosed());
        assertEquals(day, c.today8c());
        LocalDateTime now = LocalDateTime.now();
        String slashed = now.format(DateTimeFormatter.ofPattern("yyyy/MM/dd:")) + now.getHour() + ":";
        assertTrue(c.today10(), c.today10().startsWith(slashed));
        assertTrue(c.stmt.isClosed());
        assertTrue(c.today10c(), c.today10c().startsWith(slashed));
    }
}
