/*
 * Forwards each item state change it receives to the owning ReportSettingsPanel's
 * onCompanyNameChanged handler.
 */
package obnolin;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class ItemStateForwarder900 implements ItemListener {
    final ReportSettingsPanel owner;

    ItemStateForwarder900(ReportSettingsPanel owner) {
        this.owner = owner;
    }
    @Override
    public void itemStateChanged(ItemEvent evt) {
        owner.onCompanyNameChanged(evt);
    }
}
