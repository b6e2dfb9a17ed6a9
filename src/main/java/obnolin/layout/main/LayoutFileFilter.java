/*
 * File chooser filter that shows directories plus files whose lowercased path ends with a dot and
 * the extension, so "Plan.HLF" is accepted and "planhlf" is not.
 */
package obnolin.layout.main;

import java.io.File;

import javax.swing.filechooser.FileFilter;

public class LayoutFileFilter extends FileFilter {

    public static String extension = "hlf";

    public boolean accept(File file) {

        if (file.isDirectory()) {
            return true;
        }
        String filename = file.getAbsolutePath().toLowerCase();

        if (filename.endsWith(extension) && (filename.charAt(filename.length() - extension.length() - 1)) == '.') {
            return true;
        }
        return false;
    }

    public String getDescription() {
        return "ObnoLin Layout Files";
    }
}
