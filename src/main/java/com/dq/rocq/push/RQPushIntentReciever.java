/*
 * Listens for the com.dq.rocq.push.register broadcast and passes its registration_id extra to
 * onRegistered. onRegistered does nothing here, so a subclass overrides it to act on the ID.
 */
package com.dq.rocq.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class RQPushIntentReciever extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if ("com.dq.rocq.push.register".equals(intent.getAction())) {
            String registrationId = intent.getStringExtra("registration_id");
            onRegistered(context, registrationId);
        }
    }

    public void onRegistered(Context aContext, String aRegistrationID) {
    }

}
