/*
 * On every slider change, applies the dialog slider's value as the image brightness, then repaints
 * the dialog to show the result.
 */
package obnolin;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

class BrightnessSliderListener implements ChangeListener
{
    final ImageEditDialog owner;

    BrightnessSliderListener(ImageEditDialog owner)
    {
        this.owner = owner;
    }

    public void stateChanged(ChangeEvent event)
    {
        owner.adjustBrightness(owner.slider.getValue());
        owner.repaint();
    }
}
