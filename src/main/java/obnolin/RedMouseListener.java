package obnolin;

import java.util.Vector;

import javax.swing.JList;

/** Double-click editing of the red (serious) comments: CommentMouseListener on the red list. */
class RedMouseListener extends CommentMouseListener {

    RedMouseListener(DamagePanel damagePanel) {
        super(damagePanel);
    }

    /**
     * list() and items() must give the same list and its Vector, so a clicked row picks its
     * comment.
     */
    @Override
    JList list() {
        return owner.redList;
    }

    @Override
    Vector items() {
        return owner.redDamages;
    }
}
