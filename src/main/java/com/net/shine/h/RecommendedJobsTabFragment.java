package com.net.shine.h;

import android.support.v4.app.Fragment;

/**
 * A screen of the app; its content is not part of this program. tab is the tab shown first.
 */
public class RecommendedJobsTabFragment extends Fragment {

    public int tab;

    public RecommendedJobsTabFragment() {
    }

    public RecommendedJobsTabFragment(int tab) {
        this.tab = tab;
    }
}
