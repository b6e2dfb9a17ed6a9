/*
 * Each action event this listener receives is passed unchanged to the AddressBookPanel given at
 * construction, through its closeButtonActionPerformed.
 */
package obnolin;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ActionForwarderAccess implements ActionListener
{
    final AddressBookPanel owner;

    ActionForwarderAccess(AddressBookPanel o)
    {
        this.owner = o;
    }

    @Override
    public void actionPerformed(ActionEvent event)
    {
        owner.closeButtonActionPerformed(event);
    }
}
