/*
 * Holds one communication channel entry for SecretCheckInformation, storing four constructor
 * values and returning them through the CommunikationChannel getters without change.
 */
package de.zalnolor.repository.dto;

import de.zalnolor.repository_contract.accounts.SecretCheckInformation;

public class CommunicationChannelImpl implements SecretCheckInformation.CommunikationChannel {

    private String id;
    private boolean phone;
    private String value;
    private String displayValue;

    /**
     * No argument is checked, so a null id, value or displayValue passes straight through to the
     * getters.
     */
    public CommunicationChannelImpl(String id, boolean phone, String value, String displayValue) {
        this.id = id;
        this.phone = phone;
        this.value = value;
        this.displayValue = displayValue;
    }

    @Override
    public String getLabel() {
        return displayValue;
    }

    @Override
    public String getId() {
        return id;
    }

    @Override
    public String getValue() {
        return value;
    }

    @Override
    public boolean isVerified() {
        return phone;
    }
}
