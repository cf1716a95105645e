/*
 * Three public string fields for an access token, candidate id and expiry, each empty until set.
 */
package com.net.shine.vo;

public class AuthTokenModel {
    public String access_token="";
    public String candidate_id="";
    public String expires_on="";
}
