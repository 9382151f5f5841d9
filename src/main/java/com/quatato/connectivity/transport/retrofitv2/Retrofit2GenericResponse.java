/*
 * Adapts one of three outcomes to GenericNetworkResponse: a typed Retrofit response, a raw OkHttp
 * response, or a transport error. Each constructor fills exactly one of them. The getters check
 * Retrofit first, then the raw response, then the error, so whichever was supplied answers. Values
 * a source cannot provide come back as null, -1 or false.
 */
package com.quatato.connectivity.transport.retrofitv2;

import com.quatato.connectivity.GenericNetworkResponse;
import com.quatato.connectivity.NetworkOperationError;
import com.quatato.utils.QuatatoLogger;

import java.io.InputStream;
import java.util.List;
import java.util.Map;

class Retrofit2GenericResponse<T> implements GenericNetworkResponse<T>
{
    private retrofit2.Response<T> originalResponse;
    private NetworkOperationError error;
    private okhttp3.Response rawResponse;

    public Retrofit2GenericResponse(retrofit2.Response<T> originalResponse)
    {
        this.originalResponse = originalResponse;
    }

    public Retrofit2GenericResponse(okhttp3.Response rawResponse)
    {
        this.rawResponse = rawResponse;
    }

    public Retrofit2GenericResponse(Rv2NetworkOperationError error)
    {
        this.error = error;
    }

    @Override
    public InputStream getBodyAsStream()
    {
        if (originalResponse != null)
        {
            // Reads the body bytes through the Retrofit response's underlying OkHttp response
            // rather than its converted body.
            return originalResponse.raw().body().byteStream();
        }

        if (rawResponse != null)
        {
            return rawResponse.body().byteStream();
        }

        return null;
    }

    @Override
    public int getStatus()
    {
        if(originalResponse != null)
        {
            return originalResponse.code();
        }
        else if(rawResponse != null)
        {
            return rawResponse.code();
        }
        else if (error != null)
        {
            return error.getHttpStatusCode();
        }
        // With no source at all the status is -1; an error-only instance reports the error's HTTP
        // status.
        return -1;
    }

    @Override
    public String getMessage()
    {
        if(originalResponse != null)
        {
            return originalResponse.message();
        }
        else if(rawResponse != null)
        {
            return rawResponse.message();
        }
        // An error-only instance has no message here; callers read it through getError instead.
        return null;
    }

    @Override
    public Map<String, List<String>> getHeaders()
    {
        okhttp3.Headers h = null;
        if(originalResponse != null)
        {
            h = originalResponse.headers();
        }
        else if(rawResponse != null)
        {
            h = rawResponse.headers();
        }

        // The headers are returned as a name-to-values multimap, so repeated headers keep every
        // value.
        return h == null ? null : h.toMultimap();
    }

    @Override
    public T getDataBody()
    {
        // Only the Retrofit form has a converted body; raw and error instances yield null.
        if(originalResponse == null)
        {
            return null;
        }

        return originalResponse.body();
    }

    @Override
    public boolean isSuccessful()
    {
        if (originalResponse != null)
        {
            return originalResponse.isSuccessful();
        }
        else
        {
            // An error-only instance always reports failure.
            return rawResponse != null && rawResponse.isSuccessful();
        }
    }

    @Override
    public NetworkOperationError getError()
    {
        return error;
    }

    @Override
    public void close()
    {
        try
        {
            // Only the raw response is closed here, and any exception from closing is logged so
            // close itself never throws.
            if (rawResponse != null) rawResponse.close();
        }
        catch (Exception e)
        {
            QuatatoLogger.logException(e);
        }
    }
}
