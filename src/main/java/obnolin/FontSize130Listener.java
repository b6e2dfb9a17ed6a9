/*
 * Handler that forwards each action event to owner.setFontSize130 on the MainFrame.
 */
package obnolin;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class FontSize130Listener
   implements ActionListener
{
   final MainFrame owner;

   FontSize130Listener (MainFrame owner)
   {
      this.owner = owner;
   }

   public void actionPerformed (ActionEvent event)
   {
      owner.setFontSize130 (event);
   }
}
