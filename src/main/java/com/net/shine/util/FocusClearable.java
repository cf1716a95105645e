package com.net.shine.util;

import android.support.design.widget.TextInputLayout;

/**
 * A field that clears its TextInputLayout's error when it gains focus.
 */
public interface FocusClearable {

    void setTILFocusClearer(TextInputLayout textInputLayout);
}
