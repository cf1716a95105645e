/*
 * Builds a JSON object with the app's package name, version name and version code, read from the
 * package manager for the context's own package.
 */
package com.dq.rocq;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Describes the app that sends the events: its package, version name and version code.
 */
public class AppInfoCollector {

    public JSONObject collect(Context context) {
        JSONObject info = new JSONObject();
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            info.put("package", context.getPackageName());
            info.put("version_name", packageInfo.versionName);
            info.put("version_code", packageInfo.versionCode);
        } catch (PackageManager.NameNotFoundException | JSONException e) {
            // Failures are logged, not thrown: the caller gets the object with only the fields put
            // before the failure, possibly none.
            Logger.error("Could not collect the app info: " + e);
        }
        return info;
    }
}
