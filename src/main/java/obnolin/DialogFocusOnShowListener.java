/*
 * Gives keyboard focus to the stored text pane when the component it listens to is shown.
 * CommentMouseListener attaches it to the edit dialog so typing goes straight into the comment.
 */
package obnolin;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

import javax.swing.JTextPane;

class DialogFocusOnShowListener extends ComponentAdapter {

    final JTextPane pane;

    final CommentMouseListener owner;

    DialogFocusOnShowListener(CommentMouseListener commentMouseListener,
            JTextPane tempPane) {
        super();
        owner = commentMouseListener;
        pane = tempPane;
    }

    @Override
    public void componentShown(ComponentEvent e) {
        pane.requestFocusInWindow();
    }
}
