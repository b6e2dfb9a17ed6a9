/*
 * Shows the image in a label and lets the user pick a crop rectangle with two left clicks inside
 * it. The first click fixes one corner and starts selecting. Mouse movement then updates the
 * opposite corner and redraws a dashed red rectangle. The second click fixes that corner, draws
 * the rectangle and hands both corners to the dialog's crop. A thread started in the constructor
 * posts a CropPanelRefresher to the Swing event thread every 100 ms until stopRequested is set.
 */
package obnolin;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Stroke;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

class CropPanel extends JPanel implements MouseListener, MouseMotionListener, Runnable
{
  Thread refreshThread;
  CropDialog dialog;
  ImageIcon icon = null;
  public volatile boolean stopRequested = false; // Set to stop the refresh thread
  int state = 0;
  Image overlay = null;
  Color selectionColor = Color.RED;
  /**
   * Corner coordinates are relative to iconLabel, since the listeners are registered on the label
   * and not on the panel.
   */
  int startX, startY, endX, endY;
  JLabel iconLabel;
  Cursor defaultCursor = new Cursor(Cursor.DEFAULT_CURSOR),
      crosshairCursor = new Cursor(Cursor.CROSSHAIR_CURSOR);
  /**
   * insideImage follows enter and exit events on the label, and clicks made while it is false are
   * ignored.
   */
  boolean selecting = false, insideImage = false;

  final BasicStroke dashedStroke = new BasicStroke(1.5f, BasicStroke.CAP_SQUARE,
      BasicStroke.JOIN_BEVEL, 10.0f, new float[] { 8, 8 }, 0.0f);

  CropPanel(ImageIcon icon, CropDialog dialog)
  {
    this.icon = icon;
    this.dialog = dialog;
    iconLabel = new JLabel(icon);
    this.add(iconLabel);
    // The refresh thread starts as soon as the panel is built and runs until stopRequested is set.
    refreshThread = new Thread(this);
    refreshThread.start();
    iconLabel.addMouseListener(this);
    iconLabel.addMouseMotionListener(this);
  }

  public void run()
  {
    while (!stopRequested) {
      SwingUtilities.invokeLater(new CropPanelRefresher(this));

      try {
        Thread.sleep(100);
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
  }

  public void mousePressed(MouseEvent e) {
    ;
  }

  public void mouseReleased(MouseEvent e) {
    ;
  }

  public void mouseExited(MouseEvent e) {
    insideImage = false;
    dialog.setCursor(defaultCursor);
  }

  public void mouseEntered(MouseEvent e) {
    insideImage = true;
    dialog.setCursor(crosshairCursor);
  }

  /**
   * Any other button only repaints and restores the instruction text; it does not end a selection
   * in progress.
   */
  public void mouseClicked(MouseEvent e) {
    int button = e.getButton();

    if (button == MouseEvent.BUTTON1) {
      if (selecting == false && insideImage)
      {
        startX = e.getX();
        startY = e.getY();
        selecting = true;
      }
      else if (selecting == true && insideImage)
      {
        endX = e.getX();
        endY = e.getY();
        selecting = false;
        repaint();
        drawSelectionRect();
        cropImage();
      }
    }
    else
    {
      repaint();
      dialog.descriptionLabel.setText(Localizer.translate("Click_Perform", Localizer.STYLE_PLAIN));
    }
  }

  public void mouseDragged(MouseEvent e)
  {
    ;
  }

  /**
   * The repaint requested here runs later and wipes the rectangle drawn just after it, which is
   * why the refresher redraws the rectangle on every tick.
   */
  public void mouseMoved(MouseEvent e) {
    endX = e.getX();
    endY = e.getY();
    repaint();
    if (selecting) {
      drawSelectionRect();
    }
  }

  /**
   * Draws on the label's Graphics rather than in a paint method, so the next repaint erases it.
   * The branches normalise the corners to a top-left origin with positive sizes; equal x or y
   * values fall to the last branch.
   */
  void drawSelectionRect() {
    Graphics2D pad2 = (Graphics2D)iconLabel.getGraphics();
    Stroke oldStroke = pad2.getStroke();
    pad2.setStroke(dashedStroke);
    pad2.setColor(selectionColor);

    if (startX < endX && startY < endY)
      pad2.drawRect(startX, startY, endX - startX, endY - startY);
    else if (startX > endX && startY < endY)
      pad2.drawRect(endX, startY, startX - endX, endY - startY);
    else if (startX < endX && startY > endY)
      pad2.drawRect(startX, endY, endX - startX, startY - endY);
    else pad2.drawRect(endX, endY, startX - endX, startY - endY);

    pad2.setStroke(oldStroke);
  }

  void cropImage() {
    dialog.crop(icon, startX, startY, endX, endY);
  }

}
