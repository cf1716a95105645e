/*
 * Drives the push SDK's services in Robolectric and checks what they leave in the push preference
 * file and the notification manager. receive turns alternating key/value strings into a
 * receive-action intent and runs one start command on the listener service. The first test shows
 * that a registration_id payload is stored as a token and posts nothing, and that any other
 * payload posts a notification that opens the job tab screen. The second test starts the
 * instance-ID listener, runs the worker intent it queued, and waits for the stored token to
 * change.
 */
package com.moengage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.google.android.gms.gcm.GoogleCloudMessaging;
import com.google.android.gms.iid.InstanceID;
import com.moengage.push.MoEPushWorker;
import com.moengage.receiver.MoEInstanceIDListener;
import com.moengage.worker.MoEGCMListenerService;
import com.net.shine.TestSupport;
import com.net.shine.activity.MatchJobTabActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PushReceiversTest {

    /**
     * Read when JUnit creates the test instance, so this is the application Robolectric set up for
     * that test.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void tearDown() {
        // The analytics SDK keeps static state, so it is reset after every test.
        TestSupport.closeAnalytics();
    }

    /**
     * Arguments must come in key/value pairs: ("message", "Hello", "title", "News") gives two
     * extras, and an odd count throws at data[i + 1].
     */
    private static void receive(String... data) {
        Intent intent = new Intent("com.google.android.c2dm.intent.RECEIVE");
        for (int i = 0; i < data.length; i += 2) {
            intent.putExtra(data[i], data[i + 1]);
        }
        // Flags 0 and start id 1 stand for a single delivery, which the service handles before
        // this call returns.
        Robolectric.buildService(MoEGCMListenerService.class, intent).create().startCommand(0, 1);
    }

    private SharedPreferences pushSdk() {
        return app.getSharedPreferences("moe_push_prefs", Context.MODE_PRIVATE);
    }

    @Test
    public void registrationIdIsATokenAndAnythingElseANotification() {
        receive("registration_id", "moe-token");
        // The token message must be saved with its source recorded as "MoE".
        assertEquals("moe-token", pushSdk().getString("push_token", null));
        assertEquals("MoE", pushSdk().getString("token_source", null));
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // A token message must not post anything, so the notification read below can only come
        // from the next payload.
        assertTrue(shadowOf(notifications).getAllNotifications().isEmpty());

        receive("message", "Hello", "title", "News", "job_id", "77");
        Notification notification = shadowOf(notifications).getAllNotifications().get(0);
        assertEquals("Hello", notification.extras.getString(Notification.EXTRA_TEXT));
        assertEquals("News", notification.extras.getString(Notification.EXTRA_TITLE));
        // This is the intent wrapped in the notification's PendingIntent, which a tap would start.
        Intent opened = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(MatchJobTabActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("77", opened.getStringExtra("job_id"));
    }

    @Test
    public void tokenRefreshStoresANewToken() throws Exception {
        String old = InstanceID.getInstance(app).getToken("402917311486", GoogleCloudMessaging.INSTANCE_ID_SCOPE, null);
        // The current instance-ID token is stored first, so a refresh has to replace it with a
        // different value.
        pushSdk().edit().putString("push_token", old).commit();

        // The listener only queues the worker, and Robolectric does not run queued services, so
        // the test builds that worker from the recorded intent.
        Robolectric.buildService(MoEInstanceIDListener.class, new Intent("com.google.android.gms.iid.InstanceID")).create().startCommand(0, 1);
        Intent refresh = shadowOf(app).getNextStartedService();
        assertEquals(MoEPushWorker.class.getName(), refresh.getComponent().getClassName());
        assertEquals("MOE_REG_REFRESH", refresh.getAction());

        Robolectric.buildService(MoEPushWorker.class, refresh).create().startCommand(0, 1);
        // A missing key defaults to the old token and so still counts as unchanged; await polls
        // the condition and fails after 15 seconds.
        com.net.shine.TestSupport.await("handed over", () -> !old.equals(pushSdk().getString("push_token", old)));
        assertEquals(InstanceID.getInstance(app).getToken("402917311486", GoogleCloudMessaging.INSTANCE_ID_SCOPE, null),
                pushSdk().getString("push_token", null));
    }
}
