/*
 * Forwards action events, such as Enter pressed in the company key field, to the owning settings
 * panel's onCompanyKeyAction.
 */
package obnolin;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class CompanyKeyActionListener implements ActionListener {

   final IsnSettingsPanel owner;

   CompanyKeyActionListener(IsnSettingsPanel owner) {
      this.owner = owner;
   }

   public void actionPerformed(ActionEvent event) {
      this.owner.onCompanyKeyAction(event);
   }
}
