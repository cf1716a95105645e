package com.net.shine.f;

import android.support.v4.app.Fragment;

/**
 * A screen of the app; its content is not part of this program. mode 1 edits an alert.
 */
public class CustomJobAlertFragment extends Fragment {

    public int mode;

    public CustomJobAlertFragment() {
    }

    public CustomJobAlertFragment(int mode) {
        this.mode = mode;
    }
}
