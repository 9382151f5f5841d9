/*
 * Event type that binds ApiEvent to VerificationCodeInformation and ApiResponse; it adds no
 * members of its own.
 */
package de.zalnolor.incontrol.data.events;

import androidx.annotation.Keep;

import de.zalnolor.incontrol.api.model.ApiResponse;
import de.zalnolor.repository_contract.accounts.VerificationCodeInformation;

@Keep
public class ApiEventVerificationCodeRequest extends ApiEvent<VerificationCodeInformation, ApiResponse> {
    private static final long serialVersionUID = 5021891731439235662L;
}
