/*
 * Hands every action to the slot's removePhoto, always passing true, so the slot's photo is
 * removed.
 */
package obnolin;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ClearAllListener implements ActionListener 
{

  final PhotoPanel2 photoSlot;
  ClearAllListener(PhotoPanel2 photoSlot) {
   this.photoSlot=photoSlot;
  }
	public void actionPerformed(ActionEvent ae)
	{
	  photoSlot.removePhoto(true);
	}
	}
