/*
 * Turns a Retrofit response into the outcome of a Single without any event object. A successful
 * body is converted and emitted, while an error body is parsed into an ApiResponse and wrapped in
 * an ApiErrorException. Failures go to tryOnError, falling back to RxJavaPlugins.onError when the
 * subscriber no longer takes them.
 */
package bralatix;

import de.zalnolor.incontrol.api.model.ApiResponse;
import de.zalnolor.incontrol.api.model.error_handling.ApiErrorException;

import io.reactivex.plugins.RxJavaPlugins;
import app.contract.mapping.GsonProvider;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

import java.io.Serializable;

import retrofit2.Response;

public class SingleErrorCallback<ResponseType,
        SuccessType extends Serializable,
        ErrorType extends ApiResponse> implements SingleOnSubscribe<SuccessType> {
    public final Response<ResponseType> response;
    public final Converter<SuccessType, ResponseType> converter;
    public Class<ErrorType> errorClass;

    public SingleErrorCallback(Response<ResponseType> response,
                               Converter<SuccessType, ResponseType> converter,
                               Class<ErrorType> errorClass) {
        this.response = response;
        this.converter = converter;
        this.errorClass = (Class<ErrorType>) ApiResponse.class;
    }

    @Override
    public void subscribe(SingleEmitter<SuccessType> singleEmitter) {
        try {
            // A disposed subscriber gets no signal at all.
            if (!singleEmitter.isDisposed()) {
                if (response.isSuccessful()) {
                    ResponseType data = response.body();
                    SuccessType converted = converter.convert(data);
                    singleEmitter.onSuccess(converted);
                } else {
                    try {
                        // map to error type
                        ApiResponse e = GsonProvider.getGson().fromJson(response.errorBody().string(), errorClass);

                        // Gson returns null for an empty body; the fallback carries the status
                        // code as text, so 500 becomes "500".
                        if (e == null) {
                            e = new ApiResponse(response.code() +
                                    "", "Leider ist ein Fehler beim Datenaustausch aufgetreten. Bitte versuchen Sie es später noch einmal");
                        }

                        ApiErrorException exception = new ApiErrorException(e);
                        // If the subscriber is already disposed, the error goes to
                        // RxJavaPlugins.onError rather than being lost.
                        if (!singleEmitter.tryOnError(exception)) {
                            RxJavaPlugins.onError(exception);
                        }

                    } catch (Throwable e) {
                        if (!singleEmitter.tryOnError(e)) {
                            RxJavaPlugins.onError(e);
                        }
                    }
                }
            }
        } catch (Exception e) {
            // Catches failures outside the error-body block, such as an exception thrown by the
            // converter. Nothing is reported if the subscriber is already disposed; otherwise
            // RxJavaPlugins.onError is used only when tryOnError refuses the error.
            if (!singleEmitter.isDisposed() && !singleEmitter.tryOnError(e)) {
                RxJavaPlugins.onError(e);
            }
        }
    }
}
