/*
 * Builds a fixed-size 400 x 300 wizard page that asks for a tab name and two damage panel names.
 * The default constructor builds the widgets, calls the inherited setButtonStatus and resetFields,
 * then blanks the inherited damagePanel1 and damagePanel2. The second constructor chains to it,
 * then copies each supplied string into both its inherited field and the matching text box, so the
 * page opens pre-filled. Each box is wired with an inherited focus listener, jortho spell checking
 * and two mouse listeners.
 */
package obnolin;

import io.github.geniot.jortho.PopupListener;
import io.github.geniot.jortho.SpellChecker;

/**
 * Keeps no name state itself. damagePanel1, damagePanel2, tabName, the two tab indexes and the
 * focus listeners are inherited.
 */
public class WizardPanel2DP extends WizardPanel
{

    /**
     * Creates new form WizardPanel2DP
     */
    public WizardPanel2DP()
    {
        // Builds the widgets before anything refers to them; the second constructor's setText
        // calls would throw NullPointerException otherwise.
        initComponents();
        setButtonStatus(true, true, false, true);
        resetFields();
        // Runs after resetFields, so both damage names end up as empty strings whatever
        // resetFields did. The tab name is left as resetFields set it.
        damagePanel1 = "";
        damagePanel2 = "";
    }

    /**
     * Stores both damage names and the tab name and shows each one in its box straight away. The
     * two indexes are stored only; a null string leaves its box empty.
     */
    public WizardPanel2DP(int tabbedPaneMenuNumber, int tabbedPaneIndex, String damagePanel1, String damagePanel2, String tabName)
    {
        // The default setup runs in full first; its blank damage names are then overwritten.
        this();
        this.tabbedPaneMenuNumber = tabbedPaneMenuNumber;
        this.tabbedPaneIndex = tabbedPaneIndex;
        this.damagePanel1 = damagePanel1;
        damagePanel1Field.setText(this.damagePanel1);
        this.damagePanel2 = damagePanel2;
        damagePanel2Field.setText(this.damagePanel2);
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
        // Heading in NORTH, and a three-row stack of tab name, first damage name and second damage
        // name in CENTER.
        jLabel1 = new javax.swing.JLabel();
        jPanel4 = new javax.swing.JPanel();
        jPanel1 = new javax.swing.JPanel();
        jLabel4 = new javax.swing.JLabel();
        tabNameField = new javax.swing.JTextField();
        jPanel2 = new javax.swing.JPanel();
        jLabel2 = new javax.swing.JLabel();
        damagePanel1Field = new javax.swing.JTextField();
        jPanel3 = new javax.swing.JPanel();
        jLabel3 = new javax.swing.JLabel();
        damagePanel2Field = new javax.swing.JTextField();

        // Equal minimum, maximum and preferred sizes fix the page at 400 x 300.
        setMaximumSize(new java.awt.Dimension(400, 300));
        setMinimumSize(new java.awt.Dimension(400, 300));
        setPreferredSize(new java.awt.Dimension(400, 300));
        jLabel1.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jLabel1.setText("<html><center>Creating A Page With 2 Damage Panels<br>Each Damage Panel will have it's own section on the report.<br><br></center></html>");
        // Replaces the literal above with the Create_2DP translation in the centered style.
        jLabel1.setText(Localizer.translate("Create_2DP",Localizer.STYLE_CENTERED));
        add(jLabel1, java.awt.BorderLayout.NORTH);

        // 63 is three rows of 21 pixels, matching the three name rows below.
        jPanel4.setMaximumSize(new java.awt.Dimension(400, 63));
        jPanel4.setMinimumSize(new java.awt.Dimension(400, 63));
        jPanel4.setPreferredSize(new java.awt.Dimension(400, 63));
        jPanel4.setLayout(new javax.swing.BoxLayout(jPanel4, javax.swing.BoxLayout.Y_AXIS));

        jPanel1.setMaximumSize(new java.awt.Dimension(400, 21));
        jPanel1.setMinimumSize(new java.awt.Dimension(400, 21));
        jPanel1.setPreferredSize(new java.awt.Dimension(400, 21));
        // Each row is a horizontal box holding a 200-pixel label and a 200-pixel field, 400 in
        // total.
        jPanel1.setLayout(new javax.swing.BoxLayout(jPanel1, javax.swing.BoxLayout.LINE_AXIS));

        jLabel4.setText("Tab Name:");
        jLabel4.setMaximumSize(new java.awt.Dimension(200, 21));
        jLabel4.setMinimumSize(new java.awt.Dimension(200, 21));
        jLabel4.setPreferredSize(new java.awt.Dimension(200, 21));
        // Only the translated text is shown; the literal two lines up is overwritten.
        jLabel4.setText(Localizer.translate("Tab_Name",Localizer.STYLE_PLAIN));
        jPanel1.add(jLabel4);

        tabNameField.setMaximumSize(new java.awt.Dimension(200, 21));
        tabNameField.setMinimumSize(new java.awt.Dimension(200, 21));
        tabNameField.setPreferredSize(new java.awt.Dimension(200, 21));
        // Every name box gets the same four-step wiring: focus listener, spell-check registration,
        // jortho popup, then a second mouse listener.
        tabNameField.addFocusListener(tabNameFocusListener);
        SpellChecker.register(tabNameField);
        // A new checker popup is created for this field alone, so no popup is shared between
        // boxes.
        tabNameField.addMouseListener(new PopupListener(SpellChecker.createCheckerPopup()));
        // A separate second listener. Both mouse listeners receive the same events.
        tabNameField.addMouseListener(new TextPopupMenu());
        jPanel1.add(tabNameField);

        jPanel4.add(jPanel1);

        jPanel2.setMaximumSize(new java.awt.Dimension(400, 21));
        jPanel2.setMinimumSize(new java.awt.Dimension(400, 21));
        jPanel2.setPreferredSize(new java.awt.Dimension(400, 21));
        jPanel2.setLayout(new javax.swing.BoxLayout(jPanel2, javax.swing.BoxLayout.LINE_AXIS));

        jLabel2.setText("1st Damage Panel Name:");
        jLabel2.setMaximumSize(new java.awt.Dimension(200, 21));
        jLabel2.setMinimumSize(new java.awt.Dimension(200, 21));
        jLabel2.setPreferredSize(new java.awt.Dimension(200, 21));
        jLabel2.setText(Localizer.translate("Damage_Panel_Name_1",Localizer.STYLE_PLAIN));
        jPanel2.add(jLabel2);

        damagePanel1Field.setMaximumSize(new java.awt.Dimension(200, 21));
        damagePanel1Field.setMinimumSize(new java.awt.Dimension(200, 21));
        damagePanel1Field.setPreferredSize(new java.awt.Dimension(200, 21));
        // The first damage box gets damageField1FocusListener and the second gets
        // damageField2FocusListener. Swapping them would tie each box to the other name's
        // listener.
        damagePanel1Field.addFocusListener(damageField1FocusListener);
        SpellChecker.register(damagePanel1Field);
        damagePanel1Field.addMouseListener(new PopupListener(SpellChecker.createCheckerPopup()));
        damagePanel1Field.addMouseListener(new TextPopupMenu());
        jPanel2.add(damagePanel1Field);

        jPanel4.add(jPanel2);

        jPanel3.setMaximumSize(new java.awt.Dimension(400, 21));
        jPanel3.setMinimumSize(new java.awt.Dimension(400, 21));
        jPanel3.setPreferredSize(new java.awt.Dimension(400, 21));
        jPanel3.setLayout(new javax.swing.BoxLayout(jPanel3, javax.swing.BoxLayout.LINE_AXIS));

        jLabel3.setText("2nd Damage Panel Name:");
        jLabel3.setMaximumSize(new java.awt.Dimension(200, 21));
        jLabel3.setMinimumSize(new java.awt.Dimension(200, 21));
        jLabel3.setPreferredSize(new java.awt.Dimension(200, 21));
        jLabel3.setText(Localizer.translate("Damage_Panel_Name_2",Localizer.STYLE_PLAIN));
        jPanel3.add(jLabel3);

        damagePanel2Field.setMaximumSize(new java.awt.Dimension(200, 21));
        damagePanel2Field.setMinimumSize(new java.awt.Dimension(200, 21));
        damagePanel2Field.setPreferredSize(new java.awt.Dimension(200, 21));
        // The second damage box's own inherited listener, separate from the first box's.
        damagePanel2Field.addFocusListener(damageField2FocusListener);
        SpellChecker.register(damagePanel2Field);
        damagePanel2Field.addMouseListener(new PopupListener(SpellChecker.createCheckerPopup()));
        damagePanel2Field.addMouseListener(new TextPopupMenu());
        jPanel3.add(damagePanel2Field);

        jPanel4.add(jPanel3);

        // The rows take whatever height the NORTH heading leaves of the 300.
        add(jPanel4, java.awt.BorderLayout.CENTER);

    }
    // </editor-fold>//GEN-END:initComponents
    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JTextField damagePanel1Field;
    /**
     * Shown text for the second damage name. Only the constructor writes it, and nothing in this
     * class reads it back.
     */
    private javax.swing.JTextField damagePanel2Field;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel3;
    private javax.swing.JLabel jLabel4;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JPanel jPanel2;
    private javax.swing.JPanel jPanel3;
    private javax.swing.JPanel jPanel4;
    private javax.swing.JTextField tabNameField;
    // End of variables declaration//GEN-END:variables
}
