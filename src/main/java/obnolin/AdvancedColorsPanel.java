/*
 * Builds an editor for the template's advanced color list: a table backed by ColorTableModel,
 * whose Color cells are drawn by ColorRenderer and edited by ColorCellEditor, and beside it a
 * vertical column of move, add and delete buttons plus a checkbox. All four buttons share one
 * ColorButtonListener. The checkbox mirrors the advanced-color flag in MainFrame.templateInfo.
 * Colors are kept there as hex strings, so swapColors and indexOfColor convert through Localizer.
 */
package obnolin;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.Box;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.TableModel;

public class AdvancedColorsPanel extends JPanel{

	TableModel colorModel;
	JTable colorTable;
	JCheckBox advancedCheckBox = new JCheckBox(Localizer.translate("Enable_Advanced_Colors", Localizer.STYLE_HTML));
	/**
	 * Created during field initialization, before the constructor body runs, so the buttons built
	 * below can all share this one instance.
	 */
	public ActionListener listener = new ColorButtonListener(this);

	public AdvancedColorsPanel() {
		colorModel = new ColorTableModel(this);
		//set up table and model
		colorTable = new JTable(colorModel);
		JScrollPane colorScrollPane = new JScrollPane(colorTable);
		colorTable.setDefaultRenderer(Color.class, new ColorRenderer(true));
		colorTable.setDefaultEditor(Color.class, new ColorCellEditor());
		// Columns 0 and 1 are held at 100 pixels so that widening the panel does not stretch them.
		colorTable.getColumnModel().getColumn(0).setPreferredWidth(100);
		colorTable.getColumnModel().getColumn(0).setMaxWidth(100);
		colorTable.getColumnModel().getColumn(1).setPreferredWidth(100);
		colorTable.getColumnModel().getColumn(1).setMaxWidth(100);
		setLayout(new BorderLayout());

		// Box(1) uses BoxLayout.Y_AXIS, stacking the buttons and spacer labels vertically.
		Box buttonBox = new Box(1);
		JButton up = new JButton(Localizer.translate("Move_Up", Localizer.STYLE_CENTERED));
		// The fixed names, unlike the translated captions, stay the same in every language.
		up.setName("Move Up");
		up.addActionListener(listener);
		JButton down = new JButton(Localizer.translate("Move_Down", Localizer.STYLE_CENTERED));
		down.setName("Move Down");
		down.addActionListener(listener);
		JButton add = new JButton(Localizer.translate("Add", Localizer.STYLE_CENTERED));
		add.setName("Add Color");
		add.setToolTipText("Add Color Description");
		add.addActionListener(listener);
		JButton delete = new JButton(Localizer.translate("Delete", Localizer.STYLE_CENTERED));
		delete.setName("Delete Color");
		delete.setToolTipText("Delete Color Description");
		delete.addActionListener(listener);
		JLabel description = new JLabel(Localizer.translate("Advanced_Colors_Description", Localizer.STYLE_CENTERED));

		//If it is set, check the advanced checkbox
		advancedCheckBox.setSelected(MainFrame.templateInfo.isAdvancedColorOptions());
		advancedCheckBox.addActionListener(new OwnerActionForwarder2(this));

		buttonBox.add(up);
		buttonBox.add(down);
		JLabel vspace = new JLabel("     ");
		buttonBox.add(vspace);
		buttonBox.add(add);
		buttonBox.add(delete);
		JLabel vspace1 = new JLabel("    ");
		buttonBox.add(vspace1);
		buttonBox.add(vspace);
		buttonBox.add(advancedCheckBox);

		add(description, BorderLayout.NORTH);
		add(colorScrollPane, BorderLayout.CENTER);
		add(buttonBox, BorderLayout.EAST);
	}

	/**
	 * Copies the checkbox state into templateInfo; the event itself is not used.
	 */
	private void saveAdvancedSetting(ActionEvent e) {
		MainFrame.templateInfo.setAdvancedColorOptions(advancedCheckBox.isSelected());
	}

	/** Swaps two colors */
	public void swapColors(int numberOne, int numberTwo) {
		// Entry numberTwo is read before any write, because the next line overwrites that row; for
		// swapColors(0, 2), row 2 gets entry 0's color and row 0 gets the saved entry 2 color,
		// both in column 1.
		Color numberTwoStore = Localizer.decodeHexColor((String) MainFrame.templateInfo.getAdvancedColors().get(numberTwo));
		colorTable.getModel().setValueAt(Localizer.decodeHexColor((String) MainFrame.templateInfo.getAdvancedColors().get(numberOne)), numberTwo, 1);
		colorTable.getModel().setValueAt(numberTwoStore, numberOne, 1);
	}

	/** Finds the selected color in the arraylist.
	 * @param color The color to find
	 * @return The index of the color, or -1 if it can't be found.
	 */
	public static int indexOfColor(Color color) {
		// Compares hex strings rather than Color objects and returns the first match, so an empty
		// list gives -1.
		for (int i = 0; i < MainFrame.templateInfo.getAdvancedColors().size(); i++) {
			if (MainFrame.templateInfo.getAdvancedColors().get(i).equals(Localizer.colorToHex(color))) {
				return i;
			}
		}
		return -1;
	}

	// lets the checkbox listener reach the private handler
	static void onAdvancedOptionChanged(AdvancedColorsPanel panel, ActionEvent e) {
		panel.saveAdvancedSetting(e);
	}

}
