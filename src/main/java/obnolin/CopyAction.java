/*
 * Popup Copy entry: copies the current component's selection and records COPY, which leaves Undo
 * disabled.
 */
package obnolin;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

class CopyAction extends AbstractAction {
    final TextPopupMenu owner;

    CopyAction(TextPopupMenu tp, String s) {
        super(s);
        owner = tp;
    }

    public void actionPerformed(ActionEvent e) {
        owner.lastAction = EditAction.COPY;
        owner.textComponent.copy();
    }
}
