/*
 * Plays a social login through the SDK's login screen and checks the result code and stored token
 * that FbActivity ends with. login builds the activity, takes the intent it started for a result,
 * builds the SDK screen from that intent with the activity set as its caller, then cancels the web
 * page or feeds it a redirect and hands the screen's result back. The test covers a cancelled
 * login and one that returns an access token with a signed request.
 */
package com.net.shine.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.net.Uri;
import android.os.Looper;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.facebook.FacebookActivity;
import com.net.shine.TestSupport;
import com.net.shine.vo.AuthPreferencesModel;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class FbActivityTest {

    @After
    public void tearDown() {
        TestSupport.closeAnalytics();
    }

    /**
     * Plays Facebook's side: runs the SDK's login screen that FbActivity started, ends its web
     * login page with the given redirect (or closes it when there is none) and hands the screen's
     * result back.
     */
    private static FbActivity login(String redirect) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.INTERNET);
        FbActivity activity = Robolectric.buildActivity(FbActivity.class).setup().get();
        // FbActivity starts the SDK screen for a result at setup; this is the intent and request
        // that the result must be matched against.
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        ActivityController<FacebookActivity> screen = Robolectric.buildActivity(FacebookActivity.class, started.intent);
        // The calling activity is set before setup, so the screen already has it when it starts.
        shadowOf(screen.get()).setCallingActivity(activity.getComponentName());
        screen.setup();

        // The SDK shows its web login page in a dialog, so the WebView is found by searching the
        // dialog's decor view.
        Dialog page = ShadowDialog.getLatestDialog();
        WebView webView = findWebView(page.getWindow().getDecorView());
        // The requested permissions travel in the page URL's scope parameter and must be exactly
        // public_profile and email.
        assertEquals("public_profile,email", Uri.parse(shadowOf(webView).getLastLoadedUrl()).getQueryParameter("scope"));
        if (redirect == null) {
            page.cancel();
        } else {
            // Handing the redirect to the page's WebViewClient acts as if the page navigated
            // there, so the SDK parses the token from it.
            shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, redirect);
        }
        // Lets the SDK screen finish its work and record its result before that result is read.
        shadowOf(Looper.getMainLooper()).idle();
        Activity ended = screen.get();
        // Delivers the screen's result code and data to FbActivity as if the system returned them,
        // keyed to the intent it started.
        shadowOf(activity).receiveResult(started.intent, shadowOf(ended).getResultCode(), shadowOf(ended).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * Depth-first search that returns the first WebView found, or null; a view that is not a
     * ViewGroup ends the loop at once.
     */
    private static WebView findWebView(View view) {
        if (view instanceof WebView) {
            return (WebView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            WebView found = findWebView(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void closedLoginFinishesCancelledAndASignedInLoginKeepsItsToken() {
        FbActivity cancelled = login(null);
        assertTrue(cancelled.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(cancelled).getResultCode());
        // A cancelled login must leave no token stored.
        assertNull(new AuthPreferencesModel(cancelled).getToken());

        // The signed request is "signature." followed by the Base64 of {"user_id":"7"}; NO_WRAP
        // keeps the encoding on one line inside the URL fragment.
        String signedRequest = "signature." + Base64.encodeToString("{\"user_id\":\"7\"}".getBytes(), Base64.NO_WRAP);
        // The success redirect carries the token, an expiry of 3600 seconds and the signed request
        // in its fragment.
        FbActivity signedIn = login("fbconnect://success#access_token=fb-token&expires_in=3600&signed_request=" + signedRequest);
        assertTrue(signedIn.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(signedIn).getResultCode());
        assertEquals("fb-token", new AuthPreferencesModel(signedIn).getToken());
    }
}
