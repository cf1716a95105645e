package com.dq.rocq.models;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Calendar;

/**
 * An event as it is stored and uploaded: its type, time and ids, plus what each kind adds.
 */
public class BaseEvent {

    private final JSONObject json;

    protected BaseEvent(String type, String userId, JSONObject properties, Calendar date, String deviceId,
                        String sessionId, String appSessionId) {
        json = new JSONObject();
        put("type", type);
        put("timestamp", date == null ? System.currentTimeMillis() : date.getTimeInMillis());
        put("user_id", userId);
        put("properties", properties == null ? new JSONObject() : properties);
        put("device_id", deviceId);
        put("session_id", sessionId);
        put("app_session_id", appSessionId);
    }

    /**
     * An event read back from the store.
     */
    public BaseEvent(JSONObject json) {
        this.json = json;
    }

    protected final void put(String key, Object value) {
        try {
            json.put(key, value == null ? JSONObject.NULL : value);
        } catch (JSONException e) {
            throw new IllegalArgumentException("Event field " + key + " can't be sent: " + e.getMessage());
        }
    }

    public JSONObject toJson() {
        return json;
    }
}
