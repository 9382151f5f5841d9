/*
 * General ApiEvent subtype that uses ApiResponse for both type arguments.
 */
package de.zalnolor.incontrol.data.events;

import de.zalnolor.incontrol.api.model.ApiResponse;

public class ApiResponseEvent extends ApiEvent<ApiResponse, ApiResponse> {
}
