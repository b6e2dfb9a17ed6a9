/*
 * Passes every action event straight to sortInserts on the InsertEditorPanel given at
 * construction.
 */
package obnolin;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SortActionRelay implements ActionListener {
    final InsertEditorPanel selfRef;

    SortActionRelay(InsertEditorPanel selfRef) {
        this.selfRef = selfRef;
    }

    public void actionPerformed(ActionEvent e) {
        selfRef.sortInserts(e);
    }
}
