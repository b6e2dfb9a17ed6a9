/*
 * Builds a fixed-size Swing form that collects property features and buyer and seller details. It
 * computes nothing and sends nothing itself. The constructor lays out every child once and then
 * records the new instance in a static field. The input widgets are public, so outside code reads
 * their values straight from the widgets. Rows are stacked top to bottom with BoxLayout, and most
 * rows are small horizontal BoxLayout panels holding a fixed-width label and one input. Five
 * inputs are wired through small listener classes in this package back to package-private handler
 * methods on this panel.
 */
package com.zenravik.hon;

/**
 * Every child is created and placed by initComponents, so a new instance is fully built by the
 * time its constructor returns.
 */
public class ClientPropertiesPanel extends javax.swing.JPanel {

    private javax.swing.JLabel headerLabel;
    private javax.swing.JPanel propertiesPanel;
    /**
     * Public so code outside the panel can read the user's choice directly from the widget; a
     * JCheckBox reports its state through isSelected, which is false until the user ticks it.
     */
    public javax.swing.JCheckBox alarmCheckBox;
    /**
     * Prefilled with a format hint in initComponents, so its text is not empty until the user
     * clears it.
     */
    public javax.swing.JTextField contactTimeField;
    private javax.swing.JPanel footerPanel;
    public javax.swing.JTextField buyerCityField;
    public javax.swing.JTextField buyerPostalCodeField;
    public javax.swing.JTextField buyerStateField;
    public javax.swing.JTextField buyerAddressField;
    public javax.swing.JTextField closingDateField;
    public javax.swing.JTextField moveInDateField;
    public javax.swing.JCheckBox insuranceRiderCheckBox;
    private javax.swing.JLabel introLabel;
    private javax.swing.JLabel moveInLabel;
    private javax.swing.JLabel contactTimeLabel;
    private javax.swing.JLabel closingDateLabel;
    private javax.swing.JLabel insuranceLabel;
    private javax.swing.JLabel buyerAddressLabel;
    private javax.swing.JLabel buyerCityLabel;
    private javax.swing.JLabel buyerStateLabel;
    private javax.swing.JLabel buyerPostalLabel;
    private javax.swing.JLabel sprinklerLabel;
    private javax.swing.JLabel poolLabel;
    private javax.swing.JLabel bedroomsLabel;
    private javax.swing.JLabel alarmLabel;
    private javax.swing.JLabel waterSpacerLabel;
    private javax.swing.JLabel waterSupplyLabel;
    private javax.swing.JLabel sellersFirstNameLabel;
    private javax.swing.JLabel sellersLastNameLabel;
    private javax.swing.JPanel sprinklerPanel;
    private javax.swing.JPanel closingDatePanel;
    private javax.swing.JPanel insurancePanel;
    private javax.swing.JPanel buyerAddressPanel;
    private javax.swing.JPanel buyerCityPanel;
    private javax.swing.JPanel buyerStatePanel;
    private javax.swing.JPanel buyerPostalPanel;
    private javax.swing.JPanel poolPanel;
    private javax.swing.JPanel alarmPanel;
    private javax.swing.JPanel waterPanel;
    private javax.swing.JPanel bedroomsPanel;
    private javax.swing.JPanel sellersFirstNamePanel;
    private javax.swing.JPanel sellersLastNamePanel;
    private javax.swing.JPanel moveInPanel;
    private javax.swing.JPanel contactTimePanel;
    /**
     * Plain text field, so the bedroom count arrives as whatever string was typed, including an
     * empty one.
     */
    public javax.swing.JTextField bedroomsField;
    public javax.swing.JCheckBox poolCheckBox;
    public javax.swing.JTextField sellersFirstNameField;
    public javax.swing.JTextField sellersLastNameField;
    public javax.swing.JCheckBox sprinklerCheckBox;
    /**
     * Holds a three-entry String model whose index 0 is a "Choose" placeholder, which stays
     * selected until the user picks another entry.
     */
    public javax.swing.JComboBox waterSupplyComboBox;
    /**
     * Assigned only in the constructor, so it refers to the most recently constructed panel, and
     * it is null until the first one is built.
     */
    static ClientPropertiesPanel current; // the panel last shown, read by HonSubmitter

    /**
     * Components must exist before the instance is published, so initComponents runs first and
     * only then does the static field point at this panel.
     */
    public ClientPropertiesPanel() {
        initComponents();
        current = this;
    }

    /**
     * Creates all widgets first, then sizes, configures and adds them parent by parent. Each row
     * panel is added to its parent only after its own children, so the sequence of add calls
     * matches the on-screen order from top to bottom.
     */
    private void initComponents() {
        introLabel = new javax.swing.JLabel();
        alarmPanel = new javax.swing.JPanel();
        alarmLabel = new javax.swing.JLabel();
        alarmCheckBox = new javax.swing.JCheckBox();
        sprinklerPanel = new javax.swing.JPanel();
        sprinklerLabel = new javax.swing.JLabel();
        sprinklerCheckBox = new javax.swing.JCheckBox();
        poolPanel = new javax.swing.JPanel();
        poolLabel = new javax.swing.JLabel();
        poolCheckBox = new javax.swing.JCheckBox();
        waterPanel = new javax.swing.JPanel();
        waterSpacerLabel = new javax.swing.JLabel();
        waterSupplyLabel = new javax.swing.JLabel();
        waterSupplyComboBox = new javax.swing.JComboBox<>();
        propertiesPanel = new javax.swing.JPanel();
        headerLabel = new javax.swing.JLabel();
        bedroomsPanel = new javax.swing.JPanel();
        bedroomsLabel = new javax.swing.JLabel();
        bedroomsField = new javax.swing.JTextField();
        sellersFirstNamePanel = new javax.swing.JPanel();
        sellersFirstNameLabel = new javax.swing.JLabel();
        sellersFirstNameField = new javax.swing.JTextField();
        sellersLastNamePanel = new javax.swing.JPanel();
        sellersLastNameLabel = new javax.swing.JLabel();
        sellersLastNameField = new javax.swing.JTextField();
        moveInPanel = new javax.swing.JPanel();
        moveInLabel = new javax.swing.JLabel();
        moveInDateField = new javax.swing.JTextField();
        contactTimePanel = new javax.swing.JPanel();
        contactTimeLabel = new javax.swing.JLabel();
        contactTimeField = new javax.swing.JTextField();
        closingDatePanel = new javax.swing.JPanel();
        closingDateLabel = new javax.swing.JLabel();
        closingDateField = new javax.swing.JTextField();
        buyerAddressPanel = new javax.swing.JPanel();
        buyerAddressLabel = new javax.swing.JLabel();
        buyerAddressField = new javax.swing.JTextField();
        buyerCityPanel = new javax.swing.JPanel();
        buyerCityLabel = new javax.swing.JLabel();
        buyerCityField = new javax.swing.JTextField();
        buyerStatePanel = new javax.swing.JPanel();
        buyerStateLabel = new javax.swing.JLabel();
        buyerStateField = new javax.swing.JTextField();
        buyerPostalPanel = new javax.swing.JPanel();
        buyerPostalLabel = new javax.swing.JLabel();
        buyerPostalCodeField = new javax.swing.JTextField();
        insurancePanel = new javax.swing.JPanel();
        insuranceLabel = new javax.swing.JLabel();
        insuranceRiderCheckBox = new javax.swing.JCheckBox();
        footerPanel = new javax.swing.JPanel();

        // Minimum, maximum and preferred sizes are pinned on nearly every component because
        // BoxLayout uses them to decide stretching; with all three equal, a child keeps exactly
        // the given size. The panel asks for a fixed height of 600 and a width between 200 and
        // 600.
        setMaximumSize(new java.awt.Dimension(600, 600));
        setMinimumSize(new java.awt.Dimension(200, 600));
        setPreferredSize(new java.awt.Dimension(600, 600));
        // Stacks the intro label, the four feature rows, the properties block and the footer
        // vertically, in the order they are added.
        setLayout(new javax.swing.BoxLayout(this, javax.swing.BoxLayout.Y_AXIS));

        // HTML text makes the JLabel wrap the long sentence inside its fixed 600×100 box and
        // center it.
        introLabel.setText("<html><center>This will create your clients membership for the Home Owners Network (HomeOwnersNetwork.com). An email will be sent to your client telling welcoming them to the network, courtesy of you! Please select any of the following that exist on this property.</br></br></center></html>");
        // An X alignment of 0.5 centers this label within the vertical BoxLayout column.
        introLabel.setAlignmentX(0.5F);
        introLabel.setMaximumSize(new java.awt.Dimension(600, 100));
        introLabel.setMinimumSize(new java.awt.Dimension(600, 100));
        introLabel.setPreferredSize(new java.awt.Dimension(600, 100));
        add(introLabel);

        // Each feature row is a 400×15 horizontal strip; the 15-pixel height fits a check box
        // whose margin is zeroed below.
        alarmPanel.setMaximumSize(new java.awt.Dimension(400, 15));
        alarmPanel.setMinimumSize(new java.awt.Dimension(400, 15));
        alarmPanel.setPreferredSize(new java.awt.Dimension(400, 15));
        alarmPanel.setLayout(new javax.swing.BoxLayout(alarmPanel, javax.swing.BoxLayout.X_AXIS));

        // This label has no text; its fixed 100-pixel width only acts as an indent that pushes the
        // check box to the right.
        alarmLabel.setMaximumSize(new java.awt.Dimension(100, 14));
        alarmLabel.setMinimumSize(new java.awt.Dimension(100, 14));
        alarmLabel.setPreferredSize(new java.awt.Dimension(100, 14));
        alarmPanel.add(alarmLabel);

        alarmCheckBox.setText("Alarm System");
        // Removing the default insets keeps the check box within the 15-pixel row height.
        alarmCheckBox.setMargin(new java.awt.Insets(0, 0, 0, 0));
        alarmPanel.add(alarmCheckBox);

        add(alarmPanel);

        // Same layout as the alarm row: an empty 100-pixel indent label followed by one check box.
        sprinklerPanel.setMaximumSize(new java.awt.Dimension(400, 15));
        sprinklerPanel.setMinimumSize(new java.awt.Dimension(400, 15));
        sprinklerPanel.setPreferredSize(new java.awt.Dimension(400, 15));
        sprinklerPanel.setLayout(new javax.swing.BoxLayout(sprinklerPanel, javax.swing.BoxLayout.X_AXIS));

        sprinklerLabel.setMaximumSize(new java.awt.Dimension(100, 14));
        sprinklerLabel.setMinimumSize(new java.awt.Dimension(100, 14));
        sprinklerLabel.setPreferredSize(new java.awt.Dimension(100, 14));
        sprinklerPanel.add(sprinklerLabel);

        sprinklerCheckBox.setText("Sprinkler System");
        sprinklerCheckBox.setMargin(new java.awt.Insets(0, 0, 0, 0));
        sprinklerPanel.add(sprinklerCheckBox);

        add(sprinklerPanel);

        // Third feature row, built the same way as the alarm and sprinkler rows.
        poolPanel.setMaximumSize(new java.awt.Dimension(400, 15));
        poolPanel.setMinimumSize(new java.awt.Dimension(400, 15));
        poolPanel.setPreferredSize(new java.awt.Dimension(400, 15));
        poolPanel.setLayout(new javax.swing.BoxLayout(poolPanel, javax.swing.BoxLayout.X_AXIS));

        poolLabel.setMaximumSize(new java.awt.Dimension(100, 14));
        poolLabel.setMinimumSize(new java.awt.Dimension(100, 14));
        poolLabel.setPreferredSize(new java.awt.Dimension(100, 14));
        poolPanel.add(poolLabel);

        poolCheckBox.setText("Pool or Spa");
        poolCheckBox.setMargin(new java.awt.Insets(0, 0, 0, 0));
        poolPanel.add(poolCheckBox);

        add(poolPanel);

        // Unlike the check-box rows, this one holds three children: the blank indent, a text label
        // and the combo box. They are 100, 100 and 200 pixels wide, which adds up to the 400-pixel
        // row width exactly.
        waterPanel.setMaximumSize(new java.awt.Dimension(400, 15));
        waterPanel.setMinimumSize(new java.awt.Dimension(400, 15));
        waterPanel.setPreferredSize(new java.awt.Dimension(400, 15));
        waterPanel.setLayout(new javax.swing.BoxLayout(waterPanel, javax.swing.BoxLayout.X_AXIS));

        waterSpacerLabel.setMaximumSize(new java.awt.Dimension(100, 14));
        waterSpacerLabel.setMinimumSize(new java.awt.Dimension(100, 14));
        waterSpacerLabel.setPreferredSize(new java.awt.Dimension(100, 14));
        waterPanel.add(waterSpacerLabel);

        waterSupplyLabel.setText("Water Supply:");
        waterSupplyLabel.setMaximumSize(new java.awt.Dimension(100, 14));
        waterSupplyLabel.setMinimumSize(new java.awt.Dimension(100, 14));
        waterSupplyLabel.setPreferredSize(new java.awt.Dimension(100, 14));
        waterPanel.add(waterSupplyLabel);

        // DefaultComboBoxModel selects its first element when built from an array, so "Choose" is
        // the initial selection. getSelectedIndex returns 0 until the user picks "Private" (1) or
        // "Public" (2).
        waterSupplyComboBox.setModel(new javax.swing.DefaultComboBoxModel<>(new String[]{"Choose", "Private", "Public"}));
        waterSupplyComboBox.setMaximumSize(new java.awt.Dimension(200, 20));
        waterSupplyComboBox.setMinimumSize(new java.awt.Dimension(200, 20));
        waterSupplyComboBox.setPreferredSize(new java.awt.Dimension(200, 20));
        waterPanel.add(waterSupplyComboBox);

        add(waterPanel);

        // No layout is set here, so the panel keeps the JPanel default FlowLayout. Each child row
        // is as wide as the panel itself, so no two rows can share a line; each row wraps onto a
        // line of its own, with FlowLayout's 5-pixel gaps between them.
        propertiesPanel.setMaximumSize(new java.awt.Dimension(600, 400));
        propertiesPanel.setMinimumSize(new java.awt.Dimension(600, 400));
        propertiesPanel.setPreferredSize(new java.awt.Dimension(600, 400));

        // Centered HTML with a line break gives a two-line heading inside its 600×40 box.
        headerLabel.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        headerLabel.setText("<html><center>Advanced HON Client Properties<br>Please enter as much information as you have available</center></html>");
        headerLabel.setMaximumSize(new java.awt.Dimension(600, 40));
        headerLabel.setMinimumSize(new java.awt.Dimension(600, 40));
        headerLabel.setPreferredSize(new java.awt.Dimension(600, 40));
        propertiesPanel.add(headerLabel);

        // Each detail row is 600×20, holding a 200-pixel caption label and a 100-pixel field. The
        // remaining 300 pixels stay empty because BoxLayout will not stretch the field past its
        // maximum size.
        bedroomsPanel.setMaximumSize(new java.awt.Dimension(600, 20));
        bedroomsPanel.setMinimumSize(new java.awt.Dimension(600, 20));
        bedroomsPanel.setPreferredSize(new java.awt.Dimension(600, 20));
        bedroomsPanel.setLayout(new javax.swing.BoxLayout(bedroomsPanel, javax.swing.BoxLayout.X_AXIS));

        // Leading spaces in the caption give a visual indent from the left edge of the row.
        bedroomsLabel.setText("    Number of Bedrooms: ");
        bedroomsLabel.setMaximumSize(new java.awt.Dimension(200, 14));
        bedroomsLabel.setMinimumSize(new java.awt.Dimension(200, 14));
        bedroomsLabel.setPreferredSize(new java.awt.Dimension(200, 14));
        bedroomsPanel.add(bedroomsLabel);

        bedroomsField.setMaximumSize(new java.awt.Dimension(100, 20));
        bedroomsField.setMinimumSize(new java.awt.Dimension(100, 20));
        bedroomsField.setPreferredSize(new java.awt.Dimension(100, 20));
        bedroomsPanel.add(bedroomsField);

        propertiesPanel.add(bedroomsPanel);

        sellersFirstNamePanel.setMaximumSize(new java.awt.Dimension(600, 20));
        sellersFirstNamePanel.setMinimumSize(new java.awt.Dimension(600, 20));
        sellersFirstNamePanel.setPreferredSize(new java.awt.Dimension(600, 20));
        sellersFirstNamePanel.setLayout(new javax.swing.BoxLayout(sellersFirstNamePanel, javax.swing.BoxLayout.X_AXIS));

        sellersFirstNameLabel.setText("    Sellers First Name: ");
        sellersFirstNameLabel.setMaximumSize(new java.awt.Dimension(200, 14));
        sellersFirstNameLabel.setMinimumSize(new java.awt.Dimension(200, 14));
        sellersFirstNameLabel.setPreferredSize(new java.awt.Dimension(200, 14));
        sellersFirstNamePanel.add(sellersFirstNameLabel);

        sellersFirstNameField.setMaximumSize(new java.awt.Dimension(100, 20));
        sellersFirstNameField.setMinimumSize(new java.awt.Dimension(100, 20));
        sellersFirstNameField.setPreferredSize(new java.awt.Dimension(100, 20));
        // A JTextField fires an action event only when Enter is pressed in it, so this listener
        // runs on Enter rather than on every keystroke.
        sellersFirstNameField.addActionListener(new FirstNameActionListener(this));
        sellersFirstNamePanel.add(sellersFirstNameField);

        propertiesPanel.add(sellersFirstNamePanel);

        sellersLastNamePanel.setMaximumSize(new java.awt.Dimension(600, 20));
        sellersLastNamePanel.setMinimumSize(new java.awt.Dimension(600, 20));
        sellersLastNamePanel.setPreferredSize(new java.awt.Dimension(600, 20));
        sellersLastNamePanel.setLayout(new javax.swing.BoxLayout(sellersLastNamePanel, javax.swing.BoxLayout.X_AXIS));

        sellersLastNameLabel.setText("    Sellers Last  Name: ");
        sellersLastNameLabel.setMaximumSize(new java.awt.Dimension(200, 14));
        sellersLastNameLabel.setMinimumSize(new java.awt.Dimension(200, 14));
        sellersLastNameLabel.setPreferredSize(new java.awt.Dimension(200, 14));
        sellersLastNamePanel.add(sellersLastNameLabel);

        sellersLastNameField.setMaximumSize(new java.awt.Dimension(100, 20));
        sellersLastNameField.setMinimumSize(new java.awt.Dimension(100, 20));
        sellersLastNameField.setPreferredSize(new java.awt.Dimension(100, 20));
        // Forwarded to onLastNameAction on Enter, in the same way as the first-name field.
        sellersLastNameField.addActionListener(new LastNameActionListener(this));
        sellersLastNamePanel.add(sellersLastNameField);

        propertiesPanel.add(sellersLastNamePanel);

        moveInPanel.setMaximumSize(new java.awt.Dimension(600, 20));
        moveInPanel.setMinimumSize(new java.awt.Dimension(600, 20));
        moveInPanel.setPreferredSize(new java.awt.Dimension(600, 20));
        moveInPanel.setLayout(new javax.swing.BoxLayout(moveInPanel, javax.swing.BoxLayout.X_AXIS));

        moveInLabel.setText("    Estimated Move In Date: ");
        moveInLabel.setMaximumSize(new java.awt.Dimension(200, 14));
        moveInLabel.setMinimumSize(new java.awt.Dimension(200, 14));
        moveInLabel.setPreferredSize(new java.awt.Dimension(200, 14));
        moveInPanel.add(moveInLabel);

        // The format hint is real text, not a placeholder: getText returns "yyyy-mm-dd" unless the
        // user replaces it, so whoever reads the field gets the hint string back when it was left
        // untouched.
        moveInDateField.setText("yyyy-mm-dd");
        moveInDateField.setMaximumSize(new java.awt.Dimension(100, 20));
        moveInDateField.setMinimumSize(new java.awt.Dimension(100, 20));
        moveInDateField.setPreferredSize(new java.awt.Dimension(100, 20));
        // Enter in this field reaches onMoveInDateAction through MoveInDateActionListener.
        moveInDateField.addActionListener(new MoveInDateActionListener(this));
        moveInPanel.add(moveInDateField);

        propertiesPanel.add(moveInPanel);

        contactTimePanel.setMaximumSize(new java.awt.Dimension(600, 20));
        contactTimePanel.setMinimumSize(new java.awt.Dimension(600, 20));
        contactTimePanel.setPreferredSize(new java.awt.Dimension(600, 20));
        contactTimePanel.setLayout(new javax.swing.BoxLayout(contactTimePanel, javax.swing.BoxLayout.X_AXIS));

        contactTimeLabel.setText("    Best Time To Contact Buyer: ");
        contactTimeLabel.setMaximumSize(new java.awt.Dimension(200, 14));
        contactTimeLabel.setMinimumSize(new java.awt.Dimension(200, 14));
        contactTimeLabel.setPreferredSize(new java.awt.Dimension(200, 14));
        contactTimePanel.add(contactTimeLabel);

        // As with the date fields, the hint "24:00 Format" is the field's actual text until the
        // user edits it.
        contactTimeField.setText("24:00 Format");
        contactTimeField.setMaximumSize(new java.awt.Dimension(100, 20));
        contactTimeField.setMinimumSize(new java.awt.Dimension(100, 20));
        contactTimeField.setPreferredSize(new java.awt.Dimension(100, 20));
        // Enter here is routed to onContactTimeAction through ContactTimeActionListener.
        contactTimeField.addActionListener(new ContactTimeActionListener(this));
        contactTimePanel.add(contactTimeField);

        propertiesPanel.add(contactTimePanel);

        closingDatePanel.setMaximumSize(new java.awt.Dimension(600, 20));
        closingDatePanel.setMinimumSize(new java.awt.Dimension(600, 20));
        closingDatePanel.setPreferredSize(new java.awt.Dimension(600, 20));
        closingDatePanel.setLayout(new javax.swing.BoxLayout(closingDatePanel, javax.swing.BoxLayout.X_AXIS));

        closingDateLabel.setText("    Closing Date: ");
        closingDateLabel.setMaximumSize(new java.awt.Dimension(200, 14));
        closingDateLabel.setMinimumSize(new java.awt.Dimension(200, 14));
        closingDateLabel.setPreferredSize(new java.awt.Dimension(200, 14));
        closingDatePanel.add(closingDateLabel);

        // Same date hint as the move-in field, but this field registers no action listener, so its
        // value is only available by reading the field.
        closingDateField.setText("yyyy-mm-dd");
        closingDateField.setMaximumSize(new java.awt.Dimension(100, 20));
        closingDateField.setMinimumSize(new java.awt.Dimension(100, 20));
        closingDateField.setPreferredSize(new java.awt.Dimension(100, 20));
        closingDatePanel.add(closingDateField);

        propertiesPanel.add(closingDatePanel);

        buyerAddressPanel.setMaximumSize(new java.awt.Dimension(600, 20));
        buyerAddressPanel.setMinimumSize(new java.awt.Dimension(600, 20));
        buyerAddressPanel.setPreferredSize(new java.awt.Dimension(600, 20));
        buyerAddressPanel.setLayout(new javax.swing.BoxLayout(buyerAddressPanel, javax.swing.BoxLayout.X_AXIS));

        buyerAddressLabel.setText("    Buyers Street Address: ");
        buyerAddressLabel.setMaximumSize(new java.awt.Dimension(200, 14));
        buyerAddressLabel.setMinimumSize(new java.awt.Dimension(200, 14));
        buyerAddressLabel.setPreferredSize(new java.awt.Dimension(200, 14));
        buyerAddressPanel.add(buyerAddressLabel);

        // The four buyer address fields start empty and, like the closing date, register no
        // listener; their values are read directly through their public references.
        buyerAddressField.setMaximumSize(new java.awt.Dimension(100, 20));
        buyerAddressField.setMinimumSize(new java.awt.Dimension(100, 20));
        buyerAddressField.setPreferredSize(new java.awt.Dimension(100, 20));
        buyerAddressPanel.add(buyerAddressField);

        propertiesPanel.add(buyerAddressPanel);

        buyerCityPanel.setMaximumSize(new java.awt.Dimension(600, 20));
        buyerCityPanel.setMinimumSize(new java.awt.Dimension(600, 20));
        buyerCityPanel.setPreferredSize(new java.awt.Dimension(600, 20));
        buyerCityPanel.setLayout(new javax.swing.BoxLayout(buyerCityPanel, javax.swing.BoxLayout.X_AXIS));

        buyerCityLabel.setText("    Buyers City: ");
        buyerCityLabel.setMaximumSize(new java.awt.Dimension(200, 14));
        buyerCityLabel.setMinimumSize(new java.awt.Dimension(200, 14));
        buyerCityLabel.setPreferredSize(new java.awt.Dimension(200, 14));
        buyerCityPanel.add(buyerCityLabel);

        buyerCityField.setMaximumSize(new java.awt.Dimension(100, 20));
        buyerCityField.setMinimumSize(new java.awt.Dimension(100, 20));
        buyerCityField.setPreferredSize(new java.awt.Dimension(100, 20));
        buyerCityPanel.add(buyerCityField);

        propertiesPanel.add(buyerCityPanel);

        buyerStatePanel.setMaximumSize(new java.awt.Dimension(600, 20));
        buyerStatePanel.setMinimumSize(new java.awt.Dimension(600, 20));
        buyerStatePanel.setPreferredSize(new java.awt.Dimension(600, 20));
        buyerStatePanel.setLayout(new javax.swing.BoxLayout(buyerStatePanel, javax.swing.BoxLayout.X_AXIS));

        buyerStateLabel.setText("    Buyers State: ");
        buyerStateLabel.setMaximumSize(new java.awt.Dimension(200, 14));
        buyerStateLabel.setMinimumSize(new java.awt.Dimension(200, 14));
        buyerStateLabel.setPreferredSize(new java.awt.Dimension(200, 14));
        buyerStatePanel.add(buyerStateLabel);

        buyerStateField.setMaximumSize(new java.awt.Dimension(100, 20));
        buyerStateField.setMinimumSize(new java.awt.Dimension(100, 20));
        buyerStateField.setPreferredSize(new java.awt.Dimension(100, 20));
        buyerStatePanel.add(buyerStateField);

        propertiesPanel.add(buyerStatePanel);

        buyerPostalPanel.setMaximumSize(new java.awt.Dimension(600, 20));
        buyerPostalPanel.setMinimumSize(new java.awt.Dimension(600, 20));
        buyerPostalPanel.setPreferredSize(new java.awt.Dimension(600, 20));
        buyerPostalPanel.setLayout(new javax.swing.BoxLayout(buyerPostalPanel, javax.swing.BoxLayout.X_AXIS));

        buyerPostalLabel.setText("    Buyers Postal Code: ");
        buyerPostalLabel.setMaximumSize(new java.awt.Dimension(200, 14));
        buyerPostalLabel.setMinimumSize(new java.awt.Dimension(200, 14));
        buyerPostalLabel.setPreferredSize(new java.awt.Dimension(200, 14));
        buyerPostalPanel.add(buyerPostalLabel);

        buyerPostalCodeField.setMaximumSize(new java.awt.Dimension(100, 20));
        buyerPostalCodeField.setMinimumSize(new java.awt.Dimension(100, 20));
        buyerPostalCodeField.setPreferredSize(new java.awt.Dimension(100, 20));
        buyerPostalPanel.add(buyerPostalCodeField);

        propertiesPanel.add(buyerPostalPanel);

        // This row is 500 wide rather than 400, which leaves 400 pixels after the 100-pixel indent
        // label for the longer check-box caption.
        insurancePanel.setMaximumSize(new java.awt.Dimension(500, 15));
        insurancePanel.setMinimumSize(new java.awt.Dimension(500, 15));
        insurancePanel.setPreferredSize(new java.awt.Dimension(500, 15));
        insurancePanel.setLayout(new javax.swing.BoxLayout(insurancePanel, javax.swing.BoxLayout.X_AXIS));

        // Blank indent label, as in the feature rows above.
        insuranceLabel.setMaximumSize(new java.awt.Dimension(100, 14));
        insuranceLabel.setMinimumSize(new java.awt.Dimension(100, 14));
        insuranceLabel.setPreferredSize(new java.awt.Dimension(100, 14));
        insurancePanel.add(insuranceLabel);

        insuranceRiderCheckBox.setText("Insurance Rider Needed");
        insuranceRiderCheckBox.setMargin(new java.awt.Insets(0, 0, 0, 0));
        // A JCheckBox fires an action event each time the user clicks it; calling setSelected from
        // code does not fire one. Each event is forwarded to onInsuranceAction.
        insuranceRiderCheckBox.addActionListener(new InsuranceActionListener(this));
        insurancePanel.add(insuranceRiderCheckBox);

        propertiesPanel.add(insurancePanel);

        // The properties block joins the outer column only after all its rows are built, which
        // places it below the water-supply row.
        add(propertiesPanel);

        // An empty 600×50 panel that only reserves space at the bottom of the column.
        footerPanel.setMaximumSize(new java.awt.Dimension(600, 50));
        footerPanel.setMinimumSize(new java.awt.Dimension(600, 50));
        footerPanel.setPreferredSize(new java.awt.Dimension(600, 50));
        add(footerPanel);
    }


    /**
     * Package-private and final: classes in this package can call it, and subclasses cannot
     * override it.
     */
    final void onFirstNameAction(java.awt.event.ActionEvent evt) {
        // No action is taken for this field.
    }

    /**
     * Called by MoveInDateActionListener with the Enter event from the move-in date field.
     */
    final void onMoveInDateAction(java.awt.event.ActionEvent evt) {
        // No action is taken for this field.
    }

    /**
     * Called by ContactTimeActionListener with the Enter event from the contact-time field.
     */
    final void onContactTimeAction(java.awt.event.ActionEvent evt) {
        // No action is taken for this field.
    }

    /**
     * Called by InsuranceActionListener each time the user clicks the insurance-rider check box.
     */
    final void onInsuranceAction(java.awt.event.ActionEvent evt) {
        // No action is taken for this check box.
    }

    /**
     * LastNameActionListener forwards Enter events from the seller last-name field here.
     */
    final void onLastNameAction(java.awt.event.ActionEvent evt) {
        // No action is taken for this field.
    }
}
