/*
 * Handler that forwards each action event to owner.doNothingTwo on the MainFrame.
 */
package obnolin;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DoNothingTwoListener
   implements ActionListener
{
   final MainFrame owner;

   DoNothingTwoListener (MainFrame owner)
   {
      this.owner = owner;
   }

   public void actionPerformed (ActionEvent event)
   {
      owner.doNothingTwo (event);
   }
}
