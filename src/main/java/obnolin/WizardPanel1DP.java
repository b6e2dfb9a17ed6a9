/*
 * Builds a fixed 400 by 300 wizard card with a translated heading over two labelled rows, one for
 * a tab name and one for a damage panel name. Both text fields get spell checking, the checker's
 * popup, a TextPopupMenu and a focus listener taken from the superclass. The no-argument
 * constructor builds the form, sets the four button flags and resets the fields, then clears
 * damagePanel1. The four-argument constructor runs it first, then stores the tab position values
 * and both names and copies the names into their fields.
 */
package obnolin;

import io.github.geniot.jortho.PopupListener;
import io.github.geniot.jortho.SpellChecker;

public class WizardPanel1DP extends WizardPanel
{

    /**
     * Creates new form WizardPanel1DP
     */
    public WizardPanel1DP()
    {
        initComponents();
        setButtonStatus(true, true, false, true);
        resetFields();
        // Runs after resetFields, so damagePanel1 ends up empty whatever that call leaves; the
        // four-argument constructor then overwrites it.
        damagePanel1 = "";
    }

    public WizardPanel1DP(int tabbedPaneMenuNumber, int tabbedPaneIndex, String damagePanel1, String tabName)
    {
        // Must come first: it creates damagePanel1Field and tabNameField, which the setText calls
        // below fill.
        this();
        this.tabbedPaneMenuNumber = tabbedPaneMenuNumber;
        this.tabbedPaneIndex = tabbedPaneIndex;
        this.damagePanel1 = damagePanel1;
        damagePanel1Field.setText(this.damagePanel1);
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
        jLabel1 = new javax.swing.JLabel();
        jPanel3 = new javax.swing.JPanel();
        jPanel1 = new javax.swing.JPanel();
        jLabel4 = new javax.swing.JLabel();
        tabNameField = new javax.swing.JTextField();
        jPanel2 = new javax.swing.JPanel();
        jLabel2 = new javax.swing.JLabel();
        damagePanel1Field = new javax.swing.JTextField();

        // The same size WizardPanel1 gives its start card, so the wizard cards match.
        setMaximumSize(new java.awt.Dimension(400, 300));
        setMinimumSize(new java.awt.Dimension(400, 300));
        setPreferredSize(new java.awt.Dimension(400, 300));
        jLabel1.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jLabel1.setText("<html><center>Creating A Page With 1 Damage Panel<br>The Damage Panel name is what will appear on the report.<br><br></center></html>");
        // Replaces the text set just above; the label shows the translation of Create_1DP.
        jLabel1.setText(Localizer.translate("Create_1DP",Localizer.STYLE_CENTERED));
        add(jLabel1, java.awt.BorderLayout.NORTH);

        // A height of 42 holds the two 21-pixel rows stacked by the Y-axis box layout below.
        jPanel3.setMaximumSize(new java.awt.Dimension(400, 42));
        jPanel3.setMinimumSize(new java.awt.Dimension(400, 42));
        jPanel3.setPreferredSize(new java.awt.Dimension(400, 42));
        jPanel3.setLayout(new javax.swing.BoxLayout(jPanel3, javax.swing.BoxLayout.Y_AXIS));

        jPanel1.setMaximumSize(new java.awt.Dimension(400, 21));
        jPanel1.setMinimumSize(new java.awt.Dimension(400, 21));
        jPanel1.setPreferredSize(new java.awt.Dimension(400, 21));
        // A 200-pixel label beside a 200-pixel field fills the 400-pixel row.
        jPanel1.setLayout(new javax.swing.BoxLayout(jPanel1, javax.swing.BoxLayout.LINE_AXIS));

        jLabel4.setText("Tab Name:");
        jLabel4.setMaximumSize(new java.awt.Dimension(200, 21));
        jLabel4.setMinimumSize(new java.awt.Dimension(200, 21));
        jLabel4.setPreferredSize(new java.awt.Dimension(200, 21));
        // The translated text replaces the one set above, as on the other labels.
        jLabel4.setText(Localizer.translate("Tab_Name",Localizer.STYLE_PLAIN));
        jPanel1.add(jLabel4);

        tabNameField.setMaximumSize(new java.awt.Dimension(200, 21));
        tabNameField.setMinimumSize(new java.awt.Dimension(200, 21));
        tabNameField.setPreferredSize(new java.awt.Dimension(200, 21));
        tabNameField.addFocusListener(tabNameFocusListener);
        // Registers the field with the jortho spell checker; the next line shows the checker's
        // popup on mouse events.
        SpellChecker.register(tabNameField);
        tabNameField.addMouseListener(new PopupListener(SpellChecker.createCheckerPopup()));
        tabNameField.addMouseListener(new TextPopupMenu());
        jPanel1.add(tabNameField);

        jPanel3.add(jPanel1);

        jPanel2.setMaximumSize(new java.awt.Dimension(400, 21));
        jPanel2.setMinimumSize(new java.awt.Dimension(400, 21));
        jPanel2.setPreferredSize(new java.awt.Dimension(400, 21));
        jPanel2.setLayout(new javax.swing.BoxLayout(jPanel2, javax.swing.BoxLayout.LINE_AXIS));

        jLabel2.setText("Damage Panel Name:");
        jLabel2.setMaximumSize(new java.awt.Dimension(200, 21));
        jLabel2.setMinimumSize(new java.awt.Dimension(200, 21));
        jLabel2.setPreferredSize(new java.awt.Dimension(200, 21));
        jLabel2.setText(Localizer.translate("Damage_Panel_Name",Localizer.STYLE_PLAIN));
        jPanel2.add(jLabel2);

        damagePanel1Field.setMaximumSize(new java.awt.Dimension(200, 21));
        damagePanel1Field.setMinimumSize(new java.awt.Dimension(200, 21));
        damagePanel1Field.setPreferredSize(new java.awt.Dimension(200, 21));
        // The damage panel name field gets the same treatment as the tab name field, with its own
        // focus listener.
        damagePanel1Field.addFocusListener(damageField1FocusListener);
        SpellChecker.register(damagePanel1Field);
        damagePanel1Field.addMouseListener(new PopupListener(SpellChecker.createCheckerPopup()));
        damagePanel1Field.addMouseListener(new TextPopupMenu());
        jPanel2.add(damagePanel1Field);

        jPanel3.add(jPanel2);

        add(jPanel3, java.awt.BorderLayout.CENTER);

    }
    // </editor-fold>//GEN-END:initComponents
    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel4;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JPanel jPanel2;
    private javax.swing.JPanel jPanel3;
    /**
     * The two fields the constructors write into; the other components serve only the layout.
     */
    private javax.swing.JTextField damagePanel1Field;
    private javax.swing.JTextField tabNameField;
    // End of variables declaration//GEN-END:variables
}
