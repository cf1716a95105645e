package com.net.shine.tasks;

import android.content.Context;
import android.util.Log;

import com.google.gson.JsonElement;
import com.net.shine.MyApplication;
import com.net.shine.constants.Keys;
import com.net.shine.network.ApiListener;
import com.net.shine.network.ApiRequest;

/**
 * Fetches the lookups from the API, saves them for the next start and fills Keys' tables.
 */
public class LookupFetchTask implements ApiListener {

    public static final String URL = "https://mapi.jobsite.example/api/v2/lookups/";

    /**
     * The context that the lookups are saved in and read from.
     */
    public static Context context;

    public static void start(Context context) {
        LookupFetchTask.context = context.getApplicationContext();
        new ApiRequest(LookupFetchTask.context, new LookupFetchTask(), URL, JsonElement.class).execute("lookups");
    }

    @Override
    public void onSuccess(Object response, String tag) {
        try {
            MyApplication.getSession().saveLookups(response.toString());
            Keys.restoreLookups(context);
            Keys.restoreLists(context);
            Keys.restoreMaps(context);
            Keys.restoreTables(context);
            Keys.restoreValues(context);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(String error, String tag) {
        // The next start fetches them again.
        Log.w("LookupFetchTask", "Lookups could not be fetched: " + error);
    }
}
