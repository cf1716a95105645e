/*
 * A Firebase messaging service that forwards push events to the Smartech SDK. Each new device
 * token is registered as the push token. Each incoming message's data is logged and handed over as
 * a single string.
 */
package com.net.shine;

import android.content.Context;
import android.util.Log;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.pritanor.android.Smartech;

import java.lang.ref.WeakReference;

public class SmartechIntentService extends FirebaseMessagingService {
    @Override
    public void onNewToken(String token) {
        super.onNewToken(token);
        final WeakReference<Context> ctx = new WeakReference<>(this);
        Smartech.getInstance(ctx).setDevicePushToken(token);

    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);
        Log.d("firebase service", "onMessageReceived: " + remoteMessage.getData());
        // This callback uses the application context, while onNewToken wraps the service itself.
        final WeakReference<Context> ctx = new WeakReference<>(getApplicationContext());
        // The data map goes over in its toString() form, such as {key=value}, not as JSON.
        Smartech.getInstance(ctx).handlePushNotification(remoteMessage.getData().toString());
    }
}
