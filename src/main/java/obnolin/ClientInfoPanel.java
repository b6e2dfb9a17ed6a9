package obnolin;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;
import java.util.Calendar;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.event.PopupMenuEvent;
import javax.swing.text.JTextComponent;

import org.gui.JCalendarCombo;
import org.netbeans.lib.awtextra.AbsoluteConstraints;
import org.netbeans.lib.awtextra.AbsoluteLayout;

/**
 * The "Client Information" card (card "3", the first screen): the clients, the inspected property's address, the
 * client's phone, fax and e-mail, the inspection's date, time, fee, weather, the building's age and size, other
 * information and the agent from the address book (AgentBook). The fields are static: the report, saveInspection,
 * openClient, the ISN import and the upload read and fill them by name.
 */
public class ClientInfoPanel extends JPanel {

    /**
     * Static, so only one set exists: building a second ClientInfoPanel replaces every field the
     * other classes read by name.
     */
    public static JTextField clientFirstNameField, clientLastNameField, client2FirstNameField, client2LastNameField,
            addressField, address2Field, cityField, suburbField, postalCodeField, homePhoneField, homeFaxField,
            clientEmailField, inspectionFeeField, inspectionTimeField, weatherField, ageField, sqftField;
    public static JTextArea otherInfoField;
    public static JComboBox stateComboBox, agentComboBox;
    public static JCalendarCombo inspectionDateChooser;
    /**
     * A holder with its own slot in the layout, so createDatePicker can swap the chooser without
     * touching the AbsoluteLayout.
     */
    static JPanel datePanel = new JPanel(new BorderLayout());
    /**
     * Null until a ClientInfoPanel has been built, so clearPlaceholders needs the panel first.
     */
    static JTextComponent[] textFields;
    static TextPopupMenu textMenu = new TextPopupMenu();
    /**
     * The first entry "" stands for no state; resetFields selects it.
     */
    static String[] states = {"", "AK", "AL", "AR", "AZ", "CA", "CO", "CT", "DC", "DE", "FL", "GA", "HI", "IA", "ID",
        "IL", "IN", "KS", "KY", "LA", "MA", "MD", "ME", "MI", "MN", "MO", "MS", "MT", "NC", "ND", "NE", "NH", "NJ",
        "NM", "NV", "NY", "OH", "OK", "OR", "PA", "RI", "SC", "SD", "TN", "TX", "UT", "VA", "VT", "WA", "WI", "WV",
        "WY"};

    public ClientInfoPanel() {
        setLayout(new AbsoluteLayout());
        add(new JLabel(Localizer.translate("Client_Info", Localizer.STYLE_CENTERED)),
                new AbsoluteConstraints(0, 5, 640, 25));
        clientFirstNameField = addField("First Name", new JTextField(), 10, 40, 170);
        clientLastNameField = addField("Last Name", new JTextField(), 330, 40, 170);
        client2FirstNameField = addField("2nd First Name", new JTextField(), 10, 70, 170);
        client2LastNameField = addField("2nd Last Name", new JTextField(), 330, 70, 170);
        addressField = addField("Address", new JTextField(), 10, 100, 490);
        address2Field = addField("Address (Line 2)", new JTextField(), 10, 130, 490);
        cityField = addField("City", new JTextField(), 10, 160, 170);
        suburbField = addField("Suburb / Region", new JTextField(), 330, 160, 170);
        stateComboBox = addField("State", new JComboBox(states), 10, 190, 170);
        // Editable, so a state or region not in the list can be typed.
        stateComboBox.setEditable(true);
        postalCodeField = addField("Zip / Postal Code", new JTextField(new LimitedDocument(this, 10), "", 0),
                330, 190, 170);
        homePhoneField = addField("Phone", new JTextField(), 10, 220, 170);
        homeFaxField = addField("Fax", new JTextField(), 330, 220, 170);
        clientEmailField = addField("Email", new JTextField(), 10, 250, 490);
        // Shares AgentBook's model, so agents added or edited in the address book show up here
        // without copying.
        agentComboBox = addField(Localizer.translate("Agent", Localizer.STYLE_HTML),
                new JComboBox(AgentBook.agentModel), 10, 280, 330);
        agentComboBox.addPopupMenuListener(new PopupVisibilityListener(this));
        JButton addressBookButton = new JButton(Localizer.translate("Address_Book", Localizer.STYLE_PLAIN));
        addressBookButton.addActionListener(new OuterActionListener(this));
        add(addressBookButton, new AbsoluteConstraints(480, 280, 150, -1));
        // The slot is empty here; createDatePicker puts the chooser in at the end of the
        // constructor.
        addField(Localizer.translate("Inspection_Date", Localizer.STYLE_HTML), datePanel, 10, 320, 170);
        inspectionTimeField = addField(Localizer.translate("Time", Localizer.STYLE_HTML), new JTextField(),
                330, 320, 170);
        inspectionFeeField = addField("Inspection Fee", new JTextField(), 10, 350, 170);
        weatherField = addField(Localizer.translate("Weather", Localizer.STYLE_HTML), new JTextField(), 330, 350, 170);
        ageField = addField(Localizer.translate("Age", Localizer.STYLE_HTML), new JTextField(), 10, 380, 170);
        sqftField = addField(Localizer.translate("Size", Localizer.STYLE_HTML), new JTextField(), 330, 380, 170);
        otherInfoField = new JTextArea();
        otherInfoField.setLineWrap(true);
        otherInfoField.setWrapStyleWord(true);
        // addField returns the scroll pane. A height of -1 takes the preferred height, so without
        // 490x80 the text area would be only about one line tall.
        addField("Other Info", new JScrollPane(otherInfoField), 10, 410, 490).setPreferredSize(new Dimension(490, 80));
        // Only membership matters here, for clearing and for the right-click menu. The state and
        // agent combos and the date are not text fields and are reset on their own.
        textFields = new JTextComponent[] {clientFirstNameField, clientLastNameField, client2FirstNameField,
            client2LastNameField, addressField, address2Field, cityField, suburbField, postalCodeField, homePhoneField,
            homeFaxField, clientEmailField, inspectionTimeField, inspectionFeeField, weatherField, ageField, sqftField,
            otherInfoField};
        for (JTextComponent field : textFields) {
            field.addMouseListener(new MouseReleaseAdapter(this));
        }
        createDatePicker();
    }

    /** Adds a label and, to the right of it, the field; returns the field. */
    private <T extends JComponent> T addField(String label, T field, int x, int y, int width) {
        // Labels get 125 pixels and the field starts 5 pixels past them. For example, x = 330 puts
        // the field at 460; a width of 170 ends it at 630, inside the 640-wide title.
        add(new JLabel(label), new AbsoluteConstraints(x, y, 125, -1));
        add(field, new AbsoluteConstraints(x + 130, y, width, -1));
        return field;
    }

    /** Puts a new date chooser, set to today, in the date slot. */
    public static void createDatePicker() {
        inspectionDateChooser = new JCalendarCombo();
        inspectionDateChooser.setDate(Calendar.getInstance());
        // Clearing first makes a later call replace the old chooser instead of adding a second
        // one. revalidate lays out the new one.
        datePanel.removeAll();
        datePanel.add(inspectionDateChooser, BorderLayout.CENTER);
        datePanel.revalidate();
    }

    /** Empties every text field. */
    public static void clearPlaceholders() {
        for (JTextComponent field : textFields) {
            field.setText("");
        }
    }

    /** A blank form for a new inspection: no text, no state, no agent, today's date. */
    public void resetFields() {
        clearPlaceholders();
        stateComboBox.setSelectedItem("");
        // -1 leaves no agent selected.
        agentComboBox.setSelectedIndex(-1);
        inspectionDateChooser.setDate(Calendar.getInstance());
    }

    /** A right click in a text field opens the cut/copy/paste menu. */
    public void mouseReleased(MouseEvent evt) {
        textMenu.mouseClicked(evt);
    }

    /** The Address Book button: shows the address book to add or edit agents. */
    public void actionPerformed(ActionEvent evt) {
        Main.frame.showAddressBook(evt);
    }

    /** Before the agent list opens: with no agent in the address book yet, shows the address book to add one. */
    public void popupMenuWillBecomeVisible(PopupMenuEvent evt) {
        // An empty address book leaves nothing to choose, so the user is taken to add an agent.
        if (AgentBook.agentModel.getRowCount() == 0) {
            SwingUtilities.invokeLater(() -> Main.frame.showAddressBook(null)); // once the popup event is over
        }
    }
}
