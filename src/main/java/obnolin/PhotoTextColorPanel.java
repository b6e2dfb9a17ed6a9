/*
 * Settings panel for the photo editing font: a preview label on top, and below it tabs holding a
 * background color chooser and a FontSettingsPanel loaded from the company's photo editing font.
 * stateChanged listens on the chooser's selection model. Each color chosen is written straight
 * into that shared font setting and recolors the preview label. initComponents has to run before
 * the constructor uses the panels it creates.
 */
package obnolin;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;

import javax.swing.JColorChooser;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.SwingConstants;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public class PhotoTextColorPanel extends JPanel implements ChangeListener
{
    private JPanel     northPanel;
    private JPanel     centerPanel;
    private JTabbedPane tabbedPane;
    private JColorChooser colorChooser;
    /**
     * Static, so a single label is shared by all instances; building a second panel moves the
     * label into the new panel, because a Swing component can have only one parent.
     */
    public static JLabel previewLabel = new JLabel("Text on Photo",SwingConstants.CENTER);
    JLabel spacerLabel;
    FontSettingsPanel  fontPanel;

    public PhotoTextColorPanel()
    {
        super();
        initComponents();
        colorChooser.getChooserPanels();
        // An empty panel replaces the chooser's built-in preview, leaving previewLabel as the only
        // preview.
        colorChooser.setPreviewPanel(new JPanel());
        colorChooser.setName("backgroundColorChooser");

        spacerLabel = new JLabel(" ");
        spacerLabel.setOpaque(true);
        spacerLabel.setBackground(Color.white);
        spacerLabel.setPreferredSize(new Dimension(100, 75));

        previewLabel.setOpaque(true);
        previewLabel.setFont(MainFrame.companyInfo.getPhotoEditingFont().getAWTFont());
        previewLabel.setPreferredSize(new Dimension(100, 40));
        // Starts from the stored background color so the preview matches the saved setting before
        // any choice is made.
        previewLabel.setBackground(MainFrame.companyInfo.getPhotoEditingFont().getBackgroundColor());
        northPanel.add(previewLabel,"Center");

        fontPanel = new FontSettingsPanel("Photo Edit Font");
        fontPanel.setName("Photo Edit Font");
        fontPanel.loadFontSettings(MainFrame.companyInfo.getPhotoEditingFont());
        tabbedPane.addTab("Photo Edit Font",fontPanel);
    }

    private void initComponents()
    {
        northPanel = new JPanel();
        centerPanel = new JPanel();
        tabbedPane = new JTabbedPane();
        colorChooser = new JColorChooser();

        setLayout(new BorderLayout());
        northPanel.setLayout(new BorderLayout());

        add(northPanel,BorderLayout.NORTH);


        centerPanel.setLayout(new BorderLayout());

        // Listening on the selection model catches every color change, whichever chooser panel the
        // user works in.
        colorChooser.getSelectionModel().addChangeListener(this);
        tabbedPane.addTab("Background Color",colorChooser);
        centerPanel.add(tabbedPane,BorderLayout.CENTER);
        add(centerPanel, BorderLayout.CENTER);
    }


    public void stateChanged(ChangeEvent evt)
    {
        System.out.println("New color chosen");
        // Each change is written to the shared setting at once, before the label is recolored.
        MainFrame.companyInfo.getPhotoEditingFont().setBackgroundColor(colorChooser.getColor());
        previewLabel.setBackground(colorChooser.getColor());
    }
}
