/*
 * Handler that forwards each action event to owner.setFontSize110 on the MainFrame.
 */
package obnolin;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class FontSize110Listener
   implements ActionListener
{
   final MainFrame owner;

   FontSize110Listener (MainFrame owner)
   {
      this.owner = owner;
   }

   public void actionPerformed (ActionEvent event)
   {
      owner.setFontSize110 (event);
   }
}
