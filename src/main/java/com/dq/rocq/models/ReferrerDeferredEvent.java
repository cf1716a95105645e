/*
 * Builds a referrer_deferred event at the current time carrying the referrer text and a deferred
 * flag; a null referrer becomes JSON null.
 */
package com.dq.rocq.models;

public class ReferrerDeferredEvent extends BaseEvent {

    public ReferrerDeferredEvent(String userId, ActionProperties properties, String deviceId, String sessionId,
                                 String appSessionId, String referrer, boolean deferred) {
        super("referrer_deferred", userId, properties, null, deviceId, sessionId, appSessionId);
        put("referrer", referrer);
        put("deferred", deferred);
    }
}
