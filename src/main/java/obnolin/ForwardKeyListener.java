/*
 * Passes every key press it receives to handleDeleteKey on the owner's own owner, reached through
 * two owner links.
 */
package obnolin;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class ForwardKeyListener extends KeyAdapter
    {
        final AddCommentListener3 owner;

                ForwardKeyListener(AddCommentListener3 owner) 
                {
            this.owner = owner;
        }

        @Override
        public void keyPressed(KeyEvent event) 
        {
            owner.owner.handleDeleteKey(event);
        }

    }
