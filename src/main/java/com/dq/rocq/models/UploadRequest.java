/*
 * Wraps a batch of events, in list order, into one JSON body together with the secret, device id,
 * app package and send time, ready for posting as text.
 */
package com.dq.rocq.models;

import android.content.Context;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

/**
 * The body of one upload: the app's secret and package, the device id and a batch of events.
 */
public class UploadRequest {

    private final JSONObject body = new JSONObject();

    public UploadRequest(String secret, String deviceId, List<BaseEvent> events, Context context) {
        JSONArray array = new JSONArray();
        for (BaseEvent event : events) {
            array.put(event.toJson());
        }
        try {
            body.put("secret", secret);
            body.put("device_id", deviceId);
            body.put("app", context.getPackageName());
            // sent_at is taken when the request is built, not when it is posted, in milliseconds
            // since the epoch.
            body.put("sent_at", System.currentTimeMillis());
            body.put("events", array);
        } catch (JSONException e) {
            throw new IllegalArgumentException("Upload can't be built: " + e.getMessage());
        }
    }

    public String toJson() {
        return body.toString();
    }
}
