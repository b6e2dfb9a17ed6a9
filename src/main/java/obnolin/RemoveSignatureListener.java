/*
 * Deletes the stored signature file from disk and takes its view off the panel. Nothing happens
 * when no signature file is set or the file no longer exists.
 */
package obnolin;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class RemoveSignatureListener implements ActionListener
{
    final SignaturePanel signaturePanel;
    RemoveSignatureListener(SignaturePanel signaturePanel)
    {
        this.signaturePanel=signaturePanel;
    }
    @Override
    public void actionPerformed(ActionEvent ae) {
        if (signaturePanel.signatureFile != null && signaturePanel.signatureFile.exists()) {
            signaturePanel.signatureFile.delete();
            signaturePanel.signatureFile=null;
            signaturePanel.remove(signaturePanel.signatureView);
            signaturePanel.revalidate();
            signaturePanel.repaint();
        }
    }}
