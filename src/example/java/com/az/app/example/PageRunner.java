// Example: plays the page runtime's part (a stand-in) for the OpenTalk4JS plug-in. Under
// Robolectric it starts the app as Android does (Application, then MainActivity with its
// permissions granted, which hands on to the page container), creates OpenTalk4JS as the runtime
// would, calls onStart, then makes the page's calls listed in a text file: one call a line, the
// method name and its JSON-array arguments; "sleep MS" lets time pass while the main looper runs,
// "push TEXT" has the push stand-in deliver a pass-through message. Everything the page receives
// is printed (see io.dcloud.PageWebview).
package com.az.app.example;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.az.app.MainActivity;
import com.az.app.MfsPushIntentService;
import com.az.app.OpenTalk4JS;
import com.igexin.sdk.GTIntentService;

import io.dcloud.PageWebview;
import io.dcloud.PandoraEntry;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;

@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class PageRunner {

    /** args: the call file, then the stand-in server's host:port. */
    public static void main(String[] args) {
        System.setProperty("example.calls", args[0]);
        if (args.length > 1) {
            System.setProperty("opentalk.server", args[1]);
        }
        Result result = new JUnitCore().run(PageRunner.class);
        for (Failure failure : result.getFailures()) {
            System.out.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void run() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE",
                "android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION",
                "android.permission.READ_PHONE_STATE", "android.permission.CAMERA",
                "android.permission.RECORD_AUDIO", "android.permission.READ_CONTACTS");
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Intent entry = shadowOf(main).getNextStartedActivity();
        Activity page = Robolectric.buildActivity(PandoraEntry.class, entry).setup().get();
        PageWebview webview = new PageWebview(page);
        OpenTalk4JS feature = new OpenTalk4JS();
        feature.onStart(page, null, new String[0]);

        for (String line : Files.readAllLines(Paths.get(System.getProperty("example.calls")))) {
            line = line.trim();
            if (line.isEmpty() || line.startsWith("#")) {
                continue;
            }
            String[] call = line.split("\\s+", 2);
            if (call[0].equals("sleep")) {
                runFor(Long.parseLong(call[1]));
            } else if (call[0].equals("push")) {
                Intent push = new Intent().putExtra(GTIntentService.EXTRA_PAYLOAD, call[1].getBytes(StandardCharsets.UTF_8));
                Robolectric.buildIntentService(MfsPushIntentService.class, push).create().handleIntent();
            } else {
                System.out.println("> " + line);
                feature.execute(webview, call[0], new JSONArray(call.length > 1 ? call[1] : "[]"));
                runFor(0);
            }
        }
    }

    /** Runs the main looper for about ms milliseconds, so that the SDK's callbacks arrive. */
    private static void runFor(long ms) throws InterruptedException {
        for (long t = 0; t <= ms; t += 10) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(10);
        }
    }
}
