/*
 * Static helpers that gather device facts for tracking and send tracking URLs. The local IP and
 * the tablet flag are computed once and kept in static fields, so later calls return the first
 * result; the UUID is derived anew on each call from the device ID, SIM serial and Android ID.
 * sendUrl fires a GET off the calling thread and only logs failures.
 */
package com.aliyun.vodplayer.tracking;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import com.aliyun.vodplayer.core.ExecutorHolder;
import com.aliyun.vodplayer.utils.HttpClientUtil;
import com.aliyun.vodplayer.utils.VcPlayerLog;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.UUID;
import java.util.concurrent.ExecutorService;

public class DeviceUtil {
    private static String logTag = "usertrace";

    /**
     * Reads the int lowest byte first, so 0x0101A8C0 becomes 192.168.1.1.
     */
    private static String intToIp(int i) {
        return (i & 0xFF ) + "." +
                ((i >> 8 ) & 0xFF) + "." +
                ((i >> 16 ) & 0xFF) +  "." +
                ( i >> 24 & 0xFF) ;
    }


    /**
     * Holds the first result of getLocalIp, the loopback fallback included, so a later Wi-Fi
     * connection does not change the answer.
     */
    private static String cachedIp;
    public static String getLocalIp(Context context) {
        if (cachedIp != null) {
            return cachedIp;
        }

        if (context != null) {
            try {
                WifiManager wm = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
                //检查Wifi状态
                if (wm.isWifiEnabled()) {
                    WifiInfo wi = wm.getConnectionInfo();
                    //获取32位整型IP地址
                    int ipAdd = wi.getIpAddress();
                    //把整型地址转换成“*.*.*.*”地址
                    cachedIp = intToIp(ipAdd);
                    return cachedIp;
                }
            } catch (Exception e) {

            }
        }

        // Reached when the context is null, Wi-Fi is off, or any lookup throws.
        cachedIp = "127.0.0.1";
        return cachedIp;
    }

    private static String getSimSerial(TelephonyManager manager)
    {
        String ssn;
        try {
            ssn = manager.getSimSerialNumber();
        } catch (Exception e) {
            // Any exception yields a fixed placeholder instead of propagating.
            ssn = "unknowSSN";
        }

        return ssn;
    }

    public static String urlEncode(String url)
    {
        // A null input or a failed encoding yields an empty string rather than null, so callers
        // can concatenate the result directly.
        if (url != null) {
            try {
                return URLEncoder.encode(url, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        return "";
    }

    private static boolean tabletChecked;
    private static boolean tablet;

    private static String getDeviceId(TelephonyManager manager)
    {
        String did;
        try {
            did = manager.getDeviceId();
        } catch (Exception e) {
            did = "unknowDI";
        }

        return did;
    }

    public static void sendUrl(final String url)
    {
        VcPlayerLog.d(logTag, "usertrace : url = " + url);
        Runnable run = new Runnable() {
            public void run() {
                // Any exception from the GET is caught and logged, so a failed report never
                // reaches the caller.
                try {
                    HttpClientUtil.doHttpsGet(url);
                } catch (Exception e) {
                    VcPlayerLog.d(logTag, "sendUrl exception = " + e.getMessage());
                }
            }
        };
        ExecutorService executorService = ExecutorHolder.getExecutor();
        // Falls back to a fresh thread when no shared executor is available.
        if (executorService == null) {
            Thread thread = new Thread(run);
            thread.start();
        } else {
            executorService.execute(run);
        }
    }


    public static boolean isTablet(Context context)
    {
        if (tabletChecked)  {
            return tablet;
        }

        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        DisplayMetrics dm = new DisplayMetrics();

        display.getMetrics(dm);
        // Pixels divided by dots per inch give each side in inches, and the diagonal follows by
        // Pythagoras; for 1080x1920 at 440 dpi that is 2.45 and 4.36 inches, a diagonal of about
        // 5.0, so not a tablet.
        double x = Math.pow(dm.widthPixels / dm.xdpi, 2);
        double y = Math.pow(dm.heightPixels / dm.ydpi, 2);
        double screenInches = Math.sqrt(x + y);// 屏幕尺寸
        if (screenInches >= 6.0) {
            tablet = true;
        } else {
            tablet = false;
        }
        tabletChecked = true;
        return tablet;
    }

    public static String getDeviceUuid(Context context)
    {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String tmDevice = "" + getDeviceId(tm);
        String tmSerial = "" + getSimSerial(tm);

        // Concatenating with an empty string turns a null ID into the text "null", so hashCode
        // below never sees null.
        String androidId = "" + Settings.Secure.getString(context.getContentResolver(),
                Settings.Secure.ANDROID_ID);
        // High 64 bits come from the Android ID hash. Low bits come from the device ID hash
        // shifted into the top half, ORed with the SIM serial hash taken unsigned in the bottom half.
        UUID deviceUuid = new UUID(androidId.hashCode(), ((long)tmDevice.hashCode() << 32) | (tmSerial.hashCode() & 0xffffffffL));
        return deviceUuid.toString();
    }

}
