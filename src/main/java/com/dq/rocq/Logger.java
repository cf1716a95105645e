/*
 * Static log wrappers under one tag; two process-wide flags gate the verbose and debug levels,
 * while info, warn and error always reach the system log.
 */
package com.dq.rocq;

import android.util.Log;

/**
 * The SDK's log, tagged "rocq". Verbose and debug lines are written only in debug or dev mode.
 */
public class Logger {

    private static final String TAG = "rocq";
    /**
     * Either flag alone turns on verbose and debug output; setting one false leaves the other in
     * effect.
     */
    private static boolean debug;
    private static boolean devMode;

    public static void setDebug(boolean debug) {
        Logger.debug = debug;
    }

    public static void setDevMode(boolean devMode) {
        Logger.devMode = devMode;
    }

    public static void verbose(String message) {
        if (debug || devMode) {
            Log.v(TAG, message);
        }
    }

    public static void debug(String message) {
        if (debug || devMode) {
            Log.d(TAG, message);
        }
    }

    public static void info(String message) {
        Log.i(TAG, message);
    }

    public static void warn(String message) {
        Log.w(TAG, message);
    }

    public static void error(String message) {
        Log.e(TAG, message);
    }
}
