/*
 * Builds a track event with the event name and an integer position; a null date stamps it with the
 * current time.
 */
package com.dq.rocq.models;

import java.util.Calendar;

public class TrackEvent extends BaseEvent {

    public TrackEvent(String userId, String eventName, ActionProperties properties, Calendar date, String deviceId,
                      String sessionId, String appSessionId, int position) {
        super("track", userId, properties, date, deviceId, sessionId, appSessionId);
        put("event", eventName);
        put("position", position);
    }
}
