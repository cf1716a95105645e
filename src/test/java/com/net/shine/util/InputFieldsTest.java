/*
 * Exercises the app's custom text fields inside a plain AppCompatActivity whose content view is a
 * LinearLayout. For the comma-separated autocomplete fields, the tests call replaceText the way a
 * dropdown choice would. They check the completed text, the cursor, the adapter swapped in after a
 * choice and, for keywords, related suggestions fetched from a local API server. items flattens an
 * adapter, and filtered runs the adapter's filter and waits for its callback. The last tests cover
 * clearing a TextInputLayout error on focus and the input type set by the editable attribute.
 */
package com.net.shine.util;

import static com.net.shine.TestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.support.design.widget.TextInputLayout;
import android.support.v7.app.AppCompatActivity;
import android.text.InputType;
import android.widget.AutoCompleteTextView;
import android.widget.Filterable;
import android.widget.LinearLayout;
import android.widget.ListAdapter;

import com.net.shine.TestSupport;
import com.net.shine.adapter.SuggestionAdapter;
import com.net.shine.constants.Keys;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import standin.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class InputFieldsTest {

    private AppCompatActivity activity;
    private LinearLayout layout;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        layout = new LinearLayout(activity);
        activity.setContentView(layout);
    }

    @After
    public void tearDown() {
        TestSupport.closeAnalytics();
    }

    /**
     * Items are read by position, so the list keeps the adapter's order.
     */
    private static List<Object> items(ListAdapter adapter) {
        List<Object> items = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            items.add(adapter.getItem(i));
        }
        return items;
    }

    private static List<Object> filtered(AutoCompleteTextView field, String text) throws Exception {
        // The -1 start value marks that filtering is not done yet. The callback always reports a
        // count of zero or more, so the wait ends even when nothing matches.
        int[] count = {-1};
        ((Filterable) field.getAdapter()).getFilter().filter(text, c -> count[0] = c);
        await("filtering", () -> count[0] >= 0);
        return items(field.getAdapter());
    }

    @Test
    public void locationChoiceCompletesTheTextAndLeavesTheDropdown() throws Exception {
        // Keys.LOCATIONS is static and shared, so it is set before both the field and the adapter
        // are built.
        Keys.LOCATIONS = new String[]{"Delhi", "Mumbai", "Pune"};
        LocationAutoComplete field = new LocationAutoComplete(activity, Robolectric.buildAttributeSet().build());
        SuggestionAdapter<String> all = new SuggestionAdapter<>(activity, Keys.LOCATIONS);
        field.setAdapter(all);
        layout.addView(field);

        field.setText("Delhi, Pu");
        // Only the text after the last comma is replaced, so "Delhi, Pu" with "Pune" becomes
        // "Delhi, Pune, ", ready for the next entry.
        field.replaceText("Pune");
        assertEquals("Delhi, Pune, ", field.getText().toString());
        // After the choice, the adapter offers only locations not already in the text: Delhi and
        // Pune are taken, which leaves Mumbai.
        assertEquals(List.of("Mumbai"), items(field.getAdapter()));
        // The cursor stands after the choice, and the next entry is matched on its own.
        assertEquals(field.length(), field.getSelectionStart());
        // Filtering "Delhi, Pune, Mu" matches on "Mu" alone.
        assertEquals(List.of("Mumbai"), filtered(field, field.getText() + "Mu"));

        // Typing again brings back the adapter that setAdapter was given.
        field.append("M");
        assertTrue(field.getAdapter() == all);
    }

    @Test
    public void keywordChoiceShowsRelatedKeywordsFromTheServer() throws Exception {
        // This server serves only this test, so it is stopped in finally even if an assertion
        // fails.
        ApiServer api = new ApiServer().start();
        try {
            RelevantAutoComplete field = new RelevantAutoComplete(activity, Robolectric.buildAttributeSet().build());
            layout.addView(field);
            field.setText("sql, jav");
            field.replaceText("Java");
            assertEquals("sql, Java, ", field.getText().toString());
            // Related keywords come back asynchronously, and the field has no adapter until they
            // arrive.
            await("suggestions", () -> field.getAdapter() != null);
            assertEquals(List.of("Spring", "Hibernate", "J2EE"), items(field.getAdapter()));
            assertTrue(field.isPopupShowing());
            assertEquals(field.length(), field.getSelectionStart());
            // Just as with locations, only the text after the last comma, "sp", is filtered.
            assertEquals(List.of("Spring"), filtered(field, field.getText() + "sp"));
            // The request asks the server for keywords related to the chosen one.
            assertEquals("query=Java", api.calls().get(api.calls().size() - 1).query);
        } finally {
            api.stop();
        }
    }

    @Test
    public void focusClearsTheLayoutErrorAndAnOutsideListenerStillRuns() {
        TextInputLayout inputLayout = new TextInputLayout(activity);
        MyAwesomeEditText edit = new MyAwesomeEditText(activity, Robolectric.buildAttributeSet().build());
        MyAutoCompleteTextView auto = new MyAutoCompleteTextView(activity);
        inputLayout.addView(edit);
        layout.addView(inputLayout);
        layout.addView(auto);
        List<String> seen = new ArrayList<>();

        // Both fields clear the same layout's error when they gain focus.
        edit.setTILFocusClearer(inputLayout);
        // The outside listeners are set after the clearers and still run, so setting one does not
        // displace the other.
        edit.setOnFocusChangeListener((v, hasFocus) -> seen.add("edit " + hasFocus));
        auto.setTILFocusClearer(inputLayout);
        auto.setOnFocusChangeListener((v, hasFocus) -> seen.add("auto " + hasFocus));

        inputLayout.setError("Required");
        edit.requestFocus();
        assertNull(inputLayout.getError());
        inputLayout.setError("Required");
        auto.requestFocus();
        assertNull(inputLayout.getError());
        // Focus moves from edit to auto, so edit reports gaining and then losing focus before auto
        // reports gaining it.
        assertEquals(List.of("edit true", "edit false", "auto true"), seen);
    }

    @Test
    public void editableAttributeDecidesTheInputType() {
        MyAwesomeEditText readOnly = new MyAwesomeEditText(activity,
                Robolectric.buildAttributeSet().addAttribute(android.R.attr.editable, "false").build());
        // editable="false" makes the field take no input at all.
        assertEquals(InputType.TYPE_NULL, readOnly.getInputType());

        MyAwesomeEditText editable = new MyAwesomeEditText(activity, Robolectric.buildAttributeSet().build());
        // A field left editable has the no-suggestions flag set by default.
        assertTrue((editable.getInputType() & InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS) != 0);
        editable.setInputType(InputType.TYPE_CLASS_NUMBER);
        // A later setInputType keeps the no-suggestions flag ORed in.
        assertEquals(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS, editable.getInputType());
    }
}
