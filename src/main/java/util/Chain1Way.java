/*
 * Links a text field to a lookup. A click on the label, or a press on the button, opens the
 * QueryFunction1 query; if the query reports a result, the first returned value is written into
 * the text field. The label constructors register a mouse listener and give the label an etched
 * border, while the button constructor registers an action listener instead.
 */
package util;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.Iterator;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JTextField;

public class Chain1Way implements ActionListener,MouseListener  {

      QueryFunction1 qcode;
      /**
       * "i" selects showQuery2; any other value, including the default empty string, selects
       * showQuery.
       */
      String show="";
      JTextField tField;
      JButton jBut;
      JLabel lbl;
	public  Chain1Way (JTextField f,JLabel l,QueryFunction1 c)
	{
           this.lbl=l;
           this.tField=f;
           this.qcode=c;
	   this.lbl.addMouseListener(this);
           this.lbl.setBorder(BorderFactory.createEtchedBorder());
        }
	public  Chain1Way (String show,JTextField f,JLabel l,QueryFunction1 c)
	{
           this.lbl=l;
           this.tField=f;
           this.qcode=c;
           this.show=show;
	   this.lbl.addMouseListener(this);
           this.lbl.setBorder(BorderFactory.createEtchedBorder());
        }
	public  Chain1Way (JTextField f,JButton j,QueryFunction1 c)
	{
           j.addActionListener(this);
           this.jBut=j;
           this.tField=f;
           this.qcode=c;
        }


	public  void actionPerformed(ActionEvent evt)
        {
         // Only events from the registered button act. An instance built with a label has jBut
         // null, so no event matches here.
         if(evt.getSource()==jBut){
           if ( show.equals("i"))
                   qcode.showQuery2(); 
           else qcode.showQuery(); 
           if ( qcode.getResult() == true ) {
                   // Only the first element is used, and it is read without a hasNext check, so a
                   // positive result must carry at least one value, and that value must be a
                   // String.
                   Iterator iter=qcode.getResultValue().iterator();
                   String s_key = (String )iter.next();
                   this.tField.setText(s_key);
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
         // Same flow as the button path: pick the query variant by show, then copy the first value
         // on a positive result.
         if (e.getSource()==lbl )
              {
           if ( show.equals("i"))
                   qcode.showQuery2(); 
           else qcode.showQuery(); 
           if ( qcode.getResult() == true ) {
                   Iterator iter=qcode.getResultValue().iterator();
                   String s_key = (String )iter.next();
                   this.tField.setText(s_key);

           }

             }
        }

}
