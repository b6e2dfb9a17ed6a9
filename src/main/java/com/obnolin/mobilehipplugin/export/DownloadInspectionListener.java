/*
 * Forwards the Download Inspection button's click to its panel's downloadAction, which starts the
 * download.
 */
package com.obnolin.mobilehipplugin.export;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DownloadInspectionListener
   implements ActionListener
{
   final CloudSyncPanel owner;

   DownloadInspectionListener (CloudSyncPanel owner)
   {
      this.owner = owner;
   }

   public void actionPerformed (ActionEvent event)
   {
      owner.downloadAction (event);
   }
}
