/*
 * Contract for drawable shapes that a canvas can place, hit-test, edit by dragging, rotate, scale,
 * mirror and copy. Every shape is described by four corners, read and written through the
 * getX/getY and setX/setY pairs.
 */
package obnolin.layout.shapes;

import obnolin.layout.main.Stroke;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.ImageObserver;

import javax.swing.ImageIcon;

public interface Shapes {

    public void draw(Graphics2D g, ImageObserver obs);

    public void setX1(double x1);

    public void setY1(double y1);

    public void setX2(double x2);

    public void setY2(double y2);

    public void setX3(double x3);

    public void setY3(double y3);

    public void setX4(double x4);

    public void setY4(double y4);

    public void setEditMode(boolean isEditMode);

    public double getX1();

    public double getY1();

    public double getX2();

    public double getY2();

    public double getX3();

    public double getY3();

    public double getX4();

    public double getY4();

    public boolean getEditMode();

    public void setStart(int sx, int sy);

    public void setEnd(int ex, int ey);

    public Shapes createNew();

    public Shapes createCopy();

    public boolean detectHover(int mousePointX, int mousePointY);

    /**
     * Returns a code for the part under the cursor, which later doEdit calls act on; in
     * ScalarImage, -1 means nothing was hit.
     */
    public int detectEditHover(int mousePointX, int mousePointY);

    public void doEdit(int mousePointX, int mousePointY);

    public void scale(double scaleFactor);

    /**
     * ScalarImage treats degrees as an absolute angle, not an increment.
     */
    public void rotate(double degrees);

    public void flip(int type);

    /**
     * Records the press position and current corners that doEdit measures later mouse positions
     * against.
     */
    public void setDragStartPoint(int mousePointX, int mousePointY);

    public void setSaveMode(boolean isSaveMode);

    public void setStyle(Stroke style);

    public void setFillStyle(int fillStyle);

    public void setColor(Color color);

    public void setFillColor1(Color color);

    public void setFillColor2(Color color);

    public Stroke getStyle();

    public int getFillStyle();

    public Color getColor();

    public Color getFillColor1();

    public Color getFillColor2();

    public ImageIcon getImage();

    public void setImage(ImageIcon image);

    public Font getFont();

    public void setFont(Font font);
}
