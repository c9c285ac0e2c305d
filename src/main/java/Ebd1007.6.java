/*
 * Reads a chapter resource line by line, keeps lines whose two-character tag is switched on in the
 * menu, and writes them into a text pane with occurrences of a search word in red. It then
 * rebuilds that plain text as a two-column HTML table shown through an HTMLEditorKit. getGoChapter
 * starts from the stored offset mcu in m_htext2 and reads a key and a chapter number from that
 * line. It updates the combo boxes and the m_bookno and m_chapterno indices, calls gotoChapter to
 * fill m_text2, and then calls getGoToText5 to move that text into m_htext5 as HTML. getGoToText2
 * does the same conversion into m_htext2. Both conversions first stage the markup in m_htext780
 * and then parse it into a new MutableHTMLDocument.
 */
import java.awt.Color;
import java.awt.event.ActionListener;
import java.awt.event.ItemListener;
import java.awt.event.MouseListener;
import java.awt.print.Printable;
import java.io.BufferedReader;
import java.io.DataInputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.StringReader;
import java.net.URL;
import java.util.HashMap;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JTextField;
import javax.swing.JTextPane;
import javax.swing.event.CaretListener;
import javax.swing.event.HyperlinkListener;
import javax.swing.event.PopupMenuListener;
import javax.swing.text.AttributeSet;
import javax.swing.text.Document;
import javax.swing.text.Element;
import javax.swing.text.MutableAttributeSet;
import javax.swing.text.SimpleAttributeSet;
import javax.swing.text.StyleConstants;
import javax.swing.text.StyleContext;
import javax.swing.text.html.HTMLDocument;
import javax.swing.text.html.HTMLEditorKit;
import javax.swing.text.html.StyleSheet;

/**
 * A frame that is also its own listener for action, item, popup menu, mouse, caret and hyperlink
 * events, and that also implements Printable.
 */
class Ebd1007 extends JFrame implements
   Printable,
   ActionListener,
   ItemListener,
   PopupMenuListener,
   MouseListener,
   CaretListener,
   HyperlinkListener
{
    /**
     * In gotoChapter, each item in the first row enables lines with one tag. The matching item
     * ending in 1 decides whether those lines are tested for the search string or only held and
     * flushed with their group.
     */
    JCheckBoxMenuItem mB, mC, mU, mX, mH;
    JCheckBoxMenuItem mB1, mC1, mU1, mX1, mH1;

    /**
     * getGoChapter looks up the line at this stored offset, not at the caret of the pane it is
     * given.
     */
    int mcu = 0;

    /**
     * Lines of the current group that are held back until a line of the group matches. It is
     * emptied whenever a line with the first tag starts a new group.
     */
    String buff = "";
    /**
     * Holds only lines with the fourth tag, so the fifth-tag branch can write them after the lines
     * in buff.
     */
    String buff1 = "";

    protected JComboBox m_cbbook1;
    protected JComboBox m_cbchapter1;
    /**
     * Indexed by m_chapterno to build the chapter label that gotoChapter searches for.
     */
    protected String m_chapter1[];

    /**
     * Both indices are zero-based; getGoChapter subtracts one from the one-based numbers it
     * parses.
     */
    protected int m_bookno = 0;
    protected int m_chapterno = 0;

    JTextPane m_text2;
    protected JTextPane m_htext2, m_htext5;

    protected StyleContext m_context;

    protected CustomHTMLEditorKit m_kit2, m_kit5;
    protected MutableHTMLDocument m_hdoc2, m_hdoc5;

    /**
     * Scratch string shared by doSearch1 and doSearch2; after each match it holds the rest of the
     * line.
     */
    String kp = null;
    /**
     * Font size for every attribute set built here; when it is 0, getGoToText2 and getGoToText5
     * skip the final resize.
     */
    int msize = 14;
    /**
     * Space, tab, newline and colon split the first words of a line in getGoChapter.
     */
    private char[] tseparators = {' ', '\t', '\n', ':'};

    /**
     * Its text is the word that getGoToText5 hands to doSearch3.
     */
    JTextField txtss1;

    /**
     * Scratch pane where getGoToText2 and getGoToText5 assemble markup before it is parsed.
     */
    private JTextPane m_htext780;

    /**
     * Maps the second word of a line to its ChapData; getGoChapter reads only s1, a one-based book
     * number held as text.
     */
    HashMap<String, ChapData> mhfd2;

    /**
     * Gives each document its own StyleSheet that includes the kit's shared sheet, so rules added
     * to one document stay out of the kit's sheet. The document it returns is a
     * MutableHTMLDocument, which the casts in getGoToText2 and getGoToText5 rely on.
     */
    class CustomHTMLEditorKit extends HTMLEditorKit {
        public Document createDocument() {
    		StyleSheet styles = getStyleSheet();
    		StyleSheet ss = new StyleSheet();

    		ss.addStyleSheet(styles);

    		MutableHTMLDocument doc = new MutableHTMLDocument(ss);
    		doc.setParser(getParser());
    		doc.setAsynchronousLoadPriority(4);
    		// The token threshold makes the parser move content into the document in batches of
    		// 100 tokens instead of holding everything until the end.
    		doc.setTokenThreshold(100);
    		return doc;
    	    }
    }

    /**
     * Five strings and a colour; in this code only s1 is read.
     */
    class ChapData{
        public String s1;
        public String s2;
        public String s3;
        public String s4;
        public String s5;
        public Color cc;

        public ChapData(String aa1, String aa2,String aa3,String aa4,String aa5,Color n1){
            s1 = aa1;
            s2 = aa2;
            s3 = aa3;
            s4 = aa4;
            s5 = aa5;
            cc = n1;

        }
    }


    /**
     * The sk parameter is overwritten and txt is never read; the line comes from m_htext2 at the
     * offset mcu.
     */
    public void getGoChapter(JTextPane txt,String sk) {
        Object attr = null;

        int bb = 0,cc = 0;
        int cu=txt.getCaretPosition();
        int cu1 = mcu;

        System.out.println(">>"+cu+"/"+cu1+":"+mcu);

        int cntu= 0;
        String kk1 = "";
        String txtsk = "";
        String txt1 = "";
        String txt2 = "";
        String txt3 = "";
        String txt4 = "";

        String buffx[] = new String[10];
        int jl = 0;
        int cntt = 0, cntb = 0;
        int cnt = 0;

	try{
	    // Locate the line around the stored position and split its first words
	    boolean bb1= (m_htext2.getText(cu1,1).charAt(0) == '\n');
	    // If the stored offset is on a line's own newline, stepping back one keeps the backward
	    // scan from stopping on that same character. It then finds the newline that ends the
	    // previous line.
	    if(bb1){ cu1--;}

	    // cntt becomes the offset of the newline before the line; with no earlier newline it stays
	    // 0.
	    for(int i=cu1;i>=0;i--){
		String ss = m_htext2.getText(i, 1);
		System.out.println(">>"+(int)ss.charAt(0)+"/"+ss);
		    if(ss.charAt(0) == '\n'){
			cntt = i;
			cntb = cu1;
			break;
		    }
	    }
	    for(int i=cu1;i<=m_htext2.getText().length();i++){
		String ss = m_htext2.getText(i, 1);
		System.out.println("B>>"+(int)ss.charAt(0)+"/"+ss);

		if(ss.charAt(0) == '\n'){
		    cntb = i;
		    break;
		}
	    }

	    // Takes cntb - cntt + 1 characters, so both bounding newlines are included; for cntt=10
	    // and cntb=25 that is the 16 characters from 10 through 25.
	    sk = m_htext2.getText(cntt,cntb - cntt + 1);
	    // Only the first 12 characters are split. A word is stored only when a separator follows
	    // it inside that window, so the last partial word is dropped.
	    if(sk.length() >= 12){
		bb = 12;
	    }
	    else{
		bb = sk.length();
	    }
	    int jj = 0;
	    // Presetting slots 0 to 6 means a missing word reads as "" rather than null. Example:
	    // "\nab K 12:3 text" gives "ab", "K", "12" and "3", so buffx[1] is "K" and buffx[2] is
	    // "12".
	    buffx[0] = ""; buffx[1] = ""; buffx[2] = "";
	    buffx[3] = ""; buffx[4] = ""; buffx[5] = "";
	    buffx[6] = "";

	    for (int i=0; i < bb; i++) {
		if (!isSeparator(sk.charAt(i))) {
		    txt4 = txt4 + sk.substring(i, i+1);

		} else {
		    if(!txt4.equals("")){
			buffx[jj] = txt4;
			txt4 = "";
			System.out.println("Akk1>>"+txt4+">>"+jj+"/"+buffx[jj]);
			jj++;
		    }
		}
	    }

	}
        catch(Exception e){e.printStackTrace(); System.err.println("error: "+e.toString());}

	System.out.println("jj1="+bb+"<kp>>"+buffx[1]+"/"+buffx[2]);

        // If the key is not in the map, the book selection and m_bookno keep their previous
        // values.
        ChapData hf = mhfd2.get(buffx[1]);

	try{
	    if(hf != null){
		    // A non-numeric s1 ends the method before anything is redrawn.
		    m_cbbook1.setSelectedIndex(Integer.parseInt(hf.s1) - 1);
		    m_bookno = Integer.parseInt(hf.s1) - 1;
	    }
        }catch(NumberFormatException e){return;}

        try{
            // An empty or non-numeric chapter word throws NumberFormatException, which is
            // swallowed, so nothing is refreshed.
            m_cbchapter1.setSelectedIndex(Integer.parseInt(buffx[2]) - 1);
            m_chapterno = Integer.parseInt(buffx[2]) - 1;

            String v1 = m_book[m_bookno][1];
            // Column 1 of the book's m_book row, then the chapter label and a colon. gotoChapter
            // uses this as the string a line must contain to count as a match.
            String cm = v1+" "+m_chapter1[m_chapterno]+":";

            // gotoChapter only appends, so the pane is cleared first.
            m_text2.setText("");

            String sk3 = txtss1.getText();

	    gotoChapter(m_text2,m_bookno,cm);

            // getGoToText5 reads m_text2, clears it and shows the result in m_htext5, using sk3 as
            // its search word.
            getGoToText5(m_text2,sk3);

            m_htext5.setCaretPosition(0);
        }catch(NumberFormatException e){}
    }

    /**
     * Turns the plain lines of txt into table rows in m_htext5, with each finished row passed to
     * doSearch3 along with ss. Every '.' closes a cell, so "3. text" becomes a first cell "3." and
     * a second cell " text".
     */
    public void getGoToText5(JTextPane txt,String ss) {
        Object attr = null;

        int bb = 0,cc = 0;
        int cu=0;

        int u = 0;
        int cntu= 0;
        String kk = "";
        String txtsk = "";
        String txt1 = "";
        String txt2 = "";
        String txt3 = "";
        String txt4 = "";

        String buffx[] = new String[10];
        int jl = 0;
        int cntt = 0, cntb = 0;

	SimpleAttributeSet attrs1 = new SimpleAttributeSet();

	StyleConstants.setForeground(attrs1,Color.black);
	StyleConstants.setBold(attrs1,false);
	StyleConstants.setFontSize(attrs1, msize);

	int i = 0;

        try{

	    m_htext780.setEditable(true);
	    m_htext780.setText("");

	    // Build an HTML table: verse number in the first cell, text in the second
	    append8(m_htext780,"<html><body><table border = 0><tr><td width=25% valign=top>",attrs1);

	    txt1 = txt.getText();

	    // txt2 collects the current row character by character. Text after the final newline stays
	    // in txt2 and is never written.
	    for(int y=0;y<txt1.length();y++){
		String tt = txt1.substring(y, y+1);
		if(tt.charAt(0) == '.'){
		    txt2 = txt2 + tt + "</td><td width = 75% valign=top>";
		}
                else if(tt.charAt(0) == '\n'){
		    txt3 = txt2 + "</td></tr>\n" ;

		    doSearch3(m_htext780,txt3,ss);

                    txt2 = "<tr><td width=25% valign=top>";
                }
                else{
                    txt2 = txt2 + tt;
                }
	    }

	}
        catch(Exception e){e.printStackTrace(); System.err.println("error: "+e.toString());}

	// Runs even when the loop threw, so the table and document tags are always closed.
	append8(m_htext780,"</table></body></html>",attrs1);

	m_htext780.setEditable(false);
	m_htext5.setEditable(true);
        m_htext5.setText("");

	try {
	    StringReader sr = new StringReader(m_htext780.getText());
	    // Each call makes a new kit and document, replacing m_kit5 and m_hdoc5.
	    m_kit5 = new CustomHTMLEditorKit();
	    m_hdoc5 = (MutableHTMLDocument)m_kit5.createDocument();

	    m_htext5.setEditorKit(m_kit5);
	    m_htext5.setDocument(new HTMLDocument());
	    // The document's StyleSheet is a StyleContext, so it can be kept in m_context.
	    m_context = m_hdoc5.getStyleSheet();

	    m_kit5.read(sr,m_hdoc5,0);
	    sr.close();

	    m_htext5.setDocument(m_hdoc5);
	    m_htext5.setEditable(false);

	    txt.setText("");

	    // The font size is applied after parsing, through setAttributeSet2, with the pane briefly
	    // editable.
	    if(msize != 0){
		m_htext5.setEditable(true);
	        SimpleAttributeSet attrs = new SimpleAttributeSet();
	        StyleConstants.setFontSize(attrs, msize);
	        setAttributeSet2(m_htext5,attrs);
	        m_htext5.setEditable(false);
	    }
	    m_htext5.setCaretPosition(0);

	    }
	    catch(Exception e) {
		showError(e, "Error: "+e);
		// Any failure while parsing or installing the document ends the program after showError.
		System.exit(0);
	    }
    }
    /**
     * Same conversion as getGoToText5, but into m_htext2. It reuses m_kit2, which must already
     * exist because no kit is created here, and it resizes with setAttributeSet1.
     */
    public void getGoToText2(JTextPane txt,String ss) {
        Object attr = null;

        int bb = 0,cc = 0;
        int cu=0;

        int u = 0;
        int cntu= 0;
        String kk = "";
        String txtsk = "";
        String txt1 = "";
        String txt2 = "";
        String txt3 = "";
        String txt4 = "";

        String buffx[] = new String[10];
        int jl = 0;
        int cntt = 0, cntb = 0;

	SimpleAttributeSet attrs1 = new SimpleAttributeSet();

	StyleConstants.setForeground(attrs1,Color.black);
	StyleConstants.setBold(attrs1,false);
	StyleConstants.setFontSize(attrs1, msize);

	int i = 0;

        try{

	    m_htext780.setEditable(true);
	    m_htext780.setText("");

	    // Build an HTML table: verse number in the first cell, text in the second
	    append8(m_htext780,"<html><body><table border = 0><tr><td width=25% valign=top>",attrs1);

	    txt1 = txt.getText();

	    for(int y=0;y<txt1.length();y++){
		String tt = txt1.substring(y, y+1);
		if(tt.charAt(0) == '.'){
		    txt2 = txt2 + tt + "</td><td width = 75% valign=top>";
		}
                else if(tt.charAt(0) == '\n'){
		    txt3 = txt2 + "</td></tr>\n" ;

		    doSearch3(m_htext780,txt3,ss);

                    txt2 = "<tr><td width=25% valign=top>";
                }
                else{
                    txt2 = txt2 + tt;
                }
	    }

	}
        catch(Exception e){e.printStackTrace(); System.err.println("error: "+e.toString());}

	append8(m_htext780,"</table></body></html>",attrs1);

	m_htext780.setEditable(false);
        m_htext2.setEditable(true);
        m_htext2.setText("");

	try {
	    StringReader sr = new StringReader(m_htext780.getText());
	    m_hdoc2 = (MutableHTMLDocument)m_kit2.createDocument();

	    // An empty HTMLDocument is shown while m_hdoc2 is read. The reader is closed only after
	    // the filled document is installed.
	    m_htext2.setDocument(new HTMLDocument());

	    m_kit2.read(sr,m_hdoc2,0);

	    m_htext2.setDocument(m_hdoc2);

	    sr.close();

	    m_htext2.setEditable(false);

	    if(msize != 0){
		m_htext2.setEditable(true);
	        SimpleAttributeSet attrs = new SimpleAttributeSet();
	        StyleConstants.setFontSize(attrs, msize);
	        setAttributeSet1(m_htext2,attrs);
	        m_htext2.setEditable(false);
	    }
	    m_htext2.setCaretPosition(0);

	    }
	    catch(Exception e) {
		showError(e, "Error: "+e);
		System.exit(0);
	    }
    }

    /**
     * Merges attrs straight into the element's own attribute set; a null element or set does
     * nothing. The element's attributes must be a MutableAttributeSet, otherwise the cast throws
     * and the empty finally block lets it propagate.
     */
    public void addAttributes(Element e, AttributeSet attrs) {
    		if((e != null)&&(attrs != null)) {
    			try {
    				MutableAttributeSet mattr=(MutableAttributeSet)e.getAttributes();
    				mattr.addAttributes(attrs);
    			} finally {
    			}
    		}
    		return;
    }

    /**
     * Linear scan of the four separators.
     */
    public boolean isSeparator(char ch) {
        for (int i=0; i<tseparators.length; i++) {
            if (ch==tseparators[i])
                return true;
        }
        return false;
    }

    /**
     * Reads the resource named by filelist2[mno], upper-cased, under bibleall5/ next to this
     * class, and appends lines to textpane. A line with the first tag starts a group, and i1 turns
     * 1 once a line of the group matches ss. Before that, enabled lines are held; from then on,
     * lines are written at once with the held ones first. Example with filtering on: T1 "a" is
     * held, T2 "b cm" writes "a", then "b cm" with cm red, and T3 "c" is written directly.
     */
    public void gotoChapter(JTextPane textpane,int mno,String ss) {
	Object attr = null;
	int i = 0;

	SimpleAttributeSet set = new SimpleAttributeSet();
	StyleConstants.setForeground(set,Color.black);
	StyleConstants.setBold(set,false);
	StyleConstants.setFontSize(set, msize);


	SimpleAttributeSet set1 = new SimpleAttributeSet();
	StyleConstants.setForeground(set1,Color.red);
	StyleConstants.setBold(set1,false);
	StyleConstants.setFontSize(set1, msize);
	SimpleAttributeSet set2 = new SimpleAttributeSet();
	StyleConstants.setForeground(set2,Color.blue);

 	SimpleAttributeSet set3 = new SimpleAttributeSet();
	StyleConstants.setForeground(set3,Color.red);
	StyleConstants.setBold(set3,false);
	StyleConstants.setFontSize(set3, msize);
	SimpleAttributeSet set4 = new SimpleAttributeSet();
	StyleConstants.setForeground(set4,Color.blue);
 	SimpleAttributeSet set5 = new SimpleAttributeSet();
	StyleConstants.setForeground(set5,Color.black);
	StyleConstants.setBold(set5,false);
	StyleConstants.setFontSize(set5, msize);

	int j = mno;

        try{
	    System.out.println("/"+j+"/"+filelist2[j]);
	    URL url = Ebd1007.class.getResource("bibleall5/"+filelist2[j].toUpperCase());
	    DataInputStream a = new DataInputStream(url.openStream());

	    InputStreamReader b = new InputStreamReader(a);
	    BufferedReader c = new BufferedReader(b);


	    i=0;
            int i1 = 0;
	    System.out.println(">"+filelist2[j]);
	    System.out.println(">"+msize);
	    System.out.println(">"+ss);

            try {
	        // i acts as the stop flag; it becomes 1 when readLine returns null or EOFException is
	        // thrown.
	        while(i==0) {
		    try {
		        String s = c.readLine();

	        	if(s==null) {
	            		i=1;
 			} else {
                            // Blank lines are skipped and have no effect on the group state.
                            if(!s.trim().equals("")){
                                // Each line starts with a two-character version tag
                                if(s.trim().substring(0, 2).equals("\u601d\u9ad8")) {
                                    // Resetting here, before the branches below, means a first-tag
                                    // line always opens a new group even when mB is off.
                                    i1 = 0;
                                    buff = "";
                                    buff1 = "";
                                }
                                if(s.trim().substring(0, 2).equals("\u601d\u9ad8") && mB.isSelected()){
                                    if(mB1.isSelected()){
                                        if(s.indexOf(ss) != -1){
                                            append(textpane,buff,set);
                                            doSearch1(textpane,s,ss);
                                            buff = "";
                                            i1 = 1;
                                        }
                                        else {
                                            if(i1 != 0){
                                                append(textpane,buff,set);
                                                append(textpane,s,set);
                                                append(textpane,"\n",set);
                                                buff = "";
                                            }
                                            else{
                                                buff = buff + s +"\n";
                                            }
                                        }
                                    }
                                    else{
                                        // With mB1 off, the line is only held; i1 was just reset,
                                        // so it waits for a later match or flush in the group.
                                        buff = buff + s +"\n";

                                    }
                                }

                                if(s.trim().substring(0, 2).equals("\u7267\u9748") && mC.isSelected()){
                                if(mC1.isSelected()){
                                    if(s.indexOf(ss) != -1){
                                            append(textpane,buff,set);
                                            doSearch1(textpane,s,ss);
                                            buff = "";
                                            i1 = 1;
                                    }
                                    else {
                                            if(i1 != 0){
                                                append(textpane,buff,set);
                                                append(textpane,s,set);
                                                append(textpane,"\n",set);
                                                buff = "";
                                            }
                                            else{
                                                buff = buff + s+"\n";
                                            }
                                    }
                                }
                                else{
                                    // Without word filtering, the line is written if the group has
                                    // already matched and held otherwise.
                                    if(i1 != 0){
                                        append(textpane,buff,set);
                                        append(textpane,s,set);
                                        append(textpane,"\n",set);
                                        buff = "";
                                    }
                                    else{
                                        buff = buff + s+"\n";
                                    }
                                }
                                }

                                if(s.trim().substring(0, 2).equals("\u5433\u8b6f") && mU.isSelected()){
                                if(mU1.isSelected()){
                                    if(s.indexOf(ss) != -1){
                                            append(textpane,buff,set);
                                            doSearch1(textpane,s,ss);
                                            buff = "";
                                            i1 = 1;
                                    }
                                     else {
                                            if(i1 != 0){
                                                append(textpane,buff,set);
                                                append(textpane,s,set);
                                                append(textpane,"\n",set);
                                                buff = "";
                                            }
                                            else{
                                                buff = buff + s+"\n";
                                            }
                                    }
                                 }
                                 else{
                                    if(i1 != 0){
                                        append(textpane,buff,set);
                                        append(textpane,s,set);
                                        append(textpane,"\n",set);
                                        buff = "";
                                    }
                                    else{
                                        buff = buff + s+"\n";
                                    }
                                }
                                }

                               // Fourth-tag lines are held in buff1 rather than buff and written
                               // with set5.
                               if(s.trim().substring(0, 2).equals("\u65b0\u7f8e") && mX.isSelected()){
                               if(mX1.isSelected()){
                                    if(s.indexOf(ss) != -1){
                                            append(textpane,buff,set);
                                            doSearch1(textpane,s,ss);
                                            buff = "";
                                            i1 = 1;
                                     }
                                    else {
                                            if(i1 != 0){
                                                append(textpane,buff,set);
                                                append(textpane,s,set5);
                                                append(textpane,"\n",set5);
                                                buff = "";
                                                buff1 = "";
                                            }
                                            else{
                                                // Held until a fifth-tag line flushes buff1 after
                                                // buff.
                                                buff1 = buff1 + s+"\n";
                                            }
                                    }
                               }
                               else{
                                    if(i1 != 0){
                                        append(textpane,buff,set);
                                        append(textpane,s,set5);
                                        append(textpane,"\n",set5);
                                        buff = "";
                                        buff1 = "";
                                    }
                                    else{
                                        buff1 = buff1 + s+"\n";
                                    }
                                }
                                }

                                // The fifth tag writes buff, then buff1, then its own line, so
                                // held fourth-tag lines always come after the other held lines.
                                if(s.trim().substring(0, 2).equals("\u548c\u5408") && mH.isSelected()){
                                if(mH1.isSelected()){
                                    if(s.indexOf(ss) != -1){

                                            append(textpane,buff,set);

                                            append(textpane,buff1,set5);

                                            doSearch1(textpane,s,ss);
                                            buff = "";
                                            buff1 = "";

                                            i1 = 1;
                                    }
                                    else {
                                            if(i1 != 0){
                                                append(textpane,buff,set);
                                                append(textpane,buff1,set5);
                                                append(textpane,s,set);
                                                append(textpane,"\n",set);
                                                buff = "";
                                                buff1 = "";
                                            }
                                            else{
                                                buff = buff + s+"\n";
                                            }
                                    }
                                }
                                else{
                                    if(i1 != 0){
                                        append(textpane,buff,set);
                                        append(textpane,buff1,set5);
                                        append(textpane,s,set);
                                        append(textpane,"\n",set);
                                        buff = "";
                                        buff1 = "";
                                    }
                                    else{
                                        // With no match in the group, its held lines are dropped
                                        // here rather than carried forward.
                                        buff = "";
                                        buff1 = "";
                                    }
                                }
                                }
                            }
			}

		    } catch(EOFException e) {
		 	i=1;
		    }
		}
		a.close();
	    } catch (Exception e) {
		System.out.println("|"+e);
	    }

        } catch(IOException e) {
	    System.out.println("|"+e);
        }

	return;
    }

/**
 * Appends s1 to usrjt with each occurrence of kk in red, then a newline. Example: "ab cd ab" with
 * kk "cd" writes "ab " black, "cd" red and " ab" black. A match at index 0 gives y1 == 0, which
 * counts as no match, so the whole remainder is written black; an empty kk therefore writes the
 * line in one piece.
 */
public void doSearch1(JTextPane usrjt,String s1,String kk) {
	int y1 = 0,y2 = 0;
	Object attr = null;

	SimpleAttributeSet set = new SimpleAttributeSet();
	StyleConstants.setForeground(set,Color.black);
	StyleConstants.setBold(set,false);
	StyleConstants.setFontSize(set, msize);

	SimpleAttributeSet set1 = new SimpleAttributeSet();
	StyleConstants.setForeground(set1,Color.red);
	StyleConstants.setBold(set1,false);
	StyleConstants.setFontSize(set1, msize);

	SimpleAttributeSet set2 = new SimpleAttributeSet();
	StyleConstants.setForeground(set2,Color.blue);

	// Append the line, showing each occurrence of the search word in red
	do{
	    y1 = s1.indexOf(kk);

	    // With no match, kp keeps the whole remainder, which the else branch writes.
	    kp = s1;

	    if(y1 > 0){
			kp = s1.substring(0,y1);
			if(!kp.equals("")){
			    append(usrjt,kp,set);
			}
		        append(usrjt,kk,set1);
			// The rest after the match becomes the input of the next pass.
			kp = s1.substring(y1+kk.length());
	    }
	    else{
			append(usrjt,kp,set);
	    }
	    s1 = kp;

	}while(y1 > 0);
	    append(usrjt,"\n",set);
}

    /**
     * Same splitting as doSearch1, writing the plain parts with set5 and each match with set2. It
     * uses the same y1 > 0 test, so a match at the very start is not coloured.
     */
    public void doSearch2(JTextPane usrjt,String s1,String kk) {
	int y1 = 0,y2 = 0;
	Object attr = null;

	SimpleAttributeSet set = new SimpleAttributeSet();
	StyleConstants.setForeground(set,Color.black);
	StyleConstants.setBold(set,false);
	StyleConstants.setFontSize(set, msize);

	SimpleAttributeSet set1 = new SimpleAttributeSet();
	StyleConstants.setForeground(set1,Color.red);
	StyleConstants.setBold(set1,false);
	StyleConstants.setFontSize(set1, msize);

        SimpleAttributeSet set2 = new SimpleAttributeSet();
        StyleConstants.setForeground(set2,Color.red);
        StyleConstants.setBold(set2,false);
        StyleConstants.setFontSize(set2, msize);

	SimpleAttributeSet set3 = new SimpleAttributeSet();
	StyleConstants.setForeground(set3,Color.blue);
        SimpleAttributeSet set4 = new SimpleAttributeSet();
        StyleConstants.setForeground(set4,Color.blue);

 	SimpleAttributeSet set5 = new SimpleAttributeSet();
	StyleConstants.setForeground(set5,Color.black);
	StyleConstants.setBold(set5,false);
	StyleConstants.setFontSize(set5, msize);

	// Same as doSearch1, but appends to the default text pane
	do{
	    y1 = s1.indexOf(kk);

	    kp = s1;

	    if(y1 > 0){
			kp = s1.substring(0,y1);
			if(!kp.equals("")){
			    append(kp,set5);
			}
		        append(kk,set2);
			kp = s1.substring(y1+kk.length());
	    }
	    else{
            append(kp,set5);
	    }
	    s1 = kp;

	}while(y1 > 0);
	    // Ends the line, as doSearch1 does, so consecutive calls give one line each.
	    append("\n",set5);
    }

}
