/*
 * Base activity that watches screen state for its whole lifetime: a ScreenListener is registered
 * in onCreate and unregistered in onDestroy, and only the screen-off event is passed on, to
 * handleScreenOff.
 */
package com.az.app;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.az.app.listener.ScreenListener;

public class BaseActivity extends Activity {
    private ScreenListener screenListener;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startScreenListener();
    }


    private void startScreenListener(){
        screenListener = new ScreenListener(this);
        screenListener.registerListener(new ScreenListener.ScreenStateListener() {
            @Override
            public void onScreenOn() {
            }

            @Override
            public void onScreenOff() {
                handleScreenOff();
            }

            @Override
            public void onUserPresent() {

            }
        });
    }

    private void stopScreenListener(){
        if(screenListener != null){
            screenListener.unregisterListener();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        stopScreenListener();
    }

    /**
     * Does nothing here; subclasses override it to react when the screen turns off while the
     * activity exists.
     */
    protected void handleScreenOff(){

    }

}
