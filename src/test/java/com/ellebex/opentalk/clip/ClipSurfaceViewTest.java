/*
 * Tests ClipSurfaceView and ClipProgressBar on their own, without an activity: the duration
 * limits, the temp dir derived from the output path, a failing start, and drawing a bar that has
 * no maximum. reportErrors installs a callback that only records error codes, used by the limit
 * test and the failing-start test.
 */
package com.ellebex.opentalk.clip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.hardware.Camera;
import android.os.Looper;
import android.view.View;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowCamera;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = Application.class)
public class ClipSurfaceViewTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Only onError does anything, so the list gets just the error codes in the order they were
     * reported.
     */
    static void reportErrors(ClipSurfaceView view, final List<Integer> errors) {
        view.setCallback(new IClipCallback() {
            public void onRecordingStarted() { }
            public void onRecordingStoped(long duration) { }
            public void onRecordingfinished(String outputFilePath) { }
            public void onProgress(long duration) { }
            public void onMaxDuration() { }
            public void onError(int errorCode) { errors.add(errorCode); }
        });
    }

    @Test
    public void durationLimitsOutsideTwoToFifteenSecondsAreRejected() {
        final List<Integer> errors = new ArrayList<>();
        ClipSurfaceView view = new ClipSurfaceView(RuntimeEnvironment.getApplication());
        reportErrors(view, errors);
        // 1999 is below the 2000 ms floor and 15001 above the 15000 ms ceiling: each reports its
        // own error, 7 for the minimum and 8 for the maximum, and the value is clamped to the
        // bound.
        view.setMinDuration(1999);
        view.setMaxDuration(15001);
        assertEquals(List.of(7, 8), errors);
        assertEquals(2000, view.getMinDuration());
        assertEquals(15000, view.getMaxDuration());

        // Values inside the range are kept as given and add no error.
        view.setMinDuration(3000);
        view.setMaxDuration(10000);
        assertEquals(2, errors.size());
        assertEquals(3000, view.getMinDuration());
        assertEquals(10000, view.getMaxDuration());
    }

    @Test
    public void tempDirIsTheOutputPathWithoutItsSuffix() throws Exception {
        // a folder name with "mp4" after another character, such as "xmp4"
        File videos = new File(folder.newFolder("home"), "xmp4");
        File kept = new File(videos, "kept.mp4");
        assertTrue(videos.mkdirs() && kept.createNewFile());
        ClipSurfaceView view = new ClipSurfaceView(RuntimeEnvironment.getApplication());
        view.setOutputFilePath(new File(videos, "clip.mp4").getPath());
        // The temp dir is the output path with ".mp4" cut off the end, so clip.mp4 gives a dir
        // named clip beside it, while the "mp4" in xmp4 stays.
        assertEquals(new File(videos, "clip").getPath(), view.getTempRecordDir());
        // Setting the output path leaves other files in the folder alone.
        assertTrue(kept.exists());
    }

    @Test
    public void failedStartReportsError5AndGoesBackToIdle() throws Exception {
        // with only a front camera there is no high-quality profile, so the recorder can't be set up
        Camera.CameraInfo front = new Camera.CameraInfo();
        front.facing = Camera.CameraInfo.CAMERA_FACING_FRONT;
        ShadowCamera.addCameraInfo(0, front);
        final List<Integer> errors = new CopyOnWriteArrayList<>();
        ClipSurfaceView view = new ClipSurfaceView(RuntimeEnvironment.getApplication());
        view.setOutputFilePath(new File(folder.getRoot(), "clip.mp4").getPath());
        reportErrors(view, errors);
        view.startRecording();
        // The failure may be reported later, so the looper is idled and the list is polled for up
        // to about 5 s; the list is copy-on-write since the error may be added from another
        // thread.
        shadowOf(Looper.getMainLooper()).idle();
        for (int i = 0; i < 250 && errors.isEmpty(); i++) {
            Thread.sleep(20);
        }
        assertEquals(List.of(5), errors);
        // After the failed start the view is back in IDLE.
        assertEquals(ClipSurfaceView.RecordState.IDLE, view.getRecordState());
    }

    @Test
    public void progressBarCanBeDrawnBeforeItsMaximumIsSet() {
        ClipProgressBar bar = new ClipProgressBar(RuntimeEnvironment.getApplication());
        bar.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(10, View.MeasureSpec.EXACTLY));
        bar.layout(0, 0, 300, 10);
        // A segment and a current duration are set although no maximum ever was; the test passes
        // if drawing throws nothing.
        bar.add(2500);
        bar.setCurrentDuration(3000);
        bar.draw(new Canvas(Bitmap.createBitmap(300, 10, Bitmap.Config.ARGB_8888)));
    }
}
