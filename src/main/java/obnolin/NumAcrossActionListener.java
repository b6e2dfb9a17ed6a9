/*
 * Action listener that passes each event unchanged to the owning report settings panel's
 * onNumAcrossChanged handler.
 */
package obnolin;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class NumAcrossActionListener implements ActionListener {
  final ReportSettingsPanel owner;
  
  NumAcrossActionListener(ReportSettingsPanel owner) {
     this.owner = owner;
  }
  
  public void actionPerformed(ActionEvent event) {
     this.owner.onNumAcrossChanged(event);
  }
}
