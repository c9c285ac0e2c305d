import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.GridLayout;
import java.awt.Image;
import java.awt.Rectangle;
import java.awt.event.ActionListener;
import java.awt.event.ItemListener;
import java.awt.event.MouseListener;
import java.awt.print.Printable;
import java.io.DataInputStream;
import java.io.IOException;
import java.net.URL;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.JTextPane;
import javax.swing.event.CaretListener;
import javax.swing.event.HyperlinkEvent;
import javax.swing.event.HyperlinkListener;
import javax.swing.event.PopupMenuListener;
import javax.swing.table.AbstractTableModel;
import javax.swing.text.BoxView;
import javax.swing.text.Document;
import javax.swing.text.Element;
import javax.swing.text.SimpleAttributeSet;
import javax.swing.text.StyleConstants;
import javax.swing.text.StyleContext;
import javax.swing.text.View;
import javax.swing.text.html.HTMLDocument;
import javax.swing.text.html.HTMLEditorKit;
import javax.swing.text.html.HTMLFrameHyperlinkEvent;
import javax.swing.text.html.StyleSheet;

class Ebd1008 extends JFrame implements Printable, ActionListener,
		ItemListener, PopupMenuListener, MouseListener, CaretListener,
		HyperlinkListener {

	protected JTextPane m_editor;
	protected MutableHTMLDocument m_hdoc7;
	protected JTextPane m_htext7;
	protected CustomHTMLEditorKit m_kit7;
	protected javax.swing.text.StyleContext m_context;
	JTabbedPane jtp;
	int msize = 14;

	class CustomHTMLEditorKit extends HTMLEditorKit {
		public Document createDocument() {
			StyleSheet styles = getStyleSheet();
			// Uses a new style sheet that chains the kit's shared one, so style changes made
			// through one document do not reach the kit's shared style sheet.
			StyleSheet ss = new StyleSheet();
			ss.addStyleSheet(styles);

			MutableHTMLDocument doc = new MutableHTMLDocument(ss);
			doc.setParser(getParser());
			// Documents from this kit load asynchronously at priority 4 and hand parsed content to
			// the document in batches of 100 tokens.
			doc.setAsynchronousLoadPriority(4);
			doc.setTokenThreshold(100);
			return doc;
		}
	}

	@Override
	public void hyperlinkUpdate(HyperlinkEvent e) {
		if (e.getEventType() == HyperlinkEvent.EventType.ACTIVATED) {

			// Links that target frames are passed to the document; every other activated link is
			// resolved through gotoHyperlink using its description text.
			if (e instanceof HTMLFrameHyperlinkEvent) {
				((HTMLDocument) m_htext7.getDocument())
						.processHTMLFrameHyperlinkEvent((HTMLFrameHyperlinkEvent) e);
			} else {
				System.out.println(">" + e.getURL());
				gotoHyperlink(e.getDescription().toString());

			}
		}
	}

	public void gotoHyperlink(String target) {
		String ns = "";
		String nsc = ""; 
		String nsc1 = "";
		String nsn = "";
		String nsch = "";
		String nss = "";
		String ns1 = "";

		// Only the values "1" and "2" load a page; any other selection leaves the view unchanged.
		if (m_mode1.getvSel().equals("1")) {
			// replace the three-character extension with "htm"
			ns = target.substring(0, target.length() - 3);
			nsc = ns + "htm";
			nsc1 = "Dict2A/" + nsc;
			
			System.out.println(nsc1);
			actionGo5(nsc1);
			// Tab index 7 must exist in jtp, or setSelectedIndex throws.
			jtp.setSelectedIndex(7);
		}

		if (m_mode1.getvSel().equals("2")) {
			ns = target.substring(0, target.length() - 3);
			nsc = ns + "htm";
			nsc1= "TEXTS/" + nsc;
			
			System.out.println(nsc1);
			actionGo5(nsc1);
			jtp.setSelectedIndex(7);
		}


	}
	
	
	private void actionGo5(String nsc1) {

		String ns = ""; 	

		try {

			System.out.println("|" + ns+ "|");
			// A resource that cannot be found yields null here, and openStream below then throws,
			// ending in the generic Exception handler.
			URL u5 = Dic5002.class.getResource(ns+nsc1);
			
			System.out.println("2|" + ns+ "|");
			
			m_kit7 = new CustomHTMLEditorKit();
			m_editor.setEditorKit(m_kit7);
			// The editor receives a fresh document from the new kit before any content is read
			// into m_htext7.
			m_hdoc7 = (MutableHTMLDocument) m_kit7.createDocument();
			m_context = m_hdoc7.getStyleSheet();
			m_editor.setDocument(m_hdoc7);

			fileIn = new DataInputStream(u5.openStream());
			// A second document is created so that the text read from the stream goes into a
			// document separate from the one given to m_editor.
			m_hdoc7 = (MutableHTMLDocument) m_kit7.createDocument();
			// An empty document is set first so m_htext7 does not keep showing the earlier page
			// while the read is in progress.
			m_htext7.setDocument(new javax.swing.text.html.HTMLDocument());
			
			// Reads the whole stream starting at offset 0 of the new document.
			m_kit7.read(fileIn, m_hdoc7, 0);
			m_htext7.setDocument(m_hdoc7);
			
			fileIn.close();

			// A font size of 0 skips resizing; the pane is made editable only for the duration of
			// the attribute change and then set read-only again.
			if (msize != 0) {
				m_htext7.setEditable(true);
				SimpleAttributeSet attr = new SimpleAttributeSet();
				StyleConstants.setFontSize(attr, msize);
				setAttributeSet3(m_htext7, attr);
				m_htext7.setEditable(false);
			}
			// Scrolls back to the start of the newly loaded page.
			m_htext7.setCaretPosition(0);

		} catch (IOException e) {
			e.printStackTrace();
			System.out.println("Can not open>" + e);
		} catch (Exception e) {
			e.printStackTrace();
			System.out.println("Error: " + e);
		}

	}
	
	class PrintView extends BoxView {
		protected int m_firstOnPage = 0;
		protected int m_lastOnPage = 0;
		protected int m_pageIndex = 0;

		public PrintView(Element elem, View view, int w, int h) {
			super(elem, View.Y_AXIS);
			setParent(view);
			setSize(w, h);
			layout(w, h);
		}

		public boolean paintPage(Graphics g, int pageHeight, int pageIndex) {

			// Pages must be requested in increasing order: each new page starts right after the
			// last child painted on the previous one, and a repeated index repaints the same page.
			if (pageIndex > m_pageIndex) {
				m_firstOnPage = m_lastOnPage + 1;
				// Returns false once every child has been placed, which signals that no page
				// exists at this index.
				if (m_firstOnPage >= getViewCount())
					return false;
				m_pageIndex = pageIndex;
			}

			int yMin = getOffset(Y_AXIS, m_firstOnPage);
			int yMax = yMin + pageHeight;
			Rectangle rc = new Rectangle();

			for (int i = m_firstOnPage; i < getViewCount(); i++) {
				rc.x = getOffset(X_AXIS, i);
				rc.y = getOffset(Y_AXIS, i);
				rc.width = getSpan(X_AXIS, i);
				rc.height = getSpan(Y_AXIS, i);

				// A child that would cross the bottom of the page is left for the next page; a
				// single child taller than pageHeight is never painted, and then m_lastOnPage does
				// not advance.
				if (rc.y + rc.height > yMax)
					break;

				m_lastOnPage = i;
				// Shifts the child so the first child on the page is drawn at y = 0; a child at
				// offset 1500 with yMin 1200 is drawn at 300.
				rc.y -= yMin;
				paintChild(g, rc, i);
			}

			return true;
		}
	}

	class ChapData {
		public String s1;
		public String s2;
		public String s3;
		public String s4;
		public String s5;
		public Color cc;

		public ChapData(String str1, String str2, String str3, String str4,
				String str5, Color c) {
			s1 = str1;
			s2 = str2;
			s3 = str3;
			s4 = str4;
			s5 = str5;
			cc = c;
		}
	}

	public void init() { 

	}

	private void actionExit() {
		System.exit(0);
	}

	int mx = 5;

	/**
	 * Evaluated during field initialisation, so it uses whatever values mx and my hold at that
	 * moment; 144 entries in butt must cover every index up to m_pices - 1.
	 */
	int m_pices = mx * my;
	int tw;
	int th;
	private JButton butt[] = new JButton[144];
	class MyTableModel extends AbstractTableModel {
		private String[] columns = { "書卷", "選取"	};
		private Object[][] data2 = { 
				{new Boolean(true), new Boolean(false) }
		};
		private Object[][] data3 = { 
				{"創", new Boolean(true) }
				,{"出", new Boolean(true) }
				,{"肋", new Boolean(true) }
				,{"戶", new Boolean(true) }
				,{"申", new Boolean(true) }
				,{"蘇", new Boolean(true) }
				,{"民", new Boolean(true) }
				,{"盧", new Boolean(true) }
				,{"撒", new Boolean(true) }
				,{"撒", new Boolean(true) }
				,{"列", new Boolean(true) }
				,{"列", new Boolean(true) }
				,{"編", new Boolean(true) }
				,{"編", new Boolean(true) }
				,{"厄", new Boolean(true) }
				,{"厄", new Boolean(true) }
				,{"多", new Boolean(true) }
				,{"友", new Boolean(true) }
				,{"艾", new Boolean(true) }
				,{"加上", new Boolean(true) }
				,{"加下", new Boolean(true) }
				,{"約", new Boolean(true) }
				,{"詠", new Boolean(true) }
				,{"箴", new Boolean(true) }
				,{"訓", new Boolean(true) }
				,{"歌", new Boolean(true) }
				,{"智", new Boolean(true) }
				,{"德", new Boolean(true) }
				,{"依", new Boolean(true) }	
				,{"耶", new Boolean(true) }
				,{"哀", new Boolean(true) }
				,{"巴", new Boolean(true) }
				,{"則", new Boolean(true) }
				,{"達", new Boolean(true) }
				,{"歐", new Boolean(true) }
				,{"岳", new Boolean(true) }
				,{"亞", new Boolean(true) }
				,{"北", new Boolean(true) }
				,{"納", new Boolean(true) }
				,{"米", new Boolean(true) }
				,{"鴻", new Boolean(true) }
				,{"哈", new Boolean(true) }
				,{"索", new Boolean(true) }
				,{"蓋", new Boolean(true) }
				,{"匝", new Boolean(true) }
				,{"拉", new Boolean(true) }
				,{"瑪", new Boolean(true) }
				,{"谷", new Boolean(true) }
				,{"路", new Boolean(true) }
				,{"若", new Boolean(true) }
				,{"宗", new Boolean(true) }
				,{"羅", new Boolean(true) }
				,{"格前", new Boolean(true) }
				,{"格後", new Boolean(true) }
				,{"迦", new Boolean(true) }
				,{"弗", new Boolean(true) }
				,{"斐", new Boolean(true) }
				,{"哥", new Boolean(true) }
				,{"得前", new Boolean(true) }
				,{"得後", new Boolean(true) }
				,{"弟前", new Boolean(true) }
				,{"弟後", new Boolean(true) }
				,{"\u9438", new Boolean(true) }
				,{"費", new Boolean(true) }

				,{"希", new Boolean(true) }
				,{"雅", new Boolean(true) }
				,{"伯前", new Boolean(true) }
				,{"伯後", new Boolean(true) }
				,{"若一", new Boolean(true) }
				,{"若二", new Boolean(true) }
				,{"若三", new Boolean(true) }
				,{"猶", new Boolean(true) }
				,{"默", new Boolean(true) }
		};
		private Object[][] data = {
				{"1.創世紀", new Boolean (true) }
				,{"2.出谷紀", new Boolean (true) }
				,{"3.肋未紀", new Boolean (true) }
				,{"4.戶籍紀", new Boolean (true) }
				,{"5.申命紀", new Boolean (true) }
				,{"6.若蘇厄書", new Boolean (true) }
				,{"7.民長紀", new Boolean (true) }
				,{"8.盧德傳", new Boolean (true) }
				,{"9.撒慕爾紀上", new Boolean (true) }
				,{"10.撒慕爾紀下", new Boolean (true) }
				,{"11.列王紀上", new Boolean (true) }
				,{"12.列王紀下", new Boolean (true) }
				,{"13.編年紀上", new Boolean (true) }
				,{"14.編年紀下", new Boolean (true) }
				,{"15.厄斯德拉上", new Boolean (true) }
				,{"16.厄斯德拉下", new Boolean (true) }
				,{"17.多俾亞傳", new Boolean (true) }
				,{"18.友弟德傳", new Boolean (true) }
				,{"19.艾斯德爾", new Boolean (true) }
				,{"20.瑪加伯上", new Boolean (true) }
				,{"21.瑪加伯下", new Boolean (true) }
				,{"22.約伯傳", new Boolean (true) }
				,{"23.聖詠集", new Boolean (true) }
				,{"24.箴言", new Boolean (true) }
				,{"25.訓道篇", new Boolean (true) }
				,{"26.雅歌", new Boolean (true) }
				,{"27.智慧篇", new Boolean (true) }
				,{"28.德訓篇", new Boolean (true) }
				,{"29.依撒意亞", new Boolean (true) }
				,{"30.耶肋米亞", new Boolean (true) }	
				,{"31.耶肋米亞哀歌", new Boolean (true) }
				,{"32.巴路克", new Boolean (true) }
				,{"33.厄則克耳", new Boolean (true) }
				,{"34.達尼爾", new Boolean (true) }
				,{"35.歐瑟亞", new Boolean (true) }
				,{"36.岳厄爾", new Boolean (true) }
				,{"37.亞毛斯", new Boolean (true) }
				,{"38.亞北底亞", new Boolean (true) }
				,{"39.\u7d04\u7d0d", new Boolean (true) }
				,{"40.\u7c73\u8a72\u4e9e", new Boolean (true) }
				,{"41.\u7d0d\u9d3b", new Boolean (true) }
				,{"42.哈巴谷", new Boolean (true) }
				,{"43.索福尼亞", new Boolean (true) }
				,{"44.哈蓋", new Boolean (true) }
				,{"45.匝加利亞", new Boolean (true) }
				,{"46.瑪拉基亞", new Boolean (true) }
				,{"47.瑪竇福音", new Boolean (true) }
				,{"48.馬爾谷福音", new Boolean (true) }
				,{"49.路加福音", new Boolean (true) }
				,{"50.若望福音", new Boolean (true) }
				,{"51.宗徒大事錄", new Boolean (true) }
				,{"52.羅馬書", new Boolean (true) }
				,{"53.格林多前書", new Boolean (true) }
				,{"54.格林多後書", new Boolean (true) }
				,{"55.迦拉達書", new Boolean (true) }
				,{"56.厄弗所書", new Boolean (true) }
				,{"57.斐理伯書", new Boolean (true) }
				,{"58.哥羅森書", new Boolean (true) }
				,{"59.得撒洛尼前書", new Boolean (true) }
				,{"60.得撒洛尼後書", new Boolean (true) }
				,{"61.弟茂德前書", new Boolean (true) }
				,{"62.弟茂德後書", new Boolean (true) }
				,{"63.\u5f1f\u9438\u66f8", new Boolean (true) }
				,{"64.費肋孟書", new Boolean (true) }
				,{"65.希伯來書", new Boolean (true) }
				,{"66.雅各伯書", new Boolean (true) }
				,{"67.伯多祿前書", new Boolean (true) }
				,{"68.伯多祿後書", new Boolean (true) }
				,{"69.若望一書", new Boolean (true) }
				,{"70.若望二書", new Boolean (true) }
				,{"71.若望三書", new Boolean (true) }
				,{"72.猶達書", new Boolean (true) }
				,{"73.默示錄", new Boolean (true) }


		};

		public int getColumnCount() {
			return columns.length;
		}

		public int getRowCount() {
			// The row count comes from data, the 73 numbered books; data2 and data3 are never read
			// by this model.
			return data.length;
		}

		public String getColumnName(int col) {
			return columns[col];
		}

		public Object getValueAt(int row, int col) {
			return data[row][col];
		}

		public Class getColumnClass(int c) {
			// The column type is taken from row 0, so every row must have the same type in a given
			// column.
			return getValueAt(0, c).getClass();
		}

		public boolean isCellEditable(int row, int col) {
			// Only the selection column can be edited; the book names stay fixed.
			return (col > 0);
		}

		public void setValueAt(Object value, int row, int col) {
			// No column has index 2 with only two columns, so every edit takes the plain
			// assignment branch.
			if (col == 2) { // numeric edit
				try {
					data[row][col] = new Integer((String) value);
				} catch (NumberFormatException e) {
				}
			} else {
				data[row][col] = value;
			}
			fireTableCellUpdated(row, col);
		}

		public void setBooleanAt(int row, Boolean value) {
			data[row][1] = value;
			fireTableCellUpdated(row, 1);
		}

		public void convBooleanAt(int row) {
			// Flips the selection flag by comparing its text form, so any value whose toString is
			// "true" counts as selected.
			if (data[row][1].toString().equals("true")) {
				data[row][1] = new Boolean(false);
			} else {
				data[row][1] = new Boolean(true);
			}
			fireTableCellUpdated(row, 1);
		}

		public String isSet(int row) {
			System.out.println(data[row][1]);
			return data[row][1].toString();
		}
	}

	private Image image1, image2;
	JPanel pan1;
	
	DefaultTableModel2 m_mode1;

	DataInputStream fileIn;
	
	public void loadpicture() {
		pan1.setLayout(new GridLayout(9, 9));
		// Fills every slot except the last, which is built separately after the loop; m_pices must
		// be at least 1, and must not exceed the 144 buttons in butt.
		for (int i = 0; i < m_pices - 1; i++) {

				// positions past the last book reuse entry 73
				if (i >= 73) {
					// Entry 73 is the filler for every grid position past the books, so m_book2
					// needs at least 74 entries.
					butt[i] = new JButton(m_book2[73].s2);
					butt[i].setToolTipText(m_book2[73].s3);
					butt[i].setForeground(m_book2[73].cc);
				} else {
					butt[i] = new JButton(m_book2[i].s2);
					butt[i].setToolTipText(m_book2[i].s3);
					butt[i].setForeground(m_book2[i].cc);
				}

				butt[i].setFont(new Font("新細明體", Font.PLAIN, 16));
				butt[i].addActionListener(this);
				butt[i].setSize(tw, th);
				butt[i].addMouseListener(this);
			
				int m1 = i%mx;
				int m2 = i/mx;
				// Grid position from the index: with mx = 5, i = 12 gives column 2, row 2, placed
				// at (30 + 2*tw, 90 + 2*th).
				butt[i].setLocation(30+tw*m1, 90+th*m2);
				pan1.add(butt[i]);
		}

		// The last slot always shows entry 73 and gets no mouse listener or location, unlike the
		// slots in the loop.
		int i = m_pices -1;
		butt[i] = new JButton(m_book2[73].s2);
		butt[i].setFont(new Font("新細明體", Font.PLAIN, 16));
		butt[i].setToolTipText(m_book2[73].s3);
		butt[i].setForeground(m_book2[73].cc);
		butt[i].addActionListener(this);
		butt[i].setSize(tw, th);
		pan1.add(butt[i]);

		butt[i].setToolTipText(m_book2[73].s3);

		setVisible(true);

	}

	class ImgJPanel extends JPanel {
		private Image image1;
		private Image image2;

		public ImgJPanel(Image img) {
			this.image1 = img;
		}

		public ImgJPanel(Image img, Image img2) {
			this.image1 = img;
			this.image2 = img2;
		}

		public void paintComponent(Graphics g) {
			g.drawImage(image1, 0, 0, this);
			// image2 is drawn at a fixed offset of (100, 118) on top of image1.
			g.drawImage(image2, 100, 118, this);
		}
	}
		
}
