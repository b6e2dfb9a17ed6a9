/*
 * Forwards every action event it receives to the owning UploadOptionsPanel's onSendClientChanged,
 * which the panel uses for its client check box.
 */
package obnolin;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SendClientListener
        implements ActionListener
    {
        final UploadOptionsPanel owner;

        SendClientListener(UploadOptionsPanel owner) 
        {
            this.owner = owner;
        }

        @Override
        public void actionPerformed(
            ActionEvent actionEvent) 
        {
            owner.onSendClientChanged(actionEvent);
            
        }
    }
