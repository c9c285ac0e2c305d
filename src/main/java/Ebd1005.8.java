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

class Ebd1005 extends JFrame  implements Printable,ActionListener,ItemListener,PopupMenuListener,MouseListener,CaretListener,HyperlinkListener{

    protected JTextPane      m_htext7;
    protected JTextPane      m_editor;
    protected StyleContext   m_context;     // Context to keep ref. for old document
    protected CustomHTMLEditorKit m_kit7;
    protected MutableHTMLDocument m_hdoc7;

    int msize = 14;

	int mx=5;
	int m_pices=mx*my;
	int tw,th;

    DataInputStream fileIn;

    class CustomHTMLEditorKit extends HTMLEditorKit {
        public Document createDocument() {
            StyleSheet styles = getStyleSheet();
            // Wraps the kit's shared style sheet in a new one, so style changes made to one
            // document do not reach the kit or other documents.
            StyleSheet ss = new StyleSheet();
            ss.addStyleSheet(styles);
            MutableHTMLDocument doc = new MutableHTMLDocument(ss);
            doc.setParser(getParser());
            // With a load priority set and a threshold of 100 tokens, the document is filled in
            // batches and can be shown before parsing ends.
            doc.setAsynchronousLoadPriority(4);
            doc.setTokenThreshold(100);
            return doc;
        }
    }

	
	public void init(){};

       class ChapData{
             public String s1,s2,s3,s4,s5;
             public Color cc; 

	     public ChapData(String s,String t,String u,String v,String x,Color c){s1=s;s2=t;s3=u;s4=v;s5=x;cc=c;}

              }                       

    private void actionExit() {
        System.exit(0);
    }

    JPanel pan1;
    

    public void loadpicture(){
           // A GridLayout sizes and places its children itself, so the setSize and setLocation
           // calls below are overridden once the panel is laid out.
           pan1.setLayout(new GridLayout(9,9));
           for (int i=0;i<m_pices-1;i++) {


              
              // Only entries 0 through 73 of m_book2 are read. Every button from 73 upward repeats
              // entry 73.
              if(i>=73) {
              butt[i]=new JButton(m_book2[73].s2);
              butt[i].setToolTipText(m_book2[73].s3); 
              butt[i].setForeground(m_book2[73].cc);
              }else{ 
              butt[i]=new JButton(m_book2[i].s2);
              butt[i].setToolTipText(m_book2[i].s3); 
              butt[i].setForeground(m_book2[i].cc);
              }
              // "新細明體" is a font family name. If it is not installed, the platform substitutes
              // another font.
              butt[i].setFont(new Font("新細明體", Font.PLAIN, 16) );
              butt[i].addActionListener(this);
              
              butt[i].setSize(tw,th);
              butt[i].addMouseListener(this);

              // Grid position of button i with mx columns; with mx=5, i=12 gives row 2 and col 2,
              // so x=30+2*tw and y=90+2*th.
              int row=i%mx;
              int col=i/mx;

              
              butt[i].setLocation(30+row*tw,90+col*th);
              pan1.add(butt[i]);
           }

              // The last button is built outside the loop and gets no mouse listener, only the
              // action listener.
              int i=m_pices-1;
              butt[i]=new JButton(m_book2[73].s2);

              butt[i].setFont(new Font("新細明體", Font.PLAIN, 16) );


              butt[i].setToolTipText(m_book2[73].s3); 
              butt[i].setForeground(m_book2[73].cc);
              butt[i].addActionListener(this);
              butt[i].setSize(tw,th);

              pan1.add(butt[i]);
              butt[i].setToolTipText(m_book2[73].s3); 

              setVisible(true);

	   }

     
    /**
     * Holds up to 144 buttons, so m_pices must not exceed 144.
     */
    private JButton[] butt=new JButton[144];

    private Image image1, image2; 

    class ImgJPanel extends JPanel {
	private Image image1, image2;

	public ImgJPanel(Image img1) { 
	     image1=img1;
	}
	public ImgJPanel(Image img1, Image img2) {
	     image1=img1; image2=img2;
	}

	public void paintComponent(Graphics g) {
	     g.drawImage(image1, 0, 0, this);
	     g.drawImage(image2, 100, 118, this);
	}
    }

    JTabbedPane                              jtp;

    DefaultTableModel2                       m_mode1;

    public void hyperlinkUpdate(HyperlinkEvent evt) {
      if (evt.getEventType()==HyperlinkEvent.EventType.ACTIVATED) {

        // Links that target a frame are handled by the document itself. All other links are
        // resolved from their description text, because getURL can be null for relative links.
        if(evt instanceof HTMLFrameHyperlinkEvent) {
          HTMLFrameHyperlinkEvent e=(HTMLFrameHyperlinkEvent) evt;
          HTMLDocument doc = (HTMLDocument)m_htext7.getDocument();
          doc.processHTMLFrameHyperlinkEvent(e);

        } else {
          System.out.println(">" + evt.getURL());
          String link = evt.getDescription().toString();
          gotoHyperlink(link);
        }

      }
    }

    public void gotoHyperlink(String link) {
       String ming="";
       String huai = "";
       String fn = "";
       String fi = "";
       String fc1 = "";
       String fc2 = "";
       String fc3 = "";


       // replace the link's last three characters with "htm"
       if(m_mode1.getvSel().equals("1")) {
       // Swaps the last three characters of the link for "htm", so "Gen01.txt" becomes
       // "Gen01.htm". The link must be at least three characters long, or substring throws.
       ming = link.substring(0,link.length()-3)+"htm";
       fn = "Dict2A/"+ming;
       System.out.println(fn);
       actionGo5(fn);
       // Tab 7 is the one holding m_htext7, so the loaded page is brought into view.
       jtp.setSelectedIndex(7);
       }
       if(m_mode1.getvSel().equals("2")) {
       ming = link.substring(0,link.length()-3)+"htm";
       fn = "TEXTS/"+ming;
       System.out.println(fn);
       actionGo5(fn);
       jtp.setSelectedIndex(7);
       }


    }


    private void actionGo5(String fname) {


          String filename = "";
          filename= fname;


                String fn8="";
                String alm = "";
		try {

                    System.out.println("|"+alm+"|");
                    // The path is resolved against Dic5002's class location. alm is empty, so the
                    // name is used exactly as passed. If the resource is missing, me2 is null and
                    // the openStream call below fails into the generic catch.
                    URL me2 = Dic5002.class.getResource(alm+filename);
                    System.out.println("2|"+alm+"|");

                    m_kit7 = new CustomHTMLEditorKit();
                    m_editor.setEditorKit(m_kit7);

                    m_hdoc7 = (MutableHTMLDocument)m_kit7.createDocument();
                    m_context = m_hdoc7.getStyleSheet();

                    m_editor.setDocument(m_hdoc7);


                                fileIn= new   DataInputStream(me2.openStream());
                                m_hdoc7 = (MutableHTMLDocument)m_kit7.createDocument();
                                // A plain empty document is shown while reading, so the pane does
                                // not display m_hdoc7 half filled. The filled document is set
                                // again once read returns.
                                m_htext7.setDocument(new HTMLDocument());
 			        m_kit7.read(fileIn, m_hdoc7, 0);
				m_htext7.setDocument(m_hdoc7);
  				fileIn.close();

                       // msize starts at 14. Zero skips the resize and keeps the sizes from the
                       // HTML.
                       if(msize!=0) {
                          // The pane is made editable only while the font size is applied, then
                          // locked again so the user cannot change the page.
                          m_htext7.setEditable(true);
                          SimpleAttributeSet a = new SimpleAttributeSet();
                          StyleConstants.setFontSize(a, (int)msize);
                          setAttributeSet3(m_htext7, a);

                          m_htext7.setEditable(false);
                       }

			        // Scrolls back to the top of the newly loaded page.
			        m_htext7.setCaretPosition(0);
                                
			  }catch (IOException e){
				e.printStackTrace();
				System.out.println("Can not open>" + e );
			  }catch (Exception e){
				e.printStackTrace();
				System.out.println("Error: " + e );
			  }
       } 


    class PrintView extends BoxView {
        protected int m_firstOnPage = 0;
        protected int m_lastOnPage = 0;
        protected int m_pageIndex = 0;

        public PrintView(Element elem, View v, int w, int h) {
	        super(elem, View.Y_AXIS);
	        setParent(v);
	        setSize(w, h);
	        layout(w, h);
        }

        /**
         * Pages must be asked for in increasing order, because each new page starts right after
         * the m_lastOnPage left by the previous call. Asking again for the same pageIndex repaints
         * the same page.
         */
        public boolean paintPage(Graphics g, int height, int pageIndex) {
            if (pageIndex > m_pageIndex) {
                m_firstOnPage = m_lastOnPage+1;
                // Returns false once every child has been placed on an earlier page, which tells
                // the print loop there are no more pages.
                if (m_firstOnPage >= getViewCount())
                    return false;
                m_pageIndex = pageIndex;
            }
            int yMin = getOffset(Y_AXIS, m_firstOnPage);
            int yMax = yMin + height;
            Rectangle r = new Rectangle();
            for (int k=m_firstOnPage; k<getViewCount(); k++) {
                r.x = getOffset(X_AXIS, k);
                r.y = getOffset(Y_AXIS, k);
                r.width = getSpan(X_AXIS, k);
                r.height = getSpan(Y_AXIS, k);
                // A child that would cross the bottom edge ends the page and is printed first on
                // the next one. A single child taller than height is never placed, so the
                // following page starts past it.
                if (r.y+r.height > yMax)
                    break;
                m_lastOnPage = k;
                // Shifts the child up so the first child on this page is drawn at the top of the
                // printable area.
                r.y -= yMin;
                paintChild(g, r, k);
            }
            return true;
        }
    }


class MyTableModel extends AbstractTableModel {
   private String[] columns =
   { "書卷","選取"};

   private Object[][] data2 =
   {
      {new Boolean(true), new Boolean(false)}
   };


   private Object[][] data3 =
   {
      { "創",new Boolean(true)}, { "出",new Boolean(true)}, {"肋",new Boolean(true)}, {"戶",new Boolean(true)}, 
      { "申",new Boolean(true)}, { "蘇",new Boolean(true)}, {"民",new Boolean(true)}, {"盧",new Boolean(true)},
      { "撒",new Boolean(true)}, { "撒",new Boolean(true)}, {"列",new Boolean(true)}, {"列",new Boolean(true)},
      { "編",new Boolean(true)}, { "編",new Boolean(true)}, {"厄",new Boolean(true)}, {"厄",new Boolean(true)},
      { "多",new Boolean(true)}, { "友",new Boolean(true)}, {"艾",new Boolean(true)}, {"加上",new Boolean(true)},
      { "加下",new Boolean(true)}, { "約",new Boolean(true)}, {"詠",new Boolean(true)}, {"箴",new Boolean(true)},
      { "訓",new Boolean(true)}, { "歌",new Boolean(true)}, {"智",new Boolean(true)}, {"德",new Boolean(true)},
      { "依",new Boolean(true)}, { "耶",new Boolean(true)}, {"哀",new Boolean(true)}, {"巴",new Boolean(true)},
      { "則",new Boolean(true)}, { "達",new Boolean(true)}, {"歐",new Boolean(true)}, {"岳",new Boolean(true)},
      { "亞",new Boolean(true)}, { "北",new Boolean(true)}, {"納",new Boolean(true)}, {"米",new Boolean(true)},
      { "鴻",new Boolean(true)}, { "哈",new Boolean(true)}, {"索",new Boolean(true)}, {"蓋",new Boolean(true)},
      { "匝",new Boolean(true)}, { "拉",new Boolean(true)}, {"瑪",new Boolean(true)}, {"谷",new Boolean(true)},
      { "路",new Boolean(true)}, { "若",new Boolean(true)}, {"宗",new Boolean(true)}, {"羅",new Boolean(true)},
      { "格前",new Boolean(true)}, { "格後",new Boolean(true)}, { "迦",new Boolean(true)}, { "弗",new Boolean(true)}, 
      { "斐",new Boolean(true)}, { "哥",new Boolean(true)}, { "得前",new Boolean(true)}, { "得後",new Boolean(true)}, 
      { "弟前",new Boolean(true)}, { "弟後",new Boolean(true)}, {"鐸",new Boolean(true)}, {"費",new Boolean(true)}, 
      { "希",new Boolean(true)}, { "雅",new Boolean(true)}, { "伯前",new Boolean(true)}, { "伯後",new Boolean(true)}, 
      { "若一",new Boolean(true)}, { "若二",new Boolean(true)}, { "若三",new Boolean(true)}, { "猶",new Boolean(true)}, 
      { "默",new Boolean(true)} };

   
   /**
    * There are 73 rows. Column 1 starts checked for every row.
    */
   private Object[][] data =
   {
      { "1.創世紀",new Boolean(true)}, { "2.出谷紀",new Boolean(true)}, {"3.肋未紀",new Boolean(true)}, {"4.戶籍紀",new Boolean(true)}, 
      { "5.申命紀",new Boolean(true)}, { "6.若蘇厄書",new Boolean(true)}, {"7.民長紀",new Boolean(true)}, {"8.盧德傳",new Boolean(true)},
      { "9.撒慕爾紀上",new Boolean(true)}, { "10.撒慕爾紀下",new Boolean(true)}, {"11.列王紀上",new Boolean(true)}, {"12.列王紀下",new Boolean(true)},
      { "13.編年紀上",new Boolean(true)}, { "14.編年紀下",new Boolean(true)}, {"15.厄斯德拉上",new Boolean(true)}, {"16.厄斯德拉下",new Boolean(true)},
      { "17.多俾亞傳",new Boolean(true)}, { "18.友弟德傳",new Boolean(true)}, {"19.艾斯德爾",new Boolean(true)}, {"20.瑪加伯上",new Boolean(true)},
      { "21.瑪加伯下",new Boolean(true)}, { "22.約伯傳",new Boolean(true)}, {"23.聖詠集",new Boolean(true)}, {"24.箴言",new Boolean(true)},
      { "25.訓道篇",new Boolean(true)}, { "26.雅歌",new Boolean(true)}, {"27.智慧篇",new Boolean(true)}, {"28.德訓篇",new Boolean(true)},
      { "29.依撒意亞",new Boolean(true)}, { "30.耶肋米亞",new Boolean(true)}, {"31.耶肋米亞哀歌",new Boolean(true)}, {"32.巴路克",new Boolean(true)},
      { "33.厄則克耳",new Boolean(true)}, { "34.達尼爾",new Boolean(true)}, {"35.歐瑟亞",new Boolean(true)}, {"36.岳厄爾",new Boolean(true)},
      { "37.亞毛斯",new Boolean(true)}, { "38.亞北底亞",new Boolean(true)}, {"39.約納",new Boolean(true)}, {"40.米該亞",new Boolean(true)},
      { "41.納鴻",new Boolean(true)}, { "42.哈巴谷",new Boolean(true)}, {"43.索福尼亞",new Boolean(true)}, {"44.哈蓋",new Boolean(true)},
      { "45.匝加利亞",new Boolean(true)}, { "46.瑪拉基亞",new Boolean(true)}, {"47.瑪竇福音",new Boolean(true)}, {"48.馬爾谷福音",new Boolean(true)},
      { "49.路加福音",new Boolean(true)}, { "50.若望福音",new Boolean(true)}, {"51.宗徒大事錄",new Boolean(true)}, {"52.羅馬書",new Boolean(true)},
      { "53.格林多前書",new Boolean(true)}, { "54.格林多後書",new Boolean(true)}, {"55.迦拉達書",new Boolean(true)}, {"56.厄弗所書",new Boolean(true)}, 
      { "57.斐理伯書",new Boolean(true)}, { "58.哥羅森書",new Boolean(true)}, {"59.得撒洛尼前書",new Boolean(true)}, {"60.得撒洛尼後書",new Boolean(true)}, 
      { "61.弟茂德前書",new Boolean(true)}, { "62.弟茂德後書",new Boolean(true)}, {"63.弟鐸書",new Boolean(true)}, {"64.費肋孟書",new Boolean(true)}, 
      { "65.希伯來書",new Boolean(true)}, { "66.雅各伯書",new Boolean(true)}, {"67.伯多祿前書",new Boolean(true)}, {"68.伯多祿後書",new Boolean(true)}, 
      { "69.若望一書",new Boolean(true)}, { "70.若望二書",new Boolean(true)}, {"71.若望三書",new Boolean(true)}, {"72.猶達書",new Boolean(true)}, 
      { "73.默示錄",new Boolean(true)} };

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
         // The type is taken from row 0, so column 1 reports Boolean and is drawn as a check box.
         return getValueAt(0, c).getClass();
      }

      /**
       * Column 0 holds the fixed titles. Only the check box column can be edited.
       */
      public boolean isCellEditable(int row, int col) {

        if(col>0) 
            return true;
         else
            return false;
      }

      public void setValueAt(Object value, int row, int col) {
         // Column 2 expects a numeric string. A value that does not parse is dropped, but the
         // update event is still fired.
         if(col==2) {
            try{
               data[row][col] = new Integer( (String)value);
             }catch (NumberFormatException e) {} 
         } else data[row][col] = value;
         fireTableCellUpdated(row, col);
      }

      public void setBooleanAt(int row,Boolean  bb) {
          data[row][1] = bb ;
          fireTableCellUpdated(row, 1);

      }
      /**
       * Flips the check box in column 1 and notifies listeners.
       */
      public void convBooleanAt(int row) {
          if(data[row][1].toString().equals("true")) data[row][1] = new Boolean(false); else data[row][1] = new Boolean(true);;
          fireTableCellUpdated(row, 1);

      }
      /**
       * Returns "true" or "false", matching what getvSel-style callers compare against as strings.
       */
      public String isSet(int row) {
		System.out.println(data[row][1]);
          return data[row][1].toString() ;
      }
}

}
