/*
 * Forwards each action event it receives straight to the owning ReportSettingsPanel's
 * onTexasCoverAction handler.
 */
package obnolin;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ActionForwarder2 implements ActionListener {
    final ReportSettingsPanel owner;

    ActionForwarder2(ReportSettingsPanel owner) {
        this.owner = owner;
    }
    @Override
    public void actionPerformed(ActionEvent evt) {
        owner.onTexasCoverAction(evt);
    }
}
