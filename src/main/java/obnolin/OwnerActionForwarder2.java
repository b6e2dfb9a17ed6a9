/*
 * Passes each action event, together with the AdvancedColorsPanel it was built for, to that
 * panel's static onAdvancedOptionChanged handler.
 */
package obnolin;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class OwnerActionForwarder2 implements ActionListener{
    final AdvancedColorsPanel owner;
    
    OwnerActionForwarder2(AdvancedColorsPanel advancedcolorspanel){
        owner = advancedcolorspanel;
    }
    
    public void actionPerformed(ActionEvent actionevent){
        AdvancedColorsPanel.onAdvancedOptionChanged(owner, actionevent);
    }
}
