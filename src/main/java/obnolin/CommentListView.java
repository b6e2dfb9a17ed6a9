package obnolin;

import java.awt.Point;
import java.awt.event.MouseEvent;
import java.util.Vector;

import javax.swing.JList;

/**
 * A JList over a Vector of comments that raises its tool tip near the bottom edge.
 */
class CommentListView extends JList {

    final DamagePanel owner;

    CommentListView(DamagePanel damagePanel, Vector temp) {
        super(temp);
        owner = damagePanel;
    }

    @Override
    public Point getToolTipLocation(MouseEvent event) {
        // show the tool tip above the pointer near the bottom of the list
        if (owner.damageList.getLocation().getY() + owner.damageList.getHeight() - event.getPoint().y < 100.0) {
            return new Point(event.getPoint().x, (event.getPoint().y - 100));
        }
        // Returning null lets Swing place the tool tip as usual.
        return null;
    }
}
