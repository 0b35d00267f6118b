/*
 * Checks runtime permissions and requests them when any is missing. checkAndRequest returns true
 * below API 23 or when all are granted. Otherwise it requests the whole array with request code 1
 * and returns false, and the answer arrives later in the activity's permission result callback.
 */
package com.hy.p.util;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.annotation.RequiresApi;

/**
 * 权限
 *
 */
public class PermissionUtil {

    @RequiresApi(api = Build.VERSION_CODES.M)
    public static boolean hasMissingPermission(Context context,String... permissions) {
        // Stops at the first denied permission; an empty array yields false.
        for (String elem : permissions) {
            if (isPermissionDenied(context,elem)) {
                return true;
            }
        }
        return false;
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    private static boolean isPermissionDenied(Context context,String elem) {
        return context.checkSelfPermission(elem) == PackageManager.PERMISSION_DENIED;
    }

    /**
     * 检查权限，及不具备权限是请求权限
     *
     * @param activity    上下文
     * @param permissions 权限
     * @return true 代表权限具备
     */
    public static boolean checkAndRequest(Activity activity,String[] permissions) {
        // The SDK check runs first, so the API 23-only check is never reached on older versions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && hasMissingPermission(activity,permissions)) {
            // Requests every permission in the array, including ones already granted.
            activity.requestPermissions(permissions, 1);
            return false;
        } else {
            return true;
        }
    }

}
