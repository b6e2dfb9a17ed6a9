/*
 * Deletes the stored signature file, clears the panel's reference and removes its view. When no
 * signature file exists, nothing happens.
 */
package obnolin;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class RemoveSignatureListener2 implements ActionListener {
	final SignaturePanel2 panel;
	RemoveSignatureListener2(SignaturePanel2 panel){
		this.panel=panel;
	}
			
	public void actionPerformed(ActionEvent event) {
		if(panel.signatureFile!=null && panel.signatureFile.exists()){
			panel.signatureFile.delete();
			panel.signatureFile=null;
			panel.remove(panel.signatureView);
			panel.revalidate();
			panel.repaint();
		}
	}
}
