/*
 * A Swing frame that loads HTML pages from the classpath into a read-only text pane, resizes their
 * text, lays a document out into pages for printing, keeps a table of 73 books with a check flag
 * each, and fills a panel with a grid of buttons. When a link is activated, the path runs
 * hyperlinkUpdate, then gotoHyperlink, which builds a resource path from the link text and the
 * mode in m_mode1, then actionGo5. actionGo5 reads that resource into a fresh document from
 * CustomHTMLEditorKit, shows it in m_htext7 and applies msize. gotoHyperlink then switches jtp to
 * tab 7. loadpicture builds m_pices buttons from m_book2 entries, and the frame listens to each
 * one.
 */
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

class Ebd1007 extends JFrame implements Printable, ActionListener,
  ItemListener, PopupMenuListener, MouseListener, CaretListener,
  HyperlinkListener {

  /**
   * m_editor gets each new kit and an empty document, while m_htext7 is the pane that shows the
   * page that was read.
   */
  protected JTextPane m_editor, m_htext7;
  protected StyleContext m_context;
  /**
   * After actionGo5, this holds the document that was read and shown in m_htext7, not the empty
   * one given to m_editor.
   */
  protected MutableHTMLDocument m_hdoc7;
  protected CustomHTMLEditorKit m_kit7;
  /**
   * gotoHyperlink selects index 7 after a load, so this pane needs at least eight tabs by then.
   */
  JTabbedPane jtp;

  // Font size applied to the displayed text
  int msize = 14;
  /**
   * Both stay 0 unless assigned before loadpicture, which uses them for button size and position.
   */
  int tw, th; // Picture Button width & height

  /**
   * Number of columns loadpicture uses to work out each button's position.
   */
  int mx = 5;
  /**
   * Computed once at construction, so later changes to mx do not change it, and it must not exceed
   * 144, the length of butt.
   */
  int m_pices = mx * my;
  // My Buttons

  private JButton[] butt = new JButton[144];
  private Image image1, image2;
  JPanel pan1;
  DefaultTableModel2 m_mode1;
  /**
   * Open only inside actionGo5, and closed there once the kit's read returns.
   */
  DataInputStream fileIn;

  public void init() {

  }

  /**
   * Gives each document its own style sheet, layered over the kit's sheet.
   */
  class CustomHTMLEditorKit extends HTMLEditorKit {

    public Document createDocument() {
      // The new sheet takes in the kit's sheet as a child, so rules added to a document's sheet
      // stay local and the kit-wide sheet is left unchanged.
      StyleSheet styles = getStyleSheet();
      StyleSheet ss = new StyleSheet();
      ss.addStyleSheet(styles);
      MutableHTMLDocument doc = new MutableHTMLDocument(ss);
      // A document built directly needs a parser before it can accept HTML that is inserted into
      // it later.
      doc.setParser(getParser());
      // Priority 4 and a threshold of 100 tokens govern how the parsed content is buffered and
      // inserted into the document as it loads.
      doc.setAsynchronousLoadPriority(4);
      doc.setTokenThreshold(100);
      return doc;
    }
  }

  /**
   * Ends the JVM at once with status 0.
   */
  private void actionExit() {
    System.exit(0);

  }

  /**
   * Only ACTIVATED events act, so hover enter and exit are ignored. Frame-target links are handed
   * to the shown document, which replaces the frame's contents itself.
   */
  public void hyperlinkUpdate(HyperlinkEvent event) {
    if (event.getEventType() == HyperlinkEvent.EventType.ACTIVATED) {
      if (event instanceof HTMLFrameHyperlinkEvent) {
        HTMLFrameHyperlinkEvent evt = (HTMLFrameHyperlinkEvent) event;
        HTMLDocument doc = (HTMLDocument) m_htext7.getDocument();
        doc.processHTMLFrameHyperlinkEvent(evt);
      } else {
        System.out.println(">" + event.getURL());
        // Passes the href text as written, because getURL can be null when the link does not form
        // a well-formed URL.
        gotoHyperlink(event.getDescription().toString());
      }
    }
  }

  /**
   * The mode "1" from m_mode1 maps to folder Dict2A and "2" maps to TEXTS, and any other mode does
   * nothing. The last three characters are replaced with "htm", so a name shorter than three
   * characters throws.
   */
  public void gotoHyperlink(String fname) {
    String patt = "";
    String book = "";
    String pa2 = "";
    String ch = "";
    String hx = "";
    String st = "";
    String en = "";

    // Example: "b05.txt" in mode "1" becomes "b05.htm", which gives "Dict2A/b05.htm".
    if (m_mode1.getvSel().equals("1")) {

      String fn = fname.substring(0, fname.length() - 3) + "htm";
      patt = "Dict2A/" + fn;
      System.out.println(patt);
      actionGo5(patt);
      jtp.setSelectedIndex(7);
    }
    if (m_mode1.getvSel().equals("2")) {

      String fn = fname.substring(0, fname.length() - 3) + "htm";
      patt = "TEXTS/" + fn;
      System.out.println(patt);
      actionGo5(patt);
      jtp.setSelectedIndex(7);
    }

  }

  /**
   * Loads one resource page into m_htext7, and the caller selects the tab afterwards.
   */
  private void actionGo5(String pattern) {

    String xx = "";
    String xx2 = "";
    try {
      System.out.println("|" + xx2 + "|");
      // Class.getResource resolves a path without a leading slash against the package of Dic5002.
      // A missing resource gives null, so the openStream call below throws and the general catch
      // reports it.
      URL url = Dic5002.class.getResource(xx2 + pattern);
      System.out.println("2|" + xx2 + "|");
      // A new kit and an empty document are installed on m_editor on every call. StyleSheet
      // extends StyleContext, so m_context can hold the new document's sheet.
      m_kit7 = new CustomHTMLEditorKit();
      m_editor.setEditorKit(m_kit7);

      Document doc = m_kit7.createDocument();
      m_hdoc7 = (MutableHTMLDocument) doc;
      m_context = m_hdoc7.getStyleSheet();
      m_editor.setDocument(m_hdoc7);
      fileIn = new DataInputStream(url.openStream());
      // A second document receives the content, and the pane is given a blank HTMLDocument so that
      // no pane displays the document while it fills.
      Document doc2 = m_kit7.createDocument();
      m_hdoc7 = (MutableHTMLDocument) doc2;
      m_htext7.setDocument(new HTMLDocument());
      m_kit7.read(fileIn, m_hdoc7, 0);

      // The pane is attached only after the whole stream has been read.
      m_htext7.setDocument(m_hdoc7);
      fileIn.close();

      // Editing is turned on only around setAttributeSet3 and then off again, so the user always
      // sees a read-only pane. An msize of 0 keeps the page's own sizes.
      if (msize != 0) {
        m_htext7.setEditable(true);
        SimpleAttributeSet attr;
        attr = new SimpleAttributeSet();
        StyleConstants.setFontSize(attr, msize);
        setAttributeSet3(m_htext7, attr);
        m_htext7.setEditable(false);
      }

      // Moving the caret to 0 scrolls the view back to the start of the page.
      m_htext7.setCaretPosition(0);
    } catch (IOException e7) {
      e7.printStackTrace();
      System.out.println("Can not open>" + e7);
    } catch (Exception e) {
      e.printStackTrace();
      System.out.println("Error: " + e);
    }
  }

  // Lays the document out vertically and paints it one page at a time

  class PrintView extends BoxView {

    /**
     * These fields carry state between calls to paintPage, so pages must be requested in rising
     * order. Asking for the same index again repaints the same page.
     */
    protected int m_firstOnPage = 0;
    protected int m_lastOnPage = 0;
    protected int m_pageIndex = 0;

    /**
     * The layout must run before paintPage reads offsets and spans, and setting the parent lets
     * child views reach the container and the document.
     */
    public PrintView(Element elem, View root, int width, int height) {
      super(elem, Y_AXIS);
      setParent(root);
      setSize(width, height);
      layout(width, height);
    }

    public boolean paintPage(Graphics g, int hPage, int pageIndex) {
      if (pageIndex > m_pageIndex) {
        // Example: children 100 units high and hPage 250. Page 0 paints children 0 and 1, because
        // child 2 would end at 300, past 250. Page 1 starts at child 2, where yMin is 200.
        m_firstOnPage = m_lastOnPage + 1;
        // Returning false means the previous page already painted the last child.
        if (m_firstOnPage >= getViewCount())
          return false;

        m_pageIndex = pageIndex;
      }

      int yMin = getOffset(Y_AXIS, m_firstOnPage);
      int yMax = yMin + hPage;

      Rectangle allocation = new Rectangle();

      for (int k = m_firstOnPage; k < getViewCount(); k++) {
        allocation.x = getOffset(X_AXIS, k);
        allocation.y = getOffset(Y_AXIS, k);
        allocation.width = getSpan(X_AXIS, k);
        allocation.height = getSpan(Y_AXIS, k);

        if (allocation.y + allocation.height > yMax)
          break;

        m_lastOnPage = k;
        // The offset shifts each child up so that the first child on the page draws at the top of
        // the graphics.
        allocation.y -= yMin;
        paintChild(g, allocation, k);
      }

      return true;
    }

  }

  /**
   * Only data backs the table, giving 73 rows, and columns gives the two headers.
   */
  class MyTableModel extends AbstractTableModel {
    private String[] columns = { "書卷", "選取" };
    private Object[][] data2 = { { new Boolean(true), new Boolean(false) }

    };

    private Object[][] data3 = { { "創", new Boolean(true) }, {
        "出", new Boolean(true) }, { "肋", new Boolean(true) }, { "戶",
        new Boolean(true) }, { "申", new Boolean(true) }, { "蘇",
        new Boolean(true) }, { "民", new Boolean(true) }, { "盧",
        new Boolean(true) }, { "撒", new Boolean(true) }, { "撒",
        new Boolean(true) }, { "列", new Boolean(true) }, { "列",
        new Boolean(true) }, { "編", new Boolean(true) }, { "編",
        new Boolean(true) }, { "厄", new Boolean(true) }, { "厄",
        new Boolean(true) }, { "多", new Boolean(true) }, { "友",
        new Boolean(true) }, { "艾", new Boolean(true) }, { "加上",
        new Boolean(true) }, { "加下", new Boolean(true) }, { "約",
        new Boolean(true) }, { "詠", new Boolean(true) }, { "箴",
        new Boolean(true) }, { "訓", new Boolean(true) }, { "歌",
        new Boolean(true) }, { "智", new Boolean(true) }, { "德",
        new Boolean(true) }, { "依", new Boolean(true) }, { "耶",
        new Boolean(true) }, { "哀", new Boolean(true) }, { "巴",
        new Boolean(true) }, { "則", new Boolean(true) }, { "達",
        new Boolean(true) }, { "歐", new Boolean(true) }, { "岳",
        new Boolean(true) }, { "亞", new Boolean(true) }, { "北",
        new Boolean(true) }, { "納", new Boolean(true) }, { "米",
        new Boolean(true) }, { "鴻", new Boolean(true) }, { "哈",
        new Boolean(true) }, { "索", new Boolean(true) }, { "蓋",
        new Boolean(true) }, { "匝", new Boolean(true) }, { "拉",
        new Boolean(true) }, { "瑪", new Boolean(true) }, { "谷",
        new Boolean(true) }, { "路", new Boolean(true) }, { "若",
        new Boolean(true) }, { "宗", new Boolean(true) }, { "羅",
        new Boolean(true) }, { "格前", new Boolean(true) }, { "格後",
        new Boolean(true) }, { "迦", new Boolean(true) }, { "弗",
        new Boolean(true) }, { "斐", new Boolean(true) }, { "哥",
        new Boolean(true) }, { "得前", new Boolean(true) }, { "得後",
        new Boolean(true) }, { "弟前", new Boolean(true) }, { "弟後",
        new Boolean(true) }, { "鐸", new Boolean(true) }, { "費",
        new Boolean(true) }, { "希", new Boolean(true) }, { "雅",
        new Boolean(true) }, { "伯前", new Boolean(true) }, { "伯後",
        new Boolean(true) }, { "若一", new Boolean(true) }, { "若二",
        new Boolean(true) }, { "若三", new Boolean(true) }, { "猶",
        new Boolean(true) }, { "默", new Boolean(true) } };

    private Object[][] data = { { "1.創世紀", new Boolean(true) },
        { "2.出谷紀", new Boolean(true) }, { "3.肋未紀",
            new Boolean(true) }, { "4.戶籍紀", new Boolean(true) },
        { "5.申命紀", new Boolean(true) }, { "6.若蘇厄書",
            new Boolean(true) }, { "7.民長紀", new Boolean(true) },
        { "8.盧德傳", new Boolean(true) }, { "9.撒慕爾紀上",
            new Boolean(true) },
        { "10.撒慕爾紀下", new Boolean(true) },
        { "11.列王紀上", new Boolean(true) },
        { "12.列王紀下", new Boolean(true) },
        { "13.編年紀上", new Boolean(true) },
        { "14.編年紀下", new Boolean(true) },
        { "15.厄斯德拉上", new Boolean(true) },
        { "16.厄斯德拉下", new Boolean(true) },
        { "17.多俾亞傳", new Boolean(true) },
        { "18.友弟德傳", new Boolean(true) },
        { "19.艾斯德爾", new Boolean(true) },
        { "20.瑪加伯上", new Boolean(true) },
        { "21.瑪加伯下", new Boolean(true) },
        { "22.約伯傳", new Boolean(true) },
        { "23.聖詠集", new Boolean(true) }, { "24.箴言",
            new Boolean(true) }, { "25.訓道篇", new Boolean(true) },
        { "26.雅歌", new Boolean(true) }, { "27.智慧篇",
            new Boolean(true) }, { "28.德訓篇", new Boolean(true) },
        { "29.依撒意亞", new Boolean(true) }, { "30.耶肋米亞",
            new Boolean(true) }, { "31.耶肋米亞哀歌",
            new Boolean(true) }, { "32.巴路克", new Boolean(true) },
        { "33.厄則克耳", new Boolean(true) }, { "34.達尼爾",
            new Boolean(true) }, { "35.歐瑟亞", new Boolean(true) },
        { "36.岳厄爾", new Boolean(true) }, { "37.亞毛斯",
            new Boolean(true) }, { "38.亞北底亞", new Boolean(true) },
        { "39.約納", new Boolean(true) }, { "40.米該亞",
            new Boolean(true) }, { "41.納鴻", new Boolean(true) },
        { "42.哈巴谷", new Boolean(true) }, { "43.索福尼亞",
            new Boolean(true) }, { "44.哈蓋", new Boolean(true) },
        { "45.匝加利亞", new Boolean(true) }, { "46.瑪拉基亞",
            new Boolean(true) }, { "47.瑪竇福音", new Boolean(true) },
        { "48.馬爾谷福音", new Boolean(true) },
        { "49.路加福音", new Boolean(true) },
        { "50.若望福音", new Boolean(true) },
        { "51.宗徒大事錄", new Boolean(true) },
        { "52.羅馬書", new Boolean(true) },
        { "53.格林多前書", new Boolean(true) },
        { "54.格林多後書", new Boolean(true) },
        { "55.迦拉達書", new Boolean(true) },
        { "56.厄弗所書", new Boolean(true) },
        { "57.斐理伯書", new Boolean(true) },
        { "58.哥羅森書", new Boolean(true) },
        { "59.得撒洛尼前書", new Boolean(true) },
        { "60.得撒洛尼後書", new Boolean(true) },
        { "61.弟茂德前書", new Boolean(true) },
        { "62.弟茂德後書", new Boolean(true) },
        { "63.弟鐸書", new Boolean(true) },
        { "64.費肋孟書", new Boolean(true) },
        { "65.希伯來書", new Boolean(true) },
        { "66.雅各伯書", new Boolean(true) },
        { "67.伯多祿前書", new Boolean(true) },
        { "68.伯多祿後書", new Boolean(true) },
        { "69.若望一書", new Boolean(true) },
        { "70.若望二書", new Boolean(true) },
        { "71.若望三書", new Boolean(true) },
        { "72.猶達書", new Boolean(true) },
        { "73.默示錄", new Boolean(true) } };

    public int getColumnCount() {
      return columns.length;
    }

    public int getRowCount() {
      return data.length;
    }

    public String getColumnName(int col) {
      return columns[col];
    }

    public Object getValueAt(int row, int col) {
      return data[row][col];
    }

    public Class getColumnClass(int c) {
      // Row 0 decides each column's class, so column 1 reports Boolean and a JTable draws it as a
      // checkbox.
      return getValueAt(0, c).getClass();
    }

    public boolean isCellEditable(int row, int col) {
      // Only the flag column can be edited, and the book name stays fixed.
      return col > 0;
    }

    public void setValueAt(Object value, int row, int col) {
      if (col == 2) {
        try {
          data[row][col] = new Integer((String) value);
        } catch (NumberFormatException e) {
        }
      } else {
        data[row][col] = value;
      }
      fireTableCellUpdated(row, col);

    }

    public void setBooleanAt(int row, Boolean aa) {
      data[row][1] = aa;
      // Firing the update makes listening views repaint that cell.
      fireTableCellUpdated(row, 1);

    }

    /**
     * Flips the flag by comparing its string form with "true", then notifies listeners.
     */
    public void convBooleanAt(int row) {
      if (data[row][1].toString().equals("true")) {
        data[row][1] = new Boolean(false);
      } else {
        data[row][1] = new Boolean(true);
      }

      fireTableCellUpdated(row, 1);

    }

    /**
     * Returns the flag as "true" or "false" and also prints it.
     */
    public String isSet(int x) {
      System.out.println(data[x][1]);
      return data[x][1].toString();
    }

  }

  

  /**
   * A plain holder for five strings and a colour, which the constructor assigns unchanged.
   */
  class ChapData {
    public String s1;
    public String s2;
    public String s3;
    public String s4;
    public String s5;
    public Color cc;

    public ChapData(String ss1, String ss2, String ss3, String ss4, String ss5,
      Color c) {
      s1 = ss1;
      s2 = ss2;
      s3 = ss3;
      s4 = ss4;
      s5 = ss5;
      cc = c;
    }

  }

  /**
   * Needs m_book2 to have at least 74 entries, because every button from index 73 onward reuses
   * entry 73.
   */
  public void loadpicture() {

    // A 9 by 9 GridLayout places buttons in the order they are added, row by row, across 81 cells,
    // and sets their bounds when the panel is laid out.
    pan1.setLayout(new GridLayout(9, 9));

    // Builds every button except the last. Example: if m_pices is 80, counts 0 to 72 use their own
    // entries and 73 to 78 use entry 73.
    for (int count = 0; count < m_pices - 1; count++) {
      if (count >= 73) {
        butt[count] = new JButton(m_book2[73].s2);

        butt[count].setToolTipText(m_book2[73].s3);
        butt[count].setForeground(m_book2[73].cc);
        
      } else {
        butt[count] = new JButton(m_book2[count].s2);
        butt[count].setToolTipText(m_book2[count].s3);
        butt[count].setForeground(m_book2[count].cc);

      }
      butt[count].setFont(new Font("新細明體", Font.PLAIN, 16));
      butt[count].addActionListener(this);
      butt[count].setSize(tw, th);
      butt[count].addMouseListener(this);
      // Example: with mx at 5, count 12 gives column 2 and row 2, which places the button at (30 +
      // 2·tw, 90 + 2·th).
      int cx = count % mx;
      int cy = count / mx;

      butt[count].setLocation(30 + tw * cx, 90 + th * (cy));

      pan1.add(butt[count]);
    }

    // The last button is built apart from the loop, without a mouse listener and without
    // setLocation.
    butt[m_pices - 1] = new JButton(m_book2[73].s2);
    butt[m_pices - 1].setFont(new Font("新細明體", Font.PLAIN, 16));
    butt[m_pices - 1].setToolTipText(m_book2[73].s3);
    butt[m_pices - 1].setForeground(m_book2[73].cc);
    butt[m_pices - 1].addActionListener(this);
    butt[m_pices - 1].setSize(tw, th);
    pan1.add(butt[m_pices - 1]);
    butt[m_pices - 1].setToolTipText(m_book2[73].s3);

    // Shows the frame once all the buttons are in the panel.
    setVisible(true);

  }

  /**
   * Paints image1 at the origin and image2 at (100, 118). The one-image constructor leaves image2
   * null.
   */
  class ImgJPanel extends JPanel {

    /**
     * These fields are separate from the frame's fields of the same name.
     */
    private Image image1, image2;

    public ImgJPanel(Image image1) {
      this.image1 = image1;
    }

    public ImgJPanel(Image image1, Image image2) {
      this.image1 = image1;
      this.image2 = image2;
    }

    public void paintComponent(Graphics g) {
      g.drawImage(image1, 0, 0, this);
      g.drawImage(image2, 100, 118, this);

    }

  }

}
