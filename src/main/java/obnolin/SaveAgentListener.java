/*
 * Answers each action event by calling saveAgent on the AgentBook it was built with, ignoring the
 * event.
 */
package obnolin;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SaveAgentListener implements ActionListener {
    final AgentBook frame;

    SaveAgentListener(AgentBook frame) {
        this.frame = frame;
    }

    public void actionPerformed(ActionEvent e) {
        frame.saveAgent();
    }
}
