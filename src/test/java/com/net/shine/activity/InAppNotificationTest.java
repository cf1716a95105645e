/*
 * Opens the in-app notification activity with an alert code and checks which fragment sits in its
 * container. open puts the code in the alert extra, and top reads the fragment in the container.
 * Code 101 shows login when no user is stored; for a signed-in user it shows the sync screen with
 * matched jobs beneath it. Code 102 gives a layout without the container.
 */
package com.net.shine.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.app.Fragment;

import com.net.shine.R;
import com.net.shine.TestSupport;
import com.net.shine.constants.Keys;
import com.net.shine.f.LoginFragment;
import com.net.shine.f.MatchedJobsFragment;
import com.net.shine.f.SyncState;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class InAppNotificationTest {

    @After
    public void tearDown() {
        TestSupport.closeAnalytics();
    }

    private static InAppNotification open(String alert) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), InAppNotification.class)
                .putExtra(Keys.CONNECT_NOTIFY_ALERT, alert);
        return Robolectric.buildActivity(InAppNotification.class, intent).setup().get();
    }

    private static Fragment top(InAppNotification activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    @Test
    public void alert101SyncsContactsOverMatchedJobsForASignedInUserElseAsksToLogIn() {
        // No user has been stored yet, so 101 falls back to login.
        assertEquals(LoginFragment.class, top(open("101")).getClass());

        TestSupport.signIn(RuntimeEnvironment.getApplication(), "42");
        InAppNotification signedIn = open("101");
        assertTrue(top(signedIn) instanceof SyncState);
        // The matched jobs fragment stays in the manager under tag konnect_frg, beneath the sync
        // screen.
        assertTrue(signedIn.getSupportFragmentManager().findFragmentByTag("konnect_frg") instanceof MatchedJobsFragment);

        // A null view means code 102 gives a layout that has no fragment container at all.
        assertNull(open("102").findViewById(R.id.fragment_container));
    }
}
