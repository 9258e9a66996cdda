/*
 * Asks for storage read and write access at runtime and calls SDKUtil.onHasPermission once both
 * are granted. setAppActivity must run first, because every check and request uses the stored
 * activity, and it starts the check itself. Below Android 6.0, success is reported directly.
 * onRequestPermissionsResult rechecks both permissions and re-requests on any denial, so the
 * prompt repeats until both are granted.
 */
package org.cocos2dx.cpp;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

public class PermissionRequest {
    private static AppActivity appActivity;
    //需要动态申请的权限
    private static String[] PermissionString ={
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    } ;

    public static void setAppActivity(AppActivity activity) {
        appActivity = activity;
        checkPermission();
    }

    //如果用户当前安卓版本低于6.0，那么不需要申请权限
    public static void checkPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            try {
                if (!checkPermissionAllGranted(
                        PermissionString
                )) {
                    ActivityCompat.requestPermissions(appActivity, PermissionString, 1);
                } else {
                    permissionSucceed();
                }
            } catch (Exception e) {
                // Any exception from the check falls back to requesting the permissions.
                ActivityCompat.requestPermissions(appActivity, PermissionString, 1);
            }
        } else {
            permissionSucceed();
        }
    }


    /**
     * Stops at the first permission that is not granted; an empty array yields true.
     */
    private static boolean checkPermissionAllGranted(String[] permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(appActivity, permission) != PackageManager.PERMISSION_GRANTED) {
                // 只要有一个权限没有被授予, 则直接返回 false
                return false;
            }
        }
        return true;
    }


    public static void onRequestPermissionsResult(int requestCode,
                                           String[] permissions,
                                           int[] grantResults) {
        // The request code and result arrays are ignored, and the current state is read again from
        // the system.
        if (checkPermissionAllGranted(PermissionString
        )) {
            permissionSucceed();
        } else {
            permissionFail();
        }
    }



    public static void permissionSucceed() {
        SDKUtil.onHasPermission();
    }

    private static void permissionFail() {
        // Requests both permissions again with code 1.
        ActivityCompat.requestPermissions(appActivity,PermissionString, 1);
    }


}
