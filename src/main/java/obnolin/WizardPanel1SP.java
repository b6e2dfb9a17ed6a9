/*
 * Builds a fixed-size 400 x 300 wizard page that asks for a tab name and one selection panel name.
 * The default constructor builds the widgets, calls the inherited setButtonStatus and resetFields,
 * then blanks the inherited selectionPanel1. The second constructor chains to it and then writes
 * the supplied name and tab name into both the inherited fields and the text boxes.
 */
package obnolin;

import io.github.geniot.jortho.PopupListener;
import io.github.geniot.jortho.SpellChecker;

/**
 * All name state and focus listeners come from WizardPanel. This class holds only the widgets.
 */
public class WizardPanel1SP extends WizardPanel
{

    /**
     * Creates new form WizardPanel1SP
     */
    public WizardPanel1SP()
    {
        // Must come first, because the second constructor's setText calls need the text fields it
        // creates.
        initComponents();
        setButtonStatus(true, true, false, true);
        resetFields();
        // Only selectionPanel1 is blanked. This page has no damage panel fields to clear, and
        // tabName keeps whatever resetFields leaves.
        selectionPanel1 = "";
    }

    /**
     * Stores the tab indexes without displaying them, and mirrors each name into its text box so
     * field and box match when the page opens.
     */
    public WizardPanel1SP(int tabbedPaneMenuNumber, int tabbedPaneIndex, String selectionPanel1, String tabName)
    {
        // Runs the full default setup before the values below overwrite it.
        this();
        this.tabbedPaneMenuNumber = tabbedPaneMenuNumber;
        this.tabbedPaneIndex = tabbedPaneIndex;
        this.selectionPanel1 = selectionPanel1;
        selectionPanel1Field.setText(this.selectionPanel1);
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
        // Puts the heading in NORTH and a two-row stack, tab name then selection name, in CENTER.
        jLabel1 = new javax.swing.JLabel();
        jPanel3 = new javax.swing.JPanel();
        jPanel1 = new javax.swing.JPanel();
        jLabel4 = new javax.swing.JLabel();
        tabNameField = new javax.swing.JTextField();
        jPanel2 = new javax.swing.JPanel();
        jLabel2 = new javax.swing.JLabel();
        selectionPanel1Field = new javax.swing.JTextField();

        setMaximumSize(new java.awt.Dimension(400, 300));
        setMinimumSize(new java.awt.Dimension(400, 300));
        setPreferredSize(new java.awt.Dimension(400, 300));
        jLabel1.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jLabel1.setText("<html><center>Creating A Page With 1 Selection Panel<br>The Selection Panel name is what will appear on the report.<br><br></center></html>");
        // The translated Create_1SP text replaces the HTML literal on the line above.
        jLabel1.setText(Localizer.translate("Create_1SP",Localizer.STYLE_CENTERED));
        add(jLabel1, java.awt.BorderLayout.NORTH);

        // 42 is two rows of 21 pixels, one for the tab name and one for the selection panel name.
        jPanel3.setMaximumSize(new java.awt.Dimension(400, 42));
        jPanel3.setMinimumSize(new java.awt.Dimension(400, 42));
        jPanel3.setPreferredSize(new java.awt.Dimension(400, 42));
        jPanel3.setLayout(new javax.swing.BoxLayout(jPanel3, javax.swing.BoxLayout.Y_AXIS));

        jPanel1.setMaximumSize(new java.awt.Dimension(400, 21));
        jPanel1.setMinimumSize(new java.awt.Dimension(400, 21));
        jPanel1.setPreferredSize(new java.awt.Dimension(400, 21));
        // LINE_AXIS places the 200-wide label and 200-wide field side by side, exactly filling the
        // 400-pixel row.
        jPanel1.setLayout(new javax.swing.BoxLayout(jPanel1, javax.swing.BoxLayout.LINE_AXIS));

        jLabel4.setText("Tab Name:");
        jLabel4.setMaximumSize(new java.awt.Dimension(200, 21));
        jLabel4.setMinimumSize(new java.awt.Dimension(200, 21));
        jLabel4.setPreferredSize(new java.awt.Dimension(200, 21));
        jLabel4.setText(Localizer.translate("Tab_Name",Localizer.STYLE_PLAIN));
        jPanel1.add(jLabel4);

        tabNameField.setMaximumSize(new java.awt.Dimension(200, 21));
        tabNameField.setMinimumSize(new java.awt.Dimension(200, 21));
        tabNameField.setPreferredSize(new java.awt.Dimension(200, 21));
        // Same wiring as every other name box: inherited focus listener, spell checking, jortho
        // suggestion popup, then a second mouse listener.
        tabNameField.addFocusListener(tabNameFocusListener);
        SpellChecker.register(tabNameField);
        // A new checker popup per field, so the fields share no popup instance.
        tabNameField.addMouseListener(new PopupListener(SpellChecker.createCheckerPopup()));
        tabNameField.addMouseListener(new TextPopupMenu());
        jPanel1.add(tabNameField);

        jPanel3.add(jPanel1);

        jPanel2.setMaximumSize(new java.awt.Dimension(400, 21));
        jPanel2.setMinimumSize(new java.awt.Dimension(400, 21));
        jPanel2.setPreferredSize(new java.awt.Dimension(400, 21));
        jPanel2.setLayout(new javax.swing.BoxLayout(jPanel2, javax.swing.BoxLayout.LINE_AXIS));

        jLabel2.setText("Selection Panel Name: ");
        jLabel2.setMaximumSize(new java.awt.Dimension(200, 21));
        jLabel2.setMinimumSize(new java.awt.Dimension(200, 21));
        jLabel2.setPreferredSize(new java.awt.Dimension(200, 21));
        // Uses the unnumbered Selection_Panel_Name key, because this page has only one selection
        // panel.
        jLabel2.setText(Localizer.translate("Selection_Panel_Name",Localizer.STYLE_PLAIN));
        jPanel2.add(jLabel2);

        selectionPanel1Field.setMaximumSize(new java.awt.Dimension(200, 21));
        selectionPanel1Field.setMinimumSize(new java.awt.Dimension(200, 21));
        selectionPanel1Field.setPreferredSize(new java.awt.Dimension(200, 21));
        // The box reuses the inherited selectionField1FocusListener that the multi-panel pages
        // attach to their first selection box.
        selectionPanel1Field.addFocusListener(selectionField1FocusListener);
        SpellChecker.register(selectionPanel1Field);
        selectionPanel1Field.addMouseListener(new PopupListener(SpellChecker.createCheckerPopup()));
        selectionPanel1Field.addMouseListener(new TextPopupMenu());
        jPanel2.add(selectionPanel1Field);

        jPanel3.add(jPanel2);

        // CENTER receives the space left after the NORTH heading takes its preferred height.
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
     * Read by nothing in this class; only the constructor writes to it.
     */
    private javax.swing.JTextField selectionPanel1Field;
    private javax.swing.JTextField tabNameField;
    // End of variables declaration//GEN-END:variables
}
