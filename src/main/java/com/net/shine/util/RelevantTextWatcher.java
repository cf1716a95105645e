/*
 * A text watcher for RelevantAutoComplete: each text change restores the adapter kept in the
 * field's adapter field if the dropdown has been switched to another one.
 */
package com.net.shine.util;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * As the user types, the dropdown goes back to the adapter that setAdapter stored.
 */
class RelevantTextWatcher implements TextWatcher {

    private final RelevantAutoComplete field;

    RelevantTextWatcher(RelevantAutoComplete field) {
        this.field = field;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Skips when nothing is stored or the stored adapter is already shown, so typing does not
        // set it again each time.
        if (field.adapter != null && field.getAdapter() != field.adapter) {
            field.setRelevantAdapter(field.adapter);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
