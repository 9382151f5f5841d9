/*
 * Specializes ApiEvent with ProvidersInformation as data and plain ApiResponse as error, adding no
 * members.
 */
package de.zalnolor.incontrol.data.events;

import androidx.annotation.Keep;

import de.zalnolor.incontrol.api.model.ApiResponse;
import de.zalnolor.repository.dto.dnb.ProvidersInformation;

@Keep
public class ApiEventGetProvider extends ApiEvent<ProvidersInformation, ApiResponse> {

    private static final long serialVersionUID = 4034706733235661735L;

}
