package com.obnolin.mobilehipplugin.beans;

import java.util.Vector;

/**
 * One panel of a menu item in Inspection.json: {"title", "pictures", "inspection_panels": selection PanelItems,
 * "ratings": overall rating PanelItems, "damage_panels": damage PanelItems}.
 */
public class TabbedPaneRow {
	private String title;
	private Vector pictures;
	private Vector inspectionPanels;
	private Vector ratings;
	private Vector damagePanels;

	/**
	 * Stores the given Vectors, not copies; anything added to them after construction is still
	 * written.
	 */
	public TabbedPaneRow(String panel, Vector pictures, Vector selectionItems, Vector overallRatings, Vector damageItems)
	{
		this.title = panel;
		this.pictures = pictures;
		this.inspectionPanels = selectionItems;
		this.ratings = overallRatings;
		this.damagePanels = damageItems;
	}

	public String getTitle() { return title; }
	public Vector getPictures() { return pictures; }
	/**
	 * The underscored getter names give the keys "inspection_panels" and "damage_panels"; renaming
	 * a getter renames its key.
	 */
	public Vector getInspection_panels() { return inspectionPanels; }
	public Vector getRatings() { return ratings; }
	public Vector getDamage_panels() { return damagePanels; }
}
