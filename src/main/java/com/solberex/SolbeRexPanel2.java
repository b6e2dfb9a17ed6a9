/*
 * Builds the login form for the recall service: a centred note above a username row and a password
 * row. Both fields are filled from MainFrame.companyInfo when the panel is created. The fields are
 * public so their values can be read from outside, and the panel itself never writes anything
 * back.
 */
package com.solberex;

import java.awt.Dimension;

import javax.swing.BoxLayout;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

import obnolin.MainFrame;

/**
 * The SolbeRex login settings: the username and password of the inspector's SolbeRex account.
 *
 */
public class SolbeRexPanel2 extends JPanel {

    private JLabel descriptionLabel;
    private JPanel usernameRow;
    private JPanel passwordRow;
    private JLabel usernameLabel;
    private JLabel passwordLabel;
    public JTextField usernameField;
    public JPasswordField passwordField;

    public SolbeRexPanel2() {
        descriptionLabel = new JLabel();
        usernameRow = new JPanel();
        usernameLabel = new JLabel();
        // Filled once at construction, so later changes to companyInfo do not show in a panel that
        // already exists.
        usernameField = new JTextField(MainFrame.companyInfo.getSolbeRexUsername());
        passwordRow = new JPanel();
        passwordLabel = new JLabel();
        passwordField = new JPasswordField();
        // Filled the same way through setText; the text is shown masked.
        passwordField.setText(MainFrame.companyInfo.getSolbeRexPassword());

        // Minimum, maximum and preferred sizes are equal, so the layout keeps the panel at 500 by
        // 200 and does not stretch it.
        setMaximumSize(new Dimension(500, 200));
        setMinimumSize(new Dimension(500, 200));
        setPreferredSize(new Dimension(500, 200));
        setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));

        descriptionLabel.setHorizontalAlignment(SwingConstants.CENTER);
        descriptionLabel.setText("<html><center>This is for SolbeRex users only.<br /> Enter the username and password of your SolbeRex account.</center></html>");
        // An alignment of 0.5 centres the note in the vertical BoxLayout. The note takes 100 of
        // the panel's 200 pixels of height.
        descriptionLabel.setAlignmentX(0.5F);
        descriptionLabel.setMaximumSize(new Dimension(500, 100));
        descriptionLabel.setMinimumSize(new Dimension(500, 100));
        descriptionLabel.setPreferredSize(new Dimension(500, 100));
        add(descriptionLabel);

        // Each row is 300 pixels wide: a 100-pixel label plus a 200-pixel field, both 16 pixels
        // high and laid out left to right.
        usernameRow.setMaximumSize(new Dimension(300, 16));
        usernameRow.setMinimumSize(new Dimension(300, 16));
        usernameRow.setPreferredSize(new Dimension(300, 16));
        usernameRow.setLayout(new BoxLayout(usernameRow, BoxLayout.LINE_AXIS));
        // Links the label to its field for accessibility and mnemonic focus.
        usernameLabel.setLabelFor(usernameField);
        usernameLabel.setText("Username");
        usernameLabel.setMaximumSize(new Dimension(100, 16));
        usernameLabel.setMinimumSize(new Dimension(100, 16));
        usernameLabel.setPreferredSize(new Dimension(100, 16));
        usernameRow.add(usernameLabel);
        usernameField.setMaximumSize(new Dimension(200, 16));
        usernameField.setMinimumSize(new Dimension(200, 16));
        usernameField.setPreferredSize(new Dimension(200, 16));
        usernameRow.add(usernameField);
        add(usernameRow);

        passwordRow.setMaximumSize(new Dimension(300, 16));
        passwordRow.setMinimumSize(new Dimension(300, 16));
        passwordRow.setPreferredSize(new Dimension(300, 16));
        passwordRow.setLayout(new BoxLayout(passwordRow, BoxLayout.LINE_AXIS));
        // Same link for the password row.
        passwordLabel.setLabelFor(passwordField);
        passwordLabel.setText("Password");
        passwordLabel.setMaximumSize(new Dimension(100, 16));
        passwordLabel.setMinimumSize(new Dimension(100, 16));
        passwordLabel.setPreferredSize(new Dimension(100, 16));
        passwordRow.add(passwordLabel);
        passwordField.setMaximumSize(new Dimension(200, 16));
        passwordField.setMinimumSize(new Dimension(200, 16));
        passwordField.setPreferredSize(new Dimension(200, 16));
        passwordRow.add(passwordField);
        add(passwordRow);
    }
}
