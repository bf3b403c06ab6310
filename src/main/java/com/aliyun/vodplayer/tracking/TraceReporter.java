/*
 * Reports view time and cost as tracking event 3001: the pair is URL-encoded into one args value,
 * wrapped in a TrackLogger URL and sent in the background.
 */
package com.aliyun.vodplayer.tracking;

import android.content.Context;

public class TraceReporter {
    public static class TraceData {
        public long viewTime;
        public long costTime;
    }

    private static String buildMessage(TraceData data)
    {
        String params = "vt=" + data.viewTime + "&cost=" + data.costTime;
        return DeviceUtil.urlEncode(params);
    }


    public static void report(TraceData data, Context context)
    {
        String message = buildMessage(data);
        TrackLogger logger = new TrackLogger(context);
        DeviceUtil.sendUrl(logger.buildUrl("3001", message));
    }
}
