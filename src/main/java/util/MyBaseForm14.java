/*
 * Builds a Swing record-maintenance window whose toolbar buttons browse, add, change, delete,
 * copy, paste, cancel and save rows through SQL. Each button is a FileAction whose name picks
 * which protected hook runs. The hooks move data between the text fields in txtbuf, the record
 * description frs1 and SQL text built by code, and that SQL runs on stmt. addAction and chgAction
 * set mAction, which saveAction later reads to choose insert or update. The navigation hooks load
 * a row into the fields and snapshot them into canbuf so that cancelAction can restore them.
 */
package util;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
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

/**
 * Subclasses give the form its content: they assign stmt, code, frs1, txtbuf and txtaa1 before any
 * button is used, and they may override the hooks that here are empty or return fixed values.
 */
public class MyBaseForm14 extends JFrame implements ActionListener {

   //資料庫
   protected ResultSet rs;
   /**
    * The single statement behind every query and update; each navigation query replaces rs with a
    * new result.
    */
   protected Statement stmt;
   protected Connection con;
   String driver;

   //Type pane text
   protected JLabel actmsg = new JLabel("新增");
   //add, change, read, delete, etc
   protected int mAction;

   //for Input/output
   protected FRecordSet frs1;

   //組SQL code
   protected BuildCodeSql code;
   //顯示SQL執行結果
   protected JTextArea txtaa1;
   //Status pane
   protected StatusBar1 statusBar1;
   //欄位對照指標
   protected QueryFunction1 qcode;

   //暫存
   protected Vector cpybuf = new Vector();
   //取消按鈕還原資料
   protected Vector canbuf = new Vector();

   //Vector txtbuf用來儲存JTextField
    protected Vector txtbuf = new Vector();
   //  Toolbar定義
    protected JToolBar toolBar = new JToolBar();

    /**
     * Besides being buttons, these actions are the name references that FileAction.actionPerformed
     * compares against, so all of them must exist before any button fires.
     */
    private  FileAction maddAction;
    private  FileAction mcopyAction;
    private  FileAction mpasteAction;
    private  FileAction mchgAction;
    private  FileAction mdelAction;
    private  FileAction minqAction;
    private  FileAction mprtAction;

    private  FileAction mcancelAction;
    private  FileAction msaveAction;

    private  FileAction mfirstAction;
    private  FileAction mprevAction;
    private  FileAction mnextAction;
    private  FileAction mlastAction;

    private FileAction mexitAction;


    private Container container;
    private GridBagLayout gbLayout;
    private GridBagConstraints gbConstraints;

    /**
     * The panel made by this initializer is replaced in the constructor, so the panel added to the
     * centre is the one subclasses see.
     */
    protected JPanel m_JPanel = new JPanel();

    public MyBaseForm14() {

        new String("");
        // The toolbar goes north and the content panel fills the centre; setGUI then fills the
        // toolbar.
        this.getContentPane().add(toolBar, BorderLayout.NORTH);
        m_JPanel = new JPanel();
        this.getContentPane().add(m_JPanel, BorderLayout.CENTER);
        setGUI();


        // Closing the window disposes only this frame, the same as the exit button, so other
        // windows in the program stay open.
        addWindowListener(
            new WindowAdapter() {
                public void windowClosing(WindowEvent e) {
                    dispose();
                }
            }
        );

        //設定 status pane
        statusBar1 = new StatusBar1();
        //設定 type textfield
        actmsg = new JLabel("新增");

    }

    /**
     * Buttons appear in the order the actions are created here. Each action name doubles as its
     * icon file name and its dispatch key, while the visible label is set separately.
     */
    private void setGUI() {


    setFont(new Font("新細明體", Font.PLAIN, 16));

    // Button
    mfirstAction = new FileAction(this,"gfirst");
    addToolBarButton(mfirstAction,"首筆");
    mprevAction = new FileAction(this,"gprev");
    addToolBarButton(mprevAction,"上筆");
    mnextAction = new FileAction(this,"gnext");
    addToolBarButton(mnextAction,"下筆");
    mlastAction = new FileAction(this,"glast");
    addToolBarButton(mlastAction,"末筆");
    maddAction = new FileAction(this,"gnew");
    addToolBarButton(maddAction,"新增");
    mchgAction = new FileAction(this, "gchange");
    addToolBarButton(mchgAction,"修改");
    mdelAction = new FileAction(this, "gdelete");
    addToolBarButton(mdelAction,"刪除");
    minqAction = new FileAction(this,"gquery");
    addToolBarButton(minqAction,"查詢");
    mprtAction = new FileAction(this,"gprint");
    addToolBarButton(mprtAction,"印表");
    mcopyAction = new FileAction(this,"gcopy");
    addToolBarButton(mcopyAction,"複製");
    mpasteAction = new FileAction(this, "gpaste");
    addToolBarButton(mpasteAction,"貼上");
    mcancelAction = new FileAction(this,"gcancel");
    addToolBarButton(mcancelAction,"取消");
    msaveAction = new FileAction(this, "gsave");
    addToolBarButton(msaveAction,"存檔");
    mexitAction = new FileAction(this,"gexit");
    addToolBarButton(mexitAction,"離開");

    getToolkit().getScreenSize();

 }

    /**
     * Places a component at a grid cell with the given span by changing the one shared
     * gbConstraints. This is sound only because GridBagLayout.setConstraints stores a copy for
     * each component.
     */
    private void addComponent(JComponent component, int cellx, int celly,
                               int cellw, int cellh)
    {
        gbConstraints.gridx = cellx;// cell position  X
        gbConstraints.gridy = celly;// cell position  Y
        gbConstraints.gridwidth = cellw; // gridwidth is used to fill
        gbConstraints.gridheight = cellh;// gridheight is used to fill
        gbLayout.setConstraints(component,gbConstraints);
        container.add(component);
    }
  public void actionPerformed(ActionEvent e) {

      e.getSource();
  }
    /**
     * toolBar.add builds a button bound to the action, with its icon and enabled state. The text
     * is overwritten so the label shows instead of the internal name. The button is made
     * non-focusable so a click does not pull focus out of the text field being edited.
     */
    private JButton addToolBarButton(Action action,String lbl){
        JButton button = toolBar.add(action);
        button.setBorder(BorderFactory.createRaisedBevelBorder());
        button.setText(lbl);
        button.setFont(new Font("新細明體", 0, 12));
        button.setFocusable(false);
        return button;

    }

    /**
     * Each instance carries one command name, for example "gnext". The name is used to find its
     * icon and to route the click to the matching hook.
     */
    class FileAction extends AbstractAction {
        JFrame frame1;

        FileAction(JFrame frame,String txt) {
            super(txt);
            frame1 = frame;
            // Icons are classpath resources named after the command, so "gsave" loads
            // /images/gsave.png.
            String path = "/images/"+txt+".png";
            URL imgURL = this.getClass().getResource(path);
            this.putValue(Action.SMALL_ICON, new ImageIcon(imgURL));
       }

        FileAction(JFrame frame,String txt, KeyStroke key) {
            this(frame,txt);
        }

        /**
         * Compares this action's own name with each stored action's name in turn, and the first
         * match wins. A click on the "gnext" button falls through the first three tests and runs
         * nextAction. "gexit" disposes the frame instead of calling a hook.
         */
        public void actionPerformed(ActionEvent e) {
            String command = (String)getValue(Action.NAME);

            if (command.equals((String)mfirstAction.getValue(Action.NAME) ))
                   firstAction();
            else   if (command.equals((String)mprevAction.getValue(Action.NAME) ))
                   prevAction();
            else if (command.equals((String)mnextAction.getValue(Action.NAME) ))
                   nextAction();
            else if (command.equals((String)mlastAction.getValue(Action.NAME) ))
                   lastAction();
            else if (command.equals((String)maddAction.getValue(Action.NAME) ))
                   addAction();
            else if (command.equals((String)mchgAction.getValue(Action.NAME) ))
                   chgAction();
            else if (command.equals((String)mdelAction.getValue(Action.NAME) ))
                   delAction();
            else if (command.equals((String)minqAction.getValue(Action.NAME) ))
                   inqAction();
            else if (command.equals((String)mprtAction.getValue(Action.NAME) ))
                   prtAction();
            else if (command.equals((String)mcancelAction.getValue(Action.NAME) ))
                   cancelAction();
            else if (command.equals((String)msaveAction.getValue(Action.NAME) ))
                   saveAction();
            else if (command.equals((String)mcopyAction.getValue(Action.NAME) ))
                   copyAction();
            else if (command.equals((String)mpasteAction.getValue(Action.NAME) ))
                   pasteAction();
            else if (command.equals((String)mexitAction.getValue(Action.NAME) ))
                   dispose();

       }
    }

    /**
     * Mode 1 makes the next save insert. Every text field is cleared, and every record field, key
     * fields included, becomes editable so a new key can be typed.
     */
    protected void addAction() {
       mAction = 1;
       Iterator iteratora1 = txtbuf.iterator();
       Iterator iteratora2 = frs1.getData().iterator();
       while (iteratora1.hasNext())  {  ((JTextField)iteratora1.next()).setText("");}
       while (iteratora2.hasNext() )    { Ffield afield = (Ffield)iteratora2.next();
                                            afield.getField().setEditable(true);
                                            }
       actmsg.setText("新增");
        statusBar1.setTypePane("新增");
    }
    /**
     * Mode 2 makes the next save update. Key fields are locked so the update still targets the row
     * that was loaded.
     */
    protected void chgAction(){
         mAction = 2;

         Iterator iteratora1 = frs1.getData().iterator();
         while (iteratora1.hasNext() )    { Ffield  afield = (Ffield)iteratora1.next();
                                             if (  afield.isKey()) {
                                                   (((Ffield)afield).getField()).setEditable(false);
                                             } else {
                                                   ((Ffield)afield).getField().setEditable(true);
                                             }
                                         }
       actmsg.setText("修改");
       statusBar1.setTypePane("修改");

    }
    /**
     * The delete SQL is built from the current frs1, and it runs only if the user confirms. A
     * failure is printed to the console together with the statement, while a success is reported
     * in txtaa1.
     */
    protected void delAction() {
          int selection = JOptionPane.showConfirmDialog(this, "確認是否刪除",
                                                      "確認刪除", JOptionPane.YES_NO_OPTION ,
                                                      JOptionPane.INFORMATION_MESSAGE);
          if (selection == JOptionPane.YES_OPTION) {
                  String delsql =  code.getDeleteSqlCode(frs1);
                  try {
                        stmt.executeUpdate(delsql);
                        txtaa1.append("\n刪除存檔成功");
                  } catch (Exception e) {
                          System.out.println("|"+delsql+"|"+e.getMessage());
                  }
          }
    }

    protected void inqAction() {
    }
    protected void prtAction(){
    }

    /**
     * Puts back the values saved by the last setMove, pairing canbuf with txtbuf by position. The
     * loop follows canbuf, so txtbuf must hold at least as many fields. When no row has been
     * loaded yet, canbuf is empty and nothing changes.
     */
    protected void cancelAction() {
       Iterator iteratortx = txtbuf.iterator();
       Iterator iteratorcan = canbuf.iterator();

       while (iteratorcan.hasNext())  {

              ((JTextField)iteratortx.next()).setText((String)iteratorcan.next());
       }

    }

    /**
     * The newline separates each save message from earlier output. mAction starts at 0, so a save
     * before add or change only prints the newline.
     */
    protected void saveAction() {

       txtaa1.append("\n");
       if (isValidEntry()) {
              if (mAction == 1) {
                  addRecord();
               } else if (mAction == 2) {
                  chgRecord();
               }
       }
     }

    /**
     * Default validation accepts every entry; subclasses override it to block a save.
     */
    protected boolean isValidEntry(){
        return true ;
    }

    /**
     * The insert SQL is built from frs1 as it stands, so the field values must already be in it.
     * The result is written to txtaa1 and, on failure, also to the console.
     */
    private void addRecord() {
         String insertcode = "";
              insertcode = code.getInsertSqlCode(frs1);
        try {
           stmt.executeUpdate(insertcode);
           txtaa1.append("新增存檔成功");

        } catch (Exception e) {
         System.out.println("|"+insertcode+"|"+e.getMessage());
         txtaa1.append("新增存檔失敗 " + e.getMessage());
        }

    }

    /**
     * Same flow as addRecord, but with the update SQL that code builds from frs1.
     */
    private void chgRecord() {
         String updatecode = "";
         updatecode = code.getUpdateSqlCode(frs1);
         try {
              stmt.executeUpdate(updatecode);
              txtaa1.append("修改存檔成功");
        } catch (Exception e) {
         System.out.println("|"+updatecode+"|"+e.getMessage());
         txtaa1.append("修改存檔失敗 " + e.getMessage());
        }
    }



    /**
     * Replaces any earlier copy with the current text of every field, in txtbuf order.
     */
    protected void copyAction() {
       cpybuf.clear();
       Iterator iteratortx = txtbuf.iterator();
       while (iteratortx.hasNext()) {
              cpybuf.add((String)((JTextField)iteratortx.next()).getText() );
       }
   }
    /**
     * Writes copied values back by position. If the field list has changed since the copy, txtbuf
     * must still hold at least as many fields as cpybuf.
     */
    protected void pasteAction() {
       Iterator iteratortx = txtbuf.iterator();
       Iterator iteratorcpy = cpybuf.iterator();
       while (iteratorcpy.hasNext()) {
            ((JTextField)iteratortx.next()).setText((String)iteratorcpy.next());
       }
    }
    /**
     * Each navigation hook rebuilds its query from the current frs1 and reads only the first row.
     * If there is no row, the screen and canbuf stay as they were; an error is printed with its
     * SQL.
     */
    protected void firstAction() {
         String fsql =code.getFirstSqlCode(frs1) ;
         //  執行該SQL指令, 並將結果放在ResultSet中.
         try {
             rs = stmt.executeQuery(fsql);
         if (rs.next()){ setMove();}
          } catch (Exception e) {
                  System.out.println("|"+fsql+"|"+e.getMessage());
           }
    }
    protected void prevAction() {
         String fsql =code.getPrevSqlCode(frs1) ;
         //  執行該SQL指令, 並將結果放在ResultSet中.
         try {
              rs = stmt.executeQuery(fsql);
         if (rs.next()) {setMove();}
          } catch (Exception e) {
                  System.out.println("|"+fsql+"|"+e.getMessage());
           }
    }
    protected void nextAction() {
         String fsql =code.getNextSqlCode(frs1) ;
         //  執行該SQL指令, 並將結果放在ResultSet中.
         try {
            rs = stmt.executeQuery(fsql);
            if (rs.next()) {setMove();}
          } catch (Exception e) {
                  System.out.println("|"+fsql+"|"+e.getMessage());
           }
    }
    protected void lastAction() {
         String fsql =code.getLastSqlCode(frs1) ;
        //  執行該SQL指令, 並將結果放在ResultSet中.
         try {
             rs = stmt.executeQuery(fsql);
           if (rs.next()) {setMove();}
          } catch (Exception e) {
                  System.out.println("|"+fsql+"|"+e.getMessage());
           }
    }
    /**
     * The fields are filled from rs before the snapshot is taken, so canbuf holds the values just
     * loaded, which cancel later restores.
     */
    protected void setMove() {


        code.moveSqlToScreen(rs, frs1);

        canbuf.clear();
        Iterator iteratortx = txtbuf.iterator();
        while (iteratortx.hasNext()) {
              canbuf.add((String)((JTextField)iteratortx.next()).getText() );
        }

     }
   //接檔處理
   protected boolean isChainFileData(ResultSet trs1,FRecordSet frsd) {
      // By default there is no linked-file data to process; subclasses override this to report it.
      return false;

   }

}
