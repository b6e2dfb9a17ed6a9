/*
 * Switches the panel's card layout between the card named PicturePanel and the one named ListsBox,
 * following the toggle button's state. It relabels the button with the view a further press will
 * show. The card names must match those used when the cards were added to cardPanel. validate()
 * lays the button out again after its two-line HTML label changes.
 */
package obnolin;

import java.awt.CardLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ViewToggleListener implements ActionListener {

    final DamagePanel owner;

    ViewToggleListener(DamagePanel damagePanel) {
        owner = damagePanel;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        CardLayout cl = (CardLayout) owner.cardPanel.getLayout();

        if (owner.showPhotosToggle.isSelected()) {
            cl.show(owner.cardPanel, "PicturePanel");
            owner.showPhotosToggle.setText("<html><body><center>Show<br />Red/Black</center></body></html>");
            owner.showPhotosToggle.validate();
        } else {
            cl.show(owner.cardPanel, "ListsBox");
            owner.showPhotosToggle.setText("<html><body><center>Show<br />Photos</center></body></html>");
            owner.showPhotosToggle.validate();
        }
    }
}
