/*
 * Handler that forwards each action event to owner.setFontSize150 on the MainFrame.
 */
package obnolin;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class FontSize150Listener
   implements ActionListener
{
   final MainFrame owner;

   FontSize150Listener (MainFrame owner)
   {
      this.owner = owner;
   }

   public void actionPerformed (ActionEvent event)
   {
      owner.setFontSize150 (event);
   }
}
