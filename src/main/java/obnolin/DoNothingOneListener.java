/*
 * Handler that forwards each action event to owner.doNothingOne on the MainFrame.
 */
package obnolin;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DoNothingOneListener
   implements ActionListener
{
   final MainFrame owner;

   DoNothingOneListener (MainFrame owner)
   {
      this.owner = owner;
   }

   public void actionPerformed (ActionEvent event)
   {
      owner.doNothingOne (event);
   }
}
