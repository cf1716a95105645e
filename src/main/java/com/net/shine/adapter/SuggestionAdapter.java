package com.net.shine.adapter;

import android.content.Context;
import android.widget.ArrayAdapter;

/**
 * The suggestions of a dropdown, filtered by what is typed.
 */
public class SuggestionAdapter<T> extends ArrayAdapter<T> {

    public SuggestionAdapter(Context context, T[] items) {
        super(context, android.R.layout.simple_dropdown_item_1line, items);
    }
}
