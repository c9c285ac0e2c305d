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

class Ebd1006 extends JFrame implements Printable, ActionListener,
    ItemListener, PopupMenuListener, MouseListener,
    CaretListener, HyperlinkListener {
  int mx = 5; // 每行要有幾頁

  int msize = 14; // 字體大小
  int tw, th;
  int m_pices = mx * my;
  private JButton[]
      butt = new JButton[12 * 12];
  private Image image1, image2;
  JPanel pan1;
  JTabbedPane jtp;
  DefaultTableModel2 m_mode1;
  DataInputStream fileIn;
  protected JTextPane m_htext7;
  protected JTextPane m_editor;
  protected CustomHTMLEditorKit m_kit7;
  protected StyleContext m_context;
  protected MutableHTMLDocument m_hdoc7;

  class CustomHTMLEditorKit
      extends HTMLEditorKit {

    public Document createDocument() {
      // The kit's shared style sheet is wrapped in a new one, so rules added to one document do
      // not change the kit or other documents.
      StyleSheet ss = getStyleSheet();
      StyleSheet ss2 = new StyleSheet();
      ss2.addStyleSheet(ss);
      MutableHTMLDocument doc = new MutableHTMLDocument(ss2);
      doc.setParser(getParser());
      // A priority of 4 makes the document load on a background thread, with content appearing as
      // parsing goes on.
      doc.setAsynchronousLoadPriority(4);
      // After every 100 parsed tokens, what has been read so far is inserted, so a long page shows
      // before it finishes loading.
      doc.setTokenThreshold(100);
      return doc;
    }
  }

  /**
   * Only activation clicks are handled; hover enter and exit events fall through without effect.
   */
  public void hyperlinkUpdate(HyperlinkEvent e) {
    // Handle link activation
    if (e.getEventType() == HyperlinkEvent.EventType.ACTIVATED) {
      // Links that target a frame are passed to the document itself, so the frame loads its page
      // without a call to gotoHyperlink.
      if (e instanceof HTMLFrameHyperlinkEvent) {
        HTMLFrameHyperlinkEvent fe = (HTMLFrameHyperlinkEvent) e;
        ((HTMLDocument) m_htext7.getDocument()).processHTMLFrameHyperlinkEvent(fe);
      }
      else {
        System.out.println(">" + e.getURL());
        // The raw description is used rather than getURL(), because a relative link can have a
        // null URL while its description still holds the href text.
        gotoHyperlink(e.getDescription().toString());
      }
    }
  }

  /**
   * The selection from m_mode1 picks the resource folder. Only "1" and "2" are handled; any other
   * value leaves the view unchanged.
   */
  public void gotoHyperlink(String str) {
    String tmp1 = "", tmp2 = "", tmp3 = "", tmp4 = "", tmp5 = "", tmp6 = "",
        tmp7 = "";
    if (m_mode1.getvSel().equals("1")) {
      String t2 = str;

      // replace the last three characters of the link with "htm"
      String f1 = t2.substring(0, t2.length() - 3), f2 = "htm";
      String t3 = f1 + f2;
      String t4 = "utf8_" + "Dict2A/";
      String t7 = t4 + t3;
      System.out.println(t7);
      this.actionGo5(t7);

      // Tab 7 is brought forward so the newly loaded page is visible.
      jtp.setSelectedIndex(7);

    }

    if (m_mode1.getvSel().equals("2")) {
      String t2 = str;

      // The same extension swap as above, with pages looked up under the TEXTS folder instead.
      String f1 = t2.substring(0, t2.length() - 3), f2 = "htm";
      String t3 = f1 + f2;

      String t4 = "utf8_" + "TEXTS/";
      String t7 = t4 + t3;
      System.out.println(t7);
      this.actionGo5(t7);

      jtp.setSelectedIndex(7);

    }

  }

  /**
   * This loads an HTML resource found relative to the Dic5002 class. A missing resource gives a
   * null URL, so openStream fails and the general catch below reports it.
   */
  private void actionGo5(String s) {
    String t3 = "", t2 = "";
    try {

      System.out.println("|" + t2 + "|");
      URL u5 = Dic5002.class.getResource(t2 + s);
      System.out.println("2|" + t2 + "|");

      // A fresh kit and document are made on every call, so styles from the previous page do not
      // carry over.
      m_kit7 = new CustomHTMLEditorKit();
      m_editor.setEditorKit(m_kit7);
      m_hdoc7 = (MutableHTMLDocument) m_kit7.createDocument();
      m_context = m_hdoc7.getStyleSheet();
      m_editor.setDocument(m_hdoc7);

      fileIn = new DataInputStream(u5.openStream());

      m_hdoc7 = (MutableHTMLDocument) m_kit7.createDocument();
      // The pane is pointed at an empty document first, so its views are not attached to m_hdoc7
      // while read fills it.
      m_htext7.setDocument(new HTMLDocument());
      // Offset 0 places the parsed content at the start of the new, empty document.
      m_kit7.read(fileIn, m_hdoc7, 0);
      m_htext7.setDocument(m_hdoc7);
      fileIn.close();

      // Editing is turned on only for as long as the font size is applied, then turned off again
      // so the user cannot change the text.
      if (msize != 0) {
        m_htext7.setEditable(true);
        SimpleAttributeSet attr = new SimpleAttributeSet();
        StyleConstants.setFontSize(attr, msize);
        setAttributeSet3(m_htext7, attr); //設定屬性
        m_htext7.setEditable(false);
      }

      // The caret is moved to the start so the view opens scrolled to the top of the page.
      m_htext7.setCaretPosition(0);

    }
    catch (IOException ioe) {
      ioe.printStackTrace();
      System.out.println("Can not open>" + ioe);
    } catch (Exception ee) {
      ee.printStackTrace();
      System.out.println("Error: " + ee);
    }

  }

  /**
   * This lays out a document's children at a fixed width and height, so they can be cut into
   * printed pages.
   */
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

    /**
     * Pages must be asked for in rising order. A higher index starts after the last child painted
     * so far, and a repeated index paints the same page again. It returns false once no children
     * are left.
     */
    public boolean paintPage(Graphics g, int pageHeight, int pageIndex) {
      if (pageIndex > m_pageIndex) {
        m_firstOnPage = m_lastOnPage + 1;
        if (m_firstOnPage >= getViewCount()) {
          return false; // no more
        }
        m_pageIndex = pageIndex;
      }

      int yMin = getOffset(Y_AXIS, m_firstOnPage);
      int yMax = yMin + pageHeight;

      Rectangle rc = new Rectangle();
      for (int k = m_firstOnPage; k < getViewCount(); k++) {
        rc.x = getOffset(X_AXIS, k);
        rc.y = getOffset(Y_AXIS, k);
        rc.width = getSpan(X_AXIS, k);
        rc.height = getSpan(Y_AXIS, k);
        // Only children that fit whole on the page are painted. The first child that would cross
        // the bottom edge ends the page.
        if ( (rc.y + rc.height) > yMax) {
          break;
        }
        m_lastOnPage = k;
        // The offset is shifted so the page's first child is drawn at the top of g.
        rc.y -= yMin;
        paintChild(g, rc, k);
      }
      return true;
    }
  }
  class MyTableModel extends AbstractTableModel {
    private String[] columns = {
        "書卷",
        "選取"};
    private Object[][] data2 = {
        {
        new Boolean(true), new Boolean(false)}
    };

    private Object[][] data3 = { {
        "創", new Boolean(true)}, {
        "出", new Boolean(true)}, {
        "肋", new Boolean(true)}, {
        "戶", new Boolean(true)}, {
        "申", new Boolean(true)}, {
        "蘇", new Boolean(true)}, {
        "民", new Boolean(true)}, {
        "盧", new Boolean(true)}, {
        "撒", new Boolean(true)}, {
        "撒", new Boolean(true)}, {
        "列", new Boolean(true)}, {
        "列", new Boolean(true)}, {
        "編", new Boolean(true)}, {
        "編", new Boolean(true)}, {
        "厄", new Boolean(true)}, {
      "厄", new Boolean(true)}, {
        "多", new Boolean(true)}, {
        "友", new Boolean(true)}, {
      "艾", new Boolean(true)}, {
        "加上", new Boolean(true)}, {
        "加下", new Boolean(true)}, {
        "約", new Boolean(true)}, {
        "詠", new Boolean(true)}, {
        "箴", new Boolean(true)}, {
        "訓", new Boolean(true)}, {
        "歌", new Boolean(true)}, {
        "智", new Boolean(true)}, {
        "德", new Boolean(true)}, {
        "依", new Boolean(true)}, {
        "耶", new Boolean(true)}, {
        "哀", new Boolean(true)}, {
        "巴", new Boolean(true)}, {
        "則", new Boolean(true)}, {
        "達", new Boolean(true)}, {
        "歐", new Boolean(true)}, {
        "岳", new Boolean(true)}, {
        "亞", new Boolean(true)}, {
        "北", new Boolean(true)}, {
        "納", new Boolean(true)}, {
        "米", new Boolean(true)}, {
        "鴻", new Boolean(true)}, {
        "哈", new Boolean(true)}, {
        "索", new Boolean(true)}, {
        "蓋", new Boolean(true)}, {
        "匝", new Boolean(true)}, {
        "拉", new Boolean(true)}, {
        "瑪", new Boolean(true)}, {
        "谷", new Boolean(true)}, {
        "路", new Boolean(true)}, {
        "若", new Boolean(true)}, {
        "宗", new Boolean(true)}, {
        "羅", new Boolean(true)}, {
        "格前", new Boolean(true)}, {
        "格後", new Boolean(true)}, {
        "迦", new Boolean(true)}, {
        "弗", new Boolean(true)}, {
        "斐", new Boolean(true)}, {
        "哥", new Boolean(true)}, {
        "得前", new Boolean(true)}, {
        "得後", new Boolean(true)}, {
        "弟前", new Boolean(true)}, {
        "弟後", new Boolean(true)}, {
        "鐸", new Boolean(true)}, {
        "費", new Boolean(true)}, {
        "希", new Boolean(true)}, {
        "雅", new Boolean(true)}, {
        "伯前", new Boolean(true)}, {
        "伯後", new Boolean(true)}, {
        "若一", new Boolean(true)}, {
        "若二", new Boolean(true)}, {
        "若三", new Boolean(true)}, {
        "猶", new Boolean(true)}, {
        "默", new Boolean(true)}
    };

    private Object[][] data = {
      {"1.創世紀", new Boolean(true)},
          {"2.出谷紀", new Boolean(true)},
          {"3.肋未紀", new Boolean(true)},
          {"4.戶籍紀", new Boolean(true)},
          {"5.申命紀", new Boolean(true)},
          {"6.若蘇厄書", new Boolean(true)},
          {"7.民長紀", new Boolean(true)},
          {"8.盧德傳", new Boolean(true)},
          {"9.撒慕爾紀上", new Boolean(true)},
          {"10.撒慕爾紀下", new Boolean(true)},
          {"11.列王紀上", new Boolean(true)},
          {"12.列王紀下", new Boolean(true)},
          {"13.編年紀上", new Boolean(true)},
          {"14.編年紀下", new Boolean(true)},
          {"15.厄斯德拉上", new Boolean(true)},
          {"16.厄斯德拉下", new Boolean(true)},
          {"17.多俾亞傳", new Boolean(true)},
          {"18.友弟德傳", new Boolean(true)},
          {"19.艾斯德爾", new Boolean(true)},
          {"20.瑪加伯上", new Boolean(true)},
          {"21.瑪加伯下", new Boolean(true)},
          {"22.約伯傳", new Boolean(true)},
          {"23.聖詠集", new Boolean(true)},
          {"24.箴言", new Boolean(true)},
          {"25.訓道篇", new Boolean(true)},
          {"26.雅歌", new Boolean(true)},
          {"27.智慧篇", new Boolean(true)},
          {"28.德訓篇", new Boolean(true)},
          {"29.依撒意亞", new Boolean(true)},
          {"30.耶肋米亞", new Boolean(true)},
          {"31.耶肋米亞哀歌", new Boolean(true)},
          {"32.巴路克", new Boolean(true)},
          {"33.厄則克耳", new Boolean(true)},
          {"34.達尼爾", new Boolean(true)},
          {"35.歐瑟亞", new Boolean(true)},
          {"36.岳厄爾", new Boolean(true)},
          {"37.亞毛斯", new Boolean(true)},
          {"38.亞北底亞", new Boolean(true)},
          {"39.約納", new Boolean(true)},
          {"40.米該亞", new Boolean(true)},
          {"41.納鴻", new Boolean(true)},
          {"42.哈巴谷", new Boolean(true)},
          {"43.索福尼亞", new Boolean(true)},
          {"44.哈蓋", new Boolean(true)},
          {"45.匝加利亞", new Boolean(true)},
          {"46.瑪拉基亞", new Boolean(true)},
          {"47.瑪竇福音", new Boolean(true)},
          {"48.馬爾谷福音", new Boolean(true)},
          {"49.路加福音", new Boolean(true)},
          {"50.若望福音", new Boolean(true)},
          {"51.宗徒大事錄", new Boolean(true)},
          {"52.羅馬書", new Boolean(true)},
          {"53.格林多前書", new Boolean(true)},
          {"54.格林多後書", new Boolean(true)},
          {"55.迦拉達書", new Boolean(true)},
          {"56.厄弗所書", new Boolean(true)},
          {"57.斐理伯書", new Boolean(true)},
          {"58.哥羅森書", new Boolean(true)},
          {"59.得撒洛尼前書", new Boolean(true)},
          {"60.得撒洛尼後書", new Boolean(true)},
          {"61.弟茂德前書", new Boolean(true)},
          {"62.弟茂德後書", new Boolean(true)},
          {"63.弟鐸書", new Boolean(true)},
          {"64.費肋孟書", new Boolean(true)},
          {"65.希伯來書", new Boolean(true)},
          {"66.雅各伯書", new Boolean(true)},
          {"67.伯多祿前書", new Boolean(true)},
          {"68.伯多祿後書", new Boolean(true)},
          {"69.若望一書", new Boolean(true)},
          {"70.若望二書", new Boolean(true)},
          {"71.若望三書", new Boolean(true)},
          {"72.猶達書", new Boolean(true)},
          {"73.默示錄", new Boolean(true)},

    };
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

    /**
     * The column type is taken from row 0, so every row must hold the same type in each column for
     * the renderers to match.
     */
    public Class getColumnClass(int c) {
      return getValueAt(0, c).getClass();
    }

    public boolean isCellEditable(int row, int col) {
      // The book names in column 0 are read-only; only the check box can be changed.
      return (col > 0) ? true : false;
    }

    public void setValueAt(Object value, int row, int col) {
      if (col == 2) {
        try {
          this.data[row][col] = new Integer( (String) value);
        }
        catch (NumberFormatException e) {}
      }
      else {
        this.data[row][col] = value;
      }
      fireTableCellUpdated(row, col);
    }

    public void setBooleanAt(int r, Boolean b) {
      data[r][1] = b;
      fireTableCellUpdated(r, 1);
    }

    public void convBooleanAt(int r) {
      // The flag is tested through its text form and replaced with the opposite value, and then
      // listeners are told of the change.
      if (data[r][1].toString().equals("true")) {
        data[r][1] = new Boolean(false);
      }
      else {
        data[r][1] = new Boolean(true);
      }
      fireTableCellUpdated(r, 1);
    }

    public String isSet(int r) {
      System.out.println(data[r][1]);
      return data[r][1].toString();
    }

  }
  public void init() {}
  private void actionExit() {
    System.exit(0);
  }
  class ChapData {
    public String s1, s2, s3, s4, s5;
    public Color cc;

    public ChapData(String s1, String s2, String s3, String s4, String s5,
                    Color cc) {
      this.s1 = s1;
      this.s2 = s2;
      this.s3 = s3;
      this.s4 = s4;
      this.s5 = s5;
      this.cc = cc;
    }
  }

  public void loadpicture() {
    pan1.setLayout(new GridLayout(9, 9));

    // Every button but the last is built in this loop. Indexes from 73 up reuse entry 73 of
    // m_book2, so that entry must exist.
    for (int i = 0; i < m_pices - 1; i++) {
      if (i >= 73) {
        butt[i] = new JButton(m_book2[73].s2);
        butt[i].setToolTipText(m_book2[73].s3);
        butt[i].setForeground(m_book2[73].cc);
      }
      else {
        butt[i] = new JButton(m_book2[i].s2);
        butt[i].setToolTipText(m_book2[i].s3);
        butt[i].setForeground(m_book2[i].cc);
      }
      Font f1 = new Font("新細明體", Font.PLAIN, 16);
      butt[i].setFont(f1);
      butt[i].addActionListener(this);
      butt[i].setSize(tw, th);
      butt[i].addMouseListener(this);

      // The cell follows the row-major order with mx columns. With mx = 5, i = 12 gives px = 2 and
      // py = 2, at (30 + 2*tw, 90 + 2*th). GridLayout sets its own bounds when it lays out, so
      // these coordinates only hold until then.
      int px = i % mx, py = i / mx;       //計算每個位置
      butt[i].setLocation(30 + tw * px, 90 + th * py);
      pan1.add(butt[i]);

    }
    // The last button is added on its own, and it has no mouse listener, unlike the others.
    int i = m_pices - 1;
    butt[i] = new JButton(m_book2[73].s2);
    Font f1 = new Font("新細明體", Font.PLAIN, 16);
    butt[i].setFont(f1);

    butt[i].setToolTipText(m_book2[73].s3);
    butt[i].setForeground(m_book2[73].cc);
    butt[i].addActionListener(this);
    butt[i].setSize(tw, th);

    pan1.add(butt[i]);

    butt[i].setToolTipText(m_book2[73].s3);
    this.setVisible(true);

  }

  class ImgJPanel
      extends JPanel {

    private Image image1; //背影圖
    private Image image2;

    public ImgJPanel(Image img) {
      image1 = img;
    }

    public ImgJPanel(Image img, Image img2) {
      image1 = img;
      image2 = img2;
    }

    /**
     * The background image is drawn first, at the corner, and the second image is drawn over it at
     * (100, 118).
     */
    public void paintComponent(Graphics g) {
      g.drawImage(image1, 0, 0, this);
      g.drawImage(image2, 100, 118, this);
    }
  }
}
