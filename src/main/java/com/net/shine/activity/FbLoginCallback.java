package com.net.shine.activity;

import android.app.Activity;

import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginResult;
import com.net.shine.vo.AuthPreferencesModel;

/**
 * The end of the Facebook login: its access token is kept and the activity finishes with
 * RESULT_OK, or it finishes with RESULT_CANCELED.
 */
class FbLoginCallback implements FacebookCallback<LoginResult> {

    private final FbActivity activity;

    FbLoginCallback(FbActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(LoginResult result) {
        new AuthPreferencesModel(activity).setToken(result.getAccessToken().getToken());
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }

    @Override
    public void onCancel() {
        activity.setResult(Activity.RESULT_CANCELED);
        activity.finish();
    }

    @Override
    public void onError(FacebookException error) {
        onCancel();
    }
}
