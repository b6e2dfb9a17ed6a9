/*
 * Handler that forwards each action event to owner.showContract on the MainFrame.
 */
package obnolin;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ContractListener
   implements ActionListener
{
   final MainFrame owner;

   ContractListener (MainFrame owner)
   {
      this.owner = owner;
   }

   public void actionPerformed (ActionEvent event)
   {
      owner.showContract (event);
   }
}
