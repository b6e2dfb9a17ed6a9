/*
 * Provides a right-click edit menu for text components. One instance, added as a mouse listener,
 * builds the five actions once. On each matching click it remembers the clicked component, enables
 * each action for that component's state and shows the menu. The actions share this object's
 * textComponent, clipboard and lastAction, which is how Undo restores the text saved by the last
 * cut or paste.
 */
package obnolin;

import java.awt.Toolkit;
import java.awt.datatransfer.DataFlavor;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.Action;
import javax.swing.JPopupMenu;
import javax.swing.text.JTextComponent;

public class TextPopupMenu extends MouseAdapter {
    // menu items
    private JPopupMenu menu = new JPopupMenu();
    private Action cutAction;
    private Action copyAction;
    private Action pasteAction;
    private Action undoAction;
    private Action selectAllAction;

    JTextComponent textComponent;
    /**
     * Whole text of the component as it was before the last cut or paste, not the system
     * clipboard; UndoAction writes it back.
     */
    String clipboard = "";
    EditAction lastAction;

    /**
     * Create the popup menu.
     */
    public TextPopupMenu() {
        undoAction = new UndoAction(this, "Undo");
        menu.add(undoAction);
        menu.addSeparator();
        cutAction = new CutAction(this, "Cut");
        menu.add(cutAction);
        copyAction = new CopyAction(this, "Copy");
        menu.add(copyAction);
        pasteAction = new PasteAction(this, "Paste");
        menu.add(pasteAction);
        menu.addSeparator();
        selectAllAction = new SelectAllAction(this, "Select All");
        menu.add(selectAllAction);
    }

    /**
     * Handle popup invocations caught by this MouseAdapter.
     */
    public void mouseClicked(MouseEvent e) {
        // Only a click whose modifiers equal META_MASK opens the menu; AWT gives BUTTON3_MASK the
        // same value, so a plain right click qualifies, but not one with Shift or Ctrl held.
        if (e.getModifiers() != MouseEvent.META_MASK) return;
        if (e.getSource() instanceof JTextComponent) {
            textComponent = (JTextComponent) e.getSource();
        } else {
            return;
        }

        //assign flags with current states:
        textComponent.requestFocus();
        boolean enabled = textComponent.isEnabled();
        boolean editable = textComponent.isEditable();
        boolean nonempty = (textComponent.getText() != null && !textComponent.getText().equals(""));
        boolean marked = textComponent.getSelectedText() != null;
        boolean pasteAvailable = Toolkit.getDefaultToolkit().getSystemClipboard().getContents(null).isDataFlavorSupported(DataFlavor.stringFlavor);

        // Undo is offered only right after a cut or paste, because only those save the earlier
        // text.
        undoAction.setEnabled(enabled && editable && (lastAction == EditAction.CUT || lastAction == EditAction.PASTE));
        cutAction.setEnabled(enabled && editable && marked);
        copyAction.setEnabled(enabled && marked);
        pasteAction.setEnabled(enabled && editable && pasteAvailable);
        selectAllAction.setEnabled(enabled && nonempty);

        int   posX = e.getX();
        // Past x 500 the menu opens left of the pointer: a click at x 520 with a 120-wide menu
        // shows it at x 400. The height offset below puts the menu above the pointer.
        if ( posX > 500 ) {
            posX -= menu.getSize().width;
        }
        menu.show(e.getComponent(), posX, e.getY()-menu.getSize().height);
    }
}
