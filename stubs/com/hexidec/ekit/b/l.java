// Stand-in for com.hexidec.ekit.b.l of the (obfuscated) Ekit build the program was made with (no registry serves
// it): the font-family combo box of Ekit's toolbar, a JComboBox over the names it is given.
package com.hexidec.ekit.b;

import java.util.Vector;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;

public class l extends JComboBox<String> {

    public l(Vector<String> familyNames) {
        super(familyNames);
    }

    /** A family this machine lacks (a template made where other fonts are installed) joins the list, so it is kept. */
    public void setSelectedItem(Object family) {
        if (family != null && ((DefaultComboBoxModel<String>) getModel()).getIndexOf(family) < 0) {
            addItem((String) family);
        }
        super.setSelectedItem(family);
    }
}
