/*
 * On a mouse press, moves the items selected in the panel's damage list into its black list. With
 * no modifier, each item is added separately; with Ctrl, Shift or Alt held, they are joined into
 * one entry. Because Ctrl is tested first, then Shift, then Alt, Ctrl plus Alt joins with commas.
 * The damage list selection is cleared afterwards, so the next press starts empty.
 */
package obnolin;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.Arrays;

class SecondarySelectionListener extends MouseAdapter {
    final DamagePanel panel;

    SecondarySelectionListener(DamagePanel panel) {
        super();
        this.panel = panel;
    }

    public void mouseClicked(MouseEvent evt) {
    }

    public void mousePressed(MouseEvent evt) {
        if (evt.isControlDown() && panel.damageList.getSelectedValues().length > 0) {
            //make one combined entry, separated by commas.
            ArrayList list = new ArrayList(Arrays.asList(panel.damageList.getSelectedValues()));

            // The separator goes before every item after the first, so Cracked and Stained with
            // Shift give Cracked. Stained, and a single item is added unchanged.
            String combinedList = list.get(0).toString();

            for (int i = 1; i < panel.damageList.getSelectedValues().length; i++) {
                combinedList += ", " + list.get(i).toString();
            }
            panel.blackDamages.add(combinedList);
        }

        //Make a string which separates the items with periods.
        else if (evt.isShiftDown() && panel.damageList.getSelectedValues().length > 0) {
            ArrayList list = new ArrayList(Arrays.asList(panel.damageList.getSelectedValues()));

            String combinedList = list.get(0).toString();

            for (int i = 1; i < panel.damageList.getSelectedValues().length; i++) {
                combinedList += ". " + list.get(i).toString();
            }
            panel.blackDamages.add(combinedList);
        }
        //make a string which separates items by spaces
        else if (evt.isAltDown() && panel.damageList.getSelectedValues().length > 0) {
            ArrayList list = new ArrayList(Arrays.asList(panel.damageList.getSelectedValues()));

            String combinedList = list.get(0).toString();

            for (int i = 1; i < panel.damageList.getSelectedValues().length; i++) {
                combinedList += " " + list.get(i).toString();
            }
            panel.blackDamages.add(combinedList);
        } else {
            // Reached with no modifier, or with a modifier but an empty selection; every selected
            // value is added as its own entry, and an empty selection adds nothing.
            panel.blackDamages.addAll(Arrays.asList(panel.damageList.getSelectedValues()));
        }

        panel.damageList.clearSelection();
        // Redraws the black list so the entries just added to blackDamages show.
        panel.blackList.updateUI();
    }

    public void mouseExited(MouseEvent evt) {
    }
}
