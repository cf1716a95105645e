// Stand-in for the Facebook SDK's login manager (its obfuscated name kept), a sign-in stand-in:
// a login starts the stand-in login screen (LoginActivity) for result, and the result comes back
// through the activity's onActivityResult to the callback manager. No Facebook account can be
// reached here, so a login ends as cancelled; only a test's own call, giveNextLogin, makes the next
// login succeed with the token it gives.
package com.facebook.login;

import android.app.Activity;
import android.content.Intent;

import com.facebook.FacebookCallback;
import com.facebook.b.m;
import com.facebook.i;

import java.util.ArrayList;
import java.util.Collection;

public class w {

    public static final int LOGIN_REQUEST_CODE = 64206;

    private static final w instance = new w();
    private static String nextLoginToken;

    public static w a() {
        return instance;
    }

    public static synchronized void giveNextLogin(String accessToken) {
        nextLoginToken = accessToken;
    }

    static synchronized String takeNextLogin() {
        String token = nextLoginToken;
        nextLoginToken = null;
        return token;
    }

    public void a(i callbackManager, final FacebookCallback<LoginResult> callback) {
        ((m) callbackManager).register(LOGIN_REQUEST_CODE, new m.Callback() {
            @Override
            public void onActivityResult(int resultCode, Intent data) {
                if (resultCode == Activity.RESULT_OK && data != null) {
                    callback.onSuccess(new LoginResult(data.getStringExtra("access_token")));
                } else {
                    callback.onCancel();
                }
            }
        });
    }

    /**
     * Logs in with the permissions: the login screen is started for result, with the permissions
     * as its "permissions" extra.
     */
    public void a(Activity activity, Collection<String> permissions) {
        activity.startActivityForResult(new Intent(activity, LoginActivity.class)
                .putStringArrayListExtra("permissions", new ArrayList<>(permissions)), LOGIN_REQUEST_CODE);
    }
}
