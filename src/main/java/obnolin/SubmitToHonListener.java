/*
 * Handler that forwards each action event to owner.submitToHon on the MainFrame.
 */
package obnolin;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SubmitToHonListener
   implements ActionListener
{
   final MainFrame owner;

   SubmitToHonListener (MainFrame owner)
   {
      this.owner = owner;
   }

   public void actionPerformed (ActionEvent event)
   {
      owner.submitToHon (event);
   }
}
