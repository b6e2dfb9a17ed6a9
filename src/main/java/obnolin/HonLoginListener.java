/*
 * Handler that forwards each action event to owner.showHonLogin on the MainFrame.
 */
package obnolin;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class HonLoginListener
   implements ActionListener
{
   final MainFrame owner;

   HonLoginListener (MainFrame owner)
   {
      this.owner = owner;
   }

   public void actionPerformed (ActionEvent event)
   {
      owner.showHonLogin (event);
   }
}
