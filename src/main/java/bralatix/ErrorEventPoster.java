/*
 * Error consumer that turns a Throwable into an API event and posts it to EventBus from the main
 * thread. It instantiates the event class by reflection and records any IOException as a fixed
 * "404" connection error. Any other throwable is stored as is, and the event is then queued as an
 * EventPoster on a main-Looper Handler.
 */
package bralatix;

import android.os.Handler;
import android.os.Looper;

import de.zalnolor.incontrol.api.model.ApiResponse;
import de.zalnolor.incontrol.data.events.ApiEvent;

import app.functions.ThrowingConsumer;

import java.io.IOException;

public class ErrorEventPoster<ErrorType extends ApiResponse, EV extends ApiEvent<?, ErrorType>> implements ThrowingConsumer<Throwable> {
    public final Class<EV> eventClass;

    public ErrorEventPoster(Class<EV> eventClass) {
        this.eventClass = eventClass;
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        // Reflection failures propagate out of accept, which is declared to throw Exception;
        // nothing is posted then.
        EV event = eventClass.newInstance();

        // Every IOException, subclasses included, gets the same "404" error that the callbacks use
        // for a 404 status.
        if (throwable instanceof IOException) {
            event.setApiError((ErrorType) new ApiResponse("404", "Verbindung " +
                    "zum Server kann nicht hergestellt werden. " +
                    "Bitte probieren Sie es später nochmal."));
        } else {
            event.setThrowable(throwable);
        }

        Handler mainHandler = new Handler(Looper.getMainLooper());
        mainHandler.post(new EventPoster(event, 2));
    }
}
