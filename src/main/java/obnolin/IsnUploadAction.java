/*
 * A Swing action whose triggering only shows an informational "Coming Soon" dialog centered on
 * Main.frame. The owner it stores is never read here.
 */
package obnolin;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.JOptionPane;

class IsnUploadAction
   extends AbstractAction
{
   final MainFrame   owner;

   /**
    * The label becomes the action's name, which is the text shown on buttons or menu items built
    * from it.
    */
   IsnUploadAction (MainFrame owner, String label)
   {
      super (label);
      this.owner = owner;
   }

   public void actionPerformed (ActionEvent event)
   {
      JOptionPane.showMessageDialog (Main.frame, "<html>This feature is coming soon. Stay tuned!<br /> Check out http://www.helpcenter.example for more information</html>", "Coming Soon!", JOptionPane.INFORMATION_MESSAGE);

   }

}
