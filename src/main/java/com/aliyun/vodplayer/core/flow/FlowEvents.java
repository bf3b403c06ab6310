/*
 * Callback a flow fires once it has its play info; BaseFlow.onPlayInfoResponse passes it to
 * notifyCallback.
 */
package com.aliyun.vodplayer.core.flow;

public class FlowEvents {
    public interface FlowCallback {
        void onComplete();
    }
}
