/*
 * Sends focus-loss events to the owning login settings panel's onPasswordFocusLost; focus gains
 * fall to the adapter's empty default.
 */
package obnolin;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class FocusLostListener extends FocusAdapter {

   final LoginSettingsPanel owner;

   FocusLostListener(LoginSettingsPanel owner) {
      this.owner = owner;
   }

   public void focusLost(FocusEvent event) {
      this.owner.onPasswordFocusLost(event);
   }
}
