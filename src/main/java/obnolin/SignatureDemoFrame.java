/*
 * Opens a SignatureDialog when the button is pressed and, if the dialog returns an image, shows it
 * as the icon of the label below the button.
 */
package obnolin;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;

/**
 * Demonstrates the signature pad: the button opens a SignatureDialog and the
 * signature captured there is shown in the frame.
 */
class SignatureDemoFrame extends JFrame implements ActionListener
{
    JButton captureButton = new JButton("Capture Signature");
    JLabel signatureLabel = new JLabel();

    SignatureDemoFrame()
    {
        super("Signature Capture");
        setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        captureButton.addActionListener(this);
        add(captureButton, BorderLayout.NORTH);
        add(signatureLabel, BorderLayout.CENTER);
        setSize(400, 200);
        setVisible(true);
    }

    public void actionPerformed(ActionEvent ae)
    {
        SignatureDialog dialog = new SignatureDialog(240, 36, 2);
        // Because the dialog is modal, setVisible blocks until it closes, so the image is read
        // only after the user has finished; when it is null, the label keeps whatever icon it had.
        dialog.setModal(true);
        dialog.setVisible(true);
        if (dialog.getSignatureImage() != null)
        {
            signatureLabel.setIcon(new ImageIcon(dialog.getSignatureImage()));
        }
    }
}
