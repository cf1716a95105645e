// Stand-in for the push SDK's helper, under the name the app calls: one instance per app that is
// told whether the user is an existing one, and a per-screen helper that the screen tells of its
// start (a), stop (c) and resume (e). The real SDK reports those to its server; here they end.
package com.moe.pushlibrary;

import android.app.Activity;
import android.content.Context;

public class b_2 {

    private static b_2 instance;

    private b_2() {
    }

    public b_2(Activity activity) {
    }

    public static synchronized b_2 a(Context context) {
        if (instance == null) {
            instance = new b_2();
        }
        return instance;
    }

    public void a(boolean existingUser) {
    }

    public void a(Activity activity) {
    }

    public void c(Activity activity) {
    }

    public void e(Activity activity) {
    }
}
