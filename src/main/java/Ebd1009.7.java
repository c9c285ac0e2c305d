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

class Ebd1009 extends JFrame implements  Printable, ActionListener, ItemListener, PopupMenuListener, MouseListener,CaretListener,
                                         HyperlinkListener {

    protected JTextPane m_htext7;
    protected JTextPane m_editor;
    protected StyleContext m_context;
    protected CustomHTMLEditorKit m_kit7;
    protected MutableHTMLDocument m_hdoc7;
    JTabbedPane jtp;
    int msize = 14;
    int tw;
    int th;
    int mx = 5;
    /**
     * Evaluated once when the object is built, so changing mx afterwards does not change the piece
     * count.
     */
    int m_pices = mx * my;
	/**
	 * Holds at most 144 buttons, so m_pices must not exceed 144.
	 */
	private JButton[]            butt           = new JButton[144];
    private Image image1,image2;
    JPanel pan1;
    DefaultTableModel2 m_mode1;
    DataInputStream fileIn;

    public void hyperlinkUpdate(HyperlinkEvent hevt)
    {
        if (hevt.getEventType() == HyperlinkEvent.EventType.ACTIVATED)
            if (hevt instanceof HTMLFrameHyperlinkEvent)
            {
                HTMLFrameHyperlinkEvent evt = (HTMLFrameHyperlinkEvent)hevt;
                HTMLDocument doc = (HTMLDocument)m_htext7.getDocument();
                // Frame links are handed to the document so it replaces the target frame itself
                // rather than loading a new page.
                doc.processHTMLFrameHyperlinkEvent(evt);
            }
            else
            {
                  System.out.println(">"+hevt.getURL());
                  // Uses the raw href text rather than getURL(), which can be null for a relative
                  // link that has no base to resolve against.
                  gotoHyperlink(hevt.getDescription().toString());
            }
    }

    public void gotoHyperlink(String ss)
    {
	String ix="";
 	String lab0="";
 	String lab1="";
 	String lab21="";
 	String lab22="";
 	String lab3="";
    	String type="";
    	// Only selection values "1" and "2" load a page. Any other value leaves the viewer
    	// unchanged.
    	if (m_mode1.getvSel().equals("1")){
	      // Replaces the last three characters of the link text with "htm", so "a12.txt" becomes
	      // "a12.htm". Link text shorter than three characters throws, and the catch-all in
	      // actionGo5 is never reached for it.
	      ix=ss.substring(0,ss.length()-3);
	      ix+="htm";
	      type ="utf8_Dict2A/";

                ix=type+ix;
                System.out.println(ix);
                actionGo5(ix);
        	// Switches to tab 7 after loading. The tabbed pane needs at least eight tabs.
        	jtp.setSelectedIndex(7);
    	}
    	if (m_mode1.getvSel().equals("2")){
	      ix=ss.substring(0,ss.length()-3);
	      ix+="htm";
	      type ="utf8_TEXTS/";

                ix=type+ix;
                System.out.println(ix);
                actionGo5(ix);
        	jtp.setSelectedIndex(7);
    	}
    }

    private void actionGo5(String ix)
    {
        String path = "";
        String sself = "";
        try {

        System.out.println("|"+path+"|");
        // The path is resolved against this class's location. A missing resource gives a null URL,
        // and the openStream call then fails into the generic Exception handler below.
        URL url = Ebd1009.class.getResource(path+ix);
        System.out.println("2|"+path+"|");

            m_kit7   = new CustomHTMLEditorKit();

            // m_editor keeps the first document created here. m_htext7 receives a separate
            // document from the second createDocument call.
            m_editor.setEditorKit(m_kit7);
            m_hdoc7 = (MutableHTMLDocument) m_kit7.createDocument();
            m_context = m_hdoc7.getStyleSheet();
            m_editor.setDocument(m_hdoc7);
            fileIn = new DataInputStream(url.openStream());

            m_hdoc7        = (MutableHTMLDocument) m_kit7.createDocument();
            // Clears the viewer before the new document is filled in.
            m_htext7.setDocument(new HTMLDocument());
            m_kit7.read(fileIn, m_hdoc7, 0);
            m_htext7.setDocument(m_hdoc7);
            fileIn.close();
            if (msize!=0)
            {
                m_htext7.setEditable(true);
                SimpleAttributeSet as = new SimpleAttributeSet();
                StyleConstants.setFontSize(as, msize);
                setAttributeSet3(m_htext7, as);
                m_htext7.setEditable(false);
            }
            m_htext7.setCaretPosition(0);  // 將指標置在百物之首
            }
        catch (IOException e)
        {   e.printStackTrace();
            System.out.println("Can not open>"+e);
        }
        catch (Exception e)
        {   e.printStackTrace();
            System.out.println("Error: "+e);
        }
    }

    class CustomHTMLEditorKit extends HTMLEditorKit
    {
        public Document createDocument()
        {
            // Each document gets its own sheet that chains the kit's shared sheet, so rules added
            // to one document do not leak into the kit default used by others.
            StyleSheet sheet1 = getStyleSheet();
            StyleSheet sheet2 = new StyleSheet();
            sheet2.addStyleSheet(sheet1);
            MutableHTMLDocument doc = new MutableHTMLDocument(sheet2);
            doc.setParser(getParser());
            // 處理同步異步
            doc.setAsynchronousLoadPriority(4);
            // The parser flushes parsed content into the document in batches of 100 tokens.
            doc.setTokenThreshold(100);
            return doc;
        }
    }
    // ---------------------------------------------------------------PrintView
    class PrintView extends BoxView
    {
        protected int m_firstOnPage = 0;
        protected int m_lastOnPage  = 0;
        protected int m_pageIndex   = 0;

        public PrintView(Element elem, View parent, int width, int height) {
            super(elem, View.Y_AXIS);
            setParent(parent);
            this.setSize(width, height);
            layout(width, height);
        }

        /**
         * Pages must be requested in increasing order. Asking for the same page again repaints the
         * same children, because the start index moves only when page exceeds m_pageIndex. Returns
         * false once every child has been printed.
         */
        public boolean paintPage(Graphics g, int height, int page)
        {
            if (page > m_pageIndex)
            {
                m_firstOnPage = m_lastOnPage+1;
                if (m_firstOnPage >= getViewCount()) return false;
                m_pageIndex = page;
            }

            int yMin   = getOffset(Y_AXIS, m_firstOnPage);
            int yLimit = yMin + height;

            Rectangle allocation = new Rectangle();
            for (int i=m_firstOnPage; i<getViewCount(); i++)
            {
                allocation.x     = getOffset(X_AXIS, i);
                allocation.y     = getOffset(Y_AXIS, i);
                allocation.width = getSpan(X_AXIS, i);
                allocation.height= getSpan(Y_AXIS, i);

                // Only children that fit wholly on the page are painted. The first child that
                // overflows ends the page.
                if (allocation.y+allocation.height > yLimit) break;

                m_lastOnPage = i;
                // Shifts the child up by the page's top offset so each page is painted from y = 0.
                allocation.y -= yMin;
                paintChild(g, allocation, i);
            }
            return true;
        }
    }

  /**
   * Only data, with 73 rows, backs the table. Column 0 holds the title and column 1 holds the
   * selection flag.
   */
  class MyTableModel extends AbstractTableModel
  {
	// column names
	private String[] columns = {"書卷", "選取"};

	// Table data
	private Object[][] data2 = {
 		 {new Boolean(true), new Boolean(false) }
		};
	private Object[][] data3 = {
 		 {"創", new Boolean(true) },
 		 {"出", new Boolean(true) },
 		 {"肋", new Boolean(true) },
 		 {"戶", new Boolean(true) },
 		 {"申", new Boolean(true) },
 		 {"蘇", new Boolean(true) },
 		 {"民", new Boolean(true) },
 		 {"盧", new Boolean(true) },
 		 {"撒", new Boolean(true) },
 		 {"撒", new Boolean(true) },
 		 {"列", new Boolean(true) },
 		 {"列", new Boolean(true) },
 		 {"編", new Boolean(true) },
 		 {"編", new Boolean(true) },
 		 {"厄", new Boolean(true) },
 		 {"厄", new Boolean(true) },
 		 {"多", new Boolean(true) },
 		 {"友", new Boolean(true) },
 		 {"艾", new Boolean(true) },
 		 {"加上", new Boolean(true) },
 		 {"加下", new Boolean(true) },
 		 {"約", new Boolean(true) },
 		 {"詠", new Boolean(true) },
 		 {"箴", new Boolean(true) },
 		 {"訓", new Boolean(true) },
 		 {"歌", new Boolean(true) },
 		 {"智", new Boolean(true) },
 		 {"德", new Boolean(true) },
 		 {"依", new Boolean(true) },
 		 {"耶", new Boolean(true) },
 		 {"哀", new Boolean(true) },
 		 {"巴", new Boolean(true) },
 		 {"則", new Boolean(true) },
 		 {"達", new Boolean(true) },
 		 {"歐", new Boolean(true) },
 		 {"岳", new Boolean(true) },
 		 {"亞", new Boolean(true) },
 		 {"北", new Boolean(true) },
 		 {"納", new Boolean(true) },
 		 {"米", new Boolean(true) },
 		 {"鴻", new Boolean(true) },
 		 {"哈", new Boolean(true) },
 		 {"索", new Boolean(true) },
 		 {"蓋", new Boolean(true) },
 		 {"匝", new Boolean(true) },
 		 {"拉", new Boolean(true) },
 		 {"瑪", new Boolean(true) },
 		 {"谷", new Boolean(true) },
 		 {"路", new Boolean(true) },
 		 {"若", new Boolean(true) },
 		 {"宗", new Boolean(true) },
 		 {"羅", new Boolean(true) },
 		 {"格前", new Boolean(true) },
 		 {"格後", new Boolean(true) },
 		 {"迦", new Boolean(true) },
 		 {"弗", new Boolean(true) },
 		 {"斐", new Boolean(true) },
 		 {"哥", new Boolean(true) },
 		 {"得前", new Boolean(true) },
 		 {"得後", new Boolean(true) },
 		 {"弟前", new Boolean(true) },
 		 {"弟後", new Boolean(true) },
 		 {"鐸", new Boolean(true) },
 		 {"費", new Boolean(true) },
 		 {"希", new Boolean(true) },
 		 {"雅", new Boolean(true) },
 		 {"伯前", new Boolean(true) },
 		 {"伯後", new Boolean(true) },
 		 {"若一", new Boolean(true) },
 		 {"若二", new Boolean(true) },
 		 {"若三", new Boolean(true) },
 		 {"猶", new Boolean(true) },
 		 {"默", new Boolean(true) }
		};
	private Object[][] data = {
	{ "1.創世紀", new Boolean(true) },
	{ "2.出谷紀", new Boolean(true) },
	{ "3.肋未紀", new Boolean(true) },
	{ "4.戶籍紀", new Boolean(true) },
	{ "5.申命紀", new Boolean(true) },
	{ "6.若蘇厄書", new Boolean(true) },
	{ "7.民長紀", new Boolean(true) },
	{ "8.盧德傳", new Boolean(true) },
	{ "9.撒慕爾紀上", new Boolean(true) },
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
	{ "23.聖詠集", new Boolean(true) },
	{ "24.箴言", new Boolean(true) },
	{ "25.訓道篇", new Boolean(true) },
	{ "26.雅歌", new Boolean(true) },
	{ "27.智慧篇", new Boolean(true) },
	{ "28.德訓篇", new Boolean(true) },
	{ "29.依撒意亞", new Boolean(true) },
	{ "30.耶肋米亞", new Boolean(true) },
	{ "31.耶肋米亞哀歌", new Boolean(true) },
	{ "32.巴路克", new Boolean(true) },
	{ "33.厄則克耳", new Boolean(true) },
	{ "34.達尼爾", new Boolean(true) },
	{ "35.歐瑟亞", new Boolean(true) },
	{ "36.岳厄爾", new Boolean(true) },
	{ "37.亞毛斯", new Boolean(true) },
	{ "38.亞北底亞", new Boolean(true) },
	{ "39.約納", new Boolean(true) },
	{ "40.米該亞", new Boolean(true) },
	{ "41.納鴻", new Boolean(true) },
	{ "42.哈巴谷", new Boolean(true) },
	{ "43.索福尼亞", new Boolean(true) },
	{ "44.哈蓋", new Boolean(true) },
	{ "45.匝加利亞", new Boolean(true) },
	{ "46.瑪拉基亞", new Boolean(true) },
	{ "47.瑪竇福音", new Boolean(true) },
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
	{ "73.默示錄", new Boolean(true) }
	};

      public int getColumnCount()
      {
          return columns.length;
      }

      public int getRowCount()
      {
          return data.length;
      }

      public String getColumnName(int col)
      {
          return columns[col];
      }

      public Object getValueAt(int row, int col)
      {
          return data[row][col];
      }

      public Class getColumnClass(int c)
      {
          // Takes the class from row 0, so column 1 reports Boolean and renders as a check box.
          // This needs at least one row.
          return getValueAt(0, c).getClass();
      }

      public boolean isCellEditable(int row, int col)
      {
          // Only the selection column can be edited. Titles are read-only.
          if (col > 0)
              return true;
          else
              return false;

      }

      public void setValueAt(Object value, int row, int col)
      {

          if (col == 2)
          {
              try
              {
                  data[row][col] = new Integer((String) value);
              }
              catch (NumberFormatException e)
              {
              }
          }
          else
          {
              data[row][col] = value;
          }
          fireTableCellUpdated(row, col);
      }

      public void setBooleanAt(int row, Boolean bbb)
      {
          data[row][1] = bbb;
          fireTableCellUpdated(row, 1);
      }
      public void convBooleanAt(int row)
      {
          // Toggles the flag by comparing its text, so any value whose text is not "true" becomes
          // true.
          if (data[row][1].toString().equals("true"))	data[row][1]= new Boolean(false);
          else data[row][1]= new Boolean(true);

          fireTableCellUpdated(row, 1);
      }
      public String isSet(int row)
      {
		System.out.println(data[row][1]);
          // Returns "true" or "false" as text, not a Boolean.
          return data[row][1].toString();
      }

  }

  class ChapData
  {
      public String s1;
      public String s2;
      public String s3;
      public String s4;
      public String s5;
      public Color cc;

      public ChapData(String s1, String s2, String s3, String s4, String s5, Color cc)
      {
          this.s1 = s1;
          this.s2 = s2;
          this.s3 = s3;
          this.s4 = s4;
          this.s5 = s5;
          this.cc = cc;
      }
  }

    public void init()
    {
    }

    private void actionExit()
    { System.exit(0); }

    public void loadpicture()
    {

    	pan1.setLayout(new GridLayout(9,9));

    	// Builds every button except the last one, which is added after the loop. Indexes 73 and
    	// above all reuse entry 73 of m_book2, so m_book2 needs at least 74 entries.
    	for (int j = 0; j < this.m_pices-1; j++)
    	{
    	    if(j >=73){
                butt[j] = new JButton(m_book2[73].s2);
                butt[j].setToolTipText(m_book2[73].s3);
    	      butt[j].setForeground(m_book2[73].cc);

    	    }else{
                butt[j] = new JButton(m_book2[j].s2);
                butt[j].setToolTipText(m_book2[j].s3);
    	      butt[j].setForeground(m_book2[j].cc);
    	   }
    	   butt[j].setFont( new Font("新細明體", Font.PLAIN, 16) );

    	   butt[j].addActionListener(this);
    	   butt[j].setSize(tw, th);
    	   butt[j].addMouseListener(this);
    	   // Lays buttons out row by row, mx per row. With mx = 5, j = 7 gives column 2 and row 1,
    	   // so the button is placed at x = 30 + 2*tw, y = 90 + th.
    	   int colmn= j % mx;
    	   int row = j / mx;
    	   int x=30, y=90;
    	   x+= tw * colmn;
    	   y+= th * row;
    	   butt[j].setLocation(x,y);
    	   pan1.add(butt[j]);
    	}
       // The final button also takes entry 73 but gets no mouse listener.
       int j = m_pices-1;
       butt[j] = new JButton(m_book2[73].s2);
       butt[j].setFont( new Font("新細明體", Font.PLAIN, 16) );
         butt[j].setToolTipText(m_book2[73].s3);
	  butt[j].setForeground(m_book2[73].cc);
       butt[j].addActionListener(this);
       butt[j].setSize(tw, th);
       pan1.add(butt[j]);
       butt[j].setToolTipText(m_book2[73].s3);
	   this.setVisible(true);
    }
	  class ImgJPanel extends JPanel
	  {
	        private Image image1;
	        private Image image2;
	        public ImgJPanel(Image image1)
	        {
	            this.image1 = image1;
	        }
	        /**
	         * The one-argument constructor leaves image2 null.
	         */
	        public ImgJPanel(Image image1,Image image2)
	        {
	            this.image1 = image1;
	            this.image2 = image2;
	        }
	        public void paintComponent(Graphics g)
	        {
	            g.drawImage(image1, 0, 0, this);
	            // The second image is drawn with its top-left corner at (100, 118) over the first.
	            g.drawImage(image2, 100, 118, this);
	        }
	  }
}
