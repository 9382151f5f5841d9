/*
 * Holds the result of a secret check: a flag, five strings and a list of communication channels
 * are fixed at construction and handed out through the SecretCheckInformation getters.
 */
package de.zalnolor.repository.dto;

import de.zalnolor.repository_contract.accounts.SecretCheckInformation;

import java.util.ArrayList;

public class SecretCheckInformationImpl implements SecretCheckInformation {

    private boolean alreadyRegistered;
    private String loginToken;
    private String gpNumber;
    private String greetingLong;
    private String greetingShort;
    private String existingUsername;
    private ArrayList<CommunikationChannel> channels;

    /**
     * The channels list is assigned by reference, not copied, so later changes the caller makes to
     * that list show up in this object.
     */
    public SecretCheckInformationImpl(boolean alreadyRegistered, String loginToken, String gpNumber, String greetingLong, String greetingShort, String existingUsername, ArrayList<CommunikationChannel> channels) {
        this.alreadyRegistered = alreadyRegistered;
        this.loginToken = loginToken;
        this.gpNumber = gpNumber;
        this.greetingLong = greetingLong;
        this.greetingShort = greetingShort;
        this.existingUsername = existingUsername;
        this.channels = channels;
    }

    @Override
    public String getSecret() {
        return gpNumber;
    }

    /**
     * Returns the stored list itself, so a caller that adds or removes entries changes this
     * object's contents; null comes back if null was passed in.
     */
    @Override
    public ArrayList<CommunikationChannel> getCommunicationChannels() {
        return channels;
    }

    @Override
    public boolean isSecretValid() {
        return alreadyRegistered;
    }

    @Override
    public String getSecretId() {
        return loginToken;
    }

    @Override
    public String getSecretHint() {
        return existingUsername;
    }
}
