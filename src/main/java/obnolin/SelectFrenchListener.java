/*
 * Handler that forwards each action event to owner.selectFrench on the MainFrame.
 */
package obnolin;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SelectFrenchListener
   implements ActionListener
{
   final MainFrame owner;

   SelectFrenchListener (MainFrame owner)
   {
      this.owner = owner;
   }

   public void actionPerformed (ActionEvent event)
   {
      owner.selectFrench (event);
   }
}
