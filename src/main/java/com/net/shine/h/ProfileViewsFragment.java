package com.net.shine.h;

import android.app.Activity;
import android.support.v4.app.Fragment;

/**
 * A screen of the app; its content is not part of this program. tab is the tab shown first.
 */
public class ProfileViewsFragment extends Fragment {

    public int tab;

    public ProfileViewsFragment() {
    }

    public ProfileViewsFragment(Activity activity, int tab) {
        this.tab = tab;
    }
}
