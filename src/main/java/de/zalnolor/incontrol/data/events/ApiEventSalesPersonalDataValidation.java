/*
 * Specializes ApiEvent with PersonalDataValidationResponse as data and plain ApiResponse as error;
 * only the no-argument constructor exists.
 */
package de.zalnolor.incontrol.data.events;

import androidx.annotation.Keep;

import de.zalnolor.incontrol.api.model.ApiResponse;
import de.zalnolor.incontrol.api.model.account.PersonalDataValidationResponse;

@Keep
public class ApiEventSalesPersonalDataValidation extends ApiEvent<PersonalDataValidationResponse, ApiResponse> {

    private static final long serialVersionUID = 8973245366122983445L;

}
