/*
 * Query dialog contract: show it, then read the outcome and result values.
 */
package util;

import java.util.Vector;

public interface QueryDialog1 {

  public void showQuery();
  public void showQuery2();

  public boolean getResult();
  public Vector getResultValue();

}
