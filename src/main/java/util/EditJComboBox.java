/*
 * Keeps a text field and a combo box in step through two maps: c2t maps a combo item to its text
 * code, and t2c maps a code back to its item. Choosing an item writes its code into the text
 * field. Each insert into this document looks up the whole current text and selects the matching
 * item. The item listener is removed during these updates so they do not echo back into the text
 * field.
 */
package util;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.HashMap;

import javax.swing.ComboBoxModel;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JTextField;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

class EditJComboBox extends PlainDocument implements ItemListener {
	JFrame f = null;
	JLabel label = null;
	JComboBox jc = null;
	HashMap c2t = null;
	HashMap t2c = null;
	String keyString = "";
	JTextField txt;
	ComboBoxModel jcm;

	public EditJComboBox(JTextField txt, JComboBox jc, ComboBoxModel jcm,
			HashMap c2t, HashMap t2c) {
		jc.addItemListener(this);
		this.jc = jc;
		this.txt = txt;
		this.c2t = c2t;
		this.t2c = t2c;
		this.jcm = jcm;
	}

	public void itemStateChanged(ItemEvent e) {
		System.out.println("k>>>");
		String name = (String) jcm.getSelectedItem();
		// An item missing from c2t gives null, and setText(null) empties the field.
		String value = (String) c2t.get(name);
		txt.setText(value);
	}

	@Override
	public void insertString(int offset, String str, AttributeSet attr)
			throws BadLocationException {
		System.out.println("i>>>" + str);
		jc.removeItemListener(this);
		super.insertString(offset, str, attr);
		// The whole text is looked up on each insert, not just the inserted part. Typing "0" and
		// then "1" looks up "0" and then "01", so the item only matches once the full code is
		// present.
		String temp = (String) t2c.get(getText(0, getLength()));
		jcm.setSelectedItem(temp);
		jc.addItemListener(this);
		jc.updateUI();
	}

	@Override
	public void remove(int offset, int length) throws BadLocationException {
		jc.removeItemListener(this);
		System.out.println("rm>>>");
		// Any removal selects the empty item before the text shrinks; a following insert then
		// reselects from the new text.
		jcm.setSelectedItem("");
		super.remove(offset, length);
		jc.addItemListener(this);
		jc.updateUI();
	}
}
