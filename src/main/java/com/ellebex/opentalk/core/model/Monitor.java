package com.ellebex.opentalk.core.model;

import com.ellebex.opentalk.core.state.ChatSessionManager;

/**
 * A monitored group's channel: its state and the RTP address and stream id from the 8028 reply.
 */
public class Monitor {
    public ChatSessionManager.ChatState stateMonitor = ChatSessionManager.ChatState.IDLE;
    public String aip;
    public int aport;
    public int sid;
}
