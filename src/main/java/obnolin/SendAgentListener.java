/*
 * Forwards every action event it receives to the owning UploadOptionsPanel's onSendAgentChanged;
 * the panel attaches it to its agent check box.
 */
package obnolin;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SendAgentListener
        implements ActionListener 
    {
        final UploadOptionsPanel owner;

        SendAgentListener(UploadOptionsPanel owner) 
        {
            this.owner = owner;
        }

        @Override
        public void actionPerformed(
            ActionEvent actionEvent) 
        {
            owner.onSendAgentChanged(actionEvent);
        }
    }
