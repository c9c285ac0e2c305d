/*
 * Provides a base window for keeping database records: toolbar buttons and four key bindings send
 * user commands into protected hook methods that subclasses use or override. The navigation hooks
 * run SQL built by code against the shared Statement, then load the row onto the screen through
 * setMove, which also saves the field texts into mcanbuf so cancel can restore them. Add and
 * change set mAction, which later decides both which validator list isValidEntry checks and
 * whether saveAction inserts or updates. Subclasses must assign stmt, code, frs1, txtaa1 and the
 * three buffers before any toolbar or key action fires, since none of them is created here.
 */
package util;

import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.KeyboardFocusManager;
import java.awt.Toolkit;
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
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.JToolBar;
import javax.swing.KeyStroke;

public class BaseForm16 extends JFrame
implements ActionListener
{
	/**
	 * Result set of the latest navigation query; setMove reads its current row, and ProgMove1
	 * passes it to isChainFileData.
	 */
	protected ResultSet rs;
	/**
	 * Shared statement used for every query and update; a subclass must open it before any action
	 * runs.
	 */
	protected Statement stmt;
	protected Connection con;
	String driver;
	protected JLabel actmsg = new JLabel("新增");
	/**
	 * Stays 0 until add or change is chosen; with 0, isValidEntry passes and saveAction writes
	 * nothing.
	 */
	protected int mAction;  // 1:add  2:chg
	protected FRecordSet frs1;
	protected JToolBar toolBar = new JToolBar();
	protected JTextArea txtaa1;
	protected QueryFunction1 qcode;
	protected BuildCodeSql code;
	protected ProcMove mvp1;
	/**
	 * Screen fields in a fixed order; copy, paste, cancel and setMove all pair these fields by
	 * position with the two string buffers below.
	 */
	protected Vector<JTextField> mtxtbuf;
	/**
	 * Texts captured by copyAction and written back by pasteAction.
	 */
	protected Vector<String> mcpybuf;
	/**
	 * Texts of the last record loaded by setMove, written back by cancelAction.
	 */
	protected Vector<String> mcanbuf;
	/**
	 * Checked only when mAction is 1; validators2 is checked only when it is 2.
	 */
	protected Vector<Validator2> validators1 = new Vector();
	protected Vector<Validator2> validators2 = new Vector();
	private FileAction maddAction;
	private FileAction mcopyAction;
	private FileAction mpasteAction;
	private FileAction mchgAction;
	private FileAction mdelAction;
	private FileAction minqAction;
	private FileAction mprtAction;
	private FileAction mcancelAction;
	private FileAction msaveAction;
	private FileAction mfirstAction;
	private FileAction mprevAction;
	private FileAction mnextAction;
	private FileAction mlastAction;
	private FileAction mexitAction;
	private Container container;
	private GridBagLayout gbLayout;
	private GridBagConstraints gbConstraints;
	protected StatusBar1 statusBar1;
	protected JPanel m_JPanel = new JPanel();
	/**
	 * Puts the toolbar on the north edge and the panel in the center, then binds PageUp and
	 * PageDown to the previous and next record and the Up and Down arrows to focus movement.
	 */
	public BaseForm16() 
	{
		getContentPane().add(this.toolBar, "North");
       m_JPanel = new JPanel();
       getContentPane().add(m_JPanel, "Center");
		setGUI();
		addWindowListener(new WindowAdapter()
	    {
	      public void windowClosing(WindowEvent e)
	      {
	        // Closing disposes only this frame; the JVM is not exited here.
	        BaseForm16.this.dispose();
	        System.gc();
	      }
	    });
		BaseForm16.PageUpAction pageupAction = new BaseForm16.PageUpAction();
	    // Key code 33 is VK_PAGE_UP and condition 2 is WHEN_IN_FOCUSED_WINDOW, so the binding
	    // fires wherever focus sits inside this frame.
	    getRootPane().registerKeyboardAction(pageupAction, KeyStroke.getKeyStroke(33, 0), 2);

	    BaseForm16.PageDownAction pagedownAction = new BaseForm16.PageDownAction();
	    // Key code 34 is VK_PAGE_DOWN.
	    getRootPane().registerKeyboardAction(pagedownAction, KeyStroke.getKeyStroke(34, 0), 2);

	    BaseForm16.UpAction upaction = new BaseForm16.UpAction();
	    // Key code 38 is VK_UP; the arrow keys move focus between fields rather than changing
	    // records.
	    getRootPane().registerKeyboardAction(upaction, KeyStroke.getKeyStroke(38, 0), 2);

	    BaseForm16.DownAction downaction = new BaseForm16.DownAction();
	    // Key code 40 is VK_DOWN.
	    getRootPane().registerKeyboardAction(downaction, KeyStroke.getKeyStroke(40, 0), 2);
	    this.statusBar1 = new StatusBar1();
	    this.actmsg = new JLabel("新增");
	  }
	/**
	 * Creates one FileAction per command and adds its button in toolbar order; each action's name,
	 * such as gfirst, picks both its icon and the hook that FileAction.actionPerformed runs.
	 */
	private void setGUI() 
	{
		
		  setFont(new Font("新細明體", 0, 16));

		    this.mfirstAction = new FileAction(this, "gfirst");
		    addToolBarButton(this.mfirstAction, "首筆");

		    this.mprevAction = new FileAction(this, "gprev");
		    addToolBarButton(this.mprevAction, "上筆");

		    this.mnextAction = new FileAction(this, "gnext");
		    addToolBarButton(this.mnextAction, "下筆");

		    this.mlastAction = new FileAction(this, "glast");
		    addToolBarButton(this.mlastAction, "末筆");

		    this.maddAction = new FileAction(this, "gnew");
		    addToolBarButton(this.maddAction, "新增");

		    this.mchgAction = new FileAction(this, "gchange");
		    addToolBarButton(this.mchgAction, "修改");

		    this.mdelAction = new FileAction(this, "gdelete");
		    addToolBarButton(this.mdelAction, "刪除");

		    this.minqAction = new FileAction(this, "gquery");
		    addToolBarButton(this.minqAction, "查詢");

		    this.mprtAction = new FileAction(this, "gprint");
		    addToolBarButton(this.mprtAction, "印表");

		    this.mcopyAction = new FileAction(this, "gcopy");
		    addToolBarButton(this.mcopyAction, "複製");

		    this.mpasteAction = new FileAction(this, "gpaste");
		    addToolBarButton(this.mpasteAction, "貼上");

		    this.mcancelAction = new FileAction(this, "gcancel");
		    addToolBarButton(this.mcancelAction, "取消");

		    this.msaveAction = new FileAction(this, "gsave");
		    addToolBarButton(this.msaveAction, "存檔");

		    this.mexitAction = new FileAction(this, "gexit");
		    addToolBarButton(this.mexitAction, "離開");
		    Toolkit tk = getToolkit();
		    Dimension dm = tk.getScreenSize();
	}
	/**
	 * Places a component on the GridBagLayout grid at column col and row row, spanning width
	 * columns and height rows; gbLayout, gbConstraints and container must be set first.
	 */
	private void addComponent(
			JComponent component,
			int col, int row, int width, int height)
	    {
	      this.gbConstraints.gridx = col;
	      this.gbConstraints.gridy = row;
	      this.gbConstraints.gridwidth = width;
	      this.gbConstraints.gridheight = height;
	      this.gbLayout.setConstraints(component,this.gbConstraints);
	      this.container.add(component);
	    }

	public void actionPerformed(ActionEvent e) 
	{
	}
	/**
	 * Lets JToolBar build the button from the action, then replaces the visible text with the
	 * label while the action name stays the dispatch key; the button takes no focus, so a click
	 * leaves keyboard focus in the form field.
	 */
	private JButton addToolBarButton(Action action, String label)
	{
	  JButton button = toolBar.add(action);
	  button.setBorder(BorderFactory.createRaisedBevelBorder());
	  button.setText(label);
	  button.setFont(new Font("新細明體", 0, 12));
	  button.setFocusable(false);
	  return button;
	}
	/**
	 * Toolbar action whose name is its command key; as an inner class it calls the enclosing
	 * form's hooks directly.
	 */
	class FileAction extends AbstractAction
	{
	  JFrame frame1;

	  FileAction(JFrame frame, String label)
	  {
	    super(label);
	    this.frame1 = frame;
	    // Loads /images/<name>.png from the classpath, so the image resource must be present for
	    // the action to be built.
	    String image = "/images/" + label + ".png";
	    URL du = getClass().getResource(image);
	    putValue("SmallIcon", new ImageIcon(du));
	  }

	  FileAction(JFrame frame, String label, KeyStroke accelerator) {
	    this(frame, label);
	  }
	  public void actionPerformed(ActionEvent evt) {

	    // Compares this action's name with each stored action's name in turn; the names set in
	    // setGUI all differ, so exactly one branch runs, and exit disposes the frame instead of
	    // calling a hook.
	    String lab = (String)getValue("Name");
	    if (lab.equals(BaseForm16.this.mfirstAction.getValue("Name")))
	    {
	      BaseForm16.this.firstAction();
	    }
	    else if (lab.equals(BaseForm16.this.mprevAction.getValue("Name")))
	    {
	      BaseForm16.this.prevAction();
	    }
	    else if (lab.equals(BaseForm16.this.mnextAction.getValue("Name")))
	    {
	      BaseForm16.this.nextAction();
	    }
	    else if (lab.equals(BaseForm16.this.mlastAction.getValue("Name")))
	    {
	      BaseForm16.this.lastAction();
	    }
	    else if (lab.equals(BaseForm16.this.maddAction.getValue("Name")))
	    {
	      BaseForm16.this.addAction();
	    }
	    else if (lab.equals(BaseForm16.this.mchgAction.getValue("Name")))
	    {
	      BaseForm16.this.chgAction();
	    }
	    else if (lab.equals(BaseForm16.this.mdelAction.getValue("Name")))
	    {
	      BaseForm16.this.delAction();
	    }
	    else if (lab.equals(BaseForm16.this.minqAction.getValue("Name")))
	    {
	      BaseForm16.this.inqAction();
	    }
	    else if (lab.equals(BaseForm16.this.mprtAction.getValue("Name")))
	    {
	      BaseForm16.this.prtAction();
	    }
	    else if (lab.equals(BaseForm16.this.mcancelAction.getValue("Name")))
	    {
	      BaseForm16.this.cancelAction();
	    }
	    else if (lab.equals(BaseForm16.this.msaveAction.getValue("Name")))
	    {
	      BaseForm16.this.saveAction();
	    }
	    else if (lab.equals(BaseForm16.this.mcopyAction.getValue("Name")))
	    {
	      BaseForm16.this.copyAction();
	    }
	    else if (lab.equals(BaseForm16.this.mpasteAction.getValue("Name")))
	    {
	      BaseForm16.this.pasteAction();
	    }
	    else if (lab.equals(BaseForm16.this.mexitAction.getValue("Name")))
	    {
	      BaseForm16.this.dispose();
	      System.gc();
	    }
	  }
	}
	/**
	 * Enters add mode: blanks every screen field and makes every frs1 field editable, key fields
	 * included, so a new key can be typed.
	 */
	protected void addAction()
	{
		this.mAction = 1;
	    Iterator it2 = this.mtxtbuf.iterator();
	    Iterator it3 = this.frs1.getData().iterator();
	    while (it2.hasNext())
	    {
	      JTextField fd2 = (JTextField)it2.next();
	      fd2.setText("");
	    }
	    while (it3.hasNext()) {
	      Ffield fd3 = (Ffield)it3.next();
	      fd3.getField().setEditable(true);
	    }
	    this.actmsg.setText("新增");
	    this.statusBar1.setTypePane("新增");
	}
	/**
	 * Enters change mode: key fields become read-only and all other fields become editable.
	 */
	protected void chgAction() 
	{
		this.mAction = 2;
	    Iterator it5 = this.frs1.getData().iterator();
	    while (it5.hasNext()) {
	      Ffield fd4 = (Ffield)it5.next();
	      if (!fd4.isKey())
	      {
	        fd4.getField().setEditable(true);
	      }
	      else
	      {
	        fd4.getField().setEditable(false);
	      }
	    }
	    this.actmsg.setText("修改");
	    this.statusBar1.setTypePane("修改");
	}
	protected void delAction() 
	{
		// Option type 0 is a Yes/No dialog; only Yes, which returns 0, runs the delete built from
		// frs1. A failure is printed to standard output with the SQL between bars, and nothing is
		// appended to txtaa1.
		int opt = JOptionPane.showConfirmDialog(this,
			        "確認是否刪除",
			        "確認刪除",
			        0,
			        1);
		if (opt == 0)
	    {
			String sqlcode = this.code.getDeleteSqlCode(this.frs1);
			try {
				this.stmt.executeUpdate(sqlcode);
				this.txtaa1.append("\n刪除存檔成功");
		    }
		    catch (Exception er) {
		    	System.out.println("|" + sqlcode + "|" + er.getMessage());
		    }
	    }
	}
	protected void inqAction() 
	{
		
	}
	protected void prtAction() 
	{
		
	}
	/**
	 * Restores the texts saved by the last setMove, pairing the i-th saved text with the i-th
	 * field; mtxtbuf must hold at least as many fields as mcanbuf holds texts.
	 */
	protected void cancelAction() 
	{
	    Iterator it4 = this.mtxtbuf.iterator();
	    Iterator it5 = this.mcanbuf.iterator();
	    while (it5.hasNext()) {
	      JTextField fd4 = (JTextField)it4.next();
	      String dat = (String)it5.next();
	      fd4.setText(dat);
	    }
	}
	/**
	 * Starts a new line in the message area, then writes only if every validator for the current
	 * mode passes; with mAction 2 and one failing validator in validators2, its message is
	 * appended and no update runs.
	 */
	protected void saveAction() 
	{
		this.txtaa1.append("\n");
	    if (isValidEntry())
	    {
	      if (this.mAction == 1)
	        addRecord();
	      else if (this.mAction == 2)
	        chgRecord();
	    }
	}
	/**
	 * Runs every validator in the active list instead of stopping at the first failure, so all
	 * error messages reach txtaa1 in one save; an mAction other than 1 or 2 checks nothing and
	 * returns true.
	 */
	protected boolean isValidEntry()
	{
	    boolean valid = true;
	    if (this.mAction == 1) {
	      for (int i = 0; i < this.validators1.size(); ++i) {
	        Validator2 v = (Validator2)this.validators1.elementAt(i);
	        if (!(v.isValid())) {
	          this.txtaa1.append(v.getMsg());
	          valid = false;
	        }
	      }
	    }
	    if (this.mAction == 2) {
	      for (int i = 0; i < this.validators2.size(); ++i) {
	        Validator2 v = (Validator2)this.validators2.elementAt(i);
	        if (!(v.isValid())) {
	          this.txtaa1.append(v.getMsg());
	          valid = false;
	        }
	      }
	    }
	    return valid;
	}
	  /**
	   * Runs the insert built from frs1 and reports the result in txtaa1; on failure the SQL and
	   * the error also go to standard output.
	   */
	  private void addRecord() {
	    String sqlcode = this.code.getInsertSqlCode(this.frs1);
	    try {
	    	this.stmt.executeUpdate(sqlcode);
	    	this.txtaa1.append("新增存檔成功");
	    } catch (Exception er) {
	    	System.out.println("|" + sqlcode + "|" + er.getMessage());
	    	this.txtaa1.append("新增存檔失敗 " + er.getMessage());
	    }
	}
	  /**
	   * Works like addRecord, but runs the update statement built from frs1.
	   */
	  private void chgRecord()
	  {
	    String sqlcode = this.code.getUpdateSqlCode(this.frs1);
	    try {
	    	this.stmt.executeUpdate(sqlcode);
	    	this.txtaa1.append("修改存檔成功");
	    } catch (Exception er) {
	    	System.out.println("|" + sqlcode + "|" + er.getMessage());
	    	this.txtaa1.append("修改存檔失敗 " + er.getMessage());
	    }
	  }
	/**
	 * Saves every field's text in order into mcpybuf, replacing any earlier copy; for fields
	 * holding A, B and C the buffer becomes [A, B, C].
	 */
	protected void copyAction() 
	{
		this.mcpybuf.clear();
	    Iterator it0 = this.mtxtbuf.iterator();
	    while (it0.hasNext())
	    {
	      JTextField fd = (JTextField)it0.next();
	      this.mcpybuf.add(fd.getText());
	    }
	}
	/**
	 * Writes mcpybuf back by position; an empty buffer leaves the screen unchanged, and mtxtbuf
	 * must have at least as many fields as the buffer has texts.
	 */
	protected void pasteAction() 
	{
	    Iterator it4 = this.mtxtbuf.iterator();
	    Iterator it5 = this.mcpybuf.iterator();
	    while (it5.hasNext()) {
	      JTextField fd4 = (JTextField)it4.next();
	      String dat = (String)it5.next();
	      fd4.setText(dat);
	    }
	}
	/**
	 * Runs the first-record query; only when a row comes back are the fields cleared and refilled
	 * by setMove, so an empty result keeps the current screen. prevAction, nextAction and
	 * lastAction follow the same steps with their own query.
	 */
	protected void firstAction() 
	{
		String sqlcode = this.code.getFirstSqlCode(this.frs1);
	    try {
	      // The new result set replaces rs and is left positioned on its row for setMove to read.
	      this.rs = this.stmt.executeQuery(sqlcode);
	      if (this.rs.next()) {
	        Iterator it2 = this.mtxtbuf.iterator();
	        while (it2.hasNext()) {
	          JTextField fd2 = (JTextField)it2.next();
	          fd2.setText("");
	        }
	        setMove();
	      }
	    } catch (Exception er) {
	    	System.out.println("|" + sqlcode + "|" + er.getMessage());
	    }
	}
	/**
	 * The previous-record query is built from frs1 by code; a failure only prints the SQL and the
	 * error.
	 */
	protected void prevAction() 
	{
		String sqlcode = this.code.getPrevSqlCode(this.frs1);
	    try {
	      this.rs = this.stmt.executeQuery(sqlcode);
	      if (this.rs.next()) {
	        Iterator it2 = this.mtxtbuf.iterator();
	        while (it2.hasNext()) {
	          JTextField fd2 = (JTextField)it2.next();
	          fd2.setText("");
	        }
	        setMove();
	      }
	    } catch (Exception er) {
	    	System.out.println("|" + sqlcode + "|" + er.getMessage());
	    }
	}
	protected void nextAction() 
	{
	    String sqlcode = this.code.getNextSqlCode(this.frs1);
	    try {
	      this.rs = this.stmt.executeQuery(sqlcode);
	      if (this.rs.next()) {
	        Iterator it2 = this.mtxtbuf.iterator();
	        while (it2.hasNext()) {
	          JTextField fd2 = (JTextField)it2.next();
	          fd2.setText("");
	        }
	        setMove();
	      }
	    } catch (Exception er) {
	    	System.out.println("|" + sqlcode + "|" + er.getMessage());
	    }
	}
	protected void lastAction() 
	{
	    String sqlcode = this.code.getLastSqlCode(this.frs1);
	    try {
	      this.rs = this.stmt.executeQuery(sqlcode);
	      if (this.rs.next()) {
	        Iterator it2 = this.mtxtbuf.iterator();
	        while (it2.hasNext()) {
	          JTextField fd2 = (JTextField)it2.next();
	          fd2.setText("");
	        }
	        setMove();
	      }
	    } catch (Exception er) {
	    	System.out.println("|" + sqlcode + "|" + er.getMessage());
	    }
	}
	  /**
	   * Copies the current rs row onto the screen through code, then refills mcanbuf from the
	   * field texts so a later cancel returns to this record; rs must already be on a row.
	   */
	  protected void setMove()
	  {
	    this.code.moveSqlToScreen(this.rs, this.frs1);
	    this.mcanbuf.clear();
	    Iterator it5 = this.mtxtbuf.iterator();
	    while (it5.hasNext()) {
	      JTextField fd5 = (JTextField)it5.next();
	      this.mcanbuf.add(fd5.getText());
	    }
	  }
	  /**
	   * Returns false here; ProgMove1.setMove calls it before moving the data, so a subclass
	   * override runs at that point.
	   */
	  protected boolean isChainFileData(ResultSet rsl, FRecordSet frsl) {
		  return false;
	 }
	  /**
	   * Bound to PageDown in the constructor; moves to the next record.
	   */
	  class PageDownAction
	  implements ActionListener
	  {
	    public void actionPerformed(ActionEvent e)
	    {
	      BaseForm16.this.nextAction();
	    }
	  }
	  /**
	   * Bound to the Down arrow; moves focus to the next component.
	   */
	  class DownAction
	  implements ActionListener
	  {
	    public void actionPerformed(ActionEvent e)
	    {
	      KeyboardFocusManager.getCurrentKeyboardFocusManager().focusNextComponent();
	    }
	  }
	  /**
	   * Bound to PageUp in the constructor; moves to the previous record.
	   */
	  class PageUpAction
	  implements ActionListener
	  {
	    PageUpAction()
	    {
	    }

	    public void actionPerformed(ActionEvent e) {
	      BaseForm16.this.prevAction();
	    }
	  }

	  /**
	   * Bound to the Up arrow; moves focus to the previous component.
	   */
	  class UpAction
	  implements ActionListener
	  {
	    public void actionPerformed(ActionEvent e)
	    {
	      KeyboardFocusManager.getCurrentKeyboardFocusManager().focusPreviousComponent();
	    }
	  }
	  /**
	   * Another way to load a record: it calls isChainFileData, lets mvp1 move all data to the
	   * screen, then refills mcanbuf from the field texts as setMove does; mvp1 must be assigned
	   * before use.
	   */
	  public class ProgMove1 implements ProgMove {

		  public void setMove() 
		  {	        
			  boolean hasRecord =BaseForm16.this.isChainFileData(BaseForm16.this.rs, BaseForm16.this.frs1);
			  BaseForm16.this.mvp1.allmove();
			  BaseForm16.this.mcanbuf.clear();
			  Iterator it5 = BaseForm16.this.mtxtbuf.iterator();
			  while (it5.hasNext()) 
			  {
				  JTextField fd5 = (JTextField)it5.next();
				  BaseForm16.this.mcanbuf.add(fd5.getText());
			  }
		  }
	   }
}
