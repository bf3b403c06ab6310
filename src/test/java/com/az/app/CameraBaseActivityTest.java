/*
 * Checks CameraBaseActivity's static photo helpers. readPictureDegree gets the rotation from EXIF,
 * compressBySize downsamples and rotates a bitmap, and handleImage copies a photo and announces
 * the copy to the media scanner. Each test makes a real 400x300 JPEG in a temporary folder. Native
 * graphics mode is needed so that encoding, decoding and EXIF work on real pixels and files.
 */
package com.az.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.ExifInterface;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/** The photo helpers read the EXIF rotation and scale down and turn a picture upright. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CameraBaseActivityTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void rotatedPhotoIsReadScaledAndTurned() throws Exception {
        File photo = photo("photo.jpg");
        ExifInterface exif = new ExifInterface(photo.getPath());
        // The orientation tag is written into the file itself, since saveAttributes rewrites the
        // JPEG on disk.
        exif.setAttribute(ExifInterface.TAG_ORIENTATION, String.valueOf(ExifInterface.ORIENTATION_ROTATE_90));
        exif.saveAttributes();

        int degree = CameraBaseActivity.readPictureDegree(photo.getPath());
        assertEquals(90, degree);
        // ratios ceil(400/100)=4 and ceil(300/100)=3: sampled by 4 to 100x75, then turned to 75x100
        Bitmap result = CameraBaseActivity.compressBySize(photo.getPath(), degree, 100, 100);
        assertEquals(75, result.getWidth());
        assertEquals(100, result.getHeight());
    }

    @Test
    public void unreadablePictureCountsAsUpright() {
        // A file that cannot be read gives 0 degrees instead of throwing.
        assertEquals(0, CameraBaseActivity.readPictureDegree(new File(tmp.getRoot(), "missing.jpg").getPath()));
    }

    @Test
    public void noPictureToReadSavesAndPublishesNothing() {
        Application app = RuntimeEnvironment.getApplication();
        String missing = new File(tmp.getRoot(), "missing.jpg").getPath();
        // A missing file gives a null bitmap rather than an exception.
        assertNull(CameraBaseActivity.compressBySize(missing, 0, 100, 100));
        // handleImage must accept both a path and a camera Intent, and neither may broadcast when
        // there is no picture.
        CameraBaseActivity.handleImage(app, missing);
        // a camera result with extras but no thumbnail bitmap under "data"
        CameraBaseActivity.handleImage(app, new Intent().putExtra("output", missing));
        // No scan broadcast means no copy was announced for either call.
        assertTrue(shadowOf(app).getBroadcastIntents().isEmpty());
    }

    @Test
    public void aPhotoIsPublishedOnlyOnceItsCopyIsWritten() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // IMAGE_PATH is where handleImage writes its copies, so placing a plain file there makes
        // the write fail.
        File folder = new File(CameraBaseActivity.IMAGE_PATH);
        folder.getParentFile().mkdirs();
        assertTrue(folder.isFile() || folder.createNewFile()); // a file where the folder goes: no copy can be written
        try {
            // With the copy failing, no scan request may be sent.
            CameraBaseActivity.handleImage(app, photo("first.jpg").getPath());
            assertTrue(shadowOf(app).getBroadcastIntents().isEmpty());
        } finally {
            // The blocking file is removed in finally so that the next call, and any later test,
            // can create the folder.
            folder.delete();
        }
        CameraBaseActivity.handleImage(app, photo("second.jpg").getPath());
        // The first broadcast is the scan of the second photo, which confirms the failed first
        // call sent nothing.
        Intent scan = shadowOf(app).getBroadcastIntents().get(0);
        assertEquals(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, scan.getAction());
        File copy = new File(scan.getData().getPath());
        // A non-empty copy shows bytes were actually written before the scan was announced.
        assertTrue(copy.length() > 0);
        // The copy lives outside the temporary folder, so the test deletes it itself.
        copy.delete();
    }

    /** A 400x300 JPEG in the temporary folder. */
    private File photo(String name) throws Exception {
        File photo = tmp.newFile(name);
        // A 400x300 size gives the 4 and 3 ratios used in the rotation test.
        Bitmap bitmap = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLUE);
        // Closing the stream before returning makes sure the JPEG is fully on disk before
        // ExifInterface or the helpers read it.
        try (FileOutputStream out = new FileOutputStream(photo)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return photo;
    }
}
