/*
 * Popup Undo entry: clears the component and inserts the text saved before the last cut or paste,
 * then records UNDO so Undo stays disabled until the next cut or paste.
 */
package obnolin;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

class UndoAction extends AbstractAction {
    final TextPopupMenu owner;

    UndoAction(TextPopupMenu tp, String s) {
        super(s);
        owner = tp;
    }

    public void actionPerformed(ActionEvent e) {
        owner.textComponent.setText("");
        owner.textComponent.replaceSelection(owner.clipboard);
        owner.lastAction = EditAction.UNDO;
    }
}
