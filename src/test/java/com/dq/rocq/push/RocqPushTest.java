/*
 * Robolectric tests of push handling. RocqGcmIntentService.handleRocqMessage turns a display
 * message into a notification and a ping into a tracked event, and it refuses bundles that are not
 * its own. The registration test follows GCM registration from registerPush, through the receiver
 * and the service, to the stored id and the RQPushIntentReciever callback. push() builds message
 * data as string bundles, and runService runs services by hand.
 */
package com.dq.rocq.push;

import static com.net.shine.TestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import com.dq.rocq.RocqAnalytics;
import com.net.shine.TestSupport;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import standin.AnalyticsCollector;

@RunWith(RobolectricTestRunner.class)
public class RocqPushTest {

    private Application app;
    private NotificationManager notifications;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    @After
    public void tearDown() {
        TestSupport.closeAnalytics();
    }

    /**
     * Builds a bundle from keys and values that alternate; an odd count would throw at i + 1.
     */
    private static Bundle push(String... keysAndValues) {
        Bundle bundle = new Bundle();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            bundle.putString(keysAndValues[i], keysAndValues[i + 1]);
        }
        return bundle;
    }

    @Test
    public void displayMessageBecomesANotificationThatOpensTheCampaign() {
        Bundle data = push("messageType", "rq_disp", "title", "New jobs", "message", "12 new matches",
                "url", "https://www.jobsite.example/offer", "ref", "camp-7", "src", "push",
                "rq_msgtype", "rq_in", "rq_in_title", "Hello", "rq_param", "{\"screen\":\"jobs\"}");
        // true means the SDK accepted the message as its own.
        assertTrue(new RocqGcmIntentService().handleRocqMessage(data, app));
        // Runs the work posted to the main looper before the notification is read.
        shadowOf(Looper.getMainLooper()).idle();

        Notification notification = shadowOf(notifications).getAllNotifications().get(0);
        assertEquals("New jobs", notification.extras.getString(Notification.EXTRA_TITLE));
        // The content intent opens the url as a VIEW intent. It carries the campaign markers
        // cp=cq, ref and src, the rq_ in-app keys, and each key of the rq_param JSON object as an
        // extra of its own.
        Intent opened = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("https://www.jobsite.example/offer", opened.getDataString());
        assertEquals("cq", opened.getStringExtra("cp"));
        assertEquals("camp-7", opened.getStringExtra("ref"));
        assertEquals("push", opened.getStringExtra("src"));
        assertEquals("rq_in", opened.getStringExtra("rq_msgtype"));
        assertEquals("Hello", opened.getStringExtra("rq_in_title"));
        assertEquals("jobs", opened.getStringExtra("screen"));
    }

    @Test
    public void pingIsTrackedAndPostsNothingAsForeignMessagesDo() throws Exception {
        AnalyticsCollector collector = new AnalyticsCollector().start();
        try {
            // A ping is accepted (true), while a bundle without messageType is not (false).
            assertTrue(new RocqGcmIntentService().handleRocqMessage(push("messageType", "rq_ping", "timestamp", "1"), app));
            assertFalse(new RocqGcmIntentService().handleRocqMessage(push("type", "1", "message", "hi"), app));
            shadowOf(Looper.getMainLooper()).idle();
            // Neither message posts a notification.
            assertTrue(shadowOf(notifications).getAllNotifications().isEmpty());

            // The ping reaches the collector as a "ck" event with the message's timestamp.
            await("ping uploaded", () -> {
                // Flushes on each poll so the ping's event is uploaded whenever it has been
                // stored.
                RocqAnalytics.flush(false);
                return String.join("", collector.batches()).contains("\"event\":\"ck\"");
            });
            for (String batch : collector.batches()) {
                JSONArray events = new JSONObject(batch).getJSONArray("events");
                for (int i = 0; i < events.length(); i++) {
                    // Each ck event must carry the ping's timestamp as a string property.
                    if ("ck".equals(events.getJSONObject(i).optString("event"))) {
                        assertEquals("1", events.getJSONObject(i).getJSONObject("properties").getString("timestamp"));
                    }
                }
            }
        } finally {
            collector.stop();
        }
    }

    @Test
    public void registrationIsStoredAndUnregistrationClearsIt() throws Exception {
        RocqAnalytics.initialize(app);
        // With no stored id, registerPush starts the GCM REGISTER service with a sender extra.
        RocqAnalytics.registerPush(app);
        Intent register = shadowOf(app).getNextStartedService();
        assertEquals("com.google.android.c2dm.intent.REGISTER", register.getAction());
        assertEquals("402917311486", register.getStringExtra("sender"));

        List<String> announced = new ArrayList<>();
        // A receiver subclass that records each id passed to onRegistered.
        RQPushIntentReciever receiver = new RQPushIntentReciever() {
            @Override
            public void onRegistered(Context context, String registrationId) {
                announced.add(registrationId);
            }
        };
        app.registerReceiver(receiver, new android.content.IntentFilter("com.dq.rocq.push.register"));
        // An intent with another action is ignored even when it carries a registration_id.
        receiver.onReceive(app, new Intent("com.dq.rocq.push.other").putExtra("registration_id", "x"));
        assertTrue(announced.isEmpty());

        // GCM's answer reaches the service through RocqGcmReceiver.
        app.sendBroadcast(new Intent("com.google.android.c2dm.intent.REGISTRATION")
                .setPackage(app.getPackageName()).putExtra("registration_id", "reg-42"));
        shadowOf(Looper.getMainLooper()).idle();
        Intent toService = shadowOf(app).getNextStartedService();
        assertEquals(RocqGcmIntentService.class.getName(), toService.getComponent().getClassName());
        // Robolectric does not run started services, so the captured intent is run by hand.
        runService(toService);
        await("announced", () -> announced.size() == 1);
        // The service stores the id and announces it to the registered receiver.
        assertEquals("reg-42", RocqAnalytics.getPushRegistrationId(app));
        assertEquals("reg-42", announced.get(0));

        // Registering again announces the stored id instead of asking GCM.
        RocqAnalytics.registerPush(app);
        shadowOf(Looper.getMainLooper()).idle();
        // This time no service is started: the stored id is announced again, which makes two
        // callbacks.
        assertNull(shadowOf(app).getNextStartedService());
        assertEquals(2, announced.size());

        // An unregistered extra that names this package clears the stored id to an empty string.
        runService(new Intent("com.google.android.c2dm.intent.REGISTRATION").putExtra("unregistered", app.getPackageName()));
        await("cleared", () -> RocqAnalytics.getPushRegistrationId(app).isEmpty());
    }

    private void runService(Intent intent) {
        // create, then startCommand with flags 0 and start id 1, so the service handles the given
        // intent.
        Robolectric.buildService(RocqGcmIntentService.class, intent).create().startCommand(0, 1);
    }
}
