/*
 * Each move of the dialog's slider applies the contrast level at the slider's index in
 * contrastLevels, then repaints the dialog.
 */
package obnolin;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

class ContrastSliderListener implements ChangeListener
{
    final ImageEditDialog owner;

    ContrastSliderListener(ImageEditDialog owner)
    {
        this.owner = owner;
    }

    public void stateChanged(ChangeEvent event)
    {
        owner.adjustContrast(owner.contrastLevels[owner.slider.getValue()]);
        owner.repaint();
    }
}
