/*
 * Leaves an ImageEditDialog slider mode by throwing the preview away. It copies pixelsBackup back
 * over pixels, refreshes the image, removes this mode's panel and the slider, resets the prompt
 * and re-enables all tool buttons.
 */
package obnolin;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JPanel;

class CancelModeWithSketchListener
   implements ActionListener
{
   final JPanel              panel;

   final ImageEditDialog     owner;


   CancelModeWithSketchListener (ImageEditDialog owner, JPanel panel)
   {
      this.owner = owner;
      this.panel = panel;
   }

   public void actionPerformed (ActionEvent event)
   {
      // The guard means nothing is restored unless a slider mode is running.
      if (owner.sliderActive)
      {
         owner.sliderActive = false;

         // This copies pixels.length entries, so pixelsBackup must be at least as long as pixels.
         // That holds when it was filled from the same image before the mode began.
         System.arraycopy (owner.pixelsBackup, 0, owner.pixels, 0, owner.pixels.length);
         // The refresh rebuilds the displayed image from the restored array. Without it, the view
         // would keep showing the discarded preview.
         owner.refreshImage ();

         owner.eastPanel.remove (panel);

         owner.eastPanel.remove (owner.slider);
         owner.descriptionLabel.setText (Localizer.translate ("Click_Perform", Localizer.STYLE_PLAIN));

         owner.cropButton.setEnabled (true);
         owner.brightnessButton.setEnabled (true);
         owner.contrastButton.setEnabled (true);
         owner.drawLineButton.setEnabled (true);
         owner.drawArrowButton.setEnabled (true);
         owner.drawRectangleButton.setEnabled (true);
         owner.drawCircleButton.setEnabled (true);
         owner.drawOvalButton.setEnabled (true);
         owner.addTextButton.setEnabled (true);
         owner.rotateCounterclockwiseButton.setEnabled (true);
         owner.rotateClockwiseButton.setEnabled (true);
         owner.overlayButton.setEnabled (true);

         // The repaint is needed after removing components so the panel layout on screen updates.
         owner.repaint ();
      }
   }
}
