package com.net.shine.c;

import android.support.v4.app.Fragment;

/**
 * A screen of the app; its content is not part of this program.
 */
public class PartialEduDetailsFragment extends Fragment {
}
