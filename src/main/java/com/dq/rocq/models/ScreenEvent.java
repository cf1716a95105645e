/*
 * Builds a screen event naming the screen; a null date stamps it with the current time instead of
 * a given one.
 */
package com.dq.rocq.models;

import java.util.Calendar;

public class ScreenEvent extends BaseEvent {

    public ScreenEvent(String userId, String screenName, ActionProperties properties, Calendar date, String deviceId,
                       String sessionId, String appSessionId) {
        super("screen", userId, properties, date, deviceId, sessionId, appSessionId);
        put("screen", screenName);
    }
}
