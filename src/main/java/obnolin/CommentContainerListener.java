/*
 * Prints a line to standard output for each component added to or removed from a container, giving
 * the component and the event source. CommentMouseListener registers it on the comment edit pane,
 * so changes to that pane's child components during editing are traced here.
 */
package obnolin;

import java.awt.event.ContainerEvent;
import java.awt.event.ContainerListener;

class CommentContainerListener implements ContainerListener {

    final CommentMouseListener owner;

    CommentContainerListener(CommentMouseListener commentMouseListener) {
        owner = commentMouseListener;
    }

    @Override
    public void componentAdded(ContainerEvent c) {
        System.out.println("componentAdded method with name: " + c.getComponent() + " " + c.getSource().toString());
    }

    @Override
    public void componentRemoved(ContainerEvent c) {
        System.out.println("componentRemoved method with name: " + c.getComponent() + " " + c.getSource().toString());
    }
}
