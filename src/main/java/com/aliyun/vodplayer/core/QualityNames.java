package com.aliyun.vodplayer.core;

import com.aliyun.vodplayer.playinfo.response.PlayInfoItem;

public class QualityNames {
    private static final String[] NAMES = {"FD", "LD", "SD", "HD", "2K", "4K", "OD"};

    /**
     * The quality name of an item's definition; "OD" (original) when it names none of the known
     * qualities.
     */
    public static String getName(PlayInfoItem item) {
        for (String name : NAMES) {
            if (name.equalsIgnoreCase(item.getDefinition())) {
                return name;
            }
        }
        return "OD";
    }
}
