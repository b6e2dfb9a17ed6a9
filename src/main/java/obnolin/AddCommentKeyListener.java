/*
 * Sends every key press in the new-comment text pane to the DamagePanel's handleKeyDeletion,
 * reached through the owning AddCommentListener.
 */
package obnolin;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class AddCommentKeyListener extends KeyAdapter {

    final AddCommentListener owner;

    AddCommentKeyListener(AddCommentListener addCommentListener) {
        super();
        owner = addCommentListener;
    }

    @Override
    public void keyPressed(KeyEvent e) {
        owner.owner.handleKeyDeletion(e);
    }

}
