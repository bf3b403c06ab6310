/*
 * Drives OpenTalk4JS as a page would, through execute with a method name and JSON arguments. It
 * runs against a local StandInServer and reads what the page receives. Each Page wraps a
 * PageWebview, which records callback and evalJS lines, and a plug-in started as the runtime
 * starts it. await pumps the main looper until a wanted line appears. Tests cover login, group and
 * member queries, talk between two pages, and a single call that returns a page to its group. All
 * plug-ins are logged out and the server is closed after each test.
 */
package com.az.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Looper;

import com.ellebex.opentalk.sdk.engine.OpentalkEngine;
import com.ellebex.opentalk.server.StandInServer;

import org.json.JSONArray;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import io.dcloud.PageWebview;
import io.dcloud.PandoraEntry;

/** The page's calls to OpenTalk4JS and what the page gets back, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class PageBridgeTest {
    /**
     * Started fresh for each test on a free port with DEFAULT_DATA.
     */
    private StandInServer server;
    /**
     * Every Page adds its plug-in here so that tearDown can log each one out.
     */
    private final List<OpenTalk4JS> plugins = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        server = StandInServer.start(0, StandInServer.DEFAULT_DATA);
        // The plug-in takes its server address from this system property, so it must be set before
        // any Page starts.
        System.setProperty("opentalk.server", "127.0.0.1:" + server.getPort());
        // READ_PHONE_STATE is granted up front so that start-up does not stop on a permission
        // check.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
    }

    @After
    public void tearDown() throws Exception {
        for (OpenTalk4JS plugin : plugins) {
            // Logging out each plug-in before the server closes keeps its connection from
            // outliving the test; "bye" is only a callback id.
            plugin.loginOut(new PageWebview(null), new JSONArray("[\"bye\"]"));
        }
        server.close();
        System.clearProperty("opentalk.server");
    }

    /** A page with the plug-in started as the runtime starts it. */
    private class Page {
        /**
         * The webview needs a set-up PandoraEntry activity because onStart takes its activity.
         */
        final PageWebview webview = new PageWebview(Robolectric.buildActivity(PandoraEntry.class).setup().get());
        final OpenTalk4JS plugin = new OpenTalk4JS();

        Page() {
            plugin.onStart(webview.getActivity(), null, new String[0]);
            plugins.add(plugin);
        }

        /**
         * The first JSON element of args is the callback id, which shows up again in the page's
         * "callback <id>" lines.
         */
        void call(String method, String args) throws Exception {
            plugin.execute(webview, method, new JSONArray(args));
        }

        /** Runs the main looper until the page got a line starting with prefix, at most 10 s. */
        String await(String prefix) throws InterruptedException {
            // Lines arrive from background threads through posts to the main looper, so each round
            // runs the looper for 20 ms and then scans.
            for (long end = System.currentTimeMillis() + 10_000; System.currentTimeMillis() < end; ) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
                // Locking webview.lines keeps the scan and the removal from overlapping with lines
                // being added.
                synchronized (webview.lines) {
                    for (String line : webview.lines) {
                        if (line.startsWith(prefix)) {
                            // The matched line is removed so that a later await with the same
                            // prefix cannot match it again.
                            webview.lines.remove(line);
                            return line;
                        }
                    }
                }
                // Sleeping between rounds gives the engine's network threads time to deliver.
                Thread.sleep(20);
            }
            throw new AssertionError("no " + prefix + " in 10 s; got " + webview.lines);
        }

        /** Logs in, lists the groups (the SDK keeps them) and joins group 101. */
        Page inGroup(String login) throws Exception {
            // The password is the login name plus "123", for example alice gives alice123.
            call("Login", "[\"cb1\",\"" + login + "\",\"" + login + "123\"]");
            await("callback cb1 OK ");
            call("getGroups", "[\"cb2\"]");
            await("callback cb2 OK ");
            call("groupMemberQueryById", "[\"cb3\",1,101]");
            await("callback cb3 OK ");
            call("inChatGroup", "[\"cb4\",101]");
            // Joining is confirmed by the talkOnChatInSuccess evalJS line, not by the cb4
            // callback.
            await("evalJS javascript:talkOnChatInSuccess()");
            return this;
        }
    }

    @Test
    public void loginGivesTheUserAndTheGroupsAndMembersAsked_wrongPasswordAnError() throws Exception {
        Page page = new Page();
        page.call("Login", "[\"cb1\",\"alice\",\"wrong\"]");
        // A wrong password gives the ERROR callback with the failed-login text.
        assertEquals("callback cb1 ERROR 登录失败", page.await("callback cb1 "));
        page.call("Login", "[\"cb2\",\"alice\",\"alice123\"]");
        // substring(16) drops the "callback cb2 OK " prefix: "callback " is 9 characters, "cb2" is
        // 3 and " OK " is 4. The rest is JSON with alice's user id, 1002.
        assertEquals(1002, new org.json.JSONObject(page.await("callback cb2 OK ").substring(16)).getInt("userid"));
        page.call("getGroups", "[\"cb3\"]");
        JSONArray groups = new JSONArray(page.await("callback cb3 OK ").substring(16));
        // Groups come back in server order, Station One and then Officers.
        assertEquals("Station One,Officers", groups.getJSONObject(0).getString("groupName") + "," + groups.getJSONObject(1).getString("groupName"));
        // [cb, page, groupId]: the members of the group asked for, group 102 of two officers
        page.call("groupMemberQueryById", "[\"cb4\",1,102]");
        JSONArray members = new JSONArray(page.await("callback cb4 OK ").substring(16));
        assertEquals("Chief Wang,Alice Li", members.getJSONObject(0).getString("userName") + "," + members.getJSONObject(1).getString("userName"));
        page.call("groupMemberOnlineQueryById", "[\"cb5\",101]");
        // The trailing "[" only checks that the online list is a JSON array.
        page.await("callback cb5 OK [");
        page.call("loginOut", "[\"cb6\"]");
        assertEquals("callback cb6 OK 退出登录成功", page.await("callback cb6 "));
    }

    @Test
    public void talkIsHeardOnTheOtherPageByName() throws Exception {
        Page alice = new Page().inGroup("alice");
        Page bob = new Page().inGroup("bob");
        // Alice's page is told that user 1003, bob, joined group 101.
        alice.await("evalJS javascript:talkOnUserJoinGroup('1003,101')");
        alice.call("pttDown", "[\"cb5\"]");
        // Alice's own talk start comes through loadUrl rather than evalJS.
        alice.await("loadUrl javascript:talkOnSendStartSuccess()");
        // Bob sees the talker by user name, not by id.
        bob.await("evalJS javascript:talkOnReceiveStart('Alice Li')");
        bob.call("pttDown", "[\"cb5\"]"); // the same level as the talker: no floor
        bob.await("evalJS javascript:talkOnSendStartError()");
        alice.call("pttUp", "[\"cb6\"]");
        alice.await("evalJS javascript:talkOnSendEnd()");
        // Releasing the key must end the talk on both pages.
        bob.await("evalJS javascript:talkOnReceiveEnd()");
        bob.call("outChatGroup", "[\"cb7\"]");
        bob.await("evalJS javascript:talkOnChatOut()");
    }

    @Test
    public void incomingSingleCallIsLeftAndThePageIsBackInItsGroup() throws Exception {
        Page alice = new Page();
        // Read right after alice's page starts and before bob's page is made, so this is the
        // engine Global holds for alice.
        OpentalkEngine aliceEngine = Global.getInstance().engine;
        alice.inGroup("alice");
        Page bob = new Page().inGroup("bob");
        // Alice's engine calls bob, user 1003, into a single group.
        aliceEngine.inSingleGroup(1003);
        // Bob's page must end up back in a chat, reported as talkOnChatInSuccess.
        bob.await("evalJS javascript:talkOnChatInSuccess()");
        assertFalse(bob.webview.lines.toString(), bob.webview.lines.toString().contains("talkOnChatInFailed"));
    }
}
