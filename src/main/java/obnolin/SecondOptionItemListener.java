/*
 * Passes each check or uncheck event of the second option on to the slot's applyPrintAtEnd.
 */
package obnolin;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class SecondOptionItemListener
    implements ItemListener
  {


final PhotoPanel2 photoSlot;
SecondOptionItemListener(PhotoPanel2 photoSlot) {
  this.photoSlot=photoSlot;
}
      public void itemStateChanged(ItemEvent ie)
          {
            photoSlot.applyPrintAtEnd(ie);
          }
      }
