/*
 * Shows an HTML notice with a sign-up link above username and password fields, which are prefilled
 * from the shared MainFrame.companyInfo record. Data flows both ways. initComponents reads the
 * stored credentials into the fields. The two focus-lost handlers, reached through
 * UsernameFocusListener and PasswordFocusListener, write edits back when focus leaves a field.
 * Link activations in the notice go to HonLinkListener. Because companyInfo is dereferenced during
 * construction, it must be set before a panel is created, or a NullPointerException is thrown.
 */
package com.zenravik.hon;

import obnolin.Main;
import obnolin.MainFrame;

import javax.swing.BoxLayout;

public class HonLoginPanel extends javax.swing.JPanel {
    private javax.swing.JEditorPane infoPane;
    private javax.swing.JPanel usernamePanel;
    private javax.swing.JPanel passwordPanel;
    private javax.swing.JScrollPane infoScroll;

    public javax.swing.JPasswordField passwordField;
    private javax.swing.JLabel passwordLabel;
    private javax.swing.JLabel usernameLabel;
    public javax.swing.JTextField usernameField;

    /**
     * Everything is built in initComponents; the constructor adds no other state.
     */
    public HonLoginPanel() {
        initComponents();
    }

    private void initComponents() {

        infoScroll = new javax.swing.JScrollPane();
        // The pane is created with content type text/html, so the anchor renders as a clickable
        // link rather than as raw markup.
        infoPane = infoPane = new javax.swing.JEditorPane("text/html", "<center>Enter the username and password you created when you registered on the Home Owners Network (HON) site. If you do not have an account you will need to sign up by clicking this link: <a href='http://www.homeownersnetwork.com/add-inspector'>www.HomeInspectorsNetwork.com</a>."
                + "<br /><br />As a Home Inspector Pro user you get to give away FREE Home Owners Network memberships to your clients, normal price is $199/year!</center>");
        usernamePanel = new javax.swing.JPanel();
        usernameLabel = new javax.swing.JLabel();
        MainFrame mainFrame = Main.frame;
        // The field starts with the stored username, so it shows the saved value as soon as the
        // panel appears.
        usernameField = new javax.swing.JTextField(MainFrame.companyInfo.getHonUsername());
        passwordPanel = new javax.swing.JPanel();
        passwordLabel = new javax.swing.JLabel();
        passwordField = new javax.swing.JPasswordField();
        // The stored password is copied into the field with setText; from then on the field holds
        // what is shown until focus leaves it and the value is written back.
        passwordField.setText(MainFrame.companyInfo.getHonPassword());



        // Fixed 600×300 panel that stacks the notice and the two credential rows vertically.
        this.setMaximumSize(new java.awt.Dimension(600, 300));
        this.setMinimumSize(new java.awt.Dimension(600, 300));
        this.setPreferredSize(new java.awt.Dimension(600, 300));
        this.setLayout(new javax.swing.BoxLayout(this, javax.swing.BoxLayout.Y_AXIS));

        infoScroll.setBorder(null);
        infoScroll.setHorizontalScrollBarPolicy(javax.swing.ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
        infoScroll.setToolTipText("");
        infoScroll.setVerticalScrollBarPolicy(javax.swing.ScrollPaneConstants.VERTICAL_SCROLLBAR_NEVER);
        infoScroll.setMaximumSize(new java.awt.Dimension(600, 150));
        infoScroll.setMinimumSize(new java.awt.Dimension(600, 150));
        infoScroll.setPreferredSize(new java.awt.Dimension(600, 150));


        // A JEditorPane delivers hyperlink events only while it is not editable, so this line is
        // what lets the link listener below receive clicks.
        infoPane.setEditable(false);
        infoPane.setBorder(null);
        infoPane.setToolTipText("");
        infoPane.setMaximumSize(new java.awt.Dimension(600, 250));
        infoPane.setMinimumSize(new java.awt.Dimension(600, 250));
        // Transparent so the surrounding panel background shows through and the notice reads as
        // plain text.
        infoPane.setOpaque(false);
        infoPane.setPreferredSize(new java.awt.Dimension(600, 250));
        infoPane.addHyperlinkListener(new HonLinkListener(this));
        infoScroll.setViewportView(infoPane);

        this.add(infoScroll);

        usernamePanel.setMaximumSize(new java.awt.Dimension(350, 16));
        usernamePanel.setMinimumSize(new java.awt.Dimension(350, 16));
        usernamePanel.setPreferredSize(new java.awt.Dimension(350, 16));
        // LINE_AXIS lays out the label and the field in reading order for the component's
        // orientation.
        usernamePanel.setLayout(new BoxLayout(usernamePanel, BoxLayout.LINE_AXIS));

        // Associates the label with the field for accessibility and mnemonic focus.
        usernameLabel.setLabelFor(usernameField);
        usernameLabel.setText("Username");
        usernameLabel.setHorizontalTextPosition(javax.swing.SwingConstants.RIGHT);
        usernameLabel.setMaximumSize(new java.awt.Dimension(150, 16));
        usernameLabel.setMinimumSize(new java.awt.Dimension(150, 16));
        usernameLabel.setPreferredSize(new java.awt.Dimension(150, 16));
        usernamePanel.add(usernameLabel);

        usernameField.setMaximumSize(new java.awt.Dimension(200, 16));
        usernameField.setMinimumSize(new java.awt.Dimension(200, 16));
        usernameField.setPreferredSize(new java.awt.Dimension(200, 200));
        // Leaving the field triggers usernameFocusLost, which normalizes and saves the value.
        usernameField.addFocusListener(new UsernameFocusListener(this));
        usernamePanel.add(usernameField);

        this.add(usernamePanel);

        passwordPanel.setMaximumSize(new java.awt.Dimension(350, 16));
        passwordPanel.setMinimumSize(new java.awt.Dimension(350, 16));
        passwordPanel.setPreferredSize(new java.awt.Dimension(350, 16));
        passwordPanel.setLayout(new BoxLayout(passwordPanel, BoxLayout.LINE_AXIS));

        passwordLabel.setLabelFor(passwordField);
        passwordLabel.setText("Password");
        passwordLabel.setHorizontalTextPosition(javax.swing.SwingConstants.RIGHT);
        passwordLabel.setMaximumSize(new java.awt.Dimension(150, 16));
        passwordLabel.setMinimumSize(new java.awt.Dimension(150, 16));
        passwordLabel.setPreferredSize(new java.awt.Dimension(150, 16));
        passwordPanel.add(passwordLabel);

        passwordField.setMaximumSize(new java.awt.Dimension(200, 16));
        passwordField.setMinimumSize(new java.awt.Dimension(200, 16));
        passwordField.setPreferredSize(new java.awt.Dimension(200, 16));
        // Leaving the field triggers passwordFocusLost, which saves the value.
        passwordField.addFocusListener(new PasswordFocusListener(this));
        passwordPanel.add(passwordField);

        this.add(passwordPanel);
    }

    /**
     * Lower-cases the field text and shows that form back in the field, then stores it. For
     * example, "AbC" becomes "abc" both on screen and in companyInfo. The order matters because
     * the saved value is read back from the updated field.
     */
    final void usernameFocusLost(java.awt.event.FocusEvent evt) {
        usernameField.setText(usernameField.getText().toLowerCase());
        MainFrame.companyInfo.setHonUsername(usernameField.getText());
    }

    final void passwordFocusLost(java.awt.event.FocusEvent evt) {
        // getPassword returns a char array, so it is wrapped in a new String before being stored
        // in companyInfo.
        MainFrame.companyInfo.setHonPassword(new String(passwordField.getPassword()));
    }

}
