package com.quatato.connectivity.transport.common;

/**
 * What the SDK's request interceptors put in the headers they add.
 */
public final class RequestInterceptorUtil {
    /** The version of the SDK as built into this app. */
    public static final String SDK_VERSION = "1.0.0";

    private RequestInterceptorUtil() {
    }

    /**
     * The value of the SDK version header: the platform and the SDK's version, such as
     * "Android/1.0.0".
     */
    public static String composeSdkVersionHeader() {
        return "Android/" + SDK_VERSION;
    }
}
