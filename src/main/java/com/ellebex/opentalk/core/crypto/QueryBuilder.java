package com.ellebex.opentalk.core.crypto;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

public class QueryBuilder {
    /**
     * urlEncode is passed through unchanged.
     */
    public static String buildQuery(Map<String, String> params, boolean urlEncode) {

        return buildSignedQuery(params, urlEncode);
    }

    public static String buildQuery(Map<String, String> params) {
        return buildQuery(params, false);
    }

    public static String buildQueryString(Map<String, String> params, boolean urlEncode) {
        return buildQuery(params, urlEncode);
    }

    public static String buildSignedQuery(Map<String, String> params) {
        return buildSignedQuery(params, true);
    }

    /**
     * Joins values only, in ascending key order, and skips empty keys. It then appends a fixed
     * suffix and uppercases everything. Example: {b=x, a=y} gives "YX" plus the suffix. With
     * urlEncode, each value is first URL-encoded as UTF-8. Any exception returns what was built so
     * far.
     */
    public static String buildSignedQuery(Map<String, String> params, boolean urlEncode) {
        StringBuilder sb = new StringBuilder();
        try {
            List<Map.Entry<String, String>> entries =
                    new ArrayList<Map.Entry<String, String>>(params.entrySet());

            Collections.sort(entries, new Comparator<Map.Entry<String, String>>() {
                @Override
                public int compare(Map.Entry<String, String> o1, Map.Entry<String, String> o2) {
                    return (o1.getKey()).toString().compareTo(o2.getKey());
                }
            });

            for (int i = 0; i < entries.size(); i++) {
                Map.Entry<String, String> item = entries.get(i);

                if (item.getKey().equals("")) {
                    continue;
                }

                String key = item.getKey();
                String val = item.getValue();

                if(urlEncode){
                    val = URLEncoder.encode(val, "utf-8");
                }

                sb.append(val);
            }
            sb.append("SIGN-KEY-PLACEHOLDER");
        } catch (Exception e) { }

        return sb.toString().toUpperCase();
    }
}
