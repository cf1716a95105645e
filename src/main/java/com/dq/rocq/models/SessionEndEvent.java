/*
 * Builds a session_end event at the current time with the session length stored under length, as
 * given.
 */
package com.dq.rocq.models;

public class SessionEndEvent extends BaseEvent {

    public SessionEndEvent(String userId, ActionProperties properties, long sessionLength, String deviceId,
                           String sessionId, String appSessionId) {
        super("session_end", userId, properties, null, deviceId, sessionId, appSessionId);
        put("length", sessionLength);
    }
}
