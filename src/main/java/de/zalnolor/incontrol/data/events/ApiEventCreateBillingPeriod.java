/*
 * ApiEvent whose error type is InvoiceErrorResponse, so apiError holds that type while data stays
 * a plain ApiResponse.
 */
package de.zalnolor.incontrol.data.events;

import androidx.annotation.Keep;

import de.zalnolor.incontrol.api.model.ApiResponse;
import de.zalnolor.incontrol.api.model.invoice.InvoiceErrorResponse;

@Keep
public class ApiEventCreateBillingPeriod extends ApiEvent<ApiResponse, InvoiceErrorResponse> {

    private static final long serialVersionUID = 2814545559477082390L;

}
