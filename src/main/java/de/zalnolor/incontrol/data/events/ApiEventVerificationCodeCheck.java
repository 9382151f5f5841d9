/*
 * ApiEvent subtype with ApiResponse as both type arguments, kept through shrinking by @Keep.
 */
package de.zalnolor.incontrol.data.events;

import androidx.annotation.Keep;

import de.zalnolor.incontrol.api.model.ApiResponse;

@Keep
public class ApiEventVerificationCodeCheck extends ApiEvent<ApiResponse, ApiResponse> {
    private static final long serialVersionUID = 4618789582675457598L;
}
