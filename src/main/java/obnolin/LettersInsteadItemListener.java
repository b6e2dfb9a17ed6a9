/*
 * Item listener that forwards each selection change, whether selected or deselected, to the owning
 * report settings panel's onAlphabetChanged.
 */
package obnolin;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class LettersInsteadItemListener implements ItemListener {

   final ReportSettingsPanel owner;

   LettersInsteadItemListener(ReportSettingsPanel owner) {
      this.owner = owner;
   }

   public void itemStateChanged(ItemEvent event) {
      this.owner.onAlphabetChanged(event);
   }
}
