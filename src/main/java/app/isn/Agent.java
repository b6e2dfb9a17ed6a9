/*
 * Holds one agent's profile as plain mutable properties: names, phone and fax numbers, web and
 * email details, a postal address with state fields, birthday parts, coordinates and agency name.
 * IsnApiClient.getAgent creates an instance and fills it through the setters from the server's
 * agent object, so each value mirrors one JSON key. Each field starts as an empty string or 0, and
 * a getter returns that until its setter runs. No setter checks or converts its argument; whatever
 * is passed, null included, is stored as is.
 */
package app.isn;

public class Agent {
	
	/**
	 * Set from the response key aid; stays 0 on an instance that was never filled.
	 */
	private int agentId = 0;
	private String firstName = "";
	private String lastName = "";
	private String displayName = "";
	private String emailAddress = "";
	private String url = "";
	/**
	 * Coordinates are kept as the text the server sent, with no numeric parsing or range check.
	 */
	private String latitude = "";
	private String longitude = "";
	private String workPhone = "";
	private String homePhone = "";
	private String workFax = "";
	private String homeFax = "";
	private String mobilePhone = "";
	/**
	 * Month and day are separate ints copied straight from birthdaymonth and birthdayday with no
	 * range check, so 0 can mean either never set or a 0 sent by the server.
	 */
	private int birthdayMonth = 0;
	private int birthdayDay = 0;
	private String address1 = "";
	private String address2 = "";
	private String city = "";
	/**
	 * State name, abbreviation and stateId are filled from three independent keys; nothing here
	 * keeps them in agreement.
	 */
	private String stateName = "";
	private String stateAbbreviation = "";
	private int stateId = 0;
	private String zip = "";
	private String agencyName = "";
	
	public void setAddress1(String address1) {
		this.address1 = address1;
	}
	public String getAddress1() {
		return address1;
	}
	public void setAddress2(String address2) {
		this.address2 = address2;
	}
	public String getAddress2() {
		return address2;
	}
	public void setCity(String city) {
		this.city = city;
	}
	public String getCity() {
		return city;
	}
	public void setBirthdayMonth(int birthdayMonth) {
		this.birthdayMonth = birthdayMonth;
	}
	public void setStateName(String stateName) {
		this.stateName = stateName;
	}
	public void setStateAbbreviation(String stateAbbreviation) {
		this.stateAbbreviation = stateAbbreviation;
	}
	public String getStateAbbreviation() {
		return stateAbbreviation;
	}
	public void setBirthdayDay(int birthdayDay) {
		this.birthdayDay = birthdayDay;
	}
	public String getZip() {
		return zip;
	}
	public void setZip(String zip) {
		this.zip = zip;
	}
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
	public String getUrl() {
		return url;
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
	public String getWorkPhone() {
		return workPhone;
	}
	public void setWorkPhone(String workPhone) {
		this.workPhone = workPhone;
	}
	public String getHomePhone() {
		return homePhone;
	}
	public void setHomePhone(String homePhone) {
		this.homePhone = homePhone;
	}
	public String getWorkFax() {
		return workFax;
	}
	public void setWorkFax(String workFax) {
		this.workFax = workFax;
	}
	public String getHomeFax() {
		return homeFax;
	}
	public void setHomeFax(String homeFax) {
		this.homeFax = homeFax;
	}
	public String getMobilePhone() {
		return mobilePhone;
	}
	public void setMobilePhone(String mobilePhone) {
		this.mobilePhone = mobilePhone;
	}
	public String getAgencyName() {
		return agencyName;
	}
	public void setAgencyName(String agencyName) {
		this.agencyName = agencyName;
	}
	public void setStateId(int stateId) {
		this.stateId = stateId;
	}
	public void setAgentId(int agentId) {
		this.agentId = agentId;
	}
	
	
	
}
