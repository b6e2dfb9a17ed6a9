/*
 * Passes every action event it receives to the dialog's handleAction, so a single dialog method
 * serves every component this listener is attached to.
 */
package obnolin;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class EditorActionForwarder implements ActionListener {
    final CommentDialog editor;

    EditorActionForwarder(CommentDialog editor) {
        this.editor = editor;
    }

    public void actionPerformed(ActionEvent e) {
        editor.handleAction(e);
    }
}
