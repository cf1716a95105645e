/*
 * When its field gains focus, this listener removes the given TextInputLayout's error, and on
 * focus loss nothing changes. Only the layout is kept, not the field.
 */
package com.net.shine.util;

import android.support.design.widget.TextInputLayout;
import android.view.View;

/**
 * Clears the layout's error when the field gains focus.
 */
class EditTextFocusClearer implements View.OnFocusChangeListener {

    private final TextInputLayout textInputLayout;

    EditTextFocusClearer(MyAwesomeEditText view, TextInputLayout textInputLayout) {
        this.textInputLayout = textInputLayout;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            textInputLayout.setError(null);
        }
    }
}
