/*
 * Turns push payloads into tracking events, system notifications and in-app messages. Messages
 * arrive through onHandleIntent, for intents started by RocqGcmReceiver, or through the public
 * handleRocqMessage overloads. processMessage copies every payload field into static fields.
 * showNotification, buildLaunchIntent and putJsonExtras then read those statics, so they always
 * reflect the latest message. appContext must be set before processMessage runs, and both entry
 * paths do this. Notifications use a legacy or a builder-based path chosen by API level, may load
 * a picture on an AsyncTask, and are posted under an id parsed from rq_id.
 */
package com.dq.rocq.push;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;

import com.dq.rocq.DeviceInfoCollector;
import com.dq.rocq.Logger;
import com.dq.rocq.RocqAnalytics;
import com.dq.rocq.models.ActionProperties;
import com.dq.rocq.storage.PrefStore;
import com.dq.rocq.inapp.InAppCampaignHandler;
import com.dq.rocq.util.RocqPermissionUtils;

import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.net.URLConnection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class RocqGcmIntentService extends IntentService {
    public static final int NOTIFICATION_ID = 1;
    /**
     * Written both by isRocqMessage and by processMessage; it holds rq_ping, rq_disp or any other
     * value the payload sent.
     */
    private static String messageType;
    private static String title;
    private static String timestamp;
    private static String url;
    private static String sound;
    private static String param;
    private static String msgType;
    private static String btnText;
    private static String btnAction;
    private static String inMsg;
    private static String inTitle;
    private static String inImg;
    private static String inUrl;
    private static String rqEd;
    static String message;
    static String image;
    static String ref;
    static String src;
    static String prodImg;
    static PrefStore primaryListener;
    static PrefStore secondaryListener;
    /**
     * Set to the intent being handled on every entry path before processing starts.
     */
    static Intent lastIntent;
    private static String rqMessage;
    /**
     * Every notification and tracking step dereferences this, so it must be assigned before
     * processMessage is called.
     */
    private static Context appContext;
    /**
     * Raw rq_id string; postNotification turns it into the numeric notification id.
     */
    private static String notificationId;

    public RocqGcmIntentService() {
        super("GcmIntentService");
    }

    /**
     * Blocking network read. The shown callers run it inside AsyncTask.doInBackground. Any
     * failure, including a malformed URL or a stream that does not decode, yields null, and
     * callers treat null as "no picture".
     */
    public static Bitmap getBitmapFromURL(String url) {
        Bitmap bitmap = null;
        try {
            URL linkURL = new URL(url);
            URLConnection connection = linkURL.openConnection();
            try (InputStream input = connection.getInputStream()) {
                bitmap = BitmapFactory.decodeStream(input);
            }
        } catch (Exception e) {
            Logger.debug("Exception in getting bitmap: " + e);
        }
        return bitmap;
    }

    /**
     * An empty URL opens the app's launcher activity; otherwise the intent views the URL. The
     * payload fields are then copied on as extras, with empty ones skipped.
     */
    private Intent buildLaunchIntent(String messageUrl) {
        final PackageManager packageManager = appContext.getPackageManager();

        Intent intent;
        if (TextUtils.isEmpty(messageUrl)) {
            intent = packageManager.getLaunchIntentForPackage(appContext.getPackageName());
        } else {
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse(messageUrl));
        }

        if (!TextUtils.isEmpty(ref)) {
            intent.putExtra("ref", ref);
        }
        if (!TextUtils.isEmpty(src)) {
            intent.putExtra("src", src);
        }

        // Placing push type as param.
        intent.putExtra("cp", "cq");

        if (!TextUtils.isEmpty(title)) {
            intent.putExtra("title", title);
        }
        if (!TextUtils.isEmpty(message)) {
            intent.putExtra("message", message);
        }

        if (!TextUtils.isEmpty(image)) {
            intent.putExtra("rq_image", image);
        }

        if (!TextUtils.isEmpty(messageUrl)) {
            intent.putExtra("url", url);
        }

        if (!TextUtils.isEmpty(msgType)) {
            intent.putExtra("rq_msgtype", msgType);
        }

        if (!TextUtils.isEmpty(btnText)) {
            intent.putExtra("rq_btn_text", btnText);
        }

        if (!TextUtils.isEmpty(btnAction)) {
            intent.putExtra("rq_btn_action", btnAction);
        }

        if (!TextUtils.isEmpty(inMsg)) {
            intent.putExtra("rq_in_msg", inMsg);
        }

        if (!TextUtils.isEmpty(inTitle)) {
            intent.putExtra("rq_in_title", inTitle);
        }

        if (!TextUtils.isEmpty(inImg)) {
            intent.putExtra("rq_in_img", inImg);
        }

        if (!TextUtils.isEmpty(inUrl)) {
            intent.putExtra("rq_in_url", inUrl);
        }

        if (!TextUtils.isEmpty(rqEd)) {
            intent.putExtra("rq_ed", rqEd);
        }

        if (!TextUtils.isEmpty(prodImg)) {
            intent.putExtra("prod_img", prodImg);
        }

        // rq_param keys are added last, so a key in that JSON such as "title" overwrites the value
        // set above.
        return putJsonExtras(intent);
    }

    /**
     * Accepts a payload whose messageType is rq_ping or rq_disp, ignoring case. Without a
     * messageType, it accepts one that has a non-empty rq_message. It also stores messageType and
     * rqMessage in the statics as a side effect.
     */
    private static boolean isRocqMessage(Intent intent) {
        Bundle extras = intent.getExtras();
        if (extras.isEmpty()) {
            return false;
        }
        messageType = extras.getString("messageType");
        if (!TextUtils.isEmpty(messageType)) {
            return ("rq_ping".equalsIgnoreCase(messageType) || "rq_disp".equalsIgnoreCase(messageType));
        } else {
            rqMessage = extras.getString("rq_message");
            return !TextUtils.isEmpty(rqMessage);
        }
    }

    /**
     * Any exception is logged and still reported as handled (true), including one thrown when the
     * intent has no extras. appContext is assigned before processMessage because the notification
     * code reads it.
     */
    public boolean handleRocqMessage(Intent intent, Context context) {
        try {
            if (isRocqMessage(intent)) {
                appContext = context;
                lastIntent = intent;
                processMessage(intent);
                return true;
            } else {
                return false;
            }
        } catch (Exception e) {
            Logger.error(Log.getStackTraceString(e));

            return true;
        }
    }

    @SuppressLint("NewApi")
    private void postNotificationWithStyle(final Notification.Builder builder, final CharSequence message) {
        // Copies the statics into finals so the AsyncTask callbacks use this message's picture and
        // id, even if a later message overwrites the statics before the download ends.
        final String image = RocqGcmIntentService.image, prodImg = RocqGcmIntentService.prodImg, id = notificationId;
        // Before Jelly Bean, styles are not applied and the notification is posted plain.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            postNotification(builder.getNotification(), id);
        } else {
            // rq_image takes precedence over prod_img. If the download returns null, the
            // notification falls back to big-text style, so it is posted either way.
            if (image != null) {
                AsyncTask<Void, Void, Bitmap> task = new AsyncTask<Void, Void, Bitmap>() {

                    @Override
                    protected Bitmap doInBackground(Void... params) {
                        return getBitmapFromURL(image);
                    }

                    @Override
                    protected void onPostExecute(Bitmap result) {
                        if (result != null) {
                            Notification.BigPictureStyle bigPictureStyle = new Notification.BigPictureStyle();
                            bigPictureStyle.bigPicture(result);
                            bigPictureStyle.setSummaryText(message);
                            builder.setStyle(bigPictureStyle);
                            postNotification(builder.build(), id);
                        } else {
                            Notification.BigTextStyle bigTextStyle = new Notification.BigTextStyle().bigText(message);
                            builder.setStyle(bigTextStyle);
                            postNotification(builder.build(), id);
                        }
                    }

                };

                task.execute();
            } else if (prodImg != null) {
                AsyncTask<Void, Void, Bitmap> task = new AsyncTask<Void, Void, Bitmap>() {

                    @Override
                    protected Bitmap doInBackground(Void... params) {
                        return getBitmapFromURL(prodImg);
                    }

                    @Override
                    protected void onPostExecute(Bitmap result) {
                        if (result != null) {
                            Notification.BigPictureStyle bigPictureStyle = new Notification.BigPictureStyle();
                            bigPictureStyle.bigPicture(result);
                            bigPictureStyle.setSummaryText(message);
                            builder.setStyle(bigPictureStyle);
                            postNotification(builder.build(), id);
                        } else {
                            Notification.BigTextStyle bigTextStyle = new Notification.BigTextStyle().bigText(message);
                            builder.setStyle(bigTextStyle);
                            postNotification(builder.build(), id);
                        }
                    }

                };
                task.execute();
            } else {
                Notification.BigTextStyle bigTextStyle = new Notification.BigTextStyle().bigText(message);
                builder.setStyle(bigTextStyle);
                postNotification(builder.build(), id);
            }
        }
    }

    /**
     * Masking keeps the low 28 bits of the clock, giving 0 to 268435455; the value repeats about
     * every 74.5 hours. Two notifications built in the same millisecond get the same request code.
     */
    public static int getUniqueInt() {
        int uniqueId = 0;
        try {
            long time = System.currentTimeMillis() & 0xfffffff;
            uniqueId = (int) time;
            if (uniqueId < 0) {
                uniqueId = 0;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return uniqueId;
    }

    @SuppressLint("NewApi")
    private void showModernNotification(Context context, PendingIntent intent, int icon, CharSequence title, CharSequence message) {
        Notification.Builder notification = new Notification.Builder(context).setTicker(message).setWhen(System.currentTimeMillis())
                .setContentTitle(title).setContentText(message).setContentIntent(intent);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            notification.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), icon));

            DeviceInfoCollector deviceInfoCollector = new DeviceInfoCollector();
            String icon_name = deviceInfoCollector.getNotificationIconName(context);

            if (!TextUtils.isEmpty(icon_name)) {
                int icoId = appContext.getResources().getIdentifier(icon_name, "drawable", appContext
                        .getPackageName());
                if (icoId != 0) {
                    icon = icoId;
                } else {
                    Logger.error(" rocq_notofication_icon missing in AndroidManifest.xml or icon doesn't exist in drawable : <meta-data android:name=\"rocq_notofication_icon\" android:value=\"icon name\"/>");
                }
            }
        }

        notification.setSmallIcon(icon);
        notification.setSound(Settings.System.DEFAULT_NOTIFICATION_URI);

        // The vibrate default is requested only when VIBRATE is granted; sound is always the
        // default notification sound.
        if (RocqPermissionUtils.hasPermission(context, "android.permission.VIBRATE")) {
            notification.setDefaults(Notification.DEFAULT_VIBRATE);
        }


        postNotificationWithStyle(notification, message);


    }

    @TargetApi(Build.VERSION_CODES.FROYO)
    private void showLegacyNotification(Context context, PendingIntent intent, int icon, CharSequence title, CharSequence message) {
        final NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        final Notification notification = new Notification(icon, message, System.currentTimeMillis());

        notification.flags |= Notification.FLAG_AUTO_CANCEL;

        notification.setLatestEventInfo(context, title, message, intent);
        nm.notify(0, notification);
    }

    private void postNotification(Notification notification, String notificationId) {
        // Auto-cancel removes the notification when it is tapped. An rq_id of "42" posts as id 42.
        // An empty or non-numeric id such as "abc" falls back to 0. A repeated id replaces the
        // notification already shown under it.
        NotificationManager notificationManager = (NotificationManager) appContext.getSystemService(Context.NOTIFICATION_SERVICE);
        notification.flags |= Notification.FLAG_AUTO_CANCEL;
        int id = 0;
        try {
            if (!TextUtils.isEmpty(notificationId)) {
                id = Integer.parseInt(notificationId);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        notificationManager.notify(id, notification);
    }

    /**
     * Failures are only logged, so processMessage still reaches its final logging step.
     */
    private void showInAppMessage(Context aContext, Bundle aExtras) {
        try {
            final InAppCampaignHandler inAppCampaignhandler = new InAppCampaignHandler();
            inAppCampaignhandler.showMessage(aContext, aExtras);
        } catch (Exception e) {
            Logger.error("In-app message :" + e);
        }
    }

    /**
     * The title comes from the title extra, or else from the app label. The icon defaults to the
     * system app icon if the package lookup fails. getUniqueInt gives each PendingIntent its own
     * request code, so FLAG_UPDATE_CURRENT does not rewrite extras of an earlier notification.
     */
    private void showNotification(String message, String messageUrl) {
        Logger.info("Rocq GCM notification received: " + message);

        final PackageManager packageManager = appContext.getPackageManager();
        Intent intent = buildLaunchIntent(messageUrl);
        CharSequence title = "";
        int icon = android.R.drawable.sym_def_app_icon;
        try {
            final ApplicationInfo applicationInfo = packageManager.getApplicationInfo(appContext.getPackageName(), 0);
            if (TextUtils.isEmpty(RocqGcmIntentService.title)) {
                title = packageManager.getApplicationLabel(applicationInfo);
            } else {
                title = RocqGcmIntentService.title;
            }
            icon = applicationInfo.icon;
        } catch (PackageManager.NameNotFoundException nnfe) {
            Logger.debug("NameNotFoundException: " + nnfe);
        } catch (Exception e) {
            Logger.debug("NameNotFoundException: " + e);
        }

        PendingIntent contentIntent = PendingIntent.getActivity(appContext.getApplicationContext(), getUniqueInt(), intent, PendingIntent.FLAG_UPDATE_CURRENT);

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
            showLegacyNotification(appContext, contentIntent, icon, title, message);

        } else {
            showModernNotification(appContext, contentIntent, icon, title, message);
        }
    }

    /**
     * An error extra wins over registration_id, which wins over unregistered. An intent with none
     * of them is ignored.
     */
    private void handleRegistration(Intent intent) {
        String registrationId = intent.getStringExtra("registration_id");
        String error = intent.getStringExtra("error");

        if (error != null) {
            Logger.error("Error when registering for GCM: " + intent.getStringExtra("error"));
        } else if (registrationId != null) {
            Logger.debug("Registering GCM ID: " + registrationId);
            RocqAnalytics.setPushtRegistrationId(registrationId, appContext);
        } else if (intent.getStringExtra("unregistered") != null) {
            Logger.info("Unregistering from GCM");
            RocqAnalytics.removePushtRegistrationId(appContext);
        }
    }

    /**
     * IntentService runs this on its worker thread. Actions other than REGISTRATION and RECEIVE
     * fall through with nothing done.
     */
    @Override
    protected void onHandleIntent(Intent intent) {
        appContext = getApplicationContext();
        lastIntent = intent;

        String action = intent.getAction();
        if ("com.google.android.c2dm.intent.REGISTRATION".equals(action)) {
            handleRegistration(intent);
        } else if ("com.google.android.c2dm.intent.RECEIVE".equals(action)) {
            processMessage(intent);
        }
    }

    /**
     * Joins entries as key=value separated by "&", with values appended as-is. Order follows
     * HashMap iteration, so {a=1, b=2} may give "a=1&b=2" or "b=2&a=1".
     */
    private static String buildQueryString(HashMap<String, String> params) throws UnsupportedEncodingException {
        StringBuilder result = new StringBuilder();
        boolean first = true;

        for (Map.Entry<String, String> entry : params.entrySet()) {
            if (first)
                first = false;
            else
                result.append("&");

            result.append(entry.getKey());
            result.append("=");
            result.append(entry.getValue());
        }

        return result.toString();
    }

    /**
     * Sends the event off the calling thread, with the payload timestamp as its only property.
     */
    private static void trackPushEvent(final String timeStamp, Context context, final String trackType) {
        AsyncTask<Void, Void, Void> task = new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... params) {
                RocqAnalytics.trackEvent(trackType, new ActionProperties("timestamp", timeStamp));
                return null;
            }
        };
        task.execute(null, null, null);

    }

    /**
     * Every field is reassigned, so a key missing from this payload becomes null instead of
     * keeping the previous message's value.
     */
    private void processMessage(Intent intent) {
        final Bundle extras = intent.getExtras();
        if (!extras.isEmpty()) {
            messageType = extras.getString("messageType");
            title = extras.getString("title");
            message = extras.getString("message");
            timestamp = extras.getString("timestamp");
            url = extras.getString("url");
            ref = extras.getString("ref");
            src = extras.getString("src");
            rqMessage = extras.getString("rq_message");
            image = extras.getString("rq_image");
            sound = extras.getString("rq_sound");
            param = extras.getString("rq_param");
            msgType = extras.getString("rq_msgtype");
            btnText = extras.getString("rq_btn_text");
            btnAction = extras.getString("rq_btn_action");
            inMsg = extras.getString("rq_in_msg");
            inTitle = extras.getString("rq_in_title");
            inImg = extras.getString("rq_in_img");
            inUrl = extras.getString("rq_in_url");
            rqEd = extras.getString("rq_ed");
            prodImg = extras.getString("prod_img");
            notificationId = extras.getString("rq_id");

            if (!TextUtils.isEmpty(messageType)) {
                // A ping is tracked as "cl" when msgType marks an in-app campaign (rq_in_c or
                // rq_in_c_ac) and as "ck" otherwise; no notification is shown.
                if ("rq_ping".equalsIgnoreCase(messageType)) {
                    // track timestamp
                    if (!TextUtils.isEmpty(msgType) && ("rq_in_c".equalsIgnoreCase(msgType) || "rq_in_c_ac"
                            .equalsIgnoreCase(msgType))) {
                        trackPushEvent(timestamp, appContext, "cl");
                    } else {
                        trackPushEvent(timestamp, appContext, "ck");
                    }
                } else if ("rq_disp".equalsIgnoreCase(messageType)) {
                    // A display message is shown and then tracked as "cl".
                    showNotification(message, url);
                    trackPushEvent(timestamp, appContext, "cl");
                }
                // Each branch, including empty extras, calls completeWakefulIntent so the wake
                // lock taken when the service started is released.
                RocqGcmReceiver.completeWakefulIntent(intent);
            } else if (!TextUtils.isEmpty(rqMessage)) {
                showNotification(rqMessage, url);
                RocqGcmReceiver.completeWakefulIntent(intent);
            } else {
                RocqGcmReceiver.completeWakefulIntent(intent);
            }
            // This check is independent of messageType, so a display or ping message with an
            // in-app msgType also opens the in-app message.
            if (!TextUtils.isEmpty(msgType) && ("rq_in_c".equalsIgnoreCase(msgType) || "rq_in_c_ac"
                    .equalsIgnoreCase(msgType))) {
                /* Check for in-app campaign message */
                showInAppMessage(appContext, extras);
            }
            Logger.info("Received: " + extras.toString());
        } else {
            RocqGcmReceiver.completeWakefulIntent(intent);
        }
    }

    /**
     * Each top-level key of rq_param becomes a string extra. A key whose value cannot be read is
     * skipped on its own, while JSON that does not parse leaves the intent unchanged. Null or
     * blank param is ignored.
     */
    private Intent putJsonExtras(Intent msgIntent) {
        if (param != null && !param.trim().equalsIgnoreCase("")) {
            try {
                JSONObject jsonObj = new JSONObject(param);
                Iterator<String> it = jsonObj.keys();
                while (it.hasNext()) {
                    String key = it.next();
                    try {
                        msgIntent.putExtra(key, jsonObj.getString(key));
                    } catch (Exception e) {
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return msgIntent;
    }

    /**
     * Wraps the bundle in a new Intent with no action, then follows the same path as the Intent
     * overload.
     */
    public boolean handleRocqMessage(Bundle extras, Context context) {
        try {
            Intent intent = new Intent();
            intent.putExtras(extras);
            if (isRocqMessage(intent)) {
                appContext = context;
                lastIntent = intent;
                processMessage(intent);
                return true;
            } else {
                return false;
            }
        } catch (Exception e) {
            Logger.error(Log.getStackTraceString(e));
            return true;
        }
    }

}
