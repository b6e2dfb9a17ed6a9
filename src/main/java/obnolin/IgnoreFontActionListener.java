/*
 * Handler that forwards each action event to owner.ignoreFontAction on the MainFrame.
 */
package obnolin;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class IgnoreFontActionListener
   implements ActionListener
{
   final MainFrame owner;

   IgnoreFontActionListener (MainFrame owner)
   {
      this.owner = owner;
   }

   public void actionPerformed (ActionEvent event)
   {
      owner.ignoreFontAction (event);
   }
}
