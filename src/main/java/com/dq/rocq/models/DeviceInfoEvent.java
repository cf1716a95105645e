/*
 * Builds a device_info event stamped with the current time, adding the device description JSON
 * under the device key.
 */
package com.dq.rocq.models;

import org.json.JSONObject;

public class DeviceInfoEvent extends BaseEvent {

    public DeviceInfoEvent(String userId, ActionProperties properties, String deviceId, String sessionId,
                           String appSessionId, JSONObject deviceInfo) {
        super("device_info", userId, properties, null, deviceId, sessionId, appSessionId);
        put("device", deviceInfo);
    }
}
