/*
 * Issues a plain GET through HttpURLConnection and reads the whole body into memory as UTF-8 text,
 * whatever protocol the URL names.
 */
package com.aliyun.vodplayer.utils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class HttpClientUtil {
    /**
     * GETs the URL and returns the response body as UTF-8 text. An error status throws IOException.
     */
    public static String doHttpsGet(String url) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            // The request goes out here; for a status of 400 or above this call throws, so no
            // error body is read.
            InputStream in = connection.getInputStream();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            // Reads in 4096-byte chunks until read returns -1 at end of stream, so the output
            // buffer grows to the full body size.
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            in.close();
            return out.toString("UTF-8");
        } finally {
            // Runs on success and on exception alike, so the connection is released even when
            // reading fails.
            connection.disconnect();
        }
    }
}
