/*
 * A Swing record-maintenance frame: a toolbar of fourteen actions drives browsing, adding,
 * changing, deleting, copying and pasting one record shown in the text fields of txtbuf. Each
 * FileAction dispatches by its name to a protected method of the form. That method asks code for
 * SQL built from frs1, runs it on stmt and reports the outcome in txtaa1. mAction remembers
 * whether add or change mode was entered last, so that save picks insert or update. canbuf holds
 * the last loaded values for cancel, and cpybuf holds the copied values for paste.
 */
package util;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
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

public class MyFormA1 extends JFrame implements ActionListener {

	/**
	 * Result of the latest navigation query; setMove reads its current row.
	 */
	ResultSet rs;
	/**
	 * Statement used for every query and update; it, code, frs1 and txtaa1 are dereferenced by the
	 * toolbar actions, so they must be assigned before any action runs.
	 */
	Statement stmt;
	Connection con;
	String driver;
	JLabel actmsg =new JLabel("新增");
	/**
	 * Edit mode read by saveAction: 1 after addAction (insert), 2 after chgAction (update); any
	 * other value, such as the initial 0, makes save do nothing.
	 */
	int mAction;

	protected FRecordSet frs1;

	JToolBar toolBar = new JToolBar();// 工具栏对象
	JTextArea txtaa1;
	protected QueryFunction1 qcode;
	protected BuildSqlCode code;
	/**
	 * Field texts captured by copyAction, in txtbuf order, for pasteAction.
	 */
	protected Vector<String> cpybuf = new Vector<String>();
	/**
	 * Field texts of the record last loaded by setMove, which cancelAction writes back.
	 */
	protected Vector<String> canbuf = new Vector<String>();
	/**
	 * Screen fields whose positions line up with the entries of cpybuf and canbuf.
	 */
	protected Vector<JTextField> txtbuf = new Vector();
	private FileAction maddAction, mcopyAction, mpasteAction,
			mchgAction, mdelAction, minqAction, mprtAction
			, mcancelAction, msaveAction, mfirstAction, mprevAction,
			mnextAction, mlastAction, mexitAction;
	private Container container;

	private GridBagLayout gbLayout;
	private GridBagConstraints gbConstraints;

	StatusBar1 statusBar1;
	protected JPanel m_JPanel = new JPanel();
	/**
	 * Places the toolbar at the top and m_JPanel in the centre, then builds the toolbar buttons.
	 */
	public MyFormA1() {
		container = this.getContentPane();
		this.getContentPane().add(toolBar,BorderLayout.NORTH);
		m_JPanel = new JPanel();
		this.getContentPane().add(m_JPanel,BorderLayout.CENTER);
		setGUI(); // 增加主畫面按鈕

		statusBar1 = new StatusBar1();
		actmsg =new JLabel("新增");

	}
  private void setGUI (){
	this.setFont(new Font("新細明體",Font.PLAIN,16));
	 // Each action name is both its dispatch key in FileAction and the base name of its icon; all
	 // fourteen fields must be set before a button is pressed, since dispatch reads their names in
	 // turn.
	 mfirstAction = new FileAction(this,this, "gfirst");
	 this.addToolBarButton(mfirstAction,"首筆");
	 mprevAction = new FileAction(this, this, "gprev");
	 this.addToolBarButton(mprevAction,"上筆");
	 mnextAction = new FileAction(this,this, "gnext");
	 this.addToolBarButton(mnextAction,"下筆");
	 mlastAction = new FileAction(this, this,"glast");
	 this.addToolBarButton(mlastAction,"末筆");
	 maddAction = new FileAction(this, this,"gnew");
	 this.addToolBarButton(maddAction,"新增");
	 mchgAction = new FileAction(this, this, "gchange");
	 this.addToolBarButton(mchgAction,"修改");
	 mdelAction = new FileAction(this, this,"gdelete");
	 this.addToolBarButton(mdelAction,"刪除");
	 minqAction = new FileAction(this, this, "gquery");
	 this.addToolBarButton(minqAction,"查詢");
	 mprtAction = new FileAction(this, this, "gprint");
	 this.addToolBarButton(mprtAction,"印表");
	 mcopyAction = new FileAction(this, this, "gcopy");
	 this.addToolBarButton(mcopyAction,"複製");
     mpasteAction = new FileAction(this, this,"gpaste");
     this.addToolBarButton(mpasteAction,"貼上");
	 mcancelAction = new FileAction(this, this, "gcancel");
	 this.addToolBarButton(mcancelAction,"取消");
	 msaveAction = new FileAction(this, this,"gsave");
	 this.addToolBarButton(msaveAction,"存檔");
	 mexitAction = new FileAction(this,this,"gexit");
	 this.addToolBarButton(mexitAction,"離開");

		this.getToolkit().getScreenSize();

  }
  private void addComponent( JComponent component,
          int row, int column,
          int width, int height )
  {
        gbConstraints.gridx = row;

        gbConstraints.gridy = column;

        gbConstraints.gridwidth = width;

        gbConstraints.gridheight = height;

        gbLayout.setConstraints( component, gbConstraints );

        container.add( component );

  }
	// 事件處理
	@Override

	public void actionPerformed(ActionEvent ae) {

	}

	/**
	 * Adds the action as a toolbar button and replaces the shown text with the given label; the
	 * button is not focusable, so clicking it leaves keyboard focus where it was.
	 */
	private JButton addToolBarButton(Action a, String s) {
		JButton button = toolBar.add(a);
		button.setBorder(BorderFactory.createRaisedBevelBorder());
		button.setText(s);
        button.setFont(new Font("新細明體",Font.PLAIN,12));
		button.setFocusable(false);
		return button;
	}

	static class FileAction extends AbstractAction {
		private final MyFormA1 form;
		JFrame frame1;
		FileAction(MyFormA1 form, JFrame f1, String name) {
			super(name);
			this.form = form;
			this.frame1 = f1;
			// Example: the name "gsave" loads /images/gsave.png from the classpath.
			String s = "/images/" + name + ".png";
			URL url = getClass().getResource(s);
			putValue(SMALL_ICON, new ImageIcon(url));
		}

		FileAction(MyFormA1 form, JFrame f1, String name, KeyStroke acc) {
			this(form,f1, name);
		}

		public void actionPerformed(ActionEvent ae) {
			// Compares this action's name with each field's name in order and calls the matching
			// form method; "gexit" only hides the frame.
			String name = (String) getValue(Action.NAME);
			if (name.equals(form.mfirstAction.getValue(Action.NAME)))
				form.firstAction();
			else if (name.equals(form.mprevAction.getValue(Action.NAME)))
				form.prevAction();
			else if (name.equals(form.mnextAction.getValue(Action.NAME)))
				form.nextAction();
			else if (name.equals(form.mlastAction.getValue(Action.NAME)))
				form.lastAction();
			else if (name.equals(form.maddAction.getValue(Action.NAME)))
				form.addAction();
			else if (name.equals(form.mchgAction.getValue(Action.NAME)))
				form.chgAction();
			else if (name.equals(form.mdelAction.getValue(Action.NAME)))
				form.delAction();
			else if (name.equals(form.minqAction.getValue(Action.NAME)))
				form.inqAction();
			else if (name.equals(form.mprtAction.getValue(Action.NAME)))
				form.prtAction();
			else if (name.equals(form.mcancelAction.getValue(Action.NAME)))
				form.cancelAction();
			else if (name.equals(form.msaveAction.getValue(Action.NAME)))
				form.saveAction();
			else if (name.equals(form.mcopyAction.getValue(Action.NAME)))
				form.copyAction();
			else if (name.equals(form.mpasteAction.getValue(Action.NAME)))
				form.pasteAction();
			else if (name.equals(form.mexitAction.getValue(Action.NAME)))
				frame1.setVisible(false);
		}
	}

	protected void addAction()
	{
		// Enters insert mode: every screen field is cleared and every field of frs1 becomes
		// editable so a new record can be typed.
		mAction =1 ;
		Iterator it1 = txtbuf.iterator();
		Iterator it3 = frs1.getData().iterator();
		while (it1.hasNext())
		{
		 JTextField t1 = (JTextField) it1.next();
		 t1.setText("");
		}
		while (it3.hasNext())
		{
			  Ffield ff1 = (Ffield)it3.next();
			  ff1.getField().setEditable(true);
		}
		actmsg.setText("新增");
		// The mode label is shown both in actmsg and in the status bar.
		statusBar1.setTypePane("新增");

	}
	protected  void chgAction()
	{

		mAction =2 ;
		Iterator it2 = frs1.getData().iterator();
		while (it2.hasNext()) {
			Ffield ff1 = (Ffield)it2.next();
			// Key fields stay read-only in change mode, so the update keeps the key of the loaded
			// record.
			if (ff1.isKey()) {
			    ff1.getField().setEditable(false);
			}
			else
			{
				ff1.getField().setEditable(true);
			}
		}
		actmsg.setText("修改");
		statusBar1.setTypePane("修改");
	}
	protected void delAction()
	{
		int result = JOptionPane.showConfirmDialog(this, "確認是否刪除", "確認刪除",
	            JOptionPane.YES_NO_OPTION, JOptionPane.INFORMATION_MESSAGE);
		  // 確認刪除按下是
		  if (result == 0) {
			  String dsql = code.getDeleteSqlCode(frs1);
			  try
			  {
				stmt.executeUpdate(dsql);
				txtaa1.append("\n刪除存檔成功");
			  }
			  catch (Exception ex)

			  {
				 // A failed delete is only printed to the console, with the SQL between bars.
				 System.out.println("|"+dsql+"|"+ex.getMessage());
			  }
		  }

	}
	protected void inqAction()
	{

	}
	protected void prtAction()
	{

	}
	protected void cancelAction()
	{
		Iterator it1 = txtbuf.iterator();
		Iterator it2 = canbuf.iterator();

		// The loop is driven by canbuf, so txtbuf must hold at least as many fields; with an empty
		// canbuf, before any record is loaded, nothing changes.
		while (it2.hasNext())
		{
		 JTextField t1 = (JTextField) it1.next();
		 t1.setText((String)it2.next());
        }
	}

	protected void saveAction()
	{
		txtaa1.append("\n");
       // Example: after addAction sets mAction to 1, a valid entry runs addRecord; if isValidEntry
       // returns false nothing is saved.
       if (isValidEntry()) {
		if  (mAction==1) addRecord();
       else if (mAction==2) chgRecord();
		}
	}

	/**
	 * Always accepts; subclasses can override it to block saving.
	 */
	protected   boolean isValidEntry()
	{return true;}

	private  void addRecord()
	{
		String s1 = "";
		// The insert statement is built from the current values held in frs1.
		s1 = code.getInsertSqlCode(frs1);
		try
		{
			stmt.executeUpdate(s1);
			txtaa1.append("新增存檔成功");
		}
		catch (Exception ex)
		{
		   System.out.println("|"+s1+"|"+ex.getMessage());
		   // Unlike delete, a failed save is also reported in txtaa1.
		   txtaa1.append("新增存檔失敗 " + ex.getMessage());
		}

	}
	private  void chgRecord()
	{
		String s1 = "";
		s1 = code.getUpdateSqlCode(frs1);
		try
		{
			stmt.executeUpdate(s1);
			txtaa1.append("修改存檔成功");
		}
		catch (Exception ex)
		{
		   System.out.println("|"+s1+"|"+ex.getMessage());
		   txtaa1.append("修改存檔失敗 " + ex.getMessage());
		}
	}

	protected  void copyAction()
	{
	   // Clearing first makes each copy replace the previous one rather than extend it.
	   cpybuf.clear();
	   Iterator it1 = txtbuf.iterator();
		while (it1.hasNext())
		{
		 cpybuf.add(((JTextField) it1.next()).getText());
        }
	}
	protected  void pasteAction()
	{
		Iterator it1 = txtbuf.iterator();
		Iterator it2 = cpybuf.iterator();

		// Values go back by position, so txtbuf must still have at least as many fields as when
		// the copy was made.
		while (it2.hasNext())
		{
		 JTextField t1 = (JTextField) it1.next();
		 t1.setText((String)it2.next());
        }
	}
	protected void firstAction()
	{String sql = code.getFirstSqlCode(frs1);
	try
	{
		rs = stmt.executeQuery(sql);
		// Only a returned row changes the screen; an empty result leaves the current record shown,
		// and the other three moves behave the same way.
		if (rs.next())
		{
			setMove();
		}

	}
	catch (Exception ex)
	{
	   System.out.println("|"+sql+"|"+ex.getMessage());
	}
	}
	protected void prevAction()
	{String sql = code.getPrevSqlCode(frs1);
	try
	{
		rs = stmt.executeQuery(sql);
		if (rs.next())
		{
			setMove();
		}

	}
	catch (Exception ex)
	{
	   System.out.println("|"+sql+"|"+ex.getMessage());
	}
	}
	protected void nextAction()
	{
		 String sql = code.getNextSqlCode(frs1);
		 try
		 {
		rs = stmt.executeQuery(sql);
		if (rs.next())
		{
	        setMove();
		}

		 }
		 catch (Exception ex)
		 {
		   System.out.println("|"+sql+"|"+ex.getMessage());
		 }
	}
	protected void lastAction()
	{String sql = code.getLastSqlCode(frs1);
	try
	{
		rs = stmt.executeQuery(sql);
		if (rs.next()) {
			setMove();
		}


	}
	catch (Exception ex)
	{
	   System.out.println("|"+sql+"|"+ex.getMessage());
	}
	}
	protected void setMove()
	{
	// Fills the screen from the current row of rs using frs1, then snapshots every field's text
	// into canbuf so cancel returns to this record.
	code.moveSqlToScreen(rs,frs1);
	canbuf.clear();
	Iterator it7 = txtbuf.iterator();
	while (it7.hasNext())
	  {
	     canbuf.add(((JTextField) it7.next()).getText() );


      }

	}
	/**
	 * Returns false here; subclasses may override it.
	 */
	protected boolean isChainFileData(ResultSet r1,FRecordSet fr1)
	{return false;}
}
