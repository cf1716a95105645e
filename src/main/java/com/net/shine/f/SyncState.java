package com.net.shine.f;

import android.os.Bundle;
import android.support.v4.app.Fragment;

/**
 * A screen of the app; its content is not part of this program.
 */
public class SyncState extends Fragment {

    public static SyncState newInstance(int from) {
        Bundle arguments = new Bundle();
        arguments.putInt("from", from);
        SyncState fragment = new SyncState();
        fragment.setArguments(arguments);
        return fragment;
    }
}
