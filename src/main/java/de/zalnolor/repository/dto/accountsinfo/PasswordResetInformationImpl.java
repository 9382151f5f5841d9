/*
 * Carries the account type int for a password reset, set once in the constructor and read back
 * through getAccountType.
 */
package de.zalnolor.repository.dto.accountsinfo;

import de.zalnolor.repository_contract.accounts.PasswordResetInformation;

public class PasswordResetInformationImpl implements PasswordResetInformation {

    private int accountType;

    public PasswordResetInformationImpl(int accountType) {
        this.accountType = accountType;
    }

    @Override
    public int getAccountType() {
        return accountType;
    }
}
