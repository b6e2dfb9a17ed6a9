/*
 * Edits a Color table cell through a borderless button that opens a modal JColorChooser dialog.
 * getTableCellEditorComponent stores the cell's color and returns the button. A click shows the
 * dialog, and the dialog's OK button writes the chosen color back into the shared color field.
 * fireEditingStopped then makes the table read that color through getCellEditorValue.
 */
package obnolin;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dialog;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.AbstractCellEditor;
import javax.swing.JButton;
import javax.swing.JColorChooser;
import javax.swing.JDialog;
import javax.swing.JTable;
import javax.swing.table.TableCellEditor;

public class ColorCellEditor extends AbstractCellEditor implements
		ActionListener, TableCellEditor
{
	Color color;

	JButton button;

	JColorChooser chooser;

	JDialog dialog;

	public ColorCellEditor()
	{
		button = new JButton();
		button.setActionCommand("edit");
		button.addActionListener(this);
		button.setBorderPainted(false);

		// Set up the dialog that the button brings up.
		chooser = new JColorChooser();
		dialog = JColorChooser.createDialog(button, "Pick a Color", true,
				chooser, this, null);
		dialog.setModalityType(Dialog.ModalityType.APPLICATION_MODAL);
	}

	@Override
	public void actionPerformed(ActionEvent e)
	{
		// The editor button sends "edit"; any other command comes from the dialog's OK listener,
		// while Cancel has no listener and leaves color unchanged.
		if ("edit".equals(e.getActionCommand()))
		{
			button.setBackground(color);
			chooser.setColor(color);
			dialog.setVisible(true);

			fireEditingStopped(); // Make the renderer reappear.

		} else
		{ // User pressed dialog's "OK" button.

			color = chooser.getColor();
		}
	}

	@Override
	public Object getCellEditorValue()
	{
		return color;
	}

	@Override
	public Component getTableCellEditorComponent(JTable table, Object value,
			boolean isSelected, int row, int column)
	{
		color = (Color) value;
		return button;
	}
}
