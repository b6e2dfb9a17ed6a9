package obnolin;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;

/**
 * Closing the image editor's window is its Exit button: after confirmation the
 * editor closes without saving, and the unsaved work file is deleted.
 */
class ReportCloseListener extends WindowAdapter
{
    final ImageEditDialog owner;
    final File workFile;

    ReportCloseListener(ImageEditDialog owner, File workFile)
    {
        this.owner = owner;
        this.workFile = workFile;
    }

    public void windowClosing(WindowEvent e)
    {
        owner.exitButton.doClick();
        // The Exit may be declined in its confirmation; the work file is deleted only if the
        // dialog was really disposed.
        if (!owner.isDisplayable())
            workFile.delete();
    }
}
