/*
 * Specializes ApiEvent with EmailTypeResponse as data and plain ApiResponse as error; only the
 * no-argument constructor exists.
 */
package de.zalnolor.incontrol.data.events;

import androidx.annotation.Keep;

import de.zalnolor.incontrol.api.model.ApiResponse;
import de.zalnolor.incontrol.api.model.account.EmailTypeResponse;

@Keep
public class ApiEventEmailTypeResult extends ApiEvent<EmailTypeResponse, ApiResponse> {

    private static final long serialVersionUID = -467768294532855766L;

}
