/*
 * Forwards each check or uncheck event of the first option to the slot's applyUseAsCaption, with
 * the event unchanged.
 */
package obnolin;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class FirstOptionItemListener
    implements ItemListener
  {

   final PhotoPanel2 photoSlot;
   FirstOptionItemListener(PhotoPanel2 photoSlot) {
     this.photoSlot=photoSlot;
   }
      public void itemStateChanged(ItemEvent ie)
          {
            photoSlot.applyUseAsCaption(ie);
          }
      }
