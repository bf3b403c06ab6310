/*
 * Turns a captured or picked image into a downscaled, upright JPEG under the app's image folder
 * and asks the media scanner to index it. handleImage with an Intent first resolves the result to
 * a file path or saves the returned bitmap; both handleImage overloads then read the EXIF
 * rotation, decode the file at reduced size, rotate it, save it under a new millisecond-timestamp
 * name and broadcast the new path. Every saved image is written as JPEG at quality 100.
 */
package com.az.app;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;

import com.ellebex.opentalk.core.model.LogUtils;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class CameraBaseActivity extends Activity {
    private static final String TAG = "CameraBaseActivity";
    /**
     * Folder on external storage that all processed images are written to; isInImageFolder
     * compares canonical paths against it.
     */
    public final static String IMAGE_PATH = Environment.getExternalStorageDirectory()
            + "/opentalk/image/";
    protected AlertDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Looks up the MediaStore DATA column for the URI and uses the path from the first row of the
     * activity-managed cursor.
     */
    protected File uri2File(Uri uri) {
        String img_path;
        String[] proj = {MediaStore.Images.Media.DATA};
        Cursor actualimagecursor = managedQuery(uri,proj, null, null, null);
        int actual_image_column_index = actualimagecursor
                .getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
        actualimagecursor.moveToFirst();
        img_path = actualimagecursor.getString(actual_image_column_index);
        return new File(img_path);
    }


    protected String getFilePath() {
        String fileName = System.currentTimeMillis() + ".jpg";
        // Builds a new timestamped name in the same folder as IMAGE_PATH; nothing is created on
        // disk.
        return Environment.getExternalStorageDirectory() + "/opentalk/image/" + fileName;
    }

    /**
     * 读取图片属性：旋转的角度
     *
     * @param path 图片绝对路径
     * @return degree旋转的角度
     */
    public static int readPictureDegree(String path) {
        int degree = 0;
        try {
            ExifInterface exifInterface = new ExifInterface(path);
            int orientation = exifInterface.getAttributeInt(
                    ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL);
            // Only the three pure rotations map to degrees; normal, flipped or transposed
            // orientations, a missing tag and an unreadable file all give 0.
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    degree = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    degree = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    degree = 270;
                    break;
                default:
                    break;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return degree;
    }

    public static Bitmap compressBySize(String pathName, int degree, int targetWidth, int targetHeight) {
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inJustDecodeBounds = true;// 不去真的解析图片，只是获取图片的头部信息，包含宽高等；
        Bitmap bitmap = BitmapFactory.decodeFile(pathName, opts);
        // 得到图片的宽，高
        float imgWidth = opts.outWidth;
        float imgHeight = opts.outHeight;
        // The sample size is the larger of the two ceilings, so 4000x3000 against 1080x1280 gives
        // ceil(3.70)=4 and ceil(2.34)=3, hence 4; an image within both limits keeps size 1.
        int widthRatio = (int) Math.ceil(imgWidth / targetWidth);
        int heightRatio = (int) Math.ceil(imgHeight / targetHeight);
        opts.inSampleSize = 1;
        if (widthRatio > 1 || heightRatio > 1) {
            if (widthRatio > heightRatio) {
                opts.inSampleSize = widthRatio;
            } else {
                opts.inSampleSize = heightRatio;
            }
        }
        opts.inJustDecodeBounds = false;
        // This second decode reads the pixels using the sample size; a file that cannot be decoded
        // returns null.
        bitmap = BitmapFactory.decodeFile(pathName, opts);
        if (bitmap == null) {
            return null;
        }
        Matrix matrix = new Matrix();
        // Rotating by the EXIF degree makes the returned bitmap upright; width and height swap for
        // 90 and 270.
        matrix.postRotate(degree);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /**
     * Deletes oldPath if given and present, then writes bm as JPEG to newPath, creating missing
     * parent folders; returns false when opening or writing throws IOException and true otherwise.
     * Deletion happens first, whatever the write's outcome, and the stream is closed in every
     * case.
     */
    protected static boolean saveFile(Bitmap bm, String oldPath,
                                   String newPath) {
        //删除老文件
        if (oldPath != null) {
            File fileOld = new File(oldPath);
            if (fileOld.exists()) {
                fileOld.delete();
            }
        }

        //保存新文件
        File file = new File(newPath);
        BufferedOutputStream bos = null;
        try {
            if(!file.exists()){
                file.getParentFile().mkdirs();
                file.createNewFile();
            }
            bos = new BufferedOutputStream(new FileOutputStream(file));
            bm.compress(Bitmap.CompressFormat.JPEG, 100 , bos);
            bos.flush();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return false;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        } finally {
            if (bos != null) {
                try {
                    bos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return true;
    }


    /**
     * Canonical paths resolve .. segments and symbolic links, and the trailing separator stops a
     * sibling folder with a longer name from matching the prefix; any IOException counts as
     * outside.
     */
    private static boolean isInImageFolder(String path) {
        try {
            String base = new File(IMAGE_PATH).getCanonicalPath() + File.separator;
            return new File(path).getCanonicalPath().startsWith(base);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Broadcasts a media-scan request for the file URI so media providers index the new image.
     */
    protected static void notifySystem(Context context , String path){
        Uri uri= Uri.fromFile(new File(path));
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
    }

    /**
     * Compresses the image at imagePath into a new timestamped file under IMAGE_PATH, and saveFile
     * deletes the file at imagePath. A null or empty path, a failed decode or a failed save
     * returns before the scan broadcast.
     */
    protected static void handleImage(Context context, String imagePath) {
        //压缩图片
        if (imagePath!=null&&!imagePath.equals("")){
            String fileName = System.currentTimeMillis() + ".jpg";
            Bitmap bitmap = compressBySize(
                    imagePath,
                    readPictureDegree(imagePath),
                    1080,
                    1280);
            if (bitmap == null || !saveFile(bitmap, imagePath, IMAGE_PATH
                    + fileName)) {
                return;
            }
            imagePath = IMAGE_PATH + fileName;

            //通知系统刷新
            notifySystem(context, imagePath);
            File file = new File(imagePath);
            List<String> filelist = new ArrayList<String>();
            filelist.add(file.getPath());
        }
    }

    /**
     * Resolves the image in order: the URI path as a file, then the MediaStore DATA column, then a
     * "data" bitmap in the extras. Without a file and without that bitmap it returns with nothing
     * saved.
     */
    protected static void handleImage(Context context, Intent data) {
        // Becomes true once an existing file is found, from the URI path or the MediaStore column,
        // and decides whether the extras fallback runs.
        boolean isPicExist = false;
        Uri uri = data.getData();
        String imagePath=null;
        if (uri != null) {
            // The URI path is tried as a file first; if no such file exists, the content resolver
            // is queried next.
            String pathStr = uri.getPath();
            LogUtils.LogShitou(TAG, "path1="+pathStr);
            if (pathStr != null) {
                File file;
                try {
                    file = new File(pathStr);
                    isPicExist = file.exists();
                    if (!isPicExist) {
                        pathStr = null;
                    }else {
                        imagePath = pathStr;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    pathStr = null;
                }
            }
            if (!isPicExist) {
                // The cursor is closed on every route: in the finally block after a first row is
                // read, or at once when there is no row.
                Cursor cursor = context.getContentResolver().query(uri, null, null,
                        null, null);
                if (cursor != null && cursor.moveToFirst()) {
                    try {
                        int index = cursor
                                .getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                        pathStr = cursor.getString(index);

                        LogUtils.LogShitou(TAG, "path2="+pathStr);
                        if (pathStr != null) {
                            File file;
                            try {
                                file = new File(pathStr);
                                isPicExist = file.exists();
                                if (!isPicExist) {
                                    pathStr = null;
                                }else {
                                    imagePath = pathStr;
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    } catch (IllegalStateException e) {
                        e.printStackTrace();
                    }finally {
                        if (cursor!=null){
                            cursor.close();
                        }
                    }
                } else if (cursor != null) {
                    cursor.close();
                }
            }
        }
        if (!isPicExist) {
            // The extras bitmap is first saved as is under IMAGE_PATH; since that copy lies inside
            // the image folder, the compression step below deletes it after writing the compressed
            // file.
            Bundle extras = data.getExtras();
            if (extras == null || extras.get("data") == null) {
                return;
            }
            Bitmap photo = (Bitmap) extras.get("data");
            String fileName = System.currentTimeMillis() + ".jpg";

            LogUtils.LogShitou(TAG, "fileName="+fileName);
            if (!saveFile(photo, "", IMAGE_PATH
                    + fileName)) {
                return;
            }
            imagePath = IMAGE_PATH + fileName;
        }

        if (imagePath!=null){
            //压缩图片
            if (!imagePath.equals("")){
                String fileName = System.currentTimeMillis() + ".jpg";
                // Same 1080x1280 limits and EXIF rotation as the path overload.
                Bitmap bitmap = compressBySize(
                        imagePath,
                        readPictureDegree(imagePath),
                        1080,
                        1280);
                // A source outside IMAGE_PATH, such as a picked gallery file, is passed as null so
                // saveFile leaves it in place; only a copy inside the folder is deleted. On a
                // failed decode or save the call returns without broadcasting.
                if (bitmap == null || !saveFile(bitmap, isInImageFolder(imagePath) ? imagePath : null, IMAGE_PATH
                        + fileName)) {
                    return;
                }
                imagePath = IMAGE_PATH + fileName;

            }
            //通知系统刷新
            notifySystem(context, imagePath);

            File file = new File(imagePath);
            List<String> filelist = new ArrayList<String>();
            filelist.add(file.getPath());
        }

    }

}
