/*
 * Draws a FontInfo cell as a label showing its name in that font's family, style and color, at a
 * fixed 12 point size, on a white background whether or not the row is selected.
 */
package obnolin;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;

public class FontCellRenderer extends JLabel implements TableCellRenderer {

    public FontCellRenderer(boolean isPaymentMethod) {

        // Opaque so the label paints its own background color
        setOpaque(true);
    }

    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected,
            boolean hasFocus, int row, int column) {
        FontInfo tempInfo;
        tempInfo = ((FontInfo) value);
        // The stored font size is not used; the preview is always 12 points.
        Font scratch = new Font(tempInfo.getFontFamilyName(), tempInfo.getFontStyle(), 12);

        setText(tempInfo.getName());
        setFont(scratch);
        setForeground(tempInfo.getFontColor());

        setBackground(Color.white);

        setToolTipText("Section font size, color and type");

        return this;
    }
}
