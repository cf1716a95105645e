// Stand-in for the push SDK's PushManager, under the member names the app calls: it keeps the
// push token handed to it, with its source, in the SDK's SharedPreferences, and hands payloads to
// the SDK's handler, field a.
package com.moengage.push;

import android.content.Context;

public class PushManager {

    private static final PushManager instance = new PushManager();

    public final com.moengage.push.a.a_2 a = com.moengage.push.a.a_2.a();

    public static PushManager a() {
        return instance;
    }

    public void a(Context context, String token, String source) {
        context.getSharedPreferences("moe_push_prefs", Context.MODE_PRIVATE).edit()
                .putString("push_token", token).putString("token_source", source).apply();
    }
}
