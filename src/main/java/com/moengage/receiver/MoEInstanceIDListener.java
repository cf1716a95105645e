/*
 * Handles an instance ID token refresh by starting the MoEPushWorker service with the action
 * "MOE_REG_REFRESH".
 */
package com.moengage.receiver;

import android.content.Intent;

import com.google.android.gms.iid.InstanceIDListenerService;
import com.moengage.push.MoEPushWorker;

public class MoEInstanceIDListener extends InstanceIDListenerService {
    @Override
    public void onTokenRefresh() {
        Intent intent = new Intent(getApplicationContext(), MoEPushWorker.class);
        intent.setAction("MOE_REG_REFRESH");
        startService(intent);
    }
}
