/*
 * Turns the system's screen-on, screen-off and unlock broadcasts into calls on one
 * ScreenStateListener. Each instance has one receiver, which is registered with the context given
 * at construction and later removed from that same context.
 */
package com.az.app.listener;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

/**
 * 监听屏幕开关与解锁。这几个广播只能在运行时注册接收，registerListener 与 unregisterListener 成对调用。
 */
public class ScreenListener {
    private Context mContext;
    private ScreenStateListener mScreenStateListener;
    /**
     * Created once per instance, so the receiver that is registered and the one that is
     * unregistered are always the same object.
     */
    private BroadcastReceiver mScreenReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Only the three actions in the filter reach here; any other action falls through
            // without a call.
            String action = intent.getAction();
            if (Intent.ACTION_SCREEN_ON.equals(action)) {
                mScreenStateListener.onScreenOn();
            } else if (Intent.ACTION_SCREEN_OFF.equals(action)) {
                mScreenStateListener.onScreenOff();
            } else if (Intent.ACTION_USER_PRESENT.equals(action)) {
                mScreenStateListener.onUserPresent();
            }
        }
    };

    public ScreenListener(Context context) {
        mContext = context;
    }

    public void registerListener(ScreenStateListener listener) {
        // Assigned before registerReceiver, so the listener is already in place when the first
        // broadcast arrives.
        mScreenStateListener = listener;
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_SCREEN_ON);
        filter.addAction(Intent.ACTION_SCREEN_OFF);
        filter.addAction(Intent.ACTION_USER_PRESENT);
        mContext.registerReceiver(mScreenReceiver, filter);
    }

    public void unregisterListener() {
        // Android throws IllegalArgumentException if this receiver is not currently registered, so
        // call this once after each registerListener.
        mContext.unregisterReceiver(mScreenReceiver);
    }

    public interface ScreenStateListener {
        void onScreenOn();

        void onScreenOff();

        void onUserPresent();
    }
}
