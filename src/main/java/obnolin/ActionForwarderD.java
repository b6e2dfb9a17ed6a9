/*
 * Each action event this listener receives is passed unchanged to the AddressBookPanel given at
 * construction, through its deleteButtonActionPerformed.
 */
package obnolin;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ActionForwarderD implements ActionListener
{
    final AddressBookPanel owner;

    ActionForwarderD(AddressBookPanel o)
    {
        this.owner = o;
    }

    @Override
    public void actionPerformed(ActionEvent event)
    {
        owner.deleteButtonActionPerformed(event);
    }
}
