/*
 * Handler that forwards each action event to owner.setFontSize100 on the MainFrame.
 */
package obnolin;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class FontSize100Listener
   implements ActionListener
{
   final MainFrame owner;

   FontSize100Listener (MainFrame owner)
   {
      this.owner = owner;
   }

   public void actionPerformed (ActionEvent event)
   {
      owner.setFontSize100 (event);
   }
}
