package obnolin;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;

import javax.swing.JPanel;

/**
 * The text put on an edited photo: chosen in AddTextDialog (font, colours,
 * highlight), then placed with a click on the ImageCanvas, which is a TextAnnotation.
 */
class TextAnnotation extends JPanel
{
    Font font;
    boolean highlighted = false;
    /**
     * The colours are read when the annotation is made; a later change of the company settings
     * does not reach it.
     */
    Color textColor = MainFrame.companyInfo.getPhotoEditingFont().getFontColor();
    Color highlightColor = MainFrame.companyInfo.getPhotoEditingFont().getBackgroundColor();
    int kind = 0;              // 6 while a text waits to be placed, 0 when there is none
    String text;
    boolean committed = false; // the text was confirmed in AddTextDialog

    /** Drops the text waiting to be placed. */
    void clear()
    {
        kind = 0;
        text = null;
        committed = false;
        repaint();
    }

    /** Draws the text, line by line, with its top left corner at x, y; over a box of the highlight colour when highlighted. */
    void drawText(Graphics2D g, int x, int y)
    {
        g.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
        g.setFont(font);
        FontMetrics fm = g.getFontMetrics();
        // split drops trailing empty strings, so trailing newlines add no height: "a\n\n" gives
        // one line.
        String[] lines = text.split("\n");
        if (highlighted)
        {
            int width = 0;
            for (int i = 0; i < lines.length; i++)
                width = Math.max(width, fm.stringWidth(lines[i]));
            g.setColor(highlightColor);
            // The box is as wide as the widest line and one line height per line tall.
            g.fillRect(x, y, width, fm.getHeight() * lines.length);
        }
        g.setColor(textColor);
        for (int i = 0; i < lines.length; i++)
            g.drawString(lines[i], x, y + fm.getAscent() + i * fm.getHeight());
    }
}
