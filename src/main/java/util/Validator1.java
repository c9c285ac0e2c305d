/*
 * Contract for a check that reports whether input passes and gives a message to show.
 */
package util;

public interface Validator1 {
	public boolean isValid(); 
	public String getMsg(); 
}
