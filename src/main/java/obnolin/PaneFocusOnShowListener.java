/*
 * Moves keyboard focus into the stored text pane once the listened-to component is shown, since a
 * focus request only succeeds while its window is showing.
 */
package obnolin;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

import javax.swing.JTextPane;

class PaneFocusOnShowListener extends ComponentAdapter {

    final JTextPane pane;
    final RedMouseListener owner;

    PaneFocusOnShowListener(RedMouseListener redMouseListener, JTextPane tempPane) {
        super();
        owner = redMouseListener;
        pane = tempPane;
    }

    @Override
    public void componentShown(ComponentEvent e) {
        pane.requestFocusInWindow();
    }
}
