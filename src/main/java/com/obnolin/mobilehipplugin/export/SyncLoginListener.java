/*
 * Forwards the Log In button's click to its panel's loginAction, which starts the login on its own
 * thread.
 */
package com.obnolin.mobilehipplugin.export;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SyncLoginListener
   implements ActionListener
{
   final CloudSyncPanel owner;

   SyncLoginListener (CloudSyncPanel owner)
   {
      this.owner = owner;
   }

   public void actionPerformed (ActionEvent event)
   {
      owner.loginAction (event);
   }
}
