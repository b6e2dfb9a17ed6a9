/*
 * Handler that forwards each action event to owner.showDocuments on the MainFrame.
 */
package obnolin;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DocumentsListener
   implements ActionListener
{
   final MainFrame owner;

   DocumentsListener (MainFrame owner)
   {
      this.owner = owner;
   }

   public void actionPerformed (ActionEvent event)
   {
      owner.showDocuments (event);
   }
}
