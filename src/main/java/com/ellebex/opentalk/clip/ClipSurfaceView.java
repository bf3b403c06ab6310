/*
 * A SurfaceView that shows a camera preview, records a clip as several MP4 parts and joins them
 * into one file. Public start and stop calls only add a marker to queue and post a message to
 * handler, which hands each request to a single-thread executor, so StartRecordingRunnable and
 * StopRecordingRunnable run one at a time on one worker thread. Each kept part is written into a
 * temporary directory derived from the output path, and its path and the running total length go
 * into two parallel lists that deletePart trims from the end. finishRecording merges the parts
 * with mp4parser on a separate thread and removes the temporary directory after a successful
 * write. Progress, limits, errors and start/stop events reach the caller through IClipCallback.
 */
package com.ellebex.opentalk.clip;

import android.annotation.SuppressLint;
import android.content.ContentResolver;
import android.content.Context;
import android.content.res.Configuration;
import android.database.Cursor;
import android.hardware.Camera;
import android.media.CamcorderProfile;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Build;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.provider.MediaStore;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import com.az.app.utils.ExceptionsUtils;
import com.az.app.utils.FileUtils;
import com.ellebex.opentalk.core.model.LogUtils;
import com.coremedia.iso.boxes.Container;
import com.googlecode.mp4parser.authoring.Movie;
import com.googlecode.mp4parser.authoring.Track;
import com.googlecode.mp4parser.authoring.builder.DefaultMp4Builder;
import com.googlecode.mp4parser.authoring.container.mp4.MovieCreator;
import com.googlecode.mp4parser.authoring.tracks.AppendTrack;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Method;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 摄像与录视频合为一体的控件
 *
 */
public class ClipSurfaceView extends SurfaceView implements SurfaceHolder.Callback, Camera.AutoFocusCallback, IClipManager {

    private static final String TAG = "ClipSurfaceView";
    //最小时长 毫秒
    public static final long MIN_DURATION_MS = 2 * 1000;
    //最大时长 毫秒
    public static final long MAX_DURATION_MS = 15 * 1000;
    private static final String SUFFIX_MP4 = ".mp4";
    /**
     * Message codes handled by handler; the same values are stored in queue as markers of pending
     * work.
     */
    private static final int HANDLER_START = 1;
    private static final int HANDLER_STOP = 2;
    private static final int HANDLER_UPDATE_BEGIN_TIME = 3;

    /**
     * Rotation in degrees passed to MediaRecorder.setOrientationHint for the next part; the
     * no-argument startRecording sets it to 90.
     */
    private int orientationHint;
    private Context mContext;
    private File mRecordFile = null;
    private SurfaceHolder holder;
    private Camera mCamera;

    /**
     * Side the view means to show; switchCamera flips it and surfaceCreated passes it to
     * getCameraId.
     */
    private int facing = Camera.CameraInfo.CAMERA_FACING_FRONT;

    /**
     * IDLE until a start is taken, INITING while the recorder is being set up, RECORDING after
     * MediaRecorder.start; the stop job and a failed start both put it back to IDLE.
     */
    public enum RecordState {
        IDLE,
        INITING,
        RECORDING;
    }

    private RecordState recordState = RecordState.IDLE;

    private Camera.Size largestSize = null;
    private CamcorderProfile cProfile = null;

    /**
     * Single worker thread that runs every start and stop job, so recorder setup and teardown
     * never overlap.
     */
    private ExecutorService mExecutorService;

    /**
     * Markers for requests posted but not yet finished. startRecording accepts a request only when
     * it is empty, stopRecording only when it holds at most one entry, and finished jobs remove
     * markers with poll.
     */
    private Queue<Integer> queue = new ConcurrentLinkedQueue<>();

    private IClipCallback clipCallback = null;

    private long minDurationMS = MIN_DURATION_MS;
    private long maxDurationMS = MAX_DURATION_MS;

    private String fileNamePrefix = "";
    private String fileNamePartName = "";
    /**
     * Number of kept parts; also the numeric suffix of the next part's file name.
     */
    private int count = 0;
    /**
     * Paths of kept parts in recording order, which is also the order they are merged in.
     */
    private List<String> videoPathLists = new ArrayList<>();
    /**
     * Running total in ms after each part, parallel to videoPathLists: parts of 3200 and 2500 ms
     * give [3200, 5700].
     */
    private List<Long> videoTimeLists = new ArrayList<>();
    private String outputFilePath = "/mnt/sdcard/opentalk/video/test.mp4";

    //压下按键时间戳 ms
    private long pressTs = 0;
    //开始录制时间戳 ms
    private long recordBeginTs = 0;
    //结束录制时间戳 ms
    private long recordEndTs = 0;
    /**
     * Sum in ms of the lengths of all kept parts, as read back from their files.
     */
    private long recordDurationMS = 0;

    private CountDownTimer countDownTimer = null;

    /**
     * Output path without its .mp4 suffix; parts are written inside this directory.
     */
    private String tempRecordDir = "";

    private MediaRecorder mMediaRecorder;

    /**
     * Set when the recorder reports its max duration, so the stop job that follows keeps the part
     * without the length check.
     */
    private boolean isOnMaxDuration = false;

    private SurfaceView mSurfaceView;
    /**
     * Bound to the main looper; the worker thread starts and stops the timer through it.
     */
    private Handler countHandler = new Handler(Looper.getMainLooper());

    /**
     * Both shorter constructors end here; the executor exists before initView runs.
     */
    public ClipSurfaceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mExecutorService = Executors.newSingleThreadExecutor();
        this.mContext = context;
        initView();
    }

    public ClipSurfaceView(Context context) {
        this(context, null);
    }

    public ClipSurfaceView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public void setCallback(IClipCallback clipCallback) {
        this.clipCallback = clipCallback;
    }

    /**
     * Both getters return the internal list itself, not a copy, so changes made by the caller
     * affect what gets merged.
     */
    public List<String> getVedioPathLists() {
        return videoPathLists;
    }

    @Override
    public List<String> getVideoPathLists() {
        return videoPathLists;
    }

    public String getTempRecordDir() {
        return tempRecordDir;
    }

    /**
     * 初始化view相关内容
     */
    private void initView() {
        holder = getHolder();
        holder.addCallback(this);
        holder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);

        // A tap asks the open camera to autofocus with this view as callback; any exception is
        // logged and dropped.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mCamera != null) {
                    try {
                        mCamera.autoFocus(ClipSurfaceView.this);
                    }
                    catch (Exception e) {
                        e.printStackTrace();
                        LogUtils.LogShitou(TAG, ExceptionsUtils.getStackTrace(e));
                    }
                }
            }
        });

        // The profile is read once here and its fields are changed in place each time a part
        // starts.
        getProfile();

        // Derives the part directory and first part name from the default output path.
        updateFileNamePrefix();
    }

    /**
     * Scans cameras in index order and returns the first whose facing matches the branch's test;
     * falls back to index 0 when none matches, including when no cameras are reported.
     */
    private int getCameraId(int facing) {
        int numberOfCameras = Camera.getNumberOfCameras();
        Camera.CameraInfo info = new Camera.CameraInfo();

        int cameraId = 0;
        if (facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
            for (int i = 0; i < numberOfCameras; i++) {
                Camera.getCameraInfo(i, info);
                if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                    cameraId = i;
                    break;
                }
            }
        }
        else {
            for (int i = 0; i < numberOfCameras; i++) {
                Camera.getCameraInfo(i, info);
                if (info.facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
                    cameraId = i;
                    break;
                }
            }
        }

        LogUtils.LogShitou(TAG, "getCameraId=" + cameraId);

        return cameraId;
    }

    //切换前后摄像头
    public void switchCamera() {
        // Flips facing, then releases the current camera so that startPreview, which opens only
        // when none is held, opens the one getCameraId picked.
        int cameraId = 0;
        if (facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            cameraId = getCameraId(Camera.CameraInfo.CAMERA_FACING_BACK);
            facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        }
        else {
            cameraId = getCameraId(Camera.CameraInfo.CAMERA_FACING_FRONT);
            facing = Camera.CameraInfo.CAMERA_FACING_FRONT;
        }
        releaseCamera();
        startPreview(cameraId);
    }

    /**
     * Synchronized on the view, the same lock stopPreview and the surfaceChanged thread take.
     * Errors from stop or release are swallowed, but the field is always cleared so the next
     * startPreview opens a fresh camera.
     */
    public synchronized void releaseCamera() {
        if (mCamera != null) {
            try {
                mCamera.setPreviewCallback(null);
                mCamera.stopPreview();
                mCamera.release();
            }
            catch (Exception e) {
                e.printStackTrace();
            }
            mCamera = null;
        }
    }

    /**
     * Opens a camera only when none is held. A failure while setting the preview display reports
     * ERROR_SETPARAMETER_FAILED; Camera.open failures are not caught here.
     */
    private void startPreview(int cameraId) {
        if (mCamera == null) {
            mCamera = Camera.open(cameraId);
        }
        try {
            setParams();
            mCamera.setPreviewDisplay(holder);
            mCamera.startPreview();
        }
        catch (IOException e) {
            e.printStackTrace();
            ExceptionsUtils.getStackTrace(e);
            if (clipCallback != null) {
                clipCallback.onError(ErrorCode.ERROR_SETPARAMETER_FAILED);
            }
        }
    }

    /**
     * Runs before each part starts: stops the preview, detaches the display and unlocks the camera
     * in finally, which MediaRecorder.setCamera needs in order to take the camera over.
     */
    private synchronized void stopPreview() {
        if (mCamera != null) {
            try {
                mCamera.stopPreview();
            }
            catch (Exception e) {
                e.printStackTrace();
            }
            try {
                mCamera.setPreviewDisplay(null);
            }
            catch (IOException e) {
                e.printStackTrace();
            }
            finally {
                mCamera.unlock();
            }
        }
    }

    /**
     * Needs an open camera and a loaded cProfile. The preview size is the first entry of the
     * supported list; the profile's frame size is only logged.
     */
    private void setParams() {
        Camera.Parameters parameters = mCamera.getParameters();

        LogUtils.LogShitou(TAG, "setPreviewSize=" + cProfile.videoFrameWidth + ", " + cProfile.videoFrameHeight);

        List<Camera.Size> supportSizesList = parameters.getSupportedPreviewSizes();
        Camera.Size preSize = supportSizesList.get(0);
        parameters.setPreviewSize(preSize.width, preSize.height);
        // Build.VERSION.SDK is the API level as a string; from level 8 the display is rotated 90
        // degrees by reflection, below it string parameters carry orientation and rotation for the
        // current configuration.
        if (Integer.parseInt(Build.VERSION.SDK) >= 8) {
            //if using API 8 or greater
            setDisplayOrientation(mCamera, 90);
        }
        else {
            if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                parameters.set("orientation", "portrait");
                parameters.set("rotation", 90);
            }
            if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                parameters.set("orientation", "landscape");
                parameters.set("rotation", 90);
            }
        }
        mCamera.setParameters(parameters);
    }

    /**
     * Picks the largest size whose area is at most 1920*1080; with <= a later size of equal area
     * wins. For 3840x2160, 1920x1080 and 1280x720 it returns 1920x1080 (area 2073600); if no size
     * fits, bestArea stays 0 and the smallest size is returned. The list must not be empty.
     */
    private Camera.Size getBestSupportedSize(List<Camera.Size> sizes) {
        int bestArea = 0;
        Camera.Size smallestSize = sizes.get(0);
        Camera.Size bestSize = sizes.get(sizes.size() - 1);
        int largestArea = sizes.get(0).height * sizes.get(0).width;
        int smallestArea = sizes.get(0).height * sizes.get(0).width;
        for (Camera.Size s : sizes) {
            LogUtils.LogShitou(TAG, "Checking size " + s.width + "w " + s.height + "h");
            int area = s.width * s.height;
            if (area > largestArea) {
                largestArea = area;
            }
            if (area < smallestArea) {
                smallestArea = area;
                smallestSize = s;
            }
            // largest size not exceeding 1920x1080
            if (area <= 1920 * 1080 && bestArea <= area) {
                bestSize = s;
                bestArea = area;
            }
        }
        return bestArea != 0 ? bestSize : smallestSize;
    }

    /**
     * 通过反射设置预览显示方向,以达到竖屏的效果
     **/
    protected void setDisplayOrientation(Camera camera, int angle) {
        Method setDisplayOrientationMethod;
        try {
            // Looks the method up at runtime; any failure is silently ignored and the preview
            // keeps its default rotation.
            setDisplayOrientationMethod = camera.getClass().getMethod("setDisplayOrientation", new Class[] { int.class });
            if (setDisplayOrientationMethod != null)
                setDisplayOrientationMethod.invoke(camera, new Object[] { angle });
        }
        catch (Exception e1) {
        }
    }

    /******************************** surface回调********************************************/
    @Override
    public void surfaceCreated(SurfaceHolder surfaceHolder) {
        LogUtils.LogShitou(TAG, "surfaceCreated");
        // Opens the camera and starts the preview as soon as the surface exists, using the current
        // facing.
        startPreview(getCameraId(facing));
    }

    @Override
    public void surfaceChanged(final SurfaceHolder surfaceHolder, int format, int width, int height) {
        LogUtils.LogShitou(TAG, "surfaceChanged");
        // Parameters are reapplied and the preview restarted off the UI thread after every surface
        // change, under the lock releaseCamera and stopPreview hold, and only while a camera is open
        // and not handed to the recorder.
        new Thread() {
            public void run() {
                synchronized (ClipSurfaceView.this) {
                    if (mCamera != null && recordState == RecordState.IDLE) {
                        setParams();
                        mCamera.startPreview();
                    }
                }
            }
        }.start();
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
        LogUtils.LogShitou(TAG, "surfaceDestroyed");
        // The camera is released whenever the surface goes away; surfaceCreated reopens it.
        releaseCamera();
    }

    public void getProfile() {
        // QUALITY_HIGH of the default camera; StartRecordingRunnable overrides codecs, format,
        // bitrate and channels on this same object.
        cProfile = CamcorderProfile.get(CamcorderProfile.QUALITY_HIGH);
    }

    private void updateFilePartName() {
        // Name of the next part: prefix "/mnt/sdcard/opentalk/video/test/_" with count 2 gives
        // "/mnt/sdcard/opentalk/video/test/_2".
        fileNamePartName = fileNamePrefix + count;
    }

    /**
     * At most one timer exists: a call while one is running does nothing. It lasts maxDurationMS
     * and ticks every 100 ms.
     */
    public synchronized void startTimer() {
        LogUtils.LogShitou(TAG, "startTimer");
        if (countDownTimer == null) {
            long countDownInterval = 100;
            countDownTimer = new CountDownTimer(maxDurationMS, countDownInterval) {
                @Override
                public void onTick(long millisUntilFinished) {
                    LogUtils.LogShitou(TAG, "onTick " + millisUntilFinished);

                    // Each tick moves the end mark to the current time less a fixed 425 ms, so
                    // getDuration grows while recording and the callback receives the capped
                    // total.
                    recordEndTs = System.currentTimeMillis() - 425;

                    if (clipCallback != null) {
                        clipCallback.onProgress(getDuration());
                    }
                }

                @Override
                public void onFinish() {
                    LogUtils.LogShitou(TAG, "onFinish");
                    // Clearing the field lets the next part create a new timer.
                    countDownTimer = null;
                }
            };
            countDownTimer.start();
        }
    }

    /**
     * Does nothing when no timer exists; called from the stop job and from releaseRecording.
     */
    public synchronized void stopTimer() {
        LogUtils.LogShitou(TAG, "stopTimer");
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    public RecordState getRecordState() {
        return recordState;
    }

    /**
     * Ignored unless no start or stop is pending. pressTs is the press time stopRecording measures
     * its delay from, and the message carries the part path to handler, which submits the start
     * job.
     */
    public void startRecording(String filePath) {
        LogUtils.LogShitou(TAG, "queue.size=" + queue.size() + queue.isEmpty());

        if (queue.isEmpty()) {
            pressTs = System.currentTimeMillis();

            queue.add(HANDLER_START);
            Message msg = Message.obtain();
            msg.what = HANDLER_START;
            msg.obj = filePath;
            handler.sendMessageDelayed(msg, 0);
        }
    }

    @Override
    public synchronized void startRecording() {
        LogUtils.LogShitou(TAG, "startRecording " + fileNamePartName);

        // Orientation used when the caller gives none.
        orientationHint = 90;
        startRecording(fileNamePartName);
    }

    public synchronized void startRecording(int orientation) {
        LogUtils.LogShitou(TAG, "startRecording " + fileNamePartName + ", orientation=" + orientation);

        orientationHint = orientation;
        startRecording(fileNamePartName);
    }

    /**
     * Builds and starts a MediaRecorder for one part on the executor thread; it acts only in IDLE
     * and otherwise just drops its queue marker.
     */
    class StartRecordingRunnable implements Runnable {
        private String filePath;

        public StartRecordingRunnable(String filePath) {
            this.filePath = filePath;
        }

        @Override
        public void run() {
            LogUtils.LogShitou(TAG, "startRecording");

            try {
                // Creates the temporary part directory: the parent of ".../test/_0" is ".../test".
                new File(filePath).getParentFile().mkdirs();

                if (recordState == RecordState.IDLE) {
                    // Leaving IDLE keeps surfaceChanged from restarting the preview while the
                    // camera is handed to the recorder.
                    recordState = RecordState.INITING;
                    stopPreview();
                    mMediaRecorder = new MediaRecorder();
                    mMediaRecorder.reset();
                    mMediaRecorder.setCamera(mCamera);
                    mMediaRecorder.setOnErrorListener(new MediaRecorder.OnErrorListener() {
                        @Override
                        public void onError(MediaRecorder mediaRecorder, int errorType, int err) {
                            LogUtils.LogShitou(TAG, "onError " + errorType + ", " + err);
                        }
                    });
                    mMediaRecorder.setOnInfoListener(new MediaRecorder.OnInfoListener() {
                        @Override
                        public void onInfo(MediaRecorder mediaRecorder, int infoType, int extra) {
                            LogUtils.LogShitou(TAG, "onInfo " + infoType + ", " + extra);

                            if (recordState == RecordState.RECORDING &&
                                    infoType == MediaRecorder.MEDIA_RECORDER_INFO_MAX_DURATION_REACHED) {
                                // The flag makes the stop job keep this part whatever its length;
                                // stopRecording then queues the stop like a user stop.
                                isOnMaxDuration = true;
                                stopRecording();
                                if (clipCallback != null) {
                                    try {
                                        clipCallback.onMaxDuration();
                                    }
                                    catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                        }
                    });

                    // Sources must be set before setProfile, which applies output format, encoders
                    // and rates from the profile fields changed below.
                    mMediaRecorder.setAudioSource(MediaRecorder.AudioSource.CAMCORDER);
                    mMediaRecorder.setVideoSource(MediaRecorder.VideoSource.CAMERA);
                    LogUtils.LogShitou(TAG, "cProfile=" + cProfile.quality);
                    cProfile.audioCodec = MediaRecorder.AudioEncoder.AAC;
                    cProfile.videoCodec = MediaRecorder.VideoEncoder.H264;
                    cProfile.fileFormat = MediaRecorder.OutputFormat.MPEG_4;
                    // Caps the video bitrate at 1024*1024 = 1048576 bits per second; lower profile
                    // bitrates are kept as they are.
                    if (cProfile.videoBitRate > 1024 * 1024) {
                        cProfile.videoBitRate = 1024 * 1024;
                    }
                    LogUtils.LogShitou(TAG, "cProfile.videoBitRate=" + cProfile.videoBitRate +
                            ", cProfile.videoFrameRate=" + cProfile.videoFrameRate);
                    cProfile.audioChannels = 1;
                    mMediaRecorder.setProfile(cProfile);

                    // These calls after setProfile set one audio channel, a 44100 Hz sampling rate
                    // and the capped bitrate on the recorder.
                    mMediaRecorder.setAudioChannels(1);
                    mMediaRecorder.setVideoEncodingBitRate(cProfile.videoBitRate);
                    mMediaRecorder.setAudioSamplingRate(44100);

                    // A part may fill only what is left of the clip: with a 15000 ms limit and
                    // 6000 ms already kept, the recorder stops itself after 9000 ms and reports
                    // MAX_DURATION_REACHED.
                    mMediaRecorder.setMaxDuration((int)(maxDurationMS - getDuration()));

                    mMediaRecorder.setOutputFile(filePath);
                    mMediaRecorder.setOrientationHint(orientationHint);
                    mMediaRecorder.setPreviewDisplay(holder.getSurface());
                    mMediaRecorder.prepare();
                    mMediaRecorder.start();
                    recordState = RecordState.RECORDING;
                    // Posted to the main looper so the timer's ticks and callbacks run there
                    // rather than on the executor thread.
                    countHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            startTimer();
                        }
                    });
                    // Taken only after start succeeds, so the progress count begins at the real
                    // start.
                    recordBeginTs = System.currentTimeMillis();
                    if (clipCallback != null) {
                        try {
                            clipCallback.onRecordingStarted();
                        }
                        catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                else {
                    queue.poll();
                }
            }
            catch (Exception e) {
                // Error 5 reports a failed start. The recorder and the camera are released, and the
                // state goes back to IDLE so a later start is taken.
                e.printStackTrace();
                ExceptionsUtils.getStackTrace(e);
                releaseRecording();
                if (mCamera != null) {
                    mCamera.release();
                    mCamera = null;
                }
                recordState = RecordState.IDLE;
                if (clipCallback != null) {
                    clipCallback.onError(ErrorCode.ERROR_START_RECORD_FAILED);
                }
            }
            finally {
                // Removes this job's queue marker after success or failure, so the next request
                // can be accepted.
                queue.poll();
            }
        }
    }

    /**
     * Stops the current part, measures it from the saved file, and keeps it or deletes it as too
     * short.
     */
    class StopRecordingRunnable implements Runnable {
        @Override
        public void run() {
            // The timer is stopped on the main looper, where it was started.
            countHandler.post(new Runnable() {
                @Override
                public void run() {
                    stopTimer();
                }
            });

            // Nothing is recording, so only the marker is dropped.
            if (recordState == RecordState.IDLE) {
                queue.poll();
            }
            else {
                if (mMediaRecorder != null) {
                    try {
                        // Listeners are cleared before stop so a late max-duration event cannot
                        // queue another stop.
                        mMediaRecorder.setOnErrorListener(null);
                        mMediaRecorder.setOnInfoListener(null);
                        mMediaRecorder.setPreviewDisplay(null);
                        mMediaRecorder.stop();
                        releaseRecording();
                        // From here recordEndTs holds the part's length in ms read from the file,
                        // not a timestamp; it is 0 if the file can't be read.
                        recordEndTs = getVideoDuration3(fileNamePartName);
                        if (isOnMaxDuration) {
                            isOnMaxDuration = false;
                        }
                        else {
                            long durationLimit = 0;
                            // The first part must reach the caller's minDurationMS, later parts
                            // only the fixed 2000 ms. With minDurationMS 3000, a first part of
                            // 2500 ms is deleted, while a second part of 2500 ms is kept.
                            if (count == 0) {
                                durationLimit = minDurationMS;
                            }
                            else if (count > 0) {
                                durationLimit = MIN_DURATION_MS;
                            }

                            if (recordEndTs < durationLimit) {
                                File file = new File(fileNamePartName);
                                if (file.exists()) {
                                    file.delete();
                                }

                                if (clipCallback != null) {
                                    clipCallback.onError(ErrorCode.ERROR_RECORD_TOO_SHORT);
                                }
                                // The finally block still runs, removing the marker and returning
                                // to IDLE; count and the lists are unchanged, so the next part
                                // reuses this file name.
                                return;
                            }
                        }
                        // Adds the part to the total: a previous total of 3200 and a part of 2500
                        // store 5700, and count 1 becomes 2 so the next name ends in _2.
                        recordDurationMS += recordEndTs;
                        videoPathLists.add(fileNamePartName);
                        videoTimeLists.add(recordDurationMS);
                        count += 1;
                        updateFilePartName();
                        if (clipCallback != null) {
                            try {
                                clipCallback.onRecordingStoped(recordDurationMS);
                            }
                            catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    catch (Exception e) {
                        e.printStackTrace();
                        ExceptionsUtils.getStackTrace(e);
                        if (mCamera != null) {
                            mCamera.release();
                        }
                        if (clipCallback != null) {
                            clipCallback.onError(ErrorCode.ERROR_STOP_RECORD_FAILED);
                        }
                    }
                    finally {
                        queue.poll();
                        // Once a recorder existed, the view always ends this job in IDLE so a new
                        // start is accepted.
                        recordState = RecordState.IDLE;
                    }
                }
            }
        }
    }

    /**
     * 释放录制引擎
     */
    public synchronized void releaseRecording() {
        // Releases the recorder if one exists and stops the timer; used after a normal stop and
        // after a failed start.
        if (this.mMediaRecorder != null) {
            this.mMediaRecorder.release();
            this.mMediaRecorder = null;
        }

        stopTimer();
    }

    class MergeThread extends Thread {
        @Override
        public void run() {
            // onRecordingfinished is called only when merging succeeded. A failed merge keeps the
            // parts and reports error 6.
            if (!merge(videoPathLists, outputFilePath)) {
                if (clipCallback != null) {
                    clipCallback.onError(ErrorCode.ERROR_STOP_RECORD_FAILED);
                }
                return;
            }
            if (clipCallback != null) {
                try {
                    clipCallback.onRecordingfinished(outputFilePath);
                }
                catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Created without a looper argument, so it runs on the thread that built the view. It forwards
     * start and stop requests to the executor; HANDLER_UPDATE_BEGIN_TIME resets the begin mark.
     */
    @SuppressLint("HandlerLeak")
    private final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == HANDLER_START) {
                String filePath = (String) msg.obj;
                mExecutorService.submit(new StartRecordingRunnable(filePath));
            }
            else if (msg.what == HANDLER_STOP) {
                mExecutorService.submit(new StopRecordingRunnable());
            }
            else if (msg.what == HANDLER_UPDATE_BEGIN_TIME) {
                recordBeginTs = System.currentTimeMillis();
            }
        }
    };

    /**
     * Accepted when at most one request is pending. The stop is delayed so it is handled no sooner
     * than MIN_DURATION_MS after the press: a press 500 ms ago gives a 1500 ms delay, one 2500 ms
     * ago gives 0.
     */
    @Override
    public synchronized void stopRecording() {
        LogUtils.LogShitou(TAG, "queue.size=" + queue.size());

        if (queue.size() <= 1) {
            queue.add(HANDLER_STOP);
            long deltaMs = System.currentTimeMillis() - pressTs;
            LogUtils.LogShitou(TAG, "deltaMs=" + deltaMs);
            long delay = MIN_DURATION_MS - deltaMs;
            if (delay <= 0) {
                delay = 0;
            }
            LogUtils.LogShitou(TAG, "delay=" + delay);
            handler.sendEmptyMessageDelayed(HANDLER_STOP, delay);
        }
    }

    @Override
    public void cancelRecording() {

    }

    /**
     * Values above MAX_DURATION_MS are refused with ERROR_MAX_DURATION_TOO_LONG and the old limit
     * stays; any value up to it is taken as is.
     */
    @Override
    public void setMaxDuration(long durationMs) {
        if (durationMs > MAX_DURATION_MS) {
            if (clipCallback != null) {
                clipCallback.onError(ErrorCode.ERROR_MAX_DURATION_TOO_LONG);
            }
        }
        else {
            maxDurationMS = durationMs;
        }
    }

    /**
     * Values below MIN_DURATION_MS are refused with ERROR_MIN_DURATION_TOO_SHORT and the old
     * minimum stays; any value from it up is taken as is.
     */
    @Override
    public void setMinDuration(long durationMs) {
        if (durationMs < MIN_DURATION_MS) {
            if (clipCallback != null) {
                clipCallback.onError(ErrorCode.ERROR_MIN_DURATION_TOO_SHORT);
            }
        }
        else {
            minDurationMS = durationMs;
        }
    }

    public long getMinDuration() {
        return minDurationMS;
    }

    public long getMaxDuration() {
        return maxDurationMS;
    }

    /**
     * Prepares a MediaPlayer on the file to read its length in ms; an IOException leaves 0, and
     * the player is released in every case.
     */
    private long getVideoDuration3(String videoPath) {
        MediaPlayer player = null;
        long duration = 0;
        try {
            player = new MediaPlayer();
            player.setDataSource(videoPath);
            player.prepare();
            duration = player.getDuration();
        }
        catch (IOException e) {
            e.printStackTrace();
        }
        finally {
            if (player != null) {
                player.release();
            }
        }

        LogUtils.LogShitou(TAG, "getVideoDuration3 duration=" + duration);

        return duration;
    }

    /**
     * Reads the DURATION column from the external video store; the result is 0 when the query
     * returns no cursor, no rows or throws.
     */
    private long getVideoDuration2(Context context, String videoPath) {
        Cursor cursor = null;
        String duration = "0";
        String[] proj = new String[] { MediaStore.Video.Media.DISPLAY_NAME, MediaStore.Video.Media.DURATION, MediaStore.Video.Media.SIZE, MediaStore.Video.Media.DATA, MediaStore.Video.Media.ARTIST, };

        try {
            ContentResolver cr = context.getContentResolver();
            cursor = cr.query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, proj, null, null, null);
            if (cursor != null) {
                if (cursor.getCount() > 0) {
                    duration = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DURATION)) + "";
                }
                else {
                    // 游标为空
                    LogUtils.LogShitou(TAG, "cursor 0");
                }
            }
            else {
                //游标为空"
                LogUtils.LogShitou(TAG, "cursor null");
            }
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        long durationM = Long.parseLong(duration);

        LogUtils.LogShitou(TAG, "getVideoDuration2 duration=" + durationM);

        return durationM;
    }

    private long getVideoDuration(String videoPath) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            Uri uri = Uri.parse("file://" + videoPath);

            if (uri != null) {
                Map<String, String> headers = new HashMap<String, String>();
                headers.put("User-Agent", "Mozilla/5.0 (Linux; U; Android 4.4.2; zh-CN; MW-KW-001 Build/JRO03C) AppleWebKit/533.1 (KHTML, like Gecko) Version/4.0 UCBrowser/1.0.0.001 U4/0.8.0 Mobile Safari/533.1");
                retriever.setDataSource(uri.getPath(), headers);
            }
            String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            String w = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
            String h = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);

            LogUtils.LogShitou(TAG, "duration=" + duration + ", width=" + w + ", height=" + h);

            return Long.parseLong(duration);
        }
        catch (Exception e) {
            e.printStackTrace();
            LogUtils.LogShitou(TAG, ExceptionsUtils.getStackTrace(e));
        }
        finally {
            try {
                retriever.release();
            }
            catch (IOException e) {
                e.printStackTrace();
            }
        }
        return 0;
    }

    /**
     * Kept parts plus the current part, capped at maxDurationMS. While recording, recordEndTs is a
     * tick time, so 6000 kept and a part begun 2500 ms before the tick mark gives 8500. Between
     * parts recordEndTs holds a part length far below the wall-clock begin mark, so the difference
     * clamps to 0 and only the kept total is returned.
     */
    @Override
    public long getDuration() {
        long recordTimeMS = recordEndTs - recordBeginTs;
        if (recordTimeMS < 0) {
            recordTimeMS = 0;
        }
        long totalDurationMs = recordDurationMS + recordTimeMS;

        if (totalDurationMs > maxDurationMS) {
            totalDurationMs = maxDurationMS;
        }

        return totalDurationMs;
    }

    @Override
    public int getDurationCount() {
        return count;
    }

    /**
     * Derives the part directory again and clears an existing one at once; count and the part
     * lists are left as they are.
     */
    @Override
    public void setOutputFilePath(String filePath) {
        outputFilePath = filePath;

        updateFileNamePrefix();
    }

    private void updateFileNamePrefix() {
        // "/mnt/sdcard/opentalk/video/test.mp4" gives the directory ".../video/test", the prefix
        // ".../video/test/_" and, with count 0, the part ".../video/test/_0".
        try {
            // Appends ".mp4" when it is missing, so the cut below always has a suffix to remove.
            if (!outputFilePath.endsWith(SUFFIX_MP4)) {
                outputFilePath = outputFilePath + SUFFIX_MP4;
            }

            File outputFile = new File(outputFilePath);

            tempRecordDir = outputFilePath.substring(0, outputFilePath.length() - SUFFIX_MP4.length());

            File file = new File(tempRecordDir);
            // An existing directory of that name is deleted with its contents, so parts left from
            // an earlier session are dropped.
            if (file.exists() && file.isDirectory()) {
                FileUtils.deleteDir(file);
            }

            fileNamePrefix = file + "/_";
            updateFilePartName();

            LogUtils.LogShitou(TAG, "fileNamePrefix=" + fileNamePrefix + ", fileNamePartName=" + fileNamePartName);
        }
        catch (Exception e) {
            e.printStackTrace();
            ExceptionsUtils.getStackTrace(e);
            // Any exception while deriving the names is reported as ERROR_OUTPUT_FILE_PATH_ERROR,
            // and the previous names stay in use.
            if (clipCallback != null) {
                clipCallback.onError(ErrorCode.ERROR_OUTPUT_FILE_PATH_ERROR);
            }
        }
    }

    @Override
    public void deletePart(int count) {

    }

    /**
     * Undoes the newest part: deletes its file, drops both list entries and restores the total
     * from the entry before, so [3200, 5700] becomes [3200] with recordDurationMS 3200. With no
     * entries left the lookup throws and the total resets to 0; with no parts at all nothing
     * happens.
     */
    @Override
    public void deletePart() {
        if (videoPathLists.size() > 0) {
            String fileName = videoPathLists.get(videoPathLists.size() - 1);
            File file = new File(fileName);
            file.delete();

            videoPathLists.remove(videoPathLists.size() - 1);
            videoTimeLists.remove(videoTimeLists.size() - 1);

            try {
                recordDurationMS = videoTimeLists.get(videoTimeLists.size() - 1);
            }
            catch (Exception e) {
                e.printStackTrace();
                recordDurationMS = 0;
            }

            // count drops so the next part reuses the deleted part's name.
            count--;
            updateFilePartName();
        }
    }

    public int getCount() {
        return count;
    }

    /**
     * 合成各段视频，然后删除临时目录
     *
     * @param videoPathLists
     * @param targetPath
     * @return false if the output wasn't written; the parts are then kept
     */
    private boolean merge(final List<String> videoPathLists, final String targetPath) {
        boolean isOK = false;
        try {
            isOK = appendMp4(videoPathLists, targetPath);

            if (isOK) {
                // The temporary directory is taken as the parent of the first part.
                File tempRecordDir = new File(videoPathLists.get(0)).getParentFile();
                FileUtils.deleteDir(tempRecordDir);
            }
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        return isOK;
    }

    /**
     * Each call starts a new merge thread, so onRecordingfinished and merge errors arrive off the
     * main thread.
     */
    @Override
    public void finishRecording() {
        new MergeThread().start();
    }

    /**
     * Parses every part with MovieCreator, collects audio tracks (handler "soun") and video tracks
     * ("vide") in list order, and joins each group end to end with AppendTrack into one Movie,
     * audio first.
     */
    public static boolean appendMp4(List<String> mp4Lists, String targetVideoPath) {
        boolean isOK = false;
        List<Movie> mp4List = new ArrayList<Movie>();

        List<Track> audioTracks = new ArrayList<Track>();
        List<Track> videoTracks = new ArrayList<Track>();
        try {
            // An unreadable part fails the whole merge, so no partial output is reported.
            for (int i = 0; i < mp4Lists.size(); i++) {
                mp4List.add(MovieCreator.build(mp4Lists.get(i)));
            }
        }
        catch (IOException e) {
            e.printStackTrace();
            return false;
        }

        for (Movie m : mp4List) {
            for (Track t : m.getTracks()) {
                if (t.getHandler().equals("soun")) {
                    audioTracks.add(t);
                }
                if (t.getHandler().equals("vide")) {
                    videoTracks.add(t);
                }
            }
        }

        Movie result = new Movie();
        try {
            // A track kind found in no part is left out; an AppendTrack failure is only logged,
            // and the movie is still built from the tracks added so far.
            if (audioTracks.size() > 0) {
                result.addTrack(new AppendTrack(audioTracks.toArray(new Track[audioTracks.size()])));
            }
            if (videoTracks.size() > 0) {
                result.addTrack(new AppendTrack(videoTracks.toArray(new Track[videoTracks.size()])));
            }
        }
        catch (IOException e) {
            e.printStackTrace();
        }
        Container out = new DefaultMp4Builder().build(result);

        FileChannel fc = null;
        try {
            // Returns false if the target can't be opened. A failed write also leaves isOK
            // false.
            fc = new FileOutputStream(new File(targetVideoPath)).getChannel();
        }
        catch (Exception e) {
            e.printStackTrace();
            return false;
        }

        try {
            out.writeContainer(fc);
            // Set only after the whole container has been written to the channel.
            isOK = true;
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
        finally {
            // The channel is closed after a write attempt that succeeded or failed.
            if (fc != null) {
                try {
                    fc.close();
                }
                catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        mp4List.clear();

        return isOK;
    }

    //聚焦回调
    @Override
    public void onAutoFocus(boolean autoFocusSuccess, Camera camera) {

    }

}
