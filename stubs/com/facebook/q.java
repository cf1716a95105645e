// Stand-in for the Facebook SDK's start (its obfuscated name kept): the SDK needs the app's context
// before a login.
package com.facebook;

import android.content.Context;

public class q {

    static Context applicationContext;

    public static synchronized void a(Context context) {
        applicationContext = context.getApplicationContext();
    }
}
