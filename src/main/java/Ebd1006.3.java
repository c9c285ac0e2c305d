import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.event.ActionListener;
import java.awt.event.ItemListener;
import java.awt.event.MouseListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.print.Printable;
import java.net.URL;
import java.sql.Connection;
import java.util.HashMap;
import java.util.Vector;
import javax.swing.Action;
import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JRadioButtonMenuItem;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.JTextPane;
import javax.swing.JToolBar;
import javax.swing.SwingConstants;
import javax.swing.event.CaretListener;
import javax.swing.event.HyperlinkListener;
import javax.swing.event.PopupMenuListener;
import javax.swing.table.JTableHeader;
import javax.swing.text.DefaultStyledDocument;
import javax.swing.text.Document;
import javax.swing.text.StyleContext;
import javax.swing.text.html.HTMLEditorKit;
import javax.swing.text.html.StyleSheet;
import util.FRecordSet;
import util.Ffield;

class Ebd1006 extends JFrame implements Printable, ActionListener, ItemListener, PopupMenuListener, MouseListener, CaretListener, HyperlinkListener {
    JCheckBoxMenuItem mB;
    JCheckBoxMenuItem mC;
    JCheckBoxMenuItem mU;
    JCheckBoxMenuItem mX;
    JCheckBoxMenuItem mH;
    JCheckBoxMenuItem mB1;
    JCheckBoxMenuItem mC1;
    JCheckBoxMenuItem mU1;
    JCheckBoxMenuItem mX1;
    JCheckBoxMenuItem mH1;
    private JPopupMenu elementPopup = new JPopupMenu("Element");
    private JMenuItem seleItem;
    private JMenuItem cutItem;
    private JMenuItem copyItem;
    private JMenuItem pasteItem;
    JPanel p1;
    JPanel p2;
    JPanel p41;
    JPanel p5;
    JPanel p8;
    JPanel p42;
    JPanel p421;
    JPanel p400;
    JPanel p43;
    JPanel p600;
    JPanel p700;
    JPanel p800;
    JCheckBox ChkSet1;
    JScrollPane scroll2;
    JScrollPane scroll31;
    JScrollPane scroll32;
    JScrollPane scroll70;
    JScrollPane scroll80;

    int mbookno = 0;
    protected JComboBox m_cbbook1;
    protected JComboBox m_cbchapter1;
    protected String[] m_book1;
    protected String[] m_chapter1;

    protected int m_bookno = 0;
    JTextPane txtaa4;
    JTextPane m_text2;

    protected JTextPane m_htextp;
    protected JTextPane m_htext2;
    protected JTextPane m_htext5;
    protected JTextPane m_htext7;
    protected JTextPane m_editor80;
    protected StyleContext m_context;
    protected DefaultStyledDocument m_docp;
    protected DefaultStyledDocument m_doc2;
    protected CustomHTMLEditorKit m_kit2;
    protected CustomHTMLEditorKit m_kit5;
    protected CustomHTMLEditorKit m_kit7;
    protected MutableHTMLDocument m_hdoc2;
    protected MutableHTMLDocument m_hdoc5;
    protected MutableHTMLDocument m_hdoc7;
    protected JToolBar m_toolBar = new JToolBar();
    /**
     * m_Font is sized from this array, so the two always have the same length. Entry "0" comes
     * first and is the one selected by default in the font menu.
     */
    String[] m_FontSize = {"0", "8", "10", "12", "14", "16", "18", "20", "24", "26", "30", "36", "48", "72"};
    JRadioButtonMenuItem[] m_Font = new JRadioButtonMenuItem[m_FontSize.length];
    JTabbedPane jtp;
    MyTableModel jm;
    private GridBagLayout gbLayout;
    private GridBagConstraints gbConstraints;
    private Container c;
    int anchor;
    int msize = 14;
    int iw = 400;
    int ih = 400;
    int tw, th;
    /**
     * These defaults are overwritten from m_do[0] before loadpicture() runs. Only tw and th,
     * computed before that, use mx = 5 and my = 6.
     */
    int mx = 5, my = 6; // pieces of row and column
    int ms = 47; //由第 ms張開始
    int me = 75; //到第 me張結束
    int m_start = ms;
    int m_end = me;
    int m_pices = mx * my;
    int m_k = 0;
    JPanel pan1;
    JPanel pan2;
    /**
     * Each row is {columns, rows, first piece, last piece}. The constructor loads row 0, which
     * gives a 9 x 9 grid (81 cells) with pieces 1 to 75.
     */
    private int[][] m_do = {{9, 9, 1, 75}, {4, 4, 53, 65}, {4, 5, 29, 46}, {3, 6, 6, 21}};

    Ffield r0;
    Ffield r1;
    FRecordSet frs1;
    JLabel lblss3, lblss4;
    JTextField txtss1, m_txtss3, m_txtss4, txtss7;
    JButton butss1, butss3, OK;
    JTable m_table;
    DefaultTableModel2 m_mode1;
    int selint;
    Vector<String> selActno;
    Connection con;
    JButton ButSelec, ButSele1, ButSele2, ButSele3, ButSele4, ButSele51, ButSele52, ButSele6, ButSele7, ButSele8, ButSele9;
    private JTextPane m_htext780;
    HashMap<String, ChapData> mhfd2;

    // Editor kit whose documents are MutableHTMLDocument instances with their own style sheet
    class CustomHTMLEditorKit extends HTMLEditorKit {
        /**
         * Each document gets its own StyleSheet layered over the kit's shared one. Rules added to
         * one document then stay out of the other panes that use this kit class.
         */
        public Document createDocument() {
            StyleSheet styles = getStyleSheet();
            StyleSheet ss = new StyleSheet();
            ss.addStyleSheet(styles);
            MutableHTMLDocument doc = new MutableHTMLDocument(ss);
            doc.setParser(getParser());
            // A non-negative priority makes HTML loading run on a background thread. With a
            // threshold of 100, parsed content is inserted about every 100 tokens, so long pages
            // appear progressively.
            doc.setAsynchronousLoadPriority(4);
            doc.setTokenThreshold(100);
            return doc;
        }
    }

    Ebd1006() {
        super("簡易聖經程式辭典版 ebd Ver 0.6 ");
        // Sets the frame font from msize, which starts at 14.
        setFont(new Font("Courier", Font.PLAIN, msize));
        p5 = new JPanel();
        GridBagLayout gridbag = new GridBagLayout();
        p5.setLayout(gridbag);
        p42 = new JPanel();
        p42.setLayout(new BorderLayout());
        p41 = new JPanel();
        p41.setLayout(new BorderLayout());

        //====== p1 North
        txtss1 = new JTextField(12);
        p1 = new JPanel();
        p1.add(txtss1);

        //====== p42 Center
        m_htext5 = new JTextPane();
        m_htext5 = new JTextPane();
        scroll32 = new JScrollPane(m_htext5);
        p42.add(scroll32, BorderLayout.CENTER);

        //====== p421:p42的北方

        m_book1 = new String[73];
        int c1 = 0;
        // Column 2 of each m_book row supplies the book names. Because m_book1 is fixed at 73
        // entries, m_book needs at least 73 rows.
        for (int i = 0; i <= m_book1.length - 1; i++) {
            m_book1[c1] = m_book[i][2];
            c1++;
        }
        // Create the JComboBoxes.
        m_cbbook1 = new JComboBox<>(m_book1);
        m_cbbook1.setEditable(false);
        m_cbbook1.setSelectedItem(m_book1[0]);
        m_cbbook1.addActionListener(this);

        m_chapter1 = new String[Integer.parseInt(m_book[m_bookno][4]) + 1];
        int c2 = 0;
        for (int j = Integer.parseInt(m_book[m_bookno][3]);
             j <= Integer.parseInt(m_book[m_bookno + 1][4]); j++) {
            m_chapter1[c2] = Integer.toString(j);
            c2++;
        }
        m_cbchapter1 = new JComboBox<>(m_chapter1);
        m_cbchapter1.setEditable(true);
        m_cbchapter1.setSelectedItem(m_chapter1[0]);
        m_cbchapter1.addActionListener(this);
        p421 = new JPanel();
        p421.add(m_cbbook1);
        p421.add(m_cbchapter1);
        p42.add(p421, BorderLayout.NORTH);
        //==============
        m_htext2 = new JTextPane();
        m_htext7 = new JTextPane();
        m_text2 = new JTextPane();
        txtaa4 = new JTextPane();
        m_htext2 = new JTextPane();
        scroll31 = new JScrollPane(m_htext2);
        p41.add(scroll31, BorderLayout.CENTER);

        m_context = new StyleContext();
        m_kit2 = new CustomHTMLEditorKit();
        m_htext2.setEditorKit(m_kit2);
        // This cast holds because CustomHTMLEditorKit.createDocument always returns a
        // MutableHTMLDocument.
        m_hdoc2 = (MutableHTMLDocument) m_kit2.createDocument();
        m_htext2.setDocument(m_hdoc2);
        m_kit5 = new CustomHTMLEditorKit();
        m_htext5.setEditorKit(m_kit2);
        m_hdoc5 = (MutableHTMLDocument) m_kit5.createDocument();
        m_htext5.setDocument(m_hdoc5);
        m_kit7 = new CustomHTMLEditorKit();
        m_hdoc7 = (MutableHTMLDocument) m_kit7.createDocument();
        m_htext7.setDocument(m_hdoc7);

        ChkSet1 = new JCheckBox("選擇", true);
        ButSelec = new JButton("清除");
        ButSele1 = new JButton("舊約");
        ButSele2 = new JButton("法律書");
        ButSele3 = new JButton("雜集");
        ButSele4 = new JButton("智慧書");
        ButSele51 = new JButton("大先知書");
        ButSele52 = new JButton("小先知書");
        ButSele6 = new JButton("新約");
        ButSele7 = new JButton("福音");
        ButSele8 = new JButton("保祿書信");
        ButSele9 = new JButton("公函");

        p8 = new JPanel();
        // With a non-zero row count, GridLayout works out the columns itself. The 12 components
        // added below (the checkbox plus 11 buttons) give ceil(12 / 2) = 6 columns, so the result
        // is 2 rows of 6.
        p8.setLayout(new GridLayout(2, 1));
        p8.add(ChkSet1);
        p8.add(ButSelec);
        p8.add(ButSele1);
        p8.add(ButSele2);
        p8.add(ButSele3);
        p8.add(ButSele4);
        p8.add(ButSele51);
        p8.add(ButSele52);
        p8.add(ButSele6);
        p8.add(ButSele7);
        p8.add(ButSele8);
        p8.add(ButSele9);

        p41.add(p1, BorderLayout.NORTH);

        p2 = new JPanel();
        JTable table = new JTable(jm = new MyTableModel());
        table.setPreferredScrollableViewportSize(new Dimension(500, 208));
        scroll2 = new JScrollPane(table);
        p2.add(scroll2);

        GridBagLayout gridbag2 = new GridBagLayout();
        gbLayout = new GridBagLayout();
        gbConstraints = new GridBagConstraints();
        gbConstraints.anchor = GridBagConstraints.WEST;

        p5.setLayout(gbLayout);

        // Both calls go through gbConstraints, whose anchor was set to WEST above. The layout must
        // already be installed on p5 before these calls.
        addComponent3(p5, p8, 0, 0, 1, 1);
        addComponent3(p5, p2, 0, 1, 1, 4);

        //================進行拼圖=========================
        p43 = new JPanel(new BorderLayout());
        p400 = new JPanel(new BorderLayout());
        // Integer division makes each tile 400 / 5 = 80 by 400 / 6 = 66 pixels. Both are based on
        // the default mx and my, before they are replaced.
        tw = iw / mx;
        th = ih / my;
        c = p43;

        pan1 = new JPanel();

        pan2 = new JPanel();

        // loadpicture() reads these fields, so all of them, including m_pices, m_start, m_end and
        // m_k, must be set before the call.
        mx = m_do[0][0];
        my = m_do[0][1];
        ms = m_do[0][2];
        me = m_do[0][3];
        m_pices = mx * my;
        m_start = ms;
        m_end = me;
        m_k = 0;
        loadpicture();
        p43.add(pan1, BorderLayout.CENTER);
        p400.add(pan2, BorderLayout.CENTER);

        selint = 1;
        String sqlname = "";
        con = DBSingleton.getDBConnect();
        int i1 = 0;
        selActno = new Vector<>();
        frs1 = new FRecordSet("idxf");
        // r0 and r1 are reassigned on every add. After these lines r0 refers to "idxno1", and only
        // that field becomes the query condition and the sort order.
        frs1.add(r0 = new Ffield(txtss7, "bokno", true, 1));
        frs1.add(r0 = new Ffield(txtss7, "idxno", true, 1));
        frs1.add(r0 = new Ffield(txtss7, "idxno1", true, 1));
        frs1.add(r1 = new Ffield(txtss7, "chnum", false, 2));
        frs1.add(r1 = new Ffield(txtss7, "chname", false, 2));
        frs1.add(r1 = new Ffield(txtss7, "enname", false, 2));
        frs1.addCond(r0);
        frs1.addOrderBy(r0);
        lblss3 = new JLabel("中文");
        lblss4 = new JLabel("英文");
        m_txtss3 = new JTextField("", 8);
        m_txtss4 = new JTextField("", 5);
        p600 = new JPanel();
        p600.setLayout(new BorderLayout());
        JPanel pn = new JPanel();
        pn.add(lblss3);
        pn.add(m_txtss3);
        pn.add(lblss4);
        pn.add(m_txtss4);
        p600.add(pn, BorderLayout.NORTH);
        m_mode1 = new DefaultTableModel2();
        m_table = new JTable(m_mode1);
        m_table.setRowSelectionAllowed(true);
        m_table.addMouseListener(this);
        JScrollPane jScrollPane = new JScrollPane(m_table);
        p600.add(jScrollPane, BorderLayout.CENTER);
        butss1 = new JButton("讀取");
        butss3 = new JButton("清除");
        OK = new JButton("OK");
        JPanel pn2 = new JPanel();
        pn2.add(butss1);
        pn2.add(butss3);
        pn2.add(OK);
        p600.add(pn2, BorderLayout.SOUTH);

        OK.addActionListener(this);
        butss1.addActionListener(this);
        butss3.addActionListener(this);
        JTableHeader header = m_table.getTableHeader();
        header.setUpdateTableInRealTime(true);
        header.addMouseListener(new ColumnListener());
        header.setReorderingAllowed(true);

        // A new pane and document replace the m_htext7 and m_hdoc7 created earlier, and the
        // earlier pair is no longer referenced by these fields. The listeners added further down
        // attach to this new pane because they are registered after this point.
        m_htext7 = new JTextPane();
        m_htext780 = new JTextPane();

        m_kit7 = new CustomHTMLEditorKit();
        m_htext7.setEditorKit(m_kit7);
        m_hdoc7 = (MutableHTMLDocument) m_kit7.createDocument();
        // StyleSheet extends StyleContext, so from here on m_context refers to the style sheet of
        // the dictionary document.
        m_context = m_hdoc7.getStyleSheet();
        m_htext7.setDocument(m_hdoc7);
        // The dictionary pane is read-only. HTMLEditorKit only reports hyperlink clicks to the
        // listener on a non-editable pane.
        m_htext7.setEditable(false);
        m_htext7.addHyperlinkListener(this);

        p700 = new JPanel();
        p700.setLayout(new BorderLayout());
        scroll70 = new JScrollPane(m_htext7);
        p700.add(scroll70, BorderLayout.CENTER);
        m_htext7 = m_htext7;
        m_htext7.setDocument(m_hdoc7);

        p800 = new JPanel();
        p800.setLayout(new BorderLayout());
        scroll80 = new JScrollPane(m_htext780);
        p800.add(scroll80, BorderLayout.CENTER);
        m_editor80 = m_htext780;

        // The image is loaded as a class-path resource next to this class. If it is missing, url
        // is null and the icon cannot be built.
        URL url = Ebd1006.class.getResource("hp_All_Saints_07.jpg");
        jtp = new JTabbedPane(SwingConstants.TOP);
        jtp.add(new JLabel(new ImageIcon(url)), "聖像");
        jtp.add(p5, "選擇聖經搜尋卷冊");
        jtp.add(p41, "聖經搜尋");
        jtp.add(p43, "選聖經卷冊");
        jtp.add(p400, "選聖經章節");
        jtp.add(p42, "聖經章節");
        jtp.add(p600, "辭典索引");
        jtp.add(p700, "聖經辭典");
        getContentPane().add(jtp, BorderLayout.CENTER);
        mhfd2 = new HashMap<>();
        // Books are keyed by their s2 value. If two books share a key, the later one replaces the
        // earlier one.
        for (int i = 0; i < m_book2.length - 1; i++) {
            mhfd2.put(m_book2[i].s2, m_book2[i]);
        }

        // Add listeners
        ChkSet1.addItemListener(this);

        ButSelec.addActionListener(this);
        ButSele1.addActionListener(this);
        ButSele2.addActionListener(this);
        ButSele3.addActionListener(this);
        ButSele4.addActionListener(this);
        ButSele51.addActionListener(this);
        ButSele52.addActionListener(this);
        ButSele6.addActionListener(this);
        ButSele7.addActionListener(this);
        ButSele8.addActionListener(this);
        ButSele9.addActionListener(this);

        JMenu mFile = buildFileMenu();
        JMenu mBook = buildBookMenu();
        JMenu mBook1 = buildBook1Menu();
        JMenu mBook2 = buildBook2Menu();
        JMenu mFont = buildFontMenu();
        JMenu mHelp = buildHelpMenu();
        JMenuBar mBar = new JMenuBar();
        JToolBar mJToolBar = buildToolBar();
        getContentPane().add(mJToolBar, BorderLayout.NORTH);

        mBar.add(mFile);
        mBar.add(mBook1);
        mBar.add(mBook);
        mBar.add(mBook2);
        mBar.add(mFont);
        mBar.add(mHelp);
        setJMenuBar(mBar);
        setSize(720, 450);

        mFile.addActionListener(this);
        mHelp.addActionListener(this);

        // Closing the window ends the whole JVM rather than just disposing of this frame.
        this.addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent e) {
                System.exit(0);
            }
        });
        seleItem = elementPopup.add(new JMenuItem("全選"));
        cutItem = elementPopup.add(new JMenuItem("剪下"));
        copyItem = elementPopup.add(new JMenuItem("複製"));
        pasteItem = elementPopup.add(new JMenuItem("貼上"));

        seleItem.addActionListener(this);
        cutItem.addActionListener(this);
        copyItem.addActionListener(this);
        pasteItem.addActionListener(this);
        elementPopup.addPopupMenuListener(this);
        m_htext2.addMouseListener(this);
        m_htext2.addCaretListener(this);
        m_htext7.addMouseListener(this);
        m_htext7.addCaretListener(this);
        m_htext5.addMouseListener(this);

        // m_htextp and m_docp point to the pane and document currently in use, starting with the
        // search-result pane.
        m_htextp = m_htext2;
        m_docp = m_doc2;

        // The frame is shown only after every component, menu and listener is in place, so no
        // events arrive while it is only partly built.
        setVisible(true);

    }

    /**
     * JToolBar.add(Action) hides the action's text on the button it creates, so the name is set
     * back explicitly. The button is made non-focusable so that clicking it leaves the caret and
     * selection in the text pane.
     */
    private JButton addToolBarButton(Action action) {

        JButton b = m_toolBar.add(action);
        b.setBorder(BorderFactory.createRaisedBevelBorder());
        b.setText((String) action.getValue(Action.NAME));
        b.setFont(new Font("新細明體", Font.PLAIN, 12));
        b.setFocusable(false);
        return b;

    }

    /**
     * All menu items report to this frame's actionPerformed, which has to tell them apart by
     * source or command text.
     */
    protected JMenu buildFileMenu() {
        JMenu mFile1 = new JMenu("檔案(F)");
        mFile1.setMnemonic('F');
        JMenuItem mim1 = new JMenuItem("預覽");
        JMenuItem mim2 = new JMenuItem("離開");
        mFile1.add(mim1);
        mFile1.add(mim2);
        mim1.addActionListener(this);
        mim2.addActionListener(this);
        return mFile1;
    }

    /**
     * These check boxes select the versions shown side by side. They are independent, so any
     * combination can be selected.
     */
    protected JMenu buildBookMenu() {
        JMenu mFile2 = new JMenu("並列聖經版本(T)");
        mFile2.setMnemonic('T');
        mB = new JCheckBoxMenuItem("思高本", true);
        mC = new JCheckBoxMenuItem("牧靈聖經", false);
        mU = new JCheckBoxMenuItem("吳經熊本", false);
        mX = new JCheckBoxMenuItem("American Bible", false);
        mH = new JCheckBoxMenuItem("和合本", false);
        mFile2.add(mB);
        mFile2.add(mC);
        mFile2.add(mU);
        mFile2.add(mX);
        mFile2.add(mH);
        mB.addActionListener(this);
        mC.addActionListener(this);
        mU.addActionListener(this);
        mX.addActionListener(this);
        mH.addActionListener(this);
        return mFile2;
    }

    /**
     * The ButtonGroup keeps exactly one size selected, and at start-up that is entry 0.
     */
    protected JMenu buildFontMenu() {
        JMenu mFile2 = new JMenu("字體大小(S)");
        mFile2.setMnemonic('S');

        ButtonGroup bg = new ButtonGroup();
        for (int i = 0; i <= m_FontSize.length - 1; i++) {
            m_Font[i] = new JRadioButtonMenuItem(m_FontSize[i]);
            m_Font[i].setSelected(false);
            if (i == 0) {
                m_Font[i].setSelected(true);
            }
            m_Font[i].addActionListener(this);
            mFile2.add(m_Font[i]);
            bg.add(m_Font[i]);
        }

        return mFile2;
    }

    /**
     * This menu mirrors the parallel-version menu but uses separate items (mB1 to mH1), so the
     * versions searched can differ from the versions shown side by side.
     */
    protected JMenu buildBook1Menu() {
        JMenu mFile2 = new JMenu("搜尋聖經版本(V)");
        mFile2.setMnemonic('V');
        mB1 = new JCheckBoxMenuItem("思高本", true);
        mC1 = new JCheckBoxMenuItem("牧靈聖經", false);
        mU1 = new JCheckBoxMenuItem("吳經熊本", false);
        mX1 = new JCheckBoxMenuItem("American Bible", false);
        mH1 = new JCheckBoxMenuItem("和合本", false);
        mFile2.add(mB1);
        mFile2.add(mC1);
        mFile2.add(mU1);
        mFile2.add(mX1);
        mFile2.add(mH1);
        mB1.addActionListener(this);
        mC1.addActionListener(this);
        mU1.addActionListener(this);
        mX1.addActionListener(this);
        mH1.addActionListener(this);
        return mFile2;
    }

}
