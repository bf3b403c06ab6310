/*
 * Records a short video in press-and-hold segments, lets the user undo the last segment, then
 * uploads the joined file and reports the outcome to the web page. RecordTouchListener starts and
 * stops ClipSurfaceView, and its ClipCameraCallback events feed ClipProgressBar and, through
 * handler, the timer text. updateUI then decides which buttons show and which are enabled. Undo
 * takes two clicks, pre marking the last segment and delete removing it, guarded by
 * isDeletePrepared and an IDLE record state. Next finishes recording, after which
 * onRecordingfinished uploads through the engine held in Global and closes the activity.
 */
package com.az.app;

import android.hardware.SensorManager;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.OrientationEventListener;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.az.app.utils.FileUtils;
import com.az.app.utils.NetworkUtil;
import com.ellebex.opentalk.clip.ClipProgressBar;
import com.ellebex.opentalk.clip.ClipSurfaceView;
import com.ellebex.opentalk.clip.ErrorCode;
import com.ellebex.opentalk.clip.IClipCallback;
import com.ellebex.opentalk.core.IOpentalkCore;
import com.ellebex.opentalk.core.OpentalkCore;
import com.ellebex.opentalk.core.model.FileVO;
import com.ellebex.opentalk.core.model.LogUtils;
import com.ellebex.opentalk.sdk.constant.Constant;
import com.ellebex.opentalk.sdk.engine.OpentalkEngine;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.List;

/**
 * 自定义录像接口
 */
public class CustomClipCameraActivity extends BaseActivity implements View.OnClickListener {

    private static final String TAG = "CustomClipCameraActivity";
    public static final int REQUEST_CODE_CLIP = 10;// onActivityResult requestCode
    public static final String EXTRA_FILEPATH = "filePath";// 生成的视频路径

    private static final int HANDLER_UPDATE_PROGRESSBAR_AND_TIMER = 1;
    private ClipSurfaceView clipCustomCameraView;
    private TextView iv_clip_custom_camera_record;
    private ImageView iv_clip_custom_camera_pre;
    private ImageView iv_clip_custom_camera_delete;
    private ImageView iv_clip_custom_camera_next;
    private ClipProgressBar cpb_clip_custom_camera;
    private TextView tv_timer;// 时间
    private FrameLayout layout_camera;
    /**
     * Each session's output file is named after the current time in milliseconds inside this
     * directory, and onCreate also clears the directory on a background thread.
     */
    private static final String TEMP_FILE_DIR_PREFIX = "/mnt/sdcard/opentalk/video/temp/";
    /**
     * Set by checkSDCard when external storage is not mounted; onClick then shows errorMsg and
     * ignores every button, while the hardware back key still reaches handleBack through
     * onKeyDown.
     */
    private boolean errorClick = false;
    private String errorMsg = "";
    /**
     * True between a click on pre, which marks the last segment, and either a click on delete or
     * the start of a new recording; updateUI swaps the pre and delete buttons on this flag.
     */
    private boolean isDeletePrepared = false;
    private static final SimpleDateFormat format = new SimpleDateFormat("ss:SS");

    private OrientationEventListener mOrientationListener = null;
    /**
     * Device rotation snapped to 0, 90, 180 or 270 by the orientation listener; it stays -1 until
     * the first reading, and then recording starts without a hint.
     */
    private int orientation = -1;

    private static final long MIN_DURATION = 5000;
    /**
     * One cap in milliseconds given to both the progress bar and the recorder; the minimum both
     * receive in onCreate is 2000.
     */
    private static final long MAX_DURATION = 15000;

    /**
     * Built during activity construction on the main thread, so its messages run there; callbacks
     * use it to refresh the timer text and redraw the progress bar.
     */
    private final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case HANDLER_UPDATE_PROGRESSBAR_AND_TIMER:
                    if (tv_timer != null) {
                        try {
                            tv_timer.setText(format.format(clipCustomCameraView.getDuration()));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    if (cpb_clip_custom_camera != null) {
                        cpb_clip_custom_camera.invalidate();
                    }
                    break;

            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.clip_custom_camera_activity);
        clipCustomCameraView = (ClipSurfaceView) findViewById(R.id.sv_clip_custom_camera_view);
        iv_clip_custom_camera_record = (TextView) findViewById(R.id.iv_clip_custom_camera_record);
        iv_clip_custom_camera_pre = (ImageView) findViewById(R.id.iv_clip_custom_camera_pre);
        iv_clip_custom_camera_delete = (ImageView) findViewById(R.id.iv_clip_custom_camera_delete);
        iv_clip_custom_camera_next = (ImageView) findViewById(R.id.iv_clip_custom_camera_next);
        cpb_clip_custom_camera = (ClipProgressBar) findViewById(R.id.cpb_clip_custom_camera);
        tv_timer = (TextView) findViewById(R.id.tv_timer);
        layout_camera = (FrameLayout) findViewById(R.id.layout_camera);

        clipCustomCameraView.setCallback(new ClipCameraCallback());
        long time = System.currentTimeMillis();
        // The time in milliseconds gives each session a fresh file name under the temp directory.
        clipCustomCameraView.setOutputFilePath(TEMP_FILE_DIR_PREFIX + time + ".mp4");

        // A touch listener is used rather than a click listener, so pressing starts a segment and
        // releasing stops it.
        iv_clip_custom_camera_record.setOnTouchListener(new RecordTouchListener());
        // Runs before the click listeners are attached, so a missing card blocks the buttons from
        // the very first click.
        checkSDCard();
        // 最长时间
        cpb_clip_custom_camera.setMaxDuration(MAX_DURATION);
        // 最短时间
        cpb_clip_custom_camera.setMinDuration(2000);

        // The view gets the same bounds as the bar, 15000 and 2000 ms, so both work from the same
        // limits.
        clipCustomCameraView.setMaxDuration(MAX_DURATION);
        clipCustomCameraView.setMinDuration(2000);

        cpb_clip_custom_camera.invalidate();
        findViewById(R.id.back).setOnClickListener(this);// 返回键
        iv_clip_custom_camera_pre.setOnClickListener(this);// 撤销
        iv_clip_custom_camera_delete.setOnClickListener(this);// 也是撤销
        iv_clip_custom_camera_next.setOnClickListener(this);// 下一步
        // With no segments yet, pre and next both start disabled.
        updateUI();

        startOrientationListener();

        // 清除temp下的旧文件
        new Thread() {
            public void run() {
                // Deleting on a separate thread keeps this file I/O off the main thread during
                // onCreate.
                FileUtils.deleteDir(TEMP_FILE_DIR_PREFIX);
            }
        }.start();
    }

    /**
     * Tracks device rotation so the next recording can be given an orientation hint; nothing is
     * set up once the activity is finishing.
     */
    private void startOrientationListener() {
        if (isFinishing()) {
            return;
        }
        mOrientationListener = new OrientationEventListener(CustomClipCameraActivity.this,
                SensorManager.SENSOR_DELAY_NORMAL) {
            public void onOrientationChanged(int orientation) {
                if (isFinishing()) {
                    return;
                }

                // Buckets degrees to the nearest quarter turn; for example, 300 becomes 270 and 20
                // becomes 0.
                if (orientation >= 315 || orientation < 45) {
                    CustomClipCameraActivity.this.orientation = 0;
                } else if (orientation >= 45 && orientation < 135) {
                    CustomClipCameraActivity.this.orientation = 90;
                } else if (orientation >= 135 && orientation < 225) {
                    CustomClipCameraActivity.this.orientation = 180;
                } else if (orientation >= 225 && orientation < 315) {
                    CustomClipCameraActivity.this.orientation = 270;
                }
            }
        };
        // Without a usable sensor the listener stays off, and orientation keeps -1 unless a
        // reading has already arrived.
        if (mOrientationListener.canDetectOrientation()) {
            mOrientationListener.enable();
        } else {
            mOrientationListener.disable();
        }
    }

    private void stopOrientationListener() {
        if (mOrientationListener != null) {
            mOrientationListener.disable();
        }
    }

    private void checkSDCard() {
        String state = Environment.getExternalStorageState();
        if (!state.equals(Environment.MEDIA_MOUNTED)) {
            errorClick = true;
            errorMsg = "SD卡错误";
            Toast.makeText(getApplicationContext(), errorMsg, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Receives recorder events. The bar is updated directly, while button state, toasts and timer
     * text go to the main thread through runOnUiThread or handler.
     */
    class ClipCameraCallback implements IClipCallback {

        @Override
        public void onRecordingStarted() {
            LogUtils.LogShitou(TAG, "onRecordingStarted");
        }

        @Override
        public void onRecordingStoped(final long totalDuration) {
            LogUtils.LogShitou(TAG, "onRecordingStoped totalDuration " + totalDuration);
            // The reported duration is passed to the bar's add and then reset2Last is called, so
            // the stopped segment is counted before the buttons are re-evaluated.
            cpb_clip_custom_camera.add(totalDuration);
            cpb_clip_custom_camera.reset2Last();
            runOnUiThread(new Runnable() {

                @Override
                public void run() {
                    updateUI();// 也是正常的进入onRecordingStoped就会调用到updateUI
                }
            });
            handler.sendEmptyMessage(HANDLER_UPDATE_PROGRESSBAR_AND_TIMER);
        }

        @Override
        public void onError(int errorCode) {
            LogUtils.LogShitou(TAG, "onError " + errorCode);
            // 9: 录制时长小于最短时长
            if (errorCode == ErrorCode.ERROR_RECORD_TOO_SHORT) {
                // Only the too-short code is handled: reset2Last runs without an add, so no
                // segment is counted. Any other code is only logged.
                cpb_clip_custom_camera.reset2Last();
                handler.sendEmptyMessage(HANDLER_UPDATE_PROGRESSBAR_AND_TIMER);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(getApplicationContext(), "视频录制过短，请重新录制", Toast.LENGTH_SHORT).show();
                    }
                });
            }
        }

        @Override
        public void onProgress(final long duration) {
            LogUtils.LogShitou(TAG, "onProgress " + duration);
            // Each tick moves the bar's current duration and posts a redraw together with a timer
            // refresh.
            cpb_clip_custom_camera.setCurrentDuration(duration);
            handler.sendEmptyMessage(HANDLER_UPDATE_PROGRESSBAR_AND_TIMER);
        }

        @Override
        public void onMaxDuration() {
            // Only logged; RecordTouchListener separately refuses a new press once the total
            // reaches the maximum.
            LogUtils.LogShitou(TAG, "onMaxDuration");
        }

        @Override
        public void onRecordingfinished(String videoLocalUrl) {// 完成录制，返回完整视频路径
            LogUtils.LogShitou(TAG, "onRecordingfinished " + videoLocalUrl);
            // Stored before the network check, so Global keeps the path even when no upload is
            // started.
            Global.getInstance().videoLocalUrl = videoLocalUrl;
            //点击完成，上传视频
            File file = new File(videoLocalUrl);
            // 创建一个opentalkEngine
            if (Global.getInstance().engine == null) {
                // Created once on first need and then reused through Global by later sessions.
                Global.getInstance().engine = new OpentalkEngine(
                        CustomClipCameraActivity.this, 3, Constant.HTTP_TEST, null,
                        OpentalkCore.Logger.DEFAULT);
            }

            // Without a network the method returns before finish, so the activity stays open with
            // the recorded file.
            if (!NetworkUtil.isNetworkAvailable(getApplicationContext())) {
                Toast.makeText(getApplicationContext(), "网络异常", Toast.LENGTH_SHORT).show();
                return;
            }

            Global.getInstance().engine.videoUpload(file,
                    new IOpentalkCore.OnVideoUploadListener() {

                        @Override
                        public void onSuccess(List<FileVO> result) {
                            if (result != null && result.size() > 0
                                    && result.get(0) != null) {
                                // Builds "id,encryptStr" from the first result; for example, id 42
                                // gives "42," followed by the string. A null or empty result sends
                                // nothing to the page.
                                String idAndEncryptStr = result.get(0).getId().intValue()
                                        + ","
                                        + result.get(0).getEncryptStr();
                                Global.getInstance().webView.evalJS("javascript:videoUploadSuccess('" + idAndEncryptStr + "')");
                            }
                        }

                        @Override
                        public void onFailed(Throwable t) {
                            t.printStackTrace();
                            Global.getInstance().webView.evalJS("javascript:videoUploadError()");
                        }
                    });
            // The page is told the upload has started and the activity closes at once; success or
            // failure reaches the page later through the listener above.
            Global.getInstance().webView.evalJS("javascript:videoUploadStart()");
            CustomClipCameraActivity.this.finish();
        }
    }

    private void handleBack() {

        // With no recorded segments there is nothing to lose, so the temp record directory is
        // deleted and the activity closes without asking.
        if (clipCustomCameraView.getDurationCount() == 0) {
            // 清除temp下文件
            FileUtils.deleteDir(clipCustomCameraView.getTempRecordDir());
            finish();
            return;
        }
        SelfDialog selfDialog = new SelfDialog(CustomClipCameraActivity.this);
        selfDialog.setTitle("是否放弃这段视频");
        selfDialog.setYesOnclickListener("确定", new SelfDialog.onYesOnclickListener() {
            @Override
            public void onYesClick() {
                // Deletion runs off the main thread, and dismiss and finish are posted back with
                // runOnUiThread because UI calls must run on the main thread.
                new Thread() {
                    public void run() {
                        // 清除temp下文件
                        FileUtils
                                .deleteDir(clipCustomCameraView.getTempRecordDir());
                        runOnUiThread(new Runnable() {
                            public void run() {
                                selfDialog.dismiss();
                                finish();
                            }
                        });
                    }
                }.start();

            }
        });
        selfDialog.setNoOnclickListener("取消", new SelfDialog.onNoOnclickListener() {
            @Override
            public void onNoClick() {
                selfDialog.dismiss();
            }
        });
        selfDialog.show();
    }

    @Override
    protected void handleScreenOff() {
        if(clipCustomCameraView!=null) {
            clipCustomCameraView.stopRecording();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed and routed to handleBack, and unlike onClick it is not blocked
        // by errorClick.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                handleBack();
                return true;
            default:
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onClick(View v) {
        if (errorClick == true) {
            Toast.makeText(getApplicationContext(), errorMsg,
                    Toast.LENGTH_SHORT).show();
            return;
        }
        switch (v.getId()) {
            case R.id.back:
                handleBack();
                break;
            case R.id.iv_clip_custom_camera_pre:// 开始撤销
            {
                // Undo step one runs only while the recorder is idle and no undo is already
                // marked; it marks the last segment on the bar and swaps pre for delete through
                // updateUI.
                if (clipCustomCameraView.getRecordState() != ClipSurfaceView.RecordState.IDLE) {
                    break;
                }
                if (isDeletePrepared) {
                    break;
                }
                cpb_clip_custom_camera.prepareDeleteLastDuration(true);
                cpb_clip_custom_camera.invalidate();
                isDeletePrepared = true;
                updateUI();
                break;
            }

            case R.id.iv_clip_custom_camera_delete:// 完成撤销
            {
                if (clipCustomCameraView.getRecordState() != ClipSurfaceView.RecordState.IDLE) {
                    break;
                }
                if (!isDeletePrepared) {
                    break;
                }
                // Undo step two removes the last segment from both the recorder and the bar,
                // clears the mark, and refreshes the buttons and the timer.
                clipCustomCameraView.deletePart();
                cpb_clip_custom_camera.delete();
                cpb_clip_custom_camera.prepareDeleteLastDuration(false);
                cpb_clip_custom_camera.reset2Last();
                cpb_clip_custom_camera.invalidate();
                isDeletePrepared = false;
                updateUI();
                handler.sendEmptyMessage(HANDLER_UPDATE_PROGRESSBAR_AND_TIMER);
                break;
            }

            case R.id.iv_clip_custom_camera_next:// 完成后待操作
            {
                if (clipCustomCameraView.getRecordState() != ClipSurfaceView.RecordState.IDLE) {
                    break;
                }
                // Allowed only while idle; the joined file comes back later through
                // onRecordingfinished.
                clipCustomCameraView.finishRecording();
                break;
            }
            default:
                break;
        }
    }

    private void updateUI() {
        if (isDeletePrepared) {// 表明当前在删除过程中，禁用

            iv_clip_custom_camera_delete.setVisibility(View.VISIBLE);
            iv_clip_custom_camera_pre.setVisibility(View.INVISIBLE);
            iv_clip_custom_camera_next.setVisibility(View.VISIBLE);

        } else {
            iv_clip_custom_camera_delete.setVisibility(View.INVISIBLE);
            iv_clip_custom_camera_pre.setVisibility(View.VISIBLE);
            iv_clip_custom_camera_next.setVisibility(View.VISIBLE);
            // Pre is enabled only when at least one segment exists.
            if (clipCustomCameraView.getDurationCount() > 0) {
                iv_clip_custom_camera_pre.setEnabled(true);
            } else {
                iv_clip_custom_camera_pre.setEnabled(false);
            }
        }
        // Next needs strictly more than the minimum; with a minimum of 2000, a total of 2000 ms
        // keeps it disabled and 2001 ms enables it.
        if (clipCustomCameraView.getDuration() > clipCustomCameraView
                .getMinDuration()) {
            iv_clip_custom_camera_next.setEnabled(true);
        } else {
            iv_clip_custom_camera_next.setEnabled(false);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the recorder, then turns off the orientation sensor listener.
        if (clipCustomCameraView != null) {
            clipCustomCameraView.releaseRecording();
        }
        stopOrientationListener();
    }

    class RecordTouchListener implements View.OnTouchListener {

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // Every action returns true, which keeps the gesture with this view, so ACTION_UP
            // arrives here after ACTION_DOWN and stops the segment.
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    iv_clip_custom_camera_record.setBackgroundResource(R.drawable.clip_custom_camera_record_down);
                    LogUtils.LogShitou(TAG, "clipCustomCameraView.getDuration()=" + clipCustomCameraView.getDuration());
                    if (clipCustomCameraView != null
                            && clipCustomCameraView.getRecordState() == ClipSurfaceView.RecordState.IDLE) {
                        // Once the total reaches the maximum, a new press is refused and the user
                        // is pointed to next instead.
                        if (clipCustomCameraView.getDurationCount() > 0
                                && clipCustomCameraView.getDuration() >= clipCustomCameraView
                                .getMaxDuration()) {
                            Toast.makeText(getApplicationContext(), "录制已达最大时长，请点击下一步进行上传",
                                    Toast.LENGTH_SHORT).show();
                            return true;
                        }
                        // Starting a new segment cancels any pending undo mark.
                        isDeletePrepared = false;
                        cpb_clip_custom_camera.prepareDeleteLastDuration(false);
                        updateUI();
                        cpb_clip_custom_camera.reset2Last();
                        // With -1 no reading has arrived yet; otherwise the recorder gets the hint
                        // from calculateOrientationHint.
                        if (orientation >= 0) {
                            clipCustomCameraView.startRecording(calculateOrientationHint(orientation));
                        } else {
                            clipCustomCameraView.startRecording();
                        }
                    }
                    break;
                case MotionEvent.ACTION_UP:
                    iv_clip_custom_camera_record.setBackgroundResource(R.drawable.clip_custom_camera_record_normal);
                    if (clipCustomCameraView != null) {
                        clipCustomCameraView.stopRecording();
                    }
                    break;
                default:
                    break;
            }
            return true;
        }
    }

    /**
     * Adds a quarter turn and wraps at 360; for example, 0 gives 90, 180 gives 270 and 270 gives
     * 0. Inputs are the snapped values set by the orientation listener.
     */
    private int calculateOrientationHint(int orientation) {
        int orientationHint = orientation + 90;
        if (orientationHint >= 360) {
            orientationHint = orientationHint - 360;
        }
        return orientationHint;
    }
}
