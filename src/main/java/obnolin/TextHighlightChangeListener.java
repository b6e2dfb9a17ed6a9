package obnolin;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

class TextHighlightChangeListener implements ChangeListener {
   final InspectionEditor owner;

   TextHighlightChangeListener(InspectionEditor owner) {
      this.owner = owner;
   }

   public void stateChanged(ChangeEvent e) {
      this.owner.onTextHighlightChanged(e);
   }
}
