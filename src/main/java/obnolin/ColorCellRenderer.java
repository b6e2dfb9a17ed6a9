/*
 * Draws each color entry of a list or combo box as a blank label filled with that color; each
 * value must be a Color or the cast fails.
 */
package obnolin;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.ListCellRenderer;

class ColorCellRenderer extends JLabel implements ListCellRenderer {
    final CommentDialog editor;

    public ColorCellRenderer(CommentDialog dialog) {
        editor = dialog;
        setOpaque(true);
    }

    /**
     * Left empty so that ordinary background calls cannot change the cell; only setCellBackground
     * reaches the real background.
     */
    public void setBackground(Color c) {
    }

    public void setCellBackground(Color c) {
        super.setBackground(c);
    }

    public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected, boolean cellHasFocus) {
        setText(" ");
        setCellBackground((Color) value);
        setForeground((Color) value);
        return this;
    }
}
