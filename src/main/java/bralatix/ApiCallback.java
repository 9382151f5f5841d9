/*
 * Bridges a finished Retrofit response into an RxJava Completable and, through two overridable
 * hooks, into an event object. subscribe builds a fresh event by reflection. It then either
 * completes the emitter and hands the body to postSuccess, or parses the error body into an
 * ApiResponse, fails the emitter with it and passes the filled event to postError. The base hooks
 * do nothing, so subclasses such as SuccessApiCallback decide how the event is delivered.
 */
package bralatix;

import de.zalnolor.incontrol.api.model.ApiResponse;
import de.zalnolor.incontrol.api.model.error_handling.ApiErrorException;
import de.zalnolor.incontrol.data.events.ApiEvent;

import logging.Logger;
import app.contract.mapping.GsonProvider;

import io.reactivex.CompletableEmitter;
import io.reactivex.CompletableOnSubscribe;

import retrofit2.Response;

public class ApiCallback<SuccessType extends ApiResponse,
        ErrorType extends ApiResponse,
        EventType extends ApiEvent<SuccessType, ErrorType>> implements CompletableOnSubscribe {
    public final Response<SuccessType> response;
    public Class<EventType> eventClass;
    public Class<ErrorType> errorClass;

    public ApiCallback(Response<SuccessType> response,
                       Class<EventType> eventClass,
                       Class<ErrorType> errorClass) {
        this.response = response;
        this.eventClass = eventClass;
        // A null errorClass falls back to ApiResponse.class so Gson always has a target type when
        // the error body is parsed.
        this.errorClass = errorClass == null ?
                (Class<ErrorType>) ApiResponse.class :
                errorClass;
    }

    @Override
    public void subscribe(CompletableEmitter completableEmitter) throws Exception {
        try {
            // Needs an accessible no-argument constructor on the event class; otherwise the
            // reflection exceptions below are only logged and the emitter gets no signal.
            EventType event = eventClass.newInstance();
            // A disposed subscriber gets nothing, and neither hook runs.
            if (!completableEmitter.isDisposed()) {
                if (response.isSuccessful()) {
                    SuccessType data = response.body();
                    // The emitter completes before postSuccess runs, so completion does not wait
                    // on the hook.
                    completableEmitter.onComplete();
                    postSuccess(data, event);
                } else {
                    try {
                        // map to error type
                        ApiResponse e = GsonProvider.getGson().fromJson(response.errorBody().string(), errorClass);

                        // Gson yields null for an empty body; the fallback then carries the HTTP
                        // status as text, so code 500 becomes "500".
                        if (e == null) {
                            e = new ApiResponse(response.code() +
                                    "", "Leider ist ein Fehler beim Datenaustausch aufgetreten. Bitte versuchen Sie es später noch einmal");
                        }

                        completableEmitter.onError(new ApiErrorException(e));
                        event.setApiError((ErrorType) e);
                        postError(event);

                    } catch (Throwable e) {
                        // Reached when the error body is missing, unreadable or not valid JSON; a
                        // 404 gets a fixed connection message instead of the raw throwable.
                        if (response.code() == 404) {
                            event.setApiError((ErrorType) new ApiResponse("404", "Verbindung zum Server kann nicht hergestellt werden. " + "Bitte probieren Sie es später nochmal."));
                        } else {
                            event.setThrowable(e);
                        }
                        completableEmitter.onError(e);
                        postError(event);
                    }
                }
            }
        } catch (java.lang.InstantiationException e) {
            Logger.logError(e);
        } catch (IllegalAccessException e) {
            Logger.logError(e);
        }
    }

    public void postSuccess(SuccessType data, EventType event) {
        //      extension for subclasses to dispatch events
    }


    public void postError(EventType event) {
        //      extension for subclasses to dispatch events
    }
}
