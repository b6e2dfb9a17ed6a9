/*
 * Edits the inspector's company details. The constructor lays out labelled rows of static fields,
 * refresh fills them from MainFrame.companyInfo, and storeFields copies them back into a
 * CompanyInfo. Because the fields are static, every instance shares them. The country chosen in
 * the combo box decides whether the state box or the province field is shown. Buttons reach the
 * handlers at the bottom through small forwarding listeners, and Close reloads the saved values
 * before switching cards.
 */
package obnolin;

import java.awt.Color;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * The "Company Information" card ("1"): the inspector and company details printed on the report, and the
 * licence status. The inspector name is the licensed name from the licence data and is not edited here.
 */
public class AddressBookPanel extends JPanel {

    /**
     * The blank first entry stands for no state; clearFields selects it through index 0.
     */
    static final String[] STATES = {"", "AL", "AK", "AZ", "AR", "CA", "CO", "CT", "DE", "DC", "FL", "GA", "HI", "ID",
        "IL", "IN", "IA", "KS", "KY", "LA", "ME", "MD", "MA", "MI", "MN", "MS", "MO", "MT", "NE", "NV", "NH", "NJ",
        "NM", "NY", "NC", "ND", "OH", "OK", "OR", "PA", "RI", "SC", "SD", "TN", "TX", "UT", "VT", "VA", "WA", "WV",
        "WI", "WY"};
    /**
     * Only "United States" shows the state list; any other country shows the free-text province
     * field.
     */
    static final String[] COUNTRIES = {"United States", "Canada", "Australia", "New Zealand", "United Kingdom"};

    /**
     * Static, so shared by all instances and readable by other classes. The status text reads DEMO
     * VERSION until updateDisplay sets it.
     */
    public static JLabel statusLabel = new JLabel("DEMO VERSION");
    public static JTextField inspectorNameField = new JTextField(25);
    public static JTextField licenseNumberField = new JTextField(25);
    public static JTextField companyNameField = new JTextField(25);
    public static JTextField addressField = new JTextField(25);
    public static JTextField address2Field = new JTextField(25);
    public static JTextField cityField = new JTextField(25);
    public static JComboBox stateComboBox = new JComboBox(STATES);
    public static JTextField provinceField = new JTextField(25);
    public static JTextField postalCodeField = new JTextField(25);
    public static JTextField phoneField = new JTextField(25);
    public static JTextField faxField = new JTextField(25);
    public static JTextField emailField = new JTextField(25);
    public static JTextField websiteField = new JTextField(25);
    public static JComboBox countryComboBox = new JComboBox(COUNTRIES);
    /**
     * Belongs to this instance; showRegion switches its text between State and Province.
     */
    private final JLabel regionLabel = new JLabel("State");
    /**
     * The chosen country. handleItemChange keeps it equal to the combo box's selection, and
     * storeFields writes it back.
     */
    public String country = "United States";

    public AddressBookPanel() {
        setLayout(new GridBagLayout());
        JLabel titleLabel = new JLabel(Localizer.translate("Company_Information", Localizer.STYLE_PLAIN));
        titleLabel.setFont(titleLabel.getFont().deriveFont(Font.BOLD, 16f));
        GridBagConstraints c = new GridBagConstraints();
        c.gridx = 0;
        // The title spans both the label column and the field column. The same constraints, still
        // two columns wide, later place the two button panels.
        c.gridwidth = 2;
        c.insets = new Insets(4, 4, 12, 4);
        add(titleLabel, c);
        // Read-only, because updateDisplay fills it with the licensed name from the licence data.
        inspectorNameField.setEditable(false);
        addRow("License Status", statusLabel);
        addRow(Localizer.translate("Inspector", Localizer.STYLE_PLAIN), inspectorNameField);
        addRow("License #", licenseNumberField);
        addRow("Company Name", companyNameField);
        addRow("Address", addressField);
        addRow("Address 2", address2Field);
        addRow("City", cityField);
        JPanel regionPanel = new JPanel(new GridBagLayout());
        regionPanel.add(stateComboBox);
        regionPanel.add(provinceField);
        // The region row holds both the state box and the province field, and showRegion makes
        // only one of them visible.
        addRow(regionLabel, regionPanel);
        addRow("Postal Code", postalCodeField);
        addRow("Phone", phoneField);
        addRow("Fax", faxField);
        addRow("E-mail", emailField);
        addRow("Website", websiteField);
        addRow("Country", countryComboBox);
        // Country changes reach handleItemChange through this listener, which switches the region
        // field.
        countryComboBox.addItemListener(new OwnerItemForwarder(this));

        JPanel licensePanel = new JPanel();
        licensePanel.add(button(Localizer.translate("Load_License", Localizer.STYLE_PLAIN), new OwnerActionForwarder(this)));
        licensePanel.add(button(Localizer.translate("Buy_Now", Localizer.STYLE_PLAIN), new OwnerEventForwarder(this)));
        JPanel buttonPanel = new JPanel();
        buttonPanel.add(button("New", new ActionForwarderF(this)));
        buttonPanel.add(button(Localizer.translate("Delete", Localizer.STYLE_PLAIN), new ActionForwarderD(this)));
        buttonPanel.add(button(Localizer.translate("Save", Localizer.STYLE_PLAIN), new ActionForwarderC(this)));
        buttonPanel.add(button("Close", new ActionForwarderAccess(this)));
        // Adds more space above the button panels. Both sit in column 0 across two columns, below
        // the rows, with the New/Delete/Save/Close panel above the licence panel.
        c.insets = new Insets(12, 4, 0, 4);
        add(buttonPanel, c);
        add(licensePanel, c);
        // Fills the fields at once, so the first display shows the stored details.
        refresh();
    }

    private void addRow(String label, JComponent field) {
        addRow(new JLabel(label), field);
    }

    /**
     * The label is right-aligned in column 0 and the field left-aligned in column 1, so each label
     * sits against its own field.
     */
    private void addRow(JLabel label, JComponent field) {
        GridBagConstraints c = new GridBagConstraints();
        c.gridx = 0;
        c.anchor = GridBagConstraints.EAST;
        c.insets = new Insets(2, 4, 2, 8);
        add(label, c);
        c.gridx = 1;
        c.anchor = GridBagConstraints.WEST;
        add(field, c);
    }

    private static JButton button(String text, ActionListener listener) {
        JButton button = new JButton(text);
        button.addActionListener(listener);
        return button;
    }

    /** Puts MainFrame.companyInfo into the fields. */
    public void refresh() {
        CompanyInfo info = MainFrame.companyInfo;
        licenseNumberField.setText(info.licenseNumber);
        companyNameField.setText(info.companyName);
        addressField.setText(info.address);
        address2Field.setText(info.address2);
        cityField.setText(info.city);
        // The state box is not editable, so a saved state that is not in STATES leaves the
        // selection unchanged.
        stateComboBox.setSelectedItem(info.state);
        provinceField.setText(info.province);
        postalCodeField.setText(info.postalCode);
        phoneField.setText(info.phone);
        faxField.setText(info.fax);
        emailField.setText(info.email);
        websiteField.setText(info.website);
        country = info.getCountry();
        // Choosing a different country fires the item listener, which also calls showRegion. The
        // direct call below covers the case where the country is unchanged and no event fires.
        countryComboBox.setSelectedItem(country);
        showRegion();
        updateDisplay();
    }

    /** Shows the licensed name and the licence state of MainFrame.companyInfo. */
    public void updateDisplay() {
        CompanyInfo info = MainFrame.companyInfo;
        inspectorNameField.setText(info.getInspectorName());
        // Expiry is checked first, so an expired licence shows License Expired even when a name is
        // set. Otherwise a name of DEMO VERSION or an empty name shows the demo state in red, and
        // any other name shows Licensed in green.
        if (info.isLicenseExpired()) {
            applyLicenseExpired();
        } else if (info.inspectorName.equals("DEMO VERSION") || info.inspectorName.equals("")) {
            statusLabel.setText("DEMO VERSION");
            statusLabel.setForeground(Color.RED);
        } else {
            statusLabel.setText("Licensed");
            statusLabel.setForeground(new Color(0, 128, 0));
        }
    }

    public void applyLicenseExpired() {
        statusLabel.setText("License Expired");
        statusLabel.setForeground(Color.RED);
    }

    /** Copies the typed details into info (CompanyInfo.saveCompanyInfo); the licence data is left alone. */
    void storeFields(CompanyInfo info) {
        info.licenseNumber = licenseNumberField.getText();
        info.companyName = companyNameField.getText();
        info.address = addressField.getText();
        info.address2 = address2Field.getText();
        info.city = cityField.getText();
        // The selected state; the blank first entry gives an empty string.
        info.state = (String) stateComboBox.getSelectedItem();
        info.province = provinceField.getText();
        info.postalCode = postalCodeField.getText();
        info.phone = phoneField.getText();
        info.fax = faxField.getText();
        info.email = emailField.getText();
        info.website = websiteField.getText();
        // Takes the country field rather than the combo box; handleItemChange keeps the field
        // equal to the last selected item.
        info.setCountry(country);
    }

    private void showRegion() {
        // For example, "Canada" hides the state box, shows the province field and labels the row
        // Province.
        boolean states = country.equals("United States");
        stateComboBox.setVisible(states);
        provinceField.setVisible(!states);
        regionLabel.setText(states ? "State" : "Province");
        // Revalidates so the layout follows the changed visibility.
        revalidate();
    }

    private void clearFields() {
        // The inspector name, country and licence status are left out of this list, so they
        // survive New and Delete.
        for (JTextField field : new JTextField[] {licenseNumberField, companyNameField, addressField, address2Field,
                cityField, provinceField, postalCodeField, phoneField, faxField, emailField, websiteField}) {
            field.setText("");
        }
        stateComboBox.setSelectedIndex(0);
    }

    final void handleItemChange(ItemEvent e) {
        // A change of selection also fires a DESELECTED event for the old item. Reacting only to
        // SELECTED keeps country from being set back to the old value.
        if (e.getStateChange() == ItemEvent.SELECTED) {
            country = (String) e.getItem();
            showRegion();
        }
    }

    final void onPrimaryAction(ActionEvent e) {
        LicenseDialog.loadLicense();
    }

    final void onSecondaryAction(ActionEvent e) {
        BrowserLauncher.open(LicenseDialog.BUY_NOW_URL);
    }

    final void newButtonActionPerformed(ActionEvent e) {
        clearFields();
    }

    final void deleteButtonActionPerformed(ActionEvent e) {
        // Nothing is cleared or saved unless the answer is Yes.
        if (JOptionPane.showConfirmDialog(this, Localizer.translate("Are_You_Sure", Localizer.STYLE_PLAIN),
                Localizer.translate("Delete", Localizer.STYLE_PLAIN), JOptionPane.YES_NO_OPTION) == JOptionPane.YES_OPTION) {
            clearFields();
            // The save call comes after the fields have been cleared.
            MainFrame.saveCompanyInfoEncrypted();
        }
    }

    final void saveButtonActionPerformed(ActionEvent e) {
        MainFrame.saveCompanyInfoEncrypted();
    }

    final void closeButtonActionPerformed(ActionEvent e) {
        // Reloading from MainFrame.companyInfo drops any unsaved edits before card "3" is shown.
        refresh();
        MainFrame.cardLayout.show(MainFrame.cardPanel, "3");
    }
}
