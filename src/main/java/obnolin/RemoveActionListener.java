/*
 * Passes each received action event straight to the owning ReportSettingsPanel's
 * onPrintDescriptionAction method; it holds no other state.
 */
package obnolin;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class RemoveActionListener implements ActionListener {
    final ReportSettingsPanel owner;

    RemoveActionListener(ReportSettingsPanel owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        owner.onPrintDescriptionAction(e);
    }
}
