/*
 * Reads the SIM serial number and subscriber ID from the telephony service. Each value is logged
 * and returned, with an empty string in place of null.
 */
package com.ellebex.opentalk.core.crypto;

import android.content.Context;
import android.telephony.TelephonyManager;
import android.util.Log;

public class SimInfo {

    /**
     * Returns the SIM serial number, or an empty string when unavailable.
     */
    public static String getIccid(Context context) {
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String iccid = telephonyManager.getSimSerialNumber();
        if (iccid == null) {
            iccid = "";
        }
        Log.d("TelephonyUtils", "iccid=" + iccid);
        return iccid;
    }

    /**
     * Returns the subscriber ID, or an empty string when unavailable.
     */
    public static String getImsi(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String imsi = tm.getSubscriberId();
        Log.d("TelephonyUtils", "imsi=" + imsi);
        if (imsi != null) {
            return imsi;
        }
        return "";
    }


}
