/*
 * Focus listener tied to a frame whose gain and loss callbacks both ignore the event and do
 * nothing.
 */
package obnolin;

import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;

class EmptyFocusListener implements FocusListener {

   final MainFrame owner;

   EmptyFocusListener(MainFrame owner) {
      this.owner = owner;
   }

   public void focusGained(FocusEvent event) {}

   public void focusLost(FocusEvent event) {}
}
