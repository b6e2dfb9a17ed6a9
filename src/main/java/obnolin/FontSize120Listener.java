/*
 * Handler that forwards each action event to owner.setFontSize120 on the MainFrame.
 */
package obnolin;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class FontSize120Listener
   implements ActionListener
{
   final MainFrame owner;

   FontSize120Listener (MainFrame owner)
   {
      this.owner = owner;
   }

   public void actionPerformed (ActionEvent event)
   {
      owner.setFontSize120 (event);
   }
}
