/*
 * Calls OpenTalk4JS.videoPlay with a URL and then videoPlayLocal with the path stored in Global,
 * takes each intent the host was asked to start, and builds VideoPlayActivity from it with open.
 * open checks that the progress bar shows and returns the VideoView, whose shadow reports the URI
 * given to it and its playback state.
 */
package com.az.app;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.VideoView;

import io.dcloud.PageWebview;
import io.dcloud.PandoraEntry;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowVideoView;

/** videoPlay and videoPlayLocal open the player on the page's URL / the recorded file. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class VideoPlayTest {

    @Test
    public void videoPlayAndVideoPlayLocalOpenThePlayer() throws Exception {
        PandoraEntry host = Robolectric.setupActivity(PandoraEntry.class);
        PageWebview page = new PageWebview(host);
        OpenTalk4JS feature = new OpenTalk4JS();

        // The second array element is the URL the player must show.
        feature.videoPlay(page, new JSONArray("['cb1','http://127.0.0.1/v/1.mp4',true]"));
        VideoView video = open(shadowOf(host).getNextStartedActivity());
        assertEquals("http://127.0.0.1/v/1.mp4", shadowOf(video).getVideoURIString());
        // Setting up the player already starts playback.
        assertEquals(ShadowVideoView.START, shadowOf(video).getCurrentVideoState());

        // videoPlayLocal takes no arguments and plays whatever Global.videoLocalUrl holds, the
        // field RecordingTest reads the merged file's path from.
        Global.getInstance().videoLocalUrl = "/mnt/sdcard/opentalk/video/temp/1.mp4";
        feature.videoPlayLocal(page, new JSONArray());
        video = open(shadowOf(host).getNextStartedActivity());
        assertEquals("/mnt/sdcard/opentalk/video/temp/1.mp4", shadowOf(video).getVideoURIString());
    }

    private static VideoView open(Intent intent) {
        VideoPlayActivity player = Robolectric.buildActivity(VideoPlayActivity.class, intent).setup().get();
        // The progress bar is visible right after setup.
        assertEquals(View.VISIBLE, player.findViewById(R.id.progress_bar).getVisibility());
        return player.findViewById(R.id.video_view);
    }
}
