/*
 * Handles the add-external-signature button. Once chooseSignatureFile has accepted an image and
 * stored it in selectedFile, the old signature view is taken off the panel. A new LogoPanel2 view
 * built from the panel is then placed in the centre.
 */
package obnolin;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;

class AddSignatureListener implements ActionListener
{
    final SignaturePanel signaturePanel;
    AddSignatureListener(SignaturePanel signaturePanel)
    {
        this.signaturePanel=signaturePanel;
    }
    @Override
    public void actionPerformed(ActionEvent ae) {
        // A cancelled chooser, or a file without a jpg, png or gif ending, returns false and
        // leaves the panel untouched.
        if (signaturePanel.chooseSignatureFile()) {
            System.out.println("Adding Signature");
            // Remove the view of the existing signature before showing the new one
            if(signaturePanel.signatureFile!=null)
            {
                if(signaturePanel.signatureFile.exists())
                {
                    System.out.println("Signature file name is: "+signaturePanel.signatureFile.getAbsolutePath());
                  signaturePanel.remove(signaturePanel.signatureView);
                  signaturePanel.signatureFile=null;
                }
            }
            signaturePanel.signatureView = new LogoPanel2(signaturePanel);
            signaturePanel.signatureView.setBorder(BorderFactory.createLineBorder(Color.blue, 2));
          signaturePanel.add(signaturePanel.signatureView, BorderLayout.CENTER);
          // After children are swapped, revalidate and repaint are needed so the layout and the
          // screen show the new view.
          signaturePanel.revalidate();
          signaturePanel.repaint();
    }
    }
}
