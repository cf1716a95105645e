package com.net.shine.activity;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import com.net.shine.preferences.AppPreferences;

/**
 * Message 1, a little after the main screen starts: a signed-in user who was never asked for a
 * location gets the location dialog (dialog 1), once.
 */
class DelayedCheckHandler extends Handler {

    private final Activity activity;

    DelayedCheckHandler(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what != 1 || activity.isFinishing() || AppPreferences.getUser(activity) == null) {
            return;
        }
        if (!AppPreferences.isLocationAsked(activity)) {
            AppPreferences.setLocationAsked(activity, true);
            activity.showDialog(1);
        }
    }
}
