package com.net.shine.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import java.util.Arrays;

/**
 * Has no layout of its own. It starts a Facebook login with the "public_profile" and "email"
 * permissions as soon as it is created, and the result goes to FbLoginCallback.
 */
public class FbActivity extends AppCompatActivity {
    private com.facebook.i callbackManager;
    Context context;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every activity result goes to callbackManager, the same object registered with
        // FbLoginCallback in onCreate.
        callbackManager.a(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        com.facebook.q.a(getApplicationContext());
        callbackManager = new com.facebook.b.m();
        context = this;
        com.facebook.login.w.a().a(callbackManager, new FbLoginCallback(this));
        com.facebook.login.w.a().a(this, Arrays.asList("public_profile", "email"));
    }
}
