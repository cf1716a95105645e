/*
 * Handles incoming GCM messages. Each non-null bundle goes to a_2.a first. A bundle that carries
 * "registration_id" then passes that token to PushManager, labelled "MoE". Any other bundle goes
 * to the a_2 handler in com.moengage.push.a. A null bundle is ignored.
 */
package com.moengage.worker;

import android.os.Bundle;

import com.google.android.gms.gcm.GcmListenerService;
import com.moe.pushlibrary.b.a_2;
import com.moengage.push.PushManager;

public class MoEGCMListenerService extends GcmListenerService {

    @Override
    public void onMessageReceived(String from, Bundle data) {
        if (data != null) {
            a_2.a(data);
            if (data.containsKey("registration_id")) {
                String refreshedToken = data.getString("registration_id");
                PushManager.a().a(getApplicationContext(), refreshedToken, "MoE");

            } else {
                com.moengage.push.a.a_2.a().a(getApplicationContext(), data);
            }
        }
    }
}
