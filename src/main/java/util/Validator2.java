/*
 * Default validator that always passes with an empty message; subclasses override either method.
 */
package util;

public abstract class Validator2 implements Validator1 {
	public boolean isValid(){return true;} 
	public String getMsg(){return "";} 
}
