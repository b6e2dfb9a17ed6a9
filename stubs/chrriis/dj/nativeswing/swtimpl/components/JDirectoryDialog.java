// Stand-in for DJ Native Swing's chrriis.dj.nativeswing.swtimpl.components.JDirectoryDialog (a native folder
// dialog; no registry serves the library), done with javax.swing.JFileChooser. Only the members the program calls.
package chrriis.dj.nativeswing.swtimpl.components;

import java.awt.Component;

import javax.swing.JFileChooser;
import javax.swing.JLabel;

public class JDirectoryDialog {

    private String title;
    private String message;
    private String selectedDirectory;

    public void setTitle(String title) {
        this.title = title;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /** The chosen folder's absolute path, or null when the dialog was cancelled. */
    public String getSelectedDirectory() {
        return selectedDirectory;
    }

    public void show(Component parent) {
        JFileChooser chooser = new JFileChooser();
        chooser.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
        chooser.setDialogTitle(title);
        if (message != null) {
            chooser.setAccessory(new JLabel("<html><body style='width:150px'>" + message));
        }
        selectedDirectory = chooser.showOpenDialog(parent) == JFileChooser.APPROVE_OPTION
                ? chooser.getSelectedFile().getAbsolutePath() : null;
    }
}
