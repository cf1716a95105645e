// Stand-in for the push SDK's payload log, under the name the app calls: it logs each GCM payload
// that reaches the SDK's listener.
package com.moe.pushlibrary.b;

import android.os.Bundle;
import android.util.Log;

public class a_2 {

    public static void a(Bundle payload) {
        Log.d("MoEPush", "Payload: " + payload);
    }
}
