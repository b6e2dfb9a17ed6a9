/*
 * Shows a modal startup choice between evaluating, loading a license file and opening the purchase
 * page, and installs a chosen license file into the Data folder. The constructor blocks until
 * DialogCloser hides the dialog, then acts on the chosen label. Buying, and several exits from
 * loadLicense, create a new LicenseDialog, so the choice can repeat. loadLicense reads the status
 * label and company info held in static fields elsewhere. When a license is added rather than
 * replaced, it uses nextLicenseFile to pick a free file name.
 */
package obnolin;

import java.io.File;

import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;

public class LicenseDialog {

    static final String BUY_NOW_URL = "http://www.reportdesk.example/component/option,com_acctexp/task,subscribe/";
    
    //option dialog
    public LicenseDialog()
    {
        Object[] options = {Localizer.translate("Use_Evaluation",  Localizer.STYLE_PLAIN),
            Localizer.translate("Load_License", Localizer.STYLE_PLAIN),
            Localizer.translate("Buy_Now", Localizer.STYLE_PLAIN)
        };
       
       JOptionPane pane = new JOptionPane(new TrialBannerPanel(), 
           JOptionPane.PLAIN_MESSAGE, 
           JOptionPane.DEFAULT_OPTION, 
           null, 
           options,
           options[0]);
        
        JDialog dialog = new JDialog(Main.frame, 
           "ReportDesk", 
           true);
       pane.addPropertyChangeListener(new DialogCloser(this, dialog, pane));        
        dialog.setContentPane(pane);
        // The window's close button does nothing, so the dialog closes when a button press changes
        // the pane's value and DialogCloser sees it.
        dialog.setDefaultCloseOperation(
            JDialog.DO_NOTHING_ON_CLOSE);
        dialog.pack();
        dialog.setLocationRelativeTo(Main.frame);
        // The dialog is modal, so this call blocks until it is hidden; getValue then holds the
        // label of the pressed button.
        dialog.setVisible(true);        
        String response = (String) pane.getValue();
        
        // The evaluation label matches neither test, so choosing it simply lets the constructor
        // return.
        if(response.equals(options[1]))
        {
            loadLicense();
        }
        // After the page opens, the dialog is shown again through a nested constructor call, which
        // blocks in turn.
        if(response.equals(options[2]))
        {          
            //subscribe page on web
            BrowserLauncher.open(BUY_NOW_URL);  
            //Show the dialog again after opening the web page
            new LicenseDialog();   
        }
       
    }
    
    public static void loadLicense()
    {
         Object[] options = {Localizer.translate("Replace_License", Localizer.STYLE_PLAIN),
              Localizer.translate("Additional_License", Localizer.STYLE_PLAIN),};
          
    	// 0 replaces the current license file and 1 adds another. The question is skipped, leaving
    	// 0, while the status label shows the expired or demo text. Closing the question gives -1,
    	// which neither deletes the default file nor picks a new name.
    	int result = 0;
        if(!AddressBookPanel.statusLabel.getText().equals("License Expired") && !AddressBookPanel.statusLabel.getText().equals("DEMO VERSION"))
            result = JOptionPane.showOptionDialog(Main.frame, Localizer.translate("Load_License_Options_Question", Localizer.STYLE_HTML),Localizer.translate("Load_License_Options", Localizer.STYLE_PLAIN), JOptionPane.PLAIN_MESSAGE, JOptionPane.DEFAULT_OPTION, null, options, options[0]);
              
      JFileChooser chooser = new JFileChooser();
      ExtensionFileFilter filter = new ExtensionFileFilter(
        new String[] {"enc"}, "License File");        
      chooser.addChoosableFileFilter(filter);
      chooser.setFileSelectionMode(JFileChooser.FILES_ONLY);
      int returnVal = chooser.showOpenDialog(Main.frame);
      //If they pressed cancel on the dialog and there is no valid license, show the license dialog again.
      if(returnVal == JFileChooser.CANCEL_OPTION 
              && ("DEMO VERSION".equals(MainFrame.companyInfo.getInspectorName()) 
              || "".equals(MainFrame.companyInfo.getInspectorName()))  )
      {
          new LicenseDialog();
          return;
      }
      //If a license is loaded allow them to continue the program.
      if(returnVal == JFileChooser.CANCEL_OPTION)
      {
      	return;
      }
      File file = chooser.getSelectedFile();
      // This is the default target; result 1 swaps it for the first unused numbered name from
      // nextLicenseFile.
      File license = new File("./Data/CompanyInfo.enc");            
      if (result == 1)
      {
          license = nextLicenseFile();
      }
      // Without this check, replacing would delete the chosen file itself before trying to move
      // it.
      if (file.getAbsolutePath().toString().equals(license.getAbsolutePath().toString()))
      {
          System.out.println("The files are equal");
          JOptionPane.showMessageDialog(Main.frame, "<html><center>The license file you selected is already loaded.<br>Please choose another.</center></html>");
          new LicenseDialog();
          return;
      }
      //move the file ("Rename the file to Copy it") to the data folder if it isnt there already.
      boolean success = false;
      // Replacing removes the old file first, because the move below only happens when the target
      // does not exist.
      if (license.exists() && result == 0)
      {            
          license.delete();
      }
      if(!license.exists())
      {            
            // renameTo moves the file, so on success the chosen file is gone from its original
            // folder. On failure, for example across file systems, it returns false rather than
            // throwing.
            success = file.renameTo(license);         
          System.out.println("Tried copying the license and had a : " + success);
          // The main window is refreshed only when it exists and the move worked; card 1 of the
          // card panel is then shown.
          if (Main.frame != null && success)
          {              
            MainFrame.companyInfoFileName = license.getName();          
            Main.frame.refreshLicenseState();
            MainFrame.addressBookPanel.refresh();
            MainFrame.cardLayout.show(MainFrame.cardPanel, "1");  
        }
      }
      if(success)
          System.out.println("License moved successfully");
      else
          System.out.println("File not moved successfully");
      
      // The expiry state is only logged; nothing here acts on it.
      boolean expired = MainFrame.companyInfo.isLicenseExpired();
      System.out.println("License Expired?: " + expired);
      
    }
    
    /**
     * Returns the first name in the sequence CompanyInfo.enc, CompanyInfo1.enc, CompanyInfo2.enc
     * and so on that does not yet exist in ./Data, relative to the working directory. For example,
     * with CompanyInfo.enc and CompanyInfo1.enc present it returns CompanyInfo2.enc; with neither
     * present it returns CompanyInfo.enc itself.
     */
    public static File nextLicenseFile()
    {
        String baseDefault = "CompanyInfo";        
        File defaultFile = new File("./Data/" + baseDefault + ".enc");
        int i = 1;
        while (defaultFile.exists())
        {          
            defaultFile = new File("./Data/" + baseDefault + (i) + ".enc");
            System.out.println("License File Path:" + defaultFile.getPath());
            i++;
        }
        return defaultFile;
    }
}
