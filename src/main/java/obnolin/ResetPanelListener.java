package obnolin;

import java.awt.event.ActionEvent;

import javax.swing.JPanel;

/**
 * The Cancel of the overlay mode: drops the overlay, then leaves the mode as its OK does.
 */
class ResetPanelListener extends PerformCancelListener
{
    ResetPanelListener(ImageEditDialog owner, JPanel panel)
    {
        super(owner, panel);
    }

    @Override
    public void actionPerformed(ActionEvent event)
    {
        // overlayActive is cleared first, so leaving the mode does not put the dropped overlay
        // into the image.
        if (owner.sliderActive)
        {
            owner.imageCanvas.overlayActive = false;
            owner.refreshImage();
        }
        super.actionPerformed(event);
    }
}
