/*
 * Turns incoming push messages into status-bar notifications. onMessageReceived first drops
 * messages whose rq_param names a different candidate. It then hands the bundle to PushManager
 * when com.moengage.push.b_2.a accepts it, or otherwise offers it to RocqGcmIntentService. It
 * builds its own notification only when RocQ declines the message. For its own notifications the
 * "type" field picks the target: listed types open MatchJobTabActivity with per-type extras (or
 * SimpleSearchActivity when no user status is stored), type 30 opens an update link, and other
 * types open the pushed url. Exceptions are printed and swallowed at every level, so a malformed
 * push ends quietly.
 */
package com.net.shine.services;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.TaskStackBuilder;
import android.text.TextUtils;
import android.webkit.URLUtil;

import com.dq.rocq.RocqAnalytics;
import com.dq.rocq.models.ActionProperties;
import com.dq.rocq.push.RocqGcmIntentService;
import com.google.android.gms.gcm.GcmListenerService;
import com.moengage.push.PushManager;
import com.net.shine.R;
import com.net.shine.activity.MatchJobTabActivity;
import com.net.shine.activity.SimpleSearchActivity;
import com.net.shine.activity.SplashScreenViaLinks;
import com.net.shine.constants.Keys;
import com.net.shine.preferences.AppPreferences;
import com.net.shine.util.AppUtils;
import com.net.shine.vo.UserStatusModel;

import org.json.JSONObject;

public class NewGCMIntentService extends GcmListenerService {

    /**
     * Static, so it is shared by every message the service handles. It is reassigned at the start
     * of each message and used as the notification id, and on the MatchJobTabActivity path also as
     * the PendingIntent request code.
     */
    private static int notificationId = 0;

    @Override
    public void onMessageReceived(String from, Bundle data) {
        super.onMessageReceived(from, data);
        // The cast keeps only the low 32 bits of the millisecond clock, so the id can be negative.
        // Messages a few milliseconds apart get different ids, so a new notification is added
        // beside the previous one instead of replacing it.
        notificationId = (int) System.currentTimeMillis();
        try {
            // This shared static flag is raised before any handling. It is lowered again only on
            // the PushManager path and when RocQ declines the message, so it stays true when the
            // message is dropped for another user or is handled by RocQ.
            SplashScreenViaLinks.isRunning = true;
            try {
                // Pushes addressed to another user than the logged-in one are ignored
                String rqParam = data.getString("rq_param");
                if (!TextUtils.isEmpty(rqParam)) {
                    // getString throws if rq_param is not JSON or has no user_id. The inner catch
                    // then prints the error, and the message carries on as if there were no user
                    // filter.
                    final String userIDFromRqParam = new JSONObject(rqParam).getString("user_id");
                    // An empty user_id also passes. On a mismatch with the stored candidate id,
                    // the return exits the whole method before any notification work.
                    if (!TextUtils.isEmpty(userIDFromRqParam) && !userIDFromRqParam.equals(AppPreferences.getCandidateId(this))) {
                        return;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // When com.moengage.push.b_2.a accepts the bundle, it is passed to PushManager and
            // nothing else here runs.
            if (com.moengage.push.b_2.a(data)) {
                SplashScreenViaLinks.isRunning = false;
                PushManager.a().a.a(getApplicationContext(), data);
            } else {
                //supporting rocQ
                RocqGcmIntentService gcmIntentService = new RocqGcmIntentService();
                // handleRocqMessage returning true means RocQ has taken the message; only a false
                // result falls through to the app's own notification logic below.
                boolean status = gcmIntentService.handleRocqMessage(data, getApplicationContext());
                if (!status) {
                    SplashScreenViaLinks.isRunning = false;
                    try {
                        // Either value may be null. A null type skips all notification work, while
                        // a null message still gives a notification, just without body text.
                        String message = data.getString("message");
                        String type = data.getString("type");
                        if (type != null) {
                            String log = "Type " + type;
                            AppUtils.logEvent("GCMReceived", log, getApplicationContext());
                            NotificationCompat.Builder mBuilder;
                            // The two builders differ only in the small icon: ic_noti from
                            // Lollipop on, ic_launcher before it.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                mBuilder = new NotificationCompat.Builder(getApplicationContext())
                                        .setSmallIcon(R.drawable.ic_noti)
                                        .setContentTitle(getString(R.string.app_name))
                                        .setContentText(message)
                                        .setStyle(new NotificationCompat.BigTextStyle().setBigContentTitle(getString(R.string.app_name)).bigText(message));
                            } else {
                                mBuilder = new NotificationCompat.Builder(getApplicationContext())
                                        .setSmallIcon(R.drawable.ic_launcher)
                                        .setContentTitle(getString(R.string.app_name))
                                        .setContentText(message)
                                        .setStyle(new NotificationCompat.BigTextStyle().setBigContentTitle(getString(R.string.app_name)).bigText(message));
                            }
                            // High priority ranks it above normal notifications, and auto-cancel
                            // removes it from the bar once the user taps it.
                            mBuilder.setPriority(Notification.PRIORITY_HIGH);
                            mBuilder.setAutoCancel(true);
                            TaskStackBuilder stackBuilder = TaskStackBuilder.create(this);
                            // This is null when no user status is stored, and that decides between
                            // the MatchJobTabActivity path and the SimpleSearchActivity fallback
                            // below.
                            UserStatusModel user = AppPreferences.getUserStatus(getApplicationContext());

                            // Only these type strings open the app's own screens; any other type
                            // goes to the url branch at the end. For example, type "4" lands here
                            // and later adds job_id, while type "99" needs a valid url to show
                            // anything.
                            if (type.equals("1") || type.equals("2") || type.equals("3")
                                    || type.equals("24") || type.equals("23") || type.equals("7")
                                    || type.equals("5") || type.equals("13") || type.equals("14")
                                    || type.equals("22") || type.equals("10") || type.equals("8") || type.equals("9") || type.equals("4") || type.equals("resume_notify") || type.equals("30") || type.equals("31") || type.equals("33") || type.equals("34")) {

                                String gcmType = type;
                                Object[] eventProperties = new Object[]{
                                        "GCMType", gcmType,
                                        "Candidate Id", "" + AppPreferences.getCandidateId(this)
                                };
                                // Receipt is tracked with the raw type and candidate id before the
                                // user_id check below, so the event is sent even when no
                                // notification follows.
                                RocqAnalytics.trackEvent("GcmReceived", new ActionProperties(eventProperties));

                                boolean fromNotification = true;
                                boolean isFromGCM = true;

                                Context context = getApplicationContext();
                                Intent resultIntent = new Intent(context, MatchJobTabActivity.class);

                                resultIntent.putExtra("from_notification", fromNotification);
                                resultIntent.putExtra("isFromGCM", isFromGCM);
                                resultIntent.putExtra("noti_type", type);
                                // CLEAR_TOP removes any activities above an existing
                                // MatchJobTabActivity in the task when this intent is launched.
                                resultIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

                                if (user != null) {
                                    // Defaulting to an empty string means a push without user_id
                                    // goes to whoever is logged in. A non-empty user_id must equal
                                    // the stored candidate_id, otherwise nothing is posted.
                                    String receivedResumeCandidateId = data.getString("user_id", "");
                                    if (user.candidate_id.equals(receivedResumeCandidateId) || receivedResumeCandidateId.isEmpty()) {

                                        // Each notification type passes its own extras to the opened screen
                                        switch (type) {
                                            case "5":
                                                final String obj_id = data.getString("obj_id");
                                                final String mail_id = data.getString("mail_id");
                                                resultIntent.putExtra("obj_id", obj_id);
                                                resultIntent.putExtra("mail_id", mail_id);
                                                break;

                                            case "4":
                                                final String job_id = data.getString("job_id");
                                                resultIntent.putExtra("job_id", job_id);
                                                break;

                                            case "8":
                                                // A missing flag defaults to "false". Only the exact
                                                // strings "false" and "true" set the boolean extra;
                                                // any other value leaves it unset.
                                                final String job_alert_notify_flag = data.getString("job_alert_notify_flag", "false");
                                                if (job_alert_notify_flag.equals("false")) {
                                                    resultIntent.putExtra("job_alert_notify_flag", false);
                                                } else if (job_alert_notify_flag.equals("true")) {
                                                    resultIntent.putExtra("job_alert_notify_flag", true);
                                                }
                                                break;

                                            case "22":
                                                final String inbox_alert_id = data.getString("inbox_alert_id");
                                                resultIntent.putExtra("inbox_alert_id", inbox_alert_id);
                                                break;

                                            case "20":
                                                final String notificationExtra = data.getString(Keys.NOTIFICATION_EXTRA);
                                                resultIntent.putExtra(Keys.NOTIFICATION_EXTRA, notificationExtra);
                                                break;

                                            case "6":
                                                // Only users with is_mid_out equal to 1 get this
                                                // notification; for others the return ends handling
                                                // with nothing shown.
                                                if (user.is_mid_out == 1) {
                                                    break;
                                                } else {
                                                    return;
                                                }

                                            case "9":
                                                final String search_key = data.getString("search_key");
                                                final String search_loc = data.getString("search_loc");
                                                resultIntent.putExtra("search_key", search_key);
                                                resultIntent.putExtra("search_loc", search_loc);

                                                break;

                                            case "30":
                                                // A missing app version defaults to the installed
                                                // version code, which is never greater, so such a
                                                // push is dropped. Example: installed 50 and pushed
                                                // "52" gives 52 > 50 and an update notification,
                                                // while pushed "50" returns without notifying. A
                                                // non-numeric value throws, is caught below, and
                                                // also posts nothing.
                                                String minAppVersion = data.getString(Keys.APP_VERSION, "" + AppUtils.getAppVersionCode(getApplicationContext()));
                                                if (Integer.parseInt(minAppVersion) > AppUtils.getAppVersionCode(getApplicationContext())) {
                                                    String appUrl = data.getString("url");
                                                    if (!URLUtil.isValidUrl(appUrl)) {
                                                        appUrl = "market://details?id=com.net.shine";
                                                    }
                                                    Uri uri = Uri.parse(appUrl);
                                                    // The new ACTION_VIEW intent replaces resultIntent
                                                    // entirely, so the extras and CLEAR_TOP set above do
                                                    // not reach this notification.
                                                    resultIntent = new Intent(Intent.ACTION_VIEW, uri);
                                                } else {
                                                    return;
                                                }
                                                break;

                                            case "21":
                                                final String talent_x_job_id = data.getString("job_id");
                                                resultIntent.putExtra("job_id", talent_x_job_id);
                                                break;

                                            case "24":
                                                final String matchedJobId = data.getString("job_id");
                                                resultIntent.putExtra("job_id", matchedJobId);
                                                break;

                                            case "15":
                                                final String referralReminderJD = data.getString("referral_reminder_jd", "");
                                                final String jobTitle = data.getString("job_title", "");
                                                final String compName = data.getString("comp_name", "");
                                                resultIntent.putExtra("referral_reminder_jd", referralReminderJD);
                                                resultIntent.putExtra("job_title", jobTitle);
                                                resultIntent.putExtra("comp_name", compName);
                                                break;
                                        }

                                        // The stack holds just this one intent, so tapping opens
                                        // the chosen screen or link directly.
                                        stackBuilder.addNextIntent(resultIntent);

                                        // Using the per-message notificationId as request code
                                        // keeps each notification's PendingIntent separate. With a
                                        // shared code, FLAG_UPDATE_CURRENT would overwrite the
                                        // extras of an earlier, still visible notification aimed
                                        // at the same activity.
                                        PendingIntent resultPendingIntent = stackBuilder.getPendingIntent(notificationId, PendingIntent.FLAG_UPDATE_CURRENT);
                                        mBuilder.setContentIntent(resultPendingIntent);
                                        NotificationManager mNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                                        mNotificationManager.notify(notificationId, mBuilder.build());
                                    }
                                } else {
                                    // With no stored user status, the notification opens
                                    // SimpleSearchActivity without any type extras and without the
                                    // user_id check.
                                    final Context context1 = getApplicationContext();
                                    Intent intent = new Intent(context1, SimpleSearchActivity.class);
                                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    stackBuilder.addNextIntent(intent);
                                    // Request code 0 is shared across notifications here, which is
                                    // harmless because this intent carries no extras that an
                                    // update could overwrite.
                                    PendingIntent resultPendingIntent = stackBuilder.getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT);
                                    mBuilder.setContentIntent(resultPendingIntent);
                                    NotificationManager mNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                                    mNotificationManager.notify(notificationId, mBuilder.build());
                                }

                            } else {
                                // Types outside the list need a valid url; with a missing or
                                // invalid one nothing is posted, even though the GCMReceived event
                                // was already logged.
                                String url = data.getString("url");
                                if (URLUtil.isValidUrl(url)) {
                                    Uri uri = Uri.parse(url);
                                    Intent resultIntent = new Intent(Intent.ACTION_VIEW, uri);
                                    stackBuilder.addNextIntent(resultIntent);
                                    // Request code 0 is reused, but ACTION_VIEW intents with
                                    // different uris do not match each other, so each notification
                                    // keeps its own link.
                                    mBuilder.setContentIntent(stackBuilder.getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT));
                                    NotificationManager mNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                                    mNotificationManager.notify(notificationId, mBuilder.build());
                                }
                            }
                        }
                    } catch (Exception e) {
                        // Errors here, such as a failed version parse, are printed and end
                        // handling for this message.
                        e.printStackTrace();
                    }
                }
            }


        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
