/*
 * Light gray, dark-bordered status strip holding two fixed-size labels, left-aligned with 10-pixel
 * gaps across and 3 down, whose texts are set through setColorPane and setTypePane.
 */
package util;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class StatusBar1 extends JPanel {
	
	public StatusBar1(){
		super();
		FlowLayout f1 = new FlowLayout(
				FlowLayout.LEFT, 10, 3);
		this.setLayout(f1);
		this.setBackground(Color.lightGray);
		this.setBorder(BorderFactory.createLineBorder(Color.darkGray));
		// colorPane and typePane are field initializers, which run after super() and before these
		// lines, so they already exist here. Their starting texts are replaced by empty strings.
		setColorPane("");
		setTypePane("");
		this.add(colorPane);
		this.add(typePane);
	}
	public void setColorPane(String s){
		// Every call also turns this label's text yellow.
		colorPane.setForeground(Color.yellow);
		colorPane.setText(s);
	}
	public void setTypePane(String s){
		typePane.setText(s);
	}
	private StatusPane colorPane = new StatusPane(this, "BLUE");
	private StatusPane typePane = new StatusPane(this, "LINE");
	static class StatusPane extends JLabel{
		public StatusPane(StatusBar1 statusBar, String s){
			super();
			this.statusBar = statusBar;
			paneFont = new Font("Serif", Font.PLAIN, 14);
			this.setForeground(Color.black);
			this.setFont(paneFont);
			this.setHorizontalAlignment(JLabel.CENTER);
			// Bevel type 1 is a lowered bevel.
			this.setBorder(BorderFactory.createBevelBorder(1));
			this.setPreferredSize(new Dimension(100, 20));
			this.setText(s);
		}
		private StatusBar1 statusBar;
		private Font paneFont;
	}
}
