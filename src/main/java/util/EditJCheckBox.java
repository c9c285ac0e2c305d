/*
 * Keeps a text field and a check box in step, using "T" for checked and "F" for unchecked. Ticking
 * or clearing the box writes "T" or "F" into the text field. Edits to this document set the box
 * instead. During each document edit the item listener is removed, so setting the box does not
 * call itemStateChanged and write the text back while the document is still being changed.
 */
package util;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JTextField;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

class EditJCheckBox extends PlainDocument implements ItemListener {
	JFrame f = null;
	JLabel label = null;
	JCheckBox jc = null;
	String keyString = "";
	JTextField txt;

	public EditJCheckBox(JTextField txt, JCheckBox jc) {
		jc.addItemListener(this);
		this.jc = jc;
		this.txt = txt;
	}

	/**
	 * Any state other than SELECTED, i.e. DESELECTED, writes "F".
	 */
	public void itemStateChanged(ItemEvent e) {
		System.out.println("k>>>");
		int tc = e.getStateChange(); // 是否被選取或被取消
		if (tc == ItemEvent.SELECTED) {
			txt.setText("T");
		} else {
			txt.setText("F");
		}
	}

	@Override
	public void insertString(int offset, String str, AttributeSet attr)
			throws BadLocationException {
		System.out.println("i>>>" + str);
		jc.removeItemListener(this);
		// Only the exact inserted string "T" checks the box; any other insert, such as "F" or
		// "TX", clears it.
		if (str.equals("T"))
			jc.setSelected(true);
		else
			jc.setSelected(false);
		super.insertString(offset, str, attr);
		jc.addItemListener(this);
		jc.updateUI();
	}

	@Override
	public void remove(int offset, int length) throws BadLocationException {
		jc.removeItemListener(this);
		System.out.println("rm>>>");
		jc.setSelected(false);
		super.remove(offset, length);
		jc.addItemListener(this);
		jc.updateUI();
	}

	/**
	 * Only sets the box from str; the document text is not changed.
	 */
	public void replace(int offset, int length, int count, String str,
			AttributeSet attr) throws BadLocationException {
		System.out.println("rp>>>");
		jc.removeItemListener(this);
		if (str.equals("T"))
			jc.setSelected(true);
		else
			jc.setSelected(false);
		jc.addItemListener(this);
		jc.updateUI();
	}

	/**
	 * Sets the box from the document's first character.
	 */
	class UpdateListener implements DocumentListener {
		public void insertUpdate(DocumentEvent e) {
			System.out.println("<ins>>>" + e);

			try {
				// On an empty document, getText(0, 1) throws BadLocationException. The catch
				// swallows it and leaves the box as it was.
				String s = getText(0, 1);
				if (s.equals("T"))
					jc.setSelected(true);
				else
					jc.setSelected(false);
			} catch (Exception err) {
			}
			jc.updateUI();
		}

		public void removeUpdate(DocumentEvent e) {
			System.out.println("<rem>>>" + e);
			try {
				String s = getText(0, 1);
				if (s.equals("T"))
					jc.setSelected(true);
				else
					jc.setSelected(false);
			} catch (Exception err) {
			}
			jc.updateUI();
		}

		public void changedUpdate(DocumentEvent e) {
			System.out.println("<chg>>>" + e);
			try {
				String s = getText(0, 1);
				if (s.equals("T"))
					jc.setSelected(true);
				else
					jc.setSelected(false);
			} catch (Exception err) {
			}
			jc.updateUI();
		}
	}
}
