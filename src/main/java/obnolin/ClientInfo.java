/*
 * Carries one inspection's client and property details as a plain bean: twenty text values, the
 * inspection date as a long and the saving program's version as a double. The object does no
 * checking or formatting of its own. The no-argument constructor and the setters serve the XML
 * reader, while the 22-value constructor builds the object from the form in one call. The
 * getter/setter names are the property names stored in the file.
 */
package obnolin;

/**
 * The client information of one inspection (the fields of ClientInfoPanel), saved as ClientInfo.xml inside the .hzf
 * with XMLEncoder by MainFrame.saveInspection and read back by openClient, so a JavaBean: every value the
 * constructor takes has a getter and a setter.
 */
public class ClientInfo {
    /**
     * There are no defaults: after the no-argument constructor every text property is null until a
     * setter runs, so readers must allow null, for example for a property that was never written
     * to the file.
     */
    private String firstName, lastName, firstName2, lastName2, address, address2, city, suburb, state, zip, phone, fax,
            email, inspectionFee, time, weather, age, sqft, otherInfo, agentName;
    /**
     * 0 when never set; the type itself has no "no date" value.
     */
    private long inspectionDate;
    /**
     * 0.0 when never set, for example for a bean built only through setters.
     */
    private double versionNumber;

    public ClientInfo() {
    }

    /** inspectionDate in milliseconds; versionNumber is the program version that saved it. */
    public ClientInfo(String firstName, String lastName, String firstName2, String lastName2, String address,
            String address2, String city, String suburb, String state, String zip, String phone, String fax,
            String email, String inspectionFee, long inspectionDate, String time, String weather, String age,
            String sqft, String otherInfo, String agentName, double versionNumber) {
        // The parameter order differs from the field list: inspectionDate comes between
        // inspectionFee and time, so callers must follow the parameter list, not the fields.
        this.firstName = firstName;
        this.lastName = lastName;
        this.firstName2 = firstName2;
        this.lastName2 = lastName2;
        this.address = address;
        this.address2 = address2;
        this.city = city;
        this.suburb = suburb;
        this.state = state;
        this.zip = zip;
        this.phone = phone;
        this.fax = fax;
        this.email = email;
        this.inspectionFee = inspectionFee;
        this.inspectionDate = inspectionDate;
        this.time = time;
        this.weather = weather;
        this.age = age;
        this.sqft = sqft;
        this.otherInfo = otherInfo;
        this.agentName = agentName;
        // Kept as passed; the object never fills in the running version itself.
        this.versionNumber = versionNumber;
    }

    /**
     * Renaming any getter/setter pair changes that property's name in ClientInfo.xml, and a file
     * written under the old name would no longer restore the value through the setter.
     */
    public String getFirstName() { return firstName; }
    public void setFirstName(String firstName) { this.firstName = firstName; }
    public String getLastName() { return lastName; }
    public void setLastName(String lastName) { this.lastName = lastName; }
    public String getFirstName2() { return firstName2; }
    public void setFirstName2(String firstName2) { this.firstName2 = firstName2; }
    public String getLastName2() { return lastName2; }
    public void setLastName2(String lastName2) { this.lastName2 = lastName2; }
    public String getAddress() { return address; }
    public void setAddress(String address) { this.address = address; }
    public String getAddress2() { return address2; }
    public void setAddress2(String address2) { this.address2 = address2; }
    public String getCity() { return city; }
    public void setCity(String city) { this.city = city; }
    public String getSuburb() { return suburb; }
    public void setSuburb(String suburb) { this.suburb = suburb; }
    public String getState() { return state; }
    public void setState(String state) { this.state = state; }
    public String getZip() { return zip; }
    public void setZip(String zip) { this.zip = zip; }
    public String getPhone() { return phone; }
    public void setPhone(String phone) { this.phone = phone; }
    public String getFax() { return fax; }
    public void setFax(String fax) { this.fax = fax; }
    public String getEmail() { return email; }
    public void setEmail(String email) { this.email = email; }
    public String getInspectionFee() { return inspectionFee; }
    public void setInspectionFee(String inspectionFee) { this.inspectionFee = inspectionFee; }
    public String getTime() { return time; }
    public void setTime(String time) { this.time = time; }
    public String getWeather() { return weather; }
    public void setWeather(String weather) { this.weather = weather; }
    public String getAge() { return age; }
    public void setAge(String age) { this.age = age; }
    public String getSqft() { return sqft; }
    public void setSqft(String sqft) { this.sqft = sqft; }
    public String getOtherInfo() { return otherInfo; }
    public void setOtherInfo(String otherInfo) { this.otherInfo = otherInfo; }
    public String getAgentName() { return agentName; }
    public void setAgentName(String agentName) { this.agentName = agentName; }
    public long getInspectionDate() { return inspectionDate; }
    public void setInspectionDate(long inspectionDate) { this.inspectionDate = inspectionDate; }
    public double getVersionNumber() { return versionNumber; }
    public void setVersionNumber(double versionNumber) { this.versionNumber = versionNumber; }
}
