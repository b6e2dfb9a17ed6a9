package obnolin;

import java.beans.XMLDecoder;
import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.util.Set;

import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * The XMLDecoder for the files of an inspection or a sketch, which may come from another machine. XMLDecoder
 * makes whatever object and calls whatever method a file names, so the file is read first and let through only
 * when it holds what XMLEncoder writes for the program's own data: these elements, the classes of that data and
 * of its values, and the adding, setting and getting of them. Anything else leaves the decoder an empty document,
 * and readObject fails as it does for a damaged file.
 */
public class CheckedXMLDecoder extends XMLDecoder {

    static final Set<String> ELEMENTS = Set.of("java", "object", "void", "array", "null", "string", "boolean",
            "char", "byte", "short", "int", "long", "float", "double");

    static final Set<String> CLASSES = Set.of("java.beans.XMLDecoder", "boolean", "char", "byte", "short", "int",
            "long", "float", "double", "java.lang.String", "java.lang.Integer", "java.util.ArrayList",
            "java.util.Vector", "java.util.HashMap", "java.util.Hashtable", "java.awt.Color", "java.awt.Font",
            "java.awt.Point", "java.awt.Insets", "javax.swing.border.EmptyBorder", "javax.swing.ImageIcon",
            "javax.swing.JCheckBox", "obnolin.TemplateInfo", "obnolin.FontInfo", "obnolin.MenuClass",
            "obnolin.MenuItemClass", "obnolin.SavedTabbedPane", "obnolin.SavedPanel", "obnolin.DamagePanelInfo",
            "obnolin.SelectionPanelInfo", "obnolin.DamagePanelTableInfo", "obnolin.SelectionPanelTableInfo",
            "obnolin.DPSPInfo", "obnolin.ClientInfo", "obnolin.PhotoInfo", "obnolin.Insert",
            "com.solberex.ApplianceInfo", "obnolin.layout.main.Stroke");

    static final Set<String> METHODS = Set.of("add", "put", "set");

    public CheckedXMLDecoder(InputStream in) {
        super(checked(in));
    }

    static InputStream checked(InputStream in) {
        try (in) {
            byte[] xml = in.readAllBytes();
            SAXParserFactory.newInstance().newSAXParser().parse(new ByteArrayInputStream(xml), new DefaultHandler() {
                public void startElement(String uri, String localName, String name, Attributes attributes) throws SAXException {
                    String type = attributes.getValue("class"), method = attributes.getValue("method");
                    if (!ELEMENTS.contains(name)
                            || (type != null && !CLASSES.contains(type) && !type.startsWith("obnolin.layout.shapes."))
                            || (method != null && type != null && !method.equals("getField"))
                            || (method != null && type == null && !METHODS.contains(method) && !method.startsWith("get") && !method.startsWith("is")))
                        throw new SAXException("Not program data: <" + name + " class=" + type + " method=" + method + ">");
                }
            });
            return new ByteArrayInputStream(xml);
        } catch (Exception e) {
            System.out.println(e.getMessage());
            return InputStream.nullInputStream();
        }
    }
}
