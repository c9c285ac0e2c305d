/*
 * Callback contract with a single exemove method, run by ProcMove.
 */
package util;

public interface PexeMove {
	 public void exemove();
}
