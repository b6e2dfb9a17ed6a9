/*
 * Prints a line to standard output for each component added to or removed from the container it is
 * registered on, giving the component and the event source. The container itself is not changed.
 */
package obnolin;

import java.awt.event.ContainerEvent;
import java.awt.event.ContainerListener;

class ContainerLogListener implements ContainerListener {

    final RedMouseListener owner;

    ContainerLogListener(RedMouseListener redMouseListener) {
        owner = redMouseListener;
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
