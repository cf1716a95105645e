/*
 * Reads and writes a token and a user string in the app-private shared preferences file named
 * auth; the getters return null when a value was never stored.
 */
package com.net.shine.vo;

import android.content.Context;
import android.content.SharedPreferences;

public class AuthPreferencesModel {

    private SharedPreferences preferences;

    private static final String KEY_TOKEN = "token";
    private static final String KEY_USER = "user";

    public AuthPreferencesModel(Context context) {
        preferences = context.getSharedPreferences("auth", Context.MODE_PRIVATE);
    }

    public String getToken(){
        return preferences.getString(KEY_TOKEN, null);
    }

    public String getUser(){
        return preferences.getString(KEY_USER, null);
    }

    public void setToken(String token){
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(KEY_TOKEN, token);
        // commit writes synchronously on the calling thread and its boolean result is ignored;
        // passing a null token removes the key.
        editor.commit();
    }

    public void setUser(String user){
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(KEY_USER, user);
        editor.commit();
    }
}
