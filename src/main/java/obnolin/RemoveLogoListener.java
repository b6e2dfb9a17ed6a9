/*
 * On Remove, deletes the stored logo file from disk and takes the LogoPanel off the settings
 * panel; it does nothing when no stored logo file exists.
 */
package obnolin;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class RemoveLogoListener implements ActionListener {
	final LogoSettingsPanel owner;

	RemoveLogoListener(LogoSettingsPanel logoSettingsPanel) {
		owner = logoSettingsPanel;
	}

	public void actionPerformed(ActionEvent event) {
		if (owner.logoFile != null && owner.logoFile.exists()) {
			owner.logoFile.delete();
			owner.logoFile = null;
			owner.remove(owner.logoView);
			owner.revalidate();
			owner.repaint();
		}
	}
}
