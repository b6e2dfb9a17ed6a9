/*
 * Each action event this listener receives is passed unchanged to the AddressBookPanel given at
 * construction, through its saveButtonActionPerformed.
 */
package obnolin;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ActionForwarderC implements ActionListener
{
    final AddressBookPanel owner;

    ActionForwarderC(AddressBookPanel o)
    {
        this.owner = o;
    }

    @Override
    public void actionPerformed(ActionEvent event)
    {
        owner.saveButtonActionPerformed(event);
    }
}
