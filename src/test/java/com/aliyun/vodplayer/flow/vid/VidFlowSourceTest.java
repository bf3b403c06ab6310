/*
 * Checks how VidFlowSource turns a play-info response into media info: qualities keyed by
 * definition name, each mapped to its play URL, plus the duration. It also checks the quality name
 * and forced flag taken from the FlowConfig. Each test builds a PlayInfoResponse from literal JSON
 * and feeds it to onPlayInfoResponse. It then reads the result back through getMediaInfo.
 */
package com.aliyun.vodplayer.flow.vid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.aliyun.vodplayer.core.FlowConfig;
import com.aliyun.vodplayer.core.flow.FlowEvents;
import com.aliyun.vodplayer.media.AliyunMediaInfo;
import com.aliyun.vodplayer.media.AliyunVidSource;
import com.aliyun.vodplayer.playinfo.response.PlayInfoResponse;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class VidFlowSourceTest {

    @Test
    public void playInfoGivesMediaInfoQualitiesUrlsAndDuration() throws Exception {
        // Duration comes as the string "12.5" here and as the number 7 in the next test, so both
        // JSON forms must parse.
        PlayInfoResponse response = PlayInfoResponse.fromJson(new JSONObject("{\"RequestId\":\"r1\","
                + "\"PlayInfoList\":{\"PlayInfo\":["
                + "{\"Definition\":\"FD\",\"PlayURL\":\"http://v/fd.mp4\",\"Duration\":\"12.5\"},"
                + "{\"Definition\":\"HD\",\"PlayURL\":\"http://v/hd.mp4\",\"Duration\":\"12.5\"}]}}"));
        VidFlowSource flow = new VidFlowSource(new FlowConfig());
        // A one-element array lets the anonymous callback set a flag that the test can read
        // afterwards.
        final boolean[] completed = {false};
        flow.onPlayInfoResponse(response, new FlowEvents.FlowCallback() {
            public void onComplete() {
                completed[0] = true;
            }
        });

        // The callback must have run before onPlayInfoResponse returned, since nothing here waits
        // for it.
        assertTrue(completed[0]);
        AliyunMediaInfo info = flow.getMediaInfo();
        Map<String, String> qualities = info.getQualities();
        // The key order FD, HD is the order of the PlayInfo list, so the map must keep insertion
        // order.
        assertEquals("[FD, HD]", qualities.keySet().toString());
        assertEquals("http://v/fd.mp4", qualities.get("FD"));
        assertEquals("http://v/hd.mp4", qualities.get("HD"));
        // "12.5" seconds comes back as 12, so the fraction is dropped.
        assertEquals(12, info.getDuration());
    }

    @Test
    public void unknownDefinitionKeepsItsNameAndMissingListGivesEmptyInfo() throws Exception {
        VidFlowSource flow = new VidFlowSource(new FlowConfig());
        // A null callback must be accepted without failing.
        flow.onPlayInfoResponse(PlayInfoResponse.fromJson(new JSONObject("{\"PlayInfoList\":{\"PlayInfo\":["
                + "{\"Definition\":\"OD\",\"PlayURL\":\"http://v/od.mp4\",\"Duration\":7},"
                + "{\"Definition\":\"AUTO\",\"PlayURL\":\"http://v/x.m3u8\",\"Duration\":7}]}}")), null);
        Map<String, String> qualities = flow.getMediaInfo().getQualities();
        assertEquals("http://v/od.mp4", qualities.get("OD"));
        assertEquals("http://v/x.m3u8", qualities.get("AUTO"));

        // A response with no PlayInfoList still parses, to a response whose list is null.
        PlayInfoResponse noList = PlayInfoResponse.fromJson(new JSONObject("{\"RequestId\":\"r2\"}"));
        assertNotNull(noList);
        assertNull(noList.getPlayInfoList());
        // Feeding this empty response after the full one must replace the earlier info, not merge
        // with it: qualities end up empty and duration 0.
        flow.onPlayInfoResponse(noList, null);
        assertTrue(flow.getMediaInfo().getQualities().isEmpty());
        assertEquals(0, flow.getMediaInfo().getDuration());
    }

    @Test
    public void sourceSetThroughFlowConfigGivesItsQualityAndForcedFlag() {
        FlowConfig config = new FlowConfig();
        // With no source set on the config, the quality name defaults to "OD".
        assertEquals("OD", new VidFlowSource(config).getQualityName());
        AliyunVidSource source = new AliyunVidSource();
        source.setQuality("HD");
        source.setForceQuality(true);
        // The source is set before the VidFlowSource is built, so the constructor is what reads it
        // from the config.
        config.setVidSource(source);
        VidFlowSource flow = new VidFlowSource(config);
        assertEquals("HD", flow.getQualityName());
        assertTrue(flow.isForceQuality());
    }
}
