/*
 * Lets the user browse the ".tpz" template archives in ./Data/, pick one, see its name and
 * description, and mark it as the company's default template. On a settled list selection,
 * onTemplateSelected builds a temp folder path from the file name, extracts the archive there with
 * unzipTemplate, XML-decodes a TemplateInfo from the extracted ".tpl" entry, and fills the name
 * and description fields. The newTemplate flag given to the constructor chooses between two modes.
 * In edit mode the fields are prefilled from MainFrame.templateInfo and the file name and default
 * controls are shown. In new mode those controls are hidden and name and description are disabled.
 * Checking the default box writes to MainFrame.companyInfo after a confirmation dialog.
 */
package obnolin;

import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.beans.XMLDecoder;
import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import javax.swing.BoxLayout;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.event.ListSelectionEvent;

public class TemplatePanel extends JPanel{
    /**
     * Decoded from the selected archive's ".tpl" entry; it is reset to null before each decode, so
     * a failed read leaves the text fields as they were.
     */
    private TemplateInfo templateInfo;
    private String templatePath; // path to template (used for .tpl file)
    public ArrayList templateFiles = new ArrayList(); // All template files
    /**
     * Bare name of the selected archive, such as "home.tpz"; it is compared with the company
     * default name to set the checkbox.
     */
    private String templateFileName;
    private String tempDir; // The directory where the template is going to be extracted to.
    /**
     * True hides the file name and default controls and disables name and description; false
     * prefills them from the current template.
     */
    private boolean newTemplate=true;
    private JCheckBox defaultCheckBox;
    private JLabel fileNameLabel;
    private JTextField fileNameField;
    private JScrollPane descriptionScroll;
    private JLabel descriptionLabel;
    private JTextArea descriptionArea;
    public JList templateList;
    private JLabel nameLabel;
    private JTextField nameField;
    private JScrollPane listScroll;
    private JLabel headerLabel;
    
    
    public TemplatePanel(boolean newTemplate){
        this.newTemplate = newTemplate;
        if(!newTemplate){
            System.out.println("TempZipFile: "+MainFrame.defaultTemplatePath);
            // The file name is cut after the last "/" if there is one, otherwise after the last
            // File.separator, so "./Data/home.tpz" gives "home.tpz".
            if(MainFrame.defaultTemplatePath.contains("/"))
                templateFileName = MainFrame.defaultTemplatePath.substring(MainFrame.defaultTemplatePath.lastIndexOf("/")+1,MainFrame.defaultTemplatePath.length());
            else
                templateFileName = MainFrame.defaultTemplatePath.substring(MainFrame.defaultTemplatePath.lastIndexOf(File.separator)+1,MainFrame.defaultTemplatePath.length());
        }
        
        buildUI();
    }
    
    public String getTemplateName(){
        return nameField.getText();
    }
    
    public String getTemplateDescription(){
        return descriptionArea.getText();
    }
    
    public String getFileName(){
        return fileNameField.getText();
    }
    
    /**
     * Builds a new JList from the current ./Data/ listing, assigns it to templateList, then
     * revalidates and repaints the panel.
     */
    public void refreshTemplateList(){
        templateList = new JList(listTemplateFiles());
        this.invalidate();
        this.validate();
        this.updateUI();
    }
    
    /**
     * The path is relative to the working directory; File.list returns null when ./Data/ is
     * missing or cannot be read.
     */
    public String[] listTemplateFiles(){
        File file = new File("./Data/");
        return file.list(new TemplateFileFilter(this));  // List all ".tpz" files in data directory
    }
    
    private void buildUI(){
        
        headerLabel = new JLabel();
        listScroll = new JScrollPane();
        templateList = new JList();
        fileNameLabel = new JLabel();
        fileNameField = new JTextField();
        nameLabel = new JLabel();
        nameField = new JTextField();
        
        // A new template has no name or description to edit yet, so both fields are disabled;
        // otherwise they start with the template currently loaded in MainFrame.
        if(newTemplate)
            nameField.setEnabled(false);
        else
            nameField.setText(MainFrame.templateInfo.getTemplateName());
        
        descriptionLabel = new JLabel();
        descriptionScroll = new JScrollPane();
        descriptionArea = new JTextArea();
        
        if(newTemplate)
            descriptionArea.setEnabled(false);
        else
            descriptionArea.setText(MainFrame.templateInfo.getTemplateDescription());
        
        defaultCheckBox = new JCheckBox();
        
        // BoxLayout.Y_AXIS stacks the children and honours their maximum sizes, which is why each
        // child below gets an explicit width and height inside this fixed 500x500 box.
        setMaximumSize(new Dimension(500, 500));
        setMinimumSize(new Dimension(500, 500));
        setPreferredSize(new Dimension(500, 500));
        setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
        
        headerLabel.setText("<html><center>Below are a list of all available templates by file name. You can update the description and set which one is the default.</center></html>");
        headerLabel.setAlignmentX(CENTER_ALIGNMENT);
        headerLabel.setMaximumSize(new Dimension(500, 28));
        headerLabel.setMinimumSize(new Dimension(500, 28));
        headerLabel.setPreferredSize(new Dimension(500, 28));
        // This replaces the literal text set above, so only the localized header is shown; each
        // label below follows the same pattern.
        headerLabel.setText(Localizer.translate("Template_Description_Text", Localizer.STYLE_CENTERED));
        add(headerLabel);
        
        listScroll.setMaximumSize(new Dimension(500, 170));
        listScroll.setMinimumSize(new Dimension(500, 170));
        listScroll.setPreferredSize(new Dimension(500, 170));
        
        templateList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        templateList.setMaximumSize(new Dimension(480, 150));
        templateList.setMinimumSize(new Dimension(480, 150));
        templateList.setPreferredSize(new Dimension(480, 150));
        refreshTemplateList();
        
        // The listener and viewport are attached after refreshTemplateList, so they go to the list
        // it just created rather than the one made at the top.
        templateList.addListSelectionListener(new ListSelectionForwarder(this));
        listScroll.setViewportView(templateList);
        
        add(listScroll);
        
        fileNameLabel.setHorizontalAlignment(SwingConstants.CENTER);
        fileNameLabel.setText("<html><center>File Name</center></html>");
        fileNameLabel.setAlignmentX(CENTER_ALIGNMENT);
        fileNameLabel.setMaximumSize(new Dimension(500, 19));
        fileNameLabel.setMinimumSize(new Dimension(500, 19));
        fileNameLabel.setPreferredSize(new Dimension(500, 19));
        if(newTemplate)
            fileNameLabel.setVisible(false);
        fileNameLabel.setText(Localizer.translate("File_Name", Localizer.STYLE_CENTERED));
        add(fileNameLabel);
        
        fileNameField.setMaximumSize(new Dimension(500, 19));
        fileNameField.setMinimumSize(new Dimension(500, 19));
        fileNameField.setPreferredSize(new Dimension(500, 19));
        if(newTemplate)
            fileNameField.setVisible(false);
        else{
            // Preselects the archive being edited and scrolls to it; the field shows the same
            // name.
            templateList.setSelectedValue(templateFileName, true);
            fileNameField.setText(templateFileName);
        }
        add(fileNameField);
        
        nameLabel.setHorizontalAlignment(SwingConstants.CENTER);
        nameLabel.setText("<html><center>Template Name</center></html>");
        nameLabel.setAlignmentX(CENTER_ALIGNMENT);
        nameLabel.setMaximumSize(new Dimension(500, 19));
        nameLabel.setMinimumSize(new Dimension(500, 19));
        nameLabel.setPreferredSize(new Dimension(500, 19));
        nameLabel.setText(Localizer.translate("Template_Name", Localizer.STYLE_CENTERED));
        add(nameLabel);
        
        nameField.setMaximumSize(new Dimension(500, 19));
        nameField.setMinimumSize(new Dimension(500, 19));
        nameField.setPreferredSize(new Dimension(500, 19));
        add(nameField);
        
        descriptionLabel.setHorizontalAlignment(SwingConstants.CENTER);
        descriptionLabel.setText("<html><center>Template Description</center></html>");
        descriptionLabel.setAlignmentX(CENTER_ALIGNMENT);
        descriptionLabel.setMaximumSize(new Dimension(500, 19));
        descriptionLabel.setMinimumSize(new Dimension(500, 19));
        descriptionLabel.setPreferredSize(new Dimension(500, 19));
        descriptionLabel.setRequestFocusEnabled(false);
        descriptionLabel.setText(Localizer.translate("Template_Description", Localizer.STYLE_CENTERED));
        add(descriptionLabel);
        
        descriptionScroll.setMaximumSize(new Dimension(500, 150));
        descriptionScroll.setMinimumSize(new Dimension(500, 150));
        descriptionScroll.setPreferredSize(new Dimension(500, 150));
        
        descriptionArea.setColumns(20);
        descriptionArea.setLineWrap(true);
        descriptionArea.setRows(5);
        descriptionArea.setMaximumSize(new Dimension(480, 130));
        descriptionArea.setMinimumSize(new Dimension(480, 130));
        descriptionArea.setPreferredSize(new Dimension(480, 130));
        descriptionScroll.setViewportView(descriptionArea);
        
        add(descriptionScroll);
        
        defaultCheckBox.setText("<html><center>Check the following box to make this the default template. You cannot uncheck a box, instead open up what you want to become the default template, save it, and check the box there.</center></html>:");
        defaultCheckBox.setAlignmentX(CENTER_ALIGNMENT);
        defaultCheckBox.setHorizontalAlignment(SwingConstants.CENTER);
        defaultCheckBox.setHorizontalTextPosition(SwingConstants.LEADING);
        defaultCheckBox.setText(Localizer.translate("Default_Template", Localizer.STYLE_PLAIN));
        if(newTemplate)
            defaultCheckBox.setVisible(false);
        else{
            // The current default cannot be unchecked, because its box is checked and disabled.
            if(templateFileName.equals(MainFrame.companyInfo.getDefaultTemplateName())){
                defaultCheckBox.setSelected(true);
                defaultCheckBox.setEnabled(false);
            }
        }
        defaultCheckBox.addActionListener(new ActionForwarder3(this));
        add(defaultCheckBox);
        
    }
    

    void onTemplateSelected(ListSelectionEvent listSelectionEvent) {
        // Intermediate events fired while the selection is still changing are ignored, so the
        // archive is extracted once per settled selection.
        if(!listSelectionEvent.getValueIsAdjusting() && templateList!=null){
            this.templateFileName = templateList.getSelectedValue().toString(); // set which file name this will represent
            System.out.println("New Item Selected: "+templateFileName);
            // if the template is not new, update the file name of selected template
            if(!newTemplate)
                fileNameField.setText(templateList.getSelectedValue().toString());
            
            // The temp folder is the file name without its extension, so "home.tpz" gives
            // Main.tempDirectory + "/home/". Names from listTemplateFiles all end in ".tpz", so
            // lastIndexOf(".") finds a dot here.
            tempDir = Main.tempDirectory+"/"+templateFileName.substring(0,templateFileName.lastIndexOf(".") )+"/";
            System.out.println("Temp Dir: "+tempDir);
            if(templateFileName.equals(MainFrame.companyInfo.getDefaultTemplateName())){
                defaultCheckBox.setSelected(true);
                defaultCheckBox.setEnabled(false);
            }
            else{
                defaultCheckBox.setSelected(false);
                defaultCheckBox.setEnabled(true);

            }
            // Extraction has to come after tempDir is set above, because unzipTemplate writes into
            // that folder. The template is read only if extraction succeeded and a ".tpl" path is
            // known.
            if(unzipTemplate(new File("./Data/"+templateFileName))){
            
            // load template
                if(templatePath != null){
                    templateInfo = null;
                    try{
                        XMLDecoder decoder = new XMLDecoder(new BufferedInputStream(new FileInputStream(templatePath)));
                        System.out.println("About to call decoder.readObject");
                        templateInfo = (TemplateInfo) decoder.readObject();
                        System.out.println("Done calling decoder.readObject");
                    }catch(FileNotFoundException ex){
                        System.out.println("File not found. Error loading template: ");
                        ex.printStackTrace();
                    }catch (IOException ex) {
                        ex.printStackTrace();
                        System.out.println("Error Opening: TabbedPanes");
                    } catch(Exception ex){
                        System.out.println("Other error occured opening template");
                        ex.printStackTrace();
                    }

                    // Update UI with information from the template
                       
                    if(templateInfo != null){
                        nameField.setText(templateInfo.getTemplateName());
                        System.out.println("The name of the template is: "+templateInfo.getTemplateName());
                        descriptionArea.setText(templateInfo.getTemplateDescription());
                    }
                }
            }
            
            this.invalidate();
            this.validate();
            this.updateUI();
        }
        
    }

    void onDefaultChecked(ActionEvent event) {
        // Acts only when the box has just been checked. A No answer unchecks it again; a Yes
        // records this file as the company default and locks the box.
        if(defaultCheckBox.isSelected()){
            System.out.println("New Default Template is: "+templateFileName);
            if(JOptionPane.showOptionDialog(this, "<html>Are you sure you want <b>"+templateFileName+"</b> to be the new default template?<br> This means it will be the template that loads when the program starts.</html>", "New Default Template", JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE, null, null, null) == JOptionPane.YES_OPTION){
                MainFrame.companyInfo.setDefaultTemplateName(templateFileName);
                defaultCheckBox.setEnabled(false);
            }
            else
                defaultCheckBox.setSelected(false);
        }
        
    }
    
    /**
     * Deletes files depth first and then the folder itself. The result comes from dir.delete(),
     * which is false when the folder does not exist or is still not empty, for example because a
     * nested file could not be removed.
     */
    public static boolean deleteRecursively(File dir) {
        if (dir.exists()) {
            File[] files = dir.listFiles();
            for(int i=0; i<files.length; i++) {
                if(files[i].isDirectory())
                    deleteRecursively(files[i]);
                else
                    files[i].delete();
            }
        }
        return(dir.delete());
    }
    
    
    /**
     * Extracts every entry of the archive into tempDir, replacing any earlier contents; tempDir
     * must already be set by onTemplateSelected. Returns false on any exception or if the old
     * folder cannot be removed; templateFiles then holds only the entries written so far.
     */
    public boolean unzipTemplate(File file) {
        System.out.println("In unZipFile, about to clear templateFiles");
        templateFiles.clear();
        final int BUFFER = 2048;
        try {
            BufferedOutputStream dest = null;
            ZipInputStream zis = new ZipInputStream(new FileInputStream(file));
            ZipEntry entry;
            // Create the temp directory, removing any leftover copy first
            if(!new File(tempDir).exists()){
                File temporary = new File(tempDir);
                // deleteOnExit works in reverse order of registration, so registering the folder
                // before its files lets the files be removed first and the then-empty folder last.
                temporary.deleteOnExit();
                temporary.mkdirs();
            }
            else{
                if(!deleteRecursively(new File(tempDir))){  // delete the temp directory
                    System.out.println("Temp directory not deleted properly");
                    return false;
                }
                File temporary = new File(tempDir);
                temporary.deleteOnExit();
                temporary.mkdirs(); // Make the temp directory again
            }
            
            while((entry = zis.getNextEntry()) != null) {
                // Skips any entry whose resolved path falls outside tempDir, so a name like "../x"
                // cannot write beyond the folder.
                if(!new File(tempDir+entry.getName()).getCanonicalPath().startsWith(new File(tempDir).getCanonicalPath()+File.separator))
                    continue;
                if(entry.getName().endsWith(".tpl")){
                    System.out.println("Template is: "+entry.getName());
                    // If the archive holds several ".tpl" entries, the last one read becomes
                    // templatePath.
                    templatePath = tempDir+entry.getName();
                }
                int count;
                byte data[] = new byte[BUFFER];
                // write the files to the disk
                File unzippedFile = new File(tempDir+entry.getName());
                templateFiles.add(unzippedFile); // add a reference to it in templateFiles
                System.out.println("Currently "+templateFiles.size()+" in templateFiles");
                unzippedFile.deleteOnExit();
                FileOutputStream fos = new FileOutputStream(unzippedFile);
                dest = new BufferedOutputStream(fos, BUFFER);
                // read returns -1 at the end of the current entry, not the whole archive, so this
                // loop copies one entry in chunks of up to 2048 bytes.
                while ((count = zis.read(data, 0, BUFFER)) != -1) {
                    dest.write(data, 0, count);
                }
                dest.flush();
                dest.close();
            }
            zis.close();
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }
    
}
