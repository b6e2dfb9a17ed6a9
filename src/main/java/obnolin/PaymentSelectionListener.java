/*
 * On each action, copies the selected index of the owner's separatorCombo into its separatorChoice
 * field; JComboBox reports -1 when nothing is selected.
 */
package obnolin;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PaymentSelectionListener
        implements ActionListener
    {
        final CommentSelectionPanel owner;

        PaymentSelectionListener(CommentSelectionPanel owner) 
        {
            this.owner = owner;
        }

        @Override
        public void actionPerformed(
            ActionEvent e) 
        {
            owner.separatorChoice =
                owner.separatorCombo.getSelectedIndex();
        }
    }
