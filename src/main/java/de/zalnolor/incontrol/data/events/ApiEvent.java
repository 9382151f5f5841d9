/*
 * Wraps the outcome of one API call as a serializable value: data holds a success payload,
 * apiError a structured error response and exception any other failure. The Throwable constructor
 * sorts a failure into one of the two error fields, and isApiError, isError and getStatusMessage
 * read them back. Equality and hashing follow the toString text, which only apiError shapes.
 */
package de.zalnolor.incontrol.data.events;

import android.content.Context;

import androidx.annotation.Keep;

import de.zalnolor.incontrol.R;
import de.zalnolor.incontrol.api.model.ApiResponse;
import de.zalnolor.incontrol.api.model.error_handling.ApiErrorException;

import java.io.IOException;
import java.io.Serializable;

@Keep
public class ApiEvent<SuccessType extends Serializable, ErrorType extends ApiResponse> implements Serializable {

    private static final long serialVersionUID = -1531143847402650934L;
    public SuccessType data;
    public ErrorType apiError;
    public Throwable exception;

    public ApiEvent() {
    }

    public ApiEvent(Throwable throwable) {
        if (throwable instanceof ApiErrorException) {
            // Unchecked cast: a getApiError value of another type fails only where apiError is
            // later used as ErrorType.
            this.apiError = (ErrorType) ((ApiErrorException) throwable).getApiError();
        } else {
            this.exception = throwable;
        }
    }

    @Override
    public boolean equals(Object object) {
        // Events with the same api code and status message are equal whatever their data or
        // exception. Without apiError the compared text is the identity-based Object.toString.
        if (object == null) return false;
        return object.toString().equals(this.toString());
    }

    @Override
    public int hashCode() {
        // Without apiError toString relies on the identity hash, so use it directly.
        if (this.apiError != null) return toString().hashCode();
        return super.hashCode();
    }

    public ErrorType getApiError() {
        return apiError;
    }

    public SuccessType getData() {
        return data;
    }

    public Throwable getException() {
        return exception;
    }

    /**
     * An event built from an IOException, with no apiError, returns the no-network string even
     * when alternativeTitle is given. An apiError whose status message is null falls through to
     * the later checks.
     */
    public String getStatusMessage(Context context, String alternativeTitle) {
        // api error message, no network connection, the given title or a generic message
        return (this.apiError != null && this.apiError.getStatusMessage() != null) ?
                this.apiError.getStatusMessage()
                : (exception instanceof IOException) ?
                context.getString(R.string.error_no_network_connection) :
                alternativeTitle != null ?
                        alternativeTitle :
                        context.getString(R.string.unknown_error_message);
    }

    public String getStatusMessage(Context context) {
        return getStatusMessage(context, null);
    }


    public boolean isApiError() {
        return (this.apiError != null);
    }

    public boolean isError() {
        return (this.apiError != null || this.exception != null);
    }

    public void setApiError(ErrorType error) {
        this.apiError = error;
    }

    public void setData(SuccessType data) {
        this.data = data;
    }

    public void setThrowable(Throwable throwable) {
        this.exception = throwable;
    }

    @Override
    public String toString() {
        if (this.apiError != null) {
            // An apiCode of 42 with status message "Denied" gives "42 (Denied)".
            return String.format("%s (%s)", this.apiError.getApiCode(), this.apiError.getStatusMessage());
        }

        return super.toString();
    }
}
