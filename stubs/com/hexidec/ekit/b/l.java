// Stand-in for com.hexidec.ekit.b.l of the (obfuscated) Ekit build the program was made with (no registry serves
// it): the font-family combo box of Ekit's toolbar, a JComboBox over the names it is given.
package com.hexidec.ekit.b;

import java.util.Vector;

import javax.swing.JComboBox;

public class l extends JComboBox<String> {

    public l(Vector<String> familyNames) {
        super(familyNames);
    }
}
