package com.net.shine.h;

import android.support.v4.app.Fragment;

/**
 * A screen of the app; its content is not part of this program. tab is the tab shown first.
 */
public class SearchTabFragment extends Fragment {

    public int tab;

    public SearchTabFragment() {
    }

    public SearchTabFragment(int tab) {
        this.tab = tab;
    }
}
