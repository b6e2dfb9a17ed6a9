/*
 * Forwards only the ancestor-added notification to the InsertEditorPanel given at construction, so
 * its inserts refresh; moves and removals are ignored.
 */
package obnolin;

import javax.swing.event.AncestorEvent;
import javax.swing.event.AncestorListener;

class AncestorRelay implements AncestorListener {
    final InsertEditorPanel selfRef;

    AncestorRelay(InsertEditorPanel selfRef) {
        this.selfRef = selfRef;
    }

    public void ancestorMoved(AncestorEvent event) {
    }

    public void ancestorAdded(AncestorEvent event) {
        selfRef.refreshInserts(event);
    }

    public void ancestorRemoved(AncestorEvent event) {
    }
}
