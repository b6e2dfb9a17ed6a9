/*
 * When the color choice fires, sets the dialog text pane's foreground to the selected color and
 * gives focus back to the pane so typing can go on.
 */
package obnolin;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JComboBox;

class ColorChoiceListener implements ActionListener {
    final JComboBox colorBox;
    final CommentDialog editor;

    ColorChoiceListener(CommentDialog editor, JComboBox cbox) {
        this.editor = editor;
        this.colorBox = cbox;
    }

    public void actionPerformed(ActionEvent e) {
        // The selected item is cast to Color, so the combo box must hold only Color values.
        editor.getTextPane().setForeground((Color) colorBox.getSelectedItem());
        editor.getTextPane().requestFocus();
    }
}
