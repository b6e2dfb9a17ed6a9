/*
 * Draws list entries whose text contains a || marker in the colour Localizer reads from that
 * marker, with the marker removed; other entries keep the default renderer's look.
 */
package obnolin;

import java.awt.Color;
import java.awt.Component;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JList;

class ColorCellRenderer2 extends DefaultListCellRenderer {
	public Component getListCellRendererComponent(JList list,
			Object value, int index, boolean isSelected, boolean cellHasFocus) {
		String displayText = value.toString();
		Color textColor=Color.BLACK;
		boolean found = false;
		if(value.toString().contains("||")) {
			try {
				textColor = Localizer.getNarrativeColor(value.toString()); 
				displayText = Localizer.removeNarrativeColor(value.toString());
				found = true;
			} catch(Exception ex) {
				ex.printStackTrace();
			}
		}			
		Component c = super.getListCellRendererComponent(list, displayText, index, isSelected, cellHasFocus);
		if (found) {
			// Set after the default rendering so it replaces the foreground the default renderer
			// chose, selected or not.
			c.setForeground(textColor);			
		}
		return c;
	}
}
