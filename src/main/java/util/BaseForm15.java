/*
 * Runs a Swing data-entry window over database records, with a toolbar of record commands and Page
 * Up/Down keys that call protected methods subclasses may override. Navigation runs a query built
 * by the code helper from frs1, fills the screen through setMove, and snapshots the field texts
 * into mcanbuf for cancel. Add and change only set mAction and which fields are editable; nothing
 * is written until save, which inserts or updates according to mAction. The fields stmt, code,
 * frs1, mtxtbuf, mcpybuf, mcanbuf and txtaa1 are never assigned in this class, so they must be set
 * before any action that reads them runs.
 */
package util;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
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
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.JToolBar;
import javax.swing.KeyStroke;

/** Base data-entry frame with a record toolbar.
    rs		: current record set, used inside sub classes
    mAction	: either add (1) or change (2)
    mtxtbuf	: control for all the text fields
    
    addAction		: add a record
    chgAction		: change a record
    delAction		: delete a record
    
    SQL statements are built by the BuildCodeSql class.
*/
public class BaseForm15 extends JFrame implements ActionListener {
	/**
	 * Result set of the most recent navigation query; setMove reads its current row, and each
	 * navigation call replaces it.
	 */
	protected ResultSet rs;
	/**
	 * One statement serves every query and update, so under JDBC rules running a new statement on
	 * it closes the previous rs.
	 */
	protected Statement stmt;
	protected Connection con;
	        String driver;
	protected JLabel actmsg = new JLabel("新增");
	
	/**
	 * Edit mode read by saveAction: 1 after addAction, 2 after chgAction, 0 before either, in
	 * which case save writes nothing. It is not reset after saving, so a second save repeats the
	 * same insert or update.
	 */
	protected int    mAction;
	/**
	 * Record description passed to every SQL builder call; its Ffield entries give the editable
	 * fields and their key flags.
	 */
	protected FRecordSet frs1;
	protected JToolBar toolBar = new JToolBar();
	protected JTextArea txtaa1;
	protected QueryFunction1 qcode;
	protected BuildCodeSql code;
	
	/**
	 * Screen fields in a fixed order; copy, paste, cancel and navigation pair them by position
	 * with the strings in mcpybuf and mcanbuf.
	 */
	protected Vector<JTextField> mtxtbuf;
	/**
	 * Texts captured by copyAction for pasteAction.
	 */
	protected Vector<String> mcpybuf;
	/**
	 * Texts of the record last loaded by setMove, restored by cancelAction.
	 */
	protected Vector<String> mcanbuf;

    /**
     * Each action's command name, such as "gfirst", is its Action.NAME; FileAction.actionPerformed
     * compares against these fields to pick the method to call.
     */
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

    
    public BaseForm15() {
        super();

        // Layout the tool bar at the top
        getContentPane().add(toolBar, BorderLayout.NORTH);
        
        m_JPanel = new JPanel();
        getContentPane().add(m_JPanel, BorderLayout.CENTER);

        setGUI();

        // Add (button listener) exit code to clean up and exit
        addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent e) {
                // Closing disposes only this frame and does not end the JVM; the exit button does
                // the same.
                dispose(); System.gc();
            }
        });

        // page up
        ActionListener pgUpAction = new PageUpAction();
        // WHEN_IN_FOCUSED_WINDOW makes the key work whichever field in the frame has focus; Page
        // Up and Down reuse the same prevAction and nextAction as the toolbar.
        getRootPane().registerKeyboardAction(pgUpAction,
                KeyStroke.getKeyStroke(KeyEvent.VK_PAGE_UP, 0), 
                JComponent.WHEN_IN_FOCUSED_WINDOW);
        // page dn
        ActionListener pgDnAction = new PageDownAction();
        getRootPane().registerKeyboardAction(pgDnAction,
                KeyStroke.getKeyStroke(KeyEvent.VK_PAGE_DOWN, 0), 
                JComponent.WHEN_IN_FOCUSED_WINDOW);
        // up
        ActionListener UpAction = new UpAction();
        // The arrow keys move focus between fields rather than between records.
        getRootPane().registerKeyboardAction(UpAction,
                KeyStroke.getKeyStroke(KeyEvent.VK_UP, 0), 
                JComponent.WHEN_IN_FOCUSED_WINDOW);
        // dn
        ActionListener DownAction = new DownAction();
        getRootPane().registerKeyboardAction(DownAction,
                KeyStroke.getKeyStroke(KeyEvent.VK_DOWN, 0), 
                JComponent.WHEN_IN_FOCUSED_WINDOW);
        
        // Must exist before addAction or chgAction runs, since both write their mode label into
        // it.
        statusBar1 = new StatusBar1();
        actmsg = new JLabel("新增");
    }

    private void setGUI() {
	    setFont(new Font("新細明體", Font.PLAIN, 16));
    	
    	// Buttons appear on the toolbar in this order, left to right, and each command name also
    	// picks the icon file /images/<name>.png.
    	mfirstAction= new FileAction(this,"gfirst");
    	addToolBarButton(mfirstAction, "首筆"); 
    	mprevAction = new FileAction(this,"gprev");
    	addToolBarButton(mprevAction, "上筆"); 
    	mnextAction = new FileAction(this,"gnext");
    	addToolBarButton(mnextAction, "下筆"); 
    	mlastAction = new FileAction(this,"glast");
    	addToolBarButton(mlastAction, "末筆"); 
        maddAction  = new FileAction(this,"gnew");
        addToolBarButton(maddAction, "新增"); 
        mchgAction  = new FileAction(this,"gchange");
        addToolBarButton(mchgAction, "修改"); 
        mdelAction  = new FileAction(this,"gdelete");
        addToolBarButton(mdelAction, "刪除");
        minqAction  = new FileAction(this,"gquery");
        addToolBarButton(minqAction, "查詢");
        mprtAction  = new FileAction(this,"gprint");
        addToolBarButton(mprtAction, "印表"); 
        mcopyAction = new FileAction(this,"gcopy");
        addToolBarButton(mcopyAction, "複製"); 
        mpasteAction= new FileAction(this,"gpaste");
        addToolBarButton(mpasteAction, "貼上"); 
        mcancelAction=new FileAction(this,"gcancel");
        addToolBarButton(mcancelAction, "取消"); 
        msaveAction = new FileAction(this,"gsave");
        addToolBarButton(msaveAction, "存檔"); 
        mexitAction = new FileAction(this,"gexit"); 
        addToolBarButton(mexitAction, "離開");
        getToolkit().getScreenSize();
     }

    /** a constraint layout, auto allocation area, 
      * filed by addComponent(col,row) and addComponent(colspan,rowspan) */
    private void addComponent(JComponent thisComp, 
                 int gX, int gY, int gW, int gH) {
        // Places the component at cell (gX, gY) spanning gW columns and gH rows; the shared
        // gbConstraints object is reused, so any other settings from an earlier call carry over.
        gbConstraints.gridx = gX;
        gbConstraints.gridy = gY;
        gbConstraints.gridwidth = gW;
        gbConstraints.gridheight = gH;

        gbLayout.setConstraints(thisComp,gbConstraints);
        container.add(thisComp);
    }
    
   
    //--- Beginning of followings are standard swing coding ------------------
    public void actionPerformed(ActionEvent e) {

    }
    private JButton addToolBarButton(Action aAction, String aLabel) {
        // The button first shows the action's name; setText replaces it with the label while NAME
        // keeps the command used for dispatch. Turning focus off keeps keyboard focus in the entry
        // fields after a click.
        JButton btn = toolBar.add(aAction);
        btn.setBorder(BorderFactory.createRaisedBevelBorder());
        btn.setText(aLabel);
        btn.setFont(new Font("新細明體", Font.PLAIN, 12));
        btn.setFocusable(false);
        return btn;
    }

	class FileAction extends AbstractAction {
	    JFrame frame;

	    //--- icon should be in the "images" folder ---
	    FileAction(JFrame f, String text) {
	        // The text becomes Action.NAME, which is both the dispatch key and the icon file name.
	        super(text);
	        frame = f;
	        // icons' file name should be input as text+".png"
	        String imageLoc = "/images/"+text+".png"; 		 /// use png file
	        URL imageURL = this.getClass().getResource(imageLoc);
	        putValue(SMALL_ICON, new ImageIcon(imageURL));
	    }
	    
	    FileAction(JFrame f, String text, KeyStroke accelerator) {
	        this(f, text);
	    }
	
	    public void actionPerformed(ActionEvent e) {
	        // For example, a click on the "gnext" button reads NAME "gnext", fails the first two
	        // tests and matches mnextAction, so nextAction runs; since every instance has a
	        // distinct name, only one branch fires.
	        String cmd = (String)getValue(Action.NAME);
	        if (cmd.equals(mfirstAction.getValue(Action.NAME))) {
	        	firstAction();
	        } else if (cmd.equals(mprevAction.getValue(Action.NAME))) {
	        	prevAction();
	        } else if (cmd.equals(mnextAction.getValue(Action.NAME))) {
	        	nextAction();
	        } else if (cmd.equals(mlastAction.getValue(Action.NAME))) {
	        	lastAction();
	        } else if (cmd.equals(maddAction.getValue(Action.NAME))) {
	        	addAction();
	        } else if (cmd.equals(mchgAction.getValue(Action.NAME))) {
	        	chgAction();
	        } else if (cmd.equals(mdelAction.getValue(Action.NAME))) {
	        	delAction();
	        } else if (cmd.equals(minqAction.getValue(Action.NAME))) {
	        	inqAction();
	        } else if (cmd.equals(mprtAction.getValue(Action.NAME))) {
	        	prtAction();
	        } else if (cmd.equals(mcancelAction.getValue(Action.NAME))) {
	        	cancelAction();
	        } else if (cmd.equals(msaveAction.getValue(Action.NAME))) {
	        	saveAction();
	        } else if (cmd.equals(mcopyAction.getValue(Action.NAME))) {
	        	copyAction();
	        } else if (cmd.equals(mpasteAction.getValue(Action.NAME))) {
	        	pasteAction();
	        } else if (cmd.equals(mexitAction.getValue(Action.NAME))) {
	            dispose(); System.gc();
	        }
	    }
	}

    //--- page keys move between records, arrow keys move keyboard focus between fields ---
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

    //--- Following codes handle all the database operations ----------------------------
    protected void addAction() {
        // The mode is set first, then every field is blanked and made editable, keys included, so
        // a new record's key can be typed.
        mAction = 1;
        
        Iterator im = mtxtbuf.iterator();
        Iterator ifr = frs1.getData().iterator();
        
        while (im.hasNext()) {
        	((JTextField) im.next()).setText("");
		}
        while (ifr.hasNext()) {
        	(((Ffield) ifr.next()).getField()).setEditable(true);
		}
        // The frame label and status bar both show the current mode.
        actmsg.setText("新增");
        statusBar1.setTypePane("新增");
    }

    protected void chgAction() {
        // Unlike add, the loaded values stay on screen so they can be edited in place.
        mAction = 2;
        // key fields stay read-only while changing a record
        Ffield F;
        for (Iterator<Ffield> it = frs1.getData().iterator(); it.hasNext(); ) {
        	F = it.next();
			if (F.isKey()) {
	        	(F.getField()).setEditable(false);
			}
			else {
				(F.getField()).setEditable(true);
			}
        }
        actmsg.setText("修改");
        statusBar1.setTypePane("修改");
    }

    protected void delAction() {
    	int resp = JOptionPane.YES_OPTION;
        String sql;

        resp=JOptionPane.showConfirmDialog(this,"確認是否刪除", "確認刪除", 
        				JOptionPane.YES_NO_OPTION,
        				JOptionPane.INFORMATION_MESSAGE); 
    	// Only an explicit Yes deletes; No or closing the dialog leaves the record. A failure goes
    	// only to the console, not to txtaa1.
    	if (resp == JOptionPane.YES_OPTION) {
        	// The delete statement is built from frs1 as it stands, so it targets whatever record
        	// the fields currently describe.
        	sql = code.getDeleteSqlCode(frs1);
            try {
                stmt.executeUpdate(sql);
                txtaa1.append("\n刪除存檔成功");                    
            } catch (Exception e) {
            	System.out.println("|"+sql+"|"+e.getMessage());
            }
    	}
    }

    /**
     * Query and print do nothing here; subclasses supply them.
     */
    protected void inqAction() {}

    protected void prtAction() {}

    /**
     * Restores the texts of the record last loaded, by position; before any record is loaded
     * mcanbuf is empty and nothing changes. Mode and editability are left as they were.
     */
    protected void cancelAction() {
        Iterator im = mtxtbuf.iterator();
        Iterator ic = mcanbuf.iterator();

        while (ic.hasNext()) {
        	((JTextField) im.next()).setText((String) ic.next());
		}
    }

    protected void saveAction() {
        txtaa1.append("\n");
        // isValidEntry is the hook a subclass overrides to block a save.
        if (isValidEntry()) {
            if (mAction==1) {
            	addRecord();
            } else if (mAction==2) {
            	chgRecord();
            }
        }
    }

    protected boolean isValidEntry() {
        // Always passes unless overridden.
        return true;
    }
    
    private void addRecord() {
        // The insert is built from the current frs1, and success or failure is appended to txtaa1.
        String sql = code.getInsertSqlCode(frs1);
        try {
            stmt.executeUpdate(sql);
            txtaa1.append("新增存檔成功");                    
        } catch (Exception e) {
        	System.out.println("|"+sql+"|"+e.getMessage());
        	txtaa1.append("新增存檔失敗 " + e.getMessage());
        }
    }
    
    private void chgRecord() {
    	// Same as addRecord but with the update statement, so the record is matched by what frs1
    	// holds.
    	String sql = code.getUpdateSqlCode(frs1);
    	try {
    		stmt.executeUpdate(sql);
    		txtaa1.append("修改存檔成功"); 		
		} catch (Exception e) {
			System.out.println("|"+sql+"|"+e.getMessage());
			txtaa1.append("修改存檔失敗 " + e.getMessage());
		}
	}
    
    protected void copyAction() {
        // Cleared first so a new copy replaces the old one instead of being appended to it.
        mcpybuf.clear();
        Iterator im = mtxtbuf.iterator();

        while (im.hasNext()) {
        	mcpybuf.add(((JTextField) im.next()).getText());
		}
    }

    protected void pasteAction() {
        Iterator im = mtxtbuf.iterator();
        Iterator ic = mcpybuf.iterator();

        // The loop runs once per copied string: copying "A","B","C" and pasting writes them into
        // the first three fields in order.
        while (ic.hasNext()) {
        	((JTextField) im.next()).setText((String) ic.next());
		}
    }

    protected void firstAction() {
        // Only the first row of the result is used; if the query finds none, the screen stays as
        // it was, for example at the end of the records.
        String sql = code.getFirstSqlCode(frs1);
        try {
	        rs = stmt.executeQuery(sql);
	        if (rs.next()) {
				// Fields are blanked before loading so that any field the move does not fill does
				// not keep the previous record's text.
				for(JTextField sTF : mtxtbuf){
					sTF.setText("");
				}
	            setMove();				// load DB to screen
	        }
        } catch (Exception e) {
        	System.out.println("|"+sql+"|"+e.getMessage());
        }
    }

    protected void prevAction() {
        // Same steps as firstAction with the previous-record query.
        String sql = code.getPrevSqlCode(frs1);
        try {
        rs = stmt.executeQuery(sql);
        if (rs.next()) {
			for(JTextField sTF : mtxtbuf){
				sTF.setText("");
			}
            setMove();				// load DB to screen
        }
        } catch (Exception e) {
        	System.out.println("|"+sql+"|"+e.getMessage());
        }
    }

    protected void nextAction() {
        // Same steps as firstAction with the next-record query.
        String sql = code.getNextSqlCode(frs1);
        try {
        rs = stmt.executeQuery(sql);
        if (rs.next()) {
			for(JTextField sTF : mtxtbuf){
				sTF.setText("");
			}
            setMove();				// load DB to screen
        }
        } catch (Exception e) {
        	System.out.println("|"+sql+"|"+e.getMessage());
        }
    }

    protected void lastAction() {
        // Same steps as firstAction with the last-record query.
        String sql = code.getLastSqlCode(frs1);
        try {
        rs = stmt.executeQuery(sql);
        if (rs.next()) {
			for(JTextField sTF : mtxtbuf){
				sTF.setText("");
			}
            setMove();				// load DB to screen
        }
        } catch (Exception e) {
        	System.out.println("|"+sql+"|"+e.getMessage());
        }
    }

    protected void setMove() {

        // Copies the current row of rs onto the screen through frs1.
        code.moveSqlToScreen(rs, frs1);
        
        // The snapshot is taken after the move, so cancel returns the fields to the record exactly
        // as loaded.
        mcanbuf.clear();
        Iterator im = mtxtbuf.iterator();

        while (im.hasNext()) {
        	mcanbuf.add(((JTextField) im.next()).getText());
		}
    }

    protected boolean isChainFileData(ResultSet rs, FRecordSet frs1) {
       // Hook that returns false; nothing in this class calls it.
       return false;
    }
}   //--- End of base class BaseForm15 ----
