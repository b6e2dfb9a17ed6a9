/*
 * Forwards every action event it receives to the owning ReportSettingsPanel's onNewsPageChanged
 * handler, without inspecting it.
 */
package obnolin;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PopupActionListener implements ActionListener {
    final ReportSettingsPanel owner;

    PopupActionListener(ReportSettingsPanel owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        owner.onNewsPageChanged(e);
    }
}
