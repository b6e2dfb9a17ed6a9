/*
 * Forwards each item state change it receives to the owning ReportSettingsPanel's
 * onSummaryAtEndChanged handler.
 */
package obnolin;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class ItemStateForwarder800 implements ItemListener {
    final ReportSettingsPanel owner;

    ItemStateForwarder800(ReportSettingsPanel owner) {
        this.owner = owner;
    }
    @Override
    public void itemStateChanged(ItemEvent evt) {
        owner.onSummaryAtEndChanged(evt);
    }
}
