/*
 * Builds a fixed 600 by 400 vertical panel with an intro text, a check box for sending the report
 * to the client, one for sending it to the agent, and a payment status choice. The check boxes
 * report through SendClientListener and SendAgentListener to onSendClientChanged and
 * onSendAgentChanged. These check the client email field or the selected agent in ClientInfoPanel
 * and AgentBook, and clear the box with an error dialog when the needed address is missing. The
 * chosen states are exposed through the public check box and combo fields; the panel sends nothing
 * itself.
 */
package obnolin;

import java.awt.Dimension;
import java.awt.Insets;
import java.awt.event.ActionEvent;

import javax.swing.BoxLayout;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

/**
 * Panel with the options for uploading the inspection report online.
 */
public class UploadOptionsPanel extends JPanel
{
    public UploadOptionsPanel()
    {
        buildLayout();

    }
    /**
     * Creates every child before laying anything out, so all fields are non-null once the
     * constructor returns. Equal minimum, preferred and maximum sizes pin each part to one size
     * under BoxLayout.
     */
    private void buildLayout()
    {
        introLabel = new JLabel();

        clientRow = new JPanel();
        clientLabel = new JLabel();
        sendClientBox = new JCheckBox();
        agentRow = new JPanel();
        agentLabel = new JLabel();
        sendAgentBox = new JCheckBox();       
        paymentRow = new JPanel();
        paymentLabel = new JLabel();
        paymentCombo = new JComboBox();
        setMaximumSize(new Dimension(600, 400));
        setMinimumSize(new Dimension(600, 400));
        setPreferredSize(new Dimension(600, 400));
        setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
        introLabel.setText("<html><center>This will upload your current inspection report to reportdesk.example for online backup and retrieval. Check the boxes below if you would like the real estate agent and client to receive a link to retrieve the report online.</br></br></center></html>");
        // Centre alignment places the intro label in the middle of the vertical box.
        introLabel.setAlignmentX(0.5F);
        introLabel.setMaximumSize(new Dimension(600, 100));
        introLabel.setMinimumSize(new Dimension(600, 100));
        introLabel.setPreferredSize(new Dimension(600, 100));
        add(introLabel);
        // Each check box row is a horizontal box 400 wide and 15 high.
        clientRow.setMaximumSize(new Dimension(400, 15));
        clientRow.setMinimumSize(new Dimension(400, 15));
        clientRow.setPreferredSize(new Dimension(400, 15));
        clientRow.setLayout(new BoxLayout(clientRow, BoxLayout.X_AXIS));

        // clientLabel is never given text, so it only reserves 100 pixels in front of the check
        // box, indenting it.
        clientLabel.setMaximumSize(new Dimension(100, 14));
        clientLabel.setMinimumSize(new Dimension(100, 14));
        clientLabel.setPreferredSize(new Dimension(100, 14));
        clientRow.add(clientLabel);

        sendClientBox.setText("Send report to client.");
        sendClientBox.setMargin(new Insets(0, 0, 0, 0));
        // A user toggle of this box runs onSendClientChanged through SendClientListener.
        sendClientBox.addActionListener(new SendClientListener(this));
        
        clientRow.add(sendClientBox);

        add(clientRow);
        agentRow.setMaximumSize(new Dimension(400, 15));
        agentRow.setMinimumSize(new Dimension(400, 15));
        agentRow.setPreferredSize(new Dimension(400, 15));
        agentRow.setLayout(new BoxLayout(agentRow, BoxLayout.X_AXIS));

        // agentLabel has no text either and gives the agent row the same 100-pixel indent.
        agentLabel.setMaximumSize(new Dimension(100, 14));
        agentLabel.setMinimumSize(new Dimension(100, 14));
        agentLabel.setPreferredSize(new Dimension(100, 14));
        agentRow.add(agentLabel);

        sendAgentBox.setText("Send report to real estate agent.");
        sendAgentBox.setMargin(new Insets(0, 0, 0, 0));
        // A user toggle of this box runs onSendAgentChanged through SendAgentListener.
        sendAgentBox.addActionListener(new SendAgentListener(this));
        agentRow.add(sendAgentBox);
        add(agentRow);

        // The payment row keeps JPanel's default flow layout rather than a box layout, placing the
        // combo after the label.
        paymentRow.setMaximumSize(new Dimension(600, 250));
        paymentRow.setMinimumSize(new Dimension(600, 250));
        paymentRow.setPreferredSize(new Dimension(600, 250));
        paymentLabel.setText("<html><center><br> Select if the inspection payment has been paid for yet. You can change this option later by logging into http://www.reportdesk.example , clicking on Home Inspection Reports and click on the payment choice. If you select Unpaid then the client will not be able to view the inspection until you change the report to paid via the website. If you use our credit card processing service, the client will be presented with an option to pay for the report before they can view it. If you chose Paid or leave the option on Not Set then the report will be viewable</center></html>");
        paymentLabel.setMaximumSize(new Dimension(600, 220));
        paymentLabel.setMinimumSize(new Dimension(600, 220));
        paymentLabel.setPreferredSize(new Dimension(600, 220));
        paymentRow.add(paymentLabel);

        // Item order gives indices 0 Not Set, 1 Paid and 2 Unpaid, the same numbering as the
        // paymentStatus codes documented on ReportUploader.uploadReport.
        paymentCombo.setModel(new DefaultComboBoxModel(new String[]
                    {
                        "Not Set", "Paid", "Unpaid"
                    }));
        paymentCombo.setMaximumSize(new Dimension(100, 18));
        paymentCombo.setMinimumSize(new Dimension(100, 18));
        paymentCombo.setPreferredSize(new Dimension(100, 18));
        paymentRow.add(paymentCombo);
        add(paymentRow);
    }
        /**
         * Public so that code outside the panel can read the chosen options.
         */
        public JCheckBox sendClientBox;
    public JCheckBox sendAgentBox;
    public JComboBox paymentCombo;
    private JLabel introLabel;
    private JLabel clientLabel;
    private JLabel agentLabel;
    private JLabel paymentLabel;
    private JPanel clientRow;
    private JPanel agentRow;
    private JPanel paymentRow;

    
    /**
     * Runs after the user toggles the agent box, and only a checked box is tested. It is cleared
     * with an error dialog when no agent is selected (index -1), when AgentBook has no agent at
     * that index, or when the agent's email lacks an @.
     */
    final void onSendAgentChanged(ActionEvent evt)
    {
        if (sendAgentBox.isSelected()
                && ClientInfoPanel.agentComboBox.getSelectedIndex() == -1)
        {
            JOptionPane.showMessageDialog(null,
                    "<html>You've checked the box to email the agent but you haven't selected an agent yet. Please correct this, then check the box again.</html>",
                    "Oops!", JOptionPane.ERROR_MESSAGE);

            // setSelected does not fire an action event, so clearing the box here does not run
            // this handler again.
            sendAgentBox.setSelected(false);
        }
        else if (sendAgentBox.isSelected() 
            && AgentBook.getInstance().getAgent(ClientInfoPanel.agentComboBox.getSelectedIndex()) == null)
        {
            JOptionPane.showMessageDialog(null,
                    "<html>You've checked the box to email the agent but you haven't selected an agent yet. Please correct this, then check the box again.</html>",
                    "Oops!", JOptionPane.ERROR_MESSAGE);

            sendAgentBox.setSelected(false);
        }
        else
        {            
            // A checked box always has a selection by this point, so this return is taken only for
            // an unchecked box with no agent.
            if (ClientInfoPanel.agentComboBox.getSelectedIndex() == -1)
            {
                return;
            }
            String agentEmail = AgentBook.getInstance().getAgent(ClientInfoPanel.agentComboBox.getSelectedIndex()).getEmail();
            // The only email test is an @ character: a blank email fails and x@y passes.
            if (sendAgentBox.isSelected() && !agentEmail.contains("@"))
            {
                JOptionPane.showMessageDialog(null,
                        "<html>You've checked the box to email the agent but you don't have a valid email address in your address book for the agent. Please correct this, then check the box again.</html>",
                        "Oops!", JOptionPane.ERROR_MESSAGE);

                sendAgentBox.setSelected(false);
            }
        }

    }
    /**
     * Runs after the user toggles the client box. A checked box is cleared with an error dialog
     * when the client email field contains no @; unchecking never shows a dialog.
     */
    final void onSendClientChanged(ActionEvent evt)
    {
        if (sendClientBox.isSelected()
                && !ClientInfoPanel.clientEmailField.getText().contains("@"))
        {
            JOptionPane.showMessageDialog(null,
                    "<html>You've checked the box to email the client but you don't have a valid email address on the client information page. Please correct this, then check the box again.</html>",
                    "Oops!", JOptionPane.ERROR_MESSAGE);

            sendClientBox.setSelected(false);
        }

    }
}
