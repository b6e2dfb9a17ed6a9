/*
 * Handler that forwards each action event to owner.setFontSize90 on the MainFrame.
 */
package obnolin;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class FontSize90Listener
   implements ActionListener
{
   final MainFrame owner;

   FontSize90Listener (MainFrame owner)
   {
      this.owner = owner;
   }

   public void actionPerformed (ActionEvent event)
   {
      owner.setFontSize90 (event);
   }
}
