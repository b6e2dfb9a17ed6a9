/*
 * Handler that forwards each action event to owner.selectEnglish on the MainFrame.
 */
package obnolin;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SelectEnglishListener
   implements ActionListener
{
   final MainFrame owner;

   SelectEnglishListener (MainFrame owner)
   {
      this.owner = owner;
   }

   public void actionPerformed (ActionEvent event)
   {
      owner.selectEnglish (event);
   }
}
