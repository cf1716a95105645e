package com.net.shine.f;

import android.support.v4.app.Fragment;

/**
 * A screen of the app; its content is not part of this program.
 */
public class KonnectFriendListFragment extends Fragment {

    public String jobId;
    public String jobTitle;
    public String companyName;

    public KonnectFriendListFragment() {
    }

    public KonnectFriendListFragment(String jobId, String jobTitle, String companyName) {
        this.jobId = jobId;
        this.jobTitle = jobTitle;
        this.companyName = companyName;
    }
}
