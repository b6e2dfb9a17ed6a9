/*
 * Handler that forwards each action event to owner.saveInspection on the MainFrame.
 */
package obnolin;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SaveInspectionListener
   implements ActionListener
{
   final MainFrame owner;

   SaveInspectionListener (MainFrame owner)
   {
      this.owner = owner;
   }

   public void actionPerformed (ActionEvent event)
   {
      owner.saveInspection (event);
   }
}
