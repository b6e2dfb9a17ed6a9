/*
 * Passes every action event straight to moveInsertsDown on the InsertEditorPanel given at
 * construction.
 */
package obnolin;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class MoveDownActionRelay implements ActionListener {
    final InsertEditorPanel selfRef;

    MoveDownActionRelay(InsertEditorPanel selfRef) {
        this.selfRef = selfRef;
    }


    public void actionPerformed(ActionEvent e) {
        selfRef.moveInsertsDown(e);
    }
}
