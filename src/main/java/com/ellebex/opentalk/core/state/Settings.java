/*
 * Groups four enums of build channel, category, feature switch and sign-type constants, with no
 * logic.
 */
package com.ellebex.opentalk.core.state;

public class Settings {

    public enum BuildChannel {
        dev,
        test,
        yace,
        release,
        none,
    }

    public enum Category {
        YOUJI,
        WUJI,
        NONE,
    }
    public enum FeatureSwitch {
        ENABLE,
        DISABLE,
        DISPATCHER,
        NONE,
    }
    public enum SignType {
        md5,
        nomd5,
    }
}
