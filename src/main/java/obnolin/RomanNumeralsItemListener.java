/*
 * Item listener that forwards each selection change, selected or deselected, to the owning report
 * settings panel's onRomanNumeralsChanged.
 */
package obnolin;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class RomanNumeralsItemListener implements ItemListener {

   final ReportSettingsPanel owner;

   RomanNumeralsItemListener(ReportSettingsPanel owner) {
      this.owner = owner;
   }

   public void itemStateChanged(ItemEvent event) {
      this.owner.onRomanNumeralsChanged(event);
   }
}
