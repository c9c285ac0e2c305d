import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.event.ActionListener;
import java.awt.event.ItemListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.awt.print.PrinterException;
import java.io.DataInputStream;
import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.Collections;
import java.util.Comparator;
import java.util.Dictionary;
import java.util.Iterator;
import java.util.Vector;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPopupMenu;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.JTextPane;
import javax.swing.event.CaretListener;
import javax.swing.event.DocumentEvent;
import javax.swing.event.HyperlinkListener;
import javax.swing.event.PopupMenuEvent;
import javax.swing.event.PopupMenuListener;
import javax.swing.event.TableModelEvent;
import javax.swing.filechooser.FileFilter;
import javax.swing.plaf.basic.BasicTextUI;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;
import javax.swing.text.AttributeSet;
import javax.swing.text.DefaultStyledDocument;
import javax.swing.text.Document;
import javax.swing.text.Element;
import javax.swing.text.MutableAttributeSet;
import javax.swing.text.SimpleAttributeSet;
import javax.swing.text.StyleConstants;
import javax.swing.text.StyleContext;
import javax.swing.text.View;
import javax.swing.text.html.HTML;
import javax.swing.text.html.HTMLDocument;
import javax.swing.text.html.HTMLEditorKit;
import javax.swing.text.html.StyleSheet;
import util.FRecordSet;
import util.Ffield;

/**
 * Swing frame that searches the idxf table by Chinese and English name, lists the hits in m_table,
 * and shows the selected entry's HTML page in m_htext7. It also prints the document held in m_docp
 * through a PrintView.
 */
class Ebd1006 extends JFrame implements Printable, ActionListener,
        ItemListener, PopupMenuListener, 
        MouseListener, 
        CaretListener,
        HyperlinkListener          {
   JCheckBoxMenuItem mB2,mC2;    
   private JPopupMenu elementPopup = new JPopupMenu("Element");                     
  protected PrintView m_printView;
    protected JTextPane m_htextp;
    protected JTextPane  m_htext7, m_editor;
    protected StyleContext m_context;
    protected DefaultStyledDocument m_docp;
    protected CustomHTMLEditorKit m_kit7;
    protected MutableHTMLDocument m_hdoc7;
     DataInputStream fileIn;
    

String kp=null ;
boolean mnodata= false;
 JTabbedPane jtp;
 int msize=14;
 FRecordSet   frs1 ;
 JTextField m_txtss3, m_txtss4;    
 JTable m_table;
 DefaultTableModel2 m_mode1;

 int selint;
 Vector  <String>  selActno;
 boolean result=false;
 Connection con ;
 ResultSet rs ;
 Statement stmt ;

private JTextPane m_htext780;
 
     public void copy () {
     setVisible(true);
       repaint();
    }



public void doSearch3(JTextPane jtextpane, String as1,  String as2)    {
                //在as1 中找尋字串as2，找到的部分以紅色附加到m_htext780
         Color color = null;
         int i = 0;
               SimpleAttributeSet simpleattributeset = new SimpleAttributeSet();
           StyleConstants.setForeground(simpleattributeset, Color.black);
           StyleConstants.setBold(simpleattributeset, false);
           StyleConstants.setFontSize(simpleattributeset, msize);
          SimpleAttributeSet simpleattributeset2 = new SimpleAttributeSet();
           StyleConstants.setForeground(simpleattributeset2, Color.red);
           StyleConstants.setBold(simpleattributeset2, false);
           StyleConstants.setFontSize(simpleattributeset2, msize);
           SimpleAttributeSet simpleattributeset1 = new SimpleAttributeSet();
           StyleConstants.setForeground(simpleattributeset1, Color.blue);
           SimpleAttributeSet simpleattributeset3 = new SimpleAttributeSet();
           StyleConstants.setForeground(simpleattributeset3, Color.red);
           StyleConstants.setBold(simpleattributeset3, false);
           StyleConstants.setFontSize(simpleattributeset3, msize);
           SimpleAttributeSet simpleattributeset1d = new SimpleAttributeSet();
           StyleConstants.setForeground(simpleattributeset1d, Color.blue);
           SimpleAttributeSet simpleattributeset4 = new SimpleAttributeSet();
           StyleConstants.setForeground(simpleattributeset4, Color.black);
           StyleConstants.setBold(simpleattributeset4, false);
           StyleConstants.setFontSize(simpleattributeset4, msize);
           String intxx=as1; // 被找尋字串
           String kpx=as2; // 要找字串
           int ttt;
          while (true) 
          {
         // Only a match at index > 0 is highlighted. A match at position 0 gives ttt == 0, which
         // is handled like "not found": the rest of the text is appended unhighlighted and the
         // loop ends. Example: as1 = "abcab", as2 = "ab" marks nothing, because the first match is
         // at 0.
         ttt= intxx.indexOf(kpx);
         kp=intxx;
        if  (ttt > 0) 
            {
             kp=intxx.substring(0, ttt);                    
             // This compares references, not contents. A substring of length zero is not
             // guaranteed to be the literal "", so an empty prefix may still be appended.
             if  (kp !="") {     
                    append8(m_htext780, kp, simpleattributeset4);    }
                    append8(m_htext780,
                            "<font color=#FF0000>" + kpx + "</Font>",
                            simpleattributeset3);    
                    // The remainder after the match becomes the next text to search, so every
                    // later occurrence is handled in order. The loop always stops because each
                    // pass either shortens intxx or breaks.
                    kp = intxx.substring(ttt + (kpx.length()));
                 } else {
                    append8(m_htext780, kp, simpleattributeset4);
                   }
             intxx=kp;
         if   (ttt <=0)    {     break; }
                    }
              // Each call ends with a newline, so consecutive calls produce one line per call in
              // m_htext780.
              append8(m_htext780, "\n", simpleattributeset4); 
	 }
//*******************************     	 
    public void printData() {
    }
     public int print(Graphics paramGraphics, PageFormat paramPageFormat, int paramInt)
    	      throws PrinterException
    	  {
    	    paramGraphics.translate((int)paramPageFormat.getImageableX(), 
    	    		(int)paramPageFormat.getImageableY());

    	    int i = (int)paramPageFormat.getImageableWidth();
    	    int j = (int)paramPageFormat.getImageableHeight();
           paramGraphics.setClip(0, 0, i, j);
      // The PrintView is built lazily on the first page request and reused for the following
      // pages. It is reset to null once a page index past the end is asked for, so the next print
      // job lays out fresh.
      if (m_printView == null)
       {
    	 // The view tree comes from m_htextp's UI, but the root element comes from m_docp. Both
    	 // must refer to the same document for the pagination to match.
    	 BasicTextUI btui = (BasicTextUI) m_htextp.getUI();
    	    View view = btui.getRootView(m_htextp);
          m_printView = new PrintView(m_docp.getDefaultRootElement(),
        		    view, i, j);
       }
      // paintPage returns false when paramInt is past the last page. Printable callers rely on
      // NO_SUCH_PAGE to stop asking for pages.
      boolean bool = m_printView.paintPage(paramGraphics, j, paramInt);
      System.gc();
      if (bool) {
 		    	  return PAGE_EXISTS;
   	    }
       m_printView=null;
 		    return NO_SUCH_PAGE ;
   	  }
//**************************************     	 
public void popupMenuCanceled(PopupMenuEvent e) {
    }
public void popupMenuWillBecomeInvisible(PopupMenuEvent e) {
   }
public void popupMenuWillBecomeVisible(PopupMenuEvent e) {
    }

public void processPopupTrigger(MouseEvent e) {
    System.out.println("mouseTRigger");
    Point p = e.getPoint();
    // The popup opens at the click point relative to the component that fired the event.
    elementPopup.show((Component)e.getSource(), p.x, p.y);
    Object obj = null;
  }   
public void mousePressed(MouseEvent e) {
	    System.out.println("mousePress="+ e.isPopupTrigger());
		// Some platforms flag the popup trigger on press and others on release, so press, release
		// and click all check it.
		if (e.isPopupTrigger())
		   { processPopupTrigger(e);}   
}   
    public void mouseClicked(MouseEvent e) {
		    String s="";
 
		      Object obj=e.getSource();
		            
		 if (e.isPopupTrigger()){processPopupTrigger(e);}   
       // A double click opens the selected row's page. Column 0 (book) chooses the folder, and
       // column 2 (條文) chooses the file number.
       if (e.getSource()==m_table && e.getClickCount() == 2) {     //按2下        
        if (m_table.getSelectedRow()>=0) { 
            if  (m_mode1.getvSel().equals("1")) {
                 String s2=m_mode1.getvSel2().trim();  
                 String s3=m_mode1.getvSel3().trim();                                
                  // Left-pads the column 2 value with zeros and keeps the last 4 characters.
                  // Example: "37" becomes "00037", then "0037", which loads utf8_Dict2A/d0037. The
                  // value from column 1 is overwritten and never used.
                  s2 = "0000"+s3;                   
                  s3= s2.substring(s2.length() - 4);
                System.out.println("1"+"s2"+s3);                    
                actionGo("utf8_Dict2A/d"+s3);
                // Switches to tab index 7, so the tabbed pane must have at least 8 tabs.
                jtp.setSelectedIndex(7);
              }     
            if  (m_mode1.getvSel().equals("2")) {
                  s=m_mode1.getvSel2().trim();  
                  String s3=m_mode1.getvSel3().trim();
                  // Same padding, but keeps 3 digits. Example: "5" becomes "00005", then "005",
                  // which loads utf8_TEXTS/T005. Longer numbers are truncated to their last 3
                  // digits.
                  s = "0000"+s3;                   
                  s3= s.substring(s.length() - 3);
                System.out.println("2"+"s2"+s3);                    
                 actionGo("utf8_TEXTS/T"+s3);
                jtp.setSelectedIndex(7);
               }
             
          
        }
      }
	}
       
	    public void mouseEntered(MouseEvent e) {
	    }
	    public void mouseExited(MouseEvent e) {
	    }
public void mouseReleased(MouseEvent e) {
	    System.out.println("mouseReess="+ e.isPopupTrigger());
		if (e.isPopupTrigger())
		   { processPopupTrigger(e);}   
}
public void mouseDragged(MouseEvent e) {
}
//**************************************     
  private void actionGo(String filename) {
		 String filenameA = "";
		 String kpss="";
	      	 try  {
		 System.out.println("|"+kpss+"|");	
		 // kpss is always empty here, so the resource path is filename plus ".htm", resolved
		 // relative to the Dic5002 class. If the resource is missing, in1 is null and openStream
		 // throws a NullPointerException, which is caught by the generic handler below.
		 URL in1=Dic5002.class.getResource(kpss+filename+".htm");
			System.out.println("2|"+kpss+"|");
			m_editor =m_htext7;      
			 m_kit7 = new CustomHTMLEditorKit();
	      
	         m_editor.setEditorKit(m_kit7);
	         m_editor.setEditorKit(m_kit7);
	         m_hdoc7 = (MutableHTMLDocument) m_kit7.createDocument();
	         m_context=m_hdoc7.getStyleSheet(); 
	
	        	 fileIn= new DataInputStream(in1.openStream());
	             m_hdoc7 = (MutableHTMLDocument)m_kit7.createDocument();
	             // A blank HTMLDocument is installed before reading so the pane does not display
	             // m_hdoc7 while the kit fills it.
	             m_htext7.setDocument(new HTMLDocument());
	             m_kit7.read(fileIn, m_hdoc7, 0);                 
	             m_htext7.setDocument(m_hdoc7);
	             fileIn.close();
	            // The pane is made editable only for the moment needed to apply the font size to
	            // the whole document, then made read-only again.
	            if (msize != 0)
	             {    
	              m_htext7.setEditable(true);
	              SimpleAttributeSet simpleattributeset = new SimpleAttributeSet();
	              StyleConstants.setFontSize(simpleattributeset, msize);
	              setAttributeSet3(m_htext7, simpleattributeset);
	              m_htext7.setEditable(false);
	             	}      
	         	  // Scrolls the newly loaded page back to its top.
	         	  m_htext7.setCaretPosition(0);
	   	  } catch (IOException exc) {exc.printStackTrace(); System.out.println("Can not open>" + exc);}  
	        catch (Exception ee) { 
	        	ee.printStackTrace(); System.out.println("Error: " + ee);
	       }
	   	}
private void action4Go(String filename) {
		 String kpss="";
		 // Builds a path under ./Dict/ with a "d" prefix, relative to the Dic5002 class.
		 String filenameA =  "./Dict/d"+filename+".htm";
	   	 try  {
		 System.out.println("|"+filenameA+"|");	
		 URL in1=Dic5002.class.getResource(filenameA);
			System.out.println("2|"+filenameA+"|");
			 m_kit7 = new CustomHTMLEditorKit();
	      
	         m_editor.setEditorKit(m_kit7);
	         m_hdoc7 = (MutableHTMLDocument) m_kit7.createDocument();
	         m_context=m_hdoc7.getStyleSheet();
	         // Unlike actionGo, this uses whatever pane m_editor already refers to, so m_editor
	         // must have been set before this is called.
	         m_editor.setDocument(m_hdoc7);
	        
	   	        	 fileIn= new DataInputStream(in1.openStream());
	             m_hdoc7 = (MutableHTMLDocument)m_kit7.createDocument();
	             m_htext7.setDocument(new HTMLDocument());
	             m_kit7.read(fileIn, m_hdoc7, 0);                 
	             m_htext7.setDocument(m_hdoc7);
	             fileIn.close();
	            if (msize != 0)
	             {    
	              m_htext7.setEditable(true);
	              SimpleAttributeSet simpleattributeset = new SimpleAttributeSet();
	              StyleConstants.setFontSize(simpleattributeset, msize);
	              setAttributeSet3(m_htext7, simpleattributeset);
	              m_htext7.setEditable(false);
	             	}      
	         	  m_htext7.setCaretPosition(0);
	   	  } catch (IOException exc) {exc.printStackTrace(); System.out.println("Can not open>" + exc);}  
	        catch (Exception ee) { 
	        	ee.printStackTrace(); System.out.println("Error: " + ee);
	       }
	   	}
	    
 
public void showQuery()
{	m_mode1.rowField.clear();
	m_mode1.rowData.clear(); 
	selActno.clear();	
	m_txtss3.setText("");
  	m_txtss4.setText("");
  	setBounds(10, 10, 500, 450);

}
public void showQuery2()
{	m_mode1.rowField.clear();
	m_mode1.rowData.clear(); 
	selActno.clear();	
	m_txtss3.setText("");
  	m_txtss4.setText("");
  		// Same as showQuery, but then runs the query with the now empty fields, so it matches
  		// every row allowed by the book filters.
  		m_mode1.loading(1);     	
  	setBounds(10, 10, 500, 450);

}
public void doEnter()
{	
	m_mode1.loading(1);
}
	public int getsel()
	{ return selint;};

    public Vector  getResultValue(){  return selActno;}  
    public boolean getResult(){ return result;}  

    
    /**
     * Clicking a header sorts by that column. Clicking the current sort column again reverses the
     * direction.
     */
    class ColumnListener extends MouseAdapter
    {
        public void mouseClicked(MouseEvent e)
        {
            TableColumnModel colModel = m_table.getColumnModel();
            int columnModelIndex = colModel.getColumnIndexAtX(e.getX());
            int modelIndex = colModel.getColumn(columnModelIndex).getModelIndex();

            // getColumnIndexAtX returns -1 outside any column, so getColumn would throw before
            // this check is reached.
            if (modelIndex < 0) {  return; }
            if (m_mode1.m_sortCol==modelIndex)  { m_mode1.m_sortAsc =! m_mode1.m_sortAsc; }
            else
            {  m_mode1.m_sortCol = modelIndex; }
            for (int i=0; i<m_mode1.getColumnCount(); i++)
            {   TableColumn column = colModel.getColumn(i);
                column.getModelIndex();
                JLabel hdr = (JLabel) column.getHeaderRenderer();  }
            m_table.getTableHeader().repaint();    
            m_mode1.sortData();
            // The table is told that all of its data changed, because sorting reorders every row.
            m_table.tableChanged(new TableModelEvent(m_mode1));
            m_table.repaint();
        }
    }


    /**
     * Table model for the search results. Each row holds the columns read through frs1 from the
     * query in sortorder.
     */
    class DefaultTableModel2 extends AbstractTableModel
    {
        // Each element of rowData is one row, held as a Vector of column values.
        
    	Vector rowField;
        Vector <Vector> rowData;   

       private String[] columnNames = { "書", "序",  "條文","筆劃" ,"中文","英文"};
       public int m_sortCol = 0;
       public boolean m_sortAsc = true;
     
//==============================        
        public DefaultTableModel2()
        {
        	rowField=new Vector();
        	rowData=new Vector();
        }

//============================       
        public Class getColumnClass(int column) {
            // The class is taken from row 0, so this throws when the model is empty.
            return getValueAt (0, column).getClass(); 
        }

        public int getColumnCount()
        { return columnNames.length;  }

        public String getColumnName(int column) {
            return columnNames[column]; 
        }

       
        public int getRowCount()
        { return rowData.size();  }

       
        public Object getValueAt(int row, int column)
        {
            return rowData.get(row).get(column); }

  
        public void loading(
         int icha )	
      
        {	
             	 
             sortorder(icha );      
            fireTableDataChanged(); 
         }     
        
        
        /**
         * These getters read the selected row, so they need a selection; mouseClicked checks for
         * one first.
         */
        public String  getvSel()
        { return rowData.get(m_table.getSelectedRow()).get(0).toString();  }

        public String  getvSel2()
        { return rowData.get(m_table.getSelectedRow()).get(1).toString();  }

        public String  getvSel3()
        { return rowData.get(m_table.getSelectedRow()).get(2).toString();  }


        public boolean isCellEditable(int rowIndex,int mColIndex)
        { return false;  }

        // The following methods are meant to provide the extra
        //  functionality to the table.
        public void sortorder( int icha )
        {
        	// Runs the search. The Chinese field is matched as is, the English field
        	// case-insensitively; both use bound LIKE parameters wrapped in %.
        	selint=1;
        	String  sqlQ = new String("");
            String  Kea2 ;
        	try   {       		
            	   Kea2= m_txtss4.getText().toUpperCase().trim();
           	  sqlQ =   "select bokno, idxno,idxno1, chnum, chname, enname from idxf ";	  
          	  sqlQ = sqlQ  +   " where chname like ? ";
          	   sqlQ = sqlQ  +   " and upper(enname) like ?";
        			// Book filter: mB2 only gives bokno 1, mC2 only gives bokno 2, both give 1 or
        			// 2, and neither adds no filter.
        			if  (mB2.isSelected()  && !(mC2.isSelected())  )    {
        	              sqlQ = sqlQ  + " and  bokno = 1" ;     }
        			if  (  !(mB2.isSelected())  && mC2.isSelected()  )    {
        	              sqlQ = sqlQ  + " and  bokno = 2" ;     }
        			if   (mB2.isSelected()  && mC2.isSelected()  )    {
        	              sqlQ = sqlQ  + " and ( bokno = 1 or bokno = 2)" ;     }
           	sqlQ = sqlQ  + " order by bokno,idxno";
        	 PreparedStatement pstmt = con.prepareStatement(sqlQ);
        	 pstmt.setString(1, "%"+m_txtss3.getText().trim()+"%");
        	 pstmt.setString(2, "%"+Kea2+"%");
        	 stmt   = pstmt;
        	  rs = pstmt.executeQuery(); 
        	} catch (Exception outmsg2){ 
          		System.out.println("|j"+sqlQ+"|"+outmsg2.getMessage());
          		// Any failure to prepare or run the query ends the whole program.
          		System.exit(0);
          		}     
           System.out.println("=>"+sqlQ); 
          rowData.clear();      
          moveSqlToVector(rs, frs1,rowData);
          m_table.updateUI();
  
    }

    
      /**
       * Copies each result row into mvector as a Vector, taking columns in the order and types
       * given by frs.getData(). mnodata stays true only when there are no rows.
       */
      public void moveSqlToVector(ResultSet prs,FRecordSet frs,Vector mvector)  {
          int recordcount = 0;
          double ndecimal=0.00;          
          mnodata =true;
          Vector  <Object>rmvector=new Vector();
          try   {
          while ( prs.next())   
          {
          	mnodata=false;
          	rmvector.clear();
              for (Iterator it = ((Vector) frs.getData()).iterator (); it.hasNext ();)
      		  {  	      		
      			Ffield ffs=(Ffield) it.next();
      			if (ffs.getFieldType()==1) 
              	{
      			int nCount= prs.getInt(ffs.getFieldNa());   
      			// SQL NULL becomes 0 for types 1 and 3, and an empty string for the other types.
      			if (prs.wasNull())  {nCount=0;}
      			rmvector.add(new Integer (nCount ));
      			} 
      			else if (ffs.getFieldType()==3)	{
               	double dCount=prs.getDouble(ffs.getFieldNa());
               	if (prs.wasNull())  {dCount=0.00;}
               	rmvector.add(new Double (dCount ));
      			}	
      			else if  (ffs.getFieldType()==4)	{     			
              	String strCount=prs.getString(ffs.getFieldNa());   
               	if (prs.wasNull())  {strCount="";} 
               	else {
               		 try
                         {
               			// Type 4 values are parsed as integers and 19110000 is subtracted.
               			// Example: "20240101" becomes "1130101". Values that are not numeric
               			// become "".
               			strCount =Integer.toString(Integer.parseInt(strCount)-19110000);
                         }
               		 catch (Exception outmsg)
                         {
       					System. out.println("|b"+ffs.getText()+"|"+outmsg.getMessage());
       					strCount="";  
                         }
               			}
              	rmvector.add(strCount) ;
      			} 
               else  
                 {
              	String strCount =prs.getString(ffs.getFieldNa());   
              	if (prs.wasNull())  {strCount="";}
              	rmvector.add(strCount);	           				            				     				
               }    		  		
            }
            // rmvector is reused for every row, so a clone is stored. Without it, every row would
            // refer to the same contents.
            mvector.add((Vector) rmvector.clone());
        }            
        prs.close();
        } 
        catch (Exception outmsg)
        { System.out.println("||" + outmsg.getMessage()); }
        
    }    

  public void sortData()
     { Collections.sort(rowData, new StockComparator(m_sortCol, m_sortAsc)); }
//=========================

    }
    class StockComparator implements Comparator<Vector>
      {
          protected int m_sortCol;
          protected boolean m_sortAsc;
          public StockComparator(int sortCol, boolean sortAsc)
          {  m_sortCol = sortCol;  m_sortAsc = sortAsc; }
          public int compare(Vector row1, Vector row2)
          {
              if ( row1 instanceof Vector &&  row2 instanceof Vector    )
              {
                  int diff=0;
                  int result=0;

                  // The column type is taken from row1. Strings compare lexicographically;
                  // anything else is compared as a double parsed from its text.
                  if(row1.get(m_sortCol) instanceof String) {
                  int result_t = ((String)row1.get(m_sortCol)).compareTo(
                                   (String)row2.get(m_sortCol) );  
              		if (result_t <0) 
              		{ result =-1; }
              		else if (result_t >0) 
              		 {result = 1;}   
              		else  {result=0;}
                  }   else {
 
                  double d1 =  Double.valueOf(String.valueOf(row1.get(m_sortCol))) ;
 				double d2 =  Double.valueOf(String.valueOf(row2.get(m_sortCol))) ;
 				if (d1<d2) 
                 { result =-1; }
 				else if (d1 >d2) 
       		 {result = 1;}   
        		else  {result=0;}
                    
               
                }
                      // Negating the result gives descending order.
                      if (!m_sortAsc) {  result = -result; }

                  return result;
              }
              return 0;
          }

          public boolean equals(Object obj)
          {
              if(obj instanceof StockComparator)
              {
                  StockComparator compObj = (StockComparator)obj;
                  return (compObj.m_sortCol==m_sortCol) && (compObj.m_sortAsc==m_sortAsc);
              }
              return false;
          }
      }

 
    
    
    class CustomHTMLEditorKit extends HTMLEditorKit 
    {
     public Document createDocument() 
      {
        // The kit's shared stylesheet is added to a new one per document, so style changes made in
        // one document stay in that document.
        StyleSheet styles = getStyleSheet();        
        StyleSheet ss = new StyleSheet();        
        ss.addStyleSheet(styles);        
        MutableHTMLDocument doc = new MutableHTMLDocument(ss);
        doc.setParser(getParser());
        // Documents read asynchronously are loaded at priority 4, and the parser flushes every 100
        // tokens.
        doc.setAsynchronousLoadPriority(4);
        doc.setTokenThreshold(100);
        return doc;
      }
    }
    class MutableHTMLDocument extends HTMLDocument 
    { 
        public MutableHTMLDocument(StyleSheet styles) 
        { 
          super(styles); 
        }
        public Element getElementByTag(HTML.Tag tag)  
        {
         return getElementByTag(getDefaultRootElement(), tag);
        }
        public Element getElementByTag(Element elem, HTML.Tag tag)  
        { 
         if (elem==null || tag==null) 
          return null;
         int cnt = elem.getElementCount();
         for (int i=0; i<cnt; i++) 
         {
          Element celem = elem.getElement(i);
          Object attr = celem.getAttributes().getAttribute(StyleConstants.NameAttribute);
          // attr is assumed to be non-null for every element; an element without a name attribute
          // would throw here.
          if (attr.equals(tag))
           return celem;
          else  
          {
           // Depth-first search: returns the first element, in document order, whose name is the
           // tag.
           Element selem = getElementByTag(celem, tag);
           if (selem != null)
            return selem;
          }
         }
         return null;
        }
        public String getTitle() 
        { 
         return (String)getProperty("title");
        }
        public void setTitle(String title) 
        { 
         Dictionary dict = getDocumentProperties();
         dict.put("title", title); 
         setDocumentProperties(dict); 
        } 
        public void addAttributes(Element elem, AttributeSet set) 
        { 
         if (elem == null || set == null)
          return; 
         try 
         { 
          writeLock(); 
          // Assumes the element's attributes are mutable. The change notice covers the whole
          // document so that views repaint.
          MutableAttributeSet attr = (MutableAttributeSet)elem.getAttributes(); 
          attr.addAttributes(set); 
          fireChangedUpdate(new DefaultDocumentEvent(0, getLength(), 
            DocumentEvent.EventType.CHANGE)); 
         } 
         finally {writeUnlock();} 
        } 
       }
   
    
   class SimpleFilter extends FileFilter 
    {

     private String m_description = null;

     private String m_extension = null;

     public SimpleFilter(String extension, String description)

      {

      m_description = description;

      // The dot is included so that, for example, "htm" matches only names ending in ".htm", not
      // names like "xhtm".
      m_extension = "."+extension.toLowerCase();

      }

     public String getDescription() 
     {

     return m_description;
     }

     public boolean accept(File f)

      {

       if (f==null) 
	  	return false;

	       // Directories are always accepted so the chooser can still navigate into them.
	       if (f.isDirectory()) 
          return true;

	       return f.getName().toLowerCase().endsWith(m_extension);

      }

    }
}
