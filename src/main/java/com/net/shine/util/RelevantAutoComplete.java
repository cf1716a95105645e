/*
 * A keyword entry field that takes several comma-separated terms. Picking a suggestion rewrites
 * the last segment of the text the same way the location field does. It then starts an ApiRequest
 * for keyword suggestions related to the pick, handing the result to a RelevantSuggestionCallback
 * bound to this view. setRelevantAdapter swaps the displayed adapter without overwriting the
 * adapter field set through setAdapter.
 */
package com.net.shine.util;

import android.content.Context;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.Filterable;
import android.widget.ListAdapter;

import com.net.shine.adapter.SuggestionAdapter;
import com.net.shine.network.ApiRequest;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;
import java.net.URLEncoder;

public class RelevantAutoComplete extends MyAutoCompleteTextView implements
        FocusClearable {


    private TextWatcher textWatcher = new RelevantTextWatcher(this);

    SuggestionAdapter adapter;

    public RelevantAutoComplete(Context context) {
        super(context);
        addTextChangedListener(textWatcher);
    }

    public RelevantAutoComplete(Context context, AttributeSet attrs) {
        super(context, attrs);
        addTextChangedListener(textWatcher);
    }

    public RelevantAutoComplete(Context context, AttributeSet attrs,
            int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        addTextChangedListener(textWatcher);
    }

    // Replaces the part after the last ", " separator with the chosen suggestion
    // and requests related keyword suggestions for it.
    @Override
    protected void replaceText(CharSequence text) {
        String prevText = getText().toString();
        if (TextUtils.isEmpty(prevText)) {
            setText(text + ", ");
        } else {
            // With "Java, Spr" the last separator is at index 4, so picking "Spring" yields "Java,
            // Spring, "; with no separator, the whole text becomes the pick plus ", ".
            int index = prevText.lastIndexOf(", ");
            if (index == -1) {
                setText(text + ", ");
            } else {
                setText(prevText
                        .substring(0, index) + ", " + text + ", ");
            }
        }
        setSelection(length());

        try {
            // Only the picked term is sent, not the whole field.
            String query = text.toString();
            Type type = new RelevantSuggestionType().getType();
            // The term is URL-encoded as UTF-8, so "C++" goes out as "C%2B%2B" and a space as "+";
            // ApiRequest is also given the type built by RelevantSuggestionType.
            ApiRequest apiRequest = new ApiRequest(
                    getContext(),
                    new RelevantSuggestionCallback(this),
                    "https://api.jobsite.example/api/v2/search/keyword-suggestion/?query="
                            + URLEncoder.encode(query, "utf-8"), type);
            apiRequest.execute("rel-sugg");
        } catch (UnsupportedEncodingException e) {

            // URLEncoder.encode declares this checked exception, but UTF-8 is a charset every Java
            // platform must support, so this handler only prints the trace.
            e.printStackTrace();
        }


    }

    @Override
    public <T extends ListAdapter & Filterable> void setAdapter(T adapter) {
        super.setAdapter(adapter);
        // Callers must pass a SuggestionAdapter, or this cast throws ClassCastException.
        this.adapter = (SuggestionAdapter) adapter;
    }

    public <T extends ListAdapter & Filterable> void setRelevantAdapter(T adapter) {
        super.setAdapter(adapter);
    }

}
