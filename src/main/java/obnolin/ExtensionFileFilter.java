/*
 * A Swing file-chooser filter that accepts directories and files whose extension, compared in
 * lower case, is in its set. It builds a description such as 'Images (.jpg, .png)'. The result is
 * cached in one string, which addExtension and setDescription both clear so that getDescription
 * rebuilds it on the next call.
 */
package obnolin;

import java.io.File;
import java.util.Enumeration;
import java.util.Hashtable;

import javax.swing.filechooser.FileFilter;

public class ExtensionFileFilter extends FileFilter
{
  private static String unknownTypeLabel = "Type Unknown";
  private static String hiddenFileLabel = "Hidden File";
  /**
   * Keys are lower-case extensions without the dot; the value is this filter and only marks
   * presence.
   */
  private Hashtable extensions = null;
  private String description = null;
  /**
   * Cached result of getDescription; null means it must be rebuilt.
   */
  private String fullDescription = null;
  private boolean extensionsInDescription = true;

  public ExtensionFileFilter()
  {
    this.extensions = new Hashtable();
  }

  public ExtensionFileFilter(String[] filters, String description)
  {
    this();
    for (int i = 0; i < filters.length; i++) {
      addExtension(filters[i]);
    }
    if (description != null)
      setDescription(description);
  }

  /**
   * Directories are always accepted so the chooser can still navigate into them.
   */
  public boolean accept(File f)
  {
    if (f != null) {
      if (f.isDirectory())
        return true;
      if ((getExtension(f) != null) && (this.extensions.get(getExtension(f)) != null)) {
        return true;
      }
    }
    return false;
  }

  /**
   * Returns the text after the last dot in lower case: 'Photo.JPG' gives 'jpg'. A leading dot as
   * in '.profile' (i is 0) or a trailing dot as in 'file.' gives null.
   */
  public String getExtension(File f)
  {
    if (f != null) {
      String filename = f.getName();
      int i = filename.lastIndexOf('.');
      if ((i > 0) && (i < filename.length() - 1)) {
        return filename.substring(i + 1).toLowerCase();
      }
    }
    return null;
  }

  public void addExtension(String extension)
  {
    if (this.extensions == null) {
      this.extensions = new Hashtable(5);
    }
    this.extensions.put(extension.toLowerCase(), this);
    this.fullDescription = null;
  }

  public String getDescription()
  {
    if (this.fullDescription == null) {
      if ((this.description == null) || (isExtensionsInDescription())) {
        // With a null description the result starts with '(', so extensions jpg and png give
        // '(.jpg, .png)'. The order follows the Hashtable's enumeration, not the order the
        // extensions were added.
        this.fullDescription = (this.description == null ? "(" : new StringBuilder().append(this.description).append(" (").toString());

        Enumeration extensionsList = this.extensions.keys();
        if (extensionsList != null && extensionsList.hasMoreElements()) {
          this.fullDescription += ("." + (String)extensionsList.nextElement());

          while (extensionsList.hasMoreElements()) {
            this.fullDescription += ", ." + (String)extensionsList.nextElement();
          }
        }
        // With no extensions the result is '()' or, with a description, for example 'Images ()'.
        this.fullDescription += ")";
      } else {
        this.fullDescription = this.description;
      }
    }
    return this.fullDescription;
  }

  public void setDescription(String description) {
    this.description = description;
    this.fullDescription = null;
  }

  public boolean isExtensionsInDescription()
  {
    return this.extensionsInDescription;
  }
}
