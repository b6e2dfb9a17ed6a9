/*
 * Handler that forwards each action event to owner.ignoreAction on the MainFrame.
 */
package obnolin;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class IgnoreActionListener
   implements ActionListener
{
   final MainFrame owner;

   IgnoreActionListener (MainFrame owner)
   {
      this.owner = owner;
   }

   public void actionPerformed (ActionEvent event)
   {
      owner.ignoreAction (event);
   }
}
