/*
 * Handler that forwards each action event to owner.showMobileSync on the MainFrame.
 */
package obnolin;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class MobileSyncListener
   implements ActionListener
{
   final MainFrame owner;

   MobileSyncListener (MainFrame owner)
   {
      this.owner = owner;
   }

   public void actionPerformed (ActionEvent event)
   {
      owner.showMobileSync (event);
   }
}
