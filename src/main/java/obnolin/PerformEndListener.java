/*
 * Closes an active slider edit by copying pixelsBackup back over pixels and redrawing. It then
 * removes the control panel and the slider, restores the prompt text and re-enables the tool
 * buttons. The save and exit buttons are left as they are.
 */
package obnolin;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JPanel;

class PerformEndListener implements ActionListener {
  final ImageEditDialog owner;
  final JPanel panel;

  PerformEndListener(ImageEditDialog owner, JPanel panel) {
    this.owner = owner;
    this.panel = panel;
  }

   @Override
   public void actionPerformed(ActionEvent event) {
      // Guarded by sliderActive, which is cleared first so repeated clicks do nothing.
      if (this.owner.sliderActive) {
         this.owner.sliderActive = false;
         // Copies pixels.length entries, so pixelsBackup must be at least that long. refreshImage
         // then redraws from the restored array.
         System.arraycopy(this.owner.pixelsBackup, 0, this.owner.pixels, 0, this.owner.pixels.length);
         this.owner.refreshImage();
         this.owner.eastPanel.remove(this.panel);
         this.owner.eastPanel.remove(this.owner.slider);
         this.owner.descriptionLabel.setText(Localizer.translate("Click_Perform", Localizer.STYLE_PLAIN));
         this.owner.cropButton.setEnabled(true);
         this.owner.brightnessButton.setEnabled(true);
         this.owner.contrastButton.setEnabled(true);
         this.owner.drawLineButton.setEnabled(true);
         this.owner.drawArrowButton.setEnabled(true);
         this.owner.drawRectangleButton.setEnabled(true);
         this.owner.drawCircleButton.setEnabled(true);
         this.owner.drawOvalButton.setEnabled(true);
         this.owner.addTextButton.setEnabled(true);
         this.owner.rotateCounterclockwiseButton.setEnabled(true);
         this.owner.rotateClockwiseButton.setEnabled(true);
         this.owner.overlayButton.setEnabled(true);
         this.owner.repaint();
      }

   }
}
