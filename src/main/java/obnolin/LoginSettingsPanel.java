/*
 * Builds a fixed-size 600 by 340 form with a centered description and two labeled rows for a
 * username and a password. The rows are pre-filled from the shared company info. When either field
 * loses focus, its value is copied back into MainFrame.companyInfo, so edits are stored without
 * any separate save step. The public fields let other code read the entered values directly.
 */
package obnolin;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.event.FocusEvent;

import javax.swing.BoxLayout;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

public class LoginSettingsPanel
   extends JPanel
{
   private JLabel            descriptionLabel;
   private JPanel            usernamePanel;
   private JPanel            passwordPanel;
   public JPasswordField     passwordField;
   private JLabel            passwordLabel;
   private JLabel            usernameLabel;
   public JTextField         usernameField;

   public LoginSettingsPanel ()
   {
      buildLayout ();
   }

   private void buildLayout ()
   {
      descriptionLabel = new JLabel ();
      descriptionLabel.setText (Localizer.translate ("Login_Settings_Description", Localizer.STYLE_CENTERED));
      usernamePanel = new JPanel ();
      usernameLabel = new JLabel ();
      usernameLabel.setText (Localizer.translate ("Username", Localizer.STYLE_PLAIN));
      // Both fields start with the values already stored in companyInfo, so reopening the panel
      // shows the current credentials.
      usernameField = new JTextField (Main.frame.companyInfo.getUsername ());
      passwordPanel = new JPanel ();
      passwordLabel = new JLabel ();
      passwordLabel.setText (Localizer.translate ("Password", Localizer.STYLE_PLAIN));
      passwordField = new JPasswordField ();
      passwordField.setText (Main.frame.companyInfo.getPassword ());
      
      // Setting the maximum, minimum and preferred sizes to the same value pins the panel's size.
      // BoxLayout honours these sizes, which is why every row below repeats the pattern.
      setMaximumSize (new Dimension (600, 340));
      setMinimumSize (new Dimension (600, 340));
      setPreferredSize (new Dimension (600, 340));
      setLayout (new BoxLayout (this, BoxLayout.Y_AXIS));
      // This fixed HTML text replaces the translated description set a few lines earlier. The HTML
      // center tags keep the wrapped lines centered inside the 600-pixel-wide label.
      descriptionLabel.setText ("<html><CENTER>Enter the username and password you used when you registered on www.reportportal.example.<br>If you do not have an account you will need to sign up for a monthly or yearly plan to upload reports or register as a free users to try out the service for 3 months free. </CENTER></html>");
      descriptionLabel.setAlignmentX (Component.CENTER_ALIGNMENT);
      descriptionLabel.setMaximumSize (new Dimension (600, 100));
      descriptionLabel.setMinimumSize (new Dimension (600, 100));
      descriptionLabel.setPreferredSize (new Dimension (600, 100));
      add (descriptionLabel);
      // Each row is 350 pixels wide, made of a 150-pixel label and a 200-pixel field laid out left
      // to right.
      usernamePanel.setMaximumSize (new Dimension (350, 16));
      usernamePanel.setMinimumSize (new Dimension (350, 16));
      usernamePanel.setPreferredSize (new Dimension (350, 16));
      usernamePanel.setLayout (new BoxLayout (usernamePanel, BoxLayout.LINE_AXIS));
      usernameLabel.setLabelFor (usernameField);
      usernameLabel.setText ("Username");
      usernameLabel.setHorizontalTextPosition(SwingConstants.RIGHT);
      usernameLabel.setMaximumSize (new Dimension (150, 16));
      usernameLabel.setMinimumSize (new Dimension (150, 16));
      usernameLabel.setPreferredSize (new Dimension (150, 16));
      usernamePanel.add (usernameLabel);
      usernameField.setMaximumSize (new Dimension (200, 16));
      usernameField.setMinimumSize (new Dimension (200, 16));
      usernameField.setPreferredSize (new Dimension (200, 200));
      // The username and password fields each get a focus listener built from this panel. The two
      // focus-lost methods below are where their values are written back.
      usernameField.addFocusListener (new FocusLostForwarder (this));
      usernamePanel.add (usernameField);
      add (usernamePanel);
      passwordPanel.setMaximumSize (new Dimension (350, 16));
      passwordPanel.setMinimumSize (new Dimension (350, 16));
      passwordPanel.setPreferredSize (new Dimension (350, 16));
      passwordPanel.setLayout (new BoxLayout (passwordPanel, BoxLayout.LINE_AXIS));
      passwordLabel.setLabelFor (passwordField);
      passwordLabel.setText ("Password");
      passwordLabel.setHorizontalTextPosition(SwingConstants.RIGHT);
      passwordLabel.setMaximumSize (new Dimension (150, 16));
      passwordLabel.setMinimumSize (new Dimension (150, 16));
      passwordLabel.setPreferredSize (new Dimension (150, 16));
      passwordPanel.add (passwordLabel);
      passwordField.setMaximumSize (new Dimension (200, 16));
      passwordField.setMinimumSize (new Dimension (200, 16));
      passwordField.setPreferredSize (new Dimension (200, 16));
      passwordField.addFocusListener (new FocusLostListener (this));
      passwordPanel.add (passwordField);
      add (passwordPanel);
   }

   /**
    * The username is lowercased both in the field and in storage. For example, typing "Smith" is
    * stored and shown as "smith".
    */
   final void onUsernameFocusLost (FocusEvent event)
   {
      usernameField.setText (usernameField.getText ().toLowerCase ());
      MainFrame.companyInfo.setUsername (usernameField.getText ());
   }

   /**
    * getPassword returns a char array, which is turned into a String because companyInfo stores
    * the password that way.
    */
   final void onPasswordFocusLost (FocusEvent event)
   {
      MainFrame.companyInfo.setPassword (new String (passwordField.getPassword ()));
   }

}
