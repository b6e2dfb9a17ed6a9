/*
 * Handler that forwards each action event to owner.sendReport on the MainFrame.
 */
package obnolin;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SendReportListener
   implements ActionListener
{
   final MainFrame owner;

   SendReportListener (MainFrame owner)
   {
      this.owner = owner;
   }

   public void actionPerformed (ActionEvent event)
   {
      owner.sendReport (event);
   }
}
