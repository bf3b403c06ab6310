package com.aliyun.vodplayer.utils;

import org.json.JSONObject;

public class JsonUtil {
    /**
     * The key's value as a string, or "" when it is missing.
     */
    public static String getString(JSONObject jsonObject, String key) {
        return jsonObject.optString(key);
    }
}
