/*
 * Registry of Ffield objects keyed by each field's getFieldNa(). A second put with the same name
 * replaces the first and prints "overfull", and getFd returns null for an unknown name.
 */
package util;

import java.util.HashMap;

import javax.swing.JTextField;

public class Screen1 {

	protected HashMap fd1 = new HashMap(); 
	
	protected String fd1Name;
	protected JTextField txt;

	//putFd
	public void putFd(Ffield f_){
		putFd(fd1, f_);
	}
	//getFd
	public Ffield getFd(String k_) {
		return getFd(fd1, k_);
	}
	//putFd
	protected void putFd(HashMap h_, Ffield f_){
		if(h_.put(f_.getFieldNa(), f_) != null){
			System.out.println("overfull");
		}
	}
	//getFd
	protected Ffield getFd(HashMap h_, String k_) {
		return (Ffield)h_.get(k_);
	}

}
