/*
 * Records one panel: its name, a completion flag, and two lists of panel names, which are kept as
 * passed in and not copied. The full constructor assigns through the setters, while the empty one
 * leaves both lists null. The AsArray methods copy a list into a fresh String array.
 */
package obnolin;

import java.util.ArrayList;

/**
 *
 * Purpose:  Holds information about each panel.
 */
public class SavedPanel {

    ArrayList damagePanelNames;
    ArrayList selectionPanelNames;
    String panelName;
    boolean isComplete;

    public SavedPanel() {
    }

    /**
     * The lists are stored by reference, so later changes to the caller's lists show through the
     * getters.
     */
    public SavedPanel(ArrayList damagePanelNames, ArrayList selectionPanelNames, String panelName, boolean isComplete) {

        setDamagePanelNames(damagePanelNames);
        setSelectionPanelNames(selectionPanelNames);
        setPanelName(panelName);
        setIsComplete(isComplete);

    }

    public ArrayList getDamagePanelNames() {
        return damagePanelNames;
    }

    public String[] getDamagePanelNamesAsArray() {
        // The array length is fixed at the list's size when called, and later list changes do not
        // affect it. A non-String entry throws ClassCastException, and a null list throws
        // NullPointerException.
        String[] strings = new String[damagePanelNames.size()];
        for (int counter = 0; counter < strings.length; counter++) {
            strings[counter] = (String) damagePanelNames.get(counter);
        }
        return strings;
    }

    public void setDamagePanelNames(ArrayList damagePanelNames) {
        this.damagePanelNames = damagePanelNames;
    }

    public ArrayList getSelectionPanelNames() {
        return selectionPanelNames;
    }

    public String[] getSelectionPanelNamesAsArray() {
        // Uses the same copying and failure rules as getDamagePanelNamesAsArray.
        String[] strings = new String[selectionPanelNames.size()];
        for (int counter = 0; counter < strings.length; counter++) {
            strings[counter] = (String) selectionPanelNames.get(counter);
        }
        return strings;
    }

    public void setSelectionPanelNames(ArrayList selectionPanelNames) {
        this.selectionPanelNames = selectionPanelNames;
    }

    public boolean isIsComplete() {
        return isComplete;
    }

    public void setIsComplete(boolean isComplete) {
        this.isComplete = isComplete;
    }

    public void setPanelName(String panelName) {
        this.panelName = panelName;
    }

    public String getPanelName() {
        return panelName;
    }
}
