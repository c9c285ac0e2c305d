/*
 * Shows a modal address picker whose lists cascade from database tables. The first list holds
 * every address1f name; a click on one fills the second list with the address2f names under its
 * code, and a click there fills the third list with the matching address3f names. A click in the
 * third list joins the three chosen names into the text field, adds that text to selActno, sets
 * result and hides the dialog, which lets showQuery return. The maps c2n1 to c2n3 keep each shown
 * name's code, and the shared fields stmt and rs carry the database work. The fourth list and the
 * fifth panel start empty, and nothing here fills them.
 */
package util;

import ass.DBSingleton;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.HashMap;
import java.util.Vector;

import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

public class HelpAddress extends QueryDialog11 implements ActionListener,ItemListener,MouseListener{

	FRecordSet frs11;
	FRecordSet frs21;
	Ffile fd1;
	Screen1 scr1;
	JTextField txtss1;
	JButton[] But2 = new JButton[7];
	JButton[] But = new JButton[42];
	JButton jyyup,jyydown,jmmup,jmmdown;
	JComboBox combo1,combo2;
	/**
	 * These maps are filled as each level loads and are never cleared, so a name from an earlier
	 * load stays mapped. When two rows share a name, the code of the row read last is kept.
	 */
	HashMap<String,String> c2n1 = new HashMap<String,String>();//name -> code
	HashMap<String,String> c2n2 = new HashMap<String,String>();//name -> code
	HashMap<String,String> c2n3 = new HashMap<String,String>();//name -> code
	String colval ="";
	int daysInMonth;
	EditKeyReturn e1,e2;
	JPanel aa,jp2;
	Font fn;
	/**
	 * Collects the chosen address text. showQuery clears it, and getResultValue hands out this
	 * same Vector.
	 */
	Vector<String> selActno = new Vector<String>();
	boolean result = false;
	private Container container1;
	private Container c1;
	private GridBagLayout gbLayout;
	private GridBagConstraints gbConstraints;
	private DataModel mode1;
	private DataModel mode2;
	private DataModel mode3;
	private DataModel mode4;
	private JList jlist1;
	private JList jlist2;
	private JList jlist3;
	private JList jlist4;
	JScrollPane sjlist1;
	JScrollPane sjlist2;
	JScrollPane sjlist3;
	JScrollPane sjlist4;
	/**
	 * tmp1 to tmp3 hold the names last clicked in the first three lists, and the third-level click
	 * joins them.
	 */
	String tmp1 = "";
	String tmp2 = "";
	String tmp3 = "";
	String tmp4 = "";
	private Connection con; //Connection
	private Statement stmt; //Statement
	private ResultSet rs; //Cursor
	
	/**
	 * Opens one Statement on the shared connection for the first-level query. If creating it
	 * fails, the message is printed and stmt stays null, so getJList1 catches the resulting
	 * exception and returns an empty list.
	 */
	public HelpAddress(){
		setTitle("日期選項HelpAddress");
		con=DBSingleton.getDBConnect();
		try{
			stmt = con.createStatement(); 
		}
		catch(Exception e){
			System.out.println("|"+e.getMessage());
		}	
	}
	
	/**
	 * Rebuilds the whole content pane: removeAll drops the previous panels and new models and
	 * lists are made. This dialog listens for clicks on all four lists, and the first list is
	 * loaded before pack sizes the window.
	 */
	private void setGUI(){	
		fn = new Font("新細明體",Font.PLAIN,(int)16);
		setFont(fn);		
		container1 = getContentPane();		
		container1.removeAll();
		gbLayout = new GridBagLayout();
		container1.setLayout(new BorderLayout());		
		JPanel jp = new JPanel();
		txtss1 = new JTextField(30);
		jp.add(new JLabel("住址:"));
		jp.add(txtss1);
		container1.add(jp,"North");
		// Five equal columns: four list scroll panes and one empty panel.
		JPanel jp1 = new JPanel(new GridLayout(1,5));
		JPanel jt5 = new JPanel();
		mode1 = new DataModel();
		mode2 = new DataModel();
		mode3 = new DataModel();
		mode4 = new DataModel();
		jlist1 = new JList(mode1);
		jlist2 = new JList(mode2);
		jlist3 = new JList(mode3);
		jlist4 = new JList(mode4);
		sjlist1 = new JScrollPane(jlist1);
		sjlist2 = new JScrollPane(jlist2);
		sjlist3 = new JScrollPane(jlist3);
		sjlist4 = new JScrollPane(jlist4);
		jp1.add(sjlist1);
		jp1.add(sjlist2);
		jp1.add(sjlist3);
		jp1.add(sjlist4);
		jp1.add(jt5);
		jlist1.addMouseListener(this);		
		jlist2.addMouseListener(this);		
		jlist3.addMouseListener(this);		
		jlist4.addMouseListener(this);		
		container1.add(jp1,"Center");
		String [] st1 = getJList1("");
		loadList(mode1,st1);
		pack();
	}
	
	/**
	 * The argument is not used. Every address1f row is read in name order; each name is recorded
	 * with its code in c2n1 and returned in that order. A failure part way through is printed, and
	 * the names read so far are returned.
	 */
	public String[] getJList1(String addr1) {
		Object [] obj = null;
		Vector<String> V = new Vector<String>();
		String str = "";
		try {
			str = "select * from address1f ";
			str +=" order by addr1nm";
			rs = stmt.executeQuery(str);		
			while(rs.next()) {
				String a2 = rs.getString("addr1no");	
				String b2 = rs.getString("addr1nm");	
				c2n1.put(b2,a2);//住址集合
				V.addElement(b2);
			}
		}
		catch (Exception e) {
			System.out.println(e);	
		}
		// Copies the names into an array, which is empty when no row was read.
		String [] str1 = new String[V.size()];		
		for (int i = 0;i < V.size();i++) {
			str1[i] = (String) V.elementAt(i);				
		}		
		return str1;
	}
	
	//取縣市的區域[address2f]
	public String[] getJList2(String addr1) {
		Object [] obj = null;
		Vector<String> V = new Vector<String>();
		String str = "";
		try {
			str = "select * from address2f ";
			str +=" where addr1no = ?";
			String str2 = str;
			str2 +=" order by addr2nm";
			// The parent code is bound as a parameter rather than joined into the SQL text.
			PreparedStatement ps = con.prepareStatement(str2);
			ps.setString(1,addr1);
			rs = ps.executeQuery();		
			while(rs.next()) {
				String a2 = rs.getString("addr2no");	
				String b2 = rs.getString("addr2nm");	
				c2n2.put(b2,a2);//區域集合
				V.addElement(b2);
			}
		}
		catch (Exception e) {
			System.out.println(e);	
		}
		String [] str1 = new String[V.size()];		
		for (int i = 0;i < V.size();i++) {
			str1[i] = (String) V.elementAt(i);				
		}		
		return str1;
	}
		
	//取區域的里[address3f]
	public String[] getJList3(String addr2) {
		Object [] obj = null;
		Vector<String> V = new Vector<String>();
		String str = "";
		try {
			str = "select * from address3f ";
			str +=" where addr2no = ?";
			String str2 = str;
			str2 +=" order by addr3nm";
			PreparedStatement ps = con.prepareStatement(str2);
			ps.setString(1,addr2);
			rs = ps.executeQuery();		
			// Works like getJList2 one level down: rows are matched by addr2no, and each name is
			// stored with its code in c2n3.
			while(rs.next()) {
				String a2 = rs.getString("addr3no");	
				String b2 = rs.getString("addr3nm");	
				c2n3.put(b2,a2);//里集合
				V.addElement(b2);
			}
		}
		catch (Exception e) {
			System.out.println(e);	
		}
		String [] str1 = new String[V.size()];		
		for (int i = 0;i < V.size();i++) {
			str1[i] = (String) V.elementAt(i);				
		}		
		return str1;
	}
	
	/**
	 * Places jp2 in the centre area and repacks the dialog.
	 */
	private void setDateGui(String str){		
		container1.add(jp2,"Center");
		pack();		
	}
		
	public void actionPerformed(ActionEvent e){
	}
	
	public void showQuery(){
		// setGUI runs on every call and replaces the panels, so each showing offers fresh lists and
		// starts with no result.
		selActno.clear();
		result = false;
		setGUI();
		// Because the dialog is modal, setVisible(true) blocks until the dialog is hidden, for
		// example by a third-level click, so getResult and getResultValue are read afterwards.
		setModal(true);
		setVisible(true);		
	}
	
	public void showQuery2(){
		// Does the same as showQuery: it clears the result, rebuilds the lists and blocks while
		// the dialog is shown.
		selActno.clear();
		result = false;
		setGUI();
		setModal(true);
		setVisible(true);		
	}
	
	/**
	 * Returns the live selActno, so the next showQuery or showQuery2 clears what the caller holds.
	 */
	public Vector getResultValue(){
		return selActno;
	}
	
	public boolean getResult(){
		return result;
	}
	
	public void itemStateChanged(ItemEvent e) {
	}

	public void mousePressed(MouseEvent e) {
	}
	
	public void mouseReleased(MouseEvent e) {
	}
	
	/**
	 * A label-and-fields row like FormClass3. Its combo-box constructor only adds the given combo
	 * and attaches the key-return handler to t, which stays off the panel. Its t2 field has the
	 * type HelpAddress.JFixedLengthDocument, because the member class takes precedence over the
	 * package-level class of the same name.
	 */
	class FormClass extends JPanel{
		int tagindex;
		JTextField t;
		JLabel lbl2;
		JFixedLengthDocument t2;
		JTextField t1;
		EditKeyReturn e1;	
		JComboBox combo = null;
			
		public FormClass(String L,int i,int tag,int restr) {
			lbl2 = new JLabel(L);
			lbl2.setForeground(Color.blue);
			lbl2.setFont(new Font("新細明體",0,12));
			tagindex = tag;
			add(lbl2);
			add(t = new JTextField( t2 = new JFixedLengthDocument(restr),"",i));
			t2.JFixedNext(t);
			t1 = new JTextField("",i);
			e1 = new EditKeyReturn(t);
		}
		
		public FormClass(String L,int i,int tag,int restr,boolean b) {
			lbl2 = new JLabel(L);
			lbl2.setForeground(Color.blue);
			lbl2.setFont(new Font("新細明體",0,12));
			tagindex = tag;
			add(lbl2);
			add(t = new JTextField( t2 = new JFixedLengthDocument(restr),"",i));
			t2.JFixedNext(t);
			t1 = new JTextField("",i);
			if(b==true)
				e1 = new EditKeyReturn(t);
		}

		public FormClass(String L,int i){
			lbl2 = new JLabel(L);
			lbl2.setForeground(Color.blue);
			lbl2.setFont(new Font("新細明體",0,12));
			add(lbl2);
			add(t1 = new JTextField("",i));
			t = new JTextField("",i);
			t1.setEditable(false);
			t1.setFocusable(false);		
		}
		
		public FormClass(String L,int i,boolean b){
			lbl2 = new JLabel(L);
			lbl2.setForeground(Color.blue);
			lbl2.setFont(new Font("新細明體",0,12));
			add(lbl2);
			add(t1 = new JTextField("",i));
			t = new JTextField("",i);
			t1.setEditable(false);
			if(b)
				e1 = new EditKeyReturn(t1);
		}
		
		public FormClass(String L,int i,JButton b,int i1) {
			this.setLayout(new FlowLayout(FlowLayout.LEFT));
			lbl2 = new JLabel(L);
			lbl2.setForeground(Color.blue);
			lbl2.setFont(new Font("新細明體",0,12));
			add(lbl2);
			add(t = new JTextField("",i));
			add(b);
			add(t1 = new JTextField("",i1));
			t1.setEditable(false);		
			e1 = new EditKeyReturn(t,t1);				
		}
		
		public FormClass(String L,int i,JComboBox c) {
			this.setLayout(new FlowLayout(FlowLayout.LEFT));
			combo = c;
			lbl2 = new JLabel(L);
			lbl2.setForeground(Color.blue);
			lbl2.setFont(new Font("新細明體",0,12));
			add(lbl2);
			t = new JTextField("",i);		
			add(combo);
			e1 = new EditKeyReturn(t);
		}
		
		public void setEditable(boolean b){
			t.setEditable(b);		
		}
		
		public void setNumberOnly(boolean b){
			t2.setNumberOnly(b);
		}
		
		public void setUpperCaseOnly(boolean b){
			t2.setUpperCaseOnly(b);
		}
		
		public void setNext(FormClass fc){
		}
		
		/**
		 * An empty field reads back as three spaces.
		 */
		public String getText(){
			if(t.getText().equals(""))
				return "   ";
			else
				return t.getText();
		}	
		
		public JLabel getLabel(){
			return lbl2;
		}
		
		public void setText(String s){
			t.setText(s);		
		}
		
		public void setText1(String s){
			t1.setText(s);		
		}
		
		public void setaFont(Font f){
			t.setFont(f);
		}

		public void setColor(Color c){
			t.setSelectedTextColor(c);
			t.selectAll();
			t.select(1,10);		
			t.setDisabledTextColor(c);
			t.updateUI();
		}
		
		public void selectAll(){
			t.selectAll();
		}

		}
	
	public void mouseEntered(MouseEvent e) {
	}
	
	public void mouseExited(MouseEvent e){
	}
	
	/**
	 * Each click is routed by its source list; locationToIndex maps the click point to a row, and
	 * that row's name drives the next step.
	 */
	public void mouseClicked(MouseEvent e) {
		System.out.println("test ");
		//地址JList1
		if (e.getSource() == jlist1) {
			int select = jlist1.locationToIndex(e.getPoint());
			tmp1 = (String)mode1.getElementAt(select);
			// The clicked name is turned back into its code through c2n1 before querying the
			// areas. A new choice replaces the second list and empties the third.
			String [] arr = getJList2(c2n1.get(tmp1));
			loadList(mode2,arr);
			loadList(mode3,new String[0]);
			jlist2.setModel(mode2);			
		}		
		//地址JList2
		if (e.getSource() == jlist2) {
			// A second-level click keeps the first list's choice and reloads only the third list,
			// from the code of the clicked name.
			int select = jlist2.locationToIndex(e.getPoint());
			tmp2 = (String)mode2.getElementAt(select);
			String [] arr = getJList3(c2n2.get(tmp2));
			loadList(mode3,arr);
			jlist3.setModel(mode3);			
		}
		//地址JList3
		if (e.getSource() == jlist3) {
			int select = jlist3.locationToIndex(e.getPoint());
			tmp3 = (String)mode3.getElementAt(select);
			// Choosing A, then B, then C gives the text "ABC", since the names are joined without
			// separators.
			txtss1.setText(tmp1+tmp2+tmp3);
			jlist3.setModel(mode3);			
			// The address goes back to the caller; hiding keeps result and selActno readable.
			selActno.add(txtss1.getText());
			setVisible(false);result = true;
		}
	}
	
	/**
	 * Empties the model before adding the given names in order, so an empty array leaves a blank
	 * list.
	 */
	private void loadList(DataModel list,String[] ary) {
		list.removeAllElements();
		for (int i = 0;i < ary.length;i++) {
			list.addElement(ary[i]);
		}		
	}
	
	/**
	 * A plain DefaultListModel, so that each of the four lists has its own model.
	 */
	class DataModel extends DefaultListModel {
	}
	
	/**
	 * Opens the picker on its own, using the shared database connection.
	 */
	public static void main(String[] args) {		 
	   	 HelpAddress k = new HelpAddress();
	   	 k.showQuery();
	}
	
	/**
	 * Follows the same rules as the package-level JFixedLengthDocument. Text that would push the
	 * length past maxLength is dropped and focus leaves f. With numberOnly on, text not found in
	 * the allowed digits and signs beeps instead of being inserted.
	 */
	public class JFixedLengthDocument extends PlainDocument {
		  private int maxLength;
		  public JTextField f;
		  private boolean upperCaseOnly = false;
		  private boolean numberOnly = false;
		   
		  public JFixedLengthDocument(int i) { maxLength = i; }
		   
		  public void JFixedNext(JTextField t) { f=t; }
		   
		  public void insertString(int offs, String s, AttributeSet a)
		    throws BadLocationException {
		    String validateString ="0123456789.+-";
		    if(getLength() + s.length() > maxLength) {
		      f.transferFocus();
		      System.out.println(getLength());
		    }
		    else{
		      if(numberOnly){
		    	  
		        // indexOf checks the inserted string as one run. A typed "5" passes, while a
		        // pasted "13" is rejected because those two characters are not adjacent in the
		        // allowed set.
		        if((validateString.indexOf(s) == -1)) Toolkit.getDefaultToolkit().beep();
		        else if(upperCaseOnly) super.insertString(offs, s.toUpperCase(), a);
		        else super.insertString(offs, s, a); 
		      }
		      else if(upperCaseOnly) super.insertString(offs, s.toUpperCase(), a);
		      else super.insertString(offs, s, a);
		    }
		  }
		  		   
		  public void setUpperCaseOnly(boolean b) { upperCaseOnly = b; }
		   
		  public void setNumberOnly(boolean b) { numberOnly = b; }
		  
		}
	/**
	 * Moves keyboard focus when Enter fires an action on the given field. With one argument, focus
	 * leaves that field; with two, it leaves the second component instead.
	 */
	class EditKeyReturn2 implements ActionListener{		
		JFrame f = null;
		JLabel label = null;
		JComponent tField =null;
		String keyString = "";
		
		public EditKeyReturn2(JTextField t1){
			t1.addActionListener(this);
			tField =t1;
		}

		public EditKeyReturn2(JTextField t1,JComponent tField2){
			t1.addActionListener(this);
			tField =tField2;
		}
		
		public void actionPerformed(ActionEvent e) {
			tField.transferFocus();
		}
		
		/**
		 * keyPressed repeats the Enter check for a key event passed to it directly; the class
		 * registers only as an ActionListener.
		 */
		public void keyPressed(KeyEvent e){
			int keyCode = e.getKeyCode();
			System.out.println(KeyEvent.getKeyText(keyCode));
			if (e.getKeyCode() == (KeyEvent.VK_ENTER))
				tField.transferFocus();
		}		
	}
}
