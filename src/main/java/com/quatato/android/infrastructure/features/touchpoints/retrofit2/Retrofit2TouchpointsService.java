/*
 * Declares a Retrofit call that posts a CreateTouchpointRequest as the JSON body to touchpoints
 * and reads the answer into a TouchpointResponse.
 */
package com.quatato.android.infrastructure.features.touchpoints.retrofit2;

import com.quatato.android.infrastructure.server.requests.CreateTouchpointRequest;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

import touchpoint.TouchpointResponse;

/**
 * The touchpoints endpoint of the design-time API.
 */
public interface Retrofit2TouchpointsService {
    @POST("touchpoints")
    Call<TouchpointResponse> create(@Body CreateTouchpointRequest request);
}
