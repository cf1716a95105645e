/*
 * Posts one referral request to the URL carried in the request model and keeps the service running
 * until the server answers. onStartCommand pulls the ReferralRequestModel from the "bundle" extra
 * and calls sendReferral, or stops at once when the intent or the model is missing. The service is
 * its own ApiListener: success stops it, and failure schedules ReferralTimeoutTask five minutes
 * later.
 */
package com.net.shine.services;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.text.format.DateUtils;

import com.net.shine.network.ApiListener;
import com.net.shine.network.ApiRequest;
import com.net.shine.vo.ReferralRequestModel;

import java.lang.reflect.Type;
import java.util.HashMap;

public class SendRefferalService extends Service implements ApiListener {
    /**
     * Set from a start intent and read by sendReferral; it is not cleared between starts.
     */
    private ReferralRequestModel referralRequest;

    @Override
    public IBinder onBind(Intent intent) {
        // The service is only started, never bound, so no binder is returned.
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            if (intent.getBundleExtra("bundle") != null && intent.hasExtra("bundle")) {
                referralRequest = (ReferralRequestModel) intent.getBundleExtra("bundle").getSerializable("model");
            }
            if (referralRequest != null) {
                sendReferral();
            } else {
                stopSelf();
            }
        } else {
            stopSelf();
        }
        // Returns the base Service result, so the restart behaviour is the platform default.
        return super.onStartCommand(intent, flags, startId);
    }

    public final void sendReferral() {
        try {

            HashMap<String, Object> params = new HashMap<>();
            params.put("job_id", referralRequest.getJob_id());
            // mode is turned into a string by concatenation with an empty string.
            params.put("mode", referralRequest.getMode() + "");
            params.put("referrer_name", referralRequest.getReferrer_name());
            params.put("candidate_name", referralRequest.getCandidate_name());
            params.put("referral_id", referralRequest.getReferral_id());
            // optional parameters are only sent when present
            if (referralRequest.getReferrer_sid() != null && !referralRequest.getReferrer_sid().equals("")) {
                params.put("referrer_sid", referralRequest.getReferrer_sid());
            }
            if (referralRequest.getReferrer_uid() != null && !referralRequest.getReferrer_uid().equals("")) {
                params.put("referrer_uid", referralRequest.getReferrer_uid());
            }
            if (referralRequest.getReferrer_image_url() != null && !referralRequest.getReferrer_image_url().equals("")) {
                params.put("referrer_image_url", referralRequest.getReferrer_image_url());
            }
            if (referralRequest.getOrganization() != null && !referralRequest.getOrganization().equals("")) {
                params.put("organization", referralRequest.getOrganization());
            }
            Type type = new ReferralResponseType().getType();
            String url = referralRequest.getUrl();
            ApiRequest apiRequest = new ApiRequest(getApplicationContext(), this, url, type);
            apiRequest.setPostParams(params);
            apiRequest.execute("SendReferralService");
        } catch (Exception e) {
            // A failure while building the request is only printed. No listener callback follows,
            // so the service is not stopped here.
            e.printStackTrace();
        }

    }

    @Override
    public final void onSuccess(Object o, String tag) {
        stopSelf();
    }

    /**
     * The delay is 5 × 60,000 = 300,000 ms. new Handler() binds to the calling thread's looper,
     * and the service is not stopped on failure, so it stays running until the task runs.
     */
    @Override
    public final void onFailure(String error, String tag) {
        // retry after five minutes
        new Handler().postDelayed(new ReferralTimeoutTask(this), DateUtils.MINUTE_IN_MILLIS * 5);
    }

}
