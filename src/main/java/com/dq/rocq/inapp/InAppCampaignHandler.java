package com.dq.rocq.inapp;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.dq.rocq.Logger;

/**
 * Shows in-app messages (rq_in_title, rq_in_msg, rq_in_url, rq_btn_text, rq_btn_action) in
 * RocqInappMessageActivity.
 */
public class InAppCampaignHandler {

    /**
     * A message that came by push, kept for the next screen of the app that starts.
     */
    private static Bundle pendingMessage;

    public void showMessage(Context context, Bundle extras) {
        Logger.debug("In-app message kept for the next screen.");
        pendingMessage = new Bundle(extras);
    }

    /**
     * A screen opened from a campaign notification shows the message it carries.
     */
    public void handleCampaign(Activity activity, Bundle extras) {
        open(activity, extras);
    }

    /**
     * Every screen that starts shows the message kept for it, once.
     */
    public void handleScreen(Activity activity, String screenName) {
        Bundle message = pendingMessage;
        pendingMessage = null;
        if (message != null) {
            Logger.debug("In-app message shown on " + screenName);
            open(activity, message);
        }
    }

    private void open(Activity activity, Bundle extras) {
        Intent intent = new Intent(activity, RocqInappMessageActivity.class);
        intent.putExtras(extras);
        activity.startActivity(intent);
    }
}
