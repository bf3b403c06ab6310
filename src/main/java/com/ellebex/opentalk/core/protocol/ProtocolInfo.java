package com.ellebex.opentalk.core.protocol;

/**
 * Call and session ids of the current talk channel, from the last 8003 reply (cid, sid), and the
 * call type sent as "ch" in channel notices.
 */
public class ProtocolInfo {

    private static final ProtocolInfo INSTANCE = new ProtocolInfo();

    public int callId = 0;
    public int sessionId = 0;
    public String callType;

    public static ProtocolInfo getInstance() {
        return INSTANCE;
    }

    /**
     * Whether the talk start/end callbacks are suppressed; they never are.
     */
    public boolean isSuppressed() {
        return false;
    }
}
