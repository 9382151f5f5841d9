package com.quatato.android.domain.authentication;

/**
 * The outcome of a sign-in to the Quatato service: the HTTP code, the error and the token.
 */
public abstract class AuthenticationResult {
    public abstract Integer code();

    public abstract Throwable error();

    public abstract AuthenticationAccessToken token();
}
