/*
 * Specializes ApiEvent with AccountDataInformation as data and plain ApiResponse as error; only
 * the no-argument constructor exists.
 */
package de.zalnolor.incontrol.data.events;

import androidx.annotation.Keep;

import de.zalnolor.incontrol.api.model.ApiResponse;
import de.zalnolor.repository_contract.accounts.AccountDataInformation;

@Keep
public class ApiEventAccountData extends ApiEvent<AccountDataInformation, ApiResponse> {

    private static final long serialVersionUID = -4239092690631489270L;

}
