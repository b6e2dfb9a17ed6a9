package obnolin.layout.main;

import java.awt.Component;

import javax.swing.JComponent;
import javax.swing.JList;
import javax.swing.ListCellRenderer;

class TooltipListCellRenderer implements ListCellRenderer
{
    private final ListCellRenderer delegate;
    private String[] tooltips;

    /**
     * @param delegate The renderer we are wrapping.
     */
    public TooltipListCellRenderer(ListCellRenderer delegate, String[] tooltips)
    {
        this.delegate = delegate;
        this.tooltips = tooltips;
    }

    /** Implement ListCellRenderer.getListCellRendererComponent */
    public Component getListCellRendererComponent(JList list, Object value,
            int index, boolean isSelected, boolean cellHasFocus)
    {
        // Call the wrapped renderer to get the Component we're wrapping
        Component c = delegate.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);

        // If the wrapped renderer dealt is a JComponent, configure it
        // with the tip text from the tooltips array.
        if (c instanceof JComponent && index >= 0 && index < tooltips.length)
            ((JComponent)c).setToolTipText(tooltips[index]);

        return c;
    }
}
