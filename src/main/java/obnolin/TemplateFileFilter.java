/*
 * Accepts only file names ending in the exact lowercase suffix ".tpz", ignoring the directory, so
 * a file named "X.TPZ" is left out.
 */
package obnolin;

import java.io.File;
import java.io.FilenameFilter;

class TemplateFileFilter implements FilenameFilter{
    final TemplatePanel panel;
    
    TemplateFileFilter(final TemplatePanel panel){
        this.panel = panel;
    }
    
    public boolean accept(File dir, String name){
        return name.endsWith(".tpz");
    }
}
