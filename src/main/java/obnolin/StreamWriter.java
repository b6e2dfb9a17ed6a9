/*
 * Callback interface: one method takes a byte range and a target OutputStream, returns an int and
 * may throw IOException.
 */
package obnolin;

import java.io.IOException;
import java.io.OutputStream;

public interface StreamWriter {

    public int write(byte[] b, int off, int len, OutputStream out) throws IOException;

}
