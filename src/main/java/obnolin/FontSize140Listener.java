/*
 * Handler that forwards each action event to owner.setFontSize140 on the MainFrame.
 */
package obnolin;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class FontSize140Listener
   implements ActionListener
{
   final MainFrame owner;

   FontSize140Listener (MainFrame owner)
   {
      this.owner = owner;
   }

   public void actionPerformed (ActionEvent event)
   {
      owner.setFontSize140 (event);
   }
}
