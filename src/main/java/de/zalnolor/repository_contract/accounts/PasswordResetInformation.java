/*
 * Serializable contract exposing the account type, as an int, for password resets.
 */
package de.zalnolor.repository_contract.accounts;

import java.io.Serializable;

public interface PasswordResetInformation extends Serializable {

    int getAccountType();
}
