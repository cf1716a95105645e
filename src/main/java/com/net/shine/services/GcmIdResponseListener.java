package com.net.shine.services;

import android.util.Log;

import com.net.shine.network.ApiListener;

/**
 * The answer to the GCM id post; a failed post is sent again at the next registration.
 */
class GcmIdResponseListener implements ApiListener {

    GcmIdResponseListener(NewSendGCMIdService service) {
    }

    @Override
    public void onSuccess(Object response, String tag) {
        Log.d("NewSendGCMIdService", "GCM id sent");
    }

    @Override
    public void onFailure(String error, String tag) {
        Log.w("NewSendGCMIdService", "GCM id not sent: " + error);
    }
}
