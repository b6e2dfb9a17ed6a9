/*
 * Sends each action event it receives to the address book panel's onSecondaryAction, unlike
 * OwnerActionForwarder, which sends them to onPrimaryAction.
 */
package obnolin;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class OwnerEventForwarder implements ActionListener {

        final AddressBookPanel owner;

        OwnerEventForwarder(AddressBookPanel owner) {
            this.owner = owner;
        }

        public void actionPerformed(ActionEvent e) {
            owner.onSecondaryAction(e);
        }
    }
