/*
 * Builds a fixed-size settings form: a centered description above three label-and-field rows for a
 * username, a password and a company key. The constructor runs buildLayout once, and each field is
 * prefilled from the static MainFrame.companyInfo at that moment, so later changes there show only
 * in a newly made panel. Other classes read the entered values through the public fields. Enter
 * pressed in the password or company key field reaches onPasswordAction or onCompanyKeyAction
 * through small forwarding listeners.
 */
package obnolin;

import java.awt.Dimension;
import java.awt.event.ActionEvent;

import javax.swing.BoxLayout;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

public class IsnSettingsPanel extends JPanel {

   private JLabel companyKeyLabel;
   /**
    * Public, so other classes can read the entered company key directly.
    */
   public JTextField companyKeyField;
   private JLabel descriptionLabel;
   private JPanel usernameRow;
   private JPanel passwordRow;
   private JPanel companyKeyRow;
   public JPasswordField passwordField;
   private JLabel passwordLabel;
   private JLabel usernameLabel;
   public JTextField usernameField;


   public IsnSettingsPanel() {
      this.buildLayout();
   }
   
   /**
    * All components are created before any is configured, so the labels' setLabelFor calls below
    * can refer to fields that already exist.
    */
   private void buildLayout() {
	   this.descriptionLabel = new JLabel();
	      this.usernameRow = new JPanel();
	      this.usernameLabel = new JLabel();
	      // Prefilled from the shared company info; a null from the getter gives an empty field,
	      // as JTextField allows.
	      this.usernameField = new JTextField(MainFrame.companyInfo.getISNUsername());
	      this.passwordRow = new JPanel();
	      this.passwordLabel = new JLabel();
	      this.passwordField = new JPasswordField();
	      this.passwordField.setText(MainFrame.companyInfo.getISNPassword());
	      this.companyKeyRow = new JPanel();
	      this.companyKeyLabel = new JLabel();
	      this.companyKeyField = new JTextField(MainFrame.companyInfo.getISNCompanyKey());

	      // Equal minimum, maximum and preferred sizes pin the panel at 500 by 340 under any
	      // layout that honors them.
	      setMaximumSize(new Dimension(500, 340));
	      setMinimumSize(new Dimension(500, 340));
	      setPreferredSize(new Dimension(500, 340));
	      // Axis 1 is BoxLayout.Y_AXIS, so the description and the three rows stack top to bottom
	      // in the order they are added.
	      setLayout(new BoxLayout(this, 1));
	      

	      this.descriptionLabel.setHorizontalAlignment(SwingConstants.CENTER);
	      // This literal is replaced by the later setText with the Localizer result, so only the
	      // translated text is ever shown.
	      this.descriptionLabel.setText("<html><center>This is for Inspection Support Network users only.<br /> Enter the your ISN username, password and company key.</center></html>");
	      this.descriptionLabel.setAlignmentX(0.5F);
	      this.descriptionLabel.setMaximumSize(new Dimension(500, 100));
	      this.descriptionLabel.setMinimumSize(new Dimension(500, 100));
	      this.descriptionLabel.setPreferredSize(new Dimension(500, 100));
	      this.descriptionLabel.setText(Localizer.translate("ISN_Settings_Description", Localizer.STYLE_CENTERED));
	      this.add(this.descriptionLabel);
	      // Each row is 300 wide, a 100-wide label plus a 200-wide field, all 16 high, so the row
	      // exactly fits its two children.
	      this.usernameRow.setMaximumSize(new Dimension(300, 16));
	      this.usernameRow.setMinimumSize(new Dimension(300, 16));
	      this.usernameRow.setPreferredSize(new Dimension(300, 16));
	      // Axis 2 is BoxLayout.LINE_AXIS, which places the label before the field along the text
	      // direction.
	      this.usernameRow.setLayout(new BoxLayout(this.usernameRow, 2));
	      this.usernameLabel.setLabelFor(this.usernameField);
	      // Overwritten a few lines below by the translated label text.
	      this.usernameLabel.setText("Username");
	      this.usernameLabel.setAlignmentX(0.5F);
	      this.usernameLabel.setMaximumSize(new Dimension(100, 16));
	      this.usernameLabel.setMinimumSize(new Dimension(100, 16));
	      this.usernameLabel.setPreferredSize(new Dimension(100, 16));
	      this.usernameLabel.setText(Localizer.translate("Username", Localizer.STYLE_PLAIN));
	      this.usernameRow.add(this.usernameLabel);
	      this.usernameField.setMaximumSize(new Dimension(200, 16));
	      this.usernameField.setMinimumSize(new Dimension(200, 16));
	      this.usernameField.setPreferredSize(new Dimension(200, 16));
	      this.usernameRow.add(this.usernameField);
	      this.add(this.usernameRow);
	     
	      this.passwordRow.setMaximumSize(new Dimension(300, 16));
	      this.passwordRow.setMinimumSize(new Dimension(300, 16));
	      this.passwordRow.setPreferredSize(new Dimension(300, 16));
	      this.passwordRow.setLayout(new BoxLayout(this.passwordRow, 2));
	      this.passwordLabel.setLabelFor(this.passwordField);
	      this.passwordLabel.setText("Password");
	      this.passwordLabel.setAlignmentX(0.5F);
	      this.passwordLabel.setMaximumSize(new Dimension(100, 16));
	      this.passwordLabel.setMinimumSize(new Dimension(100, 16));
	      this.passwordLabel.setPreferredSize(new Dimension(100, 16));
	      this.passwordLabel.setText(Localizer.translate("Password", Localizer.STYLE_PLAIN));
	      this.passwordRow.add(this.passwordLabel);
	      this.passwordField.setMaximumSize(new Dimension(200, 16));
	      this.passwordField.setMinimumSize(new Dimension(200, 16));
	      this.passwordField.setPreferredSize(new Dimension(200, 16));
	      // Enter in this field fires an action event, which the listener forwards to
	      // onPasswordAction.
	      this.passwordField.addActionListener(new PasswordActionListener(this));
	      this.passwordRow.add(this.passwordField);
	      this.add(this.passwordRow);

	      
	      this.companyKeyRow.setMaximumSize(new Dimension(300, 16));
	      this.companyKeyRow.setMinimumSize(new Dimension(300, 16));
	      this.companyKeyRow.setPreferredSize(new Dimension(300, 16));
	      this.companyKeyRow.setLayout(new BoxLayout(this.companyKeyRow, 2));
	      this.companyKeyLabel.setLabelFor(this.usernameField);
	      this.companyKeyLabel.setText("Company Key");
	      this.companyKeyLabel.setAlignmentX(0.5F);
	      this.companyKeyLabel.setMaximumSize(new Dimension(100, 16));
	      this.companyKeyLabel.setMinimumSize(new Dimension(100, 16));
	      this.companyKeyLabel.setPreferredSize(new Dimension(100, 16));
	      // Unlike the other two row labels, this one is translated with the centered style.
	      this.companyKeyLabel.setText(Localizer.translate("Company_Key", Localizer.STYLE_CENTERED));
	      this.companyKeyRow.add(this.companyKeyLabel);
	      this.companyKeyField.setMaximumSize(new Dimension(200, 16));
	      this.companyKeyField.setMinimumSize(new Dimension(200, 16));
	      this.companyKeyField.setPreferredSize(new Dimension(200, 16));
	      // Same arrangement for the company key field; the username field gets no action
	      // listener.
	      this.companyKeyField.addActionListener(new CompanyKeyActionListener(this));
	      this.companyKeyRow.add(this.companyKeyField);
	      this.add(this.companyKeyRow);
   }

   final void onPasswordAction(ActionEvent event) {
     
   }

   final void onCompanyKeyAction(ActionEvent event) {
      
   }
}
