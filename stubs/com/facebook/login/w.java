// Stand-in for the Facebook SDK's login manager (its obfuscated name kept), a sign-in stand-in:
// no Facebook account can be reached here, so a login ends as cancelled. Only a test's own call,
// giveNextLogin, makes the next login succeed with the token it gives.
package com.facebook.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.facebook.FacebookCallback;
import com.facebook.b.m;
import com.facebook.i;

import java.util.Collection;

public class w {

    public static final int LOGIN_REQUEST_CODE = 64206;

    private static final w instance = new w();
    private static String nextLoginToken;

    private i callbackManager;

    public static w a() {
        return instance;
    }

    public static void giveNextLogin(String accessToken) {
        nextLoginToken = accessToken;
    }

    public void a(i callbackManager, final FacebookCallback<LoginResult> callback) {
        this.callbackManager = callbackManager;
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
     * Logs in with the permissions; the result reaches the callback manager as an activity result.
     */
    public void a(Activity activity, Collection<String> permissions) {
        final String token = nextLoginToken;
        nextLoginToken = null;
        final i manager = callbackManager;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (token == null) {
                    manager.a(LOGIN_REQUEST_CODE, Activity.RESULT_CANCELED, null);
                } else {
                    manager.a(LOGIN_REQUEST_CODE, Activity.RESULT_OK, new Intent().putExtra("access_token", token));
                }
            }
        });
    }
}
