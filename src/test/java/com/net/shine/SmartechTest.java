/*
 * Runs the messaging SDK's intent service once with a token intent and once with a message intent,
 * then plays a tap on the notification that results. The token is stored in the SDK's preference
 * file. Tapping the message's notification starts the SDK deep-link activity, which finishes at
 * once and, after the main looper runs, starts a VIEW intent that carries the link and the custom
 * payload unchanged. The second test shows that the deep-link activity starts nothing when the
 * intent has no link.
 */
package com.net.shine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.pritanor.android.SMTDeeplinkActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SmartechTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void tearDown() {
        TestSupport.closeAnalytics();
    }

    @Test
    public void newTokenIsKeptAndATappedMessageOpensItsDeepLinkWithThePayload() throws Exception {
        // An intent with only a token extra is treated as a token refresh and saved under
        // device_push_token.
        Robolectric.buildService(SmartechIntentService.class,
                new Intent("com.google.firebase.MESSAGING_EVENT").putExtra("token", "fcm-1")).create().startCommand(0, 1);
        assertEquals("fcm-1", app.getSharedPreferences("smartech_prefs", Context.MODE_PRIVATE).getString("device_push_token", null));

        // The message carries a link, a title and a JSON custom payload, and the payload must come
        // out unchanged on the opened intent.
        Robolectric.buildService(SmartechIntentService.class, new Intent("com.google.firebase.MESSAGING_EVENT")
                .putExtra("deeplink", "https://www.jobsite.example/jobs/77").putExtra("title", "Sale")
                .putExtra("customPayload", "{\"camp\":\"x\",\"src\":\"mail\"}")).create().startCommand(0, 1);
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Only the title is checked on the posted notification; the link and the payload are
        // checked on the intent the tap opens.
        Notification notification = shadowOf(notifications).getAllNotifications().get(0);
        assertEquals("Sale", notification.extras.getString(Notification.EXTRA_TITLE));

        // The tap: the notification opens the SDK's deep-link screen, which the host starts.
        notification.contentIntent.send();
        Intent tapped = shadowOf(app).getNextStartedActivity();
        // setup runs the activity through create, start and resume, and it is already finishing by
        // the time setup returns.
        SMTDeeplinkActivity activity = Robolectric.buildActivity(SMTDeeplinkActivity.class, tapped).setup().get();
        assertTrue(activity.isFinishing());
        // The view intent is read only after the main looper has run its queued work.
        shadowOf(Looper.getMainLooper()).idle();
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("https://www.jobsite.example/jobs/77", opened.getDataString());
        assertEquals("{\"camp\":\"x\",\"src\":\"mail\"}", opened.getStringExtra("customPayload"));
    }

    @Test
    public void aTapWithoutADeepLinkOpensNothing() {
        // The intent carries no deeplink extra at all.
        Robolectric.buildActivity(SMTDeeplinkActivity.class, new Intent(app, SMTDeeplinkActivity.class)).setup();
        shadowOf(Looper.getMainLooper()).idle();
        // Null means no activity was started at all, not just no VIEW intent.
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
