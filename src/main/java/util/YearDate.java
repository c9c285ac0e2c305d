/*
 * Runs a month calendar in a dialog. setDays relabels the 42 day buttons from the year and month
 * fields. actionPerformed either moves year or month and calls setDays again, or, for a day
 * button, stores the picked date as one string in selActno, sets result and disposes. showQuery
 * clears both results and shows the dialog modally, so a caller reads getResult and getResultValue
 * after it returns.
 */
package util;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * Modal date dialog: year and month up/down buttons over a month grid of 7 weekday headers and
 * 42 day buttons. Picking a day closes it with the date in the ROC form yyyMMdd (year - 1911),
 * the form BuildMySql's date fields read.
 */
public class YearDate extends QueryDialog11 implements ActionListener {

	JButton[] But2 = new JButton[7];
	JButton[] But = new JButton[42];
	JButton jyyup,jyydown,jmmup,jmmdown;
	JLabel lblym = new JLabel();
	int year,month,daysInMonth;
	Vector<String> selActno = new Vector<String>();
	boolean result = false;

	public YearDate(){
		setTitle("日期選項");
		GregorianCalendar calendar = new GregorianCalendar();
		year = calendar.get(Calendar.YEAR);
		// Calendar.MONTH is zero-based, January being 0, which is the 0..11 range that
		// actionPerformed wraps.
		month = calendar.get(Calendar.MONTH);
		JPanel jp = new JPanel();
		jp.add(jyydown = new JButton("<<"));
		jp.add(jmmdown = new JButton("<"));
		jp.add(lblym);
		jp.add(jmmup = new JButton(">"));
		jp.add(jyyup = new JButton(">>"));
		getContentPane().add(jp, BorderLayout.NORTH);
		// The grid is seven rows of seven: one row of weekday headers and six rows of day buttons.
		// Six rows are enough even for a 31-day month that starts in the last column, since 6 + 31
		// = 37 cells.
		JPanel jp2 = new JPanel(new GridLayout(7,7));
		String[] week = {"日","一","二","三","四","五","六"};
		for (int i = 0; i < 7; i++) {
			jp2.add(But2[i] = new JButton(week[i]));
			// The headers are disabled so they can never be picked as a day.
			But2[i].setEnabled(false);
		}
		for (int i = 0; i < 42; i++) {
			jp2.add(But[i] = new JButton());
			But[i].addActionListener(this);
		}
		getContentPane().add(jp2, BorderLayout.CENTER);
		jyyup.addActionListener(this);
		jyydown.addActionListener(this);
		jmmup.addActionListener(this);
		jmmdown.addActionListener(this);
		setDays();
		pack();
	}

	/** Lays the month's days on the grid, starting under the weekday of the first day. */
	void setDays(){
		GregorianCalendar calendar = new GregorianCalendar(year, month, 1);
		// DAY_OF_WEEK is 1 for Sunday, so first is the zero-based column that matches the header
		// order 日 to 六.
		int first = calendar.get(Calendar.DAY_OF_WEEK) - 1;
		daysInMonth = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
		lblym.setText((year - 1911) + "年" + (month + 1) + "月");
		for (int i = 0; i < 42; i++) {
			// Cell i shows day i - first + 1. For example, with first = 3, cells 0..2 are blank
			// and cell 3 is day 1.
			int day = i - first + 1;
			boolean in = day >= 1 && day <= daysInMonth;
			But[i].setText(in ? Integer.toString(day) : "");
			// Blank cells are disabled, so only buttons showing a day number reach the parse in
			// actionPerformed.
			But[i].setEnabled(in);
		}
	}

	public void actionPerformed(ActionEvent e){
		Object source = e.getSource();
		if (source == jyyup) year++;
		else if (source == jyydown) year--;
		else if (source == jmmup) { month++; if (month > 11) { month = 0; year++; } }
		else if (source == jmmdown) { month--; if (month < 0) { month = 11; year--; } }
		else {
			// Only an enabled day button gets here, and its text is always a whole day number.
			int day = Integer.parseInt(((JButton)source).getText());
			selActno.clear();
			// The year, month and day are packed as yyyMMdd digits. month + 1 undoes the
			// zero-based month. For example, ROC year 100, month index 0 and day 9 give 100 *
			// 10000 + 1 * 100 + 9 = 1000109.
			selActno.add(Integer.toString((year - 1911) * 10000 + (month + 1) * 100 + day));
			result = true;
			dispose();
			return;
		}
		// Every navigation button falls through to here, redrawing the grid for the new year and
		// month.
		setDays();
	}

	public void showQuery(){
		// Both results are reset before each showing, so a dialog closed without a pick reports
		// false and an empty vector.
		result = false;
		selActno.clear();
		// A modal dialog makes setVisible block until a day pick or the window close disposes it.
		setModal(true);
		setVisible(true);
	}

	public void showQuery2(){
		showQuery();
	}

	public Vector getResultValue(){
		return selActno;
	}

	public boolean getResult(){
		return result;
	}
}
