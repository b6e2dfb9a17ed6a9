/*
 * Hands the brand box's focus-lost event to the owning row's onBrandFocusLost; other focus events
 * are ignored.
 */
package com.solberex;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class BrandFocusListener extends FocusAdapter {

    final ApplianceBox owner;

    BrandFocusListener(ApplianceBox owner) {
        this.owner = owner;
    }

    @Override
    public void focusLost(FocusEvent evt) {
        owner.onBrandFocusLost(evt);
    }
}
