/*
 * Event type that binds ApiEvent to SecretTypeInformation and ApiResponse; @Keep keeps it through
 * code shrinking.
 */
package de.zalnolor.incontrol.data.events;

import androidx.annotation.Keep;

import de.zalnolor.incontrol.api.model.ApiResponse;
import de.zalnolor.repository_contract.accounts.SecretTypeInformation;

@Keep
public class ApiEventSecretType extends ApiEvent<SecretTypeInformation, ApiResponse> {
    private static final long serialVersionUID = 8095712352582358241L;
}
