package obnolin;

import java.io.IOException;
import java.io.OutputStream;

/**
 * Default implementation of StreamWriter that writes a byte array to a
 * stream as base64 encoded data.
 */
public class Base64StreamEncoder  implements StreamWriter
{

    /**
     * The Base64 alphabet
     */
    protected final byte alphabet[] = {
            65, 66, 67, 68, 69, 70, 71, 72, 73, 74, 75, 76, 77, 78,
            79, 80, 81, 82, 83, 84, 85, 86, 87, 88, 89, 90, 97, 98, 99, 100,
            101, 102, 103, 104, 105, 106, 107, 108, 109, 110, 111, 112, 113,
            114, 115, 116, 117, 118, 119, 120, 121, 122, 48, 49, 50, 51, 52,
            53, 54, 55, 56, 57, 43, 47
    };

    /**
     * The padding byte
     */
    protected byte padByte=61;

    /**
     * Decoding table
     */
    protected final byte decodeTable[] = new byte[128];

    /**
     * Build decoding table
     */
    protected void buildDecodeTable()
    {
        // Each alphabet entry is below 128, so it can index the table, which maps it back to its
        // 6-bit value.
        for (int i = 0; i < alphabet.length; i++)
            decodeTable[alphabet[i]] = (byte) i;
    }

    /**
     * Default constructor
     */
    public Base64StreamEncoder()
    {
        buildDecodeTable();
    }

    /**
     * Encodes len bytes of src from off and returns the number of bytes written. Example: len 5
     * gives one full block of 4 plus one padded block of 4, so 8.
     */
    public int write(final byte[] src, int off, int len, OutputStream out) throws IOException
    {
        int bits24;
        int bits6;

        byte outBuff[] = new byte[4];

        // figure how many sets of 3 bytes we have..
        int rem = len % 3;
        // From here len covers only whole 3-byte groups; the rem leftover bytes are handled after
        // the loop.
        len = len - rem;
        // 4 bytes out for every 3 in, plus one padded block for any remainder
        int outLen = len / 3 * 4 + (rem == 0 ? 0 : 4);
        while (len > 0)
        {
            // Combine 3 bytes into 24 bits and split them into 4 sets of 6 bits
            bits24 = (src[off] & 0xFF) << 16;
            // Masking with 0xFF stops negative bytes from sign-extending; byte -1 contributes 255.
            bits24 |= (src[off + 1] & 0xFF) << 8;
            bits24 |= (src[off + 2] & 0xFF);

            // Each mask takes 6 bits and shifts them down to an alphabet index from 0 to 63.
            // Example: bits24 0x00FFFFFF gives 63 for all four.
            bits6 = ((bits24 & 0x00FC0000) >> 18);
            outBuff[0] = alphabet[bits6];

            bits6 = ((bits24 & 0x0003F000) >> 12);
            outBuff[1] = alphabet[bits6];

            bits6 = ((bits24 & 0x00000FC0) >> 6);
            outBuff[2] = alphabet[bits6];

            bits6 = (bits24 & 0x0000003F);
            outBuff[3] = alphabet[bits6];

            out.write(outBuff[0]);
            out.write(outBuff[1]);
            out.write(outBuff[2]);
            out.write(outBuff[3]);
            off += 3;
            len -= 3;
        }

        // process remaining bytes
        if (rem != 0)
        {
            // One leftover byte yields 2 characters and 2 pad bytes; two yield 3 and 1. The output
            // therefore always ends on a 4-byte boundary.
            if (rem == 1)
            {
                // left over rem of 1 byte
                bits24 = (src[off] & 0xFF) << 16;
                // The second character holds the byte's low 2 bits followed by four zero bits.
                bits6 = ((bits24 & 0x00FC0000) >> 18);
                outBuff[0] = alphabet[bits6];
                bits6 = ((bits24 & 0x0003F000) >> 12);
                outBuff[1] = alphabet[bits6];
                out.write(outBuff[0]);
                out.write(outBuff[1]);
                out.write(padByte);
                out.write(padByte);
            }
            else
            {
                // left over rem of 2 bytes
                bits24 = (src[off] & 0xFF) << 16;
                bits24 |= (src[off + 1] & 0xFF) << 8;

                bits6 = ((bits24 & 0x00FC0000) >> 18);
                outBuff[0] = alphabet[bits6];
                bits6 = ((bits24 & 0x0003F000) >> 12);
                outBuff[1] = alphabet[bits6];
                bits6 = ((bits24 & 0x00000FC0) >> 6);
                outBuff[2] = alphabet[bits6];
                out.write(outBuff[0]);
                out.write(outBuff[1]);
                out.write(outBuff[2]);
                out.write(padByte);
            }
        }
        return outLen;
    }


}
