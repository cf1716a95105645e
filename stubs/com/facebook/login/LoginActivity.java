// Stand-in for the Facebook SDK's login screen: it finishes at once, RESULT_CANCELED, or RESULT_OK
// with the access token when a test gave one (w.giveNextLogin).
package com.facebook.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class LoginActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String token = w.takeNextLogin();
        if (token == null) {
            setResult(RESULT_CANCELED);
        } else {
            setResult(RESULT_OK, new Intent().putExtra("access_token", token));
        }
        finish();
    }
}
