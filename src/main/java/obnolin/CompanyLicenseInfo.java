package obnolin;

/**
 * Names the licence file in ./Data that holds the company information; read by MainFrame with XMLDecoder
 * from ./Data/CompanyLicenseInfo.xml.
 */
public class CompanyLicenseInfo {

    /**
     * The default name, used when the XML does not set one.
     */
    private String licenseFileName = "CompanyInfo.enc";

    public CompanyLicenseInfo() {
    }

    public String getLicenseFileName() { return licenseFileName; }
    public void setLicenseFileName(String licenseFileName) { this.licenseFileName = licenseFileName; }
}
