// Stand-in for the push SDK's payload handler (its obfuscated name kept): it takes the payloads
// handed to it. The real SDK shows them as its notifications; here they are only kept.
package com.moengage.push.a;

import android.content.Context;
import android.os.Bundle;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class a_2 {

    private static final a_2 instance = new a_2();

    private final List<Bundle> payloads = new CopyOnWriteArrayList<>();

    public static a_2 a() {
        return instance;
    }

    public void a(Context context, Bundle payload) {
        payloads.add(payload);
    }

    public List<Bundle> payloads() {
        return payloads;
    }
}
