/*
 * Shared JUnit tests for the reader windows. A subclass supplies create, and start and stop build
 * and dispose a fresh window for each test. Because the window's type is only known as JFrame,
 * components are reached by field name through f, while toolbar buttons and menu items are found
 * by their visible labels. Helpers such as search, query and openEntry fill a field and press the
 * matching control, and the tests then read the text panes, the index table and the jm model. The
 * exit test runs main in a child JVM so that leaving the window ends that process alone.
 */
import static org.junit.Assert.*;

import java.awt.Color;
import java.awt.Component;
import java.awt.Window;
import java.awt.datatransfer.DataFlavor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.event.WindowEvent;
import java.io.File;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

import javax.swing.AbstractButton;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.JTextPane;
import javax.swing.JToolBar;
import javax.swing.KeyStroke;
import javax.swing.event.HyperlinkEvent;
import javax.swing.event.HyperlinkListener;
import javax.swing.table.TableModel;
import javax.swing.text.Document;
import javax.swing.text.StyleConstants;
import javax.swing.text.html.HTMLDocument;

import util.Gui;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * The jobs of the Bible reader, the same in every version Ebd1005..Ebd1009; a subclass names the
 * version. The versions share field names, which the tests reach by reflection.
 */
public abstract class EbdTestBase {

    JFrame w;

    abstract JFrame create();

    @Before
    public void start() throws Exception {
        Gui.edt(() -> w = create());
    }

    @After
    public void stop() throws Exception {
        Gui.edt(() -> w.dispose());
    }

    /**
     * Looks the field up on the window's concrete class only, so inherited fields are not found,
     * and opens its access. The cast to T is unchecked, so a wrong type fails at the caller's use.
     * A missing field becomes an AssertionError, so the test fails with the field name in the
     * cause.
     */
    @SuppressWarnings("unchecked")
    <T> T f(String name) {
        try {
            Field fd = w.getClass().getDeclaredField(name);
            fd.setAccessible(true);
            return (T) fd.get(w);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    JTabbedPane tabs() { return f("jtp"); }

    /**
     * Returns the document's character content from offset 0 to its length, without HTML markup.
     */
    static String text(JTextPane p) throws Exception {
        Document d = p.getDocument();
        return d.getText(0, d.getLength());
    }

    void tab(int i) throws Exception { Gui.edt(() -> tabs().setSelectedIndex(i)); }

    void click(String field) throws Exception { Gui.edt(() -> ((AbstractButton) f(field)).doClick()); }

    /**
     * Finds a toolbar JButton by its label. When nothing matches, it fails with the label as the
     * message.
     */
    JButton tool(String name) {
        for (Component c : ((JToolBar) f("m_toolBar")).getComponents())
            if (c instanceof JButton && name.equals(((JButton) c).getText())) return (JButton) c;
        throw new AssertionError(name);
    }

    /**
     * Matches the menu label first, then the item label. getItem gives null for entries that are
     * not menu items, such as separators, so those are skipped.
     */
    JMenuItem menuItem(String menu, String item) {
        JMenuBar mb = w.getJMenuBar();
        for (int i = 0; i < mb.getMenuCount(); i++) {
            JMenu m = mb.getMenu(i);
            if (!m.getText().equals(menu)) continue;
            for (int k = 0; k < m.getItemCount(); k++)
                if (m.getItem(k) != null && item.equals(m.getItem(k).getText())) return m.getItem(k);
        }
        throw new AssertionError(menu + " > " + item);
    }

    /**
     * The search always runs with tab 2 selected and goes through the 功能 > 搜尋 item. The tests read
     * its hits from m_htext2.
     */
    void search(String s) throws Exception {
        tab(2);
        Gui.edt(() -> { ((JTextField) f("txtss1")).setText(s); menuItem("功能", "搜尋").doClick(); });
    }

    /**
     * Column 1 of jm holds a Boolean tick for each book row, and the rows cover the 73 books.
     */
    boolean ticked(int row) {
        return (Boolean) ((TableModel) f("jm")).getValueAt(row, 1);
    }

    JTable index() { return f("m_table"); }

    void query(String ch, String en) throws Exception {
        Gui.edt(() -> {
            ((JTextField) f("m_txtss3")).setText(ch);
            ((JTextField) f("m_txtss4")).setText(en);
            ((JButton) f("butss1")).doClick();
        });
    }

    void openEntry(String ch) throws Exception {
        query(ch, "");
        Gui.edt(() -> { index().setRowSelectionInterval(0, 0); ((JButton) f("OK")).doClick(); });
    }

    @Test
    public void startShowsTabsMenusAndToolbar() {
        String[] t = {"聖像", "選擇聖經搜尋卷冊", "聖經搜尋", "選聖經卷冊", "選聖經章節", "聖經章節", "辭典索引", "聖經辭典"};
        assertEquals(t.length, tabs().getTabCount());
        for (int i = 0; i < t.length; i++) assertEquals(t[i], tabs().getTitleAt(i));
        String[] m = {"檔案(F)", "功能", "搜尋聖經版本(V)", "並列聖經版本(T)", "搜尋辭典版本(D)", "字體大小(S)", "說明(H)"};
        for (int i = 0; i < m.length; i++) assertEquals(m[i], w.getJMenuBar().getMenu(i).getText());
        // tool throws for any missing label, so this loop proves all eight toolbar buttons exist.
        for (String s : new String[] {"開檔", "存檔", "清除", "搜尋", "整章", "辭典", "印表", "離開"}) tool(s);
        assertEquals(KeyStroke.getKeyStroke(KeyEvent.VK_F4, 0), menuItem("功能", "搜尋").getAccelerator());
        assertTrue(w.isShowing());
    }

    @Test
    public void groupButtonsAndChooseBoxTickTheBooks() throws Exception {
        // ButSelec clears every tick, which the loop over 73 rows checks. The later buttons tick
        // groups of rows.
        click("ButSelec");
        for (int i = 0; i < 73; i++) assertFalse(ticked(i));
        // ButSele7 must tick rows 46 to 49 without touching the rows just outside, 45 and 50.
        click("ButSele7");
        assertTrue(ticked(46) && ticked(49));
        assertFalse(ticked(45) || ticked(50));
        click("ButSele2");
        assertTrue(ticked(0) && ticked(4) && !ticked(5));
        // With ChkSet1 cleared, ButSele6 must leave rows 46 and 72 unticked while row 0 stays
        // ticked.
        Gui.edt(() -> ((JCheckBox) f("ChkSet1")).setSelected(false));
        click("ButSele6");
        assertFalse(ticked(46) || ticked(72));
        assertTrue(ticked(0));
        Gui.edt(() -> ((JCheckBox) f("ChkSet1")).setSelected(true));
        // Each triple is a button number followed by the first and last row it must tick, for
        // example ButSele3 ticks rows 5 to 20. After a fresh clear, the rows on either side must
        // stay unticked, with the bounds checks skipping rows 0 and 72.
        int[][] groups = {{1, 0, 45}, {3, 5, 20}, {4, 21, 27}, {51, 28, 33}, {52, 34, 45}, {8, 50, 64}, {9, 65, 72}};
        for (int[] g : groups) {
            click("ButSelec");
            click("ButSele" + g[0]);
            assertTrue("" + g[0], ticked(g[1]) && ticked(g[2]));
            assertFalse("" + g[0], g[1] > 0 && ticked(g[1] - 1) || g[2] < 72 && ticked(g[2] + 1));
        }
    }

    @Test
    public void searchListsMarkedHitsOfTickedBooks() throws Exception {
        search("葡萄園");
        assertEquals(2, tabs().getSelectedIndex());
        JTextPane p = f("m_htext2");
        String s = text(p);
        assertTrue(s, s.contains("思高 創 1:1.") && s.contains("思高 瑪 1:1."));
        HTMLDocument d = (HTMLDocument) p.getDocument();
        // The colour is read from the style sheet at one character inside the first hit, so the
        // red mark on the hit itself is checked.
        Color c = d.getStyleSheet().getForeground(d.getCharacterElement(s.indexOf("葡萄園") + 1).getAttributes());
        assertEquals(Color.red, c);
        // The clicks on ChkSet1 and ButSele6 change the ticked books so that 創 hits remain and 瑪
        // hits vanish.
        click("ChkSet1");
        click("ButSele6");
        search("葡萄園");
        s = text(p);
        assertTrue(s.contains("創 1:1") && !s.contains("瑪 1:1"));
        search("耶穌基督");
        assertEquals("a search without hits leaves no old hits", "", text(p).trim());
        // The searched words are the start of a result line, which checks that a hit at offset 0
        // is marked too.
        search("思高 創 1:1");
        s = text(p);
        d = (HTMLDocument) p.getDocument();
        c = d.getStyleSheet().getForeground(d.getCharacterElement(s.indexOf("思高") + 1).getAttributes());
        assertEquals("a hit at the start of the text is marked", Color.red, c);
    }

    @Test
    public void searchVersionsAndShownVersions() throws Exception {
        // With mC on, the hits also include lines labelled 牧靈. With mB1 off and mC1 on, a text
        // found in that version still lists 牧靈 創 1:1. After 清除, 葡萄園 finds nothing.
        Gui.edt(() -> ((JMenuItem) f("mC")).setSelected(true));
        search("葡萄園");
        assertTrue(text(f("m_htext2")).contains("牧靈 創 1:1."));
        Gui.edt(() -> { ((JMenuItem) f("mB1")).setSelected(false); ((JMenuItem) f("mC1")).setSelected(true); });
        search("牧靈本示範經文");
        assertTrue(text(f("m_htext2")).contains("牧靈 創 1:1."));
        Gui.edt(() -> tool("清除").doClick());
        search("葡萄園");
        assertEquals("", text(f("m_htext2")).trim());
    }

    @Test
    public void toolbarSearchTakesTheTextSelectedOnTab5() throws Exception {
        // butt[0] and then cbutt[0] put a chapter in m_htext5 so there is text to select.
        Gui.edt(() -> ((JButton[]) f("butt"))[0].doClick());
        Gui.edt(() -> ((JButton[]) f("cbutt"))[0].doClick());
        JTextPane p5 = f("m_htext5");
        Gui.edt(() -> { int at = text(p5).indexOf("葡萄園"); p5.select(at, at + 3); tool("搜尋").doClick(); });
        assertEquals(2, tabs().getSelectedIndex());
        assertEquals("葡萄園", ((JTextField) f("txtss1")).getText());
        assertTrue(text(f("m_htext2")).contains("思高 瑪 1:1."));
    }

    @Test
    public void emptySearchWarns() throws Exception {
        Future<String> msg = Gui.closeNextDialog();
        search("");
        assertEquals("搜尋文字不可空白", msg.get(10, TimeUnit.SECONDS));
    }

    @Test
    public void wholeChapterFromAResultLine() throws Exception {
        search("葡萄園");
        JTextPane p = f("m_htext2");
        // The caret sits one character into a result line. 整章 must show that line's chapter on tab
        // 5, with no verse of chapter 2.
        Gui.edt(() -> { p.setCaretPosition(text(p).indexOf("思高 創") + 1); tool("整章").doClick(); });
        assertEquals(5, tabs().getSelectedIndex());
        String s = text(f("m_htext5"));
        assertTrue(s, s.contains("創 1:1.") && s.contains("創 1:2.") && !s.contains("創 2:1."));
    }

    @Test
    public void wholeChapterOfAnEstherSection() throws Exception {
        // The search text names a section of an Esther supplement. 整章 from its hit must open that
        // section and not chapter 1.
        search("艾斯德爾傳第補錄甲章第2節");
        JTextPane p = f("m_htext2");
        Gui.edt(() -> { p.setCaretPosition(text(p).indexOf("思高 艾") + 1); tool("整章").doClick(); });
        String s = text(f("m_htext5"));
        assertTrue(s, s.contains("艾 補錄甲:2.") && !s.contains("艾 1:1."));
    }

    @Test
    public void bookGridToChapterButtonsToText() throws Exception {
        JComboBox<?> chapters = f("m_cbchapter1");
        assertEquals(50, chapters.getItemCount());
        JButton[] books = f("butt");
        Gui.edt(() -> books[0].doClick());
        assertEquals(4, tabs().getSelectedIndex());
        // cbutt is read only after books[0] is pressed. cbutt[1] is chapter 2, so tab 5 must show
        // 創 2:1 and not 創 1:1.
        JButton[] chap = f("cbutt");
        Gui.edt(() -> chap[1].doClick());
        assertEquals(5, tabs().getSelectedIndex());
        String s = text(f("m_htext5"));
        assertTrue(s, s.contains("創 2:1.") && !s.contains("創 1:1."));
    }

    @Test
    public void estherButtonsOpenTheSectionTheyName() throws Exception {
        JButton[] books = f("butt");
        // books[18] opens the book whose verses are tagged 艾. Its first chapter button must read 1
        // and open chapter 1 without the supplement.
        Gui.edt(() -> books[18].doClick());
        JButton[] chap = f("cbutt");
        assertEquals("1", chap[0].getText());
        Gui.edt(() -> chap[0].doClick());
        String s = text(f("m_htext5"));
        assertTrue(s, s.contains("艾 1:1.") && !s.contains("補錄甲"));
    }

    @Test
    public void oneChapterBooksShowOnTab5() throws Exception {
        JButton[] books = f("butt");
        // For these four book rows, the book button alone must put verse 1:1 on tab 5 and leave
        // the search pane empty, and cbutt[0] must show it again.
        for (int b : new int[] {37, 69, 70, 71}) {
            // The pane is emptied before each press, so the check sees only the text that press
            // wrote.
            Gui.edt(() -> { ((JTextPane) f("m_htext5")).setText(""); books[b].doClick(); });
            String s = text(f("m_htext5"));
            assertTrue(s, s.contains(" 1:1."));
            assertEquals("", text(f("m_htext2")).trim());
            JButton[] chap = f("cbutt");
            Gui.edt(() -> { ((JTextPane) f("m_htext5")).setText(""); chap[0].doClick(); });
            assertTrue(text(f("m_htext5")).contains(" 1:1."));
        }
    }

    @Test
    public void bookAndChapterCombosShowTheText() throws Exception {
        JComboBox<?> book = f("m_cbbook1");
        JComboBox<?> chap = f("m_cbchapter1");
        // Book index 47 is the one whose verses show as 谷. Choosing the chapter item "2" must
        // replace the text with chapter 2.
        Gui.edt(() -> book.setSelectedIndex(47));
        assertTrue(text(f("m_htext5")).contains("谷 1:1."));
        Gui.edt(() -> chap.setSelectedItem("2"));
        assertTrue(text(f("m_htext5")).contains("谷 2:1."));
    }

    @Test
    public void dictionaryIndexQueriesFiltersClearsAndSorts() throws Exception {
        query("天主", "");
        assertEquals(2, index().getRowCount());
        query("", "god");
        assertEquals(2, index().getRowCount());
        Gui.edt(() -> ((JMenuItem) f("mB2")).setSelected(false));
        // With mB2 off, the empty query lists 5 rows. It is turned back on before the full 11-row
        // sort check.
        query("", "");
        assertEquals(5, index().getRowCount());
        Gui.edt(() -> ((JMenuItem) f("mB2")).setSelected(true));
        query("", "");
        // x lands 3 pixels inside column 5's header. The first click sorts ascending, putting
        // Joseph last, and the second puts him first.
        int x = index().getTableHeader().getHeaderRect(5).x + 3;
        Gui.edt(() -> index().getTableHeader().dispatchEvent(
            new MouseEvent(index().getTableHeader(), MouseEvent.MOUSE_CLICKED, 0, 0, x, 3, 1, false)));
        assertEquals("Joseph", index().getValueAt(10, 5));
        Gui.edt(() -> index().getTableHeader().dispatchEvent(
            new MouseEvent(index().getTableHeader(), MouseEvent.MOUSE_CLICKED, 0, 0, x, 3, 1, false)));
        assertEquals("Joseph", index().getValueAt(0, 5));
        click("butss3");
        assertEquals("", ((JTextField) f("m_txtss3")).getText());
        // con is cleared by reflection because the window's type is unknown here. The next query
        // must show a message starting with Error and keep the 11 rows.
        Field con = w.getClass().getDeclaredField("con");
        con.setAccessible(true);
        con.set(w, null);
        Future<String> msg = Gui.closeNextDialog();
        query("天主", "");
        assertTrue("a failed query is shown", msg.get(10, TimeUnit.SECONDS).startsWith("Error"));
        assertEquals("and the table keeps its rows", 11, index().getRowCount());
    }

    @Test
    public void okDoubleClickAndLinkOpenPages() throws Exception {
        openEntry("亞巴郎");
        // Tab 7 shows an opened entry and tab 6 holds the index table.
        assertEquals(7, tabs().getSelectedIndex());
        assertTrue(text(f("m_htext7")).contains("信者之父"));
        query("信德", "");
        Gui.edt(() -> {
            tabs().setSelectedIndex(6);
            index().setRowSelectionInterval(0, 0);
            // A click with count 2 on the index, with row 0 selected, must open the entry as OK
            // does.
            index().dispatchEvent(new MouseEvent(index(), MouseEvent.MOUSE_CLICKED, 0, 0, 5, 5, 2, false));
        });
        assertEquals(7, tabs().getSelectedIndex());
        assertTrue(text(f("m_htext7")).contains("三超德"));
        link("T203.htm");
        assertTrue(text(f("m_htext7")).contains("期待"));
        // The links after this query run once with no row selected and once with a row of the
        // other book selected, and each must open its page.
        query("亞", "");
        link("T204.htm");
        assertTrue("no row selected", text(f("m_htext7")).contains("愛德是"));
        Gui.edt(() -> index().setRowSelectionInterval(0, 0));
        link("T201.htm");
        assertTrue("a row of the other book selected", text(f("m_htext7")).contains("恩寵是"));
    }

    void link(String href) throws Exception {
        // Casts the window to HyperlinkListener and calls it directly with an ACTIVATED event that
        // carries the href as its description and a null URL.
        Gui.edt(() -> ((HyperlinkListener) w).hyperlinkUpdate(
            new HyperlinkEvent(f("m_htext7"), HyperlinkEvent.EventType.ACTIVATED, null, href)));
    }

    @Test
    public void dictionaryButtonLooksUpTheSelection() throws Exception {
        openEntry("亞巴郎");
        JTextPane p = f("m_htext7");
        // The selected 天主 from tab 7 goes to the index through 辭典, which must show tab 6 with 2
        // rows.
        Gui.edt(() -> { int at = text(p).indexOf("天主"); p.select(at, at + 2); tool("辭典").doClick(); });
        assertEquals(6, tabs().getSelectedIndex());
        assertEquals(2, index().getRowCount());
        Future<String> msg = Gui.closeNextDialog();
        // Tab 7 is selected again before selecting 後裔, a word with no index row, so 辭典 must warn
        // 找不到相關索引.
        Gui.edt(() -> { int at = text(p).indexOf("後裔"); tabs().setSelectedIndex(7); p.select(at, at + 2); tool("辭典").doClick(); });
        assertEquals("找不到相關索引", msg.get(10, TimeUnit.SECONDS));
    }

    @Test
    public void openSaveAndClear() throws Exception {
        File in = File.createTempFile("ebd", ".htm");
        File out = File.createTempFile("ebd", ".htm");
        Files.write(in.toPath(), "<html><body><p>開檔測試</p></body></html>".getBytes(StandardCharsets.UTF_8));
        JFileChooser fc = f("myFileChooser");
        tab(7);
        // approveLater is armed before each toolbar click that opens myFileChooser.
        Gui.approveLater(fc, in);
        Gui.edt(() -> tool("開檔").doClick());
        assertTrue(text(f("m_htext7")).contains("開檔測試"));
        Gui.approveLater(fc, out);
        Gui.edt(() -> tool("存檔").doClick());
        assertTrue(new String(Files.readAllBytes(out.toPath()), StandardCharsets.UTF_8).contains("<html>"));
        // Tab 0 has no text to save, so saving there must leave the chosen file's contents as they
        // were.
        tab(0);
        Gui.approveLater(fc, in);
        Gui.edt(() -> tool("存檔").doClick());
        assertTrue("a tab without a text leaves the file", new String(Files.readAllBytes(in.toPath()), StandardCharsets.UTF_8).contains("開檔測試"));
        search("葡萄園");
        Gui.edt(() -> tool("清除").doClick());
        assertEquals("", text(f("m_htext2")).trim());
        tab(6);
        // On tab 6, 清除 empties the index field instead of a text pane.
        Gui.edt(() -> { ((JTextField) f("m_txtss3")).setText("天"); tool("清除").doClick(); });
        assertEquals("", ((JTextField) f("m_txtss3")).getText());
    }

    @Test
    public void printAndPreviewTheCurrentTab() throws Exception {
        File ps = File.createTempFile("ebd", ".ps");
        // Print output is expected in the file named by htmlprint.file, checked for its %!PS
        // header.
        System.setProperty("htmlprint.file", ps.getPath());
        JButton[] books = f("butt");
        JButton[] chap;
        Gui.edt(() -> books[0].doClick());
        chap = f("cbutt");
        JButton first = chap[0];
        Gui.edt(() -> first.doClick());
        // The future is armed before 印表 so it receives the 成功列印完成 message.
        Future<String> msg = Gui.closeNextDialog();
        Gui.edt(() -> tool("印表").doClick());
        assertEquals("成功列印完成", msg.get(10, TimeUnit.SECONDS));
        assertTrue(new String(Files.readAllBytes(ps.toPath()), StandardCharsets.ISO_8859_1).startsWith("%!PS"));
        Gui.edt(() -> menuItem("檔案(F)", "預覽").doClick());
        PrintPreview pv = null;
        // The preview window is found among all open windows, keeping the last showing
        // PrintPreview.
        for (Window x : Window.getWindows()) if (x instanceof PrintPreview && x.isShowing()) pv = (PrintPreview) x;
        assertNotNull(pv);
        assertEquals(1, pv.getPageCount());
        PrintPreview shown = pv;
        Gui.edt(() -> shown.dispose());
        // The 示範經文 hits run longer than one page. The preview opened next must be a new window,
        // which shows that rendering that text finishes.
        search("示範經文");
        Gui.edt(() -> menuItem("檔案(F)", "預覽").doClick());
        for (Window x : Window.getWindows()) if (x instanceof PrintPreview && x.isShowing() && x != shown) pv = (PrintPreview) x;
        assertNotSame("a text taller than a page ends", shown, pv);
        PrintPreview tall = pv;
        Gui.edt(() -> tall.dispose());
    }

    @Test
    public void fontSizeHelpBoxesAndPopup() throws Exception {
        openEntry("亞巴郎");
        Gui.edt(() -> menuItem("字體大小(S)", "24").doClick());
        JTextPane p7 = f("m_htext7");
        assertEquals(24, StyleConstants.getFontSize(((HTMLDocument) p7.getDocument()).getCharacterElement(3).getAttributes()));
        // Each pair is a 說明(H) item label and a text its message must contain.
        for (String[] box : new String[][] {{"感謝", "很感謝"}, {"關於", "新福傳"}}) {
            Future<String> msg = Gui.closeNextDialog();
            Gui.edt(() -> menuItem("說明(H)", box[0]).doClick());
            assertTrue(msg.get(10, TimeUnit.SECONDS).contains(box[1]));
        }
        Gui.edt(() -> ((JButton[]) f("butt"))[0].doClick());
        Gui.edt(() -> ((JButton[]) f("cbutt"))[0].doClick());
        JTextPane p5 = f("m_htext5");
        // seleItem must select the whole of m_htext5, so the selection length equals the text
        // length.
        Gui.edt(() -> ((JMenuItem) f("seleItem")).doClick());
        assertEquals(text(p5).length(), p5.getSelectionEnd() - p5.getSelectionStart());
        Gui.edt(() -> { p5.select(0, 2); ((JMenuItem) f("copyItem")).doClick(); });
        // copyItem must put the selected two characters on the system clipboard as a string.
        assertEquals(p5.getSelectedText(), w.getToolkit().getSystemClipboard().getData(DataFlavor.stringFlavor));
    }

    @Test
    public void exitFromToolbarMenuAndWindow() throws Exception {
        // Each way out runs in a child JVM given the subclass name, so the child builds the same
        // version. An exit code of 0 within 60 seconds passes.
        for (String how : new String[] {"tool", "menu", "window"}) {
            Process p = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-Dfile.encoding=UTF-8",
                "-cp", System.getProperty("java.class.path"), "EbdTestBase", getClass().getName(), how)
                .inheritIO().start();
            assertTrue(how, p.waitFor(60, TimeUnit.SECONDS));
            assertEquals(how, 0, p.exitValue());
        }
    }

    /** Started in its own JVM by the exit test: leaves through 離開 or the window's close. */
    public static void main(String[] args) throws Exception {
        // Builds the subclass through its no-argument constructor and calls start directly,
        // because no JUnit runner is involved here.
        EbdTestBase t = (EbdTestBase) Class.forName(args[0]).getDeclaredConstructor().newInstance();
        t.start();
        Gui.edt(() -> {
            if (args[1].equals("tool")) t.tool("離開").doClick();
            else if (args[1].equals("menu")) t.menuItem("檔案(F)", "離開").doClick();
            else t.w.dispatchEvent(new WindowEvent(t.w, WindowEvent.WINDOW_CLOSING));
        });
        // If the window leaves the JVM running, exit code 3 after 20 seconds fails the parent's
        // check instead of hanging it.
        Thread.sleep(20000);
        System.exit(3);
    }
}
