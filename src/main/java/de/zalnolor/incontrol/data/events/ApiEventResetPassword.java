/*
 * Specializes ApiEvent with PasswordResetInformation as data and plain ApiResponse as error; only
 * the no-argument constructor exists.
 */
package de.zalnolor.incontrol.data.events;

import androidx.annotation.Keep;

import de.zalnolor.incontrol.api.model.ApiResponse;
import de.zalnolor.repository_contract.accounts.PasswordResetInformation;

@Keep
public class ApiEventResetPassword extends ApiEvent<PasswordResetInformation, ApiResponse> {

    private static final long serialVersionUID = -388576813196544935L;

}
