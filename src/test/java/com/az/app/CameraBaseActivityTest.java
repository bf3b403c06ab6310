package com.az.app;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.ExifInterface;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/** Job 18: the photo helpers read the EXIF rotation and scale down and turn a picture upright. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CameraBaseActivityTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void rotatedPhotoIsReadScaledAndTurned() throws Exception {
        File photo = tmp.newFile("photo.jpg");
        Bitmap bitmap = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLUE);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        ExifInterface exif = new ExifInterface(photo.getPath());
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
        assertEquals(0, CameraBaseActivity.readPictureDegree(new File(tmp.getRoot(), "missing.jpg").getPath()));
    }
}
