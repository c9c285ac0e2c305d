/*
 * After a QueryFunction1 lookup, copies the chosen values into the condition fields of record set
 * f1. It then fetches the matching rows into screen fields for f1 and, if given, f2, and finally
 * calls the ProgMove callback when one was supplied. Each instance opens one Statement from the
 * DBSingleton connection at construction and reuses it for every query. Data moves from the
 * lookup's result values into the Ffield condition texts, then into a select built by BuildMySql,
 * and finally the first result row goes to the screen through moveSqlToScreen.
 */
package util;

import ass.DBSingleton;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.Iterator;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JTextField;

public class ChainFileData1Way implements ActionListener,ItemListener,
             MouseListener  {

      int tagindex;
      ProgMove callMove;
      String show="";
      QueryFunction1 qcode2;
      JTextField tField;
      JButton jBut;
      JLabel lbl;
      JTextField t1;
      FRecordSet f1;
      FRecordSet f2;
      FRecordSet f3;
      FRecordSet f4;
      FRecordSet f5;
      Connection con;
      Statement stmt;
      ResultSet rs;
      /**
       * This one instance both builds the select for a record set and moves the result row into
       * that set's fields.
       */
      BuildMySql code= new BuildMySql();
      BuildMySql code1= new BuildMySql();

	/**
	 * Button variant: it has no callback and no second record set, so only f1 is refreshed.
	 * Because show stays empty, showQuery is used.
	 */
	public  ChainFileData1Way (JTextField f,JButton j,
                 QueryFunction1 c,FRecordSet f1)
	{   
            con =  DBSingleton.getDBConnect();
            try {
               stmt = con.createStatement();
       	}
      	catch (Exception e){
                System.out.println("|"+ e.getMessage());
      	}
           this.f1=f1;
           this.f2=null;
           j.addActionListener(this);
           this.jBut=j;
           this.show="";
           this.tField=f;
           this.qcode2=c;
        }
	public  ChainFileData1Way (JTextField f,JLabel j,
                 QueryFunction1 c,FRecordSet f1, ProgMove cc)
	{
            con =  DBSingleton.getDBConnect();
            try {
               stmt = con.createStatement();
       	}
      	catch (Exception e){
                System.out.println("|"+ e.getMessage());
      	}
           this.f1=f1;
           this.f2=null;
           this.lbl=j;
           this.show="";
           this.tField=f;
           this.qcode2=c;
           this.callMove=cc;
	   this.lbl.addMouseListener(this);
           this.lbl.setBorder(BorderFactory.createEtchedBorder());
        }
	public  ChainFileData1Way (String show, JTextField f,JLabel j,
                 QueryFunction1 c,FRecordSet f1, ProgMove cc)
	{
            con =  DBSingleton.getDBConnect();
            try {
               stmt = con.createStatement();
       	}
      	catch (Exception e){
                System.out.println("|"+ e.getMessage());
      	}
           this.f1=f1;
           this.f2=null;
           this.lbl=j;
           this.show=show;
           this.tField=f;
           this.qcode2=c;
           this.callMove=cc;
	   this.lbl.addMouseListener(this);
           this.lbl.setBorder(BorderFactory.createEtchedBorder());
        }
	public  ChainFileData1Way (JTextField f,JLabel j,
                 QueryFunction1 c,FRecordSet f1,ProgMove cc,FRecordSet f2)
	{
            con =  DBSingleton.getDBConnect();
            try {
               stmt = con.createStatement();
       	}
      	catch (Exception e){
                System.out.println("|"+ e.getMessage());
      	}
           this.f1=f1;
           this.f2=f2;
           this.lbl=j;
           this.show="";
           this.tField=f;
           this.qcode2=c;
           this.callMove=cc;
	   this.lbl.addMouseListener(this);
           this.lbl.setBorder(BorderFactory.createEtchedBorder());
        }

   /**
    * Queries f1, then f2. The returned flag is f2's result when f2 is set, otherwise f1's, and
    * true when neither exists. callMove.setMove runs afterwards whether or not any row was found.
    */
   public boolean exeChainFileData() {
       boolean bbv=true;
       if ( f1 != null) {
           bbv= isChainFileData(rs ,f1);
       }
       if ( f2 != null) {
           bbv= isChainFileData(rs ,f2);
       }
       if ( callMove != null)
           callMove.setMove();           
       return bbv;
   }
   /**
    * Returns true once the select for the given record set yields a row, and copies that first row
    * into the set's fields; any later rows are not read. Returns false when no row matches or when
    * running the query fails. Running another query on the shared stmt closes this result set, so
    * the move to screen has to finish first.
    */
   protected boolean isChainFileData(ResultSet rs,FRecordSet f1) {
        boolean bv=false; 
        ResultSet rs1;
        String querycode= this.code.getSelectSqlCode(f1);
              try {
                rs1 = stmt.executeQuery(querycode);
                bv=rs1.next();                                
                System.out.println("==>" + bv + "/" + querycode);
                if (bv) {
                      code.moveSqlToScreen(rs1,f1);
                      bv = true;
                }
                else {
                     bv = false;
                }
                
              }
              catch (Exception evt_12) {
               evt_12.printStackTrace();
               System.out.println("|b" + querycode + "|" + evt_12.getMessage()); 
              }
         return bv;         
    }

	public  void actionPerformed(ActionEvent evt)
        {      Object obj = evt.getSource();
               System.out.println("test" +  obj);
         if(evt.getSource()==jBut){
           if ( show.equals("i"))
                   qcode2.showQuery2(); 
           else qcode2.showQuery(); 
           if ( qcode2.getResult() == true ) {
                   Iterator iter1=qcode2.getResultValue().iterator();
                   // Pairs result values with f1's condition fields by position and stops when
                   // either list runs out. For example, three values and two condition fields set
                   // only the two fields.
                   Iterator iter2=f1.getCond().iterator();
                   while (iter1.hasNext() && iter2.hasNext() ) {
                        String value= (String)iter1.next();
                        Ffield fx= (Ffield)iter2.next();
                        fx.setText(value);
                   
                   }
                   exeChainFileData();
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

    /**
     * Same flow as actionPerformed, but triggered by the label and able to reach the callback set
     * by the label constructors.
     */
    public void mouseClicked(MouseEvent e) {
         boolean bv=true;
         if (e.getSource()==lbl )
              {
           if ( show.equals("i"))
                   qcode2.showQuery2(); 
           else qcode2.showQuery(); 
           if ( qcode2.getResult() == true ) {
                   Iterator iter1=qcode2.getResultValue().iterator();
                   Iterator iter2=f1.getCond().iterator();
                   while (iter1.hasNext() && iter2.hasNext() ) {
                        String value= (String)iter1.next();
                        Ffield fx= (Ffield)iter2.next();
                        fx.setText(value);
                   
                   }                                    
                   // The flag is kept only in a local, so the click handler does nothing different
                   // when no row was found.
                   bv=exeChainFileData();
              }
          }
    }

    /**
     * Item events are accepted and ignored.
     */
    public void itemStateChanged(ItemEvent e)
    {
    }
    public void focusGained(FocusEvent fe) {
   }

}
