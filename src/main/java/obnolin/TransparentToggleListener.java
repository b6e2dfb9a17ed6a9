/*
 * Writes the transparency checkbox's state into MainFrame.templateInfo every time it changes,
 * reaching the checkbox through the chooser's owner panel.
 */
package obnolin;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class TransparentToggleListener implements ItemListener {
	final TransparentColorChooser owner;

	TransparentToggleListener(TransparentColorChooser transparentColorChooser) {
		owner = transparentColorChooser;
	}

	public void itemStateChanged(ItemEvent event) {
		MainFrame.templateInfo.setItemDescriptionTransparent(owner.owner.transparentCheckBox.isSelected());
	}
}
