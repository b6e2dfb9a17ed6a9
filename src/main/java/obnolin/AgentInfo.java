/*
 * Holds one agent's contact details as strings plus a numeric ID, and builds the two display names
 * used elsewhere. Every text property starts as an empty string, so an agent made with the
 * no-argument constructor, as a bean decoder does, can be shown before any setter runs. The
 * 16-value constructor fills every text field except state and leaves the ID at 0.
 */
package obnolin;

/**
 * One real-estate agent of the address book (AgentBook), saved in ./Data/Contacts.xml with XMLEncoder and read
 * from CSV files by CsvImportPanel, so a JavaBean: no-argument constructor and a getter/setter per property.
 */
public class AgentInfo {
    /**
     * Empty, not null, defaults matter: getComboBoxName calls companyName.length() and getFullName
     * concatenates, so a null companyName passed to a setter or the constructor would throw there.
     */
    private String firstName = "", lastName = "", companyName = "", workPhone = "", email = "", cellPhone = "",
            workFax = "", homePhone = "", address = "", address2 = "", city = "", website = "", homeFax = "",
            pager = "", zip = "", notes = "", state = "";
    /**
     * Stays 0 until setISNAgentID is called; the 16-value constructor never sets it.
     */
    private int ISNAgentID = 0;

    public AgentInfo() {
    }

    /** The 16 values in the column order of AgentTableModel. */
    public AgentInfo(String firstName, String lastName, String companyName, String workPhone, String email,
            String cellPhone, String workFax, String homePhone, String address, String address2, String city,
            String website, String homeFax, String pager, String zip, String notes) {
        this.firstName = firstName;
        this.lastName = lastName;
        this.companyName = companyName;
        this.workPhone = workPhone;
        this.email = email;
        this.cellPhone = cellPhone;
        this.workFax = workFax;
        this.homePhone = homePhone;
        this.address = address;
        this.address2 = address2;
        this.city = city;
        this.website = website;
        this.homeFax = homeFax;
        this.pager = pager;
        this.zip = zip;
        // state is not a parameter, so it keeps its empty default.
        this.notes = notes;
    }

    /** The agent as listed in the client screen's agent combo box. */
    public String getComboBoxName() {
        // Example: Ann, Lee and company Acme give "Ann Lee - Acme"; with an empty company the
        // result is just "Ann Lee".
        return getFullName() + (companyName.length() > 0 ? " - " + companyName : "");
    }

    public String getFullName() {
        // There is always one space between the parts, so an agent with only the last name Lee
        // gives " Lee".
        return firstName + " " + lastName;
    }

    /**
     * Each getter/setter pair names a bean property that XMLEncoder writes and the reader restores
     * through the setter; renaming a pair renames the saved property.
     */
    public int getISNAgentID() { return ISNAgentID; }
    public void setISNAgentID(int ISNAgentID) { this.ISNAgentID = ISNAgentID; }
    public String getFirstName() { return firstName; }
    public void setFirstName(String firstName) { this.firstName = firstName; }
    public String getLastName() { return lastName; }
    public void setLastName(String lastName) { this.lastName = lastName; }
    public String getCompanyName() { return companyName; }
    public void setCompanyName(String companyName) { this.companyName = companyName; }
    public String getWorkPhone() { return workPhone; }
    public void setWorkPhone(String workPhone) { this.workPhone = workPhone; }
    public String getEmail() { return email; }
    public void setEmail(String email) { this.email = email; }
    public String getCellPhone() { return cellPhone; }
    public void setCellPhone(String cellPhone) { this.cellPhone = cellPhone; }
    public String getWorkFax() { return workFax; }
    public void setWorkFax(String workFax) { this.workFax = workFax; }
    public String getHomePhone() { return homePhone; }
    public void setHomePhone(String homePhone) { this.homePhone = homePhone; }
    public String getAddress() { return address; }
    public void setAddress(String address) { this.address = address; }
    public String getAddress2() { return address2; }
    public void setAddress2(String address2) { this.address2 = address2; }
    public String getCity() { return city; }
    public void setCity(String city) { this.city = city; }
    public String getWebsite() { return website; }
    public void setWebsite(String website) { this.website = website; }
    public String getHomeFax() { return homeFax; }
    public void setHomeFax(String homeFax) { this.homeFax = homeFax; }
    public String getPager() { return pager; }
    public void setPager(String pager) { this.pager = pager; }
    public String getZip() { return zip; }
    public void setZip(String zip) { this.zip = zip; }
    public String getNotes() { return notes; }
    public void setNotes(String notes) { this.notes = notes; }
    public String getState() { return state; }
    public void setState(String state) { this.state = state; }
}
