package obnolin;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.charset.StandardCharsets;
import org.junit.jupiter.api.Test;

/** The report upload sends the PDF as obnolin.Base64 text: it must decode back to the same bytes. */
class Base64Test
{
    @Test
    void encodesEveryPaddingCase()
    {
        // Lengths 0 to 3 cover two, one and no padding characters. The last string adds a newline
        // and a byte above 127.
        for (String s : new String[] {"", "a", "ab", "abc", "%PDF-1.4\n\u00ff"})
        {
            byte[] raw = s.getBytes(StandardCharsets.ISO_8859_1);
            String text = new String(Base64.encode(raw), StandardCharsets.US_ASCII);
            assertEquals(java.util.Base64.getEncoder().encodeToString(raw), text);
            assertArrayEquals(raw, java.util.Base64.getDecoder().decode(text));
        }
    }
}
