/*
 * Refreshes screen fields from the database whenever a given text field loses focus. It takes up
 * to five record sets in order, f1 to f5, builds a select for each with BuildMySql, and runs it on
 * a Statement opened once at construction. The first matching row of each is copied into that
 * record set's fields. The constructors differ only in how many record sets they accept; the slots
 * they don't fill are null and are skipped. setFRecordSet can replace f1 between focus events.
 */
package util;

import ass.DBSingleton;

import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;

import javax.swing.JTextField;

public class ChainFileData1bWay implements
          FocusListener  {

      int tagindex;
      JTextField tField;
      JTextField t1;
      FRecordSet f1;
      FRecordSet f2;
      FRecordSet f3;
      FRecordSet f4;
      FRecordSet f5;
      Connection con;
      Statement stmt;
      ResultSet rs;
      BuildMySql code= new BuildMySql();
      BuildMySql code1= new BuildMySql();

	/**
	 * The text field serves only as the source of focus events; this class never reads its text.
	 */
	public  ChainFileData1bWay (JTextField f,FRecordSet f1)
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
           this.f3=null;
           this.f4=null;
           this.f5=null;
           this.tField=f;
           tField.addFocusListener(this);
        }
	public  ChainFileData1bWay (JTextField f,FRecordSet f1,FRecordSet f2)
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
           this.f3=null;
           this.f4=null;
           this.f5=null;
           this.tField=f;
           tField.addFocusListener(this);
        }
	public  ChainFileData1bWay (JTextField f,FRecordSet f1,
                FRecordSet f2,FRecordSet f3)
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
           this.f3=f3;
           this.f4=null;
           this.f5=null;
           this.tField=f;
           tField.addFocusListener(this);
        }
	public  ChainFileData1bWay (JTextField f,
                FRecordSet f1,FRecordSet f2,
                FRecordSet f3, FRecordSet f4)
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
           this.f3=f3;
           this.f4=f4;
           this.f5=null;
           this.tField=f;
           tField.addFocusListener(this);
        }
	public  ChainFileData1bWay (JTextField f,
                 FRecordSet f1,FRecordSet f2,
                 FRecordSet f3,FRecordSet f4,
                 FRecordSet f5 )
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
           this.f3=f3;
           this.f4=f4;
           this.f5=f5;
           this.tField=f;
           tField.addFocusListener(this);
        }

    /**
     * Takes effect on the next focus loss and leaves f2 to f5 as they are.
     */
    public void setFRecordSet( FRecordSet f1) {
            this.f1=f1;
    }   
   /**
    * Each set's select is built only when its turn comes, after the earlier sets have already
    * written their rows to the screen. The method returns true whether or not any row was found.
    */
   public boolean exeChainFileData() {
       boolean bbv=true;
       int k=0;
       if ( f1 != null) {
           k=1;
           bbv= isChainFileData(rs ,f1);
       }
       if ( f2 != null) {
           k=2;
           bbv= isChainFileData(rs ,f2);
       }
       if ( f3 != null) {
           k=3;
           bbv= isChainFileData(rs ,f3);
       }
       if ( f4 != null) {
           k=4;
           bbv= isChainFileData(rs ,f4);
       }
       if ( f5 != null) {
           k=5;
           bbv= isChainFileData(rs ,f5);
       }
       return true;
   }
   /**
    * Same lookup as in ChainFileData1Way. Returns true when the query yields a row, after that
    * first row has been moved into the record set's fields. Returns false when no row matches or
    * the query fails. The next executeQuery on the shared stmt closes rs1.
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

    /**
     * Fires on every focus loss, even with unchanged text, so every configured record set is
     * queried again each time.
     */
    public void focusLost(FocusEvent fe) {
        Object obj = fe.getSource();
       System.out.println("a" + obj.getClass().getName());                               
        exeChainFileData();
   }
    public void focusGained(FocusEvent fe) {
   }

}
