/*
 * Handler that forwards each action event to owner.handleMenuAction on the MainFrame.
 */
package obnolin;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class HandleMenuActionListener
   implements ActionListener
{
   final MainFrame owner;

   HandleMenuActionListener (MainFrame owner)
   {
      this.owner = owner;
   }

   public void actionPerformed (ActionEvent event)
   {
      owner.handleMenuAction (event);
   }
}
