/*
 * Extra color-chooser tab that holds only the owner panel's "horizontal line between items"
 * checkbox. The checkbox starts from the template setting and writes back to it through
 * LineSeparatorToggleListener.
 */
package obnolin;

import java.awt.GridLayout;

import javax.swing.Icon;
import javax.swing.colorchooser.AbstractColorChooserPanel;

class LineSeparatorChooserPanel extends AbstractColorChooserPanel {

	final ItemBackgroundPanel owner;

	LineSeparatorChooserPanel(ItemBackgroundPanel jpanel){
		owner = jpanel;
	}

	@Override
	public void buildChooser() {
		setLayout(new GridLayout(0,1));

		owner.separatorCheckBox.setSelected(MainFrame.templateInfo.isShowItemBarSeparator());
		owner.separatorCheckBox.addItemListener(new LineSeparatorToggleListener(this));
		add(owner.separatorCheckBox);
	}

	@Override
	public void updateChooser() {

	}

	@Override
	public String getDisplayName() {
		return "Line Separator";
	}

	@Override
	public Icon getSmallDisplayIcon() {
		return null;
	}

	@Override
	public Icon getLargeDisplayIcon() {
		return null;
	}

}
