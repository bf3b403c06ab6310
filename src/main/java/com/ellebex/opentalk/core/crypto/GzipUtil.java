/*
 * Decompresses a gzip byte array in memory, returning null on failure.
 */
package com.ellebex.opentalk.core.crypto;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.zip.GZIPInputStream;

public class GzipUtil {

    public static byte[] gunzip(byte[] input) {
        // Null or empty input yields null, the same result as a decompression error.
        if (input == null)
            return null;
        if (input.length == 0)
            return null;

        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        ByteArrayInputStream bis = new ByteArrayInputStream(input);

        try {
            GZIPInputStream gis = new GZIPInputStream(bis);
            byte[] buf = new byte[256];
            int len = -1;
            // Copies in 256-byte chunks until the stream signals end.
            while ((len = gis.read(buf)) >= 0)
                bos.write(buf, 0, len);
            return bos.toByteArray();
        }

        catch (IOException ioe) {
            ioe.printStackTrace();
            return null;
        }

        finally {
            try {
                bos.close();
            } catch (IOException ioe) {
                ioe.printStackTrace();
            }
        }
    }
}
