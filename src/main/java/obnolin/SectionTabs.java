/*
 * A tabbed pane of PanelGroup tabs that, when built by either registering constructor, adds itself
 * to a static list of all panes and as a card in MainFrame.cardPanel under its pane ID. Its panels
 * list mirrors the tab order: addPanel, addSavedPanel, insertPanel, addPanelCopy and removePanel
 * change both together, so tab index i maps to panels.get(i). The static currentPane, currentPanel
 * and currentIndex track the last selected tab across all panes. stateChanged uses them to turn
 * the tab being left green and warn about unfinished inputs, then records the new selection and
 * sets edit mode from the edit-comments button. Panes round-trip through SavedTabbedPane via the
 * restoring constructor and toSavedPane.
 */
package obnolin;

import com.lowagie.text.Font;

import java.awt.Color;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JOptionPane;
import javax.swing.JTabbedPane;
import javax.swing.JToggleButton;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public class SectionTabs extends JTabbedPane implements ComponentListener, ChangeListener {

	/**
	 * PanelGroup tabs, kept in the same order as the tabs, so an index from getSelectedIndex or
	 * removeTabAt applies to both.
	 */
	ArrayList panels = new ArrayList();
	String paneID;
	String tabName;
	boolean printChoice = true;
	/**
	 * Every pane built by the two registering constructors, in creation order; the no-argument
	 * constructor does not add to it, and the static lookups below search it.
	 */
	static ArrayList allPanes = new ArrayList();
	static ArrayList spareList = new ArrayList();
	/**
	 * A null border or header background color means the getters fall back to the template-wide
	 * value in MainFrame.templateInfo.
	 */
	Color borderColor;
	Color headerBackgroundColor;
	/**
	 * Read only when getHeaderFont first creates a header font, so setting it later does not
	 * change an existing font.
	 */
	Color headerFontColor;
	FontInfo titleFont;
	FontInfo headerFont;

	public SectionTabs() {
	}

	/**
	 * Only the registry is replaced; panes already added to MainFrame.cardPanel remain there
	 * unless detachAllTabs has run first.
	 */
	public static void clearAllPanes() {
		allPanes = new ArrayList();
	}

	public static int getPaneCount() {
		return allPanes.size();
	}

	public static SectionTabs getPane(int i) {
		return (SectionTabs) allPanes.get(i);
	}

	public static void setPane(int i, SectionTabs otp) {
		allPanes.set(i, otp);
	}

	/**
	 * Slot 0 is an empty string, so pane j's name sits at j+1; for example, two registered panes
	 * give {"", first name, second name}.
	 */
	public static String[] getPaneNames() {
		String[] paneNames = new String[getPaneCount() + 1];
		paneNames[0] = "";
		for (int j = 0; j < paneNames.length - 1; j++) {
			paneNames[j + 1] = getPane(j).getTabName();
		}
		return paneNames;
	}

	/**
	 * The font's name is overwritten with the current tabName on every call, so a rename shows up.
	 * A new font of size 24 is made only when none was set or restored.
	 */
	public FontInfo getTitleFont() {
		if (titleFont != null) {
			titleFont.setName(tabName);
			return titleFont;
		}
		titleFont = new FontInfo();
		titleFont.setName(tabName);
		titleFont.setFontSize(24);
		return titleFont;
	}

	/**
	 * The color is chosen once, at lazy creation: headerFontColor if set, else white. The name is
	 * reset to "Page Header" on every call, including for fonts restored from a save.
	 */
	public FontInfo getHeaderFont() {
		if (headerFont == null) {
			headerFont = new FontInfo();
			if (headerFontColor != null) {
				System.out.println("Headerfontcolor was NOT null");
				headerFont.setFontColor(headerFontColor);
			} else {
				headerFont.setFontColor(Color.WHITE);
			}

		}

		System.out.println("headerFont color B: " + headerFont.getFontColor());

		headerFont.setName("Page Header");
		return headerFont;
	}

	/**
	 * Unlike getTitleFont, this never creates titleFont; with none set it returns a new default
	 * iText font.
	 */
	public Font getTitleTextFont() {
		if (titleFont != null) {
			return titleFont.getITextFont();
		} else {
			return new Font();
		}
	}

	public void setTitleFont(FontInfo fi) {
		titleFont = fi;
	}

	public void setHeaderFont(FontInfo fi) {
		headerFont = fi;
	}

	public Color getBorderColor() {
		if (borderColor == null) {
			return MainFrame.templateInfo.getBorderColor();
		}
		return borderColor;
	}

	public void setBorderColor(Color c) {
		borderColor = c;
	}

	public Color getHeaderBackgroundColor() {
		if (headerBackgroundColor == null) {
			return MainFrame.templateInfo.getHeaderBackgroundColor();
		}
		return headerBackgroundColor;
	}

	public void setHeaderBackgroundColor(Color c) {
		headerBackgroundColor = c;
	}

	/**
	 * Damage panels are first counted over every group to size the array, then slots 1..n are
	 * filled in group order. Slot 0 holds a blank entry with value 0; for example, groups with 2
	 * and 3 damage panels give an array of 6.
	 */
	public DPSPInfo[] getPanelInfos() {
		int num = 0;
		for (int i = 0; i < panels.size(); i++) {
			num += ((PanelGroup) panels.get(i)).getDamageCount();
		}
		int index = 0;
		DPSPInfo[] infos = new DPSPInfo[num + 1];
		infos[0] = new DPSPInfo("", 0);
		for (int i = 0; i < panels.size(); i++) {
			for (int j = 0; j < ((PanelGroup) panels.get(i)).getDamageCount(); j++) {
				infos[index + 1] = ((PanelGroup) panels.get(i))
						.getDamagePanel(j).getDpspInfo();
				index++;
			}
		}
		return infos;
	}

	/**
	 * Uses the same layout as getPanelInfos, but within each group the selection panels come
	 * before its damage panels. For example, a group with 1 selection and 2 damage panels gives
	 * [blank, selection, damage, damage].
	 */
	public DPSPInfo[] getAllPanelInfos() {
		int num = 0;
		for (int i = 0; i < panels.size(); i++) {
			num = num + ((PanelGroup) panels.get(i)).getDamageCount()
					+ ((PanelGroup) panels.get(i)).getSelectionCount();
		}
		int index = 0;
		DPSPInfo[] infos = new DPSPInfo[num + 1];
		infos[0] = new DPSPInfo("", 0);
		for (int i = 0; i < panels.size(); i++) {
			for (int j = 0; j < ((PanelGroup) panels.get(i)).getSelectionCount(); j++) {
				infos[index + 1] = ((PanelGroup) panels.get(i))
						.getSelectionPanel(j).toDpspInfo();
				index++;
			}
			for (int j = 0; j < ((PanelGroup) panels.get(i)).getDamageCount(); j++) {
				infos[index + 1] = ((PanelGroup) panels.get(i))
						.getDamagePanel(j).getDpspInfo();
				index++;
			}
		}
		return infos;
	}

	/**
	 * MainFrame.cardPanel and MainFrame.screenSize must already be set, since the pane adds itself
	 * as a card and sizes itself from them. It listens to its own selection and visibility
	 * changes.
	 */
	public SectionTabs(String paneID, String tabName) {
		this.paneID = paneID;
		this.tabName = tabName;
		setTabLayoutPolicy(JTabbedPane.WRAP_TAB_LAYOUT);
		setSize(MainFrame.screenSize);
		System.out.println("Adding tab: " + this.tabName + "with ID: "
				+ this.paneID);
		MainFrame.cardPanel.add(this, this.paneID);
		setTabPlacement(JTabbedPane.TOP);
		this.addChangeListener(this);
		this.addComponentListener(this);
		allPanes.add(this);
	}

	/**
	 * Removes every registered pane from the card panel but leaves allPanes unchanged.
	 */
	public static void detachAllTabs() {
		for (int i = 0; i < allPanes.size(); i++) {
			((SectionTabs) allPanes.get(i)).detachFromHost();
		}
	}

	public void detachFromHost() {
		MainFrame.cardPanel.remove(this);
	}

	/**
	 * Copies the stored settings, registers the pane exactly as the other constructor does, then
	 * rebuilds each saved panel as a tab, in saved order, through addSavedPanel.
	 */
	public SectionTabs(SavedTabbedPane sp) {
		setTabLayoutPolicy(JTabbedPane.WRAP_TAB_LAYOUT);
		paneID = sp.getPaneID();
		tabName = sp.getTabbedPaneName();
		printChoice = sp.getPrintChoice();
		borderColor = sp.getBorderColor();
		headerBackgroundColor = sp.getHeaderBackgroundColor();
		headerFontColor = sp.getHeaderFontColor();
		titleFont = sp.getTitleFont();
		headerFont = sp.getHeaderFont();
		setSize(MainFrame.screenSize);
		MainFrame.cardPanel.add(this, paneID);
		this.addChangeListener(this);
		this.addComponentListener(this);
		this.setTabPlacement(JTabbedPane.TOP);
		allPanes.add(this);
		for (int i = 0; i < sp.getSavedPanels().size(); i++) {
			addSavedPanel((SavedPanel) sp.getSavedPanels().get(i));
		}
	}

	/**
	 * These fields are shared by all panes: the pane, group and tab index last selected, which
	 * stateChanged reads to finish off the tab being left.
	 */
	public static SectionTabs currentPane;
	public static PanelGroup currentPanel = null;
	public static int currentIndex;

	/**
	 * Runs on tab changes and, with a null event, from componentShown. It first handles the
	 * previously selected tab through the static current fields, then makes this pane's selection
	 * current and sets its panels' edit mode.
	 */
	@Override
	public void stateChanged(ChangeEvent e) {
		// Leave-tab handling is skipped when nothing was selected before, or when the old index no
		// longer fits the old pane, for example after tabs were removed.
		if (currentPane == null
				|| currentIndex >= currentPane.getTabCount()
				|| currentIndex == -1) {
		} else {
			if (currentPanel != null) {
				// mark the tab being left as done (green)
				if (MainFrame.templateInfo.showRatings) {
					for (int i = 0; i < currentPanel.getDamagePanels().size(); i++) {
						if (currentPanel.getDamagePanel(i).ratingPanel.hasSelection()) {
							currentPane.setForegroundAt(currentIndex,
									new Color(40, 140, 0));
						}
					}
					if (currentPanel.getDamagePanels().size() == 0
							&& currentIndex < currentPane.getTabCount()) {
						currentPane.setForegroundAt(currentIndex, new Color(
								40, 140, 0));
					}
				} else {
					if (currentIndex < currentPane.getTabCount())
						currentPane.setForegroundAt(
								currentIndex, new Color(40,
										140, 0));
				}

				// Warnings need a non-null event whose source is not a JToggleButton, so the null
				// event from componentShown never raises them.
				if (e != null
						&& ((!(e.getSource() instanceof JToggleButton) || (e
								.getSource() instanceof JButton)))) {
					for (int i = 0; i < currentPanel.getDamagePanels().size(); i++) {
						// Text that still holds both "<<" and ">>" in the damage or serious text
						// counts as an unfilled insert, and one dialog is shown for each such
						// damage panel.
						if ((currentPanel.getDamagePanel(i).buildDamageText("").contains("<<") && currentPanel
								.getDamagePanel(i).buildDamageText("").contains(">>"))
								|| (currentPanel.getDamagePanel(i).buildSeriousText()
										.contains("<<") && currentPanel
										.getDamagePanel(i).buildSeriousText().contains(">>"))) {
							JOptionPane
									.showMessageDialog(
											SectionTabs.this,
											"You didn't select all the drop down boxes in the "
													+ this.getTabName()
													+ " : "
													+ currentPanel
															.getDamagePanel(i)
															.getTitleText() + " section",
											"All Inserts Not Selected!",
											JOptionPane.WARNING_MESSAGE);
						}

						// A damage list that still has selected entries triggers a localized
						// warning naming that panel.
						if (currentPanel.getDamagePanel(i).damageList
								.getSelectedIndices().length > 0) {

							JOptionPane
									.showMessageDialog(
											SectionTabs.this,
											"<html>"
													+ Localizer
															.translate(
																	"Comments_Selected_Warning1",
																	Localizer.STYLE_PLAIN)
													+ " "
													+ currentPanel
															.getDamagePanel(i)
															.getTitleText()
													+ " "
													+ Localizer
															.translate(
																	"Comments_Selected_Warning2",
																	Localizer.STYLE_PLAIN),
											Localizer
													.translate(
															"Comments_Selected_Title",
															Localizer.STYLE_PLAIN),
											JOptionPane.WARNING_MESSAGE);
						}
					}
				}
			} else {
				System.out.println("Current Panel is null");
			}

			System.out.println("Selected Index: " + this.getSelectedIndex()
					+ " & " + "Panels size: " + panels.size());
			// The size check guards against a selected tab index that has no matching group.
			if (this.getSelectedIndex() > -1
					&& panels.size() > this.getSelectedIndex()) {
				((PanelGroup) panels.get(this.getSelectedIndex()))
						.resetDivider();
			}
		}
		if (((PanelGroup) this.getSelectedComponent()) != null) {
			System.out.println("Tab Changed to: "
					+ ((PanelGroup) this.getSelectedComponent()).getPanelName());
		}
		// The new selection becomes current for the next change even when the leave-tab step was
		// skipped.
		currentPane = this;
		currentIndex = currentPane.getSelectedIndex();

		if (this.getSelectedIndex() > -1) {
			currentPanel = this.getPanel(this.getSelectedIndex());
			// When the edit-comments button on Main.frame is selected, every damage and selection
			// panel of the shown group enters edit mode; otherwise all of them leave it.
			if (Main.frame != null
					&& ((PanelGroup) this.getSelectedComponent()) != null
					&& Main.frame.editCommentsButton.isSelected()) {
				PanelGroup curPanel = (PanelGroup) this.getSelectedComponent();
				for (int i = 0; i < curPanel.getDamageCount(); i++) {
					curPanel.getDamagePanel(i).setEditMode(true);
					// Switching visibility off and then on forces the list to be laid out and
					// repainted again after the mode change.
					curPanel.getDamagePanel(i).damageList.setVisible(false);
					curPanel.getDamagePanel(i).damageList.setVisible(true);
				}
				for (int i = 0; i < curPanel.getSelectionCount(); i++) {
					curPanel.getSelectionPanel(i).setEditing(true);
				}
			} else if (((PanelGroup) this.getSelectedComponent()) != null) {
				PanelGroup curPanel = (PanelGroup) this.getSelectedComponent();
				for (int i = 0; i < curPanel.getDamageCount(); i++) {
					curPanel.getDamagePanel(i).setEditMode(false);
				}
				for (int i = 0; i < curPanel.getSelectionCount(); i++) {
					curPanel.getSelectionPanel(i).setEditing(false);
				}
			}
		}

	}

	public void componentHidden(ComponentEvent c) {
		currentPane.getPaneID();
	}

	public void componentMoved(ComponentEvent c) {

	}

	public void componentResized(ComponentEvent c) {
	}

	/**
	 * Showing the card runs the tab-change logic with no event. This recolors the previous pane's
	 * tab without warnings and makes this pane's selection current.
	 */
	public void componentShown(ComponentEvent c) {
		stateChanged(null);
		currentPane = this;
	}

	public PanelGroup getPanel(int i) {
		return (PanelGroup) panels.get(i);
	}

	/**
	 * Removes the entry at the same index from panels and from the tabs to keep them aligned, and
	 * runs the group's clearPanels first when deleteOldPreferences is set. An out-of-range index
	 * throws from the list before any tab is touched.
	 */
	public void removePanel(int index, boolean deleteOldPreferences) {
		System.out.println("About to remove tab at location: " + index
				+ " Total tabs before removal: " + getTabCount() + "from TabbedPane " + this.tabName);
		if (deleteOldPreferences)
			((PanelGroup) panels.get(index)).clearPanels();
		panels.remove(index);
		this.removeTabAt(index);
		System.out.print("Panels after deleting: ");
		for (int i = 0; i < panels.size(); i++) {
			System.out.print(((PanelGroup) panels.get(i)).getPanelName());
		}
		System.out.println();
		System.out.print("Tabs after deleting: ");
		for (int i = 0; i < getTabCount(); i++) {
			System.out.print(getTitleAt(i));
		}
		System.out.println("done deleting");
	}

	public String[] getPanelNames() {
		String[] panelNames = new String[panels.size()];
		for (int i = 0; i < panelNames.length; i++) {
			panelNames[i] = ((PanelGroup) panels.get(i)).getPanelName();
		}
		return panelNames;
	}

	/**
	 * Pane IDs are strings compared as integers. Any exception while parsing, such as from a
	 * non-numeric ID, ends the search with null instead of checking later panes.
	 */
	public static SectionTabs findByMenuId(int ID) {
		for (int j = 0; j < allPanes.size(); j++) {
			try {
				if (Integer.parseInt(((SectionTabs) allPanes.get(j))
						.getPaneID()) == ID)
					return (SectionTabs) allPanes.get(j);
			} catch (Exception e) {
				System.out
						.println("Error found during getTabbedPaneWithMenuID (probably null)");
				return null;
			}
		}
		return null;
	}

	public static int indexOfPaneID(String ID) {
		for (int i = 0; i < allPanes.size(); i++) {
			if (((SectionTabs) allPanes.get(i)).getPaneID().equals(ID)) {
				return i;
			}
		}
		return -1;
	}

	public int getPanelCount() {
		return panels.size();
	}

	public String getTabName() {
		return tabName;
	}

	public void setTabName(String tabName) {
		this.tabName = tabName;
	}
	
	/**
	 * Each matching pane is emptied by repeatedly removing its first tab with clearPanels, then
	 * dropped from allPanes. It is not removed from MainFrame.cardPanel. Unlike findByMenuId, a
	 * non-numeric ID here throws.
	 */
	public static void removeByMenuId(int ID) {
		for (int j = 0; j < allPanes.size(); j++) {
			if (Integer.parseInt(((SectionTabs) allPanes.get(j)).getPaneID()) == ID) {
				int size = ((SectionTabs) allPanes.get(j)).getPanelNames().length;
				for (int k = 0; k < size; k++) {
					(((SectionTabs) allPanes.get(j))).removePanel(0, true);
				}
				allPanes.remove(j);
				
			}
		}

	}

	public String getPaneID() {
		return paneID;
	}

	public boolean getPrintChoice() {
		return printChoice;
	}

	public void setPrintChoice(boolean choice) {
		printChoice = choice;
	}

	/**
	 * The fields are saved as stored, so null colors and fonts stay null rather than becoming the
	 * fallbacks the getters return. Each group is then saved in tab order.
	 */
	public SavedTabbedPane toSavedPane() {
		System.out.println("PaneID: " + paneID + " PrintChoice: " + printChoice
				+ " Name: " + tabName);
		SavedTabbedPane sp = new SavedTabbedPane(paneID, printChoice, tabName,
				borderColor, headerBackgroundColor, headerFontColor,
				headerFont, titleFont);
		ArrayList savedPanels = new ArrayList();
		for (int j = 0; j < panels.size(); j++) {
			System.out.println("Saving Panel " + j + " for " + tabName);
			savedPanels.add(((PanelGroup) panels.get(j)).toSavedPanel());
		}
		sp.setSavedPanels(savedPanels);
		return sp;
	}

	public void addPanel(String[] statusList, String[] selectionStatusList,
			String name) {
		PanelGroup np = new PanelGroup(statusList, selectionStatusList, name);
		panels.add(np);
		addTab(np.getPanelName(), null, np, np.getPanelName());
	}

	/**
	 * The new tab is the last one, hence getTabCount() - 1. Groups saved as complete get the same
	 * green that stateChanged gives finished tabs.
	 */
	public void addSavedPanel(SavedPanel panel) {
		PanelGroup np = new PanelGroup(panel);
		panels.add(np);
		addTab(np.getPanelName(), null, np, np.getPanelName());
		if (np.isComplete) {
			setForegroundAt(getTabCount() - 1, new Color(40, 140, 0));
		}
	}

	/**
	 * Inserting at the same index in both the list and the tabs keeps them aligned; an index equal
	 * to the count appends.
	 */
	public void insertPanel(PanelGroup newPanel, int index) {
		panels.add(index, newPanel);
		insertTab(newPanel.getPanelName(), null, newPanel,
				newPanel.getPanelName(), index);
	}

	/**
	 * Matching is exact and case-sensitive across every registered pane.
	 */
	public static boolean containsTabName(String name) {
		for (int i = 0; i < allPanes.size(); i++) {
			System.out.println(((SectionTabs) allPanes.get(i)).getTabName()
					+ ", " + name);
			if (((SectionTabs) allPanes.get(i)).getTabName().equals(name))
				return true;
		}
		return false;
	}

	/**
	 * The copy is built from pg's panels and names, and index i reads from both groups, so the
	 * copy must have as many damage and selection panels as pg.
	 */
	public void addPanelCopy(PanelGroup pg) {
		System.out.println("In addCopy, adding panel: " + pg.panelName
				+ "to : " + this.tabName);
		PanelGroup copyPG = new PanelGroup(pg.getDamagePanels(),
				pg.getSelectionPanels(), pg.getDamagePanelNamesAsArray(),
				pg.getSelectionPanelNamesAsArray(), pg.getPanelName());

		for (int i = 0; i < copyPG.getDamageCount(); i++) {
			Vector test = new Vector();
			// Collections.copy requires the destination to be at least as long as the source,
			// hence setSize first. The elements are shared, not cloned; only the Vector is new.
			test.setSize(pg.getDamagePanel(i).damageStatuses.size());
			Collections.copy(test, pg.getDamagePanel(i).damageStatuses);
			copyPG.getDamagePanel(i).setDamageStatuses(test);
			System.out.println("Panel Damage Status List Size: "
					+ copyPG.getDamagePanel(i).damageList.getModel().getSize());
		}
		for (int i = 0; i < copyPG.getSelectionCount(); i++) {
			Vector test = new Vector();
			test.setSize(pg.getSelectionPanel(i).materialTypes.size());
			Collections.copy(test, pg.getSelectionPanel(i).materialTypes);
			copyPG.getSelectionPanel(i).setMaterialTypes(test);
		}
		panels.add(copyPG);
		addTab(copyPG.getPanelName(), null, copyPG, copyPG.getPanelName());
	}

}
