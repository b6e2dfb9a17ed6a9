/*
 * A clickable swatch for the text color. A click opens a JColorChooser, and a chosen color is
 * written into the dialog's textColor before updatePreview restyles the editor. Pressing and
 * releasing swap the bevel border so it behaves like a button, and entering or leaving the swatch
 * switches the dialog's cursor between default and hand.
 */
package obnolin;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Graphics;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;

import javax.swing.BorderFactory;
import javax.swing.JColorChooser;
import javax.swing.JPanel;

class ColorSwatchPanel2 extends JPanel
  implements MouseListener, MouseMotionListener
{
	Color color;
	AddTextDialog dialog;

	Cursor defaultCursor = new Cursor(0);
	Cursor handCursor = new Cursor(12);

	ColorSwatchPanel2(AddTextDialog paramAddTextDialog) {
		repaint();

		dialog = paramAddTextDialog;
		color = dialog.textColor;

		addMouseListener(this);
		addMouseMotionListener(this);

		setBorder(BorderFactory.createRaisedBevelBorder());
	}

	public void paintComponent(Graphics paramGraphics) {
		paramGraphics.setColor(color);
		// Fills a fixed 500 by 500 square from the origin; painting is clipped to the panel's
		// bounds, so the whole swatch is covered.
		paramGraphics.fillRect(0, 0, 500, 500);
	}

	public void mousePressed(MouseEvent paramMouseEvent) {
		setBorder(BorderFactory.createLoweredBevelBorder());
	}

	public void mouseReleased(MouseEvent paramMouseEvent) {
		setBorder(BorderFactory.createRaisedBevelBorder());
	}

	public void mouseExited(MouseEvent paramMouseEvent) {
		dialog.setCursor(defaultCursor);
	}

	public void mouseEntered(MouseEvent paramMouseEvent) {
		dialog.setCursor(handCursor);
	}

	public void mouseClicked(MouseEvent paramMouseEvent) {
		// The chooser returns null when cancelled, so the else branch restores the dialog's
		// current text color.
		color = JColorChooser.showDialog(this, "Select Color", getBackground());

		if (color != null) {
			dialog.textColor = color;
			dialog.updatePreview();
		} else {
			color = dialog.textColor;
		}
		repaint();
	}

	public void mouseDragged(MouseEvent paramMouseEvent)
	{
	}

	public void mouseMoved(MouseEvent paramMouseEvent)
	{
	}
}
