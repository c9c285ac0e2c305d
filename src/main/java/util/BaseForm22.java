/*
 * Provides a base record-maintenance window like BaseForm21, with a sixteen-button toolbar whose
 * FileAction handlers route to overridable hooks and navigation that runs SQL from code on stmt.
 * It installs the toolbar in NORTH and an empty panel in CENTER before building the buttons. Each
 * navigation method blanks every field in mtxtbuf before setMove copies the new row and snapshots
 * the texts into mcanbuf. Window-wide key bindings map PageUp and PageDown to the previous and
 * next record, and the Up and Down arrows to focus movement. A subclass must assign code, stmt,
 * frs1, mtxtbuf and mcanbuf, since nothing here sets them.
 */
package util;

import java.awt.BorderLayout;
import java.awt.Font;
import java.awt.KeyboardFocusManager;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.net.URL;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.JToolBar;
import javax.swing.KeyStroke;

public class BaseForm22 extends JFrame implements ActionListener
{
	protected ResultSet rs;
	protected Statement stmt;
	protected Connection con;
    protected JLabel actmsg = new JLabel("新增"); 
	protected int mAction; /** 檔案動作 */
	protected FRecordSet frs1;
    protected JToolBar toolBar = new JToolBar();
    protected JTextArea txtaa1;
    protected QueryFunction1 qcode; //查詢欄位
    /**
     * Typed as the BuildCodeSql interface; only its four navigation builders and moveSqlToScreen
     * are called here.
     */
    protected BuildCodeSql code; 
    protected Vector mcpybuf; /** 複製的資料區 */
    protected Vector mcanbuf; /** 為修改取消的資料區 */
    /**
     * Elements are cast to JTextField both when blanked and in setMove, so only text fields may be
     * stored.
     */
    protected Vector mtxtbuf; /** 螢幕字串資料區 */
    protected StatusBar1 statusBar1;

	public static void main(String[] args) {
    	new BaseForm22();
	}

    private FileAction maddAction; /** 新增 */
    private FileAction mcopyAction; /** 複製 */
    private FileAction mpasteAction; /** 貼上 */
    private FileAction mchgAction; /** 修改 */
    private FileAction mdelAction; /** 刪除 */
    private FileAction minqAction; /** 查詢 */
    private FileAction mprtAction; /** 列印 */
    private FileAction mcancelAction; /** 取消 */
    private FileAction msaveAction; /** 儲存 */
    private FileAction mfirstAction; /** 首筆 */
    private FileAction mprevAction; /** 上筆 */
    private FileAction mnextAction; /** 下筆 */
    private FileAction mlastAction; /** 末筆 */
    private FileAction mexitAction; /** 離開 */
    private FileAction mdinsAction; /** 新增 */
    private FileAction mddelAction; /** 刪除 */
    /**
     * Meant to hold form content in the CENTER slot; the constructor replaces this initial panel.
     */
    protected JPanel m_JPanel=new JPanel();


	public BaseForm22()
	{
        // Placing the toolbar before setGUI lets the pack call in setGUI size the frame for both
        // the toolbar and the center panel.
        getContentPane().add(toolBar, BorderLayout.NORTH);

        m_JPanel = new JPanel();
        // After this, m_JPanel refers to the panel actually shown in CENTER.
        getContentPane().add(m_JPanel, BorderLayout.CENTER);
		
		setGUI();

	    addWindowListener(new WindowAdapter()
        {
	    	public void windowClosing(WindowEvent e)
            {
                dispose();
                System.gc();
	    	}
	    });

        // PageUp/PageDown 切換上下筆，方向鍵移動焦點
        PageUpAction itblmtUpAction = new PageUpAction();
        // Registering on the root pane with WHEN_IN_FOCUSED_WINDOW makes PageUp step back one
        // record whichever component in the frame has focus.
        getRootPane().registerKeyboardAction(itblmtUpAction, KeyStroke.getKeyStroke(KeyEvent.VK_PAGE_UP, 0), JComponent.WHEN_IN_FOCUSED_WINDOW);
        PageDownAction itblmtDownAction = new PageDownAction();
        getRootPane().registerKeyboardAction(itblmtDownAction, KeyStroke.getKeyStroke(KeyEvent.VK_PAGE_DOWN, 0), JComponent.WHEN_IN_FOCUSED_WINDOW);

        UpAction itblmtAction = new UpAction();
        // Binding the arrow keys window-wide moves focus from field to field in traversal order,
        // as Tab and Shift+Tab do.
        getRootPane().registerKeyboardAction(itblmtAction, KeyStroke.getKeyStroke(KeyEvent.VK_UP, 0), JComponent.WHEN_IN_FOCUSED_WINDOW);
        DownAction itblmtAction1 = new DownAction();
        getRootPane().registerKeyboardAction(itblmtAction1, KeyStroke.getKeyStroke(KeyEvent.VK_DOWN, 0), JComponent.WHEN_IN_FOCUSED_WINDOW);
		
        statusBar1 = new StatusBar1();
        // Replaces the label made by the field initializer with a new one of the same text.
        actmsg = new JLabel("新增"); 
	}

/////////////////////////////////////////////////////////////////////
    public void actionPerformed(ActionEvent evt)
    {
        // Reads the event source and discards it; toolbar clicks go through FileAction instead.
        evt.getSource();    
    }
  
/////////////////////////////////////////////////////////////////////
    private void setGUI()
    {
        // Like BaseForm21, setGUI sizes the frame with pack once it is shown.
        setFont(new Font("新細明體", Font.BOLD, 16));

        // Each name is both the dispatch key and the icon file name; for example, "gnext" loads
        // /images/gnext.png and routes to nextAction.
        mfirstAction = new FileAction(this, "gfirst");
        addToolBarButton(mfirstAction, "首筆");

        mprevAction = new FileAction(this, "gprev");
        addToolBarButton(mprevAction, "上筆");

        mnextAction = new FileAction(this, "gnext");
        addToolBarButton(mnextAction, "下筆");

        mlastAction = new FileAction(this, "glast");
        addToolBarButton(mlastAction, "末筆");

        maddAction = new FileAction(this, "gnew");
        addToolBarButton(maddAction, "新增");

        mchgAction = new FileAction(this, "gchange");
        addToolBarButton(mchgAction, "修改");

        mdelAction = new FileAction(this, "gdelete");
        addToolBarButton(mdelAction, "刪除");

        minqAction = new FileAction(this, "gquery");
        addToolBarButton(minqAction, "查詢");

        mprtAction = new FileAction(this, "gprint"); 
        addToolBarButton(mprtAction, "印表");

        mcopyAction = new FileAction(this, "gcopy");
        addToolBarButton(mcopyAction, "複製");

        mpasteAction = new FileAction(this, "gpaste");
        addToolBarButton(mpasteAction, "貼上");

        mcancelAction = new FileAction(this, "gcancel");
        addToolBarButton(mcancelAction, "取消");

        msaveAction = new FileAction(this, "gsave");
        addToolBarButton(msaveAction, "存檔");

        mdinsAction = new FileAction(this, "gdins");
        addToolBarButton(mdinsAction, "ˍ增");

        mddelAction = new FileAction(this, "gddel");
        addToolBarButton(mddelAction, "ˍ刪");

        mexitAction = new FileAction(this, "gexit");
        addToolBarButton(mexitAction, "離開");

        setVisible(true);
        pack();
	}

	/**
	 * @param action javax.swing.Action
	 * @return javax.swing.JButton
	 */
	private JButton addToolBarButton(Action action, String text) {

		// The created button is bound to the action, so disabling the action also disables the
		// button.
		JButton button = toolBar.add(action);
		button.setBorder(BorderFactory.createRaisedBevelBorder());
        button.setText(text);
        button.setFont(new Font("新細明體", Font.PLAIN, 12));
		// Keeps keyboard focus in the edited field when the button is clicked, so arrow and
		// PageUp/PageDown bindings still act on the form.
		button.setFocusable(false);

		return button;
	}
	
	// 工具列按鈕動作，依動作名稱分派
	class FileAction extends AbstractAction
	{

		JFrame frame1;

		FileAction(JFrame javaframe, String s) {
			super(s);

			frame1=javaframe;
	        // For example, the name "gprint" is looked up as /images/gprint.png on the classpath.
	        String resource = "/images/" + s + ".png";
	        URL url = getClass().getResource(resource);
	        putValue(SMALL_ICON, new ImageIcon(url));
		}

		FileAction(JFrame javaframe, String s, KeyStroke keystroke) {
			this(javaframe,s);
		}

		public void actionPerformed(ActionEvent event )
		{
            // Compares this action's name with each field's name in turn; the first match wins, so
            // each name in setGUI must be unique.
            String myName = (String)getValue(Action.NAME);
            if (myName.equals( mfirstAction.getValue(Action.NAME) )) {
                firstAction();
            } else if (myName.equals(mprevAction.getValue(Action.NAME))) {
                prevAction();
            } else if (myName.equals(mnextAction.getValue(Action.NAME))) {
                nextAction();
            } else if (myName.equals(mlastAction.getValue(Action.NAME))) {
                lastAction();
            } else if (myName.equals(maddAction.getValue(Action.NAME))) {
                addAction();
            } else if (myName.equals(mchgAction.getValue(Action.NAME))) {
                chgAction();
            } else if (myName.equals(mdelAction.getValue(Action.NAME))) {
                delAction();
            } else if (myName.equals(minqAction.getValue(Action.NAME))) {
                inqAction();
            } else if (myName.equals(mprtAction.getValue(Action.NAME))) {
                prtAction();
            } else if (myName.equals(msaveAction.getValue(Action.NAME))) {
                saveAction();
            } else if (myName.equals(mcancelAction.getValue(Action.NAME))) {
                // 取消時不做任何處理
            } else if (myName.equals(mcopyAction.getValue(Action.NAME))) {
                copyAction();
            } else if (myName.equals(mpasteAction.getValue(Action.NAME))) {
                pasteAction();
            } else if (myName.equals(mdinsAction.getValue(Action.NAME))) {
                dinsAction();
            } else if (myName.equals(mddelAction.getValue(Action.NAME))) {
                ddelAction();
            } else if (myName.equals(mexitAction.getValue(Action.NAME))) {
                dispose();
                System.gc(); 
            }
        }
	}
	
/////////////////////////////////////////////////////////////////////

	protected void addAction() //新增
    {
    }
              
	protected void chgAction() //修改
    {
    }

	protected void delAction() //刪除
    {
    }

	protected void inqAction() //查詢
    {
    }

	protected void prtAction() //列印
    {
    }

	protected void saveAction() //儲存
    {
    }
              
	protected void copyAction() //複製
    {
    }
              
	protected void pasteAction() //貼上
    {
    }

	protected void firstAction() //首筆
    {
	    // The SQL is built outside the try block, so an exception thrown while building it reaches
	    // the caller instead of being printed.
	    String strSql = code.getFirstSqlCode(frs1);
	    try {
	        rs = stmt.executeQuery(strSql);
	        // When no row comes back, nothing is blanked and the current record stays on screen.
	        if (rs.next()) {
                // Fields are blanked first, so any field that moveSqlToScreen leaves untouched
                // shows empty rather than the previous record's text.
                for (Iterator itr = mtxtbuf.iterator(); itr.hasNext();) {
                    ((JTextField) itr.next()).setText("");
                }
                setMove();
	        }
	    }
	    catch (Exception eee)
	    {
	        // Failures print the SQL between bars followed by the message, and the screen is left
	        // unchanged.
	        System.out.println("|" + strSql + "|" + eee.getMessage());
	    }
		
    }

	protected void prevAction() //上筆
    {
	    // Same flow as firstAction with the previous-record query; PageUp also lands here.
	    String strSql = code.getPrevSqlCode(frs1);
	    try {
	        rs = stmt.executeQuery(strSql);
	        if (rs.next()) {
                for (Iterator itr = mtxtbuf.iterator(); itr.hasNext();) {
                    ((JTextField) itr.next()).setText("");
                }
                setMove();
	        }
	    }
	    catch (Exception eee)
	    {
	        System.out.println("|" + strSql + "|" + eee.getMessage());
	    }
	}

	protected void nextAction() //下筆
    {
	    // Same flow as firstAction with the next-record query; PageDown also lands here.
	    String strSql = code.getNextSqlCode(frs1);
	    try {
	        rs = stmt.executeQuery(strSql);
	        if (rs.next()) {
                for (Iterator itr = mtxtbuf.iterator(); itr.hasNext();) {
                    ((JTextField) itr.next()).setText("");
                }
                setMove();
	        }
	    }
	    catch (Exception eee)
	    {
	        System.out.println("|" + strSql + "|" + eee.getMessage());
	    }
	}
       
	protected void lastAction() //末筆
    {
	    // Same flow as firstAction with the last-record query built from frs1.
	    String strSql = code.getLastSqlCode(frs1);
	    try {
	        rs = stmt.executeQuery(strSql);
	        if (rs.next()) {
                for (Iterator itr = mtxtbuf.iterator(); itr.hasNext();) {
                    ((JTextField) itr.next()).setText("");
                }
                setMove();
	        }
	    }
	    catch (Exception eee)
	    {
	        System.out.println("|" + strSql + "|" + eee.getMessage());
	    }
    }
              
	protected void dinsAction() //新增
    {
    }
              
	protected void ddelAction() //刪除
    {
    }

    protected void setMove() {

        // Copies the current row of rs onto the screen, then refills mcanbuf in mtxtbuf order;
        // fields showing "B7" and "12.5" give mcanbuf ["B7", "12.5"].
        code.moveSqlToScreen(rs, frs1);
        mcanbuf.clear();
        for (Iterator itr = mtxtbuf.iterator(); itr.hasNext();) {
            mcanbuf.add(((JTextField) itr.next()).getText());
        }
    }

    /**
     * @param   rs ResultSet
     * @param   frs FRecordSet
     */
    protected boolean isChainFileData(ResultSet rs, FRecordSet frs) {

            // Always returns false here; neither argument is read.
            boolean result = false;

            return result;
    }
  
    /**
     * Routes PageUp through the same query path as the previous-record toolbar button.
     */
    class PageUpAction implements ActionListener {
    	  public void actionPerformed(ActionEvent e) {
    	  	prevAction();
    	  }
    	}

    class PageDownAction implements ActionListener {
    	  public void actionPerformed(ActionEvent e) {
    	    nextAction();
    	  }
    	}
    
    /**
     * Moves focus backward in the window's focus traversal order; the Down binding moves it
     * forward.
     */
    class UpAction implements ActionListener {
  	  public void actionPerformed(ActionEvent e) {
  		  KeyboardFocusManager.getCurrentKeyboardFocusManager().focusPreviousComponent();
  	  }
  	}

  class DownAction implements ActionListener {
  	  public void actionPerformed(ActionEvent e) {
  		  KeyboardFocusManager.getCurrentKeyboardFocusManager().focusNextComponent();
  	  }
  	}
  
}
