/*
 * A plain text document for a text field that caps the text length and can limit input to digits
 * and the signs .+- or convert it to upper case.
 */
package util;

import java.awt.Toolkit;

import javax.swing.JTextField;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

class JFixedLengthDocument extends PlainDocument {
	  private int maxLength;
	  public JTextField f;
	  private boolean upperCaseOnly = false;
	  private boolean numberOnly = false;
	   
	  public JFixedLengthDocument(int i) { maxLength = i; }
	   
	  public void JFixedNext(JTextField t) { f=t; }
	   
	  public void insertString(int offs, String s, AttributeSet a)
	    throws BadLocationException {
	    String validateString ="0123456789.+-";
	    // An insert that would exceed maxLength is dropped and focus moves on from f, so
	    // JFixedNext must be called first. With maxLength 3 and "ab" present, a pasted "cd" is
	    // refused, while a typed "c" fits.
	    if(getLength() + s.length() > maxLength) {
	      f.transferFocus();
	      System.out.println(getLength());
	    }
	    else {
	      if(numberOnly){
	        if(validateString.indexOf(s) == -1) Toolkit.getDefaultToolkit().beep();
	        else if(upperCaseOnly) super.insertString(offs, s.toUpperCase(), a);
	        else super.insertString(offs, s, a);  
	      }
	      else if(upperCaseOnly) super.insertString(offs, s.toUpperCase(), a);
	      else super.insertString(offs, s, a);
	    }
	  }
	   
	  public void setUpperCaseOnly(boolean b) { upperCaseOnly = b; }
	   
	  public void setNumberOnly(boolean b) { numberOnly = b; }
	  
	}
