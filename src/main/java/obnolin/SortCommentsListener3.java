/*
 * After the user confirms, sorts all of the owning panel's comments with a default-locale
 * Collator, writes them back into the same Vector in place, redraws the list and clears the
 * selection.
 */
package obnolin;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.Collator;

import javax.swing.JOptionPane;

/*
 * Sorts comments in the selection alphabetically
 */
class SortCommentsListener3 implements ActionListener {
    final CommentSelectionPanel owner;

    SortCommentsListener3(CommentSelectionPanel owner) {
        this.owner = owner;
    }
    @Override
    public void actionPerformed(ActionEvent evt) {
        Object[] options = {"Yes", "No"};
        
        // "Yes" is index 0 and the default is "No". Choosing "No" or closing the dialog (-1)
        // leaves the list unchanged.
        int n = JOptionPane.showOptionDialog(Main.frame,
        "Are you SURE you want to sort these comments alphabetically?",
        "Hold on!",
        JOptionPane.OK_CANCEL_OPTION,
        JOptionPane.PLAIN_MESSAGE,
        null,     //do not use a custom Icon
        options,  //the titles of buttons
        options[1]); //default button title
        
        if (n == 0) {
            String[] comments = new String[owner.materialTypes.size()];
            for(int i = 0; i < owner.materialTypes.size(); i++) {
                comments[i] = (String) owner.materialTypes.elementAt(i);
            }
            NarrativeUtil.sortStrings(Collator.getInstance(), comments);
            for(int i = 0; i < owner.materialTypes.size(); i++) {
                // Writing into the existing Vector keeps the JList's data source the same object,
                // so updateUI is enough to show the new order.
                owner.materialTypes.setElementAt(comments[i], i);
            }

            owner.materialList.updateUI();
            // The old selected indices would now point at different comments, so the selection is
            // dropped.
            owner.materialList.clearSelection();
        }
    }
}
