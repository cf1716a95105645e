// Stand-in for the Facebook SDK's callback manager (its obfuscated name kept): it hands each
// activity result to the callback registered for its request code.
package com.facebook.b;

import android.content.Intent;

import com.facebook.i;

import java.util.HashMap;
import java.util.Map;

public class m implements i {

    public interface Callback {
        void onActivityResult(int resultCode, Intent data);
    }

    private final Map<Integer, Callback> callbacks = new HashMap<>();

    public void register(int requestCode, Callback callback) {
        callbacks.put(requestCode, callback);
    }

    @Override
    public boolean a(int requestCode, int resultCode, Intent data) {
        Callback callback = callbacks.get(requestCode);
        if (callback == null) {
            return false;
        }
        callback.onActivityResult(resultCode, data);
        return true;
    }
}
