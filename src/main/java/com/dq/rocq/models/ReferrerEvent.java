/*
 * Builds a referrer event at the current time whose extra field is a registration id under
 * registration_id.
 */
package com.dq.rocq.models;

public class ReferrerEvent extends BaseEvent {

    public ReferrerEvent(String userId, ActionProperties properties, String deviceId, String sessionId,
                         String appSessionId, String registrationId) {
        super("referrer", userId, properties, null, deviceId, sessionId, appSessionId);
        put("registration_id", registrationId);
    }
}
