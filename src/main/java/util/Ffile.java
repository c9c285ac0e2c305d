/*
 * Indexes Ffield objects by field name in fd1, which must be assigned before the first putFd call.
 */
package util;

import java.util.HashMap;

import javax.swing.JTextField;

public class Ffile {

	protected HashMap fd1;
	protected String fd1Name;
	protected JTextField txt;

	public void putFd(Ffield ff) {
		putFd(fd1, ff);
	}

	public Ffield getFd(String s) {
		return getFd(fd1, s);
	}

	protected void putFd(HashMap fd1, Ffield ff) {
		// A field with the same name replaces the earlier one, and "overfull" is printed.
		if (fd1.put(ff.getFieldNa(), ff) != null)
			System.out.println("overfull");
	}

	protected Ffield getFd(HashMap fd1, String s) {
		return ((Ffield) fd1.get(s));
	}
}
