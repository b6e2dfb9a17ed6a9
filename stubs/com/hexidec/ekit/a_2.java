// Stand-in for the HTML editor panel com.hexidec.ekit.a_2 of the (obfuscated) Ekit build the program was made
// with; no registry serves it. A JTextPane with Swing's HTMLEditorKit under a small formatting toolbar. Its c()
// turns the HTML into an iText PdfPTable through iText 2.1.7's own HTML parser (simpleparser.HTMLWorker), so
// what is typed here reaches the PDF report. Only the members the program calls.
package com.hexidec.ekit;

import java.awt.BorderLayout;
import java.io.IOException;
import java.io.StringReader;
import java.util.ArrayList;

import javax.swing.Action;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextPane;
import javax.swing.JToolBar;
import javax.swing.text.StyleConstants;
import javax.swing.text.StyledEditorKit;
import javax.swing.text.html.HTMLEditorKit;

import com.lowagie.text.Element;
import com.lowagie.text.Rectangle;
import com.lowagie.text.html.simpleparser.HTMLWorker;
import com.lowagie.text.html.simpleparser.StyleSheet;
import com.lowagie.text.pdf.PdfPCell;
import com.lowagie.text.pdf.PdfPTable;

public class a_2 extends JPanel {

    private final JTextPane textPane = new JTextPane();

    public a_2() {
        this(true, false);
    }

    public a_2(boolean option) {
        this(option, false);
    }

    /** The original's two switches say nothing the callers show; every editor here is the same. */
    public a_2(boolean option1, boolean option2) {
        super(new BorderLayout());
        textPane.setEditorKit(new HTMLEditorKit());
        JToolBar toolBar = new JToolBar();
        toolBar.setFloatable(false);
        toolBar.add(named(new StyledEditorKit.BoldAction(), "B")).setFocusable(false);
        toolBar.add(named(new StyledEditorKit.ItalicAction(), "I")).setFocusable(false);
        toolBar.add(named(new StyledEditorKit.UnderlineAction(), "U")).setFocusable(false);
        toolBar.addSeparator();
        toolBar.add(new StyledEditorKit.AlignmentAction("Left", StyleConstants.ALIGN_LEFT)).setFocusable(false);
        toolBar.add(new StyledEditorKit.AlignmentAction("Center", StyleConstants.ALIGN_CENTER)).setFocusable(false);
        toolBar.add(new StyledEditorKit.AlignmentAction("Right", StyleConstants.ALIGN_RIGHT)).setFocusable(false);
        add(toolBar, BorderLayout.NORTH);
        add(new JScrollPane(textPane), BorderLayout.CENTER);
    }

    private static Action named(Action action, String name) {
        action.putValue(Action.NAME, name);
        return action;
    }

    /** The editing pane. */
    public JTextPane a() {
        return textPane;
    }

    public JTextPane getTextPane() {
        return textPane;
    }

    /** The document as HTML. */
    public String b() {
        return textPane.getText();
    }

    /** The document as a one-column, borderless iText table whose single cell holds the parsed HTML. */
    public PdfPTable c() {
        PdfPTable table = new PdfPTable(1);
        table.setWidthPercentage(100);
        PdfPCell cell = new PdfPCell();
        cell.setBorder(Rectangle.NO_BORDER);
        try {
            ArrayList elements = HTMLWorker.parseToList(new StringReader(b()), new StyleSheet());
            for (Object element : elements) {
                cell.addElement((Element) element);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        table.addCell(cell);
        return table;
    }
}
