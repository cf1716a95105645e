package com.net.shine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.pritanor.android.SMTDeeplinkActivity;
import com.pritanor.android.Smartech;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.ref.WeakReference;

@RunWith(RobolectricTestRunner.class)
public class SmartechTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void tearDown() {
        TestSupport.closeAnalytics();
    }

    @Test
    public void newTokenAndMessagesGoToTheMarketingSdk() {
        Robolectric.buildService(SmartechIntentService.class,
                new Intent("com.google.firebase.MESSAGING_EVENT").putExtra("token", "fcm-1")).create().startCommand(0, 1);
        Smartech smartech = Smartech.getInstance(new WeakReference<>(app));
        assertEquals("fcm-1", smartech.getDevicePushToken());

        Robolectric.buildService(SmartechIntentService.class,
                new Intent("com.google.firebase.MESSAGING_EVENT").putExtra("title", "Sale")).create().startCommand(0, 1);
        assertEquals("{title=Sale}", smartech.getPushPayloads().get(smartech.getPushPayloads().size() - 1));
    }

    @Test
    public void tappedNotificationOpensItsDeepLinkWithThePayload() {
        Intent tapped = new Intent(app, SMTDeeplinkActivity.class)
                .putExtra("deeplink", "shine://jobs/77").putExtra("customPayload", "{\"src\":\"mail\"}");
        SMTDeeplinkActivity activity = Robolectric.buildActivity(SMTDeeplinkActivity.class, tapped).setup().get();
        assertTrue(activity.isFinishing());
        shadowOf(Looper.getMainLooper()).idle();
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("shine://jobs/77", opened.getDataString());
        assertEquals("{\"src\":\"mail\"}", opened.getStringExtra("customPayload"));

        Robolectric.buildActivity(SMTDeeplinkActivity.class, new Intent(app, SMTDeeplinkActivity.class)).setup();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
