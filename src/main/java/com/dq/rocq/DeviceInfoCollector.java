/*
 * Gathers a JSON description of the running device (maker, model, Android release and API level,
 * screen pixels and density, default locale) and reads the notification icon name from manifest
 * meta-data through RocqConfig.
 */
package com.dq.rocq;

import android.content.Context;
import android.os.Build;
import android.util.DisplayMetrics;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Locale;

/**
 * Describes the device that events come from.
 */
public class DeviceInfoCollector {

    public JSONObject collect(Context context) {
        JSONObject info = new JSONObject();
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        try {
            info.put("manufacturer", Build.MANUFACTURER);
            info.put("model", Build.MODEL);
            info.put("os", "Android");
            info.put("os_version", Build.VERSION.RELEASE);
            info.put("sdk", Build.VERSION.SDK_INT);
            info.put("screen_width", metrics.widthPixels);
            info.put("screen_height", metrics.heightPixels);
            info.put("screen_density", metrics.densityDpi);
            info.put("locale", Locale.getDefault().toString());
        } catch (JSONException e) {
            // A JSON failure is logged and the partly filled object is still returned.
            Logger.error("Could not collect the device info: " + e);
        }
        return info;
    }

    /**
     * The drawable named by the manifest meta-data "rocq_notofication_icon", or "".
     */
    public String getNotificationIconName(Context context) {
        String name = RocqConfig.getValue(context, "rocq_notofication_icon");
        // A missing key gives an empty string instead of null, so callers need no null check.
        return name == null ? "" : name;
    }
}
