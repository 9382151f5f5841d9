/*
 * Records API health in a shared ApiHealthChecker from the outcome of a health-check response
 * handled by SingleSuccessApiCallback. On error it marks the friend and customer APIs unavailable
 * when the error is an API error or a socket timeout, sets oauthAvailable from a 410 API code,
 * then defers to the base postError. On success it copies the mapped flags into the checker,
 * attaches the information to the event and posts the event on the main looper.
 */
package app.api;

import android.os.Handler;
import android.os.Looper;

import de.zalnolor.incontrol.api.model.ApiCheckResponse;
import de.zalnolor.incontrol.api.model.ApiResponse;
import de.zalnolor.incontrol.data.events.ApiEventHealth;
import de.zalnolor.repository.dto.ApiHealthCheckInformation;

import bralatix.Converter;
import bralatix.EventPoster;
import bralatix.SingleSuccessApiCallback;

import java.io.Serializable;
import java.net.SocketTimeoutException;

import retrofit2.Response;

public class HealthCheckCallback extends SingleSuccessApiCallback<ApiCheckResponse, ApiHealthCheckInformation, ApiResponse, ApiEventHealth> {
    public final ApiHealthChecker healthState;

    public HealthCheckCallback(ApiHealthChecker h, Response<ApiCheckResponse> response, Converter<ApiHealthCheckInformation, ApiCheckResponse> mapper, Class<ApiEventHealth> eventClassImpl,
                               Class<ApiResponse> responseClass) {
        super(response, mapper, eventClassImpl, responseClass);
        this.healthState = h;
    }

    @Override
    public void postError(ApiEventHealth eventImpl) {
        ApiEventHealth e = eventImpl;
        // Both flags follow the same rule: an error that is neither an API error nor a
        // SocketTimeoutException leaves them true.
        healthState.friendApiAvailable = !(e.isApiError() || (e.getException() instanceof SocketTimeoutException));
        healthState.customerApiAvailable =
                !(e.isApiError() || (e.getException() instanceof SocketTimeoutException));
        if (!e.isApiError()) {
            boolean timedOut = e.getException() instanceof SocketTimeoutException;
        }
        // When there is an API error, getApiCode() must not return null, or equals throws
        // NullPointerException.
        healthState.oauthAvailable =
                e.getApiError() != null && e.getApiError().getApiCode().equals("410");
        super.postError(e);
    }

    @Override
    public void postSuccess(ApiHealthCheckInformation bindable, ApiEventHealth eventImpl) {
        ApiHealthCheckInformation h = bindable;
        ApiEventHealth e = eventImpl;
        healthState.friendApiAvailable = h.isAvailable();
        healthState.customerApiAvailable = h.isHealthy();
        h.isReachable();
        healthState.downtime = h.isDegraded();
        healthState.customerRegistrationAvailable = h.isUnderMaintenance();
        e.setData(h);
        // Posting through a main-looper Handler delivers the event on the main thread whichever
        // thread called postSuccess.
        new Handler(Looper.getMainLooper()).post(new EventPoster(e, 3));
    }
}
