package com.net.shine.f;

import android.support.v4.app.Fragment;

/**
 * A screen of the app; its content is not part of this program.
 */
public class InboxAlertMailFragment extends Fragment {

    public byte from;

    public InboxAlertMailFragment() {
    }

    public InboxAlertMailFragment(byte from) {
        this.from = from;
    }
}
