// Stand-in for the push SDK's payload handler, under the name the app calls: it shows a payload
// as a notification, its text the payload's "message" and its title the "title" where given,
// whose tap opens the app's launcher activity with the payload as extras. A payload without a
// message shows nothing.
package com.moengage.push.a;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;

public class a_2 {

    private static final a_2 instance = new a_2();

    private int lastNotificationId;

    public static a_2 a() {
        return instance;
    }

    public synchronized void a(Context context, Bundle payload) {
        String message = payload.getString("message");
        if (TextUtils.isEmpty(message)) {
            return;
        }
        int id = ++lastNotificationId;
        Intent tap = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()).putExtras(payload);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context)
                .setSmallIcon(context.getApplicationInfo().icon)
                .setContentTitle(payload.getString("title"))
                .setContentText(message)
                .setAutoCancel(true)
                .setContentIntent(PendingIntent.getActivity(context, id, tap, PendingIntent.FLAG_UPDATE_CURRENT));
        ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).notify("moe", id, builder.build());
    }
}
