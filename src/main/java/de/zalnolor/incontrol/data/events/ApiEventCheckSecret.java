/*
 * Specializes ApiEvent with SecretCheckInformation as data and plain ApiResponse as error; only
 * the no-argument constructor exists.
 */
package de.zalnolor.incontrol.data.events;

import androidx.annotation.Keep;

import de.zalnolor.incontrol.api.model.ApiResponse;
import de.zalnolor.repository_contract.accounts.SecretCheckInformation;

@Keep
public class ApiEventCheckSecret extends ApiEvent<SecretCheckInformation, ApiResponse> {

    private static final long serialVersionUID = -8640561612434050562L;

}
