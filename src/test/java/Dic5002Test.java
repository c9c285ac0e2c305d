/*
 * JUnit tests that drive a Dic5002 window through its own fields, buttons, table and menus. A
 * fresh window is created before each test and disposed after it. Results are read straight from
 * the window: index rows through m_mode1.rowData, and the shown page as the plain text of
 * m_editor's document. The helpers query and openRow type into the Chinese and English search
 * fields, then press the query button or OK. The exit test runs this class's main in a child JVM,
 * so that the window's exit can end a process other than the test runner.
 */
import static org.junit.Assert.*;

import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.event.WindowEvent;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Vector;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

import javax.swing.JMenuBar;
import javax.swing.JTable;
import javax.swing.KeyStroke;
import javax.swing.event.HyperlinkEvent;
import javax.swing.table.JTableHeader;
import javax.swing.text.StyleConstants;

import util.Gui;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class Dic5002Test {

    Dic5002 d;

    @Before
    public void start() throws Exception {
        Gui.edt(() -> d = new Dic5002());
    }

    @After
    public void stop() throws Exception {
        Gui.edt(() -> d.dispose());
    }

    /**
     * Returns the model's live row vectors, so each read reflects the last query. Column 0 is
     * compared with Integers and column 5 with English names.
     */
    Vector<Vector> rows() {
        return d.m_mode1.rowData;
    }

    void query(String ch, String en) throws Exception {
        Gui.edt(() -> { d.m_txtss3.setText(ch); d.txtss4.setText(en); d.butss1.doClick(); });
    }

    /**
     * Takes the first row the Chinese name returns, so the name must match at least one row.
     */
    void openRow(String chname) throws Exception {
        query(chname, "");
        Gui.edt(() -> { d.m_table.setRowSelectionInterval(0, 0); d.OK.doClick(); });
    }

    String page() throws Exception {
        return d.m_editor.getDocument().getText(0, d.m_editor.getDocument().getLength());
    }

    @Test
    public void startShowsTabsAndMenus() {
        String[] tabs = {"聖像", "索引搜尋", "全文搜尋", "聖經辭典", "聖經章節"};
        assertEquals(tabs.length, d.jtp.getTabCount());
        for (int i = 0; i < tabs.length; i++) assertEquals(tabs[i], d.jtp.getTitleAt(i));
        JMenuBar mb = d.getJMenuBar();
        String[] menus = {"檔案(F)", "搜尋辭典版本(V)", "字體大小(S)", "說明(H)"};
        for (int i = 0; i < menus.length; i++) assertEquals(menus[i], mb.getMenu(i).getText());
        assertTrue(d.isShowing());
    }

    @Test
    public void indexSearchByChineseAndEnglishWithBookFilter() throws Exception {
        query("", "");
        // An empty query lists all 11 rows, and the later counts depend on that data.
        assertEquals(11, rows().size());
        query("天主", "");
        assertEquals(2, rows().size());
        query("", "god");
        assertEquals("English is matched without case", 2, rows().size());
        // mB1 and mC1 act as book filters. With mB1 off, 天主 keeps one row whose first column is 2.
        // With only mB1 on, the empty query keeps 6 rows.
        Gui.edt(() -> d.mB1.setSelected(false));
        query("天主", "");
        assertEquals(1, rows().size());
        assertEquals(2, rows().get(0).get(0));
        Gui.edt(() -> { d.mB1.setSelected(true); d.mC1.setSelected(false); });
        query("", "");
        assertEquals(6, rows().size());
        Gui.edt(() -> d.mB1.setSelected(false));
        query("", "");
        assertEquals("no book ticked lists both", 11, rows().size());
        // Clearing con makes the next query fail. closeNextDialog is armed before the query so the
        // dialog's text can be checked.
        Gui.edt(() -> d.con = null);
        Future<String> msg = Gui.closeNextDialog();
        query("天主", "");
        assertTrue("a failed query is shown", msg.get(10, TimeUnit.SECONDS).startsWith("Error"));
        assertEquals("and the table keeps its rows", 11, rows().size());
    }

    @Test
    public void enterQueriesAndClearEmptiesFields() throws Exception {
        Gui.edt(() -> {
            d.m_txtss3.setText("亞");
            // Enter is sent by calling the action bound to it on p5, not by a real key event.
            d.p5.getActionForKeyStroke(KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, 0)).actionPerformed(null);
        });
        assertEquals(2, rows().size());
        // txtss5 is filled as well, so the test checks that butss3 clears only the index tab's
        // fields.
        Gui.edt(() -> { d.txtss4.setText("x"); d.txtss1.setText("7"); d.txtss5.setText("全文"); d.butss3.doClick(); });
        assertEquals("", d.m_txtss3.getText());
        assertEquals("", d.txtss4.getText());
        assertEquals("", d.txtss1.getText());
        assertEquals("the full-text box is not the index tab's", "全文", d.txtss5.getText());
    }

    @Test
    public void headerClickSortsAndSecondClickReverses() throws Exception {
        query("", "");
        JTableHeader h = d.m_table.getTableHeader();
        // x lands 3 pixels inside column 5's header, so each synthetic click hits that column.
        int x = h.getHeaderRect(5).x + 3;
        // The first click sorts ascending, putting the empty name first and Joseph at row 10 of
        // 11. The second click reverses the order.
        Gui.edt(() -> h.dispatchEvent(new MouseEvent(h, MouseEvent.MOUSE_CLICKED, 0, 0, x, 3, 1, false)));
        assertEquals("", rows().get(0).get(5));
        assertEquals("Joseph", rows().get(10).get(5));
        Gui.edt(() -> h.dispatchEvent(new MouseEvent(h, MouseEvent.MOUSE_CLICKED, 0, 0, x, 3, 1, false)));
        assertEquals("Joseph", rows().get(0).get(5));
    }

    @Test
    public void okAndDoubleClickOpenTheEntryOfEitherBook() throws Exception {
        openRow("亞巴郎");
        // Tab 3 is where an opened entry is shown.
        assertEquals(3, d.jtp.getSelectedIndex());
        assertTrue(page().contains("信者之父"));
        query("信德", "");
        Gui.edt(() -> {
            d.jtp.setSelectedIndex(1);
            d.m_table.setRowSelectionInterval(0, 0);
            // A synthetic click with count 2 on tab 1's table, with row 0 selected, must open the
            // entry just as OK does.
            d.m_table.dispatchEvent(new MouseEvent(d.m_table, MouseEvent.MOUSE_CLICKED, 0, 0, 5, 5, 2, false));
        });
        assertEquals(3, d.jtp.getSelectedIndex());
        assertTrue(page().contains("三超德"));
    }

    @Test
    public void linkOpensTheLinkedPage() throws Exception {
        openRow("亞巴郎");
        link("d0104.htm");
        assertTrue(page().contains("雅各伯"));
        openRow("愛德");
        // The two links after this query run once with no row selected and once with a row of the
        // other book selected, and must still open the linked pages.
        query("亞", "");
        link("T201.htm");
        assertTrue("no row selected", page().contains("恩寵是"));
        Gui.edt(() -> d.m_table.setRowSelectionInterval(0, 0));
        link("T202.htm");
        assertTrue("a row of the other book selected", page().contains("信德是"));
    }

    void link(String href) throws Exception {
        // Calls hyperlinkUpdate directly with an ACTIVATED event whose URL is null and whose
        // description is the href.
        Gui.edt(() -> d.hyperlinkUpdate(new HyperlinkEvent(d.m_editor, HyperlinkEvent.EventType.ACTIVATED, null, href)));
    }

    @Test
    public void findLooksUpTheSelectedText() throws Exception {
        openRow("亞巴郎");
        Gui.edt(() -> {
            // Selects the first two-character 天主 in the page. cmdbutton43 must copy it into the
            // index field, switch to tab 1 and run the query.
            int at = page().indexOf("天主");
            d.m_editor.select(at, at + 2);
            d.cmdbutton43.doClick();
        });
        assertEquals("天主", d.m_txtss3.getText());
        assertEquals(1, d.jtp.getSelectedIndex());
        assertEquals(2, rows().size());
    }

    @Test
    public void fullTextSearchFindsFirstThenNextAndClears() throws Exception {
        Gui.edt(() -> {
            // In "abc hello xyz hello end" the hits start at offsets 4 and 14, which the find and
            // find-next asserts check.
            d.text41.setText("abc hello xyz hello end");
            d.txtss5.setText("hello");
            d.cmdbutton41.doClick();
        });
        assertEquals(4, d.text41.getSelectionStart());
        assertEquals("hello", d.text41.getSelectedText());
        Gui.edt(() -> d.cmdbutton42.doClick());
        assertEquals(14, d.text41.getSelectionStart());
        Gui.edt(() -> d.cmdclear41.doClick());
        assertEquals("", d.text41.getText());
    }

    @Test
    public void emptyFullTextSearchWarns() throws Exception {
        // The future is armed before the click so it catches the warning that the click raises.
        Future<String> msg = Gui.closeNextDialog();
        Gui.edt(() -> d.cmdbutton41.doClick());
        assertEquals("搜尋文字不可空白", msg.get(10, TimeUnit.SECONDS));
    }

    @Test
    public void openReadsAFileAndSaveWritesThePane() throws Exception {
        File in = File.createTempFile("dic", ".txt");
        File out = File.createTempFile("dic", ".txt");
        Files.write(in.toPath(), "第一行\nsecond\n".getBytes(StandardCharsets.UTF_8));
        // approveLater is set up before the menu click that opens myFileChooser.
        Gui.approveLater(d.myFileChooser, in);
        // Menu 0 is used by item index: 0 open, 1 save, 2 print, 3 preview, 4 exit.
        Gui.edt(() -> d.getJMenuBar().getMenu(0).getItem(0).doClick());
        assertEquals("第一行\nsecond\n", d.text41.getText());
        Gui.approveLater(d.myFileChooser, out);
        Gui.edt(() -> d.getJMenuBar().getMenu(0).getItem(1).doClick());
        assertEquals("第一行\nsecond\n", new String(Files.readAllBytes(out.toPath()), StandardCharsets.UTF_8));
    }

    @Test
    public void printWritesThePageAndPreviewShowsIt() throws Exception {
        File ps = File.createTempFile("dic", ".ps");
        // The print is expected to go to the file named by htmlprint.file. ISO_8859_1 maps bytes
        // one to one, so the %!PS header check is exact.
        System.setProperty("htmlprint.file", ps.getPath());
        openRow("亞巴郎");
        Gui.edt(() -> d.getJMenuBar().getMenu(0).getItem(2).doClick());
        assertTrue(new String(Files.readAllBytes(ps.toPath()), StandardCharsets.ISO_8859_1).startsWith("%!PS"));
        Gui.edt(() -> d.getJMenuBar().getMenu(0).getItem(3).doClick());
        assertTrue(d.m_printView.isShowing());
        assertEquals(1, d.m_printView.getPageCount());
        Gui.edt(() -> d.m_printView.dispose());
    }

    @Test
    public void fontSizeResizesThePageAndAboutShowsTheBox() throws Exception {
        openRow("亞巴郎");
        // m_Font[8] is the item that sets size 24, checked on character 3 of m_doc.
        Gui.edt(() -> d.m_Font[8].doClick());
        assertEquals(24, StyleConstants.getFontSize(d.m_doc.getCharacterElement(3).getAttributes()));
        Future<String> msg = Gui.closeNextDialog();
        Gui.edt(() -> d.getJMenuBar().getMenu(3).getItem(0).doClick());
        assertEquals(Dic5002.AboutMsg, msg.get(10, TimeUnit.SECONDS));
    }

    @Test
    public void exitItemAndWindowCloseEndTheProgram() throws Exception {
        // Each way out runs in a child JVM on the same class path. The exit code must be 0 within
        // 60 seconds.
        for (String how : new String[] {"menu", "window"}) {
            Process p = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-Dfile.encoding=UTF-8",
                "-cp", System.getProperty("java.class.path"), "Dic5002Test", how).inheritIO().start();
            assertTrue(how, p.waitFor(60, TimeUnit.SECONDS));
            assertEquals(how, 0, p.exitValue());
        }
    }

    /** Started in its own JVM by the exit test: leaves through the 離開 item or the window's close. */
    public static void main(String[] args) throws Exception {
        Dic5002 d = new Dic5002();
        Gui.edt(() -> {
            if (args[0].equals("menu")) d.getJMenuBar().getMenu(0).getItem(4).doClick();
            else d.dispatchEvent(new WindowEvent(d, WindowEvent.WINDOW_CLOSING));
        });
        // If the exit action leaves the JVM running, exit code 3 after 20 seconds fails the
        // exit-value check instead of hanging the wait.
        Thread.sleep(20000);
        System.exit(3);
    }
}
