// Stand-in for the marketing SDK's notification-tap receiver: the tapped notification's deep link
// ("deeplink") and custom payload ("customPayload") go to the app's deep-link receiver, the one
// declared for com.pritanor.android.PN_CLICK.
package com.pritanor.android.notification;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class SMTPNActionReceiver extends BroadcastReceiver {

    public static final String ACTION_PN_CLICK = "com.pritanor.android.PN_CLICK";

    @Override
    public void onReceive(Context context, Intent intent) {
        Intent click = new Intent(ACTION_PN_CLICK).setPackage(context.getPackageName());
        click.putExtra("deeplink", intent.getStringExtra("deeplink"));
        click.putExtra("customPayload", intent.getStringExtra("customPayload"));
        context.sendBroadcast(click);
    }
}
