/*
 * Adapts Swing action events to ReportSettingsPanel by passing each event unchanged to its
 * onAlphabetAction method.
 */
package obnolin;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ActionForwarder implements ActionListener {
    final ReportSettingsPanel owner;

    ActionForwarder(ReportSettingsPanel owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        owner.onAlphabetAction(e);
    }
}
