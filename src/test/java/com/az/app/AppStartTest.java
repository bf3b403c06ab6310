/*
 * Checks app start-up. The application must start the two push services. The launcher activity
 * must ask for eight permissions with request code 55, and the answer decides what happens next.
 * If every permission is granted, it opens PandoraEntry and finishes. If any is denied, it shows a
 * toast and finishes without opening a page. Each launch test builds MainActivity, checks the
 * request it made, and feeds a chosen result array back to onRequestPermissionsResult.
 */
package com.az.app;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.pm.PackageManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import io.dcloud.PandoraEntry;

import java.util.Arrays;

/** The application starts the push SDK; the launcher asks its permissions. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    /**
     * The request must name these eight permissions in exactly this order, since assertArrayEquals
     * compares position by position.
     */
    private static final String[] PERMISSIONS = {
            "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION",
            "android.permission.READ_PHONE_STATE", "android.permission.CAMERA",
            "android.permission.RECORD_AUDIO", "android.permission.READ_CONTACTS"};

    @Test
    public void applicationStartsThePushServices() {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof AppApplication);
        // The two push services are expected in this order, one taken from the shadow per call.
        assertEquals(MfsPushService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        assertEquals(MfsPushIntentService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
    }

    /**
     * Gives every permission the same answer; the array length follows PERMISSIONS, 8 entries.
     */
    private MainActivity launchAndAnswer(int result) {
        int[] results = new int[PERMISSIONS.length];
        Arrays.fill(results, result);
        return launchAndAnswer(PERMISSIONS, results);
    }

    private MainActivity launchAndAnswer(String[] permissions, int[] results) {
        // setup() runs the activity through create, start and resume, and the permission request
        // must already have been made by then.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(55, request.requestCode);
        assertArrayEquals(PERMISSIONS, request.requestedPermissions);
        // The answer is passed straight to the activity, so tests can send arrays that differ from
        // what was asked, as the empty case does.
        activity.onRequestPermissionsResult(55, permissions, results);
        return activity;
    }

    @Test
    public void grantedOpensThePageRuntimeAndFinishes() {
        MainActivity activity = launchAndAnswer(PackageManager.PERMISSION_GRANTED);
        // On the granted path the latest start is the page runtime, PandoraEntry.
        assertEquals(PandoraEntry.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void deniedToastsAndFinishes() {
        MainActivity activity = launchAndAnswer(PackageManager.PERMISSION_DENIED);
        // The denied path is recognised by this exact toast text.
        assertEquals("权限获取失败", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
        // the permission request is the last thing started: no page runtime after it
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(activity).getNextStartedActivity().getAction());
    }

    @Test
    public void aLaterDeniedPermissionTakesTheDeniedPath() {
        int[] results = new int[PERMISSIONS.length];
        Arrays.fill(results, PackageManager.PERMISSION_GRANTED);
        // Index 5 of PERMISSIONS is CAMERA, so one denial among seven grants must still take the
        // denied path.
        results[5] = PackageManager.PERMISSION_DENIED; // camera
        MainActivity activity = launchAndAnswer(PERMISSIONS, results);
        assertEquals("权限获取失败", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(activity).getNextStartedActivity().getAction());
        // Once the permission request is taken, nothing else was started.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void anInterruptedRequestWithNoResultsOpensNothing() {
        // With zero results, neither grant nor denial counts: only the permission request itself
        // was started.
        MainActivity activity = launchAndAnswer(new String[0], new int[0]);
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(activity).getNextStartedActivity().getAction());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
