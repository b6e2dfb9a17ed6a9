/*
 * Action listener that forwards every event it receives to the owning frame's
 * showInspectorSignature method.
 */
package obnolin;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ShowInspectorSignatureListener implements ActionListener {

   final MainFrame owner;

   ShowInspectorSignatureListener(MainFrame owner) {
      this.owner = owner;
   }

   public void actionPerformed(ActionEvent event) {
      this.owner.showInspectorSignature(event);
   }
}
