package com.net.shine.f;

import android.app.Activity;
import android.support.v4.app.Fragment;

/**
 * A screen of the app; its content is not part of this program.
 */
public class AppliedJobsFragment extends Fragment {

    public AppliedJobsFragment() {
    }

    public AppliedJobsFragment(Activity activity) {
    }
}
