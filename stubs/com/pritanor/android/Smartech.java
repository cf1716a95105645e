// Stand-in for the marketing SDK's entry point: it keeps the device's push token in the SDK's
// SharedPreferences, and shows a push payload as a notification whose tap opens the SDK's
// SMTDeeplinkActivity with the payload's deep link and custom payload. The real SDK also reports
// both to its servers; here they stay on the device.
package com.pritanor.android;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

public class Smartech {

    private static Smartech instance;

    private final Context context;
    private int lastNotificationId;

    private Smartech(Context context) {
        this.context = context;
    }

    /** One instance per application. */
    public static synchronized Smartech getInstance(WeakReference<Context> context) {
        Context application = context.get().getApplicationContext();
        if (instance == null || instance.context != application) {
            instance = new Smartech(application);
        }
        return instance;
    }

    public void setDevicePushToken(String token) {
        context.getSharedPreferences("smartech_prefs", Context.MODE_PRIVATE).edit().putString("device_push_token", token).apply();
    }

    /**
     * Shows the payload, given as a map's text ({deeplink=..., title=..., message=...,
     * customPayload=...}), as a notification; returns whether it had a title or message to show.
     */
    public synchronized boolean handlePushNotification(String payload) {
        Map<String, String> data = parse(payload);
        String title = data.get("title");
        String message = data.get("message");
        if (TextUtils.isEmpty(title) && TextUtils.isEmpty(message)) {
            return false;
        }
        int id = ++lastNotificationId;
        Intent tap = new Intent(context, SMTDeeplinkActivity.class)
                .putExtra("deeplink", data.get("deeplink"))
                .putExtra("customPayload", data.get("customPayload"));
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context)
                .setSmallIcon(context.getApplicationInfo().icon)
                .setContentTitle(title)
                .setContentText(message)
                .setAutoCancel(true)
                .setContentIntent(PendingIntent.getActivity(context, id, tap, PendingIntent.FLAG_UPDATE_CURRENT));
        ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).notify(id, builder.build());
        return true;
    }

    /** A map's text back as a map: an entry starts at each ", key=" so values may hold commas. */
    private static Map<String, String> parse(String payload) {
        Map<String, String> data = new HashMap<>();
        String text = payload == null ? "" : payload.trim();
        if (text.startsWith("{") && text.endsWith("}")) {
            text = text.substring(1, text.length() - 1);
        }
        for (String entry : text.split(", (?=[\\w.-]+=)")) {
            int equals = entry.indexOf('=');
            if (equals > 0) {
                data.put(entry.substring(0, equals), entry.substring(equals + 1));
            }
        }
        return data;
    }
}
