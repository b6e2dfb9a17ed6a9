/*
 * Mouse adapter that reacts only to clicks, passing each click event to
 * ReportSettingsPanel.pickCoverBorderColor.
 */
package obnolin;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class ClickForwarder extends MouseAdapter {
    final ReportSettingsPanel owner;

    ClickForwarder(ReportSettingsPanel owner) {
        this.owner = owner;
    }

    @Override
    public void mouseClicked(MouseEvent e) {
        owner.pickCoverBorderColor(e);
    }
}
