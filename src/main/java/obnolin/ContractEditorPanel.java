package obnolin;

import io.github.geniot.jortho.PopupListener;
import io.github.geniot.jortho.SpellChecker;

import java.awt.BorderLayout;
import java.awt.event.FocusListener;
import java.beans.XMLEncoder;
import java.io.BufferedOutputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;

import javax.swing.BoxLayout;
import javax.swing.JPanel;
import javax.swing.JTextPane;

public class ContractEditorPanel extends JPanel implements FocusListener {
    com.hexidec.ekit.a_2 editor;

    public ContractEditorPanel() {
        this.setLayout(new java.awt.BorderLayout());

        editor = new com.hexidec.ekit.a_2();
        editor.setPreferredSize(new java.awt.Dimension(590, 780));
        editor.setMaximumSize(new java.awt.Dimension(590, 780));

        JPanel temp = new JPanel();
        temp.setLayout(new BoxLayout(temp, BoxLayout.Y_AXIS));
        temp.add(editor);
        this.add(temp, BorderLayout.CENTER);

        editor.a().addFocusListener(this);

        SpellChecker.register(editor.a());
        editor.a().addMouseListener(new PopupListener(SpellChecker.createCheckerPopup()));
        editor.a().addMouseListener(new TextPopupMenu());
    }

    public JTextPane getTextPane() {
        return editor.a();
    }

    public void focusGained(java.awt.event.FocusEvent evt) {
        Main.frame.cutButton.setEnabled(false);
        Main.frame.copyButton.setEnabled(false);
        Main.frame.pasteButton.setEnabled(false);
    }

    public void focusLost(java.awt.event.FocusEvent evt) {
        saveContract();
        Main.frame.cutButton.setEnabled(true);
        Main.frame.copyButton.setEnabled(true);
        Main.frame.pasteButton.setEnabled(true);
    }

    public void saveContract() {
        try {
            XMLEncoder xml;
            xml = new XMLEncoder(new BufferedOutputStream(new FileOutputStream("./Data/Contract.xml")));
            xml.writeObject(MainFrame.contentPanel.getTextPane().getText());
            xml.close();
        } catch (FileNotFoundException fnfe) {
            fnfe.printStackTrace();
        }
    }

}
