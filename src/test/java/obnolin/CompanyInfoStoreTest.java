/*
 * Checks the CompanyInfo storage format without the window. A populated CompanyInfo is serialized
 * with XMLEncoder, encrypted with CipherStream under the store's key, then decrypted and decoded
 * back, and each field that was set is compared. It also checks that the ciphertext hides the
 * company name, that an untouched inspector name reads back as the demo value with the licence not
 * expired, and that decrypting under another key throws IOException.
 */
package obnolin;

import static org.junit.jupiter.api.Assertions.*;

import java.beans.XMLDecoder;
import java.beans.XMLEncoder;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.List;

import org.junit.jupiter.api.Test;

/** The CompanyInfo.enc path of MainFrame.saveCompanyInfoEncrypted / loadCompanyInfoEncrypted. */
class CompanyInfoStoreTest {

    /**
     * Built from DamagePanel's prefix and the store's file name; the same string is used for both
     * directions below, and a different string must fail.
     */
    static final String KEY = DamagePanel.getKeyPrefix() + "CompanyInfo.enc!";

    @Test
    void companyInfoReadsBackOnlyWithItsKey() throws Exception {
        CompanyInfo info = new CompanyInfo();
        info.companyName = "Acme Inspections";
        info.city = "Springfield";
        info.setCountry("Canada");
        info.setProgramFontSize(120);
        info.setUsername("inspector");
        info.setHonPassword("secret");
        info.setISNCompanyKey("vendor");
        info.setSolbeRexUsername("rex");
        ByteArrayOutputStream xml = new ByteArrayOutputStream();
        XMLEncoder encoder = new XMLEncoder(xml);
        encoder.writeObject(info);
        // Closing the encoder flushes the closing XML tags; without it the buffer could hold an
        // unfinished document.
        encoder.close();
        ByteArrayOutputStream file = new ByteArrayOutputStream();
        new CipherStream(KEY).encrypt(new ByteArrayInputStream(xml.toByteArray()), file);
        assertFalse(new String(file.toByteArray(), StandardCharsets.ISO_8859_1).contains("Acme"));

        ByteArrayOutputStream plain = new ByteArrayOutputStream();
        new CipherStream(KEY).decrypt(new ByteArrayInputStream(file.toByteArray()), plain);
        CompanyInfo back = (CompanyInfo) new XMLDecoder(new ByteArrayInputStream(plain.toByteArray())).readObject();
        assertEquals("Acme Inspections", back.companyName);
        assertEquals("Springfield", back.city);
        assertEquals("Canada", back.getCountry());
        assertEquals(120, back.getProgramFontSize());
        // Comparing the four credential fields as one list reports all of them together when any
        // one fails.
        assertEquals(List.of("inspector", "secret", "vendor", "rex"), List.of(back.getUsername(), back.getHonPassword(), back.getISNCompanyKey(), back.getSolbeRexUsername()));
        assertEquals("DEMO VERSION", back.getInspectorName());
        assertFalse(back.isLicenseExpired());

        assertThrows(IOException.class, () -> new CipherStream("Wrong key").decrypt(
                new ByteArrayInputStream(file.toByteArray()), new ByteArrayOutputStream()));
    }
}
