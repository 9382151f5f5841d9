/*
 * Subclass of SingleApiCallback that delivers events to EventBus on the Android main thread.
 * postSuccess stores the converted data in the event before posting it, and postError posts the
 * event as the base class filled it. Both wrap the event in an EventPoster and queue it with a new
 * Handler on the main Looper, rather than posting inline.
 */
package bralatix;

import android.os.Handler;
import android.os.Looper;

import de.zalnolor.incontrol.api.model.ApiResponse;
import de.zalnolor.incontrol.data.events.ApiEvent;

import java.io.Serializable;

import retrofit2.Response;

public class SingleSuccessApiCallback<R,
        S extends Serializable,
        E extends ApiResponse,
        EV extends ApiEvent<S, E>> extends SingleApiCallback<R, S, E, EV> {

    public SingleSuccessApiCallback(Response<R> response,
                                    Converter<S, R> converter,
                                    Class<EV> eventClass,
                                    Class<E> errorClass) {
        super(response, converter, eventClass, errorClass);
    }

    @Override
    public void postError(EV event) {
        Handler mainHandler = new Handler(Looper.getMainLooper());
        mainHandler.post(new EventPoster(event, 4));
    }

    @Override
    public void postSuccess(S data, EV event) {
        // setData has to come before the post, since the queued runnable may run on the main
        // thread at any time after.
        event.setData(data);
        Handler mainHandler = new Handler(Looper.getMainLooper());
        mainHandler.post(new EventPoster(event, 3));
    }
}
