/*
 * Builds the SolbeRex page as a single-column grid holding an explanatory label, a strip with the
 * Update and Submit buttons, and then rowCount appliance rows. Each ApplianceBox adds itself and
 * its ApplianceInfo to static lists in ApplianceBox when it is built. So building this panel fills
 * the lists that the button listeners later walk, and building a second panel appends another
 * rowCount entries to them.
 */
package com.solberex;

import java.awt.Dimension;
import java.awt.GridLayout;

import javax.swing.Box;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * 
 * Provide the panel allowing the user to enter their SolbeRex appliance requests
 *
 */
public class SolbeRexPanel extends JPanel {
    /**
     * Sets both the number of appliance rows and the grid height: with 25, the grid has 2 + 25 =
     * 27 rows.
     */
    int rowCount = 25;
    
    /**
     * 
     * Build the description, the Update & Submit buttons and the appliance rows
     *
     */
    public SolbeRexPanel() {
        // The two extra rows hold the label and the button strip; GridLayout gives every row the
        // same height.
        setLayout(new GridLayout(2+rowCount, 1, 5, 5));
        
        add(new JLabel("<html><center>SolbeRex is a service where you can enter appliance"
                + " brand, model & serial numbers and have them checked for any recalls."
                + "<br /> This type of service can set you apart from other inspectors. "
                + "You will receive a detailed report on any appliances that have been "
                + "recalled after submission which you can then pass on to your client."
                + "<br /><br /> The first row for each appliance below is used to set"
                + "the section (i.e Kitchen) & item (i.e. Dishwasher)"
                + "<br /> of your report that contains the appliance's information. "
                + "After you have set this up make sure to click on Save Template"
                + " so you will not need to select them again.<br /> Then for each"
                + " inspection just insert the brand & model into your report and "
                + "then click on Update Appliance on this page.<br /> Once completed you can Submit to SolbeRex.<center></html>"));
        
        //Add the two buttons needed to control the service - Update & Submit
        final JPanel panel = new JPanel(new GridLayout(1, 5, 5, 0));
        panel.setPreferredSize(new Dimension(640, 20));
        panel.setMaximumSize(new Dimension(640, 20));

        JButton updateButton = new JButton("Update This Page!");
        updateButton.setPreferredSize(new Dimension(125, 19));
        updateButton.setMaximumSize(new Dimension(125, 19));
        // On click, fills empty brand, model and serial boxes in every row with the matching
        // SolbeRex entries.
        updateButton.addActionListener(new UpdateButtonListener(this));     
        
        JButton submitButton = new JButton("Submit To SolbeRex");
        submitButton.setPreferredSize(new Dimension(125, 19));
        submitButton.setMaximumSize(new Dimension(125, 19));
        submitButton.addActionListener(new SubmitButtonListener(this));
        
        // The rigid areas fill columns 1, 3 and 5 of the five-column strip, which places the
        // buttons in columns 2 and 4.
        panel.add(Box.createRigidArea(new Dimension(125, 19)));
        panel.add(updateButton);
        panel.add(Box.createRigidArea(new Dimension(125, 19)));
        panel.add(submitButton);
        panel.add(Box.createRigidArea(new Dimension(125, 19)));
        add(panel);
        
        System.out.println("Creating xx applianceboxes");
        // Rows are added in list order, so row i here matches index i in ApplianceBox's static
        // lists.
        for (int i = 0; i < rowCount; i++) {
            //Add an ApplianceBox JPanel to the SolbeRexPanel which contains the JComboBoxes needed to set the caption, comments etc
            add(new ApplianceBox());
        }
    }
}
