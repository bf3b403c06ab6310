/*
 * Downloads an image URL on a new background thread, saves it under the public Pictures directory
 * and reports success or failure with a Toast.
 */
package com.az.app.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class DownloadSaveImg {
    /**
     * 在子线程下载图片，保存到相册目录并通知系统扫描，结果以 Toast 提示
     */
    public static void downloadImg(final Context context, final String imgUrl) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                String msg = "图片保存成功";
                try {
                    // Saves into an "opentalk" folder under the shared Pictures directory. mkdirs
                    // returns false when the folder already exists, and a folder that cannot be
                    // created surfaces as an exception when the file is opened.
                    File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "opentalk");
                    dir.mkdirs();
                    // The file name is the current time in milliseconds plus .jpg, whatever format
                    // the downloaded data has.
                    File file = new File(dir, System.currentTimeMillis() + ".jpg");
                    HttpURLConnection conn = (HttpURLConnection) new URL(imgUrl).openConnection();
                    InputStream in = conn.getInputStream();
                    OutputStream out = new FileOutputStream(file);
                    byte[] buf = new byte[8192];
                    int n;
                    while ((n = in.read(buf)) != -1) {
                        out.write(buf, 0, n);
                    }
                    out.close();
                    in.close();
                    // Sent only after the file is fully written, so the media scanner indexes the
                    // finished image.
                    context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
                } catch (Exception e) {
                    e.printStackTrace();
                    msg = "图片保存失败";
                }
                final String text = msg;
                // Toast needs a looper thread and this worker has none, so the message is posted
                // to the main looper.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
                    }
                });
            }
        }).start();
    }
}
