/*
 * Menu or button handler that hands each action event to owner.showAddressBook on the MainFrame.
 */
package obnolin;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class AddressBookListener
   implements ActionListener
{
   final MainFrame owner;

   AddressBookListener (MainFrame owner)
   {
      this.owner = owner;
   }

   public void actionPerformed (ActionEvent event)
   {
      owner.showAddressBook (event);
   }
}
