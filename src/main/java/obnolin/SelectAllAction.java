/*
 * Popup Select All entry: selects the current component's whole text and records SELECT_ALL, which
 * leaves Undo disabled.
 */
package obnolin;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

class SelectAllAction extends AbstractAction {
    final TextPopupMenu owner;

    SelectAllAction(TextPopupMenu tp, String s) {
        super(s);
        owner = tp;
    }

    public void actionPerformed(ActionEvent e) {
        owner.lastAction = EditAction.SELECT_ALL;
        owner.textComponent.selectAll();
    }
}
