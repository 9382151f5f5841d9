/*
 * Specializes ApiEvent with AccountActivationInformation as data and ApiResponse as error. It
 * exposes the Throwable constructor, which sorts a failure into apiError or exception.
 */
package de.zalnolor.incontrol.data.events;

import androidx.annotation.Keep;

import de.zalnolor.incontrol.api.model.ApiResponse;
import de.zalnolor.repository_contract.accounts.AccountActivationInformation;

@Keep
public class ApiEventActivateAccount extends ApiEvent<AccountActivationInformation, ApiResponse> {

    private static final long serialVersionUID = 7571269382912128956L;

    public ApiEventActivateAccount() {
    }

    public ApiEventActivateAccount(Throwable throwable) {
        super(throwable);
    }
}
