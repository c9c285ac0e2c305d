/*
 * Builds a record-keeping window whose toolbar buttons call empty protected hooks for subclasses
 * to fill in. Each button is a static FileAction that holds a reference to its form and dispatches
 * by comparing its own name with each stored action's name. Besides the commands BaseForm16
 * offers, it adds two more buttons, routed to dinsAction and ddelAction. Creating the form shows
 * the window, because setGUI ends by making the frame visible and packing it.
 */
package util;

import java.awt.BorderLayout;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.net.URL;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JToolBar;
import javax.swing.KeyStroke;

public class BaseForm2 extends JFrame
implements ActionListener
{
	protected JToolBar toolBar = new JToolBar();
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
	private FileAction mdinsAction;
	private FileAction mddelAction;
	
	/**
	 * Creating the form is enough to display it, since the constructor shows the frame.
	 */
	public static void main(String[] args) 
	{
		BaseForm2 jframe = new BaseForm2();
	}
	/**
	 * The title is the fixed caption followed by the runtime class name, so a subclass shows its
	 * own name.
	 */
	public BaseForm2() 
	{
		String _title = "成本表維護";
		setTitle(_title+getClass().getName());
		setGUI();
	}
	/**
	 * Adds the buttons in display order, then places the toolbar on the north edge of the content
	 * pane; pack sizes the frame to fit the toolbar.
	 */
	private void setGUI() 
	{
		
		  setFont(new Font("新細明體", 1, 16));

		    this.mfirstAction = new FileAction(this, this, "gfirst");
		    addToolBarButton(this.mfirstAction, "首筆");

		    this.mprevAction = new FileAction(this, this, "gprev");
		    addToolBarButton(this.mprevAction, "上筆");

		    this.mnextAction = new FileAction(this, this, "gnext");
		    addToolBarButton(this.mnextAction, "下筆");

		    this.mlastAction = new FileAction(this, this, "glast");
		    addToolBarButton(this.mlastAction, "末筆");

		    this.maddAction = new FileAction(this, this, "gnew");
		    addToolBarButton(this.maddAction, "新增");

		    this.mchgAction = new FileAction(this, this, "gchange");
		    addToolBarButton(this.mchgAction, "修改");

		    this.mdelAction = new FileAction(this, this, "gdelete");
		    addToolBarButton(this.mdelAction, "刪除");

		    this.minqAction = new FileAction(this, this, "gquery");
		    addToolBarButton(this.minqAction, "查詢");

		    this.mprtAction = new FileAction(this, this, "gprint");
		    addToolBarButton(this.mprtAction, "印表");

		    this.mcopyAction = new FileAction(this, this, "gcopy");
		    addToolBarButton(this.mcopyAction, "複製");

		    this.mpasteAction = new FileAction(this, this, "gpaste");
		    addToolBarButton(this.mpasteAction, "貼上");

		    this.mcancelAction = new FileAction(this, this, "gcancel");
		    addToolBarButton(this.mcancelAction, "取消");

		    this.msaveAction = new FileAction(this, this, "gsave");
		    addToolBarButton(this.msaveAction, "存檔");
		    
		    this.mdinsAction = new FileAction(this, this, "gdins");
		    addToolBarButton(this.mdinsAction, "ˍ增");
		    
		    this.mddelAction = new FileAction(this, this, "gddel");
		    addToolBarButton(this.mddelAction, "ˍ刪");

		    this.mexitAction = new FileAction(this, this, "gexit");
		    addToolBarButton(this.mexitAction, "離開");
			getContentPane().add(toolBar, BorderLayout.NORTH);
			setVisible(true);
			pack();
			show();
	}
	public void actionPerformed(ActionEvent e) 
	{
	}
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
	 * Static nested class, so the form is passed in as bf and the hooks are reached through form1;
	 * frame1 is used only by exit.
	 */
	static class FileAction extends AbstractAction
	{
	  JFrame frame1;
	  private BaseForm2 form1;

	  FileAction(BaseForm2 bf,JFrame frame, String label)
	  {
	    super(label);
	    this.form1=bf;
	    this.frame1 = frame;
	    String image = "/images/" + label + ".png";
	    URL du = getClass().getResource(image);
	    putValue("SmallIcon", new ImageIcon(du));
	  }

	  FileAction(BaseForm2 bf,JFrame frame, String label, KeyStroke accelerator) {
	    this(bf, frame, label);
	  }
	  /**
	   * Only one branch runs, since the action names set in setGUI all differ; cancel matches but
	   * calls no hook, and exit hides frame1 without disposing it.
	   */
	  public void actionPerformed(ActionEvent evt) {

	    String lab = (String)getValue("Name");
	    if (lab.equals(form1.mfirstAction.getValue("Name")))
	    {
	      form1.firstAction();
	    }
	    else if (lab.equals(form1.mprevAction.getValue("Name")))
	    {
	      form1.prevAction();
	    }
	    else if (lab.equals(form1.mnextAction.getValue("Name")))
	    {
	      form1.nextAction();
	    }
	    else if (lab.equals(form1.mlastAction.getValue("Name")))
	    {
	      form1.lastAction();
	    }
	    else if (lab.equals(form1.maddAction.getValue("Name")))
	    {
	      form1.addAction();
	    }
	    else if (lab.equals(form1.mchgAction.getValue("Name")))
	    {
	      form1.chgAction();
	    }
	    else if (lab.equals(form1.mdelAction.getValue("Name")))
	    {
	      form1.delAction();
	    }
	    else if (lab.equals(form1.minqAction.getValue("Name")))
	    {
	      form1.inqAction();
	    }
	    else if (lab.equals(form1.mprtAction.getValue("Name")))
	    {
	      form1.prtAction();
	    }
	    else if (lab.equals(form1.msaveAction.getValue("Name")))
	    {
	      form1.saveAction();
	    }
	    else if (lab.equals(form1.mcancelAction.getValue("Name")))
	    {
	    }
	    else if (lab.equals(form1.mcopyAction.getValue("Name")))
	    {
	      form1.copyAction();
	    }
	    else if (lab.equals(form1.mpasteAction.getValue("Name")))
	    {
	      form1.pasteAction();
	    }
	    else if (lab.equals(form1.mdinsAction.getValue("Name")))
	    {
	      form1.dinsAction();
	    }
	    else if (lab.equals(form1.mddelAction.getValue("Name")))
	    {
	      form1.ddelAction();
	    }else if (lab.equals(form1.mexitAction.getValue("Name")))
	    {
	      frame1.setVisible(false);
	    }
	  }
	}
	/**
	 * The hooks below are empty here; a subclass overrides the ones its form needs, and any button
	 * whose hook is not overridden does nothing.
	 */
	protected void addAction()
	{
		
	}
	protected void chgAction() 
	{
		
	}
	protected void delAction() 
	{
		
	}
	protected void inqAction() 
	{
		
	}
	protected void prtAction() 
	{
		
	}
protected void saveAction() 
{
	
}
protected void copyAction() 
{
	
}
protected void pasteAction() 
{
	
}


protected void firstAction() 
{
	
}
protected void prevAction() 
{
	
}
protected void nextAction() 
{
	
}
protected void lastAction() 
{
	
}
  /**
   * Hook for the gdins button.
   */
  protected void dinsAction()
  {
	  
  }
  /**
   * Hook for the gddel button.
   */
  protected void ddelAction()
  {
	  
  }
  
}
