/*
 * Pairs a SecretType with a string, both fixed at construction and returned unchanged by the two
 * SecretTypeInformation getters.
 */
package de.zalnolor.repository.dto;

import de.zalnolor.repository_contract.accounts.SecretTypeInformation;

public class SecretTypeInformationImpl implements SecretTypeInformation {

    private SecretType secretType;
    private String registrationCode;

    /**
     * Neither argument is checked, so a null secretType is stored and later returned as null.
     */
    public SecretTypeInformationImpl(SecretType secretType, String registrationCode) {
        this.secretType = secretType;
        this.registrationCode = registrationCode;
    }

    @Override
    public String getSecretName() {
        return registrationCode;
    }

    @Override
    public SecretType getSecretType() {
        return secretType;
    }
}
