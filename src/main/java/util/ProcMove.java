/*
 * Collects PexeMove callbacks; allmove runs each exemove once, in the order they were added.
 */
package util;

import java.util.Vector;

public class ProcMove {
  protected Vector<PexeMove> pm1 = new Vector<PexeMove>();
  public void allmove ()
  {
	  for (int i = 0 ;i < pm1.size() ; i++)
	  {
		  pm1.elementAt(i).exemove();
	  }
  }
  public void add (PexeMove qm2){
	 pm1.add(qm2);
  }
}
