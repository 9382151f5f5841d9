/*
 * Serializable contract with no methods, typing verification code data only by its type.
 */
package de.zalnolor.repository_contract.accounts;

import java.io.Serializable;

public interface VerificationCodeInformation extends Serializable {
}
