/*
 * Same flow as ApiCallback, but for a Single. A successful body is run through the converter,
 * emitted with onSuccess and handed, converted, to postSuccess. On an error status the event
 * receives either the parsed ApiResponse or the throwable before postError runs. The event is
 * built by reflection on each subscribe, and the hooks do nothing here; subclasses such as
 * SingleSuccessApiCallback post it.
 */
package bralatix;

import de.zalnolor.incontrol.api.model.ApiResponse;
import de.zalnolor.incontrol.api.model.error_handling.ApiErrorException;
import de.zalnolor.incontrol.data.events.ApiEvent;

import io.reactivex.plugins.RxJavaPlugins;
import logging.Logger;
import app.contract.mapping.GsonProvider;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

import java.io.Serializable;

import retrofit2.Response;

public class SingleApiCallback<ResponseType,
        SuccessType extends Serializable,
        ErrorType extends ApiResponse,
        EventType extends ApiEvent<SuccessType, ErrorType>> implements SingleOnSubscribe<SuccessType> {
    public final Response<ResponseType> response;
    public final Converter<SuccessType, ResponseType> converter;
    public Class<EventType> eventClass;
    public Class<ErrorType> errorClass;

    public SingleApiCallback(Response<ResponseType> response,
                             Converter<SuccessType, ResponseType> converter,
                             Class<EventType> eventClass,
                             Class<ErrorType> errorClass) {
        this.response = response;
        this.converter = converter;
        this.eventClass = eventClass;
        // A null errorClass falls back to ApiResponse.class, giving Gson a target type for the
        // error body.
        this.errorClass = errorClass == null ?
                (Class<ErrorType>) ApiResponse.class :
                errorClass;
    }

    @Override
    public void subscribe(SingleEmitter<SuccessType> singleEmitter) throws Exception {
        try {
            // Needs an accessible no-argument constructor; reflection failures are only logged and
            // the emitter gets no signal.
            EventType event = eventClass.newInstance();
            // Nothing is emitted and no hook runs once the subscriber is disposed.
            if (!singleEmitter.isDisposed()) {
                if (response.isSuccessful()) {
                    ResponseType data = response.body();
                    // The converter sits outside the inner try, so an exception it throws leaves
                    // subscribe without reaching onSuccess or postSuccess.
                    SuccessType converted = converter.convert(data);
                    // onSuccess goes first; postSuccess then gets the same converted value.
                    singleEmitter.onSuccess(converted);
                    postSuccess(converted, event);
                } else {
                    try {
                        // map to error type
                        ApiResponse e = GsonProvider.getGson().fromJson(response.errorBody().string(), errorClass);

                        // Empty error bodies parse to null; the fallback uses the status code as
                        // text, so 503 becomes "503".
                        if (e == null) {
                            e = new ApiResponse(response.code() +
                                    "", "Leider ist ein Fehler beim Datenaustausch aufgetreten. Bitte versuchen Sie es später noch einmal");
                        }

                        ApiErrorException exception = new ApiErrorException(e);
                        // tryOnError returns false once the subscriber is disposed; the error then
                        // goes to RxJavaPlugins.onError instead of being dropped.
                        if (!singleEmitter.tryOnError(exception)) {
                            RxJavaPlugins.onError(exception);
                        }
                        // Unchecked cast; with the default errorClass the parsed object is a plain
                        // ApiResponse.
                        event.setApiError((ErrorType) e);
                        postError(event);

                    } catch (Throwable e) {
                        // Covers a missing, unreadable or malformed error body; a 404 is reported
                        // with a fixed connection message, and any other code stores the
                        // throwable.
                        if (response.code() == 404) {
                            event.setApiError((ErrorType) new ApiResponse("404", "Verbindung zum Server kann nicht hergestellt werden. " + "Bitte probieren Sie es später nochmal."));
                        } else {
                            event.setThrowable(e);
                        }
                        if (!singleEmitter.tryOnError(e)) {
                            RxJavaPlugins.onError(e);
                        }
                        postError(event);
                    }
                }
            }
        } catch (java.lang.InstantiationException e) {
            Logger.logException(e);
        } catch (IllegalAccessException e) {
            Logger.logException(e);
        }
    }

    public void postSuccess(SuccessType data, EventType event) {
        //      extension for subclasses to dispatch events
    }


    public void postError(EventType event) {
        //      extension for subclasses to dispatch events
    }
}
