/*
 * ApiEvent whose data and error types are both plain ApiResponse; it adds no behaviour.
 */
package de.zalnolor.incontrol.data.events;

import androidx.annotation.Keep;

import de.zalnolor.incontrol.api.model.ApiResponse;

@Keep
public class ApiEventCheckMergeableAccounts extends ApiEvent<ApiResponse, ApiResponse> {

    private static final long serialVersionUID = -1783676319630541166L;

}
