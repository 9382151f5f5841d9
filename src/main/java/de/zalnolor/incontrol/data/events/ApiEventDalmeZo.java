/*
 * Event type that binds ApiEvent to DalmeZoState and ApiResponse, and @Keep keeps it from being
 * removed by code shrinking.
 */
package de.zalnolor.incontrol.data.events;

import androidx.annotation.Keep;

import de.zalnolor.incontrol.api.model.ApiResponse;
import de.zalnolor.repository_contract.user_data.DalmeZoState;

@Keep
public class ApiEventDalmeZo extends ApiEvent<DalmeZoState, ApiResponse> {
    private static final long serialVersionUID = -3901699206762414711L;
}
