/*
 * Handler that forwards each action event to owner.selectCzech on the MainFrame.
 */
package obnolin;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SelectCzechListener
   implements ActionListener
{
   final MainFrame owner;

   SelectCzechListener (MainFrame owner)
   {
      this.owner = owner;
   }

   public void actionPerformed (ActionEvent event)
   {
      owner.selectCzech (event);
   }
}
