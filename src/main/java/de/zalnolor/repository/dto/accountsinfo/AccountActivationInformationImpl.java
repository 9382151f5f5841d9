/*
 * Holds two strings from account activation, fixed at construction and returned through the
 * AccountActivationInformation getters without change.
 */
package de.zalnolor.repository.dto.accountsinfo;

import de.zalnolor.repository_contract.accounts.AccountActivationInformation;

public class AccountActivationInformationImpl implements AccountActivationInformation {

    private String userName;
    private String apiCode;

    /**
     * Null arguments are stored as they are; no check is made.
     */
    public AccountActivationInformationImpl(String userName, String apiCode) {
        this.userName = userName;
        this.apiCode = apiCode;
    }

    @Override
    public String getActivationCode() {
        return userName;
    }

    @Override
    public String getApiCode() {
        return apiCode;
    }
}
