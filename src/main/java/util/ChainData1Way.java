/*
 * Opens a QueryDialog11 from a label click or a button press and, when the dialog reports a
 * result, spreads the returned values over up to two extra text fields. tField2 receives the first
 * value and tField3 the second. The main text field passed to each constructor is stored but never
 * written by these methods. The constructors that take a label register a mouse listener and add
 * an etched border.
 */
package util;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JTextField;

public class ChainData1Way implements ActionListener,MouseListener  {

      JTextField tField;
      JTextField tField2;
      JTextField tField3;
      JButton jBut;
      JLabel lbl;
      QueryDialog11 fcode1;
	public  ChainData1Way (JTextField f,JButton j)
	{
           j.addActionListener(this);
           this.jBut=j;
           this.tField=f;
        }
	public  ChainData1Way (JTextField f,JLabel l,QueryDialog11 c)
	{
           this.lbl=l;
           this.tField=f;
           this.fcode1=c;
           // Null here means there is no target; setMove2 checks for this before writing.
           tField2=null;
           tField3=null;
	   this.lbl.addMouseListener(this);
           this.lbl.setBorder(BorderFactory.createEtchedBorder());
        }
    	public  ChainData1Way (JTextField f,JLabel l,QueryDialog11 c,JTextField f2)
    	{
               this.lbl=l;
               this.tField=f;
               this.fcode1=c;
               this.tField2=f2;
               tField3=null;
    	   this.lbl.addMouseListener(this);
               this.lbl.setBorder(BorderFactory.createEtchedBorder());
            }
	public  ChainData1Way (JTextField f,JLabel l,QueryDialog11 c,
                   JTextField f2,JTextField f3)
	{
           this.lbl=l;
           this.tField=f;
           this.fcode1=c;
           this.tField2=f2;
           this.tField3=f3;
	   this.lbl.addMouseListener(this);
           this.lbl.setBorder(BorderFactory.createEtchedBorder());
        }

	public  void actionPerformed(ActionEvent evt)
        {
         // Mirrors the label path in mouseClicked: show the dialog, then copy values only on a
         // positive result.
         if(evt.getSource()==jBut){
                    fcode1.showQuery();
                    if ( fcode1.getResult() == true ) {
                       setMove2(fcode1.getResultValue() );
                    }
        }
        }
    public void mousePressed(MouseEvent e) {

        }
    public void mouseReleased(MouseEvent e) {

        }
    public void mouseEntered(MouseEvent e) {

        }
    public void mouseExited(MouseEvent e) {
        }

    public void mouseClicked(MouseEvent e) {
         if (e.getSource()==lbl )
                {
                    fcode1.showQuery();
                    if ( fcode1.getResult() == true ) {
                       setMove2(fcode1.getResultValue() );
                    }
             }
       }
    /**
     * Assigns values in order and skips a null field without using up a value. With tField2 null
     * and a vector ["A","B"], tField3 gets "A". Values beyond the second are ignored, and an empty
     * vector changes nothing.
     */
    public void setMove2(Vector v)
    {
       Iterator iter=v.iterator();
       if (tField2!=null && iter.hasNext() )
           tField2.setText((String )iter.next());
       if (tField3!=null && iter.hasNext() )
           tField3.setText((String )iter.next());
 
    }
}
