// Stand-in for the Facebook SDK's login result: the access token it gives.
package com.facebook.login;

public class LoginResult {

    private final String accessToken;

    public LoginResult(String accessToken) {
        this.accessToken = accessToken;
    }

    public String getAccessToken() {
        return accessToken;
    }
}
