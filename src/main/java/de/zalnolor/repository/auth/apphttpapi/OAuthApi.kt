/*
 * Retrofit interface for two form-encoded POSTs to the same relative token endpoint, each
 * returning a Call that the caller must execute or enqueue.
 */
package de.zalnolor.repository.auth.apphttpapi

import app.auth.session.TokenResponse
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface OAuthApi {
    /**
     * Password login sending client and device identifiers plus user credentials, with the grant
     * type chosen by the caller.
     */
    @FormUrlEncoded
    @POST("token")
    fun login(
        @Field("client_id") clientId: String,
        @Field("client_secret") clientSecret: String,
        @Field("device_code") deviceCode: String,
        @Field("username") username: String,
        @Field("password") password: String,
        @Field("grant_type") grantType: String
    ): Call<TokenResponse>


    /**
     * Trades a refresh token for a new TokenResponse on the login endpoint.
     */
    @FormUrlEncoded
    @POST("token")
    fun refresh(
        @Field("client_id") clientId: String,
        @Field("client_secret") clientSecret: String,
        @Field("device_code") deviceCode: String,
        @Field("refresh_token") refreshToken: String,
        @Field("grant_type") grantType: String
    ): Call<TokenResponse>
}
