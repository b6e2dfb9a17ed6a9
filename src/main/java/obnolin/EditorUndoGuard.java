/*
 * Limits a FooterEditorPanel's text to a fixed height. After every undoable edit, it finds the
 * on-screen position of the document's end. If that position lies more than 100 pixels down, it
 * beeps and undoes the edit.
 */
package obnolin;

import java.awt.Rectangle;
import java.awt.Toolkit;

import javax.swing.event.UndoableEditEvent;
import javax.swing.event.UndoableEditListener;

public class EditorUndoGuard
   implements UndoableEditListener
{
   final FooterEditorPanel owner;

   protected EditorUndoGuard (FooterEditorPanel owner)
   {
      this.owner = owner;
   }

   public void undoableEditHappened (UndoableEditEvent e)
   {

      try
      {
         // modelToView gives the caret rectangle at the end of the text. It returns null before
         // layout, and in that case the edit is kept.
         Rectangle rect = owner.editor.getTextPane ().modelToView (owner.editor.getTextPane ().getDocument ().getLength ());

         if (rect != null)
         {
            // For example, text ending on a line at y = 112 is rolled back, while text ending at y
            // = 96 is accepted.
            if (rect.y > 100)
            {
               Toolkit.getDefaultToolkit ().beep ();

               e.getEdit ().undo ();
            }
         }
      } catch (Exception ex)
      {
         // Errors such as a bad location are only printed, and the edit stands.
         ex.printStackTrace ();
      }

   }
}
