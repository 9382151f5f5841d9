/*
 * Serializable pairing of a secret's name with its type, one of three enum values.
 */
package de.zalnolor.repository_contract.accounts;

import java.io.Serializable;

public interface SecretTypeInformation extends Serializable {

    enum SecretType {
        IBAN,
        BIRTHDAY,
        ZIP
    }

    SecretType getSecretType();

    String getSecretName();

}
