/*
 * Forwards the main window's closing event to owner.onWindowClosing. Other window events keep
 * WindowAdapter's empty defaults.
 */
package obnolin;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class MainWindowCloseListener
   extends WindowAdapter
{
   final MainFrame owner;

   MainWindowCloseListener (MainFrame owner)
   {
      super ();
      this.owner = owner;
   }

   public void windowClosing (WindowEvent event)
   {
      owner.onWindowClosing (event);
   }
}
