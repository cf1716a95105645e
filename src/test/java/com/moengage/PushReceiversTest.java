package com.moengage;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.google.android.gms.gcm.GoogleCloudMessaging;
import com.google.android.gms.iid.InstanceID;
import com.moengage.push.MoEPushWorker;
import com.moengage.push.PushManager;
import com.moengage.push.a.a_2;
import com.moengage.receiver.MoEInstanceIDListener;
import com.moengage.worker.MoEGCMListenerService;
import com.net.shine.TestSupport;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PushReceiversTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void tearDown() {
        TestSupport.closeAnalytics();
    }

    private static void receive(String key, String value) {
        Intent intent = new Intent("com.google.android.c2dm.intent.RECEIVE").putExtra(key, value);
        Robolectric.buildService(MoEGCMListenerService.class, intent).create().startCommand(0, 1);
    }

    @Test
    public void registrationIdIsATokenAndAnythingElseAPayload() {
        receive("registration_id", "moe-token");
        assertEquals("moe-token", PushManager.a().getToken());
        assertEquals("MoE", PushManager.a().getSource());

        int before = a_2.a().payloads().size();
        receive("message", "Hello");
        assertEquals(before + 1, a_2.a().payloads().size());
        assertEquals("Hello", a_2.a().payloads().get(before).getString("message"));
    }

    @Test
    public void tokenRefreshStartsTheWorkerThatHandsTheNewTokenOver() throws Exception {
        Robolectric.buildService(MoEInstanceIDListener.class, new Intent("com.google.android.gms.iid.InstanceID")).create().startCommand(0, 1);
        Intent refresh = shadowOf(app).getNextStartedService();
        assertEquals(MoEPushWorker.class.getName(), refresh.getComponent().getClassName());
        assertEquals("MOE_REG_REFRESH", refresh.getAction());

        Robolectric.buildService(MoEPushWorker.class, refresh).create().startCommand(0, 1);
        String token = InstanceID.getInstance(app).getToken("402917311486", GoogleCloudMessaging.INSTANCE_ID_SCOPE, null);
        com.net.shine.TestSupport.await("handed over", () -> token.equals(PushManager.a().getToken()));
    }
}
