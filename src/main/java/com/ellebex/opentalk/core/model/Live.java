/*
 * Tracks one live chat: a message id, a Body_cmd_10 payload, the ChatSessionManager state and two
 * 30-second timeout timers. Each schedule method cancels its previous Timer before starting a new
 * one, so each field has at most one pending task.
 */
package com.ellebex.opentalk.core.model;

import com.ellebex.opentalk.core.model.body.Body_cmd_10;
import com.ellebex.opentalk.core.state.ChatSessionManager;

import java.util.Timer;

public class Live {

    /**
     * 30 * 1000 = 30000 milliseconds, the delay passed to Timer.schedule.
     */
    public static final long TIMEOUT_30S = 30 * 1000;
    public long msgId = 0;
    public Body_cmd_10 body_10 = new Body_cmd_10();
    public ChatSessionManager.ChatState stateLive = ChatSessionManager.ChatState.IDLE; // 现场聊天状态
    public Timer timer_9 = null;
    public Timer timer_10 = null;

    /**
     * 取消计时器
     */
    public void cancelTimer_10() {
        if (timer_10 != null) {
            timer_10.cancel();
            // Nulled because a cancelled Timer rejects new tasks.
            timer_10 = null;
        }
    }

    /**
     * 取消计时器
     */
    public void cancelTimer_9() {
        if (timer_9 != null) {
            timer_9.cancel();
            timer_9 = null;
        }
    }

    public void scheduleTimer_10(ChatSessionManager.LiveInTimeoutTask timeoutTask) {
        if (timer_10 != null) {
            timer_10.cancel();
        }
        // The task passed in must be a new TimerTask, because scheduling one that was already
        // scheduled or cancelled throws IllegalStateException. Each Timer runs its own background
        // thread until it is cancelled.
        timer_10 = new Timer();
        timer_10.schedule(timeoutTask, TIMEOUT_30S);
    }

    public void scheduleTimer_9(ChatSessionManager.LiveInActiveTimeoutTask activeTimeoutTask) {
        if (timer_9 != null) {
            timer_9.cancel();
        }
        timer_9 = new Timer();
        timer_9.schedule(activeTimeoutTask, TIMEOUT_30S);
    }

}
