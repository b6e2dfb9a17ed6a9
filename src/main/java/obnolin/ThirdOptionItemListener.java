/*
 * Forwards each check or uncheck event of the third option to the slot's applyPrintInSummary, with
 * the event unchanged.
 */
package obnolin;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class ThirdOptionItemListener
    implements ItemListener
  {

    final PhotoPanel2 photoSlot;
    ThirdOptionItemListener(PhotoPanel2 photoSlot) {
      this.photoSlot=photoSlot;
    }
      public void itemStateChanged(ItemEvent ie)
          {
            photoSlot.applyPrintInSummary(ie);
          }
      }
