/*
 * Asks the package manager whether the app's own package holds the named permission, and compares
 * the answer with PERMISSION_GRANTED.
 */
package com.dq.rocq.util;

import android.content.Context;
import android.content.pm.PackageManager;

public class RocqPermissionUtils {

    /**
     * Whether the app holds the permission.
     */
    public static boolean hasPermission(Context context, String permission) {
        return context.getPackageManager().checkPermission(permission, context.getPackageName())
                == PackageManager.PERMISSION_GRANTED;
    }
}
