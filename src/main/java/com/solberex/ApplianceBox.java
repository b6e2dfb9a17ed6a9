package com.solberex;

import io.github.geniot.jortho.PopupListener;
import io.github.geniot.jortho.SpellChecker;

import obnolin.CommentSelectionPanel;
import obnolin.DPSPInfo;
import obnolin.DamagePanel;
import obnolin.Localizer;
import obnolin.SectionTabs;
import obnolin.TextPopupMenu;
import obnolin.WideComboBox;

import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.Box;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;
import javax.swing.event.PopupMenuEvent;
import javax.swing.event.PopupMenuListener;
import javax.swing.text.JTextComponent;

/**
 * Create an instance of an appliance line entry.
 *
 */
public class ApplianceBox extends JPanel implements ActionListener, PopupMenuListener {

    /* All appliance boxes created so far */
    static ArrayList applianceBoxes = new ArrayList();
    /**
     * Re-entry guard: set only while popupMenuWillBecomeVisible re-shows the area popup itself. It
     * is also checked before loading panel models when an item popup closes.
     */
    boolean suppressPopup = false;

    
    /* Setup the string arrays for the combo boxes */
 /* Define the default display values for the Sections combo box */
    String[] areaItems = new String[]{"", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", ""};
    /* Define default values for the Brand, Model and Serial combo boxes */
    String[] brandDefaults = new String[]{"Brand", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", ""};
    /**
     * Index 0 of the brand, model and serial lists holds the prompt text, and the lists are padded
     * with blanks. countAppliances and buildQueryString treat a brand equal to "Brand" as no
     * entry. buildParameters likewise skips "Model Number" and "Serial Number".
     */
    String[] modelDefaults = new String[]{"Model Number", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", ""};
    String[] serialDefaults = new String[]{"Serial Number", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", ""};

    /**
     * Index 0 is the prompt "Appliance Type". buildParameters sends whatever the box shows,
     * including this prompt.
     */
    String[] applianceTypes = new String[]{"Appliance Type", "A/C", "Air Conditioner", "Air Handler", "Alarm", "Alarm Panel", "Attic Fan", "Attic Ventilator", "Attic Ventilators",
        "Automatic Dish Washing Machine", "Automatic Switch", "Ballast", "Bar Refrigerator", "Baseboard Heater", "Baseboard Heating", "Blinds", "Breaker",
        "Carbon Monoxide Detector", "Ceiling Fan", "Ceiling Light Fixture", "Chest Freezer", "Circuit Breaker", "Clothes Washer", "Control Panel",
        "Cooktop", "Curtains", "Damper", "Dishwasher", "Door Operator", "Double Oven", "Drain", "Drapes", "Dual Fuel Range", "Electric Fireplace",
        "Electric Furnace", "Electric Heater", "Electric Pool Heater", "Electric Range", "Electric Water Heater", "Electronic Timer", "Exhaust,Fan",
        "Fan", "Fire Alarm", "Fire Alarm Panel", "Fireplace", "Fireplace Remote Receivers", "Fluorescent", "Free Standing Oven", "Freestanding Range",
        "Freezer", "Furnace", "Fuse", "Garage,Door Opener", "Garbage Disposal",
        "Gas Control Valve", "Gas,Dryer", "Gas Fireplace", "Gas Pack", "Gas Pool Heater", "Gas Range", "Gas Regulator", "Gas,Shut-Off Valve", "Gas Valve",
        "Gas Vent", "Gas Vent Damper", "Gas Washer", "Gas Washer &,Dryer", "Gas Water Heater", "Gas-Fired Furnace",
        "Glass Doors On Wood Heater", "Heat Pump", "Heater", "Heating Control Valve", "Heatpipe Furnace", "Hot Tub", "HVAC",
        "Ice Box", "Indirect,Gas-Fired Furnace", "Indoor Fireplace", "Indoor Light Fixture", "Indoor/Outdoor,Fireplace", "Instant Hot Water Dispenser",
        "In-Wall Heater", "In-Wall Volume,Control Keypad", "Jacuzzi", "Jacuzzi Tub", "Light Fixture", "Medicine Cabinet", "Microwave", "Microwave Oven",
        "Natural Gas Water Heater", "Outdoor Fireplace", "Outdoor Light,Fixture", "Oven", "Oven/Microwave Combo", "Pipe", "Plumbing",
        "Pool Heater", "Propane Water Heater", "Range", "Recessed Light", "Refrigerator", "Remote Receivers", "Roll-Up Blinds", "Roman Blinds", "Roman,Shades",
        "Room A", "Room Air Conditioner", "Septic Pump", "Shades", "Smoke Alarm", "Smoke,Detector", "Spa", "Speaker", "Standalone Freezer", "Stereo Component",
        "Strip Heat", "Suction,Drain Fitting", "Super-Large Gas Dryer", "Tankless", "Tankless Water Heater", "Thermostat", "Thermostat Control", "Timer",
        "Universal Multi-choice Valve", "Vent", "Ventilator", "Volume Control", "Wall Mount Fireplace", "Wall Oven", "Washer", "Washer/Dryer,Combo", "Washing Machine",
        "Water Heater", "Water Heater Temperature Valves", "Whirlpool", "Whole House Exhaust"};

    WideComboBox applianceTypeBox = new WideComboBox(applianceTypes);
    /**
     * Holds blanks until its popup first opens, when the current section names replace them.
     */
    WideComboBox itemAreaBox = new WideComboBox(areaItems);
    /**
     * Starts empty. It is filled with the DPSPInfo entries of the chosen section once an area is
     * picked.
     */
    WideComboBox itemNameBox = new WideComboBox();
    WideComboBox brandBox = new WideComboBox(brandDefaults);
    WideComboBox modelBox = new WideComboBox(modelDefaults);
    WideComboBox serialBox = new WideComboBox(serialDefaults);
    String savedComment;

    ApplianceInfo applianceInfo = new ApplianceInfo();

    /**
     * Index-aligned with applianceBoxes: entry i is the ApplianceInfo of box i. restoreSelections
     * depends on this pairing.
     */
    public static ArrayList<ApplianceInfo> applianceInfos = new ArrayList<ApplianceInfo>();

    /**
     * Display the appliance line entry panel
     *
     */
    public ApplianceBox() {

        /* Add this appliance box and its info to the shared lists */
        applianceBoxes.add(this);
        // Both shared lists grow together here and nothing in this class removes from them. Every
        // panel built adds another entry to each.
        applianceInfos.add(this.applianceInfo);
        
        // The popup listener reloads section names on open. The action listener reopens the popup
        // after a selection.
        itemAreaBox.addPopupMenuListener(this);
        itemAreaBox.setPreferredSize(new Dimension(200, 18));
        itemAreaBox.setMaximumSize(new Dimension(200, 18));
        itemAreaBox.addActionListener(this);
        itemAreaBox.setMaximumRowCount(26);

        itemNameBox.addPopupMenuListener(this);
        itemNameBox.setPreferredSize(new Dimension(200, 18));
        itemNameBox.setMaximumSize(new Dimension(200, 18));
        itemNameBox.addActionListener(this);
        itemNameBox.setMaximumRowCount(26);

        /* Make the Area & Item combo boxes uneditable */
        itemAreaBox.setEditable(false);
        // The popup handlers tell the boxes apart by these names, so renaming a box breaks its
        // handling.
        itemAreaBox.setName("ItemArea");
        itemNameBox.setEditable(false);
        itemNameBox.setName("ItemName");

        
        /* Set various properties of the Brand combo box. */
        brandBox.setEditable(true);
        brandBox.setPreferredSize(new Dimension(200, 19));
        brandBox.setMaximumSize(new Dimension(200, 19));
        brandBox.setMaximumRowCount(26);
        brandBox.setName("Brand");
        brandBox.addPopupMenuListener(this);
        brandBox.addActionListener(new BrandActionListener(this));
        // Losing focus copies the typed or chosen brand into applianceInfo.
        brandBox.getEditor().getEditorComponent().addFocusListener(new BrandFocusListener(this));
        SpellChecker.register((JTextComponent) brandBox.getEditor().getEditorComponent());
        
        ((JTextComponent) brandBox.getEditor().getEditorComponent()).addMouseListener(new PopupListener(SpellChecker.createCheckerPopup()));
        ((JTextComponent) brandBox.getEditor().getEditorComponent()).addMouseListener(new TextPopupMenu());

        // No popup listener and not routed to actionPerformed here; its changes go through
        // ApplianceTypeActionListener.
        applianceTypeBox.setEditable(true);
        applianceTypeBox.setPreferredSize(new Dimension(200, 19));
        applianceTypeBox.setMaximumSize(new Dimension(200, 19));
        applianceTypeBox.setMaximumRowCount(26);
        applianceTypeBox.setName("ApplianceArea");
        applianceTypeBox.addActionListener(new ApplianceTypeActionListener(this));
        
        modelBox.setEditable(true);
        modelBox.setPreferredSize(new Dimension(200, 19));
        modelBox.setMaximumSize(new Dimension(200, 19));
        modelBox.setMaximumRowCount(26);
        modelBox.setName("Model");
        modelBox.addPopupMenuListener(this);
        modelBox.addActionListener(new ModelActionListener(this));
        
        serialBox.setEditable(true);
        serialBox.setPreferredSize(new Dimension(200, 19));
        serialBox.setMaximumSize(new Dimension(200, 19));
        serialBox.setMaximumRowCount(26);
        serialBox.setName("Serial");
        serialBox.addPopupMenuListener(this);
        serialBox.addActionListener(new SerialActionListener(this));

        /* Add the combo boxes to the panel */
        setLayout(new GridLayout(3, 3, 5, 5));
        // Fills the 3x3 grid row by row: type, area and item first, then brand, model and serial.
        add(applianceTypeBox);
        add(itemAreaBox);
        add(itemNameBox);
        add(brandBox);
        add(modelBox);
        add(serialBox);
        // The three rigid areas fill the third row as spacing.
        add(Box.createRigidArea(new Dimension(200, 19)));
        add(Box.createRigidArea(new Dimension(200, 19)));
        add(Box.createRigidArea(new Dimension(200, 19)));
    }

    /**
     * Returns the shared list itself, so changes by callers show up here.
     */
    public static ArrayList getApplianceInfos() {
        System.out.println("ApplianceInfo Size: " +applianceInfos.size());
        return applianceInfos;
    }
    
    /**
     * Listen to the combo boxes
     *
     * @param ae event object.
     */
    public void actionPerformed(ActionEvent ae) {
        System.out.println("ActionPerformed fired!");
        // The cast assumes the source is a WideComboBox; only the area and item boxes register
        // this listener.
        WideComboBox jcb = (WideComboBox) ae.getSource(); // get a reference to the triggered combo box
        System.out.println("jcb visible: " + jcb.isPopupVisible());
        /* If the nothing is selected and the jcb is not visible. Show jcb. */
        if ((jcb.getSelectedIndex() == 0) && (!jcb.isPopupVisible()) && (jcb.isShowing())) {
            System.out.println("nothing is selected, and the jcb is closed, open it");
            // Both branches reopen a closed popup. A selected index of -1 or a box that is not on
            // screen leaves it closed.
            jcb.showPopup();
        } else if ((jcb.getSelectedIndex() > 0) && (!jcb.isPopupVisible()) && (jcb.isShowing())) {
            /* Something is selected but the combo box is closed, so open it */
            System.out.println("something is selected, but jcb is closed, open it");
            jcb.showPopup();
        }
    }

    /**
     * Called when the popup of a combo box is about to open.
     * For the itemAreaBox the section names are reloaded before the popup is shown.
     *
     * @param pme popup menu event object
     */
    public void popupMenuWillBecomeVisible(PopupMenuEvent pme) {
        // Acts only for the area box, and not for the nested show made below.
        if (((WideComboBox) pme.getSource()).getName().equals("ItemArea") && !suppressPopup) {
            WideComboBox jcb = (WideComboBox) pme.getSource();//get a reference to the triggered combo box

            /* Save the current brand selection before the popup opens */
            if ((brandBox.getSelectedItem() != null)) {
                System.out.println("Saving comment before opening popup box: " + brandBox.getSelectedItem().toString());
                // Saved before the reload, because the reload may fire further events on these
                // boxes.
                savedComment = brandBox.getSelectedItem().toString();
            }
            // A fresh array-backed DefaultComboBoxModel selects its first entry. Reloading
            // therefore drops the previous area choice and picks up sections added since the last
            // open.
            System.out.println("JComboBox for ItemArea about to become visible");
            /* Update the item list box with the sections. */
            itemAreaBox.setModel(new DefaultComboBoxModel(SectionTabs.getPaneNames()));

            /* Set trigger to prevent re-entry while the popup is shown. */
            suppressPopup = true;
            try {
                // Shows the popup again so it opens on the reloaded model. The flag keeps this
                // nested show from reloading once more.
                jcb.getUI().setPopupVisible(jcb, true);

            } finally {
                // Cleared in finally so an exception cannot leave later popups suppressed.
                suppressPopup = false;
            }
        }
    }

    @Override
    public void popupMenuCanceled(PopupMenuEvent pme) {
        if (((WideComboBox) pme.getSource()).getName().equals("CaptionsArea")) {
            System.out.println("Popup menu has been cancelled");
            /* Restore the saved brand if the brand box has a selection */
            if ((brandBox.getSelectedItem() != null)) {
                System.out.println("Restoring comment while closing popup box: " + savedComment);
                brandBox.setSelectedItem(savedComment);
            }
        }
    }

    /**
     * Store the selected section or item when the user closes the popup box.
     *
     * @param pme popup menu event object.
     */
    public void popupMenuWillBecomeInvisible(PopupMenuEvent pme) {
        System.out.println("Popup becoming invisible");
        WideComboBox jcb = (WideComboBox) pme.getSource();
        System.out.println("jcb visible: " + jcb.isPopupVisible());

        if (((WideComboBox) pme.getSource()).getName().equals("ItemArea")) {
            /* Check if itemAreaBox menu is not empty. Evaluates to true when
             * any of the page item is selected. */

            if (itemAreaBox.getSelectedItem() != null) {
                System.out.println("Setting ItemArea to " + itemAreaBox.getSelectedItem().toString());
                // The name is recorded even for index 0; the else branch below then blanks it.
                applianceInfo.setAreaName(itemAreaBox.getSelectedItem().toString());
                System.out.println("MenuComboBox.getMode().getSize() actionperfomrmed: " + itemAreaBox.getModel().getSize());

                /* Check if the itemAreaBox menu has something that has been selected. */
                if (itemAreaBox.getSelectedIndex() > 0) {
                    // Pane index is the area index minus one, so area entry 3 loads pane 2. Entry
                    // 0 has no pane.
                    System.out.println("menucombobox selectedIndex > 0");
                    /* Set the Items combo box to contain the selected areas' defect entries */
                    itemNameBox.setModel(new DefaultComboBoxModel(SectionTabs.getPane(itemAreaBox.getSelectedIndex() - 1).getAllPanelInfos()));
                    /* If itemNameBox is showing, update it later on the event thread */
                    if (itemNameBox.isShowing()) {
                        System.out.println("panelsComboBox is showing");
                        // Deferred until the current popup event has finished processing.
                        SwingUtilities.invokeLater(new PanelUpdateRunnable(this));
                    }
                } else {
                    applianceInfo.setAreaName("");
                }
            }
        } else if (((WideComboBox) pme.getSource()).getName().equals("ItemName")) {
            if (itemNameBox.getSelectedItem() != null) {
                if (itemNameBox.getSelectedIndex() > 0) {
                    System.out.println("Setting ItemName to " + itemNameBox.getSelectedItem().toString());
                    // Items here come from getAllPanelInfos, so the selection is cast to DPSPInfo.
                    // A non-null index 0 selection changes nothing.
                    applianceInfo.setDpspInfo((DPSPInfo) itemNameBox.getSelectedItem());

                    /* Save the current brand selection */
                    if ((brandBox.getSelectedItem() != null)) {
                        savedComment = brandBox.getSelectedItem().toString();
                        System.out.println("setting comment while closing popup box: " + savedComment);
                    }

                    /* Check the trigger to prevent invocation of other events when ActionPerformed is invoked */
                    if (itemNameBox.getSelectedIndex() > 0 && !suppressPopup) {
                        System.out.println("Parent size: " + this.getParent().getWidth() + " Combo current size: " + brandBox.getWidth() + " Preferred Size: " + brandBox.getPreferredSize().toString());
                        System.out.println("After setting Parent size: " + this.getParent().getWidth() + "Combo current size: " + brandBox.getWidth() + " Preferred Size: " + brandBox.getPreferredSize().toString());
                        System.out.println("JComboBox for CommentsArea about to become visible");

                        // Replaces the brand, model and serial lists with the chosen panel's
                        // entries.
                        loadPanelModels();
                    }
                }
            } else {
                // A null selection clears the stored panel. This assumes applianceInfo already
                // holds a DPSPInfo.
                applianceInfo.getDpspInfo().setName("");
                applianceInfo.getDpspInfo().setId(0);
            }

        }
    }

    /**
     * Entry i of ai is applied to box i and info i, so ai must not have more entries than boxes.
     * String fields must be non-null. An empty string means nothing saved, and that box is left as
     * it is.
     */
    public static void restoreSelections(ArrayList ai, boolean restoreCommentSelections) {

        //Restore the appliance type if one exists
        for (int i = 0; i < ai.size(); i++) {
            System.out.println("Appliance Type i:" + i + " " + ((ApplianceInfo) ai.get(i)).getApplianceType() + "");
            if (!((ApplianceInfo) ai.get(i)).getApplianceType().equals("")) {
                ((ApplianceBox) applianceBoxes.get(i)).getApplianceTypeBox().setSelectedItem(((ApplianceInfo) ai.get(i)).getApplianceType());
                ((ApplianceInfo) applianceInfos.get(i)).setApplianceType(((ApplianceInfo) ai.get(i)).getApplianceType());
            }

            //Restore the areaName/ section if one exists
            if (!((ApplianceInfo) ai.get(i)).getAreaName().equals("")) {
                //Reload each itemAreaBox as the sections could have changed in the report
                ((ApplianceBox) applianceBoxes.get(i)).itemAreaBox.setModel(new DefaultComboBoxModel(SectionTabs.getPaneNames()));
                ((ApplianceBox) applianceBoxes.get(i)).itemAreaBox.setSelectedItem(((ApplianceInfo) ai.get(i)).getAreaName());
                ((ApplianceInfo) applianceInfos.get(i)).setAreaName(((ApplianceInfo) ai.get(i)).getAreaName());
            }

            //Restore the itemName / panel if one exists
            if (((ApplianceInfo) ai.get(i)).getDpspInfo() != null && ((ApplianceInfo) ai.get(i)).getDpspInfo().getName() != null && !((ApplianceInfo) ai.get(i)).getDpspInfo().getName().equals("")) {
                // Depends on the area restore above. A non-editable JComboBox ignores
                // setSelectedItem for a name not in its list, so a vanished section leaves index 0
                // and the item is skipped.
                if (((ApplianceBox) applianceBoxes.get(i)).itemAreaBox.getSelectedIndex() >= 1) {
                    if (SectionTabs.getPane(((ApplianceBox) applianceBoxes.get(i)).itemAreaBox.getSelectedIndex() - 1) != null) {
                        ((ApplianceBox) applianceBoxes.get(i)).itemNameBox.setModel(new DefaultComboBoxModel(SectionTabs.getPane(((ApplianceBox) applianceBoxes.get(i)).itemAreaBox.getSelectedIndex() - 1).getAllPanelInfos()));
                        ((ApplianceBox) applianceBoxes.get(i)).itemNameBox.setSelectedItem(((ApplianceInfo) ai.get(i)).getDpspInfo());
                        ((ApplianceInfo) applianceInfos.get(i)).setDpspInfo(((ApplianceInfo) ai.get(i)).getDpspInfo());
                    }
                }
            }

            /* Only restore the brand, model and serial selections when requested */
            if (restoreCommentSelections) {
                //Restore the brand if one exists
                if (!((ApplianceInfo) ai.get(i)).getBrand().equals("")) {
                    ((ApplianceBox) applianceBoxes.get(i)).getBrandBox().setSelectedItem(((ApplianceInfo) ai.get(i)).getBrand());
                    ((ApplianceInfo) applianceInfos.get(i)).setBrand(((ApplianceInfo) ai.get(i)).getBrand());
                }

                //Restore the model if one exists
                if (!((ApplianceInfo) ai.get(i)).getModel().equals("")) {
                    ((ApplianceBox) applianceBoxes.get(i)).getModelBox().setSelectedItem(((ApplianceInfo) ai.get(i)).getModel());
                    ((ApplianceInfo) applianceInfos.get(i)).setModel(((ApplianceInfo) ai.get(i)).getModel());
                }

                //Restore the serial if one exists
                if (!((ApplianceInfo) ai.get(i)).getSerial().equals("")) {
                    ((ApplianceBox) applianceBoxes.get(i)).getSerialBox().setSelectedItem(((ApplianceInfo) ai.get(i)).getSerial());
                    ((ApplianceInfo) applianceInfos.get(i)).setSerial(((ApplianceInfo) ai.get(i)).getSerial());

                }
            }
        }
    }

    /**
     * Count the number of appliances with a brand entered in all ApplianceBox(es)
     *
     * @return number of appliances.
     */
    public static int countAppliances() {
        int numAppliances = 0;

        //Go through the applianceBoxes list and get the value entered.
        for (int j = 0; j < applianceBoxes.size(); j++) {
            // Same test as buildQueryString: non-null, non-empty and not the "Brand" prompt. This
            // keeps the count equal to the number of appliances sent.
            if ((((ApplianceBox) applianceBoxes.get(j)).getBrandBox().getSelectedItem() != null) && (((ApplianceBox) applianceBoxes.get(j)).getBrandBox().getSelectedItem().toString().length() > 0) && (!((ApplianceBox) applianceBoxes.get(j)).getBrandBox().getSelectedItem().equals("Brand"))) {
                numAppliances = numAppliances + 1;
            }

        }
        System.out.println("Num Appliances: " + numAppliances);
        return numAppliances;
    }

    /**
     * Build a parameter query string from the data in the ApplianceBox(es)
     *
     * @return String - with the URL-encoded appliance parameters
     */
    public static String buildQueryString() {
        String applianceParameters = "";
        //Reset the numAppliances count as we want to start from zero
        int numAppliances = 0;

        //Go through the applianceBoxes list and get the value entered.
        for (int j = 0; j < applianceBoxes.size(); j++) {
            if ((((ApplianceBox) applianceBoxes.get(j)).getBrandBox().getSelectedItem() != null) && (((ApplianceBox) applianceBoxes.get(j)).getBrandBox().getSelectedItem().toString().length() > 0) && (!((ApplianceBox) applianceBoxes.get(j)).getBrandBox().getSelectedItem().equals("Brand"))) {
                    // Numbers count only the accepted boxes. If boxes 0 and 2 have brands, box 2
                    // is sent as appliance1, make1 and so on.
                    applianceParameters = applianceParameters + buildParameters(numAppliances, j);
                numAppliances = numAppliances + 1;
            }
        }
        return applianceParameters;
    }

    /**
     * Build a parameter line for each appliance added
     *
     * @param numAppliances the number used in the parameter names
     * @param j the index of the current appliance box
     * @return String - with the URL-encoded parameters of a single appliance
     */
    public static String buildParameters(int numAppliances, int j) {
        // Each parameter starts with "&", so the result is meant to be appended to an existing
        // query. Example: number 1 with type "Gas Range" yields "&appliance1=Gas+Range&make1=...".
        // Brand, model and serial pass through stripPrefixMarkup before encoding; the type does
        // not.
        String parameterLine = "";

        try {
            //Add the encoded appliance type
            parameterLine = parameterLine + "&" + URLEncoder.encode("appliance" + String.valueOf(numAppliances), "UTF-8") + "=" + URLEncoder.encode(((ApplianceBox) applianceBoxes.get(j)).getApplianceTypeBox().getSelectedItem().toString(), "UTF-8");
            //Add the encoded appliance brand
            parameterLine = parameterLine + "&" + URLEncoder.encode("make" + String.valueOf(numAppliances), "UTF-8") + "=" + URLEncoder.encode(Localizer.stripPrefixMarkup(((ApplianceBox) applianceBoxes.get(j)).getBrandBox().getSelectedItem().toString()), "UTF-8");

            //Add the encoded appliance model if it contains one
            if ((((ApplianceBox) applianceBoxes.get(j)).getModelBox().getSelectedItem().toString().length() > 0) && (!((ApplianceBox) applianceBoxes.get(j)).getModelBox().getSelectedItem().toString().equals("Model Number"))) {
                // Model and serial are left out when empty or still the prompt.
                parameterLine = parameterLine + "&" + URLEncoder.encode("model" + String.valueOf(numAppliances), "UTF-8") + "=" + URLEncoder.encode(Localizer.stripPrefixMarkup((((ApplianceBox) applianceBoxes.get(j)).getModelBox().getSelectedItem().toString())), "UTF-8");
            }
            //Add the encoded appliance serial if it contains one
            if ((((ApplianceBox) applianceBoxes.get(j)).getSerialBox().getSelectedItem().toString().length() > 0) && (!((ApplianceBox) applianceBoxes.get(j)).getSerialBox().getSelectedItem().toString().equals("Serial Number"))) {
                parameterLine = parameterLine + "&" + URLEncoder.encode("serial" + String.valueOf(numAppliances), "UTF-8") + "=" + URLEncoder.encode(Localizer.stripPrefixMarkup(((ApplianceBox) applianceBoxes.get(j)).getSerialBox().getSelectedItem().toString()), "UTF-8");
            }
        } catch (UnsupportedEncodingException ex) {
            // UTF-8 is always available in Java, so this is not expected. If it happens, whatever
            // was built so far is returned.
            Logger.getLogger(ApplianceBox.class.getName()).log(Level.SEVERE, null, ex);
        }
        System.out.println("Parameters: " + parameterLine);
        return parameterLine;
    }

    /**
     * Search the Brand combo box for the '[[SolbeRex Brand]]' entry and select it.
     *
     */
    public void selectSolbeRexBrand() {
        // Scans the whole list, so the last matching entry wins.
        for (int i = 0; i < brandBox.getItemCount(); i++) {
            System.out.println("brandComboBox: " + brandBox.getItemAt(i));
            if (brandBox.getItemAt(i).toString().contains("[[SolbeRex Brand]]")) {
                brandBox.setSelectedIndex(i);
            }
        }
    }

    /**
     * Reload the panel-based items into the combo box for each entry.
     *
     */
    public static void refreshEmptyBrands() {
        //Go through the applianceBoxes list and get the value entered.
        for (int j = 0; j < applianceBoxes.size(); j++) {
            // A brand counts as unmodified when null, empty or "Brand". loadPanelModels then
            // replaces all three lists of that row, so its model and serial selections reset too.
            System.out.println("Updating brand: " + j);
            //If it has not been modified by the user reload the panel items
            if ((((ApplianceBox) applianceBoxes.get(j)).getBrandBox().getSelectedItem() == null) || (((ApplianceBox) applianceBoxes.get(j)).getBrandBox().getSelectedItem().toString().equals("Brand")) || (((ApplianceBox) applianceBoxes.get(j)).getBrandBox().getSelectedItem().toString().length() == 0)) {
                ((ApplianceBox) applianceBoxes.get(j)).loadPanelModels();
                //Try to select the RC brand
                ((ApplianceBox) applianceBoxes.get(j)).selectSolbeRexBrand();
            }
        }
    }

    /**
     * Feeds the selected item's panel entries into the brand, model and serial boxes. Damage
     * panels and comment-selection panels are told apart by getIsDamagePanel. If neither lookup
     * finds the id, the boxes stay unchanged.
     */
    public void loadPanelModels() {
        /* If an item is selected */
        if (itemNameBox.getSelectedItem() != null) {
            /* Load the comments of the panel with the selected item's ID into the combo boxes. */
            /* If this is a damage panel. */
            if (DamagePanel.findById(((DPSPInfo) itemNameBox.getSelectedItem()).getId()) != null && ((DPSPInfo) itemNameBox.getSelectedItem()).getIsDamagePanel()) {
                System.out.println("Panels ID: " + ((DPSPInfo) itemNameBox.getSelectedItem()).getId());
                System.out.println(((DPSPInfo) itemNameBox.getSelectedItem()).getIsDamagePanel());

                /* Get all the comments of the current selection and feed the list of comments
                 * into the new model */
                ArrayList data = DamagePanel.findById(((DPSPInfo) itemNameBox.getSelectedItem()).getId()).getTranslatedDisplayNames();
                // Each box gets its own model from its own toArray copy, so selecting in one box
                // does not move the others.
                brandBox.setModel(new DefaultComboBoxModel(data.toArray()));
                modelBox.setModel(new DefaultComboBoxModel(data.toArray()));
                serialBox.setModel(new DefaultComboBoxModel(data.toArray()));
            } /* If this is a Description Panel. */ else if (CommentSelectionPanel.getPanelById(((DPSPInfo) itemNameBox.getSelectedItem()).getId()) != null && !((DPSPInfo) itemNameBox.getSelectedItem()).getIsDamagePanel()) {
                /* Get all the comments of the current selection and feed the list of comments into the new model */
                ArrayList data = CommentSelectionPanel.getPanelById(((DPSPInfo) itemNameBox.getSelectedItem()).getId()).getSelectedValuesList();
                brandBox.setModel(new DefaultComboBoxModel(data.toArray()));
                modelBox.setModel(new DefaultComboBoxModel(data.toArray()));
                serialBox.setModel(new DefaultComboBoxModel(data.toArray()));
            }
        } 
        
        else {
            /* Reset the default value arrays */
            brandDefaults = new String[]{"Brand", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", ""};
            modelDefaults = new String[]{"Model Number", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", ""};
            serialDefaults = new String[]{"Serial Number", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", ""};
        }       
    }
    
    /**
     * Search the Model combo box for the '[[SolbeRex Model]]' entry and select it.
     *
     */
    public void selectSolbeRexModel() {
        // The last matching entry wins. Only a null or empty selection counts as empty for models,
        // not the prompt text.
        for (int i = 0; i < modelBox.getItemCount(); i++) {
            if (modelBox.getItemAt(i).toString().contains("[[SolbeRex Model]]")) {
                modelBox.setSelectedIndex(i);
            }
        }
    }

    /**
     * Select the SolbeRex model for each entry without a model.
     *
     */
    public static void refreshEmptyModels() {
        //Go through the applianceBoxes list and get the value entered.
        for (int j = 0; j < applianceBoxes.size(); j++) {
            //If no model has been entered
            if ((((ApplianceBox) applianceBoxes.get(j)).getModelBox().getSelectedItem() == null) || (((ApplianceBox) applianceBoxes.get(j)).getModelBox().getSelectedItem().toString().length() == 0)) {
                //Try to select the RC model
                ((ApplianceBox) applianceBoxes.get(j)).selectSolbeRexModel();
            }
        }
    }

    /**
     * Search the Serial Number combo box for the '[[SolbeRex Serial]]' entry and select it.
     *
     */
    public void selectSolbeRexSerial() {
        // The last matching entry wins. Only a null or empty selection counts as empty for
        // serials.
        for (int i = 0; i < serialBox.getItemCount(); i++) {
            if (serialBox.getItemAt(i).toString().contains("[[SolbeRex Serial]]")) {
                serialBox.setSelectedIndex(i);
            }
        }
    }

    /**
     * Select the SolbeRex serial for each entry without a serial.
     *
     */
    public static void refreshEmptySerials() {
        //Go through the applianceBoxes list and get the value entered.
        for (int j = 0; j < applianceBoxes.size(); j++) {
            //If no serial has been entered
            if ((((ApplianceBox) applianceBoxes.get(j)).getSerialBox().getSelectedItem() == null) || (((ApplianceBox) applianceBoxes.get(j)).getSerialBox().getSelectedItem().toString().length() == 0)) {
                //Try to select the RC serial
                ((ApplianceBox) applianceBoxes.get(j)).selectSolbeRexSerial();
            }
        }
    }

    /* Return a reference to the brandBox WideComboBox used by the ApplianceBox instance */
    public WideComboBox getBrandBox() {
        return brandBox;
    }

    /* Return a reference to the applianceTypeBox WideComboBox used by the ApplianceBox instance */
    public WideComboBox getApplianceTypeBox() {
        return applianceTypeBox;
    }

    /* Return a reference to the modelBox WideComboBox used by the ApplianceBox instance */
    public WideComboBox getModelBox() {
        return modelBox;
    }

    /* Return a reference to the serialBox WideComboBox used by the ApplianceBox instance */
    public WideComboBox getSerialBox() {
        return serialBox;
    }

    /*
     * This method is invoked when the Brand JComboBox focus is lost
     * 
     * @param Focus event
     * 
     */
    final void onBrandFocusLost(FocusEvent evt) {
        // The only place in this class where brand edits are written to applianceInfo.
        if ((brandBox.getSelectedItem() != null)) {
            System.out.println("Saving comment: " + brandBox.getSelectedItem().toString());
            applianceInfo.setBrand(brandBox.getSelectedItem().toString());
        }
    }

}
