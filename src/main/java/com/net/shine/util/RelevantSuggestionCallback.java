/*
 * Receives the related-keyword answer for RelevantAutoComplete. On success the list becomes a
 * SuggestionAdapter, which is set through setRelevantAdapter before the dropdown opens; on failure
 * the callback only logs.
 */
package com.net.shine.util;

import android.util.Log;

import com.net.shine.adapter.SuggestionAdapter;
import com.net.shine.network.ApiListener;

import java.util.ArrayList;

/**
 * Shows the related keywords in the field's dropdown; on failure the field stays as it is.
 */
class RelevantSuggestionCallback implements ApiListener {

    private final RelevantAutoComplete field;

    RelevantSuggestionCallback(RelevantAutoComplete field) {
        this.field = field;
    }

    @Override
    public void onSuccess(Object response, String tag) {
        // The answer must be an ArrayList of String, the type that RelevantSuggestionType
        // describes.
        ArrayList<String> keywords = (ArrayList<String>) response;
        field.setRelevantAdapter(new SuggestionAdapter<String>(field.getContext(), keywords.toArray(new String[0])));
        field.showDropDown();
    }

    @Override
    public void onFailure(String error, String tag) {
        Log.w("RelevantAutoComplete", "No related keywords: " + error);
    }
}
