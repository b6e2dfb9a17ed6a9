/*
 * Keeps the family, point size, style bits, text and background colours and a name of one text
 * element, and builds an AWT font and an iText font from the first four. The public no-argument
 * constructor and the matching get and set pairs let XMLEncoder write every field as a bean
 * property.
 */
package obnolin;

import java.awt.Color;

import com.lowagie.text.FontFactory;

/**
 * Family, size, style and colours of one report text element (section titles, headers, comments ...).
 * A bean: templates are written with XMLEncoder.
 */
public class FontInfo {

    String fontFamilyName = "Times New Roman";
    float fontSize = 12f;
    /**
     * AWT style bits; java.awt.Font.BOLD | java.awt.Font.ITALIC gives 3.
     */
    int fontStyle = java.awt.Font.PLAIN;
    Color fontColor = Color.BLACK;
    Color backgroundColor = Color.WHITE;
    String name = "";

    public FontInfo() {
    }

    /**
     * Sets four of the six fields; the background colour and the name keep their values.
     */
    public void LoadFontInfo(String family, float size, int style, Color color) {
        fontFamilyName = family;
        fontSize = size;
        fontStyle = style;
        fontColor = color;
    }

    public java.awt.Font getAWTFont() {
        // AWT takes a whole point size, so 10.5f is rounded to 11, while getITextFont passes the
        // float unchanged.
        return new java.awt.Font(fontFamilyName, fontStyle, Math.round(fontSize));
    }

    // AWT and iText share the style bits (BOLD 1, ITALIC 2)
    public com.lowagie.text.Font getITextFont() {
        return FontFactory.getFont(fontFamilyName, fontSize, fontStyle, fontColor);
    }

    public String getFontFamilyName() { return fontFamilyName; }
    public void setFontFamilyName(String fontFamilyName) { this.fontFamilyName = fontFamilyName; }
    public float getFontSize() { return fontSize; }
    public void setFontSize(float fontSize) { this.fontSize = fontSize; }
    public int getFontStyle() { return fontStyle; }
    public void setFontStyle(int fontStyle) { this.fontStyle = fontStyle; }
    public Color getFontColor() { return fontColor; }
    public void setFontColor(Color fontColor) { this.fontColor = fontColor; }
    public Color getBackgroundColor() { return backgroundColor; }
    public void setBackgroundColor(Color backgroundColor) { this.backgroundColor = backgroundColor; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
}
