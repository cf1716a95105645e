/*
 * Adds the push token to the caller's params map under gcm_id, gives that map to the request as
 * its post params and sends it tagged post-gcm, all on a background thread.
 */
package com.net.shine.services;

import android.os.AsyncTask;

import com.net.shine.network.ApiRequest;

import java.util.HashMap;

/**
 * Posts the GCM token with the other params.
 */
class GcmIdRegistrationTask extends AsyncTask<Void, Void, Void> {

    private final String token;
    private final HashMap<String, Object> params;
    private final ApiRequest request;

    GcmIdRegistrationTask(NewSendGCMIdService service, String token, HashMap<String, Object> params, ApiRequest request) {
        this.token = token;
        this.params = params;
        this.request = request;
    }

    @Override
    protected Void doInBackground(Void... voids) {
        // The caller's own map is changed, and put replaces any gcm_id already in it.
        params.put("gcm_id", token);
        request.setPostParams(params);
        request.execute("post-gcm");
        return null;
    }
}
