/*
 * Holds the settings of one report tab: id, name, print flag, saved panels, three colors and the
 * title and header fonts. The border and header background getters fall back to
 * MainFrame.templateInfo while the tab's own value is null, so unset colors follow the template.
 * getHeaderFont creates a missing header font on first call. The empty constructor builds both
 * fonts with a white header, and the full constructor stores its arguments as given, nulls
 * included.
 */
package obnolin;

import java.awt.Color;
import java.util.ArrayList;

/**
 *
 * Purpose:  Holds information about each report tab
 */
public class SavedTabbedPane {

    String paneID;
    String tabbedPaneName;
    boolean printChoice;
    /**
     * Initialized by the field declaration, so even the full constructor starts with an empty
     * list.
     */
    ArrayList savedPanels = new ArrayList();
    Color borderColor;
    Color headerBackgroundColor;
    Color headerFontColor;
    FontInfo titleFont;
    FontInfo headerFont;

    public SavedTabbedPane() {
        titleFont = new FontInfo();
        headerFont = new FontInfo();
        headerFont.setFontColor(Color.WHITE);
    }

    public SavedTabbedPane(String paneID, boolean printChoice, String paneName, Color borderColor, Color headerBackgroundColor, Color headerFontColor, FontInfo headerFont, FontInfo titleFont) {
        setPaneID(paneID);
        setPrintChoice(printChoice);
        setTabbedPaneName(paneName);
        setBorderColor(borderColor);
        setHeaderBackgroundColor(headerBackgroundColor);
        setHeaderFontColor(headerFontColor);
        setTitleFont(titleFont);
        // A null header font is accepted here and replaced later by getHeaderFont.
        setHeaderFont(headerFont);
    }

    public FontInfo getTitleFont() {
        return titleFont;
    }

    public void setTitleFont(FontInfo titleFont) {
        this.titleFont = titleFont;
    }

    public FontInfo getHeaderFont() {
        // Created once and then kept, colored from headerFontColor if set or else white. Later
        // changes to headerFontColor do not reach a font that already exists.
        if (headerFont == null) {
            headerFont = new FontInfo();
            if (headerFontColor != null) {
                headerFont.setFontColor(headerFontColor);
            } else {
                headerFont.setFontColor(Color.WHITE);
            }
        }

        return headerFont;
    }

    public void setHeaderFont(FontInfo headerFont) {
        this.headerFont = headerFont;
    }

    /**
     * Returns the raw field with no template fallback, unlike the border and background getters.
     */
    public Color getHeaderFontColor() {
        return headerFontColor;
    }

    public void setHeaderFontColor(Color headerFontColor) {
        this.headerFontColor = headerFontColor;
    }

    public Color getHeaderBackgroundColor() {
        if (headerBackgroundColor == null) {
            // A null value means inherit the template's color, and MainFrame.templateInfo must
            // then be set; a tab built with a null background reports the template's color until a
            // color is set.
            return MainFrame.templateInfo.getHeaderBackgroundColor();
        } else {
            return headerBackgroundColor;
        }
    }

    public void setHeaderBackgroundColor(Color headerBackgroundColor) {
        this.headerBackgroundColor = headerBackgroundColor;
    }

    public Color getBorderColor() {
        if (borderColor == null) {
            // The same inheritance rule applies to the border color.
            return MainFrame.templateInfo.getBorderColor();
        } else {
            return borderColor;
        }
    }

    public void setBorderColor(Color borderColor) {
        this.borderColor = borderColor;
    }

    public ArrayList getSavedPanels() {
        return savedPanels;
    }

    public void setSavedPanels(ArrayList savedPanels) {
        this.savedPanels = savedPanels;
    }

    public void setPaneID(String paneID) {
        this.paneID = paneID;
    }

    public String getPaneID() {
        return paneID;
    }

    public void setTabbedPaneName(String newName) {
        this.tabbedPaneName = newName;
    }

    public String getTabbedPaneName() {
        return tabbedPaneName;
    }

    public void setPrintChoice(boolean choice) {
        this.printChoice = choice;
    }

    public boolean getPrintChoice() {
        return printChoice;
    }
}
