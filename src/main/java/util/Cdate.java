/*
 * Produces today's date as strings in two layouts: compact eight digits, and slash-separated with
 * hour and minute. today8 and today10 first build the value from the local clock. They then
 * replace it with the database server's current date when a query returns a row. Each of these two
 * gets a connection from DBSingleton, opens a Statement into the shared fields, runs one select
 * and closes the Statement, so the fields only ever refer to the latest call's objects. today8c
 * and today10c build the same layouts from the local calendar alone and touch no database state.
 */
package util;

import ass.DBSingleton;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.Calendar;
import java.util.GregorianCalendar;

public class Cdate
{

/**
 * Shared by both database methods. Each call overwrites these and closes the Statement before
 * returning, so they hold nothing usable between calls.
 */
protected ResultSet rs;
protected Statement stmt;
protected Connection con;


public Cdate()
{

}

public String today8()
{
	String query = new String("");
      GregorianCalendar calendar = new GregorianCalendar();
      // Calendar.MONTH is zero-based, hence the +1 to get 1 to 12.
      int month = calendar.get(Calendar.MONTH) + 1;
      int day = calendar.get(Calendar.DAY_OF_MONTH);
      int year = calendar.get(Calendar.YEAR);

	// Zero-pads month and day to two digits so the result is always eight characters. For example,
	// month 3 and day 5 append "03" then "05" after the four-digit year.
	String date1 = (month <10)? Integer.toString(year)+"0"+Integer.toString(month):Integer.toString(year)+""+Integer.toString(month);
	       date1 = (day <10)? date1+"0"+Integer.toString(day):date1+""+Integer.toString(day);

      	// The locally built value is the fallback. If creating the statement or running the query
      	// fails, the error is only printed and that value is returned.
      	con =  DBSingleton.getDBConnect();
      	try {
               stmt = con.createStatement();
       	}
      	catch (Exception e){
                System.out.println("|"+ e.getMessage());
      	}
      	try {

                query="select date_format(curdate(),'%Y%m%d') a1";
                rs = stmt.executeQuery(query);

                if( rs.next()) { // database date overrides the local one
	                          String v1=rs.getString("a1");
                                  // A SQL NULL turns the result into an empty string rather than
                                  // keeping the local date.
                                  if ( rs.wasNull() )
                                          v1="";
			            date1= v1;
                 }
      	}
      	catch (Exception e){
               e.printStackTrace();
               System.out.println("|b"+query+"|"+e.getMessage());
      	}
      	try {
               stmt.close(); // closes rs too
      	}
      	catch (Exception e){
                System.out.println("|"+ e.getMessage());
      	}
      return date1;

}
/**
 * Same yyyyMMdd value as today8, but taken only from the local calendar, with no database call.
 */
public String today8c()
{
	String ain_date = "";
      GregorianCalendar calendar = new GregorianCalendar();
      int month = calendar.get(Calendar.MONTH) + 1;
      int day = calendar.get(Calendar.DAY_OF_MONTH);
      int year = calendar.get(Calendar.YEAR);

	String date1 = (month <10)? Integer.toString(year)+"0"+Integer.toString(month):Integer.toString(year)+""+Integer.toString(month);
	       date1 = (day <10)? date1+"0"+Integer.toString(day):date1+""+Integer.toString(day);

            ain_date= date1;

      return ain_date;

}
public String today10()
{
	String query = new String("");
	String date1="";
      GregorianCalendar calendar = new GregorianCalendar();
      int month = calendar.get(Calendar.MONTH) + 1;
      int day = calendar.get(Calendar.DAY_OF_MONTH);
      int year = calendar.get(Calendar.YEAR);
      // Hour (0-23) and minute are not zero-padded, so hour 9 and minute 7 are written as ":9:7"
      // after the date.
      String hour = Integer.toString(calendar.get(Calendar.HOUR_OF_DAY));
      String minute = Integer.toString(calendar.get(Calendar.MINUTE));

	        date1 = (month <10)? Integer.toString(year)+"/0"+Integer.toString(month):Integer.toString(year)+"/"+Integer.toString(month);
	        // The local layout is yyyy/MM/dd:H:m. For example, month 3, day 5, hour 14 and minute
	        // 7 give "/03/05:14:7" after the year.
	        date1 = (day <10)? date1+"/0"+Integer.toString(day)+":"+hour+":"+minute:date1+"/"+Integer.toString(day)+":"+hour+":"+minute;

      	con =  DBSingleton.getDBConnect();
      	try {
               stmt = con.createStatement();
       	}
      	catch (Exception e){
                System.out.println("|"+ e.getMessage());
      	}
      	try {

                // MySQL %h is the two-digit 12-hour hour, and substring(0,5) keeps only "hh:mm" of
                // "hh:mm:ss", so the database result has the layout yyyy/MM/dd:hh:mm.
                query="select date_format(curdate(),'%Y/%m/%d') a1,time_format(curtime(),'%h:%i:%s') a2";
                rs = stmt.executeQuery(query);

                if( rs.next()) { // database date and time override the local ones
	                          String v1=rs.getString("a1");
                                  if ( rs.wasNull() )
                                          v1="";
		          String v2=rs.getString("a2");
                                  if ( rs.wasNull() )
                                          v2="";
                                  date1= v1+":"+ v2.substring(0,5);
                 }
      	}
      	catch (Exception e){
               e.printStackTrace();
               System.out.println("|b"+query+"|"+e.getMessage());
      	}
      	try {
               stmt.close(); // closes rs too
      	}
      	catch (Exception e){
                System.out.println("|"+ e.getMessage());
      	}
      return date1;

}

/**
 * Local-only counterpart of today10, returning yyyy/MM/dd:H:m with unpadded hour and minute.
 */
public String today10c()
{
	String ain_date="";
	String date1="";
      GregorianCalendar calendar = new GregorianCalendar();
      int month = calendar.get(Calendar.MONTH) + 1;
      int day = calendar.get(Calendar.DAY_OF_MONTH);
      int year = calendar.get(Calendar.YEAR);
      String hour = Integer.toString(calendar.get(Calendar.HOUR_OF_DAY));
      String minute = Integer.toString(calendar.get(Calendar.MINUTE));

	        date1 = (month <10)? Integer.toString(year)+"/0"+Integer.toString(month):Integer.toString(year)+"/"+Integer.toString(month);
	        date1 = (day <10)? date1+"/0"+Integer.toString(day)+":"+hour+":"+minute:date1+"/"+Integer.toString(day)+":"+hour+":"+minute;

                  ain_date= date1;

      return ain_date;

}
}
