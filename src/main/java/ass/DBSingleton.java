/*
 * Hands out one shared HSQLDB connection, created on the first call to getDBConnect and reused
 * afterwards.
 */
package ass;

import java.sql.Connection;
import java.sql.DriverManager;

// singleton pattern: lazy initialization

public final class DBSingleton {
    
    private static Connection con8 = null;
    private static String host = "127.0.0.1";
        
    public static void setHost(String hostIn){ host = hostIn; }
    public static Connection getDBConnect() {
        String userid, password, jdbc;
        // If loading the driver or connecting fails, the message is printed, null is returned, and
        // the next call tries again.
        if (con8 == null) {
            jdbc = "org.hsqldb.jdbcDriver";
            try {Class.forName(jdbc).newInstance();}
            catch (Exception e) {System.out.println(e.getMessage());}

            // The res: prefix reads the database from the classpath, and ifexists=true stops
            // HSQLDB from creating an empty one.
            jdbc = "jdbc:hsqldb:res:dictdb;ifexists=true";
            userid = "sa"; password = "";
            try {con8 = DriverManager.getConnection(jdbc, userid, password);}
            catch (Exception e) {System.out.println(e.getMessage());}
        }
        return con8;
    } // getDBConnect(), end

} 
// DBSingleton
