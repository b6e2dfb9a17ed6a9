/*
 * Handler that forwards each action event to owner.printReport on the MainFrame.
 */
package obnolin;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PrintReportListener
   implements ActionListener
{
   final MainFrame owner;

   PrintReportListener (MainFrame owner)
   {
      this.owner = owner;
   }

   public void actionPerformed (ActionEvent event)
   {
      owner.printReport (event);
   }
}
