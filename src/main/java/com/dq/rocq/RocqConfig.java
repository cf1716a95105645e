/*
 * Reads the app's manifest meta-data bundle afresh on each call and gives single entries as
 * strings, plus a debug option built from a boolean entry.
 */
package com.dq.rocq;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

/**
 * Reads the SDK's settings from the app's manifest meta-data: rocq_secret, rocq_gcm_sender,
 * rocq_debug and rocq_upload_url (the collector).
 */
public class RocqConfig {

    private static Bundle metaData(Context context) {
        try {
            Bundle metaData = context.getPackageManager().getApplicationInfo(context.getPackageName(),
                    PackageManager.GET_META_DATA).metaData;
            // An absent bundle or a failed lookup yields an empty Bundle, so getters return null
            // or the default instead of throwing.
            return metaData == null ? new Bundle() : metaData;
        } catch (PackageManager.NameNotFoundException e) {
            Logger.error("Could not read the manifest meta-data: " + e);
            return new Bundle();
        }
    }

    static String getValue(Context context, String key) {
        Object value = metaData(context).get(key);
        // Any value type is turned into text with String.valueOf, so a numeric entry still comes
        // back as a string; an absent key gives null.
        return value == null ? null : String.valueOf(value);
    }

    public static String getSecret(Context context) {
        return getValue(context, "rocq_secret");
    }

    public static String getGcmsender(Context context) {
        return getValue(context, "rocq_gcm_sender");
    }

    public static String getUploadUrl(Context context) {
        return getValue(context, "rocq_upload_url");
    }

    public static RocqOptions getOptions(Context context) {
        return new RocqOptions().setDebug(metaData(context).getBoolean("rocq_debug", false));
    }
}
