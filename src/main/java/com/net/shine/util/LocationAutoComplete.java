/*
 * A location entry field that takes several comma-separated locations. Picking a suggestion
 * rewrites the last segment of the text with the pick plus a trailing ", ". It then rebuilds the
 * dropdown from the Keys location list, leaving out every location already in the text, and opens
 * it. Each constructor also registers a separate text watcher for typing.
 */
package com.net.shine.util;

import android.content.Context;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.Filterable;
import android.widget.ListAdapter;

import com.net.shine.adapter.SuggestionAdapter;
import com.net.shine.constants.Keys;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

public class LocationAutoComplete extends MyAutoCompleteTextView {


    /**
     * One watcher per view, built during field initialisation so it already exists when each
     * constructor registers it.
     */
    private TextWatcher textWatcher = new LocationTextWatcher(this);

    SuggestionAdapter adapter;

    public LocationAutoComplete(Context context) {
        super(context);
        addTextChangedListener(textWatcher);
    }

    public LocationAutoComplete(Context context, AttributeSet attrs) {
        super(context, attrs);
        addTextChangedListener(textWatcher);
    }

    public LocationAutoComplete(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        addTextChangedListener(textWatcher);
    }

    // Offers only the locations that are not already part of the entered text.
    private void refreshSuggestions() throws UnsupportedEncodingException {
        String[] locations = Keys.LOCATIONS;
        ArrayList<String> locationsList = new ArrayList<String>();
        for(String item : locations){
            locationsList.add(item);
        }

        // Matching is a case-insensitive substring test on the whole text, so an entry is dropped
        // whenever it appears anywhere in it: text "New Delhi, " would also drop an entry "Delhi"
        // if the list had one.
        for (String str : locations) {
            if (getText()
                    .toString()
                    .toLowerCase()
                    .contains(str.toLowerCase())) {

                if (locationsList.contains(str)) {
                    locationsList.remove(str);
                }
            }
        }
        String[] loc = new String[locationsList.size()];
        for(int i=0; i <locationsList.size();i++){
            loc[i] = locationsList.get(i);
        }


        // Goes through setRelevantAdapter, so the adapter field keeps whatever the caller last
        // passed to setAdapter.
        setRelevantAdapter(new SuggestionAdapter<String>(getContext(), loc));

        showDropDown();
    }

    // Replaces the part after the last ", " separator with the chosen suggestion.
    @Override
    protected void replaceText(CharSequence text) {
        String prevText = getText().toString();
        if (TextUtils.isEmpty(prevText)) {
            setText(text + ", ");
        } else {
            // Everything before the last ", " is kept and the partial word after it is replaced.
            // In "Pune, Mum" the separator is at index 4, so picking "Mumbai" gives "Pune, Mumbai,
            // ". Text with no separator is replaced whole.
            int index = prevText.lastIndexOf(", ");
            if (index == -1) {
                setText(text + ", ");
            } else {
                setText(prevText
                        .substring(0, index) + ", " + text + ", ");
            }
        }
        // Moves the cursor to the end, after the trailing separator, so the next location is typed
        // as a new segment.
        setSelection(length());

        try {
            // Rebuilds the list so the location just picked no longer appears.
            refreshSuggestions();
        } catch (UnsupportedEncodingException e) {

            e.printStackTrace();
        }


    }

    @Override
    public <T extends ListAdapter & Filterable> void setAdapter(T adapter) {
        super.setAdapter(adapter);
        // Callers must pass a SuggestionAdapter; any other adapter makes this cast throw
        // ClassCastException after the superclass has already taken it.
        this.adapter = (SuggestionAdapter) adapter;
    }

    /**
     * Swaps the displayed adapter without touching the adapter field.
     */
    public <T extends ListAdapter & Filterable> void setRelevantAdapter(T adapter) {
        super.setAdapter(adapter);
    }


}
