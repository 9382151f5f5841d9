package com.quatato.android.domain.authentication;

/**
 * The user name and password of an admin login.
 */
public class ClientCredentials {
    public final String username;
    public final String password;

    public ClientCredentials(String username, String password) {
        this.username = username;
        this.password = password;
    }
}
