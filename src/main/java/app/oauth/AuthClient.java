package app.oauth;

import com.quatato.android.domain.authentication.AuthenticationResult;
import com.quatato.android.domain.authentication.ClientCredentials;
import com.quatato.android.infrastructure.authentication.oauth2.retrofit2.OneClientAuthentication;

import app.auth2.AuthenticationResultImpl;
import app.time2.CredentialStore;

/**
 * Asks the token endpoint for an access token with the credentials in the store.
 */
public class AuthClient {
    public final CredentialStore credentialStore;
    public final OneClientAuthentication api;

    public AuthClient(CredentialStore credentialStore, OneClientAuthentication api) {
        this.credentialStore = credentialStore;
        this.api = api;
    }

    /**
     * Runs on the calling thread; a failed call gives a result holding the exception.
     */
    public AuthenticationResult authenticate() {
        ClientCredentials credentials;
        synchronized (credentialStore) {
            credentials = credentialStore.credentials;
        }
        try {
            return new AuthenticationResultImpl(api.token("password", credentials.username, credentials.password).execute());
        } catch (Exception e) {
            return new AuthenticationResultImpl(e);
        }
    }
}
