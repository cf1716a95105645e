/*
 * Runs SendRefferalService against a local API server, with a referral model carried in the start
 * intent. withModel serializes that model into a bundle stored under "bundle", and referralPosts
 * counts the calls made to the referral path. The tests cover the posted JSON and the self-stop
 * after success, one retry five minutes after a refused post, and an immediate stop when the
 * intent holds no model.
 */
package com.net.shine.services;

import static com.net.shine.TestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.net.shine.TestSupport;
import com.net.shine.vo.ReferralRequestModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;

import java.time.Duration;

import standin.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class SendRefferalServiceTest {

    private ApiServer api;

    @Before
    public void setUp() throws Exception {
        api = new ApiServer().start();
    }

    @After
    public void tearDown() {
        TestSupport.closeAnalytics();
        api.stop();
    }

    private static Intent withModel() {
        ReferralRequestModel model = new ReferralRequestModel();
        // Only the path of this URL matters to referralPosts, which counts calls to
        // /api/v2/referrals/.
        model.setUrl("https://www.jobsite.example/api/v2/referrals/");
        model.setJob_id("j1");
        model.setMode(2);
        model.setReferrer_name("Asha");
        model.setCandidate_name("Ravi");
        model.setReferral_id("r1");
        model.setOrganization("Acme");
        // An empty referrer sid is expected to be left out of the posted body altogether.
        model.setReferrer_sid("");
        Bundle bundle = new Bundle();
        bundle.putSerializable("model", model);
        return new Intent().putExtra("bundle", bundle);
    }

    private long referralPosts() {
        return api.calls().stream().filter(call -> call.path.equals("/api/v2/referrals/")).count();
    }

    @Test
    public void referralIsPostedAndTheServiceStops() throws Exception {
        ServiceController<SendRefferalService> service = Robolectric.buildService(SendRefferalService.class, withModel()).create();
        service.startCommand(0, 1);
        // The post runs asynchronously, and the service stopping itself marks that it has
        // finished.
        await("stopped", () -> shadowOf(service.get()).isStoppedBySelf());
        // The last recorded call is the referral post, since it is the only call this test makes.
        JsonObject body = new JsonParser().parse(api.calls().get(api.calls().size() - 1).body).getAsJsonObject();
        assertEquals("j1", body.get("job_id").getAsString());
        // Mode is set as the int 2 but is posted as the string "2".
        assertEquals("2", body.get("mode").getAsString());
        assertEquals("Acme", body.get("organization").getAsString());
        assertFalse(body.has("referrer_sid"));
        assertFalse(body.has("referrer_uid"));
    }

    @Test
    public void failedReferralIsSentAgainAfterFiveMinutes() throws Exception {
        // While refusing is on, the server fails every post, so the first attempt fails.
        api.setRefusing(true);
        ServiceController<SendRefferalService> service = Robolectric.buildService(SendRefferalService.class, withModel()).create();
        service.startCommand(0, 1);
        // The failed post schedules a delayed task on the main looper, and waiting for a positive
        // next-task time shows the retry is queued.
        await("retry scheduled", () -> shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime().compareTo(Duration.ZERO) > 0);
        // After four minutes the retry has not fired yet: there is still one post and the service
        // is still running.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(4));
        assertEquals(1, referralPosts());
        assertFalse(shadowOf(service.get()).isStoppedBySelf());

        api.setRefusing(false);
        // One more minute reaches the five-minute mark, so the retry fires while the server
        // accepts again, and the service then stops itself.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1));
        await("sent again", () -> shadowOf(service.get()).isStoppedBySelf());
        assertEquals(2, referralPosts());
    }

    @Test
    public void startWithoutAModelStops() {
        // The intent has no bundle, so there is no model to send.
        ServiceController<SendRefferalService> service = Robolectric.buildService(SendRefferalService.class, new Intent()).create();
        service.startCommand(0, 1);
        // The stop happens inside startCommand itself, so no await is needed and no post is made.
        assertTrue(shadowOf(service.get()).isStoppedBySelf());
        assertEquals(0, referralPosts());
    }
}
