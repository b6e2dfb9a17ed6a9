/*
 * Table cell editor for FontInfo values that shows a borderless button. Clicking it opens a font
 * settings dialog loaded with the cell's current value. getTableCellEditorComponent stores the
 * cell's value in fontInfo, actionPerformed may replace it, and getCellEditorValue returns
 * whatever fontInfo holds when editing stops.
 */
package obnolin;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.AbstractCellEditor;
import javax.swing.JButton;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.table.TableCellEditor;

public class FontCellEditor extends AbstractCellEditor implements ActionListener, TableCellEditor {

    /**
     * One button serves as the editor component for every cell this editor handles.
     */
    JButton editButton = new JButton();

    FontSettingsPanel fontDialog;
    // Current selected font

    FontInfo fontInfo;

    public FontCellEditor() {
        // Set up the editing button
        editButton.setActionCommand("edit");
        editButton.addActionListener(this);
        editButton.setBorderPainted(false);
    }

    public void actionPerformed(ActionEvent e) {
        if ("edit".equals(e.getActionCommand())) {

            FontInfo previousFontInfo = fontInfo;
            System.out.println("EDIT equals actionperformed");
            // This reads fields of fontInfo, so the cell value must be non-null before the button
            // is clicked.
            System.out.println(
                    "Data before edit: " + fontInfo.fontFamilyName + ", " + fontInfo.getFontColor() + ", " + fontInfo.getFontSize() + ", " + fontInfo.getFontStyle());

            // A new panel is built on each click, so nothing carries over from an earlier edit
            // except the settings loaded from fontInfo.
            fontDialog = new FontSettingsPanel("Section Font Info");

            fontDialog.loadFontSettings(fontInfo);

            Object[] options = {"Save", "Cancel"};
            int result = JOptionPane.showOptionDialog(Main.frame, fontDialog, "Section Font Settings",
                    JOptionPane.DEFAULT_OPTION,
                    JOptionPane.PLAIN_MESSAGE,
                    null, options, options[0]);

            System.out.println("Font Settings result: " + result);

            // Save is option index 0, which equals OK_OPTION; Cancel (1) or closing the dialog
            // (-1) leaves fontInfo unchanged.
            if (result == JOptionPane.OK_OPTION) {
                if (fontDialog.getFontInfo() != null) {
                    fontInfo = fontDialog.getFontInfo();
                    System.out.println("Set new font info");
                } else {
                    // If the panel returns no FontInfo, a default-constructed one replaces the old
                    // value.
                    fontInfo = new FontInfo();
                    System.out.println("Went with the default font");
                }
            } else {
                System.out.println("User cancelled");
            }
            // Editing stops in every outcome, including cancel, so the table then reads
            // getCellEditorValue.
            fireEditingStopped();
        } else {
            System.out.println("ok was pressed");

        }
    }

    public Object getCellEditorValue() {
        return fontInfo;
    }

    public Component getTableCellEditorComponent(JTable table,
            Object value,
            boolean isSelected,
            int row,
            int column) {

        // The cast requires every cell in this column to hold a FontInfo.
        fontInfo = (FontInfo) value;

        return editButton;
    }
}
