/*
 * ApiEvent whose data may be any Serializable value, with plain ApiResponse as the error type; it
 * adds no behaviour.
 */
package de.zalnolor.incontrol.data.events;

import androidx.annotation.Keep;

import de.zalnolor.incontrol.api.model.ApiResponse;

import java.io.Serializable;

@Keep
public class ApiEventInstallmentRange extends ApiEvent<Serializable, ApiResponse> {

    private static final long serialVersionUID = 3771657941324978856L;

}
