package obnolin;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class LettersInsteadItemListener implements ItemListener {

   final InspectionEditor owner;

   LettersInsteadItemListener(InspectionEditor owner) {
      this.owner = owner;
   }

   public void itemStateChanged(ItemEvent event) {
      this.owner.onAlphabetChanged(event);
   }
}
