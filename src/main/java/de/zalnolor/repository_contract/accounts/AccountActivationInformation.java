/*
 * Serializable contract exposing an account's activation code and API code.
 */
package de.zalnolor.repository_contract.accounts;

import java.io.Serializable;

public interface AccountActivationInformation extends Serializable {

    String getActivationCode();

    String getApiCode();
}
