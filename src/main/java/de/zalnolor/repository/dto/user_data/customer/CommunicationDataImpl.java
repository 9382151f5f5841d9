/*
 * Holds a single email address behind the CommunicationData interface; the final field fixes it at
 * construction.
 */
package de.zalnolor.repository.dto.user_data.customer;

import androidx.annotation.Keep;

import contracts.CommunicationData;

@Keep
public class CommunicationDataImpl implements CommunicationData {
    private final String emailAddress;

    /**
     * No format or null check is applied to the address.
     */
    public CommunicationDataImpl(String emailAddress) {
        this.emailAddress = emailAddress;
    }

    @Override
    public String getEmailAddress() {
        return emailAddress;
    }
}
