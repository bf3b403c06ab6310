/*
 * Lazy singleton: getInstance creates the single instance on its first call. sessionCount is a
 * static int shared by all callers.
 */
package com.ellebex.opentalk.network.rtp;

public class RtpConfig {


    private RtpConfig(){

    }

    public static int sessionCount;

    private static RtpConfig instance;

    public static RtpConfig getInstance() {
        if (instance == null) {
            instance = new RtpConfig();
        }
        return instance;
    }

}
