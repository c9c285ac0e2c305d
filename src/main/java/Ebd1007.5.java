/*
 * Searches a set of line-based text resources for a word and writes the matching line groups, with
 * the lines around them, into a JTextPane. Helpers around the search append styled text, apply
 * attributes to two documents, and track the caret and a checkbox. filter2 and filter3 walk
 * entries 0 to 72 of filelist2 and open each entry that jm marks as set from the bibleall5
 * resource folder. Each line goes through a per-group state machine keyed on its first two
 * characters, and the menu items decide which prefixes are shown and which are searched. Pending
 * text lives in the fields buff and buff1, which both filter methods share.
 */
import java.awt.Color;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.MouseListener;
import java.awt.print.Printable;
import java.io.BufferedReader;
import java.io.DataInputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;
import javax.swing.JCheckBox;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JFrame;
import javax.swing.JTextPane;
import javax.swing.event.CaretEvent;
import javax.swing.event.CaretListener;
import javax.swing.event.HyperlinkListener;
import javax.swing.event.PopupMenuListener;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.Document;
import javax.swing.text.SimpleAttributeSet;
import javax.swing.text.StyleConstants;

class Ebd1007 extends JFrame implements Printable, ActionListener, ItemListener, PopupMenuListener, MouseListener, CaretListener, HyperlinkListener{
	/**
	 * In the filter methods, each of mB, mC, mU, mX and mH decides whether lines with one prefix
	 * are handled at all; the item with the same letter and a 1 suffix decides whether those lines
	 * are checked for the search word.
	 */
	JCheckBoxMenuItem    mB;
	JCheckBoxMenuItem    mC;	
	JCheckBoxMenuItem    mU;
	JCheckBoxMenuItem    mX;
	JCheckBoxMenuItem    mH;
	JCheckBoxMenuItem    mB1;
	JCheckBoxMenuItem    mC1;
	JCheckBoxMenuItem    mU1;
	JCheckBoxMenuItem    mX1;
	JCheckBoxMenuItem    mH1;
	
	/**
	 * Last caret offset of m_htext2, written by caretUpdate.
	 */
	int mcu=0;
	/**
	 * Lines of the current group held back until a hit on the search word shows the group should
	 * be output. It is shared by filter2 and filter3 and is not cleared when a new file or call
	 * starts, only when a "思高" line arrives.
	 */
	String buff="";
	/**
	 * Holds pending "新美" lines apart from buff, so they can be written with attrBlue1 after buff
	 * when a "和合" line is output.
	 */
	String buff1="";
	
	JCheckBox ChkSet1;
	protected JTextPane m_htext2;
	protected MutableHTMLDocument m_hdoc5;
	protected MutableHTMLDocument m_hdoc7;

    MyTableModel jm;
	/**
	 * Mirrors ChkSet1 through itemStateChanged; starts as true.
	 */
	Boolean msetchk=new Boolean(true);
	
	/**
	 * Font size applied to the attribute sets built in filter2 and filter3.
	 */
	int msize=14;
	/**
	 * Selects all text in htext and applies a to m_hdoc5 over that selection range; htext supplies
	 * only the offsets. With replace set to false the new attributes merge into the existing ones.
	 * Both character branches make the same call, so an empty pane gives a zero-length update.
	 */
	protected void setAttributeSet2(JTextPane htext,AttributeSet a, boolean onlyPara) {
		htext.selectAll();		
		int p0, p1;

		p0 = htext.getSelectionStart();
		p1 = htext.getSelectionEnd();
		// onlyPara chooses paragraph attributes; otherwise the same range gets character
		// attributes.
		if (onlyPara)
			m_hdoc5.setParagraphAttributes(p0, p1 - p0, a, false);
		else {
			if (p0 == p1)
				m_hdoc5.setCharacterAttributes(p0, p1 - p0, a, false);
			else
			{
				m_hdoc5.setCharacterAttributes(p0, p1 - p0, a, false);
				}
		}

	}
	/**
	 * Same steps as setAttributeSet2, but the attributes go to m_hdoc7.
	 */
	protected void setAttributeSet3(JTextPane htext,AttributeSet a, boolean onlyPara) {
		htext.selectAll();		
		int p0, p1;

		p0 = htext.getSelectionStart();
		p1 = htext.getSelectionEnd();
		if (onlyPara)
			m_hdoc7.setParagraphAttributes(p0, p1 - p0, a, false);
		else {
			if (p0 == p1)
				m_hdoc7.setCharacterAttributes(p0, p1 - p0, a, false);
			else
			{
				m_hdoc7.setCharacterAttributes(p0, p1 - p0, a, false);
				}
		}

	}
	
	public void caretUpdate(CaretEvent e) {
		System.out.println(m_htext2.getCaretPosition());
		this.mcu=m_htext2.getCaretPosition();
	}
	/**
	 * Only events from ChkSet1 change msetchk; any change that is not SELECTED, which for an
	 * ItemEvent means DESELECTED, sets it to false.
	 */
	public void itemStateChanged(ItemEvent e) {
		if (e.getStateChange() == ItemEvent.SELECTED) {
			if (e.getSource() == ChkSet1) {
				msetchk = new Boolean(true);
			}
		} else {
			if (e.getSource() == ChkSet1) {
				msetchk = new Boolean(false);
			}
		}
	}
	 /**
	  * Inserts str with the given style at the end of m_htext2's document; a BadLocationException
	  * is printed and the text is dropped. The overload below does the same for any pane, and
	  * append8 repeats it.
	  */
	 protected void append(String str, AttributeSet style) {
         Document doc = m_htext2.getDocument();
         try {
             doc.insertString(doc.getLength(), str, style);
         } catch (BadLocationException e) {
             System.out.println(e);
         }
     }
	protected void append(JTextPane htext,String str, AttributeSet style) {
		Document doc = htext.getDocument();
		try {
			doc.insertString(doc.getLength(), str, style);
		} catch (BadLocationException e) {
			System.out.println(e);
		}
	}
	protected void append8(JTextPane htext,String str, AttributeSet style) {
		Document doc = htext.getDocument();
		try {
			doc.insertString(doc.getLength(), str, style);
		} catch (BadLocationException e) {
			System.out.println(e);
		}
	}
	/**
	 * Appends to m_htext the line groups from the selected resources that contain w. A group
	 * starts at a "思高" line. Lines before the first hit are held in buff or buff1; the hit line
	 * goes to doSearch1 and sets start to 1, after which held text is flushed and later lines are
	 * appended directly. Example with every item selected: "思高 a", "牧靈 b w", "吳譯 c", "和合 d" gives
	 * buff = "思高 a\n". At "牧靈 b w", buff is appended and the line passed to doSearch1, then c and
	 * d are appended as they arrive.
	 */
	public void filter2(JTextPane m_htext,String w) {

		StringBuffer s0 = null;
		StringBuffer s1 = null;
		int chkarea = 0;
		int chkkeyarea = 0;

		// attrBlue and attrBlue1 both give black, non-bold text at msize; attrBlue1 is used for
		// "新美" lines and for buff1.
		SimpleAttributeSet attrBlue = new SimpleAttributeSet();
		StyleConstants.setForeground(attrBlue, Color.black);
		StyleConstants.setBold(attrBlue, false);
		StyleConstants.setFontSize(attrBlue, msize);
		
		SimpleAttributeSet attrRed = new SimpleAttributeSet();
		StyleConstants.setForeground(attrRed, Color.red);
		StyleConstants.setBold(attrRed, false);
		StyleConstants.setFontSize(attrRed, msize);
		
		SimpleAttributeSet attr1 = new SimpleAttributeSet();
		StyleConstants.setForeground(attr1, Color.blue);
		
		SimpleAttributeSet attrRed1 = new SimpleAttributeSet();
		StyleConstants.setForeground(attrRed1, Color.red);
		StyleConstants.setBold(attrRed1, false);
		StyleConstants.setFontSize(attrRed1, msize);

		SimpleAttributeSet attr3 = new SimpleAttributeSet();
		StyleConstants.setForeground(attr3, Color.blue);
		
		SimpleAttributeSet attrBlue1 = new SimpleAttributeSet();
		StyleConstants.setForeground(attrBlue1, Color.black);
		StyleConstants.setBold(attrBlue1, false);
		StyleConstants.setFontSize(attrBlue1, msize);

		// Covers indexes 0 through 72 inclusive, 73 entries; the result of jm.isSet is compared
		// with the string "true" to pick which entries to read.
		for(int i33=0;i33<=72;i33++){
 		if(jm.isSet(i33).equals("true")){
			try {
				System.out.println("/"+i33+"/"+filelist2[i33]);
				// The resource name is the uppercased filelist2 entry under bibleall5, looked up
				// relative to the Ebd1007 class.
				URL u = Ebd1007.class.getResource("bibleall5/" + filelist2[i33].toUpperCase());

				DataInputStream in = new DataInputStream(u.openStream());
				// An InputStreamReader without a charset decodes with the platform default, so the
				// prefix comparisons below match only if the resource's encoding agrees with it.
				InputStreamReader r = new InputStreamReader(in);
				BufferedReader br = new BufferedReader(r);
				String strLine;
				// start stays 0 until a line in the current group contains w, then becomes 1 so
				// the group's later lines go straight to the pane; it is reset for each file and
				// each group.
				int start=0;
				int chk4=0;
				try {
					System.out.println(">"+filelist2[i33]);
					System.out.println(">"+ msize);
					
					System.out.println(">"+w);

					// Reading ends when readLine returns null or through the EOFException handler;
					// both set chk4 to 1.
					while(chk4==0){
						try{
							strLine=br.readLine() ; 
							if ( strLine==null )chk4=1;
							else 
							{	
							    // Blank lines are skipped without touching the group state.
							    if(strLine.trim().equals("")){}
							    else {
								// each verse group starts with the "思高" line: reset the pending buffers
								if(strLine.trim().substring(0,2).equals("思高")) {
							    	   start=0;
									   buff="";
									   buff1="";
							       }
								// Only one branch of this chain runs per line; a line whose prefix
								// matches none of them, or whose item is not selected, never
								// reaches the pane.
								if(strLine.trim().substring(0,2).equals("思高")&&mB.isSelected()){
								    // With mB1 off, "思高" lines are never searched, only buffered,
								    // so they appear only if a later line in the group hits.
								    if(mB1.isSelected()){
								    	  // indexOf is an exact, case-sensitive match; an empty w
								    	  // matches every line, since indexOf of an empty string
								    	  // is 0.
								    	  if(strLine.indexOf(w)!=-1){
								    		 append(m_htext, buff, attrBlue);
								    		 doSearch1(m_htext,strLine,w);
								    		 buff="";
								    		 start=1;
								    	  }
								    	  else if(start==1){
								    		  append(m_htext, buff, attrBlue);
								    		  append(m_htext, strLine, attrBlue);
								    		  append(m_htext, "\n", attrBlue);
								    		  buff="";
								    	  }
								    	  else{
								    		  buff=buff+strLine+"\n";
								    	  }
								      }
								       else{
									      buff=buff+strLine+"\n";
								       }
								} else if(strLine.trim().substring(0,2).equals("牧靈")&&mC.isSelected()) {
								    if(mC1.isSelected()){
								    	  if(strLine.indexOf(w)!=-1){
								    		  append(m_htext, buff, attrBlue);
								    		  doSearch1(m_htext,strLine,w);
								    		  buff="";
								    		  start=1;
								    	  }
								    	  else if(start==1){
								    		  append(m_htext, buff, attrBlue);
								    		  append(m_htext, strLine, attrBlue);
								    		  append(m_htext, "\n", attrBlue);
								    		  buff="";
								    	  }
								    	  else{
								    		  buff=buff+strLine+"\n";
								    	  }
								 	}
								    else {
								    	if(start==1){
								    		append(m_htext, buff, attrBlue);
								    		append(m_htext, strLine, attrBlue);
								    		append(m_htext, "\n", attrBlue);
								    		buff="";
								    	}
								    	else {
								    		buff=buff+strLine+"\n";
								    	}
								    }								
								} else if(strLine.trim().substring(0,2).equals("吳譯")&&mU.isSelected()){
									  if(mU1.isSelected()){
								    	  if(strLine.indexOf(w)!=-1){
								    		  append(m_htext, buff, attrBlue);
								    		  doSearch1(m_htext,strLine,w);
								    		  buff="";
								    		  start=1;
								    	  }
								    	  else if(start==1){
								    		  append(m_htext, buff, attrBlue);
								    		  append(m_htext, strLine, attrBlue);
								    		  append(m_htext, "\n", attrBlue);
								    		  buff="";
								    	  }
								    	  else{
								    		  buff=buff+strLine+"\n";
								    	  }
								 	}
								    else {
								    	if(start==1){
								    		append(m_htext, buff, attrBlue);
								    		append(m_htext, strLine, attrBlue);
								    		append(m_htext, "\n", attrBlue);
								    		buff="";
								    	}
								    	else {
								    		buff=buff+strLine+"\n";
								    	}
								    }								
								} else if(strLine.trim().substring(0,2).equals("新美")&&mX.isSelected()){
							    	  if(mX1.isSelected()){
							    		  if(strLine.indexOf(w)!=-1){
							    			  append(m_htext, buff, attrBlue);
							    			  doSearch1(m_htext,strLine,w);
							    			  buff="";
							    			  start=1;
							    		  }
							    		  else if(start==1){
							    			  append(m_htext, buff, attrBlue);
							    			  append(m_htext, strLine, attrBlue1);
							    			  append(m_htext, "\n", attrBlue1);
							    			  buff="";
							    			  buff1="";
							    		  }
							    		  else{
							    			  buff1=buff1+strLine+"\n";
							    		  }
							    	  }
							    	  else {
							    		  if(start==1){
							    			  append(m_htext, buff, attrBlue);
							    			  append(m_htext, strLine, attrBlue1);
							    			  append(m_htext, "\n", attrBlue1);
							    			  buff="";
							    			  buff1="";
							    		  }
							    		  else {
							    			  buff1=buff1+strLine+"\n";
							    		  }
							    	  }								
								} else if(strLine.trim().substring(0,2).equals("和合")&&mH.isSelected()){
							    	  if(mH1.isSelected()){						    		    
							    		  if(strLine.indexOf(w)!=-1){
							    			  append(m_htext, buff, attrBlue);
							    			  append(m_htext, buff1, attrBlue1);
							    			  doSearch1(m_htext,strLine,w);
							    			  buff="";
							    			  buff1="";
							    			  start=1;
							    		  }
							    		  else if(start==1){
							    			  append(m_htext, buff, attrBlue);
							    			  append(m_htext, buff1, attrBlue1);
							    			  append(m_htext, strLine, attrBlue);
							    			  append(m_htext, "\n", attrBlue);
							    			  buff="";
							    			  buff1="";
							    		  }
							    		  else{
							    			  // A searched "和合" line without a hit is added to
							    			  // buff, so it stays pending until the next "思高" line
							    			  // clears it.
							    			  buff=buff+strLine+"\n";
							    		  }
							    	  }
							    	  else{
							    		 if(start==1){
							    			 append(m_htext, buff, attrBlue);
							    			 append(m_htext, buff1, attrBlue1);
							    			 append(m_htext, strLine, attrBlue);
							    			 append(m_htext, "\n", attrBlue);
							    			 buff="";
								    		 buff1="";
							    		 }
							    		 else {buff="";buff1="";}
								    }
								}
							    }
							}	
						 	} catch(EOFException exc) {
						 		chk4=1;
						 	}
						
						}// while
				  // Closing the DataInputStream also closes the stream opened from the resource
				  // URL.
				  in.close();
				} catch (Exception e) {	System.out.println("|"+e);}
			} catch (IOException e) {	System.out.println("|"+e);}
		}
		}
	}

	/**
	 * Follows the same per-group rules as filter2 line for line, differing only in a few extra
	 * local variables. It shares the buff and buff1 fields with filter2.
	 */
	public void filter3(JTextPane m_htext,String w) {

		StringBuffer s0 = null;
		StringBuffer s1 = null;
		int chkarea = 0;
		int chkkeyarea = 0;
		String chkc = "";
		int t0 = 0;

		SimpleAttributeSet attrBlue = new SimpleAttributeSet();
		StyleConstants.setForeground(attrBlue, Color.black);
		StyleConstants.setBold(attrBlue, false);
		StyleConstants.setFontSize(attrBlue, msize);
		
		SimpleAttributeSet attrRed = new SimpleAttributeSet();
		StyleConstants.setForeground(attrRed, Color.red);
		StyleConstants.setBold(attrRed, false);
		StyleConstants.setFontSize(attrRed, msize);
		
		SimpleAttributeSet attr1 = new SimpleAttributeSet();
		StyleConstants.setForeground(attr1, Color.blue);
		
		SimpleAttributeSet attrRed1 = new SimpleAttributeSet();
		StyleConstants.setForeground(attrRed1, Color.red);
		StyleConstants.setBold(attrRed1, false);
		StyleConstants.setFontSize(attrRed1, msize);

		SimpleAttributeSet attr3 = new SimpleAttributeSet();
		StyleConstants.setForeground(attr3, Color.blue);
		
		SimpleAttributeSet attrBlue1 = new SimpleAttributeSet();
		StyleConstants.setForeground(attrBlue1, Color.black);
		StyleConstants.setBold(attrBlue1, false);
		StyleConstants.setFontSize(attrBlue1, msize);
		
		
		// Same 73-entry walk over jm and filelist2 as filter2.
		for(int i33=0;i33<=72;i33++){
			if(jm.isSet(i33).equals("true")){
				try {
					System.out.println("/"+i33+"/"+filelist2[i33]);
					URL u = Ebd1007.class.getResource("bibleall5/" + filelist2[i33].toUpperCase());
					DataInputStream in = new DataInputStream(u.openStream());
					InputStreamReader r = new InputStreamReader(in);
					BufferedReader br = new BufferedReader(r);
					String strLine;
					int start=0;
					int chk4=0;
					try {
						System.out.println(">"+filelist2[i33]);
						System.out.println(">"+ msize);
						System.out.println(">"+w);

						while(chk4==0){
							try{
								strLine=br.readLine() ; 
								if ( strLine==null )chk4=1;
								else 
								{	
								    if(strLine.trim().equals("")){}
								    else {
									// each verse group starts with the "思高" line: reset the pending buffers
									if(strLine.trim().substring(0,2).equals("思高")) {
								    	   start=0;
										   buff="";
										   buff1="";
								       }
									// Same branch order as filter2: "思高", "牧靈", "吳譯", "新美", "和合";
									// a hit in any searched branch sets start to 1.
									if(strLine.trim().substring(0,2).equals("思高")&&mB.isSelected()){
									    if(mB1.isSelected()){
									    	  if(strLine.indexOf(w)!=-1){
									    		 append(m_htext, buff, attrBlue);
									    		 doSearch1(m_htext,strLine,w);
									    		 buff="";
									    		 start=1;
									    	  }
									    	  else if(start==1){
									    		  append(m_htext, buff, attrBlue);
									    		  append(m_htext, strLine, attrBlue);
									    		  append(m_htext, "\n", attrBlue);
									    		  buff="";
									    	  }
									    	  else{
									    		  buff=buff+strLine+"\n";
									    	  }
									      }
									       else{
										      buff=buff+strLine+"\n";
									       }
									} else if(strLine.trim().substring(0,2).equals("牧靈")&&mC.isSelected()) {
									    if(mC1.isSelected()){
									    	  if(strLine.indexOf(w)!=-1){
									    		  append(m_htext, buff, attrBlue);
									    		  doSearch1(m_htext,strLine,w);
									    		  buff="";
									    		  start=1;
									    	  }
									    	  else if(start==1){
									    		  append(m_htext, buff, attrBlue);
									    		  append(m_htext, strLine, attrBlue);
									    		  append(m_htext, "\n", attrBlue);
									    		  buff="";
									    	  }
									    	  else{
									    		  buff=buff+strLine+"\n";
									    	  }
									 	}
									    else {
									    	if(start==1){
									    		append(m_htext, buff, attrBlue);
									    		append(m_htext, strLine, attrBlue);
									    		append(m_htext, "\n", attrBlue);
									    		buff="";
									    	}
									    	else {
									    		buff=buff+strLine+"\n";
									    	}
									    }								
									} else if(strLine.trim().substring(0,2).equals("吳譯")&&mU.isSelected()){
										  if(mU1.isSelected()){
									    	  if(strLine.indexOf(w)!=-1){
									    		  append(m_htext, buff, attrBlue);
									    		  doSearch1(m_htext,strLine,w);
									    		  buff="";
									    		  start=1;
									    	  }
									    	  else if(start==1){
									    		  append(m_htext, buff, attrBlue);
									    		  append(m_htext, strLine, attrBlue);
									    		  append(m_htext, "\n", attrBlue);
									    		  buff="";
									    	  }
									    	  else{
									    		  buff=buff+strLine+"\n";
									    	  }
									 	}
									    else {
									    	if(start==1){
									    		append(m_htext, buff, attrBlue);
									    		append(m_htext, strLine, attrBlue);
									    		append(m_htext, "\n", attrBlue);
									    		buff="";
									    	}
									    	else {
									    		buff=buff+strLine+"\n";
									    	}
									    }								
									} else if(strLine.trim().substring(0,2).equals("新美")&&mX.isSelected()){
								    	  if(mX1.isSelected()){
								    		  if(strLine.indexOf(w)!=-1){
								    			  append(m_htext, buff, attrBlue);
								    			  doSearch1(m_htext,strLine,w);
								    			  buff="";
								    			  start=1;
								    		  }
								    		  else if(start==1){
								    			  append(m_htext, buff, attrBlue);
								    			  append(m_htext, strLine, attrBlue1);
								    			  append(m_htext, "\n", attrBlue1);
								    			  buff="";
								    			  buff1="";
								    		  }
								    		  else{
								    			  buff1=buff1+strLine+"\n";
								    		  }
								    	  }
								    	  else {
								    		  if(start==1){
								    			  append(m_htext, buff, attrBlue);
								    			  append(m_htext, strLine, attrBlue1);
								    			  append(m_htext, "\n", attrBlue1);
								    			  buff="";
								    			  buff1="";
								    		  }
								    		  else {
								    			  buff1=buff1+strLine+"\n";
								    		  }
								    	  }								
									} else if(strLine.trim().substring(0,2).equals("和合")&&mH.isSelected()){
								    	  if(mH1.isSelected()){						    		    
								    		  if(strLine.indexOf(w)!=-1){
								    			  append(m_htext, buff, attrBlue);
								    			  append(m_htext, buff1, attrBlue1);
								    			  doSearch1(m_htext,strLine,w);
								    			  buff="";
								    			  buff1="";
								    			  start=1;
								    		  }
								    		  else if(start==1){
								    			  append(m_htext, buff, attrBlue);
								    			  append(m_htext, buff1, attrBlue1);
								    			  append(m_htext, strLine, attrBlue);
								    			  append(m_htext, "\n", attrBlue);
								    			  buff="";
								    			  buff1="";
								    		  }
								    		  else{
								    			  buff=buff+strLine+"\n";
								    		  }
								    	  }
								    	  else{
								    		 if(start==1){
								    			 append(m_htext, buff, attrBlue);
								    			 append(m_htext, buff1, attrBlue1);
								    			 append(m_htext, strLine, attrBlue);
								    			 append(m_htext, "\n", attrBlue);
								    			 buff="";
									    		 buff1="";
								    		 }
								    		 else {buff="";buff1="";}
									    }
									}
								    }
								}	
							 	} catch(EOFException exc) {
							 		chk4=1;
							 	}
							
							}// while
					  // Closing in releases this entry's resource stream before the next index is
					  // tried.
					  in.close();
					} catch (Exception e) {	System.out.println("|"+e);}
				} catch (IOException e) {	System.out.println("|"+e);}
			}
		}
	}
}
