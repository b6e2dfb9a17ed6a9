/*
 * Builds a fixed-position Swing form for entering a real estate agent's contact details: names,
 * company, phone, fax and pager numbers, postal address, email, website and free-text notes. The
 * constructor calls initComponents, which creates every label and input, gives most labels
 * translated text from Localizer, and places each component at absolute pixel positions in a
 * two-column grid. The input components are public fields and also have getters, so other code
 * reads and writes the entered values directly on the returned components. Two static lists sit
 * beside the form and are shared by every instance of the panel.
 */
package obnolin;

import java.util.ArrayList;
import java.util.List;

import javax.swing.ImageIcon;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;

import org.netbeans.lib.awtextra.AbsoluteConstraints;
import org.netbeans.lib.awtextra.AbsoluteLayout;

/**
 * This panel is used to store information about the
 * real estate agent.
 *
 * 
 */
public class AgentInfoPanel extends JPanel {
    
    /**
     * Static, so one list is shared by every AgentInfoPanel and lives independently of any single
     * panel; it is a raw List, so its elements are untyped.
     */
    public static  List agentEntries = new ArrayList();
    
    /**
     * Also static and raw, shared across all instances in the same way as agentEntries.
     */
    public static List agentRecords = new ArrayList();
    
    /**
     * The inputs are public, so callers can reach them with or without the getters; all of them
     * are created in initComponents, which the constructor runs, so they are set once construction
     * finishes.
     */
    public JTextField address;
    public JTextField address2;
    public JTextField cellPhone;
    public JTextField city;
    public JTextField company;
    public JTextField email;
    public JTextField firstName;
    public JTextField homeFax;
    public JTextField homePhone;
    public JTextField lastName;
    public JTextArea notes;
    public JTextField pager;
    /**
     * The state input is a combo box rather than a text field, and unlike the other inputs this
     * class gives it no getter, so callers use the public field.
     */
    public JComboBox state;
    public JTextField website;
    public JTextField workFax;
    public JTextField workPhone;
    public JTextField zip;
    
    /** Creates new form AgentInfoPanel */
    public AgentInfoPanel() {
        // The only setup step: it builds and positions every component.
        initComponents();
    }
    
    /**
     * Each getter returns the live component itself, so text read or set through it is exactly
     * what the panel shows.
     */
    public JTextField getFirstName(){
        return firstName;
    }
    
    
    public JTextField getLastName(){
        return lastName;
    }
    
    
    public JTextField getCompany(){
        return company;
    }
    
    public JTextField getWorkPhone(){
        return workPhone;
    }
    
    public JTextField getCellPhone(){
        return cellPhone;
    }
    
    public JTextField getWorkFax(){
        return workFax;
    }
    
    public JTextField getHomePhone(){
        return homePhone;
    }
    
    public JTextField getAddress(){
        return address;
    }
    public JTextField getAddress2(){
        return address2;
    }
    
    public JTextField getCity(){
        return city;
    }
    public JTextField getZip(){
        return zip;
    }
    public JTextField getEmail(){
        return email;
    }
    public JTextField getWebsite(){
        return website;
    }
    public JTextField getHomeFax(){
        return homeFax;
    }
    
    public JTextField getPager(){
        return pager;
    }
    
    /**
     * Returns the text area, not the scroll pane wrapped around it, so callers get and set the
     * notes text directly while scrolling stays with the pane.
     */
    public JTextArea getNotes(){
        
        return notes;
    }
    //<editor-fold defaultstate="collapsed" desc=" Generated Code ">//GEN-BEGIN:initComponents
    private void initComponents() {
        // Every component is constructed before any is placed, so the add calls below never
        // receive a null field.
        titleLabel = new JLabel();
        lastNameLabel = new JLabel();
        companyLabel = new JLabel();
        workPhoneLabel = new JLabel();
        cellPhoneLabel = new JLabel();
        homePhoneLabel = new JLabel();
        addressLabel = new JLabel();
        address2Label = new JLabel();
        cityLabel = new JLabel();
        stateLabel = new JLabel();
        zipLabel = new JLabel();
        workFaxLabel = new JLabel();
        emailLabel = new JLabel();
        websiteLabel = new JLabel();
        notesLabel = new JLabel();
        lastName = new JTextField();
        company = new JTextField();
        workPhone = new JTextField();
        cellPhone = new JTextField();
        workFax = new JTextField();
        homePhone = new JTextField();
        address = new JTextField();
        address2 = new JTextField();
        city = new JTextField();
        zip = new JTextField();
        email = new JTextField();
        website = new JTextField();
        state = new JComboBox<String>();
        homeFaxLabel = new JLabel();
        homeFax = new JTextField();
        notesScrollPane = new JScrollPane();
        notes = new JTextArea();
        pagerLabel = new JLabel();
        pager = new JTextField();
        firstNameLabel = new JLabel();
        firstName = new JTextField();
        
        // AbsoluteLayout places each child at the x, y, width and height in its
        // AbsoluteConstraints; a width or height of -1 keeps the child's preferred size, and
        // positions do not change when the panel is resized.
        setLayout(new AbsoluteLayout());
        
        // 0 is SwingConstants.CENTER, so the title is centered across its 510-pixel width.
        titleLabel.setHorizontalAlignment(0);
        titleLabel.setText("Real Estate Agent Information");
        add(titleLabel, new AbsoluteConstraints(0, 0, 510, 20));
        
        lastNameLabel.setText("Agent Last Name");
        // The Localizer result overwrites the English text set just before, so the translation is
        // what the label shows.
        lastNameLabel.setText(Localizer.translate("Agent_Last_Name",Localizer.STYLE_HTML));
        // Left column: labels at x=10 and fields at x=130, rows 30 pixels apart starting at y=20
        // (last name 20, company 50, work phone 80, home phone 110, cell phone 140, address 170,
        // and so on down to website at 290).
        add(lastNameLabel, new AbsoluteConstraints(10, 20, 110, -1));
        
        companyLabel.setText("Company");
        companyLabel.setText(Localizer.translate("Agent_Company",Localizer.STYLE_HTML));
        add(companyLabel, new AbsoluteConstraints(10, 50, 110, -1));
        
        workPhoneLabel.setText("Work Phone");
        workPhoneLabel.setText(Localizer.translate("Agent_Work_Phone",Localizer.STYLE_HTML));
        add(workPhoneLabel, new AbsoluteConstraints(10, 80, 100, -1));
        
        cellPhoneLabel.setText("Cell Phone");
        cellPhoneLabel.setText(Localizer.translate("Agent_Cell_Phone",Localizer.STYLE_HTML));
        // Cell phone is placed at y=140, below home phone at y=110, although it is added first;
        // on-screen order comes only from the y values, not from the order of add calls.
        add(cellPhoneLabel, new AbsoluteConstraints(10, 140, 110, -1));
        
        homePhoneLabel.setText("Home Phone");
        homePhoneLabel.setText(Localizer.translate("Agent_Home_Phone",Localizer.STYLE_HTML));
        add(homePhoneLabel, new AbsoluteConstraints(10, 110, 110, -1));
        
        addressLabel.setText("Address");
        addressLabel.setText(Localizer.translate("Agent_Address",Localizer.STYLE_HTML));
        add(addressLabel, new AbsoluteConstraints(10, 170, 110, -1));
        
        address2Label.setText("Address (Line 2)");
        address2Label.setText(Localizer.translate("Agent_Address_2",Localizer.STYLE_HTML));
        add(address2Label, new AbsoluteConstraints(10, 200, 110, -1));
        
        cityLabel.setText("City");
        cityLabel.setText(Localizer.translate("Agent_City",Localizer.STYLE_HTML));
        add(cityLabel, new AbsoluteConstraints(10, 230, 80, -1));
        
        stateLabel.setIcon(new ImageIcon(getClass().getResource("/obnolin/images/16x16/spacer_small.png")));
        stateLabel.setText("State");
        // 10 is SwingConstants.LEADING, so the text is drawn before the icon, and a gap of 0 puts
        // the icon directly after the text.
        stateLabel.setHorizontalTextPosition(10);
        stateLabel.setIconTextGap(0);
        stateLabel.setText(Localizer.translate("Agent_State",Localizer.STYLE_HTML));
        // Right-hand labels pass -1 for both sizes, so each takes its preferred size, which
        // includes the icon.
        add(stateLabel, new AbsoluteConstraints(240, 230, -1, -1));
        
        zipLabel.setIcon(new ImageIcon(getClass().getResource("/obnolin/images/16x16/spacer_small.png")));
        zipLabel.setText("Zip");
        zipLabel.setHorizontalTextPosition(10);
        zipLabel.setIconTextGap(0);
        add(zipLabel, new AbsoluteConstraints(390, 230, -1, -1));
        
        workFaxLabel.setIcon(new ImageIcon(getClass().getResource("/obnolin/images/16x16/spacer_small.png")));
        workFaxLabel.setText("Work Fax");
        workFaxLabel.setHorizontalTextPosition(10);
        workFaxLabel.setIconTextGap(0);
        workFaxLabel.setText(Localizer.translate("Agent_Work_Fax",Localizer.STYLE_HTML));
        // Second column: labels at x=260 and fields at x=340 with width 160, so they end at x=500,
        // the same right edge as the 370-wide fields that start at x=130.
        add(workFaxLabel, new AbsoluteConstraints(260, 80, -1, -1));
        
        emailLabel.setText("Email Address");
        emailLabel.setText(Localizer.translate("Agent_Email",Localizer.STYLE_HTML));
        add(emailLabel, new AbsoluteConstraints(10, 260, 100, -1));
        
        websiteLabel.setText("Website");
        websiteLabel.setText(Localizer.translate("Agent_Website",Localizer.STYLE_HTML));
        add(websiteLabel, new AbsoluteConstraints(10, 290, 110, -1));
        
        notesLabel.setText("Notes");
        notesLabel.setText(Localizer.translate("Agent_Notes",Localizer.STYLE_HTML));
        add(notesLabel, new AbsoluteConstraints(10, 320, 80, -1));
        
        // The last-name field is the only input with an explicit height of 20; it spans x=130 to
        // 250, leaving room for the first-name label at 260.
        add(lastName, new AbsoluteConstraints(130, 20, 120, 20));
        
        add(company, new AbsoluteConstraints(130, 50, 370, -1));
        
        add(workPhone, new AbsoluteConstraints(130, 80, 120, -1));
        
        add(cellPhone, new AbsoluteConstraints(130, 140, 120, -1));
        
        add(workFax, new AbsoluteConstraints(340, 80, 160, -1));
        
        add(homePhone, new AbsoluteConstraints(130, 110, 120, -1));
        
        add(address, new AbsoluteConstraints(130, 170, 370, -1));
        
        add(address2, new AbsoluteConstraints(130, 200, 370, -1));
        
        add(city, new AbsoluteConstraints(130, 230, 100, -1));
        
        // The y=230 row is shared by city (130 to 230), the state label at 240, the state box (290
        // to 380), the zip label at 390 and the zip field (430 to 500).
        add(zip, new AbsoluteConstraints(430, 230, 70, -1));
        
        add(email, new AbsoluteConstraints(130, 260, 370, -1));
        
        add(website, new AbsoluteConstraints(130, 290, 370, -1));
        
        // Editable, so the user can type any value; no items are added to the list in this method.
        state.setEditable(true);
        add(state, new AbsoluteConstraints(290, 230, 90, -1));
        
        homeFaxLabel.setIcon(new ImageIcon(getClass().getResource("/obnolin/images/16x16/spacer_small.png")));
        homeFaxLabel.setText("Home Fax");
        homeFaxLabel.setHorizontalTextPosition(10);
        homeFaxLabel.setIconTextGap(0);
        homeFaxLabel.setText(Localizer.translate("Agent_Home_Fax",Localizer.STYLE_HTML));
        add(homeFaxLabel, new AbsoluteConstraints(260, 110, -1, -1));
        
        add(homeFax, new AbsoluteConstraints(340, 110, 160, -1));
        
        // The text area is placed in the scroll pane's viewport and only the pane is added to the
        // panel; adding the text area to the panel as well would take it out of the viewport.
        notesScrollPane.setViewportView(notes);
        
        // 80 pixels tall, so longer notes scroll; the pane's bottom edge at y=400 is the lowest
        // point of the form.
        add(notesScrollPane, new AbsoluteConstraints(130, 320, 370, 80));
        
        pagerLabel.setIcon(new ImageIcon(getClass().getResource("/obnolin/images/16x16/spacer_small.png")));
        pagerLabel.setText("Pager");
        pagerLabel.setHorizontalTextPosition(10);
        pagerLabel.setIconTextGap(0);
        pagerLabel.setText(Localizer.translate("Agent_Pager",Localizer.STYLE_HTML));
        add(pagerLabel, new AbsoluteConstraints(260, 140, -1, -1));
        
        add(pager, new AbsoluteConstraints(340, 140, 160, -1));
        
        firstNameLabel.setIcon(new ImageIcon(getClass().getResource("/obnolin/images/16x16/spacer_small.png")));
        firstNameLabel.setText("First");
        firstNameLabel.setHorizontalTextPosition(10);
        firstNameLabel.setIconTextGap(0);
        firstNameLabel.setText(Localizer.translate("Agent_First_Name",Localizer.STYLE_HTML));
        add(firstNameLabel, new AbsoluteConstraints(260, 20, -1, -1));
        
        // Width 190 makes the first-name field end at x=500 like the other right-edge fields.
        add(firstName, new AbsoluteConstraints(310, 20, 190, -1));
        
    }// </editor-fold>//GEN-END:initComponents
    
    
    // Variables declaration - do not modify//GEN-BEGIN:variables
    private JLabel address2Label;
    /**
     * The labels are private because only initComponents touches them; other code works with the
     * inputs, not their captions.
     */
    private JLabel addressLabel;
    private JLabel cellPhoneLabel;
    private JLabel cityLabel;
    private JLabel companyLabel;
    private JLabel emailLabel;
    private JLabel firstNameLabel;
    private JLabel homeFaxLabel;
    private JLabel homePhoneLabel;
    private JLabel lastNameLabel;
    private JScrollPane notesScrollPane;
    private JLabel notesLabel;
    private JLabel pagerLabel;
    private JLabel stateLabel;
    private JLabel websiteLabel;
    private JLabel workFaxLabel;
    private JLabel workPhoneLabel;
    private JLabel zipLabel;
    private JLabel titleLabel;
    // End of variables declaration//GEN-END:variables
    
}
