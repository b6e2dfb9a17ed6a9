/*
 * A wizard page that asks for a tab name and two selection panel names, shown as three
 * label-and-field rows under a centred heading. The no-argument constructor builds the components,
 * calls the inherited setButtonStatus and resetFields, and blanks both selection names. The
 * five-argument constructor runs it first, then stores the menu number, tab index and names in
 * inherited fields and shows each name in its text field. Each text field gets its own inherited
 * focus listener, jortho spell checking with a suggestion popup, and a TextPopupMenu mouse
 * listener.
 */
package obnolin;

import io.github.geniot.jortho.PopupListener;
import io.github.geniot.jortho.SpellChecker;

public class WizardPanel2SP extends WizardPanel
{

    /**
     * Creates new form WizardPanel2SP
     */
    public WizardPanel2SP()
    {
        // The components must exist before anything touches them; the five-argument constructor
        // writes into the text fields, which are null until this call.
        initComponents();
        setButtonStatus(true, true, false, true);
        resetFields();
        // Both selection names start as empty strings; the five-argument constructor overwrites
        // them with its arguments.
        selectionPanel1 = "";
        selectionPanel2 = "";
    }

    public WizardPanel2SP(int tabbedPaneMenuNumber, int tabbedPaneIndex, String selectionPanel1, String selectionPanel2, String tabName)
    {
        // Running this() first means the reset and blanking happen before the values below are
        // stored, so those values are the ones that remain.
        this();
        this.tabbedPaneMenuNumber = tabbedPaneMenuNumber;
        this.tabbedPaneIndex = tabbedPaneIndex;
        this.selectionPanel1 = selectionPanel1;
        // Each name is kept both in the inherited field and in its text field, so the page opens
        // already filled in.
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
        jLabel1 = new javax.swing.JLabel();
        jPanel4 = new javax.swing.JPanel();
        jPanel1 = new javax.swing.JPanel();
        jLabel4 = new javax.swing.JLabel();
        tabNameField = new javax.swing.JTextField();
        jPanel2 = new javax.swing.JPanel();
        jLabel2 = new javax.swing.JLabel();
        selectionPanel1Field = new javax.swing.JTextField();
        jPanel3 = new javax.swing.JPanel();
        jLabel3 = new javax.swing.JLabel();
        selectionPanel2Field = new javax.swing.JTextField();

        // Using the same minimum, preferred and maximum size fixes the page at 400 by 300.
        setMaximumSize(new java.awt.Dimension(400, 300));
        setMinimumSize(new java.awt.Dimension(400, 300));
        setPreferredSize(new java.awt.Dimension(400, 300));
        jLabel1.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jLabel1.setText("<html><center>Creating A Page With 2 Selection Panels<br>Each Selection Panel will have it's own section on the report.<br><br></center></html>");
        // The translated heading replaces the English HTML text at once, so the text users see
        // comes from the "Create_2SP" key.
        jLabel1.setText(Localizer.translate("Create_2SP",Localizer.STYLE_CENTERED));
        add(jLabel1, java.awt.BorderLayout.NORTH);

        // 63 pixels holds the three 21-pixel rows that this Y_AXIS BoxLayout stacks.
        jPanel4.setMaximumSize(new java.awt.Dimension(400, 63));
        jPanel4.setMinimumSize(new java.awt.Dimension(400, 63));
        jPanel4.setPreferredSize(new java.awt.Dimension(400, 63));
        jPanel4.setLayout(new javax.swing.BoxLayout(jPanel4, javax.swing.BoxLayout.Y_AXIS));

        // Here the tab-name row is also fixed at 400 by 21, like the two selection rows.
        jPanel1.setMaximumSize(new java.awt.Dimension(400, 21));
        jPanel1.setMinimumSize(new java.awt.Dimension(400, 21));
        jPanel1.setPreferredSize(new java.awt.Dimension(400, 21));
        jPanel1.setLayout(new javax.swing.BoxLayout(jPanel1, javax.swing.BoxLayout.LINE_AXIS));

        jLabel4.setText("Tab Name:");
        jLabel4.setMaximumSize(new java.awt.Dimension(200, 21));
        jLabel4.setMinimumSize(new java.awt.Dimension(200, 21));
        jLabel4.setPreferredSize(new java.awt.Dimension(200, 21));
        // The English text set first is overwritten by the translation, so only the key decides
        // what is shown.
        jLabel4.setText(Localizer.translate("Tab_Name",Localizer.STYLE_PLAIN));
        jPanel1.add(jLabel4);

        // The 200-pixel label plus this 200-pixel field fill the 400-pixel row.
        tabNameField.setMaximumSize(new java.awt.Dimension(200, 21));
        tabNameField.setMinimumSize(new java.awt.Dimension(200, 21));
        tabNameField.setPreferredSize(new java.awt.Dimension(200, 21));
        // tabNameFocusListener is inherited, since this class declares no such field.
        tabNameField.addFocusListener(tabNameFocusListener);
        // The field is registered with the jortho SpellChecker and gets a PopupListener around its
        // own checker popup, plus a separate TextPopupMenu listener.
        SpellChecker.register(tabNameField);
        tabNameField.addMouseListener(new PopupListener(SpellChecker.createCheckerPopup()));
        tabNameField.addMouseListener(new TextPopupMenu());
        jPanel1.add(tabNameField);

        jPanel4.add(jPanel1);

        jPanel2.setMaximumSize(new java.awt.Dimension(400, 21));
        jPanel2.setMinimumSize(new java.awt.Dimension(400, 21));
        jPanel2.setPreferredSize(new java.awt.Dimension(400, 21));
        jPanel2.setLayout(new javax.swing.BoxLayout(jPanel2, javax.swing.BoxLayout.LINE_AXIS));

        jLabel2.setText("1st Selection Panel Name:");
        jLabel2.setMaximumSize(new java.awt.Dimension(200, 21));
        jLabel2.setMinimumSize(new java.awt.Dimension(200, 21));
        jLabel2.setPreferredSize(new java.awt.Dimension(200, 21));
        // "Selection_Panel_Name_1" and "Selection_Panel_Name_2" are separate keys, so the two rows
        // can be labelled differently in each language.
        jLabel2.setText(Localizer.translate("Selection_Panel_Name_1",Localizer.STYLE_PLAIN));
        jPanel2.add(jLabel2);

        selectionPanel1Field.setMaximumSize(new java.awt.Dimension(200, 21));
        selectionPanel1Field.setMinimumSize(new java.awt.Dimension(200, 21));
        selectionPanel1Field.setPreferredSize(new java.awt.Dimension(200, 21));
        // The first selection field uses selectionField1FocusListener, and the second uses
        // selectionField2FocusListener, so the two fields do not share a listener.
        selectionPanel1Field.addFocusListener(selectionField1FocusListener);
        SpellChecker.register(selectionPanel1Field);
        selectionPanel1Field.addMouseListener(new PopupListener(SpellChecker.createCheckerPopup()));
        selectionPanel1Field.addMouseListener(new TextPopupMenu());
        jPanel2.add(selectionPanel1Field);

        jPanel4.add(jPanel2);

        jPanel3.setMaximumSize(new java.awt.Dimension(400, 21));
        jPanel3.setMinimumSize(new java.awt.Dimension(400, 21));
        jPanel3.setPreferredSize(new java.awt.Dimension(400, 21));
        jPanel3.setLayout(new javax.swing.BoxLayout(jPanel3, javax.swing.BoxLayout.LINE_AXIS));

        jLabel3.setText("2nd Selection Panel Name:");
        jLabel3.setMaximumSize(new java.awt.Dimension(200, 21));
        jLabel3.setMinimumSize(new java.awt.Dimension(200, 21));
        jLabel3.setPreferredSize(new java.awt.Dimension(200, 21));
        jLabel3.setText(Localizer.translate("Selection_Panel_Name_2",Localizer.STYLE_PLAIN));
        jPanel3.add(jLabel3);

        selectionPanel2Field.setMaximumSize(new java.awt.Dimension(200, 21));
        selectionPanel2Field.setMinimumSize(new java.awt.Dimension(200, 21));
        selectionPanel2Field.setPreferredSize(new java.awt.Dimension(200, 21));
        // This listener is the only thing that sets the second row apart in behaviour; the spell
        // checking and popups below match the other fields.
        selectionPanel2Field.addFocusListener(selectionField2FocusListener);
        SpellChecker.register(selectionPanel2Field);
        selectionPanel2Field.addMouseListener(new PopupListener(SpellChecker.createCheckerPopup()));
        selectionPanel2Field.addMouseListener(new TextPopupMenu());
        jPanel3.add(selectionPanel2Field);

        jPanel4.add(jPanel3);

        // The CENTER and NORTH constraints only work if this panel has a BorderLayout, which
        // initComponents does not set.
        add(jPanel4, java.awt.BorderLayout.CENTER);

    }
    // </editor-fold>//GEN-END:initComponents
    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JTextField selectionPanel1Field;
    /**
     * All the components here are created only in initComponents and are null before it runs.
     */
    private javax.swing.JTextField selectionPanel2Field;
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
