/*
 * Reacts to each change of a report-style slider by saving its value as the template border
 * thickness and redrawing the preview panel's line border in the template's current border colour.
 */
package obnolin;

import javax.swing.BorderFactory;
import javax.swing.JSlider;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

// Report border thickness slider: stores the thickness and shows it in the preview
class BorderThicknessListener implements ChangeListener {

    final ReportStylePanel owner;

    BorderThicknessListener(ReportStylePanel owner) {
        this.owner = owner;
    }

    public void stateChanged(ChangeEvent event) {
        int thickness = ((JSlider) event.getSource()).getValue();
        // Stored before the border is built, so the template holds the value the preview shows.
        MainFrame.templateInfo.setBorderThickness(thickness);
        owner.previewPanel.setBorder(BorderFactory.createLineBorder(MainFrame.templateInfo.getBorderColor(), thickness));
    }
}
