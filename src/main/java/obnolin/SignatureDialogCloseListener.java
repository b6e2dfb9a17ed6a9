/*
 * Asks whether to save when the signature dialog's window is closed. Yes captures the drawing and
 * No discards it; both stop the canvas and dispose of the dialog.
 */
package obnolin;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JOptionPane;

class SignatureDialogCloseListener extends WindowAdapter
{
final SignatureDialog signatureDialog;

    SignatureDialogCloseListener(SignatureDialog signatureDialog)
    {
        this.signatureDialog=signatureDialog;
    }
    @Override
    public void windowClosing(WindowEvent we)
    {
        // showConfirmDialog returns 0 for Yes and 1 for No. Cancel, or closing the prompt, matches
        // neither, so the dialog, which does nothing on close by itself, stays open.
        int response=JOptionPane.showConfirmDialog(null, Localizer.translate("Save_Changes", Localizer.STYLE_PLAIN));
        if(response==0)
        {
            //Stop drawing on canvas
            signatureDialog.signaturePad.stopRunning();
            //Capture the drawing and save to signatureImage variable
            signatureDialog.captureImage();
            //Close the dialog
            signatureDialog.dispose();
        }
        else if(response==1)
        {
            signatureDialog.signaturePad.stopRunning();
            signatureDialog.signatureImage=null;
            signatureDialog.dispose();
        }
    }
    
}
