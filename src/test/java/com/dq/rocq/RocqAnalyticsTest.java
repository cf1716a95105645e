/*
 * Robolectric tests of the RocqAnalytics SDK. Each test drives the SDK, then checks two things:
 * the rows left in the SDK's events table, and the JSON batches that an AnalyticsCollector
 * received. setUp starts a new collector for every test, and tearDown calls
 * TestSupport.closeAnalytics before stopping it, so neither the SDK nor the collector carries over
 * into the next test. The helpers flatten every received batch's events array into one list, so
 * assertions can index events across batches.
 */
package com.dq.rocq;

import static com.net.shine.TestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import com.dq.rocq.database.EventDatabase;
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
public class RocqAnalyticsTest {

    private Application app;
    private AnalyticsCollector collector;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        collector = new AnalyticsCollector().start();
    }

    @After
    public void tearDown() {
        TestSupport.closeAnalytics();
        collector.stop();
    }

    /**
     * Counts the rows in the events table of the SDK's database; the tests treat these as events
     * stored but not yet uploaded.
     */
    private long storedEvents() {
        return android.database.DatabaseUtils.queryNumEntries(EventDatabase.getInstance(app).getReadableDatabase(), "events");
    }

    /**
     * Events come in batch order, then array order, so index 0 is the first event of the first
     * batch received.
     */
    private List<JSONObject> uploadedEvents() throws Exception {
        List<JSONObject> events = new ArrayList<>();
        for (String batch : collector.batches()) {
            JSONArray array = new JSONObject(batch).getJSONArray("events");
            for (int i = 0; i < array.length(); i++) {
                events.add(array.getJSONObject(i));
            }
        }
        return events;
    }

    /**
     * Gives only the type field of each uploaded event, in the same order.
     */
    private List<String> uploadedTypes() throws Exception {
        List<String> types = new ArrayList<>();
        for (JSONObject event : uploadedEvents()) {
            types.add(event.getString("type"));
        }
        return types;
    }

    @Test
    public void eventsUploadInOneBatchOnceFlushAtIsReached() throws Exception {
        RocqAnalytics.initialize(app);
        // initialize must pick up the configured secret, and the batch below must carry the same
        // value.
        assertEquals("shine-rocq-secret", RocqAnalytics.getSecret());
        // The new device's entry is the first stored event, so 19 tracked events reach flushAt 20.
        for (int i = 0; i < 19; i++) {
            RocqAnalytics.trackEvent("Search", new com.dq.rocq.models.ActionProperties("n", i));
        }
        // A single batch: reaching flushAt sends all 20 stored events together.
        await("one batch", () -> collector.batches().size() == 1);
        JSONObject batch = new JSONObject(collector.batches().get(0));
        assertEquals("shine-rocq-secret", batch.getString("secret"));
        assertEquals(RocqAnalytics.getDeviceId(), batch.getString("device_id"));
        List<JSONObject> events = uploadedEvents();
        assertEquals(20, events.size());
        assertEquals("device_entry", events.get(0).getString("type"));
        assertEquals("Search", events.get(19).getString("event"));
        // Event 19 is the last tracked one, i = 18, which shows that events keep the order they
        // were tracked in.
        assertEquals(18, events.get(19).getJSONObject("properties").getInt("n"));
        // After a successful upload the sent events are deleted from the store.
        await("store emptied", () -> storedEvents() == 0);
    }

    @Test
    public void refusedUploadKeepsTheEventsForTheNextFlush() throws Exception {
        RocqAnalytics.initialize(app);
        collector.setRefusing(true);
        RocqAnalytics.trackEvent("Apply");
        // Two rows: the device entry written by initialize, plus Apply.
        await("stored", () -> storedEvents() == 2);
        RocqAnalytics.flush(false);
        // flushInProgress must drop back to false even when the upload is refused, before the
        // count is checked.
        await("flag cleared", () -> !RocqAnalytics.flushInProgress);
        // Refused events stay in the store for the next flush.
        assertEquals(2, storedEvents());
        assertTrue(collector.batches().isEmpty());

        collector.setRefusing(false);
        RocqAnalytics.flush(false);
        // Checked without await, so this flush sends both kept events in one batch before it
        // returns.
        assertEquals(1, collector.batches().size());
        await("store emptied", () -> storedEvents() == 0);
    }

    @Test
    public void screensMakeSessionsAndANewAppSessionOnlyAfterTheIdleGap() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Starts from a closed SDK so that the startScreen below, with its secret and options,
        // does the setup.
        TestSupport.closeAnalytics();
        // A 1001 ms idle gap, just above the 1000 that RocqOptions rejects in the options test.
        RocqOptions options = new RocqOptions().setMaxSessionTimeOut(1001);
        RocqAnalytics.startScreen(activity, RocqConfig.getSecret(app), options);
        String appSession = RocqAnalytics.getAppSessionId();
        String session = RocqAnalytics.getSessionId();
        assertNotEquals("none", session);
        RocqAnalytics.stopScreen(activity);
        // Between screens the session id reads none.
        assertEquals("none", RocqAnalytics.getSessionId());

        // Reopening within the gap keeps the app session but starts a new screen session.
        RocqAnalytics.startScreen(activity);
        assertEquals(appSession, RocqAnalytics.getAppSessionId());
        assertNotEquals(session, RocqAnalytics.getSessionId());
        RocqAnalytics.stopScreen(activity);

        // 1100 ms is longer than the 1001 ms timeout, so the next screen starts a new app session.
        Thread.sleep(1100);
        RocqAnalytics.startScreen(activity);
        assertNotEquals(appSession, RocqAnalytics.getAppSessionId());
        RocqAnalytics.stopScreen(activity);

        RocqAnalytics.flush(false);
        List<String> types = uploadedTypes();
        // Three screens give three session starts and three session ends; the two device_info
        // events match the two app sessions.
        assertEquals(3, types.stream().filter("session_start"::equals).count());
        assertEquals(3, types.stream().filter("session_end"::equals).count());
        assertEquals(2, types.stream().filter("device_info"::equals).count());
    }

    @Test
    public void optedOutTracksNothing() throws Exception {
        RocqAnalytics.initialize(app);
        RocqAnalytics.optOut();
        RocqAnalytics.trackEvent("Hidden");
        RocqAnalytics.trackScreen("Hidden");
        RocqAnalytics.identity("user-1");
        RocqAnalytics.optOut(false);
        RocqAnalytics.identity("user-2");
        // Only two rows: the device entry and user-2's identify. The event, the screen and
        // user-1's identify sent while opted out left nothing.
        await("stored", () -> storedEvents() == 2);
        RocqAnalytics.flush(false);
        List<JSONObject> events = uploadedEvents();
        assertEquals(2, events.size());
        assertEquals("identify", events.get(1).getString("type"));
        assertEquals("user-2", events.get(1).getString("user_id"));
        assertEquals("user-2", RocqAnalytics.getUserId());
        // reset clears the stored user id back to null.
        RocqAnalytics.reset();
        assertEquals(null, RocqAnalytics.getUserId());
    }

    @Test
    public void deferredAppLinkIsSentAndReplayedByTheNextInitialize() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Bundle appLink = new Bundle();
        appLink.putString("target_url", "shine://jobs");
        RocqAnalytics.trackDeferredAppLinkData(activity, appLink);
        // The referrer entry is uploaded without an explicit flush.
        await("sent at once", () -> uploadedTypes().contains("referrer_entry"));

        RocqAnalytics.close();
        // After close and a fresh initialize, the same referrer is sent again, so it was kept
        // across the restart.
        RocqAnalytics.initialize(app);
        RocqAnalytics.flush(false);
        List<String> referrers = new ArrayList<>();
        for (JSONObject event : uploadedEvents()) {
            if ("referrer_entry".equals(event.getString("type"))) {
                referrers.add(event.getString("referrer"));
            }
        }
        assertEquals(2, referrers.size());
        // The app-link bundle becomes a referrer string that begins with a utm_source and
        // utm_medium pair.
        assertTrue(referrers.get(0).startsWith("utm_source=Facebook&utm_medium="));
        assertEquals(referrers.get(0), referrers.get(1));
    }

    @Test
    public void installReferrerIsStoredAndSent() throws Exception {
        RocqAnalytics.initialize(app);
        app.sendBroadcast(new Intent("com.android.vending.INSTALL_REFERRER")
                .setPackage(app.getPackageName())
                .putExtra("referrer", "utm_source=mailer"));
        // Runs the main looper so that the broadcast reaches the SDK's receiver.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        await("sent", () -> uploadedTypes().contains("referrer_entry"));
        // The sent value is the broadcast's referrer with rq_ins=null appended.
        String expected = "utm_source=mailer&rq_ins=null";
        for (JSONObject event : uploadedEvents()) {
            if ("referrer_entry".equals(event.getString("type"))) {
                assertEquals(expected, event.getString("referrer"));
            }
        }
        // The same string is also saved as the first line of the rocqcmpid file in the app's
        // files.
        java.io.BufferedReader reader = new java.io.BufferedReader(new java.io.InputStreamReader(app.openFileInput("rocqcmpid")));
        assertEquals(expected, reader.readLine());
        reader.close();
    }

    @Test
    public void pushRegistrationIdIsDroppedAfterAnAppVersionChange() throws Exception {
        RocqAnalytics.initialize(app);
        RocqAnalytics.setPushtRegistrationId("reg-1", app);
        assertEquals("reg-1", RocqAnalytics.getPushRegistrationId(app));
        // Once the installed versionCode changes to 2, the stored id is no longer returned, and
        // the getter gives an empty string rather than null.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionCode = 2;
        assertEquals("", RocqAnalytics.getPushRegistrationId(app));
    }

    @Test
    public void optionsRejectValuesOutOfRange() {
        RocqOptions options = new RocqOptions();
        // Each setter gets one value just outside its range, and each must throw
        // IllegalArgumentException.
        for (Runnable bad : new Runnable[]{
                () -> options.setFlushAt(0),
                () -> options.setFlushAfter(50),
                () -> options.setMaxSessionTimeOut(1000)}) {
            try {
                bad.run();
                fail("accepted a value out of range");
            } catch (IllegalArgumentException expected) {
            }
        }
        // The rejected value leaves the default flushAt of 20 in place.
        assertEquals(20, options.getFlushAt());
    }
}
