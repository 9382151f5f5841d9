/*
 * Event type that binds ApiEvent to PreviousProviderValidationResponse and ApiResponse; it adds no
 * members of its own.
 */
package de.zalnolor.incontrol.data.events;

import androidx.annotation.Keep;

import de.zalnolor.incontrol.api.model.ApiResponse;
import de.zalnolor.incontrol.api.model.account.PreviousProviderValidationResponse;

@Keep
public class ApiEventValidateProvider extends ApiEvent<PreviousProviderValidationResponse, ApiResponse> {
    private static final long serialVersionUID = -7603733681395869450L;
}
