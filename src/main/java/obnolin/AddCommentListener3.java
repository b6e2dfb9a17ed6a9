/*
 * Opens a modal dialog with a spell-checked text pane where the user types a new comment. On "OK"
 * or "Add Another Comment", the pane's text becomes the comment: the single character at each
 * combo box's document offset is replaced by that box's name. The result is appended to the owning
 * panel's comment Vector and the list is redrawn. "Add Another Comment" then clicks the panel's
 * add button, which runs this listener again for a fresh dialog. Cancel or closing the dialog adds
 * nothing.
 */
package obnolin;

import io.github.geniot.jortho.PopupListener;
import io.github.geniot.jortho.SpellChecker;

import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Collections;

import javax.swing.JOptionPane;
import javax.swing.JTextPane;

class AddCommentListener3 implements ActionListener {
    final CommentSelectionPanel owner;

    AddCommentListener3(CommentSelectionPanel owner) {
        this.owner = owner;
    }
    @Override
    public void actionPerformed(ActionEvent evt) {
        
        String newName = new String();

        // A new list is made on every click and stored on the panel before the dialog is built.
        // The dialog, the panel's handleDeleteKey and the substitution loop below all use this
        // same list object.
        ArrayList boxes = new ArrayList();
        owner.comboBoxes = boxes;
        CommentDialog dialog;
        dialog = new CommentDialog(owner.comboBoxes);

        dialog.dialogPanel.setVisible(false);
        JTextPane area = dialog.getTextPane();
        area.getDocument();
        area.addKeyListener(new ForwardKeyListener(this));
        // Minimum, maximum and preferred sizes are all set to 500x400, so the option pane lays the
        // editor out at that fixed size.
        area.setMinimumSize(new Dimension(500,400));
        area.setMaximumSize(new Dimension(500,400));
        area.setPreferredSize(new Dimension(500,400));
        // Hooks the pane into the JOrtho spell checker and adds its right-click suggestion popup,
        // alongside the app's own text popup menu.
        SpellChecker.register(area);
        area.addMouseListener(new PopupListener(SpellChecker.createCheckerPopup()));
        area.addMouseListener(new TextPopupMenu());


        // The button index returned below follows this order: 0 is OK, 1 is Add Another Comment, 2
        // is Cancel. Closing the window returns -1 (CLOSED_OPTION), so nothing is added.
        Object[] options = {"OK",
                    "Add Another Comment",
                    "Cancel"};

                //Ask for the comment text
        int result = JOptionPane.showOptionDialog(Main.frame,
                dialog,
                "Enter Comment Text",
                JOptionPane.DEFAULT_OPTION,
                JOptionPane.PLAIN_MESSAGE,
                null,
                options,
                options[0]);

        if(result == 0 || result == 1){

            newName = area.getText();
            
            //Replace each combo box placeholder with the combo box name, last first
            Collections.sort(owner.comboBoxes, new PositionComparator());
            for(int i = this.owner.comboBoxes.size() - 1; i > -1; i--) {
                // Each pass cuts out the one character at the box's offset and splices in the
                // box's name. For example, text "Use ? here" with a box named "TYPE" at offset 4
                // becomes "Use TYPE here". The sorted list is walked from its end, as the comment
                // above says.
                newName = newName.substring(0, ((PositionComboBox)this.owner.comboBoxes.get(i)).getPosition().getOffset()) + ((PositionComboBox)this.owner.comboBoxes.get(i)).getName() + newName.substring(((PositionComboBox)this.owner.comboBoxes.get(i)).getPosition().getOffset()+1, newName.length());
            }
            // newName always starts as a String, so this check in practice only skips empty text.
            // An empty dialog adds no entry, but "Add Another Comment" still reopens.
            if(newName != null && newName.length() > 0) {

                owner.materialTypes.add(newName);
                // The JList reads materialTypes directly, so an append becomes visible only after
                // the list is told to redraw.
                owner.materialList.updateUI();
            }
        // addButton has an AddCommentListener3 attached in setEditing, so this click reopens the
        // dialog for the next comment.
        if(result == 1)
            owner.addButton.doClick();
        }

    }
}
