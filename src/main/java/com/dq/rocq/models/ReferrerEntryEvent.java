/*
 * Builds a referrer_entry event at the current time with the referrer; the uniqueId argument fills
 * the app_session_id field.
 */
package com.dq.rocq.models;

public class ReferrerEntryEvent extends BaseEvent {

    public ReferrerEntryEvent(String userId, ActionProperties properties, String deviceId, String sessionId,
                              String uniqueId, String referrer) {
        super("referrer_entry", userId, properties, null, deviceId, sessionId, uniqueId);
        put("referrer", referrer);
    }
}
