/*
 * Sets up app-wide services when the process starts and exposes them through static accessors.
 * MultiDex is installed in attachBaseContext, before onCreate runs. onCreate creates the
 * LookupSaveTask session and records the instance. It then restores saved lookups or starts a
 * fetch, prepares Keys data, loads the applied-jobs set from ObjectCache and records a
 * first-launch flag. Most of these steps catch and log their own exceptions, so a failing step
 * does not stop the ones after it. Other code reaches the shared Volley queue, the image loader
 * and the request headers through getInstance.
 */
package com.net.shine;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.support.multidex.MultiDex;
import android.support.multidex.MultiDexApplication;
import android.text.TextUtils;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.Volley;
import com.dq.rocq.RocqAnalytics;
import com.moe.pushlibrary.b_2;
import com.net.shine.constants.Keys;
import com.net.shine.preferences.AppPreferences;
import com.net.shine.data.LookupSaveTask;
import com.net.shine.tasks.LookupFetchTask;
import com.net.shine.util.ObjectCache;

import java.io.File;
import java.util.HashMap;
import java.util.HashSet;

public class MyApplication extends MultiDexApplication
{
    private static MyApplication instance;

    public static final String tag = MyApplication.class.getSimpleName();

    private RequestQueue requestQueue;
    private ImageLoader imageLoader;

    private static LookupSaveTask session;

    /**
     * Builds the path with a trailing separator, so callers can append a file name directly. For
     * example, a files dir of /files gives "/files/resumes/".
     */
    public static String getResumesPath()
    {
        return getInstance().getApplicationContext().getFilesDir()+ File.separator+"resumes"+File.separator;
    }

    /**
     * Returns null until onCreate has created the session.
     */
    public static LookupSaveTask getSession() {
        return session;
    }

    /**
     * A tapped marketing notification: its deep link opens (ACTION_VIEW, in a new task) with the
     * custom payload as the "customPayload" extra. Without a deep link nothing opens.
     */
    public static void handleDeepLinkAndCustomPayload(Context context, Intent intent)
    {
        String deepLink = intent.getStringExtra("deeplink");
        if (TextUtils.isEmpty(deepLink)) return;
        Intent open = new Intent(Intent.ACTION_VIEW, Uri.parse(deepLink));
        open.putExtra("customPayload", intent.getStringExtra("customPayload"));
        open.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(open);
    }

    /**
     * Returns null until onCreate has run, because the field is only assigned there.
     */
    public static synchronized MyApplication getInstance()
    {
        return instance;
    }

    public final <T> void addToRequestQueue(Request<T> request,String tag)
    {
        // A null or empty tag falls back to the class's simple name, so requests can still be
        // cancelled by that tag.
        request.setTag(TextUtils.isEmpty(tag)?this.tag:tag);
        // Volley policy: 20000 ms timeout, 0 retries, backoff multiplier 1.0, so a timed-out
        // request fails at once instead of being resent.
        request.setRetryPolicy(new DefaultRetryPolicy(20000,0,1.0f));
        getRequestQueue().add(request);
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Must run here, before onCreate, so classes in the secondary dex files can be loaded.
        MultiDex.install(this);
    }
    public final ImageLoader getImageLoader()
    {
        // Created on the first call and reused afterwards. It shares the same request queue and
        // caches bitmaps in a BitmapCache.
        if(imageLoader == null)
        {
            BitmapCache cache = new BitmapCache(this);
            imageLoader = new ImageLoader(getRequestQueue(),cache);
        }
        return imageLoader;
    }

    public final RequestQueue getRequestQueue()
    {
        // Created on the first call with a HurlStack, and reused by addToRequestQueue and
        // getImageLoader.
        if(requestQueue == null)
        {
            requestQueue = Volley.newRequestQueue(getApplicationContext(),new HurlStack());
        }
        return requestQueue;
    }

    public final HashMap<String, String> getHeaders() throws AuthFailureError {

        HashMap<String,String> headers = new HashMap<String,String>();

        headers.put("Accept","application/json");
        headers.put("Content-Type","application/json; charset=utf-8");

        String authkey = AppPreferences.getAuthKey(getApplicationContext());
        // When no auth key is stored (null or empty), "shine" is sent in the auth header instead.
        if (authkey == null || authkey.equals("")) authkey = "shine";
        
        
        headers.put(Keys.AUTH_KEY_HEADER, authkey);
        headers.put(Keys.EXTRA_HEADER, AppPreferences.getExtraHeaderValue(getApplicationContext()));
        headers.put("User-Agent","Mozilla/5.0 (Linux; U; Android 4.0.3; en-us; google_sdk Build/MR1) AppleWebKit/534.30 (KHTML, like Gecko) Version/4.0 Mobile Safari/534.30");

        return headers;
    }


    @Override
    public void onCreate() {
        super.onCreate();

        // The session is created before the instance is published, so getSession is set whenever
        // getInstance is non-null.
        session = new LookupSaveTask(this);
        instance = this;

        b_2.a((Context) this);
        b_2.a(this);
        VolleyLog.DEBUG = false;

        try{
            // 		for Rocq integration
            RocqAnalytics.initialize(this);
        }
        catch(Exception e){
            e.printStackTrace();
        }

        // Restore saved lookups, or fetch them when none are available
        try{
            // A lookup status of exactly 2 always starts a fresh fetch. Any other value restores
            // saved lookups when they exist, and fetches otherwise.
            if(AppPreferences.getLookupStatus(this)==2)
            {
                LookupFetchTask.start(this);
            }
            else
            {
                try{
                    if(session.hasSavedLookups(this))
                    {
                        // The restore calls below are given LookupFetchTask.context, so it has to
                        // be set before them.
                        LookupFetchTask.context=this;
                        Keys.initDefaults(); Keys.initLists();Keys.initMaps();Keys.initTables();
                        Keys.initCache();Keys.initState();Keys.restoreLookups(LookupFetchTask.context);Keys.restoreLists(LookupFetchTask.context);
                        Keys.initValues();Keys.restoreMaps(LookupFetchTask.context);Keys.restoreTables(LookupFetchTask.context);Keys.restoreCache(LookupFetchTask.context);
                        Keys.initOptions();Keys.initLabels();Keys.restoreState(LookupFetchTask.context);Keys.initIndexes();Keys.restoreValues(LookupFetchTask.context);Keys.restoreOptions(LookupFetchTask.context);

                    }
                    else
                    {
                        LookupFetchTask.start(this);
                    }
                }
                catch(Exception e)
                {
                    // Any failure while checking for or restoring saved lookups falls back to a
                    // fetch. If starting that fetch throws, the outer catch only logs it.
                    e.printStackTrace();
                    LookupFetchTask.start(this);
                }
            }
        }
        catch(Exception e)
        {
           e.printStackTrace();
        }


        try
        {
            // These run after either branch above, whether the lookups were restored or a fetch
            // was only started.
            Keys.prepareLookups(getApplicationContext());
            Keys.prepareLists(getApplicationContext());
            Keys.prepareCache(getApplicationContext());
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }

        try {
            // A missing cache entry (null) gives an empty set. If the read or the cast throws, the
            // exception is logged and Keys.appliedJobs keeps its previous value.
            Keys.appliedJobs = (HashSet<String>) ObjectCache.getInstance().getObject(getApplicationContext(), "applied_jobs_set");
            if(Keys.appliedJobs == null){
                Keys.appliedJobs = new HashSet<String>();


            }

        } catch(Exception e) {
            e.printStackTrace();

        }

        try{
            //		for Rocq SDK
            RocqAnalytics.initialize(getApplicationContext());
        }
        catch(Exception e){
            e.printStackTrace();
        }


        try {
            SharedPreferences defaultSharedPreferences = PreferenceManager
                    .getDefaultSharedPreferences(this);
            // On the first launch the flag is absent, so it reads as false: a(false) is called and
            // the flag is stored as true. Every later launch calls a(true). apply writes
            // asynchronously.
            if (!defaultSharedPreferences.getBoolean("MoEngageFirstTime",
                    false)) {

                b_2.a((Context) this).a(false);
                SharedPreferences.Editor edit = defaultSharedPreferences
                        .edit();
                edit.putBoolean("MoEngageFirstTime", true);
                edit.apply();

            } else {

                b_2.a((Context) this).a(true);

            }
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

}
