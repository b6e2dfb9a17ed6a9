/*
 * Thread that, once started, passes its single stored action event to the owning frame's
 * handleMenuAction, running it outside the caller's thread.
 */
package obnolin;

import java.awt.event.ActionEvent;

class ActionEventThread extends Thread {

   final ActionEvent event;
   final ThreadedActionListener thalistener;

   ActionEventThread(ThreadedActionListener thalistener, ActionEvent event) {
      this.thalistener = thalistener;
      this.event = event;
   }

   public void run() {
      this.thalistener.owner.handleMenuAction(this.event);
   }
}
