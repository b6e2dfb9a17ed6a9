/*
 * Saves the slot's caption each time the watched component loses keyboard focus, passing the focus
 * event on to the slot's saveCaption.
 */
package obnolin;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class PhotoFocusListener extends FocusAdapter
  {

          final PhotoPanel2 photoSlot;

        PhotoFocusListener(PhotoPanel2 photoSlot) {
          super();
          this.photoSlot=photoSlot;
        }

        /**
        Invoked when a component loses the keyboard focus.
 		*/
      public void focusLost(FocusEvent event)
        {

          this.photoSlot.saveCaption(event);
        }

    }
