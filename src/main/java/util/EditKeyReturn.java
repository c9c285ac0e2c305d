/*
 * Moves keyboard focus to the next component when Enter is pressed in a text field. A JTextField
 * fires an ActionEvent on Enter, and the handler calls transferFocus on the stored component. With
 * the two-argument constructor, the event comes from one field, but focus moves on from the given
 * component.
 */
package util;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;

import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JTextField;

public class EditKeyReturn implements ActionListener {
  JFrame f = null;
  JLabel label = null;
  JComponent tField = null;
  String keyString = "";

  public EditKeyReturn(JTextField tField) {
    tField.addActionListener(this);
    this.tField = tField;
  }
  public EditKeyReturn(JTextField f,JComponent tField) {     //for JRadioButton,JCheckBox,JComboBox
    f.addActionListener(this);
    this.tField = tField;
  }
  /**
   * The focus moves on from tField, not from the event source.
   */
  public void actionPerformed(ActionEvent e){
    tField.transferFocus();
  }
  /**
   * Called only if some caller passes key events in; Enter moves focus and every key name is
   * printed.
   */
  public void keyPressed(KeyEvent e) {
    int keyCode = e.getKeyCode();
    System.out.println(KeyEvent.getKeyText(keyCode));
    if (e.getKeyCode() == KeyEvent.VK_ENTER) {
      tField.transferFocus();
    }
  }
}
