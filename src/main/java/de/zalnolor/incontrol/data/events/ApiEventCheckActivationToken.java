/*
 * ApiEvent with plain ApiResponse as both its data and error type; it adds no behaviour.
 */
package de.zalnolor.incontrol.data.events;

import androidx.annotation.Keep;

import de.zalnolor.incontrol.api.model.ApiResponse;

@Keep
public class ApiEventCheckActivationToken extends ApiEvent<ApiResponse, ApiResponse> {

    private static final long serialVersionUID = 4833893434257294559L;

}
