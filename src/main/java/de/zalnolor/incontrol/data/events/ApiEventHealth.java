/*
 * Specializes ApiEvent with ApiHealthCheckInformation as data and plain ApiResponse as error,
 * adding no members.
 */
package de.zalnolor.incontrol.data.events;

import androidx.annotation.Keep;

import de.zalnolor.incontrol.api.model.ApiResponse;
import de.zalnolor.repository.dto.ApiHealthCheckInformation;

@Keep
public class ApiEventHealth extends ApiEvent<ApiHealthCheckInformation, ApiResponse> {

    private static final long serialVersionUID = 7293692365146093660L;

}
