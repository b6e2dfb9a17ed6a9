/*
 * Static helpers that load the program's message bundles for the configured language and translate
 * keys. It also holds string utilities for [[...]] bracket markup and for "||"-delimited narrative
 * color codes. loadLanguageBundles must run before translate or get, because it sets the loader
 * and messages fields they read. Narrative color codes are indexes into the template's advanced
 * color list, which are decoded as hex.
 */
package obnolin;

import java.awt.Color;
import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;
import java.util.logging.Level;
import java.util.logging.Logger;

public class Localizer
{
  static ResourceBundle messages;
  static ResourceBundle fallbackMessages;
  public static String language = "en";
  static String country = "US";
  static ClassLoader loader;
  static ClassLoader fallbackLoader;
  static Locale locale;
  static Locale fallbackLocale;
  public static int STYLE_CENTERED = 0;
  static int STYLE_DEFAULT = 1;
  static int STYLE_RESERVED = 2;
  public static int STYLE_HTML = 3;
  public static int STYLE_PLAIN = 4;

  /**
   * Removes every [[...]] section. For "a[[x]]b[[y]]c", the first pass gives "ab[[y]]c" and the
   * second gives "abc", after which no "[[" remains.
   */
  public static String removeBracketSections(String paramString)
  {
    int i = 0;
    int j = 0;
    int k = 0;

    while (paramString.indexOf("[[", i) >= 0) {
      j = paramString.indexOf("[[", i);

      k = paramString.indexOf("]]", j + 2);

      int n = paramString.indexOf("[[", j + 2);

      // leave the text untouched on an unclosed or nested section
      if ((k == -1) || ((n != -1) && (n < k))) {
        return paramString;
      }

      paramString = paramString.substring(0, j) + paramString.substring(k + 2, paramString.length());

      // Resumes the search at j because the text after the removed section has shifted to start
      // there.
      i = paramString.indexOf("[[", j);
      if (i == -1) {
        break;
      }

    }

    return paramString;
  }

  /**
   * Returns the text after the first "]]" that follows the first "[["; for example, "[[tag]]Hello"
   * gives "Hello". Without any "]]" the string is returned unchanged. With no "[[" but a "]]" from
   * index 1 on, k is -1, so "ab]]cd" gives "cd".
   */
  public static String stripPrefixMarkup(String paramString) {
    int j = 0;
    int k = 0;

    String str5 = "";

    k = paramString.indexOf("[[");

    j = paramString.indexOf("]]", k + 2);

    System.out.println("Current [[ is at " + k + ", next ]] is at " + j);

    if (k < j)
      str5 = paramString.substring(j + 2, paramString.length());
    else {
      return paramString;
    }

    return str5;
  }

  public static void loadLanguageBundles()
  {
    // Only French, Czech and Spanish are recognized; any other setting loads en_US.
    if (MainFrame.companyInfo.getProgramLanguage().equals("French")) {
      language = "fr";
      country = "CA";
    } else if (MainFrame.companyInfo.getProgramLanguage().equals("Czech")) {
      language = "cz";
      country = "CZ";
    }
    else if (MainFrame.companyInfo.getProgramLanguage().equals("Spanish")) {
      language = "es";
      country = "US";
    }
    else {
      language = "en";
      country = "US";
    }

    try
    {
      // Bundles come from a "Lib/" directory resolved against the working directory, through a
      // class loader rooted there.
      File localFile = new File("Lib/");
      System.out.println("Lang File:" + localFile.exists());

      URL[] arrayOfURL1 = { localFile.toURI().toURL() };

      loader = new URLClassLoader(arrayOfURL1);
      locale = new Locale(language, country);
      messages = ResourceBundle.getBundle("MessagesBundle", locale, loader);

      // For any non-English language an en_US bundle is also loaded into fallbackMessages;
      // translate reads only messages.
      if (!language.equals("en")) {
        fallbackLoader = new URLClassLoader(arrayOfURL1);
        fallbackLocale = new Locale("en", "US");
        fallbackMessages = ResourceBundle.getBundle("MessagesBundle", fallbackLocale, fallbackLoader);
      }
    }
    catch (MalformedURLException localMalformedURLException) {
      Logger.getLogger(MainFrame.class.getName()).log(Level.SEVERE, null, localMalformedURLException);
    }
  }

  /**
   * STYLE_DEFAULT and STYLE_RESERVED match no branch, so they return "Untranslated". A missing key
   * returns the key itself, and STYLE_PLAIN strips every "<br>".
   */
  public static String translate(String paramString, int paramInt) {
    String str = "Untranslated";
    try {
      if (paramInt == STYLE_CENTERED) {
        str = "<HTML><CENTER>" + messages.getString(paramString) + "</CENTER></HTML>";
      }
      else if (paramInt == STYLE_HTML) {
        str = "<HTML>" + messages.getString(paramString) + "</HTML>";
      }
      else if (paramInt == STYLE_PLAIN) {
        str = messages.getString(paramString);
        str = str.replace("<br>", "");
      }
    }
    catch (MissingResourceException localMissingResourceException)
    {
      System.out.println("Translated text not found: " + paramString);
      str = paramString;
    } catch (Exception localException) {
      System.out.println("Another exception translating");
      localException.printStackTrace();
    }

    return str;
  }

  /**
   * Loads the bundle for the given language with the current country through loader. A missing key
   * or bundle throws MissingResourceException.
   */
  public static String get(String paramString1, String paramString2) {
    return ResourceBundle.getBundle("MessagesBundle", new Locale(paramString2, country), loader).getString(paramString1);
  }

  /**
   * Reads the code between the first and last "||"; for example, "||3||Text" looks up advanced
   * color 3. Any failure yields black.
   */
  public static Color getNarrativeColor(String paramString)
  {
    try {
      return getAdvancedColor(paramString.substring(paramString.indexOf("||") + 2, paramString.lastIndexOf("||")));
    } catch (Exception localException) {
      System.out.println("Problem getting Color From Narrative"); }
    return Color.BLACK;
  }

  /**
   * Without "||", substring(1, -1) throws, so "0" is returned.
   */
  public static String getNarrativeColorCode(String paramString)
  {
    try
    {
      return paramString.substring(paramString.indexOf("||") + 2, paramString.lastIndexOf("||"));
    } catch (Exception localException) {
      System.out.println("Problem getting Color From Narrative"); }
    return "0";
  }

  /**
   * With no color code present, this removes only a literal "||0||", if one exists.
   */
  public static String removeNarrativeColor(String paramString)
  {
    paramString = paramString.replace("||" + getNarrativeColorCode(paramString) + "||", "");

    if (paramString == null) {
      return paramString;
    }
    return paramString;
  }

  /**
   * getRGB packs alpha first, so an opaque color prints eight hex digits starting "ff"; dropping
   * two leaves RRGGBB, for example red gives "ffff0000" and then "ff0000".
   */
  public static String colorToHex(Color paramColor) {
    String str = Integer.toHexString(paramColor.getRGB());
    str = str.substring(2, str.length());
    return str;
  }

  /**
   * Throws if the code is not an integer or the index is outside the advanced color list;
   * getNarrativeColor catches this.
   */
  public static Color getAdvancedColor(String paramString) {
    String str = "";
    int i = Integer.parseInt(paramString);
    str = (String)MainFrame.templateInfo.getAdvancedColors().get(i);

    return decodeHexColor(str);
  }

  public static Color decodeHexColor(String paramString) {
    String str = "#" + paramString;
    return Color.decode(str);
  }

  public static String getLanguage() {
    return language;
  }
}
