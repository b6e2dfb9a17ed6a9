/*
 * Collects a new comment from a dialog and appends it to the panel's damageStatuses list. The
 * dialog's text pane gets key, spell-check and popup listeners. After OK or Add Another Comment,
 * each embedded combobox is written back as its name. Add Another Comment then presses the add
 * button again for the next entry.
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

class AddCommentListener implements ActionListener {

    final DamagePanel owner;

    AddCommentListener(DamagePanel damagePanel) {
        owner = damagePanel;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        ArrayList<Insert> inserts = new ArrayList<Insert>();

        // CommentDialog gets this fresh shared list, and the loop below reads it once the dialog
        // closes.
        owner.comboBoxes = new ArrayList<PositionComboBox>();

        final CommentDialog commentDialog = new CommentDialog(owner.comboBoxes);

        JTextPane pane = commentDialog.getTextPane();
        pane.getDocument();
        pane.addKeyListener(new AddCommentKeyListener(this));

        pane.setMinimumSize(new Dimension(500, 350));
        pane.setMaximumSize(new Dimension(500, 350));
        pane.setPreferredSize(new Dimension(500, 350));

        SpellChecker.register(pane);

        pane.addMouseListener(new PopupListener(SpellChecker.createCheckerPopup()));
        pane.addMouseListener(new TextPopupMenu());

        // Pop up the dialog

        Object[] options2 = { "OK", "Add Another Comment", "Cancel" };
        // Index 0 is OK and 1 is Add Another Comment; Cancel (2) or closing the window (-1) saves
        // nothing.
        int option = JOptionPane.showOptionDialog(Main.frame, commentDialog, "Enter Comment Text", JOptionPane.DEFAULT_OPTION,
                JOptionPane.DEFAULT_OPTION, null, options2, options2[0]);

        // Process dialog results
        if (option == 0 || option == 1) {
            String tempString = pane.getText();

            // Each combobox is one character at its Position offset, so replacing from the highest
            // offset down keeps lower offsets valid; for example, a combobox at offset 4 named
            // <<Size>> turns "Hit X here" into "Hit <<Size>> here".
            Collections.sort(owner.comboBoxes, new PositionComparator());

            for (int i = owner.comboBoxes.size() - 1; i > -1; i--) {
                tempString = tempString.substring(0, ((PositionComboBox) owner.comboBoxes.get(i)).getPosition().getOffset())
                        + ((PositionComboBox) owner.comboBoxes.get(i)).getName()
                        + tempString.substring(((PositionComboBox) owner.comboBoxes.get(i)).getPosition().getOffset() + 1,
                                tempString.length());
            }

            if (tempString != null && tempString.length() > 0) {
                owner.damageStatuses.add(tempString);
                owner.damageList.updateUI();
            }

            if (option == 1) {
                owner.addCommentButton.doClick();
            }
        }
    }
}
