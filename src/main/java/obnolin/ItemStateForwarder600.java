/*
 * Forwards each item state change it receives to the owning ReportSettingsPanel's
 * onTexasCoverChanged handler.
 */
package obnolin;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class ItemStateForwarder600 implements ItemListener {
    final ReportSettingsPanel owner;

    ItemStateForwarder600(ReportSettingsPanel owner) {
        this.owner = owner;
    }
    @Override
    public void itemStateChanged(ItemEvent evt) {
        owner.onTexasCoverChanged(evt);
    }
}
