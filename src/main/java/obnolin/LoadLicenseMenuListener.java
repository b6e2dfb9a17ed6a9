/*
 * Forwards each action event to loadLicense of the MainFrame given at construction, which does all
 * the work.
 */
package obnolin;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class LoadLicenseMenuListener
   implements ActionListener
{
   final MainFrame owner;

   LoadLicenseMenuListener (MainFrame owner)
   {
      this.owner = owner;
   }

   public void actionPerformed (ActionEvent event)
   {
      owner.loadLicense (event);
   }
}
