package obnolin;

import javax.swing.JLabel;
import javax.swing.SwingConstants;

/**
 * AboutPanel - Explains in a JPanel about the program, copyright.
 * and the libraries used.
 */
public class AboutPanel extends javax.swing.JPanel {
    /**
     * The labels are created in buildLayout, so each field is null until the constructor has run
     * it.
     */
    private JLabel titleLabel;
    private JLabel copyrightLabel;
    private JLabel websiteLabel;
    private JLabel librariesLabel;


    /**
     * All child labels are built here; nothing in the class changes them after construction.
     */
    public AboutPanel() {
        super();
        buildLayout();
    }

    private void buildLayout() {
        titleLabel = new JLabel();
        copyrightLabel = new JLabel();
        websiteLabel = new JLabel();
        librariesLabel = new JLabel();

        // Minimum, preferred and maximum sizes are set to the same 500 by 500, so a parent layout
        // that honours them keeps the panel at exactly that size.
        this.setMaximumSize(new java.awt.Dimension(500, 500));
        this.setMinimumSize(new java.awt.Dimension(500, 500));
        this.setPreferredSize(new java.awt.Dimension(500, 500));
        this.setLayout(new javax.swing.BoxLayout(this, javax.swing.BoxLayout.Y_AXIS));
        titleLabel.setHorizontalAlignment(SwingConstants.CENTER);
        titleLabel.setText("<html><body><center>Property Report Studio v3.9</center></body></html>");
        titleLabel.setHorizontalTextPosition(SwingConstants.CENTER);
        // Equal minimum, preferred and maximum sizes stop BoxLayout from stretching the label; 14
        // pixels leaves room for one line of text.
        titleLabel.setMaximumSize(new java.awt.Dimension(500, 14));
        titleLabel.setMinimumSize(new java.awt.Dimension(500, 14));
        titleLabel.setPreferredSize(new java.awt.Dimension(500, 14));
        this.add(titleLabel);
        copyrightLabel.setHorizontalAlignment(SwingConstants.CENTER);
        copyrightLabel.setText("Copyright (c) 2004-14 - Property Report Studio");
        copyrightLabel.setHorizontalTextPosition(SwingConstants.CENTER);
        copyrightLabel.setMaximumSize(new java.awt.Dimension(500, 14));
        copyrightLabel.setMinimumSize(new java.awt.Dimension(500, 14));
        copyrightLabel.setPreferredSize(new java.awt.Dimension(500, 14));
        this.add(copyrightLabel);
        websiteLabel.setHorizontalAlignment(SwingConstants.CENTER);
        websiteLabel.setText("Website: http://www.property-report-studio.example");
        websiteLabel.setHorizontalTextPosition(SwingConstants.CENTER);
        websiteLabel.setMaximumSize(new java.awt.Dimension(500, 14));
        websiteLabel.setMinimumSize(new java.awt.Dimension(500, 14));
        websiteLabel.setPreferredSize(new java.awt.Dimension(500, 14));
        this.add(websiteLabel);
        librariesLabel.setBackground(new java.awt.Color(255, 255, 255));
        librariesLabel.setText(
                "<html><body>Thanks to the following libraries which were used to make this program.<br>   *iText Library - Copyright (C) 1999-2005 by Alex Carter and Jamie Reed.<br>&nbsp;&nbsp;All Rights Reserved (LGPL).  http://www.itext-library.example/iText<br>*JCalendarCombo - http://calendar-widgets.example/index.html<br>&nbsp;&nbsp;License: http://creativecommons.org/licenses/by-nd/1.0/<br>*Ekit  (LGPL) - http://www.hexidec.com<br>*Java - Copyright Sun Microsystem<br>");
        // The 200-pixel height fits the several lines that the br tags split the text into; 14 +
        // 14 + 14 + 200 = 242 of the 500 pixels are taken, and the rest of the height stays
        // unused.
        librariesLabel.setMaximumSize(new java.awt.Dimension(500, 200));
        librariesLabel.setMinimumSize(new java.awt.Dimension(500, 200));
        librariesLabel.setPreferredSize(new java.awt.Dimension(500, 200));
        this.add(librariesLabel);
    }

}
