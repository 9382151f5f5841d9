/*
 * Tags each request with SDK version and app-name headers, read from the QuatatoClient singleton's
 * system info. If the client is missing, or its system info or app name is unavailable, the
 * request goes on unchanged.
 */
package com.quatato.connectivity.transport.retrofitv2;

import com.quatato.QuatatoClient;
import com.quatato.connectivity.transport.common.RequestInterceptorUtil;
import com.quatato.utils.InputValidator;
import com.quatato.utils.SystemInfo;
import com.quatato.utils.QuatatoLogger;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Interceptor that adds the SDK version and the application name of the client
 * to each request as headers.
 */
public class OneAddMetaInformationInterceptor implements Interceptor
{
    @Override
    public Response intercept(Chain chain) throws IOException
    {
        QuatatoClient client = QuatatoClient.t;
        SystemInfo deviceInfo = null;
        // A missing client is only logged; the request still proceeds instead of failing.
        if (client == null)
        {
            QuatatoLogger.log(QuatatoLogger.DEFAULT_TAG, "Attempt to obtain DeviceInfo while One has not been initialized");
        }
        else
        {
            deviceInfo = client.systemInfo;
        }

        // The two headers are added together or not at all, so a blank app name also drops the
        // version header, which does not itself depend on the name.
        if (deviceInfo == null || InputValidator.isNullOrBlank(deviceInfo.appName))
        {
            return chain.proceed(chain.request());   
        }
        else
        {
            Request request = chain.request();
            Request.Builder builder = request.newBuilder();
            builder.addHeader("X-ONE-SdkVer", RequestInterceptorUtil.composeSdkVersionHeader());
            builder.addHeader("X-ONE-SdkAppName", deviceInfo.appName);
            request = builder.build();

            return chain.proceed(request);
        }
    }
}
