package obnolin.layout.shapes;

import obnolin.layout.main.EditorPanel;
import obnolin.layout.main.Stroke;
import obnolin.layout.main.TextStylePanel;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.awt.font.FontRenderContext;
import java.awt.font.TextLayout;
import java.awt.image.ImageObserver;

import javax.swing.ImageIcon;
import javax.swing.JEditorPane;

/**
 * A class that is used as a text box. This holds text entered by the user with
 * it's formatting
 * 
 */
public class Text extends JEditorPane implements Shapes, FocusListener, KeyListener, MouseListener, MouseMotionListener {
    protected transient Cursor resetCursor;
    protected transient Cursor textCursor;
    protected transient Cursor forbiddenCursor;

    /** Used for detecting edit mode */
    protected transient boolean editMode = false;

    /** Used for detecting wether or not the text should be saved */
    protected transient boolean saveMode = false;

    /** Used to help detect the mous button pressed **/
    private int mouseButton = 0;

    public int x1 = 0;
    public int y1 = 0;
    public int x3 = 0;

    /** Used to store font for saving*/
    public Font font;
    public Color textCol, backCol;

    /** The text box that currently has the focus */
    public static Text currentFocus = null;

    /**
     * Creates a new instance of Text. Default size is 100 wide and the
     * preferred height of the text high
     */
    public Text() {
        // Width starts at 100. Height follows the text through the preferred size, as in
        // updateSize.
        setSize(100, (int)this.getPreferredSize().getHeight());

        this.setContentType("text/plain");

        // Default stuff
        makeEditable();

        // Add the Listeners neccesary
        addFocusListener(this);
        addMouseListener(this);
        addMouseMotionListener(this);
        addKeyListener(this);

        textCursor = new Cursor(Cursor.TEXT_CURSOR);

        Toolkit toolkit;
        toolkit = Toolkit.getDefaultToolkit();
        // Toolkit.getImage loads by file name, so this path is resolved against the working
        // directory. The cursor hot spot is the image's top-left corner.
        Image image = toolkit.getImage("icons/ForbiddenCursor.gif");
        this.forbiddenCursor = toolkit.createCustomCursor(image, new Point(0, 0), "img");
    }
    /** Used to set the current Focus*/

    private void makeEditable() {
        // Only one text box is editable at a time. makeProtected clears currentFocus, so the
        // assignment below must come after that call or the new focus would be lost.
        if (currentFocus != null) {
            currentFocus.makeProtected();
        }
        currentFocus = this;
        setEditable(true);
        getCaret().setVisible(true);
        setBorder(obnolin.layout.main.Theme.selectedBorder);
    }

    /** Used to remove the focus for this piece of text*/
    private void makeProtected() {
        currentFocus = null;
        setEditable(false);
        getCaret().setVisible(false);
        setBorder(obnolin.layout.main.Theme.emptyBorder);
    }

    @Override
    public void focusLost(FocusEvent e) {
    }

    @Override
    public void focusGained(FocusEvent e) {
    }

    @Override
    public void mouseClicked(MouseEvent arg0) {
        if (EditorPanel.globalEditMode) {
            makeEditable();
        }
    }

    @Override
    public void mouseEntered(MouseEvent arg0) {
        // Outside global edit mode, only the focused box shows the text cursor. Others show the
        // forbidden cursor and error border. The previous cursor is saved for mouseExited.
        if (EditorPanel.globalEditMode == false && currentFocus != this) {
            setBorder(obnolin.layout.main.Theme.errorBorder);
            resetCursor = this.getCursor();
            this.setCursor(this.forbiddenCursor);
        } else {
            setBorder(obnolin.layout.main.Theme.selectedBorder);
            resetCursor = this.getCursor();
            this.setCursor(this.textCursor);
        }
    }

    @Override
    public void mouseExited(MouseEvent arg0) {
        // Remove the border if not focused
        if (currentFocus != this)
            setBorder(obnolin.layout.main.Theme.emptyBorder);
        this.setCursor(this.resetCursor);
    }

    @Override
    public void mousePressed(MouseEvent arg0) {
        // The button is kept from the press so the drag handler knows which one is held.
        mouseButton = arg0.getButton();
    }

    @Override
    public void mouseReleased(MouseEvent arg0) {
    }

    @Override
    public void keyPressed(KeyEvent arg0) {
    }

    @Override
    public void keyReleased(KeyEvent arg0) {
    }

    @Override
    public void keyTyped(KeyEvent arg0) {
        // Typing can add lines, so the height is refreshed on each key.
        updateSize();
    }

    @Override
    public void mouseDragged(MouseEvent arg0) {
        // Event coordinates are relative to this box, so they are already the offset from its
        // current origin.
        int gx = arg0.getX(); // The mouse position relative to this text box
        int gy = arg0.getY();

        // measure the mouse displacement from the start
        int dx = gx;
        int dy = gy;

        // Button 1 moves the box: a box at (50,50) given a drag event at (5,3) moves to (55,53).
        // Other buttons set the width to the mouse x plus 10, so x = 120 gives 130. A non-positive
        // x leaves the width as it is.
        if (mouseButton == 1) {
            this.setStart(x1 + dx, y1 + dy); // Here we are using the previous positon + change
            this.updateSize();
        } else {
            if (gx > 0) {
                x3 = (int)(gx + 10);
            }
            this.updateSize();
        }

    }

    @Override
    public void mouseMoved(MouseEvent arg0) {
    }

    /** Keeps the text area the same hight as the text*/
    public void updateSize() {
        this.setSize(x3, (int)this.getPreferredSize().getHeight());
    }

    // Implemeting the methods
    @Override
    public void setStart(int x0, int y0) {
        x1 = x0;
        y1 = y0;
        this.setLocation(x0, y0);

        // A zero width means none has been set yet, so the default of 100 is used.
        if (x3 == 0)
            x3 = 100;
    }

    @Override
    public void setDragStartPoint(int xc, int yc) {

    }

    @Override
    public void setEnd(int xc, int yc) {
    }

    @Override
    public Shapes createNew() {
        Text t = new Text();

        // Then we have to set the fonts and colours as the users selections
        t.setColor(TextStylePanel.getTextColor());
        t.setFont(TextStylePanel.getTextFont());
        t.setFillColor1(TextStylePanel.getFillColor());

        return t;
    }

    @Override
    public Shapes createCopy() {
        return null;
    }

    /** used to remove the focus */
    public void removeFocus() {
        makeProtected();
    }

    @Override
    public int detectEditHover(int xc, int yc) {
        return 0;
    }

    @Override
    public double getX1() {
        return x1;
    }

    @Override
    public double getX2() {
        return 0;
    }

    @Override
    public double getX3() {
        return x3;
    }

    @Override
    public double getX4() {
        return 0;
    }

    @Override
    public double getY1() {
        return y1;
    }

    @Override
    public double getY2() {
        return 0;
    }

    @Override
    public double getY3() {
        return 0;
    }

    @Override
    public double getY4() {
        return 0;
    }

    @Override
    public boolean detectHover(int xc, int yc) {
        return false;
    }

    @Override
    public Font getFont() {
        return this.font;
    }

    @Override
    public Color getColor() {
        return textCol;
    }

    @Override
    public Color getFillColor1() {
        return backCol;
    }

    @Override
    public Color getFillColor2() {
        return null;
    }

    @Override
    public int getFillStyle() {
        return 0;
    }

    @Override
    public ImageIcon getImage() {
        return null;
    }

    @Override
    public Stroke getStyle() {
        return null;
    }

    @Override
    public void setFont(Font parFont) {
        // The font is also kept in a field because getFont returns that field and draw uses it.
        super.setFont(parFont);
        this.font = parFont;
    }

    @Override
    public void setX1(double coord) {
        x1 = (int)coord;
    }

    @Override
    public void setX2(double coord) {
    }

    @Override
    public void setX3(double coord) {
        x3 = (int)coord;
    }

    @Override
    public void setX4(double coord) {

    }

    @Override
    public void setY1(double coord) {
        y1 = (int)coord;
    }

    @Override
    public void setY2(double coord) {

    }

    @Override
    public void setY3(double coord) {

    }

    @Override
    public void setY4(double coord) {

    }

    @Override
    public void scale(double factor) {

    }

    @Override
    public void rotate(double factor) {

    }

    @Override
    public void flip(int type) {

    }

    @Override
    public boolean getEditMode() {
        return false;
    }

    @Override
    public void setEditMode(boolean editmode) {

    }

    @Override
    public void doEdit(int contPoint, int point) {

    }

    @Override
    public void setSaveMode(boolean stotre) {
        this.saveMode = stotre;
    }

    @Override
    public void setColor(Color col) {
        super.setForeground(col);

        this.textCol = col;
    }

    @Override
    public void setFillColor2(Color fc) {
    }

    @Override
    public void setFillColor1(Color firstColor) {
        // A null colour leaves the text box transparent
        if (firstColor != null) {
            super.setBackground(firstColor);
            this.setOpaque(true);
        } else {
            this.setOpaque(false);
        }

        this.backCol = firstColor;
    }

    @Override
    public void setFillStyle(int style) {
    }

    @Override
    public void setImage(ImageIcon currImg) {

    }

    @Override
    public void setStyle(Stroke st) {

    }

    @Override
    public void draw(Graphics2D img2D, ImageObserver unused) {
        if (saveMode) {
            // Make the back ground
            if (backCol != null) {
                img2D.setColor(backCol);
                // The background fills the box width x3 and the current text height.
                img2D.fillRect(this.x1, this.y1, this.x3, (int)this.getPreferredSize().getHeight());
            }

            String s = this.getText(); // Get the text
            FontRenderContext frc = img2D.getFontRenderContext(); // we need this for the fonts etc

            // Set the text colour
            img2D.setColor(this.textCol);
            img2D.setFont(this.font); // sets the font

            //Finds each new line
            String lines[] = s.split("\n");

            // Font details thirst we we need a layout to look at hight etc
            TextLayout fontHName = new TextLayout("Dummy String", this.font, frc);
            // The first baseline sits one font height below the top, since drawString places text
            // by its baseline.
            float fontHeight = (float)fontHName.getBounds().getHeight();
            float fontWidth = (float)fontHName.getBounds().getWidth();
            // We always start at the font hight from the top
            int printHeight = (int)fontHeight;

            // Deal with each line structure
            for (int line = 0; line < lines.length; line++) {
                // an empty line only adds some space
                if (lines[line].trim().length() == 0)
                    printHeight += fontHeight + (int)fontHeight / 2; // I added half the hieght for space for each new line seems ok        
                else { // Use substring to get the line width each time
                    int maxWidth = this.x3; // width of the text box
                    String writeString = ""; // Initialise the string that will increase each time until hits edge
                    int start = 0; // Need to start at the begining of the string
                    // go through the whole string
                    for (int index = 1; index <= lines[line].length(); index++) {
                        // TextLayout rejects an empty string. This substring is never empty
                        // because index always exceeds start, and blank lines are handled before
                        // this loop.
                        TextLayout lay = new TextLayout(lines[line].substring(start, index), this.font, frc);

                        // If size is less than window then add to the return string
                        fontHeight = (float)lay.getBounds().getHeight();
                        // When the segment would be wider than the box, the text so far is drawn
                        // and a new line begins at the character that overflowed.
                        if ((int)Math.ceil((float)lay.getBounds().getWidth()) > maxWidth) {

                            img2D.drawString(writeString, this.x1, this.y1 + printHeight);
                            // Each line advances by its height plus half of it, with the half
                            // rounded down: a height of 13 gives 13 + 6 = 19.
                            printHeight += fontHeight + (int)fontHeight / 2; // I added half the hieght for space for each new line seems ok
                            start = index - 1; // Start from the last character
                        } else {
                            writeString = lines[line].substring(start, index);
                        }
                    }
                    // The last segment of the line is drawn after the loop ends.
                    img2D.drawString(writeString, this.x1, this.y1 + printHeight);
                    printHeight += fontHeight + (int)fontHeight / 2; // I added half the hieght for space for each new line seems ok      
                }
            }
        }
    }
}
