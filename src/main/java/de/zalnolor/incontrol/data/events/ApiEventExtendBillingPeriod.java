/*
 * ApiEvent with plain ApiResponse as both data and error type; it adds no behaviour.
 */
package de.zalnolor.incontrol.data.events;

import androidx.annotation.Keep;

import de.zalnolor.incontrol.api.model.ApiResponse;

@Keep
public class ApiEventExtendBillingPeriod extends ApiEvent<ApiResponse, ApiResponse> {

    private static final long serialVersionUID = 8582815257645795638L;

}
