package obnolin;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Polygon;
import java.awt.RenderingHints;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;

import javax.imageio.ImageIO;
import javax.swing.ImageIcon;

/**
 * The drawing surface of the ImageEditDialog. Shows the photo being edited and lets the
 * user drag a line, arrow, rectangle, circle or oval onto it (in the photo editing colour
 * and line thickness of the company settings), drag the area to crop, place the text chosen
 * in AddTextDialog and move an overlay image. Every finished change goes to the dialog
 * (applyIcon, cropImage, applyRotatedIcon), which keeps the pixels and the undo stack.
 */
class ImageCanvas extends TextAnnotation implements MouseListener, MouseMotionListener
{
    final ImageEditDialog owner;
    ImageIcon currentIcon;   // the image as it is now
    int drawMode = 0;        // 0 none, 1 line, 2 arrow, 3 rectangle, 4 circle, 5 crop, 7 move the overlay, 8 oval
    boolean drawing = false; // a drag is in progress
    boolean overlayActive = false;
    int startX, startY, endX, endY;
    Image overlayImage;
    /**
     * overlayScale is a percent applied to both sides with integer division: at 50, a 201x100
     * overlay is drawn 100x50.
     */
    int overlayWidth, overlayHeight, overlayX, overlayY, overlayScale = 100;
    Dimension laidOutSize;

    ImageCanvas(ImageIcon icon, ImageEditDialog owner)
    {
        this.owner = owner;
        currentIcon = icon;
        addMouseListener(this);
        addMouseMotionListener(this);
    }

    @Override
    public Dimension getPreferredSize()
    {
        return new Dimension(currentIcon.getIconWidth(), currentIcon.getIconHeight());
    }

    @Override
    protected void paintComponent(Graphics g)
    {
        super.paintComponent(g);
        // laidOutSize starts null, so the first paint always revalidates; after that only a change
        // of image size does.
        if (!getPreferredSize().equals(laidOutSize))
        {//the image was cropped, rotated or undone to another size
            laidOutSize = getPreferredSize();
            revalidate();
        }
        Graphics2D g2 = (Graphics2D) g;
        g2.drawImage(currentIcon.getImage(), 0, 0, this);
        if (overlayActive)
        {//the overlay is shown as a box while it is dragged, and as the image once it is dropped
            if (drawing)
                g2.drawRect(overlayX, overlayY, overlayWidth * overlayScale / 100, overlayHeight * overlayScale / 100);
            else
                g2.drawImage(overlayImage, overlayX, overlayY, overlayWidth * overlayScale / 100, overlayHeight * overlayScale / 100, this);
        }
        else if (drawing)
            drawShape(g2);
        if (kind == 6 && committed)
            drawText(g2, endX, endY);
        // The thumbnail is repainted on every paint so its view box follows scrolling and edits.
        if (owner.navigator != null)
            owner.navigator.repaint();
    }

    /** Draws the shape of the current mode from the start to the end point of the drag. */
    void drawShape(Graphics2D g)
    {
        // Normalises the drag so dragging up or left still gives a box with positive width and
        // height.
        int x = Math.min(startX, endX), y = Math.min(startY, endY);
        int w = Math.abs(endX - startX), h = Math.abs(endY - startY);
        g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        if (drawMode == 5)
        {//the area to keep
            g.setColor(Color.BLACK);
            // One pixel wide, dashed 4 on and 4 off, so the crop box stays apart from the drawing
            // colour.
            g.setStroke(new BasicStroke(1, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER, 1, new float[] {4, 4}, 0));
            g.drawRect(x, y, w, h);
            return;
        }
        float thickness = MainFrame.companyInfo.getLineThickness();
        g.setColor(MainFrame.companyInfo.getPhotoEditingColor());
        g.setStroke(new BasicStroke(thickness, BasicStroke.CAP_ROUND, BasicStroke.JOIN_ROUND));
        if (drawMode == 1 || drawMode == 2)
            g.drawLine(startX, startY, endX, endY);
        if (drawMode == 2)
        {//arrow head at the end point
            // The two back corners lie length pixels behind the tip, 0.4 rad either side of the
            // line; a thickness of 2 gives a head 16 pixels long.
            double angle = Math.atan2(endY - startY, endX - startX);
            double length = 10 + 3 * thickness;
            Polygon head = new Polygon();
            head.addPoint(endX, endY);
            head.addPoint((int) (endX - length * Math.cos(angle - 0.4)), (int) (endY - length * Math.sin(angle - 0.4)));
            head.addPoint((int) (endX - length * Math.cos(angle + 0.4)), (int) (endY - length * Math.sin(angle + 0.4)));
            g.fillPolygon(head);
        }
        else if (drawMode == 3)
            g.drawRect(x, y, w, h);
        else if (drawMode == 4)
        {//the circle takes the larger side of the drag
            int d = Math.max(w, h);
            // The square is anchored at the start point and grows toward the drag: from (100,100)
            // dragged 30 right and 50 up, d is 50 and the box starts at (100,50).
            g.drawOval(endX < startX ? startX - d : startX, endY < startY ? startY - d : startY, d, d);
        }
        else if (drawMode == 8)
            g.drawOval(x, y, w, h);
    }

    /** A copy of the current image to draw on. */
    BufferedImage copyImage()
    {
        // TYPE_INT_RGB has no alpha, so any transparency of the current image is lost in the copy.
        BufferedImage copy = new BufferedImage(currentIcon.getIconWidth(), currentIcon.getIconHeight(), BufferedImage.TYPE_INT_RGB);
        Graphics2D g = copy.createGraphics();
        g.drawImage(currentIcon.getImage(), 0, 0, null);
        g.dispose();
        return copy;
    }

    /** Makes the drawn-on copy the current image, as an undoable step. */
    void apply(BufferedImage image)
    {
        currentIcon = new ImageIcon(image);
        owner.applyIcon(currentIcon);
        repaint();
    }

    void rotate(double degrees)
    {
        int w = currentIcon.getIconWidth(), h = currentIcon.getIconHeight();
        // Width and height swap, which fits quarter turns; the translations turn the image about
        // its centre into the swapped frame.
        BufferedImage rotated = new BufferedImage(h, w, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = rotated.createGraphics();
        g.translate(h / 2.0, w / 2.0);
        g.rotate(Math.toRadians(degrees));
        g.translate(-w / 2.0, -h / 2.0);
        g.drawImage(currentIcon.getImage(), 0, 0, null);
        g.dispose();
        currentIcon = new ImageIcon(rotated);
        owner.applyRotatedIcon(currentIcon);
        repaint();
    }

    void saveImage(File file)
    {
        try
        {
            // A failed write is only printed; the caller gets no sign of it.
            ImageIO.write(copyImage(), "jpg", file);
        }
        catch (IOException e)
        {
            e.printStackTrace();
        }
    }

    /** Lets go of the overlay and of any drag in progress. */
    void cleanUp()
    {
        overlayImage = null;
        overlayActive = false;
        drawing = false;
    }

    /** Ends the drawing in progress; an overlay still active is put into the image (the OK of the overlay mode). */
    void cancelDrawing()
    {
        if (overlayActive)
        {
            BufferedImage image = copyImage();
            Graphics2D g = image.createGraphics();
            g.drawImage(overlayImage, overlayX, overlayY, overlayWidth * overlayScale / 100, overlayHeight * overlayScale / 100, null);
            g.dispose();
            apply(image);
        }
        // cleanUp comes after the merge, since it clears the overlay image the merge draws.
        cleanUp();
        repaint();
    }

    void setOverlayImage(Image image, int width, int height)
    {
        overlayImage = image;
        overlayWidth = width;
        overlayHeight = height;
        overlayX = 0;
        overlayY = 0;
        overlayScale = 100;
        repaint();
    }

    /** Set by the slider of the overlay mode: the size of the overlay image in percent. */
    void setBrightness(int percent)
    {
        // The value scales the overlay's width and height, as a percent of the size given to
        // setOverlayImage.
        overlayScale = percent;
        repaint();
    }

    public void mousePressed(MouseEvent e)
    {
        // A text waiting to be placed takes the click before any draw mode.
        if (kind == 6 && committed)
        {//place the text chosen in AddTextDialog
            BufferedImage image = copyImage();
            Graphics2D g = image.createGraphics();
            drawText(g, e.getX(), e.getY());
            g.dispose();
            apply(image);
            clear();
        }
        else if (drawMode == 7 && overlayActive)
        {//grab the overlay where it was pressed
            // In move mode start holds the grab offset inside the overlay, not an image point, so
            // dragging keeps the overlay from jumping under the mouse.
            startX = e.getX() - overlayX;
            startY = e.getY() - overlayY;
            drawing = true;
        }
        else if (drawMode != 0)
        {
            // Start and end are equal, so a click with no drag draws nothing on release.
            startX = endX = e.getX();
            startY = endY = e.getY();
            drawing = true;
        }
    }

    public void mouseDragged(MouseEvent e)
    {
        if (drawing && drawMode == 7)
        {
            overlayX = e.getX() - startX;
            overlayY = e.getY() - startY;
        }
        else
        {
            endX = e.getX();
            endY = e.getY();
        }
        repaint();
    }

    public void mouseReleased(MouseEvent e)
    {
        if (!drawing)
            return;
        drawing = false;
        if (drawMode == 5)
        {//keep the part of the image inside the box
            int w = currentIcon.getIconWidth(), h = currentIcon.getIconHeight();
            // Both corners are clamped to the image, so a drag past an edge crops at that edge; a
            // box of no width or height is ignored.
            int x1 = Math.max(0, Math.min(w, startX)), y1 = Math.max(0, Math.min(h, startY));
            int x2 = Math.max(0, Math.min(w, endX)), y2 = Math.max(0, Math.min(h, endY));
            if (x1 != x2 && y1 != y2)
                owner.cropImage(currentIcon, x1, y1, x2, y2);
        }
        else if (drawMode != 7 && (startX != endX || startY != endY))
        {
            BufferedImage image = copyImage();
            Graphics2D g = image.createGraphics();
            drawShape(g);
            g.dispose();
            apply(image);
        }
        repaint();
    }

    public void mouseMoved(MouseEvent e)
    {
        if (kind == 6 && committed)
        {//the text follows the mouse until it is placed
            // endX and endY double as the text position read by paintComponent.
            endX = e.getX();
            endY = e.getY();
            repaint();
        }
    }

    public void mouseClicked(MouseEvent e) {}
    public void mouseEntered(MouseEvent e) {}
    public void mouseExited(MouseEvent e) {}
}
