package com.solberex;

/**
 * Open the item list of a row once its section has been chosen.
 *
 */
class PanelUpdateRunnable implements Runnable {

    final ApplianceBox owner;

    PanelUpdateRunnable(ApplianceBox owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.itemNameBox.setPopupVisible(true);
        owner.itemNameBox.showPopup();
        // Focus is requested after the popup opens, so keys go to the item list.
        owner.itemNameBox.requestFocusInWindow();
    }
}
