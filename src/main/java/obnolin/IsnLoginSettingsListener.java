/*
 * Handler that forwards each action event unchanged to owner.showIsnLoginSettings on the
 * MainFrame.
 */
package obnolin;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class IsnLoginSettingsListener
   implements ActionListener
{
   final MainFrame owner;

   IsnLoginSettingsListener (MainFrame owner)
   {
      this.owner = owner;
   }

   public void actionPerformed (ActionEvent event)
   {
      owner.showIsnLoginSettings (event);
   }
}
