/*
 * Hashes a string's UTF-8 bytes with MD5 into a lowercase 32-character hex string.
 */
package com.ellebex.opentalk.core.crypto;

import java.security.MessageDigest;

public class Md5Util {

    public static String md5(String text) {
        String ret = "";
        // Null input, or any exception while hashing, returns an empty string.
        if (text == null)
            return ret;
        try {

            MessageDigest messageDigest = MessageDigest.getInstance("MD5");

            byte[] result = messageDigest.digest(text.getBytes("UTF-8"));

            StringBuffer stringBuffer = new StringBuffer();
            for (int i = 0; i < result.length; i++) {
                int val = result[i] & 0x000000ff;
                // Pads single-digit bytes, so 0x0a becomes "0a" rather than "a".
                if (val < 0x10)
                    stringBuffer.append("0");
                stringBuffer.append(Integer.toHexString(val));
            }

            ret = stringBuffer.toString();

        } catch (Exception e) {
            e.printStackTrace();

        }
        return ret;
    }
}
