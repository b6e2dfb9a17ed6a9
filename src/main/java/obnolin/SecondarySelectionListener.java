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
        if (evt.isControlDown() && panel.sourceList.getSelectedValues().length > 0) {
            //make one combined entry, separated by commas.
            ArrayList list = new ArrayList(Arrays.asList(panel.sourceList.getSelectedValues()));

            String combinedList = list.get(0).toString();

            for (int i = 1; i < panel.sourceList.getSelectedValues().length; i++) {
                combinedList += ", " + list.get(i).toString();
            }
            panel.secondaryItems.add(combinedList);
        }

        //Make a string which separates the items with periods.
        else if (evt.isShiftDown() && panel.sourceList.getSelectedValues().length > 0) {
            ArrayList list = new ArrayList(Arrays.asList(panel.sourceList.getSelectedValues()));

            String combinedList = list.get(0).toString();

            for (int i = 1; i < panel.sourceList.getSelectedValues().length; i++) {
                combinedList += ". " + list.get(i).toString();
            }
            panel.secondaryItems.add(combinedList);
        }
        //make a string which separates items by spaces
        else if (evt.isAltDown() && panel.sourceList.getSelectedValues().length > 0) {
            ArrayList list = new ArrayList(Arrays.asList(panel.sourceList.getSelectedValues()));

            String combinedList = list.get(0).toString();

            for (int i = 1; i < panel.sourceList.getSelectedValues().length; i++) {
                combinedList += " " + list.get(i).toString();
            }
            panel.secondaryItems.add(combinedList);
        } else {
            panel.secondaryItems.addAll(Arrays.asList(panel.sourceList.getSelectedValues()));
        }

        panel.sourceList.clearSelection();
        panel.secondaryPanel.updateUI();
    }

    public void mouseExited(MouseEvent evt) {
    }
}
