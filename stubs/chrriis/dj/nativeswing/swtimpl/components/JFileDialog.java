// Stand-in for DJ Native Swing's chrriis.dj.nativeswing.swtimpl.components.JFileDialog (a native file dialog;
// no registry serves the library), done with javax.swing.JFileChooser. Only the members the program calls.
package chrriis.dj.nativeswing.swtimpl.components;

import java.awt.Component;
import java.io.File;

import javax.swing.JFileChooser;
import javax.swing.filechooser.FileNameExtensionFilter;

public class JFileDialog {

    public enum DialogType { OPEN_DIALOG_TYPE, SAVE_DIALOG_TYPE }

    public enum SelectionMode { SINGLE_SELECTION }

    private DialogType dialogType = DialogType.OPEN_DIALOG_TYPE;
    private String[] filters;
    private String[] filterNames;
    private int filterIndex;
    private String parentDirectory;
    private String selectedFileName;

    public void setDialogType(DialogType dialogType) {
        this.dialogType = dialogType;
    }

    public void setSelectionMode(SelectionMode selectionMode) {
        // single selection is JFileChooser's default and the only mode there is here
    }

    /** filters like "*.gif;*.png", each with a name; index is the filter selected at first. */
    public void setExtensionFilters(String[] filters, String[] names, int index) {
        this.filters = filters;
        this.filterNames = names;
        this.filterIndex = index;
    }

    public void setParentDirectory(String parentDirectory) {
        this.parentDirectory = parentDirectory;
    }

    public String getParentDirectory() {
        return parentDirectory;
    }

    public void setSelectedFileName(String selectedFileName) {
        this.selectedFileName = selectedFileName;
    }

    /** The chosen file's name (without folder), or null when the dialog was cancelled. */
    public String getSelectedFileName() {
        return selectedFileName;
    }

    public void show(Component parent) {
        JFileChooser chooser = new JFileChooser(parentDirectory);
        if (filters != null) {
            for (int i = 0; i < filters.length; i++) {
                String[] patterns = filters[i].split(";");
                for (int p = 0; p < patterns.length; p++) {
                    patterns[p] = patterns[p].substring(patterns[p].lastIndexOf('.') + 1);
                }
                FileNameExtensionFilter filter = new FileNameExtensionFilter(filterNames[i], patterns);
                chooser.addChoosableFileFilter(filter);
                if (i == filterIndex) {
                    chooser.setFileFilter(filter);
                }
            }
        }
        if (selectedFileName != null) {
            chooser.setSelectedFile(new File(chooser.getCurrentDirectory(), selectedFileName));
        }
        int result = dialogType == DialogType.SAVE_DIALOG_TYPE
                ? chooser.showSaveDialog(parent) : chooser.showOpenDialog(parent);
        File file = chooser.getSelectedFile();
        if (result == JFileChooser.APPROVE_OPTION && file != null) {
            parentDirectory = file.getAbsoluteFile().getParent();
            selectedFileName = file.getName();
        } else {
            selectedFileName = null;
        }
    }
}
