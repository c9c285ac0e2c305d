/*
 * Stand-in for the JDBC-ODBC bridge sun.jdbc.odbc.JdbcOdbcDriver, which left the JDK in Java 8 and
 * which no registry serves. It registers itself with DriverManager when loaded, accepts
 * jdbc:odbc:NAME and hands the connection on to an HSQLDB file database NAME in the folder set by
 * the system property odbc.dir (default: odbc under the working folder), so data persists between
 * runs as in a data source. A data source opened for the first time gets the tables of NAME.sql
 * beside this class, when there is one.
 */
package sun.jdbc.odbc;

import java.io.File;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.Driver;
import java.sql.DriverManager;
import java.sql.DriverPropertyInfo;
import java.sql.SQLException;
import java.sql.SQLFeatureNotSupportedException;
import java.sql.Statement;
import java.util.Properties;
import java.util.logging.Logger;

public class JdbcOdbcDriver implements Driver {

    private static final String PREFIX = "jdbc:odbc:";

    static {
        try {
            DriverManager.registerDriver(new JdbcOdbcDriver());
        } catch (SQLException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    public Connection connect(String url, Properties info) throws SQLException {
        if (!acceptsURL(url)) return null;
        String name = url.substring(PREFIX.length());
        String target = "jdbc:hsqldb:file:" + new File(System.getProperty("odbc.dir", "odbc"), name).getPath()
            + ";shutdown=true;hsqldb.write_delay=false";
        try {
            return DriverManager.getConnection(target + ";ifexists=true", "sa", "");
        } catch (SQLException missing) {
            Connection con = DriverManager.getConnection(target, "sa", "");
            try (InputStream schema = JdbcOdbcDriver.class.getResourceAsStream(name + ".sql");
                 Statement st = con.createStatement()) {
                if (schema != null)
                    for (String sql : new String(schema.readAllBytes(), StandardCharsets.UTF_8).split(";"))
                        if (!sql.isBlank()) st.executeUpdate(sql);
            } catch (java.io.IOException e) {
                throw new SQLException(e);
            }
            return con;
        }
    }

    public boolean acceptsURL(String url) {
        return url != null && url.startsWith(PREFIX);
    }

    public DriverPropertyInfo[] getPropertyInfo(String url, Properties info) {
        return new DriverPropertyInfo[0];
    }

    public int getMajorVersion() {
        return 1;
    }

    public int getMinorVersion() {
        return 0;
    }

    public boolean jdbcCompliant() {
        return false;
    }

    public Logger getParentLogger() throws SQLFeatureNotSupportedException {
        throw new SQLFeatureNotSupportedException();
    }
}
