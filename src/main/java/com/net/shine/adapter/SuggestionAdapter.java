/*
 * Offers a fixed array of items to a dropdown and filters them by the text after the last ", ".
 * The full array stays in items. The adapter shows its own copy of it, which publishResults clears
 * and refills with the matches.
 */
package com.net.shine.adapter;

import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.Filter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The suggestions of a dropdown, filtered by the part typed after the last ", " (the entry the
 * fields' replaceText replaces): items whose text starts with it, ignoring case.
 */
public class SuggestionAdapter<T> extends ArrayAdapter<T> {

    /**
     * The unfiltered items, kept apart from the shown list so that each filtering starts from all
     * of them.
     */
    private final List<T> items;

    private final Filter filter = new Filter() {
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            String text = constraint == null ? "" : constraint.toString();
            int index = text.lastIndexOf(", ");
            // For "Delhi, Mu" the last ", " is at index 5, so the part is "mu". An empty part
            // matches every item.
            String part = (index == -1 ? text : text.substring(index + 2)).toLowerCase();
            List<T> matches = new ArrayList<T>();
            for (T item : items) {
                // Items are matched by their toString text, in their original order.
                if (item.toString().toLowerCase().startsWith(part)) {
                    matches.add(item);
                }
            }
            FilterResults results = new FilterResults();
            results.values = matches;
            results.count = matches.size();
            return results;
        }

        @Override
        @SuppressWarnings("unchecked")
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // Notifications are paused so that clear and addAll don't each refresh the list. The
            // single notifyDataSetChanged then refreshes it once.
            setNotifyOnChange(false);
            clear();
            addAll((List<T>) results.values);
            notifyDataSetChanged();
        }
    };

    public SuggestionAdapter(Context context, T[] items) {
        // The superclass gets its own ArrayList copy because clear and addAll change it, and the
        // fixed-size list from Arrays.asList would throw on them.
        super(context, android.R.layout.simple_dropdown_item_1line, new ArrayList<T>(Arrays.asList(items)));
        this.items = Arrays.asList(items);
    }

    @Override
    public Filter getFilter() {
        return filter;
    }
}
