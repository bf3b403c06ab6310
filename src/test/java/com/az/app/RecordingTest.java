/*
 * Exercises the video recording screen end to end under Robolectric. setUp starts a StandInServer
 * and points the opentalk.server property at it, registers a back camera with a high-quality
 * camcorder profile, lets OpenTalk4JS.videoUpload start CustomClipCameraActivity, opens its
 * preview surface and waits for the screen to clear its temp root. Each test records segments with
 * record, which presses the record button, waits for RECORDING, copies a real MP4 into the
 * segment's path, releases and waits for IDLE. The tests then check segment counts, durations,
 * files, the page's evaluated JavaScript, toasts and dialogs. tearDown finishes the screen, closes
 * the server and deletes what the run created.
 */
package com.az.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.hardware.Camera;
import android.media.CamcorderProfile;
import android.os.Environment;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.coremedia.iso.IsoFile;
import com.coremedia.iso.boxes.TrackBox;
import com.ellebex.opentalk.clip.ClipSurfaceView;
import com.ellebex.opentalk.clip.IClipCallback;
import com.ellebex.opentalk.server.StandInServer;
import com.googlecode.mp4parser.authoring.container.mp4.MovieCreator;

import io.dcloud.PageWebview;
import io.dcloud.PandoraEntry;

import org.json.JSONArray;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowCamcorderProfile;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The page's videoUpload opens the recording screen; segments are recorded through
 * Robolectric's camera and MediaRecorder shadows, which write nothing, so each test puts a real
 * MP4 segment (src/test/resources/clips) where the recorder writes.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class RecordingTest {
    /**
     * Temp recording root; setUp creates it and then waits for the screen's own clearing to remove
     * it again.
     */
    private static final File TEMP = new File("/mnt/sdcard/opentalk/video/temp");

    /**
     * Highest directory on TEMP's path that did not exist before the test, so tearDown removes
     * only what the run added.
     */
    private File created;
    private StandInServer server;
    private PageWebview page;
    private CustomClipCameraActivity activity;
    private ClipSurfaceView clip;

    @Before
    public void setUp() throws Exception {
        created = TEMP;
        // Walks up while the parent is missing: if /mnt/sdcard exists but /mnt/sdcard/opentalk
        // does not, created ends as /mnt/sdcard/opentalk; if TEMP's parent exists, created stays
        // TEMP.
        while (!created.getParentFile().exists()) {
            created = created.getParentFile();
        }
        // Port 0 lets the server pick a free port, which getPort reads back for the property.
        server = StandInServer.start(0, StandInServer.DEFAULT_DATA);
        System.setProperty("opentalk.server", "127.0.0.1:" + server.getPort());
        // Storage is marked mounted before the feature and the screen start, so both see it that
        // way.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // Camera 0 is a back camera and gets a QUALITY_HIGH profile; ClipSurfaceViewTest shows
        // that without such a profile a start fails with error 5.
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        ShadowCamera.addCameraInfo(0, back);
        ShadowCamcorderProfile.addProfile(0, CamcorderProfile.QUALITY_HIGH, ShadowCamcorderProfile.createProfile(
                30, CamcorderProfile.QUALITY_HIGH, 2, 2, 2000000, 30, 640, 480, 3, 96000, 44100, 1));

        // The runtime starts the feature, then the page calls videoUpload.
        PandoraEntry host = Robolectric.setupActivity(PandoraEntry.class);
        // The page records each evalJS call as a line in page.lines, which the upload test reads
        // back.
        page = new PageWebview(host);
        OpenTalk4JS feature = new OpenTalk4JS();
        feature.onStart(host, null, null);
        TEMP.mkdirs(); // the screen clears the temp root on a thread of its own: wait for it below
        feature.videoUpload(page, new JSONArray());
        // videoUpload asks the host to start the screen; the intent is taken from the host's
        // shadow and used to build the activity, so the screen gets whatever extras videoUpload
        // put in it.
        Intent intent = shadowOf(host).getNextStartedActivity();
        // setup runs the activity through create, start and resume.
        activity = Robolectric.buildActivity(CustomClipCameraActivity.class, intent).setup().get();
        clip = activity.findViewById(R.id.sv_clip_custom_camera_view);
        clip.surfaceCreated(clip.getHolder()); // the preview surface is up: the camera opens
        // Segments may only be written after the clearing thread has removed TEMP, or a file put
        // there earlier could be deleted with it.
        waitFor(() -> !TEMP.exists());
    }

    @After
    public void tearDown() throws IOException {
        // The screen is finished first, then the server and the property it used are dropped, and
        // last the directories from created down are deleted.
        activity.finish();
        server.close();
        System.clearProperty("opentalk.server");
        deleteTree(created);
    }

    @Test
    public void recordsTwoSegmentsMergesThemAndUploads() throws Exception {
        record("seg_2500.mp4");
        record("seg_3000.mp4");
        // Both segments are long enough to count; their summed length is read now, before the
        // merge removes the segment directory.
        assertEquals(2, clip.getDurationCount());
        long sum = clip.getDuration();

        // The next button merges the segments and uploads the result; the page gets a start line
        // and then a success line, hence the wait for two.
        activity.findViewById(R.id.iv_clip_custom_camera_next).performClick();
        waitFor(() -> page.lines.size() >= 2);

        String merged = Global.getInstance().videoLocalUrl;
        // The merged file has two tracks, and its video track is as long as both segments
        // together, so nothing is dropped or padded at the join.
        assertEquals(2, MovieCreator.build(merged).getTracks().size());
        assertEquals(sum, durationMs(new File(merged)));
        // The segment directory is gone once the merge and upload are done.
        assertFalse(new File(clip.getTempRecordDir()).exists());
        assertEquals("evalJS javascript:videoUploadStart()", page.lines.get(0));
        // the stand-in server numbers uploads from 1
        assertTrue(page.lines.get(1), page.lines.get(1).matches("evalJS javascript:videoUploadSuccess\\('1,[0-9a-f]{32}'\\)"));
        // A successful upload closes the screen.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void finishWithAnUnreadablePartKeepsThePartsAndReportsError6() throws Exception {
        File first = record("seg_2500.mp4");
        File second = record("seg_3000.mp4");
        // Removing the second segment's file leaves the merge a part it cannot read.
        Files.delete(second.toPath());
        final List<Object> events = new CopyOnWriteArrayList<>();
        // The callback is swapped for one that logs finished paths and error codes in one
        // copy-on-write list, since the merge may report from another thread; a single list shows
        // both which events came and their order.
        clip.setCallback(new IClipCallback() {
            public void onRecordingStarted() { }
            public void onRecordingStoped(long duration) { }
            public void onRecordingfinished(String outputFilePath) { events.add(outputFilePath); }
            public void onProgress(long duration) { }
            public void onMaxDuration() { }
            public void onError(int errorCode) { events.add(errorCode); }
        });

        activity.findViewById(R.id.iv_clip_custom_camera_next).performClick();
        waitFor(() -> !events.isEmpty());
        // Only error 6 arrives, with no finished path.
        assertEquals(List.of(6), events);
        // The failure deletes nothing: the first part is still on disk and both segments are still
        // counted.
        assertTrue(first.exists());
        assertEquals(2, clip.getDurationCount());
    }

    @Test
    public void tooShortSegmentIsDeletedWithAToast() throws Exception {
        // This clip is shorter than the view's minimum duration: its file is removed, nothing is
        // counted, the too-short toast is shown and the next button stays disabled.
        File part = record("seg_1000.mp4");
        assertFalse(part.exists());
        assertEquals(0, clip.getDurationCount());
        assertEquals("视频录制过短，请重新录制", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.findViewById(R.id.iv_clip_custom_camera_next).isEnabled());
    }

    @Test
    public void preThenDeleteUndoesTheLastSegment() throws Exception {
        File first = record("seg_2500.mp4");
        File second = record("seg_3000.mp4");
        View delete = activity.findViewById(R.id.iv_clip_custom_camera_delete);
        delete.performClick(); // not marked yet: nothing happens
        assertTrue(second.exists());
        // The pre button marks the last segment and shows the delete button.
        activity.findViewById(R.id.iv_clip_custom_camera_pre).performClick();
        assertEquals(View.VISIBLE, delete.getVisibility());
        // Now delete removes only the marked last segment; count and total length fall back to the
        // first segment's, and the delete button hides again.
        delete.performClick();
        assertFalse(second.exists());
        assertTrue(first.exists());
        assertEquals(1, clip.getDurationCount());
        assertEquals(durationMs(first), clip.getDuration());
        assertEquals(View.INVISIBLE, delete.getVisibility());
    }

    @Test
    public void backWithSegmentsAsksBeforeDiscardingThem() throws Exception {
        record("seg_2500.mp4");
        // Back with a recorded segment opens a SelfDialog instead of leaving.
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof SelfDialog && dialog.isShowing());
        // button matches any view containing the text, so it also finds the dialog's message.
        assertTrue(button(dialog, "是否放弃这段视频").isShown());
        // The dismissing button closes the dialog and keeps the segment directory on disk.
        button(dialog, "取消").performClick();
        assertFalse(dialog.isShowing());
        assertTrue(new File(clip.getTempRecordDir()).exists());

        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // The confirming button discards: the test waits for the screen to finish, then the
        // segment directory is gone.
        button(ShadowDialog.getLatestDialog(), "确定").performClick();
        waitFor(() -> activity.isFinishing());
        assertFalse(new File(clip.getTempRecordDir()).exists());
    }

    @Test
    public void onScreenBackWithSegmentsAsksToo() throws Exception {
        record("seg_2500.mp4");
        // The on-screen back view goes through the same dialog as the back key and does not finish
        // the screen while it is open.
        activity.findViewById(R.id.back).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof SelfDialog && dialog.isShowing());
        assertFalse(activity.isFinishing());
        button(dialog, "取消").performClick();
        assertTrue(new File(clip.getTempRecordDir()).exists());
    }

    @Test
    public void screenOffStopsTheRecording() throws Exception {
        press(MotionEvent.ACTION_DOWN);
        waitFor(() -> clip.getRecordState() == ClipSurfaceView.RecordState.RECORDING);
        // The segment is placed while recording, before the screen-off broadcast stops it, so the
        // stop has a file to count.
        File part = putSegment("seg_2500.mp4");
        // Screen off ends the recording as a release would, and the segment is counted with its
        // full length.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        stopped();
        assertEquals(1, clip.getDurationCount());
        assertEquals(durationMs(part), clip.getDuration());
    }

    /** Holds the record button for one segment, whose recorded content is the given clip. */
    private File record(String clipName) throws Exception {
        // The start is not immediate, so the state is polled until RECORDING before the segment's
        // file is placed.
        press(MotionEvent.ACTION_DOWN);
        waitFor(() -> clip.getRecordState() == ClipSurfaceView.RecordState.RECORDING);
        // The file goes in only once recording has started, at the path that segment uses.
        File part = putSegment(clipName);
        press(MotionEvent.ACTION_UP);
        stopped();
        return part;
    }

    /**
     * Puts the named test clip at the temp record dir plus "_" and the view's current count;
     * Files.copy without options throws if that file already exists.
     */
    private File putSegment(String clipName) throws IOException {
        File part = new File(clip.getTempRecordDir(), "_" + clip.getCount());
        try (InputStream in = getClass().getResourceAsStream("/clips/" + clipName)) {
            Files.copy(in, part.toPath());
        }
        // The shadow MediaPlayer is told this path lasts as long as the clip's video track, with
        // no preparation delay, so a MediaPlayer opened on it reports that length.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(part.getPath()),
                new ShadowMediaPlayer.MediaInfo((int) durationMs(part), 0));
        return part;
    }

    /** The stop waits until 2 s have passed since the press. */
    private void stopped() throws Exception {
        // Advancing the main looper's clock by 2 s lets the delayed stop run; the test then waits
        // for IDLE and runs what is still posted to the main looper, so counts and toasts are
        // current before they are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        waitFor(() -> clip.getRecordState() == ClipSurfaceView.RecordState.IDLE);
        ShadowLooper.idleMainLooper();
    }

    /**
     * Dispatches a bare touch at (0,0) with zero times straight to the record button, so its touch
     * handling sees the down or the up.
     */
    private void press(int action) {
        activity.findViewById(R.id.iv_clip_custom_camera_record)
                .dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 0, 0, 0));
    }

    /**
     * Returns the first view under the dialog's decor whose text contains the given text, ignoring
     * case; with no match get(0) throws and the test fails.
     */
    private static View button(Dialog dialog, String text) {
        ArrayList<View> found = new ArrayList<>();
        dialog.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return found.get(0);
    }

    /** Length of the file's video track in ms. */
    static long durationMs(File mp4) throws IOException {
        try (IsoFile iso = new IsoFile(mp4.getPath())) {
            for (TrackBox track : iso.getMovieBox().getBoxes(TrackBox.class)) {
                // Only the track whose handler is "vide" counts; with none, the result is 0.
                if (track.getMediaBox().getHandlerBox().getHandlerType().equals("vide")) {
                    // The track header duration is in movie timescale units, so it is multiplied
                    // by 1000 before dividing by the mvhd timescale: 1500 units at timescale 600
                    // give 2500 ms, and integer division drops any fraction.
                    return track.getTrackHeaderBox().getDuration() * 1000
                            / iso.getMovieBox().getMovieHeaderBox().getTimescale();
                }
            }
        }
        return 0;
    }

    /**
     * Polls up to 500 times, 20 ms apart (about 10 s), idling the main looper each round so posted
     * work can make the condition true; a condition true at once returns with no sleep, and one
     * still false at the end fails with "timed out".
     */
    static void waitFor(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 500 && !condition.call(); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        assertTrue("timed out", condition.call());
    }

    /**
     * Depth-first delete: listFiles gives null for plain files and missing paths, which ends the
     * recursion; a failed delete is ignored.
     */
    private static void deleteTree(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteTree(child);
            }
        }
        file.delete();
    }
}
