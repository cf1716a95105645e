// Stand-in for the push SDK's PushManager (its obfuscated member names kept): it keeps the push
// token handed to it with its source, and hands payloads to the SDK's handler, field a.
package com.moengage.push;

import android.content.Context;

public class PushManager {

    private static final PushManager instance = new PushManager();

    public final com.moengage.push.a.a_2 a = com.moengage.push.a.a_2.a();

    private String token;
    private String source;

    public static PushManager a() {
        return instance;
    }

    public void a(Context context, String token, String source) {
        this.token = token;
        this.source = source;
    }

    public String getToken() {
        return token;
    }

    public String getSource() {
        return source;
    }
}
