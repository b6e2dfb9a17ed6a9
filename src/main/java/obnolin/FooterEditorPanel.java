/*
 * Wraps a rich-text editor used for report footers, registers spell checking and two right-click
 * menus on its text pane, and returns its content as a PDF table. While the text pane has focus,
 * the main frame's cut, copy and paste buttons are disabled, and losing focus enables them again.
 */
package obnolin;

import io.github.geniot.jortho.PopupListener;
import io.github.geniot.jortho.SpellChecker;
import com.lowagie.text.pdf.PdfPTable;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;

import javax.swing.BoxLayout;
import javax.swing.JPanel;
import javax.swing.JTextPane;

/**
 * Custom text editor for the footer panel.
 *
 */

public class FooterEditorPanel extends JPanel implements FocusListener{
    
    com.hexidec.ekit.a_2 editor;
    /**
     * Creates a new instance of FooterEditorPanel
     */
    public FooterEditorPanel() {
        setLayout(new BorderLayout());
        editor = new com.hexidec.ekit.a_2(false, true);
        editor.b();
        // The guard listens to undoable edits on the text pane's document.
        EditorUndoGuard undoGuard = new EditorUndoGuard(this);
        editor.a().getDocument().addUndoableEditListener(undoGuard);
        editor.setPreferredSize(new Dimension(700, 150));
        editor.setMaximumSize(new Dimension(700, 150));
        JPanel editorBuffer = new JPanel();
        editorBuffer.setLayout(new BoxLayout(editorBuffer, BoxLayout.Y_AXIS));
        editorBuffer.add(editor);
        add(editorBuffer, BorderLayout.CENTER);
        editor.a().addFocusListener(this);
        
        SpellChecker.register(editor.a());
        // Two mouse listeners are added: one for the spell-check popup and one for the general
        // text menu.
        editor.a().addMouseListener(new PopupListener(SpellChecker.createCheckerPopup()));

        //Right click support
        editor.a().addMouseListener(new TextPopupMenu());

        
    }
    
    public JTextPane getTextPane(){
        return editor.a();
    }
    /**
     * The result is passed to toString in the log line first, so a null table ends in a
     * NullPointerException there.
     */
    public PdfPTable getFooterTable(){
        
        System.out.println("Getting the footer pdfTable: " + editor.c().toString());
        return editor.c();
        
    }
    
    @Override
    public void focusGained(FocusEvent e){
        System.out.println("in focus gained");
        Main.frame.cutButton.setEnabled(false);
        Main.frame.copyButton.setEnabled(false);
        Main.frame.pasteButton.setEnabled(false);
    }
    @Override
    public void focusLost(FocusEvent e){
        System.out.println("in focuslost");
        Main.frame.cutButton.setEnabled(true);
        Main.frame.copyButton.setEnabled(true);
        Main.frame.pasteButton.setEnabled(true);
        
    }
    
}
