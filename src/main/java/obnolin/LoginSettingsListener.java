/*
 * Handler that forwards each action event to owner.showLoginSettings on the MainFrame.
 */
package obnolin;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class LoginSettingsListener
   implements ActionListener
{
   final MainFrame owner;

   LoginSettingsListener (MainFrame owner)
   {
      this.owner = owner;
   }

   public void actionPerformed (ActionEvent event)
   {
      owner.showLoginSettings (event);
   }
}
