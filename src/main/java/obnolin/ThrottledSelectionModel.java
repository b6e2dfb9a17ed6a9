/*
 * Makes list selection toggle: setting the selection on a selected index removes it, and on an
 * unselected index adds to the current selection. Clicks therefore build up a multi-selection
 * without modifier keys. Every call reads and resets owner.lastClick, shared with the panel, and a
 * call within 10 ms of the previous one changes nothing.
 */
package obnolin;

import java.util.Date;

import javax.swing.DefaultListSelectionModel;

class ThrottledSelectionModel extends DefaultListSelectionModel {

    final DamagePanel owner;

    ThrottledSelectionModel(DamagePanel damagePanel) {
        super();
        owner = damagePanel;
    }

    @Override
    public void setLeadSelectionIndex(int index) {
        System.out.println("setLeadSelectionIndex");
        super.setLeadSelectionIndex(index);
    }

    @Override
    public void setSelectionInterval(int index0, int index1) {
        // Only index0 decides the direction, and the whole range from index0 to index1 is removed
        // or added together.
        if (isSelectedIndex(index0)) {
            System.out.println("index0: setSelectionInterval " + index0 + " to " + index1);

            // owner.lastClick must be set before the first call.
            long time = (new Date()).getTime() - owner.lastClick.getTime();
            System.out.println("Time since last click: " + time);

            owner.lastClick = new Date();

            if (time > 10) { // ignore a repeated event within 10 ms
                super.removeSelectionInterval(index0, index1);
            }
        } else {
            System.out.println("index1: setSelectionInterval " + index0 + " to " + index1);

            long time = (new Date()).getTime() - owner.lastClick.getTime();
            System.out.println("Time since last click: " + time);

            owner.lastClick = new Date();

            if (time > 10) { // ignore a repeated event within 10 ms
                super.addSelectionInterval(index0, index1);
            }
        }
    }
}
