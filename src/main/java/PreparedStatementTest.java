/*
 * Inserts three books into booktable through one reused prepared insert, then prints every row of
 * that table as tab-separated title, author and price. Any exception is printed and ends the run.
 */
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;

public class PreparedStatementTest {

    public static void main(String[] args) {
		String titleStr[] = {"Matlab 5.3", "Linux & Xwindow", "Photoshop 5.0"};
		String authorStr[] = {"Tomas", "Lin", "Mara"};
		int priceInt [] = {550, 530, 480};
		String url = "jdbc:odbc:tablesource";

		try {
			Class.forName("sun.jdbc.odbc.JdbcOdbcDriver");
		    Connection con = DriverManager.getConnection(url);

		    PreparedStatement stmtPrep = con.prepareStatement("insert into booktable values(?,?,?)");

			// Each pass rebinds all three parameters before executeUpdate, so the same statement
			// adds each book in turn.
			for (int i = 0; i < 3; i = i+1){
				stmtPrep.setString(1, titleStr[i]);
				stmtPrep.setString(2, authorStr[i]);
				stmtPrep.setInt(3, priceInt[i]);
			    stmtPrep.executeUpdate();
			}
		    stmtPrep.close();

			Statement stmt = con.createStatement();
		    ResultSet result = stmt.executeQuery( "select * from booktable" );

		    System.out.println ("Title\t\tAuthor\tPrice");
		    System.out.println ("======================================");
		    while ( result.next() ){
		        System.out.print (result.getString(1) + "\t");
		    	System.out.print (result.getString(2) + "\t");
		    	System.out.println (result.getInt(3));
		    }
		    stmt.close();
			con.close();    }
		catch (Exception e) {System.out.println (e);}
    }
}
