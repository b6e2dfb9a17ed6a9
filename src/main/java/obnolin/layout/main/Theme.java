/*
 * Shared styling constants (strokes, colors, fonts, borders and sizing values) read directly by
 * the drawing and panel code.
 */
package obnolin.layout.main;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Font;
import java.awt.Stroke;

import javax.swing.BorderFactory;
import javax.swing.border.Border;

public class Theme{
    /**
     * Dash array of 10-unit dashes with zero-length gaps.
     */
    public final static BasicStroke dashedStroke = new BasicStroke(2.0f, BasicStroke.CAP_SQUARE, BasicStroke.JOIN_MITER, 1.0f, new float[] {10.0f, 0.0f}, 0.0f);
    public final static Color highlightColor = Color.BLUE;
    /**
     * The first entry is null, so code indexing the palette must expect a null color at index 0.
     */
    public static Color[] colorPalette = {null, Color.WHITE, Color.BLACK, Color.LIGHT_GRAY, Color.DARK_GRAY, Color.RED, Color.GREEN, Color.BLUE};
    public final static Color accentColor = new Color(102, 87, 251);
    public final static Color secondaryAccentColor = new Color(251, 87, 129);
    public final static Color overlayColor = new Color(255, 255, 255, 200);
    /**
     * Four fonts of sizes 8, 10, 12 and 14 that GeometryUtil.fontForSize chooses between.
     */
    public final static Font smallFont = new Font("Trebuchet MS", Font.PLAIN, 8);
    public final static Font mediumFont = new Font("Trebuchet MS", Font.PLAIN, 10);
    public final static Font largeFont = new Font("Trebuchet MS", Font.PLAIN, 12);
    public final static Font extraLargeFont = new Font("Trebuchet MS", Font.PLAIN, 14);
    public final static Color borderColor = Color.DARK_GRAY;
    public final static Stroke thinDashedStroke = new BasicStroke(1.0f, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER, 1.0f, new float[] {2.0f, 2.0f}, 0.0f);
    public static int shapeMargin = 15;
    public static int snapSize = 8;
    public static int minimumSize = 8;
    public static double tintFactor = 0.3;
    /**
     * 45 degrees expressed in radians, about 0.785.
     */
    public static double rotationStepRadians =  Math.toRadians(45.0F);

    /**
     * Font size choices as strings, in ascending order from 8 to 72.
     */
    public static String[] fontSizes = {"8", "9", "10", "11", "12", "14", "16", "18", "20", "22", "24", "26", "28", "30", "36", "40", "48", "60", "72"};

    /**
     * Shared borders; selectedBorder and errorBorder are 2-pixel line borders differing only in
     * color.
     */
    public static final Border selectedBorder = BorderFactory.createLineBorder(Color.BLUE, 2);
    public static final Border errorBorder = BorderFactory.createLineBorder(Color.RED, 2);
    public static final Border emptyBorder = BorderFactory.createEmptyBorder();
}
