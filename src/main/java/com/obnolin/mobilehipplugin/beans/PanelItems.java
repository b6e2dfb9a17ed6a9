package com.obnolin.mobilehipplugin.beans;

import java.util.Vector;

/**
 * A damage panel {"id", "title", "descr", "sepChoice", "options": Items}, a selection panel (the same without a
 * real id) or an overall rating {"title", "options": RatingNames} in Inspection.json.
 */
public class PanelItems {
	private String title;
	private Vector options;
	private int id;
	private String descr;
	private String sepChoice;

	public PanelItems(String title, Vector options, int id, String descr, String sepChoice)
	{
		this.title = title;
		this.options = options;
		this.id = id;
		this.descr = descr;
		this.sepChoice = sepChoice;
	}

	/**
	 * Selection panel: the id is always 0.
	 */
	public PanelItems(String title, Vector options, String descr, String sepChoice)
	{
		this(title, options, 0, descr, sepChoice);
	}

	/**
	 * Overall rating: id 0, and descr and sepChoice are empty strings rather than null, so their
	 * getters never return null.
	 */
	public PanelItems(String title, Vector ratingNames)
	{
		this(title, ratingNames, 0, "", "");
	}

	public String getTitle() { return title; }
	public Vector getOptions() { return options; }
	public int getId() { return id; }
	public String getDescr() { return descr; }
	public String getSepChoice() { return sepChoice; }
}
