/*
 * Each action event this listener receives is passed unchanged to the AddressBookPanel given at
 * construction, through its newButtonActionPerformed.
 */
package obnolin;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ActionForwarderF implements ActionListener
{
    final AddressBookPanel owner;

    ActionForwarderF(AddressBookPanel o)
    {
        this.owner = o;
    }

    @Override
    public void actionPerformed(ActionEvent event)
    {
        owner.newButtonActionPerformed(event);
    }
}
