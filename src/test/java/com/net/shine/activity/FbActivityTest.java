package com.net.shine.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.facebook.login.LoginActivity;
import com.facebook.login.w;
import com.net.shine.TestSupport;
import com.net.shine.vo.AuthPreferencesModel;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class FbActivityTest {

    @After
    public void tearDown() {
        TestSupport.closeAnalytics();
    }

    /** Plays the host: runs the login screen that FbActivity started and hands its result back. */
    private static FbActivity login() {
        FbActivity activity = Robolectric.buildActivity(FbActivity.class).setup().get();
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(w.LOGIN_REQUEST_CODE, started.requestCode);
        assertEquals(Arrays.asList("public_profile", "email"), started.intent.getStringArrayListExtra("permissions"));
        assertFalse(activity.isFinishing());
        Activity screen = Robolectric.buildActivity(LoginActivity.class, started.intent).setup().get();
        shadowOf(activity).receiveResult(started.intent, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void cancelledLoginFinishesCancelledAndAGivenLoginKeepsItsToken() {
        FbActivity cancelled = login();
        assertTrue(cancelled.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(cancelled).getResultCode());
        assertNull(new AuthPreferencesModel(cancelled).getToken());

        w.giveNextLogin("fb-token");
        FbActivity signedIn = login();
        assertTrue(signedIn.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(signedIn).getResultCode());
        assertEquals("fb-token", new AuthPreferencesModel(signedIn).getToken());
    }
}
