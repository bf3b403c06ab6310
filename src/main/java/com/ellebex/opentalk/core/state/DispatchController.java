/*
 * Owns a single-thread executor whose lifecycle start and stop control, plus a shared dispatch
 * flag and call state and an index that reset returns to -1.
 */
package com.ellebex.opentalk.core.state;

import android.os.Handler;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class DispatchController  {

    public DispatchState dispatchState = new DispatchState();
    private ExecutorService executor;
    private ChatSessionManager manager;
    private int index = -1;
    private Handler handler = null;

    public DispatchController(ChatSessionManager manager) {
        this.manager = manager;
    }

    /**
     * Creates the executor only if none exists, so repeated calls share one thread.
     */
    public void start() {
        if (executor == null) {
            executor = Executors.newSingleThreadExecutor();
        }
    }

    /**
     * Interrupts running tasks and drops the executor so a later start creates a fresh one.
     */
    public void stop() {
        if (executor != null) {
            executor.shutdownNow();
            executor = null;
        }
    }

    public void notifyIndex(int index) {

    }

    public void reset() {
        index = -1;
    }

    /**
     * Both fields start at FALSE; CallState adds a WAIT value.
     */
    public static class DispatchState {
        public Toggle flag = Toggle.FALSE;
        public CallState callState = CallState.FALSE;

        public enum Toggle {
            FALSE,
            TRUE,
        }

        public enum CallState {
            FALSE,
            TRUE,
            WAIT,
        }
    }
}
