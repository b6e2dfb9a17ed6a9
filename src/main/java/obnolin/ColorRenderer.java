package obnolin;

import java.awt.Color;
import java.awt.Component;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;

/**
 * Shows a table cell in the colour it holds (colour columns of the section and advanced colour tables).
 * With a border, the cell keeps an edge in the table's (or the selection's) background colour.
 */
public class ColorRenderer extends JLabel implements TableCellRenderer {

    boolean isBordered;

    public ColorRenderer(boolean isBordered) {
        this.isBordered = isBordered;
        // Opaque so the label paints its own background color
        setOpaque(true);
    }

    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected,
            boolean hasFocus, int row, int column) {
        // The cell value must be a Color; anything else throws ClassCastException.
        setBackground((Color) value);
        if (isBordered) {
            // One label is reused for every cell, so the edge colour is set each time from that
            // cell's selection state: 2 pixels top and bottom, 5 left and right.
            setBorder(BorderFactory.createMatteBorder(2, 5, 2, 5,
                    isSelected ? table.getSelectionBackground() : table.getBackground()));
        }
        return this;
    }
}
