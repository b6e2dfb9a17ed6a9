package obnolin;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

/**
 * Copies the separator checkbox state into the template setting on every toggle. It reaches the
 * checkbox through the chooser panel's owner.
 */
class LineSeparatorToggleListener implements ItemListener {

	final LineSeparatorChooserPanel owner;

	LineSeparatorToggleListener(LineSeparatorChooserPanel jpanel) {
		owner = jpanel;
	}

	@Override
	public void itemStateChanged(ItemEvent e) {
		MainFrame.templateInfo.setShowItemBarSeparator(owner.owner.separatorCheckBox.isSelected());
	}

}
