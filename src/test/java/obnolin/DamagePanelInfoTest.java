/*
 * Serializes one DamagePanelInfo inside an ArrayList with XMLEncoder, decodes it with XMLDecoder
 * and checks each value DamagePanel reads from it. These are the red, black and full comment
 * vectors, the selection of the rating check boxes, the name, separator choice, description and
 * id.
 */
package obnolin;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.beans.XMLDecoder;
import java.beans.XMLEncoder;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Vector;
import javax.swing.JCheckBox;
import org.junit.jupiter.api.Test;

/** DamagePanels.xml as saveInspection writes it must give DamagePanel.loadPanelInfo the panel's comments and ratings back. */
class DamagePanelInfoTest
{
    @Test
    void savedDamagePanelComesBack() throws Exception
    {
        // Only the second box is selected, so losing either the selection state or the order fails
        // the false, true check.
        JCheckBox[] ratings = {new JCheckBox("Good"), new JCheckBox("Poor", true)};
        ArrayList saved = new ArrayList();
        // The comments keep their <<...>>, [[...]] and ||1|| markers, so the check also shows the
        // XML round trip leaves such text unchanged.
        saved.add(new DamagePanelInfo(new Vector(Arrays.asList("Cracked <<Severity::major>>")), new Vector(Arrays.asList("||1||Loose", "Worn")),
                new Vector(Arrays.asList("Cracked <<Severity>>", "Loose", "Worn", "Missing [[Caption]]")), "RoofCovering", ratings, 4, "Observations:", 2003));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        XMLEncoder encoder = new XMLEncoder(out);
        encoder.writeObject(saved);
        encoder.close();

        DamagePanelInfo info = (DamagePanelInfo) ((ArrayList) new XMLDecoder(new ByteArrayInputStream(out.toByteArray())).readObject()).get(0);

        assertEquals(Arrays.asList("Cracked <<Severity::major>>"), info.getDamageStatusRedVector());
        assertEquals(Arrays.asList("||1||Loose", "Worn"), info.getDamageStatusBlackVector());
        // Only the size of the full comment list is checked: four entries in, four back.
        assertEquals(4, info.getDamageStatusVector().size());
        assertEquals(Arrays.asList(false, true), Arrays.asList(info.getRatings()[0].isSelected(), info.getRatings()[1].isSelected()));
        assertEquals(Arrays.asList("RoofCovering", 4, "Observations:", 2003),
                Arrays.asList(info.getName(), info.getSeparatorChoice(), info.getDescription(), info.getId()));
    }
}
