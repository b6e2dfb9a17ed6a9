/*
 * Passes each action event to printContract of the ContractEditorPanel it was built with; it holds
 * no other state.
 */
package obnolin;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PrintContractListener
   implements ActionListener
{
   final ContractEditorPanel owner;

   PrintContractListener (ContractEditorPanel owner)
   {
      this.owner = owner;
   }

   public void actionPerformed (ActionEvent event)
   {
      owner.printContract (event);
   }
}
