/*
 * Popup Paste entry: saves the component's whole text before pasting so UndoAction can put it
 * back, and records PASTE to enable Undo.
 */
package obnolin;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

class PasteAction extends AbstractAction {
    final TextPopupMenu owner;

    PasteAction(TextPopupMenu tp, String s) {
        super(s);
        owner = tp;
    }

    public void actionPerformed(ActionEvent e) {
        owner.lastAction = EditAction.PASTE;

        owner.clipboard = owner.textComponent.getText();
        owner.textComponent.paste();
    }
}
