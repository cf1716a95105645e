/*
 * Builds an identify event; a null date stamps it with the current time, otherwise with the given
 * calendar's time.
 */
package com.dq.rocq.models;

import java.util.Calendar;

public class IdentifyEvent extends BaseEvent {

    public IdentifyEvent(String userId, ActionProperties properties, Calendar date, String deviceId,
                         String sessionId, String appSessionId) {
        super("identify", userId, properties, date, deviceId, sessionId, appSessionId);
    }
}
