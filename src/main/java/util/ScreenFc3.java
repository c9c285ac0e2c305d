/*
 * Registry of FormClass3 objects under caller-given keys. Putting an existing key replaces the old
 * entry and prints "overfull", and getFc returns null when the key is absent.
 */
package util;

import java.util.HashMap;

import javax.swing.JTextField;

public class ScreenFc3 {

	protected HashMap<String, FormClass3> 
		fd1 = new HashMap<String, FormClass3>(); 
	
	protected String fd1Name;
	protected JTextField txt;
	
	public void putFc(String k_, FormClass3 f_){
		putFc(fd1, k_, f_);
	}
	public FormClass3 getFc(String k_) {
		return getFc(fd1, k_);
	}
	protected void putFc(HashMap<String, FormClass3> h_, 
			String k_, FormClass3 fc_){
		if(h_.put(k_, fc_) != null){
			System.out.println("overfull");
		}
	}
	protected FormClass3 getFc(HashMap<String, FormClass3> h_, String k_) {
		return (FormClass3)h_.get(k_);
	}
}
