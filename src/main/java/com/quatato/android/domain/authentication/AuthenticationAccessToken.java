package com.quatato.android.domain.authentication;

/**
 * The OAuth access token that the Quatato service issues at sign-in.
 */
public class AuthenticationAccessToken {
}
