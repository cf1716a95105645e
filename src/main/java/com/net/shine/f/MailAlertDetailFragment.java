package com.net.shine.f;

import android.support.v4.app.Fragment;

/**
 * A screen of the app; its content is not part of this program.
 */
public class MailAlertDetailFragment extends Fragment {

    public byte from;

    public MailAlertDetailFragment() {
    }

    public MailAlertDetailFragment(byte from) {
        this.from = from;
    }
}
