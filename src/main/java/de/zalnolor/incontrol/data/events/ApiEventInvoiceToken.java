/*
 * Specializes ApiEvent with InvoiceToken as data and plain ApiResponse as error, adding no
 * members.
 */
package de.zalnolor.incontrol.data.events;

import androidx.annotation.Keep;

import de.zalnolor.incontrol.api.model.ApiResponse;
import de.zalnolor.repository_contract.user_data.InvoiceToken;

@Keep
public class ApiEventInvoiceToken extends ApiEvent<InvoiceToken, ApiResponse> {

    private static final long serialVersionUID = 5261781778499175966L;

}
