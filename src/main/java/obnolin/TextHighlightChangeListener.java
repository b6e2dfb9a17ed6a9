/*
 * Change listener that passes each state change unchanged to the owning report settings panel's
 * onTextHighlightChanged.
 */
package obnolin;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

class TextHighlightChangeListener implements ChangeListener {
   final ReportSettingsPanel owner;

   TextHighlightChangeListener(ReportSettingsPanel owner) {
      this.owner = owner;
   }

   public void stateChanged(ChangeEvent e) {
      this.owner.onTextHighlightChanged(e);
   }
}
