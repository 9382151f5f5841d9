/*
 * Serializable contract exposing a single account data string for an account.
 */
package de.zalnolor.repository_contract.accounts;

import java.io.Serializable;

public interface AccountDataInformation extends Serializable {

    String getAccountData();
}
