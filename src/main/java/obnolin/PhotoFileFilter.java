/*
 * Accepts a file name whose lowercase form ends in gif, jpg, jpeg or png; bulk import uses it when
 * listing the chosen folder.
 */
package obnolin;

import java.io.File;
import java.io.FilenameFilter;

final class PhotoFileFilter implements FilenameFilter {
    public boolean accept(File dir, String name) {
        if (name.toLowerCase().endsWith("gif") || name.toLowerCase().endsWith("jpg") || name.toLowerCase().endsWith("jpeg") || name.toLowerCase().endsWith("png"))
            return true;
        else
            return false;
    }
}
