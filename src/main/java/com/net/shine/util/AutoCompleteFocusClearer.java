/*
 * A focus listener that clears the error on the given TextInputLayout whenever the field gains
 * focus. Losing focus leaves the error as it is, and the field argument is not stored.
 */
package com.net.shine.util;

import android.support.design.widget.TextInputLayout;
import android.view.View;

/**
 * Clears the layout's error when the field gains focus.
 */
class AutoCompleteFocusClearer implements View.OnFocusChangeListener {

    private final TextInputLayout textInputLayout;

    AutoCompleteFocusClearer(MyAutoCompleteTextView view, TextInputLayout textInputLayout) {
        this.textInputLayout = textInputLayout;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            textInputLayout.setError(null);
        }
    }
}
