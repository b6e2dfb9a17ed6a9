/*
 * Handler that forwards each action event to owner.selectSpanish on the MainFrame.
 */
package obnolin;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SelectSpanishListener
   implements ActionListener
{
   final MainFrame owner;

   SelectSpanishListener (MainFrame owner)
   {
      this.owner = owner;
   }

   public void actionPerformed (ActionEvent event)
   {
      owner.selectSpanish (event);
   }
}
