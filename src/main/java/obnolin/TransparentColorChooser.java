/*
 * Adds a colour-chooser tab holding the owner panel's transparency checkbox, preset from
 * MainFrame.templateInfo and written back to it through TransparentToggleListener.
 */
package obnolin;

import java.awt.GridLayout;

import javax.swing.Icon;
import javax.swing.colorchooser.AbstractColorChooserPanel;

class TransparentColorChooser extends AbstractColorChooserPanel {
	final ItemBackgroundPanel owner;

	TransparentColorChooser(ItemBackgroundPanel itemBackgroundPanel) {
		owner = itemBackgroundPanel;
	}

	public void buildChooser() {
		setLayout(new GridLayout(0,1));
		owner.transparentCheckBox.setSelected(MainFrame.templateInfo.isItemDescriptionTransparent());
		owner.transparentCheckBox.addItemListener(new TransparentToggleListener(this));
		add(owner.transparentCheckBox);
	}

	/**
	 * Left empty because the checkbox does not follow the chooser's selected colour.
	 */
	public void updateChooser() {
	}

	public String getDisplayName() {
		return "Transparent Background";
	}

	public Icon getLargeDisplayIcon() {
		return null;
	}

	public Icon getSmallDisplayIcon() {
		return null;
	}
}
