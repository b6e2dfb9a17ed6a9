package com.obnolin.mobilehipplugin.beans;

import java.util.Vector;

/**
 * One menu item of the template in Inspection.json (json-lib writes it through its getters):
 * {"id": index, "title": menu item name, "tabbed_panels": [TabbedPaneRow...]}.
 */
public class DataRow {
	private String title;
	private int id;
	private Vector tabbedPanels;

	/**
	 * Keeps the caller's Vector itself, so items added to tabbedRows later still appear in the
	 * JSON.
	 */
	public DataRow(String menuItem, int index, Vector tabbedRows)
	{
		this.title = menuItem;
		this.id = index;
		this.tabbedPanels = tabbedRows;
	}

	public int getId() { return id; }
	public String getTitle() { return title; }
	/**
	 * json-lib takes the JSON key from the getter name, so renaming this renames "tabbed_panels".
	 */
	public Vector getTabbed_panels() { return tabbedPanels; }
}
