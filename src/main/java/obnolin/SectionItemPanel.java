/*
 * Builds a one-column bar with a description text field, a combo box of eight translated separator
 * choices and five buttons: add, delete, move up, move down and sort. It attaches no listeners
 * itself; code holding the panel reads the field and combo box and wires up the buttons through
 * the getters.
 */
package obnolin;

import java.awt.GridLayout;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * The edit-mode bar beside a comment list (damage and selection panels): the description printed before the
 * comments, the separator between them, and the add, delete, move and sort buttons.
 */
@SuppressWarnings("serial")
public class SectionItemPanel extends JPanel {

    JTextField descriptionField = new JTextField();
    /**
     * The order of the items counts: removeNumberingItems drops indices 6 and 7, the two numbering
     * choices.
     */
    JComboBox separatorCombo = new JComboBox(new String[] { Localizer.translate("Comma", Localizer.STYLE_PLAIN),
            Localizer.translate("Bullet", Localizer.STYLE_PLAIN), Localizer.translate("Period", Localizer.STYLE_PLAIN),
            Localizer.translate("New_Line", Localizer.STYLE_PLAIN), Localizer.translate("New_Line_Bullet", Localizer.STYLE_PLAIN),
            Localizer.translate("New_Line_Blank", Localizer.STYLE_PLAIN), Localizer.translate("Numbering", Localizer.STYLE_PLAIN),
            Localizer.translate("New_Line_Numbering", Localizer.STYLE_PLAIN) });
    JButton addButton = new JButton(Localizer.translate("Add", Localizer.STYLE_CENTERED));
    JButton deleteButton = new JButton(Localizer.translate("Delete", Localizer.STYLE_CENTERED));
    JButton moveUpButton = new JButton(Localizer.translate("Move_Up", Localizer.STYLE_CENTERED));
    JButton moveDownButton = new JButton(Localizer.translate("Move_Down", Localizer.STYLE_CENTERED));
    JButton sortButton = new JButton(Localizer.translate("Sort", Localizer.STYLE_CENTERED));

    public SectionItemPanel() {
        // Zero rows with one column puts the seven components one under another in rows of equal
        // height.
        setLayout(new GridLayout(0, 1));
        descriptionField.setToolTipText(Localizer.translate("Print_Description", Localizer.STYLE_PLAIN));
        add(descriptionField);
        add(separatorCombo);
        add(addButton);
        add(deleteButton);
        add(moveUpButton);
        add(moveDownButton);
        add(sortButton);
    }

    // selection panels do not number their comments
    public void removeNumberingItems() {
        // Index 7 goes first so that index 6 still names Numbering; removing 6 first would shift
        // New_Line_Numbering down and leave no index 7. This expects all eight items to be
        // present.
        separatorCombo.removeItemAt(7);
        separatorCombo.removeItemAt(6);
    }

    public JTextField getDescriptionField() { return descriptionField; }
    public JComboBox getSeparatorCombo() { return separatorCombo; }
    public JButton getAddButton() { return addButton; }
    public JButton getDeleteButton() { return deleteButton; }
    public JButton getMoveUpButton() { return moveUpButton; }
    public JButton getMoveDownButton() { return moveDownButton; }
    public JButton getSortButton() { return sortButton; }
}
