// Stand-in for the Facebook SDK's start (its obfuscated name kept): the real SDK takes the app's
// context before a login; the stand-in login needs nothing from it.
package com.facebook;

import android.content.Context;

public class q {

    public static synchronized void a(Context context) {
    }
}
