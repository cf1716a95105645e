package com.net.shine.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.facebook.login.w;
import com.net.shine.TestSupport;
import com.net.shine.vo.AuthPreferencesModel;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FbActivityTest {

    @After
    public void tearDown() {
        TestSupport.closeAnalytics();
    }

    @Test
    public void cancelledLoginFinishesCancelledAndAGivenLoginKeepsItsToken() {
        FbActivity cancelled = Robolectric.buildActivity(FbActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(cancelled.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(cancelled).getResultCode());
        assertNull(new AuthPreferencesModel(cancelled).getToken());

        w.giveNextLogin("fb-token");
        FbActivity signedIn = Robolectric.buildActivity(FbActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(signedIn.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(signedIn).getResultCode());
        assertEquals("fb-token", new AuthPreferencesModel(signedIn).getToken());
    }
}
