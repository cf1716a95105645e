// Stand-in for the marketing SDK's entry point: it keeps the device's push token and the push
// payloads handed to it. The real SDK sends them to its servers and shows the notifications.
package com.pritanor.android;

import android.content.Context;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class Smartech {

    private static Smartech instance;

    private String devicePushToken;
    private final List<String> pushPayloads = new CopyOnWriteArrayList<>();

    public static synchronized Smartech getInstance(WeakReference<Context> context) {
        if (instance == null) {
            instance = new Smartech();
        }
        return instance;
    }

    public void setDevicePushToken(String token) {
        devicePushToken = token;
    }

    public boolean handlePushNotification(String payload) {
        pushPayloads.add(payload);
        return true;
    }

    public String getDevicePushToken() {
        return devicePushToken;
    }

    public List<String> getPushPayloads() {
        return pushPayloads;
    }
}
