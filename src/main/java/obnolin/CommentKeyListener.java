/*
 * Sends every key press in the comment edit pane to the DamagePanel's handleKeyDeletion, reached
 * through the owning CommentMouseListener.
 */
package obnolin;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class CommentKeyListener extends KeyAdapter {

    final CommentMouseListener owner;

    CommentKeyListener(CommentMouseListener commentMouseListener) {
        super();
        owner = commentMouseListener;
    }

    @Override
    public void keyPressed(KeyEvent e) {
        owner.owner.handleKeyDeletion(e);
    }

}
