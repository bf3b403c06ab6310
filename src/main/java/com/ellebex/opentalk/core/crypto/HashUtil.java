/*
 * Delegates string MD5 hashing to Md5Util.
 */
package com.ellebex.opentalk.core.crypto;

public class HashUtil {

    public static String md5(String text) {
        return Md5Util.md5(text);
    }
}
