/*
 * Sends every key press on its component to handleKeyDeletion on the owner's own owner field.
 */
package obnolin;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class KeyDispatcher extends KeyAdapter {
  final CommentEditListener owner;

  KeyDispatcher(CommentEditListener owner) {
    this.owner = owner;
  }

   @Override
   public void keyPressed(KeyEvent event) {
      this.owner.owner.handleKeyDeletion(event);
   }
}
