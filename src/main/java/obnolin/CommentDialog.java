package obnolin;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextPane;
import javax.swing.text.BadLocationException;

/**
 * The comment editor of the add and edit comment popups: the comment text, with a drop-down in it for each
 * insert, a chooser that puts an insert at the caret, the comment colour (advanced colours only) and the
 * [[Caption]] and [[Note]] tags.
 */
@SuppressWarnings("serial")
public class CommentDialog extends JPanel {

    JTextPane textPane = new JTextPane();
    /**
     * The caller's list. handleAction appends each drop-down it inserts, so the caller can reach
     * every insert in the text.
     */
    List positionBoxes;
    boolean caretAtStart = false;
    boolean keyWasTyped = false;
    JPanel dialogPanel = new JPanel();
    Component optionalComponent;
    JComboBox insertBox = new JComboBox(Insert.getInserts().toArray());

    public CommentDialog(ArrayList positionBoxes) {
        super(new BorderLayout());
        this.positionBoxes = positionBoxes;
        textPane.setForeground(Color.BLACK); // the callers take any other colour for a chosen comment colour
        textPane.addKeyListener(new ComboBoxCaretTracker(this));

        // With nothing selected, no insert goes into the text until the user actually picks one.
        insertBox.setSelectedIndex(-1);
        insertBox.setMaximumRowCount(26);
        insertBox.addActionListener(new EditorActionForwarder(this));

        Vector colors = new Vector();
        for (int i = 0; i < MainFrame.templateInfo.getAdvancedColors().size(); i++) {
            colors.add(Localizer.decodeHexColor((String) MainFrame.templateInfo.getAdvancedColors().get(i)));
        }
        JComboBox colorBox = new JComboBox(colors);
        colorBox.setRenderer(new ColorCellRenderer(this));
        colorBox.addActionListener(new ColorChoiceListener(this, colorBox));
        colorBox.setVisible(MainFrame.templateInfo.isAdvancedColorOptions());

        JPanel choicePanel = new JPanel();
        choicePanel.add(new JLabel(Localizer.translate("Insert", Localizer.STYLE_PLAIN)));
        choicePanel.add(insertBox);
        choicePanel.add(colorBox);

        // the tags are clicked in at the caret; captions only serve damage comments
        JLabel captionLabel = new JLabel("[[" + Localizer.translate("Caption", Localizer.STYLE_PLAIN) + "]]");
        captionLabel.addMouseListener(new CaptionInsertListener(this));
        JLabel noteLabel = new JLabel("[[" + Localizer.translate("Note", Localizer.STYLE_PLAIN) + "]]");
        noteLabel.addMouseListener(new NoteInsertListener(this));
        optionalComponent = captionLabel;
        dialogPanel.add(captionLabel);
        dialogPanel.add(noteLabel);

        add(choicePanel, BorderLayout.NORTH);
        add(new JScrollPane(textPane), BorderLayout.CENTER);
        add(dialogPanel, BorderLayout.SOUTH);
    }

    public JTextPane getTextPane() {
        return textPane;
    }

    // puts a drop-down of the chosen insert into the text at the caret
    void handleAction(ActionEvent e) {
        PositionComboBox comboBox = ((Insert) insertBox.getSelectedItem()).getInsertCombobox();
        // Capping the size at the preferred size keeps the embedded drop-down from stretching
        // across the text line.
        comboBox.setMaximumSize(comboBox.getPreferredSize());
        comboBox.setMaximumRowCount(26);
        // The caret is read before insertComponent moves it past the new component. The Position
        // made at this offset then moves with the text as edits are made before it.
        int pos = textPane.getCaretPosition();
        textPane.insertComponent(comboBox);
        try {
            comboBox.setPosition(textPane.getDocument().createPosition(pos));
        } catch (BadLocationException ble) {
            System.out.println("Bad Position Location");
        }
        positionBoxes.add(comboBox);
        // Focus goes back to the text so typing carries on after the insert.
        textPane.requestFocus();
    }
}
