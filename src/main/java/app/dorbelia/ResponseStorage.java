/*
 * Stores and retrieves server responses by string key.
 */
package app.dorbelia;

import com.quatato.android.infrastructure.server.responses.BaseResponse;

public interface ResponseStorage {
    void putResponse(String key, BaseResponse response);

    BaseResponse getResponse(String key);
}
