/*
 * Handler that forwards each action event to owner.openClient on the MainFrame.
 */
package obnolin;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class OpenClientListener
   implements ActionListener
{
   final MainFrame owner;

   OpenClientListener (MainFrame owner)
   {
      this.owner = owner;
   }

   public void actionPerformed (ActionEvent event)
   {
      owner.openClient (event);
   }
}
