/*
 * Builds a device_entry event stamped with the current time, adding the app description JSON under
 * the app key.
 */
package com.dq.rocq.models;

import org.json.JSONObject;

public class DeviceEntryEvent extends BaseEvent {

    public DeviceEntryEvent(String userId, ActionProperties properties, String deviceId, String sessionId,
                            String appSessionId, JSONObject appInfo) {
        super("device_entry", userId, properties, null, deviceId, sessionId, appSessionId);
        put("app", appInfo);
    }
}
