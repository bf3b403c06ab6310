/*
 * Checks two OpenTalk4JS page calls after onStart with the application as context.
 * cleanApplicationData must delete the runtime's update folder but keep its parent.
 * downloadImageAndSave must fetch an image over HTTP, save it under public Pictures and send a
 * media-scanner broadcast. It must also show a success toast. The image is served by a
 * MockWebServer on loopback.
 */
package com.az.app;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;

import org.json.JSONArray;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import io.dcloud.PageWebview;

import java.io.File;
import java.net.InetAddress;
import java.nio.file.Files;
import java.util.List;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okio.Buffer;

/** CleanApplicationData and downloadImageAndSave, after the runtime's onStart. */
@RunWith(RobolectricTestRunner.class)
public class PageFilesTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final OpenTalk4JS plugin = new OpenTalk4JS();
    private final PageWebview page = new PageWebview(null);

    @Before
    public void setUp() {
        // Loopback port 1 keeps the plug-in from reaching any real server during onStart.
        System.setProperty("opentalk.server", "127.0.0.1:1");
        plugin.onStart(app, null, new String[0]);
    }

    @After
    public void tearDown() {
        System.clearProperty("opentalk.server");
    }

    @Test
    public void cleanApplicationDataEmptiesTheUpdateFolder() throws Exception {
        // The update folder sits under the parent of the external cache dir, at the
        // apps/H50A68FFB/doc/update path checked here.
        File update = new File(app.getExternalCacheDir().getParent(), "apps/H50A68FFB/doc/update");
        File page1 = new File(update, "www/index.html");
        page1.getParentFile().mkdirs();
        Files.write(page1.toPath(), "<p>".getBytes());

        plugin.cleanApplicationData(page, new JSONArray("[\"cb\"]"));
        assertFalse(update.exists());
        // Only the update folder goes; its parent doc folder must remain.
        assertTrue(update.getParentFile().exists());
    }

    @Test
    public void downloadImageAndSavePutsTheImageInTheGallery() throws Exception {
        // A real PNG from the resources is read relative to the module's working directory, so the
        // saved bytes can be compared exactly.
        byte[] png = Files.readAllBytes(new File("src/main/res/drawable/clip_custom_camera_record_normal.png").toPath());
        MockWebServer server = new MockWebServer();
        server.enqueue(new MockResponse().setHeader("Content-Type", "image/png").setBody(new Buffer().write(png)));
        // Port 0 makes the server pick a free loopback port.
        server.start(InetAddress.getLoopbackAddress(), 0);
        try {
            // The arguments are the callback id followed by the image URL.
            plugin.downloadImageAndSave(page, new JSONArray().put("cb").put(server.url("/a.png").toString()));
            long end = System.currentTimeMillis() + 5000;
            // The download finishes off the main thread and posts its toast there, so the loop
            // runs the main looper until a toast appears or 5 s pass.
            while (ShadowToast.getTextOfLatestToast() == null && System.currentTimeMillis() < end) {
                Thread.sleep(20);
                shadowOf(Looper.getMainLooper()).idle();
            }
            List<Intent> sent = shadowOf(app).getBroadcastIntents();
            // The scan for the saved image is expected to be the latest broadcast.
            Intent scan = sent.get(sent.size() - 1);
            assertEquals(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, scan.getAction());
            File saved = new File(scan.getData().getPath());
            assertTrue(saved.getPath().startsWith(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getPath()));
            // The saved file must match the served bytes exactly, with no re-encoding.
            assertArrayEquals(png, Files.readAllBytes(saved.toPath()));
            assertEquals("图片保存成功", ShadowToast.getTextOfLatestToast());
        } finally {
            server.shutdown();
        }
    }
}
