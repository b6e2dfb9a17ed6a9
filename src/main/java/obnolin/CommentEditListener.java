/*
 * Turns a double press on a row of the owner's damage list into an editor for that comment. The
 * first press stores the time and the row. A second press on the same row within 600 ms loads the
 * comment into a CommentDialog, swaps each recognised <<name>> or <<name::choice>> token for a
 * combo box anchored to a document Position, and shows the dialog. On OK the boxes are written
 * back into the text as tokens, a colour prefix is added for non-black text, and the result
 * replaces the row in damageStatuses. The owner's comboBoxes list is rebuilt on every open and is
 * the state shared by the parse, the dialog and the write-back.
 */
package obnolin;

import io.github.geniot.jortho.PopupListener;
import io.github.geniot.jortho.SpellChecker;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;

import javax.swing.JOptionPane;
import javax.swing.JTextPane;
import javax.swing.text.BadLocationException;
import javax.swing.text.Document;
import javax.swing.text.Position;

class CommentEditListener extends MouseAdapter
{
  /**
   * Row under the previous press. It is compared with the current row, so both presses of a double
   * click must land on the same row.
   */
  int clickedRow;
  /**
   * Time of the previous press. It is null until the first press, which only records state and
   * never opens the editor.
   */
  Date lastClickTime;
  final DamagePanel owner;

  CommentEditListener(DamagePanel owner)
  {
    super();
    this.owner = owner;
  }

  public void mouseClicked(MouseEvent e)
  {
    ;
  }

  /**
   * Each press either opens the editor (a second press on the same row, less than 600 ms after the
   * first) or becomes the new first press.
   */
  public void mousePressed(MouseEvent e)
  {
    System.out.println("Location: " + e.getPoint());
    if (lastClickTime == null)
    {
      lastClickTime = new java.util.Date();
      clickedRow = this.owner.damageList.locationToIndex(e.getPoint());
      System.out.println("Date is null, clicked on row: " + clickedRow);
    }
    else
    {
      java.util.Date currentTime = new java.util.Date();
      long diff = currentTime.getTime() - lastClickTime.getTime();

      System.out.println("in mousepressed time between clicks: " + diff);

      // For example, presses 450 ms apart on row 3 open row 3. Presses 700 ms apart, or on rows 3
      // and 4, fall to the else branch and restart the timing.
      if ((diff < 600) && (clickedRow == this.owner.damageList.locationToIndex(e.getPoint())))
      {
        int row = this.owner.damageList.locationToIndex(e.getPoint());

        // Modify the comment
        if (this.owner.damageStatuses.size() > 0)
        {
          ArrayList realInsertCombos = new ArrayList();
          // A fresh list is handed to the dialog and filled as tokens are parsed. The OK branch
          // sorts and reads this same owner field, so it must not be replaced while the dialog is
          // open.
          this.owner.comboBoxes = new ArrayList();

          CommentDialog dialog = new CommentDialog(this.owner.comboBoxes);
          dialog.setMaximumSize(new Dimension(500, 400));
          dialog.setMinimumSize(new Dimension(500, 400));
          dialog.setPreferredSize(new Dimension(500, 400));

          JTextPane textPane = dialog.getTextPane();

          Document doc = textPane.getDocument();
          try
          {
            System.out.println("Doc A: '" + doc.getText(0, doc.getLength()) + "'");
          }
          catch (Exception ex)
          {
            ex.printStackTrace();
          }

          // Add a key listener onto the comment text pane
          textPane.addKeyListener(new KeyDispatcher(this));

          String fullCommentString = null;

          // The size check above keeps row from being -1 on an empty list. Row is reused at the
          // end to write the edited text back.
          fullCommentString = this.owner.damageStatuses.elementAt(row).toString();

          String commentWithoutNarrativeColor = fullCommentString;
          // A comment containing || carries a colour code. Localizer strips it from the text, and
          // its colour becomes the pane's foreground, which the OK branch turns back into a
          // prefix.
          if (fullCommentString.contains("||"))
          {
            commentWithoutNarrativeColor = Localizer.removeNarrativeColor(fullCommentString);
            try
            {
              textPane.setForeground(Localizer.getNarrativeColor(fullCommentString));
            }
            catch (Exception ex)
            {
              System.out.println("Error, color code isn't an int");
              ex.printStackTrace();
            }
          }

          textPane.setText(commentWithoutNarrativeColor);
          try
          {
            System.out.println("Doc A1: '" + doc.getText(0, doc.getLength()) + "'");
          }
          catch (Exception ex)
          {
            ex.printStackTrace();
          }

          int start = 0, insignificantif = 0, index = 0, startingPositionOffset = 0, secondTemp = 0, insignificantelse = 0, posX = -1, removeLength = 0;

          String comment = null;
          comment = commentWithoutNarrativeColor;

          // Each pass handles the first << at or after start. A skipped << moves start 2 past it,
          // and a replaced token leaves an X at its offset, so the search continues after it.
          while (comment.indexOf("<<", start) >= 0)
          {
            int currentStart = comment.indexOf("<<", start), nextStart = comment.indexOf("<<", currentStart + 2), nextEnd = comment.indexOf(">>", currentStart
                + 2), currentColon = comment.indexOf("::", currentStart + 2);

            System.out.println("Current << is at " + currentStart + ", current :: is at " + currentColon + ", next >> is at " + nextEnd + ", next << is at "
                + nextStart);

            // A << with no >> after it cannot close, and no later << can either, so parsing stops.
            if (nextEnd == -1)
            {
              break;
            }

            String insertName = comment.substring(currentStart, nextEnd + 2);
            String userComment = "";

            // The token counts only if its >> comes before the next <<. Example: in '<<a <<b>>'
            // the first << has nextStart 4 and nextEnd 7, so it is skipped, and '<<b>>' at 4 is
            // handled on the next pass.
            if (((nextStart == -1) && (nextEnd > currentStart)) || (nextEnd < nextStart))
            {
              // A :: inside the token splits it: '<<Size::Large>>' gives insertName '<<Size>>' and
              // userComment 'Large'. A :: beyond the >> belongs to a later token and is ignored.
              if ((currentColon > -1) && (currentColon < nextEnd))
              {
                insertName = comment.substring(currentStart, currentColon) + ">>";
                userComment = comment.substring(currentColon + 2, nextEnd);
                System.out.println("Insert Comment Selected: " + userComment);
              }

              // The whole insert, including any selected comment, is removed from the text
              removeLength = nextEnd + 2 - currentStart;

              System.out.println("Insert Name is: " + insertName);
              // A null lookup means the name is not a known insert, so its text stays as typed and
              // the search moves 2 past its <<.
              Insert matchingInsert = Insert.getInsertWithName(insertName);
              realInsertCombos.add(matchingInsert);

              if (matchingInsert != null)
              {
                PositionComboBox matchingBox = matchingInsert.getInsertCombobox();
                matchingBox.setMaximumSize(matchingBox.getPreferredSize());
                matchingBox.setMaximumRowCount(26);
                // A choice parsed from the token preselects the box; with no choice, the box keeps
                // its current selection.
                if ((userComment != null) && (userComment.length() > 0)) {
                  matchingBox.setSelectedItem(userComment);
                }
                this.owner.comboBoxes.add(matchingBox);
                textPane.setCaretPosition(currentStart);

                try
                {
                  System.out.println("Doc: '" + doc.getText(0, doc.getLength()) + "'");
                  System.out.println("Text in doc at " + currentStart + " is '" + doc.getText(currentStart, removeLength) + "'");
                  // The token is cut from the document and replaced in comment by the single
                  // character X, because the component inserted below also takes one character;
                  // this keeps offsets in comment equal to document offsets for later tokens.
                  // Example: in 'A <<Hue>> B' the token at 2 has removeLength 7, and comment
                  // becomes 'A X B'.
                  doc.remove(currentStart, removeLength);
                  System.out.println("Narrative pre replacement: " + comment);
                  comment = comment.substring(0, currentStart) + "X"
                      + comment.substring(currentStart + removeLength, comment.length());
                  System.out.println("Narrative post replacement: " + comment);
                  start = currentStart;
                }
                catch (Exception ex)
                {
                  System.out.println("Error removing text");
                  ex.printStackTrace();
                }

                // insertComponent places the box at the caret, which was set to currentStart
                // above, in place of the removed token.
                textPane.insertComponent(matchingBox);
                try
                {
                  // A Position moves with the user's edits, so each box's offset is still correct
                  // for the write-back after the dialog closes.
                  matchingBox.setPosition(doc.createPosition(currentStart));

                  Position currentPosition = matchingBox.getPosition();

                  if (currentPosition != null) {
                    System.out.println("Current Position: " + currentPosition.getOffset());
                  } else {
                    System.out.println("Position is null immediately after setting it");
                  }

                  System.out.println("Current Insert Locations After Setting: ");

                  for (int y = 0; y < this.owner.comboBoxes.size(); y++)
                  {
                    PositionComboBox tempCombo = (PositionComboBox) this.owner.comboBoxes.get(y);

                    Position tempPosition = tempCombo.getPosition();

                    if (tempPosition != null) {
                      System.out.println("Position: " + tempPosition.getOffset());
                    } else {
                      System.out.println("Position is null");
                    }
                  }
                }
                catch (BadLocationException e1)
                {
                  System.out.println("Bad Position Location");
                }
              }
              else
              {
                System.out.println("Not a real insert or an error");
                start = currentStart + 2;
              }

            }
            else
            {
              start = currentStart + 2;
            }

          }

          System.out.println("Current Insert Locations: ");

          for (int y = 0; y < this.owner.comboBoxes.size(); y++)
          {
            PositionComboBox tempCombo = (PositionComboBox) this.owner.comboBoxes.get(y);

            Position tempPosition = tempCombo.getPosition();

            if (tempPosition != null) {
              System.out.println("Position: " + tempPosition.getOffset());
            } else {
              System.out.println("Position is null");
            }
          }

          textPane.setMinimumSize(new Dimension(500, 350));
          textPane.setMaximumSize(new Dimension(500, 350));
          textPane.setPreferredSize(new Dimension(500, 400));

          // Register a popup menu with Spell Check
          SpellChecker.register(textPane);
          textPane.addMouseListener(new PopupListener(SpellChecker.createCheckerPopup()));
          textPane.addMouseListener(new TextPopupMenu());

          Object[] options = { "OK", "Cancel" };

          // Execution waits here until the dialog closes. result is the index of the chosen
          // option, so 0 is OK, while Cancel (1) and closing the window (-1) discard the edits.
          int result = JOptionPane.showOptionDialog(Main.frame, dialog, "Enter Comment Text",
              JOptionPane.DEFAULT_OPTION, JOptionPane.DEFAULT_OPTION, null, options, options[0]);

          if (result == 0)
          {
            String fullText = "", comma = "";
            fullText = textPane.getText();
            // PositionComparator orders the boxes before the write-back so they can be spliced
            // from the last to the first.
            Collections.sort(this.owner.comboBoxes, new PositionComparator());

            // Each splice replaces the box's single character with a longer token, which shifts
            // only the text after its offset. With the list in ascending offset order, working
            // from the last box back keeps the offsets of earlier boxes valid.
            for (int counter = this.owner.comboBoxes.size() - 1; counter > -1; counter--)
            {
              String newInsertName = null, itemSelected = (String) ((PositionComboBox) this.owner.comboBoxes.get(counter)).getSelectedItem();

              // An empty selection writes the bare name; a non-empty one writes name::selection.
              if (itemSelected.length() > 0)
              {
                newInsertName = "::" + itemSelected + ">>";
              }
              else {
                newInsertName = ">>";
              }
              // Keeps the text before the box, then the box's name without its last two characters
              // plus the new ending, then the text after the box's one character. Example: a box
              // named '<<Size>>' with 'Large' selected becomes '<<Size::Large>>'.
              fullText = fullText.substring(0, ((PositionComboBox) this.owner.comboBoxes.get(counter)).getPosition().getOffset())
                  + ((PositionComboBox) this.owner.comboBoxes.get(counter)).getName().substring(0, ((PositionComboBox) this.owner.comboBoxes
                      .get(counter)).getName().length() - 2)
                  + newInsertName
                  + fullText.substring(((PositionComboBox) this.owner.comboBoxes.get(counter)).getPosition().getOffset() + 1, fullText.length());
            }

            // Any colour other than black is saved as a ||index|| prefix, the form that the read
            // path above detects by its ||.
            if (!textPane.getForeground().equals(Color.black))
            {
              fullText = "||" + AdvancedColorsPanel.indexOfColor(textPane.getForeground()) + "||" + fullText;
            }

            // Empty text leaves the row unchanged instead of storing an empty comment.
            if ((fullText != null) && (fullText.length() > 0))
            {
              this.owner.damageStatuses.setElementAt(fullText, row);
              this.owner.damageList.updateUI();
            }
          }
        }
      }
      else
      {
        System.out.println("First click or last more than 600ms ago: " + diff + " row "
            + this.owner.damageList.locationToIndex(e.getPoint()));
        System.out.println("Selected rows before current click: " + Arrays.toString(this.owner.damageList.getSelectedIndices()));
        clickedRow = this.owner.damageList.locationToIndex(e.getPoint());
        lastClickTime = new java.util.Date();
      }
    }
  }

  public void mouseEntered(MouseEvent e)
  {
    ;
  }

  public void mouseExited(MouseEvent e)
  {
    ;
  }
}
