/*
 * Receives a server response together with the id of its request.
 */
package app.callbacks;

import com.quatato.android.infrastructure.server.responses.BaseResponse;

public interface ResponseCallback {
    void onResponse(String requestId, BaseResponse baseResponse);
}
