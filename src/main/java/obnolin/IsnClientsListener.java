/*
 * Handler that forwards each action event to owner.showIsnClients on the MainFrame.
 */
package obnolin;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class IsnClientsListener
   implements ActionListener
{
   final MainFrame owner;

   IsnClientsListener (MainFrame owner)
   {
      this.owner = owner;
   }

   public void actionPerformed (ActionEvent event)
   {
      owner.showIsnClients (event);
   }
}
