/*
 * Handles the buttons of an AdvancedColorsPanel by each button's component name, and edits the
 * advanced color list in MainFrame.templateInfo directly. It can move the selected color up or
 * down by swapping through the owner, append a newly chosen color, or delete the selected one. No
 * branch acts when row 0 is selected, and Move Up also stops at row 1, so nothing is swapped into
 * row 0 from below. After any click the owner's table is validated and its UI updated so it
 * redraws from the changed list; any exception is printed and swallowed.
 */
package obnolin;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JColorChooser;
import javax.swing.JOptionPane;

class ColorButtonListener implements ActionListener{
    final AdvancedColorsPanel owner;
    ColorButtonListener(AdvancedColorsPanel advancedcolorspanel){
        owner = advancedcolorspanel;
    }
    
    public void actionPerformed(ActionEvent actionevent){
        // On button click (move, add or delete color)
        try{
            if(((JButton)actionevent.getSource()).getName().equals("Move Up")) {
                if(owner.colorTable.getSelectedRow() > 1) { // Can't have one above 0
                    owner.swapColors(owner.colorTable.getSelectedRow(), owner.colorTable.getSelectedRow()-1);
                    // The selected row is read again after the swap and moved one step up, so the
                    // selection stays on the color that moved.
                    owner.colorTable.setRowSelectionInterval(owner.colorTable.getSelectedRow()-1, owner.colorTable.getSelectedRow()-1);
                }
            }
            else if(((JButton)actionevent.getSource()).getName().equals("Move Down")) {                    
                // A move down needs a row below the selection, so the last index, size-1, is
                // refused.
                if(owner.colorTable.getSelectedRow() != 0 && owner.colorTable.getSelectedRow() < MainFrame.templateInfo.getAdvancedColors().size() - 1) { // Can't have one below size
                    owner.swapColors(owner.colorTable.getSelectedRow(), owner.colorTable.getSelectedRow()+1);
                    owner.colorTable.setRowSelectionInterval(owner.colorTable.getSelectedRow()+1, owner.colorTable.getSelectedRow()+1);
                    System.out.println("Move Down");
                }
            }
            else if(((JButton)actionevent.getSource()).getName().equals("Add Color")) {
                JColorChooser colorChooser = new JColorChooser();
                Object[] options = { Localizer.translate("Done", Localizer.STYLE_PLAIN) };
                // The dialog's result is ignored, so the chooser's current color is appended to
                // the end however the dialog is closed.
                JOptionPane.showOptionDialog(Main.frame, colorChooser, "Chooser Your New Color", JOptionPane.DEFAULT_OPTION, JOptionPane.PLAIN_MESSAGE, null, options, options[0]);
                MainFrame.templateInfo.getAdvancedColors().add(Localizer.colorToHex(colorChooser.getColor()));
            }
            else if(((JButton)actionevent.getSource()).getName().equals("Delete Color")) {
                if(owner.colorTable.getSelectedRow() != 0) {
                    MainFrame.templateInfo.getAdvancedColors().remove(owner.colorTable.getSelectedRow());
                }
            }
            owner.colorTable.validate();
            owner.colorTable.updateUI();

        }catch(Exception e){System.out.println("Error"); e.printStackTrace();}
    }
}
