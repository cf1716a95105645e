package com.net.shine.util;

import android.view.View;

/**
 * Runs the field's own focus listener (its clearer, when one was set) and then the listener given
 * from outside, so that both keep working.
 */
class AutoCompleteFocusWrapper implements View.OnFocusChangeListener {

    private final MyAutoCompleteTextView view;
    private final View.OnFocusChangeListener listener;

    AutoCompleteFocusWrapper(MyAutoCompleteTextView view, View.OnFocusChangeListener listener) {
        this.view = view;
        this.listener = listener;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (view.focusListener != null) {
            view.focusListener.onFocusChange(v, hasFocus);
        }
        if (listener != null) {
            listener.onFocusChange(v, hasFocus);
        }
    }
}
