/*
 * Holds one inspection footprint as built by IsnApiClient.getInspections: scheduled date, report
 * number, inspectors, property address, linked client and agent ids, completion flag and property
 * figures. The client and agent links are plain int ids rather than loaded objects.
 */
package app.isn;

import java.util.Date;

public class Inspection {
	
	private int inspectionId = 0;
	/**
	 * Defaults to the moment of construction, and getInspections keeps that default when the
	 * datetime value fails to parse, so a date here does not prove that the server supplied one.
	 */
	private Date inspectionDate = new Date();
	private String reportNumber = "";
	private String inspectors = "";
	private String address1 = "";
	private String address2 = "";
	private String city = "";
	private String stateName = "";
	private String stateAbbreviation = "";
	private int stateId = 0;
	private String zip = "";
	/**
	 * Ids default to 0; getInspections parses clientId from text, while it reads the two agent ids
	 * as numbers.
	 */
	private int clientId = 0;
	private int buyersAgentId = 0;
	private int sellersAgentId = 0;
	private boolean completed = false;
	/**
	 * Fee, square footage and year built stay as the server's text, so any arithmetic needs its
	 * own parsing and format checks.
	 */
	private String totalFee = "";
	private String sqft = "";
	private String yearBuilt = "";
	
	public String getSqft() {
		return sqft;
	}

	public void setSqft(String sqft) {
		this.sqft = sqft;
	}

	public String getTotalFee() {
		return totalFee;
	}

	public void setTotalFee(String totalFee) {
		this.totalFee = totalFee;
	}

	public String getYearBuilt() {
		return yearBuilt;
	}

	public void setYearBuilt(String yearBuilt) {
		this.yearBuilt = yearBuilt;
	}

	public void setInspectionId(int inspectionId) {
		this.inspectionId = inspectionId;
	}

	public int getInspectionId() {
		return inspectionId;
	}

	/**
	 * Stores the caller's Date object itself, and the getter returns that same object, so mutating
	 * it elsewhere changes this inspection's date.
	 */
	public void setInspectionDate(Date inspectionDate) {
		this.inspectionDate = inspectionDate;
	}

	public Date getInspectionDate() {
		return inspectionDate;
	}

	public void setReportNumber(String reportNumber) {
		this.reportNumber = reportNumber;
	}

	public void setInspectors(String inspectors) {
		this.inspectors = inspectors;
	}

	public String getAddress1() {
		return address1;
	}

	public void setAddress1(String address1) {
		this.address1 = address1;
	}

	public String getAddress2() {
		return address2;
	}

	public void setAddress2(String address2) {
		this.address2 = address2;
	}

	public String getCity() {
		return city;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public void setStateName(String stateName) {
		this.stateName = stateName;
	}

	public String getStateAbbreviation() {
		return stateAbbreviation;
	}

	public void setStateId(int stateId) {
		this.stateId = stateId;
	}

	public void setZip(String zip) {
		this.zip = zip;
	}

	public String getZip() {
		return zip;
	}

	public void setStateAbbreviation(String stateAbbreviation) {
		this.stateAbbreviation = stateAbbreviation;
	}

	public int getClientId() {
		return clientId;
	}

	public void setClientId(int clientId) {
		this.clientId = clientId;
	}

	public int getBuyersAgentId() {
		return buyersAgentId;
	}

	public void setBuyersAgentId(int buyersAgentId) {
		this.buyersAgentId = buyersAgentId;
	}

	public int getSellersAgentId() {
		return sellersAgentId;
	}

	public void setSellersAgentId(int sellersAgentId) {
		this.sellersAgentId = sellersAgentId;
	}

	public void setCompleted(boolean completed) {
		this.completed = completed;
	}

	
	
}
