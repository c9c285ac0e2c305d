/*
 * Provides a base record-maintenance window. It has a toolbar of sixteen buttons whose FileAction
 * handlers route to overridable hook methods, plus record navigation built on a shared SQL
 * builder. Navigation asks code for a query built from frs1 and runs it on stmt. On a hit, setMove
 * copies the row to the screen and snapshots the field texts into mcanbuf. The protected fields
 * code, stmt, frs1, mtxtbuf and mcanbuf are never assigned here, so a subclass must set them
 * before any navigation button is pressed. Most hooks are empty here, so their buttons do nothing
 * until a subclass overrides them.
 */
package util;

import java.awt.BorderLayout;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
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
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.JToolBar;
import javax.swing.KeyStroke;

public class BaseForm21 extends JFrame implements ActionListener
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
    protected BuildSqlCode code; 
    protected Vector mcpybuf; /** 複製的資料區 */
    /**
     * Filled by setMove with one text per field, in mtxtbuf order, so index i holds the snapshot
     * of field i.
     */
    protected Vector mcanbuf; /** 為修改取消的資料區 */
    /**
     * setMove casts every element to JTextField, so this Vector may hold only text fields.
     */
    protected Vector mtxtbuf; /** 螢幕字串資料區 */
    protected StatusBar1 statusBar1;

	/**
	 * Opens a bare frame with the toolbar; this path sets none of the database or buffer fields.
	 */
	public static void main(String[] args) {
    	new BaseForm21();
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


	public BaseForm21()
	{
		// Appending the runtime class name makes each subclass window show its own class in the
		// title.
		setTitle("成本表維護" + getClass().getName());
		
		// setGUI builds the toolbar and makes the frame visible, so the window is already on
		// screen before the close listener and status bar below are set up.
		setGUI();

	    addWindowListener(new WindowAdapter()
        {
	    	public void windowClosing(WindowEvent e)
            {
                // Closing disposes only this frame and never calls System.exit, so other open
                // windows keep running.
                dispose();
                System.gc();
	    	}
	    });
        
        statusBar1 = new StatusBar1();
        // Replaces the label made by the field initializer with a new one of the same text.
        actmsg = new JLabel("新增"); 
	}

/////////////////////////////////////////////////////////////////////
    public void actionPerformed(ActionEvent evt)
    {
        // Reads the event source and discards it, so events sent to the frame as a listener have
        // no effect; toolbar clicks are handled by FileAction instead.
        evt.getSource();    
    }
  
/////////////////////////////////////////////////////////////////////
    private void setGUI()
    {
        setFont(new Font("新細明體", Font.BOLD, 16));

        // Each action's name is both the key for FileAction dispatch and the icon file name. For
        // example, "gfirst" loads /images/gfirst.png and routes to firstAction, so the names
        // passed here must stay distinct.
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
        // The toolbar takes the NORTH slot of the content pane, leaving CENTER free for form
        // content.
        getContentPane().add(toolBar, BorderLayout.NORTH);

        setVisible(true);
        // pack sizes the frame to the preferred size of the toolbar just added.
        pack();
        show();
	}

	/**
	 * @param action javax.swing.Action
	 * @return javax.swing.JButton
	 */
	private JButton addToolBarButton(Action action, String text) {

		// JToolBar.add(Action) creates a button bound to the action, so enabling or disabling the
		// action also toggles its button.
		JButton button = toolBar.add(action);
		button.setBorder(BorderFactory.createRaisedBevelBorder());
        // The caption is set explicitly, so the button shows this label rather than the internal
        // action name.
        button.setText(text);
        button.setFont(new Font("新細明體", Font.PLAIN, 12));
		// A non-focusable button leaves keyboard focus in the form field being edited when the
		// button is clicked.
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
	        // The icon path is derived from the action name and resolved against the classpath;
	        // for example, "gsave" becomes /images/gsave.png.
	        String resource = "/images/" + s + ".png";
	        URL url = getClass().getResource(resource);
	        putValue(SMALL_ICON, new ImageIcon(url));
		}

		FileAction(JFrame javaframe, String s, KeyStroke keystroke) {
			this(javaframe,s);
		}

		public void actionPerformed(ActionEvent event )
		{
            // Compares this action's name with each field's name in turn, and the first equal name
            // wins. Correct routing therefore depends on every name given in setGUI being unique.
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
                // Exit does the same as the window close handler: it disposes only this frame.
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
	    // The SQL is built before the try block, so an exception thrown while building it reaches
	    // the caller instead of being printed.
	    String strSql = code.getFirstSqlCode(frs1);
	    try {
	        // The new result replaces rs, and setMove reads its current row.
	        rs = stmt.executeQuery(strSql);
	        // When the query returns no row, the screen and mcanbuf keep their previous contents.
	        if (rs.next()) {
                setMove();
	        }
	    }
	    catch (Exception eee)
	    {
	        // Errors are only printed, with the SQL between bars followed by the message; the
	        // screen is left as it was.
	        System.out.println("|" + strSql + "|" + eee.getMessage());
	    }
		
    }

	protected void prevAction() //上筆
    {
	    // Same flow as firstAction, using the previous-record query built from frs1.
	    String strSql = code.getPrevSqlCode(frs1);
	    try {
	        rs = stmt.executeQuery(strSql);
	        if (rs.next()) {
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
	    // Same flow as firstAction, using the next-record query built from frs1.
	    String strSql = code.getNextSqlCode(frs1);
	    try {
	        rs = stmt.executeQuery(strSql);
	        if (rs.next()) {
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
	    // Same flow as firstAction, using the last-record query built from frs1.
	    String strSql = code.getLastSqlCode(frs1);
	    try {
	        rs = stmt.executeQuery(strSql);
	        if (rs.next()) {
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

    /**
     * Copies the current row of rs onto the screen through code, then rebuilds mcanbuf from the
     * field texts. For two fields showing "A01" and "Bolt", mcanbuf becomes ["A01", "Bolt"].
     */
    protected void setMove() {

        code.moveSqlToScreen(rs, frs1);
        // Clearing first keeps mcanbuf the same length as mtxtbuf instead of growing on every
        // move.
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
}
