/*
 * Passes every key press in the comment editor's text pane to the shared panel's handleDeleteKey,
 * reaching the panel through the owning CommentEditListener2.
 */
package obnolin;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class CommentKeyListener2 extends KeyAdapter
{

    final CommentEditListener2 commentListener;

    CommentKeyListener2(CommentEditListener2 commentListener)
    {

        this.commentListener = commentListener;

    }

    @Override
    public void keyPressed(KeyEvent e)
    {

        commentListener.narrativeEditor.handleDeleteKey(e);

    }

}
