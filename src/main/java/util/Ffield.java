/*
 * Binds one text field to a column name, a key flag, a field type and a screen type. The screen
 * type is 1 when not given. The text is read from and written to the bound field directly, so it
 * must not be null.
 */
package util;

import javax.swing.JTextField;

public class Ffield {
	JTextField tfield;
	String fieldNa;
	boolean isKey;
	int ftype, scrtype;

	public Ffield(JTextField tField, String fieldNa, boolean isKey, int fttype) {
		this.tfield = tField;
		this.fieldNa = fieldNa;
		this.isKey = isKey;
		this.ftype = fttype;
		this.scrtype = 1;
	}

	public Ffield(JTextField tField, String fieldNa, boolean isKey, int fttype,
			int scrtype) {
		this.tfield = tField;
		this.fieldNa = fieldNa;
		this.isKey = isKey;
		this.ftype = fttype;
		this.scrtype = scrtype;
	}

	public String getFieldNa() {
		return this.fieldNa;
	}

	public int getFieldType() {
		return this.ftype;
	}
	public int getScrType() {
		return this.scrtype;
	}

	public JTextField getField() {
		return this.tfield;
	}

	/**
	 * Returns this so a call can be chained after a rebind.
	 */
	public Ffield setField(JTextField tfield) {
		this.tfield = tfield;
		return this;
	}

	public boolean isKey() {
		return this.isKey;
	}

	public String getText() {
		return this.tfield.getText();
	}

	public void setText(String val1) {
		this.tfield.setText(val1);
	}
}
