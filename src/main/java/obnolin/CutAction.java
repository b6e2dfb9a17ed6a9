/*
 * Popup Cut entry: saves the component's whole text in the owner before cutting, so UndoAction can
 * restore it, and records CUT to enable Undo.
 */
package obnolin;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

class CutAction extends AbstractAction {
    final TextPopupMenu owner;

    CutAction(TextPopupMenu tp, String s) {
        super(s);
        owner = tp;
    }

    public void actionPerformed(ActionEvent e) {
        owner.lastAction = EditAction.CUT;
        owner.clipboard = owner.textComponent.getText();
        owner.textComponent.cut();
    }
}
