package network;

import com.quatato.android.domain.systemcodes.NetworkCode;
import com.quatato.android.domain.systemcodes.RetrofitCode;

import app.notice.Notice;
import callbacks.ValueCallback;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import responses.ErrorResponse;
import responses.NetworkResponse;

/**
 * Hands a Retrofit answer on: any HTTP answer goes to the response callback as a NetworkResponse
 * (code NETWORK_200 for HTTP 200), a failed call to the error callback as RETROFIT2_ERROR.
 */
public class ResponseCallback<T> implements Callback<T> {
    public final ValueCallback errorCallback;
    public final ValueCallback responseCallback;

    public ResponseCallback(ValueCallback errorCallback, ValueCallback responseCallback) {
        this.errorCallback = errorCallback;
        this.responseCallback = responseCallback;
    }

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        final int status = response.code();
        Notice code = status == 200 ? NetworkCode.NETWORK_200 : new Notice() {
            @Override
            public String getMessage() {
                return response.message();
            }

            @Override
            public int getNumber() {
                return status;
            }
        };
        responseCallback.apply(new NetworkResponse(code, response.body()));
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        errorCallback.apply(new ErrorResponse(RetrofitCode.RETROFIT2_ERROR));
    }
}
