package obnolin;

import java.util.ArrayList;

/**
 * Data class that represents an Entry in a Report Config.
 * 
 *
 */

public class ConfigEntry {
	
	int type; // entry type, set by the constructor used
	String label; // the label of the entry
	Integer level = 3; // level indicates the hierarchy of an Entry...
	ArrayList items; // child entries
	
	/**
	 * Starts with an empty label, type 6 and an empty item list.
	 */
	public ConfigEntry() {
		label = "";
		this.setType(6);
		items = new ArrayList();
	}
	
	/**
	 * Sets type 5. Items stays null here; only the no-argument constructor creates the list.
	 */
	public ConfigEntry(String label){
		this.setType(5);
		this.label = label;		
	}
	
	/**
	 * Neither constructor changes level, so it is 3 unless the field is set directly.
	 */
	public Integer getLevel(){
		return this.level;
	}
	
	public String getLabel(){
		return this.label;
	}
	
	public void setLabel(String input){
		this.label = input;
	}
	
	public void setItems(ArrayList items) {
		this.items = items;
	}
	
	public ArrayList getItems() {
		return this.items;
	}
	
	public void setType(int type){
		this.type = type;
	}
}
