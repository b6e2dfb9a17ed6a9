/*
 * Holds the licence, company-card and program settings as one bean: licence and card data sit in
 * public fields, while the logins, language, font size, default template, date format and
 * photo-editing options sit in private fields behind getter and setter pairs. Every field starts
 * from a default, so an instance made by the no-argument constructor is already a usable demo
 * setup, and a decoder only needs to overwrite what was stored. saveCompanyInfo pulls the card's
 * typed values in before writing, and loadCompanyInfo applies the language after reading.
 */
package obnolin;

import java.awt.Color;
import java.util.Date;

/**
 * The company / inspector settings and the licence data, kept by MainFrame in companyInfo and written
 * (XMLEncoder, encrypted) to ./Data/CompanyInfo.enc. A licence file is such a file made for the licensee:
 * its inspectorName (and an optional expiry date / draft flag) come from it. The default is the DEMO VERSION,
 * whose reports are drafts.
 */
public class CompanyInfo {

    // licence data
    public String inspectorName = "DEMO VERSION";
    /**
     * Null means the licence never expires, and isLicenseExpired then answers false.
     */
    public Date licenseExpiryDate;
    /**
     * True by default, so an instance left at its defaults only allows draft reports.
     */
    public boolean generateDraftOnly = true;

    // the "Company Information" card (AddressBookPanel)
    public String companyName = "Sample Inspection Co";
    /**
     * Card fields start as empty strings rather than null.
     */
    public String licenseNumber = "", address = "", address2 = "", city = "", state = "", province = "",
            postalCode = "", phone = "", fax = "", email = "", website = "";
    private String country = "United States";

    private String username = "", password = "", honUsername = "", honPassword = "";
    private String isnUsername = "", isnPassword = "", isnCompanyKey = "", solbeRexUsername = "", solbeRexPassword = "";
    private String programLanguage = "English";
    private int programFontSize = 100;
    private String defaultTemplateName = "DefaultTemplate.tpz";
    /**
     * The default pattern writes month, day and four-digit year, separated by slashes.
     */
    private String dateFormat = "MM/dd/yyyy";
    private int lineThickness = 2;
    private Color photoEditingColor = Color.RED;
    private FontInfo photoEditingFont = new FontInfo();
    private boolean usePhotoTextHighlight;

    public CompanyInfo() {
    }

    public String getInspectorName() { return inspectorName; }

    public boolean isLicenseExpired() {
        // A null expiry counts as not expired. Date.after is strict, so at the exact expiry
        // instant the licence still counts as valid, and one millisecond later it is expired.
        return licenseExpiryDate != null && new Date().after(licenseExpiryDate);
    }

    public boolean isGenerateDraftOnly() { return generateDraftOnly; }

    /** Before writing: takes in what is typed on the Company Information card (never the licensed name). */
    public void saveCompanyInfo() {
        // When the Company Information card has not been built, nothing is copied and the values
        // already held here are written as they are.
        if (MainFrame.addressBookPanel != null) {
            MainFrame.addressBookPanel.storeFields(this);
        }
    }

    /** After reading: the program language held here takes effect. */
    public void loadCompanyInfo() {
        Localizer.loadLanguageBundles();
    }

    public String getCountry() { return country; }
    public void setCountry(String country) { this.country = country; }
    public String getUsername() { return username; }
    public void setUsername(String username) { this.username = username; }
    public String getPassword() { return password; }
    public void setPassword(String password) { this.password = password; }
    public String getHonUsername() { return honUsername; }
    public void setHonUsername(String honUsername) { this.honUsername = honUsername; }
    public String getHonPassword() { return honPassword; }
    public void setHonPassword(String honPassword) { this.honPassword = honPassword; }
    public String getISNUsername() { return isnUsername; }
    public void setISNUsername(String isnUsername) { this.isnUsername = isnUsername; }
    public String getISNPassword() { return isnPassword; }
    public void setISNPassword(String isnPassword) { this.isnPassword = isnPassword; }
    public String getISNCompanyKey() { return isnCompanyKey; }
    public void setISNCompanyKey(String isnCompanyKey) { this.isnCompanyKey = isnCompanyKey; }
    public String getSolbeRexUsername() { return solbeRexUsername; }
    public void setSolbeRexUsername(String solbeRexUsername) { this.solbeRexUsername = solbeRexUsername; }
    public String getSolbeRexPassword() { return solbeRexPassword; }
    public void setSolbeRexPassword(String solbeRexPassword) { this.solbeRexPassword = solbeRexPassword; }
    public String getProgramLanguage() { return programLanguage; }
    public void setProgramLanguage(String programLanguage) { this.programLanguage = programLanguage; }
    public int getProgramFontSize() { return programFontSize; }
    public void setProgramFontSize(int programFontSize) { this.programFontSize = programFontSize; }
    public String getDefaultTemplateName() { return defaultTemplateName; }
    public void setDefaultTemplateName(String defaultTemplateName) { this.defaultTemplateName = defaultTemplateName; }
    public String getDateFormat() { return dateFormat; }
    public void setDateFormat(String dateFormat) { this.dateFormat = dateFormat; }
    public int getLineThickness() { return lineThickness; }
    public void setLineThickness(int lineThickness) { this.lineThickness = lineThickness; }
    public Color getPhotoEditingColor() { return photoEditingColor; }
    public void setPhotoEditingColor(Color photoEditingColor) { this.photoEditingColor = photoEditingColor; }
    public FontInfo getPhotoEditingFont() { return photoEditingFont; }
    public void setPhotoEditingFont(FontInfo photoEditingFont) { this.photoEditingFont = photoEditingFont; }
    public boolean getUsePhotoTextHighlight() { return usePhotoTextHighlight; }
    public void setUsePhotoTextHighlight(boolean usePhotoTextHighlight) { this.usePhotoTextHighlight = usePhotoTextHighlight; }
}
