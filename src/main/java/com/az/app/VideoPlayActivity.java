/*
 * Plays a video chosen by intent extras: PLAY_TYPE picks LOCAL, which takes the path from
 * Global.videoLocalUrl, or ORIGIN, which reads the URL extra and the VIDEO_TYPE flag. onCreate
 * binds the views and starts playback through videoViewPlay, where a VideoView with a
 * MediaController plays the URI while a progress spinner shows until the player is prepared. The
 * class also holds a MediaPlayer drawn on a SurfaceView with a SeekBar, kept in step by a handler
 * message that re-posts itself every second. onDestroy stops the VideoView if it is still playing.
 */
package com.az.app;

import android.graphics.Color;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.MediaController;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import com.ellebex.opentalk.clip.utils.Formatter;
import com.ellebex.opentalk.core.model.LogUtils;

import java.io.IOException;

public class VideoPlayActivity extends BaseActivity implements SurfaceHolder.Callback {

    private static final String TAG = "VideoPlayActivity";
    private SurfaceView surfaceView;
    private SeekBar seekBar;
    private SurfaceHolder holder;
    private MediaPlayer player;
    private TextView positionTxt, durationTxt;
    private ProgressBar progressBar;
    public static final String VIDEO_TYPE = "videoType"; //跳转页面携带的视频类型参数
    public static final String PLAY_TYPE = "playType"; //跳转页面携带的视频播放类型参数
    /**
     * Values of the PLAY_TYPE extra; OpenTalk4JS sends LOCAL from videoPlayLocal and ORIGIN from
     * videoPlay.
     */
    public static final int LOCAL = 1;
    public static final int ORIGIN = 2;
    public static final String URL =  "url"; //跳转页面携带的url播放地址

    private VideoView videoView;

    /**
     * Each message refreshes the SeekBar from the player position, and showVideoProgressInfo then
     * schedules the next one, so updates repeat every second until stopUpdateTimer removes the
     * pending message.
     */
    private Handler progressUpdateTimer = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            showVideoProgressInfo();
        }
    };

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.app_mfs_activity_video_play);
        surfaceView = (SurfaceView)findViewById(R.id.surfaceView);
        seekBar = (SeekBar) findViewById(R.id.seekBar);
        progressBar = (ProgressBar) findViewById(R.id.progress_bar);
        positionTxt = (TextView) findViewById(R.id.tv_currentProgress);
        durationTxt = (TextView) findViewById(R.id.tv_totalProgress);
        videoView = (VideoView) findViewById(R.id.video_view);

        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        videoViewPlay();
    }

    private void mediaPlayerPlay() {
        if (getIntent() != null){
            String url = getIntent().getStringExtra(URL);
            player = new MediaPlayer();
            try {
                player.setDataSource(this, Uri.parse(url));
                holder = surfaceView.getHolder();
                holder.addCallback(this);

                player.prepare(); //需要准备一定时间
                player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(MediaPlayer mp) {
                        player.start();
                        player.setLooping(true);
                    }
                });

                //设置进度条最大值
                seekBar.setMax(player.getDuration());
                seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                    @Override
                    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                        LogUtils.LogShitou(TAG, "---onProgressChanged---" + progress + "---" + fromUser);
                        if (player != null) {
                            player.seekTo(progress);
                            int videoTotalTime = player.getDuration();
                            // The SeekBar maximum is the duration, so this works out to progress
                            // itself; for progress 3000 of a 60000 ms clip it gives 3000 * 60000 /
                            // 60000 = 3000 ms, shown as formatted time.
                            int currentPosition = (progress * videoTotalTime) / seekBar.getMax();
                            positionTxt.setText(Formatter.formatTime(currentPosition));

                        }
                    }

                    @Override
                    public void onStartTrackingTouch(SeekBar seekBar) {
                    }

                    @Override
                    public void onStopTrackingTouch(SeekBar seekBar) {
                        if (player != null) {
                            player.seekTo(seekBar.getProgress());
                            int videoTotalTime = player.getDuration();
                            int currentPosition = (seekBar.getProgress() * videoTotalTime) / seekBar.getMax();
                            positionTxt.setText(Formatter.formatTime(currentPosition));
                        }
                    }
                });
                positionTxt.setText("00:00");
                durationTxt.setText(Formatter.formatTime(player.getDuration()));
                startUpdateTimer();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
}

    //更新进度条方法
    private void showVideoProgressInfo() {
        seekBar.setProgress(player.getCurrentPosition());
        startUpdateTimer();
    }

    //启动UIHandler定时器，一秒钟更新一次
    private void startUpdateTimer(){
        LogUtils.LogShitou(TAG,"播放进度更新--- ");
        // Any pending message is removed first so only one update is ever scheduled, and repeated
        // calls do not stack timers.
        progressUpdateTimer.removeMessages(0);
        progressUpdateTimer.sendEmptyMessageDelayed(0,1000);
    }

    //清除定时器
    private void stopUpdateTimer(){
        progressUpdateTimer.removeMessages(0);
    }


    /**
    * @功能: VideoView 播放
    */
    private void videoViewPlay(){
        if (getIntent() != null){
            try{
                // A missing PLAY_TYPE extra falls back to LOCAL.
                int type = getIntent().getIntExtra(PLAY_TYPE, LOCAL);
                String videoPath = "";
                boolean isFullScreen = false;
                switch (type){
                    case LOCAL:
                        videoPath = Global.getInstance().videoLocalUrl;
                        isFullScreen = false;
                        break;
                    case ORIGIN:
                        videoPath = getIntent().getStringExtra(URL);
                        isFullScreen =  getIntent().getBooleanExtra(VIDEO_TYPE, false );
                        break;
                    default:
                        // Any other type stops here with a toast, before the spinner is shown or
                        // any URI is set.
                        Toast.makeText(this, "视频播放路径异常！", Toast.LENGTH_SHORT).show();
                        return;
                }

                // The spinner stays visible until onPrepared hides it.
                progressBar.setVisibility(View.VISIBLE);
                Uri videoUri = Uri.parse(videoPath);
                final MediaController controller = new MediaController(this);
                // Only ORIGIN mode can set this flag, from VIDEO_TYPE; LOCAL always shows the
                // controller.
                if (isFullScreen) {
                    controller.setVisibility(View.GONE);
                    //开始播放就什么控制条都不显示了
                }else {
                    controller.setVisibility(View.VISIBLE);
                }
                videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(MediaPlayer mp) {
                        progressBar.setVisibility(View.GONE);
                        mp.setOnInfoListener(new MediaPlayer.OnInfoListener() {
                            @Override
                            public boolean onInfo(MediaPlayer mp, int what, int extra) {
                                if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START){
                                    //renderingStart 将第一帧图像变成 透明。
                                    videoView.setBackgroundColor(Color.TRANSPARENT);
                                }
                                // Returning true reports every info event as handled, not only the
                                // rendering-start one.
                                return true;

                            }
                        });

                    }
                });
                // The controller and listener are attached before the URI is set and start is
                // called, so the prepared callback is already in place when preparation finishes.
                videoView.setMediaController(controller);
                videoView.setVideoURI(videoUri);
                videoView.start();
                videoView.requestFocus();
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }


    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // Registered as a holder callback only inside mediaPlayerPlay, after player has been
        // assigned.
        player.setDisplay(holder);
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {

    }

    @Override
    protected void onDestroy() {
        // Playback is stopped only when it is still running at teardown.
        if (videoView.isPlaying()) {
            videoView.stopPlayback();
        }
        super.onDestroy();
    }
}
