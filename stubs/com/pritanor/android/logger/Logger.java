// Stand-in for the marketing SDK's logger.
package com.pritanor.android.logger;

import android.util.Log;

public class Logger {

    public static final Logger INSTANCE = new Logger();

    public void error(String tag, String message) {
        Log.e(tag, message);
    }
}
