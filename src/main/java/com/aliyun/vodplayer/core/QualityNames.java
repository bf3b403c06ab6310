package com.aliyun.vodplayer.core;

import com.aliyun.vodplayer.playinfo.response.PlayInfoItem;

public class QualityNames {
    private static final String[] NAMES = {"FD", "LD", "SD", "HD", "2K", "4K", "OD"};

    /**
     * The quality name of an item's definition; a definition that names none of the known
     * qualities keeps its own name.
     */
    public static String getName(PlayInfoItem item) {
        for (String name : NAMES) {
            if (name.equalsIgnoreCase(item.getDefinition())) {
                return name;
            }
        }
        return item.getDefinition();
    }
}
