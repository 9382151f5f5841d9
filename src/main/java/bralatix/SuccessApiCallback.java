/*
 * ApiCallback subclass for the Completable path that posts events to EventBus from the main
 * thread. postSuccess first puts the response body into the event, while postError sends the event
 * as ApiCallback filled it. Each call builds a new main-Looper Handler and queues an EventPoster.
 */
package bralatix;

import android.os.Handler;
import android.os.Looper;

import de.zalnolor.incontrol.api.model.ApiResponse;
import de.zalnolor.incontrol.data.events.ApiEvent;

import retrofit2.Response;

public class SuccessApiCallback<S extends ApiResponse,
        E extends ApiResponse,
        EV extends ApiEvent<S, E>> extends ApiCallback<S, E, EV> {

    public SuccessApiCallback(Response<S> response,
                              Class<EV> eventClass,
                              Class<E> errorClass) {
        super(response, eventClass, errorClass);
    }

    @Override
    public void postError(EV event) {
        Handler mainHandler = new Handler(Looper.getMainLooper());
        // The kind passed to EventPoster does not change what it does; every kind posts the same
        // way.
        mainHandler.post(new EventPoster(event, 0));
    }

    @Override
    public void postSuccess(S data, EV event) {
        event.setData(data);
        Handler mainHandler = new Handler(Looper.getMainLooper());
        mainHandler.post(new EventPoster(event, 1));
    }
}
