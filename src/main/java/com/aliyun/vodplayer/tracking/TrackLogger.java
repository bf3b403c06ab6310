/*
 * Builds tracking URLs by appending a fixed list of encoded key-value parameters to a base log
 * URL. Static fields are shared by every instance and set through static setters or filled once by
 * the first constructor, while instance fields are refreshed on each construction, so the
 * timestamp is the moment the logger was created, not when the URL is sent.
 */
package com.aliyun.vodplayer.tracking;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import java.util.UUID;

public class TrackLogger {
    private String timestamp = "";
    private String logLevel = "";
    private String logVersion = "";
    private String componentName = "";
    private String reservedA = "";
    private String reservedB = "";

    private static String logUrl = "https://videocloud.cn-hangzhou.log.aliyuncs.com/logstores/newplayer/track?APIVersion=0.6.0";

    private static String moduleName = "saas_player";

    private static String clientIp = "";
    private static String bizId = "";
    /**
     * Empty until newRequestId runs; after clearRequestId it is null, which urlEncode writes as an
     * empty ri value.
     */
    private static String requestId = "";
    private static String videoType = "vod";
    private static String terminalType = "";
    private String deviceModel = "";
    private String appVersion = "";
    private String deviceUuid = "";
    private static String videoUrl = "";
    private static String userAgent = "0";
    private static String definition = "hd";
    private String cdnIp = "0.0.0.0";
    private String provider = "";




    public TrackLogger(Context context) {

        timestamp = "" + System.currentTimeMillis();
        logLevel = "info";
        logVersion = "1";
        componentName = "player";

        // Only the first logger that finds this empty queries the device; later instances reuse
        // the static value.
        if (TextUtils.isEmpty(clientIp)) {
            clientIp = DeviceUtil.getLocalIp(context);
        }

        if (TextUtils.isEmpty(terminalType)) {
            terminalType = getTerminalType(context);
        }


        deviceModel = Build.MODEL;
        appVersion = "1.0";
        // Recomputed for every logger, unlike the static IP and terminal type.
        deviceUuid = DeviceUtil.getDeviceUuid(context);

        cdnIp = "0.0.0.0";
        provider = "aliyun";
    }

    private String getTerminalType(Context context)
    {
        if (DeviceUtil.isTablet(context)) {
            return "pad";
        }

        return "android";
    }

    public static void newRequestId()
    {
        // Each call gives all later URLs, from any logger, a new random ri value.
        requestId = UUID.randomUUID().toString();
    }

    public static void setDefinition(String definition)
    {
        TrackLogger.definition = definition;
    }

    private String buildParams(String event, String args)
    {
        // Every value is URL-encoded except event and args, which go in as given; callers such as
        // TraceReporter encode args themselves.
        return
                "t=" + DeviceUtil.urlEncode(timestamp) + "&ll=" + DeviceUtil.urlEncode(logLevel) + "&lv=" + DeviceUtil.urlEncode(logVersion) + "&pd=" +
                        DeviceUtil.urlEncode(componentName) + "&md=" + DeviceUtil.urlEncode(moduleName) + "&hn=" + DeviceUtil.urlEncode(clientIp) + "&bi=" +
                        DeviceUtil.urlEncode(bizId)+ "&ri=" + DeviceUtil.urlEncode(requestId) + "&e=" + event + "&args=" + args + "&vt=" + DeviceUtil.urlEncode(videoType) +
                        "&tt=" +  DeviceUtil.urlEncode(terminalType) + "&dm=" + DeviceUtil.urlEncode(deviceModel) + "&av=" + DeviceUtil.urlEncode(appVersion) +
                        "&uuid=" + DeviceUtil.urlEncode(deviceUuid) + "&vu=" + DeviceUtil.urlEncode(videoUrl) + "&ua=" + DeviceUtil.urlEncode(userAgent) + "&dn=" +
                        DeviceUtil.urlEncode(definition) + "&cdn_ip=" + DeviceUtil.urlEncode(cdnIp) + "&r=" + DeviceUtil.urlEncode(provider);
    }

    public static void clearRequestId()
    {
        requestId = null;
    }

    public static void setBizId(String bizId) {
        TrackLogger.bizId = bizId;
    }

    public static void setVideoUrl(String videoUrl) {
        TrackLogger.videoUrl = videoUrl;
    }

    public String buildUrl(String event, String args)
    {
        StringBuilder builder = new StringBuilder();
        builder.append(logUrl);
        // The base URL already carries a query string, so the parameters join with & rather than
        // ?.
        builder.append("&");
        builder.append(buildParams(event, args));
        return builder.toString();
    }

}
