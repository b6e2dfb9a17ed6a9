/*
 * Builds a fixed-size 400 x 300 Swing wizard page that asks for four names: a tab name, one damage
 * panel name and two selection panel names. The no-argument constructor builds the widgets, calls
 * the inherited setButtonStatus and resetFields, then blanks the three inherited panel-name
 * strings. The second constructor chains to it, then writes each supplied value into both the
 * inherited field and its text box, so the page opens pre-filled. Each text box gets an inherited
 * focus listener, jortho spell checking and two mouse listeners. The typed text is never copied
 * back in this class.
 */
package obnolin;

import io.github.geniot.jortho.PopupListener;
import io.github.geniot.jortho.SpellChecker;

/**
 * Declares no name state of its own. damagePanel1, selectionPanel1, selectionPanel2, tabName,
 * tabbedPaneMenuNumber, tabbedPaneIndex and the focus listeners are all inherited from
 * WizardPanel.
 */
public class WizardPanel1DP2SP extends WizardPanel
{

    /**
     * Creates a new instance of WizardPanel1DP2SP
     */
    public WizardPanel1DP2SP()
    {
        // Must run first, because every later step, including the setText calls in the second
        // constructor, uses text fields that stay null until initComponents creates them.
        initComponents();
        // Passes the same flag pattern that WizardPanel1SP and WizardPanel2DP pass.
        setButtonStatus(true, true, false, true);
        resetFields();
        // These assignments come after resetFields, so whatever it leaves in the three panel names
        // is replaced by empty strings; tabName is not blanked here.
        damagePanel1 = "";
        selectionPanel1 = "";
        selectionPanel2 = "";
    }

    /**
     * Each name is stored in its inherited field and shown in its text box in the same step, so
     * the two agree when the page opens. A null name is stored as null, and setText(null) simply
     * leaves the box empty.
     */
    public WizardPanel1DP2SP(int tabbedPaneMenuNumber, int tabbedPaneIndex, String damagePanel1, String selectionPanel1, String selectionPanel2, String tabName)
    {
        // Chaining runs the whole default setup first; the empty strings it writes are then
        // overwritten below.
        this();
        // The two tab indexes are only stored, never displayed on this page.
        this.tabbedPaneMenuNumber = tabbedPaneMenuNumber;
        this.tabbedPaneIndex = tabbedPaneIndex;
        this.damagePanel1 = damagePanel1;
        damagePanel1Field.setText(this.damagePanel1);
        this.selectionPanel1 = selectionPanel1;
        selectionPanel1Field.setText(this.selectionPanel1);
        this.selectionPanel2 = selectionPanel2;
        selectionPanel2Field.setText(this.selectionPanel2);
        this.tabName = tabName;
        tabNameField.setText(this.tabName);
    }

    /**
     * This method is called from within the constructor to
     * initialize the form.
     */
    // <editor-fold defaultstate="collapsed" desc=" Generated Code ">//GEN-BEGIN:initComponents
    private void initComponents()
    {
        // Stacks four label-plus-field rows inside jPanel5 and puts a heading label above them.
        // Most sizes are pinned by setting minimum, maximum and preferred to the same value.
        jPanel5 = new javax.swing.JPanel();
        jPanel1 = new javax.swing.JPanel();
        jLabel5 = new javax.swing.JLabel();
        tabNameField = new javax.swing.JTextField();
        jPanel2 = new javax.swing.JPanel();
        jLabel2 = new javax.swing.JLabel();
        damagePanel1Field = new javax.swing.JTextField();
        jPanel3 = new javax.swing.JPanel();
        jLabel3 = new javax.swing.JLabel();
        selectionPanel1Field = new javax.swing.JTextField();
        jPanel4 = new javax.swing.JPanel();
        jLabel4 = new javax.swing.JLabel();
        selectionPanel2Field = new javax.swing.JTextField();
        jLabel1 = new javax.swing.JLabel();

        // Setting all three sizes to 400 x 300 stops layout managers from stretching or shrinking
        // the page.
        setMaximumSize(new java.awt.Dimension(400, 300));
        setMinimumSize(new java.awt.Dimension(400, 300));
        setPreferredSize(new java.awt.Dimension(400, 300));
        // 84 is four rows of 21 pixels: tab name, damage panel and the two selection panels.
        jPanel5.setMaximumSize(new java.awt.Dimension(400, 84));
        jPanel5.setMinimumSize(new java.awt.Dimension(400, 84));
        jPanel5.setPreferredSize(new java.awt.Dimension(400, 84));
        jPanel5.setLayout(new javax.swing.BoxLayout(jPanel5, javax.swing.BoxLayout.Y_AXIS));

        // No size is set on this row, so BoxLayout derives it from its children: 200 + 200 = 400
        // wide and 21 high.
        jPanel1.setLayout(new javax.swing.BoxLayout(jPanel1, javax.swing.BoxLayout.LINE_AXIS));

        jLabel5.setText("Tab Name:");
        jLabel5.setMaximumSize(new java.awt.Dimension(200, 21));
        jLabel5.setMinimumSize(new java.awt.Dimension(200, 21));
        jLabel5.setPreferredSize(new java.awt.Dimension(200, 21));
        // This translated text replaces the literal set four lines above, so only the Localizer
        // key decides what is shown.
        jLabel5.setText(Localizer.translate("Tab_Name",Localizer.STYLE_PLAIN));
        jPanel1.add(jLabel5);

        tabNameField.setMaximumSize(new java.awt.Dimension(200, 21));
        tabNameField.setMinimumSize(new java.awt.Dimension(200, 21));
        tabNameField.setPreferredSize(new java.awt.Dimension(200, 21));
        // Every text box in these pages gets the same sequence: inherited focus listener,
        // spell-check registration, then two mouse listeners.
        tabNameField.addFocusListener(tabNameFocusListener);
        // Turns on jortho spell checking for this field's text.
        SpellChecker.register(tabNameField);
        // Each field gets its own freshly created checker popup, shown by PopupListener on a popup
        // mouse gesture.
        tabNameField.addMouseListener(new PopupListener(SpellChecker.createCheckerPopup()));
        // A separate second mouse listener. Swing delivers each mouse event to both listeners, so
        // one right-click reaches the spell menu and this one.
        tabNameField.addMouseListener(new TextPopupMenu());
        jPanel1.add(tabNameField);

        jPanel5.add(jPanel1);

        // Unlike jPanel1, this row pins its size explicitly to the same 400 x 21.
        jPanel2.setMaximumSize(new java.awt.Dimension(400, 21));
        jPanel2.setMinimumSize(new java.awt.Dimension(400, 21));
        jPanel2.setPreferredSize(new java.awt.Dimension(400, 21));
        jPanel2.setLayout(new javax.swing.BoxLayout(jPanel2, javax.swing.BoxLayout.LINE_AXIS));

        jLabel2.setText("Damage Panel Name:");
        jLabel2.setHorizontalTextPosition(javax.swing.SwingConstants.LEFT);
        jLabel2.setMaximumSize(new java.awt.Dimension(200, 21));
        jLabel2.setMinimumSize(new java.awt.Dimension(200, 21));
        jLabel2.setPreferredSize(new java.awt.Dimension(200, 21));
        jLabel2.setText(Localizer.translate("Damage_Panel_Name",Localizer.STYLE_PLAIN));
        jPanel2.add(jLabel2);

        damagePanel1Field.setMaximumSize(new java.awt.Dimension(200, 21));
        damagePanel1Field.setMinimumSize(new java.awt.Dimension(200, 21));
        damagePanel1Field.setPreferredSize(new java.awt.Dimension(200, 21));
        // The damage box has its own inherited listener, distinct from the selection boxes'
        // listeners.
        damagePanel1Field.addFocusListener(damageField1FocusListener);
        SpellChecker.register(damagePanel1Field);
        damagePanel1Field.addMouseListener(new PopupListener(SpellChecker.createCheckerPopup()));
        damagePanel1Field.addMouseListener(new TextPopupMenu());
        jPanel2.add(damagePanel1Field);

        jPanel5.add(jPanel2);

        jPanel3.setMaximumSize(new java.awt.Dimension(400, 21));
        jPanel3.setMinimumSize(new java.awt.Dimension(400, 21));
        jPanel3.setPreferredSize(new java.awt.Dimension(400, 21));
        jPanel3.setLayout(new javax.swing.BoxLayout(jPanel3, javax.swing.BoxLayout.LINE_AXIS));

        jLabel3.setText("1st Selection Panel Name:");
        jLabel3.setMaximumSize(new java.awt.Dimension(200, 21));
        jLabel3.setMinimumSize(new java.awt.Dimension(200, 21));
        jLabel3.setPreferredSize(new java.awt.Dimension(200, 21));
        jLabel3.setText(Localizer.translate("Selection_Panel_Name_1",Localizer.STYLE_PLAIN));
        jPanel3.add(jLabel3);

        selectionPanel1Field.setMaximumSize(new java.awt.Dimension(200, 21));
        selectionPanel1Field.setMinimumSize(new java.awt.Dimension(200, 21));
        selectionPanel1Field.setPreferredSize(new java.awt.Dimension(200, 21));
        selectionPanel1Field.addFocusListener(selectionField1FocusListener);
        SpellChecker.register(selectionPanel1Field);
        selectionPanel1Field.addMouseListener(new PopupListener(SpellChecker.createCheckerPopup()));
        selectionPanel1Field.addMouseListener(new TextPopupMenu());
        jPanel3.add(selectionPanel1Field);

        jPanel5.add(jPanel3);

        // Like jPanel1, this row has no fixed size and takes 400 x 21 from its children.
        jPanel4.setLayout(new javax.swing.BoxLayout(jPanel4, javax.swing.BoxLayout.LINE_AXIS));

        jLabel4.setText("2nd Selection Panel Name:");
        jLabel4.setMaximumSize(new java.awt.Dimension(200, 21));
        jLabel4.setMinimumSize(new java.awt.Dimension(200, 21));
        jLabel4.setPreferredSize(new java.awt.Dimension(200, 21));
        jLabel4.setText(Localizer.translate("Selection_Panel_Name_2",Localizer.STYLE_PLAIN));
        jPanel4.add(jLabel4);

        selectionPanel2Field.setMaximumSize(new java.awt.Dimension(200, 21));
        selectionPanel2Field.setMinimumSize(new java.awt.Dimension(200, 21));
        selectionPanel2Field.setPreferredSize(new java.awt.Dimension(200, 21));
        selectionPanel2Field.addFocusListener(selectionField2FocusListener);
        SpellChecker.register(selectionPanel2Field);
        selectionPanel2Field.addMouseListener(new PopupListener(SpellChecker.createCheckerPopup()));
        selectionPanel2Field.addMouseListener(new TextPopupMenu());
        jPanel4.add(selectionPanel2Field);

        jPanel5.add(jPanel4);

        // The rows fill the CENTER region and the heading sits in NORTH, so the heading gets its
        // height first and the rows share what remains of the 300.
        add(jPanel5, java.awt.BorderLayout.CENTER);

        jLabel1.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jLabel1.setText("<html><center>Creating A Page With 1 Damage Panel and 2 Selection Panels<br>The Damage Panel name is what will appear on the report.<br><br></center></html>");
        // Replaces the HTML literal above with the Create_1DP_2SP translation in the centered
        // style.
        jLabel1.setText(Localizer.translate("Create_1DP_2SP",Localizer.STYLE_CENTERED));
        add(jLabel1, java.awt.BorderLayout.NORTH);

    }
    // </editor-fold>//GEN-END:initComponents
    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JTextField damagePanel1Field;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel3;
    private javax.swing.JLabel jLabel4;
    private javax.swing.JLabel jLabel5;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JPanel jPanel2;
    private javax.swing.JPanel jPanel3;
    private javax.swing.JPanel jPanel4;
    private javax.swing.JPanel jPanel5;
    /**
     * The three name boxes are touched only by the constructors' setText calls and listener setup
     * here; nothing in this class reads their text.
     */
    private javax.swing.JTextField selectionPanel1Field;
    private javax.swing.JTextField selectionPanel2Field;
    private javax.swing.JTextField tabNameField;
    // End of variables declaration//GEN-END:variables
}
