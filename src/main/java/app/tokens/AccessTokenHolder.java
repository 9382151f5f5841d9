package app.tokens;

import com.quatato.android.domain.authentication.AuthenticationAccessToken;

/**
 * The access token of the admin login, once it is granted.
 */
public class AccessTokenHolder {
    public AuthenticationAccessToken accessToken;
}
