/*
 * Action listener that forwards every event it receives to the owning frame's showClientSignature
 * method.
 */
package obnolin;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ShowClientSignatureListener implements ActionListener {

   final MainFrame owner;

   ShowClientSignatureListener(MainFrame owner) {
      this.owner = owner;
   }

   public void actionPerformed(ActionEvent event) {
      this.owner.showClientSignature(event);
   }
}
