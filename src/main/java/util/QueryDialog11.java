/*
 * Empty JDialog implementation of QueryDialog1: both show methods do nothing, getResult returns
 * false and getResultValue returns null.
 */
package util;

import java.util.Vector;

import javax.swing.JDialog;

public class QueryDialog11 extends JDialog implements QueryDialog1 {

	public void showQuery() {

	}
	public void showQuery2() {

	}
	  public boolean getResult() {
		    return false;
		  }

			public Vector getResultValue() {
			return null;
		   }


}
