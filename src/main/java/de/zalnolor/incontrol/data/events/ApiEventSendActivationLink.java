/*
 * ApiEvent subtype with ApiResponse as both type arguments, kept through shrinking by @Keep.
 */
package de.zalnolor.incontrol.data.events;

import androidx.annotation.Keep;

import de.zalnolor.incontrol.api.model.ApiResponse;

@Keep
public class ApiEventSendActivationLink extends ApiEvent<ApiResponse, ApiResponse> {
    private static final long serialVersionUID = -8976876850251023313L;
}
