/*
 * Logs caret and combo box offsets on each key event and uses two flags kept on the dialog,
 * caretAtStart and keyWasTyped, to spot typing at offset 0. keyPressed sets caretAtStart when the
 * caret sits at 0, keyTyped sets keyWasTyped, and keyReleased then re-anchors any PositionComboBox
 * still at offset 0 to the caret's new offset. Both flags are cleared in keyReleased. The move
 * therefore depends on the pressed, typed, released order; a key that produces no typed event,
 * such as an arrow key, never sets keyWasTyped and so moves nothing.
 */
package obnolin;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import javax.swing.text.Position;

/** This class tracks the caret via key events and moves combo boxes that sit at the start of the text. */
class ComboBoxCaretTracker extends KeyAdapter {
    final CommentDialog editor;

    ComboBoxCaretTracker(CommentDialog editor) {
        this.editor = editor;
    }

    public void keyReleased(KeyEvent e) {
        System.out.println("----Key Released------");
        System.out.println(e.getKeyChar() + " pressed.");
        System.out.println("Current Caret Location: " + editor.textPane.getCaretPosition());

        // Logs every box's offset before any move; a box with no position is reported rather than
        // skipped silently.
        for (int counter = 0; counter < editor.positionBoxes.size(); counter++) {
            Position position = ((PositionComboBox) editor.positionBoxes.get(counter)).getPosition();

            if (position != null) {
                System.out.println("Position: " + position.getOffset());
            } else {
                System.out.println("Position is null");
            }
        }

        // Both conditions are needed: the caret was at 0 when the key went down, and the key
        // produced a character.
        if (editor.caretAtStart && editor.keyWasTyped) {
            editor.caretAtStart = false;
            System.out.println("Carret is at 0 and key was pressed, looking for combo boxes");

            //set position of the combobox at the new location
            for (int counter = 0; counter < editor.positionBoxes.size(); counter++) {

                PositionComboBox comboBox = (PositionComboBox) editor.positionBoxes.get(counter);

                Position position = comboBox.getPosition();

                // The caret must have left 0, so a key that leaves it at 0 moves nothing; typing
                // one letter at 0 puts the caret at 1, and a box at 0 is re-anchored at 1.
                if ((position != null) && (position.getOffset() == 0) && (editor.textPane.getCaretPosition() != 0)) {
                    System.out.println("Found JComboBox at 0, caret is at 0 and a key was typed, moving to 1 or current caret position.");

                    try {

                        if (editor.textPane.getCaretPosition() == 0) {
                            comboBox.setPosition(editor.textPane.getDocument().createPosition(1));
                        } else {
                            comboBox.setPosition(editor.textPane.getDocument().createPosition(editor.textPane.getCaretPosition()));
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }

                    System.out.println("Moved to new Combo Box Position: " + position.getOffset());
                }
            }
        }

        // Cleared on every release, so each key must produce its own typed event to trigger a
        // move.
        editor.keyWasTyped = false;

        for (int counter = 0; counter < editor.positionBoxes.size(); counter++) {
            Position position = ((PositionComboBox) editor.positionBoxes.get(counter)).getPosition();

            if (position != null) {
                System.out.println("Combo Box Position: " + position.getOffset());
            } else {
                System.out.println("Position is null");
            }
        }

        // Clears caretAtStart for the case where no move ran, such as a non-character key pressed
        // at offset 0.
        if (editor.caretAtStart) {
            editor.caretAtStart = false;
        }

        System.out.println("Comment Text:" + editor.textPane.getText());

        System.out.println("--End Key Released---\n");
    }

    public void keyPressed(KeyEvent e) {
        System.out.println("\n--- Start Key Pressed ------");
        System.out.println("Caret Position When Key Pressed: " + editor.textPane.getCaretPosition());
        // Only sets the flag; it is cleared in keyReleased.
        if (editor.textPane.getCaretPosition() == 0) {
            //caret is at the beggining of the JTextPane
            editor.caretAtStart = true;
        }

        System.out.println("--- End Key Pressed ------\n");
    }

    public void keyTyped(KeyEvent e) {
        System.out.println("--- Start Key Typed ------");

        System.out.println("A Key was typed: " + e.getKeyChar() + " , at Position: " + editor.textPane.getCaretPosition());

        //set flag that a key was typed
        editor.keyWasTyped = true;
        System.out.println("*COMBOBOX POSITIONS*");
        for (int counter = 0; counter < editor.positionBoxes.size(); counter++) {
            Position position = ((PositionComboBox) editor.positionBoxes.get(counter)).getPosition();

            if (position != null) {

                System.out.println("Combo Box Position: " + position.getOffset());

            } else {
                System.out.println("Position is null");
            }
        }
        System.out.println("*END COMBOBOX POSITIONS*");

        System.out.println("--- End Key Typed ------");
    }
}
