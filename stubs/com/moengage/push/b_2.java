// Stand-in for the push SDK's payload check, under the name the app calls: a payload is the push
// SDK's when it carries the marker push_from=moengage.
package com.moengage.push;

import android.os.Bundle;

public class b_2 {

    public static boolean a(Bundle payload) {
        return payload != null && "moengage".equals(payload.getString("push_from"));
    }
}
