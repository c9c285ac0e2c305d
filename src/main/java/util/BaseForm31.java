/*
 * Provides a lighter base window with no toolbar or record navigation; it only wires keyboard
 * shortcuts on the root pane. Esc disposes the frame, Enter calls the overridable doEnter hook,
 * and Up and Down move focus backward and forward. The database and buffer fields are neither set
 * nor read here, and the constructor neither lays out nor shows the frame, so a subclass must do
 * both.
 */
package util;

import java.awt.Container;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.KeyboardFocusManager;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.Vector;

import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.JToolBar;
import javax.swing.KeyStroke;

public class BaseForm31 extends JFrame
{
	protected ResultSet rs;
	protected Statement stmt;
	protected Connection con;
	String driver;
	protected int mAction; /** 檔案動作 */
	protected FRecordSet frs1;
    protected JToolBar toolBar = new JToolBar();
    protected JTextArea txtaa1;
    protected QueryFunction1 qcode; //查詢欄位
    protected BuildSqlCode code; 
    protected Vector mcpybuf; /** 複製的資料區 */
    protected Vector mcanbuf; /** 為修改取消的資料區 */
    protected Vector mtxtbuf; /** 螢幕字串資料區 */

	private Container container;
	private GridBagLayout gbLayout;
	private GridBagConstraints gbConstraints;
    protected StatusBar1 statusBar1;
    protected JPanel m_JPanel=new JPanel();

	public BaseForm31()
	{
		// The close button disposes the frame and requests garbage collection, but never exits the
		// JVM.
		addWindowListener(new WindowAdapter()
        {
			public void windowClosing(WindowEvent e)
            {
				dispose();
				System.gc();
			}
		});

        // Esc 關閉視窗，Enter 執行 doEnter，方向鍵移動焦點
        EscAction escAction = new EscAction();
        // WHEN_IN_FOCUSED_WINDOW fires Esc from any focused component; this path disposes without
        // the System.gc call the close handler makes.
        getRootPane().registerKeyboardAction(escAction, KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0), JComponent.WHEN_IN_FOCUSED_WINDOW);
        EnterAction enterAction = new EnterAction();
        // Enter is bound window-wide to doEnter, so a subclass gets one place to react to Enter
        // from any field.
        getRootPane().registerKeyboardAction(enterAction, KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, 0), JComponent.WHEN_IN_FOCUSED_WINDOW);
        UpAction upAction = new UpAction();
        getRootPane().registerKeyboardAction(upAction, KeyStroke.getKeyStroke(KeyEvent.VK_UP, 0), JComponent.WHEN_IN_FOCUSED_WINDOW);
        DownAction downAction = new DownAction();
        getRootPane().registerKeyboardAction(downAction, KeyStroke.getKeyStroke(KeyEvent.VK_DOWN, 0), JComponent.WHEN_IN_FOCUSED_WINDOW);

	}

    /**
     * Empty here, so Enter does nothing until a subclass overrides this method.
     */
    public void doEnter()
    {
    }

    class EscAction implements ActionListener
    {
        public void actionPerformed(ActionEvent e)
        {
            dispose();
        }
    }
    
    class EnterAction implements ActionListener
    {
        public void actionPerformed(ActionEvent e)
        {
            doEnter();
        }
    }
    
    class UpAction implements ActionListener {
	  	  public void actionPerformed(ActionEvent e) {
	  		  // Moves focus backward in traversal order, letting the Up arrow act like Shift+Tab
	  		  // across the form.
	  		  KeyboardFocusManager.getCurrentKeyboardFocusManager().focusPreviousComponent();
	  	  }
  	}

  	class DownAction implements ActionListener {
  		  public void actionPerformed(ActionEvent e) {
    		  KeyboardFocusManager.getCurrentKeyboardFocusManager().focusNextComponent();
  		  }
  	}
    
}
