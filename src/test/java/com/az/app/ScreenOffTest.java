/*
 * Checks through Probe, a BaseActivity that only counts handleScreenOff calls, that a screen-off
 * broadcast reaches the activity while it is set up and no longer once it has been destroyed.
 */
package com.az.app;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Screen off reaches handleScreenOff while the activity lives, and not after onDestroy. */
@RunWith(RobolectricTestRunner.class)
public class ScreenOffTest {
    public static class Probe extends BaseActivity {
        int screenOffs;

        @Override
        protected void handleScreenOff() {
            screenOffs++;
        }
    }

    private void screenOff() {
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        // Idling the main looper delivers the broadcast to its receivers before the count is read.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void screenOffCallsHandleScreenOffUntilDestroyed() {
        ActivityController<Probe> controller = Robolectric.buildActivity(Probe.class).setup();
        screenOff();
        assertEquals(1, controller.get().screenOffs);
        // After destroy the same broadcast leaves the count at 1.
        controller.pause().stop().destroy();
        screenOff();
        assertEquals(1, controller.get().screenOffs);
    }
}
