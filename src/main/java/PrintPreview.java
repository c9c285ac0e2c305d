/*
 * Renders each page of a Printable into its own white BufferedImage, sized from a default
 * PageFormat, all inside the constructor, and then shows one image at a time in a scrolled label.
 * The toolbar buttons reach actionPerformed, which calls showPage or disposes the window. Only
 * showPage changes m_current and the counter text.
 */
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.image.BufferedImage;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.awt.print.PrinterException;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.JToolBar;

/**
 * Print preview window: asks the Printable for its pages in order, as a printer would, and shows
 * them one at a time with buttons to turn the pages.
 */
class PrintPreview extends JFrame implements ActionListener {

	protected Vector<BufferedImage> m_pages = new Vector<BufferedImage>();
	protected int m_current = 0;
	protected JLabel m_page = new JLabel();
	protected JLabel m_count = new JLabel();
	protected JButton m_prev = new JButton("上一頁");
	protected JButton m_next = new JButton("下一頁");
	protected JButton m_close = new JButton("關閉");

	public PrintPreview(Printable target, String title) {
		super(title);
		PageFormat pf = new PageFormat();
		int w = (int) pf.getWidth();
		int h = (int) pf.getHeight();
		try {
			// The loop has no upper bound. It ends only when print answers something other than
			// PAGE_EXISTS, or when print throws.
			for (int i = 0; ; i++) {
				BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
				Graphics2D g = img.createGraphics();
				g.setColor(Color.white);
				g.fillRect(0, 0, w, h);
				g.setColor(Color.black);
				// The image is kept only when the answer is PAGE_EXISTS, so m_pages holds only
				// existing pages and the image drawn for the first missing index is dropped.
				int ret = target.print(g, pf, i);
				g.dispose();
				if (ret != Printable.PAGE_EXISTS) break;
				m_pages.add(img);
			}
		} catch (PrinterException e) {
			// Pages drawn before the exception stay in m_pages, and the window is still built
			// below.
			JOptionPane.showMessageDialog(this, e.toString(), title, JOptionPane.WARNING_MESSAGE);
		}
		JToolBar tb = new JToolBar();
		tb.add(m_prev);
		tb.add(m_next);
		tb.add(m_count);
		tb.add(m_close);
		m_prev.addActionListener(this);
		m_next.addActionListener(this);
		m_close.addActionListener(this);
		getContentPane().add(tb, BorderLayout.NORTH);
		getContentPane().add(new JScrollPane(m_page), BorderLayout.CENTER);
		// When there are no pages, showPage returns at once and the label and counter stay empty.
		showPage(0);
		setSize(w + 40, 700);
		setVisible(true);
	}

	public int getPageCount() {
		return m_pages.size();
	}

	protected void showPage(int i) {
		// Out-of-range indexes are ignored, so previous on the first page and next on the last do
		// nothing and m_current stays a valid index.
		if (i < 0 || i >= m_pages.size()) return;
		m_current = i;
		m_page.setIcon(new ImageIcon(m_pages.get(i)));
		// The counter is one-based. For example, index 2 of 5 pages reads " 3 / 5 ".
		m_count.setText(" " + (i + 1) + " / " + m_pages.size() + " ");
	}

	public void actionPerformed(ActionEvent e) {
		if (e.getSource() == m_prev) showPage(m_current - 1);
		else if (e.getSource() == m_next) showPage(m_current + 1);
		else if (e.getSource() == m_close) dispose();
	}
}
