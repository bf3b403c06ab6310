/*
 * Launcher gate that runs before the web container's entry activity. On API 23 and above it
 * collects the listed permissions not yet granted and requests them. When none are missing, or
 * once the request succeeds, onload starts the entry activity in a new task and finishes this one.
 * A denial shows a toast and exits. requestDrawOverlaysPermission sends the user to the overlay
 * settings screen, and onActivityResult re-checks that setting on return, either loading or
 * exiting.
 */
package com.az.app;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.widget.Toast;

import io.dcloud.PandoraEntry;

import java.util.ArrayList;
import java.util.Arrays;

public class MainActivity extends AppCompatActivity {

    // 配置所需要的权限信息
    private String[] permissions = new String[]{
            "android.permission.WRITE_EXTERNAL_STORAGE",
            "android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.ACCESS_FINE_LOCATION",
            "android.permission.ACCESS_COARSE_LOCATION",
            "android.permission.READ_PHONE_STATE",
            "android.permission.CAMERA",
            "android.permission.RECORD_AUDIO",
            "android.permission.READ_CONTACTS",
    };
    /**
     * Filled in onCreate with only the permissions not yet granted, so the system prompt asks for
     * just that subset.
     */
    private ArrayList<String> permissionList = new ArrayList<>();
    private static final String TAG = "MainActivity";
    private static final int REQUEST_CODE_PERMISSION = 55;
    private static final int REQUEST_CODE_DRAWOVERLAY = 56;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Runtime permission prompts exist only from API 23; below that the page loads at once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            permissionList = new ArrayList<>();
            for (int i = 0; i < permissions.length; i++) {
                int checkResult = ContextCompat.checkSelfPermission(this, permissions[i]);
                if (checkResult != PackageManager.PERMISSION_GRANTED) {//表示该权限未被获取
                    permissionList.add(permissions[i]);
                }
            }
            // 没有获取到权限，弹出对话框请求获取权限
            if (!permissionList.isEmpty()) {
                startRequestPermission();
            } else {
                onload();
            }
        } else {
            onload();
        }
    }

    /**
     * If overlay drawing is not allowed, the system settings page for this package is opened, and
     * the answer is handled in onActivityResult under REQUEST_CODE_DRAWOVERLAY.
     */
    private void requestDrawOverlaysPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!Settings.canDrawOverlays(this)) {
                Toast.makeText(this, "为保证软件正常运行，请开启此权限", Toast.LENGTH_SHORT).show();
                Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + getPackageName()));
                startActivityForResult(intent, REQUEST_CODE_DRAWOVERLAY);
            } else {
                onload();
            }
        } else {
            onload();
        }
    }

    private void onRequestPermissionsSuccess() {
        requestDrawOverlaysPermission();
    }


    private void startRequestPermission() {
        // The answer arrives in onRequestPermissionsResult under REQUEST_CODE_PERMISSION.
        ActivityCompat.requestPermissions(this, permissionList.toArray(new String[0]), REQUEST_CODE_PERMISSION);
    }


    private void onload() {
        Intent intentWeiWang = new Intent(getApplicationContext(), PandoraEntry.class);
        // NEW_TASK is required when starting an activity from the application context; finish
        // removes this gate so that back does not return to it.
        intentWeiWang.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intentWeiWang);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is not used; canDrawOverlays is checked again, with a toast and exit if
        // overlays are still off and a load otherwise.
        if (requestCode == REQUEST_CODE_DRAWOVERLAY) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (!Settings.canDrawOverlays(this)) {
                    Toast.makeText(this, "权限未开启，软件自动退出", Toast.LENGTH_SHORT).show();
                    finish();
                } else
                    onload();
            }
            return;
        }
    }


    //授权回调
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        Log.d(TAG, "permissions=" + Arrays.toString(permissions));
        if (requestCode == REQUEST_CODE_PERMISSION) {
            // An interrupted request delivers empty arrays and is ignored.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && grantResults.length > 0) {
                // The first denied entry shows a toast and finishes the activity. When every entry
                // is granted, the page is loaded.
                for (int i = 0; i < grantResults.length; i++) {
                    if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                        Toast.makeText(this, "权限获取失败", Toast.LENGTH_SHORT).show();
                        finish();
                        return;
                    }
                }
                if (grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    if (ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[0])) {
                        finish();
                    }
                } else {
                    Toast.makeText(this, "权限获取成功", Toast.LENGTH_SHORT).show();
                    onload();
                }

            }
        }
    }
}
