/*
 * Checks the push path. A payload delivered to MfsPushIntentService is stored in Global.pushInfo
 * and passed to the page's getReceiveInfo. The plug-in's getPushInfo and clearPushInfo then read
 * and empty it. Global is a shared singleton, so setUp resets its pushInfo and points its webView
 * at this test's page before each test. It also checks that getClientId returns the push SDK's
 * client id.
 */
package com.az.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.igexin.sdk.GTIntentService;
import com.igexin.sdk.PushManager;

import org.json.JSONArray;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import io.dcloud.PageWebview;
import io.dcloud.PandoraEntry;

/** A push payload reaches Global and the page, which reads and clears it. */
@RunWith(RobolectricTestRunner.class)
public class PushTest {
    private PageWebview page;
    private final OpenTalk4JS plugin = new OpenTalk4JS();

    @Before
    public void setUp() {
        page = new PageWebview(Robolectric.buildActivity(PandoraEntry.class).setup().get());
        // Resetting pushInfo keeps a payload left by an earlier test from showing up here.
        Global.getInstance().pushInfo = "";
        // The service sends its evalJS to whatever page Global holds, so this must be set before
        // the payload arrives.
        Global.getInstance().webView = page;
    }

    private String last() {
        // Plug-in calls answer synchronously, so the newest recorded line is the answer to the
        // last call.
        return page.lines.get(page.lines.size() - 1);
    }

    @Test
    public void payloadReachesPageWhichReadsAndClearsIt() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(app, MfsPushIntentService.class)
                .putExtra(GTIntentService.EXTRA_PAYLOAD, "it's 1".getBytes());
        // create then startCommand(0, 1) delivers the intent as the system would, with flags 0 and
        // start id 1.
        Robolectric.buildService(MfsPushIntentService.class, intent).create().startCommand(0, 1);
        // The quote in "it's 1" must arrive escaped as \' so that it stays inside the JavaScript
        // string literal.
        String eval = "evalJS javascript:getReceiveInfo('it\\'s 1')";
        long end = System.currentTimeMillis() + 5000;
        // The service stores pushInfo, then evals on its worker thread: wait for the later step.
        while (!page.lines.contains(eval) && System.currentTimeMillis() < end) {
            // The main looper is run in case the eval is posted there.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertEquals("it's 1", Global.getInstance().pushInfo);
        assertTrue(page.lines.contains(eval));

        plugin.getPushInfo(page, new JSONArray("[\"cb1\"]"));
        assertEquals("callback cb1 OK it's 1", last());
        plugin.clearPushInfo(page, new JSONArray("[\"cb2\"]"));
        plugin.getPushInfo(page, new JSONArray("[\"cb3\"]"));
        // After clearing, the OK callback carries an empty string.
        assertEquals("callback cb3 OK ", last());
    }

    @Test
    public void getClientIdGivesThePushClientId() throws Exception {
        plugin.getClientId(page, new JSONArray("[\"cb\"]"));
        // The expected id is read from the same PushManager instance the plug-in uses.
        assertEquals("callback cb OK " + PushManager.getInstance().getClientid(RuntimeEnvironment.getApplication()), last());
    }
}
