package com.obnolin.mobilehipplugin.beans;

/**
 * One rating choice of an overall rating in Inspection.json: {"text", "checked"}.
 */
public class RatingNames {
	private String text;
	private boolean checked;

	public RatingNames(String text, boolean checked)
	{
		this.text = text;
		this.checked = checked;
	}

	public String getText() { return text; }
	/**
	 * Bean naming turns isChecked into the JSON key "checked"; renaming it renames the key.
	 */
	public boolean isChecked() { return checked; }
}
