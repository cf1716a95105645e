/*
 * Static helpers that read the installed app's version code and send analytics events, each with
 * its label as a single label property.
 */
package com.net.shine.util;

import android.content.Context;
import android.content.pm.PackageManager;

import com.dq.rocq.RocqAnalytics;
import com.dq.rocq.models.ActionProperties;

public class AppUtils {

    public static int getAppVersionCode(Context context) {
        try {
            // Flag 0 asks for no extra package details, since only versionCode is read.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            // The checked exception is rethrown unchecked, so callers need no catch.
            throw new IllegalStateException("Could not get package name: " + e);
        }
    }

    /**
     * Reports the event, with its label, to the analytics SDK.
     */
    public static void trackEvent(String event, String label, Context context) {
        RocqAnalytics.initialize(context);
        RocqAnalytics.trackEvent(event, new ActionProperties("label", label));
    }

    /**
     * Does the same as trackEvent, with no separate logging path.
     */
    public static void logEvent(String event, String label, Context context) {
        trackEvent(event, label, context);
    }
}
