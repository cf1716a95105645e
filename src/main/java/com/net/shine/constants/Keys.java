package com.net.shine.constants;

import android.content.Context;

import com.net.shine.MyApplication;
import com.net.shine.util.ObjectCache;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;

/**
 * The app's keys and its lookup tables. The tables are filled in three steps: init* makes empty
 * tables and fixed defaults, restore* fills them from the lookups that LookupSaveTask saved, and
 * prepare* makes sure that every table exists whatever was loaded, since a fetch may still be on
 * its way.
 * <p>
 * Saved lookups are JSON: {"locations": [{"id": "1", "name": "Delhi"}, ...], "educations": [...]},
 * each list in its display order; educations run from the lowest level to the highest.
 */
public class Keys {

    public static final String APP_VERSION = "app_version";
    public static final String AUTH_KEY_HEADER = "X-Auth-Key";
    public static final String EXTRA_HEADER = "X-Extra-Header";
    public static final String USER_KEY = "user_key";
    public static final String GCM_SENDER_ID = "402917311486";
    public static final String NOTIFICATION_EXTRA = "notification_extra";
    public static final String CONNECT_NOTIFY_ALERT = "connect_notify_alert";
    public static final String edu_id = "edu_id";
    public static final String rating_frequency = "rating_frequency";

    /** Location names, in display order. */
    public static String[] LOCATIONS;
    /** Location name by location id. */
    public static HashMap<String, String> LOCATION_NAMES;
    /** Education level names, lowest level first. */
    public static String[] EDUCATION_NAMES;
    /** Education level name by education level id. */
    public static HashMap<String, String> EDUCATION_NAME_BY_ID;
    /** Month label ("Mar") by month number ("3"). */
    public static HashMap<String, String> MONTH_NAMES;
    /** Ids of the jobs the user applied to. */
    public static HashSet<String> appliedJobs;

    private static JSONObject lookups;

    public static void initDefaults() {
        String[] labels = {"Jan", "Feb", "Mar", "Apr", "May", "Jun", "Jul", "Aug", "Sep", "Oct", "Nov", "Dec"};
        MONTH_NAMES = new HashMap<>();
        for (int i = 0; i < labels.length; i++) {
            MONTH_NAMES.put(String.valueOf(i + 1), labels[i]);
        }
    }

    public static void initLists() {
        LOCATIONS = new String[0];
    }

    public static void initMaps() {
        LOCATION_NAMES = new HashMap<>();
    }

    public static void initTables() {
        EDUCATION_NAME_BY_ID = new HashMap<>();
    }

    public static void initCache() {
        appliedJobs = new HashSet<>();
    }

    public static void initState() {
        lookups = new JSONObject();
    }

    public static void initValues() {
        EDUCATION_NAMES = new String[0];
    }

    // This program reads no option, label or index table: these steps have nothing to set.
    public static void initOptions() {
    }

    public static void initLabels() {
    }

    public static void initIndexes() {
    }

    public static void restoreLookups(Context context) throws JSONException, IOException {
        lookups = new JSONObject(MyApplication.getSession().getSavedLookups(context));
    }

    public static void restoreLists(Context context) {
        LOCATIONS = names(section("locations")).values().toArray(new String[0]);
    }

    public static void restoreMaps(Context context) {
        LOCATION_NAMES = new HashMap<>(names(section("locations")));
    }

    public static void restoreTables(Context context) {
        EDUCATION_NAME_BY_ID = new HashMap<>(names(section("educations")));
    }

    public static void restoreCache(Context context) {
        Object saved = ObjectCache.getInstance().getObject(context, "applied_jobs_set");
        if (saved instanceof HashSet) {
            appliedJobs = (HashSet<String>) saved;
        }
    }

    public static void restoreValues(Context context) {
        EDUCATION_NAMES = names(section("educations")).values().toArray(new String[0]);
    }

    // Nothing of these kinds is saved with the lookups.
    public static void restoreState(Context context) {
    }

    public static void restoreOptions(Context context) {
    }

    public static void prepareLookups(Context context) {
        if (lookups == null) {
            initState();
        }
        if (LOCATION_NAMES == null) {
            initMaps();
        }
        if (EDUCATION_NAME_BY_ID == null) {
            initTables();
        }
    }

    public static void prepareLists(Context context) {
        if (LOCATIONS == null) {
            initLists();
        }
        if (EDUCATION_NAMES == null) {
            initValues();
        }
        if (MONTH_NAMES == null) {
            initDefaults();
        }
    }

    public static void prepareCache(Context context) {
        if (appliedJobs == null) {
            initCache();
        }
    }

    private static JSONArray section(String name) {
        JSONArray section = lookups.optJSONArray(name);
        return section == null ? new JSONArray() : section;
    }

    private static LinkedHashMap<String, String> names(JSONArray section) {
        LinkedHashMap<String, String> names = new LinkedHashMap<>();
        for (int i = 0; i < section.length(); i++) {
            JSONObject item = section.optJSONObject(i);
            if (item != null) {
                names.put(item.optString("id"), item.optString("name"));
            }
        }
        return names;
    }
}
