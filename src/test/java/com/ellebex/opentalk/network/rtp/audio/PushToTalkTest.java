/*
 * Runs two OpentalkEngine instances in one Robolectric process, each sending RTP straight to the
 * other's loopback receive socket, and asserts on the callback names a dynamic proxy records for
 * each side. Each Side starts its engine, reaches its ChatSessionManager through reflection and
 * sets its user id; setUp then points each side's sender at the other, and tearDown stops both
 * engines. The JitterBuffer tests feed frames straight into a buffer whose sink records the first
 * sample of each played frame, so order and queue depth can be checked by calling drainQueue by
 * hand. The exception is the test that starts and stops the play thread.
 */
package com.ellebex.opentalk.network.rtp.audio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.ellebex.opentalk.core.OpentalkCore;
import com.ellebex.opentalk.core.audio.JitterBuffer;
import com.ellebex.opentalk.core.model.MembersBean;
import com.ellebex.opentalk.core.state.ChatSessionManager;
import com.ellebex.opentalk.network.rtp.Codecs.Codecs;
import com.ellebex.opentalk.sdk.GlobalSdk;
import com.ellebex.opentalk.sdk.RawOpentalkSdkCallback;
import com.ellebex.opentalk.sdk.engine.OpentalkEngine;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.SocketTimeoutException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Two members' engines, each with its own RTP media on a loopback port, wired to each other as the
 * server's join reply would wire them to the relay. Member 11 has level 5, member 22 level 1.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = Application.class)
public class PushToTalkTest {
    private Side high;
    private Side low;

    static class Side {
        final List<String> events = Collections.synchronizedList(new ArrayList<String>());
        final OpentalkEngine engine;
        final ChatSessionManager fsm;

        Side(int uid) throws Exception {
            // Each callback is recorded as its method name, plus a space and its first argument
            // when it has arguments, so a receive start for user 11 becomes "onReceiveStart 11".
            // Methods returning boolean get false and all others get null.
            RawOpentalkSdkCallback cb = (RawOpentalkSdkCallback) Proxy.newProxyInstance(getClass().getClassLoader(),
                    new Class[]{RawOpentalkSdkCallback.class}, (p, m, args) -> {
                        events.add(m.getName() + (args == null ? "" : " " + args[0]));
                        return m.getReturnType() == boolean.class ? false : null;
                    });
            engine = new OpentalkEngine(RuntimeEnvironment.getApplication(), 3, 0, cb, null);
            engine.start();
            // Reads the engine's private core field, then that core's private fsm field; renaming
            // either field breaks every test in this class.
            fsm = (ChatSessionManager) field(OpentalkCore.class, field(OpentalkEngine.class, engine, "core"), "fsm");
            fsm.getGlobalBundle().userid = uid;
        }

        void connectTo(Side other) {
            // Media bypass any relay: this sender targets the other side's own RTP socket with a
            // fixed ssrc of 7, so the two engines talk directly.
            fsm.getRtpSession().getSender().setRemote("127.0.0.1", other.fsm.getRtpSession().socket.getLocalPort());
            fsm.getRtpSession().getSender().setSsrc(7);
        }

        void await(String event) throws InterruptedException {
            // Polls every 50 ms up to 100 times, about 5 s, then fails with the recorded events in
            // the message. Events are never removed, so an event recorded earlier still satisfies
            // a later await.
            for (int i = 0; i < 100 && !events.contains(event); i++) {
                Thread.sleep(50);
            }
            assertTrue(events + " lacks " + event, events.contains(event));
        }
    }

    /**
     * Looks the field up on c itself, not on its superclasses, and reads it from o.
     */
    static Object field(Class<?> c, Object o, String name) throws Exception {
        Field f = c.getDeclaredField(name);
        f.setAccessible(true);
        return f.get(o);
    }

    static MembersBean member(int uid, int level) {
        MembersBean m = new MembersBean();
        m.setUserId(uid);
        m.setLevel(level);
        return m;
    }

    @Before
    public void setUp() throws Exception {
        System.setProperty("opentalk.server", "127.0.0.1:9");
        // The levels here decide the floor contest in the second test: user 11 at level 5 outranks
        // user 22 at level 1.
        GlobalSdk.getInstance().currentGroupMembers = Arrays.asList(member(11, 5), member(22, 1));
        high = new Side(11);
        low = new Side(22);
        high.connectTo(low);
        low.connectTo(high);
    }

    @After
    public void tearDown() {
        high.engine.stop();
        low.engine.stop();
    }

    @Test
    public void pttDownSendsVoiceThatTheOtherSideReceivesUntilRelease() throws Exception {
        high.engine.pttDown();
        high.await("onSendStartSuccess");
        low.await("onReceiveStart 11");
        // Reception must still be on while the talker holds the button; only the release below may
        // end it.
        assertFalse(low.events.contains("onReceiveEnd"));

        high.engine.pttUp();
        high.await("onSendEnd");
        low.await("onReceiveEnd");
    }

    @Test
    public void aLowerLevelCannotTakeTheFloorButAHigherOneCan() throws Exception {
        high.engine.pttDown();
        low.await("onReceiveStart 11");
        // The lower-level side presses while user 11 is talking and must be refused.
        low.engine.pttDown();
        low.await("onSendStartError");
        assertFalse(low.events.contains("onSendStartSuccess"));
        high.engine.pttUp();
        low.await("onReceiveEnd");

        // Clearing both lists is needed because awaits never consume events; otherwise the
        // "onReceiveStart 11" from the first round would satisfy the last await without a second
        // cut-off.
        low.events.clear();
        high.events.clear();
        low.engine.pttDown();
        high.await("onReceiveStart 22");
        high.engine.pttDown();
        high.await("onSendStartSuccess");
        // The talker of lower level is cut off: its receiver takes the higher one's voice.
        low.await("onReceiveStart 11");
    }

    @Test
    public void theSenderSendsNothingUntilTheServerAddressIsSet() throws Exception {
        DatagramSocket server = new DatagramSocket(0, InetAddress.getLoopbackAddress());
        server.setSoTimeout(1000);
        AudioLauncher launcher = new AudioLauncher(high.fsm, 0, "127.0.0.1", server.getLocalPort(), 1, new Codecs(), 101);
        launcher.startMedia();
        // The signal is sent before any setRemote, so the 1 s receive timeout must expire with
        // nothing arriving.
        launcher.setStopped(false);
        launcher.getSender().sendSignal('1');
        DatagramPacket d = new DatagramPacket(new byte[100], 100);
        try {
            server.receive(d);
            throw new AssertionError("sent before setRemote");
        } catch (SocketTimeoutException expected) {
        }

        launcher.getSender().setRemote("127.0.0.1", server.getLocalPort());
        server.receive(d);
        launcher.stopMedia();
        server.close();
        // A voice datagram: payload type 3, the talker's uid at 11..14, a 28-byte Speex frame.
        assertEquals(44, d.getLength());
        // Masking with 0x7f drops the top bit of the first byte, so the payload type reads 3
        // whether or not that bit is set; the 44-byte length is 16 bytes ahead of the frame plus
        // the 28-byte frame.
        assertEquals(3, d.getData()[0] & 0x7f);
        assertEquals(11, ByteBuffer.wrap(d.getData(), 11, 4).getInt());
    }

    @Test
    public void aSignalPacketWithoutPayloadLeavesTheReceiverRunning() throws Exception {
        RtpStreamReceiver receiver = low.fsm.getRtpSession().getReceiver();
        DatagramSocket s = new DatagramSocket(0, InetAddress.getLoopbackAddress());
        // A header-only datagram of 12 bytes with first byte 101. It is resent every 50 ms, at
        // most 100 times, until the receiver's packetCounter shows that it was counted.
        byte[] d = new byte[12];
        d[0] = 101;
        d[6] = 1;
        for (int i = 0; i < 100 && receiver.packetCounter == 0; i++) {
            s.send(new DatagramPacket(d, d.length, InetAddress.getLoopbackAddress(), low.fsm.getRtpSession().socket.getLocalPort()));
            Thread.sleep(50);
        }
        s.close();
        // Voice from the other side must still start reception afterwards, which shows that the
        // empty packet did not stop the receiver.
        high.engine.pttDown();
        low.await("onReceiveStart 11");
    }

    static JitterBuffer jitter(List<Short> played) {
        return new JitterBuffer(OpentalkCore.Logger.DEFAULT, new JitterBuffer.PlaybackSink() {
            public void onFrame(short[] samples, int len) {
                played.add(samples[0]);
            }

            public void onControl(int frameType) {
            }
        });
    }

    @Test
    public void theJitterBufferPlaysALateFrameBetweenTheTwoItBelongsBetween() {
        List<Short> played = new ArrayList<>();
        JitterBuffer jb = jitter(played);
        // Sequence numbers arrive as 1, 3, 2 with timestamps 160 apart. The three drainQueue calls
        // must play them as 1, 2, 3, so the late frame is put back in sequence order.
        jb.addFrame(new short[]{1}, 0, 1, 1, 160);
        jb.addFrame(new short[]{3}, 0, 1, 3, 480);
        jb.addFrame(new short[]{2}, 0, 1, 2, 320);
        for (int i = 0; i < 3; i++) {
            jb.drainQueue();
        }
        assertEquals(Arrays.asList((short) 1, (short) 2, (short) 3), played);
    }

    @Test
    public void theJitterPlayThreadStopsWhenStoppedRightAfterItsStart() throws Exception {
        JitterBuffer jb = jitter(new ArrayList<Short>());
        // The stop comes right after the start, with no wait. The join waits up to 2 s, and the
        // thread must have ended, so a stop that comes before the loop starts is not lost.
        jb.startPlayThread();
        Thread t = (Thread) field(JitterBuffer.class, jb, "playThread");
        jb.stopPlayThread();
        t.join(2000);
        assertFalse(t.isAlive());
    }

    @Test
    public void framesClearedAtStopNoLongerCountTowardsTheDepthALateArrivalWaitsFor() throws Exception {
        List<Short> played = new ArrayList<>();
        JitterBuffer jb = jitter(played);
        // Fills the buffer with 1000 frames, sequence 1 to 1000, at 160 timestamp units apart,
        // before stopping and resetting.
        for (int i = 1; i <= 1000; i++) {
            jb.addFrame(new short[]{0}, 0, 1, i, i * 160L);
        }
        jb.stopPlayThread();
        jb.reset();
        jb.addFrame(new short[]{1}, 0, 1, 1, 160);
        Thread.sleep(600);
        // 600 ms for a 20 ms frame: playback waits for a deeper buffer than these two frames
        jb.addFrame(new short[]{2}, 0, 1, 2, 320);
        jb.drainQueue();
        assertTrue(played.isEmpty());
        // Neither frame is played and both stay queued, so playback still waits for more depth and
        // the 1000 cleared frames are not counted toward it.
        assertEquals(2, jb.getQueueSize());
    }
}
