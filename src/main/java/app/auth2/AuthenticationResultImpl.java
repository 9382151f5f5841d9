/*
 * Wraps the outcome of one authentication request as either a Retrofit response or an exception,
 * and derives the status code, error and token from whichever one is present. Each constructor
 * sets one field and leaves the other null, and every accessor checks the response for null first.
 */
package app.auth2;

import com.quatato.android.domain.authentication.AuthenticationAccessToken;
import com.quatato.android.domain.authentication.AuthenticationResult;

import java.io.IOException;

import retrofit2.Response;

public final class AuthenticationResultImpl extends AuthenticationResult {

    public final Response<AuthenticationAccessToken> response;
    public final Exception exception;

    /**
     * @param response The response from the authentication service.
     */
    public AuthenticationResultImpl(final Response<AuthenticationAccessToken> response) {
        this.response = response;
        this.exception = null;
    }

    /**
     * @param exception An exception that occurred during the request.
     */
    public AuthenticationResultImpl(final Exception exception) {
        this.response = null;
        this.exception = exception;
    }

    @Override
    public Integer code() {
        return response == null ? null : response.code();
    }

    @Override
    public Throwable error() {
        // An exception is wrapped as the cause. Otherwise the response's error body text becomes
        // the message, and an IOException while reading it is wrapped instead. The result is null
        // when neither applies, including when the exception constructor was given null.
        try {
            if (response == null && exception != null) {

                return new Throwable(exception);

            } else if (response != null && response.errorBody() != null) {

                return new Throwable(response.errorBody().string());

            } else {

                return null;
            }

        } catch (IOException exc) {

            return new Throwable(exc);
        }
    }

    @Override
    public AuthenticationAccessToken token() {
        // Null when built from an exception, and also for unsuccessful responses, where Retrofit
        // gives no body.
        return response == null ? null : response.body();
    }
}
