/*
 * Shows a clickable swatch of an AddTextDialog's highlight color and lets the user pick a new
 * color with a color chooser. At construction the panel copies the dialog's color and enabled
 * flag. A color the user accepts is written back to parentDialog.highlightColor. While the swatch
 * is disabled, a click only shows a warning and hovering keeps the default cursor. Pressing and
 * releasing the mouse swap lowered and raised bevel borders to give the swatch a button-like look.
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
import javax.swing.JOptionPane;
import javax.swing.JPanel;

class ColorSwatchPanel
   extends JPanel
   implements MouseListener, MouseMotionListener
{
   Cursor          defaultCursor   = new Cursor (Cursor.DEFAULT_CURSOR);

   Cursor          highlightCursor = new Cursor (Cursor.HAND_CURSOR);

   Color           highlightColor;

   AddTextDialog   parentDialog;

   boolean         highlightEnabled = false;


   ColorSwatchPanel (AddTextDialog parent)
   {
      repaint ();

      if (parent == null)
         System.out.println ("parentDiag == null");

      if (parent.highlightColor == null)
         System.out.println ("this.currColor == null");

      parentDialog = parent;
      // A new Color is built from the red, green and blue parts, so the panel holds its own fully
      // opaque instance and any alpha is dropped.
      highlightColor = new Color (parent.highlightColor.getRed (), parent.highlightColor.getGreen (), parent.highlightColor.getBlue ());
      highlightEnabled = parent.highlightEnabled;

      addMouseListener (this);
      addMouseMotionListener (this);

      setBorder (BorderFactory.createRaisedBevelBorder ());
   }

   /**
    * This overrides Component.enable(boolean) only to toggle whether clicks open the chooser. It
    * does not call super, so the component's own enabled state is untouched.
    */
   public void enable (boolean flag)
   {
      highlightEnabled = flag;
   }

   public void paintComponent (Graphics g)
   {
      g.setColor (highlightColor);
      // A fixed 500 by 500 area is filled, and anything beyond the panel bounds is clipped.
      g.fillRect (0, 0, 500, 500);
   }

   public void mousePressed (MouseEvent event)
   {
      if (highlightEnabled)
      {
         setBorder (BorderFactory.createLoweredBevelBorder ());
      }
   }

   public void mouseReleased (MouseEvent event)
   {
      setBorder (BorderFactory.createRaisedBevelBorder ());
   }

   /**
    * The cursor is set on the whole parent dialog, not this panel, so it must be reset on exit.
    */
   public void mouseExited (MouseEvent event)
   {
      parentDialog.setCursor (defaultCursor);
   }

   public void mouseEntered (MouseEvent event)
   {
      if (highlightEnabled)
      {
         parentDialog.setCursor (highlightCursor);
      }
   }

   public void mouseClicked (MouseEvent event)
   {
      if (highlightEnabled)
      {
         // The chooser opens on the panel's background color, not highlightColor, and returns null
         // when the user cancels.
         highlightColor = JColorChooser.showDialog (this, "Select Color", getBackground ());

         // On cancel the dialog's current color is copied back, so highlightColor never stays null
         // for the next paint.
         if (highlightColor != null)
            parentDialog.highlightColor = highlightColor;
         else
            highlightColor = parentDialog.highlightColor;

         repaint ();
      } else
      {
         JOptionPane.showMessageDialog (null, "Enable Highlight option before selecting highlight color",
            "Cannot select highlight color", JOptionPane.WARNING_MESSAGE);
      }
   }

   public void mouseDragged (MouseEvent event)
   {
   }

   public void mouseMoved (MouseEvent event)
   {
   }

}
