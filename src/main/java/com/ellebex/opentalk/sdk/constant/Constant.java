/*
 * Holds fixed build values: the engine sends sdkModelCode and SOFT_VERSION with every login, and
 * compares against HTTP_RELEASE to pick its server channel.
 */
package com.ellebex.opentalk.sdk.constant;

public class Constant {

    public static final String sdkModelCode = SdkModelCode.sdk1;
    public static final int SOFT_VERSION = 1;
    public static final String SDK_VERSIONNAME = "1.3";
    public static final int SDK_VERSIONCODE = 4;
    public static final int HTTP_RELEASE = 2;
    public static final int HTTP_TEST = 1;

    class SdkModelCode {
        final static String sdk1 = "sdk1";
    }

}
