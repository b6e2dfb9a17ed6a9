/*
 * Checks the program's language bundles and its font scaling against the running MainFrame.
 * @BeforeEach starts the frame through MainFrameFixture and remembers the configured language and
 * font size. @AfterEach puts them back and reloads the bundles, because the tests switch language
 * through companyInfo and Localizer, which is state shared by the whole JVM. The key test scans
 * the main sources for literal Localizer keys and requires each one in every language's own file.
 * The others check how toolbar labels break, the three translate styles, the fallback to English,
 * and that applyFontScale multiplies the look and feel's fonts.
 */
package obnolin;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Font;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.PropertyResourceBundle;
import java.util.Set;
import java.util.TreeSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import javax.swing.UIDefaults;
import javax.swing.UIManager;
import javax.swing.plaf.FontUIResource;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** Edit > Program Language (Localizer, ./Lib/MessagesBundle_*) and Edit > Program Font Size (applyFontScale). */
class ProgramLanguageTest {

    /**
     * Each pair holds the name passed to setProgramLanguage and the locale string the loaded
     * bundle is expected to report.
     */
    static final String[][] LANGUAGES = {{"English", "en_US"}, {"French", "fr_CA"}, {"Czech", "cz_CZ"}, {"Spanish", "es_US"}};

    String savedLanguage;
    int savedFontSize;

    @BeforeEach
    void start() throws Exception {
        MainFrameFixture.frame(); // MainFrame's statics are set up as Main does it, whatever test runs first
        savedLanguage = MainFrame.companyInfo.getProgramLanguage();
        savedFontSize = MainFrame.companyInfo.getProgramFontSize();
    }

    @AfterEach
    void restore() {
        MainFrame.companyInfo.setProgramLanguage(savedLanguage);
        MainFrame.companyInfo.setProgramFontSize(savedFontSize);
        // Reloading makes the restored language take effect for later tests.
        Localizer.loadLanguageBundles();
    }

    /** Every literal key of a Localizer call in the program's sources. */
    static Set<String> usedKeys() throws Exception {
        // Matches a call to Localizer.translate, getString or get whose first argument is a string
        // literal, and captures the key; keys held in variables or built at run time are not
        // found.
        Pattern call = Pattern.compile("Localizer\\.(?:translate|getString|get)\\(\\s*\"([^\"]+)\"");
        Set<String> keys = new TreeSet<>();
        // Sources are looked up under basedir, or under ../.. relative to the working directory
        // when that property is absent.
        try (Stream<Path> files = Files.walk(Paths.get(System.getProperty("basedir", "../.."), "src/main/java"))) {
            for (Path file : (Iterable<Path>) files.filter(p -> p.toString().endsWith(".java"))::iterator) {
                // ISO-8859-1 maps every byte to one char, so a source in any encoding decodes
                // without error.
                Matcher m = call.matcher(new String(Files.readAllBytes(file), StandardCharsets.ISO_8859_1));
                while (m.find()) {
                    keys.add(m.group(1));
                }
            }
        }
        return keys;
    }

    static void useLanguage(String language) {
        MainFrame.companyInfo.setProgramLanguage(language);
        // The bundles are reloaded right after the name is set, so the new language is in effect
        // for the calls that follow.
        Localizer.loadLanguageBundles();
    }

    @Test
    void everyKeyTheCodeUsesIsInEachLanguageFile() throws Exception {
        Set<String> keys = usedKeys();
        // The lower bound catches a pattern or path change that finds too few keys, which would
        // let the per-language check pass with little to check.
        assertTrue(keys.size() > 250, "keys found: " + keys.size());
        Map<String, String> fileMenu = new HashMap<>();
        for (String[] language : LANGUAGES) {
            useLanguage(language[0]);
            assertEquals(language[1], Localizer.messages.getLocale().toString());
            // the language's own file, not the English parent it falls back on
            PropertyResourceBundle own = (PropertyResourceBundle) Localizer.messages;
            List<String> missing = new ArrayList<>();
            for (String key : keys) {
                // handleGetObject, unlike getString, does not consult the parent bundle, so null
                // here means the key is missing from this language's file.
                if (own.handleGetObject(key) == null) {
                    missing.add(key);
                }
            }
            // Comparing against an empty list reports every missing key at once, labelled with the
            // language.
            assertEquals(List.of(), missing, language[0]);
            // The File menu label is kept for each language and checked against its known
            // translation after the loop.
            fileMenu.put(language[0], Localizer.translate("File", Localizer.STYLE_PLAIN));
        }
        assertEquals("File", fileMenu.get("English"));
        assertEquals("Fichier", fileMenu.get("French"));
        assertEquals("Soubor", fileMenu.get("Czech"));
        assertEquals("Archivo", fileMenu.get("Spanish"));
    }

    @Test
    void toolbarLabelsBreakIntoTwoLinesAndStayOneLineInMenus() {
        // toolbar keys that also name menu items / titles in STYLE_HTML, or had no <BR> originally: no <br>
        String[] inMenus = {"Open_Inspection", "Save_Inspection", "Open_Template", "Save_Template", "Edit_Template",
            "Edit_Documents", "Address_Book", "Contract_Page", "Client_Info", "Generate_Report", "Upload_Report_Button",
            "Animated_Tutorials"};
        for (String[] language : LANGUAGES) {
            useLanguage(language[0]);
            for (String key : inMenus) {
                // getString gives the raw bundle text, before translate applies any style.
                String text = Localizer.messages.getString(key);
                assertFalse(text.toLowerCase().contains("<br"), key);
                // a 62-px button wraps at every plain space (U+00A0 keeps words together)
                assertTrue(text.split(" ").length <= 2, language[0] + " " + key + ": " + text);
            }
            String comments = Localizer.messages.getString("Edit_Comments"); // toolbar only: "Edit<BR>Comments"
            // A single <br> splits the text into 2 parts; plain style must drop it without leaving
            // a double space, so the bundle must not put spaces on both sides of the tag.
            assertEquals(2, comments.split("<br>").length, language[0]);
            assertEquals(comments.replace("<br>", ""), Localizer.translate("Edit_Comments", Localizer.STYLE_PLAIN));
            assertFalse(Localizer.translate("Edit_Comments", Localizer.STYLE_PLAIN).contains("  "));
        }
    }

    @Test
    void stylesWrapOrStripTheBundleText() {
        useLanguage("English");
        // The raw English text contains <br>, and plain style must strip it.
        assertTrue(Localizer.messages.getString("Advanced_Colors_Description").contains("<br>"));
        assertFalse(Localizer.translate("Advanced_Colors_Description", Localizer.STYLE_PLAIN).contains("<br>"));
        // Centered style wraps the text in upper-case HTML and CENTER tags, and HTML style wraps
        // it in HTML tags only.
        assertEquals("<HTML><CENTER>Open Inspection</CENTER></HTML>",
                Localizer.translate("Open_Inspection", Localizer.STYLE_CENTERED));
        assertEquals("<HTML>Open Inspection</HTML>", Localizer.translate("Open_Inspection", Localizer.STYLE_HTML));
        // An unknown key comes back as the key itself rather than failing.
        assertEquals("No_Such_Key", Localizer.translate("No_Such_Key", Localizer.STYLE_PLAIN));
        useLanguage("Klingon"); // anything unknown is English
        // No restore is needed here, since @AfterEach reloads the saved language.
        assertEquals("en_US", Localizer.messages.getLocale().toString());
    }

    @Test
    void fontScaleMultipliesEveryUiFont() {
        UIDefaults defaults = UIManager.getDefaults();
        Map<Object, Object> fonts = new HashMap<>();
        // Every Font-valued default is remembered so the finally block can put all of them back,
        // whatever applyFontScale changed.
        for (Enumeration<Object> keys = defaults.keys(); keys.hasMoreElements();) {
            Object key = keys.nextElement();
            if (defaults.get(key) instanceof Font) {
                fonts.put(key, defaults.get(key));
            }
        }
        // Putting null removes each application-level override, so UIManager falls back to the
        // look and feel's own fonts, which are what applyFontScale is expected to scale.
        fonts.keySet().forEach(key -> defaults.put(key, null)); // the look and feel's own fonts, as at start-up
        Font button = UIManager.getFont("Button.font");
        Font label = UIManager.getFont("Label.font");
        try {
            MainFrame.companyInfo.setProgramFontSize(150);
            MainFrame.applyFontScale();
            // 150 stands for 150 percent: a 12-point button font becomes Math.round(12 × 1.5) =
            // 18.
            assertEquals(Math.round(button.getSize() * 1.5f), UIManager.getFont("Button.font").getSize());
            assertEquals(Math.round(label.getSize() * 1.5f), UIManager.getFont("Label.font").getSize());
            assertEquals(button.getStyle(), UIManager.getFont("Button.font").getStyle());
            // FontUIResource marks the font as a look-and-feel value, so a later look-and-feel
            // update can still replace it in components.
            assertTrue(UIManager.getFont("Button.font") instanceof FontUIResource);
        } finally {
            // Restores the exact original Font objects, undoing both the nulling and the scaling.
            fonts.forEach(defaults::put);
        }
    }
}
