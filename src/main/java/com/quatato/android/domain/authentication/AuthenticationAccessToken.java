package com.quatato.android.domain.authentication;

import com.google.gson.annotations.SerializedName;

/**
 * The OAuth access token that the Quatato service issues at sign-in.
 */
public class AuthenticationAccessToken {
    @SerializedName("access_token")
    public String accessToken;
}
