/*
 * Keeps the remote uids of a temporary chat in a set and in a uid-keyed map of
 * TemporaryLocalBundle entries. It also owns two java.util.Timer objects that run tasks passed in
 * from ChatSessionManager: a repeating check that starts at once and repeats every TIMER_CHECK_5S,
 * and a one-shot timeout fired after TIMER_EMPTY_TIMEOUT_30S. Each schedule method creates its
 * timer only when its field is null, and each cancel method stops the timer and sets the field
 * back to null, so the expected order is schedule, cancel, then schedule again.
 */
package com.ellebex.opentalk.core.model;

import android.util.Log;

import com.ellebex.opentalk.core.state.ChatSessionManager;

import java.util.Map;
import java.util.Set;
import java.util.Timer;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * 临时会话的远端uid集合及空闲检查/超时定时器
 */
public class Temporary {
    /**
     * TIMER_CHECK_5S is 5 * 1000 = 5000 ms. TIMER_EMPTY_TIMEOUT_30S is 32 * 1000 = 32000 ms.
     */
    private static final String TAG = "Temporary";
    //5秒检查
    public static final long TIMER_CHECK_5S = 5 * 1000L;
    //30秒检查
    public static final long TIMER_EMPTY_TIMEOUT_30S = 32 * 1000L;

    public static class TemporaryLocalBundle {
        public int uid;
        /**
         * A boxed Long, but the constructor takes a primitive long, so ts starts non-null.
         */
        public Long ts;

        public TemporaryLocalBundle(int uid, long ts) {
            this.uid = uid;
            this.ts = ts;
        }

        @Override
        public boolean equals(Object obj) {
            if (obj instanceof TemporaryLocalBundle) {
                TemporaryLocalBundle o = (TemporaryLocalBundle)obj;
                return o.uid == this.uid;//用uid判断是否相同
            }
            return false;
        }

    }

    public Set<Integer> chatTemporaryRemoteUids   = new CopyOnWriteArraySet<>();
    public Map<Integer, TemporaryLocalBundle> chatTemporaryRemoteUidsAdd = new ConcurrentHashMap<>();   //uid -> 记录时间
    public Timer timer_empty_timeout_30s  = null;
    public Timer timer_empty_check_5s     = null;

    /**
     * Does nothing while a timeout is already pending, so the first deadline stands and a restart
     * needs a cancel first. A TimerTask can be scheduled only once, so each new schedule needs a
     * fresh task instance.
     */
    public void scheduleTimer_empty_timeout_30s(ChatSessionManager.TemporaryEmptyTimeoutTask timeoutTask) {
        if (timer_empty_timeout_30s == null) {
            timer_empty_timeout_30s = new Timer();
            timer_empty_timeout_30s.schedule(timeoutTask, TIMER_EMPTY_TIMEOUT_30S);
        }
    }

    public void scheduleTimer_empty_check_5s(ChatSessionManager.TemporaryEmptyCheckTask checkTask) {
        if(timer_empty_check_5s == null) {
            timer_empty_check_5s = new Timer();
            //立即开始，每5秒检查一次
            timer_empty_check_5s.schedule(checkTask, 0, TIMER_CHECK_5S);
        }
    }

    /**
     * Timer.cancel stops later runs but does not interrupt a check that is running at that moment.
     */
    public void cancelTimer_empty_check_5s() {
        if(timer_empty_check_5s != null) {
            Log.d(TAG, "timer_empty_check_5s.cancel();");
            timer_empty_check_5s.cancel();
            timer_empty_check_5s = null;
        }
    }

    public void cancelTimer_empty_timeout_30s() {
        if(timer_empty_timeout_30s != null) {
            Log.d(TAG, "timer_empty_timeout_30s.cancel();");
            timer_empty_timeout_30s.cancel();
            timer_empty_timeout_30s = null;
        }
    }
}
