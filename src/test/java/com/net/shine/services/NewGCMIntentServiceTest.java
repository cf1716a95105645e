/*
 * Drives NewGCMIntentService under Robolectric with push intents and checks which notifications it
 * posts and what each one opens. receive builds an intent, runs one start of the service and
 * drains the main looper so that posted notifications can be read. posted reads every notification
 * from the shadow notification manager, and opened recovers the intent behind a notification's
 * content PendingIntent. The tests cover the signed-in user, another user's message, no user,
 * unlisted types, update messages, and payloads meant for the push and analytics SDKs.
 */
package com.net.shine.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.net.shine.TestSupport;
import com.net.shine.activity.MatchJobTabActivity;
import com.net.shine.activity.SimpleSearchActivity;
import com.net.shine.activity.SplashScreenViaLinks;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class NewGCMIntentServiceTest {

    private Application app;
    private NotificationManager notifications;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // The service posts to this manager; its shadow is what posted reads back.
        notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    @After
    public void tearDown() {
        TestSupport.closeAnalytics();
    }

    /** A GCM message as Google Play services hands it to the service. */
    private void receive(String... data) {
        // Extras arrive as alternating key/value pairs, so receive("type", "4", "message", "x")
        // puts type=4 and message=x. An odd count would index past the end of the array.
        Intent intent = new Intent("com.google.android.c2dm.intent.RECEIVE").putExtra("from", "402917311486");
        for (int i = 0; i < data.length; i += 2) {
            intent.putExtra(data[i], data[i + 1]);
        }
        // Each call builds a fresh service and delivers one start command with flags 0 and start
        // id 1.
        Robolectric.buildService(NewGCMIntentService.class, intent).create().startCommand(0, 1);
        // Work the service posts to the main thread runs only when the looper is idled, so this
        // must come before any assertion on notifications.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private List<Notification> posted() {
        return shadowOf(notifications).getAllNotifications();
    }

    private Intent opened(Notification notification) {
        // A PendingIntent built from several intents keeps them as an array, and one built from a
        // single intent keeps just that intent; both cases are read here. The last intent is the
        // screen on top, so a saved stack of [parent, target] yields target.
        List<Intent> intents = shadowOf(notification.contentIntent).getSavedIntents() == null
                ? List.of(shadowOf(notification.contentIntent).getSavedIntent())
                : List.of(shadowOf(notification.contentIntent).getSavedIntents());
        return intents.get(intents.size() - 1);
    }

    @Test
    public void listedTypeForTheSignedInUserOpensTheMainScreenWithItsExtras() {
        TestSupport.signIn(app, "42");
        receive("type", "4", "message", "A job for you", "job_id", "j4", "user_id", "42");
        Notification notification = posted().get(0);
        assertEquals("A job for you", notification.extras.getString(Notification.EXTRA_TEXT));
        Intent opened = opened(notification);
        assertEquals(MatchJobTabActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("4", opened.getStringExtra("noti_type"));
        assertEquals("j4", opened.getStringExtra("job_id"));
        assertTrue(opened.getBooleanExtra("isFromGCM", false));
        // A listed type opens the main screen directly and does not set the splash screen's
        // running flag.
        assertTrue(!SplashScreenViaLinks.isRunning);

        receive("type", "8", "message", "Alert", "job_alert_notify_flag", "true");
        // This picks whichever notification is not the first one, so it does not rely on the order
        // the manager returns them in.
        Notification alert = posted().get(posted().get(0) == notification ? 1 : 0);
        assertTrue(opened(alert).getBooleanExtra("job_alert_notify_flag", false));
        // The earlier notification still opens its own screen.
        assertEquals("4", opened(notification).getStringExtra("noti_type"));
    }

    @Test
    public void messagesForAnotherCandidateAreDropped() {
        TestSupport.signIn(app, "42");
        // The user id can arrive as a plain extra or inside the JSON in rq_param; a mismatch in
        // either place means nothing is posted.
        receive("type", "4", "message", "Not yours", "user_id", "7");
        receive("type", "4", "message", "Not yours", "rq_param", "{\"user_id\": \"7\"}");
        assertTrue(posted().isEmpty());
    }

    @Test
    public void withoutAUserTheSearchOpens() {
        // There is no signIn call here, so no user is signed in.
        receive("type", "1", "message", "Jobs");
        assertEquals(SimpleSearchActivity.class.getName(), opened(posted().get(0)).getComponent().getClassName());
    }

    @Test
    public void unlistedTypesOpenTheirUrlOrNothing() {
        TestSupport.signIn(app, "42");
        receive("type", "99", "message", "Read this", "url", "https://www.jobsite.example/blog");
        // Of these three messages only the first posts a notification: type 99 without a url and a
        // message with no type post nothing.
        receive("type", "99", "message", "No link");
        receive("message", "No type");
        assertEquals(1, posted().size());
        Intent opened = opened(posted().get(0));
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("https://www.jobsite.example/blog", opened.getDataString());
    }

    @Test
    public void updateMessageOpensTheStoreOnlyForANewerVersion() {
        TestSupport.signIn(app, "42");
        // Version 1 does not count as newer, so nothing is posted; version 2 does, and its
        // notification opens the store page.
        receive("type", "30", "message", "Update", "app_version", "1");
        assertTrue(posted().isEmpty());
        receive("type", "30", "message", "Update", "app_version", "2");
        assertEquals("market://details?id=com.net.shine", opened(posted().get(0)).getDataString());
    }

    @Test
    public void pushSdkAndAnalyticsPayloadsGoToTheirSdk() {
        // A push_from extra sends the message to the push SDK, which still shows the text and
        // keeps push_from on the opened intent.
        receive("push_from", "moengage", "message", "From the push SDK");
        Notification pushSdk = posted().get(0);
        assertEquals("From the push SDK", pushSdk.extras.getString(Notification.EXTRA_TEXT));
        assertEquals("moengage", opened(pushSdk).getStringExtra("push_from"));

        // messageType rq_disp routes to the analytics SDK, whose intent carries cp=cq plus the
        // campaign ref and does set the splash screen's running flag.
        receive("messageType", "rq_disp", "message", "From analytics", "ref", "camp-1");
        Intent opened = opened(posted().get(posted().get(0) == pushSdk ? 1 : 0));
        assertEquals("cq", opened.getStringExtra("cp"));
        assertEquals("camp-1", opened.getStringExtra("ref"));
        assertTrue(SplashScreenViaLinks.isRunning);
    }
}
