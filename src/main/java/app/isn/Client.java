/*
 * Holds one client's contact profile, filled field by field by IsnApiClient.getClient from the
 * server's client object. It carries the same name, phone, fax, web, coordinate and address fields
 * as Agent, without birthday or agency. Fields default to empty strings or 0, and each setter
 * stores its argument unchecked.
 */
package app.isn;

public class Client {


	/**
	 * Set from the key cid, which getClient reads from the returned object rather than reusing the
	 * id it requested.
	 */
	private int clientId = 0;
	private String firstName = "";
	private String lastName = "";
	private String displayName = "";
	private String emailAddress = "";
	private String url = "";
	/**
	 * Latitude and longitude stay as received text; no conversion to numbers happens here.
	 */
	private String latitude = "";
	private String longitude = "";
	private String workPhone = "";
	private String homePhone = "";
	private String workFax = "";
	private String homeFax = "";
	private String mobilePhone = "";
	private String address1 = "";
	private String address2 = "";
	private String city = "";
	/**
	 * State name, abbreviation and numeric stateId come from separate keys and are not
	 * cross-checked.
	 */
	private String stateName = "";
	private String stateAbbreviation = "";
	private int stateId = 0;
	private String zip = "";
	
	
	public void setAddress1(String address1) {
		this.address1 = address1;
	}
	public void setAddress2(String address2) {
		this.address2 = address2;
	}
	public void setCity(String city) {
		this.city = city;
	}
	public void setStateName(String stateName) {
		this.stateName = stateName;
	}
	public void setStateAbbreviation(String stateAbbreviation) {
		this.stateAbbreviation = stateAbbreviation;
	}
	public void setStateId(int stateId) {
		this.stateId = stateId;
	}
	public void setZip(String zip) {
		this.zip = zip;
	}
	public void setClientId(int clientId) {
		this.clientId = clientId;
	}
	/**
	 * Getters return the stored reference directly, so a null passed to a setter earlier comes
	 * back as null.
	 */
	public String getFirstName() {
		return firstName;
	}
	public void setFirstName(String firstName) {
		this.firstName = firstName;
	}
	public String getLastName() {
		return lastName;
	}
	public void setLastName(String lastName) {
		this.lastName = lastName;
	}
	public String getDisplayName() {
		return displayName;
	}
	public void setDisplayName(String displayName) {
		this.displayName = displayName;
	}
	public String getEmailAddress() {
		return emailAddress;
	}
	public void setEmailAddress(String emailAddress) {
		this.emailAddress = emailAddress;
	}
	public String getHomePhone() {
		return homePhone;
	}
	public String getHomeFax() {
		return homeFax;
	}
	public void setUrl(String url) {
		this.url = url;
	}
	public void setLatitude(String latitude) {
		this.latitude = latitude;
	}
	public void setLongitude(String longitude) {
		this.longitude = longitude;
	}
	public void setWorkPhone(String workPhone) {
		this.workPhone = workPhone;
	}
	public void setHomePhone(String homePhone) {
		this.homePhone = homePhone;
	}
	
	public void setWorkFax(String workFax) {
		this.workFax = workFax;
	}
	public void setHomeFax(String homeFax) {
		this.homeFax = homeFax;
	}
	public void setMobilePhone(String mobilePhone) {
		this.mobilePhone = mobilePhone;
	}		
	
	
}
