/*
 * Reads and writes the private preferences file. The user is stored as JSON and parsed again on
 * each read. The other entries are single values, which read as false, an empty string or 0 when
 * they were never set.
 */
package com.net.shine.preferences;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.net.shine.vo.UserStatusModel;

/**
 * The signed-in user and the app's flags, in the private preferences file "shine_prefs". The
 * user is kept as the JSON of its UserStatusModel under "user_status".
 */
public class AppPreferences {

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("shine_prefs", Context.MODE_PRIVATE);
    }

    public static UserStatusModel getUserStatus(Context context) {
        String json = prefs(context).getString("user_status", null);
        // Returns null when no user is saved. Otherwise it parses a new UserStatusModel from the
        // stored JSON on every call.
        return json == null ? null : new Gson().fromJson(json, UserStatusModel.class);
    }

    public static UserStatusModel getUser(Context context) {
        return getUserStatus(context);
    }

    /**
     * Signs the user out: the user and its keys are removed.
     */
    public static void clearUser(Context context) {
        // commit writes before it returns, so a getUser right after this returns null.
        prefs(context).edit().remove("user_status").remove("user_key").remove("auth_key").commit();
    }

    public static String getCandidateId(Context context) {
        UserStatusModel user = getUserStatus(context);
        // Gives an empty string instead of failing on a null user when nobody is signed in.
        return user == null ? "" : user.candidate_id;
    }

    public static String getUserKey(Context context) {
        return prefs(context).getString("user_key", "");
    }

    public static String getAuthKey(Context context) {
        return prefs(context).getString("auth_key", "");
    }

    public static String getExtraHeaderValue(Context context) {
        return prefs(context).getString("extra_header", "");
    }

    /**
     * 2 asks for the lookups to be fetched again.
     */
    public static int getLookupStatus(Context context) {
        // Reads 0 when the status was never stored.
        return prefs(context).getInt("lookup_status", 0);
    }

    public static boolean hasPersonalDetails(Context context) {
        return prefs(context).getBoolean("has_personal_details", false);
    }

    public static boolean hasEmploymentDetails(Context context) {
        return prefs(context).getBoolean("has_employment_details", false);
    }

    public static boolean hasEducationDetails(Context context) {
        return prefs(context).getBoolean("has_education_details", false);
    }

    public static boolean isProfileSkipped(Context context) {
        return prefs(context).getBoolean("profile_skipped", false);
    }

    public static boolean isResumeRequired(Context context) {
        return prefs(context).getBoolean("resume_required", false);
    }

    public static boolean isResumeUploaded(Context context) {
        return prefs(context).getBoolean("resume_uploaded", false);
    }

    public static boolean isContactsSynced(Context context) {
        return prefs(context).getBoolean("contacts_synced", false);
    }

    public static boolean isSyncEnabled(Context context) {
        return prefs(context).getBoolean("sync_enabled", false);
    }

    /**
     * Whether the user was asked for a location already.
     */
    public static boolean isLocationAsked(Context context) {
        return prefs(context).getBoolean("location_asked", false);
    }

    public static void setLocationAsked(Context context, boolean asked) {
        // commit, rather than apply, writes before it returns, so the check made by the delayed
        // location dialog sees the flag at once.
        prefs(context).edit().putBoolean("location_asked", asked).commit();
    }

    public static void setProfileFlowStarted(Context context, boolean started) {
        // Like setLocationAsked, the flag is written before this method returns.
        prefs(context).edit().putBoolean("profile_flow_started", started).commit();
    }
}
