/*
 * Holds account data values that are set once in the constructor; getAccountData returns the vbn
 * string.
 */
package de.zalnolor.repository.dto.accountsinfo;

import de.zalnolor.repository_contract.accounts.AccountDataInformation;

public class AccountDataInformationImpl implements AccountDataInformation {

    private String vbn;
    private int activation;
    private String containerId;

    /**
     * Arguments are stored as given, with no validation or copying.
     */
    public AccountDataInformationImpl(String vbn, int activation, String containerId) {
        this.vbn = vbn;
        this.activation = activation;
        this.containerId = containerId;
    }

    @Override
    public String getAccountData() {
        return vbn;
    }
}
