package obnolin;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;

/**
 * Start page of the item wizard: the user chooses the panel format of the new item and Next shows
 * the card of that format (the card names of WizardCardPanel). The buttons are those of a common WizardPanel.
 */
public class WizardPanel1 extends JPanel implements ActionListener
{
    /**
     * Each label is also the action command passed to setNextPage, so it must match a card name of
     * WizardCardPanel; it is not translated.
     */
    static final String[] FORMATS = {"1 Damage Panel", "2 Damage Panels", "1 Selection Panel",
        "1 Damage Panel & 1 Selection Panel", "2 Selection Panels", "1 Damage Panel & 2 Selection Panels"};

    WizardPanel commonWizardPanel = new WizardPanel();

    public WizardPanel1()
    {
        JPanel formatPanel = new JPanel();
        formatPanel.setLayout(new BoxLayout(formatPanel, BoxLayout.Y_AXIS));
        ButtonGroup formatGroup = new ButtonGroup();
        for (int i = 0; i < FORMATS.length; i++) {
            JRadioButton formatButton = new JRadioButton(FORMATS[i]);
            formatButton.setActionCommand(FORMATS[i]);
            formatButton.addActionListener(this);
            formatGroup.add(formatButton);
            formatPanel.add(formatButton);
        }
        // These are added to the common panel, not to this one, so the wizard's buttons frame
        // them.
        commonWizardPanel.add(new JLabel(Localizer.translate("Select_An_Option", Localizer.STYLE_CENTERED)), BorderLayout.NORTH);
        commonWizardPanel.add(formatPanel, BorderLayout.CENTER);
        commonWizardPanel.setButtonStatus(true, false, false, false);
        commonWizardPanel.setPreferredSize(new Dimension(400, 300)); // the size of the other cards

        setLayout(new BorderLayout());
        add(commonWizardPanel, BorderLayout.CENTER);
    }

    WizardPanel getCommonWizardPanel()
    {
        return commonWizardPanel;
    }

    // A format was chosen: Next leads to its card
    public void actionPerformed(ActionEvent e)
    {
        // No format is selected at first, so a next page is set only after a real choice.
        commonWizardPanel.setNextPage(e.getActionCommand());
        commonWizardPanel.setButtonStatus(true, false, true, false);
    }
}
