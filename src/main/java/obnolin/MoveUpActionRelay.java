/*
 * Passes every action event straight to moveInsertsUp on the InsertEditorPanel given at
 * construction.
 */
package obnolin;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class MoveUpActionRelay implements ActionListener {
    final InsertEditorPanel selfRef;

    MoveUpActionRelay(InsertEditorPanel selfRef) {
        this.selfRef = selfRef;
    }

    public void actionPerformed(ActionEvent e) {
        selfRef.moveInsertsUp(e);
    }
}
