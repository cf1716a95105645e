/*
 * Fetches the GCM registration token on a worker thread and hands it to a local preference, the
 * backend registration request, RocQ analytics and PushManager. onHandleIntent first calls
 * isNotificationAllowed, which records the raw app-op mode in notificationStatus. That field is
 * then sent with the request as device_notification_status. Nothing runs when the token is null,
 * and any exception skips the remaining steps, leaving only a logged warning.
 */
package com.net.shine.services;

import android.app.AppOpsManager;
import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.util.Log;

import com.dq.rocq.RocqAnalytics;
import com.google.android.gms.gcm.GoogleCloudMessaging;
import com.google.android.gms.iid.InstanceID;
import com.moengage.push.PushManager;
import com.net.shine.constants.Keys;
import com.net.shine.network.ApiRequest;
import com.net.shine.preferences.AppPreferences;
import com.net.shine.util.AppUtils;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Type;
import java.util.HashMap;

public class NewSendGCMIdService extends IntentService {
    /**
     * Holds the raw AppOpsManager mode for posting notifications, or 0 when the check is skipped
     * or fails. It is set by isNotificationAllowed and read when the request params are built.
     */
    private int notificationStatus = 0;


    public NewSendGCMIdService() {
        // The name only labels the IntentService worker thread.
        super("RegIntentService");
    }

    /**
     * Returns true only when the mode equals MODE_ALLOWED. onHandleIntent ignores that result and
     * reads the side effect on notificationStatus instead.
     */
    private boolean isNotificationAllowed() {
        try {
            // At KITKAT or below the check is skipped and the status is set to 0.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {

                AppOpsManager appOps = (AppOpsManager) getApplicationContext().getSystemService(Context.APP_OPS_SERVICE);
                ApplicationInfo appInfo = getApplicationContext().getApplicationInfo();
                String pkg = getApplicationContext().getPackageName();
                int uid = appInfo.uid;

                try {
                    // checkOpNoThrow and OP_POST_NOTIFICATION are hidden, so they are reached by reflection
                    Class appOpsClass = Class.forName(AppOpsManager.class.getName());
                    Method checkOpNoThrowMethod = appOpsClass
                            .getMethod("checkOpNoThrow", Integer.TYPE, Integer.TYPE, String.class);
                    Field opPostNotificationValue = appOpsClass
                            .getDeclaredField("OP_POST_NOTIFICATION");
                    // OP_POST_NOTIFICATION is a static field, so the object passed to get is
                    // ignored and the field's int value is read.
                    int value = (int) opPostNotificationValue
                            .get(Integer.class);
                    notificationStatus = ((int) checkOpNoThrowMethod.invoke(appOps, value,
                            uid, pkg));
                    return ((int) checkOpNoThrowMethod.invoke(appOps, value,
                            uid, pkg) == AppOpsManager.MODE_ALLOWED);
                } catch (Exception e) {
                    notificationStatus = 0;
                    e.printStackTrace();
                }
            } else {
                notificationStatus = 0;
            }
        } catch (Exception e) {
            e.printStackTrace();
            notificationStatus = 0;
        }
        return false;
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        try {
            // A string literal is interned, so every instance of this service locks the same
            // object and token fetches run one at a time.
            synchronized ("RegIntentService") {
                InstanceID instanceID = InstanceID.getInstance(this);
                // getToken blocks on the network, which is acceptable here because onHandleIntent
                // runs on the IntentService worker thread.
                String token = instanceID.getToken(Keys.GCM_SENDER_ID, GoogleCloudMessaging.INSTANCE_ID_SCOPE, null);
                if (token != null) {
                    isNotificationAllowed();
                    Context context = getApplicationContext();

                    try {

                        SharedPreferences preferences = context.getSharedPreferences(
                                "connect_pref", Context.MODE_PRIVATE);
                        SharedPreferences.Editor editor = preferences.edit();
                        editor.putString("gcm_reg_id", token);
                        // apply writes the preference asynchronously. A failure while saving is
                        // printed and does not stop the server registration that follows.
                        editor.apply();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    Type type = new GcmIdResponseType().getType();
                    String url = "https://mapi.jobsite.example/api/v2/post-gcm/";
                    ApiRequest apiRequest = new ApiRequest(getApplicationContext(), new GcmIdResponseListener(this), url, type);

                    HashMap<String, Object> params = new HashMap<>();
                    params.put(Keys.USER_KEY, AppPreferences.getUserKey(getApplicationContext()));
                    params.put(Keys.APP_VERSION, "" + AppUtils.getAppVersionCode(getApplicationContext()));
                    params.put("device_notification_status", notificationStatus);
                    params.put("device", "1");
                    GcmIdRegistrationTask task = new GcmIdRegistrationTask(this, token, params, apiRequest);
                    task.execute();

                    // setting RoqAnalytics parameter.
                    RocqAnalytics.initialize(getApplicationContext());

                    RocqAnalytics.setPushtRegistrationId(token, getApplicationContext());

                    // supporting for MO engage
                    PushManager.a().a(getApplicationContext(), token, "App");
                }
            }
        } catch (Exception e) {
            // This also covers token fetch failures, in which case the service ends without saving
            // or sending any token.
            Log.w("NewSendGCMIdService", "GCM id not registered", e);
        }
    }



}
