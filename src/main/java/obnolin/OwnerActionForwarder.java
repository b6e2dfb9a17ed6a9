/*
 * Sends each action event it receives to the address book panel's onPrimaryAction, unlike
 * OwnerEventForwarder, which sends them to onSecondaryAction.
 */
package obnolin;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class OwnerActionForwarder implements ActionListener {

        final AddressBookPanel owner;

        OwnerActionForwarder(AddressBookPanel owner) {
            this.owner = owner;
        }

        public void actionPerformed(ActionEvent e) {
            owner.onPrimaryAction(e);
        }
    }
