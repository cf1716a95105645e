/*
 * Records analytics events for an Android app through one static facade that keeps all state in
 * static fields. The initialize methods create the preference stores, the database-backed event
 * writer, the uploader and a periodic flush timer, and almost every other public method fails with
 * IllegalStateException until they have run. Each tracking call resolves a user id and device id,
 * builds an event model and hands it to enqueue. Enqueue writes it to the event store, and a flush
 * starts either when the stored row count reaches the flush threshold or when the timer fires.
 * Paired startScreen and stopScreen calls drive session and app-session ids, and campaign
 * referrers are taken from launch intents, deep-link URIs and a private file.
 */
package com.dq.rocq;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;

import com.dq.rocq.storage.DeviceIdStore;
import com.dq.rocq.storage.PrefStore;
import com.dq.rocq.database.EventDatabase;
import com.dq.rocq.database.EventStore;
import com.dq.rocq.database.EventWriter;
import com.dq.rocq.upload.EventUploader;
import com.dq.rocq.upload.Uploader;
import com.dq.rocq.request.RequestQueue;
import com.dq.rocq.stats.Statistics;
import com.dq.rocq.timer.FlushTimer;
import com.dq.rocq.inapp.InAppCampaignHandler;
import com.dq.rocq.models.ActionOptions;
import com.dq.rocq.models.ActionProperties;
import com.dq.rocq.models.BaseEvent;
import com.dq.rocq.models.DeviceEntryEvent;
import com.dq.rocq.models.DeviceInfoEvent;
import com.dq.rocq.models.IdentifyEvent;
import com.dq.rocq.models.Position;
import com.dq.rocq.models.ReferrerDeferredEvent;
import com.dq.rocq.models.ReferrerEntryEvent;
import com.dq.rocq.models.ReferrerEvent;
import com.dq.rocq.models.ScreenEvent;
import com.dq.rocq.models.SessionEndEvent;
import com.dq.rocq.models.SessionStartEvent;
import com.dq.rocq.models.TrackEvent;
import com.dq.rocq.models.UploadRequest;
import com.dq.rocq.push.PushSupport;
import com.dq.rocq.push.RocqGcmReceiver;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Calendar;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CountDownLatch;

import org.json.JSONObject;

/**
 * Nothing here is per-instance: the secret, options, stores, session counters and flush flag are
 * process-wide, so every caller shares them until close resets them.
 */
public class RocqAnalytics {

    static String secret;
    private static JSONObject deviceInfo;
    private static JSONObject appInfo;
    static RocqOptions options;
    private static boolean initialized;
    private static boolean optedOut;

    private static EventStore eventStore;
    private static DeviceInfoCollector deviceInfoCollector;
    private static EventDatabase database;
    private static Uploader uploader;

    private static FlushTimer flushTimer;
    // not assigned in this class; cancelled on close only when set
    private static FlushTimer secondFlushTimer;

    private static PrefStore deviceIdStore;
    private static PrefStore userIdStore;
    private static PrefStore appSessionIdStore;
    private static PrefStore pushRegistrationStore;
    private static PrefStore appVersionStore;
    private static PrefStore appSecretStore;

    /**
     * Set when a device entry could not be sent yet. The next getDeviceId call sends it.
     */
    private static boolean deviceEntryPending = false;

    private static String sessionId;
    private static long sessionStartTime = 0L;
    private static String gcmSenderId;
    private static String pushRegistrationId = null;
    /**
     * Referrer of the last in-app campaign handed to the campaign handler. startSession compares
     * against it so that reopening the same campaign intent does not show the campaign again.
     */
    private static String lastCampaignReferrer = null;

    /**
     * Monitor for flush. It is created in initialize, so flush cannot run before that.
     */
    private static Object lock;

    /**
     * True while an upload is running. flush sets it under the lock, and the upload callback
     * clears it.
     */
    static boolean flushInProgress = false;

    //Statistics for rocq
    static Statistics statistics;
    private static ActionOptions deviceContext;
    /**
     * Called by the uploader to wrap a batch of events. It reads the secret and device id at
     * upload time, so a later setSecret affects the uploads that follow it.
     */
    private static EventUploader.RequestFactory requestFactory = new EventUploader.RequestFactory() {
        @Override
        public UploadRequest buildUploadRequest(List<BaseEvent> events,Context context) {
            return new UploadRequest(secret, getDeviceId(), events,context);
        }
    };

    /**
     * Run by the flush timer every flushAfter interval. It skips the flush when an upload is
     * already running, so the timer never queues overlapping uploads.
     */
    private static Runnable flushRunnable = new Runnable() {
        @Override
        public void run() {
            if (!flushInProgress) {
                flush(true);
            }
        }
    };

    /* FILE FOR CAMPAIGN */
    private static String readCampaign(Context context){
        String ret = "";

        //reading text from file
        try {
            FileInputStream fIn =  context.openFileInput("rocqcmpid");
            InputStreamReader isr = new InputStreamReader(fIn);
            BufferedReader buffreader = new BufferedReader(isr);

            String readString = buffreader.readLine();
            while (readString != null) {
                ret += readString;
                readString = buffreader.readLine();
            }

            isr.close();
            fIn.close();
        } catch (FileNotFoundException e) {
        } catch (IOException e) {
            Logger.error("Error reading campaign file, deleting it.");
            context.deleteFile("rocqcmpid");

        }
        Logger.verbose("Result campaign : "+ret);
        return ret;
    }

    /**
     * Number of screens started and not yet stopped. stopScreen keeps it at zero or above.
     * Together with sessionActive it tells whether a new app session may begin.
     */
    private static int sessionCount = 0;
    private static boolean sessionActive = false;

    /**
     * Starts a screen session. The order of work is: validate the ids, read campaign data from the
     * launching intent, create a fresh session id, then open a new app session only if no screen
     * is currently active and shouldStartSession allows it. Only opening a new app session rotates
     * the app session id, sends device info, and replays the stored campaign file. A session start
     * event is enqueued on every call.
     */
    private static void startSession(final Activity activity) {
        checkInitialized();
        long startTime;

        if (optedOut)return;
        final String userId = resolveUserId(null);
        final String deviceId = getDeviceId();

        if (userId == null || userId.length() == 0) {
            throw new IllegalArgumentException("analytics-android #startSession must be initialized with a valid user id.");
        }
        if (deviceId == null || deviceId.length() == 0) {
            throw new IllegalArgumentException("analytics-android #startSession must be initialized with a valid device Id.");
        }


        String activityName = getActivityName(activity);

        String campaignId = null;
        String referrer = null;
        String anid = null;

        InAppCampaignHandler handler = new InAppCampaignHandler();



        try {
            Intent intent = activity.getIntent();
            Bundle extras = intent.getExtras();
            Uri data = intent.getData();

            // Push-style launch: extras with cp="cq" carry the referrer in "ref" and the campaign
            // id in "src". In-app campaign handling happens only for message types rq_in and
            // rq_in_ac, and only when the referrer differs (ignoring case) from the last one
            // handled.
            if(extras!=null && !extras.isEmpty() && "cq".equalsIgnoreCase(extras.getString("cp"))){
                anid = "cq";
                referrer = extras.getString("ref");
                campaignId = extras.getString("src");

                String rq_msgtype = extras.getString("rq_msgtype");
                if ((TextUtils.isEmpty(lastCampaignReferrer)
                        || !lastCampaignReferrer.equalsIgnoreCase(referrer)) &&
                        !TextUtils.isEmpty(rq_msgtype) &&
                        (rq_msgtype.equalsIgnoreCase("rq_in") || rq_msgtype.equalsIgnoreCase("rq_in_ac"))) {
                    lastCampaignReferrer = referrer;
                    handler.handleCampaign(activity, extras);
                }
            }else if(data != null){
                anid = "cr";
                try {
                    referrer = data.getQueryParameter("ref");
                }catch(Exception e){
                    Logger.error("please check custom url, It should contain parameter : ref - "+e.getMessage());
                }

                try {
                    campaignId = data.getQueryParameter("src");
                }catch(Exception e){
                    Logger.error("please check custom url, It should contain parameter : src - "+e.getMessage());
                }
            }
            handler.handleScreen(activity,activityName);
        }catch (Exception e){
            Logger.debug("Something wrong with campaign tracking : "+e.getMessage());
        }

        startTime = now();
        sessionStartTime = startTime;
        // Every screen start gets a new UUID session id, even when the app session continues.
        setSessionId(null);
        // For example, with one activity already started, sessionCount is 1, so a second activity
        // keeps the current app session id and skips sending device info.
        if (!sessionActive && sessionCount == 0) {
            if (shouldStartSession()) {
                setAppSessionId(null);
                deviceInfo = deviceInfoCollector.collect(activity);
                sendDeviceInfo(deviceInfo);
                try {
                    fetchAdvertisingId(activity);
                } catch (Exception e) {
                    Logger.info("Unable to fetch advertising id");
                }
                String campaignUrl = readCampaign(activity);
                if (!TextUtils.isEmpty(campaignUrl))
                    newReferrerEntry(campaignUrl, activity, false);
            }
        }
        sessionActive = true;
        sessionCount++;

        SessionStartEvent sessionStartEvent = new SessionStartEvent(
                userId,
                null,
                activityName,
                deviceId,
                getSessionId(),
                getAppSessionId(),anid,referrer,campaignId);
        enqueue(sessionStartEvent);
        statistics.addSessionStartCount(1.0);
    }

    /**
     * Asks the platform registration service to register with the given sender id. It passes a
     * broadcast PendingIntent aimed at RocqGcmReceiver, under the "app" extra, to identify the
     * app. A SecurityException is only logged.
     */
    private static void registerGcm(Context context, String senderId) {

        try{
            Intent registrationIntent = new Intent("com.google.android.c2dm.intent.REGISTER");
            registrationIntent.putExtra("app", PendingIntent.getBroadcast(context, 0, new Intent(context, RocqGcmReceiver.class), 0));
            registrationIntent.setPackage("com.google.android.gsf");
            registrationIntent.putExtra("sender", senderId);
            context.startService(registrationIntent);
        }catch (SecurityException e){
            Logger.error(e.getMessage());
        }

    }

    /**
     * Enqueues a referrer event that carries the given id, then starts an asynchronous flush at
     * once unless one is already running. The id checks throw IllegalArgumentException on an empty
     * user id or device id.
     */
    private static void trackReferrer(String senderId) {

        checkInitialized();
        String userId = resolveUserId(null);
        String deviceId = getDeviceId();

        if (userId == null || userId.length() == 0) {
            throw new IllegalArgumentException("analytics-android #referrer must be initialized with a valid user id.");
        }
        if (deviceId == null || deviceId.length() == 0) {
            throw new IllegalArgumentException("analytics-android #referrer must be initialized with a valid device Id.");
        }

        ReferrerEvent referrerEvent = new ReferrerEvent(
                userId,
                null,
                deviceId,
                getSessionId(),
                getAppSessionId(),senderId);
        enqueue(referrerEvent);

        if (!flushInProgress) {
            flush(true);
        }


    }

    /**
     * Anonymous and local activity classes have no canonical name, so they are reported as
     * "undefined".
     */
    private static String getActivityName(Activity activity) {
        String s = activity.getClass().getCanonicalName();
        return s == null ? "undefined" : s;
    }

    /**
     * A non-empty argument is stored and returned. Otherwise the stored user id is returned,
     * falling back to the device id, so events from a device with no identified user carry the
     * device id as the user id.
     */
    private static String resolveUserId(String userId) {
        if (TextUtils.isEmpty(userId)) {
            userId = userIdStore.get();
            if (TextUtils.isEmpty(userId)) {
                userId = deviceIdStore.get();
            }
        } else {
            userIdStore.set(userId);
        }
        return userId;
    }

    /**
     * Stores the current app version code under the app-version key. getPushRegistrationId
     * compares against it to decide whether a saved registration id is still valid.
     */
    private static void saveRegistrationId(Context context) {

        String regId = String.valueOf(getAppVersionCode(context));
        Logger.info("Saving regId on app version " + appVersionStore);
        appVersionStore.set(regId);
    }


    /**
     * Enqueues a referrer event, tagged with the deferred flag, without forcing a flush. It is
     * called with the library already initialized and valid ids, or it throws.
     */
    static void enqueueReferrer(String referrer, boolean deffered) {

        checkInitialized();
        String userId = resolveUserId(null);
        String deviceId = getDeviceId();

        if (userId == null || userId.length() == 0) {
            throw new IllegalArgumentException("analytics-android #referrer must be initialized with a valid user id.");
        }
        if (deviceId == null || deviceId.length() == 0) {
            throw new IllegalArgumentException("analytics-android #referrer must be initialized with a valid device Id.");
        }

        ReferrerDeferredEvent referrerEvent = new ReferrerDeferredEvent(
                userId,
                null,
                deviceId,
                getSessionId(),
                getAppSessionId(),referrer,deffered);
        enqueue(referrerEvent);

    }

    /**
     * Returns the installed version code of this package. A missing package info is rethrown as
     * RuntimeException.
     */
    private static int getAppVersionCode(Context context) {
        try {
            PackageInfo pinfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return pinfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            throw new RuntimeException("Could not get package name: " + e);
        }
    }


    /**
     * Stores the given app session ID, or a newly generated UUID if it is empty.
     */
    private static void setAppSessionId(final String id) {
        checkInitialized();
        if (TextUtils.isEmpty(id)) {
            appSessionIdStore.set(getUniqueNumeber());
        } else {
            appSessionIdStore.set(id);
        }
    }
    /**
     * Stops the flush timers, the uploader and the event writer, closes the database, and clears
     * the secret, options, session state and stored app session id. After this, checkInitialized
     * throws until initialize runs again. The opt-out flag and the stored user id and device id
     * are kept.
     */
    public static void close() {
        checkInitialized();
        flushTimer.cancel();
        if (secondFlushTimer != null) {
            secondFlushTimer.cancel();
        }
        uploader.shutdown();
        eventStore.shutdown();
        database.close();

        options = null;
        secret = null;
        initialized = false;
        flushInProgress = false;
        sessionId = null;
        resetAppSessionId();
        sessionStartTime = 0L;
        lastSessionEndTime = 0L;
        sessionCount = 0;
        sessionActive = false;
    }

    private static void fetchAdvertisingId(final Context context) {
        AsyncTask<Void, Void, String> fetchAsyncTask = new AsyncTask<Void, Void, String>() {

            @Override
            protected String doInBackground(Void... params) {
                return null;
            }
        };

        fetchAsyncTask.execute(null, null, null);
    }

    private static final String USER_ID_KEY = "user.id";
    private static final String APP_SESSION_ID_KEY = "appsession.id";
    private static final String REGISTRATION_ID_KEY = "registration_id";
    private static final String APP_SECRET_KEY = "appSecret";
    private static final String APP_VERSION_KEY = "appVersion";

    private static long maxSessionMillis;
    private static long lastSessionEndTime;

    /**
     * Returns true when a new app session should begin. A maxSessionMillis of 0 always starts one,
     * a negative value never does, and a positive value starts one only after that much idle time
     * since the last stopScreen. For example, with 30000, last end 100000 and now 125000, the
     * result is 125000 > 130000, which is false, so the app session continues. Because
     * lastSessionEndTime starts at 0, the first positive check after startup is true.
     */
    private static boolean shouldStartSession() {
        boolean startNew;
        if (maxSessionMillis == 0) {
            startNew = true;
        } else {
            if (maxSessionMillis > 0) {
                startNew = now() > lastSessionEndTime + maxSessionMillis;
            } else {
                startNew = false;
            }
        }
        return startNew;
    }

    /**
     * Hands the event to the event store, which reports the total row count after writing. When
     * that count reaches options.getFlushAt(), an asynchronous flush starts. For example, with
     * flushAt 20, the write that brings the store to 20 rows triggers the upload. The callback
     * also records how long the write took.
     */
    public static void enqueue(final BaseEvent event) {
        statistics.addEnqueueCount(1.0);
        final long startTime = System.currentTimeMillis();
        eventStore.add(event, new EventStore.RowCountListener() {
            @Override
            public void onRowsWritten(boolean success, long rowCount) {

                long enqueueEndTime = System.currentTimeMillis();
                statistics.addEnqueueTime(enqueueEndTime - startTime);

                // The flushInProgress test keeps every write past the threshold from each starting
                // its own flush while an upload is running.
                if(rowCount >= options.getFlushAt() && !flushInProgress){
                    Logger.info("row count : "+rowCount);
                    flush(true);
                }

            }
        });
    }

    private static long now() {
        return System.currentTimeMillis();
    }

    /**
     * Runs one upload at a time. The flag is tested before taking the lock, and again inside it,
     * where it is set. The upload callback clears it whether or not the upload succeeded, so a
     * failed upload does not block later flushes.
     */
    public static void flush(boolean async) {
        Logger.verbose("flush initiate");

        if(!flushInProgress) {
            synchronized(lock) {
                if (flushInProgress) {
                    return;
                }
                flushInProgress = true;
                Logger.verbose("flush started");
                checkInitialized();

                statistics.addFlushCount(1.0);
                final long startTime = System.currentTimeMillis();

                // The latch lets a blocking flush wait for the callback. The wait happens inside
                // the synchronized block, so the lock is held until the upload finishes.
                final CountDownLatch latch = new CountDownLatch(1);
                uploader.upload(new Uploader.UploadCallback() {
                    @Override
                    public void onUploadFinished(boolean success) {
                        latch.countDown();
                        flushInProgress = false;
                        if (success) {
                            long endTime = System.currentTimeMillis();
                            statistics.addFlushTime(endTime - startTime);

                        }
                    }
                });
                if (!async) {
                    try {
                        latch.await();
                    } catch (InterruptedException ex) {
                        Logger.error("Interrupted while waiting for a blocking flush.");
                    }
                }
            }
        }
    }

    private static void checkInitialized() {
        if (!initialized) {
            throw new IllegalStateException("Please call RocqAnalytics.initialize before using the library.");
        }
    }

    /**
     * Returns the stored app session id, or the literal "none" when none is stored, for example
     * before the first app session or after resetAppSessionId.
     */
    public static String getAppSessionId() {
        checkInitialized();
        String appSessionId = appSessionIdStore.get();

        if (TextUtils.isEmpty(appSessionId)) {
            appSessionId = "none";
        }
        return appSessionId;
    }

    /**
     * Sends a device entry that is still pending before it returns, because each tracking method
     * calls this first.
     */
    public static String getDeviceId() {
        checkInitialized();
        String deviceId = deviceIdStore.get();

        if (deviceEntryPending) {
            newDeviceEntry(deviceId);
            deviceEntryPending = false;
        }
        return deviceId;
    }

    /**
     * The initialization check runs only when options is null, so after close this throws instead
     * of returning null.
     */
    public static RocqOptions getOptions() {
        if (options == null) {
            checkInitialized();
        }
        return options;
    }

    /**
     * Creates the two preference stores on demand so that push code can run before initialize. It
     * returns an empty string when no id is saved, or when the app version saved with it differs
     * from the installed version code, which makes callers register again after an app update.
     */
    public static String getPushRegistrationId(Context context) {

        if (pushRegistrationStore == null) {
            pushRegistrationStore = new PrefStore(context, REGISTRATION_ID_KEY, null);
        }
        String registrationId = pushRegistrationStore.get();

        if (TextUtils.isEmpty(registrationId)) {
            Logger.info("Registration not found.");
            registrationId = "";
        } else {
            if (appVersionStore == null) {
                appVersionStore = new PrefStore(context, APP_VERSION_KEY, null);
            }

            // The saved version is parsed as an int. saveRegistrationId writes it whenever a
            // registration id is set or removed.
            final int registeredVersion = Integer.valueOf(appVersionStore.get());
            final int currentVersion = getAppVersionCode(context);
            if (registeredVersion != currentVersion) {
                Logger.info("App version changed.");
                registrationId = "";
            }

        }
        return registrationId;
    }


    public static String getSecret() {
        if (secret == null) {
            checkInitialized();
        }
        return secret;
    }

    /**
     * Returns current session ID on success. Returns "none" if session has not started or ended.
     */
    public static String getSessionId() {
        checkInitialized();
        return TextUtils.isEmpty(sessionId) ? "none" : sessionId;
    }

    public static Statistics getStatistics() {
        if (statistics == null) {
            checkInitialized();
        }
        return statistics;
    }

    /**
     * Random UUID string, used as the session id and the app session id.
     */
    public static String getUniqueNumeber() {
        return UUID.randomUUID().toString();
    }

    /**
     * Returns current user ID.
     */
    public static String getUserId() {
        checkInitialized();
        return userIdStore.get();
    }

    /**
     * The identity overloads fill the missing arguments with null, and the full form supplies the
     * defaults.
     */
    public static void identity(ActionProperties properties) {
        identity(null, properties, null, null);
    }

    public static void identity(ActionProperties properties, ActionOptions options) {
        identity(null, properties, null, options);
    }

    /**
     * Identifies the current user with the given properties.
     */
    public static void identity(ActionProperties properties, Calendar calendar) {
        identity(null, properties, calendar, null);
    }

    /**
     * Identifies the current user with the given properties.
     */
    public static void identity(ActionProperties properties, Calendar calendar,
                                ActionOptions options) {
        identity(null, properties, calendar, options);
    }

    public static void identity(String userId) {
        identity(userId, null, null, null);
    }

    public static void identity(String userId, ActionProperties properties) {
        identity(userId, properties, null, null);
    }

    /**
     * Identifies the current user with the given id and properties.
     */
    public static void identity(String userId, ActionProperties properties,
                                ActionOptions options) {
        identity(userId, properties, null, options);
    }

    /**
     * Identifies the current user with the given id and properties.
     */
    public static void identity(String userId, ActionProperties properties, Calendar calendar) {
        identity(userId, properties, calendar, null);
    }

    /**
     * Identifies the current user with the given id and properties. A non-empty user id is stored
     * and used for later events.
     */
    public static void identity(String userId, ActionProperties properties, Calendar calendar,
                                ActionOptions options) {
        // A null or empty userId reuses the stored user id, falling back to the device id. A
        // non-empty one replaces the stored id for later events.
        checkInitialized();

        if (optedOut)return;

        // load previous user id
        userId = resolveUserId(userId);
        String deviceId = getDeviceId();

        if (userId == null || userId.length() == 0) {
            throw new IllegalArgumentException("analytics-android #identify must be initialized with a valid user id.");
        }
        if (deviceId == null || deviceId.length() == 0) {
            throw new IllegalArgumentException("analytics-android #identify must be initialized with a valid device Id.");
        }

        if (options == null) {
            options = new ActionOptions();
        }

        if (properties == null) {
            properties = new ActionProperties();
        }

        IdentifyEvent event = new IdentifyEvent(userId, properties, calendar, deviceId, getSessionId(), getAppSessionId());
        enqueue(event);
        statistics.addIdentifyCount(1.0);
    }

    /**
     * Takes the secret and options from RocqConfig. Once the library is initialized, this does
     * nothing.
     */
    public static void initialize(Context context) {
        if (!initialized) {
            initialize(context, RocqConfig.getSecret(context), RocqConfig.getOptions(context));
        }
    }

    public static void initialize(Context context, String secret) {
        if (!initialized) {

            initialize(context, secret, RocqConfig.getOptions(context));
        }
    }

    /**
     * Arguments are validated on every call, even when the library is already initialized, and
     * then ignored in that case. The first successful call sets up the stores, persists the
     * secret, collects device and app info, starts the writer, uploader and timer, and replays the
     * stored campaign file.
     */
    public static void initialize(Context context, String secret, RocqOptions options) {

        if (context == null) {
            throw new IllegalArgumentException("analytics-android client must be initialized with a valid " + "android context.");
        }
        if (secret == null || secret.length() == 0) {
            throw new IllegalArgumentException("analytics-android client must be initialized with a valid " + "secret.");
        }

        if (options == null) {
            throw new IllegalArgumentException("analytics-android client must be initialized with a valid " + "rocqOptions.");
        }


        if (!initialized) {
            statistics = new Statistics();

            RocqAnalytics.secret = secret;
            RocqAnalytics.options = options;
            if (options != null) {
                // The options value sets the idle gap that shouldStartSession uses to decide
                // whether a new app session begins.
                maxSessionMillis = RocqAnalytics.options.getMaxSessionTime();
            } else {
                maxSessionMillis = 30000;
            }

            Logger.setDebug(options.isDebug());

            boolean isDevMode = options.isDev_mode();
            Logger.setDevMode(isDevMode);


            lock = new Object();

            flushInProgress = false;
            // The event writer needs the database, the uploader needs the writer and the request
            // factory, and the timer needs the runnable. These lines must stay in this order.
            database = EventDatabase.getInstance(context);
            deviceInfoCollector = new DeviceInfoCollector();
            deviceIdStore = new DeviceIdStore(context);
            userIdStore = new PrefStore(context, USER_ID_KEY, null);
            appSessionIdStore = new PrefStore(context, APP_SESSION_ID_KEY, null);
            pushRegistrationStore = new PrefStore(context, REGISTRATION_ID_KEY, null);
            appVersionStore = new PrefStore(context, APP_VERSION_KEY, null);
            appSecretStore = new PrefStore(context, APP_SECRET_KEY, null);
            appSecretStore.set(secret);

            deviceInfo = deviceInfoCollector.collect(context);
            appInfo = new AppInfoCollector().collect(context);

            deviceContext = new ActionOptions(deviceInfo);

            // init queue, writer and uploader
            RequestQueue queue = new RequestQueue();
            eventStore = new EventWriter(database);
            eventStore.start();
            uploader = new EventUploader(queue, requestFactory,eventStore, context);
            flushTimer = new FlushTimer(options.getFlushAfter(), flushRunnable);
            // Set before the timer starts and before newReferrerEntry below, because both paths
            // reach checkInitialized.
            initialized = true;
            flushTimer.start();

            // start uploader thread
            uploader.start();

            String campaignUrl = readCampaign(context);
            if (!TextUtils.isEmpty(campaignUrl))
                newReferrerEntry(campaignUrl, context, false);

        }
    }
    public static boolean isInitialized() {
        return initialized;
    }

    /**
     * Enqueues a device entry event for the given device id. If the library is not initialized or
     * the user id or device id is empty, the entry is marked as pending and sent on the next
     * {@link #getDeviceId()} call.
     */
    public static void newDeviceEntry(String deviceId) {
        if (!RocqAnalytics.initialized) {
            RocqAnalytics.deviceEntryPending = true;
            return;
        }
        String userId = resolveUserId(null);
        if (userId == null || userId.length() == 0) {
            RocqAnalytics.deviceEntryPending = true;
            return;
        }

        if (deviceId == null || deviceId.length() == 0) {
            RocqAnalytics.deviceEntryPending = true;
        } else {
            DeviceEntryEvent deviceEntry = new DeviceEntryEvent(userId, null, deviceId, getSessionId(),getAppSessionId(),appInfo);
            enqueue(deviceEntry);
        }
    }

    /**
     * Enqueues a referrer entry. The app session id is used as its unique id, but the device id
     * takes its place when the app session id is "none". With persist true, the entry is uploaded
     * at once through an asynchronous flush. This method does not check the opt-out flag.
     */
    public static void newReferrerEntry(String referrer, Context context, Boolean persist) {

        checkInitialized();

        String userId = resolveUserId(null);
        String deviceId = getDeviceId();

        if (userId == null || userId.length() == 0) {
            throw new IllegalArgumentException("analytics-android #referrer must be initialized with a valid user id.");
        }
        if (deviceId == null || deviceId.length() == 0) {
            throw new IllegalArgumentException("analytics-android #referrer must be initialized with a valid device Id.");
        }

        String uniqueId = getAppSessionId();
        if(TextUtils.isEmpty(uniqueId) || uniqueId.equalsIgnoreCase("none"))
            uniqueId = deviceId;

        ReferrerEntryEvent deviceEntry = new ReferrerEntryEvent(
                userId, null, deviceId,getSessionId(),uniqueId, referrer);
        enqueue(deviceEntry);

        if(persist && !flushInProgress){
            flush(true);
        }

    }

    public static void onCreate(Context context) {
        initialize(context);
    }

    public static void onCreate(Context context, String secret) {
        initialize(context, secret);
    }

    public static void onCreate(Context context, String secret, RocqOptions options) {
        initialize(context, secret, options);
    }

    /**
     * Opting out makes identity, trackEvent, trackScreen, startScreen, stopScreen and
     * trackDeferredAppLinkData return without enqueuing. The referrer, device entry and device
     * info methods do not consult the flag.
     */
    public static void optOut() {
        RocqAnalytics.optOut(true);
    }

    public static void optOut(boolean optOut) {
        RocqAnalytics.optedOut = optOut;
    }

    public static void registerPush(Context context) {
        registerPush(context, RocqConfig.getGcmsender(context));
    }

    /**
     * A usable saved registration id is broadcast again on "com.dq.rocq.push.register". Otherwise
     * a new registration is requested. Nothing happens when push support is unavailable, apart
     * from the warnings.
     */
    public static void registerPush(Context context, String senderId) {

        initialize(context);
        if (senderId == null || senderId.length() == 0) {
            throw new IllegalArgumentException("Rocq-analytics-android client registerPush must be initialized with a valid sender ID" + "sender ID.");
        }
        gcmSenderId = senderId;

        if (!PushSupport.isAvailable(context)) {
            Logger.warn("Can't start push notification service. Push notifications will not work.");
            Logger.warn("See log tagged rocq above for details.");
        } else {

            pushRegistrationId = getPushRegistrationId(context);
            if (TextUtils.isEmpty(pushRegistrationId)) {
                registerGcm(context, senderId);
            } else {
                Intent intent = new Intent("com.dq.rocq.push.register");
                intent.putExtra("registration_id", pushRegistrationId);
                context.sendBroadcast(intent);
            }
        }
    }

    /**
     * Saves the current app version first, then blanks the stored registration id, so
     * getPushRegistrationId returns an empty string afterwards.
     */
    public static void removePushtRegistrationId(Context context) {

        // make sure to save app version at time of set.
        saveRegistrationId(context);
        pushRegistrationStore.set("");
    }

    /**
     * Clears the stored user ID. Useful if your code needs to sign out a user.
     */
    public static void reset() {
        if (!RocqAnalytics.initialized) {
            return;
        }
        userIdStore.clear();
    }

    /**
     * Resets the app session ID. Call this when your app session resets externally.
     * <p/>
     * This clears the app session ID from the store.
     */
    public static void resetAppSessionId() {
        appSessionIdStore.clear();
    }

    /**
     * Enqueues a device info event carrying the given details.
     *
     * @param context Device details to send.
     */
    public static void sendDeviceInfo(JSONObject context) {

        checkInitialized();
        String userId = resolveUserId(null);
        String deviceId = getDeviceId();

        if (userId == null || userId.length() == 0) {
            throw new IllegalArgumentException("analytics-android #screen must be initialized with a valid user id.");
        }
        if (deviceId == null || deviceId.length() == 0) {
            throw new IllegalArgumentException("analytics-android #screen must be initialized with a valid device Id.");
        }

        DeviceInfoEvent screenEvent = new DeviceInfoEvent(userId, null, deviceId,getSessionId(), getAppSessionId(),context);
        enqueue(screenEvent);
    }

    /**
     * Stores the id together with the current app version. It then enqueues a referrer event and
     * flushes it at once through trackReferrer, and broadcasts the id on
     * "com.dq.rocq.push.register" for receivers in the app.
     */
    public static void setPushtRegistrationId(String pushRegistrationId, Context context) {
        RocqAnalytics.pushRegistrationId = pushRegistrationId;

        // make sure to save app version at time of set.
        saveRegistrationId(context);

        RocqAnalytics.pushRegistrationStore.set(pushRegistrationId);

        trackReferrer(pushRegistrationId);

        Intent intent = new Intent("com.dq.rocq.push.register");
        intent.putExtra("registration_id",pushRegistrationId);
        context.sendBroadcast(intent);

    }

    /**
     * Only changes the secret used for later upload requests. The copy persisted at initialize is
     * left as it was.
     */
    public static void setSecret(String secret) {
        RocqAnalytics.secret = secret;
    }

    /**
     * An empty argument is replaced with a new UUID, so the session id is never set to empty here.
     */
    public static void setSessionId(String id) {

        if(TextUtils.isEmpty(id)){
            id = getUniqueNumeber();
        }

        sessionId = id;
    }

    /**
     * Initializes on demand from the activity's context and then starts a session unless the user
     * has opted out. The overloads differ only in which initialize form they call.
     */
    public static void startScreen(Activity activity) {
        initialize(activity);

        if (!optedOut) {
            startSession(activity);
        }
    }

    public static void startScreen(Activity activity, String secret) {

        initialize(activity, secret);

        if (!optedOut) {
            startSession(activity);
        }
    }

    public static void startScreen(Activity activity, String secret, RocqOptions options) {

        initialize(activity, secret, options);

        if (!optedOut) {
            startSession(activity);
        }
    }

    /**
     * Ends one screen session. The count drops but never below zero. The end time is recorded for
     * shouldStartSession, and when the count reaches zero, a later startScreen may open a new app
     * session.
     */
    public static void stopScreen(Activity activity) {

        initialize(activity);

        checkInitialized();

        if (optedOut)return;
        final String userId = resolveUserId(null);
        final String deviceId = getDeviceId();

        if (userId == null || userId.length() == 0) {
            throw new IllegalArgumentException("analytics-android #startSession must be initialized with a valid user id.");
        }
        if (deviceId == null || deviceId.length() == 0) {
            throw new IllegalArgumentException("analytics-android #startSession must be initialized with a valid device Id.");
        }
        long endTime = now();
        sessionCount--;
        sessionCount = Math.max(0, sessionCount);
        lastSessionEndTime = endTime;
        // Length is end minus start. For example, a start at 1000 and an end at 61000 gives 60000
        // ms. It becomes 0 when the clock reads earlier than the start.
        long sessionLength = sessionStartTime < endTime ?
                endTime - sessionStartTime : 0;

        if (sessionCount == 0) {
            sessionActive = false;
        }

        SessionEndEvent event = new SessionEndEvent(
                userId,
                null,
                sessionLength,
                deviceId,
                getSessionId(),
                getAppSessionId());
        enqueue(event);

        // end the current session
        sessionId = null;
        sessionStartTime = 0;
        statistics.addSessionEndCount(1.0);
    }

    /**
     * Builds a Facebook referrer string that embeds the link data bundle's text form, and
     * overwrites the campaign file with it. New app sessions and later initialize calls replay
     * that file. The same string is also enqueued as a referrer entry and flushed at once. A null
     * bundle does nothing.
     */
    public static void trackDeferredAppLinkData(Activity activity, Bundle appLinkData){
        initialize(activity);
        if (optedOut)return;
        if(!isInitialized() || appLinkData==null)return;

        String result = "utm_source=Facebook&utm_medium="+appLinkData+"&anid=facebook";


        try {

            Logger.info("Result facebook campaign receiver : "+appLinkData);
            FileOutputStream fOut = activity.openFileOutput("rocqcmpid", Context.MODE_PRIVATE);
            fOut.write(result.getBytes());
            fOut.close();

        } catch (FileNotFoundException e) {
            Logger.error("Error creating campaign file.");
        } catch (IOException e) {
            Logger.error("Error writing to campaign file.");
        }

        if(isInitialized())
            newReferrerEntry(result,activity,true);

    }

    public static void trackEvent(String eventName){
        trackEvent(eventName,null,null,null,null);
    }

    public static void trackEvent(String eventName,ActionProperties actionProperties){
        trackEvent(eventName,actionProperties,null,null,null);
    }

    public static void trackEvent(String eventName,Position position){
        trackEvent(eventName,null,null,null,position);
    }

    public static void trackEvent(String eventName,ActionProperties actionProperties,Position position){
        trackEvent(eventName,actionProperties,null,null,position);
    }

    public static void trackEvent(String eventName,ActionProperties actionProperties,ActionOptions actionOptions){
        trackEvent(eventName,actionProperties,null,actionOptions,null);
    }

    public static void trackEvent(String eventName,ActionProperties actionProperties,Calendar date){
        trackEvent(eventName,actionProperties,date,null,null);
    }

    public static void trackEvent(String eventName,ActionProperties actionProperties,Calendar date,Position position){
        trackEvent(eventName,actionProperties,date,null,position);
    }


    /**
     * Position is sent as its int value, and 0 is used when none is given. An empty event name
     * throws after the id checks. Missing properties become an empty ActionProperties, and the
     * date may stay null.
     */
    public static void trackEvent(String eventName,ActionProperties actionProperties,Calendar date,ActionOptions actionOptions,Position position){

        checkInitialized();

        if (optedOut)return;

        String userId = resolveUserId(null);
        String deviceId = getDeviceId();

        int pos = 0;
        if(position !=null)
            pos = position.getValue();


        if (userId == null || userId.length() == 0) {
            throw new IllegalArgumentException("analytics-android #track must be initialized with a valid user id.");
        }
        if (deviceId == null || deviceId.length() == 0) {
            throw new IllegalArgumentException("analytics-android #track must be initialized with a valid device Id.");
        }

        if (eventName == null || eventName.length() == 0) {
            throw new IllegalArgumentException("analytics-android #track must be initialized with a valid event name.");
        }

        if (actionOptions == null) {
            actionOptions = new ActionOptions();
        }

        if (actionProperties == null) {
            actionProperties = new ActionProperties();
        }

        TrackEvent event = new TrackEvent(userId,
                eventName, actionProperties, date, deviceId, getSessionId(), getAppSessionId(),
                pos);

        enqueue(event);
        statistics.addTrackCount(1.0);
    }

    /**
     * Used to send screen events to rocq.
     *
     * @param screenName required name of the screen
     */
    public static void trackScreen(String screenName){
        trackScreen(screenName,null,null,null);
    }

    public static void trackScreen(String screenName,ActionProperties actionProperties){
        trackScreen(screenName,actionProperties,null,null);
    }

    public static void trackScreen(String screenName,ActionProperties actionProperties,Calendar date){
        trackScreen(screenName,actionProperties,date,null);
    }

    /**
     * Same flow as trackEvent: ids checked, a non-empty screen name required, empty properties
     * substituted, then a screen event enqueued and counted.
     */
    public static void trackScreen(String screenName,
                                   ActionProperties actionProperties,
                                   Calendar date,
                                   ActionOptions actionOptions) {

        checkInitialized();

        if (optedOut)return;

        String userId = resolveUserId(null);
        String deviceId = getDeviceId();

        if (userId == null || userId.length() == 0) {
            throw new IllegalArgumentException("analytics-android #screen must be initialized with a valid user id.");
        }
        if (deviceId == null || deviceId.length() == 0) {
            throw new IllegalArgumentException("analytics-android #screen must be initialized with a valid device Id.");
        }

        if (screenName == null || screenName.length() == 0) {
            throw new IllegalArgumentException("analytics-android #screen must be initialized with a valid screen name.");
        }

        if (actionOptions == null) {
            actionOptions = new ActionOptions();
        }

        if (actionProperties == null) {
            actionProperties = new ActionProperties();
        }

        ScreenEvent screenEvent = new ScreenEvent(userId, screenName, actionProperties, date, deviceId, getSessionId(), getAppSessionId());
        enqueue(screenEvent);
        statistics.addScreenCount(1.0);
    }

}
