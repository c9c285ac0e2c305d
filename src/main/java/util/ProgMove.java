/*
 * Declares a single setMove callback with no arguments or result.
 */
package util;

public interface ProgMove {

	void setMove();

}
