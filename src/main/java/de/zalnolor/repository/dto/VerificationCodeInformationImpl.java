/*
 * Marks a VerificationCodeInformation result and keeps the send channel id passed to the
 * constructor in a private int field.
 */
package de.zalnolor.repository.dto;

import de.zalnolor.repository_contract.accounts.VerificationCodeInformation;

public class VerificationCodeInformationImpl implements VerificationCodeInformation {

    private int usedSendChannelId;

    public VerificationCodeInformationImpl(int usedSendChannelId) {
        this.usedSendChannelId = usedSendChannelId;
    }
}
