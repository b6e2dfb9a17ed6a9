/*
 * Handler that forwards each action event to owner.showSolbeRexLogin on the MainFrame.
 */
package obnolin;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SolbeRexLoginListener
   implements ActionListener
{
   final MainFrame owner;

   SolbeRexLoginListener (MainFrame owner)
   {
      this.owner = owner;
   }

   public void actionPerformed (ActionEvent event)
   {
      owner.showSolbeRexLogin (event);
   }
}
