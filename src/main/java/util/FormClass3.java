/*
 * Builds one labelled input row: a blue 12-point label followed by an arrangement of fields that
 * depends on the constructor used. The arrangements are a length-limited entry field, a read-only
 * display field, an entry field with a button and a read-only companion, a combo box, or a check
 * box. Field t holds the value that getText, setText and the other accessors read and write, even
 * when the constructor leaves it off the panel. The limits set through setNumberOnly and
 * setUpperCaseOnly reach t only through t2, which only the first two constructors create.
 */
package util;

import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.Font;
import java.util.HashMap;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class FormClass3 extends JPanel{
	int tagindex;
	public JTextField t;
	JLabel lbl2;
	JFixedLengthDocument t2;
	public JTextField t1;
	EditKeyReturn e1;	
	EditJCheckBox echk3;
	EditJComboBox ecom3;
	JComboBox combo = null;
	HashMap<String,String> c2t = null;//Combobox -> text
	HashMap<String,String> t2c = null;//text -> Combobox
		
	/**
	 * Here i is the column width of both fields and restr is the most characters t2 lets into t;
	 * t1 is created but never added, so it is reached only through setText1.
	 */
	public FormClass3(String L,int i,int tag,int restr) {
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
	
	public FormClass3(String L,int i,int tag,int restr,boolean b) {
		lbl2 = new JLabel(L);
		lbl2.setForeground(Color.blue);
		lbl2.setFont(new Font("新細明體",0,12));
		tagindex = tag;
		add(lbl2);
		add(t = new JTextField(t2 = new JFixedLengthDocument(restr),"",i));
		t2.JFixedNext(t);
		t1 = new JTextField("",i);
		// Without b, no key-return handler is attached to t.
		if(b==true)
			e1 = new EditKeyReturn(t);
	}

	public FormClass3(String L,int i){
		lbl2 = new JLabel(L);
		lbl2.setForeground(Color.blue);
		lbl2.setFont(new Font("新細明體",0,12));
		add(lbl2);
		add(t1 = new JTextField("",i));
		// t stays off the panel here, so getText and setText work on a field the user never sees.
		t = new JTextField("",i);
		t1.setEditable(false);
		t1.setFocusable(false);		
	}
	
	public FormClass3(String L,int i,boolean b){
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
	
	public FormClass3(String L,int i,JButton b,int i1) {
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
	
	/**
	 * Here restr sets the column width of the read-only t1, and t has no length limit.
	 */
	public FormClass3(String L,int i,int t3,int i1,int restr) {
		this.setLayout(new FlowLayout(FlowLayout.LEFT));
		lbl2 = new JLabel(L);
		lbl2.setForeground(Color.blue);
		lbl2.setFont(new Font("新細明體",0,12));
		lbl2.setFocusable(false);
		tagindex = t3;
		add(lbl2);
		add(t = new JTextField("",i));
		t1 = new JTextField("",restr);
		t1.setFocusable(false);
		t1.setEditable(false);
		add(t1);		
		e1 = new EditKeyReturn(t);
	}
	
	public FormClass3(String L,int i,JComboBox c,String [][] TA) {
		this.setLayout(new FlowLayout(FlowLayout.LEFT));
		combo = c;
		lbl2 = new JLabel(L);
		lbl2.setForeground(Color.blue);
		lbl2.setFont(new Font("新細明體",0,12));
		add(lbl2);
		t = new JTextField("",i);
		DefaultComboBoxModel model = new DefaultComboBoxModel();
		c.setModel(model);
		c2t = new HashMap<String,String>();
		t2c = new HashMap<String,String>();
		// Each row of TA pairs a shown value with its text value. For a row {"A","1"}, the combo
		// lists "A", c2t maps "A" to "1" and t2c maps "1" back to "A". A repeated key keeps only
		// the later row in the maps, while the combo lists both rows.
		for (int row = 0;row <= TA.length - 1;row++) {
			System.out.println("[]" + TA[row][0]);
			model.addElement(TA[row][0]);
			c2t.put(TA[row][0],TA[row][1]);		
			t2c.put(TA[row][1],TA[row][0]);
		}		
		t.setDocument(ecom3 = new EditJComboBox(t,c,model,c2t,t2c));
		add(combo);
	}
	
	public FormClass3(JCheckBox c) {
		this.setLayout(new FlowLayout(FlowLayout.LEFT));
		add(c);
		t = new JTextField("",2);
		// The hidden two-column t takes an EditJCheckBox document that is given both t and the
		// check box.
		t.setDocument(echk3 = new EditJCheckBox(t,c));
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
	
	public void setNext(FormClass3 fc){
	}
	
	/**
	 * An empty t reads back as three spaces rather than as an empty string.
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
		// JTextComponent.select clamps both ends to the text, so with a 4-character text this
		// selects the characters at positions 1 to 3.
		t.select(1,10);		
		t.setDisabledTextColor(c);
		t.updateUI();
	}
	
	public void selectAll(){
		t.selectAll();
	}

	}
