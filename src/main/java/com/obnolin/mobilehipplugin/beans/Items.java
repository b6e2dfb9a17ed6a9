package com.obnolin.mobilehipplugin.beans;

/**
 * One comment of a damage or selection panel in Inspection.json: {"text", "checked", "is_red", "id"}.
 */
public class Items {
	private String text;
	private boolean checked;
	private boolean isRed;
	private int id;

	public Items(String text, boolean checked, boolean isRed, int id)
	{
		this.text = text;
		this.checked = checked;
		this.isRed = isRed;
		this.id = id;
	}

	public String getText() { return text; }
	public boolean isChecked() { return checked; }
	/**
	 * Named getIs_red so json-lib writes the key "is_red"; a plain isRed() would change the key.
	 */
	public boolean getIs_red() { return isRed; }
	public int getId() { return id; }
}
