/*
 * Opens the web-view activity with a shineurl extra and checks that exactly that address is loaded
 * into a WebView left disabled, then clicks the toolbar's image buttons to show that the back
 * arrow finishes the activity.
 */
package com.net.shine.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.widget.ImageButton;
import android.webkit.WebView;

import com.net.shine.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class CustomWebViewTest {

    @Test
    public void showsTheShineUrlViewOnlyAndTheBackArrowCloses() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CustomWebView.class)
                .putExtra("shineurl", "https://www.jobsite.example/terms");
        ActivityController<CustomWebView> controller = Robolectric.buildActivity(CustomWebView.class, intent).setup();
        CustomWebView activity = controller.get();

        WebView webView = activity.findViewById(R.id.my_webview);
        // The shadow records the last URL the activity asked the WebView to load.
        assertEquals("https://www.jobsite.example/terms", shadowOf(webView).getLastLoadedUrl());
        assertFalse(webView.isEnabled());

        Toolbar toolbar = activity.findViewById(R.id.tool_bar);
        // Every ImageButton child of the toolbar is clicked, and the navigation arrow is drawn as
        // one; if the toolbar had none, nothing would be clicked and the finishing check would
        // fail.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                toolbar.getChildAt(i).performClick();
            }
        }
        assertTrue(activity.isFinishing());
    }
}
