/*
 * Runs OpentalkEngine end to end against StandInServer on loopback. Tests log members in over
 * HTTP, start their engines to open the WebSocket, and check what the server makes the SDK report.
 * Listener replies go into one shared queue read by next(). Engine callbacks go into each Member's
 * own queue read by await(). Both loops idle Robolectric's main looper between polls so that work
 * posted to the main thread runs. The server address reaches the SDK through the opentalk.server
 * system property, which is set in setUp and cleared in tearDown.
 */
package com.ellebex.opentalk.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Looper;

import com.google.gson.Gson;
import com.ellebex.opentalk.core.IOpentalkCore;
import com.ellebex.opentalk.core.OpentalkCore;
import com.ellebex.opentalk.core.model.FileVO;
import com.ellebex.opentalk.core.model.GroupBean;
import com.ellebex.opentalk.core.model.LoginUser;
import com.ellebex.opentalk.core.model.MembersBean;
import com.ellebex.opentalk.core.model.body.Body_cmd_21;
import com.ellebex.opentalk.core.model.body.Body_cmd_8;
import com.ellebex.opentalk.core.state.Settings;
import com.ellebex.opentalk.server.StandInServer;
import com.ellebex.opentalk.sdk.engine.OpentalkEngine;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/** The SDK's jobs through OpentalkEngine, as the app drives it, against the stand-in server on loopback. */
@SuppressWarnings("unchecked")
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class, sdk = 35)
public class OpentalkEngineServerTest {

    private StandInServer server;
    /**
     * Each Member adds itself here when it is built, so tearDown can find the engines that were
     * started.
     */
    private final List<Member> members = new ArrayList<>();
    /**
     * A single queue serves every listener, so a test must read replies in the order it made the
     * requests; a reply left unread would be taken by the next call to next().
     */
    private final BlockingQueue<Object> replies = new LinkedBlockingQueue<>();

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the server take any free port, and the property below uses the port it
        // actually got, so each test gets a fresh server with fresh state.
        server = StandInServer.start(0, StandInServer.DEFAULT_DATA);
        System.setProperty("opentalk.server", "127.0.0.1:" + server.getPort());
        // the app's MainActivity asks for phone state before any login
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
    }

    @After
    public void tearDown() throws Exception {
        // Only engines that were started are stopped; a member that only logged in has no engine
        // running to stop.
        for (Member m : members) if (m.started) m.engine.stop();
        server.close();
        System.clearProperty("opentalk.server");
    }

    @Test
    public void loginThenStartLogsInOnTheWebSocket() throws Exception {
        Member alice = new Member();
        alice.engine.login("alice", "alice123", listener(IOpentalkCore.OnLoginListener.class));
        // next() blocks until the login listener reports; the user id and name checked next come
        // from the server's data file.
        LoginUser user = (LoginUser) next();
        assertEquals(1002, user.userid);
        assertEquals("Alice Li", user.userName);
        alice.engine.start();
        alice.started = true;
        // start opens the WebSocket, and the test passes once on8001Connected fires, recorded as
        // "8001".
        alice.await("8001");
    }

    @Test
    public void theReleaseServerIsReachedOverTls() {
        // With the property cleared, ServerConfig uses its own addresses for the release channel;
        // only the URL schemes are checked.
        System.clearProperty("opentalk.server");
        OpentalkCore.ServerConfig config = new OpentalkCore.ServerConfig();
        config.setEnvironment(Settings.BuildChannel.release);
        assertTrue(config.getBaseUrl().startsWith("https://"));
        assertTrue(config.getWsUrl().startsWith("wss://"));
        assertTrue(config.getServiceBaseUrl().startsWith("https://"));
    }

    @Test
    public void groupsComeWithTheirMembers() throws Exception {
        Member alice = loggedIn("alice");
        alice.engine.getGroups(listener(IOpentalkCore.OnGroupQueryListener.class));
        List<GroupBean> groups = (List<GroupBean>) next();
        assertEquals(2, groups.size());
        // Index 1 relies on the order in which the server returns the groups.
        assertEquals("Officers", groups.get(1).getGroupName());
        alice.engine.getGroupsAndUsers(listener(IOpentalkCore.OnGetGroupListener.class));
        assertEquals(4, ((List<GroupBean>) next()).get(0).getMembers().size());
        // The expected string pins both names and both levels of the first two members of group
        // 102, in the order the server returns them.
        alice.engine.groupMemberQueryById(RuntimeEnvironment.getApplication(), 102, 1, listener(IOpentalkCore.OnGroupMemberQueryByIdListener.class));
        List<MembersBean> officers = (List<MembersBean>) next();
        assertEquals("Chief Wang 5, Alice Li 3", officers.get(0).getUserName() + " " + officers.get(0).getLevel()
                + ", " + officers.get(1).getUserName() + " " + officers.get(1).getLevel());
    }

    @Test
    public void memberQueriesAnswerFromUsersDepartmentsAndWhoIsOnline() throws Exception {
        Member alice = online("alice");
        alice.engine.groupMemberOnlineQueryById(101, listener(IOpentalkCore.OnGroupMemberOnlineQueryByIdListener.class));
        // Serializing the whole reply with Gson also checks its length: exactly one online member,
        // user 1002, must come back, since no other member's engine was started.
        assertEquals("[{\"userId\":1002,\"onlineFlag\":1}]", new Gson().toJson(next()));
        alice.engine.groupMemberLocationQuery(101, listener(IOpentalkCore.OnGroupMemberLocationQueryListener.class));
        assertEquals(3, ((List<?>) next()).size());
        alice.engine.locationQueryByIds("1001,1003", listener(IOpentalkCore.OnGroupMemberLocationQueryListener.class));
        // Two ids go in and one entry is expected back.
        assertEquals(1, ((List<?>) next()).size());
        alice.engine.getUserInfo(1004, listener(IOpentalkCore.OnGetUserInfoListener.class));
        assertEquals("Carol Sun", ((MembersBean) next()).getUserName());
        alice.engine.getUserDepartmentRelation(listener(IOpentalkCore.OnGetUserDepartmentRelationListener.class));
        assertEquals(3, ((List<?>) next()).size());
        alice.engine.getUserDepartmentUserInfo("HFB", listener(IOpentalkCore.OnGetUserDepartmentRelationListener.class));
        assertEquals(4, ((List<?>) next()).size());
        alice.engine.companyUserInfoQuery(RuntimeEnvironment.getApplication(), listener(IOpentalkCore.OnCompanyUserInfoQueryListener.class));
        assertEquals(4, ((List<?>) next()).size());
    }

    @Test
    public void uploadedVideoGetsAnIdAndAPlayAuth() throws Exception {
        Member alice = loggedIn("alice");
        File video = File.createTempFile("clip", ".mp4");
        Files.write(video.toPath(), new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p'});
        alice.engine.videoUpload(video, listener(IOpentalkCore.OnVideoUploadListener.class));
        FileVO stored = ((List<FileVO>) next()).get(0);
        // The play auth is looked up by the id from the upload reply and must equal the encryptStr
        // from that same reply.
        alice.engine.getVideoPlayAuth("" + stored.getId(), listener(IOpentalkCore.OnGetVideoPlayAuthListener.class));
        assertEquals(stored.getEncryptStr(), next());
        video.delete();
    }

    @Test
    public void chatGroupInAndOut_butNotIntoAnotherUsersGroup() throws Exception {
        Member bob = online("bob");
        bob.engine.inChatGroup(101);
        bob.await("chatIn 101");
        bob.engine.outChatGroup();
        bob.await("chatOut");
        bob.engine.inChatGroup(102);
        // Group 102 is refused for this user, and the error code 10005 arrives through
        // onChatInFailed.
        bob.await("chatInFailed 10005");
    }

    @Test
    public void othersInTheGroupSeeOnlineJoinLeaveOffline() throws Exception {
        Member alice = inGroup("alice", 101);
        Member bob = online("bob");
        // This member already sits in group 101 and is told that user 1003 came online.
        alice.await("online 1003");
        bob.engine.inChatGroup(101);
        alice.await("join 1003");
        bob.engine.outChatGroup();
        alice.await("out 1003");
        bob.engine.stop();
        // Marked as not started so that tearDown does not stop this engine a second time.
        bob.started = false;
        alice.await("offline 1003");
    }

    @Test
    public void singleCallReachesTheCalleeAndEndsOnBothSides() throws Exception {
        Member alice = inGroup("alice", 101);
        Member bob = inGroup("bob", 101);
        alice.engine.inSingleGroup(1003);
        alice.await("singleIn 1003");
        // The callee's event carries the caller's id, 1002, taken from the call body.
        bob.await("singleInPassive 1002");
        alice.engine.outSingleGroup();
        alice.await("singleActiveOut");
        bob.await("singlePassiveOut");
    }

    @Test
    public void temporaryGroupInMembersAddRemoveOut() throws Exception {
        Member alice = inGroup("alice", 101);
        Member bob = inGroup("bob", 101);
        alice.engine.inTemporaryGroup(Arrays.asList(1003));
        // The trailing space makes the await a prefix match, and substring(13) removes the 13
        // characters of "tempInActive ". For example, "tempInActive 42" gives group id 42.
        int gid = Integer.parseInt(alice.await("tempInActive ").substring(13));
        bob.await("tempInPassive 1002");
        alice.engine.getTemporaryGroupMembers(gid, listener(IOpentalkCore.OnGetTemporaryGroupMembers.class));
        // The members come back with the creator first and the invited user second.
        assertEquals("[1002, 1003]", next().toString());
        alice.engine.addTemporaryGroup(Arrays.asList(1004));
        alice.await("tempAdd true");
        alice.engine.removeTemporaryGroup(1003);
        alice.await("tempRemove true");
        // Removing user 1003 also makes the server tell that user, who reports tempPassiveOut.
        bob.await("tempPassiveOut");
        alice.engine.outTemporaryGroup();
        alice.await("tempActiveOut");
    }

    @Test
    public void logoutEndsTheSession() throws Exception {
        Member alice = loggedIn("alice");
        alice.engine.logout(listener(IOpentalkCore.OnLogoutListener.class));
        // onSuccess takes no arguments here, so the listener proxy records its method name
        // instead.
        assertEquals("onSuccess", next());
    }

    /** Logs in with the data file's password (login + "123"). */
    private Member loggedIn(String login) throws Exception {
        Member m = new Member();
        m.engine.login(login, login + "123", listener(IOpentalkCore.OnLoginListener.class));
        assertTrue(next() instanceof LoginUser);
        return m;
    }

    /**
     * Logs in, starts the engine and waits for the WebSocket login, so the member counts as
     * online; started is set so tearDown stops it.
     */
    private Member online(String login) throws Exception {
        Member m = loggedIn(login);
        m.engine.start();
        m.started = true;
        m.await("8001");
        return m;
    }

    private Member inGroup(String login, int gid) throws Exception {
        Member m = online(login);
        // Joining needs the WebSocket, so this builds on online() and waits for the server's
        // confirmation of this gid.
        m.engine.inChatGroup(gid);
        m.await("chatIn " + gid);
        return m;
    }

    /** A member the way OpenTalk4JS makes one: engine, login, start; its callbacks become events. */
    private class Member extends SimpleOpentalkSdkCallback {
        final BlockingQueue<String> events = new LinkedBlockingQueue<>();
        /**
         * The engine reports to this Member itself, so every overridden callback below lands in
         * events.
         */
        final OpentalkEngine engine = new OpentalkEngine(RuntimeEnvironment.getApplication(), 3, 2, this, OpentalkCore.Logger.DEFAULT);
        boolean started;

        Member() {
            members.add(this);
        }

        /**
         * Idles the main looper until the event comes (earlier events are passed over), at most
         * 10 s; an event ending in a space is a prefix. Returns the event.
         */
        String await(String event) throws InterruptedException {
            // Events taken while searching are consumed and kept only for the failure message. A
            // later await can no longer see them, so a test must await events in the order they
            // arrive.
            List<String> seen = new ArrayList<>();
            for (long end = System.currentTimeMillis() + 10_000; System.currentTimeMillis() < end; ) {
                shadowOf(Looper.getMainLooper()).idle();
                String e = events.poll(20, TimeUnit.MILLISECONDS);
                // A trailing space marks a prefix: "chatIn " would match "chatIn 101", while
                // "chatOut" matches only itself.
                if (e != null && (event.endsWith(" ") ? e.startsWith(event) : e.equals(event))) return e;
                if (e != null) seen.add(e);
            }
            throw new AssertionError("no " + event + " in 10 s; got " + seen);
        }

        /**
         * The strings built here are exactly what the tests pass to await, so changing a format
         * breaks the tests that wait for it.
         */
        @Override public void on8001Connected() { events.add("8001"); }
        @Override public void onChatInSuccess(int gid) { events.add("chatIn " + gid); }
        @Override public void onChatInFailed(int err) { events.add("chatInFailed " + err); }
        @Override public void onChatOut() { events.add("chatOut"); }
        @Override public void onUserOnline(int uid, int gid) { events.add("online " + uid); }
        @Override public void onUserOffline(int uid, int gid) { events.add("offline " + uid); }
        @Override public void onUserJoinGroup(int uid, int gid, int type) { events.add("join " + uid); }
        @Override public void onUserOutGroup(int uid, int gid, int type) { events.add("out " + uid); }
        @Override public void onSendStartSuccess() { events.add("sendStart"); }
        @Override public void onSendStartError() { events.add("sendStartError"); }
        @Override public void onSendEnd() { events.add("sendEnd"); }
        @Override public void onReceiveStart(int uid, int sid) { events.add("receiveStart " + uid); }
        @Override public void onReceiveEnd() { events.add("receiveEnd"); }
        @Override public void onSingleInActiveSuccess(int uid) { events.add("singleIn " + uid); }
        @Override public void onSingleInPassiveSuccess(Body_cmd_8 body) { events.add("singleInPassive " + body.eruid); }
        @Override public void onSingleActiveOut() { events.add("singleActiveOut"); }
        @Override public void onSinglePassiveOut() { events.add("singlePassiveOut"); }
        @Override public void onTemporaryInActiveSuccess(int gid) { events.add("tempInActive " + gid); }
        @Override public void onTemporaryInPassiveSuccess(Body_cmd_21 body) { events.add("tempInPassive " + body.eruid); }
        @Override public void onTemporaryAdd(boolean ok) { events.add("tempAdd " + ok); }
        @Override public void onTemporaryRemove(boolean ok) { events.add("tempRemove " + ok); }
        @Override public void onTemporaryPassiveOut() { events.add("tempPassiveOut"); }
        @Override public void onTemporaryActiveOut() { events.add("tempActiveOut"); }
    }

    /** A listener of any of the SDK's listener types: onSuccess/onFailed put their argument into replies. */
    private <T> T listener(Class<T> type) {
        // Methods whose names start with "on" queue their first argument, or the method name when
        // there are no arguments. A null argument is queued as "null" because LinkedBlockingQueue
        // rejects null. Object methods such as toString and hashCode are invoked on the replies
        // queue, so the proxy can answer them.
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) ->
                method.getName().startsWith("on") ? replies.add(args == null ? method.getName() : args[0] == null ? "null" : args[0])
                        : method.invoke(replies, args)));
    }

    /** The next listener reply, idling the main looper, at most 10 s. */
    private Object next() throws InterruptedException {
        // Each round idles the main looper so that posted listener calls can run, then waits 20 ms
        // for a reply. It gives up after 10 s.
        for (long end = System.currentTimeMillis() + 10_000; System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            Object o = replies.poll(20, TimeUnit.MILLISECONDS);
            if (o != null) return o;
        }
        throw new AssertionError("no reply in 10 s");
    }
}
