/*
 * Forwards each broadcast it gets to RocqGcmIntentService by setting that component on the intent.
 * It starts the service through the wakeful helper, then reports RESULT_OK to the sender.
 */
package com.dq.rocq.push;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

public class RocqGcmReceiver extends RocqWakefulReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        ComponentName comp = new ComponentName(context.getPackageName(), RocqGcmIntentService.class.getName());
        startWakefulService(context, intent.setComponent(comp));
        setResultCode(Activity.RESULT_OK);
    }
}
