package app.api;

import android.os.Handler;
import android.os.Looper;

import de.zalnolor.incontrol.data.events.ApiEvent;
import de.zalnolor.incontrol.data.events.ApiEventHealth;
import de.zalnolor.repository.dto.ApiHealthCheckInformation;

import bralatix.Converter;
import bralatix.EventPoster;
import bralatix.SingleSuccessApiCallback;

import java.io.Serializable;
import java.net.SocketTimeoutException;

import retrofit2.Response;

/**
 * Callback that records API availability in the shared ApiHealthChecker before the event is passed
 * on.
 */
public class HealthCheckCallback<Data extends Serializable,T extends ApiEventHealth<Data>> extends SingleSuccessApiCallback<Data, T> {
    public final ApiHealthChecker healthState;

    public HealthCheckCallback(ApiHealthChecker h, Response response, Converter<Data> mapper, Class<T> eventClassImpl,
                               Class<?> responseClass) {
        super(response, mapper, eventClassImpl, responseClass);
        this.healthState = h;
    }

    @Override
    public void onError(ApiEvent eventImpl) {
        ApiEventHealth e = (ApiEventHealth) eventImpl;
        // An API error or a socket timeout marks both the friend and customer API unavailable. Any
        // other exception leaves both marked available.
        healthState.friendApiAvailable = !(e.isApiError() || (e.getException() instanceof SocketTimeoutException));
        healthState.customerApiAvailable =
                !(e.isApiError() || (e.getException() instanceof SocketTimeoutException));
        if (!e.isApiError()) {
            boolean timedOut = e.getException() instanceof SocketTimeoutException;
        }
        // true only when an API error carries code "410". A plain exception with no API error sets
        // it false.
        healthState.oauthAvailable =
                e.getApiError() != null && e.getApiError().getApiCode().equals("410");
        super.onError(e);
    }

    @Override
    public void onSuccess(Data bindable, ApiEvent eventImpl) {
        ApiHealthCheckInformation h = (ApiHealthCheckInformation) bindable;
        ApiEventHealth e = (ApiEventHealth) eventImpl;
        healthState.friendApiAvailable = h.isAvailable();
        healthState.customerApiAvailable = h.isHealthy();
        h.isReachable();
        healthState.downtime = h.isDegraded();
        e.setData(h);
        // Posted through a handler on the main looper, so EventPoster runs on the main thread
        // whichever thread delivered the response.
        new Handler(Looper.getMainLooper()).post(new EventPoster(e, 3));
    }
}
