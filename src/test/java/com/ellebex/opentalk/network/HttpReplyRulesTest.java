/*
 * Runs HttpRequest's calls against a MockWebServer on a loopback port, reached through the
 * opentalk.server property, and checks how each reply becomes a success or a fail. Result collects
 * a call's answer and await polls for it while idling the main looper. Replies come in two
 * envelopes: C0, where status 1000 carries "body" with an error object, and C1, where status 100
 * carries "data" with an error string. Some calls parse replies by hand and report HTTP-level
 * failures as text.
 */
package com.ellebex.opentalk.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.ellebex.opentalk.core.OpentalkCore;
import com.ellebex.opentalk.core.crypto.HashUtil;
import com.ellebex.opentalk.core.crypto.QueryBuilder;
import com.ellebex.opentalk.core.model.FileVO;
import com.ellebex.opentalk.core.model.MfsLoginUser;
import com.ellebex.opentalk.core.state.ChatSessionManager;
import com.google.gson.Gson;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.json.JSONException;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The reply rules every HTTP job rests on, through HttpRequest's own Retrofit set-up. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class HttpReplyRulesTest {

    private final MockWebServer server = new MockWebServer();
    private HttpRequest http;

    @Before
    public void setUp() throws Exception {
        server.start(java.net.InetAddress.getByName("127.0.0.1"), 0);
        System.setProperty("opentalk.server", "127.0.0.1:" + server.getPort());
        // HttpRequest is given a ChatSessionManager with a fresh core and no logger.
        ChatSessionManager fsm = new ChatSessionManager(RuntimeEnvironment.getApplication(), new OpentalkCore(), null);
        http = new HttpRequest(OpentalkCore.Logger.DEFAULT, fsm);
    }

    @After
    public void tearDown() throws Exception {
        System.clearProperty("opentalk.server");
        server.shutdown();
    }

    /** Result of one ILoadFinish: the payload, or what fail got. */
    static class Result<T> implements HttpRequest.ILoadFinish<T> {
        /**
         * volatile, since the callbacks may run on a thread other than the one awaiting.
         */
        volatile Object value;
        /**
         * Counts every success and fail call, so a test can check how often a call answered.
         */
        volatile int calls;

        public void success(T data) { value = data; calls++; }
        public void fail(Throwable throwable) { value = throwable; calls++; }
        public void fail(String e) { value = e; calls++; }

        /**
         * Polls up to 1000 times, 10 ms apart (about 10 s), idling the main looper so answers
         * posted there are delivered; it returns null if nothing came, which is also what a
         * success with null data looks like.
         */
        Object await() throws InterruptedException {
            for (int i = 0; i < 1000 && value == null; i++) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(10);
            }
            return value;
        }
    }

    /** C0: status 1000 hands over "body"; a JSON null in a boxed Integer reads as 0. */
    @Test
    public void c0BodyIsThePayload() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"status\":1000,\"error\":{\"code\":0,\"message\":\"\"},\"body\":[3,null]}"));
        Result<List<Integer>> r = new Result<>();
        http.getTemporaryGroupMembers(1, 9, "k", 2, r);
        assertEquals(Arrays.asList(3, 0), r.await());
        assertEquals("/fn/group/getTemporaryGroupMembers.do", server.takeRequest().getPath());
    }

    /** C0: any other status fails with the server's error code and message. */
    @Test
    public void c0OtherStatusFailsWithServerError() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"status\":1001,\"error\":{\"code\":10005,\"message\":\"bad key\"},\"body\":[]}"));
        Result<List<Integer>> r = new Result<>();
        http.getTemporaryGroupMembers(1, 9, "k", 2, r);
        // fail gets a ResponseErrorException carrying the error object's code and message.
        ResponseErrorException e = (ResponseErrorException) r.await();
        assertEquals(10005, e.getErrorCode());
        assertEquals("bad key", e.getErrorMsg());
    }

    /** C1 (media service): status 100 hands over "data"; any other status fails. */
    @Test
    public void c1DataIsThePayload() throws Exception {
        // A three-byte temp file is enough, since only the upload's reply is checked.
        File f = File.createTempFile("clip", ".mp4");
        Files.write(f.toPath(), new byte[]{1, 2, 3});
        // Replies are served in queue order: the first upload gets status 100, the second status
        // 500.
        server.enqueue(new MockResponse().setBody("{\"status\":100,\"error\":\"\",\"data\":[{\"id\":7,\"encryptStr\":\"x7\"}]}"));
        server.enqueue(new MockResponse().setBody("{\"status\":500,\"error\":\"too big\"}"));

        Result<List<FileVO>> ok = new Result<>();
        http.videoUpload(f, ok);
        // The payload is the "data" list read into FileVO beans.
        List<FileVO> files = (List<FileVO>) ok.await();
        assertEquals(7, files.get(0).getId().intValue());
        assertEquals("x7", files.get(0).getEncryptStr());
        assertEquals("/mfs-http/common/video/upload.do", server.takeRequest().getPath());

        Result<List<FileVO>> bad = new Result<>();
        http.videoUpload(f, bad);
        Object e = bad.await();
        assertTrue(e instanceof ResponseErrorException);
        // The C1 error string becomes the exception's message.
        assertEquals("too big", ((ResponseErrorException) e).getErrorMsg());
    }

    /** Hand-parsed replies always answer: an HTTP error, no body, status 100 without data, another status (also in the station status list). */
    @Test
    public void handParsedRepliesAlwaysAnswer() throws Exception {
        // A 500 response reaches fail as text carrying that HTTP code.
        server.enqueue(new MockResponse().setResponseCode(500));
        Result r = new Result();
        http.getArmyFireMessageList("u1", "a1", 0, 20, null, r);
        assertEquals("http错误 status=500", r.await());

        // 204 comes with no body, so it is reported the same way with code 204.
        server.enqueue(new MockResponse().setResponseCode(204));
        r = new Result();
        http.getArmyFireMessageList("u1", "a1", 0, 20, null, r);
        assertEquals("http错误 status=204", r.await());

        // Status 100 without data, and status 101 for army messages, are reported with the reply's
        // HTTP code 200, not the server's error text.
        server.enqueue(new MockResponse().setBody("{\"status\":100,\"error\":\"\"}"));
        r = new Result();
        http.cameraIsRunningQuery("u1", "s1", "imei", 1, r);
        assertEquals("http错误 status=200", r.await());

        server.enqueue(new MockResponse().setBody("{\"status\":101,\"error\":\"no army\"}"));
        r = new Result();
        http.getArmyMessageList("u1", "a1", null, 0, 20, r);
        assertEquals("http错误 status=200", r.await());

        // The station status list instead passes the server's error text to fail.
        server.enqueue(new MockResponse().setBody("{\"status\":101,\"error\":\"no station\"}"));
        r = new Result();
        http.stationCheckStatusListQuery("u1", 116.0, 39.0, 117.0, 40.0, null, 0, 20, r);
        assertEquals("no station", r.await());
    }

    /** A reply that cannot be read (status 1000 without its error field) fails with the parse error, also for user levels. */
    @Test
    public void unreadableReplyFails() throws Exception {
        // Status 1000 without the error field cannot be read, so fail gets the JSONException
        // itself.
        server.enqueue(new MockResponse().setBody("{\"status\":1000,\"body\":[]}"));
        Result r = new Result();
        http.groupQuery(RuntimeEnvironment.getApplication(), 1, 9, r, "k");
        assertTrue(r.await() instanceof JSONException);

        server.enqueue(new MockResponse().setBody("{\"status\":1000,\"body\":[]}"));
        r = new Result();
        http.userLevelQuery(RuntimeEnvironment.getApplication(), 1, 9, "k", r);
        assertTrue(r.await() instanceof JSONException);
    }

    /** An SMS reply answers once, with its data. */
    @Test
    public void smsReplyAnswersOnce() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"status\":100,\"error\":\"\",\"data\":\"sent\"}"));
        Result r = new Result();
        // sendSms answers with the "data" value, and calls counts that only one callback ran.
        http.sendSms("here", "13800000001", "u1", r);
        assertEquals("sent", r.await());
        assertEquals(1, r.calls);
    }

    /** What is sent and signed is what the caller asked: the uploader's id, the common type and codes. */
    @Test
    public void sentFieldsAreTheAskedAndSignedOnes() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"status\":1000,\"error\":{\"code\":0,\"message\":\"\"},\"body\":[]}"));
        http.getMessageList(1, 9, "k", 5, 9, 0, 0, new Result());
        // The form body carries the uploader id passed in as 5, followed by more fields.
        assertTrue(server.takeRequest().getBody().readUtf8().contains("uploadUserId=5&"));

        server.enqueue(new MockResponse().setBody("{\"status\":100,\"data\":[]}"));
        MfsLoginUser user = new Gson().fromJson("{\"currUserCode\":\"u1\"}", MfsLoginUser.class);
        // Every query parameter but token is gathered and rebuilt unencoded with buildQuery, which
        // orders values by key, so the HashMap's order does not matter; its MD5 must equal the
        // token that was sent.
        http.stationCheckSimpleCommonListQuery(user, 3, "a,b", 0, 20, new Result());
        HttpUrl url = server.takeRequest().getRequestUrl();
        Map<String, String> sent = new HashMap<>();
        for (String name : url.queryParameterNames()) {
            if (!name.equals("token")) sent.put(name, url.queryParameter(name));
        }
        assertEquals(HashUtil.md5(QueryBuilder.buildQuery(sent, false)), url.queryParameter("token"));
    }
}
