// Stand-in for Google Play services' Instance ID: the token for a sender and scope is issued on
// this device the first time it is asked for, and kept.
package com.google.android.gms.iid;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import java.io.IOException;
import java.util.UUID;

public class InstanceID {

    private final SharedPreferences tokens;

    private InstanceID(Context context) {
        tokens = context.getSharedPreferences("instance_id_tokens", Context.MODE_PRIVATE);
    }

    public static InstanceID getInstance(Context context) {
        return new InstanceID(context.getApplicationContext());
    }

    public String getToken(String authorizedEntity, String scope, Bundle extras) throws IOException {
        synchronized (InstanceID.class) {
            String key = authorizedEntity + "|" + scope;
            String token = tokens.getString(key, null);
            if (token == null) {
                token = UUID.randomUUID().toString().replace("-", "");
                tokens.edit().putString(key, token).commit();
            }
            return token;
        }
    }
}
