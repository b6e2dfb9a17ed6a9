/*
 * Forwards the Send Template button's click to its panel's sendTemplateAction, which starts the
 * upload.
 */
package com.obnolin.mobilehipplugin.export;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SendTemplateListener
   implements ActionListener
{
   final CloudSyncPanel owner;

   SendTemplateListener (CloudSyncPanel owner)
   {
      this.owner = owner;
   }

   public void actionPerformed (ActionEvent event)
   {
      owner.sendTemplateAction (event);
   }
}
