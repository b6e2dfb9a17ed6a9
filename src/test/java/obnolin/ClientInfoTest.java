/*
 * Writes one ClientInfo through XMLEncoder to a temporary ClientInfo.xml, reads it back with
 * XMLDecoder, and checks every string getter and the date against the values given to the
 * constructor.
 */
package obnolin;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.beans.XMLDecoder;
import java.beans.XMLEncoder;
import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** ClientInfo.xml as MainFrame.saveInspection writes it must give openClient's getters every field back. */
class ClientInfoTest
{
    @Test
    void savedClientComesBackFieldForField(@TempDir File dir) throws Exception
    {
        // The twenty strings follow constructor order without the date and the final number, and
        // the assertion reads them back in that same order, so a swapped constructor parameter
        // shows as a mismatch at its index.
        String[] t = {"Ann", "Lee", "Bob", "Li", "1 Main St", "Unit 2", "Springfield", "Riverside", "IL", "62701",
            "555-1000", "555-1001", "ann@example.com", "350", "9:00 AM", "Sunny", "1990", "2400", "Gas off", "Jo Kay"};
        File file = new File(dir, "ClientInfo.xml");
        XMLEncoder encoder = new XMLEncoder(new BufferedOutputStream(new FileOutputStream(file)));
        // The date goes in as milliseconds between t[13] and t[14]; the trailing 3.27 is passed
        // but not checked.
        encoder.writeObject(new ClientInfo(t[0], t[1], t[2], t[3], t[4], t[5], t[6], t[7], t[8], t[9], t[10], t[11],
                t[12], t[13], 1700000000000L, t[14], t[15], t[16], t[17], t[18], t[19], 3.27));
        encoder.close();

        XMLDecoder d = new XMLDecoder(new BufferedInputStream(new FileInputStream(file)));
        ClientInfo ci = (ClientInfo) d.readObject();
        d.close();

        assertArrayEquals(t, new String[] {ci.getFirstName(), ci.getLastName(), ci.getFirstName2(), ci.getLastName2(),
            ci.getAddress(), ci.getAddress2(), ci.getCity(), ci.getSuburb(), ci.getState(), ci.getZip(), ci.getPhone(),
            ci.getFax(), ci.getEmail(), ci.getInspectionFee(), ci.getTime(), ci.getWeather(), ci.getAge(),
            ci.getSqft(), ci.getOtherInfo(), ci.getAgentName()});
        assertEquals(1700000000000L, ci.getInspectionDate());
    }
}
