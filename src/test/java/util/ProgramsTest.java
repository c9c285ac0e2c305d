package util;

import static org.junit.Assert.*;

import java.awt.Component;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JFrame;
import javax.swing.JList;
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

    @Test
    public void helpAddressReturnsThePickedAddress() throws Exception {
        HelpAddress h = new HelpAddress();
        List<JList<?>> lists = new ArrayList<JList<?>>();
        Gui.whenShowing(h, () -> {
            collect(h, lists);
            assertEquals(3, lists.get(0).getModel().getSize());
            pick(lists.get(0), "台北市");
            pick(lists.get(1), "中正區");
            pick(lists.get(2), "光復里");
        });
        Gui.edt(h::showQuery);
        assertTrue(h.getResult());
        assertEquals("台北市中正區光復里", h.getResultValue().get(0));
        assertFalse(h.isShowing());
        Gui.edt(h::dispose);
    }
}
