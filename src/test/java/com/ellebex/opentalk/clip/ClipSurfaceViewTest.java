package com.ellebex.opentalk.clip;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = Application.class)
public class ClipSurfaceViewTest {

    @Test
    public void durationLimitsOutsideTwoToFifteenSecondsAreRejected() {
        final List<Integer> errors = new ArrayList<>();
        ClipSurfaceView view = new ClipSurfaceView(RuntimeEnvironment.getApplication());
        view.setCallback(new IClipCallback() {
            public void onRecordingStarted() { }
            public void onRecordingStoped(long duration) { }
            public void onRecordingfinished(String outputFilePath) { }
            public void onProgress(long duration) { }
            public void onMaxDuration() { }
            public void onError(int errorCode) { errors.add(errorCode); }
        });
        view.setMinDuration(1999);
        view.setMaxDuration(15001);
        assertEquals(List.of(7, 8), errors);
        assertEquals(2000, view.getMinDuration());
        assertEquals(15000, view.getMaxDuration());

        view.setMinDuration(3000);
        view.setMaxDuration(10000);
        assertEquals(2, errors.size());
        assertEquals(3000, view.getMinDuration());
        assertEquals(10000, view.getMaxDuration());
    }
}
