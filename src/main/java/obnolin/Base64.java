package obnolin;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

/**
 * <p/>
 * The Base64 class encodes byte arrays as base64.
 */
public class Base64
{
    /**
     * One shared encoder; write keeps its working buffer local, so calls share no state.
     */
    private static final StreamWriter encoder = new Base64StreamEncoder();

    /**
     * Base64 encodes a given byte[]
     *
     * @param base64Bytes the bytes to encode
     * @return byte[] the base64 encoded bytes
     */
    public static byte[] encode(final byte[] base64Bytes)
    {
        final ByteArrayOutputStream out = new ByteArrayOutputStream();
        try
        {
            encoder.write(base64Bytes, 0, base64Bytes.length, out);
        }
        catch (IOException e)
        {
            e.printStackTrace();
            // The checked IOException reaches callers as a RuntimeException. A null array fails
            // earlier, at base64Bytes.length.
            throw new RuntimeException("exception encoding base64 string: " + e);
        }
        return out.toByteArray();
    }
    
}
