/*
 * Builds a session_start event at the current time with the screen name, anid, referrer as ref and
 * campaign id as src; null values become JSON null.
 */
package com.dq.rocq.models;

public class SessionStartEvent extends BaseEvent {

    public SessionStartEvent(String userId, ActionProperties properties, String screenName, String deviceId,
                             String sessionId, String appSessionId, String anid, String referrer, String campaignId) {
        super("session_start", userId, properties, null, deviceId, sessionId, appSessionId);
        put("screen", screenName);
        put("anid", anid);
        put("ref", referrer);
        put("src", campaignId);
    }
}
