/*
 * Starts a fresh ActionEventThread for each action event, so the frame's handleMenuAction runs off
 * the calling thread; events arriving quickly may run concurrently.
 */
package obnolin;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class ThreadedActionListener implements ActionListener {

   final MainFrame owner;

   public ThreadedActionListener(MainFrame owner) {
      this.owner = owner;
   }

   public void actionPerformed(ActionEvent event) {
      ActionEventThread thread = new ActionEventThread(this, event);
      thread.start();
   }
}
