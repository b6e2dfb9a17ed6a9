/*
 * Handler that forwards each action event to owner.showSolbeRexData on the MainFrame.
 */
package obnolin;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SolbeRexDataListener
   implements ActionListener
{
   final MainFrame owner;

   SolbeRexDataListener (MainFrame owner)
   {
      this.owner = owner;
   }

   public void actionPerformed (ActionEvent event)
   {
      owner.showSolbeRexData (event);
   }
}
