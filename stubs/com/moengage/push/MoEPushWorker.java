// Stand-in for the push SDK's worker: on MOE_REG_REFRESH it gets the push token from Instance ID
// for the app's GCM sender (its string resource gcm_sender_id) and hands it to PushManager.
package com.moengage.push;

import android.app.IntentService;
import android.content.Intent;
import android.util.Log;

import com.google.android.gms.gcm.GoogleCloudMessaging;
import com.google.android.gms.iid.InstanceID;

import java.io.IOException;

public class MoEPushWorker extends IntentService {

    public MoEPushWorker() {
        super("MoEPushWorker");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        if (intent == null || !"MOE_REG_REFRESH".equals(intent.getAction())) {
            return;
        }
        int senderId = getResources().getIdentifier("gcm_sender_id", "string", getPackageName());
        try {
            String token = InstanceID.getInstance(this).getToken(getString(senderId), GoogleCloudMessaging.INSTANCE_ID_SCOPE, null);
            PushManager.a().a(getApplicationContext(), token, "MoE");
        } catch (IOException e) {
            Log.w("MoEPushWorker", "No push token: " + e);
        }
    }
}
