/*
 * Feeds each new slider value straight to the canvas brightness. ChangeEvents fire repeatedly
 * while the knob is dragged, not only on release.
 */
package obnolin;

import javax.swing.JSlider;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

class SliderChangeListener implements ChangeListener {
  final ImageEditDialog owner;

  SliderChangeListener(ImageEditDialog owner) {
    this.owner = owner;
  }

   @Override
   public void stateChanged(ChangeEvent event) {
      JSlider slider = (JSlider)event.getSource();
      int value = slider.getValue();
      this.owner.imageCanvas.setBrightness(value);
   }
}
