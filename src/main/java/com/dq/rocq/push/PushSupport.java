package com.dq.rocq.push;

import android.content.Context;
import android.content.Intent;

import com.dq.rocq.Logger;
import com.dq.rocq.util.RocqPermissionUtils;

public class PushSupport {

    private static final String RECEIVE_PERMISSION = "com.google.android.c2dm.permission.RECEIVE";

    /**
     * Push works when the app holds the GCM receive permission and declares RocqGcmReceiver for
     * GCM's RECEIVE action. What is missing is logged.
     */
    public static boolean isAvailable(Context context) {
        boolean available = true;
        if (!RocqPermissionUtils.hasPermission(context, RECEIVE_PERMISSION)) {
            Logger.warn("Permission " + RECEIVE_PERMISSION + " is missing in AndroidManifest.xml.");
            available = false;
        }
        Intent receive = new Intent("com.google.android.c2dm.intent.RECEIVE").setClass(context, RocqGcmReceiver.class);
        if (context.getPackageManager().queryBroadcastReceivers(receive, 0).isEmpty()) {
            Logger.warn("RocqGcmReceiver with the action com.google.android.c2dm.intent.RECEIVE is missing in AndroidManifest.xml.");
            available = false;
        }
        return available;
    }
}
