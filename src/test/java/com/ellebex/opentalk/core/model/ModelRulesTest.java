/*
 * Checks rules the model beans keep outside normal use: a token bean survives a Parcel round trip
 * with its flags, a check with station children serializes, station beans with one code are one
 * set key, and rescheduling Live's timers hands each new task to a timer. Each test builds its
 * beans directly, without a server.
 */
package com.ellebex.opentalk.core.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Parcel;

import com.ellebex.opentalk.core.OpentalkCore;
import com.ellebex.opentalk.core.state.ChatSessionManager;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.ByteArrayOutputStream;
import java.io.ObjectOutputStream;
import java.util.Arrays;
import java.util.HashSet;

/** Rules the SDK's beans keep when they are parceled, serialized, hashed or timed. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class, sdk = 35)
public class ModelRulesTest {

    @Test
    public void aParceledTokenKeepsItsDefaultFlag() {
        // Gson fills the bean from JSON fields, as a server reply would.
        EZAccessTokenBean bean = new Gson().fromJson("{\"id\":7,\"defaultFlag\":1,\"onlineFlag\":1}", EZAccessTokenBean.class);
        Parcel parcel = Parcel.obtain();
        bean.writeToParcel(parcel, 0);
        // The parcel must be rewound to 0 before reading, or the creator would read from the end
        // of the written data.
        parcel.setDataPosition(0);
        EZAccessTokenBean copy = EZAccessTokenBean.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        assertEquals(1, copy.getDefaultFlag());
        assertEquals(1, copy.getOnlineFlag());
    }

    @Test
    public void aCheckWithItsStationsSerializes() throws Exception {
        StationCheckV2CompreVO check = new StationCheckV2CompreVO();
        StationCheckV2CompreStationVO station = new StationCheckV2CompreStationVO();
        station.setStationCode("S1");
        check.setStationList(Arrays.asList(station));
        // writeObject throws NotSerializableException if anything reachable from the check, its
        // station objects included, is not serializable; the test passes by not throwing.
        new ObjectOutputStream(new ByteArrayOutputStream()).writeObject(check);
    }

    @Test
    public void stationsWithOneCodeAreOneKey() {
        StationInfo a = new StationInfo(), b = new StationInfo();
        a.setStationCode("S1");
        b.setStationCode("S1");
        DirectStationInfo c = new DirectStationInfo(), d = new DirectStationInfo();
        c.setStationCode("S1");
        d.setStationCode("S1");
        // Two beans with the same station code collapse to one HashSet entry, so equals and
        // hashCode agree for that code, for both bean types.
        assertEquals(1, new HashSet<>(Arrays.asList(a, b)).size());
        assertEquals(1, new HashSet<>(Arrays.asList(c, d)).size());
    }

    @Test
    public void aRestartedLiveTimeoutIsPending() {
        OpentalkCore core = new OpentalkCore();
        ChatSessionManager fsm = new ChatSessionManager(RuntimeEnvironment.getApplication(), core, OpentalkCore.Logger.DEFAULT);
        Live live = new Live();
        // The timeout tasks are inner classes, so they are created through fsm.
        ChatSessionManager.LiveInTimeoutTask inAgain = fsm.new LiveInTimeoutTask(5);
        ChatSessionManager.LiveInActiveTimeoutTask activeAgain = fsm.new LiveInActiveTimeoutTask();
        // Each timer is scheduled twice, the second time with the task kept for the check, and
        // only then cancelled.
        live.scheduleTimer_10(fsm.new LiveInTimeoutTask(5));
        live.scheduleTimer_10(inAgain);
        live.scheduleTimer_9(fsm.new LiveInActiveTimeoutTask());
        live.scheduleTimer_9(activeAgain);
        // Cancelling afterwards does not reset a task's scheduled time, so the check below still
        // tells whether the replacement was scheduled.
        live.cancelTimer_10();
        live.cancelTimer_9();
        // a task that a timer took has its time set; one that was dropped has none
        assertTrue(inAgain.scheduledExecutionTime() > 0);
        assertTrue(activeAgain.scheduledExecutionTime() > 0);
    }
}
