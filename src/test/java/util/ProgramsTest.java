package util;

import static org.junit.Assert.*;

import java.awt.Component;
import java.awt.event.MouseEvent;
import java.awt.event.WindowEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JTextField;
import javax.swing.JToolBar;

import org.junit.Test;

/** The programs of package util: the base forms' mains and HelpAddress. */
public class ProgramsTest {

    @Test
    public void baseFormMainsOpenShowingTheirToolbar() throws Exception {
        for (String name : new String[] {"BaseForm2", "BaseForm21", "BaseForm22"}) {
            JFrame[] f = new JFrame[1];
            Gui.edt(() -> f[0] = (JFrame) Class.forName("util." + name).getDeclaredConstructor().newInstance());
            JToolBar tb = Gui.find(f[0], JToolBar.class);
            assertNotNull(name, tb);
            // The X server may report the window's size before pack() a little later: wait for it to settle.
            for (int i = 0; i < 100 && !(tb.isShowing() && tb.getWidth() >= tb.getPreferredSize().width); i++) Gui.pause(50);
            assertTrue(name, tb.isShowing() && tb.getWidth() >= tb.getPreferredSize().width);
            Gui.edt(f[0]::dispose);
        }
    }

    static void collect(Component c, List<JList<?>> out) {
        if (c instanceof JList) out.add((JList<?>) c);
        if (c instanceof java.awt.Container)
            for (Component k : ((java.awt.Container) c).getComponents()) collect(k, out);
    }

    static void pick(JList<?> l, String item) {
        for (int i = 0; i < l.getModel().getSize(); i++)
            if (item.equals(l.getModel().getElementAt(i))) {
                java.awt.Point p = l.indexToLocation(i);
                l.dispatchEvent(new MouseEvent(l, MouseEvent.MOUSE_CLICKED, 0, 0, p.x + 2, p.y + 2, 1, false));
                return;
            }
        fail(item);
    }

    /** Once h shows, counts its lists, picks the names in them and then closes it with its close box. */
    static void pickLater(HelpAddress h, int[] counts, String... names) {
        Gui.whenShowing(h, () -> {
            try {
                List<JList<?>> lists = new ArrayList<JList<?>>();
                collect(h, lists);
                counts[0] = lists.size();
                counts[1] = lists.get(0).getModel().getSize();
                for (int i = 0; i < names.length; i++) pick(lists.get(i), names[i]);
            } finally {
                h.dispatchEvent(new WindowEvent(h, WindowEvent.WINDOW_CLOSING));
            }
        });
    }

    @Test
    public void helpAddressPicksEachTimeItIsShownThroughAChain() throws Exception {
        HelpAddress h = new HelpAddress();
        JTextField field = new JTextField();
        JLabel label = new JLabel("住址");
        new ChainData1Way(field, label, h, field);
        String[][] picks = {{"台北市", "大安區", "龍門里"}, {"台中市", "西屯區", "福安里"}, {}};
        String want = "";
        for (String[] names : picks) {
            int[] counts = new int[2];
            pickLater(h, counts, names);
            Gui.edt(() -> label.dispatchEvent(new MouseEvent(label, MouseEvent.MOUSE_CLICKED, 0, 0, 1, 1, 1, false)));
            assertEquals("one set of lists", 4, counts[0]);
            assertEquals(3, counts[1]);
            assertEquals(names.length > 0, h.getResult());
            if (names.length > 0) want = String.join("", names);
            assertEquals("a close keeps the last pick", want, field.getText());
        }
        int[] left = new int[1];
        Gui.whenShowing(h, () -> {
            try {
                List<JList<?>> lists = new ArrayList<JList<?>>();
                collect(h, lists);
                pick(lists.get(0), "台北市");
                pick(lists.get(1), "大安區");
                pick(lists.get(0), "台中市");
                left[0] = lists.get(2).getModel().getSize();
            } finally {
                h.dispatchEvent(new WindowEvent(h, WindowEvent.WINDOW_CLOSING));
            }
        });
        Gui.edt(() -> label.dispatchEvent(new MouseEvent(label, MouseEvent.MOUSE_CLICKED, 0, 0, 1, 1, 1, false)));
        assertEquals("a new city empties the third list", 0, left[0]);
        assertFalse(h.isShowing());
        Gui.edt(h::dispose);
    }
}
