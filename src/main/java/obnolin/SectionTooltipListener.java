/*
 * Over the name or font column, sets the table's tooltip to the section name of the row under the
 * mouse; over other columns it clears the tooltip. With the summary first, row r maps to pane r-1,
 * matching the table model's offset.
 */
package obnolin;

import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;

class SectionTooltipListener extends MouseMotionAdapter {
	final SectionSettingsPanel panel;

	SectionTooltipListener(SectionSettingsPanel panel){
		super();
		this.panel = panel;
	}
	@Override
	public void mouseMoved(MouseEvent e){
		if (panel.sectionTable.columnAtPoint(e.getPoint())<2){
			if (!MainFrame.templateInfo.getSummaryAtEnd() && panel.sectionTable.rowAtPoint(e.getPoint()) > 0){
				panel.sectionTable.setToolTipText(SectionTabs.getPane(panel.sectionTable.rowAtPoint(e.getPoint())-1).getTabName());
				super.mouseMoved(e);
			}
			else if (panel.sectionTable.rowAtPoint(e.getPoint()) < SectionTabs.getPaneCount()){
				panel.sectionTable .setToolTipText(SectionTabs.getPane(panel.sectionTable.rowAtPoint(e.getPoint())).getTabName());
				super.mouseMoved(e);
			}
		}
		else
			panel.sectionTable.setToolTipText("");
	}
}
