/*
 * Handler that forwards each action event to owner.showClientInfo on the MainFrame.
 */
package obnolin;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ClientInfoListener
   implements ActionListener
{
   final MainFrame owner;

   ClientInfoListener (MainFrame owner)
   {
      this.owner = owner;
   }

   public void actionPerformed (ActionEvent event)
   {
      owner.showClientInfo (event);
   }
}
