/*
 * Follows GCM registration end to end. GcmHelper.register only starts a service, so the test takes
 * that intent from the shadow application and runs the service itself. It then waits for the token
 * to be posted to a local API server, and compares the posted body with the token saved in
 * "connect_pref" and with the stored user key. It also checks that the same token reaches the push
 * SDK's preferences and the analytics SDK. The API server is started before each test and stopped
 * after it.
 */
package com.net.shine.services;

import static com.net.shine.TestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;

import com.dq.rocq.RocqAnalytics;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.net.shine.TestSupport;
import com.net.shine.util.GcmHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class NewSendGCMIdServiceTest {

    private Application app;
    private ApiServer api;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        api = new ApiServer().start();
    }

    @After
    public void tearDown() {
        TestSupport.closeAnalytics();
        api.stop();
    }

    @Test
    public void tokenIsStoredPostedAndHandedToBothSdks() throws Exception {
        // The user key is placed where the service reads it, and it must come back as user_key in
        // the posted body.
        TestSupport.preferences(app).edit().putString("user_key", "uk-1").commit();
        GcmHelper.register(app);
        // Nothing runs on its own under Robolectric, so the started intent is captured and run
        // explicitly.
        Intent started = shadowOf(app).getNextStartedService();
        Robolectric.buildService(NewSendGCMIdService.class, started).create().startCommand(0, 1);

        // The post happens off the test thread, so await polls the server's recorded calls until
        // the post-gcm path appears.
        await("posted", () -> api.calls().stream().anyMatch(call -> call.path.equals("/api/v2/post-gcm/")));
        String token = app.getSharedPreferences("connect_pref", 0).getString("gcm_reg_id", null);
        // The body of the first post-gcm call is parsed as a JSON object for field checks.
        JsonObject body = new JsonParser().parse(api.calls().stream()
                .filter(call -> call.path.equals("/api/v2/post-gcm/")).findFirst().get().body).getAsJsonObject();
        assertEquals(token, body.get("gcm_id").getAsString());
        assertEquals("uk-1", body.get("user_key").getAsString());
        assertEquals("1", body.get("app_version").getAsString());
        assertEquals(0, body.get("device_notification_status").getAsInt());
        assertEquals("1", body.get("device").getAsString());

        SharedPreferences pushSdk = app.getSharedPreferences("moe_push_prefs", 0);
        // The handover to the push SDK is also asynchronous; once its push_token equals the saved
        // token, the token source is checked.
        await("handed over", () -> token.equals(pushSdk.getString("push_token", null)));
        assertEquals("App", pushSdk.getString("token_source", null));
        assertEquals(token, RocqAnalytics.getPushRegistrationId(app));
    }
}
