/*
 * Opens from an in-app notification. When the CONNECT_NOTIFY_ALERT extra equals "101", it sets up
 * the layout and shows SyncState plus matched jobs for a stored user, or the login screen when no
 * user is stored.
 */
package com.net.shine.activity;

import android.content.Intent;
import android.os.Bundle;

import com.net.shine.constants.Keys;
import com.net.shine.preferences.AppPreferences;
import com.net.shine.f.LoginFragment;
import com.net.shine.f.MatchedJobsFragment;
import com.net.shine.f.SyncState;

public class InAppNotification extends BaseActivity {

    Intent intent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        intent = getIntent();

        // Any other value, or no extra at all, leaves the activity without a layout.
        if (intent.getStringExtra(Keys.CONNECT_NOTIFY_ALERT) != null && intent.getStringExtra(Keys.CONNECT_NOTIFY_ALERT).equals("101")) {
            setupLayout();
            if (AppPreferences.getUser(getApplicationContext()) != null)
                replaceFragments(SyncState.newInstance(1), new MatchedJobsFragment(), "konnect_frg");
            else
                replaceFragment(new LoginFragment(), "direct_frg");
        }
    }
}
