/*
 * Declares the contract BuildMySql implements: building select, insert, update, delete and first,
 * previous, next and last statements from an FRecordSet, and copying result rows into its fields
 * or into a vector.
 */
package util;

import java.sql.ResultSet;
import java.util.Vector;

public interface BuildSqlCode {

 /**Create sql code
 */
public String getSelectSqlCode(FRecordSet rs);
public String getInsertSqlCode(FRecordSet rs);
public String getUpdateSqlCode(FRecordSet rs);
public String getDeleteSqlCode(FRecordSet rs);
public String getFirstSqlCode(FRecordSet rs);
public String getPrevSqlCode(FRecordSet rs);
public String getNextSqlCode(FRecordSet rs);
public String getLastSqlCode(FRecordSet rs);
public void   moveSqlToScreen(ResultSet sterm,FRecordSet rs);
public void   moveBlankToScreen(ResultSet sterm,FRecordSet rs);
public void   moveSqlToVector(ResultSet sterm,FRecordSet rs,Vector vt);
}
