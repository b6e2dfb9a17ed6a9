/*
 * Sends each item selection change it receives to the address book panel's handleItemChange
 * method.
 */
package obnolin;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class OwnerItemForwarder implements ItemListener {

        final AddressBookPanel owner;

        OwnerItemForwarder(AddressBookPanel owner) {
            this.owner = owner;
        }

        public void itemStateChanged(ItemEvent e) {
            owner.handleItemChange(e);
        }
    }
