/*
 * Opens an editor for a comment when the same row of the black list is pressed twice within 600
 * ms, using lastClickTime and lastIndex kept between presses. The entry's text goes into a text
 * pane: a "||" color code becomes the text color, and each known <<name>> or <<name::choice>>
 * insert is swapped for a one-character embedded PositionComboBox held in owner.comboBoxes. On OK,
 * the comboboxes are written back as insert text, the color prefix is restored and the list entry
 * is replaced. Flatten List(s) does the same, then strips list names and reopens the editor.
 * list() and items() choose which list and vector are edited.
 */
package obnolin;

import io.github.geniot.jortho.PopupListener;
import io.github.geniot.jortho.SpellChecker;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Vector;

import javax.swing.JDialog;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.JTextPane;
import javax.swing.text.BadLocationException;
import javax.swing.text.Document;
import javax.swing.text.Position;

class CommentMouseListener extends MouseAdapter {

    /**
     * Time of the press that may start a double click. It is null until the first press, and it is
     * left unchanged when a double click opens the editor.
     */
    Date lastClickTime;
    /**
     * Row under that press, from locationToIndex, which gives the nearest row or -1 for an empty
     * list.
     */
    int lastIndex;

    final DamagePanel owner;

    CommentMouseListener(DamagePanel damagePanel) {
        super();
        owner = damagePanel;
    }

    // the list whose comments are edited; RedMouseListener edits the red one
    JList list() {
        return owner.blackList;
    }

    /**
     * Entries behind list(). A row index from list() is used directly as an index here, so both
     * must hold the same entries in the same order.
     */
    Vector items() {
        return owner.blackDamages;
    }

    @Override
    public void mouseEntered(MouseEvent e) {
    }

    @Override
    public void mouseExited(MouseEvent e) {
    }

    @Override
    public void mousePressed(MouseEvent e) {

        if (lastClickTime == null) {
            lastClickTime = new Date();
            lastIndex = list().locationToIndex(e.getPoint());
            System.out.println("Date was null, selected index: " + lastIndex);
        } else {

            long time = (new Date()).getTime() - lastClickTime.getTime();

            System.out.println("Date was not null: selected index: " + lastIndex + " current selection: " + list().locationToIndex(e.getPoint()));
            // For example, presses at 0 and 450 ms on row 2 open the editor, while presses at 0
            // and 700 ms only restart the timing.
            if (time < 600 && lastIndex == list().locationToIndex(e.getPoint())) {
                System.out.println("Double click in less that 1 second: " + time);

                int index = list().locationToIndex(e.getPoint());

                // Because locationToIndex returns the nearest row, a press below the last row
                // edits the last entry; an empty vector opens nothing.
                if (items().size() > 0) {

                    ArrayList<Insert> inserts = new ArrayList<Insert>();

                    // Create a panel to edit the selected comment in
                    owner.comboBoxes = new ArrayList<PositionComboBox>();

                    JTextPane pane = new JTextPane();
                    pane.setForeground(Color.black);
                    // Edits go through this document, so the embedded comboboxes and their
                    // Positions belong to the text the pane shows.
                    Document doc = pane.getDocument();
                    // Key presses go to DamagePanel.handleKeyDeletion; container changes are only
                    // logged.
                    pane.addKeyListener(new CommentKeyListener(this));
                    pane.addContainerListener(new CommentContainerListener(this));

                    String tempText = items().elementAt(index).toString();

                    // A "||" marks a stored color code, which is stripped for display and applied
                    // as the text color; if reading it throws, the text stays black.
                    if (tempText.contains("||")) {
                        tempText = Localizer.removeNarrativeColor(tempText);

                        try {
                            pane.setForeground(Localizer.getNarrativeColor(items().elementAt(index).toString()));
                        } catch (Exception ex) {
                            System.out.println("Error, color code isn't an int");
                            ex.printStackTrace();
                        }
                    }

                    pane.setText(tempText);

                    // This copy is kept aligned with the document text. Each insert removed from
                    // the document is replaced here by one "X", matching the single character its
                    // combobox takes, so offsets found in this copy are document offsets.
                    String tempNarStr = tempText;

                    int x = 0; // get next starting position
                    int y = 0; // get position
                    int z = 0; // get next position
                    int lastCheckPos = 0;
                    int lastPos = 0;

                    String searchStr = "";
                    String insertNameStr = "";
                    String insertCommentStr = "";
                    int searchLength = -1;

                    // Lookup any inserts in project folder
                    while (tempNarStr.indexOf("<<", lastCheckPos) >= 0) {
                        y = tempNarStr.indexOf("<<", lastCheckPos);
                        z = tempNarStr.indexOf(">>", y + 2);
                        x = tempNarStr.indexOf("<<", y + 2);
                        int z2 = tempNarStr.indexOf("::", y + 2);

                        System.out.println("Current << is at " + y + ", current :: is at " + z2 + ", next >> is at " + z + ", next << is at " + x);
                        if (z == -1) {
                            break; // no complete inserts left
                        }

                        insertCommentStr = "";

                        // The insert counts only when its ">>" comes before the next "<<". In "<<a
                        // <<b>>" the first opener is skipped and the scan resumes at "<<b>>".
                        if ((x == -1 && z > y) || z < x) {
                            // A "::" inside the brackets separates the name from the chosen value.
                            // For "<<Size::Large>>" at 0, z2 is 6 and z is 13, giving the name
                            // "<<Size>>", the value "Large" and a searchLength of 15, the whole
                            // text.
                            if (z2 > -1 && z2 < z) {
                                // set the comment for the combobox
                                insertNameStr = tempNarStr.substring(y, z2) + ">>";
                                insertCommentStr = tempNarStr.substring(z2 + 2, z);

                                System.out.println("Insert Comment Selected: " + insertCommentStr);
                            } else {
                                insertNameStr = tempNarStr.substring(y, z + 2);
                            }

                            searchStr = insertNameStr;
                            searchLength = z + 2 - y;
                            System.out.println("Insert Name is: " + searchStr);

                            // A null result means the name matches no known insert, and its text
                            // is left in place.
                            Insert tempInsert = Insert.getInsertWithName(searchStr);
                            inserts.add(tempInsert);

                            if (tempInsert != null) {
                                PositionComboBox insertComboBox = tempInsert.getInsertCombobox();
                                // Capping the size at the preferred size keeps the combobox from
                                // stretching inside the text; up to 26 choices show without
                                // scrolling.
                                insertComboBox.setMaximumSize(insertComboBox.getPreferredSize());
                                insertComboBox.setMaximumRowCount(26);

                                // Restores the choice that was stored after "::".
                                if (insertCommentStr != null && insertCommentStr.length() > 0) {
                                    insertComboBox.setSelectedItem(insertCommentStr);
                                }

                                owner.comboBoxes.add(insertComboBox);
                                // insertComponent places its component at the caret, so the caret
                                // is set to where the insert text begins. Removing the text that
                                // follows the caret leaves the caret there.
                                pane.setCaretPosition(y);

                                try {
                                    System.out.println("Doc: '" + doc.getText(0, doc.getLength()) + "'");
                                    System.out.println("Text in doc at " + y + " is '" + doc.getText(y, searchLength) + "'");
                                    doc.remove(y, searchLength);

                                    System.out.println("Narrative pre replacement: " + tempNarStr);

                                    // the insert name (<<...>>) becomes one character, like the combobox in the document
                                    tempNarStr = tempNarStr.substring(0, y)
                                            + "X"
                                            + tempNarStr.substring(z + 2, tempNarStr.length());

                                    System.out.println("Narrative post replacement: " + tempNarStr);

                                    lastCheckPos = y; // set the "find from" position to the location of the removed text
                                } catch (Exception ex) {
                                    System.out.println("Error removing text");
                                    ex.printStackTrace();
                                    // Dropping the combobox keeps the write-back loops from
                                    // meeting one that is not in the pane and never had a Position
                                    // set.
                                    owner.comboBoxes.remove(insertComboBox);
                                    lastCheckPos = y + 2; // move past this insert so the search goes on
                                    continue;
                                }
                                // The combobox now takes one character at offset y, the same place
                                // as the "X" in tempNarStr.
                                pane.insertComponent(insertComboBox);

                                try {
                                    // A document Position moves with edits, so text typed before
                                    // the combobox during editing does not spoil the offset used
                                    // when writing it back.
                                    insertComboBox.setPosition(doc.createPosition(y));
                                    Position pos = insertComboBox.getPosition();

                                    if (pos != null) {
                                        System.out.println("Current Position: " + pos.getOffset());
                                    } else {
                                        System.out.println("Position is null immediately after setting it");
                                    }

                                    System.out.println("Current Insert Locations After Setting: ");
                                    for (int i = 0; i < owner.comboBoxes.size(); i++) {
                                        Position tempPos = ((PositionComboBox) owner.comboBoxes.get(i)).getPosition();

                                        if (tempPos != null) {
                                            System.out.println("Position: " + tempPos.getOffset());
                                        } else {
                                            System.out.println("Position is null");
                                        }
                                    }

                                } catch (BadLocationException e2) {
                                    System.out.println("Bad Position Location");
                                }
                            } else {
                                System.out.println("Not a real insert or an error");
                                // add to the index and look for the next insert
                                lastCheckPos = y + 2;
                            }
                        } else {
                            // add two to advance past the found insert and look for
                            // the next one
                            lastCheckPos = y + 2;
                        }
                    }

                    System.out.println("Current Insert Locations: ");
                    for (int i = 0; i < owner.comboBoxes.size(); i++) {
                        Position tempPos = ((PositionComboBox) owner.comboBoxes.get(i)).getPosition();

                        if (tempPos != null) {
                            System.out.println("Position: " + tempPos.getOffset());
                        } else {
                            System.out.println("Position is null");
                        }
                    }

                    // The pane and its scroll pane are both fixed at 500 by 350.
                    pane.setMinimumSize(new Dimension(500, 350));
                    pane.setMaximumSize(new Dimension(500, 350));
                    pane.setPreferredSize(new Dimension(500, 350));

                    JScrollPane paestane = new JScrollPane(pane);
                    paestane.setPreferredSize(new Dimension(500, 350));

                    SpellChecker.register(pane);

                    pane.addMouseListener(new PopupListener(SpellChecker.createCheckerPopup()));
                    pane.addMouseListener(new TextPopupMenu());

                    // JOptionPane sets its value to the label of the pressed button, and the
                    // checks below compare against those labels.
                    Object[] options = { "OK", "Cancel", "Flatten List(s)" };
                    JOptionPane optionPane = new JOptionPane(paestane,
                            JOptionPane.DEFAULT_OPTION, JOptionPane.DEFAULT_OPTION, null, options, options[0]);
                    // createDialog returns a modal dialog, so setVisible(true) below blocks until
                    // a button or the close box ends it.
                    final JDialog dialog = optionPane.createDialog(Main.frame, "Enter comment text");

                    // The pane gets keyboard focus as soon as the dialog shows.
                    dialog.addComponentListener(new DialogFocusOnShowListener(this, pane));

                    dialog.setMinimumSize(new Dimension(500, 350));
                    dialog.setMaximumSize(new Dimension(500, 350));
                    dialog.setPreferredSize(new Dimension(500, 350));

                    // Center the dialog
                    dialog.setLocationRelativeTo(null);
                    // Display the dialog
                    dialog.setVisible(true);

                    // Process dialog results
                    String newValue = "";

                    // A null value, or one that is not a String button label, ends editing with no
                    // change.
                    if (optionPane == null || optionPane.getValue() == null) {

                        dialog.dispose();

                        return;
                    } else if (optionPane.getValue().getClass() != new String().getClass()) {
                        dialog.dispose();

                        return;
                    } else {
                        newValue = (String) optionPane.getValue();

                        dialog.dispose();

                        if (newValue == null) {
                            return;
                        } else if (newValue.equals("Flatten List(s)")) {
                            // Flatten List(s) rebuilds the insert text as OK does, then strips
                            // list names with NarrativeUtil.stripListNames before saving.
                            String tempString = pane.getText();

                            // The comboboxes are sorted by offset and rewritten from the last one
                            // back, so each one-character replacement leaves lower offsets valid.
                            Collections.sort(owner.comboBoxes, new PositionComparator());

                            for (int i = owner.comboBoxes.size() - 1; i > -1; i--) {
                                String snippet = "";
                                String tempSelectedItem = (String) ((PositionComboBox) owner.comboBoxes.get(i))
                                        .getSelectedItem();

                                // The name minus its closing ">>" gets "::choice>>", or just ">>"
                                // when the choice is empty; for example, a combobox named
                                // "<<Size>>" set to "Large" becomes "<<Size::Large>>".
                                if (tempSelectedItem.length() > 0) {
                                    snippet = "::" + tempSelectedItem + ">>";
                                } else {
                                    snippet = ">>";
                                }

                                tempString = tempString.substring(0,
                                        ((PositionComboBox) owner.comboBoxes.get(i)).getPosition().getOffset())
                                        + ((PositionComboBox) owner.comboBoxes.get(i)).getName().substring(0,
                                                ((PositionComboBox) owner.comboBoxes.get(i)).getName().length() - 2)
                                        + snippet
                                        + tempString.substring(
                                                ((PositionComboBox) owner.comboBoxes.get(i)).getPosition().getOffset() + 1,
                                                tempString.length());
                            }

                            // Text that is not black gets its color written back as a "||index||"
                            // prefix from AdvancedColorsPanel.indexOfColor.
                            if (!pane.getForeground().equals(Color.black)) {
                                tempString = "||" + AdvancedColorsPanel.indexOfColor(pane.getForeground()) + "||" + tempString;
                            }

                            tempString = NarrativeUtil.stripListNames(tempString);

                            // An empty result leaves the list entry as it was.
                            if (tempString != null && tempString.length() > 0) {
                                items().setElementAt(tempString, index);
                                list().updateUI();
                            }

                            // two presses on the same item open the flattened comment again
                            mousePressed(e);
                            // If more than 600 ms have passed since the recorded press, the first
                            // call only records it. This second call, on the same row and well
                            // within 600 ms, then reopens the editor on the flattened text.
                            mousePressed(e);
                        }

                        // OK saves the same rebuilt text without stripping list names; Cancel
                        // matches neither branch and changes nothing.
                        if (newValue.equals("OK")) {
                            String tempString = pane.getText();

                            Collections.sort(owner.comboBoxes, new PositionComparator());

                            for (int i = owner.comboBoxes.size() - 1; i > -1; i--) {
                                String snippet = "";
                                String tempSelectedItem = (String) ((PositionComboBox) owner.comboBoxes.get(i))
                                        .getSelectedItem();

                                if (tempSelectedItem.length() > 0) {
                                    snippet = "::" + tempSelectedItem + ">>";
                                } else {
                                    snippet = ">>";
                                }

                                tempString = tempString.substring(0,
                                        ((PositionComboBox) owner.comboBoxes.get(i)).getPosition().getOffset())
                                        + ((PositionComboBox) owner.comboBoxes.get(i)).getName().substring(0,
                                                ((PositionComboBox) owner.comboBoxes.get(i)).getName().length() - 2)
                                        + snippet
                                        + tempString.substring(
                                                ((PositionComboBox) owner.comboBoxes.get(i)).getPosition().getOffset() + 1,
                                                tempString.length());
                            }

                            if (!pane.getForeground().equals(Color.black)) {
                                tempString = "||" + AdvancedColorsPanel.indexOfColor(pane.getForeground()) + "||" + tempString;
                            }

                            if (tempString != null && tempString.length() > 0) {
                                items().setElementAt(tempString, index);
                                list().updateUI();
                            }

                            return;
                        }
                    }
                }
            } else {
                // The press was too slow or on another row, so it becomes the new first click.
                lastClickTime = new Date();
                lastIndex = list().locationToIndex(e.getPoint());
                System.out.println("First Click: " + list().locationToIndex(e.getPoint()));
            }
        }
    }

    @Override
    public void mouseClicked(MouseEvent e) {
    }
}
