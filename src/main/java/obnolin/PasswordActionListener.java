/*
 * Forwards action events, such as Enter pressed in the password field, to the owning settings
 * panel's onPasswordAction.
 */
package obnolin;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PasswordActionListener implements ActionListener {

   final IsnSettingsPanel owner;

   PasswordActionListener(IsnSettingsPanel owner) {
      this.owner = owner;
   }

   public void actionPerformed(ActionEvent event) {
      this.owner.onPasswordAction(event);
   }
}
