/*
 * Event type that binds ApiEvent to DeliveryAddressValidationResponse and ApiResponse; it adds no
 * members of its own.
 */
package de.zalnolor.incontrol.data.events;

import androidx.annotation.Keep;

import de.zalnolor.incontrol.api.model.ApiResponse;
import de.zalnolor.incontrol.api.model.account.DeliveryAddressValidationResponse;

@Keep
public class ApiEventValidateDeliveryAddress extends ApiEvent<DeliveryAddressValidationResponse, ApiResponse> {
    private static final long serialVersionUID = -1542597949800442620L;
}
