/*
 * Declares the SQL builder contract the forms rely on. Each get method turns the record
 * description in an FRecordSet into an SQL string, and the move methods copy query results onto
 * the screen or into a Vector.
 */
package util;

import java.sql.ResultSet;
import java.util.Vector;

public interface BuildCodeSql {
    public String getSelectSqlCode(FRecordSet frs);          
                  
    public String getInsertSqlCode(FRecordSet frs);          
                  
    public String getUpdateSqlCode(FRecordSet frs);          
                
    public String getDeleteSqlCode(FRecordSet frs);          
                  
    /**
     * BaseForm22 calls these four builders from its navigation methods and runs each result with
     * executeQuery.
     */
    public String getFirstSqlCode(FRecordSet frs);           
                  
    public String getPrevSqlCode(FRecordSet frs);            
                  
    public String getNextSqlCode(FRecordSet frs);            
                 
    public String getLastSqlCode(FRecordSet frs);            
                  
    /**
     * BaseForm22 calls this only after rs.next() has returned true, so rs is positioned on a row.
     */
    public void moveSqlToScreen(ResultSet rs, FRecordSet frs);          
               
    public void moveBlankToScreen(ResultSet rs, FRecordSet frs);          
    
    public void moveSqlToVector(ResultSet rs, FRecordSet frs, Vector vct);
}
