/*
 * Declares a Retrofit call that sends the grant type, username and password as form fields to
 * oauth/token under the Retrofit base URL, and converts the answer to an
 * AuthenticationAccessToken.
 */
package com.quatato.android.infrastructure.authentication.oauth2.retrofit2;

import com.quatato.android.domain.authentication.AuthenticationAccessToken;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * The OAuth2 token endpoint of the design-time API (password grant).
 */
public interface OneClientAuthentication {
    @FormUrlEncoded
    @POST("oauth/token")
    Call<AuthenticationAccessToken> token(@Field("grant_type") String grantType, @Field("username") String username, @Field("password") String password);
}
