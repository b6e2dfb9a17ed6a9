/*
 * Action listener that passes each event unchanged to the owning report settings panel's
 * onTextHighlightAction.
 */
package obnolin;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class TextHighlightActionListener implements ActionListener {
  final ReportSettingsPanel owner;
  
  TextHighlightActionListener(ReportSettingsPanel owner) {
     this.owner = owner;
  }
  
  public void actionPerformed(ActionEvent e) {
     this.owner.onTextHighlightAction(e);
  }
}
